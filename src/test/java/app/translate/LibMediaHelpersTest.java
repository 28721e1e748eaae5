/*
 * Tests helper methods that ActionDispatcher offers, depending on how it is constructed. Built
 * from Resources, it names a Format's track. Built from ExoPlayer AudioAttributes, it holds the
 * matching platform attributes in context. With a FormatHolder it returns empty cues, and around
 * an AudioRenderer it forwards a sink error to the listener on the handler's looper. The name
 * helper builds a Format with only language, label and role flags set.
 */
package app.translate;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;

import org.robolectric.RuntimeEnvironment;

import audio.AudioRenderer;
import audio.AudioEventDispatcher;

import com.google.android.exoplayer2.*;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.text.CueGroup;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The media helpers of ActionDispatcher. */
@RunWith(RobolectricTestRunner.class)
public class LibMediaHelpersTest {

    private static String name(String language, String label, int roleFlags) {
        Format format = new Format.Builder().setLanguage(language).setLabel(label).setRoleFlags(roleFlags).build();
        return new ActionDispatcher(RuntimeEnvironment.getApplication().getResources()).getLanguageName(format);
    }

    @Test
    public void mediaHelpers() {
        // The language name follows the default locale, so the locale is fixed before each check.
        Locale.setDefault(Locale.US);
        assertEquals("English", name("en", null, 0));
        // With language und the label is used; with en and no label, the display name comes out as
        // English.
        assertEquals("Director", name("und", "Director", 0));
        AudioAttributes exo = new AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                .setUsage(C.USAGE_ALARM).setAllowedCapturePolicy(C.ALLOW_CAPTURE_BY_NONE).build();
        // The constructor converts the ExoPlayer attributes and keeps the platform AudioAttributes
        // in context, which is read back by a cast.
        android.media.AudioAttributes platform = (android.media.AudioAttributes) new ActionDispatcher(exo).context;
        assertEquals(C.USAGE_ALARM + "/" + C.AUDIO_CONTENT_TYPE_MUSIC + "/" + C.ALLOW_CAPTURE_BY_NONE,
                platform.getUsage() + "/" + platform.getContentType() + "/" + platform.getAllowedCapturePolicy());
        FormatHolder holder = new FormatHolder();
        holder.format = new Format.Builder().build();
        // A Format with nothing set yields the shared CueGroup.EMPTY_TIME_ZERO instance itself.
        assertSame(CueGroup.EMPTY_TIME_ZERO, new ActionDispatcher(null, 0).emptyCues(holder));
        Exception[] got = {null};
        AudioRendererEventListener listener = new AudioRendererEventListener() {
            @Override public void onAudioSinkError(Exception e) { got[0] = e; }
        };
        Exception error = new IllegalStateException();
        // The error is delivered through the dispatcher's Handler, so the listener sees it only
        // after the main looper is idled.
        new ActionDispatcher(new AudioRenderer(new AudioEventDispatcher(new Handler(getMainLooper()), listener)), 0).reportAudioSinkError(error);
        shadowOf(getMainLooper()).idle();
        assertSame(error, got[0]);
    }

    @Test
    public void roleFlagsJoinInTheirOrderAfterTheLanguage() {
        Locale.setDefault(Locale.US);
        // Role names follow the language in a fixed order, joined by a comma and a space.
        assertEquals("English, Alternate, Supplementary", name("en", null, C.ROLE_FLAG_ALTERNATE | C.ROLE_FLAG_SUPPLEMENTARY));
        // With no language, the commentary role gives the name and the label is not used.
        assertEquals("Commentary", name(null, "ignored", C.ROLE_FLAG_COMMENTARY));
        // Subtitle and caption together give the single name CC.
        assertEquals("CC", name(null, null, C.ROLE_FLAG_SUBTITLE | C.ROLE_FLAG_CAPTION));
        Locale.setDefault(Locale.FRANCE);
        // Under a French default locale the language is named in French, while the role name stays
        // Commentary.
        assertEquals("Français, Commentary", name("fr", null, C.ROLE_FLAG_COMMENTARY));
    }
}
