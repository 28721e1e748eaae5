/*
 * Touch handling is split between interception and the list's own touch events. A press makes the
 * row under the finger the sliding row and closes any other open row. A mostly horizontal move
 * past the touch slop is then taken from the children, after which onTouchEvent scrolls that row
 * and snaps it open or shut on release.
 */
package flc.ast.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list whose rows slide left to reveal a menu: the part of a row's last child that lies beyond
 * the row's right edge. A row slid more than half way stays open until another row is touched.
 */
public class SlideRecyclerView extends RecyclerView {
    private final int touchSlop;
    private View slideRow;
    private float downX, downY;
    /**
     * The row's scroll offset at the press, so a drag on an open row continues from its open
     * position.
     */
    private int startScroll;
    private boolean sliding;

    public SlideRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SlideRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private static int menuWidth(View row) {
        if (!(row instanceof ViewGroup) || ((ViewGroup) row).getChildCount() == 0) return 0;
        ViewGroup group = (ViewGroup) row;
        // Menu width is how far the last child reaches past the row's right edge. A 1080-pixel row
        // whose last child ends at 1320 has a 240-pixel menu; a row with nothing past its edge
        // gets 0 and cannot slide.
        return Math.max(0, group.getChildAt(group.getChildCount() - 1).getRight() - group.getWidth());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
            sliding = false;
            View row = findChildViewUnder(downX, downY);
            if (slideRow != null && slideRow != row) slideRow.scrollTo(0, 0);
            slideRow = row;
            startScroll = row != null ? row.getScrollX() : 0;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && slideRow != null && menuWidth(slideRow) > 0) {
            float dx = Math.abs(e.getX() - downX);
            // Only a move wider than the slop and wider than it is tall counts, for example 30 px
            // across and 10 px down with a slop of 16; other moves fall through to normal list
            // scrolling.
            if (dx > touchSlop && dx > Math.abs(e.getY() - downY)) {
                sliding = true;
                return true;
            }
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!sliding || slideRow == null) return super.onTouchEvent(e);
        int max = menuWidth(slideRow);
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            // Moving left raises the offset. With a 240 menu starting closed, a finger 100 px left
            // gives 100; the result is clamped to 0..menu width.
            slideRow.scrollTo(Math.max(0, Math.min(max, startScroll - (int) (e.getX() - downX))), 0);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Past half the menu the row snaps open, otherwise shut: 130 of 240 opens it, 120
            // closes it.
            slideRow.scrollTo(slideRow.getScrollX() > max / 2 ? max : 0, 0);
            sliding = false;
        }
        return true;
    }

    /** A row leaving the list closes, so a recycled row never shows open. */
    @Override
    public void onChildDetachedFromWindow(@NonNull View child) {
        child.scrollTo(0, 0);
    }
}
