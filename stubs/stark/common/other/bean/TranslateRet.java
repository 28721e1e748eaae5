// Stands in for the maker's translation result bean (stark.common.other.bean.TranslateRet, not served);
// its result is read from the JSON the translation server answers with.
package stark.common.other.bean;

public class TranslateRet {
    private String result;

    public String getResult() {
        return result;
    }
}
