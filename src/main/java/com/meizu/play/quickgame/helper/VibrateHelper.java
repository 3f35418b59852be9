/*
 * Vibrates the device for PhyEvents, which it receives on the main thread. vibrate_short runs the
 * vibrator for 100 ms and vibrate_long for 400 ms, and any other action does nothing. After each
 * vibration attempt it queues a success or an error task and then a GameEventTask on the GL
 * thread.
 */
package com.meizu.play.quickgame.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

import com.meizu.play.quickgame.event.PhyEvent;
import com.meizu.play.quickgame.utils.Utils;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VibrateHelper extends BaseHelper {
  private Activity activity;

  public VibrateHelper(Activity activity) {
    this.activity = activity;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onPhyHelper(PhyEvent phyEvent) {
    // action must be non-null, since hashCode() is called on it directly below.
    String action = phyEvent.getAction();
    char actionIndex = 65535;
    // A matching hash only narrows the choice and equals() decides. Any other action leaves
    // actionIndex at 65535, which falls to the empty default.
    switch (action.hashCode()) {
      case -1477423700:
        if (action.equals("vibrate_short")) {
          actionIndex = 0;
        }
        break;
      case 783423308:
        if (action.equals("vibrate_long")) {
          actionIndex = 1;
        }
        break;
      default:
        break;
    }
    // Only an index set by a confirmed equals() match reaches a vibration here.
    switch (actionIndex) {
      case 0:
        doVibrate(phyEvent, 100);
        return;
      case 1:
        doVibrate(phyEvent, 400);
        return;
      default:
    }
  }

  /**
   * time is in milliseconds, the unit Vibrator.vibrate(long) takes.
   */
  private void doVibrate(PhyEvent phyEvent, long time) {
    try {
      Utils.log("PhyHelper", "doVibrator time =" + time);
      Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
      // If the service lookup, the cast or vibrate throws, the success task is never queued and
      // the catch queues ErrorEventTask in its place.
      vibrator.vibrate(time);
      ((Cocos2dxActivity) activity).runOnGLThread(new SuccessEventTask(this, phyEvent));
    } catch (Exception e) {
      // GameEventTask is queued after the try or catch, so it is sent on both outcomes.
      e.printStackTrace();
      ((Cocos2dxActivity) activity).runOnGLThread(new ErrorEventTask(this, phyEvent));
    }
    ((Cocos2dxActivity) activity).runOnGLThread(new GameEventTask(this, phyEvent));
  }
}
