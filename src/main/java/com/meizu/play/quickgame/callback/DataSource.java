/*
 * Marker interface with no methods, implemented by BaseData2.
 */
package com.meizu.play.quickgame.callback;

public interface DataSource {
}
