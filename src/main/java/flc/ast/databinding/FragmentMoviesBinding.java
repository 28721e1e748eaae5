/*
 * Holds the movies tab's views: a banner, a tab layout paired with a ViewPager2, a search text, a
 * more text, a record image and a container. The constructor only stores each view in its final
 * field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

import stark.common.basic.view.StkTextView;

public abstract class FragmentMoviesBinding extends ViewDataBinding {
    public final Banner banner;
    public final RelativeLayout container;
    public final ImageView ivRecord;
    public final TabLayout tabLayout;
    public final TextView tvMore;
    public final StkTextView tvSearch;
    public final ViewPager2 viewPager;

    public FragmentMoviesBinding(DataBindingComponent _bindingComponent, View _root, Banner banner,
                                 RelativeLayout container, ImageView ivRecord, TabLayout tabLayout, TextView tvMore,
                                 StkTextView tvSearch, ViewPager2 viewPager) {
        // Zero observable fields, so the tab's code must fill the banner, tabs and pager itself;
        // nothing binds them.
        super((Object) _bindingComponent, _root, 0);
        this.banner = banner;
        this.container = container;
        this.ivRecord = ivRecord;
        this.tabLayout = tabLayout;
        this.tvMore = tvMore;
        this.tvSearch = tvSearch;
        this.viewPager = viewPager;
    }
}
