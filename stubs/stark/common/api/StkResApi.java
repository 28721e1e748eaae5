// Stand-in for the maker's resource-server client (not served): GET requests to the URLs the app
// names, answers {"code":200,"msg":..,"data":..} parsed with Gson and delivered on the main thread
// (unless the owner is destroyed by then). The system property "standin.api.base" (set by
// standin.StandInServers) points the hosts api.resource.example and api.example at this machine.
package stark.common.api;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import result.ResultCallback;
import stark.common.bean.StkTagResBean;

public class StkResApi {
    /** The paging parameters of a list request: page number (the first page is 1) and page size. */
    public static Map<String, String> createParamMap(int page, int pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }

    /** The child tags of the tag the URL names. */
    public static void getChildTagList(LifecycleOwner owner, String url, Map<String, String> params, ResultCallback<List<StkTagResBean>> callback) {
        request(owner, url, params, new TypeToken<List<StkTagResBean>>() {}.getType(), callback);
    }

    static <T> void request(LifecycleOwner owner, String url, Map<String, String> params, Type type, ResultCallback<T> callback) {
        ThreadUtils.getIoPool().execute(() -> {
            boolean success = false;
            String msg;
            T data = null;
            try {
                JsonObject answer = get(url, params);
                msg = answer.has("msg") ? answer.get("msg").getAsString() : "";
                if (answer.get("code").getAsInt() == 200) {
                    data = new Gson().fromJson(answer.get("data"), type);
                    success = true;
                }
            } catch (Exception e) {
                msg = String.valueOf(e.getMessage());
            }
            boolean ok = success;
            String message = msg;
            T result = data;
            ThreadUtils.runOnUiThread(() -> {
                if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                    callback.onResult(ok, message, result);
                }
            });
        });
    }

    private static JsonObject get(String url, Map<String, String> params) throws Exception {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            query.append(query.length() == 0 ? '?' : '&').append(URLEncoder.encode(e.getKey(), "UTF-8"))
                    .append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(resolve(url) + query).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        try (Reader reader = new InputStreamReader(conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, JsonObject.class);
        } finally {
            conn.disconnect();
        }
    }

    /** Rewrites scheme://host of the app's server hosts to the setting, when set. */
    static String resolve(String url) {
        String base = System.getProperty("standin.api.base");
        if (base == null) return url;
        return url.replaceFirst("^https?://(api\\.resource\\.example|api\\.example)(?=/|$)", base);
    }
}
