package popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Builds a popup window: set the fields, then apply() makes the window. Without a contentView nothing is
 * shown.
 */
public class PopupBuilder {
    public int width;
    public int height;
    // gravity of the drop-down relative to its anchor
    public int gravity;
    public boolean focusable;
    public Context context;
    public View contentView;
    private PopupWindow mWindow;

    public void apply() {
        mWindow = new PopupWindow(contentView, width, height, focusable);
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mWindow.setOutsideTouchable(true);
    }

    public View getContentView() {
        return contentView;
    }

    public void hide() {
        mWindow.dismiss();
    }

    public void showAsDropDown(View anchor) {
        mWindow.showAsDropDown(anchor, 0, 0, gravity);
    }
}
