// Stand-in for the video editor's audio player (not served): a plain screen that shows the name of the
// file it was started with.
package com.stark.ve.audio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import java.io.File;

public class AudioPlayerActivity extends Activity {
    public static final String EXTRA_PATH = "path";

    public static void start(Context context, String path) {
        context.startActivity(new Intent(context, AudioPlayerActivity.class).putExtra(EXTRA_PATH, path));
    }

    public static void startForRet(Activity activity, String path, int requestCode) {
        activity.startActivityForResult(new Intent(activity, AudioPlayerActivity.class).putExtra(EXTRA_PATH, path), requestCode);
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
