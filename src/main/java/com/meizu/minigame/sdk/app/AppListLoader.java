package com.meizu.minigame.sdk.app;

import android.content.Context;
import android.net.Uri;

import com.meizu.minigame.sdk.util.FileSizeFormatter;
import com.meizu.minigame.sdk.manager.AppRecord;
import com.meizu.minigame.sdk.manager.ResourceManager;
import com.meizu.minigame.sdk.utils.Utils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

final class AppListLoader implements ObservableOnSubscribe<List<AppInfo>> {
    final Context context;

    AppListLoader(Context context) {
        this.context = context;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<List<AppInfo>> emitter)
            throws Exception {
        List<AppRecord> appRecords = ResourceManager.getInstance(context).listItems();
        // getDir creates the private directory if needed, and Android names it with an "app_"
        // prefix; each record's folder name is appended, so folder "foo" becomes
        // ".../app_resource/foo".
        String resourceBase = context.getDir("resource", Context.MODE_PRIVATE)
                .getAbsolutePath();

        List<AppInfo> infos = new ArrayList<>();
        if (appRecords != null) {
            for (AppRecord appRecord : appRecords) {
                String path = resourceBase + File.separatorChar + appRecord.getFolderName();
                com.meizu.minigame.sdk.runtime.model.AppInfo appInfo = appRecord.getAppInfo();
                if (appInfo != null) {
                    Uri uri = appRecord.getIconUri();
                    // The icon path slot gets the icon file's path, or "" when there is no icon.
                    AppInfo info = new AppInfo(appInfo.getName(), (uri != null ? uri.getPath() : ""), appInfo.getPath(), appInfo.getVersionCode(), 0, appInfo.getSignature());
                    // The size text holds the formatted size of the record's folder under the
                    // private "resource" dir.
                    info.setSizeText(FileSizeFormatter.formatFileSize(context, Utils.folderSize(new File(path))));
                    infos.add(info);
                }
            }
        }
        // Exactly one list is emitted per subscription, even when it is empty.
        emitter.onNext(infos);
        emitter.onComplete();
    }

}
