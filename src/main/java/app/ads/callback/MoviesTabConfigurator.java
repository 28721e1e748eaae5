/*
 * Builds a custom tab view per page showing the fragment's name for that position, with the first
 * tab enlarged to the 22 that TabTextSizeListener applies to a selected tab.
 */
package app.ads.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import flc.ast.R;
import flc.ast.fragment.MoviesFragment;

public final class MoviesTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {

    public final MoviesFragment moviesFragment;

    public MoviesTabConfigurator(MoviesFragment moviesFragment) {
        this.moviesFragment = moviesFragment;
    }

    @Override
    public final void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        View view = LayoutInflater.from(moviesFragment.mContext).inflate(R.layout.item_movies_tab, null);
        TextView textView = view.findViewById(R.id.tv_tabs_title);
        // The name array needs at least as many entries as there are tabs, or this index throws.
        textView.setText(MoviesFragment.getName(moviesFragment)[position]);
        if (position == 0) {
            textView.setTextSize(22);
        }
        tab.setCustomView(view);
    }
}
