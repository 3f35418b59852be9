/*
 * Builds a game search screen: a search bar inflated into the toolbar, with a vertical result list
 * below it. Typing toggles the clear icon and the activated state of the search label, and that
 * state picks the label's color. Pressing the keyboard search action or tapping the label runs
 * doSearch. doSearch asks QuickCardManager for matching games, refills the shared
 * searchDataInfoList in place and hands it to the adapter. Tapping a label in the list copies its
 * text back into the edit box, so the list listener and onResume both depend on mEditText, which
 * only initActionBar assigns.
 */
package com.meizu.flyme.quickcardsdk.ui;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meizu.flyme.quickcardsdk.QuickCardManager;
import com.meizu.flyme.quickcardsdk.adapter.SearchAdapter;
import com.meizu.flyme.quickcardsdk.d.RequestCallback;
import com.meizu.flyme.quickcardsdk.config.CardConfig;
import com.meizu.flyme.quickcardsdk.models.CardCustomType;
import com.meizu.flyme.quickcardsdk.models.SearchDataInfo;
import com.meizu.flyme.quickcardsdk.models.SearchModel;
import com.meizu.flyme.quickcardsdk.utils.LoadingDialogUtils;
import com.meizu.flyme.quickcardsdk.widget.SearchEditText;
import com.meizu.minigame.sdk.ColorIds;
import com.meizu.minigame.sdk.IdRes;
import com.meizu.minigame.sdk.StringIds;
import com.meizu.minigame.sdk.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends FragmentActivity {
    private static final String TAG = "SearchActivity";
    private RecyclerView mRecyclerView;
    private SearchEditText mEditText;
    private SearchAdapter mAdapter;
    private Toolbar mToolbar;
    /**
     * The adapter gets this same list instance when it is built; each successful search clears and
     * refills it, then passes it again through updateData.
     */
    private List<SearchDataInfo> searchDataInfoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because every following step looks up views by id in it.
        setContentView(IdRes.activity_search);
        // Must run before anything uses mEditText: the label listener set in initView and the
        // focus request in onResume both read the field this call assigns.
        initActionBar();
        setStatusBar();
        initView();
        initData();
    }

    /**
     * Left empty, so the list starts with no entries and only a search fills it.
     */
    private void initData(){
    }

    private void initView() {
        mAdapter = new SearchAdapter(this, searchDataInfoList);
        mRecyclerView = findViewById(ViewIds.as_search_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setItemClickListener(new SearchAdapter.ItemClickListener() {
            @Override
            public void onSelectLabel(String textData) {
                // Copies the tapped label into the box, which also fires the text watcher, so the
                // clear icon shows and the search label activates.
                mEditText.setText(textData);
                // Puts the cursor after the copied text; for example, a 5-character label places
                // it at index 5.
                mEditText.setSelection(textData.length());
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's home item acts like the back key.
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The field stays null when the layout has no toolbar, because initActionBar returns
        // before creating the edit box.
        if (mEditText != null) {
            mEditText.requestFocus();
        }
    }

    /**
     * 设置状态栏
     */
    protected void setStatusBar() {
        // On API 21 and up, content is laid out under a transparent status bar; on API 19 to 20
        // the translucent-status window flag is added to the existing flags instead.
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (sdk >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }

        // setSystemUiVisibility replaces the whole flag set, so on API 23 and up the final flags
        // are the light status bar plus layout fullscreen, without the stable-layout flag set
        // above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    private void initActionBar() {
        mToolbar = (Toolbar) findViewById(ViewIds.search_toolbar);
        // Without a toolbar, no search bar is built and none of the listeners below exist.
        if (mToolbar == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        // The layout is inflated without a parent and only attached by the addView call at the end
        // of this method.
        View actionbarLayout = inflater.inflate(IdRes.mc_search_layout_button_witch_back, null);
        final ImageView mClear = (ImageView) actionbarLayout.findViewById(ViewIds.mc_search_icon_input_clear);
        final ImageView mBack = (ImageView) actionbarLayout.findViewById(ViewIds.mc_search_back);
        final TextView mSearch = (TextView) actionbarLayout.findViewById(ViewIds.mc_search_textView);
        // From here on, the label's text color follows its activated state.
        setSelectorColor(mSearch);
        mEditText = (SearchEditText) actionbarLayout.findViewById(ViewIds.mc_search_edit);
        mEditText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int visibility = View.GONE;
                // TextUtils.isEmpty checks only the length, so text of spaces alone still
                // activates the label and shows the clear icon.
                if (TextUtils.isEmpty(mEditText.getText())) {
                    mSearch.setActivated(false);
                    visibility = View.GONE;
                } else {
                    mSearch.setActivated(true);
                    visibility = View.VISIBLE;
                }
                mClear.setVisibility(visibility);
            }

            public void afterTextChanged(Editable s) {

            }
        });
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action triggers a search; returning false leaves the
                // editor's default handling of the action in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch(mEditText.getText().toString());
                }
                return false;
            }
        });
        mClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires onTextChanged, which hides this icon and deactivates the
                // label.
                mEditText.setText("");
            }
        });
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSearch(mEditText.getText().toString());
            }
        });

        mToolbar.addView(actionbarLayout);
    }

    /**
     * ColorStateList uses the first state set that matches: a non-activated view gets the 40%
     * black text color, and an activated view gets the accent from getBackgroundColor.
     */
    public void setSelectorColor(final TextView view) {
        int[] colors = new int[]{getResources().getColor(ColorIds.mc_text_color_black_alpha_40), getBackgroundColor()};
        int[][] states = new int[2][];
        // A negated attribute id matches only when that state is absent.
        states[0] = new int[]{-android.R.attr.state_activated};
        states[1] = new int[]{android.R.attr.state_activated};
        ColorStateList colorList = new ColorStateList(states, colors);
        view.setTextColor(colorList);
    }

    /**
     * The color is chosen in priority order: a nonzero button color from CardConfig, then blue for
     * either blue style, red for either red style, otherwise tomato. A configured value of 0
     * counts as unset, and a null style falls through to tomato.
     */
    public int getBackgroundColor() {
        int bgColor;
        CardConfig cardConfig = QuickCardManager.getInstance().getCardConfig();
        CardCustomType style = QuickCardManager.getInstance().getCardStyle();
        if (cardConfig != null && cardConfig.getBg_btn_color() != 0) {
            bgColor = cardConfig.getBg_btn_color();

        } else if (style == CardCustomType.SAAS_BLUE || style == CardCustomType.SAAS_BLUE_LIGHT) {
            bgColor = QuickCardManager.getInstance().getContext().getResources().getColor(ColorIds.Blue_5);
        } else if (style == CardCustomType.SAAS_RED || style == CardCustomType.SAAS_RED_LIGHT) {
            bgColor = QuickCardManager.getInstance().getContext().getResources().getColor(ColorIds.red_color);
        } else {
            bgColor = QuickCardManager.getInstance().getContext().getResources().getColor(ColorIds.tomato_color);
        }
        return bgColor;
    }


    private void doSearch(String searchInput) {
        // The trimmed text is used only for this check: "   " shows the toast, while " chess " is
        // sent with its spaces.
        if (TextUtils.isEmpty(searchInput.trim())) {
            Toast.makeText(this, StringIds.can_not_null, Toast.LENGTH_SHORT).show();
            return;
        }
        // Only onSuccess acts; on failure or prepare the current results stay as they are.
        QuickCardManager.getInstance().getSearchResultGames(searchInput, 20, new RequestCallback<List<SearchModel>>() {
            @Override
            public void onSuccess(List<SearchModel> searchModelList) {
                LoadingDialogUtils.dismiss(SearchActivity.this);
                // A null or empty reply leaves one entry built with 0. Otherwise there is one
                // entry built with 3 per model, in reply order, so 4 models give 4 entries.
                if (null == searchModelList || 0 == searchModelList.size()) {
                    searchDataInfoList.clear();
                    searchDataInfoList.add(new SearchDataInfo(0));
                } else {
                    searchDataInfoList.clear();
                    for (SearchModel searchModel : searchModelList) {
                        searchDataInfoList.add(new SearchDataInfo(3, searchModel));
                    }
                }
                // Guards against the callback arriving before initView has created the adapter.
                if (mAdapter != null) {
                    mAdapter.updateData(searchDataInfoList);
                }

            }

            @Override
            public void onFailure(String error) {
            }

            @Override
            public void onPrepare() {
            }
        });
    }
}
