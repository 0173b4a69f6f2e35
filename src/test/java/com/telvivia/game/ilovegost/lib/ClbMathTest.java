/*
 * Checks the engine's 16.16 fixed-point vector math: normalising a 3-4-5 vector, its dot product
 * with itself, the cross product of two unit axes, a signed division and a rotation result.
 */
package com.telvivia.game.ilovegost.lib;

import static org.junit.Assert.assertEquals;

import com.telvivia.game.ilovegost.cons;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 16.16 fixed point as the camera and the card quads use it. */
@RunWith(RobolectricTestRunner.class)
public class ClbMathTest {

	@Test
	public void normalAndCrossProductInFixedPoint() {
		stVector3 v = new stVector3(cons.FIX(3), 0, cons.FIX(-4));
		ClbMath.NormalVector3(v);
		// (3, 0, -4) has length 5, so its normal is (0.6, 0, -0.8).
		assertEquals(0.6, v.x / 65536.0, 0.01);
		assertEquals(-0.8, v.z / 65536.0, 0.01);
		// A unit vector dotted with itself gives FIX(1), or 65536; the 700 allows for rounding in
		// the normal.
		assertEquals(cons.FIX(1), ClbMath.DotProduct3(v, v), 700);

		stVector3 out = new stVector3();
		ClbMath.CrossProduct3(out, new stVector3(cons.FIX(1), 0, 0), new stVector3(0, cons.FIX(1), 0));
		assertEquals(0, out.x);
		assertEquals(cons.FIX(1), out.z);
		// -3 / 2 is -1.5, which is FIX(-3) / 2.
		assertEquals(-cons.FIX(3) / 2, cons.FIXDIV(cons.FIX(-3), cons.FIX(2)));
		assertEquals(270, cons.ROTATE_RESULT(0, -90));
	}
}
