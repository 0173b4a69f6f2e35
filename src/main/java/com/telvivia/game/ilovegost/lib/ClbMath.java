/*
 * Supplies the game's 16.16 fixed-point math: integer square roots, degree-indexed sine, cosine
 * and tangent tables, vector and matrix arithmetic, sprite-corner rotation and deformation,
 * perspective helpers, and rectangle and distance tests. initialize must run before the rest,
 * because it fills the tables and creates the default texture coordinates. Matrices are flat int
 * arrays: 4x3 with the translation in elements 9 to 11, or 4x4 with it in 12 to 14. Vectors
 * multiply them as rows. The vector add, subtract, multiply, divide and cross routines and the
 * matrix products build their results in shared static scratch objects and copy them out last.
 * Deformation runs VertexFlip, then Deform_Apply into the static outMatrix43, then
 * MultVector3_Matrix43 on each vertex.
 */
package com.telvivia.game.ilovegost.lib;

import com.telvivia.game.ilovegost.cons;

public class ClbMath {

    /**
     * FP_SCALE (65536) stands for 1.0, as the identity matrices and table entries show. FP_SHIFT
     * is the shift used to rescale long products and quotients back to that scale.
     */
    static int FP_SHIFT = 16;
    static int FP_SCALE = 1 << FP_SHIFT;

    /**
     * Degree-indexed 16.16 tables with 361 entries, so index 360 is valid. InitSinCos fills them,
     * and they read as zero until initialize runs. Many callers index them directly, so a degree
     * outside 0..360 throws ArrayIndexOutOfBoundsException.
     */
    public static int Sin[] = new int[361];
    public static int Cos[] = new int[361];
    public static int Tan[] = new int[361];

    public static PixelOp gPixelOp = new PixelOp();

    static stVector3 tempVector3 = new stVector3();
    /**
     * tempMatrix43 holds each single-step matrix that Deform_Apply builds before multiplying it
     * into outMatrix43. tempMatrix44 is the scratch result of MultMatrix44_Matrix44.
     */
    static stMatrix43 tempMatrix43 = new stMatrix43();
    static stMatrix44 tempMatrix44 = new stMatrix44();

    /**
     * Scratch results for the vector routines and the 4x3 product. Each routine fills one of these
     * completely before copying it into the caller's object, which is what lets out be the same
     * object as an input.
     */
    static stMatrix43 retMat43 = new stMatrix43();
    static stVector3 retVec3 = new stVector3();

    /**
     * Four rows of three: the upper 3x3 is the identity at FP_SCALE and the last row is a zero
     * translation. This matches the flat layout IdentifyMatrix43 produces with index i*3 + j.
     */
    public static int identity_matrix_43[][] = new int[][]{
        {
            FP_SCALE, 0, 0
        }, {
            0, FP_SCALE, 0
        }, {
            0, 0, FP_SCALE
        },
        {
            0, 0, 0
        }
    };

    public static int identity_matrix_44[][] = new int[][]{
        {
            FP_SCALE, 0, 0, 0
        }, {
            0, FP_SCALE, 0, 0
        }, {
            0, 0, FP_SCALE, 0
        }, {
            0, 0, 0, FP_SCALE
        }
    };

    /**
     * Must run before any other method here reads Sin, Cos, Tan or defaultCoord. Coordinate 0 gets
     * v = FP_SCALE, 2 gets u = FP_SCALE and 3 gets both. The other halves of those pairs, and all
     * of coordinate 1, stay as constructed.
     */
    public static void initialize() {
        InitSinCos();
        for (int i = 0; i < 4; i++) {
            defaultCoord[i] = new stCoordinate();
        }

        defaultCoord[0].v = FP_SCALE;
        defaultCoord[2].u = FP_SCALE;
        defaultCoord[3].v = FP_SCALE;
        defaultCoord[3].u = FP_SCALE;
    }

    /**
     * Perspective-divides a horizontal coordinate: x times the viewport's view_hdf, divided by the
     * depth z, then UNFIX. A z of zero reaches FIXDIV as the divisor. gViewport must have been set
     * up by Init3D first.
     */
    public static int PROJECT_HORZ(int x, int z) {
        return cons.UNFIX(cons.FIXDIV(cons.FIXMULT(x, ClbMath.gViewport.view_hdf), z));
    }

    /**
     * Divides by -z rather than z, so for the same depth the vertical result has the opposite sign
     * to what PROJECT_HORZ would give.
     */
    public static int PROJECT_VIRT(int y, int z) {
        return cons.UNFIX(cons.FIXDIV(cons.FIXMULT(y, ClbMath.gViewport.view_vdf), -z));
    }

    /**
     * Copies u and v from the four defaultCoord entries into rect. rect needs at least four
     * non-null entries, and defaultCoord holds objects only after initialize has run.
     */
    public static void set_DefaultCoordinate(stCoordinate rect[]) {
        for (int i = 0; i < 4; i++) {
            rect[i].u = defaultCoord[i].u;
            rect[i].v = defaultCoord[i].v;
        }
    }

    /**
     * initialize fills this with new objects; until then all four slots are null.
     */
    public static stCoordinate defaultCoord[] = new stCoordinate[4];

    /**
     * Integer Newton iteration starting from a guess of 500. Each step averages the guess with n
     * divided by it, and the loop stops once two successive guesses differ by less than 2. For n =
     * 10000 the guesses run 500, 260, 149, 108, 100, 100, and 100 is returned. The loose stop test
     * can return one above the floor: n = 99 ends at 10.
     */
    public static int Sqrt(int n) {
        int nextGuess = 500;
        int lastGuess;
        do {
            lastGuess = nextGuess;
            nextGuess = (lastGuess + n / lastGuess) / 2;
            if (lastGuess - nextGuess < 2 && nextGuess - lastGuess < 2) {
                return nextGuess;
            }
        } while (true);
    }

    // one digit-by-digit step of the integer square root
    static void step(long root[], long rem[], int i) {
        // rot is the power of four 2^(30 - i). The sixteen calls with i = 0, 2, ..., 30 therefore
        // walk bit pairs from the top of a 32-bit value down to bit 0. If root + rot fits in the
        // remainder, the bit is accepted: the remainder shrinks and rot is ORed into the halved
        // root. Otherwise the root is only halved.
        long rot = (0x40000000L >> i);
        if (root[0] + rot <= rem[0]) {
            rem[0] -= root[0] + rot;
            root[0] = (root[0] >> 1) | rot;
        } else {
            root[0] = root[0] >> 1;
        }
    }

    /**
     * Square root of a 16.16 value, returned in 16.16. The one-element arrays let step update root
     * and remainder in place. The integer root of the raw value is the real root times 256, so the
     * final shift by FP_SHIFT / 2 = 8 restores the 65536 scale. For example, x = 262144 (4.0)
     * gives a raw root of 512 and returns 131072 (2.0). The steps cover inputs below 2^32. A null
     * Long throws NullPointerException on unboxing.
     */
    public static long Sqrt_Fix(Long x) {
        long remainder[] = new long[1];
        long root[] = new long[1];
        remainder[0] = x;

        step(root, remainder, 0);
        step(root, remainder, 2);
        step(root, remainder, 4);
        step(root, remainder, 6);
        step(root, remainder, 8);
        step(root, remainder, 10);
        step(root, remainder, 12);
        step(root, remainder, 14);
        step(root, remainder, 16);
        step(root, remainder, 18);
        step(root, remainder, 20);
        step(root, remainder, 22);
        step(root, remainder, 24);
        step(root, remainder, 26);
        step(root, remainder, 28);
        step(root, remainder, 30);

        // Rounds to nearest. A remainder (x minus root squared) larger than root means x is at
        // least root² + root + 1, which is past the midpoint toward (root + 1)².
        if (root[0] < remainder[0]) {
            root[0]++;
        }
        root[0] <<= FP_SHIFT / 2;
        return (root[0]);
    }

    /**
     * deg % 360 keeps 360 and larger values in range, so 360 returns Sin[0]. A negative deg leaves
     * a negative index and throws. GetCos behaves the same way.
     */
    public static int GetSin(int deg) {
        return Sin[deg % 360];
    }

    public static int GetCos(int deg) {
        return Cos[deg % 360];
    }

