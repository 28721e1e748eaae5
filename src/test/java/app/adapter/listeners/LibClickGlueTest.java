package app.adapter.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.binder.BaseItemBinder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** L8: click glue types 1 to 3 on the served adapters. */
@RunWith(RobolectricTestRunner.class)
public class LibClickGlueTest {

    private final List<String> got = new ArrayList<>();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private BaseViewHolder shown(RecyclerView.Adapter<?> adapter, int position) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return (BaseViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private BaseViewHolder row(ViewGroup parent) {
        return new BaseViewHolder(new TextView(parent.getContext()));
    }

    @Test
    public void itemBinderGetsTheClickedItem() {
        BaseBinderAdapter adapter = new BaseBinderAdapter();
        adapter.addItemBinder(String.class, new BaseItemBinder<String, BaseViewHolder>() {
            @Override public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) { return row(parent); }
            @Override public void convert(BaseViewHolder holder, String data) { }
            @Override public void onClick(BaseViewHolder holder, View view, String data, int position) { got.add(data + "@" + position); }
            @Override public boolean onLongClick(BaseViewHolder holder, View view, String data, int position) {
                got.add("long " + data);
                return true;
            }
        });
        adapter.setList(Arrays.asList("a", "b"));
        BaseViewHolder holder = shown(adapter, 1);
        new MultiClickListener(1, holder, adapter).onClick(holder.itemView);
        assertTrue(new MultiLongClickListener(1, holder, adapter).onLongClick(holder.itemView));
        assertEquals(Arrays.asList("b@1", "long b"), got);
    }

    @Test
    public void itemProviderGetsTheClickedItem() {
        BaseProviderMultiAdapter<String> adapter = new BaseProviderMultiAdapter<String>() {
            @Override protected int getItemType(List<? extends String> data, int position) { return 7; }
        };
        adapter.addItemProvider(new BaseItemProvider<String>() {
            @Override public int getItemViewType() { return 7; }
            @Override public int getLayoutId() { return 0; }
            @Override public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) { return row(parent); }
            @Override public void convert(BaseViewHolder holder, String data) { }
            @Override public void onClick(BaseViewHolder holder, View view, String data, int position) { got.add(data + "@" + position); }
            @Override public boolean onLongClick(BaseViewHolder holder, View view, String data, int position) { return false; }
        });
        adapter.setList(Arrays.asList("p", "q", "r"));
        BaseViewHolder holder = shown(adapter, 2);
        new MultiClickListener(2, holder, adapter).onClick(holder.itemView);
        assertEquals(false, new MultiLongClickListener(2, holder, adapter).onLongClick(holder.itemView));
        assertEquals(Arrays.asList("r@2"), got);
    }

    @Test
    public void bannerListenerGetsTheRealItem() {
        BannerAdapter<String, RecyclerView.ViewHolder> banner = new BannerAdapter<String, RecyclerView.ViewHolder>(Arrays.asList("x", "y")) {
            @Override public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) { return row(parent); }
            @Override public void onBindView(RecyclerView.ViewHolder holder, String data, int position, int size) { }
        };
        banner.setOnBannerListener((data, position) -> got.add(data + "@" + position));
        RecyclerView.ViewHolder holder = banner.onCreateViewHolder(new FrameLayout(activity), 0);
        // with the banner's loop, adapter position 2 is the second item
        banner.onBindViewHolder(holder, 2);
        new MultiClickListener(3, banner, holder).onClick(holder.itemView);
        assertEquals(Arrays.asList("y@1"), got);
    }
}
