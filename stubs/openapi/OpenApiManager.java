// Stands in for the maker's open-API registry (openapi.OpenApiManager, not served). The project only
// creates it once before the first translate helper; nothing is called on it.
package openapi;

public class OpenApiManager {
}
