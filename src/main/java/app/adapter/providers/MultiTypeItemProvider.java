/*
 * Binds rows for three adapters that share one provider class: the type code picks the layout and
 * how convert fills each row. The adapter passed in is cast to the concrete adapter whose state
 * the row reflects. Code 0 shows a video format and marks the adapter's selected position, code 1
 * shows a language and marks the selected code, and any other value shows an about item.
 */
package app.adapter.providers;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.more.about.DefAboutItemAdapter;
import com.stark.more.entity.AboutItem;

import flc.ast.adapter.FormatAdapter;
import flc.ast.adapter.LanCodeAdapter;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.media.video.VideoFormat;
import stark.common.other.LanCode;

public final class MultiTypeItemProvider extends BaseItemProvider {
    public final int type;
    /**
     * Read on every bind, so a row shows a change in the adapter's selection only after it is
     * rebound.
     */
    public final StkProviderMultiAdapter adapter;

    public MultiTypeItemProvider(StkProviderMultiAdapter adapter, int type) {
        this.type = type;
        this.adapter = adapter;
    }

    @Override
    public final int getLayoutId() {
        switch (this.type) {
            case 0:
                return 2131559352;
            case 1:
                return 2131559355;
            default:
                return 2131559358;
        }
    }

    @Override
    public final int getItemViewType() {
        switch (this.type) {
            case 0:
                return 1;
            case 1:
                return 1;
            default:
                return 1;
        }
    }

    @Override
    public final void convert(BaseViewHolder holder, Object o) {
        switch (this.type) {
            case 0:
                VideoFormat videoFormat = (VideoFormat) o;
                // substring(1) drops the first character, e.g. ".mp4" shows as "mp4"; an empty
                // suffix would throw.
                holder.setText(2131363565, videoFormat.getSuffix().substring(1));
                // A resource of 0 clears the background, so a reused row that was selected loses
                // its highlight.
                holder.setBackgroundResource(2131363131, ((FormatAdapter) this.adapter).selectedPosition == holder.getBindingAdapterPosition() ? 2131231501 : 0);
                return;
            case 1:
                LanCode lanCode = (LanCode) o;
                TextView textView = (TextView) holder.getView(2131363577);
                textView.setText(lanCode.getName());
                // Matching is by name string, so any entry whose name equals the selected code is
                // highlighted.
                textView.setBackgroundColor(lanCode.getName().equals(((LanCodeAdapter) this.adapter).selectedCode) ? Color.WHITE : Color.TRANSPARENT);
                return;
            default:
                AboutItem aboutItem = (AboutItem) o;
                holder.setText(2131363604, aboutItem.getTitle());
                // The view is hidden only on the last real row, e.g. with 4 items only position 3
                // hides it.
                holder.setVisible(2131364434, holder.getAdapterPosition() != ((DefAboutItemAdapter) this.adapter).getRealDataCount() - 1);
        }
    }
}
