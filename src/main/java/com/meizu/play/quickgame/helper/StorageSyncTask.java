/*
 * Runnable that passes a ResumeEvent's data to the helper's syncStorage, so the sync runs on
 * whichever thread the task is posted to.
 */
package com.meizu.play.quickgame.helper;

import com.meizu.play.quickgame.event.ResumeEvent;

class StorageSyncTask implements Runnable {
  final DeviceHelper helper;
  final ResumeEvent data;

  StorageSyncTask(DeviceHelper helper, ResumeEvent data) {
    this.helper = helper;
    this.data = data;
  }

  @Override
  public void run() {
    helper.syncStorage(data.getData());
  }
}
