/*
 * Loads media lists on a background thread and drops entries whose file no longer exists. It then
 * hands the list to the activity's video adapter and dismisses the loading dialog.
 */
package app.ui.listeners;

import com.blankj.utilcode.util.FileUtils;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.activity.SelVideoActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import media.MediaLoader;

import stark.common.basic.utils.RxUtil;

public final class VideoLoadCallback implements RxUtil.Callback<List<SelectMediaEntity>> {
    public final SelVideoActivity activity;

    public VideoLoadCallback(SelVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(ObservableEmitter<List<SelectMediaEntity>> e) {
        List<SelectMediaEntity> list = MediaLoader.load(activity.mContext, 2);
        // filter not exists file
        for (int i = 0; i < list.size(); i++) {
            if (!FileUtils.isFileExists(list.get(i).getPath())) {
                list.remove(i);
                // Stepping back keeps the index on the element that shifted into the removed slot,
                // e.g. after removing index 2 the old index 3 is at 2 and is checked next.
                i--;
            }
        }
        e.onNext(list);
    }

    @Override
    public void accept(List<SelectMediaEntity> list) {
        SelVideoActivity.getVideoAdapter(activity).setList(list);
        activity.dismissDialog();
    }
}