    /**
     * Writes the four corners of a w×h sprite, scaled by world_scale_x and world_scale_y percent
     * and rotated by deg, into vertexs[0..3]. When either scale is zero it returns false and
     * leaves the vertices untouched.
     */
    public static boolean RotateVertexRect(stScreenVertex vertexs[], int w, int h, int world_scale_x, int world_scale_y, int anchor_x, int anchor_y, int deg) {

        if (world_scale_x == 0 || world_scale_y == 0) {
            return false;
        }

        // Adding 3600 first keeps the modulo non-negative for any deg down to -3600. For example,
        // deg = -90 becomes 3510 % 360 = 270.
        deg = (deg + 3600) % 360;
        int sin = Sin[deg];
        int cos = Cos[deg];

        // Scales are plain-integer percentages, so 100 keeps the size. For example, w = 40 at 150
        // becomes 60.
        w = w * world_scale_x / 100;
        h = h * world_scale_y / 100;
        // The lines below read the shared cons.wrapInt_x and cons.wrapInt_y straight after this
        // call on the scaled size. Moving the reads above the call would use values set before
        // MoveAnchor runs.
        Graph.MoveAnchor(0, 0, w, h, anchor_x, anchor_y);
        int _sin_width, _sin_height, _cos_width, _cos_height;
        // With ox = wrapInt_x and oy = wrapInt_y, each corner is the rotation x' = x·cos + y·sin,
        // y' = y·cos − x·sin applied to a point. The points are (ox, oy) for corner 0, (ox, oy +
        // h) for 1, (ox + w, oy + h) for 2 and (ox + w, oy) for 3, and these four products are
        // shared between corners. At deg 90, cos is 0 and sin is FP_SCALE, so corner 3 becomes the
        // UNFIX of oy·FP_SCALE and −(ox + w)·FP_SCALE.
        _sin_height = cons.wrapInt_y * sin;
        _sin_width = cons.wrapInt_x * sin;
        _cos_width = (w + cons.wrapInt_x) * cos;
        _cos_height = (h + cons.wrapInt_y) * cos;
        vertexs[0].x = cons.UNFIX(cons.wrapInt_x * cos + _sin_height);
        vertexs[0].y = cons.UNFIX(cons.wrapInt_y * cos - _sin_width);

        vertexs[3].x = cons.UNFIX(_cos_width + _sin_height);
        vertexs[3].y = cons.UNFIX(cons.wrapInt_y * cos - (w + cons.wrapInt_x) * sin);

        vertexs[1].x = cons.UNFIX(cons.wrapInt_x * cos + (h + cons.wrapInt_y) * sin);
        vertexs[1].y = cons.UNFIX(_cos_height - _sin_width);

        vertexs[2].x = cons.UNFIX(_cos_width + (h + cons.wrapInt_y) * sin);
        vertexs[2].y = cons.UNFIX(_cos_height - (w + cons.wrapInt_x) * sin);

        return true;
    }

    /**
     * Scales, then rotates, the first sprite_rect_count vertices in place about the origin, using
     * the same formula as RotateVertexRect. x and y are read into w and h before either is
     * overwritten, because each new coordinate needs both old ones. Returns false with nothing
     * changed when a scale is zero.
     */
    public static boolean RotateVertex(stScreenVertex vertexs[], int sprite_rect_count, int world_scale_x, int world_scale_y, int deg) {

        if (world_scale_x == 0 || world_scale_y == 0) {
            return false;
        }
        deg = (deg + 3600) % 360;
        int sin = Sin[deg];
        int cos = Cos[deg];
        int w, h;
        for (int i = 0; i < sprite_rect_count; i++) {
            w = vertexs[i].x * world_scale_x / 100;
            h = vertexs[i].y * world_scale_y / 100;
            vertexs[i].x = cons.UNFIX(w * cos + h * sin);
            vertexs[i].y = cons.UNFIX(h * cos - w * sin);
        }

        return true;
    }

    /**
     * flip 1 negates x, 2 negates y and 6 negates both, over the first nVertex entries. Any other
     * code leaves them unchanged.
     */
    public static void FlipVertex(stScreenVertex vertex[], int nVertex, int flip) {
        int i;
        if (flip == 1) {
            for (i = 0; i < nVertex; i++) {
                vertex[i].x = -vertex[i].x;
            }
        } else if (flip == 2) {
            for (i = 0; i < nVertex; i++) {
                vertex[i].y = -vertex[i].y;
            }
        } else if (flip == 6) {
            for (i = 0; i < nVertex; i++) {
                vertex[i].x = -vertex[i].x;
                vertex[i].y = -vertex[i].y;
            }
        }
    }

    /**
     * Uses the same flip codes as FlipVertex on stVector3 entries; z is never changed.
     */
    public static void FlipVertex_vector3(stVector3 vertex[], int nVertex, int flip) {
        int i;

        if (flip == 1) {
            for (i = 0; i < nVertex; i++) {
                vertex[i].x = -vertex[i].x;
            }
        } else if (flip == 2) {
            for (i = 0; i < nVertex; i++) {
                vertex[i].y = -vertex[i].y;
            }
        } else if (flip == 6) {
            for (i = 0; i < nVertex; i++) {
                vertex[i].x = -vertex[i].x;
                vertex[i].y = -vertex[i].y;
            }
        }
    }

    /**
     * Sums the FIXMULT squares of x and y into the shared cons.wrapLong and returns their
     * Sqrt_Fix, so a 16.16 vector gives a 16.16 length.
     */
    public static int Magnitude_Vector2D(stVector2 in) {
        cons.wrapLong = cons.FIXMULT(in.x, in.x) + cons.FIXMULT(in.y, in.y);
        return (int) Sqrt_Fix(cons.wrapLong);
    }

    /**
     * Builds the vector from (org_x, org_y) to (table_x, table_y) in result, then normalizes it in
     * place.
     */
    public static void NormalVector2D_fast(stVector2 result, int org_x, int org_y, int table_x, int table_y) {
        result.x = table_x - org_x;
        result.y = table_y - org_y;
        NormalVector2D_fast(result);
    }

    /**
     * Divides by the Distance2D estimate instead of a true square root, so the length removed can
     * be off by a few percent either way. For example, (300, 400) is estimated as 512 against an
     * exact 500. A zero estimate resets out through stVector2.init instead of dividing by zero.
     */
    public static void NormalVector2D_fast(stVector2 out) {
        int dis = Distance2D(0, 0, out.x, out.y);
        if (dis == 0) {
            stVector2.init(out);
            return;
        }
        out.x = cons.FIXDIV(out.x, (int) dis);
        out.y = cons.FIXDIV(out.y, (int) dis);
    }

    /**
     * Exact-root version: the FIXMULT squares are summed into cons.wrapLong and rooted with
     * Sqrt_Fix before each component is divided. A zero length resets out instead.
     */
    public static void NormalVector2D(stVector2 out) {
        cons.wrapLong = (cons.FIXMULT(out.x, out.x) + cons.FIXMULT(out.y, out.y));
        int dis = (int) Sqrt_Fix(cons.wrapLong);
        if (dis == 0) {
            stVector2.init(out);
            return;
        }
        out.x = cons.FIXDIV(out.x, (int) dis);
        out.y = cons.FIXDIV(out.y, (int) dis);
    }

    public static int VectorToDegree(stVector2 vec) {
        int x, y;
        x = vec.x;
        y = vec.y;
        // A zero y returns 180 for negative x and 0 otherwise, which includes the zero vector.
        if (y == 0) {
            if (x < 0) {
                return 180;
            } else {
                return 0;
            }
        }

        // These locals hold y², y³, y⁴ and y⁵ as repeated FIXMULT products. Only y, y³ and y⁵
        // enter the series, which is the arcsine expansion y + y³/6 + 3y⁵/40. y is therefore read
        // as the sine of the angle, and the result is only meaningful for |y| up to 1.0 in 16.16.
        int four_y = cons.FIXMULT(y, y);
        int six_y = cons.FIXMULT(four_y, y);
        int eight_y = cons.FIXMULT(six_y, y);
        int ten_y = cons.FIXMULT(eight_y, y);

        // series approximation of the angle, converted to degrees
        int angle = cons.ABS(cons.UNFIX((int) (y + (six_y / 6) + (ten_y * 3) / 40) * (5729) / 100));
        // x only picks the quadrant; the size of the angle comes from y alone. Negative y maps to
        // 0..90 when x ≥ 0 and to 90..180 when x < 0. Positive y maps to 180..270 when x ≤ 0 and
        // to 270..360 when x > 0. For example, angle 30 with y < 0 and x < 0 returns 150.
        if (y < 0) {
            if (x >= 0) {
                return angle;
            } else {
                return 90 - angle + 90;
            }
        } else {
            if (x <= 0) {
                return angle + 180;
            } else {
                return 360 - angle;
            }
        }
    }

    /**
     * The sums go through retVec3, so out may be a or b. SubVector3 works the same way.
     */
    public static void AddVector3(stVector3 out, stVector3 a, stVector3 b) {
        retVec3.x = a.x + b.x;
        retVec3.y = a.y + b.y;
        retVec3.z = a.z + b.z;
        stVector3.copy(out, retVec3);
    }

    public static void SubVector3(stVector3 out, stVector3 a, stVector3 b) {
        retVec3.x = a.x - b.x;
        retVec3.y = a.y - b.y;
        retVec3.z = a.z - b.z;
        stVector3.copy(out, retVec3);
    }

