/*
 * Supplies the in-game floating menu: it builds the menu view from a MenuConfigBean, shows the
 * item popup, and carries out the action behind each item type. createMenuView attaches listener
 * objects, built with this provider, to the app-center icon and the menu button. Each handled
 * click with content is stored in a shared preferences file keyed by that content.
 * reportClickedMenus then checks the menu list against that file on a background thread to decide
 * the badge. badgeView is created in createMenuView, badgeCount is set in loadMenu and read in
 * reportShow, and the listener from attach is consulted only for exit and unrecognised types.
 */
package com.meizu.minigame.sdk.app.features.menu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.ListPopupWindow;

import com.meizu.flyme.quickcardsdk.widget.BadgeView;
import com.meizu.flyme.quickcardsdk.widget.QuickToast;
import com.meizu.minigame.sdk.BoolRes;
import com.meizu.minigame.sdk.DimensionResourceIds;
import com.meizu.minigame.sdk.IdRes;
import com.meizu.minigame.sdk.StringIds;
import com.meizu.minigame.sdk.ViewIds;
import com.meizu.minigame.sdk.activity.GameActivity;
import com.meizu.minigame.sdk.app.features.managespace.ManageSpaceActivity;
import com.meizu.minigame.sdk.common.network.data.MenuConfigBean;
import com.meizu.minigame.sdk.shortcut.prompt.BaseShortcutPrompt;
import com.meizu.minigame.sdk.shortcut.ShortcutUtils;
import com.meizu.minigame.sdk.request.RequestManager2;
import com.meizu.minigame.sdk.runtime.service.ServiceRegistry;
import com.meizu.minigame.sdk.runtime.ui.menu.BadgeCallback;
import com.meizu.minigame.sdk.runtime.ui.menu.GameMenuProvider;
import com.meizu.minigame.sdk.runtime.ui.menu.MenuClickListener;
import com.meizu.minigame.sdk.statistics.LaunchSource;
import com.meizu.minigame.sdk.statistics.StatisticsManager;
import com.meizu.minigame.sdk.utils.PlatformUtil;
import com.meizu.minigame.sdk.utils.ThreadHandler;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MenuProviderImpl implements GameMenuProvider {

    /**
     * Created only when the config enables the global menu, so it stays null otherwise and before
     * createMenuView runs.
     */
    @Nullable
    BadgeView badgeView;

    /**
     * Last showStrategy passed to loadMenu; reportShow sends this value plus one.
     */
    int badgeCount;

    /**
     * Set by attach; while null, exit finishes the Activity itself and unrecognised types only log
     * a warning.
     */
    @Nullable
    private MenuClickListener menuClickListener;

    /**
     * The result is truncated, not rounded: 8dp at density 2.75 is 22.0, so 22px.
     */
    static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * The center argument is ignored. The content passed is null, so no click is recorded afterwards.
     */
    void launchHap(Context context, String rpkKey, MenuConfigBean.Value.Center center) {
        handleMenuClick(context, rpkKey, "hap", null, null, null);
    }

    /**
     * Maps the type string to an action code, runs that action, then records the click when
     * content and list allow. For example, "web" becomes 0 and opens content in the named browser
     * package, while any unlisted type becomes -1 and goes to the default branch.
     */
    final void handleMenuClick(Context context, String rpkKey, String type, String content, String updateTime, @Nullable List<MenuConfigBean.Value.Menu> list) {
        int action = -1;
        switch (type) {
            case "favourite":
                action = 5;
                break;
            case "cancel":
                action = 7;
                break;
            case "scheme":
                action = 4;
                break;
            case "shortcut":
                action = 1;
                break;
            case "hap":
                action = 2;
                break;
            case "web":
                action = 0;
                break;
            case "exit":
                action = 8;
                break;
            case "game":
                action = 3;
                break;
            case "manage_space":
                action = 6;
                break;
            default:
                action = -1;
                break;
        }
        switch (action) {
            // Opens content only in the browser package named here; if no app handles it, the
            // exception is logged and nothing opens.
            case 0:
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setPackage("com.android.browser");
                    intent.setData(Uri.parse(content));
                    context.startActivity(intent);
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            // Tags the shortcut with its scene, the runtime.source system property and an app type
            // of game before installing it for rpkKey.
            case 1:
                LaunchSource launchSource = new LaunchSource();
                launchSource.setType("shortcut");
                launchSource.putExtra("scene", "mz_menu");
                launchSource.putExtra("original", System.getProperty("runtime.source"));
                launchSource.getExtras().put("app_type", "game");
                ShortcutUtils.installShortcut(context, rpkKey, launchSource);
                break;
            case 2:
                try {
                    // Relaunches the host app's own launcher entry and tags the source chain as
                    // the package name plus "_menu", for example "pkg_menu".
                    Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                    // FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an Activity.
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    launchIntent.putExtra("property_source_chain", context.getPackageName() + "_menu");
                    context.startActivity(launchIntent);
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            // Unlike the scheme case, the URI is resolved only within the host app's own package.
            case 3:
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setPackage(context.getPackageName());
                    intent.setData(Uri.parse(content));
                    context.startActivity(intent);
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            // No package is set, so any installed app that handles the URI may open it.
            case 4:
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(content));
                    context.startActivity(intent);
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            case 5:
                // An empty rpkKey does nothing. Otherwise the shared MenuAdapter.isFavourite flag
                // decides between removing and adding the favourite; each is run through
                // ThreadHandler, reported to statistics, and confirmed with a toast.
                if (!TextUtils.isEmpty(rpkKey)) {
                    Toast toast;
                    if (MenuAdapter.isFavourite) {
                        ArrayList packages = new ArrayList();
                        packages.add(rpkKey);
                        ThreadHandler.execute(new MenuReportTask(this, context, packages));
                        StatisticsManager.getInstance().reportFavouriteDelete(rpkKey, "mzMenu");
                        toast = Toast.makeText(context, StringIds.tip_cancel_favourite, Toast.LENGTH_SHORT);
                    } else {
                        ThreadHandler.execute(new GameInfoReportTask(this, rpkKey, context));
                        StatisticsManager.getInstance().reportFavouriteAdd(rpkKey, "mzMenu");
                        toast = QuickToast.makeText(context, StringIds.tip_add_favourite, Toast.LENGTH_SHORT);
                    }
                    toast.show();
                    break;
                }
                break;
            case 6:
                try {
                    context.startActivity(new Intent(context, ManageSpaceActivity.class));
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            // Cancel takes no action here, though the click-recording step below still runs.
            case 7:
                break;
            case 8:
                // Exit is handled here only with no attached listener and an Activity context.
                if (this.menuClickListener == null && context instanceof Activity) {
                    // The registry key is used exactly as spelled here; a null result means no
                    // prompt service, and the Activity then simply finishes.
                    BaseShortcutPrompt baseShortcutPrompt = (BaseShortcutPrompt) ServiceRegistry.getInstance().get("shorucut");
                    if (context instanceof GameActivity) {
                        ((GameActivity) context).refreshStartTime();
                    }
                    String sourceChannel = PlatformUtil.getSourceChannel();
                    boolean onDesktop = baseShortcutPrompt != null && baseShortcutPrompt.isOnDesktop(context, rpkKey);
                    // The Activity finishes when the game is already on the desktop, no prompt
                    // service exists, or requestPermission returns false. Only a true result for a
                    // game not on the desktop leaves it unfinished here.
                    if (onDesktop || baseShortcutPrompt == null || !baseShortcutPrompt.requestPermission((Activity) context, rpkKey, 3, sourceChannel)) {
                        ((Activity) context).finish();
                    }
                    break;
                }
                // Otherwise handled like an unknown type
            default:
                // An attached listener receives the type and content; the warning is logged only
                // when there is no listener or it returns false.
                MenuClickListener menuClickListener = this.menuClickListener;
                if (menuClickListener == null || !menuClickListener.onMenuClicked(type, content)) {
                    Log.w("MenuProviderImpl", "Type error!");
                    break;
                }
        }
        // Clicks are recorded only when the item has a non-empty content and a list was passed. A
        // missing updateTime is stored as "". Afterwards the badge state is recomputed from the
        // list.
        if (!TextUtils.isEmpty(content) && list != null) {
            // The same file name is read in reportClickedMenus, so the two must stay in sync.
            SharedPreferences sharedPreferences = context.getSharedPreferences("com.meizu.minigame.sdk_game_clicked_menus", Context.MODE_MULTI_PROCESS);
            if (TextUtils.isEmpty(updateTime)) {
                updateTime = "";
            }
            // Keyed by the content string, so two items with the same content share one entry and
            // the later click's updateTime overwrites the earlier one.
            sharedPreferences.edit().putString(content, updateTime).apply();
            reportClickedMenus(context, list);
        }
    }

    /**
     * Menus that pass MenuTypeFilter are each mapped to a Boolean by NewMenuChecker against the
     * clicked-menus preferences on a computation thread, and the Booleans are ORed. The single
     * result reaches HideBadgeConsumer on the main thread. If the list is empty or every menu is
     * filtered out, reduce emits nothing and neither consumer runs, so the badge stays as it was.
     */
    @SuppressLint("CheckResult")
    private void reportClickedMenus(Context context, List<MenuConfigBean.Value.Menu> list) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.meizu.minigame.sdk_game_clicked_menus", Context.MODE_MULTI_PROCESS);
        Observable.fromIterable(list).subscribeOn(Schedulers.computation()).filter(new MenuTypeFilter(this)).map(new NewMenuChecker(this, sharedPreferences)).reduce(new BooleanOrReducer(this)).observeOn(AndroidSchedulers.mainThread()).subscribe(new HideBadgeConsumer(this), new ErrorPrintConsumer(this));
    }

    /**
     * Removes only the first "favourite" entry from the caller's list, so that list object loses
     * the item for later users too. The adapter and item click listener both use the shortened
     * list.
     */
    void showMenuPopup(String rpkKey, View view, List<MenuConfigBean.Value.Menu> list) {
        Context context = view.getContext();
        ListPopupWindow listPopupWindow = new ListPopupWindow(context);
        int i = 0;
        while (true) {
            if (i >= list.size()) {
                break;
            } else if ("favourite".equals(list.get(i).type)) {
                list.remove(i);
                break;
            } else {
                i++;
            }
        }
        listPopupWindow.setAdapter(new MenuAdapter(context, rpkKey, list));
        listPopupWindow.setAnchorView(view);
        // Width and offsets come from dimension resources, converted to whole pixels.
        listPopupWindow.setWidth(context.getResources().getDimensionPixelOffset(DimensionResourceIds.mz_system_menu_popup_weight));
        listPopupWindow.setHorizontalOffset(context.getResources().getDimensionPixelOffset(DimensionResourceIds.mz_system_menu_popup_offset_x));
        listPopupWindow.setVerticalOffset(context.getResources().getDimensionPixelOffset(DimensionResourceIds.mz_system_menu_popup_offset_y));
        listPopupWindow.setOnItemClickListener(new MenuItemClickListener(this, listPopupWindow, list, rpkKey, context));
        try {
            // Reaches the private mPopup field by reflection to make the inner PopupWindow
            // focusable; if the field is absent or inaccessible, the error is logged and the popup
            // is still shown.
            Field popupField = listPopupWindow.getClass().getDeclaredField("mPopup");
            popupField.setAccessible(true);
            ((PopupWindow) popupField.get(listPopupWindow)).setFocusable(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        listPopupWindow.show();
    }

    /**
     * Returns null when config is not a MenuConfigBean, has no value, or enables neither the
     * global menu nor the app center.
     */
    @Override // com.meizu.minigame.sdk.runtime.ui.menu.GameMenuProvider
    public View createMenuView(Context context, String pkg, Object config) {
        if (!(config instanceof MenuConfigBean)) {
            return null;
        }
        MenuConfigBean.Value value = ((MenuConfigBean) config).value;
        if (value == null || (!value.gloalMenuSupport && !value.gloalRpkCenterSupport)) {
            return null;
        }
        View menuRoot = LayoutInflater.from(context).inflate(IdRes.mz_system_menu, null);
        MzMenuView mzMenuView = (MzMenuView) menuRoot.findViewById(ViewIds.mz_menu_root);
        // Binding happens only if the inflated layout holds an MzMenuView under that id.
        if (mzMenuView != null) {
            mzMenuView.bind(pkg);
        }
        menuRoot.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView imageView = (ImageView) menuRoot.findViewById(ViewIds.quickapp_center);
        // The app-center icon is clickable only when the center is supported; otherwise it is
        // removed from layout.
        if (value.gloalRpkCenterSupport) {
            imageView.setOnClickListener(new CenterClickListener(this, pkg, value, context));
        } else {
            imageView.setVisibility(View.GONE);
        }
        View menuButton = menuRoot.findViewById(ViewIds.mz_menu);
        List<MenuConfigBean.Value.Menu> menuList = value.getMenuList();
        // When the resource flag is on, a manage-space item is inserted before the last entry.
        // With 4 items it goes to index 3 and becomes second to last; with an empty list, Math.max
        // keeps the index at 0.
        if (context.getResources().getBoolean(BoolRes.bool_is_show_managespace)) {
            int size = menuList.size();
            MenuConfigBean.Value.Menu menu = new MenuConfigBean.Value.Menu();
            menu.name = context.getResources().getString(StringIds.saas_game_managespace);
            menu.type = "manage_space";
            menuList.add(Math.max(size - 1, 0), menu);
        }
        if (value.gloalMenuSupport) {
            menuButton.setOnClickListener(new ShowMenuClickListener(this, pkg, menuList));
            // The badge is an 8dp dot with no number, attached to the menu button.
            this.badgeView = new BadgeView(context);
            this.badgeView.setLayoutParams(new ViewGroup.MarginLayoutParams(dpToPx(context, 8.0f), dpToPx(context, 8.0f)));
            this.badgeView.setState(BadgeView.State.HIDENUM);
            this.badgeView.setTargetView(menuButton);
            this.badgeView.setBadgeMargin(22, 0, 0, 0);
            this.badgeView.setBadgeRadius(3);
        } else {
            menuButton.setVisibility(View.GONE);
        }
        // Badge state is computed right away from the configured menus, using clicks stored
        // earlier.
        reportClickedMenus(context, value.getMenuList());
        return menuRoot;
    }

    @Override // com.meizu.minigame.sdk.runtime.ui.menu.GameMenuProvider
    public void attach(MenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    /**
     * With a showStrategy of 2 from loadMenu, the app-center report receives 3.
     */
    @Override // com.meizu.minigame.sdk.runtime.ui.menu.GameMenuProvider
    public void reportShow(String pkg) {
        StatisticsManager.getInstance().reportShowAppCenter(pkg, this.badgeCount + 1);
        StatisticsManager.getInstance().reportShowAppMenu(pkg);
    }

    @Override // com.meizu.minigame.sdk.runtime.ui.menu.GameMenuProvider
    public void loadMenu(String pkg, int showStrategy, BadgeCallback badgeCallback) {
        // Stored before the request so reportShow sees it even while the request is pending.
        this.badgeCount = showStrategy;
        // The config response reaches the caller's badgeCallback through ForwardingCallback.
        RequestManager2.getInstance().getMenuConfig(pkg, showStrategy, new ForwardingCallback(this, badgeCallback));
    }
}
