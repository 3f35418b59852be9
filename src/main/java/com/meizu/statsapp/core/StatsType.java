package com.meizu.statsapp.core;

/**
 * Kind of host the statistics SDK runs in.
 */
public enum StatsType {
    APP
}
