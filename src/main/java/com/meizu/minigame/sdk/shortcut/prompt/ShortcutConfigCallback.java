/*
 * Receives the server config requested by ExitShortcutPrompt.checkShortcut and stores it in the
 * prompt's config field, which the prompt's limit getters read.
 */
package com.meizu.minigame.sdk.shortcut.prompt;

import com.meizu.minigame.sdk.network.RequestCallback;
import com.meizu.minigame.sdk.common.network.data.ShortcutConfigBean;
import com.meizu.play.quickgame.utils.Utils;

class ShortcutConfigCallback implements RequestCallback<ShortcutConfigBean> {
    final ExitShortcutPrompt prompt;

    ShortcutConfigCallback(ExitShortcutPrompt prompt) {
        this.prompt = prompt;
    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void onSuccess(ShortcutConfigBean model) {
        Utils.log("ConfigShortcut", "initShortcutConfig onSuccess model =" + model);
        prompt.config = model;
    }
}
