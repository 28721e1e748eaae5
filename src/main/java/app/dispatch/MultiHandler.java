package app.dispatch;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.dialog.ConfirmCallback;
import app.dialog.RenameListener;

import flc.ast.activity.FormatActivity;
import flc.ast.activity.LinkPlayActivity;
import flc.ast.activity.MoreActivity;
import flc.ast.adapter.MoviesAdapter;
import flc.ast.fragment.ListFragment;
import flc.ast.fragment.MoviesFragment;
import flc.ast.utils.CacheUtil;

import java.util.ArrayList;
import java.util.List;

import result.ResultCallback;

/**
 * One handler object for several screens' callbacks; {@code kind} tells which screen's callback it is,
 * {@code target} is the screen it works on.
 */
public final class MultiHandler implements ResultCallback, ConfirmCallback, RenameListener {
    public final Object target;
    public final int kind;

    public MultiHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Kind 23 (LinkPlayActivity): delete confirmed, so the saved links and their list are cleared. */
    @Override
    public void onConfirm() {
        CacheUtil.spUtils.remove("key_link_play_list");
        LinkPlayActivity.getLinkAdapter((LinkPlayActivity) target).setList(new ArrayList<>());
    }

    /** Kind 22 (FormatActivity): the accepted name becomes the output's file name. */
    @Override
    public void onRename(String name) {
        ((FormatActivity) target).mDataBinding.tvFileName.setText(name);
    }

    /**
     * Kinds 24 (MoreActivity) and 28 (ListFragment): a page of 10 resources; the first page
     * replaces the list, later pages are appended, and a short page means no more data. Kind 29
     * (MoviesFragment): the banner's resources. A failure's message is toasted.
     */
    @Override
    public void onResult(boolean success, String msg, Object data) {
        switch (kind) {
            case 24:
            case 28: {
                boolean more = kind == 24;
                MoviesAdapter adapter = more ? MoreActivity.getMoviesAdapter((MoreActivity) target) : ListFragment.getMoviesAdapter((ListFragment) target);
                int page = more ? MoreActivity.getPage((MoreActivity) target) : ListFragment.getPage((ListFragment) target);
                SmartRefreshLayout layout = more ? ((MoreActivity) target).mDataBinding.refreshLayout : ((ListFragment) target).mDataBinding.smartRefreshLayout;
                if (!success) {
                    if (page == 1) layout.finishRefresh(false);
                    else layout.finishLoadMore(false);
                    ToastUtils.showShort(msg);
                    return;
                }
                List list = (List) data;
                boolean end = list.size() < 10;
                if (page == 1) {
                    adapter.setList(list);
                    if (end) layout.finishRefreshWithNoMoreData();
                    else layout.finishRefresh();
                } else {
                    adapter.addData(list);
                    if (end) layout.finishLoadMoreWithNoMoreData();
                    else layout.finishLoadMore();
                }
                return;
            }
            case 29:
                if (success) MoviesFragment.showBanner((MoviesFragment) target, (List) data);
                else ToastUtils.showShort(msg);
                return;
        }
    }
}
