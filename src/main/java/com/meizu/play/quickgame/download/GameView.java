/*
 * Callbacks a game screen implements during launch: starting the game, unzip start and outcome,
 * so-file download, progress updates and an addiction dialog.
 */
package com.meizu.play.quickgame.download;

import com.meizu.play.quickgame.bean.QuickGameBean;

public interface GameView {
    void startGame(QuickGameBean gameBean);
    void startUnZip();
    void showAddictedDialog(String message);
    void onStartDownloadSo();
    void onFinishDownloadSo();
    void unZipSuccess();
    void unZipFail(String error);
    void updateProgress(int value);
}
