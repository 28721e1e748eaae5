// Stands in for the maker's translate helper (stark.common.other.baidu.translate.BdTranslateApiHelper, not
// served): asks the translation server under the configured base URL on a worker thread and hands the
// TranslateRet (or the failure message) to the callback on the main thread.
package stark.common.other.baidu.translate;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;

import app.translate.Translator;
import result.ResultCallback;
import server.ServerConfig;
import stark.common.other.LanCode;
import stark.common.other.bean.TranslateRet;

public class BdTranslateApiHelper implements Translator {
    private final ServerConfig mConfig;

    public BdTranslateApiHelper(ServerConfig config) {
        mConfig = config;
    }

    @Override
    public void translate(LifecycleOwner lifecycleOwner, String text, LanCode from, LanCode to, ResultCallback callback) {
        ThreadUtils.getIoPool().execute(() -> {
            TranslateRet ret = null;
            String msg;
            try {
                URL url = new URL(mConfig.baseUrl + "/translate?q=" + URLEncoder.encode(text, "UTF-8")
                        + "&from=" + from.name().toLowerCase(Locale.ROOT) + "&to=" + to.name().toLowerCase(Locale.ROOT));
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                boolean ok = conn.getResponseCode() == HttpURLConnection.HTTP_OK;
                String body = read(ok ? conn.getInputStream() : conn.getErrorStream());
                conn.disconnect();
                if (ok) {
                    ret = GsonUtils.fromJson(body, TranslateRet.class);
                    msg = "success";
                } else {
                    msg = String.valueOf(GsonUtils.fromJson(body, Map.class).get("error"));
                }
            } catch (Exception e) {
                msg = e.toString();
            }
            TranslateRet result = ret;
            String message = msg;
            ThreadUtils.runOnUiThread(() -> {
                // a screen already closed gets no answer
                if (lifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                    callback.onResult(result != null, message, result);
                }
            });
        });
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        in.close();
        return out.toString(StandardCharsets.UTF_8.name());
    }
}
