/*
 * Combines two Boolean flags with a logical OR; it is the reduce step that folds the per-menu
 * results of the badge check into one answer.
 */
package com.meizu.minigame.sdk.app.features.menu;

import io.reactivex.functions.BiFunction;

class BooleanOrReducer implements BiFunction<Boolean, Boolean, Boolean> {
    final MenuProviderImpl owner;

    BooleanOrReducer(MenuProviderImpl menuProviderImpl) {
        this.owner = menuProviderImpl;
    }

    @Override 
    public Boolean apply(Boolean first, Boolean second) throws Exception {
        return Boolean.valueOf(first.booleanValue() || second.booleanValue());
    }
}
