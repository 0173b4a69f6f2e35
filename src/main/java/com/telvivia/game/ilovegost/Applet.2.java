package com.telvivia.game.ilovegost;

import android.os.Build;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.telvivia.game.ilovegost.cdata.Sound;
import com.telvivia.game.ilovegost.lib.CanvasData;
import com.telvivia.game.ilovegost.lib.ClbCanvas;
import com.telvivia.game.ilovegost.lib.ClbMath;
import com.telvivia.game.ilovegost.lib.ClbStack;
import com.telvivia.game.ilovegost.lib.ClbUserEventSystem;
import com.telvivia.game.ilovegost.lib.Graph;
import com.telvivia.game.ilovegost.lib.PixelOp;
import com.telvivia.game.ilovegost.lib.myImage;

import java.io.Serializable;

public class Applet extends SurfaceView implements SurfaceHolder.Callback, Serializable {

    public static ClbStack canvasStack;
    public static int changeScreen_Id;
    public static int changeScreen_event;
    public static int changeScreen_oldScreenResFree;
    public static int changeScreen_param;
    public static int changeScreen_persistPre;
    public static int keyInput;
    public static int moveParam;
    public static int moveScreen;
    public static int moveValue;
    public static int move_tick;
    public static int noticeStringCount;
    public static int screenShake_Horz;
    public static int screenShake_Virt;
    public static float screen_ratio_x;
    public static float screen_ratio_y;
    public static int storeCanvasStack;
    public static int tick;
    public static int[] storeCanvas_id = new int[3];
    public static int[] storeCanvas_persistPre = new int[3];
    public static int[] storeCanvas_oldScreenResFree = new int[3];
    public static int[] storeCanvas_param = new int[3];
    public static String[] noticeString = new String[5];
    public static int[] noticeStringTick = new int[5];
    public static byte[] noticeStringSize = new byte[5];


    public static void pointerPressed(int x, int y) {
        if (TouchScreen.touchTime <= 0 && TouchScreen.keyDelayTime <= 0) {
            x = (int) (x * screen_ratio_x);
            y = (int) (y * screen_ratio_y);
            TouchScreen.pointerX = x;
            TouchScreen.pointerY = y;
            TouchScreen.dragX = x;
            TouchScreen.dragY = y;
            TouchScreen.dragLength = 0;
            TouchScreen.dragAngle = 0;
            TouchScreen.bTouch = true;
            TouchScreen.touchTime = 1;
            int button = TouchScreen.CheckButton(x, y);
            if (button >= 0 && button < 21) {
                KeyForceApply(button);
            }
            if (TouchScreen.touchArea_count > 0) {
                int area = TouchScreen.CheckDragArea(TouchScreen.pointerX, TouchScreen.pointerY);
                if (area >= 0 && area < 5) {
                    TouchScreen.mTouchArea[area].touchClick.x = TouchScreen.pointerX;
                    TouchScreen.mTouchArea[area].touchClick.y = TouchScreen.pointerY;
                    TouchScreen.mTouchArea[area].touchDragBefore.copy(TouchScreen.mTouchArea[area].touchClick);

                    ClbCanvas activeCanvasPtr = getActiveCanvasPtr();
                    if (activeCanvasPtr != null) {
                        activeCanvasPtr.TouchClick(TouchScreen.pointerX, TouchScreen.pointerY);
                    }
                }
            }
        }
    }

    public static void pointerReleased() {
        TouchScreen.touchTime = 2;
        TouchScreen.pointerX = -1000;
        TouchScreen.pointerY = -1000;
        TouchScreen.dragX = -1000;
        TouchScreen.dragY = -1000;
        TouchScreen.dragLength = 0;
        TouchScreen.dragAngle = 0;
        TouchScreen.bTouch = false;
        keyInput = 0;
        if (TouchScreen.touchArea_count > 0) {
            int area = TouchScreen.touchArea_value;
            if (area >= 0) {
                TouchScreen.mTouchArea[area].touchDragVec.x = TouchScreen.dragVector.x * TouchScreen.dragLength;
                TouchScreen.mTouchArea[area].touchDragVec.y = TouchScreen.dragVector.y * TouchScreen.dragLength;
                ClbCanvas activeCanvasPtr = getActiveCanvasPtr();
                if (activeCanvasPtr != null) {
                    activeCanvasPtr.TouchRelease(TouchScreen.pointerX, TouchScreen.pointerY);
                }
            }
        }
    }

