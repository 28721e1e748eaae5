/*
 * Routes a long click on a list row to the handler picked by the type code given at construction,
 * casting owner and data to the classes that code expects. The boolean it returns tells Android
 * whether the long click was consumed.
 */
package app.adapter.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;

public final class MultiLongClickListener implements View.OnLongClickListener {
    /**
     * Picks the branch in onLongClick: 0, 1, or any other value for the provider adapter.
     */
    public final int type;
    public final Object owner;
    public final Object data;

    public MultiLongClickListener(int type, Object owner, Object data) {
        this.type = type;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final boolean onLongClick(View v) {
        Object data = this.data;
        Object owner = this.owner;
        // Type 1 and the provider adapter pass a row still in the list to the binder or provider of
        // its view type.
        switch (type) {
            case 0:
                return MultiItemTypeAdapter.a((MultiItemTypeAdapter) owner, (ViewHolder) data, v);
            case 1: {
                BaseViewHolder holder = (BaseViewHolder) owner;
                BaseBinderAdapter adapter = (BaseBinderAdapter) data;
                int position = MultiClickListener.row(holder, adapter);
                // The && short-circuits, so a row outside the list never reaches the binder and
                // the click is reported as not consumed; e.g. with one header, a holder at binding
                // position 0 gives row -1 and returns false.
                return position >= 0
                        && adapter.getItemBinder(holder.getItemViewType()).onLongClick(holder, v, adapter.getData().get(position), position);
            }
            // Every code other than 0 and 1 lands here, so owner must be a BaseViewHolder and data
            // a BaseProviderMultiAdapter or the casts throw ClassCastException.
            default: {
                BaseViewHolder holder = (BaseViewHolder) owner;
                BaseProviderMultiAdapter adapter = (BaseProviderMultiAdapter) data;
                int position = MultiClickListener.row(holder, adapter);
                return position >= 0
                        && MultiClickListener.provider(adapter, holder.getItemViewType()).onLongClick(holder, v, adapter.getData().get(position), position);
            }
        }
    }
}
