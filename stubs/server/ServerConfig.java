// Stands in for the maker's server setting (server.ServerConfig, not served): the base URL of a service.
package server;

public class ServerConfig {
    public final String baseUrl;

    public ServerConfig(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
