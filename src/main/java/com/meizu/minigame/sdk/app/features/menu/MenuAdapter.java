/*
 * List adapter for the popup menu. On construction it drops entries whose type it does not handle,
 * and then it builds each row: title, optional icon, width limit and a new-item badge. Favourite
 * rows get their label updated later through a two-step task chain, FavouriteRefreshTask and then
 * FavouriteTextUpdater. Shortcut rows change their label and are disabled once the package already
 * has a home-screen shortcut, as isEnabled checks the same two sources.
 */
package com.meizu.minigame.sdk.app.features.menu;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meizu.flyme.quickcardsdk.widget.BadgeView;
import com.meizu.minigame.sdk.ColorIds;
import com.meizu.minigame.sdk.DimensionResourceIds;
import com.meizu.minigame.sdk.IdRes;
import com.meizu.minigame.sdk.StringIds;
import com.meizu.minigame.sdk.ViewIds;
import com.meizu.minigame.sdk.common.network.data.MenuConfigBean;
import com.meizu.minigame.sdk.util.PackageDbHelper;
import com.meizu.minigame.sdk.cache.ShortcutHandler;
import com.meizu.minigame.sdk.runtime.service.ServiceRegistry;
import com.meizu.minigame.sdk.shortcut.ShortcutUtils;
import com.meizu.minigame.sdk.utils.ThreadHandler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class MenuAdapter extends BaseAdapter {

    private List<MenuConfigBean.Value.Menu> menus;
    private Context context;

    /**
     * Menu types kept by filterMenus. Any entry whose type is not listed, including a null type,
     * is removed before the adapter shows anything.
     */
    private static HashSet<String> supportedTypes = new HashSet<>();

    /**
     * Static favourite state written by FavouriteTextUpdater and shared across all adapter
     * instances.
     */
    public static boolean isFavourite;

    static {
        supportedTypes.add("web");
        supportedTypes.add("hap");
        supportedTypes.add("scheme");
        supportedTypes.add("shortcut");
        supportedTypes.add("cancel");
        supportedTypes.add("favourite");
        supportedTypes.add("game");
        supportedTypes.add("manage_space");
        supportedTypes.add("exit");
    }

    /**
     * Package key used for the favourite lookup and for both shortcut checks.
     */
    String rpkKey;

    public MenuAdapter(Context context, String rpkKey, List<MenuConfigBean.Value.Menu> menus) {
        this.rpkKey = rpkKey;
        this.menus = menus;
        this.context = context;
        filterMenus();
    }

    /**
     * Removes unsupported entries from the list that was passed in, through the iterator, so the
     * caller's list shrinks too. Positions used later index this filtered list, and a null list is
     * left as it is.
     */
    private void filterMenus() {
        if (menus == null) {
            return;
        }
        Iterator<MenuConfigBean.Value.Menu> it = menus.iterator();
        while (it.hasNext()) {
            MenuConfigBean.Value.Menu menu = it.next();
            if (!supportedTypes.contains(menu.type)) {
                it.remove();
            }
        }
    }

    /**
     * Queries the database with a one-element list holding pkg. The result is then posted to
     * FavouriteTextUpdater, which decides the label from whether the list is empty.
     */
    final void refreshFavouriteButton(final Context context, final TextView titleView, String pkg) {
        List<String> source = new ArrayList<>();
        source.add(pkg);
        List favourites = PackageDbHelper.queryUpdatedPackages(context, source);
        ThreadHandler.post(new FavouriteTextUpdater(this, favourites, titleView, context));
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are drawn.
        return menus != null ? menus.size() : 0;
    }

    @Override
    public MenuConfigBean.Value.Menu getItem(int position) {
        // Returns null only when the list is null; an out-of-range position still throws from
        // List.get.
        return menus != null ? menus.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates a new row only when there is no recycled view to reuse.
            convertView = LayoutInflater.from(context).inflate(IdRes.mz_system_menu_item, null);
        }
        MenuConfigBean.Value.Menu m = getItem(position);
        if (m != null) {
            TextView title = convertView.findViewById(ViewIds.menu_item_title);
            title.setText(m.name);
            Context iconContext = convertView.getContext();
            // Shrinks the title's maximum width by each decoration the row shows. For example, a
            // max of 200 with an icon offset of 24 and a badge offset of 10 gives 166; the float
            // subtraction is truncated back to int.
            int titleContainerWidth = (int) context.getResources().getDimension(DimensionResourceIds.menu_title_max_width);
            if (!TextUtils.isEmpty(m.iconUrl)) {
                titleContainerWidth -= context.getResources().getDimension(DimensionResourceIds.menu_title_icon_offset);
            }
            if (m.isNew) {
                titleContainerWidth -= context.getResources().getDimension(DimensionResourceIds.menu_title_badge_offset);
            }
            title.setMaxWidth(titleContainerWidth);
            ImageView imageView = convertView.findViewById(ViewIds.menu_item_background_img);
            // Visibility and color are reset on every bind because convertView may come from a row
            // that looked different.
            imageView.setVisibility(View.GONE);
            title.setTextColor(iconContext.getResources().getColor(ColorIds.mz_menu_item_enable_title));
            ImageView icon = convertView.findViewById(ViewIds.menu_item_icon);
            if (!TextUtils.isEmpty(m.iconUrl)) {
                icon.setVisibility(View.VISIBLE);
                icon.setImageURI(Uri.parse(m.iconUrl));
            } else {
                icon.setVisibility(View.GONE);
            }
            // A new BadgeView is created on every getView call, anchored to the row container. It
            // is hidden unless the entry's isNew flag is set.
            BadgeView badgeView = new BadgeView(context);
            badgeView.setState(BadgeView.State.HIDENUM);
            badgeView.setTargetView(convertView.findViewById(ViewIds.menu_item_container));
            badgeView.setBadgeGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            badgeView.setBadgeMargin(15, 0, 15, 0);
            badgeView.setBadgeRadius(3);
            badgeView.setHide(!m.isNew);
            // The favourite label is finished asynchronously; until then the title shows m.name.
            if ("favourite".equals(m.type)) {
                ThreadHandler.execute(new FavouriteRefreshTask(this, iconContext, title));
            }
            if ("shortcut".equals(m.type)) {
                // Looks up the shortcut service under the key "shorucut". If it is absent, only
                // ShortcutUtils.hasShortcut decides.
                ShortcutHandler shortcutHandler = (ShortcutHandler) ServiceRegistry.getInstance().get("shorucut");
                boolean lightApp = shortcutHandler != null ? shortcutHandler.isOnDesktop(iconContext, rpkKey) : false;
                if (ShortcutUtils.hasShortcut(context, rpkKey) || lightApp) {
                    // setText with a string resource id, so the configured name is replaced by the
                    // localized label.
                    title.setText(StringIds.btn_already_add_to_home);
                    title.setTextColor(iconContext.getResources().getColor(ColorIds.mz_menu_item_disable_title));
                } else {
                    title.setText(StringIds.btn_add_to_home);
                    title.setTextColor(iconContext.getResources().getColor(ColorIds.mz_menu_item_enable_title));
                }
            }
        }


        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
        // Disables a shortcut row once the shortcut exists, using the same two checks as getView.
        // Every other row gets BaseAdapter's default, which is true.
        ShortcutHandler shortcutHandler = (ShortcutHandler) ServiceRegistry.getInstance().get("shorucut");
        boolean lightApp = shortcutHandler != null ? shortcutHandler.isOnDesktop(context, rpkKey) : false;
        MenuConfigBean.Value.Menu m = getItem(position);
        if (m != null && "shortcut".equals(m.type) && (ShortcutUtils.hasShortcut(context, rpkKey) || lightApp)) {
            return false;
        } else {
            return super.isEnabled(position);
        }
    }
}
