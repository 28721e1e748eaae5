/*
 * Exposes the list to a WheelView: the count, the item at a position, and the position of an item
 * found by equals.
 */
package wheeladapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

/**
 * Wheel adapter over a list; kind 0 is the plain list.
 */
public final class ListWheelAdapter implements WheelAdapter<Object> {
    public final int kind;
    public final List items;

    public ListWheelAdapter(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public Object getItem(int index) {
        // An index outside the list, such as -1 or size, gives an empty string instead of
        // throwing.
        return index >= 0 && index < items.size() ? items.get(index) : "";
    }

    @Override
    public int indexOf(Object o) {
        // Gives -1 when the item is absent and the first match when it is duplicated.
        return items.indexOf(o);
    }
}
