// Stand-in for the camera kit's height measuring tip (not served): a title and an icon.
package com.stark.camera.kit.height;

public class HeightTip {
    public String title;
    public int iconRes;

    public HeightTip(String title, int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
    }
}
