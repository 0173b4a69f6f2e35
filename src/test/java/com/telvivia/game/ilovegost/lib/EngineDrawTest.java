package com.telvivia.game.ilovegost.lib;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.SurfaceView;
import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.ResourceManager;
import com.telvivia.game.ilovegost.cons;
import java.io.ByteArrayOutputStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The engine's image pack, card quad and script draw objects, drawn by Graph onto its back buffer (Graph.imgBitmap). */
@RunWith(RobolectricTestRunner.class)
public class EngineDrawTest {
	static final int RED = Color.RED, BLUE = Color.BLUE, BLACK = Color.BLACK;

	/** The parts of Applet.initClassLoad that the drawing rests on. */
	static void startEngine() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		Applet.context = a;
		ClbMath.initialize();
		Graph.initialize(a, new SurfaceView(a).getHolder());
		KeyAniManager.initialize();
		ResourceManager.init_viewRes(10);
		Applet.script = new ScriptEngine();
		Applet.curCameraView = new CameraView();
		ClbMath.Init3D(240, 300);
	}

	@Before
	public void setUp() {
		startEngine();
		Graph.ClearScreen(0);
	}

	/** An image pack as ClbLoader reads it (kind 0, raw kind 2): one w x h PNG, left half red and right half blue, and its parts (x, y, w, h). */
	static byte[] pack(int w, int h, int... parts) {
		Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		for (int y = 0; y < h; y++)
			for (int x = 0; x < w; x++) bmp.setPixel(x, y, x < w / 2 ? RED : BLUE);
		ByteArrayOutputStream png = new ByteArrayOutputStream(), o = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.PNG, 100, png);
		int n = png.size();
		o.write(new byte[] {0, 2, 0, 0, 1, (byte) n, (byte) (n >> 8), (byte) (n >> 16), (byte) (n >> 24)}, 0, 9);
		o.write(png.toByteArray(), 0, n);
		le16(o, parts.length / 4);
		for (int v : parts) le16(o, v);
		return o.toByteArray();
	}

	static void le16(ByteArrayOutputStream o, int v) {
		o.write(v);
		o.write(v >> 8);
	}

	static int px(int x, int y) {
		return Graph.imgBitmap.getPixel(x, y);
	}

	@Test
	public void aPartOfAnImagePackIsDrawnFromItsRectangle() {
		myImage img = ClbLoader.CreateImage_MemId(pack(4, 2, 0, 0, 2, 2, 2, 0, 2, 2), 0, 0, 0, 77, null);
		Graph.DrawImage(img, 10, 20, 1, 0, 0, 0, 0, 0, null);	// part 1, the blue half, top-left at (10, 20)
		assertEquals(BLUE, px(10, 20));
		assertEquals(BLUE, px(11, 21));
		assertEquals(BLACK, px(12, 20));
		assertEquals(BLACK, px(10, 22));
		Graph.DrawImage(img, 100, 100, 0, 0, 0, 1, 1, 0, null);	// part 0, the red half, centred on (100, 100)
		assertEquals(RED, px(99, 99));
		assertEquals(BLACK, px(101, 100));
	}

	/** Rotate-zoom scales each axis by its own rate, as the light-cards event draws the card 150% wide and less high. */
	@Test
	public void rotateZoomScalesEachAxisByItsOwnRate() {
		myImage img = ClbLoader.CreateImage_MemId(pack(40, 20, 0, 0, 40, 20), 0, 0, 0, 79, null);
		Graph.DrawImageRotateZoomPart(img, 100, 100, 40, 20, 0, 0, 0, 0, 0, 200, 100, 0, 0, 0, 0, 0, null);
		assertEquals(RED, px(110, 119));
		assertEquals(BLACK, px(110, 120));
		assertEquals(BLUE, px(179, 105));
		assertEquals(BLACK, px(180, 105));
	}

	/** As BIG_CARD lays a card: a cell of the card sheet, centred on pos, through deform, camera and the textured quad. */
	@Test
	public void aCardQuadShowsItsSheetCellWherePosSays() {
		myImage sheet = ClbLoader.CreateImage_MemId(pack(40, 30, 0, 0, 40, 30), 0, 0, 0, 78, null);	// cell 0 red, cell 1 blue
		Object3d_Quad q = new Object3d_Quad();
		q.SetObject(cons.FIX(200), 0, cons.FIX(300), 20, 30, sheet, 0, true, null);
		q.SetCoordinate(20, 0, 40, 30);	// cell 1
		q.DeformMesh(q.deform);
		q.UpdateMesh();
		q.DrawMesh(0);
		assertEquals(BLUE, px(200, 300));
		assertEquals(BLUE, px(192, 288));
		assertEquals(BLUE, px(207, 312));
		assertEquals(BLACK, px(186, 300));
		assertEquals(BLACK, px(213, 300));
		assertEquals(BLACK, px(200, 282));
		assertEquals(BLACK, px(200, 318));
	}

	/**
	 * A canvas script loads two image objects (the nearer one first) and later loads another image into the first slot:
	 * ScriptEngine paints them farthest first through DrawObjManager, and drops the replaced (freed) one.
	 */
	@Test
	public void scriptDrawObjectsArePaintedFarthestFirstAndFreedOnesDropped() {
		ClbLoader.CreateImage_MemId(pack(4, 2, 0, 0, 2, 2), 0, 0, 0, 9001, ResourceManager.imgResHashTable);	// red 2x2
		ClbLoader.CreateImage_MemId(pack(4, 2, 2, 0, 2, 2), 0, 0, 0, 9002, ResourceManager.imgResHashTable);	// blue 2x2
		ByteArrayOutputStream code = new ByteArrayOutputStream();
		code.write(0x53);	// main starts at 1
		loadImage(code, 0, 9002, 101, 100, 5);	// blue, near
		loadImage(code, 1, 9001, 100, 100, 10);	// red, far, overlapping at x = 101
		code.write(0x53);	// end of this step
		loadImage(code, 0, 9001, 300, 300, 5);	// slot 0 gets another image: the blue object is freed
		code.write(0x53);
		ScriptInstanceCanvas inst = canvasScript(code, 2);
		ScriptEngine se = Applet.script;

		se.ScriptCanvasProc(inst);
		se.ScriptCanvasPaint(inst);
		assertEquals(RED, px(100, 100));
		assertEquals(BLUE, px(101, 100));	// the nearer object is on top
		assertEquals(BLUE, px(102, 101));
		assertEquals(2, inst.drawobjManager.count);

		se.ScriptCanvasProc(inst);
		Graph.ClearScreen(0);
		se.ScriptCanvasPaint(inst);
		assertEquals(2, inst.drawobjManager.count);	// the freed object left the list
		assertEquals(RED, px(300, 300));
		assertEquals(BLACK, px(102, 101));
	}

	/** The switch on counter 11 (0x52) reads its table's size from the code: a match jumps to its entry, no match to the default. */
	@Test
	public void scriptSwitchOnCounterReadsItsTableSize() {
		ByteArrayOutputStream code = new ByteArrayOutputStream();
		code.write(0x53);
		code.write(0x52);
		code.write(3);	// 3 entries: counter value, then where to go
		for (int v = 0; v < 3; v++) {
			code.write(v);
			le16(code, 14 + 3 * v);
		}
		le16(code, 23);	// no match
		for (int flag = 1; flag <= 4; flag++) code.write(new byte[] {0x00, (byte) flag, 0x53}, 0, 3);	// set the flag, end
		for (int counter : new int[] {2, 7}) {
			ScriptInstanceCanvas inst = canvasScript(code, 0);
			ScriptEngine se = Applet.script = new ScriptEngine();
			se.setCounter(11, counter);
			se.ScriptCanvasProc(inst);
			for (int flag = 1; flag <= 4; flag++) assertEquals(flag == (counter == 2 ? 3 : 4) ? 1 : 0, se.getFlgsNum(flag));
		}
	}

	/** A canvas script with this main code (from offset 1) and no update code, files, arrays or resources. */
	static ScriptInstanceCanvas canvasScript(ByteArrayOutputStream code, int drawObjs) {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		b.write(new byte[] {0, 0, (byte) drawObjs, 0, 0, 0, 0}, 0, 7);	// counters, flags, draw objects, files, arrays, object arrays, functions
		le16(b, 1);	// main
		le16(b, 0);	// no update code
		le16(b, code.size());
		b.write(code.toByteArray(), 0, code.size());
		b.write(0);	// no resources
		ScriptCode_Canvas sc = new ScriptCode_Canvas();
		ScriptCode_Canvas.SetScriptCodeCanvas(b.toByteArray(), 0, sc);
		ScriptInstanceCanvas inst = new ScriptInstanceCanvas(sc);
		ScriptInstanceCanvas.initOffsetCanvas(inst);
		return inst;
	}

	// 0x82 LoadObject: type 0 (image), slot, resource id, then x, y, z, anchors and visible as short values
	static void loadImage(ByteArrayOutputStream o, int slot, int res, int x, int y, int z) {
		o.write(0x82);
		o.write(0);
		o.write(slot);
		le16(o, res);
		for (int v : new int[] {x, y, z, 0, 0, 1}) {
			o.write(2);
			le16(o, v);
		}
	}
}
