// Stands in for the maker's scroll helper (stark.common.basic.utils.SolveEditTextScrollClash, not served):
// while a finger is on a multi-line EditText that can scroll, its parents may not take the gesture.
package stark.common.basic.utils;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public class SolveEditTextScrollClash implements View.OnTouchListener {
    private final EditText mEditText;

    public SolveEditTextScrollClash(EditText editText) {
        mEditText = editText;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (view == mEditText && (mEditText.canScrollVertically(1) || mEditText.canScrollVertically(-1))) {
            view.getParent().requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP
                    && event.getAction() != MotionEvent.ACTION_CANCEL);
        }
        return false;
    }
}
