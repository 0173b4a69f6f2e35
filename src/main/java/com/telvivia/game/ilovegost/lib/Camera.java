/*
 * Holds a look-at camera and builds its view matrix in fixed point, where 65536 stands for 1.0.
 * init places the eye and target and then calls LookatMatrix44.
 */
package com.telvivia.game.ilovegost.lib;

import com.telvivia.game.ilovegost.cons;

public class Camera {

    public stVector3 eye;
    public stVector3 at;
    public stVector3 up;
    public stVector3 forward;
    public stVector3 side;
    public stMatrix44 matrix;
    public int yaw;
    public int pitch;
    public int roll;
    public int fwdSpedd;

    public Camera() {
        eye = new stVector3();
        at = new stVector3();
        up = new stVector3();
        forward = new stVector3();
        side = new stVector3();
        matrix = new stMatrix44();
    }

    /**
     * The eye sits 5 units along z at the eye height, looking at the origin, and "up" points along
     * negative z.
     */
    public void init() {
        eye.x = 0;
        eye.z = cons.FIX(5);
        eye.y = cons.FIX(ClbMath.CAMERA_EYE_HEIGHT);
        at.x = 0;
        at.z = 0;
        at.y = 0;
        up.y = 0;
        up.x = 0;
        up.z = -cons.FIX(1);
        LookatMatrix44();
    }

    /**
     * Builds an orthonormal basis from the fields. z is the direction from eye to at, x = z × up,
     * and y = x × z. Each result is normalized, and up is normalized in place. The basis goes in
     * with a stride of 4: x at 0/4/8, y at 1/5/9 and -z at 2/6/10. Indices 12 to 14 are filled
     * from the eye's dot products with the axes. The local matrix is then copied into the matrix
     * field.
     */
    public void LookatMatrix44() {

        stMatrix44 camera_mat = new stMatrix44();
        stVector3 y = new stVector3();
        stVector3 z = new stVector3();
        stVector3 x = new stVector3();

        int[] mat	=	camera_mat.mat;

        ClbMath.SubVector3(z, at, eye);
        ClbMath.NormalVector3(z);
        ClbMath.NormalVector3(up);
        ClbMath.CrossProduct3(x, z, up);
        ClbMath.NormalVector3(x);
        ClbMath.CrossProduct3(y, x, z);
        ClbMath.NormalVector3(y);

        mat[0] 	= 	x.x;
       
        mat[4] 	= 	x.y;
        mat[8] 	= 	x.z;
        mat[12] 	= 	0;

        mat[1] 	= 	y.x;

        
        mat[5] 	= 	y.y;
       
        mat[9] 	= 	y.z;
        mat[13] 	= 	0;
        
        mat[2] 	= 	-z.x;

        mat[6] 	= 	-z.y;
        mat[10] 	= 	-z.z;
        mat[14] 	= 	0;
        
        mat[12] 	= 	-ClbMath.DotProduct3(x, eye);
        mat[13] 	= 	-ClbMath.DotProduct3(y, eye);
        mat[14] 	= 	-ClbMath.DotProduct3(z, eye);
        mat[3] 	= 	0;
        mat[7] 	= 	0;
        mat[11] 	= 	0;
        mat[15] 	= 	65536;
        
        stMatrix44.copy(matrix, camera_mat);
        
    }
}
