// Stand-in for the maker's picture-picker media entry (not served): one image or video of the
// device, with its content uri, its file path and whether it is ticked in a list.
package com.stark.picselect.entity;

import android.net.Uri;

public class SelectMediaEntity {
    private final Uri uri;
    private final String path;
    private boolean checked;

    public SelectMediaEntity(Uri uri, String path) {
        this.uri = uri;
        this.path = path;
    }

    public Uri getUri() {
        return uri;
    }

    public String getPath() {
        return path;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
