package app.translate;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.os.Handler;

import androidx.test.core.app.ApplicationProvider;

import audio.AudioRenderer;
import audio.NativeAdQuery;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.text.CueGroup;

import java.util.Locale;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** L5: the media helpers of ActionDispatcher. */
@RunWith(RobolectricTestRunner.class)
public class LibMediaHelpersTest {

    private static String name(String language, String label, int roleFlags) {
        Resources resources = ApplicationProvider.getApplicationContext().getResources();
        Format format = new Format.Builder().setLanguage(language).setLabel(label).setRoleFlags(roleFlags).build();
        return new ActionDispatcher(resources).getLanguageName(format);
    }

    @Test
    public void mediaHelpers() {
        Locale.setDefault(Locale.US);
        assertEquals("English", name("en", null, 0));
        assertEquals("Director", name("und", "Director", 0));

        AudioAttributes exo = new AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                .setUsage(C.USAGE_ALARM).setAllowedCapturePolicy(C.ALLOW_CAPTURE_BY_NONE).build();
        android.media.AudioAttributes attributes = (android.media.AudioAttributes) new ActionDispatcher(exo).context;
        assertEquals(C.AUDIO_CONTENT_TYPE_MUSIC, attributes.getContentType());
        assertEquals(C.USAGE_ALARM, attributes.getUsage());
        assertEquals(C.ALLOW_CAPTURE_BY_NONE, attributes.getAllowedCapturePolicy());

        UUID widevine = C.WIDEVINE_UUID;
        assertSame(widevine, new ActionDispatcher(widevine, 1, new byte[0]).context);

        FormatHolder holder = new FormatHolder();
        assertThrows(NullPointerException.class, () -> new ActionDispatcher(null, 0).emptyCues(holder));
        holder.format = new Format.Builder().build();
        assertSame(CueGroup.EMPTY_TIME_ZERO, new ActionDispatcher(null, 0).emptyCues(holder));

        Exception[] received = {null};
        AudioRendererEventListener listener = new AudioRendererEventListener() {
            @Override
            public void onAudioSinkError(Exception audioSinkError) {
                received[0] = audioSinkError;
            }
        };
        Exception error = new IllegalStateException("sink");
        new ActionDispatcher(new AudioRenderer(new NativeAdQuery(new Handler(getMainLooper()), listener)), 0).reportAudioSinkError(error);
        assertNull(received[0]);
        shadowOf(getMainLooper()).idle();
        assertSame(error, received[0]);
        new ActionDispatcher(new AudioRenderer(new NativeAdQuery(null, null)), 0).reportAudioSinkError(error);
    }

    @Test
    public void roleFlagsJoinInTheirOrderAfterTheLanguage() {
        Locale.setDefault(Locale.US);
        assertEquals("English, Alternate, Supplementary", name("en", null, C.ROLE_FLAG_ALTERNATE | C.ROLE_FLAG_SUPPLEMENTARY));
        assertEquals("Commentary", name(null, "ignored", C.ROLE_FLAG_COMMENTARY));
        assertEquals("CC", name(null, null, C.ROLE_FLAG_SUBTITLE | C.ROLE_FLAG_CAPTION));
        assertEquals("CC", name(null, null, C.ROLE_FLAG_CAPTION));
        assertEquals("", name("und", null, C.ROLE_FLAG_MAIN));
        Locale.setDefault(Locale.FRANCE);
        assertEquals("Français, Commentary", name("fr", null, C.ROLE_FLAG_COMMENTARY));
        Locale.setDefault(Locale.US);
    }
}
