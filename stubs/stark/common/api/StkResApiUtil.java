// Stand-in for the maker's resource-server helper (not served): a tag's resources with movie
// extras, through the StkResApi client. A cached call answers a URL and parameters it has answered
// before from memory.
package stark.common.api;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import result.ResultCallback;
import stark.common.bean.StkResBeanExtraData;
import stark.common.bean.StkResMovieExtra;

public class StkResApiUtil {
    private static final Map<String, List<StkResBeanExtraData<StkResMovieExtra>>> CACHE = new ConcurrentHashMap<>();

    public static void getStkResMovieComment(LifecycleOwner owner, String url, Map<String, String> params, boolean cache,
                                             ResultCallback<List<StkResBeanExtraData<StkResMovieExtra>>> callback) {
        String key = url + params;
        List<StkResBeanExtraData<StkResMovieExtra>> cached = cache ? CACHE.get(key) : null;
        if (cached != null) {
            callback.onResult(true, "success", cached);
            return;
        }
        StkResApi.request(owner, url, params, new TypeToken<List<StkResBeanExtraData<StkResMovieExtra>>>() {}.getType(),
                (ResultCallback<List<StkResBeanExtraData<StkResMovieExtra>>>) (success, msg, data) -> {
                    if (success && cache) CACHE.put(key, data);
                    callback.onResult(success, msg, data);
                });
    }
}
