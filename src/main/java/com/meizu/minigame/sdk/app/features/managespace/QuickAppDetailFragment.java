/*
 * Shows storage use, push and URL-redirect switches, and clear-data and delete actions for one
 * installed quick app, named by the package passed to newInstance. It is the view half of a pair
 * with a CacheDetailView presenter, which registers itself through onResult. Each onResume asks
 * that presenter to load a CacheInfo, which comes back through bindDetail and is drawn by
 * bindInfo. showClearDataDialog and showDeleteDialog ask for confirmation, and their listener
 * classes call back into this fragment's package-visible presenter, packageName, reloadInfo and
 * closeFragment.
 */
package com.meizu.minigame.sdk.app.features.managespace;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.meizu.flyme.quickcardsdk.QuickCardManager;
import com.meizu.flyme.quickcardsdk.config.CardConfig;
import com.meizu.flyme.quickcardsdk.models.CardCustomType;
import com.meizu.minigame.sdk.AnimRes;
import com.meizu.minigame.sdk.ColorIds;
import com.meizu.minigame.sdk.IdRes;
import com.meizu.minigame.sdk.R;
import com.meizu.minigame.sdk.StringIds;
import com.meizu.minigame.sdk.StyleIds;
import com.meizu.minigame.sdk.utils.FileUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class QuickAppDetailFragment extends Fragment implements CacheDetailPresenter {

    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set in onAttach from the attaching context; used for dialogs, fragment transactions and
     * getHostActivity.
     */
    private FragmentActivity activity;
    /**
     * Set by the presenter through onResult; onResume, ClearDataDoneConsumer and
     * DeleteAppPositiveListener call through it, so it must be set before the fragment resumes.
     */
    CacheDetailView presenter;
    /**
     * Read from the "pkg" argument in onCreate; an empty value makes onResume load nothing.
     */
    String packageName;
    private ImageView infoIcon;
    private TextView infoName;
    private TextView infoVersion;
    private TextView storageTotal;
    private TextView storageApp;
    private TextView storageUserData;
    private TextView permissionSize;
    private TextView clearDataButton;
    private TextView deleteButton;
    private View permissionSizeRoot;
    private View pushRoot;
    private View urlRoot;
    Switch pushSwitch;
    Switch urlSwitch;

    /**
     * The package goes under the "pkg" argument key that onCreate reads back, and fragment
     * arguments are kept when the framework re-creates the fragment.
     */
    public static QuickAppDetailFragment newInstance(String pkg) {
        QuickAppDetailFragment fragment = new QuickAppDetailFragment();
        Bundle args = new Bundle();
        args.putString("pkg", pkg);
        fragment.setArguments(args);
        return fragment;
    }

    // Tints the switch with the given color when on, gray when off.
    void tintSwitch(Switch toggle, boolean checked, int color) {
        // MULTIPLY mode multiplies the drawables' own pixels by the color, so their shape and
        // alpha stay while the hue changes; thumb and track are always tinted together.
        if (checked) {
            toggle.getThumbDrawable().setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
            toggle.getTrackDrawable().setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
        } else {
            toggle.getThumbDrawable().setColorFilter(new PorterDuffColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY));
            toggle.getTrackDrawable().setColorFilter(new PorterDuffColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY));
        }
    }

    /**
     * Fills every view from one CacheInfo; a null info or one without an app leaves the screen as
     * it was.
     */
    private void bindInfo(CacheInfo info) {
        if (info == null || info.app == null) {
            return;
        }
        if (info.iconUri != null) {
            infoIcon.setImageURI(info.iconUri);
        }
        infoName.setText(info.app.getName());
        infoVersion.setText("V " + info.app.getVersion());
        storageApp.setText(FileUtils.formatFileSize(info.cacheSize));
        storageUserData.setText(FileUtils.formatFileSize(info.dataSize));
        // The total is data plus cache: with cacheSize 1024 and dataSize 2048, 3072 bytes are
        // formatted.
        storageTotal.setText(FileUtils.formatFileSize(info.dataSize + info.cacheSize));
        // The permission size row is never shown.
        permissionSizeRoot.setVisibility(View.GONE);
        // No push option for the quick center package.
        if ("com.meizu.quick.center".equals(packageName)) {
            pushRoot.setVisibility(View.GONE);
        } else {
            pushRoot.setVisibility(View.VISIBLE);
        }
        // Clearing is offered only when there is user data: a dataSize of 0 makes the button
        // unclickable and gives it the disabled text color.
        clearDataButton.setClickable(info.dataSize > 0);
        clearDataButton.setTextColor(getResources()
                .getColor(info.dataSize > 0 ? ColorIds.quick_app_manager_clear_data_text_enable
                        : ColorIds.quick_app_manager_clear_data_text_disable));
        urlRoot.setVisibility(View.VISIBLE);
        int color = getButtonColor();
        // The tint follows the stored state.
        tintSwitch(pushSwitch, info.pushEnabled, color);
        tintSwitch(urlSwitch, info.urlRedirectEnabled, color);
        // setChecked runs after tinting, and the check-change listeners set in onCreateView can
        // fire here when the stored value differs from the switch's current state.
        pushSwitch.setChecked(info.pushEnabled);
        urlSwitch.setChecked(info.urlRedirectEnabled);
    }

    /**
     * ClearCacheSubscriber runs on the io scheduler, then on the main thread ClearDataDoneConsumer
     * has the presenter load the detail again, so the sizes reflect the cleared data.
     */
    final void reloadInfo() {
        Observable.create(new ClearCacheSubscriber(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ClearDataDoneConsumer(this));
    }

    /**
     * Confirm reports the click and starts reloadInfo, cancel only reports it, and dismissing the
     * dialog goes to CancelListener.
     */
    final void showClearDataDialog() {
        new AlertDialog.Builder(activity, StyleIds.SaasDefaultAlertDialogStyle)
                .setTitle(StringIds.rpk_details_clear_data_title)
                .setMessage(StringIds.rpk_details_clear_data_message)
                .setPositiveButton(StringIds.dlg_ok, new ClearDataPositiveListener(this))
                .setNegativeButton(StringIds.dlg_cancel, new ClearDataNegativeListener(this))
                .setOnCancelListener(new CancelListener(this))
                .create()
                .show();
    }

    /**
     * Only confirm has a listener, DeleteAppPositiveListener, which calls the presenter's
     * deleteApp and closes this page; cancel just dismisses the dialog.
     */
    final void showDeleteDialog() {
        new AlertDialog.Builder(activity, StyleIds.SaasDefaultAlertDialogStyle)
                .setTitle(StringIds.rpk_details_delete_quick_app_title)
                .setMessage(StringIds.rpk_details_delete_quick_app_message)
                .setPositiveButton(StringIds.dlg_ok, new DeleteAppPositiveListener(this))
                .setNegativeButton(StringIds.dlg_cancel, null)
                .create()
                .show();
    }

    @Override
    public FragmentActivity getHostActivity() {
        return activity;
    }

    @Override
    public void bindDetail(CacheInfo info) {
        bindInfo(info);
    }

    @Override
    public void onResult(CacheDetailView presenter) {
        this.presenter = presenter;
    }

    /**
     * A nonzero button background color from the card config wins, with 0 counting as unset.
     * Otherwise the card style picks a resource color: blue styles give Blue_5, red styles
     * red_color, and tomato styles and any other or missing style give tomato_color, read through
     * the QuickCardManager context.
     */
    public int getButtonColor() {
        CardConfig cardConfig = QuickCardManager.getInstance().getCardConfig();
        CardCustomType status = QuickCardManager.getInstance().getCardStyle();
        if (cardConfig != null && cardConfig.getBg_btn_color() != 0) {
            return cardConfig.getBg_btn_color();
        } else {
            if (status == CardCustomType.SAAS_BLUE ||
                    status == CardCustomType.SAAS_BLUE_LIGHT) {
                return QuickCardManager.getInstance().getContext().getResources()
                        .getColor(ColorIds.Blue_5);
            } else if (status == CardCustomType.SAAS_TOMATO ||
                    status == CardCustomType.SAAS_TOMATO_LIGHT) {
                return QuickCardManager.getInstance().getContext().getResources()
                        .getColor(ColorIds.tomato_color);
            } else if (status == CardCustomType.SAAS_RED ||
                    status == CardCustomType.SAAS_RED_LIGHT) {
                return QuickCardManager.getInstance().getContext().getResources()
                        .getColor(ColorIds.red_color);
            } else {
                return QuickCardManager.getInstance().getContext().getResources()
                        .getColor(ColorIds.tomato_color);
            }
        }
    }

    /**
     * Removes this page with the page_close_exit animation and no enter animation, and in the same
     * transaction shows the fragment tagged ManageAppFragment, which is expected to be in the
     * activity's fragment manager.
     */
    public void closeFragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        manager.beginTransaction()
                .setCustomAnimations(0, AnimRes.page_close_exit)
                .remove(this)
                .show(manager.findFragmentByTag("ManageAppFragment"))
                .commit();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host is a FragmentActivity; the dialogs and closeFragment rely on
        // it.
        activity = (FragmentActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the home item would not reach onOptionsItemSelected.
        setHasOptionsMenu(true);
        // getArguments is expected to come from newInstance; a missing key gives the empty string.
        packageName = this.getArguments().getString("pkg", "");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(IdRes.activity_quick_details, container, false);
        infoIcon = root.findViewById(R.id.info_icon);
        infoName = root.findViewById(R.id.info_name);
        infoVersion = root.findViewById(R.id.info_version);
        storageTotal = root.findViewById(R.id.storage_size_total);
        storageApp = root.findViewById(R.id.storage_size_app);
        storageUserData = root.findViewById(R.id.storage_size_user_data);
        permissionSize = root.findViewById(R.id.permission_size);
        pushSwitch = root.findViewById(R.id.switch_push);
        urlSwitch = root.findViewById(R.id.switch_url);
        clearDataButton = root.findViewById(R.id.detail_clear);
        deleteButton = root.findViewById(R.id.delete_quick_app);

        permissionSizeRoot = root.findViewById(R.id.permission_size_root);
        pushRoot = root.findViewById(R.id.push_root);
        urlRoot = root.findViewById(R.id.url_root);

        // The accent color is computed once here and handed to both toggle listeners.
        int color = getButtonColor();
        pushSwitch.setOnCheckedChangeListener(new ToggleOptionOneListener(this, color));

        urlSwitch.setOnCheckedChangeListener(new ToggleOptionTwoListener(this, color));
        clearDataButton.setOnClickListener(new FirstActionClickListener(this));
        deleteButton.setOnClickListener(new SecondActionClickListener(this));
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar home item closes this page the same way the delete flow does.
        if (item.getItemId() == android.R.id.home) {
            closeFragment();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading on every resume, not once, means returning to the page shows current sizes and
        // settings.
        if (!TextUtils.isEmpty(packageName)) {
            presenter.loadDetail(packageName);
        }
    }
}
