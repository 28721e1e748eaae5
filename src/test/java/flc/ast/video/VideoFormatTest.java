/*
 * Tests video format conversion: picking a video from MediaStore, choosing a target format,
 * renaming it, converting it with JavaCV's FFmpeg, then checking the written file and its public
 * copy. makeVideo encodes a small real MP4 so the conversion has genuine input. storeVideo inserts
 * or looks up MediaStore rows and returns the files behind them. openFormat starts FormatActivity
 * straight on a path through its static sFilePath field. List rows are tapped through tap, which
 * lays out the list first so its row holders exist. The failure cases use an unreadable file and
 * an output name containing a slash.
 */
package flc.ast.video;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.contrarywind.view.WheelView;

import org.bytedeco.javacv.FFmpegFrameGrabber;
import org.bytedeco.javacv.FFmpegFrameRecorder;
import org.bytedeco.javacv.Frame;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ShortBuffer;
import java.nio.file.Files;

import flc.ast.R;
import flc.ast.TestScreens;
import flc.ast.activity.FormatActivity;
import flc.ast.activity.SelVideoActivity;
import flc.ast.dialog.FormatDialog;
import flc.ast.dialog.RenameDialog;
import flc.ast.fragment.HomeFragment;
import stark.common.basic.media.video.VideoFormat;

