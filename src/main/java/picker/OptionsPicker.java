/*
 * The constructor builds the whole overlay once: a dimmed full-screen FrameLayout holding a white
 * container pinned to the bottom, into which the config's layout is inflated. The three wheels
 * take the config's font, divider style and visible count only when those are set. dismiss()
 * detaches rootView from whatever parent holds it and clears showing. inAnimation is prepared here
 * for sliding the content in.
 */
package picker;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.contrarywind.view.WheelView;

import flc.ast.R;

import pickerconfig.PickerConfig;

import wheel.WheelOptions;

/**
 * An options picker laid over the screen: the config's layout (title, cancel, confirm and the
 * wheels options1..3) slides in at the bottom; confirm hands the wheels' positions to the config's
 * select listener, and confirm, cancel or a tap outside close it.
 */
public final class OptionsPicker {
    private final PickerConfig config;
    public final WheelOptions wheelOptions;
    public final ViewGroup rootView;
    public final ViewGroup contentContainer;
    public final Animation inAnimation;
    public boolean showing;

    public OptionsPicker(PickerConfig config) {
        this.config = config;
        // When no decor view is set, the window of the context is used, so context must then be an
        // Activity for the cast to succeed.
        if (config.decorView == null) {
            config.decorView = (ViewGroup) ((Activity) config.context).getWindow().getDecorView();
        }
        rootView = new FrameLayout(config.context);
        rootView.setBackgroundColor(0x60000000);
        rootView.setClickable(true);
        // A tap on the dimmed area around the content closes the picker.
        rootView.setOnClickListener(v -> dismiss());
        contentContainer = new FrameLayout(config.context);
        // Because the container is clickable, taps on it stop there and do not reach the root's
        // dismiss listener.
        contentContainer.setClickable(true);
        contentContainer.setBackgroundColor(Color.WHITE);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Inflating with a root attaches the layout to contentContainer and returns that
        // container, so the findViewById calls below search the inflated layout through it.
        View view = LayoutInflater.from(config.context).inflate(config.layoutRes, contentContainer);
        wheelOptions = new WheelOptions(view);
        ((TextView) view.findViewById(R.id.tvTitle)).setText(config.title);
        view.findViewById(R.id.btnCancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.btnSubmit).setOnClickListener(v -> {
            int[] items = wheelOptions.getCurrentItems();
            // items holds the first, second and third wheel positions, e.g. {2, 0, 0}; without a
            // listener, confirm still closes the picker.
            if (config.selectListener != null) config.selectListener.onOptionsSelect(items[0], items[1], items[2], v);
            dismiss();
        });
        for (WheelView wheel : new WheelView[]{wheelOptions.firstWheel, wheelOptions.secondWheel, wheelOptions.thirdWheel}) {
            if (config.font != null) wheel.setTypeface(config.font);
            // The config's enum is mapped by name onto WheelView's own, and valueOf throws
            // IllegalArgumentException if a name has no match there.
            if (config.dividerType != null) wheel.setDividerType(WheelView.DividerType.valueOf(config.dividerType.name()));
            // Zero or less keeps the wheel's default count.
            if (config.visibleItemCount > 0) wheel.setItemsVisibleCount(config.visibleItemCount);
        }
        // The Y offset runs from one full own height below the resting place to 0, so the content
        // slides up over 200 ms.
        inAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        inAnimation.setDuration(200);
    }

    public void dismiss() {
        // A second call finds no parent and only clears showing again.
        if (rootView.getParent() != null) ((ViewGroup) rootView.getParent()).removeView(rootView);
        showing = false;
    }
}