    public static void pointerDraged(int x, int y) {
        if (TouchScreen.bTouch) {
            x = (int) (x * screen_ratio_x);
            y = (int) (y * screen_ratio_y);
            TouchScreen.pointerX = x;
            TouchScreen.pointerY = y;
            TouchScreen.dragLength = ClbMath.Distance2D(TouchScreen.dragX, TouchScreen.dragY, TouchScreen.pointerX, TouchScreen.pointerY);
            TouchScreen.dragVector.x = TouchScreen.pointerX - TouchScreen.dragX;
            TouchScreen.dragVector.y = TouchScreen.pointerY - TouchScreen.dragY;
            ClbMath.NormalVector2D_fast(TouchScreen.dragVector);
            TouchScreen.dragAngle = ClbMath.VectorToDegree(TouchScreen.dragVector);
            if (TouchScreen.touchArea_count > 0) {
                int area = TouchScreen.touchArea_value;
                if (area >= 0) {
                    TouchScreen.dragTime = 50;
                    TouchScreen.mTouchArea[area].touchDragMove.x += x - TouchScreen.mTouchArea[area].touchDragBefore.x;
                    TouchScreen.mTouchArea[area].touchDragMove.y += y - TouchScreen.mTouchArea[area].touchDragBefore.y;
                    TouchScreen.mTouchArea[area].touchDragBefore.x = x;
                    TouchScreen.mTouchArea[area].touchDragBefore.y = y;
                    TouchScreen.mTouchArea[area].touchDragVec.x = TouchScreen.dragVector.x * TouchScreen.dragLength;
                    TouchScreen.mTouchArea[area].touchDragVec.y = TouchScreen.dragVector.y * TouchScreen.dragLength;

                    ClbCanvas activeCanvasPtr = getActiveCanvasPtr();
                    if (activeCanvasPtr != null) {
                        activeCanvasPtr.TouchDrag(TouchScreen.pointerX, TouchScreen.pointerY);
                    }
                }
            }
        }
    }

    public static void RefreshCB() {
        tick++;
        move_tick++;
        if (move_tick >= 100000000) {
            move_tick = 0;
        }

        TouchScreen.TouchProcess(0);

        if (ClbUserEventSystem.getUserEventCount() > -1) {
            onEventCheck();
        }

        ClbCanvas activeCanvasPtr = getActiveCanvasPtr();
        if (activeCanvasPtr != null) {

            try {
                activeCanvasPtr.inputProcess();
            } catch (Exception e) {
            }
            try {
                activeCanvasPtr.update();
            } catch (Exception e) {
            }

            UpdateGameGlobal();
            UpdateNoticeString();
            UpdateEffectList();

            if (screenShake_Virt > 0) {
                screenShake_Virt--;
            }
            if (screenShake_Horz > 0) {
                screenShake_Horz--;
            }

            TouchScreen.Update();

            updateDisplay();

            Sound.SoundControl();
        }
    }

    public static void updateDisplay() {
        ClbStack clbStack = canvasStack;
        int count = clbStack.GetCount();
        int index = count - 1;
        while (index >= 0 && ((CanvasData) clbStack.Peek()).canvas != null) {
            index--;
        }
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                Graph.surfaceCanvas = Graph.surface.lockHardwareCanvas();
            } else {
                Graph.surfaceCanvas = Graph.surface.lockCanvas();
            }
            Graph.gg = Graph.surfaceCanvas;

