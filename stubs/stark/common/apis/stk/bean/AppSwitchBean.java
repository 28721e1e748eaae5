// Stand-in for the maker's app switch answer (not served): 0 is off, any other value on.
package stark.common.apis.stk.bean;

public class AppSwitchBean {
    public int value;
}
