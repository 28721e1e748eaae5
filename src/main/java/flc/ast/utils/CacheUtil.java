package flc.ast.utils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;

import flc.ast.bean.RecordBean;

import java.util.List;

/**
 * The app's stored lists, each kept as JSON in SharedPreferences under its key. A list never
 * stored reads as null.
 */
public class CacheUtil {
    public static final SPUtils spUtils = SPUtils.getInstance();

    public static List<String> getLinkPlayList() {
        return GsonUtils.fromJson(spUtils.getString("key_link_play_list"), GsonUtils.getListType(String.class));
    }

    public static List<RecordBean> getBrowseRecordList() {
        return GsonUtils.fromJson(spUtils.getString("key_browse_record_list"), GsonUtils.getListType(RecordBean.class));
    }

    public static List<String> getSearchHistoryList() {
        return GsonUtils.fromJson(spUtils.getString("key_search_history_list"), GsonUtils.getListType(String.class));
    }
}
