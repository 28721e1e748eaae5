/*
 * Holds the image, title and score views of one banner page; the fields stay null until the
 * adapter's create step looks them up.
 */
package app.ads.callback;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class BannerViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public TextView titleView;
    public TextView scoreView;

    public BannerViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
