package com.meizu.flyme.quickcardsdk.widget.ptrpull;

/**
 * Marks a refresh header that follows the pull of PtrPullRefreshLayout.
 */
public interface RefreshIndicator {
}
