package com.meizu.play.quickgame.event;

/**
 * Describe other activity return result (requestCode and resultCode).
 */
public class LoginResultEvent {

    private int requestCode;
    private int resultCode;

    /**
     * Constructor.
     * @param requestCode Activity request code.
     * @param resultCode Activity result code.
     */
    public LoginResultEvent(int requestCode, int resultCode) {
        // Both codes are fixed at construction because the class has no setters.
        this.requestCode = requestCode;
        this.resultCode = resultCode;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    @Override
    public String toString() {
        // Lists resultCode before requestCode, the reverse of the constructor order.
        return "LoginResultEvent{" +
                "resultCode=" + resultCode +
                ", requestCode=" + requestCode +
                '}';
    }
}
