/*
 * Holds the translator screen's views: the input box, the output text, the source and target
 * language texts, a swap image, a translate text and the back image. The constructor only stores
 * each view in its final field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkEditText;
import stark.common.basic.view.StkTextView;

public abstract class ActivityTranslatorBinding extends ViewDataBinding {
    public final StkEditText inputEdit;
    /** The back image: its clicks reach the activity's onClick. */
    public final ImageView ivBack;
    public final ImageView swapView;
    public final StkTextView fromLanguageText;
    public final TextView outputText;
    public final StkTextView toLanguageText;
    public final StkTextView translateView;

    public ActivityTranslatorBinding(DataBindingComponent _bindingComponent, View _root, StkEditText inputEdit,
                                     ImageView ivBack, ImageView swapView, StkTextView fromLanguageText,
                                     TextView outputText, StkTextView toLanguageText, StkTextView translateView) {
        // Zero observable fields, so the screen's own code must set the output and language texts;
        // no data change drives them.
        super((Object) _bindingComponent, _root, 0);
        this.inputEdit = inputEdit;
        this.ivBack = ivBack;
        this.swapView = swapView;
        this.fromLanguageText = fromLanguageText;
        this.outputText = outputText;
        this.toLanguageText = toLanguageText;
        this.translateView = translateView;
    }
}
