/*
 * Package-private contract for anything that yields the four device identifiers and a support
 * flag.
 */
package com.meizu.statsapp.core.remote.identifier;

/**
 * 标识采集源
 */
interface IdentifierSource {
    String getUDID();
    String getAAID();
    String getOAID();
    String getVAID();
    boolean isSupported();
}
