/*
 * Tests the link-play screen and the video player. LinkPlayActivity takes a typed link and starts
 * VideoPlayActivity for a result. Once the player returns RESULT_OK, the link joins a list that
 * CacheUtil keeps. Tapping a saved entry fills the box, and delete clears the list after a
 * confirmation. VideoPlayActivity takes its source from the static sType and videoPlayUrl fields.
 * ShadowMediaPlayer is told in advance how each data source behaves, so playback succeeds or fails
 * without a real stream. setUp clears the saved preferences so no test sees another's links.
 */
package flc.ast.video;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import flc.ast.R;
import flc.ast.TestScreens;
import flc.ast.activity.LinkPlayActivity;
import flc.ast.activity.VideoPlayActivity;
import flc.ast.dialog.DelDialog;
import flc.ast.fragment.HomeFragment;
import flc.ast.utils.CacheUtil;
import stark.common.basic.utils.WorkPathUtil;

import static android.os.Looper.getMainLooper;
import static flc.ast.TestScreens.latestToast;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Link play and video play, reached from the launcher's home tab. */
@RunWith(RobolectricTestRunner.class)
public class VideoLinkPlayTest {
    /**
     * Never fetched: ShadowMediaPlayer is given media info for this source instead.
     */
    private static final String LINK = "http://media.example/clip.mp4";

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        CacheUtil.spUtils.clear();
    }

    private static LinkPlayActivity openLinkPlay() {
        return TestScreens.open(R.id.tvHome, HomeFragment.class, b -> b.tvLinkPlay, LinkPlayActivity.class).setup().get();
    }

    /**
     * Idling the main looper runs the player's posted start-up work, so playback state and failure
     * toasts are visible when this returns.
     */
    private static VideoPlayActivity play(Intent intent) {
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return player;
    }

    @Test
    public void typedLinkPlaysIsListedOnReturnAndATapFillsTheBox() {
        LinkPlayActivity links = openLinkPlay();
        // The link is padded with spaces, yet the saved entry equals LINK, so the screen trims its
        // input.
        links.mDataBinding.etLink.setText(" " + LINK + " ");
        links.mDataBinding.ivGo.performClick();
        ShadowActivity.IntentForResult started = shadowOf(links).getNextStartedActivityForResult();
        assertEquals(VideoPlayActivity.class.getName(), started.intent.getComponent().getClassName());

        // MediaInfo(5000, 0) gives a 5000 ms duration and no preparation delay, so playback starts
        // during the idle.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(LINK), new ShadowMediaPlayer.MediaInfo(5000, 0));
        VideoPlayActivity player = play(started.intent);
        // The title is the URL's last path segment.
        assertEquals("clip.mp4", player.mDataBinding.videoView.getTitleTextView().getText().toString());
        assertTrue(GSYVideoManager.getCurrent().isPlaying());
        player.mDataBinding.videoView.getBackButton().performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(player).getResultCode());
        assertTrue(player.isFinishing());

        // The result has to be delivered by hand. The link appears in the list only after this
        // RESULT_OK arrives.
        shadowOf(links).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertEquals(Collections.singletonList(LINK), LinkPlayActivity.getLinkAdapter(links).getData());
        // The box is cleared so the next check proves the tap refills it.
        links.mDataBinding.etLink.setText("");
        RecyclerView list = links.mDataBinding.rvLink;
        list.measure(480, 800);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(LINK, links.mDataBinding.etLink.getText().toString());
        links.mDataBinding.ivBack.performClick();
        assertTrue(links.isFinishing());
    }

    @Test
    public void blankLinkAndDeleteWithNothingSavedOnlyToastAndDeleteClearsAfterConfirming() {
        LinkPlayActivity empty = openLinkPlay();
        // Whitespace only counts as blank: the screen toasts and starts nothing.
        empty.mDataBinding.etLink.setText("   ");
        empty.mDataBinding.ivGo.performClick();
        assertEquals(empty.getString(R.string.input_link_hint), latestToast());
        assertNull(shadowOf(empty).getNextStartedActivity());
        // Delete with nothing saved only toasts and opens no dialog.
        empty.mDataBinding.tvDel.performClick();
        assertEquals(empty.getString(R.string.link_tip), latestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // The list is stored as JSON under this key. Writing it before the screen opens shows the
        // screen loads it at start.
        CacheUtil.spUtils.put("key_link_play_list", GsonUtils.toJson(Arrays.asList(LINK, "http://media.example/b.mp4")));
        LinkPlayActivity links = openLinkPlay();
        assertEquals(2, LinkPlayActivity.getLinkAdapter(links).getData().size());
        links.mDataBinding.tvDel.performClick();
        DelDialog dialog = (DelDialog) ShadowDialog.getLatestDialog();
        // Cancel closes the dialog and keeps both links.
        dialog.mDataBinding.ivCancel.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(2, LinkPlayActivity.getLinkAdapter(links).getData().size());

        links.mDataBinding.tvDel.performClick();
        dialog = (DelDialog) ShadowDialog.getLatestDialog();
        dialog.mDataBinding.ivConfirm.performClick();
        assertFalse(dialog.isShowing());
        assertTrue(LinkPlayActivity.getLinkAdapter(links).getData().isEmpty());
        assertTrue(LinkPlayActivity.getLinkAdapter(links).hasEmptyView());
        // After a confirmed delete, the saved list reads back as null, not as an empty list.
        assertNull(CacheUtil.getLinkPlayList());
    }

    @Test
    public void aSourceThatFailsToastsAndClosesWithoutSavingTheLink() {
        String bad = "http://media.example/broken.mp4";
        // addException makes setting this data source throw, so the player takes its failure path.
        ShadowMediaPlayer.addException(DataSource.toDataSource(bad), new IOException("unreachable"));
        // sType 1 is used here with a link, and 0 below with a local file.
        VideoPlayActivity.sType = 1;
        VideoPlayActivity.videoPlayUrl = bad;
        VideoPlayActivity player = play(new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class));
        // The toast is a fixed message, not the exception's text.
        assertEquals("视频出现问题，请更换下一个查看", latestToast());
        assertTrue(player.isFinishing());
        assertNull(CacheUtil.getLinkPlayList());
    }

    @Test
    public void fileModeBackCopiesThePlayedFileToTheWorkFolder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getCacheDir(), "movie.mp4");
        Files.write(file.toPath(), new byte[]{1, 2, 3, 4});
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        VideoPlayActivity.sType = 0;
        VideoPlayActivity.videoPlayUrl = file.getPath();
        VideoPlayActivity player = play(new Intent(app, VideoPlayActivity.class));
        // In file mode, back copies the played file to the path WorkPathUtil derives from it, byte
        // for byte.
        player.onBackPressed();
        File copy = new File(WorkPathUtil.generateVideoFilePath(file.getPath()));
        assertArrayEquals(new byte[]{1, 2, 3, 4}, Files.readAllBytes(copy.toPath()));
        assertTrue(player.isFinishing());
        // File mode never adds to the link list.
        assertNull(CacheUtil.getLinkPlayList());
    }
}
