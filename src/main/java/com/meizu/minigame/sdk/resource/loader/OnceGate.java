/*
 * Wraps another gate so that only the first pass call reaches it. Later calls just return the
 * inner gate's completion, and open and completion queries go straight to the inner gate.
 */
package com.meizu.minigame.sdk.resource.loader;

public class OnceGate implements Gate {
    private Gate inner;
    private boolean passed;

    public OnceGate(Gate gate) {
        this.inner = gate;
    }

    @Override
    public synchronized boolean isOpen() {
        return inner.isOpen();
    }

    @Override
    public synchronized boolean pass(boolean open) {
        if (passed) return inner.isComplete();

        passed = true;
        return inner.pass(open);
    }

    @Override
    public synchronized boolean isComplete() {
        return inner.isComplete();
    }
}
