/*
 * Registers every data-bound layout of the app with one mapper and hands that mapper to
 * MergedDataBinderMapper. Each registration pairs a layout resource id and its name with the
 * binding's sViewsWithIds table and a factory lambda. Each lambda builds the layout's BindingImpl
 * by casting entries of v to the view types the constructor takes. To add a layout, add one
 * registration line here and give the casts and indices that match its binding class.
 */
package androidx.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.youth.banner.Banner;

import flc.ast.R;
import flc.ast.databinding.*;
import flc.ast.view.SlideRecyclerView;
import stark.common.basic.view.StkEditText;
import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkRecycleView;

/**
 * What the data binding compiler generates for the app module: DataBindingUtil instantiates this
 * class. One line per data-bound layout: its table's index i is views[i] (0 = the root).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // All layouts are added to this single app mapper before it is registered below.
        flc.ast.DataBinderMapperImpl app = new flc.ast.DataBinderMapperImpl();
        // The indices follow the binding's table and the casts follow the constructor's parameter
        // types. For activity_compass, v[2] is passed as a RelativeLayout and v[1] as an
        // ImageView. A wrong type at an index throws ClassCastException when that layout is bound.
        app.add(R.layout.activity_compass, "activity_compass", ActivityCompassBindingImpl.sViewsWithIds, (c, r, v) -> new ActivityCompassBindingImpl(c, r, (RelativeLayout) v[2], (ImageView) v[1], (ImageView) v[3], (TextView) v[4]));
        // Arguments go in the constructor's parameter order, not index order: here v[2], v[12],
        // v[1], v[4] and so on. Reordering them to match the indices would pass views to the wrong
        // parameters.
        app.add(R.layout.activity_format, "activity_format", ActivityFormatBindingImpl.sViewsWithIds, (c, r, v) -> new ActivityFormatBindingImpl(c, r, (RelativeLayout) v[2], (RelativeLayout) v[12], (ImageView) v[1], (ImageView) v[4], (RecyclerView) v[6], (TextView) v[9], (TextView) v[5], (TextView) v[7], (TextView) v[10], (TextView) v[8], (StkTextView) v[11], (VideoView) v[3]));
        app.add(R.layout.activity_home, "activity_home", ActivityHomeBindingImpl.sViewsWithIds, (c, r, v) -> new ActivityHomeBindingImpl(c, r, (FrameLayout) v[1], (TextView) v[2], (TextView) v[3], (TextView) v[4]));
        app.add(R.layout.activity_link_play, "activity_link_play", ActivityLinkPlayBindingImpl.sViewsWithIds, (c, r, v) -> new ActivityLinkPlayBindingImpl(c, r, (EditText) v[7], (RelativeLayout) v[2], (RelativeLayout) v[11], (ImageView) v[1], (StkTextView) v[9], (StkRecycleView) v[10], (ImageView) v[8]));
        app.add(R.layout.activity_more, "activity_more", ActivityMoreBindingImpl.sViewsWithIds, (c, r, v) -> new ActivityMoreBindingImpl(c, r, (RelativeLayout) v[3], (SmartRefreshLayout) v[4], (ImageView) v[1], (RecyclerView) v[5], (TextView) v[2]));
        app.add(R.layout.activity_record, "activity_record", ActivityRecordBindingImpl.sViewsWithIds, (c, r, v) -> new ActivityRecordBindingImpl(c, r, (RelativeLayout) v[2], (ImageView) v[1], (SlideRecyclerView) v[3]));
        app.add(R.layout.activity_search, "activity_search", ActivitySearchBindingImpl.sViewsWithIds, (c, r, v) -> new ActivitySearchBindingImpl(c, r, (EditText) v[1], (RelativeLayout) v[2], (ImageView) v[3], (RecyclerView) v[4], (RecyclerView) v[5]));
        app.add(R.layout.activity_sel_video, "activity_sel_video", ActivitySelVideoBindingImpl.sViewsWithIds, (c, r, v) -> new ActivitySelVideoBindingImpl(c, r, (RelativeLayout) v[1], (ImageView) v[2], (RecyclerView) v[3]));
        app.add(R.layout.activity_step_counter, "activity_step_counter", ActivityStepCounterBindingImpl.sViewsWithIds, (c, r, v) -> new ActivityStepCounterBindingImpl(c, r, (RelativeLayout) v[3], (RelativeLayout) v[10], (ImageView) v[1], (ImageView) v[2], (TextView) v[9], (TextView) v[8], (StkTextView) v[6], (TextView) v[4], (TextView) v[5], (TextView) v[7]));
        app.add(R.layout.activity_translator, "activity_translator", ActivityTranslatorBindingImpl.sViewsWithIds, (c, r, v) -> new ActivityTranslatorBindingImpl(c, r, (StkEditText) v[5], (ImageView) v[1], (ImageView) v[3], (StkTextView) v[2], (TextView) v[6], (StkTextView) v[4], (StkTextView) v[7]));
        app.add(R.layout.activity_video_play, "activity_video_play", ActivityVideoPlayBindingImpl.sViewsWithIds, (c, r, v) -> new ActivityVideoPlayBindingImpl(c, r, (StandardGSYVideoPlayer) v[1]));
        app.add(R.layout.activity_web, "activity_web", ActivityWebBindingImpl.sViewsWithIds, (c, r, v) -> new ActivityWebBindingImpl(c, r, (ImageView) v[1], (TextView) v[2], (WebView) v[3]));
        app.add(R.layout.dialog_del, "dialog_del", DialogDelBindingImpl.sViewsWithIds, (c, r, v) -> new DialogDelBindingImpl(c, r, (ImageView) v[1], (ImageView) v[2]));
        app.add(R.layout.dialog_edit, "dialog_edit", DialogEditBindingImpl.sViewsWithIds, (c, r, v) -> new DialogEditBindingImpl(c, r, (StkEditText) v[3], (StkEditText) v[2], (TextView) v[4], (TextView) v[5]));
        app.add(R.layout.dialog_format, "dialog_format", DialogFormatBindingImpl.sViewsWithIds, (c, r, v) -> new DialogFormatBindingImpl(c, r, (SeekBar) v[3], (TextView) v[5], (TextView) v[2], (TextView) v[4], (TextView) v[1]));
        app.add(R.layout.dialog_rename, "dialog_rename", DialogRenameBindingImpl.sViewsWithIds, (c, r, v) -> new DialogRenameBindingImpl(c, r, (StkEditText) v[1], (ImageView) v[3], (ImageView) v[4], (TextView) v[2]));
        app.add(R.layout.fragment_home, "fragment_home", FragmentHomeBindingImpl.sViewsWithIds, (c, r, v) -> new FragmentHomeBindingImpl(c, r, (TextView) v[1], (TextView) v[2], (TextView) v[3]));
        // Index 0 is the root, so this layout's root itself must be a SmartRefreshLayout.
        app.add(R.layout.fragment_list, "fragment_list", FragmentListBindingImpl.sViewsWithIds, (c, r, v) -> new FragmentListBindingImpl(c, r, (SmartRefreshLayout) v[0], (RecyclerView) v[1]));
        app.add(R.layout.fragment_movies, "fragment_movies", FragmentMoviesBindingImpl.sViewsWithIds, (c, r, v) -> new FragmentMoviesBindingImpl(c, r, (Banner) v[3], (RelativeLayout) v[2], (ImageView) v[5], (TabLayout) v[4], (TextView) v[6], (StkTextView) v[1], (ViewPager2) v[7]));
        app.add(R.layout.fragment_tool, "fragment_tool", FragmentToolBindingImpl.sViewsWithIds, (c, r, v) -> new FragmentToolBindingImpl(c, r, (RelativeLayout) v[1], (RelativeLayout) v[7], (TextView) v[5], (TextView) v[3], (FrameLayout) v[2], (TextView) v[4], (RecyclerView) v[6]));
        // This factory passes the int 0 and reads nothing from v. item_movies, item_record,
        // item_tab and item_tool do the same.
        app.add(R.layout.item_banner, "item_banner", ItemBannerBindingImpl.sViewsWithIds, (c, r, v) -> new ItemBannerBindingImpl(c, r, 0));
        app.add(R.layout.item_format, "item_format", ItemFormatBindingImpl.sViewsWithIds, (c, r, v) -> new ItemFormatBindingImpl(c, r, (LinearLayout) v[1]));
        // No sViewsWithIds table is passed (null). The only view handed over is the root v[0],
        // cast to StkTextView; item_lancode below does the same.
        app.add(R.layout.item_history, "item_history", null, (c, r, v) -> new ItemHistoryBindingImpl(c, r, (StkTextView) v[0]));
        app.add(R.layout.item_lancode, "item_lancode", null, (c, r, v) -> new ItemLancodeBindingImpl(c, r, (StkTextView) v[0]));
        app.add(R.layout.item_movies, "item_movies", ItemMoviesBindingImpl.sViewsWithIds, (c, r, v) -> new ItemMoviesBindingImpl(c, r, 0));
        app.add(R.layout.item_record, "item_record", ItemRecordBindingImpl.sViewsWithIds, (c, r, v) -> new ItemRecordBindingImpl(c, r, 0));
        app.add(R.layout.item_tab, "item_tab", ItemTabBindingImpl.sViewsWithIds, (c, r, v) -> new ItemTabBindingImpl(c, r, 0));
        app.add(R.layout.item_tool, "item_tool", ItemToolBindingImpl.sViewsWithIds, (c, r, v) -> new ItemToolBindingImpl(c, r, 0));
        // Hands the filled app mapper to the MergedDataBinderMapper base class.
        addMapper(app);
    }
}
