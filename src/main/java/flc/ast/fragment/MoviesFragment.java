/*
 * Home screen for movie content: a banner, a tab strip whose pages come from a child-tag list, and
 * buttons that open the record, search and more screens. initView registers the clicks and
 * requests the child tags with a MoviesBannerListener. initData requests one tag's resource list
 * through MultiHandler. These results come back through the static initTabs and showBanner entry
 * points, which fill the tabs and the banner. initTab stores the tag names and ids in parallel
 * arrays, which the more button later reads by selected tab position.
 */
package flc.ast.fragment;

import android.view.View;

import com.google.android.material.tabs.TabLayoutMediator;

import app.ads.callback.MovieBannerAdapter;
import app.ads.callback.MoviesBannerListener;
import app.ads.callback.MoviesPagerAdapter;
import app.ads.callback.MoviesTabConfigurator;
import app.ads.callback.TabTextSizeListener;

import app.dispatch.MultiHandler;

import flc.ast.activity.MoreActivity;
import flc.ast.activity.RecordActivity;
import flc.ast.activity.SearchActivity;
import flc.ast.databinding.FragmentMoviesBinding;

import java.util.HashMap;
import java.util.List;

import stark.common.api.StkResApi;
import stark.common.api.StkResApiUtil;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBeanExtraData;
import stark.common.bean.StkResMovieExtra;

public class MoviesFragment extends BaseNoModelFragment<FragmentMoviesBinding> {
    private String[] mName;
    private String[] mHashId;

    public static String[] getHashId(MoviesFragment fragment) {
        return fragment.mHashId;
    }

    public static String[] getName(MoviesFragment fragment) {
        return fragment.mName;
    }

    public static void initTabs(MoviesFragment fragment, HashMap map) {
        fragment.initTab(map);
    }

    /**
     * Names come from keySet and ids from values of the same HashMap, which iterate in the same
     * order, so index i pairs a name with its id. That order is the map's hash order, not the
     * order the server sent.
     */
    private void initTab(HashMap<String, String> hashMap) {
        mName = hashMap.keySet().toArray(new String[0]);
        mHashId = hashMap.values().toArray(new String[0]);

        // Keeps every tab's page alive, one page per tag id.
        mDataBinding.viewPager.setOffscreenPageLimit(mHashId.length);
        mDataBinding.viewPager.setAdapter(new MoviesPagerAdapter(this, getChildFragmentManager(), getLifecycle()));
        new TabLayoutMediator(mDataBinding.tabLayout, mDataBinding.viewPager, new MoviesTabConfigurator(this)).attach();
        mDataBinding.tabLayout.addOnTabSelectedListener(new TabTextSizeListener());
    }

    public static void showBanner(MoviesFragment fragment, List list) {
        fragment.useBanner(list);
    }

    /**
     * The banner is registered with this fragment as its lifecycle observer, then given the
     * adapter and click listener in one chained call.
     */
    private void useBanner(List<StkResBeanExtraData> banners) {
        mDataBinding.banner
                .addBannerLifecycleObserver(this)
                .setAdapter(new MovieBannerAdapter(banners))
                .setOnBannerListener(new MoviesBannerListener(this));
    }

    @Override
    public void initData() {
        StkResApiUtil.getStkResMovieComment(this, "http://api.resource.example/api/tag/getTagResourceList/yF347yaK8UY", new HashMap<>(), true, new MultiHandler(this, 29));
    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public int onCreate() {
        return 2131558536;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.container);
        mDataBinding.tvSearch.setOnClickListener(this);
        mDataBinding.tvMore.setOnClickListener(this);
        mDataBinding.ivRecord.setOnClickListener(this);

        // The tag list drives the tabs; MoviesBannerListener receives this response, the same type
        // that is also used as the banner click listener.
        StkResApi.getChildTagList(this, "http://api.resource.example/api/tag/getChildTagList/xODBFJojC7h", new HashMap(), new MoviesBannerListener(this));
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case 2131362394:
                startActivity(RecordActivity.class);
                break;
            case 2131363590:
                startActivity(SearchActivity.class);
                break;
            case 2131363576:
                int selectedTabPosition = mDataBinding.tabLayout.getSelectedTabPosition();
                // Tabs are only there once the tag list has loaded
                if (mHashId == null || selectedTabPosition < 0) {
                    break;
                }
                // Static fields hand the tag id and title to MoreActivity, so they must be set
                // before startActivity.
                MoreActivity.sHasId = mHashId[selectedTabPosition];
                MoreActivity.sTitle = mName[selectedTabPosition];
                startActivity(MoreActivity.class);
                break;
        }
    }
}
