/*
 * Callback that receives a Message routed to it by its message type.
 */
package com.meizu.minigame.sdk.common.messenger;

import android.os.Message;

public interface MessageListener {
    void onReceiveMessage(Message message);
}
