/*
 * Wraps the inflated search form layout and forwards its events to a SearchFormController: keyword
 * edits on every change, search from the button or the keyboard's search action, and taps on the
 * type, phase and level rows. Getters read the current text of each field and setters write it,
 * and the phase and level setters also make their rows visible. Views are looked up once in the
 * constructor, so setupViewEvent can be called any time after construction. Calling setupViewEvent
 * twice adds a second text watcher, while the click and editor listeners are replaced.
 */
package com.belbera.malls.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.belbera.malls.R;
import com.belbera.malls.tool.SearchFormController;

/**
 * The search form on top of the store, restaurant and coupon lists: title, keyword, and the type,
 * phase and level pickers. The phase and level rows appear once their text is set (store forms).
 * Written in Java because the adapters use its texts both as properties and through setters.
 */
public class SearchFormView extends LinearLayout {

    private final ImageView iconView;
    private final TextView titleView;
    private final EditText keywordView;
    private final View searchButton;
    private final TextView typeView;
    private final TextView phaseView;
    private final TextView levelView;

    public SearchFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Inflates view_search_form with this view as root, so the layout's children become
        // children of this LinearLayout and the findViewById calls below find them.
        inflate(context, R.layout.view_search_form, this);
        iconView = findViewById(R.id.searchFormViewIcon);
        titleView = findViewById(R.id.searchFormViewTitle);
        keywordView = findViewById(R.id.searchFormViewKeyword);
        searchButton = findViewById(R.id.searchFormViewSearchButton);
        typeView = findViewById(R.id.searchFormViewType);
        phaseView = findViewById(R.id.searchFormViewPhase);
        levelView = findViewById(R.id.searchFormViewLevel);
    }

    public void setupViewEvent(final SearchFormController controller) {
        keywordView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Also fires for setKeywordText, so the controller gets text set in code as well
                // as typed text.
                controller.onKeywordInput(s.toString());
            }
        });
        keywordView.setOnEditorActionListener((view, actionId, event) -> {
            // Other editor actions return false so the EditText handles them as usual.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            controller.startSearch();
            return true;
        });
        searchButton.setOnClickListener(view -> controller.startSearch());
        typeView.setOnClickListener(view -> controller.onTypeClicked());
        phaseView.setOnClickListener(view -> controller.onPhaseClicked());
        levelView.setOnClickListener(view -> controller.onLevelClicked());
    }

    public void setIcon(@DrawableRes int resId) {
        iconView.setImageResource(resId);
    }

    public void setTitleText(@StringRes int resId) {
        titleView.setText(resId);
    }

    public String getKeywordText() {
        return keywordView.getText().toString();
    }

    public void setKeywordText(String text) {
        keywordView.setText(text);
    }

    public String getTypeText() {
        return typeView.getText().toString();
    }

    /** A null text shows the row's hint. */
    public void setTypeText(String text) {
        typeView.setText(text);
    }

    public String getPhaseText() {
        return phaseView.getText().toString();
    }

    public void setPhaseText(String text) {
        phaseView.setText(text);
        // Shown on every call, even for null or empty text, and nothing in this class hides the
        // row again.
        phaseView.setVisibility(VISIBLE);
    }

    public String getLevelText() {
        return levelView.getText().toString();
    }

    public void setLevelText(String text) {
        levelView.setText(text);
        levelView.setVisibility(VISIBLE);
    }
}
