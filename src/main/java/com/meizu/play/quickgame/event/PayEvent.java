package com.meizu.play.quickgame.event;

/**
 * A payment the game asks for; the price is in cents.
 */
public class PayEvent extends BaseEvent {
    private String cpNumber;
    private String subject;
    private String desc;
    private int payPrice;

    public PayEvent(String cpNumber, String subject, String desc, int payPrice) {
        this.cpNumber = cpNumber;
        this.subject = subject;
        this.desc = desc;
        this.payPrice = payPrice;
    }
}
