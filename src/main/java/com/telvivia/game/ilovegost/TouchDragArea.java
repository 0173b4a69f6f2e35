/*
 * Keeps one rectangular touch region with a drag offset, a fling velocity and clamp bounds.
 * SetTouchDragArea places and activates it, and CheckDragArea hit-tests points against its
 * anchored rectangle. Update runs once per frame: it decays the velocity, clamps touchDragMove
 * into minmax_width and minmax_height, and mirrors the result into curDrag. DrawScrollBar turns
 * curDrag into scroll bar positions, and ReturnPosInit eases curDrag back to zero. TouchScreen's
 * shared bTouch and dragTime decide when the fling applies and how the bar fades.
 */
package com.telvivia.game.ilovegost;

import com.telvivia.game.ilovegost.lib.ClbMath;
import com.telvivia.game.ilovegost.lib.Graph;
import com.telvivia.game.ilovegost.lib.PixelOp;
import com.telvivia.game.ilovegost.lib.stVector2;

public class TouchDragArea
{
    public stVector2 touchClick = new stVector2();
    public stVector2 touchDragBefore = new stVector2();
    public stVector2 touchDragMove = new stVector2();
    public stVector2 touchDragVec = new stVector2();
    /**
     * Drag bounds as (min in x, max in y). Update clamps touchDragMove to them, and DrawScrollBar
     * divides by the min, so a min of 0 hides that bar.
     */
    public stVector2 minmax_width = new stVector2();
    public stVector2 minmax_height = new stVector2();
    public stVector2 curDrag = new stVector2();
    public stVector2 curDragMove = new stVector2();
    public stVector2 storeDragPos = new stVector2();

    /**
     * Code returned by CheckDragArea on a hit; -1 is its miss value.
     */
    public int mRet;

    public int x, y;
    public int width, height;
    public int anc_x, anc_y;
    public int param_1, param_2;
    public byte mActive;
    public byte mCheck;

    public TouchDragArea() { this.init(); }

    /**
     * Clears the flags, position, size and five vectors; the bounds, curDrag, storeDragPos,
     * anchors and params keep their values.
     */
    public void init()
    {
        mActive = 0;
        mRet = 0;
        mCheck = 0;

        x = 0;    y = 0;
        width = 0;	height = 0;

        touchClick.init();
        touchDragBefore.init();
        touchDragMove.init();
        touchDragVec.init();
        curDragMove.init();
    }

    public void initVector()
    {
        touchClick.init();
        touchDragBefore.init();
        touchDragMove.init();
        touchDragVec.init();
        curDragMove.init();
    }

    public void copy(TouchDragArea target)
    {
        mRet = target.mRet;

        mActive = target.mActive;
        mCheck = target.mCheck;

        x = target.x;
        y = target.y;
        width = target.width;
        height = target.height;
        anc_x = target.anc_x;
        anc_y = target.anc_y;

        param_1 = target.param_1;
        param_2 = target.param_2;

        touchClick.copy(target.touchClick);
        touchDragBefore.copy(target.touchDragBefore);
        touchDragMove.copy(target.touchDragMove);
        touchDragVec.copy(target.touchDragVec);
        minmax_width.copy(target.minmax_width);
        minmax_height.copy(target.minmax_height);
        curDrag.copy(target.curDrag);
        curDragMove.copy(target.curDragMove);
        storeDragPos.copy(target.storeDragPos);
    }

    /**
     * Copies only the nine vectors, leaving geometry, flags and mRet as they are.
     */
    public void copyStruct(TouchDragArea target)
    {
        touchClick.copy(target.touchClick);
        touchDragBefore.copy(target.touchDragBefore);
        touchDragMove.copy(target.touchDragMove);
        touchDragVec.copy(target.touchDragVec);
        minmax_width.copy(target.minmax_width);
        minmax_height.copy(target.minmax_height);
        curDrag.copy(target.curDrag);
        curDragMove.copy(target.curDragMove);
        storeDragPos.copy(target.storeDragPos);
    }

    /**
     * Only deactivates: CheckDragArea then answers -1 and Draw skips, while all drag state stays.
     */
    public void reset() { this.mActive = 0; }

    public void SetTouchDragArea(int ret, int cont_x, int cont_y, int cont_width, int cont_height, int cont_anc_x, int cont_anc_y, int par_1, int par_2)
    {
        mRet = ret;

        x = cont_x;
        y = cont_y;
        width = cont_width;
        height = cont_height;
        anc_x = cont_anc_x;
        anc_y = cont_anc_y;
        param_1 = par_1;
        param_2 = par_2;

        // Activation leaves the drag vectors untouched, so an earlier scroll position carries
        // over.
        mActive = 1;
        mCheck = 0;
    }

    public int CheckDragArea(int px, int py)
    {
        if(mActive == 0) return -1;

        // The hit test reads the anchored top-left from cons.wrapInt_x and wrapInt_y, so
        // MoveAnchor must run first.
        Graph.MoveAnchor(x, y, width, height, anc_x, anc_y);

        if(ClbMath.Collision_rect2point(cons.wrapInt_x, cons.wrapInt_y, cons.wrapInt_x + width, cons.wrapInt_y + height, px, py)) return mRet;
        else return -1;
    }

