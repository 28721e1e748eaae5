/*
 * List adapter for StkResBean items that registers just one ItemBinderProvider, built with the
 * integer 6.
 */
package flc.ast.adapter;

import app.adapter.providers.ItemBinderProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.bean.StkResBean;

public class ToolAdapter extends StkProviderMultiAdapter<StkResBean> {

    public ToolAdapter() {
        addItemProvider(new ItemBinderProvider(6));
    }
}
