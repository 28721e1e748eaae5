// Stands in for the maker's translation result bean (stark.common.other.bean.TranslateRet, not served);
// it is the JSON the translation server answers with.
package stark.common.other.bean;

public class TranslateRet {
    private String from;
    private String to;
    private String src;
    private String result;

    public String getResult() {
        return result;
    }
}
