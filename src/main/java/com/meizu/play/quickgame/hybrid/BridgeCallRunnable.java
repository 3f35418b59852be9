/*
 * Holds one queued bridge call (the resolved method and its raw parameter string) so
 * JsAndroidBridge can post it to the main thread; run logs the action and invokes it there, and
 * the result is discarded.
 */
package com.meizu.play.quickgame.hybrid;

import com.meizu.play.quickgame.utils.Utils;

import java.lang.reflect.Method;

class BridgeCallRunnable implements Runnable {
 final JsAndroidBridge bridge;
 final String action;
 final Method method;
 final String params;
 BridgeCallRunnable(JsAndroidBridge bridge, String action, Method method, String params) {
  this.bridge = bridge;
  this.action = action;
  this.method = method;
  this.params = params;
 }
 @Override
 public void run() {
  Utils.log("JsAndroidBridge", "callJsMethod: " + this.action);
  bridge.callJsMethod(method, params);

 }
}
