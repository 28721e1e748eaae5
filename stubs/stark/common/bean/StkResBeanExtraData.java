// Stand-in for the maker's resource bean with scores and extra data (not served).
package stark.common.bean;

import java.util.Objects;

public class StkResBeanExtraData<T> extends StkResBean {
    private int score_total;
    private int score_count;
    private T extraData;

    public int getScore_total() {
        return score_total;
    }

    public int getScore_count() {
        return score_count;
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        StkResBeanExtraData<?> that = (StkResBeanExtraData<?>) o;
        return score_total == that.score_total && score_count == that.score_count && Objects.equals(extraData, that.extraData);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), score_total, score_count, extraData);
    }
}
