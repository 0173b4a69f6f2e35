/*
 * Gives 2D sprites a depth-based parallax and scaling from a camera position (x, y, z) plus move
 * offsets. Each frustum method writes its result to the last_frustum fields, and callers read the
 * adjusted position and scale from there. When the camera is not visible, or the depth test fails,
 * those fields keep the input values unchanged.
 */
package com.telvivia.game.ilovegost.lib;

public class CameraView {

    public int x;
    public int y;
    public int z;
    public int screen_width;
    public int screen_height;
    public int scale_x;
    public int scale_y;
    /**
     * Chooses how CameraFrustum_xyz moves a sprite, compared against the MOVE_STYLE constants.
     */
    public int move_style;
    public int move_x;
    public int move_y;
    public int move_z;
    public int move_rotate;
    public int move_pixelVal;
    public int pixel_value;
    public int rotate;
    public int last_frustum_x;
    public int last_frustum_y;
    public int last_frustum_scale_x;
    public int last_frustum_scale_y;
    public long pixel_color;
    public byte visible;
    public byte pixelMethod;
    public byte pixel_kind;
    public byte render_qualrity;

    public CameraView() {
        init();
    }

    /**
     * Centres the camera on the screen with a scale of 100 and clears all motion offsets.
     */
    public void init() {
        visible = 0;
        x = y = z = 0;
        rotate = 0;
        pixelMethod = 0;
        pixel_kind = 0;
        pixel_value = 0;
        pixel_color = 0xff000000;
        render_qualrity = 0;
        screen_height = Graph.lcd_h;
        screen_width = Graph.lcd_w;
        x = Graph.lcd_cw;
        y = Graph.lcd_ch;
        scale_x = scale_y = 100;
        move_x = move_y = move_z = 0;
        move_rotate = move_pixelVal = 0;
    }
    public final int MOVE_STYLE_X = 1;
    public final int MOVE_STYLE_Y = 2;
    public final int MOVE_STYLE_XY = 3;
    public final int MOVE_STYLE_SCALE = 4;
    public final int MOVE_STYLE_SCALE_CAHR = 5;

    /**
     * Moves the sprite away from the camera centre by offset * 10 / depth. It runs only when
     * visible is 1 and z2 lies beyond both z and z + move_z. With the camera at x 240, charx 300
     * and depth 20, the result is 300 + 60 * 10 / 20 = 330.
     */
    public void CameraFrustum(int charx, int chary, int scale_x2, int scale_y2, int z2) {

        last_frustum_x = charx;
        last_frustum_y = chary;
        if (visible != 1) {
            return;
        }
        if (z2 <= 0) {
            return;
        }
        if (z2 <= this.z || z2 == this.z + this.move_z) {
            return;
        }
        charx = charx + (charx - (this.x + this.move_x)) * 10 / (z2 - (this.z + this.move_z));
        chary = chary + (chary - (this.y + this.move_y)) * 10 / (z2 - (this.z + this.move_z));

        last_frustum_x = charx;
        last_frustum_y = chary;
    }

    /**
     * A depth of 0 is replaced by 1 to avoid division by zero. In the scale style, a sprite
     * farther than frustum_z shrinks by the fraction of the extra distance and a nearer one grows.
     * At scale 100 and frustum_z 20, depth 30 gives 50 and depth 10 gives 150. Styles without a
     * case, including 5, leave the values unchanged.
     */
    public void CameraFrustum_xyz(int charx, int chary, int scale_x, int scale_y, int z2, int frustum_z) {

        last_frustum_x = charx;
        last_frustum_y = chary;

        last_frustum_scale_x = scale_x;
        last_frustum_scale_y = scale_y;

        if (visible == 0) {
            return;
        }

        int dx = charx - (this.x + this.move_x);
        int dy = chary - (this.y + this.move_y);

        z2 = z2 - (this.z + this.move_z);
        int z_temp = z2 == 0 ? 1 : z2;

        frustum_z = frustum_z == 0 ? 1 : frustum_z;

        switch (move_style) {
            case MOVE_STYLE_X:
                charx = charx + dx * 10 / z_temp;
                break;
            case MOVE_STYLE_Y:
                chary = chary + dy * 10 / z_temp;
                break;
            case MOVE_STYLE_XY:
                charx = charx + dx * 10 / z_temp;
                chary = chary + dy * 10 / z_temp;
                break;
            case MOVE_STYLE_SCALE:
                charx = charx + dx * 10 / z_temp;
                chary = chary + dy * 10 / z_temp;
                if (z_temp > frustum_z) {
                    z_temp = z_temp - frustum_z;
                    scale_x -= (scale_x * z_temp) / frustum_z;
                    scale_y -= (scale_y * z_temp) / frustum_z;

                } else if (z_temp < frustum_z) {
                    z_temp = -(z_temp - frustum_z);
                    scale_x += (scale_x * z_temp) / frustum_z;
                    scale_y += (scale_y * z_temp) / frustum_z;
                }
                break;
            default:
                break;
        }
        last_frustum_x = charx;
        last_frustum_y = chary;

        last_frustum_scale_x = scale_x;
        last_frustum_scale_y = scale_y;
    }

    /**
     * Offsets the sprite by its distance from the camera times 10 / depth. It then scales around a
     * fixed character depth of 500. Farther sprites shrink slowly, so depth 1500 turns scale 100
     * into 100 - 100 * 1000 / 10000 = 90. Nearer sprites grow quickly, so depth 250 turns it into
     * 150.
     */
    public void CameraFrustum_zoom(int charx, int chary, int scale_x, int scale_y, int frustum_z) {

        last_frustum_x = charx;
        last_frustum_y = chary;

        last_frustum_scale_x = scale_x;
        last_frustum_scale_y = scale_y;

        if (visible == 0) {
            return;
        }

        charx = charx - (this.x + this.move_x);
        chary = chary - (this.y + this.move_y);

        frustum_z = frustum_z - (this.z + this.move_z);
        frustum_z = frustum_z == 0 ? 1 : frustum_z;

        charx = charx * 10 / frustum_z;
        // last_frustum_x still holds the original charx here, so this adds the offset to the input
        // position.
        charx = charx + last_frustum_x;
        chary = chary * 10 / frustum_z;
        chary = chary + last_frustum_y;
        final int character_Z = 500;
        if (frustum_z > character_Z) {
            frustum_z = frustum_z - character_Z;
            scale_x -= (scale_x * frustum_z) / (character_Z * 20);
            scale_y -= ((scale_y * frustum_z)) / (character_Z * 20);
        } else if (frustum_z < character_Z) {
            frustum_z = -(frustum_z - character_Z);
            scale_x += (scale_x * frustum_z) / character_Z;
            scale_y += ((scale_y * frustum_z)) / character_Z;
        }
        last_frustum_x = charx;
        last_frustum_y = chary;

        last_frustum_scale_x = scale_x;
        last_frustum_scale_y = scale_y;
    }
}
