/*
 * List adapter for LanCode items with one registered provider, which is given this adapter and the
 * integer 1.
 */
package flc.ast.adapter;

import app.adapter.providers.MultiTypeItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.other.LanCode;

public class LanCodeAdapter extends StkProviderMultiAdapter<LanCode> {

    /**
     * Null until assigned; this class never writes it.
     */
    public String selectedCode;

    public LanCodeAdapter() {
        addItemProvider(new MultiTypeItemProvider(this, 1));
    }
}
