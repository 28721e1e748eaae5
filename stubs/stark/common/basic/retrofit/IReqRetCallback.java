// Stand-in for the maker's request callback (not served): whether the request succeeded, the
// server's message and the data.
package stark.common.basic.retrofit;

public interface IReqRetCallback<T> {
    void onResult(boolean success, String msg, T data);
}
