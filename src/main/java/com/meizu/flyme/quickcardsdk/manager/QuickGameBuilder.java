/*
 * Builds a QuickGame backed by a new RequestManagerRetriver on every build call.
 */
package com.meizu.flyme.quickcardsdk.manager;

import com.meizu.flyme.quickcardsdk.QuickGame;

public class QuickGameBuilder {
    public QuickGameBuilder() {

    }

    public QuickGame build() {
        return new QuickGame(new RequestManagerRetriver());
    }

}
