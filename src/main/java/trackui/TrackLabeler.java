package trackui;

import com.google.android.exoplayer2.Format;

/**
 * Names a track for the user.
 */
public interface TrackLabeler {
    String getLanguageName(Format format);
}
