/*
 * A counting gate that opens once any pass arrives with open set, and completes when the pass
 * count reaches the total given at construction.
 */
package com.meizu.minigame.sdk.resource.loader;

public class CountDownGate implements Gate {
    private int count;
    private int credits;
    private boolean started;
    private final int total;
    public CountDownGate(int count) {
        this(count, count);
    }

    /**
     * Both counters start at credits minus count, so the one-argument form (3) becomes (3, 3),
     * starts both at 0, and completes after three passes.
     */
    public CountDownGate(int credits, int count) {
        this.credits = this.count = credits - count;
        this.total = credits;
        this.started = this.credits > 0;
    }

    @Override
    public synchronized boolean isOpen() {
        return credits > 0;
    }

    @Override
    public synchronized boolean pass(boolean open) {
        ++this.count;
        if (open) ++credits;
        return this.count == total;
    }

    @Override
    public synchronized boolean isComplete() {
        return count == total;
    }

}
