/*
 * Holds two ratio and value pairs plus a third value as public fields, with no behaviour of its
 * own.
 */
package com.meizu.play.quickgame.widget;

public class EnvelopeConfig {
    public float firstRatio;
    public int firstValue;
    public float secondRatio;
    public int secondValue;
    public int thirdValue;
}
