package pickerconfig;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;

import selection.SelectionDispatcher;

import style.DividerStyle;

/**
 * Settings an options picker is built from. decorView, the view the picker is added to, is the
 * screen's window when left unset.
 */
public final class PickerConfig {
    public Typeface font;
    public DividerStyle dividerType;
    public int visibleItemCount;
    public int layoutRes;
    public Context context;
    public SelectionDispatcher selectListener;
    public String title;
    public int selectedIndex;
    public ViewGroup decorView;
}
