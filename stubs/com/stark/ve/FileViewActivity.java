// Shared base of the video editor's stand-in result screens (AudioPlayerActivity, ShowGifActivity;
// the module is not served): a plain screen that shows the name of the file it was started with.
package com.stark.ve;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import java.io.File;

public abstract class FileViewActivity extends Activity {
    public static final String EXTRA_PATH = "path";

    protected static Intent intent(Context context, Class<? extends FileViewActivity> cls, String path) {
        return new Intent(context, cls).putExtra(EXTRA_PATH, path);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        String path = getIntent().getStringExtra(EXTRA_PATH);
        view.setText(path == null ? "" : new File(path).getName());
        setContentView(view);
    }
}
