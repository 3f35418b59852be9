package com.meizu.flyme.quickcardsdk.widget.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Sets up a list inside a card: it takes no part in the outer list's nested scrolling.
 */
public class RecyclerViewInitializer {

    public void initialize(RecyclerView recyclerView) {
        recyclerView.setNestedScrollingEnabled(false);
    }

    public void attach(RecyclerView recyclerView) {
        initialize(recyclerView);
    }
}
