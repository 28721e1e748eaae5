// Stand-in for the maker's app switch API (not served): the key a switch's last answer is cached
// under.
package stark.common.apis.stk;

public class AppSwitchApi {
    public static String getCacheKey(String name) {
        return "app_switch_" + name;
    }
}
