package com.meizu.quickgamead.utils;

import java.util.ArrayDeque;

/**
 * First-in first-out queue that keeps at most capacity items: an offer to a full queue drops the
 * oldest one, so peek gives the capacity-th latest item. A capacity of 0 keeps nothing.
 */
public class TimeQueue<T> {

    private final int capacity;
    private final ArrayDeque<T> items = new ArrayDeque<>();

    public TimeQueue(int capacity) {
        this.capacity = capacity;
    }

    public int size() {
        return items.size();
    }

    /**
     * The oldest item kept, or null when empty.
     */
    public T peek() {
        return items.peek();
    }

    public void offer(T item) {
        items.offer(item);
        while (items.size() > capacity) {
            items.poll();
        }
    }
}
