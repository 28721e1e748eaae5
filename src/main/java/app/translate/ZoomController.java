package app.translate;

import android.graphics.Matrix;
import android.widget.ImageView;

/**
 * Zoom state of an image view: the matrix the view shows, the current scale read from it, and the
 * largest scale a zoom-in may start from.
 */
public class ZoomController {
    public final ImageView imageView;
    public final Matrix matrix = new Matrix();
    public float maxScale = 3.0f;

    public ZoomController(ImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
    }

    public float getScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Shows the matrix on the view. */
    public void applyMatrix() {
        imageView.setImageMatrix(matrix);
    }
}
