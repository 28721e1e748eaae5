package app.layouts;

import java.util.HashMap;

/**
 * Maps generated binding layout tags to their layout resource ids.
 */
public abstract class LayoutRegistry {
    public static final HashMap<String, Integer> layoutIds;

    static {
        layoutIds = new HashMap<>(1);
        // Keys take the form layout/<name>_<index>.
        layoutIds.put("layout/layout_common_no_data_0", 2131559556);
    }
}
