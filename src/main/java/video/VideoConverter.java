/*
 * setOptions parses the option texts into fields on the shared INSTANCE. convert copies those
 * fields before it starts its thread, so a later setOptions call does not change a conversion
 * already running. On that thread, transcode moves frames from an FFmpegFrameGrabber into an
 * FFmpegFrameRecorder set up by setUpFormat, and a failed run deletes its folder. Every callback
 * goes through one main-looper Handler, so progress posts arrive in order and before the final
 * success or failure post.
 */
package video;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;

import org.bytedeco.javacv.FFmpegFrameGrabber;
import org.bytedeco.javacv.FFmpegFrameRecorder;
import org.bytedeco.javacv.Frame;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stark.common.basic.media.video.VideoFormat;

import static org.bytedeco.ffmpeg.global.avcodec.*;

/**
 * Converts a video into another container with FFmpeg on a worker thread: each frame is decoded
 * and encoded again in the format's codecs, at the picked resolution, bit rate and frame rate
 * (the source's where none is picked). The result lands in a folder of its own under the app's
 * cache; progress (0-100) and the result are reported on the main thread.
 */
public final class VideoConverter {
    public static final VideoConverter INSTANCE = new VideoConverter();
    private static final Pattern NUMBER = Pattern.compile("\\d+");
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private int mWidth, mHeight, mBitRate;
    private double mFrameRate;

    /**
     * The options as the format screen shows them: "1280x720", "2000kbps", "30fps"; a text
     * without a number keeps the source's value.
     */
    public void setOptions(String resolution, String bitRate, String frameRate) {
        // The first two numbers are width and height in that order: "1280x720" gives 1280 and 720,
        // and a text with only one number leaves height 0.
        Matcher m = NUMBER.matcher(resolution);
        mWidth = m.find() ? Integer.parseInt(m.group()) : 0;
        mHeight = m.find() ? Integer.parseInt(m.group()) : 0;
        m = NUMBER.matcher(bitRate);
        // The number is read as kbps, so "2000kbps" gives 2,000,000 bits per second.
        mBitRate = m.find() ? Integer.parseInt(m.group()) * 1000 : 0;
        m = NUMBER.matcher(frameRate);
        // Only the whole-number part is kept, so "29.97fps" gives 29.
        mFrameRate = m.find() ? Integer.parseInt(m.group()) : 0;
    }

    public void convert(String path, VideoFormat format, VideoCallback callback) {
        // These locals keep the worker on the options as they were at this call.
        int width = mWidth, height = mHeight, bitRate = mBitRate;
        double frameRate = mFrameRate;
        File dir = new File(Utils.getApp().getCacheDir(), "convert/" + System.nanoTime());
        File out = new File(dir, "video" + format.getSuffix());
        new Thread(() -> {
            // If the folder cannot be made, the && stops here and transcode never runs.
            boolean ok = FileUtils.createOrExistsDir(dir)
                    && transcode(path, format, out, width, height, bitRate, frameRate, callback);
            // Removes the folder together with any partial output.
            if (!ok) FileUtils.delete(dir);
            mMainHandler.post(() -> {
                if (ok) {
                    callback.onSuccess(out.getPath());
                } else {
                    callback.onFailure();
                }
            });
        }, "video-converter").start();
    }

