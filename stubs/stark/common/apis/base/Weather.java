// Stand-in for the maker's weather bean handed to callers (not served): the fields of the server's
// answer under the same names.
package stark.common.apis.base;

public class Weather {
    public String city;
    public String weather;
    public String temperature;
}
