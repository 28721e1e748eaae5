/*
 * List adapter for String items; its only registered provider is an ItemBinderProvider built with
 * the integer 2.
 */
package flc.ast.adapter;

import app.adapter.providers.ItemBinderProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class LinkAdapter extends StkProviderMultiAdapter<String> {

    public LinkAdapter() {
        addItemProvider(new ItemBinderProvider(2));
    }
}