    /**
     * Each 16.16 product is widened to long before the shift, so the intermediate does not
     * overflow int. For example, 1.5 × 2.0 is 98304 × 131072 >> 16 = 196608 (3.0). The arithmetic
     * shift floors, so negative products round toward minus infinity.
     */
    public static void MultVecVec3(stVector3 out, stVector3 a, stVector3 b) {
        retVec3.x = (int) ((((long) a.x * (long) b.x) >> FP_SHIFT));
        retVec3.y = (int) ((((long) a.y * (long) b.y) >> FP_SHIFT));
        retVec3.z = (int) ((((long) a.z * (long) b.z) >> FP_SHIFT));
        stVector3.copy(out, retVec3);
    }

    /**
     * The dividend is shifted up 16 bits in a long before dividing, which keeps the quotient in
     * 16.16. For example, 3.0 / 2.0 is (196608 << 16) / 131072 = 98304 (1.5). A zero component in
     * b throws ArithmeticException.
     */
    public static void DivVecVec3(stVector3 out, stVector3 a, stVector3 b) {
        retVec3.x = (int) ((((long) a.x << FP_SHIFT) / (long) b.x));
        retVec3.y = (int) ((((long) a.y << FP_SHIFT) / (long) b.y));
        retVec3.z = (int) ((((long) a.z << FP_SHIFT) / (long) b.z));
        stVector3.copy(out, retVec3);
    }

    /**
     * Scales every component by one 16.16 value, using the same long product and shift as
     * MultVecVec3.
     */
    public static void MultVector3(stVector3 out, stVector3 in, int value) {
        retVec3.x = (int) (((long) in.x * (long) value) >> FP_SHIFT);
        retVec3.y = (int) (((long) in.y * (long) value) >> FP_SHIFT);
        retVec3.z = (int) (((long) in.z * (long) value) >> FP_SHIFT);
        stVector3.copy(out, retVec3);
    }

    /**
     * Divides every component by one 16.16 value with the same widening as DivVecVec3; a value of
     * 0 throws ArithmeticException.
     */
    public static void DivVector3(stVector3 out, stVector3 in, int value) {
        retVec3.x = (int) (((long) in.x << FP_SHIFT) / (long) value);
        retVec3.y = (int) (((long) in.y << FP_SHIFT) / (long) value);
        retVec3.z = (int) (((long) in.z << FP_SHIFT) / (long) value);
        stVector3.copy(out, retVec3);
    }

    public static int DotProduct3(stVector3 a, stVector3 b) {
        int x, y, z;
        x = cons.FIXMULT(a.x, b.x);
        y = cons.FIXMULT(a.y, b.y);
        z = cons.FIXMULT(a.z, b.z);
        return x + y + z;
    }

    /**
     * Each output component reads both inputs. Building the result in retVec3 therefore keeps it
     * correct when out is a or b, because writing out directly would overwrite components that
     * later lines still need.
     */
    public static void CrossProduct3(stVector3 out, stVector3 a, stVector3 b) {

        retVec3.x = cons.FIXMULT(a.y, b.z) - cons.FIXMULT(a.z, b.y);
        retVec3.y = cons.FIXMULT(a.z, b.x) - cons.FIXMULT(a.x, b.z);
        retVec3.z = cons.FIXMULT(a.x, b.y) - cons.FIXMULT(a.y, b.x);
        stVector3.copy(out, retVec3);

    }

    /**
     * The raw long squares are summed and shifted down once, since the shift binds looser than +.
     * This keeps low bits that a per-term FIXMULT would drop. For (3.0, 4.0, 0) the squares sum to
     * 25·2^32; shifting gives 1638400, whose root 1280 shifted left by 8 is 327680, or 5.0.
     */
    public static int Magnitude_Vector3D(stVector3 out) {
        return (int) Sqrt_Fix(((long) out.x * (long) out.x) + ((long) out.y * (long) out.y) + ((long) out.z * (long) out.z) >> FP_SHIFT);
    }

    /**
     * Computes the length the same way as Magnitude_Vector3D, then multiplies each component by
     * the reciprocal FIXDIV(FP_SCALE, dis), so there is one division instead of three. A zero
     * length resets out via stVector3.init.
     */
    public static void NormalVector3(stVector3 out) {
        long dis = Sqrt_Fix(((long) out.x * (long) out.x) + ((long) out.y * (long) out.y) + ((long) out.z * (long) out.z) >> FP_SHIFT);
        if (dis == 0) {
            stVector3.init(out);
            return;
        }
        long inv_dis = cons.FIXDIV(FP_SCALE, (int) dis);
        out.x = cons.FIXMULT(out.x, (int) inv_dis);
        out.y = cons.FIXMULT(out.y, (int) inv_dis);
        out.z = cons.FIXMULT(out.z, (int) inv_dis);
    }

    /**
     * Elements 9..11 form the fourth row, the translation that MultVector3_Matrix43 adds after the
     * 3x3 part.
     */
    public static void Matrix43_SetTranslation(int out[], stVector3 p) {
        out[9] = p.x;
        out[10] = p.y;
        out[11] = p.z;

    }

    public static void Matrix43_SetTranslation_3(int out[], int x, int y, int z) {
        out[9] = x;
        out[10] = y;
        out[11] = z;
    }

    public static void Matrix43_GetTranslation(int mat[], stVector3 out) {
        out.x = mat[9];
        out.y = mat[10];
        out.z = mat[11];
    }

    /**
     * Right, up and front are the three columns of the 3x3 part: indices 0/3/6, 1/4/7 and 2/5/8.
     * The Set methods below write the same elements back.
     */
    public static void Matrix43_GetVecRight(int mat[], stVector3 out) {
        out.x = mat[0];
        out.y = mat[3];
        out.z = mat[6];
    }

    public static void Matrix43_GetVecUp(int mat[], stVector3 out) {
        out.x = mat[1];
        out.y = mat[4];
        out.z = mat[7];
    }

    public static void Matrix43_GetVecFront(int mat[], stVector3 out) {
        out.x = mat[2];
        out.y = mat[5];
        out.z = mat[8];
    }

    public static void Matrix43_SetVecRight(int mat[], stVector3 v) {
        mat[0] = v.x;
        mat[3] = v.y;
        mat[6] = v.z;
    }

    public static void Matrix43_SetVecUp(int mat[], stVector3 v) {
        mat[1] = v.x;
        mat[4] = v.y;
        mat[7] = v.z;
    }

    public static void Matrix43_SetVecFront(int mat[], stVector3 v) {
        mat[2] = v.x;
        mat[5] = v.y;
        mat[8] = v.z;
    }

    /**
     * The MakeRotate, MakeShear and MakeScale builders write only their own elements and leave the
     * rest as they were. The array should therefore hold the identity first, as Deform_Apply
     * arranges with IdentifyMatrix43. degree indexes the tables directly and must lie in 0..360.
     * This one fills the y/z block: elements 4, 5, 7 and 8.
     */
    public static void Matrix43_MakeRotate_X(int out[], int degree) {
        out[4] = Cos[degree];
        out[8] = Cos[degree];
        out[7] = -Sin[degree];
        out[5] = Sin[degree];
    }

    /**
     * Fills the x/z corners 0, 2, 6 and 8. These act in the plane where VertexFlip lays out the
     * sprite quad.
     */
    public static void Matrix43_MakeRotate_Y(int out[], int degree) {
        out[0] = Cos[degree];
        out[2] = -Sin[degree];
        out[6] = Sin[degree];
        out[8] = Cos[degree];
    }

    /**
     * Fills the x/y block: elements 0, 1, 3 and 4.
     */
    public static void Matrix43_MakeRotate_Z(int out[], int degree) {
        out[0] = Cos[degree];
        out[4] = Cos[degree];
        out[1] = Sin[degree];
        out[3] = -Sin[degree];
    }

    /**
     * Overwrites the whole translation row, so the other two axes are reset to zero rather than
     * kept; the Y and Z versions do the same.
     */
    public static void Matrix43_MakeTrans_X(int out[], int trans) {
        out[9] = trans;
        out[10] = 0;
        out[11] = 0;
    }

    public static void Matrix43_MakeTrans_Y(int out[], int trans) {
        out[9] = 0;
        out[10] = trans;
        out[11] = 0;
    }

    public static void Matrix43_MakeTrans_Z(int out[], int trans) {
        out[9] = 0;
        out[10] = 0;
        out[11] = trans;
    }

    /**
     * Under the row-vector product, element 3 feeds the input y into the output x, so x gains
     * y·Tan[degree]. Shear_Y's element 1 likewise adds x·Tan[degree] to y.
     */
    public static void Matrix43_MakeShear_X(int out[], int degree) {
        out[3] = Tan[degree];
    }

    public static void Matrix43_MakeShear_Y(int out[], int degree) {
        out[1] = Tan[degree];
    }

    /**
     * value is a percentage, with 100 treated by Deform_Apply as no scaling, and becomes a
     * diagonal entry as FIX(value) / 100. By index, _X writes element 0, _Z writes element 4 and
     * _Y writes element 8. These are the diagonals acting on x, y and z respectively.
     */
    public static void Matrix43_MakeScale_X(int out[], int value) {
        out[0] = cons.FIX(value) / 100;
    }

