// Stand-in for the maker's about-screen list adapter (not served): rows of AboutItem bound by the
// about-item provider; getRealDataCount() is the number of items.
package com.stark.more.about;

import com.stark.more.entity.AboutItem;

import app.adapter.providers.MultiTypeItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class DefAboutItemAdapter extends StkProviderMultiAdapter<AboutItem> {
    public DefAboutItemAdapter() {
        addItemProvider(new MultiTypeItemProvider(this, 2));
    }

    public int getRealDataCount() {
        return getData().size();
    }
}
