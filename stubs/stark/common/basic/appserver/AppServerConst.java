// Stands in for the maker's app-server constants (stark.common.basic.appserver.AppServerConst, not served):
// the base URL of the translation server, taken from the setting that standin.StandInServers makes.
package stark.common.basic.appserver;

public class AppServerConst {
    public static String getBaseUrl() {
        return System.getProperty("standin.translate.base", "http://api.example");
    }
}