            synchronized (Graph.surfaceCanvas) {
                // paint the stacked screens bottom-up, stopping at the first one that fails
                for (index++; index < count; index++) {
                    try {
                        CanvasData peekIndex = (CanvasData) clbStack.PeekIndex(index);
                        if (peekIndex.canvas != null) {
                            Graph.ResetClip();
                            peekIndex.canvas.paint(peekIndex);
                        }
                    } catch (Exception e) {
                        cons.OutputMsg(e.toString());
                        break;
                    }
                }
                Graph.ResetClip();

                PaintGameGlobal();

                TouchScreen.Draw();

                DrawEffectList();
                DrawNoticeString();
            }
        } finally {
            SCREEN_UPDATE();
        }
    }


    public static ClbCanvas getActiveCanvasPtr() {
        if (canvasStack.Empty()) {
            return null;
        }
        return ((CanvasData) canvasStack.Peek()).canvas;
    }

    public static int getActiveCanvasId() {
        if (canvasStack.Empty()) {
            return -1;
        }
        return ((CanvasData) canvasStack.Peek()).id;
    }

    public static ClbCanvas getBackCanvasPtr() {
        ClbStack clbStack = canvasStack;
        if (clbStack.topIndex < 1) {
            return null;
        }
        return ((CanvasData) clbStack.PeekIndex(clbStack.topIndex - 1)).canvas;
    }

    public static int getBackCanvasId() {
        ClbStack clbStack = canvasStack;
        if (clbStack.topIndex < 1) {
            return -1;
        }
        return ((CanvasData) clbStack.PeekIndex(clbStack.topIndex - 1)).id;
    }

    public static void popCanvasStack() {
        popCanvasStack(true);
    }

    public static void popCanvasStack(boolean release) {
        ClbStack clbStack = canvasStack;
        CanvasData canvasData = (CanvasData) clbStack.Pop();
        if (canvasData != null) {
            if (release && canvasData.canvas != null) {
                canvasData.canvas.freeResource(canvasData.id, 0);
            }
            canvasData.canvas = null;
            clbStack.items[clbStack.topIndex + 1] = null;
        }
        TouchScreen.SetScreen(getActiveCanvasId(), 0, 0);
    }

    public static void popCanvasStackAll() {
        while (canvasStack.topIndex > -1) {
            popCanvasStack(true);
        }
    }

    public static void screenBack() {
        changeScreen_event = 110;
        ClbCanvas activeCanvasPtr = getActiveCanvasPtr();
        if (activeCanvasPtr != null) {
            activeCanvasPtr.changeRunState(2);
            SetPageFadeInOut(activeCanvasPtr, 2);
            return;
        }
        screenChange(0, 0, 0, 0, 110);
    }

    public static void screenPush(int id, int persistPre, int oldScreenResFree, int param) {
        changeScreen_Id = id;
        changeScreen_persistPre = persistPre;
        changeScreen_oldScreenResFree = oldScreenResFree;
        changeScreen_param = param;
        changeScreen_event = 111;
        ClbCanvas activeCanvasPtr = getActiveCanvasPtr();
        if (activeCanvasPtr != null) {
            activeCanvasPtr.changeRunState(2);
            SetPageFadeInOut(activeCanvasPtr, 2);
            return;
        }
        screenChange(changeScreen_Id, changeScreen_persistPre, changeScreen_oldScreenResFree, changeScreen_param, changeScreen_event);
    }

    public static void updateChangeScreen() {
        screenChange(changeScreen_Id, changeScreen_persistPre, changeScreen_oldScreenResFree, changeScreen_param, changeScreen_event);
    }

    public static void screenChange(int id, int persistPre, int oldScreenResFree, int param, int event) {
        boolean found;
        CanvasData canvasData;
        ClbStack clbStack = canvasStack;
        if (event != 110) {
            int index = clbStack.GetCount() - 1;
            while (true) {
                if (index < 0) {
                    found = false;
                    break;
                } else if (((CanvasData) clbStack.PeekIndex(index)).id == id) {
                    found = true;
                    break;
                } else {
                    index--;
                }
            }
            if (found) {
                // drop every screen stacked above the requested one
                while (true) {
                    canvasData = (CanvasData) clbStack.Peek();
                    if (canvasData.id == id) {
                        break;
                    }
                    popCanvasStack(true);
                }
                if (!(canvasData == null || canvasData.canvas != null)) {
                    canvasData.canvas = screenMake(id, 1, param);
                    return;
                }
            }
            if ((persistPre & 1) != 1) {
                if (!clbStack.Empty()) {
                    popCanvasStack(true);
                }
            } else {
                CanvasData canvasData2 = (CanvasData) clbStack.Peek();
                if (!(canvasData2 == null || canvasData2.canvas == null)) {
                    if (oldScreenResFree > 0) {
                        canvasData2.canvas.changeRunState(0);
                        canvasData2.canvas.freeResource(canvasData2.id, 0);
                        canvasData2.canvas = null;
                    } else {
                        canvasData2.canvas.runState = 0;
                    }
                }
            }
            CanvasData makeCanvasData = makeCanvasData(id, 1, param);
            if (makeCanvasData != null) {
                clbStack.Push(makeCanvasData);
            } else {
                CanvasData canvasData3 = (CanvasData) clbStack.Peek();
                if (canvasData3 != null) {
                    canvasData3.canvas = screenMake(canvasData3.id, canvasData3.canvas == null ? 1 : 0, param);
                }
            }
        } else {
            if (!clbStack.Empty()) {
                popCanvasStack(true);
            }
            if (!clbStack.Empty()) {
                CanvasData canvasData4 = (CanvasData) clbStack.Peek();
                canvasData4.canvas.runState = 0;
                canvasData4.canvas.runState_tick = 10;
            }
        }
    }

    public static void postScreenBack() {
        ClbUserEventSystem.sendUserEvent(110, 0, 0, 0, 0, 1, null);
        KeyPressReset();
    }

    public static void postScreenBackDirect() {
        screenChange(0, 0, 0, 0, 110);
        KeyPressReset();
    }

    public static void postScreenPush(int id, int persistPre, int oldScreenResFree, int param) {
        ClbUserEventSystem.sendUserEvent(111, id, persistPre, oldScreenResFree, param, 1, null);
        KeyPressReset();
    }

    public static void postScreenChange(int id, int persistPre, int oldScreenResFree, int param) {
        ClbUserEventSystem.sendUserEvent(112, id, persistPre, oldScreenResFree, param, 1, null);
        KeyPressReset();
    }

    public static void postScriptScreenPush(int id, int persistPre, int oldScreenResFree, int param) {
        ClbUserEventSystem.sendUserEvent(115, id, persistPre, oldScreenResFree, param, 1, null);
        KeyPressReset();
    }

    public static void postScriptScreenChange(int id, int persistPre, int oldScreenResFree, int param) {
        ClbUserEventSystem.sendUserEvent(116, id, persistPre, oldScreenResFree, param, 1, null);
        KeyPressReset();
    }

    public static void postSendEvent(int event, int param1, int param2, int param3, int param4, Object obj) {
        ClbUserEventSystem.sendUserEvent(event, param1, param2, param3, param4, 1, obj);
    }

    public static void postCloseApplet() {
        ClbUserEventSystem.sendUserEvent(106, 0, 0, 0, 0, 1, null);
        KeyPressReset();
    }

    public static void storeScreenPush(int id, int persistPre, int oldScreenResFree, int param) {
        int top = storeCanvasStack;
        if (top < 2) {
            int next = top + 1;
            storeCanvasStack = next;
            storeCanvas_id[next] = id;
            storeCanvas_param[next] = param;
            storeCanvas_persistPre[next] = persistPre;
            storeCanvas_oldScreenResFree[next] = oldScreenResFree;
        }
    }

    public static void postStoreScreenPush() {
        int top = storeCanvasStack;
        if (top >= 0) {
            postScriptScreenPush(storeCanvas_id[top], storeCanvas_persistPre[top], storeCanvas_oldScreenResFree[top], storeCanvas_param[top]);
            storeCanvasStack--;
        }
    }

    public static void popStoreCanvasStack() {
        int top = storeCanvasStack;
        if (top >= 0) {
            storeCanvasStack = top - 1;
        }
    }

    public static void popStoreCanvasStackAll() {
        storeCanvasStack = -1;
    }

    public static CanvasData new_CanvasData(int id, int param, ClbCanvas clbCanvas) {
        return new CanvasData(id, param, clbCanvas);
    }

    public static void delete_CanvasData(CanvasData canvasData) {
        if (canvasData.canvas != null) {
            canvasData.canvas.freeResource(canvasData.id, 0);
        }
    }

    public static CanvasData makeCanvasData(int id, int init, int param) {
        return new_CanvasData(id, param, screenMake(id, init, param));
    }

    public static void AddNoticeString(String str) {
        AddNoticeString(str, 3);
    }

    public static void AddNoticeString(String str, int size) {
        int count = noticeStringCount;
        if (count < 5) {
            noticeString[count] = str;
            noticeStringSize[count] = (byte) size;
            noticeStringTick[count] = 50;
            noticeStringCount = count + 1;
        }
    }

    public static void AddNoticeString(String str, int size, int duration) {
        int count = noticeStringCount;
        if (count < 5) {
            noticeString[count] = str;
            noticeStringSize[count] = (byte) size;
            noticeStringTick[count] = duration;
            noticeStringCount = count + 1;
        }
    }

    public static void UpdateNoticeString() {
        int i = 0;
        while (i < noticeStringCount) {
            int[] ticks = noticeStringTick;
            ticks[i] = ticks[i] - 1;
            if (ticks[i] <= 0) {
                // expired: move the last notice into this slot and re-check it
                noticeStringCount--;
                noticeString[i] = noticeString[noticeStringCount];
                noticeStringSize[i] = noticeStringSize[noticeStringCount];
                noticeStringTick[i] = noticeStringTick[noticeStringCount];
                i--;
            }
            i++;
        }
    }

    public static void ChangeMoveTick(int moveTick, int value) {
        ChangeMoveTick(moveTick, value, 0, true);
    }

    public static void ChangeMoveTick(int moveTick, int value, int param) {
        ChangeMoveTick(moveTick, value, param, true);
    }

    public static void ChangeMoveTick(int moveTick, int value, boolean playSound) {
        ChangeMoveTick(moveTick, value, 0, playSound);
    }

    public static void ChangeMoveTick(int moveTick, int value, int param, boolean playSound) {
        move_tick = moveTick;
        moveValue = value;
        moveParam = param;
        moveScreen = getActiveCanvasId();
        if (playSound) {
            if (value == 17) {
                Sound.SetEf(0, 1);
            } else {
                Sound.SetEf(1, 1);
            }
        }
    }

    public static void DrawImageScaleByMoveTick(myImage image, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8, PixelOp pixelOp, int i9, int i10, int i11, int screenId, int i13) {
        if (moveScreen == screenId) {
            DrawImageScaleByMoveTick(image, i, i2, i3, i4, i5, i6, i7, i8, pixelOp, i9, i10, i11, i13);
        } else {
            Graph.DrawImage(image, i, i2, i3, i4, i5, i6, i7, i8, pixelOp);
        }
    }
}
