// Stand-in for the maker's resource bean (not served): one resource of the resource server.
package stark.common.bean;

import java.util.Objects;

public class StkResBean {
    private String hashid;
    private String name;
    private String desc;
    private String url;
    private String thumbUrl;

    public String getHashid() {
        return hashid;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        StkResBean that = (StkResBean) o;
        return Objects.equals(hashid, that.hashid) && Objects.equals(name, that.name) && Objects.equals(desc, that.desc)
                && Objects.equals(url, that.url) && Objects.equals(thumbUrl, that.thumbUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(hashid, name, desc, url, thumbUrl);
    }
}
