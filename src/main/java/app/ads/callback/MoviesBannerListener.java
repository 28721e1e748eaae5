/*
 * Serves the movies screen twice: as banner click handler it opens a web page for the clicked
 * bean, and as result callback it turns a fetched tag list into tabs or shows the error message.
 */
package app.ads.callback;

import com.blankj.utilcode.util.ToastUtils;
import com.youth.banner.listener.OnBannerListener;

import flc.ast.activity.WebActivity;
import flc.ast.fragment.MoviesFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import result.ResultCallback;
import stark.common.basic.base.BaseNoModelWebViewActivity;
import stark.common.bean.StkResBeanExtraData;
import stark.common.bean.StkTagResBean;

public final class MoviesBannerListener implements ResultCallback, OnBannerListener {

    public final MoviesFragment moviesFragment;

    public MoviesBannerListener(MoviesFragment moviesFragment) {
        this.moviesFragment = moviesFragment;
    }

    @Override
    public void OnBannerClick(Object data, int position) {
        // The bean is passed through a static field of WebActivity, so it is assigned before the
        // start call.
        WebActivity.sBean = (StkResBeanExtraData) data;
        BaseNoModelWebViewActivity.start(moviesFragment.mContext, WebActivity.class, WebActivity.sBean.getUrl(), WebActivity.sBean.getName(), null);
    }

    @Override
    public void onResult(boolean isSuccess, String msg, Object obj) {
        List<StkTagResBean> list = (List<StkTagResBean>) obj;
        if (isSuccess) {
            // A HashMap keeps no insertion order, and when two tags share a name the later hash id
            // wins.
            HashMap<String, String> map = new HashMap<>();
            for (StkTagResBean bean : list) {
                map.put(bean.getName(), bean.getHashid());
            }
            MoviesFragment.initTabs(moviesFragment, map);
        } else {
            ToastUtils.showShort(msg);
        }
    }
}
