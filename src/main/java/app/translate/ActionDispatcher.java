/*
 * Acts as one callback object for many unrelated listeners. Each instance is built with a kind
 * number and a context object, and each interface method casts context to the type its caller set
 * up, so an instance must only be registered for the callbacks that match its kind. Where one
 * method serves two screens, kind picks the branch: 8 versus others for audio extraction and GIF
 * export, and 20 versus others for paged lists. Helper methods also label media tracks, read
 * device identifiers from a content provider and translate text with a disk cache in front.
 */
package app.translate;

import logging.AdLogger;

import gdt.AdErrorHolder;
import gdt.AdReporter;
import ads.NativeAdLoader;
import gdt.NativeAdHolder;
import gdt.VideoAdHolder;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import app.ads.callback.AdCallbackAdapter;
import dialogcallback.FormatListener;
import app.dialog.EditListener;
import app.dispatch.MultiHandler;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import audio.AudioRenderer;
import audio.AudioEventRunnable;
import audio.AudioEventDispatcher;

import com.blankj.utilcode.util.UtilsTransActivity;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.stark.more.CommonMoreInfoActivity;
import com.stark.picselect.activity.PictureSelectActivity;
import com.stark.picselect.fragment.SelectPhotoFragment;
import com.stark.ve.audio.AudioPlayerActivity;
import com.stark.ve.audio.VideoExtractAudioActivity;
import com.stark.ve.filter.FilterAdapter;
import com.stark.ve.filter.FilterOperationFragment;
import com.stark.ve.gif.ShowGifActivity;
import com.stark.ve.gif.VideoGifActivity;

import completion.CompletionCallback;

import com.google.android.exoplayer2.text.CueGroup;

import editor.EditCallback;

import filters.FilterItem;

import flc.ast.activity.MoreActivity;
import flc.ast.activity.TranslatorActivity;
import flc.ast.fragment.ListFragment;

import com.google.android.exoplayer2.FormatHolder;

import gesture.ScaleCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import media.MediaCallback;

import com.google.android.exoplayer2.MediaItem;

import multimap.StringListMultiMap;

import openapi.OpenApiManager;

import picker.MediaItemClickListener;

import progress.ProgressCallback;

import result.ResultCallback;

import server.ServerConfig;

import stark.common.apis.CachedResultCallback;
import stark.common.basic.appserver.AppServerConst;
import stark.common.basic.utils.AssertUtil;
import stark.common.basic.utils.MD5Utils;
import stark.common.other.LanCode;
import stark.common.other.baidu.translate.BdTranslateApiHelper;
import stark.common.other.bean.TranslateRet;

import tasks.CanceledListener;
import tasks.FailureListener;
import tasks.SuccessListener;

import titlebar.TitleBarCallback;

import trackui.TrackLabeler;

import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

import com.google.android.exoplayer2.util.Util;

public final class ActionDispatcher implements CompletionCallback, TrackLabeler, EditCallback, TitleBarCallback, OnRefreshLoadMoreListener, CanceledListener, FailureListener, SuccessListener, MediaItemClickListener, OnItemClickListener, ProgressCallback, MediaCallback, FormatListener, EditListener, ResultCallback, PermissionUtils.OnExplainListener.ShouldRequest, ScaleCallback, NativeADUnifiedListener, NativeADEventListener, NativeADMediaListener {
    /**
     * Created lazily by getInstance as a kind-0 dispatcher, so it goes through the default
     * constructor branch.
     */
    public static ActionDispatcher instance = null;
    /**
     * Shared across all instances; the first default-kind constructor creates it after its
     * argument asserts pass, and later ones reuse it.
     */
    public static OpenApiManager openApiHelper = null;
    // selects the role this dispatcher plays; the type of context depends on it
    public final int kind;
    /**
     * Its runtime type must match the casts in whichever callbacks this instance serves; a
     * mismatch surfaces as a ClassCastException when the callback runs.
     */
    public Object context;
    // kind 23: the permissions that the rationale asks about
    public List<String> permissions;

