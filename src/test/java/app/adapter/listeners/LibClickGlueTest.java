/*
 * Checks that MultiClickListener and MultiLongClickListener, set on an item view, pass clicks to
 * BRVAH item binders and providers and to a banner's listener together with the item's data and
 * position. Each list adapter is laid out in a real RecyclerView inside a Robolectric activity, so
 * its second row has a bound holder with an adapter position. The banner holder is created and
 * bound by hand. Every callback appends to got, which is compared once at the end.
 */
package app.adapter.listeners;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.*;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.*;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.binder.BaseItemBinder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.youth.banner.adapter.BannerAdapter;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The click glue on the served BRVAH binder and provider adapters and banner, set on the item view as the adapters do. */
@RunWith(RobolectricTestRunner.class)
public class LibClickGlueTest {

    /**
     * Collects callbacks from all three adapters in firing order; the final assertion depends on
     * that order.
     */
    private final List<String> got = new ArrayList<>();

    /** Lays the adapter out in a list and gives the holder of its second row. */
    private static BaseViewHolder second(Activity activity, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // A fixed 480 by 800 measure and layout makes the RecyclerView create and bind its rows
        // without a drawn frame; without it no holder exists and the lookup below returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // The cast holds because every onCreateViewHolder in this test returns a BaseViewHolder.
        return (BaseViewHolder) list.findViewHolderForAdapterPosition(1);
    }

    @Test
    public void clicksReachTheBinderProviderAndBannerListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseBinderAdapter adapter = new BaseBinderAdapter();
        adapter.addItemBinder(String.class, new BaseItemBinder<String, BaseViewHolder>() {
            @Override public BaseViewHolder onCreateViewHolder(ViewGroup parent, int type) { return new BaseViewHolder(new TextView(activity)); }
            @Override public void convert(BaseViewHolder holder, String data) { }
            @Override public void onClick(BaseViewHolder holder, View view, String data, int position) { got.add(data + "@" + position); }
            // Returning the true from got.add marks the long click as handled, which is the result
            // performLongClick is expected to report below.
            @Override public boolean onLongClick(BaseViewHolder holder, View view, String data, int position) { return got.add("long " + data); }
        });
        adapter.setList(Arrays.asList("a", "b"));
        BaseViewHolder holder = second(activity, adapter);
        // as the binder adapter's own item listeners, installed on the item view
        holder.itemView.setOnClickListener(new MultiClickListener(1, holder, adapter));
        holder.itemView.setOnLongClickListener(new MultiLongClickListener(1, holder, adapter));
        holder.itemView.performClick();
        assertTrue(holder.itemView.performLongClick());

        BaseProviderMultiAdapter<String> provided = new BaseProviderMultiAdapter<String>(new ArrayList<>(Arrays.asList("c", "d"))) {
            // Every row gets type 7, the same value the provider returns from getItemViewType, so
            // both rows go to that provider.
            @Override protected int getItemType(List<? extends String> data, int position) { return 7; }
        };
        provided.addItemProvider(new BaseItemProvider<String>() {
            @Override public int getItemViewType() { return 7; }
            @Override public int getLayoutId() { return 0; }
            @Override public BaseViewHolder onCreateViewHolder(ViewGroup parent, int type) { return new BaseViewHolder(new TextView(activity)); }
            @Override public void convert(BaseViewHolder holder, String data) { }
            @Override public void onClick(BaseViewHolder holder, View view, String data, int position) { got.add(data + "@" + position); }
            @Override public boolean onLongClick(BaseViewHolder holder, View view, String data, int position) { return got.add("long " + data); }
        });
        // The same helper lays out the provider adapter, so holder now refers to row "d" at
        // position 1.
        holder = second(activity, provided);
        holder.itemView.setOnClickListener(new MultiClickListener(2, holder, provided));
        holder.itemView.setOnLongClickListener(new MultiLongClickListener(2, holder, provided));
        holder.itemView.performClick();
        assertTrue(holder.itemView.performLongClick());

        BannerAdapter<String, RecyclerView.ViewHolder> banner = new BannerAdapter<String, RecyclerView.ViewHolder>(Arrays.asList("x", "y")) {
            @Override public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int type) { return new BaseViewHolder(new TextView(activity)); }
            @Override public void onBindView(RecyclerView.ViewHolder holder, String data, int position, int size) { }
        };
        banner.setOnBannerListener((data, position) -> got.add(data + "@" + position));
        // This holder is created and bound directly, without a RecyclerView, so no layout is
        // needed.
        RecyclerView.ViewHolder item = banner.onCreateViewHolder(new FrameLayout(activity), 0);
        // adapter position 2 of the looping banner is its second item
        banner.onBindViewHolder(item, 2);
        item.itemView.setOnClickListener(new MultiClickListener(3, banner, item));
        item.itemView.performClick();
        // The expected order is the binder's click and long click on "b" at 1, the same for the
        // provider's "d", and then the banner's "y" at 1.
        assertEquals("[b@1, long b, d@1, long d, y@1]", got.toString());
    }
}
