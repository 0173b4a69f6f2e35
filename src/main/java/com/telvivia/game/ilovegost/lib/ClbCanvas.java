/*
 * Base type for a screen. Subclasses handle input events and touch, update, paint, load and free
 * resources, and switch screens or run states. The shared public counters give every screen the
 * same state and tick fields.
 */
package com.telvivia.game.ilovegost.lib;

public abstract class ClbCanvas {

    public int screenId;
    public int runState;
    public int runState_tick;
    public int tick;
    public int canvasType;
    public int pageFadeTick;

    public abstract boolean handleEvent(int m_event);

    public abstract void update();

    public abstract void paint(CanvasData data);

    public abstract boolean loadResource(int cmd, int postData);

    public abstract boolean freeResource(int cmd, int postData);

    public abstract boolean TouchClick(int x, int y);

    public abstract boolean TouchDrag(int x, int y);

    public abstract boolean TouchRelease(int x, int y);

    public abstract boolean inputProcess();
    
    public abstract boolean screenChange(int screen,int data,int flag);

    public abstract void changeRunState(int state);

    public abstract boolean delete_this();
    
}
