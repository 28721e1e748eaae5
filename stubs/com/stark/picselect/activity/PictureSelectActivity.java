// Stand-in for the picture picker's screen (not served): a plain screen holding the photo grid
// fragment; goPreview opens the preview of one grid item.
package com.stark.picselect.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.stark.picselect.fragment.SelectPhotoFragment;

public class PictureSelectActivity extends FragmentActivity {
    /** The kind and grid position of the item in preview, -1 before any. */
    public int previewType = -1;
    public int previewPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(container.getId(), new SelectPhotoFragment()).commitNow();
        }
    }

    public void goPreview(int type, int position) {
        previewType = type;
        previewPosition = position;
    }
}
