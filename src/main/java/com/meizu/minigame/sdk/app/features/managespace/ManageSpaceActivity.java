/*
 * Hosts the space-management screen: a top bar with back and more buttons over a content
 * container. The container holds the app list fragment and, once opened, one app's detail
 * fragment. onCreate sets the layout, styles the system bar, binds the buttons, attaches or reuses
 * the list fragment with a new presenter, and reports that the screen was shown. The more button
 * shows a clear-data dialog whose OK button goes through ClearDataClickListener to the list
 * fragment's onClearConfirmed. Back, from either the button or the system key, closes the detail
 * page when it is on top and otherwise finishes the activity.
 */
package com.meizu.minigame.sdk.app.features.managespace;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.meizu.minigame.sdk.IdRes;
import com.meizu.minigame.sdk.StringIds;
import com.meizu.minigame.sdk.StyleIds;
import com.meizu.minigame.sdk.ViewIds;
import com.meizu.minigame.sdk.providers.statistics.StatisticsReporter;

public class ManageSpaceActivity extends FragmentActivity implements
        View.OnClickListener {
    
    ImageView backButton;
    ImageView moreButton;
    /**
     * Package-visible so ClearDataClickListener can reach it; it is set in initFragment.
     */
    ManageAppFragment appFragment;
    /**
     * Built on the first tap of the more button and reused after that.
     */
    private AlertDialog dialog;
    
    /**
     * Needs setContentView to have run, since the buttons are looked up in that layout.
     */
    private void bindViews() {
        backButton = (ImageView) findViewById(ViewIds.manager_back);
        moreButton = (ImageView) findViewById(ViewIds.manager_more);
        backButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        moreButton.setColorFilter(Color.BLACK);
    }
    
    protected void setupSystemBar() {
        // On Lollipop and later, content is laid out behind a transparent status bar. On KitKat,
        // the translucent-status flag is set on the window's attributes instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams winParams = getWindow().getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            winParams.flags |= bits;
        }
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // setSystemUiVisibility replaces the whole flag set. On Marshmallow and later, this
            // call therefore keeps fullscreen layout, drops the LAYOUT_STABLE flag set above, and
            // adds the light status bar, which draws dark status icons.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
    
    public void initFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation, the FragmentManager has already restored the fragment under this tag,
        // so it is reused rather than added a second time.
        appFragment = (ManageAppFragment) fragmentManager.findFragmentByTag("ManageAppFragment");
        if (appFragment == null) {
            // Create the fragment
            appFragment = ManageAppFragment.newInstance();
            fragmentManager.beginTransaction().add(ViewIds.content, appFragment, "ManageAppFragment")
                    .commit();
        }
        // The constructor hands itself to the fragment through onResult, so no reference to it
        // is kept here. A restored fragment gets its presenter as a new one does, and so does a
        // restored detail page.
        new ManageSpacePresenterImpl(appFragment);
        QuickAppDetailFragment detail = (QuickAppDetailFragment) fragmentManager.findFragmentByTag("QuickAppDetailFragment");
        if (detail != null) {
            new QuickAppDetailPresenterImpl(detail);
        }
    }
    
    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Both fragments share the content container, and this lookup returns the one added last,
        // which is the detail fragment while it is open.
        Fragment fragment = fragmentManager.findFragmentById(ViewIds.content);
        // Neither branch calls super, so back never falls through to the system here. openDetail
        // adds the detail page without a back-stack entry.
        if (fragment instanceof ManageAppFragment) {
            ((ManageAppFragment) fragment).finishActivity();
        } else if (fragment instanceof QuickAppDetailFragment) {
            ((QuickAppDetailFragment) fragment).closeFragment();
        } else {
            super.onBackPressed();
        }
    }
    
    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.manager_back) {
            onBackPressed();
        } else if (v.getId() == ViewIds.manager_more) {
            // The negative button has no listener, so Cancel only dismisses the dialog.
            if (dialog == null) {
                dialog = new AlertDialog.Builder(this,
                        StyleIds.SaasDefaultAlertDialogStyle)
                    .setTitle(getText(StringIds.clear_data_dlg_title)) //标题
                    .setMessage(getText(StringIds.clear_data_dlg_text)) //内容
                    .setPositiveButton(StringIds.dlg_ok, new ClearDataClickListener(this))
                    .setNegativeButton(StringIds.dlg_cancel, null)
                    .create();
            }
            
            if (dialog != null) {
                dialog.show();
            }
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must come first: bindViews and initFragment look up the buttons and the
        // content container in it.
        setContentView(IdRes.activity_manage_space);
        
        setupSystemBar();
        bindViews();
        initFragment();
        // Reported on every onCreate, including recreation after a configuration change.
        StatisticsReporter.getInstance().reportShowManagerSpace();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            // Cancels the dialog so it does not outlive the activity's window.
            dialog.cancel();
        }
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes later getIntent calls return the newest intent; nothing in this class reads it.
        setIntent(intent);
    }
}
