// Stand-in for the maker's event/ad slot filler (not served): the screens hand it their ad
// containers; this plain stand-in shows nothing there and reaches no network.
package stark.common.basic.event;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class EventStatProxy {
    private static final EventStatProxy INSTANCE = new EventStatProxy();

    public static EventStatProxy getInstance() {
        return INSTANCE;
    }

    /** Banner slot. */
    public void statEvent1(Activity activity, ViewGroup container) {
        fill(container);
    }

    /** Native slot. */
    public void statEvent5(Activity activity, ViewGroup container) {
        fill(container);
    }

    private void fill(ViewGroup container) {
        if (container == null) return;
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }
}
