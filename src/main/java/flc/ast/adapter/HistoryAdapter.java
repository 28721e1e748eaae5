/*
 * List adapter for String items whose only registered provider is an ItemBinderProvider built with
 * the integer 0.
 */
package flc.ast.adapter;

import app.adapter.providers.ItemBinderProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class HistoryAdapter extends StkProviderMultiAdapter<String> {

    public HistoryAdapter() {
        addItemProvider(new ItemBinderProvider(0));
    }
}
