/*
 * Holds one game's launch settings as a mutable bean with a getter and setter for each field:
 * package name, version, display name, hosted URL, orientation, splash flag, ad slot id, process
 * flag, type and WebView flag. Setters store values without validation or derivation. The only
 * read-side rule is the portrait fallback that getOrientation applies.
 */
package com.meizu.play.quickgame.bean;

import androidx.annotation.Keep;

import com.meizu.play.quickgame.net.entity.DataSupportBase;

import java.io.Serializable;

@Keep
public class GameItemBean extends DataSupportBase implements Serializable {
    /**
     * A primitive id, so an absent value reads as 0 rather than null.
     */
    private int id;

    /**
     * 游戏包名
     */
    private String packageName;
    /**
     * 游戏版本
     */
    private String version;
    /**
     * 游戏名称
     */
    private String name;
    /**
     * 游戏托管地址
     */
    private String url;
    /**
     * 游戏运行方向，未设置时为 portrait
     */
    private String orientation;
    /**
     * splash：打开详情页时的启动弹窗
     */
    private boolean splash;
    /**
     * 广告位 Id
     */
    private String adID;
    /**
     * 字段 meizuApp：true,游戏在魅族快应用进程中运行；
     * (json文件不添加该字段或是false，游戏在游戏单独进程中运行)
     */
    private boolean meizuApp;

    /**
     * type is returned exactly as stored and may be null. useWebView below defaults to false.
     */
    private String type;

    private boolean useWebView;

    public String getAdID() {
        return adID;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The default applies only to null; an empty string is returned unchanged. Example: with
     * orientation never set this returns "portrait", but after setOrientation("") it returns "".
     */
    public String getOrientation() {
        return orientation == null ? "portrait" : orientation;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public boolean isMeizuApp() {
        return meizuApp;
    }

    public boolean isSplash() {
        return splash;
    }

    public boolean isUseWebView() {
        return useWebView;
    }

    public void setAdID(String adID) {
        this.adID = adID;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMeizuApp(boolean meizuApp) {
        this.meizuApp = meizuApp;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setSplash(boolean splash) {
        this.splash = splash;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUseWebView(boolean useWebView) {
        this.useWebView = useWebView;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // Prints the raw orientation field, not getOrientation(). So an unset orientation shows
        // here as orientation='null', even though the getter reports portrait.
        return "GameItemBean{"  +
                "id=" + id +
                ", packageName='" + packageName + '\'' +
                ", version='" + version + '\'' +
                ", name='" + name + '\'' +
                ", url='" + url + '\'' +
                ", orientation='" + orientation + '\'' +
                ", splash=" + splash +
                ", adID='" + adID + '\'' +
                ", meizuApp=" + meizuApp +
                ", type=" + type +
                ", useWebView=" + useWebView +
                '}';
    }
}
