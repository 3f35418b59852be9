package com.meizu.minigame.sdk.app.impl.provider;

import com.meizu.minigame.sdk.manager.GameInfoParser;
import com.meizu.minigame.sdk.manager.Validator;

/**
 * A package path is valid exactly when GameInfoParser.verify accepts it.
 */
public class CacheValidator implements Validator {
    @Override
    public boolean isValid(String pkgPath) {
        return GameInfoParser.verify(pkgPath);
    }
}
