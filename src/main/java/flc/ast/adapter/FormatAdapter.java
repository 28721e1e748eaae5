/*
 * List adapter for VideoFormat items with one registered provider, which is given this adapter and
 * the integer 0.
 */
package flc.ast.adapter;

import app.adapter.providers.MultiTypeItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.media.video.VideoFormat;

public class FormatAdapter extends StkProviderMultiAdapter<VideoFormat> {

    /**
     * Starts at -1, which no list index can equal; this class never changes it.
     */
    public int selectedPosition = -1;

    public FormatAdapter() {
        addItemProvider(new MultiTypeItemProvider(this, 0));
    }


}
