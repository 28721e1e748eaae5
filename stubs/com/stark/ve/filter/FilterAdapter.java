// Stand-in for the video editor's filter list adapter (not served): one text row per filter, the
// row at selectedPosition marked selected.
package com.stark.ve.filter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import filters.FilterItem;

public class FilterAdapter extends BaseQuickAdapter<FilterItem, BaseViewHolder> {
    public int selectedPosition;

    public FilterAdapter() {
        super(0);
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createBaseViewHolder(new TextView(parent.getContext()));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FilterItem item) {
        TextView view = (TextView) holder.itemView;
        view.setText(item.name);
        view.setSelected(holder.getBindingAdapterPosition() == selectedPosition);
    }
}
