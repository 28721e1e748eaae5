package multimap;

import java.util.Collection;
import java.util.LinkedHashMap;

/**
 * Values per name, names in the order they were first put.
 */
public final class StringListMultiMap extends LinkedHashMap<String, Collection<String>> {

    public static StringListMultiMap create() {
        return new StringListMultiMap();
    }
}
