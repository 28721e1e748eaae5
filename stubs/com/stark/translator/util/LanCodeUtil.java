// Stands in for the maker's translator module helper (com.stark.translator.util.LanCodeUtil, not served):
// the languages offered in the pick list.
package com.stark.translator.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stark.common.other.LanCode;

public class LanCodeUtil {
    public static List<LanCode> getLanCodes() {
        return new ArrayList<>(Arrays.asList(LanCode.values()));
    }
}
