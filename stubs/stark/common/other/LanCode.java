// Stands in for the maker's language list (stark.common.other.LanCode, not served): the languages the
// translator offers, each with the name shown to the user.
package stark.common.other;

public enum LanCode {
    AUTO("自动检测"),
    ZH("中文"),
    EN("英语"),
    JP("日语"),
    FRA("法语");

    private final String name;

    LanCode(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
