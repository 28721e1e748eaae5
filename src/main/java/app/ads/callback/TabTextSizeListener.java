/*
 * Enlarges the title of the selected tab to 22 and shrinks a deselected one to 16, working on tabs
 * whose custom view holds the title text.
 */
package app.ads.callback;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import flc.ast.R;

public final class TabTextSizeListener implements TabLayout.OnTabSelectedListener {
    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        // Relies on the custom view set by the tab configurator.
        TextView textView = customView.findViewById(R.id.tv_tabs_title);
        textView.setTextSize(22);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        TextView textView = customView.findViewById(R.id.tv_tabs_title);
        textView.setTextSize(16);
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {

    }
}