    public void Update()
    {
        if(touchDragVec.x != 0)
        {
            // Each frame halves the velocity, drops it to 0 below 65536, and divides it by a
            // further 32 below 655360. For example, 200000 becomes 100000 then 3125, and the next
            // frame 1562, which is zeroed; 2000000 only halves to 1000000.
            touchDragVec.x >>= 1;

            if(cons.ABS(touchDragVec.x) < 65536) touchDragVec.x = 0;
            else if(cons.ABS(touchDragVec.x) < 655360) touchDragVec.x >>= 5;
        }

        if(touchDragVec.y != 0)
        {
            touchDragVec.y >>= 1;

            if(cons.ABS(touchDragVec.y) < 65536) touchDragVec.y = 0;
            else if(cons.ABS(touchDragVec.y) < 655360) touchDragVec.y >>= 5;
        }

        // Clamping comes before the fling step below, so touchDragMove may pass a bound for one
        // frame and is pulled back on the next Update; curDrag gets the clamped value.
        if(touchDragMove.x > minmax_width.y)
        {
            curDrag.x = minmax_width.y;
            touchDragMove.x = minmax_width.y;
        }
        else if(touchDragMove.x < minmax_width.x)
        {
            curDrag.x = minmax_width.x;
            touchDragMove.x = minmax_width.x;
        }
        else curDrag.x = touchDragMove.x = touchDragMove.x;

        if(touchDragMove.y > minmax_height.y)
        {
            curDrag.y = minmax_height.y;
            touchDragMove.y = minmax_height.y;
        }
        else if(touchDragMove.y < minmax_height.x)
        {
            curDrag.y = minmax_height.x;
            touchDragMove.y = minmax_height.x;
        }
        else curDrag.y = touchDragMove.y = touchDragMove.y;

        // Velocity moves the position only while no finger is down, giving the fling after
        // release.
        if(!TouchScreen.bTouch)
        {
            touchDragMove.x += cons.UNFIX(touchDragVec.x);
            touchDragMove.y += cons.UNFIX(touchDragVec.y);
        }
    }

    /**
     * Shrinks curDrag by a third per call with truncating division, e.g. 9, 6, 4, 2, 1, 0. It
     * returns true only once both axes were already 0 on entry, which is one call after they reach
     * it.
     */
    public boolean ReturnPosInit()
    {
        boolean is_return_x = false, is_return_y = false;

        if(curDrag.x != 0) curDrag.x = curDrag.x * 2 / 3;
        else is_return_x = true;

        if(curDrag.y != 0) curDrag.y = curDrag.y * 2 / 3;
        else is_return_y = true;

        return is_return_x && is_return_y;
    }

    public void DrawScrollBar(int par1, int par2, int dir, boolean is_drawBack, boolean aniScroll)
    {
        boolean b_aniBar = false;

        PixelOp.set(Applet.gPixelOp, 1, 120, 0xFF000000);

        // With aniScroll, dragTime picks the look: 0 or less draws nothing, 1 to 9 fades in (5
        // gives 60 and 130), 10 to 40 draws the bar with no pixel op, and above 40 uses 120 and
        // Graph.ALPHA_MAX.
        if(aniScroll)
        {
            if(TouchScreen.dragTime <= 0) return;
            else if(TouchScreen.dragTime < 10)
            {
                PixelOp.set(Applet.gPixelOp, 1, TouchScreen.dragTime * 12, 0xFF000000);
                PixelOp.set(Applet.gPixelOp_2, 1, TouchScreen.dragTime * 26, 0xFF000000);

                b_aniBar = true;
            }
            else if(TouchScreen.dragTime > 40)
            {
                PixelOp.set(Applet.gPixelOp, 1, 120, 0xFF000000);
                PixelOp.set(Applet.gPixelOp_2, 1, Graph.ALPHA_MAX, 0xFF000000);

                b_aniBar = true;
            }
        }

        Graph.MoveAnchor(x, y, width, height, anc_x, anc_y);

        // anchored origin, taken once before any drawing call
        int wrap_x = cons.wrapInt_x, wrap_y = cons.wrapInt_y;
        int bar_pos = 0;

        if((dir == 0 || dir == 2) && minmax_width.x != 0)
        {
            if(is_drawBack) Graph.FillRect_Ex(wrap_x, wrap_y + height, width, 16, 0, 2, 0, Applet.gPixelOp);

            // Scales curDrag into the track, which is inset 80 pixels. For example, width 400, min
            // -800 and curDrag -400 give 320 * -400 / -800 = 160, so the bar sits at wrap_x + 200.
            bar_pos = (width - 80) * curDrag.x / minmax_width.x;

            Graph.DrawImageRotate(Applet.imgScrollBar_virt,
                wrap_x + 40 + bar_pos,
                wrap_y + height + par2 - 8,
                0, 0, 0, 1, 1, 90, 0, 0, b_aniBar ? Applet.gPixelOp_2 : null
            );
        }

        if((dir == 1 || dir == 2) && minmax_height.x != 0)
        {
            if(is_drawBack) Graph.FillRect_Ex(wrap_x + width + par1, wrap_y, 16, height, 2, 0, 0, Applet.gPixelOp);

            bar_pos = (height - 80) * curDrag.y / minmax_height.x;

            Graph.DrawImage(Applet.imgScrollBar_virt, wrap_x + width + par1 - 8, wrap_y + 40 + bar_pos,
                0, 0, 0, 1, 1, 0, b_aniBar ? Applet.gPixelOp_2 : null
            );
        }
    }

    public void Draw()
    {
        if(mActive == 0) return;

        Graph.SetColor(0xFF00FF00);
        Graph.DrawRect(x, y, width, height, anc_x, anc_y);
    }
}
