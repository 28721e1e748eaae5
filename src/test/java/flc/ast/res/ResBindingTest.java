/*
 * Checks that the data-binding classes generated for the app's layouts really hold their views.
 * One test inflates a single screen's layout and pins the numeric id that screen compares against.
 * Another walks every layout in R.layout, keeps those whose root carries the data-binding tag,
 * inflates each one and requires every public View field of its binding to be set. The last pins
 * the tag key under which the lifecycle library stores a view's owner.
 */
package flc.ast.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import flc.ast.R;
import flc.ast.databinding.ActivityFormatBinding;
import flc.ast.databinding.ActivityFormatBindingImpl;

@RunWith(RobolectricTestRunner.class)
public class ResBindingTest {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    /**
     * Layouts that use Material Components widgets need a Material Components theme to inflate, so
     * every inflation goes through this themed wrapper.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            R.style.Theme_MaterialComponents_Light_NoActionBar);

    /**
     * With no parent, the root comes back unattached; for a tagged layout without a binding class
     * the result is null, which the loop below skips.
     */
    private ViewDataBinding inflate(int layoutId) {
        return DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false);
    }

    @Test
    public void inflatedBindingHoldsTheViewsTheScreenComparesById() {
        ActivityFormatBinding binding = (ActivityFormatBinding) inflate(R.layout.activity_format);
        assertTrue(binding instanceof ActivityFormatBindingImpl);
        // FormatActivity compares R.id.tv_start with the view its binding table finds as 2131363597
        assertEquals(2131363597, R.id.tv_start);
        // The literal id must find the very object held in the binding field, not just a view with
        // an equal id.
        assertSame(binding.getRoot().findViewById(2131363597), binding.tvStart);
        assertEquals(R.id.tv_file_name, binding.tvFileName.getId());
        assertEquals(R.id.video_view, binding.videoView.getId());
        assertEquals(R.id.ivBack, binding.ivBack.getId());
    }

    @Test
    public void everyDataBoundLayoutFillsEveryViewFieldOfItsBinding() throws Exception {
        int count = 0;
        for (Field layout : R.layout.class.getFields()) {
            XmlResourceParser xml;
            try {
                xml = context.getResources().getLayout(layout.getInt(null));
            } catch (Resources.NotFoundException e) {
                continue; // only under another configuration (land)
            }
            // Skips the document start and any other leading events, so the attribute read next
            // belongs to the root element.
            while (xml.next() != XmlPullParser.START_TAG) {
            }
            // Data binding tags a bound layout's root as "layout/<name>_0", for example
            // "layout/activity_format_0". Layouts without that tag are plain layouts and are not
            // checked.
            if (!("layout/" + layout.getName() + "_0").equals(xml.getAttributeValue(ANDROID, "tag"))) {
                continue;
            }
            ViewDataBinding binding = inflate(layout.getInt(null));
            if (binding == null) {
                continue; // a tagged layout with no binding class (layout_common_no_data)
            }
            // Climbs from the generated class up to ViewDataBinding, not including it, so view
            // fields declared on the generated class and on each parent are all checked.
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isPublic(f.getModifiers()) && View.class.isAssignableFrom(f.getType())) {
                        assertNotNull(layout.getName() + "." + f.getName(), f.get(binding));
                    }
                }
            }
            count++;
        }
        // A floor on the number of layouts checked, so the test cannot pass by skipping every
        // layout.
        assertTrue(count >= 24);
    }

    @Test
    public void lifecycleLibraryTagIdKeepsTheFirstCommitNumber() {
        assertEquals(R.id.view_tree_lifecycle_owner, androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner);
        View view = new View(context);
        LifecycleOwner owner = () -> null;
        ViewTreeLifecycleOwner.set(view, owner);
        // ViewTreeLifecycleOwner.set stores the owner under the library's id, and this must equal
        // the literal number, so code that reads the tag by that number finds the owner.
        assertSame(owner, view.getTag(2131364442));
    }
}
