/*
 * Runs a search in the activity after each text change that leaves non-blank text; blank or
 * whitespace-only text triggers nothing.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import flc.ast.activity.SearchActivity;

public final class SearchTextWatcher implements TextWatcher {
    public final SearchActivity activity;

    public SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming means " a " searches for "a".
        String key = s.toString().trim();
        if (!TextUtils.isEmpty(key)) {
            SearchActivity.search(activity, key);
        }
    }
}
