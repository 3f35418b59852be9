package com.meizu.minigame.sdk;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.meizu.minigame.sdk.manager.GameInfoParser;
import com.meizu.minigame.sdk.launch.DeepLinkClient;
import com.meizu.minigame.sdk.launch.GameLauncher;
import com.meizu.minigame.sdk.launch.LauncherManager;
import com.meizu.minigame.sdk.runtime.model.AppInfo;
import com.meizu.minigame.sdk.statistics.LaunchSource;
import com.meizu.minigame.sdk.utils.ActivityUtils;

import java.io.File;
import java.net.URLEncoder;

public class MainActivity extends AppCompatActivity {
    private void processIntent() {
        launchFromIntent(getIntent());
    }

    private void launchFromIntent(Intent intent) {
        String url = intent.getStringExtra("EXTRA_URL");
        String pkg = intent.getStringExtra("EXTRA_APP");
        String entry = intent.getStringExtra("EXTRA_LAUNCH_ENTRY");
        int versionCode = intent.getIntExtra("EXTRA_VERSION", 0);
        String intentData = intent.getDataString();
        if (TextUtils.isEmpty(url) && !TextUtils.isEmpty(intentData) && intentData.startsWith("file://")) {
            url = intentData;
        }
        Log.d("QuickGameMain", "startLaunch url = " + url + ",packageName = " + pkg + ", entry = " + entry);
        // A local file overrides EXTRA_APP and EXTRA_VERSION with values parsed from it; if
        // parsing yields null nothing launches and the activity stays open.
        if (!TextUtils.isEmpty(url) && url.startsWith("file://")) {
            Uri uri = Uri.parse(url);
            File file = new File(uri.getPath());
            AppInfo appInfo = GameInfoParser.parse(file.getPath());
            if (appInfo == null) {
                return;
            }
            pkg = appInfo.getPackageName();
            versionCode = appInfo.getVersionCode();
        }

        // With no package, the activity finishes only when the deep-link client accepts the
        // intent; otherwise it returns and stays open.
        if (TextUtils.isEmpty(pkg)) {
            // A deep link names the game in its data; its launcher client takes over
            if (DeepLinkClient.getInstance().respond(intent)) {
                LauncherManager.launch(this, intent);
                finish();
            }
            return;
        }
        String callingPackage = ActivityUtils.getCallingPackage(this);
        LaunchSource source = new LaunchSource();
        source.setCallingPackage(callingPackage);
        source.setType("3rd_part");
        if (!TextUtils.isEmpty(url)) {
            try {
                source.putExtra("launch_url", URLEncoder.encode(url, "UTF-8"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The channel is the entry when given, else the calling package.
        if (!TextUtils.isEmpty(entry)) {
            source.putExtra("launch_entry", entry);
            source.putExtra("source_chain_channel", entry);
        } else {
            source.putExtra("source_chain_channel", callingPackage);
        }
        intent.getAction();
        GameLauncher.launchGame(this, pkg, source, url, versionCode);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(IdRes.activity_main);
        processIntent();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so getIntent below returns this newest intent rather than the one
        // that created the activity.
        setIntent(intent);
        launchFromIntent(getIntent());
    }
}
