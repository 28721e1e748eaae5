/*
 * Drives the translator screen under Robolectric and checks what it shows through the activity's
 * data binding. The first test makes a full round trip: it swaps the default languages, translates
 * through the server while a progress dialog shows, repeats the request with the output cleared,
 * then swaps the texts and closes the screen. The second test covers the refusals: swapping with
 * auto-detect as the source, translating empty input, and a failed result handed straight to an
 * ActionDispatcher. Each test builds its own activity.
 */
package flc.ast.tools;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.translate.ActionDispatcher;

import flc.ast.R;
import flc.ast.TestScreens;
import flc.ast.activity.TranslatorActivity;
import flc.ast.fragment.ToolFragment;
import stark.common.other.LanCode;

import static android.os.Looper.getMainLooper;
import static flc.ast.TestScreens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ToolsTranslatorTest {
    @Test
    public void translatesThroughTheServerThenFromTheCache() throws Exception {
        // setup() takes the activity through create, start and resume before get() returns it, so
        // its bindings are ready for clicks.
        TranslatorActivity activity = TestScreens.open(R.id.tvTool, ToolFragment.class, b -> b.toolTranslator, TranslatorActivity.class).setup().get();
        // The second test shows the source starts as ZH. One swap therefore gives EN to ZH, as the
        // next two assertions check.
        click(activity.mDataBinding.swapView);
        assertEquals(LanCode.EN.getName(), activity.mDataBinding.fromLanguageText.getText().toString());
        assertEquals(LanCode.ZH.getName(), activity.mDataBinding.toLanguageText.getText().toString());
        activity.mDataBinding.inputEdit.setText("Hello world");

        click(activity.mDataBinding.translateView);
        // The dialog is read right after the click. The click itself must therefore show the
        // progress dialog, before any answer arrives.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // The server answer comes back asynchronously, so waitFor polls until the output view
        // holds any text.
        TestScreens.waitFor(() -> activity.mDataBinding.outputText.length() > 0);
        assertEquals("你好世界", activity.mDataBinding.outputText.getText().toString());
        assertFalse(progress.isShowing());

        // the same request again is answered at once, from the local cache, not by the server
        activity.mDataBinding.outputText.setText("");
        click(activity.mDataBinding.translateView);
        assertEquals("你好世界", activity.mDataBinding.outputText.getText().toString());

        // swap exchanges the texts too; the bar's back button closes the screen
        click(activity.mDataBinding.swapView);
        assertEquals("你好世界", activity.mDataBinding.inputEdit.getText().toString());
        assertEquals("Hello world", activity.mDataBinding.outputText.getText().toString());
        click(activity.mDataBinding.ivBack);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusesSwapFromAutoDetectAndEmptyInputAndToastsAFailure() {
        TranslatorActivity activity = TestScreens.open(R.id.tvTool, ToolFragment.class, b -> b.toolTranslator, TranslatorActivity.class).setup().get();
        // auto-detect picked from the popup list as the source
        click(activity.mDataBinding.fromLanguageText);
        // The language list opens as a PopupWindow, not a Dialog, so it is found through the
        // application's shadow rather than ShadowDialog.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView list = popup.getContentView().findViewById(R.id.rvPopLanCode);
        // Idling the main looper lets the RecyclerView bind its rows. Without it,
        // findViewHolderForAdapterPosition may give null.
        shadowOf(getMainLooper()).idle();
        // the current source is the marked row
        assertEquals(Color.WHITE, ((ColorDrawable) list.findViewHolderForAdapterPosition(LanCode.ZH.ordinal()).itemView.getBackground()).getColor());
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) list.findViewHolderForAdapterPosition(LanCode.EN.ordinal()).itemView.getBackground()).getColor());
        click(list.findViewHolderForAdapterPosition(LanCode.AUTO.ordinal()).itemView);
        assertFalse(popup.isShowing());
        assertEquals(LanCode.AUTO.getName(), activity.mDataBinding.fromLanguageText.getText().toString());

        activity.mDataBinding.inputEdit.setText("bonjour");
        // With AUTO as the source, the swap is refused. A toast shows, and both the source label
        // and the input text stay unchanged.
        click(activity.mDataBinding.swapView);
        assertEquals(activity.getString(R.string.not_support_auto_tip), TestScreens.latestToast());
        assertEquals(LanCode.AUTO.getName(), activity.mDataBinding.fromLanguageText.getText().toString());
        assertEquals("bonjour", activity.mDataBinding.inputEdit.getText().toString());

        activity.mDataBinding.inputEdit.setText("");
        click(activity.mDataBinding.translateView);
        assertEquals(activity.getString(R.string.fill_some_content), TestScreens.latestToast());
        // Empty input is rejected before any request, so no progress dialog is created. The popup
        // is a PopupWindow, so it does not count as a dialog here.
        assertNull(ShadowDialog.getLatestDialog());

        // a failed request: the progress dialog closes and the message shows
        activity.showDialog("");
        new ActionDispatcher(activity, 30).onResult(false, "unsupported language", null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("unsupported language", TestScreens.latestToast());
    }
}
