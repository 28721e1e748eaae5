// Stands in for the maker's caching result callback (stark.common.apis.CachedResultCallback, not served):
// a successful result is stored as JSON in the disk cache under the request's key, then handed on.
package stark.common.apis;

import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.GsonUtils;

import result.ResultCallback;

public class CachedResultCallback implements ResultCallback {
    private final String mKey;
    private final ResultCallback mCallback;

    /** kind is the caller's tag for the request type; the cache key already tells requests apart. */
    public CachedResultCallback(String key, ResultCallback callback, int kind) {
        mKey = key;
        mCallback = callback;
    }

    @Override
    public void onResult(boolean success, String msg, Object data) {
        if (success && data != null) {
            CacheDiskStaticUtils.put(mKey, GsonUtils.toJson(data));
        }
        mCallback.onResult(success, msg, data);
    }
}
