/*
 * Collects the fields of one native-ad request on a mutable bean that is filled through setters.
 * These cover placement and app identity, device identifiers, OS and network details, screen
 * metrics, user agent, IP, language and time zone. Five string fields (appName, subAffId, oaid,
 * osVersion, serialno) start as empty strings; the rest start at Java defaults. An unset value
 * therefore reads as "" for those five and as null or 0 for the others. getScreenInch is the one
 * accessor that does more than return a field, and toString dumps every field.
 */
package com.meizu.play.quickgame.bean;

/**
 * ClassName:OnewayNativeRequestBean
 * Description:oneway广告请求数据实体
 */

public class OnewayNativeRequestBean {



    /**
     * 固定字段 原生2.0
     */
    private String apiVersion;

    /**
     * 广告位id，由Oneway分配
     */
    private String placementId;

    /**
     * 包名
     */
    private String bundleId;

    /**
     * 应用版本号
     */
    private String bundleVersion;
    /**
     * 应用名称 固定空
     */
    private String appName = "";

    /**
     * 预留字段用于传给OneWay，硬代码共26个字符，其中平台号4个、根据实际情况分配的子渠道号8个、merchantId8个、用户id标识6个(前端可以根据userId的length向后补足填满8位)
     */
    private String subAffId = "";

    /**
     * Imei 国际识别码 用于识别手机用户身份 如果有Imei则必传
     */
    private String imei;

    /**
     * android id 原始值大写
     */
    private String androidId;

    /**
     * 移动开放联盟分配给唯一标识符oaid
     */
    private String oaid = "";

    /**
     * SDK的整形版本号。例如：17(Android4.2系统)
     */
    private int apiLevel;

    /**
     * android 1，ios2
     */
    private int os;

    /**
     * 手机操作系统版本
     */
    private String osVersion = "";

    /**
     * 网络连接类型
     * UNKNOWN,	#未知连接类型
     * ETHERNET,	#以太网
     * WIFI,	#WIFI连接
     * CELL_2G,	#2G蜂窝连接
     * CELL_3G,	#3G蜂窝连接
     * CELL_4G,	#4G蜂窝连接
     * CELL_5G;	#5G蜂窝连接
     */
    private String connectionType;

    /**
     * 手机方向
     */
    private String orientation;

    /**
     * 网络类型
     * UNKNOWN=0,	#未知网络类型
     * ETHERNET=1,	#以太网
     * WIFI=2,	#WIFI连接
     * CELL_2G=2,	#2G蜂窝连接
     * CELL_3G=3,	#3G蜂窝连接
     * CELL_4G=4,	#4G蜂窝连接
     * CELL_5G=5;	#5G蜂窝连接
     */
    private int networkType;

    /**
     * 网络运营商名称
     */
    private String networkOperator;

    /**
     * sim卡运营商名称
     */
    private String simOperator;

    /**
     * imsi
     * SIM卡唯一识别号
     */
    private String imsi;

    /**
     * 设备制造商
     */
    private String deviceMake;


    /**
     * 设备型号
     */
    private String deviceModel;

    /**
     * 设备类型
     * UNKNOWN	#未知
     * PC	#PC
     * PHONE	#手机
     * PAD	#平板
     * TV	#电视机
     * IPOD	#尔秦机
     * BOX	#盒子
     */
    private int deviceType;

    /**
     * serialno 硬件序列号，默认为空字符串
     */
    private String serialno = "";

    /**
     * mac 地址
     * 格式：00:0A:A5:05:F4:A9
     */
    private String mac;

    /**
     * wifi基站地址
     */
    private String wifiBSSID;

    /**
     * wifi名称
     */
    private String wifiSSID;

    /**
     * userAgent and ip have no initializer and stay null until set.
     */
    private String userAgent;

    private String ip;

    /**
     * 语言
     */
    private String language;

    /**
     * 时区
     */
    private String timeZone;

    /**
     * 屏幕宽度
     */
    private int screenWidth;

    /**
     * 屏幕高度
     */
    private int screenHeight;

    /**
     * 屏幕像素密度
     */

    private int screenDensity;

    /**
     * 屏幕英寸
     */
    private Float screenInch;

    /**
     * Leaves every field at its initializer or Java default, so the request is filled entirely
     * through setters.
     */
    public OnewayNativeRequestBean() {
    }

    public String getAndroidId() {
        return androidId;
    }