    private boolean transcode(String path, VideoFormat format, File out, int width, int height, int bitRate,
                              double frameRate, VideoCallback callback) {
        FFmpegFrameGrabber grabber = new FFmpegFrameGrabber(path);
        FFmpegFrameRecorder recorder = null;
        try {
            grabber.start();
            // A source with no picture fails before the recorder is created.
            if (grabber.getImageWidth() <= 0 || grabber.getImageHeight() <= 0) return false;
            // & ~1 clears the lowest bit so each dimension is even: 1279 becomes 1278, and 720
            // stays 720.
            width = width > 0 ? width & ~1 : grabber.getImageWidth() & ~1;
            height = height > 0 ? height & ~1 : grabber.getImageHeight() & ~1;
            // Audio is capped at two channels, and a silent source gives 0, which leaves the
            // recorder without audio.
            int channels = Math.min(2, grabber.getAudioChannels());
            recorder = new FFmpegFrameRecorder(out, width, height, channels);
            // The picked rate comes first, then the source's, then 25 when the source reports
            // none.
            double rate = frameRate > 0 ? frameRate : grabber.getFrameRate() > 0 ? grabber.getFrameRate() : 25;
            recorder.setFrameRate(rate);
            // Bit rate follows the same order, with 1,000,000 bps as the last fallback.
            recorder.setVideoBitrate(bitRate > 0 ? bitRate : grabber.getVideoBitrate() > 0 ? grabber.getVideoBitrate() : 1000000);
            int[] codecs = setUpFormat(recorder, format);
            recorder.setVideoCodec(codecs[0]);
            if (channels > 0) {
                recorder.setAudioCodec(codecs[1]);
                // Opus gets 48000 Hz and every other audio codec gets 44100.
                recorder.setSampleRate(codecs[1] == AV_CODEC_ID_OPUS ? 48000 : 44100);
            }
            recorder.start();
            // Kept at least 1 so the progress division below never divides by zero.
            long length = Math.max(1, grabber.getLengthInTime());
            long lastFrame = -1;
            int lastProgress = -1;
            Frame frame, last = null;
            while ((frame = grabber.grab()) != null) {
                if (frame.image != null) {
                    // Frames land on the output's frame grid: extra ones are dropped, gaps get the last picture.
                    long number = Math.round(frame.timestamp * rate / 1000000);
                    // At 25 fps, pictures at 40000 and 50000 µs both round to frame 1, so the
                    // second is dropped.
                    if (number <= lastFrame) continue;
                    // Gap fill: after frame 1, a picture at 120000 µs maps to 3, so the previous
                    // picture is written again as frame 2. Nothing is filled before the first
                    // picture because last is still null.
                    for (long n = lastFrame + 1; last != null && n < number; n++) {
                        recorder.setFrameNumber((int) n);
                        recorder.record(last);
                    }
                    recorder.setFrameNumber((int) number);
                    recorder.record(frame);
                    lastFrame = number;
                    // The previous copy is closed before it is replaced so its memory is freed.
                    if (last != null) last.close();
                    last = frame.clone(); // the grabber reuses its buffers
                } else if (frame.samples != null && channels > 0) {
                    // Audio samples pass straight through, but only when the output has channels.
                    recorder.record(frame);
                }
                // Progress is the share of the source length reached by this frame, clamped to
                // 0-100: 30 s into 120 s gives 25.
                int progress = (int) Math.min(100, Math.max(0, frame.timestamp * 100 / length));
                // A post is made only when the percentage changes, which keeps the main thread
                // from being flooded once per frame.
                if (progress != lastProgress) {
                    lastProgress = progress;
                    mMainHandler.post(() -> callback.onProgress(progress));
                }
            }
            if (last != null) last.close();
            recorder.stop();
            // The callback sees 100 before the result even when the last timestamp fell short of
            // the reported length.
            if (lastProgress != 100) mMainHandler.post(() -> callback.onProgress(100));
            // A run that wrote no picture counts as a failure even though the recorder stopped
            // without error.
            return lastFrame >= 0;
        } catch (Exception e) {
            // Any exception from opening, decoding or encoding becomes failure, and convert then
            // deletes the folder.
            return false;
        } finally {
            try {
                // Errors from release are swallowed so they cannot replace the value already
                // returned.
                if (recorder != null) recorder.release();
                grabber.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** Sets the container and returns its video and audio codecs. */
    private static int[] setUpFormat(FFmpegFrameRecorder recorder, VideoFormat format) {
        // Each case sets the FFmpeg muxer name and the codecs it is paired with here, and any
        // format not listed gets mp4 with H.264 and AAC.
        switch (format) {
            case MOV:
                recorder.setFormat("mov");
                return new int[]{AV_CODEC_ID_H264, AV_CODEC_ID_AAC};
            case MKV:
                recorder.setFormat("matroska");
                return new int[]{AV_CODEC_ID_H264, AV_CODEC_ID_AAC};
            case AVI:
                recorder.setFormat("avi");
                return new int[]{AV_CODEC_ID_MPEG4, AV_CODEC_ID_MP3};
            case FLV:
                recorder.setFormat("flv");
                return new int[]{AV_CODEC_ID_H264, AV_CODEC_ID_AAC};
            case WMV:
                // WMV is written into the asf container.
                recorder.setFormat("asf");
                return new int[]{AV_CODEC_ID_WMV2, AV_CODEC_ID_WMAV2};
            case TGP:
                recorder.setFormat("3gp");
                return new int[]{AV_CODEC_ID_MPEG4, AV_CODEC_ID_AAC};
            case WEBM:
                recorder.setFormat("webm");
                // These libvpx options favour encoding speed over quality.
                recorder.setVideoOption("deadline", "realtime");
                recorder.setVideoOption("cpu-used", "8");
                return new int[]{AV_CODEC_ID_VP8, AV_CODEC_ID_OPUS};
            default:
                recorder.setFormat("mp4");
                return new int[]{AV_CODEC_ID_H264, AV_CODEC_ID_AAC};
        }
    }
}
