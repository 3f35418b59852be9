/*
 * Forwards every IdentifierSource call unchanged to a wrapped source, so a subclass can override
 * selected getters and still reach the wrapped source through super.
 */
package com.meizu.statsapp.core.remote.identifier;

/**
 * 标识采集代理
 */
public class IdentifierDelegate implements IdentifierSource {

    private IdentifierSource source;

    /**
     * The source is not checked for null, so a null source makes each getter throw
     * NullPointerException.
     */
    IdentifierDelegate(IdentifierSource source) {
        this.source = source;
    }
    @Override
    public String getUDID() {
        return source.getUDID();
    }

    @Override
    public String getAAID() {
        return source.getAAID();
    }

    @Override
    public String getOAID() {
        return source.getOAID();
    }

    @Override
    public String getVAID() {
        return source.getVAID();
    }

    @Override
    public boolean isSupported() {
        return source.isSupported();
    }
}
