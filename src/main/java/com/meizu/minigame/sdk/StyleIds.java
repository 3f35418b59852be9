package com.meizu.minigame.sdk;

/**
 * Holds the styles that the code names, each set to the R.style entry of the same name.
 */
public final class StyleIds {
    public final static int SaasDefaultAlertDialogStyle = R.style.SaasDefaultAlertDialogStyle;
}
