package flc.ast.bean;

import stark.common.bean.StkResBeanExtraData;
import stark.common.bean.StkResMovieExtra;

/**
 * One browse-history entry: the visited resource and the date of the last visit (yyyy-MM-dd).
 */
public class RecordBean {
    private String data;
    private StkResBeanExtraData<StkResMovieExtra> stkApiBean;

    public RecordBean(String data, StkResBeanExtraData<StkResMovieExtra> stkApiBean) {
        this.data = data;
        this.stkApiBean = stkApiBean;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public StkResBeanExtraData<StkResMovieExtra> getStkApiBean() {
        return stkApiBean;
    }
}
