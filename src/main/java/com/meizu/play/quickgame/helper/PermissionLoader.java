/*
 * Thread that calls loadPermissionList on the given PermissionHelper once when started.
 */
package com.meizu.play.quickgame.helper;

class PermissionLoader extends Thread {
    final PermissionHelper worker;
    PermissionLoader(PermissionHelper worker) {
        this.worker = worker;
    }
    @Override
    public void run() {
        worker.loadPermissionList();
    }
}