import static flc.ast.TestScreens.click;
import static flc.ast.TestScreens.latestToast;
import static flc.ast.TestScreens.waitFor;
import static org.bytedeco.ffmpeg.global.avcodec.AV_CODEC_ID_AAC;
import static org.bytedeco.ffmpeg.global.avcodec.AV_CODEC_ID_MPEG4;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Video format conversion, reached from the launcher's home tab. */
@RunWith(RobolectricTestRunner.class)
public class VideoFormatTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The blankj utilcode helpers need the application handed to them before use; the screens
        // under test use that library.
        Utils.init(app);
    }

    /** One second of 64x48 video at 12 fps with a mono track, encoded by the same FFmpeg. */
    static File makeVideo(File file) throws Exception {
        // The arguments give a 64x48 frame size and one audio channel.
        FFmpegFrameRecorder recorder = new FFmpegFrameRecorder(file, 64, 48, 1);
        recorder.setFormat("mp4");
        recorder.setFrameRate(12);
        recorder.setVideoCodec(AV_CODEC_ID_MPEG4);
        recorder.setAudioCodec(AV_CODEC_ID_AAC);
        recorder.setSampleRate(8000);
        recorder.start();
        // Twelve frames at 12 fps make one second. Each pixel gets i*20+k cut to a byte, so every
        // frame differs: for example, the first byte is 0 in frame 0, 20 in frame 1 and 40 in
        // frame 2.
        for (int i = 0; i < 12; i++) {
            Frame frame = new Frame(64, 48, Frame.DEPTH_UBYTE, 3);
            ByteBuffer pixels = (ByteBuffer) frame.image[0];
            for (int k = 0; k < pixels.capacity(); k++) pixels.put(k, (byte) (i * 20 + k));
            recorder.record(frame);
            // 8000 / 12 is 666 in integer division, so the silent audio totals 12 × 666 = 7992
            // samples, just short of one second at 8000 Hz.
            recorder.recordSamples(8000, 1, ShortBuffer.wrap(new short[8000 / 12]));
        }
        // stop flushes the encoders and closes the file, so it must run before anyone reads the
        // file.
        recorder.stop();
        return file;
    }

    /**
     * Measuring and laying out at 2000x800 gives the list room to bind rows. A position that does
     * not fit would still give a null holder and throw here.
     */
    private static void tap(RecyclerView list, int position) {
        list.measure(2000, 800);
        list.layout(0, 0, 2000, 800);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private FormatActivity openFormat(String path) {
        // FormatActivity reads its input from this static field, so it must be set before the
        // activity is built. Being static, it stays set for later tests in the same process.
        FormatActivity.sFilePath = path;
        return Robolectric.buildActivity(FormatActivity.class, new Intent(app, FormatActivity.class)).setup().get();
    }

    /** The file of a MediaStore video with this name: a new entry, or null when none exists. */
    private File storeVideo(String name, boolean add) {
        Uri videos = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        if (add) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
            app.getContentResolver().insert(videos, values);
        }
        // The query matches rows by display name and asks for the DATA column, the file's path on
        // disk. With several matches, only the first is used.
        try (Cursor cursor = app.getContentResolver().query(videos, new String[]{MediaStore.MediaColumns.DATA},
                MediaStore.MediaColumns.DISPLAY_NAME + "=?", new String[]{name}, null)) {
            if (!cursor.moveToFirst()) return null;
            File file = new File(cursor.getString(0));
            // The parent folder is created so the caller can write to the returned file, as
            // makeVideo does.
            file.getParentFile().mkdirs();
            return file;
        }
    }

    @Test
    public void pickedVideoIsConvertedRenamedCopiedToPublicStorageAndTheButtonClosesAll() throws Exception {
        // "gone.mp4" is a row with no file behind it. The size check below expects one item, so
        // the picker must leave such rows out.
        storeVideo("gone.mp4", true);
        File source = makeVideo(storeVideo("holiday.mp4", true));
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        SelVideoActivity picker = TestScreens.open(R.id.tvHome, HomeFragment.class, b -> b.tvFormat, SelVideoActivity.class).setup().get();
        // The picker loads its list asynchronously. The test waits for any data first, then checks
        // the exact count.
        waitFor(() -> !SelVideoActivity.getVideoAdapter(picker).getData().isEmpty());
        assertEquals(1, SelVideoActivity.getVideoAdapter(picker).getData().size());
        tap(picker.mDataBinding.rvVideo, 0);
        assertTrue(SelVideoActivity.getVideoAdapter(picker).getItem(0).isChecked());

        // The FormatActivity is built from the intent the picker actually fired after the tap.
        FormatActivity screen = Robolectric.buildActivity(FormatActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
        // The name is shown without its extension: "holiday.mp4" shows as "holiday".
        assertEquals(source.getName().replace(".mp4", ""), screen.mDataBinding.tvFileName.getText().toString());
        // Start with no format chosen only toasts; no FormatDialog opens.
        click(screen.mDataBinding.tvStart);
        assertEquals(screen.getString(R.string.click_correct_movie), latestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof FormatDialog);

        // Formats are picked by VideoFormat ordinal. The later "trip.3gp" output shows TGP gives a
        // 3GP file.
        tap(screen.mDataBinding.rvFormat, VideoFormat.TGP.ordinal());
        click(screen.mDataBinding.tvFileName);
        RenameDialog rename = (RenameDialog) ShadowDialog.getLatestDialog();
        // The rename dialog still shows the source's ".mp4" after 3GP is chosen. Only the final
        // output takes the target extension.
        assertEquals(".mp4", rename.mDataBinding.tvExtension.getText().toString());
        rename.mDataBinding.etRename.setText("trip");
        rename.mDataBinding.ivConfirm.performClick();
        assertEquals("trip", screen.mDataBinding.tvFileName.getText().toString());
        // Resolution and frame rate are typed into the views directly, skipping the picker. The
        // 320, 240 and 25.0 checks on the output show the conversion takes them from here.
        screen.mDataBinding.tvResolution.setText("320x240");
        screen.mDataBinding.tvFrameRate.setText("25fps");

        click(screen.mDataBinding.tvStart);
        FormatDialog dialog = (FormatDialog) ShadowDialog.getLatestDialog();
        waitFor(() -> dialog.mDataBinding.confirmView.getText().toString().equals(app.getString(R.string.format_done)));
        assertEquals(100, dialog.mDataBinding.progressSeekBar.getProgress());
        assertEquals(app.getString(R.string.saved_to_album_tip), latestToast());
        // The output sits in a subfolder of cache/convert. listFiles()[0] assumes exactly one such
        // subfolder, and the file keeps the new name plus the target extension.
        File result = new File(new File(app.getCacheDir(), "convert").listFiles()[0], "trip.3gp");
        // The MediaStore row named "trip.3gp" must point at a byte-for-byte copy of the converted
        // file.
        assertArrayEquals(Files.readAllBytes(result.toPath()), Files.readAllBytes(storeVideo("trip.3gp", false).toPath()));
        FFmpegFrameGrabber grabber = new FFmpegFrameGrabber(result);
        grabber.start();
        // The container is confirmed from its major brand, independently of the file name;
        // grabImage then proves the video stream decodes.
        assertTrue(grabber.getMetadata("major_brand").startsWith("3gp"));
        assertEquals(320, grabber.getImageWidth());
        assertEquals(240, grabber.getImageHeight());
        assertEquals(25.0, grabber.getFrameRate(), 0.01);
        assertNotNull(grabber.grabImage());
        grabber.release();

        // One confirm tap closes the dialog, FormatActivity and the picker together.
        dialog.mDataBinding.confirmView.performClick();
        assertFalse(dialog.isShowing());
        assertTrue(screen.isFinishing());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void thePickerWritesTheChosenEntryAndAnEmptyNameIsRefused() {
        // The path need not exist, because this test never starts a conversion.
        FormatActivity screen = openFormat("/sdcard/a.mp4");
        String[] resolutions = app.getResources().getStringArray(R.array.array_resolution);
        click(screen.mDataBinding.tvResolution);
        // The option picker is added into the activity's decor view rather than shown as a dialog,
        // so its views are found there.
        ViewGroup decor = (ViewGroup) screen.getWindow().getDecorView();
        WheelView wheel = decor.findViewById(R.id.options1);
        assertEquals(screen.getString(R.string.resolution), ((TextView) decor.findViewById(R.id.tvTitle)).getText().toString());
        // The field already shows the entry the wheel starts on, before anything is submitted.
        assertEquals(resolutions[wheel.getCurrentItem()], screen.mDataBinding.tvResolution.getText().toString());
        assertEquals(View.GONE, decor.findViewById(R.id.options2).getVisibility());
        wheel.setCurrentItem(resolutions.length - 1);
        decor.findViewById(R.id.btnSubmit).performClick();
        assertEquals(resolutions[resolutions.length - 1], screen.mDataBinding.tvResolution.getText().toString());
        // After submit, the picker is removed from the decor view.
        assertNull(decor.findViewById(R.id.options1));

        click(screen.mDataBinding.tvFileName);
        RenameDialog rename = (RenameDialog) ShadowDialog.getLatestDialog();
        // A whitespace-only name counts as empty. It is refused with a toast, the dialog stays
        // open, and the name stays "a", taken from "/sdcard/a.mp4" without its extension.
        rename.mDataBinding.etRename.setText("  ");
        rename.mDataBinding.ivConfirm.performClick();
        assertEquals(app.getString(R.string.rename_empty_tip), latestToast());
        assertTrue(rename.isShowing());
        assertEquals("a", screen.mDataBinding.tvFileName.getText().toString());
        rename.mDataBinding.ivCancel.performClick();
        assertFalse(rename.isShowing());
        click(screen.mDataBinding.ivBack);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anUnreadableVideoOrANameTheRenameRefusesToastsTheFailure() throws Exception {
        File broken = new File(app.getFilesDir(), "broken.mp4");
        // Four bytes that are not a video, so opening the source fails.
        Files.write(broken.toPath(), new byte[]{0, 1, 2, 3});
        FormatActivity screen = openFormat(broken.getPath());
        tap(screen.mDataBinding.rvFormat, VideoFormat.MKV.ordinal());
        click(screen.mDataBinding.tvStart);
        FormatDialog dialog = (FormatDialog) ShadowDialog.getLatestDialog();
        String failed = app.getString(R.string.format_failed_tip);
        // The conversion fails off the test thread, so the latest toast's message text is polled
        // until it matches.
        waitFor(() -> {
            Toast toast = ShadowToast.getLatestToast();
            return toast != null && failed.equals(((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString());
        });
        // The progress dialog stays open after a failure, and the convert folder is left missing
        // or empty.
        assertTrue(dialog.isShowing());
        File[] left = new File(app.getCacheDir(), "convert").listFiles();
        assertTrue(left == null || left.length == 0);

        // the conversion works, but no file can be named "12/16.3gp" in its folder
        ShadowToast.reset();
        screen = openFormat(makeVideo(new File(app.getFilesDir(), "walk.mp4")).getPath());
        tap(screen.mDataBinding.rvFormat, VideoFormat.TGP.ordinal());
        screen.mDataBinding.tvFileName.setText("12/16");
        click(screen.mDataBinding.tvStart);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // A bad source and a bad output name end in the same failure text.
        assertEquals(failed, latestToast());
    }
}
