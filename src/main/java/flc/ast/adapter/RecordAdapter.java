package flc.ast.adapter;

import app.adapter.providers.ItemBinderProvider;

import flc.ast.bean.RecordBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

/**
 * Adapter over browse-history entries, with a single provider constructed with 4.
 */
public class RecordAdapter extends StkProviderMultiAdapter<RecordBean> {

    public RecordAdapter() {
        addItemProvider(new ItemBinderProvider(4));
    }
}
