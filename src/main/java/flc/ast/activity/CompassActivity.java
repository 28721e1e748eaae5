/*
 * Shows a compass screen. initView starts the shared CompassUtil instance with a
 * CompassAngleListener bound to this activity, and onDestroy stops it again. getAngleText turns an
 * integer angle into a degree label plus a direction name, and the static angleTextOf exposes it
 * outside the class.
 */
package flc.ast.activity;

import android.view.View;


import app.ui.listeners.CompassAngleListener;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityCompassBinding;

import stark.common.basic.utils.CompassUtil;
import stark.common.basic.utils.FastClickUtil;

public class CompassActivity extends BaseAc<ActivityCompassBinding> {
    @Override
    public int onCreate() {
        return R.layout.activity_compass;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1Container);
        mDataBinding.ivBack.setOnClickListener(this);
        CompassUtil.getInstance().start(new CompassAngleListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CompassUtil.getInstance().stop();
    }


    @Override
    public void onClick(View view) {
        // Rapid repeat taps are dropped before any view is handled.
        if (FastClickUtil.isFastClick()) return;
        if (view.getId() == R.id.ivBack) {
            onBackPressed();
            return;
        }
        super.onClick(view);
    }

    @Override
    public void initData() {

    }

    /**
     * A static entry point to the private getAngleText for code that holds the activity.
     */
    public static String angleTextOf(CompassActivity activity, int angle) {
        return activity.getAngleText(angle);
    }

    /**
     * The result is the number, a degree sign and the direction word, for example 90 gives "90°东".
     * Angles of 15 or less, and 345 or more, fall to the north word, and so do negative values or
     * values of 360 and above. Between those limits, each cardinal direction covers a 30° band
     * (75–105, 165–195, 255–285) and each diagonal covers 60°.
     */
    private String getAngleText(int angle) {
        String angleText = "";
        if (angle < 345 && angle > 15) {
            if (angle > 15 && angle <= 75) {
                angleText = "东北";
            } else if (angle > 75 && angle <= 105) {
                angleText = "东";
            } else if (angle > 105 && angle <= 165) {
                angleText = "东南";
            } else if (angle > 165 && angle <= 195) {
                angleText = "南";
            } else if (angle > 195 && angle <= 255) {
                angleText = "西南";
            } else if (angle > 255 && angle <= 285) {
                angleText = "西";
            } else {
                angleText = "西北";
            }
        } else {
            angleText = "北";
        }
        return angle + "°" + angleText;
    }
}
