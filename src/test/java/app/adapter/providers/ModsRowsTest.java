/*
 * Binds item rows through their adapters in a laid-out RecyclerView and checks what the row views
 * show. The first test covers file, altimeter and about rows; the second covers height tip rows,
 * whose text mixes red spans with image placeholders. The two-argument row() puts one
 * ItemBinderProvider of the given type into a StkProviderMultiAdapter, so the type number alone
 * selects the row that is tested. tips() reads a tip row's text and checks its spans on the way.
 */
package app.adapter.providers;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.*;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.*;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.camera.kit.height.*;
import com.stark.more.about.DefAboutItemAdapter;
import com.stark.more.entity.AboutItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.*;
import java.util.*;

import flc.ast.R;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import static org.junit.Assert.*;

/** The item rows that no app screen uses, bound on their adapters' holders. */
@RunWith(RobolectricTestRunner.class)
public class ModsRowsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private BaseViewHolder row(RecyclerView.Adapter<?> adapter, int position) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // The 8000-pixel height leaves room to lay out every row, so a bound holder exists for any
        // position the tests ask for.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return (BaseViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    @SuppressWarnings("unchecked")
    private BaseViewHolder row(int type, int position, Object... items) {
        StkProviderMultiAdapter<Object> adapter = new StkProviderMultiAdapter<>();
        adapter.addItemProvider(new ItemBinderProvider(type));
        adapter.setList(Arrays.asList(items));
        return row(adapter, position);
    }

    private static String text(BaseViewHolder holder, int id) {
        return ((TextView) holder.getView(id)).getText().toString();
    }

    @Test
    public void fileAltimeterAndAboutRowsShowTheirFields() throws Exception {
        File file = File.createTempFile("clip", ".mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 1536 zero bytes, so the size field reads 1536 / 1024 = 1.5, shown with two decimals
            // as "1.50KB".
            out.write(new byte[1536]);
        }
        BaseViewHolder fileRow = row(1, 0, file);
        assertEquals(file.getName(), text(fileRow, R.id.tvName));
        // The date is expected as year-month-day followed by 24-hour hours and minutes, taken from
        // the file's last-modified time in the default zone.
        assertEquals(String.format("%tF %<tR", file.lastModified()), text(fileRow, R.id.tvDate));
        assertEquals("1.50KB", text(fileRow, R.id.tvSize));

        BaseViewHolder altimeter = row(8, 0, new AltimeterRetItem("Altitude", "35.2 m"));
        // The two fields are joined so that one assertion checks both of them.
        assertEquals("Altitude35.2 m", text(altimeter, R.id.tvName) + text(altimeter, R.id.tvValue));

        DefAboutItemAdapter about = new DefAboutItemAdapter();
        about.setList(Arrays.asList(new AboutItem("Privacy"), new AboutItem("Terms"), new AboutItem("Version")));
        assertEquals("Terms", text(row(about, 1), R.id.tvTitle));
        // Of three items, the middle row shows its divider and the last row hides it with
        // INVISIBLE, which keeps its space.
        assertEquals(View.VISIBLE, row(about, 1).getView(R.id.vDivider).getVisibility());
        assertEquals(View.INVISIBLE, row(about, 2).getView(R.id.vDivider).getVisibility());
    }

    /**
     * Gathers the text of each red span into red and checks that there is one ReplacementSpan per
     * "<img>" marker. Split with limit -1 keeps trailing empty pieces, so a marker at the very end
     * still counts: "a<img>" splits into 2 pieces, giving 1.
     */
    private String tips(BaseViewHolder holder, List<String> red) {
        Spanned text = (Spanned) ((TextView) holder.getView(R.id.tvTip)).getText();
        for (ForegroundColorSpan span : text.getSpans(0, text.length(), ForegroundColorSpan.class)) {
            assertEquals(Color.RED, span.getForegroundColor());
            red.add(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());
        }
        assertEquals(text.toString().split("<img>", -1).length - 1, text.getSpans(0, text.length(), ReplacementSpan.class).length);
        return text.toString();
    }

    @Test
    public void heightTipsListTwoStepsOnTheFirstRowAndThreeOnTheOthers() {
        // One tip is used for both rows, so rows 0 and 1 differ only by position.
        HeightTip tip = new HeightTip("Measure", R.drawable.ic_height_tip);
        String still = activity.getString(R.string.height_tip_stand_still), top = activity.getString(R.string.height_tip_aim_top);
        String level = activity.getString(R.string.height_tip_hold_level), bottom = activity.getString(R.string.height_tip_aim_bottom);
        String press = activity.getString(R.string.height_tip_press_button), again = activity.getString(R.string.height_tip_aim_again);
        String back = activity.getString(R.string.height_tip_back_to_object);
        // These two steps are shared by every row, and each of them ends with an image marker.
        String bottomStep = still + bottom + ", " + press + "<img>", againStep = still + again + ", " + back + "<img>";
        List<String> red = new ArrayList<>();

        BaseViewHolder first = row(7, 0, tip, tip);
        assertEquals("Measure", text(first, R.id.tvTitle));
        assertEquals("1、" + bottomStep + "\n\n2、" + againStep, tips(first, red));
        assertEquals(View.VISIBLE, first.getView(R.id.llFirstRow).getVisibility());
        BaseViewHolder second = row(7, 1, tip, tip);
        // Rows after the first add a hold-level step that aims at the top before the shared two,
        // making three numbered steps.
        assertEquals("1、" + still + top + ", " + level + "<img>\n\n2、" + bottomStep + "\n\n3、" + againStep, tips(second, red));
        assertEquals(View.GONE, second.getView(R.id.llFirstRow).getVisibility());
        // red collects across both rows: bottom and again from the first row, then top, bottom and
        // again from the second. Only the aim text of each step is red.
        assertEquals(Arrays.asList(bottom, again, top, bottom, again), red);
    }
}
