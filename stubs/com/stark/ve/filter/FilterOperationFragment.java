// Stand-in for the video editor's filter panel (not served): a plain fragment that keeps the
// filter picked last.
package com.stark.ve.filter;

import androidx.fragment.app.Fragment;

import filters.FilterItem;

public class FilterOperationFragment extends Fragment {
    public FilterItem mSelFilterItem;
}
