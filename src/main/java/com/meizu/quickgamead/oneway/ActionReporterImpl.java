/*
 * Adapts ActionReporter to OnewayNativeAdImpl by passing each event tag straight to its reportAd,
 * which requests that tag's tracking URLs.
 */
package com.meizu.quickgamead.oneway;

class ActionReporterImpl implements ActionReporter {
    final OnewayNativeAdImpl owner;

    ActionReporterImpl(OnewayNativeAdImpl owner) {
        this.owner = owner;
    }

    @Override
    public void reportAction(String eventTag) {
        owner.reportAd(eventTag);
    }
}
