package com.meizu.play.quickgame.event;

/**
 * Event that carries no data.
 */
public class EmptyEvent {
}
