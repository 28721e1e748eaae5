/*
 * Adapts a list of resource beans into banner pages: each holder is inflated once with its three
 * views cached, then every bind loads the thumbnail and shows the name and an average score.
 */
package app.ads.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import flc.ast.R;
import stark.common.bean.StkResBeanExtraData;

public final class MovieBannerAdapter extends BannerAdapter<StkResBeanExtraData, BannerViewHolder> {
    public MovieBannerAdapter(List<StkResBeanExtraData> datas) {
        super(datas);
    }

    @Override
    public final BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vp2_banner_image, parent, false);
        BannerViewHolder holder = new BannerViewHolder(view);
        holder.imageView = view.findViewById(R.id.iv_banner_image_cover);
        holder.titleView = view.findViewById(R.id.tv_banner_title_cover);
        holder.scoreView = view.findViewById(R.id.tv_banner_score_cover);
        return holder;
    }

    @Override
    public final void onBindView(BannerViewHolder holder, StkResBeanExtraData data, int position, int size) {
        Glide.with(holder.itemView).load(data.getThumbUrl()).into(holder.imageView);
        holder.titleView.setText(data.getName());
        // Average of total over count in floating point, e.g. 87 over 10 gives 8.7; a count of
        // zero yields Infinity or NaN rather than an exception.
        double score = (double) data.getScore_total() / data.getScore_count();
        // Formats with the default locale, so the decimal separator can differ by device.
        String format = String.format("%.1f", score);
        holder.scoreView.setText(format + "\u5206");
    }
}
