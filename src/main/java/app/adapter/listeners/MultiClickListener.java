package app.adapter.listeners;

import cn.jzvd.JZDataSource;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JzvdStd;

import com.blankj.utilcode.util.PermissionUtils;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;
import com.youth.banner.R;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnBannerListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import stark.common.basic.base.BaseTabFragmentHomeActivity;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * One listener class serves several click sites. The type value decides how owner and data are
 * cast, and a mismatched pair throws ClassCastException.
 */
public final class MultiClickListener implements View.OnClickListener {
    public final int type;
    public final Object owner;
    public final Object data;

    public MultiClickListener(int type, Object owner, Object data) {
        this.type = type;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        Object data = this.data;
        Object owner = this.owner;
        // Type 6 and any unlisted value fall through to the permission handler. Types 1 and 2 pass
        // a row still in the list to the binder or provider of its view type. Type 3 passes the
        // banner item to the banner listener.
        switch (type) {
            case 0:
                MultiItemTypeAdapter.b((MultiItemTypeAdapter) owner, (ViewHolder) data, v);
                return;
            case 1: {
                BaseViewHolder holder = (BaseViewHolder) owner;
                BaseBinderAdapter adapter = (BaseBinderAdapter) data;
                int position = row(holder, adapter);
                if (position >= 0) {
                    adapter.getItemBinder(holder.getItemViewType()).onClick(holder, v, adapter.getData().get(position), position);
                }
                return;
            }
            case 2: {
                BaseViewHolder holder = (BaseViewHolder) owner;
                BaseProviderMultiAdapter adapter = (BaseProviderMultiAdapter) data;
                int position = row(holder, adapter);
                if (position >= 0) {
                    provider(adapter, holder.getItemViewType()).onClick(holder, v, adapter.getData().get(position), position);
                }
                return;
            }
            case 3: {
                // The item and its real position are the tags the banner adapter's bind left on the
                // item view; the adapter keeps its listener private.
                View item = ((RecyclerView.ViewHolder) data).itemView;
                try {
                    Field field = BannerAdapter.class.getDeclaredField("mOnBannerListener");
                    field.setAccessible(true);
                    OnBannerListener listener = (OnBannerListener) field.get(owner);
                    if (listener != null) {
                        listener.OnBannerClick(item.getTag(R.id.banner_data_key), (Integer) item.getTag(R.id.banner_pos_key));
                    }
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                return;
            }
            case 4: {
                // switch the player to the chosen source and mark it in the list
                JzvdStd player = (JzvdStd) owner;
                // The view tag must be an Integer. A null tag throws NullPointerException on
                // unboxing.
                int index = (Integer) v.getTag();
                JZDataSource source = player.jzDataSource;
                // The same source object is changed in place, so the assignment to jzDataSource below
                // keeps that same instance.
                source.currentUrlIndex = index;
                // The position is taken before the url change starts.
                long position = player.getCurrentPositionWhenPlaying();
                player.jzDataSource = source;
                player.seekToInAdvance = position;
                player.onStatePreparingChangeUrl();
                player.titleTextView.setText((String) source.title);
                TextView sourceText = player.clarity;
                JZDataSource current = player.jzDataSource;
                sourceText.setText(current.getKeyFromDataSource(current.currentUrlIndex).toString());
                LinearLayout layout = (LinearLayout) data;
                // Assumes child views are in the same order as source indices. The child at the
                // chosen index is red and every other child is white.
                for (int i = 0; i < layout.getChildCount(); i++) {
                    if (i == player.jzDataSource.currentUrlIndex) {
                        ((TextView) layout.getChildAt(i)).setTextColor(Color.parseColor("#fff85959"));
                    } else {
                        ((TextView) layout.getChildAt(i)).setTextColor(Color.parseColor("#ffffff"));
                    }
                }
                // The popup may be null, so it is dismissed only when present.
                PopupWindow popup = player.clarityPopWindow;
                if (popup != null) {
                    popup.dismiss();
                }
                return;
            }
            case 5:
                BaseTabFragmentHomeActivity.onTabViewClick((BaseTabFragmentHomeActivity) owner,
                        (BaseTabFragmentHomeActivity.FragmentViewBinder) data, v);
                return;
            default:
                StkPermissionHelper.onPermissionViewClick((Activity) owner, (PermissionUtils.OnExplainListener.ShouldRequest) data, v);
                return;
        }
    }

    /** The holder's row in the adapter's list, or -1 when it has none (gone, or a header). */
    static int row(BaseViewHolder holder, BaseQuickAdapter<?, ?> adapter) {
        int position = holder.getBindingAdapterPosition() - adapter.getHeaderLayoutCount();
        return position >= 0 && position < adapter.getData().size() ? position : -1;
    }

    /** The provider adapter's provider for a view type; the adapter keeps getItemProvider protected. */
    static BaseItemProvider provider(BaseProviderMultiAdapter adapter, int viewType) {
        try {
            Method get = BaseProviderMultiAdapter.class.getDeclaredMethod("getItemProvider", int.class);
            get.setAccessible(true);
            return (BaseItemProvider) get.invoke(adapter, viewType);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
