// Stand-in for the maker's movie extra data (not served): year and area of a movie resource.
package stark.common.bean;

import java.util.Objects;

public class StkResMovieExtra {
    private String year;
    private String area;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StkResMovieExtra)) return false;
        StkResMovieExtra that = (StkResMovieExtra) o;
        return Objects.equals(year, that.year) && Objects.equals(area, that.area);
    }

    @Override
    public int hashCode() {
        return Objects.hash(year, area);
    }
}
