package com.meizu.flyme.quickcardsdk.models;

/**
 * A hot search word entry of the search page.
 */
public class HotWordsModel {
}
