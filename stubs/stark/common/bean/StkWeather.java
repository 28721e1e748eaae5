// Stand-in for the maker's weather answer as the server sends it (not served).
package stark.common.bean;

public class StkWeather {
    public String city;
    public String weather;
    public String temperature;
}
