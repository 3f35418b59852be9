/*
 * Builds the recent card for the MultiSaasView reached through the owning CheckCardsRunnable,
 * using the view's recentBean, search key, style and page info.
 */
package com.meizu.flyme.quickcardsdk.view;

class CreateCardRunnable implements Runnable {
    final CheckCardsRunnable owner;

    CreateCardRunnable(CheckCardsRunnable checkCardsRunnable) {
        this.owner = checkCardsRunnable;
    }

    public void run() {
        this.owner.view.recentCardView = new CombineTemplateSaasView(this.owner.view.getContext(), this.owner.view.recentBean, this.owner.view.searchKey, this.owner.view.cardStyle);
        this.owner.view.recentCardView.setPageInfo(this.owner.view.fromPage, this.owner.view.tabId, this.owner.view.source);
        // recentPosition must lie between 0 and the list size, or List.add throws.
        this.owner.view.cardViews.add(this.owner.view.recentPosition, this.owner.view.recentCardView);
        this.owner.view.recentCardView.setICardListener(this.owner.view);
        this.owner.view.recentCardView.onCreate();
        // The card is inserted and created before the list goes to the adapter, so the adapter
        // receives it.
        this.owner.view.adapter.setTemplateViews(this.owner.view.cardViews);
    }
}
