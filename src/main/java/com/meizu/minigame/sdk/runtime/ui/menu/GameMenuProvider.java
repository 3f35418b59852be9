package com.meizu.minigame.sdk.runtime.ui.menu;

import android.content.Context;
import android.view.View;

/**
 * The in-game menu, registered as the "menu" service.
 */
public interface GameMenuProvider {
    void attach(MenuClickListener listener);

    void loadMenu(String pkg, int showStrategy, BadgeCallback callback);

    View createMenuView(Context context, String pkg, Object config);

    void reportShow(String pkg);
}
