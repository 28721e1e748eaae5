/*
 * Stores the views that ToolFragment works with. The fragment hands the two event containers to
 * EventStatProxy, listens for clicks on the four tool entries, and gives the list a vertical
 * layout and a ToolAdapter.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** The tools tab: the ad containers, the four tool entries and the tool list. */
public abstract class FragmentToolBinding extends ViewDataBinding {
    public final RelativeLayout event1Container;
    public final RelativeLayout event5Container;
    public final TextView toolAngle;
    public final TextView toolCompass;
    /**
     * Unlike the other tool entries, this one is a FrameLayout, but ToolFragment still only uses
     * it as a click target.
     */
    public final FrameLayout toolStep;
    public final TextView toolTranslator;
    public final RecyclerView rvList;

    public FragmentToolBinding(DataBindingComponent _bindingComponent, View _root, RelativeLayout event1Container,
                               RelativeLayout event5Container, TextView toolAngle, TextView toolCompass,
                               FrameLayout toolStep, TextView toolTranslator, RecyclerView rvList) {
        // Zero observable fields, so no data change rebinds these views.
        super((Object) _bindingComponent, _root, 0);
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.toolAngle = toolAngle;
        this.toolCompass = toolCompass;
        this.toolStep = toolStep;
        this.toolTranslator = toolTranslator;
        this.rvList = rvList;
    }
}
