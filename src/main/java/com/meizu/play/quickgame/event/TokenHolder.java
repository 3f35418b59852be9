/*
 * Wraps a single token string fixed at construction.
 */
package com.meizu.play.quickgame.event;

public class TokenHolder {

    private String token;

    public TokenHolder(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
