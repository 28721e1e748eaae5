package flc.ast;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

/**
 * Builds the app's bindings as generated code does: index 0 holds the inflated root, and each id of
 * a binding's sViewsWithIds table puts the view found with it at that id's index.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /** Makes a binding from the root and the views indexed as in its table. */
    public interface Factory {
        ViewDataBinding create(DataBindingComponent component, View root, Object[] views);
    }

    private final SparseArray<String> names = new SparseArray<>();
    private final SparseArray<SparseIntArray> tables = new SparseArray<>();
    private final SparseArray<Factory> factories = new SparseArray<>();
    private final SparseIntArray sizes = new SparseIntArray();
    private final HashMap<String, Integer> layoutsByTag = new HashMap<>();

    /** Registers a data-bound layout; ids is null when the binding holds the root only. */
    public void add(int layoutId, String name, SparseIntArray ids, Factory factory) {
        SparseIntArray table = ids == null ? new SparseIntArray() : ids;
        int count = 1;
        for (int i = 0; i < table.size(); i++) {
            count = Math.max(count, table.valueAt(i) + 1);
        }
        names.put(layoutId, name);
        tables.put(layoutId, table);
        sizes.put(layoutId, count);
        factories.put(layoutId, factory);
        layoutsByTag.put("layout/" + name + "_0", layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Factory factory = factories.get(layoutId);
        if (factory == null) {
            return null;
        }
        Object tag = view.getTag();
        if (!Integer.valueOf(layoutId).equals(layoutsByTag.get(tag))) {
            throw new IllegalArgumentException("The tag for " + names.get(layoutId) + " is invalid. Received: " + tag);
        }
        SparseIntArray ids = tables.get(layoutId);
        Object[] views = new Object[sizes.get(layoutId)];
        views[0] = view;
        for (int i = 0; i < ids.size(); i++) {
            views[ids.valueAt(i)] = view.findViewById(ids.keyAt(i));
        }
        return factory.create(component, view, views);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer layoutId = tag == null ? null : layoutsByTag.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
