// Stand-in for the camera kit's angle measuring screen (not served): a plain screen that start()
// opens.
package com.stark.camera.kit.angle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class AngleMeasureActivity extends Activity {
    public static void start(Context context) {
        Intent intent = new Intent(context, AngleMeasureActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
