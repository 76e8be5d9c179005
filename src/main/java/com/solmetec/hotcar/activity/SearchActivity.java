/*
 * Runs a search screen that swaps three fragments in one frame according to the search box. Every
 * text change goes through onInputChanged, which shows the history for empty text or the
 * suggestions for typed text. The keyboard's search action and outside callers go through
 * search(), which fills the box, records history and shows the results. showFragment keeps
 * shownFragment as the visible one and only hides the others, so each keeps its state; settingText
 * blocks the suggestion path while search() writes the box.
 */
package com.solmetec.hotcar.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.solmetec.hotcar.R;
import com.solmetec.hotcar.binding.SearchBinding;
import com.solmetec.hotcar.fragment.SearchAutoFragment;
import com.solmetec.hotcar.fragment.SearchHistoryFragment;
import com.solmetec.hotcar.fragment.SearchResultFragment;
import com.solmetec.hotcar.util.AnalyticsUtil;
import com.solmetec.hotcar.util.KeyboardUtil;
import com.solmetec.hotcar.util.TextUtil;

/**
 * Search: the history (SearchHistoryFragment) while the box is empty, suggestions (SearchAutoFragment)
 * while typing, and the result tabs (SearchResultFragment) once a keyword is searched.
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener {
    private static final String KEY_SOURCE = "SOURCE";

    private SearchBinding binding;
    private SearchHistoryFragment historyFragment;
    private SearchAutoFragment autoFragment;
    private SearchResultFragment resultFragment;
    /**
     * The fragment visible in the frame; null until onCreate shows the history, and compared by
     * identity in showFragment.
     */
    private Fragment shownFragment;
    /** The keyword last searched; the result tabs read it. */
    private String keyword = "";
    /** True while search() puts the keyword into the box, so no suggestions are asked for. */
    private boolean settingText;

    /**
     * @param source the analytics event of the screen the search was opened from
     */
    public static void start(Context context, String source) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(KEY_SOURCE, source);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        // Records the opening under the event name the caller passed to start().
        AnalyticsUtil.trackEvent(this, getIntent().getStringExtra(KEY_SOURCE));
        binding.clearIcon.setOnClickListener(this);
        binding.backText.setOnClickListener(this);
        binding.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so a box holding only spaces counts as empty and shows the history.
                onInputChanged(s.toString().trim());
            }
        });
        binding.editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Returning true consumes the search action; other editor actions are left to
                    // default handling.
                    search(TextUtil.getText(binding.editSearch).trim());
                    return true;
                }
                return false;
            }
        });
        historyFragment = new SearchHistoryFragment();
        showFragment(historyFragment);
    }

    private void onInputChanged(String text) {
        binding.clearIcon.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
        // setText in search() fires this watcher; returning here keeps the results from being
        // replaced by suggestions, while the clear icon above is still updated.
        if (settingText) {
            return;
        }
        if (text.isEmpty()) {
            showFragment(historyFragment);
            return;
        }
        // Created lazily on the first non-empty input, then reused for every later keystroke.
        if (autoFragment == null) {
            autoFragment = new SearchAutoFragment();
        }
        showFragment(autoFragment);
        // showFragment commits synchronously, so the fragment is attached before it is asked to
        // search.
        autoFragment.searchKeyword(text);
    }

    /**
     * Searches the keyword: it goes into the history and the result tabs show it. An empty keyword
     * is not searched.
     */
    public void search(String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return;
        }
        // Stored trimmed, e.g. "  suv " becomes "suv", which getKeyword then returns.
        this.keyword = keyword.trim();
        // setText runs afterTextChanged synchronously, so the flag has to be set before it and
        // cleared right after.
        settingText = true;
        binding.editSearch.setText(this.keyword);
        binding.editSearch.setSelection(this.keyword.length());
        settingText = false;
        KeyboardUtil.hideKeyboard(this);
        // historyFragment is created in onCreate, so it is always present here.
        historyFragment.addHistory(this.keyword);
        // The first search creates and shows the result fragment; later searches reuse it and
        // refresh its current tab for the new keyword.
        if (resultFragment == null) {
            resultFragment = new SearchResultFragment();
            showFragment(resultFragment);
        } else {
            showFragment(resultFragment);
            resultFragment.refreshCurrentTab();
        }
    }

    public String getKeyword() {
        return keyword;
    }

    /** Shows one of the three fragments in the frame; the others are kept, hidden. */
    private void showFragment(Fragment fragment) {
        // Showing the already visible fragment would change nothing, so no transaction is built.
        if (fragment == shownFragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (shownFragment != null) {
            transaction.hide(shownFragment);
        }
        // Each fragment is added once and afterwards only shown or hidden, keeping its views and
        // data between switches.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.frame, fragment);
        }
        // commitNow applies at once, so shownFragment matches the screen and callers can use the
        // fragment as soon as this returns.
        transaction.commitNow();
        shownFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (v == binding.clearIcon) {
            // Emptying the box runs onInputChanged with empty text, which hides the clear icon and
            // brings back the history.
            binding.editSearch.setText("");
        } else if (v == binding.backText) {
            finish();
        }
    }
}
