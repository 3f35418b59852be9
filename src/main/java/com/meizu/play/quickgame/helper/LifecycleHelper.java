/*
 * Carries out file-system requests and multipart uploads that arrive as EventBus events, and
 * reports each outcome back to the game script. onEventFile runs on an EventBus async thread. It
 * maps the event's tag to an index, does the work through FileUtils2 or ZipUtils, and posts a
 * Runnable holding the result to the Cocos GL thread, so script callbacks run on the render
 * thread. onUploadFileEvent runs on a background thread and calls uploadFile, which sends a
 * blocking OkHttp multipart POST and dispatches success or fail, then complete, through
 * JsCallbacks. The activity must be a Cocos2dxActivity, because each reply casts it to call
 * runOnGLThread.
 */
package com.meizu.play.quickgame.helper;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.meizu.play.quickgame.CocosUtil;
import com.meizu.play.quickgame.JsCallbacks;
import com.meizu.play.quickgame.event.AppInfoEvent;
import com.meizu.play.quickgame.event.UploadFileEvent;
import com.meizu.play.quickgame.utils.FileUtils2;
import com.meizu.play.quickgame.utils.Utils;
import com.meizu.play.quickgame.utils.ZipUtils;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LifecycleHelper extends com.meizu.play.quickgame.helper.BaseHelper {
    /**
     * Held for the whole helper lifetime and cast to Cocos2dxActivity on every reply, so an
     * activity of another type fails with ClassCastException only when the first reply is posted.
     */
    private final Activity activity;

    public LifecycleHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Shared by every operation that yields only a boolean. It queues a PendingListTask with this
     * helper, the result and the original event on the GL thread, so the event's data reaches the
     * script side.
     */
    private void replyFileResult(AppInfoEvent fileEvent, boolean result) {
        ((Cocos2dxActivity) activity).runOnGLThread(new PendingListTask(this, result, fileEvent));
    }

    /**
     * head and form are JSON object strings; when either parses to null, that section is skipped.
     * The file is added as one part and each form entry as a further part. The request runs
     * synchronously, so this must not be called on the main thread.
     */
    private void uploadFile(String serverUrl, String path, String name, String head, String form){
        try {
            Utils.log("FileHelper", "upLoadFile path ="+path);
            File file = new File(path);
            JSONObject jsonObjectHead = JSON.parseObject(head);
            JSONObject jsonObjectForm = JSON.parseObject(form);
            String key = "";
            String value = "";
            Request.Builder builderRequest = new Request.Builder();
            // Each header value is stringified with String.valueOf, so a JSON null becomes the
            // text "null" and is sent. Only pairs with an empty key or value are dropped, and
            // header() replaces any earlier value under the same name.
            if(jsonObjectHead != null){
                Iterator<Map.Entry<String, Object>> iterator = jsonObjectHead.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, Object> entry = iterator.next();
                    key = entry.getKey();
                    value = String.valueOf(entry.getValue());
                    Utils.log("FileHelper", "jsonObjectHead key值 ="+key);
                    Utils.log("FileHelper", "jsonObjectHead Value值 ="+entry.getValue());
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        builderRequest.header(key, value);
                    }
                }
            }
            // A new client is built per upload, so no connection pool or settings carry over
            // between calls.
            OkHttpClient client = new OkHttpClient();
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            // The file goes under the field given by name, with its last path segment as the
            // filename. The file is opened only when the request body is written, so a missing
            // file surfaces as an IOException from execute and is reported as fail.
            builder.addFormDataPart(name, file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
            // Form fields follow the file part in the body. Like headers, values are stringified,
            // but empty keys or values are not filtered out here.
            if (jsonObjectForm != null) {
                for(Map.Entry<String, Object> entry : jsonObjectForm.entrySet()){
                    Utils.log("FileHelper", "jsonObjectForm key值 ="+entry.getKey());
                    Utils.log("FileHelper", "jsonObjectForm Value值 ="+entry.getValue());
                    builder.addFormDataPart(entry.getKey(),String.valueOf(entry.getValue()));
                }
            }
            MultipartBody body = builder.build();
            builderRequest.url(serverUrl);
            builderRequest.post(body);
            Request request = builderRequest.build();
            // Blocks until the response headers arrive; onUploadFileEvent's BACKGROUND mode keeps
            // this off the main thread.
            Response response = client.newCall(request).execute();
            Utils.log("FileHelper", "upLoadFile response ="+response);
            // isSuccessful means an HTTP code from 200 to 299. The payload is response.toString(),
            // JSON-encoded as a string, so the script receives the status line and URL, not the
            // response body.
            if (response.isSuccessful()) {
                JsCallbacks.dispatchSuccess("uploadFileEvent", JSON.toJSONString(response.toString()));
            } else {
                JsCallbacks.dispatchFail("uploadFileEvent", JSON.toJSONString(response.toString()));
            }
            response.close();
        } catch (IOException e) {
            e.printStackTrace();
            JsCallbacks.dispatchFail("uploadFileEvent", JSON.toJSONString(e.toString()));
        }
        // Runs after the success or fail dispatch whether or not an IOException was caught, with
        // an empty payload, so the script always gets a closing callback on those paths.
        JsCallbacks.dispatchComplete("uploadFileEvent", "");
    }

    /**
     * ASYNC mode runs each event on an EventBus pool thread, so several file operations can run at
     * once. A tag outside the listed names leaves event at -1, which reaches the default branch,
     * so nothing is done and no reply is posted.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventFile(AppInfoEvent fileEvent){
        int event = -1;
        // A null tag throws NullPointerException here, as a string switch does in Java.
        switch (fileEvent.getTag()) {
            case "readFile":
                event = 0;
                break;
            case "writeFile":
                event = 1;
                break;
            case "unzip":
                event = 2;
                break;
            case "saveFile":
                event = 3;
                break;
            case "mkdir":
                event = 4;
                break;
            case "getFileInfo":
                event = 5;
                break;
            case "rmdir":
                event = 6;
                break;
            case "rename":
                event = 7;
                break;
            case "copyFile":
                event = 8;
                break;
            case "unlink":
                event = 9;
                break;
            case "readdir":
                event = 10;
                break;
            default:
                break;
        }
        // Starts false, so any operation whose call throws and is caught replies with false.
        boolean result = false;
        // Most cases read the main path from getAppId and a second path from getAppName. Unzip
        // uses getPath and getSign instead, writeFile takes its content from getVersion, and rmdir
        // passes isDebug.
        switch (event){
            case 0:
                String readfileResult = "";
                try {
                    String path = fileEvent.getAppId();
                    Utils.log("FileHelper", "readfile path =" + path);
                    // Paths under the Cocos writable directory are read as given. Any other path
                    // is joined to the cache path by plain concatenation, and the joined path is
                    // used only if that file exists. For example, "res/a.json" with cache path C
                    // is checked as C + "res/a.json"; if it is absent, "res/a.json" is read
                    // unchanged.
                    if (path.startsWith(Cocos2dxHelper.getWritablePath())) {
                        Utils.log("FileHelper", "读写file目录");
                    } else {
                        String cachePath = CocosUtil.getCachePath() + path;
                        if (FileUtils2.fileExists(cachePath)) {
                            Utils.log("FileHelper", "不是file路径,使用游戏路径为基准path =" + path);
                            path = cachePath;
                        }
                    }
                    // getIcon() is passed through as the second argument to readString.
                    readfileResult = FileUtils2.readString(path, fileEvent.getIcon());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                ((Cocos2dxActivity) activity).runOnGLThread(new DataCallbackTask(this, readfileResult, fileEvent));
                break;
            case 1:
                // The text is encoded with the platform default charset, UTF-8 on Android, and
                // written to the file named by getAppId.
                result = FileUtils2.writeBytesToFile(fileEvent.getVersion().getBytes(), new File(fileEvent.getAppId()));
                replyFileResult(fileEvent, result);
                break;
            case 2:
                String srcPath = fileEvent.getPath();
                String destPath = fileEvent.getSign();
                result = ZipUtils.unzipFile(srcPath, destPath);
                Utils.log("FileHelper", "unZip file srcPath =" + srcPath + "\ndestPath =" + destPath);
                replyFileResult(fileEvent, result);
                break;
            case 3:
                try {
                    // saveFile moves rather than copies; a thrown exception is logged and leaves
                    // result false.
                    result = FileUtils2.moveFile(new File(fileEvent.getAppId()), new File(fileEvent.getAppName()));
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.logE("FileHelper", "save  file error fileEvent.getPath() =" + fileEvent.getAppId());
                }
                replyFileResult(fileEvent, result);
                break;
            case 4:
                try {
                    result =FileUtils2.createDirectory(fileEvent.getAppId(), false);
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.logE("FileHelper", "mkdir  error mkdirResult.getPath() =" + fileEvent.getAppId());
                }
                replyFileResult(fileEvent, result);
                break;
            case 5:
                ((Cocos2dxActivity) activity).runOnGLThread(new FileSizeTask(this, fileEvent));
                break;
            case 6:
                try {
                    // isDebug() is passed as the second argument to deleteDirectory.
                    result = FileUtils2.deleteDirectory(fileEvent.getAppId(), fileEvent.isDebug());
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.logE("FileHelper","mkdir  error rmdirResult.getPath() =" + fileEvent.getAppId());
                }
                replyFileResult(fileEvent, result);
                break;
            case 7:
                try {
                    result = FileUtils2.renameFile(fileEvent.getAppId(), fileEvent.getAppName());
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.logE("FileHelper","mkdir  error rmdirResult.getPath() =" + fileEvent.getAppId());
                }
                replyFileResult(fileEvent, result);
                break;
            case 8:
                result = FileUtils2.copyFile(new File(fileEvent.getAppId()), new File(fileEvent.getAppName()));
                replyFileResult(fileEvent, result);
                break;
            case 9:
                result = FileUtils2.deleteFile(fileEvent.getAppId());
                replyFileResult(fileEvent, result);
                break;
            case 10:
                // The array returned by listFilePaths is passed to FileListTask as is.
                String[] files = FileUtils2.listFilePaths(fileEvent.getAppId());
                ((Cocos2dxActivity) activity).runOnGLThread(new FileListTask(this, files, fileEvent));
                break;
            default:
                break;
        }
    }

    /**
     * In BACKGROUND mode, an event posted from the main thread runs on EventBus's single
     * background thread, so such uploads run one at a time; an event posted from another thread
     * runs on that thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onUploadFileEvent(UploadFileEvent uploadFileEvent) {
        Utils.log("FileHelper", "onUploadFileEvent uploadFileEvent =" + uploadFileEvent);
        uploadFile(uploadFileEvent.getUrl(), uploadFileEvent.getPath(), uploadFileEvent.getName(), uploadFileEvent.getHead(), uploadFileEvent.getForm());
    }
}
