/*
 * Builds and recolors a Material bottom navigation bar from a list of TabData. setupTabs clears
 * the menu and adds one item per tab, with fixed ids and selector icons for the first four
 * positions. It then fills each item's custom icon2 and smallLabel2 views with the tab's name and
 * a remotely loaded icon. updateTabColors later tints those same inner views, so setupTabs must
 * have run first. Both colors come from the shared QuickCardManager config, where a configured
 * value of 0 counts as unset and falls back to a resource color.
 */
package com.meizu.flyme.quickcardsdk.utils;

import android.content.Context;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.meizu.flyme.quickcardsdk.QuickCardManager;
import com.meizu.flyme.quickcardsdk.config.CardConfig;
import com.meizu.flyme.quickcardsdk.models.CardCustomType;
import com.meizu.flyme.quickcardsdk.models.TabData;
import com.meizu.flyme.quickcardsdk.utils.imageloader.ImageLoaderProxy;
import com.meizu.minigame.sdk.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BottomNavigationHelper {
    /**
     * Returns the highlighted tab color. A nonzero configured tab_active_color wins; otherwise the
     * card style picks blue, tomato or red, and any other style, including null, falls back to
     * tomato.
     */
    public static int getActiveColor() {
        CardConfig cardConfig = QuickCardManager.getInstance().getCardConfig();
        CardCustomType cardStyle = QuickCardManager.getInstance().getCardStyle();
        if(cardConfig!=null&&cardConfig.getTab_active_color()!=0){
            return cardConfig.getTab_active_color();
        }
        if (cardStyle == CardCustomType.SAAS_BLUE||cardStyle == CardCustomType.SAAS_BLUE_LIGHT) {
            return QuickCardManager.getInstance().getContext().getResources().getColor(R.color.Blue_5);
        }else if (cardStyle == CardCustomType.SAAS_TOMATO||cardStyle == CardCustomType.SAAS_TOMATO_LIGHT) {
            return QuickCardManager.getInstance().getContext().getResources().getColor(R.color.tomato_color);
        }else if (cardStyle == CardCustomType.SAAS_RED||cardStyle == CardCustomType.SAAS_RED_LIGHT) {
            return QuickCardManager.getInstance().getContext().getResources().getColor(R.color.red_color);
        }else{
            return QuickCardManager.getInstance().getContext().getResources().getColor(R.color.tomato_color);
        }
    }

    /**
     * Rebuilds the bar's menu from tabList and returns -1 on every path; null or empty input
     * returns before the menu is touched.
     */
    public static int setupTabs(Context context, BottomNavigationView navigationView, List<TabData> tabList) {
        if (tabList == null || tabList.size() == 0) {
            return -1;
        }
        Menu menu = navigationView.getMenu();
        // Clearing first keeps repeated calls from stacking new items on top of earlier ones.
        menu.clear();
        ArrayList textList = new ArrayList<String>(5);
        // Fixed menu titles for the first four positions; the tab's own name is written separately
        // into smallLabel2 below.
        String[] textArray = {"精选", "排行", "发现", "我的"};
        for (int i = 0; i < tabList.size(); i++) {
            textList.add(tabList.get(i).getTabName());
            switch (i) {
                case 0:
                    navigationView.getMenu().add(Menu.NONE, R.id.navigation_home, i, textArray[i]).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                    navigationView.getMenu().getItem(i).setIcon(R.drawable.bottom_home_selector);
                    break;
                case 1:
                    navigationView.getMenu().add(Menu.NONE, R.id.navigation_rank, i, textArray[i]).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                    navigationView.getMenu().getItem(i).setIcon(R.drawable.bottom_rank_selector);
                    break;
                case 2:
                    navigationView.getMenu().add(Menu.NONE, R.id.navigation_find, i, textArray[i]).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                    navigationView.getMenu().getItem(i).setIcon(R.drawable.bottom_find_selector);
                    break;
                case 3:
                    navigationView.getMenu().add(Menu.NONE, R.id.navigation_mine, i, textArray[i]).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                    navigationView.getMenu().getItem(i).setIcon(R.drawable.bottom_mine_selector);
                    break;
                // Every position from index 4 on shares the navigation_middle id and gets an empty
                // title and no selector icon.
                default:
                    navigationView.getMenu().add(Menu.NONE, R.id.navigation_middle, i, "").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                    break;
            }
        }
        // The first child is cast to the menu view, whose children follow the items just added in
        // order, so child j lines up with tabList.get(j).
        final BottomNavigationMenuView menuView = (BottomNavigationMenuView) navigationView.getChildAt(0);
        try {
            for (int j = 0; j < menuView.getChildCount(); j++) {
                BottomNavigationItemView itemView = (BottomNavigationItemView) menuView.getChildAt(j);
                ImageView iv = itemView.findViewById(R.id.icon2);
                TextView tv = itemView.findViewById(R.id.smallLabel2);
                tv.setText(tabList.get(j).getTabName());
                iv.setVisibility(View.VISIBLE);
                tv.setVisibility(View.VISIBLE);
                // Each icon starts with the inactive tint, so no tab looks selected until
                // updateTabColors marks one.
                ColorUtils.setImageTint(iv, getDefaultColor());
                ImageLoaderProxy.getInstance().loadImage(context,tabList.get(j).getTabIcon(),new WeakReference<ImageView>(iv));
            }
        } catch (Exception e) {
            Log.e("BottomNavigationViewHel", "error=" + e.getMessage());
        }
        return -1;
    }

    /**
     * Tints the icon and colors the label of the item at currentPosition with the active color,
     * and all other items with the default color. A position outside the item range, such as -1,
     * leaves every item inactive.
     */
    public static void updateTabColors(BottomNavigationView navigationView, int currentPosition) {

        final BottomNavigationMenuView menuView = (BottomNavigationMenuView) navigationView.getChildAt(0);
        try {
            int activeColor = getActiveColor();
            int inActiveColor = getDefaultColor();
            for (int j = 0; j < menuView.getChildCount(); j++) {
                BottomNavigationItemView itemView = (BottomNavigationItemView) menuView.getChildAt(j);
                ImageView iv = itemView.findViewById(R.id.icon2);
                TextView tv = itemView.findViewById(R.id.smallLabel2);
                int color = inActiveColor;
                if (j == currentPosition) {
                    ColorUtils.setImageTint(iv, activeColor);
                    color = activeColor;
                }else{
                    ColorUtils.setImageTint(iv, inActiveColor);
                }
                tv.setTextColor(color);
            }
        } catch (Exception e) {
            Log.e("BottomNavigationViewHel", "error=" + e.getMessage());
        }

    }

    /**
     * Inactive tab color: a nonzero configured tab_default_color, otherwise the black_35 resource.
     */
    public static int getDefaultColor() {
        CardConfig cardConfig = QuickCardManager.getInstance().getCardConfig();
        if(cardConfig!=null&&cardConfig.getTab_default_color()!=0){
            return cardConfig.getTab_default_color();
        }
        return QuickCardManager.getInstance().getContext().getResources().getColor(R.color.black_35);
    }
}
