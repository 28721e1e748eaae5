/*
 * Drives the movie-browsing screens end to end against the servers that StandInServers.start
 * brings up, whose base URL is read from the standin.api.base system property. Each test starts
 * from an emptied CacheUtil store and opens HomeActivity or a screen directly. It then uses
 * waitFor and settle so network answers reach the main looper before it checks adapters, started
 * intents or ResourceServer.apiRequests. Helpers select a tab by its title, follow the next
 * started intent into a built activity, and check that WebActivity opened with a given URL and
 * title. The history tests write and read browse records through CacheUtil.
 */
package flc.ast;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import flc.ast.activity.MoreActivity;
import flc.ast.activity.RecordActivity;
import flc.ast.activity.SearchActivity;
import flc.ast.activity.WebActivity;
import flc.ast.bean.RecordBean;
import flc.ast.fragment.ListFragment;
import flc.ast.fragment.MoviesFragment;
import flc.ast.utils.CacheUtil;
import standin.ResourceServer;
import standin.StandInServers;
import stark.common.basic.base.BaseNoModelWebViewActivity;
import stark.common.bean.StkResBeanExtraData;
import stark.common.bean.StkResMovieExtra;

import static android.os.Looper.getMainLooper;
import static flc.ast.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    /**
     * The date in yyyy-MM-dd form under which a visit is expected to be recorded, fixed once when
     * the class loads.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());

    @Before
    public void setUp() {
        StandInServers.start();
        // Emptying the preferences store keeps search history and browse records from earlier
        // tests out of the assertions.
        CacheUtil.spUtils.clear();
    }

    /** Idles long enough for any request sent to come back. */
    private static void settle() throws InterruptedException {
        // Forty rounds of 25 ms of main-looper time, each with a 5 ms real sleep, give one second
        // of looper time and 200 ms of real time for background answers to arrive.
        for (int i = 0; i < 40; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(5);
        }
    }

    /** The launcher with its movies tab shown, once the tag tabs have come. */
    private static MoviesFragment openMovies(HomeActivity[] home) throws InterruptedException {
        // The activity is passed back through the one-element array because the method returns the
        // fragment.
        home[0] = Robolectric.buildActivity(HomeActivity.class).setup().get();
        return moviesTab(home[0]);
    }

    /** The launcher's movies tab, tapped, once the tag tabs have come. */
    private static MoviesFragment moviesTab(HomeActivity home) throws InterruptedException {
        home.findViewById(R.id.tvMovies).performClick();
        shadowOf(getMainLooper()).idle();
        // The movies page is found by the tag tab1, and the method then waits until its four tag
        // tabs exist.
        MoviesFragment movies = (MoviesFragment) home.getSupportFragmentManager().findFragmentByTag("tab1");
        waitFor(() -> movies.mDataBinding.tabLayout.getTabCount() == 4);
        return movies;
    }

    private static int selectTab(MoviesFragment movies, String name) {
        TabLayout tabs = movies.mDataBinding.tabLayout;
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Each tab carries a custom view, so its title is read from tv_tabs_title. A name that
            // is not found ends in an AssertionError.
            TextView title = tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_tabs_title);
            if (title.getText().toString().equals(name)) {
                tabs.getTabAt(i).select();
                shadowOf(getMainLooper()).idle();
                return i;
            }
        }
        throw new AssertionError(name);
    }

    private static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // The next started intent must name cls. The activity is then built from that intent so
        // its extras reach it.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void assertOpensPage(Activity from, String url, String title) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra(BaseNoModelWebViewActivity.EXTRA_URL));
        assertEquals(title, intent.getStringExtra(BaseNoModelWebViewActivity.EXTRA_TITLE));
    }

    private static List<String> names(List<? extends StkResBeanExtraData<?>> list) {
        List<String> names = new ArrayList<>();
        for (StkResBeanExtraData<?> bean : list) names.add(bean.getName());
        return names;
    }

    @Test
    public void moviesTabShowsTagsPagesBannerAndOpensPages() throws Exception {
        HomeActivity[] home = new HomeActivity[1];
        MoviesFragment movies = openMovies(home);
        int position = selectTab(movies, "Comedy");
        // The tab's list fragment is looked up by f plus the position, the tag that
        // FragmentStateAdapter gives its pages.
        ListFragment list = (ListFragment) movies.getChildFragmentManager().findFragmentByTag("f" + position);
        waitFor(() -> ListFragment.getMoviesAdapter(list).getData().size() == 8);
        assertEquals("Lucky Noodles", ListFragment.getMoviesAdapter(list).getItem(0).getName());

        waitFor(() -> movies.mDataBinding.banner.getRealCount() == 5);
        // The banner's ViewPager2 keeps its pages in an inner RecyclerView, child 0. A clicked
        // page's adapter position is mapped through getRealData to the bean it shows.
        RecyclerView bannerPages = (RecyclerView) movies.mDataBinding.banner.getViewPager2().getChildAt(0);
        waitFor(() -> bannerPages.getChildCount() > 0);
        View page = bannerPages.getChildAt(0);
        page.performClick();
        StkResBeanExtraData<?> shown = (StkResBeanExtraData<?>) movies.mDataBinding.banner.getAdapter()
                .getRealData(bannerPages.getChildAdapterPosition(page));
        assertOpensPage(home[0], shown.getUrl(), shown.getName());

        list.mDataBinding.recyclerView.getChildAt(1).performClick();
        // Row 1 of the Comedy list opens r24 under the served base URL.
        assertOpensPage(home[0], System.getProperty("standin.api.base") + "/page/r24", "The Wrong Wedding");
    }

    @Test
    public void aListRebuiltByTheSystemStillLoadsItsTag() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        int position = selectTab(moviesTab(controller.get()), "Comedy");
        // recreate destroys and rebuilds the activity as the system would, and the restored list
        // at the same position must still load the Comedy items.
        controller.recreate();
        MoviesFragment again = moviesTab(controller.get());
        // The fragment manager restores the list fragment after recreation, so the test first
        // waits for it to exist under the same tag.
        waitFor(() -> again.getChildFragmentManager().findFragmentByTag("f" + position) != null);
        ListFragment list = (ListFragment) again.getChildFragmentManager().findFragmentByTag("f" + position);
        waitFor(() -> ListFragment.getMoviesAdapter(list).getData().size() == 8);
        assertEquals("Lucky Noodles", ListFragment.getMoviesAdapter(list).getItem(0).getName());
    }

    @Test
    public void listPagesByTenAndStopsAfterAShortPage() throws Exception {
        // MoreActivity reads its tag id and title from static fields, so they are set before it is
        // built.
        MoreActivity.sHasId = "aCt1On7Kq2P";
        MoreActivity.sTitle = "Action";
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        SmartRefreshLayout layout = more.mDataBinding.refreshLayout;
        // The Action tag serves 23 items in pages of 10: the list holds 10, then 20, then 23.
        // settle lets each load finish before autoLoadMore is called again.
        waitFor(() -> MoreActivity.getMoviesAdapter(more).getData().size() == 10);
        settle();
        assertTrue(layout.autoLoadMore());
        waitFor(() -> MoreActivity.getMoviesAdapter(more).getData().size() == 20);
        settle();
        assertTrue(layout.autoLoadMore());
        waitFor(() -> MoreActivity.getMoviesAdapter(more).getData().size() == 23);
        settle();
        // After the short page of 3, autoLoadMore returns false and the request counter stays the
        // same across a settle.
        int requests = ResourceServer.apiRequests.get();
        assertFalse(layout.autoLoadMore());
        settle();
        assertEquals(requests, ResourceServer.apiRequests.get());
        assertEquals("Tin Soldier", MoreActivity.getMoviesAdapter(more).getItem(22).getName());

        // a refresh goes back to the first page
        assertTrue(layout.autoRefresh());
        waitFor(() -> MoreActivity.getMoviesAdapter(more).getData().size() == 10);
        assertEquals("Steel Harbor", MoreActivity.getMoviesAdapter(more).getItem(0).getName());
    }

    @Test
    public void aFailedPageIsToastedAndEndsTheRefresh() throws Exception {
        String base = System.getProperty("standin.api.base");
        int closed;
        // Binding to port 0 picks a free port. Closing the socket straight away leaves nothing
        // listening there, so requests to it are refused.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // The base URL is switched for this test only and restored in finally, so later tests
        // reach the servers again.
        System.setProperty("standin.api.base", "http://127.0.0.1:" + closed);
        try {
            MoreActivity.sHasId = "aCt1On7Kq2P";
            MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
            waitFor(() -> ShadowToast.getLatestToast() != null);
            // The connection error appears in a toast, and the refresh layout still returns to
            // None with no items.
            assertTrue(TestScreens.latestToast().contains("refused"));
            waitFor(() -> more.mDataBinding.refreshLayout.getState() == RefreshState.None);
            assertEquals(0, MoreActivity.getMoviesAdapter(more).getData().size());
        } finally {
            System.setProperty("standin.api.base", base);
        }
    }

    @Test
    public void moreShowsTheCurrentTabUnderItsTitle() throws Exception {
        HomeActivity[] home = new HomeActivity[1];
        MoviesFragment movies = openMovies(home);
        selectTab(movies, "Sci-Fi");
        // More opens MoreActivity for the selected tab, showing its name as the title and its five
        // items.
        movies.mDataBinding.tvMore.performClick();
        MoreActivity more = follow(home[0], MoreActivity.class);
        assertEquals("Sci-Fi", more.mDataBinding.tvTitle.getText().toString());
        waitFor(() -> MoreActivity.getMoviesAdapter(more).getData().size() == 5);
        assertEquals(List.of("Orbit of Nine", "Mirror Planet", "Signal Zero", "Clockwork City", "Deep Frontier"),
                names(MoreActivity.getMoviesAdapter(more).getData()));
        // Row 2 is Signal Zero, whose page is r39 under the served base URL.
        more.mDataBinding.rvMovies.getChildAt(2).performClick();
        assertOpensPage(more, System.getProperty("standin.api.base") + "/page/r39", "Signal Zero");
        TestScreens.click(more.mDataBinding.ivBack);
        assertTrue(more.isFinishing());
    }

    @Test
    public void searchListsMatchesOpensOneAndKeepsTheKeyword() throws Exception {
        HomeActivity[] home = new HomeActivity[1];
        openMovies(home).mDataBinding.tvSearch.performClick();
        SearchActivity search = follow(home[0], SearchActivity.class);
        // Setting the text starts the search with no submit step. Four results for harbor come
        // back, and the keyword is saved as search history.
        search.mDataBinding.etSearch.setText("harbor");
        RecyclerView results = search.mDataBinding.rvResult;
        waitFor(() -> results.getAdapter().getItemCount() == 4);
        // The adapter count and the laid-out rows are awaited separately because a row can be
        // clicked only once it is laid out.
        waitFor(() -> results.getChildCount() == 4);
        results.getChildAt(3).performClick();
        assertOpensPage(search, System.getProperty("standin.api.base") + "/page/r36", "Salt and Stone");
        assertEquals(List.of("harbor"), CacheUtil.getSearchHistoryList());

        // blank input sends no request and keeps the list
        settle();
        int requests = ResourceServer.apiRequests.get();
        search.mDataBinding.etSearch.setText("   ");
        settle();
        assertEquals(requests, ResourceServer.apiRequests.get());
        assertEquals(4, results.getAdapter().getItemCount());
    }

    private static StkResBeanExtraData<StkResMovieExtra> bean(int id, String name) {
        // The bean is built through Gson from JSON, in the shape of a server item. Its page URL is
        // on a fixed host rather than the served base.
        return new Gson().fromJson("{\"hashid\":\"r" + id + "\",\"name\":\"" + name + "\",\"url\":\"http://api.resource.example/page/r" + id
                + "\",\"score_total\":80,\"score_count\":10,\"extraData\":{\"year\":\"2020\"}}",
                new TypeToken<StkResBeanExtraData<StkResMovieExtra>>() {}.getType());
    }

    private static void visit(StkResBeanExtraData<StkResMovieExtra> bean) {
        // WebActivity takes the visited bean from this static field, while the URL and title come
        // from the intent extras.
        WebActivity.sBean = bean;
        Intent intent = new Intent().putExtra(BaseNoModelWebViewActivity.EXTRA_URL, bean.getUrl())
                .putExtra(BaseNoModelWebViewActivity.EXTRA_TITLE, bean.getName());
        ActivityController<WebActivity> web = Robolectric.buildActivity(WebActivity.class, intent).setup();
        assertEquals(bean.getName(), web.get().mDataBinding.titleText.getText().toString());
        assertEquals(bean.getUrl(), shadowOf(web.get().mDataBinding.webView).getLastLoadedUrl());
        // The activity runs through pause, stop and destroy so its lifecycle completes before the
        // next visit and before the records are read.
        web.pause().stop().destroy();
    }

    @Test
    public void webPageRecordsTheVisitOnceAndARepeatOnlyRefreshesTheDate() {
        visit(bean(1, "Night Convoy"));
        visit(bean(2, "Red Summit"));
        List<RecordBean> records = CacheUtil.getBrowseRecordList();
        // Two different visits give two records, and the first is dated today.
        assertEquals(2, records.size());
        assertEquals(TODAY, records.get(0).getData());

        // The first record is backdated and written back under key_browse_record_list. The repeat
        // visit then shows that the date is updated in place: the list keeps two entries, in the
        // same order, and the first is dated today again.
        records.get(0).setData("2000-01-01");
        CacheUtil.spUtils.put("key_browse_record_list", new Gson().toJson(records));
        visit(bean(1, "Night Convoy"));
        records = CacheUtil.getBrowseRecordList();
        assertEquals(List.of("Night Convoy", "Red Summit"), List.of(records.get(0).getStkApiBean().getName(), records.get(1).getStkApiBean().getName()));
        assertEquals(TODAY, records.get(0).getData());
    }

    @Test
    public void historyListsVisitsOpensOneAndADeletedRowStaysDeleted() throws Exception {
        visit(bean(1, "Night Convoy"));
        visit(bean(2, "Red Summit"));
        HomeActivity[] home = new HomeActivity[1];
        openMovies(home).mDataBinding.ivRecord.performClick();
        ActivityController<RecordActivity> first = Robolectric.buildActivity(RecordActivity.class,
                shadowOf(home[0]).getNextStartedActivity()).setup();
        RecyclerView rows = first.get().mDataBinding.rvRecord;
        assertEquals(2, rows.getAdapter().getItemCount());
        rows.getChildAt(1).performClick();
        assertOpensPage(first.get(), "http://api.resource.example/page/r2", "Red Summit");

        View delete = rows.getChildAt(0).findViewById(R.id.iv_del);
        // Deleting row 0 removes Night Convoy, leaving only Red Summit.
        delete.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, rows.getAdapter().getItemCount());
        first.pause().stop().destroy();

        // A new RecordActivity reads the store again, so its single row shows that the deletion
        // was saved.
        RecordActivity again = Robolectric.buildActivity(RecordActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, again.mDataBinding.rvRecord.getAdapter().getItemCount());
        assertEquals("Red Summit", CacheUtil.getBrowseRecordList().get(0).getStkApiBean().getName());
        TestScreens.click(again.mDataBinding.ivBack);
        assertTrue(again.isFinishing());
    }
}
