/*
 * Runnable that hands a session value to sendSuccessMsg, printing and swallowing any exception so
 * none escapes to the thread that runs it.
 */
package com.meizu.play.quickgame.helper;

class SendSuccessTask implements Runnable {
  final SessionHelper helper;
  final String value;

  SendSuccessTask(SessionHelper helper, String value) {
    this.helper = helper;
    this.value = value;
  }

  @Override
  public void run() {
    try {
      helper.sendSuccessMsg(value);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
