/*
 * RxJava error consumer that prints the throwable's stack trace and does not rethrow it, so the
 * failed stream ends quietly.
 */
package com.meizu.minigame.sdk.app.features.menu;

import io.reactivex.functions.Consumer;

class ErrorPrintConsumer implements Consumer<Throwable> {
    final MenuProviderImpl presenter;

    ErrorPrintConsumer(MenuProviderImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }
}
