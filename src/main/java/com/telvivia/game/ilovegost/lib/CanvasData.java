/*
 * Carries an id, a data value and the ClbCanvas being painted, and is passed to ClbCanvas.paint.
 */
package com.telvivia.game.ilovegost.lib;

public class CanvasData {

    public int id;
    public int data;
    public ClbCanvas canvas;

    public CanvasData(int _id, int _data, ClbCanvas _canvas) {
        id = _id;
        data = _data;
        canvas = _canvas;
    }
}
