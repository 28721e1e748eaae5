/*
 * Shows a resource page in a WebView and records the visit in the cached browse history. The
 * static sBean must be set before launch. It names the resource, and onDestroy uses it as the key
 * for the history entry. The three getters give the base web activity its WebView, back view and
 * title view. On destroy, if a record with an equal bean already exists, its date is changed to
 * today; otherwise a new record is appended. In both cases the whole list is saved as JSON under
 * key_browse_record_list.
 */
package flc.ast.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;

import flc.ast.R;
import flc.ast.bean.RecordBean;
import flc.ast.databinding.ActivityWebBinding;
import flc.ast.utils.CacheUtil;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelWebViewActivity;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.basic.utils.TimeUtil;
import stark.common.bean.StkResBeanExtraData;
import stark.common.bean.StkResMovieExtra;

public class WebActivity extends BaseNoModelWebViewActivity<ActivityWebBinding> {

    /**
     * This field is static, so it keeps the last assigned value until the next launch sets a new
     * one.
     */
    public static StkResBeanExtraData<StkResMovieExtra> sBean;

    @Override
    public int onCreate() {
        StatusBarUtils.setStatusBarTranslate(this, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return R.layout.activity_web;
    }

    @Override
    public void initData() {

    }

    @NonNull
    @Override
    public WebView getWebView() {
        return mDataBinding.webView;
    }

    @Nullable
    @Override
    public View getBackView() {
        return mDataBinding.imageView;
    }

    @Nullable
    @Override
    public TextView getTitleView() {
        return mDataBinding.titleText;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The day is stored as year-month-day text only, so a repeat visit on the same day leaves
        // the date unchanged.
        String today = TimeUtil.timeByPattern("yyyy-MM-dd");

        List<RecordBean> list = CacheUtil.getBrowseRecordList();
        if (CollectionUtils.isEmpty(list)) {
            list = new ArrayList<>();
        }

        for (int i = 0; i < list.size(); i++) {
            // Matching uses equals on the stored bean, so an entry is found only when equals holds
            // between that bean and sBean.
            if (list.get(i).getStkApiBean().equals(sBean)) {
                list.get(i).setData(today);
                String json = GsonUtils.toJson(list);
                CacheUtil.spUtils.put("key_browse_record_list", json);
                // Returns after the first match, so at most one entry is updated and no duplicate
                // is appended.
                return;
            }
        }

        list.add(new RecordBean(today, sBean));
        String json = GsonUtils.toJson(list);
        CacheUtil.spUtils.put("key_browse_record_list", json);
    }

}