    public ActionDispatcher(Object context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    public static DefaultDrmSessionManager buildDrmSession(MediaItem.DrmConfiguration drmSettings) {
        new DefaultLoadErrorHandlingPolicy();
        drmSettings.getClass();
        new HashMap();
        throw null;
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized ActionDispatcher getInstance() {
        if (instance == null) {
            instance = new ActionDispatcher(0);
        }
        return instance;
    }

    /**
     * Kind 11: cancel, error and success all release the latch, so a thread waiting on it wakes
     * whatever the task's outcome.
     */
    @Override
    public void onCanceled() {
        ((CountDownLatch) this.context).countDown();
    }

    @Override
    public void onError(Exception e) {
        ((CountDownLatch) this.context).countDown();
    }

    /**
     * Opens the picker's preview at the tapped position; the context must be a SelectPhotoFragment
     * hosted in a PictureSelectActivity.
     */
    @Override
    public void onItemSelected(int position, Object item) {
        ((PictureSelectActivity) ((SelectPhotoFragment) this.context).getActivity()).goPreview(2, position);
    }

    /**
     * Reads an identifier of the given type from the vivo identifier provider.
     */
    public String getOaid(int type, String authority) {
        // Type selects the provider URI. Types 0 to 5 map to fixed paths, with types 1, 2 and 4
        // appending authority; any other type returns null without a query.
        String value = null;
        Uri uri;
        switch (type) {
            case 0:
                uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID");
                break;
            case 1:
                uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/VAID_" + authority);
                break;
            case 2:
                uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/AAID_" + authority);
                break;
            case 3:
                uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/UDID");
                break;
            case 4:
                uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAIDSTATUS_" + authority);
                break;
            case 5:
                uri = Uri.parse("content://com.vivo.abe.exidentifier/guid");
                break;
            default:
                uri = null;
                break;
        }
        if (uri == null) {
            return null;
        }
        Cursor cursor = null;
        try {
            // Only the first row's value column is read. A null cursor, an empty cursor or any
            // exception yields null, and the finally block closes any cursor that was opened.
            cursor = ((Context) this.context).getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    value = cursor.getString(cursor.getColumnIndex("value"));
                }
            } else {
                Log.d("VMS_SDK_DB", "return cursor is null,return");
            }
            return value;
        } catch (Exception e) {
            Log.e("VMS_SDK_DB", "return cursor is error");
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Builds a track name from its language plus role labels, falling back to the format's label.
     * For language en under an English display locale the name is English; with the commentary
     * flag set it becomes English joined with the commentary label.
     */
    public String getLanguageName(Format trackFormat) {
        String language = trackFormat.language;
        String languageName;
        // An empty language code or und (undetermined) gives no language part.
        if (!TextUtils.isEmpty(language) && !"und".equals(language)) {
            int sdkInt = Util.SDK_INT;
            // Locale.forLanguageTag needs API 21 and the display locale category needs API 24, so
            // older devices use the plain constructor and the default locale.
            Locale locale = sdkInt >= 21 ? Locale.forLanguageTag(language) : new Locale(language);
            Locale displayLocale;
            if (sdkInt >= 24) {
                displayLocale = Locale.getDefault(Locale.Category.DISPLAY);
            } else {
                displayLocale = Locale.getDefault();
            }
            languageName = locale.getDisplayName(displayLocale);
            if (!TextUtils.isEmpty(languageName)) {
                try {
                    // Uppercases only the first code point, so a leading surrogate pair stays
                    // intact.
                    int offsetByCodePoints = languageName.offsetByCodePoints(0, 1);
                    languageName = languageName.substring(0, offsetByCodePoints).toUpperCase(displayLocale) + languageName.substring(offsetByCodePoints);
                } catch (IndexOutOfBoundsException e) {
                    // keep the name without capitalization
                }
            } else {
                languageName = "";
            }
        } else {
            languageName = "";
        }
        String name = joinNonEmpty(languageName, describeRoleFlags(trackFormat));
        // Falls back to the format label, then to an empty string when both are empty.
        return TextUtils.isEmpty(name) ? !TextUtils.isEmpty(trackFormat.label) ? trackFormat.label : "" : name;
    }

    /**
     * Collects labels in a fixed order (alternate, supplementary, commentary, caption), joining
     * each onto the previous result with joinNonEmpty; the context must be Resources. With the
     * alternate and caption flags set, the result is the alternate label joined with the caption
     * label.
     */
    public String describeRoleFlags(Format trackFormat) {
        String withAlternate;
        String withSupplementary;
        String withCommentary;
        String withCaption;
        int roleFlags = trackFormat.roleFlags;
        Resources resources = (Resources) this.context;
        if ((roleFlags & C.ROLE_FLAG_ALTERNATE) != 0) {
            withAlternate = resources.getString(2131886308);
        } else {
            withAlternate = "";
        }
        if ((roleFlags & C.ROLE_FLAG_SUPPLEMENTARY) != 0) {
            withSupplementary = joinNonEmpty(withAlternate, resources.getString(2131886311));
        } else {
            withSupplementary = withAlternate;
        }
        if ((roleFlags & C.ROLE_FLAG_COMMENTARY) != 0) {
            withCommentary = joinNonEmpty(withSupplementary, resources.getString(2131886310));
        } else {
            withCommentary = withSupplementary;
        }
        // Either bit adds the same label.
        if ((roleFlags & (C.ROLE_FLAG_CAPTION | C.ROLE_FLAG_DESCRIBES_MUSIC_AND_SOUND)) != 0) {
            withCaption = joinNonEmpty(withCommentary, resources.getString(2131886309));
        } else {
            withCaption = withCommentary;
        }
        return withCaption;
    }

    public CueGroup emptyCues(FormatHolder formatHolder) {
        // These calls only force a NullPointerException when format is null; otherwise the result
        // is always CueGroup.EMPTY_TIME_ZERO.
        formatHolder.format.getClass();
        formatHolder.format.getClass();
        return CueGroup.EMPTY_TIME_ZERO;
    }

    /**
     * Skips empty parts and merges the rest pairwise through a two-argument format string
     * resource, so parts a, empty, b give format(a, b); if no part is non-empty, the result is an
     * empty string.
     */
    public String joinNonEmpty(String... parts) {
        String joined = "";
        for (String part : parts) {
            if (part.length() > 0) {
                if (TextUtils.isEmpty(joined)) {
                    joined = part;
                } else {
                    joined = ((Resources) this.context).getString(2131886304, joined, part);
                }
            }
        }
        return joined;
    }

    /**
     * Logs the sink error, then posts it to the renderer's event handler as event type 1; with no
     * handler, the error is only logged.
     */
    public void reportAudioSinkError(Exception exc) {
        com.google.android.exoplayer2.util.Log.e("MediaCodecAudioRenderer", "Audio sink error", exc);
        AudioEventDispatcher eventDispatcher = ((AudioRenderer) this.context).eventDispatcher;
        Handler handler = eventDispatcher.handler;
        if (handler != null) {
            handler.post(new AudioEventRunnable(eventDispatcher, exc, 1));
        }
    }

    /**
     * Kind 20 advances the MoreActivity page and requests that page; any other kind does the same
     * on a ListFragment.
     */
    public void incrementCount() {
        switch (this.kind) {
            case 20:
                MoreActivity moreActivity = (MoreActivity) this.context;
                // The page is read and written through static accessors on the screen, so a
                // current page of 2 leads to loading page 3.
                MoreActivity.setPage(moreActivity, MoreActivity.getPage(moreActivity) + 1);
                MoreActivity.requestData(moreActivity);
                return;
            default:
                ListFragment listFragment = (ListFragment) this.context;
                ListFragment.setPage(listFragment, ListFragment.getPage(listFragment) + 1);
                ListFragment.loadData(listFragment);
                return;
        }
    }

    /**
     * Load-more always moves one page past the current one.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        incrementCount();
    }

    /** Kinds 20 and 25: back to the first page, then reload. */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (this.kind == 20) {
            MoreActivity.setPage((MoreActivity) this.context, 1);
            MoreActivity.requestData((MoreActivity) this.context);
        } else {
            ListFragment.setPage((ListFragment) this.context, 1);
            ListFragment.loadData((ListFragment) this.context);
        }
    }

    /**
     * Returns early only when the scale is already at or above maxScale and the factor would not
     * shrink, so zooming out still works at the limit. At scale 3 with maxScale 3, a factor of 1.2
     * is ignored and 0.8 is applied.
     */
    public void scaleImage(float factor, float px, float py) {
        ZoomController zoomController = (ZoomController) this.context;
        if (!(zoomController.getScale() < zoomController.maxScale) && !(factor < 1.0f)) {
            return;
        }
        // Scales both axes by factor about the pivot (px, py).
        zoomController.matrix.postScale(factor, factor, px, py);
        zoomController.applyMatrix();
    }

    /**
     * Kind 23: a yes to the rationale requests the stored permissions with request code 1; a no
     * finishes the helper activity.
     */
    @Override
    public void start(boolean shouldRequest) {
        UtilsTransActivity utilsTransActivity = (UtilsTransActivity) this.context;
        if (shouldRequest) {
            utilsTransActivity.requestPermissions(permissions.toArray(new String[0]), 1);
        } else {
            utilsTransActivity.finish();
        }
    }

    @Override
    public void onADClicked() {
        AdLogger.log("onADClicked");
        VideoAdHolder videoAdHolder = (VideoAdHolder) this.context;
        videoAdHolder.notifyClicked();
    }

    @Override
    public void onADError(AdError adError) {
    }

    /**
     * Reports the exposure to the holder's result handler as an event built by AdReporter; if no
     * handler is attached, only the log line remains.
     */
    @Override
    public void onADExposed() {
        AdLogger.log("onADExposed");
        VideoAdHolder videoAdHolder = (VideoAdHolder) this.context;
        if (videoAdHolder.resultHandler != null) {
            SparseArray sparseArray = new SparseArray();
            AdReporter.putEvent(60009, sparseArray, -99999987, -99999985, Void.class);
            videoAdHolder.resultHandler.apply(sparseArray);
        }
    }

    /**
     * Only the first ad of a non-empty list is used. It is wrapped in a fresh VideoAdHolder with
     * an adapter callback and handed to the loader's listener under key 50005. A null listener or
     * an empty list leaves only the log line.
     */
    @Override
    public void onADLoaded(List list) {
        AdLogger.log("onADLoaded native list = " + list + " list.size = " + (list != null ? list.size() : 0));
        NativeAdLoader loader = (NativeAdLoader) this.context;
        if (loader.listener != null && list != null && list.size() > 0) {
            SparseArray sparseArray = new SparseArray();
            sparseArray.put(-99999987, 60000);
            sparseArray.put(-99999985, null);
            // The list items must be NativeUnifiedADData; any other type fails this cast.
            NativeUnifiedADData nativeUnifiedADData = (NativeUnifiedADData) list.get(0);
            VideoAdHolder videoAdHolder = new VideoAdHolder();
            videoAdHolder.released = false;
            videoAdHolder.callback = new AdCallbackAdapter(videoAdHolder, 2);
            videoAdHolder.adData = nativeUnifiedADData;
            sparseArray.put(50005, videoAdHolder);
            loader.listener.apply(sparseArray);
        }
    }

    @Override
    public void onADStatusChanged() {
    }

    /**
     * Context is a StepCounterActivity: its edit dialog has saved, so the stored target is shown.
     */
    @Override
    public void onEdited(boolean z) {
        // Reads the saved target, defaulting to 8000 when none is stored, and shows it in the
        // target label.
        flc.ast.activity.StepCounterActivity stepCounterActivity = (flc.ast.activity.StepCounterActivity) this.context;
        int target = stark.common.basic.utils.SPUtil.getInt(stepCounterActivity.mContext, "target", 8000);
        stepCounterActivity.mDataBinding.targetText.setText("目标: " + target + "步");
    }

    /**
     * Kind 8 closes the extraction progress dialog and shows a failure string resource as a toast;
     * other kinds pass a failure string resource to the GIF screen.
     */
    @Override
    public void onFailure() {
        switch (this.kind) {
            case 8:
                MultiHandler multiHandler = (MultiHandler) this.context;
                ((VideoExtractAudioActivity) multiHandler.target).dismissDialog();
                String message = null;
                if (TextUtils.isEmpty(message)) {
                    message = ((VideoExtractAudioActivity) multiHandler.target).getString(2131886892);
                }
                com.blankj.utilcode.util.ToastUtils.showShort(message);
                return;
            default:
                VideoGifActivity videoGifActivity = (VideoGifActivity) this.context;
                videoGifActivity.onEditFailure(null, videoGifActivity.getString(2131886884));
                return;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The selected filter is stored even when the same item is tapped again, but the adapter
        // redraws only when the selection moves.
        FilterItem item = (FilterItem) baseQuickAdapter.getItem(position);
        FilterOperationFragment filterOperationFragment = (FilterOperationFragment) this.context;
        filterOperationFragment.mSelFilterItem = item;
        FilterAdapter filterAdapter = (FilterAdapter) baseQuickAdapter;
        if (filterAdapter.selectedPosition == position) {
            return;
        }
        filterAdapter.selectedPosition = position;
        filterAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLeftClick(View view) {
        ((CommonMoreInfoActivity) this.context).onBackPressed();
    }

    /**
     * Hands the error to the loader's static no-ad handler.
     */
    @Override
    public void onNoAD(AdError adError) {
        AdLogger.log("onNoAD adError = " + adError);
        NativeAdLoader.handleNoAd((NativeAdLoader) this.context, adError);
    }

    /**
     * Kind 8 shows progress as a percentage in the extraction dialog, so 40 becomes 40%; other
     * kinds forward the raw value to the GIF screen.
     */
    @Override
    public void onProgress(int progress) {
        switch (this.kind) {
            case 8:
                // For kind 8 the context is a MultiHandler whose target is the extraction
                // activity, not the activity itself.
                VideoExtractAudioActivity videoExtractAudioActivity = (VideoExtractAudioActivity) ((MultiHandler) this.context).target;
                videoExtractAudioActivity.showDialog(videoExtractAudioActivity.getString(2131886900, progress + "%"));
                return;
            default:
                ((VideoGifActivity) this.context).onEditProgress(progress);
                return;
        }
    }

    @Override
    public void onResult(boolean success, String msg, Object data) {
        TranslateRet translateRet = (TranslateRet) data;
        TranslatorActivity translatorActivity = (TranslatorActivity) this.context;
        // The dialog is dismissed before the branch so that it closes on success and on failure
        // alike.
        translatorActivity.dismissDialog();
        // A null result stands for failure, and msg then holds the message to show.
        if (translateRet != null) {
            translatorActivity.mDataBinding.outputText.setText(translateRet.getResult());
            return;
        }
        com.blankj.utilcode.util.ToastUtils.showShort(msg);
    }

    @Override
    public void onRightClick(View view) {
    }

    @Override
    public void onSuccess(Object result) {
        ((CountDownLatch) this.context).countDown();
    }

    /**
     * When the caller asked for a result, the player or GIF viewer is started for a result with
     * request code 1 and this screen stays open; otherwise it is started normally and this screen
     * finishes.
     */
    @Override
    public void onSuccess(String path) {
        switch (this.kind) {
            case 8:
                MultiHandler multiHandler = (MultiHandler) this.context;
                if (((VideoExtractAudioActivity) multiHandler.target).hasReqRet) {
                    AudioPlayerActivity.startForRet((VideoExtractAudioActivity) multiHandler.target, path, 1);
                    return;
                } else {
                    AudioPlayerActivity.start((VideoExtractAudioActivity) multiHandler.target, path);
                    ((VideoExtractAudioActivity) multiHandler.target).finish();
                    return;
                }
            default:
                VideoGifActivity videoGifActivity = (VideoGifActivity) this.context;
                videoGifActivity.dismissDialog();
                if (videoGifActivity.hasReqRet) {
                    ShowGifActivity.startForRet(videoGifActivity, path, 1);
                    return;
                } else {
                    ShowGifActivity.start(videoGifActivity, path);
                    videoGifActivity.finish();
                    return;
                }
        }
    }

    @Override
    public void onTitleClick(View view) {
    }

    /**
     * Logs the click and passes it to the native holder's notifyClicked.
     */
    @Override
    public void onVideoClicked() {
        AdLogger.log("onVideoCompleted");
        NativeAdHolder nativeAdHolder = (NativeAdHolder) this.context;
        nativeAdHolder.notifyClicked();
    }

    /**
     * The video event callbacks share one pattern: if a result handler is attached, an event code
     * is written into a new SparseArray and passed to it; with no handler, the event is only
     * logged.
     */
    @Override
    public void onVideoCompleted() {
        AdLogger.log("onVideoCompleted");
        NativeAdHolder nativeAdHolder = (NativeAdHolder) this.context;
        if (nativeAdHolder.resultHandler != null) {
            SparseArray sparseArray = new SparseArray();
            AdReporter.putEvent(60005, sparseArray, -99999987, -99999985, Void.class);
            nativeAdHolder.resultHandler.apply(sparseArray);
        }
    }

    @Override
    public void onVideoError(AdError adError) {
        AdLogger.log("onVideoError adError = " + adError);
        NativeAdHolder nativeAdHolder = (NativeAdHolder) this.context;
        if (nativeAdHolder.resultHandler != null) {
            // Unlike the other video events, the error is also attached under key 50006, so the
            // handler can read it.
            SparseArray sparseArray = new SparseArray();
            sparseArray.put(-99999987, 60010);
            sparseArray.put(-99999985, Void.class);
            sparseArray.put(50006, new AdErrorHolder(adError));
            nativeAdHolder.resultHandler.apply(sparseArray);
        }
    }

    @Override
    public void onVideoInit() {
    }

    @Override
    public void onVideoLoaded(int i) {
    }

    @Override
    public void onVideoLoading() {
    }

    /**
     * Pause, resume and start differ only in the event code passed to AdReporter.
     */
    @Override
    public void onVideoPause() {
        AdLogger.log("onVideoPause");
        NativeAdHolder nativeAdHolder = (NativeAdHolder) this.context;
        if (nativeAdHolder.resultHandler != null) {
            SparseArray sparseArray = new SparseArray();
            AdReporter.putEvent(60019, sparseArray, -99999987, -99999985, Void.class);
            nativeAdHolder.resultHandler.apply(sparseArray);
        }
    }

    @Override
    public void onVideoReady() {
    }

    @Override
    public void onVideoResume() {
        AdLogger.log("onVideoResume");
        NativeAdHolder nativeAdHolder = (NativeAdHolder) this.context;
        if (nativeAdHolder.resultHandler != null) {
            SparseArray sparseArray = new SparseArray();
            AdReporter.putEvent(60020, sparseArray, -99999987, -99999985, Void.class);
            nativeAdHolder.resultHandler.apply(sparseArray);
        }
    }

    @Override
    public void onVideoStart() {
        AdLogger.log("onVideoStart");
        NativeAdHolder nativeAdHolder = (NativeAdHolder) this.context;
        if (nativeAdHolder.resultHandler != null) {
            SparseArray sparseArray = new SparseArray();
            AdReporter.putEvent(60018, sparseArray, -99999987, -99999985, Void.class);
            nativeAdHolder.resultHandler.apply(sparseArray);
        }
    }

    @Override
    public void onVideoStop() {
    }

    /**
     * Translates the text, answering from the local cache when a result for the same request is stored.
     */
    public void translateText(LifecycleOwner lifecycleOwner, String text, LanCode from, LanCode to, ResultCallback resultCallback) {
        // The key hashes the text together with both language names, so translating the same text
        // between another pair of languages gets its own cache entry.
        String cacheKey = MD5Utils.strToMd5By32("translate:" + text + "-" + from.name() + "-" + to.name());
        String cached = com.blankj.utilcode.util.CacheDiskStaticUtils.getString(cacheKey);
        if (!TextUtils.isEmpty(cached)) {
            Log.i("c", "translate: get from local cache.");
            // A cache hit answers synchronously with the stored JSON parsed back into a
            // TranslateRet, and no request is made.
            resultCallback.onResult(true, "success", GsonUtils.fromJson(cached, TranslateRet.class));
            return;
        }
        ((Translator) this.context).translate(lifecycleOwner, text, from, to, new CachedResultCallback(cacheKey, resultCallback, 27));
    }

    /**
     * Kinds with no state of their own get their context here: 6 a plain object, 11 a one-count
     * latch for the task listeners, 14 a multimap, and 26 none. Every other kind becomes a
     * translation dispatcher.
     */
    public ActionDispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            case 6:
                this.context = new Object();
                return;
            case 11:
                this.context = new CountDownLatch(1);
                return;
            case 14:
                this.context = StringListMultiMap.create();
                return;
            case 26:
                return;
            default:
                // The shared helper is set up only once, after asserting that the API type and the
                // credentials are present.
                if (openApiHelper == null) {
                    AssertUtil.assertForNull(TranslateApiType.BD_TRANSLATE, "openApiType is null");
                    AssertUtil.assertForEmpty("xxxx", "appId is null or empty");
                    AssertUtil.assertForEmpty("xxxx", "appSecret is null or empty");
                    openApiHelper = new OpenApiManager();
                }
                // Each default-kind instance still gets its own translation helper pointed at the
                // app server's base URL.
                this.context = new BdTranslateApiHelper(new ServerConfig(AppServerConst.getBaseUrl()));
                return;
        }
    }

    /**
     * Kind 3, used for track labels; calling getClass makes a null Resources fail here rather than
     * at first use.
     */
    public ActionDispatcher(Resources resources) {
        this.kind = 3;
        resources.getClass();
        this.context = resources;
    }

    /**
     * Kind 23 keeps the permission list for start, which converts it to an array when requesting.
     */
    public ActionDispatcher(List<String> permissions, UtilsTransActivity utilsTransActivity) {
        this.kind = 23;
        this.permissions = permissions;
        this.context = utilsTransActivity;
    }

    /**
     * Kind 17 keeps only the UUID as its context.
     */
    public ActionDispatcher(UUID uuid, int version, byte[] data) {
        this.kind = 17;
        this.context = uuid;
    }

    /**
     * Kind 4 converts the player's audio attributes to a platform AudioAttributes. It sets the
     * capture policy only on API 29 and above and spatialization only on API 32 and above, where
     * those builder methods exist.
     */
    public ActionDispatcher(com.google.android.exoplayer2.audio.AudioAttributes audioAttributesConfig) {
        this.kind = 4;
        AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(audioAttributesConfig.contentType).setFlags(audioAttributesConfig.flags).setUsage(audioAttributesConfig.usage);
        int sdkInt = Util.SDK_INT;
        if (sdkInt >= 29) {
            builder.setAllowedCapturePolicy(audioAttributesConfig.allowedCapturePolicy);
        }
        if (sdkInt >= 32) {
            builder.setSpatializationBehavior(audioAttributesConfig.spatializationBehavior);
        }
        this.context = builder.build();
    }
}