    public static void Matrix43_MakeScale_Z(int out[], int value) {
        out[4] = cons.FIX(value) / 100;
    }

    public static void Matrix43_MakeScale_Y(int out[], int value) {
        out[8] = cons.FIX(value) / 100;
    }

    /**
     * Copies the 4x3 identity row by row to index i*3 + j. This gives FP_SCALE at 0, 4 and 8 and
     * zero everywhere else, including the translation.
     */
    public static void IdentifyMatrix43(stMatrix43 out) {
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 3; j++) {
                out.mat[(i * 3) + j] = identity_matrix_43[i][j];
            }
        }
    }

    /**
     * Treats in as a row vector with an implicit fourth coordinate of 1. Each output is the
     * product with one column of the 3x3 part, plus that column's translation element. Because it
     * goes through retVec3, out may be in, which the VertexDeform methods rely on.
     */
    public static void MultVector3_Matrix43(stVector3 out, stVector3 in, int mat[]) {
        retVec3.x = cons.FIXMULT(mat[0], in.x) + cons.FIXMULT(mat[3], in.y) + cons.FIXMULT(mat[6], in.z) + mat[9];
        retVec3.y = cons.FIXMULT(mat[1], in.x) + cons.FIXMULT(mat[4], in.y) + cons.FIXMULT(mat[7], in.z) + mat[10];
        retVec3.z = cons.FIXMULT(mat[2], in.x) + cons.FIXMULT(mat[5], in.y) + cons.FIXMULT(mat[8], in.z) + mat[11];
        stVector3.copy(out, retVec3);
    }

    /**
     * Composes in row-vector order: a point multiplied by the result matches one multiplied by m1
     * and then by m2. The new translation is m1's translation carried through m2's 3x3 part, plus
     * m2's own. The result is built in retMat43 because out is often m1 itself, as in
     * Deform_Apply.
     */
    public static void MultMatrix43_Matrix43(stMatrix43 out, stMatrix43 m1, stMatrix43 m2) {
        retMat43.mat[0] = cons.FIXMULT(m1.mat[0], m2.mat[0]) + cons.FIXMULT(m1.mat[1], m2.mat[3]) + cons.FIXMULT(m1.mat[2], m2.mat[6]);
        retMat43.mat[1] = cons.FIXMULT(m1.mat[0], m2.mat[1]) + cons.FIXMULT(m1.mat[1], m2.mat[4]) + cons.FIXMULT(m1.mat[2], m2.mat[7]);
        retMat43.mat[2] = cons.FIXMULT(m1.mat[0], m2.mat[2]) + cons.FIXMULT(m1.mat[1], m2.mat[5]) + cons.FIXMULT(m1.mat[2], m2.mat[8]);
        retMat43.mat[3] = cons.FIXMULT(m1.mat[3], m2.mat[0]) + cons.FIXMULT(m1.mat[4], m2.mat[3]) + cons.FIXMULT(m1.mat[5], m2.mat[6]);
        retMat43.mat[4] = cons.FIXMULT(m1.mat[3], m2.mat[1]) + cons.FIXMULT(m1.mat[4], m2.mat[4]) + cons.FIXMULT(m1.mat[5], m2.mat[7]);
        retMat43.mat[5] = cons.FIXMULT(m1.mat[3], m2.mat[2]) + cons.FIXMULT(m1.mat[4], m2.mat[5]) + cons.FIXMULT(m1.mat[5], m2.mat[8]);
        retMat43.mat[6] = cons.FIXMULT(m1.mat[6], m2.mat[0]) + cons.FIXMULT(m1.mat[7], m2.mat[3]) + cons.FIXMULT(m1.mat[8], m2.mat[6]);
        retMat43.mat[7] = cons.FIXMULT(m1.mat[6], m2.mat[1]) + cons.FIXMULT(m1.mat[7], m2.mat[4]) + cons.FIXMULT(m1.mat[8], m2.mat[7]);
        retMat43.mat[8] = cons.FIXMULT(m1.mat[6], m2.mat[2]) + cons.FIXMULT(m1.mat[7], m2.mat[5]) + cons.FIXMULT(m1.mat[8], m2.mat[8]);
        retMat43.mat[9] = cons.FIXMULT(m1.mat[9], m2.mat[0]) + cons.FIXMULT(m1.mat[10], m2.mat[3]) + cons.FIXMULT(m1.mat[11], m2.mat[6]) + m2.mat[9];
        retMat43.mat[10] = cons.FIXMULT(m1.mat[9], m2.mat[1]) + cons.FIXMULT(m1.mat[10], m2.mat[4]) + cons.FIXMULT(m1.mat[11], m2.mat[7]) + m2.mat[10];
        retMat43.mat[11] = cons.FIXMULT(m1.mat[9], m2.mat[2]) + cons.FIXMULT(m1.mat[10], m2.mat[5]) + cons.FIXMULT(m1.mat[11], m2.mat[8]) + m2.mat[11];
        stMatrix43.copy(out, retMat43);
    }

    /**
     * Same row-by-row copy as IdentifyMatrix43, for 4x4 at index i*4 + j, giving FP_SCALE at 0, 5,
     * 10 and 15.
     */
    public static void IdentifyMatrix44(stMatrix44 out) {
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                out.mat[(i * 4) + j] = identity_matrix_44[i][j];
            }
        }
    }

    /**
     * Uses only the upper 3x3 and the translation row 12..14. Column 3, and the w it would
     * produce, are ignored, so no perspective divide happens here.
     */
    public static void MultVector3_Matrix44(stVector3 out, stVector3 in, int mat[]) {
        retVec3.x = cons.FIXMULT(in.x, mat[0]) + cons.FIXMULT(in.y, mat[4]) + cons.FIXMULT(in.z, mat[8]) + mat[12];
        retVec3.y = cons.FIXMULT(in.x, mat[1]) + cons.FIXMULT(in.y, mat[5]) + cons.FIXMULT(in.z, mat[9]) + mat[13];
        retVec3.z = cons.FIXMULT(in.x, mat[2]) + cons.FIXMULT(in.y, mat[6]) + cons.FIXMULT(in.z, mat[10]) + mat[14];
        stVector3.copy(out, retVec3);
    }

    /**
     * Full 4x4 product in the same row-vector order as MultMatrix43_Matrix43. It is built in
     * tempMatrix44, so out may be m1 or m2.
     */
    public static void MultMatrix44_Matrix44(stMatrix44 out, stMatrix44 m1, stMatrix44 m2) {
        tempMatrix44.mat[0] = cons.FIXMULT(m1.mat[0], m2.mat[0]) + cons.FIXMULT(m1.mat[1], m2.mat[4]) + cons.FIXMULT(m1.mat[2], m2.mat[8]) + cons.FIXMULT(m1.mat[3], m2.mat[12]);
        tempMatrix44.mat[1] = cons.FIXMULT(m1.mat[0], m2.mat[1]) + cons.FIXMULT(m1.mat[1], m2.mat[5]) + cons.FIXMULT(m1.mat[2], m2.mat[9]) + cons.FIXMULT(m1.mat[3], m2.mat[13]);
        tempMatrix44.mat[2] = cons.FIXMULT(m1.mat[0], m2.mat[2]) + cons.FIXMULT(m1.mat[1], m2.mat[6]) + cons.FIXMULT(m1.mat[2], m2.mat[10]) + cons.FIXMULT(m1.mat[3], m2.mat[14]);
        tempMatrix44.mat[3] = cons.FIXMULT(m1.mat[0], m2.mat[3]) + cons.FIXMULT(m1.mat[1], m2.mat[7]) + cons.FIXMULT(m1.mat[2], m2.mat[11]) + cons.FIXMULT(m1.mat[3], m2.mat[15]);
        tempMatrix44.mat[4] = cons.FIXMULT(m1.mat[4], m2.mat[0]) + cons.FIXMULT(m1.mat[5], m2.mat[4]) + cons.FIXMULT(m1.mat[6], m2.mat[8]) + cons.FIXMULT(m1.mat[7], m2.mat[12]);
        tempMatrix44.mat[5] = cons.FIXMULT(m1.mat[4], m2.mat[1]) + cons.FIXMULT(m1.mat[5], m2.mat[5]) + cons.FIXMULT(m1.mat[6], m2.mat[9]) + cons.FIXMULT(m1.mat[7], m2.mat[13]);
        tempMatrix44.mat[6] = cons.FIXMULT(m1.mat[4], m2.mat[2]) + cons.FIXMULT(m1.mat[5], m2.mat[6]) + cons.FIXMULT(m1.mat[6], m2.mat[10]) + cons.FIXMULT(m1.mat[7], m2.mat[14]);
        tempMatrix44.mat[7] = cons.FIXMULT(m1.mat[4], m2.mat[3]) + cons.FIXMULT(m1.mat[5], m2.mat[7]) + cons.FIXMULT(m1.mat[6], m2.mat[11]) + cons.FIXMULT(m1.mat[7], m2.mat[15]);
        tempMatrix44.mat[8] = cons.FIXMULT(m1.mat[8], m2.mat[0]) + cons.FIXMULT(m1.mat[9], m2.mat[4]) + cons.FIXMULT(m1.mat[10], m2.mat[8]) + cons.FIXMULT(m1.mat[11], m2.mat[12]);
        tempMatrix44.mat[9] = cons.FIXMULT(m1.mat[8], m2.mat[1]) + cons.FIXMULT(m1.mat[9], m2.mat[5]) + cons.FIXMULT(m1.mat[10], m2.mat[9]) + cons.FIXMULT(m1.mat[11], m2.mat[13]);
        tempMatrix44.mat[10] = cons.FIXMULT(m1.mat[8], m2.mat[2]) + cons.FIXMULT(m1.mat[9], m2.mat[6]) + cons.FIXMULT(m1.mat[10], m2.mat[10]) + cons.FIXMULT(m1.mat[11], m2.mat[14]);
        tempMatrix44.mat[11] = cons.FIXMULT(m1.mat[8], m2.mat[3]) + cons.FIXMULT(m1.mat[9], m2.mat[7]) + cons.FIXMULT(m1.mat[10], m2.mat[11]) + cons.FIXMULT(m1.mat[11], m2.mat[15]);
        tempMatrix44.mat[12] = cons.FIXMULT(m1.mat[12], m2.mat[0]) + cons.FIXMULT(m1.mat[13], m2.mat[4]) + cons.FIXMULT(m1.mat[14], m2.mat[8]) + cons.FIXMULT(m1.mat[15], m2.mat[12]);
        tempMatrix44.mat[13] = cons.FIXMULT(m1.mat[12], m2.mat[1]) + cons.FIXMULT(m1.mat[13], m2.mat[5]) + cons.FIXMULT(m1.mat[14], m2.mat[9]) + cons.FIXMULT(m1.mat[15], m2.mat[13]);
        tempMatrix44.mat[14] = cons.FIXMULT(m1.mat[12], m2.mat[2]) + cons.FIXMULT(m1.mat[13], m2.mat[6]) + cons.FIXMULT(m1.mat[14], m2.mat[10]) + cons.FIXMULT(m1.mat[15], m2.mat[14]);
        tempMatrix44.mat[15] = cons.FIXMULT(m1.mat[12], m2.mat[3]) + cons.FIXMULT(m1.mat[13], m2.mat[7]) + cons.FIXMULT(m1.mat[14], m2.mat[11]) + cons.FIXMULT(m1.mat[15], m2.mat[15]);
        stMatrix44.copy(out, tempMatrix44);
    }

    /**
     * True when dot(pos, facenormal) + facedot is negative, that is, when pos lies strictly on the
     * negative side of the plane. A point exactly on the plane returns false.
     */
    public static boolean CheckPlaneEquation(stVector3 pos, stVector3 facenormal, int facedot) {
        return DotProduct3(pos, facenormal) + facedot < 0;
    }

    /**
     * Lays out the entries in the same order as OpenGL's glFrustum matrix in column-major storage.
     * Elements 0 and 5 hold 2·near over width and height, 8 and 9 hold the centre offsets, 10 and
     * 14 hold the depth terms, and 11 holds −1.0, which copies −z into w. Other elements stay as
     * stMatrix44.init leaves them. Equal left and right, bottom and top, or near and far hand
     * FIXDIV a zero divisor.
     */
    public static void FrustumMatrix44(stMatrix44 out, int left, int right, int bottom, int top, int near, int far) {
        int tx, ty, tz;
        int near2;
        tx = right - left;
        ty = top - bottom;
        tz = far - near;
        int mat[] = out.mat;
        stMatrix44.init(out);

        near2 = 2 * near;
        mat[0] = cons.FIXDIV(near2, tx);
        mat[5] = cons.FIXDIV(near2, ty);
        mat[8] = cons.FIXDIV(right + left, tx);
        mat[9] = cons.FIXDIV(top + bottom, ty);
        mat[10] = -cons.FIXDIV(far + near, tz);
        mat[11] = -1 * FP_SCALE;
        mat[14] = -cons.FIXDIV(cons.FIXMULT(2 * far, near), tz);
    }

    /**
     * fovy is halved and passed through UNFIX to get the whole-degree table index half, and top =
     * Cos[half] / Sin[half] is the cotangent of that half-angle. Element 0 divides it by aspect;
     * the depth terms match FrustumMatrix44. A half where Sin is 0 (0, 180 or 360) gives FIXDIV a
     * zero divisor.
     */
    public static void PerspectiveMatrix44(stMatrix44 out, int fovy, int aspect, int near, int far) {
        int mat[] = out.mat;
        int half = cons.UNFIX(fovy / 2);
        int top = cons.FIXDIV(Cos[half], Sin[half]);

        stMatrix44.init(out);
        mat[0] = cons.FIXDIV(top, aspect);
        mat[5] = top;
        int b = far - near;
        mat[10] = -cons.FIXDIV(far + near, b);
        mat[11] = -1 * FP_SCALE;
        mat[14] = -cons.FIXDIV(cons.FIXMULT(2 * far, near), b);
    }

    /**
     * Places the four corners of a w×h quad in the x/z plane and leaves y alone. Sizes go through
     * FIX and the percentage scales. Anchor 1 centres the quad, 2 puts the origin at its far edge,
     * and any other value is an offset converted with FIX like the sizes. b and d become the left
     * and bottom edges, so with anchor_x = 1, x runs from −(w >> 1) to w − (w >> 1).
     */
    public static void VertexFlip(stVector3 rect[], int w, int h, int world_scale_x, int world_scale_y, int anchor_x, int anchor_y, int mirror) {
        int b, d;

        w = cons.FIX(w) * world_scale_x / 100;
        h = cons.FIX(h) * world_scale_y / 100;

        if (anchor_x == 1) {
            b = -(w >> 1);
        } else if (anchor_x == 2) {
            b = -w;
        } else {
            b = -cons.FIX(anchor_x);
        }

        if (anchor_y == 1) {
            d = -(h >> 1);
        } else if (anchor_y == 2) {
            d = -h;
        } else {
            d = -cons.FIX(anchor_y);
        }
        // Mirror 0 puts corners 0 and 1 on the left edge b and corners 2 and 3 on the right edge b
        // + w. Corners 0 and 3 sit at the top d + h, and 1 and 2 at the bottom d. The other cases
        // change which corner gets which edge: 1 swaps left with right and 2 swaps top with
        // bottom. A mirror outside 0..5 leaves rect untouched.
        switch (mirror) {
            case 0:
                rect[0].x = rect[1].x = b;
                rect[3].x = rect[2].x = b + w;
                rect[0].z = rect[3].z = d + h;
                rect[1].z = rect[2].z = d;
                break;
            case 1:
                rect[0].x = rect[1].x = b + w;
                rect[3].x = rect[2].x = b;
                rect[0].z = rect[3].z = d + h;
                rect[1].z = rect[2].z = d;
                break;
            case 2:
                rect[0].x = rect[1].x = b;
                rect[3].x = rect[2].x = b + w;
                rect[0].z = rect[3].z = d;
                rect[1].z = rect[2].z = d + h;
                break;
            case 3:
                rect[0].x = rect[3].x = b + w;
                rect[1].x = rect[2].x = b;
                rect[0].z = rect[1].z = d;
                rect[2].z = rect[3].z = d + h;
                break;
            case 4:
                rect[0].x = rect[1].x = b + w;
                rect[0].z = rect[3].z = d + h;
                rect[2].x = rect[3].x = b;
                rect[1].z = rect[2].z = d;
                break;
            case 5:
                rect[0].x = rect[3].x = b;
                rect[1].x = rect[2].x = b + w;
                rect[0].z = rect[1].z = d + h;
                rect[2].z = rect[3].z = d;
                break;
        }
    }

    /**
     * Composes outMatrix43 from the deform's non-default parts in a fixed order: scale x, scale y,
     * shear x, shear y, rotate, perspect_v, perspect_h. Each step multiplies on the right, so
     * vertices undergo them in that same order. rotate uses the Y rotation, perspect_v the Z
     * rotation and perspect_h the X rotation. These and the shears index tables directly, so they
     * must lie in 0..360. Finally it clears deform.deform, the flag the VertexDeform methods test.
     */
    public static void Deform_Apply(Deform_RSP deform) {
        // outMatrix43 starts as the identity, so a deform with all default values yields the
        // identity.
        IdentifyMatrix43(outMatrix43);
        if (deform.scale_x != 100) {
            IdentifyMatrix43(tempMatrix43);
            Matrix43_MakeScale_X(tempMatrix43.mat, deform.scale_x);
            MultMatrix43_Matrix43(outMatrix43, outMatrix43, tempMatrix43);
        }
        if (deform.scale_y != 100) {
            IdentifyMatrix43(tempMatrix43);
            Matrix43_MakeScale_Y(tempMatrix43.mat, deform.scale_y);
            MultMatrix43_Matrix43(outMatrix43, outMatrix43, tempMatrix43);
        }
        if (deform.shear_x != 0) {
            IdentifyMatrix43(tempMatrix43);
            Matrix43_MakeShear_X(tempMatrix43.mat, deform.shear_x);
            MultMatrix43_Matrix43(outMatrix43, outMatrix43, tempMatrix43);
        }
        if (deform.shear_y != 0) {
            IdentifyMatrix43(tempMatrix43);
            Matrix43_MakeShear_Y(tempMatrix43.mat, deform.shear_y);
            MultMatrix43_Matrix43(outMatrix43, outMatrix43, tempMatrix43);
        }
        if (deform.rotate != 0) {
            IdentifyMatrix43(tempMatrix43);
            Matrix43_MakeRotate_Y(tempMatrix43.mat, deform.rotate);
            MultMatrix43_Matrix43(outMatrix43, outMatrix43, tempMatrix43);
        }
        if (deform.perspect_v != 0) {
            IdentifyMatrix43(tempMatrix43);
            Matrix43_MakeRotate_Z(tempMatrix43.mat, deform.perspect_v);
            MultMatrix43_Matrix43(outMatrix43, outMatrix43, tempMatrix43);
        }
        if (deform.perspect_h != 0) {
            IdentifyMatrix43(tempMatrix43);
            Matrix43_MakeRotate_X(tempMatrix43.mat, deform.perspect_h);
            MultMatrix43_Matrix43(outMatrix43, outMatrix43, tempMatrix43);
        }
        deform.deform = 0;
    }

    /**
     * Transforms the first nVertex vertices only when deform.deform is non-zero. Deform_Apply
     * zeroes that flag, so a second call with the same deform does nothing until the flag is set
     * again.
     */
    public static void VertexDeform_Vector_Rspc(stVector3 v[], int nVertex, Deform_RSP deform) {

        if (deform.deform == 0) {
            return;
        }
        Deform_Apply(deform);
        int i;

        // z is cleared before the transform, so only the x and y of each input vertex contribute.
        for (i = 0; i < nVertex; i++) {
            v[i].z = 0;
        }
        for (i = 0; i < nVertex; i++) {
            MultVector3_Matrix43(v[i], v[i], outMatrix43.mat);
        }
    }

    /**
     * Rebuilds four corners from scratch. Each corner is reset via stVector3.init, laid out by
     * VertexFlip at 100% scale with the deform's anchor and its flip code as the mirror, and then
     * pushed through the composed matrix. veretx needs at least four entries.
     */
    public static void VertexDeform_Rspc(stVector3 veretx[], int w, int h, Deform_RSP deform) {
        if (deform.deform == 0) {
            return;
        }
        int i;

        for (i = 0; i < 4; i++) {
            stVector3.init(veretx[i]);
        }
        VertexFlip(veretx, w, h, 100, 100, deform.anchor_x, deform.anchor_y, deform.flip);
        Deform_Apply(deform);
        for (i = 0; i < 4; i++) {
            MultVector3_Matrix43(veretx[i], veretx[i], outMatrix43.mat);
        }
        deform.deform = 0;
    }

    public static int CAMERA_EYE_HEIGHT = 440;
    public static int FIELD_OF_VIEW = 60;
    public static Camera gCamera = new Camera();
    public static Viewport gViewport = new Viewport();

    /**
     * Sizes the shared viewport and then resets the camera. PROJECT_HORZ and PROJECT_VIRT read
     * gViewport, so this should run before any projection.
     */
    public static void Init3D(int view_w, int view_h) {
        gViewport.init(view_w, view_h);
        gCamera.init();
    }

    public static Deform_RSP gDeform_rsp = new Deform_RSP();
    /**
     * Holds the result of the latest Deform_Apply, which the VertexDeform methods read straight
     * afterwards. The next Deform_Apply call replaces it.
     */
    static stMatrix43 outMatrix43 = new stMatrix43();

    /**
     * Sets Sin and Cos exactly at 17 key indices (0, 22, 45, 68, 90 and so on up to 360), then
     * fills the gaps with GenerateSinCos. Each span needs both of its end points set, so the key
     * assignments must come before those calls.
     */
    static void InitSinCos() {
        Cos[0] = FP_SCALE;
        Cos[22] = (int) ((double) FP_SCALE * (0.92718385));
        Cos[45] = (int) ((double) FP_SCALE * (0.70710678));
        Cos[68] = (int) ((double) FP_SCALE * (0.37460659));
        Cos[90] = 0;
        Cos[112] = (int) ((double) FP_SCALE * (-0.37460659));
        Cos[135] = (int) ((double) FP_SCALE * (-0.70710678));
        Cos[158] = (int) ((double) FP_SCALE * (-0.92718385));
        Cos[180] = -FP_SCALE;
        Cos[202] = (int) ((double) FP_SCALE * (-0.92718385));
        Cos[225] = (int) ((double) FP_SCALE * (-0.70710678));
        Cos[248] = (int) ((double) FP_SCALE * (-0.37460659));
        Cos[270] = 0;
        Cos[292] = (int) ((double) FP_SCALE * (0.37460659));
        Cos[315] = (int) ((double) FP_SCALE * (0.70710678));
        Cos[338] = (int) ((double) FP_SCALE * (0.92718385));
        Cos[360] = FP_SCALE;

        Sin[0] = 0;
        Sin[22] = (int) ((double) FP_SCALE * (0.37460659));
        Sin[45] = (int) ((double) FP_SCALE * (0.70710678));
        Sin[68] = (int) ((double) FP_SCALE * (0.92718385));
        Sin[90] = FP_SCALE;
        Sin[112] = (int) ((double) FP_SCALE * (0.92718385));
        Sin[135] = (int) ((double) FP_SCALE * (0.70710678));
        Sin[158] = (int) ((double) FP_SCALE * (0.37460659));
        Sin[180] = (int) ((double) FP_SCALE * (0));
        Sin[202] = (int) ((double) FP_SCALE * (-0.37460659));
        Sin[225] = (int) ((double) FP_SCALE * (-0.70710678));
        Sin[248] = (int) ((double) FP_SCALE * (-0.92718385));
        Sin[270] = -FP_SCALE;
        Sin[292] = (int) ((double) FP_SCALE * (-0.92718385));
        Sin[315] = (int) ((double) FP_SCALE * (-0.70710678));
        Sin[338] = (int) ((double) FP_SCALE * (-0.37460659));
        Sin[360] = 0;

        // The sixteen spans share their end points and together cover 0..360 without a gap.
        GenerateSinCos(0, 22);
        GenerateSinCos(22, 45);
        GenerateSinCos(45, 68);
        GenerateSinCos(68, 90);
        GenerateSinCos(90, 112);
        GenerateSinCos(112, 135);
        GenerateSinCos(135, 158);
        GenerateSinCos(158, 180);
        GenerateSinCos(180, 202);
        GenerateSinCos(202, 225);
        GenerateSinCos(225, 248);
        GenerateSinCos(248, 270);
        GenerateSinCos(270, 292);
        GenerateSinCos(292, 315);
        GenerateSinCos(315, 338);
        GenerateSinCos(338, 360);

        // Each statement fills index d and d + 180 with the same value. Index 180 is written at
        // both the start and the end of this block, and the later, negative value is what remains.
        Tan[0] = Tan[180] = (int) ((double) FP_SCALE * (0.0050));

        Tan[1] = Tan[181] = (int) ((double) FP_SCALE * (0.01745506));
        Tan[2] = Tan[182] = (int) ((double) FP_SCALE * (0.03492076));
        Tan[3] = Tan[183] = (int) ((double) FP_SCALE * (0.05240777));
        Tan[4] = Tan[184] = (int) ((double) FP_SCALE * (0.06992681));
        Tan[5] = Tan[185] = (int) ((double) FP_SCALE * (0.08748866));
        Tan[6] = Tan[186] = (int) ((double) FP_SCALE * (0.10510423));
        Tan[7] = Tan[187] = (int) ((double) FP_SCALE * (0.12278456));
        Tan[8] = Tan[188] = (int) ((double) FP_SCALE * (0.14054083));
        Tan[9] = Tan[189] = (int) ((double) FP_SCALE * (0.15838444));
        Tan[10] = Tan[190] = (int) ((double) FP_SCALE * (0.17632698));
        Tan[11] = Tan[191] = (int) ((double) FP_SCALE * (0.1943803));
        Tan[12] = Tan[192] = (int) ((double) FP_SCALE * (0.21255656));
        Tan[13] = Tan[193] = (int) ((double) FP_SCALE * (0.23086819));
        Tan[14] = Tan[194] = (int) ((double) FP_SCALE * (0.249328));
        Tan[15] = Tan[195] = (int) ((double) FP_SCALE * (0.26794919));
        Tan[16] = Tan[196] = (int) ((double) FP_SCALE * (0.28674538));
        Tan[17] = Tan[197] = (int) ((double) FP_SCALE * (0.30573068));
        Tan[18] = Tan[198] = (int) ((double) FP_SCALE * (0.32491969));
        Tan[19] = Tan[199] = (int) ((double) FP_SCALE * (0.34432761));
        Tan[20] = Tan[200] = (int) ((double) FP_SCALE * (0.36397023));
        Tan[21] = Tan[201] = (int) ((double) FP_SCALE * (0.38386403));
        Tan[22] = Tan[202] = (int) ((double) FP_SCALE * (0.40402622));
        Tan[23] = Tan[203] = (int) ((double) FP_SCALE * (0.42447481));
        Tan[24] = Tan[204] = (int) ((double) FP_SCALE * (0.44522868));
        Tan[25] = Tan[205] = (int) ((double) FP_SCALE * (0.46630765));
        Tan[26] = Tan[206] = (int) ((double) FP_SCALE * (0.48773258));
        Tan[27] = Tan[207] = (int) ((double) FP_SCALE * (0.50952544));
        Tan[28] = Tan[208] = (int) ((double) FP_SCALE * (0.53170943));
        Tan[29] = Tan[209] = (int) ((double) FP_SCALE * (0.55430905));
        Tan[30] = Tan[210] = (int) ((double) FP_SCALE * (0.57735026));
        Tan[31] = Tan[211] = (int) ((double) FP_SCALE * (0.60086061));

        Tan[32] = Tan[212] = (int) ((double) FP_SCALE * (0.62486935));
        Tan[33] = Tan[213] = (int) ((double) FP_SCALE * (0.64940759));
        Tan[34] = Tan[214] = (int) ((double) FP_SCALE * (0.67450851));
        Tan[35] = Tan[215] = (int) ((double) FP_SCALE * (0.70020753));
        Tan[36] = Tan[216] = (int) ((double) FP_SCALE * (0.72654252));
        Tan[37] = Tan[217] = (int) ((double) FP_SCALE * (0.75355405));
        Tan[38] = Tan[218] = (int) ((double) FP_SCALE * (0.78128562));
        Tan[39] = Tan[219] = (int) ((double) FP_SCALE * (0.80978403));
        Tan[40] = Tan[220] = (int) ((double) FP_SCALE * (0.83909963));
        Tan[41] = Tan[221] = (int) ((double) FP_SCALE * (0.86928673));
        Tan[42] = Tan[222] = (int) ((double) FP_SCALE * (0.90040404));
        Tan[43] = Tan[223] = (int) ((double) FP_SCALE * (0.93251508));
        Tan[44] = Tan[224] = (int) ((double) FP_SCALE * (0.96568877));
        Tan[45] = Tan[225] = (int) ((double) FP_SCALE * (0.99999999));
        Tan[46] = Tan[226] = (int) ((double) FP_SCALE * (1.03553031));
        Tan[47] = Tan[227] = (int) ((double) FP_SCALE * (1.0723687));
        Tan[48] = Tan[228] = (int) ((double) FP_SCALE * (1.11061251));
        Tan[49] = Tan[229] = (int) ((double) FP_SCALE * (1.1503684));
        Tan[50] = Tan[230] = (int) ((double) FP_SCALE * (1.19175359));
        Tan[51] = Tan[231] = (int) ((double) FP_SCALE * (1.23489715));
        Tan[52] = Tan[232] = (int) ((double) FP_SCALE * (1.27994163));
        Tan[53] = Tan[233] = (int) ((double) FP_SCALE * (1.32704482));
        Tan[54] = Tan[234] = (int) ((double) FP_SCALE * (1.37638192));
        Tan[55] = Tan[235] = (int) ((double) FP_SCALE * (1.428148));
        Tan[56] = Tan[236] = (int) ((double) FP_SCALE * (1.48256096));
        Tan[57] = Tan[237] = (int) ((double) FP_SCALE * (1.53986496));
        Tan[58] = Tan[238] = (int) ((double) FP_SCALE * (1.60033452));
        Tan[59] = Tan[239] = (int) ((double) FP_SCALE * (1.66427948));
        Tan[60] = Tan[240] = (int) ((double) FP_SCALE * (1.7320508));
        Tan[61] = Tan[241] = (int) ((double) FP_SCALE * (1.80404775));
        Tan[62] = Tan[242] = (int) ((double) FP_SCALE * (1.88072646));
        Tan[63] = Tan[243] = (int) ((double) FP_SCALE * (1.9626105));
        Tan[64] = Tan[244] = (int) ((double) FP_SCALE * (2.05030384));
        Tan[65] = Tan[245] = (int) ((double) FP_SCALE * (2.14450692));
        Tan[66] = Tan[246] = (int) ((double) FP_SCALE * (2.24603677));
        Tan[67] = Tan[247] = (int) ((double) FP_SCALE * (2.35585236));
        Tan[68] = Tan[248] = (int) ((double) FP_SCALE * (2.47508685));
        Tan[69] = Tan[249] = (int) ((double) FP_SCALE * (2.60508906));
        Tan[70] = Tan[250] = (int) ((double) FP_SCALE * (2.74747741));
        Tan[71] = Tan[251] = (int) ((double) FP_SCALE * (2.90421087));
        Tan[72] = Tan[252] = (int) ((double) FP_SCALE * (3.07768353));
        Tan[73] = Tan[253] = (int) ((double) FP_SCALE * (3.27085261));
        Tan[74] = Tan[254] = (int) ((double) FP_SCALE * (3.48741444));
        Tan[75] = Tan[255] = (int) ((double) FP_SCALE * (3.7320508));
        Tan[76] = Tan[256] = (int) ((double) FP_SCALE * (4.01078093));
        Tan[77] = Tan[257] = (int) ((double) FP_SCALE * (4.33147587));
        Tan[78] = Tan[258] = (int) ((double) FP_SCALE * (4.7046301));
        Tan[79] = Tan[259] = (int) ((double) FP_SCALE * (5.14455401));
        Tan[80] = Tan[260] = (int) ((double) FP_SCALE * (5.67128181));
        Tan[81] = Tan[261] = (int) ((double) FP_SCALE * (6.31375151));
        Tan[82] = Tan[262] = (int) ((double) FP_SCALE * (7.11536972));
        Tan[83] = Tan[263] = (int) ((double) FP_SCALE * (8.14434642));
        Tan[84] = Tan[264] = (int) ((double) FP_SCALE * (9.51436445));
        Tan[85] = Tan[265] = (int) ((double) FP_SCALE * (11.43005229));
        Tan[86] = Tan[266] = (int) ((double) FP_SCALE * (14.30066624));
        Tan[87] = Tan[267] = (int) ((double) FP_SCALE * (19.08113667));
        Tan[88] = Tan[268] = (int) ((double) FP_SCALE * (28.63625324));
        Tan[89] = Tan[269] = (int) ((double) FP_SCALE * (57.28996148));
        Tan[90] = Tan[270] = (int) ((double) FP_SCALE * (90));
        Tan[91] = Tan[271] = -(int) ((double) FP_SCALE * (57.28996177));
        Tan[92] = Tan[272] = -(int) ((double) FP_SCALE * (28.63625332));
        Tan[93] = Tan[273] = -(int) ((double) FP_SCALE * (19.0811367));
        Tan[94] = Tan[274] = -(int) ((double) FP_SCALE * (14.30066626));
        Tan[95] = Tan[275] = -(int) ((double) FP_SCALE * (11.4300523));
        Tan[96] = Tan[276] = -(int) ((double) FP_SCALE * (9.51436445));
        Tan[97] = Tan[277] = -(int) ((double) FP_SCALE * (8.14434643));
        Tan[98] = Tan[278] = -(int) ((double) FP_SCALE * (7.11536972));
        Tan[99] = Tan[279] = -(int) ((double) FP_SCALE * (6.31375151));
        Tan[100] = Tan[280] = -(int) ((double) FP_SCALE * (5.67128182));
        Tan[101] = Tan[281] = -(int) ((double) FP_SCALE * (5.14455401));
        Tan[102] = Tan[282] = -(int) ((double) FP_SCALE * (4.70463011));
        Tan[103] = Tan[283] = -(int) ((double) FP_SCALE * (4.33147587));
        Tan[104] = Tan[284] = -(int) ((double) FP_SCALE * (4.01078093));
        Tan[105] = Tan[285] = -(int) ((double) FP_SCALE * (3.7320508));
        Tan[106] = Tan[286] = -(int) ((double) FP_SCALE * (3.48741444));
        Tan[107] = Tan[287] = -(int) ((double) FP_SCALE * (3.27085261));
        Tan[108] = Tan[288] = -(int) ((double) FP_SCALE * (3.07768353));
        Tan[109] = Tan[289] = -(int) ((double) FP_SCALE * (2.90421087));
        Tan[110] = Tan[290] = -(int) ((double) FP_SCALE * (2.74747741));
        Tan[111] = Tan[291] = -(int) ((double) FP_SCALE * (2.60508906));
        Tan[112] = Tan[292] = -(int) ((double) FP_SCALE * (2.47508685));
        Tan[113] = Tan[293] = -(int) ((double) FP_SCALE * (2.35585236));
        Tan[114] = Tan[294] = -(int) ((double) FP_SCALE * (2.24603677));
        Tan[115] = Tan[295] = -(int) ((double) FP_SCALE * (2.14450692));
        Tan[116] = Tan[296] = -(int) ((double) FP_SCALE * (2.05030384));
        Tan[117] = Tan[297] = -(int) ((double) FP_SCALE * (1.9626105));
        Tan[118] = Tan[298] = -(int) ((double) FP_SCALE * (1.88072646));
        Tan[119] = Tan[299] = -(int) ((double) FP_SCALE * (1.80404775));
        Tan[120] = Tan[300] = -(int) ((double) FP_SCALE * (1.7320508));
        Tan[121] = Tan[301] = -(int) ((double) FP_SCALE * (1.66427948));
        Tan[122] = Tan[302] = -(int) ((double) FP_SCALE * (1.60033452));
        Tan[123] = Tan[303] = -(int) ((double) FP_SCALE * (1.53986496));
        Tan[124] = Tan[304] = -(int) ((double) FP_SCALE * (1.48256096));
        Tan[125] = Tan[305] = -(int) ((double) FP_SCALE * (1.428148));
        Tan[126] = Tan[306] = -(int) ((double) FP_SCALE * (1.37638192));
        Tan[127] = Tan[307] = -(int) ((double) FP_SCALE * (1.32704482));
        Tan[128] = Tan[308] = -(int) ((double) FP_SCALE * (1.27994163));
        Tan[129] = Tan[309] = -(int) ((double) FP_SCALE * (1.23489715));
        Tan[130] = Tan[310] = -(int) ((double) FP_SCALE * (1.19175359));
        Tan[131] = Tan[311] = -(int) ((double) FP_SCALE * (1.1503684));
        Tan[132] = Tan[312] = -(int) ((double) FP_SCALE * (1.11061251));
        Tan[133] = Tan[313] = -(int) ((double) FP_SCALE * (1.07236871));
        Tan[134] = Tan[314] = -(int) ((double) FP_SCALE * (1.03553031));
        Tan[135] = Tan[315] = -(int) ((double) FP_SCALE * (1));
        Tan[136] = Tan[316] = -(int) ((double) FP_SCALE * (0.96568877));
        Tan[137] = Tan[317] = -(int) ((double) FP_SCALE * (0.93251508));
        Tan[138] = Tan[318] = -(int) ((double) FP_SCALE * (0.90040404));
        Tan[139] = Tan[319] = -(int) ((double) FP_SCALE * (0.86928673));
        Tan[140] = Tan[320] = -(int) ((double) FP_SCALE * (0.83909963));
        Tan[141] = Tan[321] = -(int) ((double) FP_SCALE * (0.80978403));
        Tan[142] = Tan[322] = -(int) ((double) FP_SCALE * (0.78128562));
        Tan[143] = Tan[323] = -(int) ((double) FP_SCALE * (0.75355405));
        Tan[144] = Tan[324] = -(int) ((double) FP_SCALE * (0.72654252));
        Tan[145] = Tan[325] = -(int) ((double) FP_SCALE * (0.70020753));
        Tan[146] = Tan[326] = -(int) ((double) FP_SCALE * (0.67450851));
        Tan[147] = Tan[327] = -(int) ((double) FP_SCALE * (0.64940759));
        Tan[148] = Tan[328] = -(int) ((double) FP_SCALE * (0.62486935));
        Tan[149] = Tan[329] = -(int) ((double) FP_SCALE * (0.60086061));
        Tan[150] = Tan[330] = -(int) ((double) FP_SCALE * (0.57735026));
        Tan[151] = Tan[331] = -(int) ((double) FP_SCALE * (0.55430905));
        Tan[152] = Tan[332] = -(int) ((double) FP_SCALE * (0.53170943));
        Tan[153] = Tan[333] = -(int) ((double) FP_SCALE * (0.50952544));
        Tan[154] = Tan[334] = -(int) ((double) FP_SCALE * (0.48773258));
        Tan[155] = Tan[335] = -(int) ((double) FP_SCALE * (0.46630765));
        Tan[156] = Tan[336] = -(int) ((double) FP_SCALE * (0.44522868));
        Tan[157] = Tan[337] = -(int) ((double) FP_SCALE * (0.42447481));
        Tan[158] = Tan[338] = -(int) ((double) FP_SCALE * (0.40402622));
        Tan[159] = Tan[339] = -(int) ((double) FP_SCALE * (0.38386403));
        Tan[160] = Tan[340] = -(int) ((double) FP_SCALE * (0.36397023));
        Tan[161] = Tan[341] = -(int) ((double) FP_SCALE * (0.34432761));
        Tan[162] = Tan[342] = -(int) ((double) FP_SCALE * (0.32491969));
        Tan[163] = Tan[343] = -(int) ((double) FP_SCALE * (0.30573068));
        Tan[164] = Tan[344] = -(int) ((double) FP_SCALE * (0.28674538));
        Tan[165] = Tan[345] = -(int) ((double) FP_SCALE * (0.26794919));
        Tan[166] = Tan[346] = -(int) ((double) FP_SCALE * (0.249328));
        Tan[167] = Tan[347] = -(int) ((double) FP_SCALE * (0.23086819));
        Tan[168] = Tan[348] = -(int) ((double) FP_SCALE * (0.21255656));
        Tan[169] = Tan[349] = -(int) ((double) FP_SCALE * (0.1943803));
        Tan[170] = Tan[350] = -(int) ((double) FP_SCALE * (0.17632698));
        Tan[171] = Tan[351] = -(int) ((double) FP_SCALE * (0.15838444));
        Tan[172] = Tan[352] = -(int) ((double) FP_SCALE * (0.14054083));
        Tan[173] = Tan[353] = -(int) ((double) FP_SCALE * (0.12278456));
        Tan[174] = Tan[354] = -(int) ((double) FP_SCALE * (0.10510423));
        Tan[175] = Tan[355] = -(int) ((double) FP_SCALE * (0.08748866));
        Tan[176] = Tan[356] = -(int) ((double) FP_SCALE * (0.06992681));
        Tan[177] = Tan[357] = -(int) ((double) FP_SCALE * (0.05240777));
        Tan[178] = Tan[358] = -(int) ((double) FP_SCALE * (0.03492076));
        Tan[179] = Tan[359] = -(int) ((double) FP_SCALE * (0.01745506));
        Tan[180] = Tan[360] = -(int) ((double) FP_SCALE * (0.0050));

    }

    // linear interpolation of the tables between two known angles
    static void GenerateSinCos(int start, int end) {
        int nTable = end - start;
        int s, e, i;
        s = Cos[start];
        e = Cos[end];
        for (i = start + 1; i < end; i++) {
            // Integer division truncates toward zero, so interpolated values lean toward the start
            // value. Going from Cos[0] = 65536 to Cos[22] = 60763, Cos[11] is (−4773·11/22) +
            // 65536 = −2386 + 65536 = 63150.
            Cos[i] = ((e - s) * (i - start) / (nTable)) + s;
        }
        s = Sin[start];
        e = Sin[end];
        for (i = start + 1; i < end; i++) {
            Sin[i] = ((e - s) * (i - start) / (nTable)) + s;
        }
    }

    /**
     * Edges are inclusive, so a point on the border counts as inside. If left exceeds right or top
     * exceeds bottom, no point matches.
     */
    public static boolean Collision_rect2point(int left, int top, int right, int bottom, int point_x, int point_y) {
        if (point_x >= left && point_x <= right && point_y >= top && point_y <= bottom) {
            return true;
        }
        return false;
    }

    /**
     * The rectangles miss only when one lies strictly beyond the other on some side. Shared edges
     * therefore count as a hit, for example rect1 right = 10 and rect2 left = 10.
     */
    public static boolean Collision_rect2rect(int rect1_left, int rect1_top, int rect1_right, int rect1_bottom, int rect2_left, int rect2_top, int rect2_right, int rect2_bottom) {

        if (rect2_right < rect1_left || rect1_right < rect2_left || rect2_bottom < rect1_top || rect1_bottom < rect2_top) {
            return false;
        }
        return true;
    }

    /**
     * Returns a distance in the same units as its inputs, not a 16.16 value.
     */
    public static int Distance2D(int x1, int y1, int x2, int y2) {
        int a, b, c;

        a = (x2 - x1);
        b = (y2 - y1);

        if (a < 0) {
            a *= -1;

        }
        if (b < 0) {
            b *= -1;
        }
        // c is the smaller absolute difference, so the sum below is max + 3/8·min before
        // truncation. (0,0) to (300,400) gives 700 − 150 − 75 + 37 = 512, and a zero difference on
        // one axis returns the other exactly.
        if (a < b) {
            c = a;
        } else {
            c = b;
        }
        // fast approximation of the Euclidean distance
        int dis = (a + b) - (c >> 1) - (c >> 2) + (c >> 3);
        return dis;

    }
}
