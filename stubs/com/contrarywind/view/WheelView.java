// Stand-in for contrarywind's WheelView (library not served): one column of items drawn around a
// centred selection between two dividers; a vertical drag scrolls, and on release the wheel
// settles on the nearest item and tells its OnItemSelectedListener.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    public enum DividerType { FILL, WRAP }

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint();
    private WheelAdapter mAdapter;
    private OnItemSelectedListener mListener;
    private DividerType mDividerType = DividerType.FILL;
    private int mCurrentItem;
    private int mVisibleCount = 7;
    private boolean mIsOptions;
    private float mItemHeight;
    private float mDownY;
    private float mOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float size = 18 * getResources().getDisplayMetrics().scaledDensity;
        mTextPaint.setTextSize(size);
        mTextPaint.setColor(Color.GRAY);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mCenterPaint.setTextSize(size);
        mCenterPaint.setColor(Color.BLACK);
        mCenterPaint.setTextAlign(Paint.Align.CENTER);
        mDividerPaint.setColor(Color.LTGRAY);
        mItemHeight = size * 2;
    }

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        setCurrentItem(mCurrentItem);
        requestLayout();
    }

    public void setCurrentItem(int currentItem) {
        int count = mAdapter == null ? 0 : mAdapter.getItemsCount();
        mCurrentItem = Math.max(0, Math.min(currentItem, count - 1));
        mOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /** Marks the wheel as a column of an options picker (not a date wheel). */
    public void setIsOptions(boolean options) {
        mIsOptions = options;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public void setTypeface(Typeface font) {
        mTextPaint.setTypeface(font);
        mCenterPaint.setTypeface(font);
        invalidate();
    }

    public void setDividerType(DividerType dividerType) {
        mDividerType = dividerType;
        invalidate();
    }

    /** Rows shown at once; an even count gets one more so the selection stays centred. */
    public void setItemsVisibleCount(int count) {
        mVisibleCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (mItemHeight * mVisibleCount);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float top = centerY - mItemHeight / 2, bottom = centerY + mItemHeight / 2;
        float left = 0, right = getWidth();
        if (mDividerType == DividerType.WRAP && mAdapter != null && mAdapter.getItemsCount() > 0) {
            float half = mCenterPaint.measureText(String.valueOf(mAdapter.getItem(mCurrentItem))) / 2 + mItemHeight / 4;
            left = getWidth() / 2f - half;
            right = getWidth() / 2f + half;
        }
        canvas.drawLine(left, top, right, top, mDividerPaint);
        canvas.drawLine(left, bottom, right, bottom, mDividerPaint);
        if (mAdapter == null) return;
        int half = mVisibleCount / 2 + 1;
        float baseline = (mCenterPaint.descent() + mCenterPaint.ascent()) / 2;
        for (int i = -half; i <= half; i++) {
            int index = mCurrentItem + i;
            // Rows past either end are skipped, so this wheel never wraps round, while the
            // library's wheel can loop endlessly when set cyclic.
            if (index < 0 || index >= mAdapter.getItemsCount()) continue;
            float y = centerY + i * mItemHeight + mOffset;
            boolean center = Math.abs(y - centerY) < mItemHeight / 2;
            canvas.drawText(String.valueOf(mAdapter.getItem(index)), getWidth() / 2f, y - baseline,
                    center ? mCenterPaint : mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                mOffset = event.getY() - mDownY;
                invalidate();
                break;
            // A release here jumps straight to the nearest row and calls the listener at once,
            // with no fling or settling animation, unlike the library's wheel, which keeps
            // scrolling on a fling and reports the chosen item only after it has smoothly settled.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int moved = Math.round((event.getY() - mDownY) / mItemHeight);
                setCurrentItem(mCurrentItem - moved);
                if (mListener != null) mListener.onItemSelected(mCurrentItem);
                break;
        }
        return true;
    }
}