    public int getApiLevel() {
        return apiLevel;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public String getAppName() {
        return appName;
    }

    public String getBundleId() {
        return bundleId;
    }

    public String getBundleVersion() {
        return bundleVersion;
    }

    public String getConnectionType() {
        return connectionType;
    }

    public String getDeviceMake() {
        return deviceMake;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getImei() {
        return imei;
    }

    public String getImsi() {
        return imsi;
    }

    public String getIp() {
        return ip;
    }

    public String getLanguage() {
        return language;
    }

    public String getMac() {
        return mac;
    }

    public String getNetworkOperator() {
        return networkOperator;
    }

    /**
     * networkType is independent of connectionType. This class does not keep the numeric and named
     * forms in step, so callers must set both.
     */
    public int getNetworkType() {
        return networkType;
    }

    public String getOaid() {
        return oaid;
    }

    public String getOrientation() {
        return orientation;
    }


    /**
     * os defaults to 0, which matches neither platform code in the field's comment until setOs is
     * called.
     */
    public int getOs() {
        return os;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getPlacementId() {
        return placementId;
    }

    public int getScreenDensity() {
        return screenDensity;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    /**
     * Unboxes screenInch and widens it to double, so a non-null value must have been set first. On
     * a fresh bean the field is null and floatValue throws NullPointerException. Example: after
     * setScreenInch(5.5f) this returns 5.5.
     */
    public double getScreenInch() {
        return screenInch.floatValue();
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public String getSerialno() {
        return serialno;
    }

    public String getSimOperator() {
        return simOperator;
    }

    /**
     * Returns "" rather than null when setSubAffId was never called, because of the field
     * initializer.
     */
    public String getSubAffId() {
        return subAffId;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getWifiBSSID() {
        return wifiBSSID;
    }

    public String getWifiSSID() {
        return wifiSSID;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setApiLevel(int apiLevel) {
        this.apiLevel = apiLevel;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    public void setBundleVersion(String bundleVersion) {
        this.bundleVersion = bundleVersion;
    }

    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    public void setDeviceMake(String deviceMake) {
        this.deviceMake = deviceMake;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setNetworkOperator(String networkOperator) {
        this.networkOperator = networkOperator;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    /**
     * Overwrites the empty-string default; passing null here makes getOaid return null.
     */
    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public void setOs(int os) {
        this.os = os;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setScreenDensity(int screenDensity) {
        this.screenDensity = screenDensity;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    /**
     * Primitive overload. A float argument binds here as the exact match and is autoboxed into the
     * Float field, so this path never stores null.
     */
    public void setScreenInch(float screenInch) {
        this.screenInch = screenInch;
    }

    /**
     * Boxed overload. A Float argument, including a literal null, binds here. Storing null makes
     * getScreenInch throw until a non-null value is set.
     */
    public void setScreenInch(Float screenInch) {
        this.screenInch = screenInch;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setSerialno(String serialno) {
        this.serialno = serialno;
    }

    public void setSimOperator(String simOperator) {
        this.simOperator = simOperator;
    }

    public void setSubAffId(String subAffId) {
        this.subAffId = subAffId;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setWifiBSSID(String wifiBSSID) {
        this.wifiBSSID = wifiBSSID;
    }

    public void setWifiSSID(String wifiSSID) {
        this.wifiSSID = wifiSSID;
    }

    @Override
    public String toString() {
        // Reads screenInch directly, so a null value prints as screenInch=null without the
        // exception getScreenInch would raise. Identifier fields such as imei, imsi, mac and
        // androidId appear in full.
        return "OnewayNativeRequestBean{" +
                "apiVersion='" + apiVersion + '\'' +
                ", placementId='" + placementId + '\'' +
                ", bundleId='" + bundleId + '\'' +
                ", bundleVersion='" + bundleVersion + '\'' +
                ", appName='" + appName + '\'' +
                ", subAffId='" + subAffId + '\'' +
                ", imei='" + imei + '\'' +
                ", androidId='" + androidId + '\'' +
                ", oaid='" + oaid + '\'' +
                ", apiLevel=" + apiLevel +
                ", os=" + os +
                ", osVersion='" + osVersion + '\'' +
                ", connectionType='" + connectionType + '\'' +
                ", orientation='" + orientation + '\'' +
                ", networkType=" + networkType +
                ", networkOperator='" + networkOperator + '\'' +
                ", simOperator='" + simOperator + '\'' +
                ", imsi='" + imsi + '\'' +
                ", deviceMake='" + deviceMake + '\'' +
                ", deviceModel='" + deviceModel + '\'' +
                ", deviceType=" + deviceType +
                ", serialno='" + serialno + '\'' +
                ", mac='" + mac + '\'' +
                ", wifiBSSID='" + wifiBSSID + '\'' +
                ", wifiSSID='" + wifiSSID + '\'' +
                ", screenWidth=" + screenWidth +
                ", screenHeight=" + screenHeight +
                ", screenDensity=" + screenDensity +
                ", screenInch=" + screenInch +
                ", userAgent='" + userAgent + '\'' +
                ", ip='" + ip + '\'' +
                ", language='" + language + '\'' +
                ", timeZone='" + timeZone + '\'' +
                '}';
    }
}
