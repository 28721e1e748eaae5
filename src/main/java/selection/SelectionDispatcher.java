package selection;

import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * What an options picker does on confirm; kind 19 writes the chosen item of the first column into
 * the label.
 */
public final class SelectionDispatcher {
    public final int kind;
    public final TextView textView;
    public final List<String> items;

    public SelectionDispatcher(int kind, TextView textView, List<String> items) {
        this.kind = kind;
        this.textView = textView;
        this.items = items;
    }

    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        textView.setText(items.get(options1));
    }
}
