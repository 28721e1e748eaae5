// Stand-in for the maker's "more info" screen (not served): a plain screen; its title bar's back
// button closes it.
package com.stark.more;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class CommonMoreInfoActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new TextView(this));
    }
}
