/*
 * Mutable record of one game's basic data: identifiers, package and display names, version
 * numbers, package size and digest, primary and secondary download URLs, icon, text descriptions,
 * category and status. It has a no-argument constructor and one getter and one setter per field,
 * so it is filled field by field and read back the same way. It performs no checks, so any
 * combination of values can be stored.
 */
package com.meizu.play.quickgame.bean;

/**
 * 游戏基础资料信息
 *
 */
public class GameInfoBean {
    /**
     * The numeric fields share one declaration. Each is an int, so unset values read 0 and rpkSize
     * is limited to the int range of about 2.1 billion.
     */
    private int id,
            rpkId,
            minPlatformVersion,
            rpkSize,
            digestType,
            categoryId,
            status,
            versionCode;
    /**
     * The only long field; this class fixes no unit for it.
     */
    private long createTime;
    /**
     * All text fields share one declaration and read null until set, including both download URLs.
     */
    private String packageName,
            name,
            versionName,
            permissionGroup,
            digest,
            rpkDownloadUrl,
            rpkSlaveDownloadUrl,
            iconUrl,
            simpleDesc,
            detailDesc,
            description,
            categoryName;

    /**
     * Leaves every field at its default, so an object built this way and never filled has id 0 and
     * a null name.
     */
    public GameInfoBean() {
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public String getDetailDesc() {
        return detailDesc;
    }

    /**
     * The digest string and digestType are stored separately, and nothing here ties one to the
     * other.
     */
    public String getDigest() {
        return digest;
    }

    public int getDigestType() {
        return digestType;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getId() {
        return id;
    }

    /**
     * Returned as stored; this class does not compare it with any running version.
     */
    public int getMinPlatformVersion() {
        return minPlatformVersion;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPermissionGroup() {
        return permissionGroup;
    }

    /**
     * The primary URL and rpkSlaveDownloadUrl are independent fields; this class does not choose
     * between them.
     */
    public String getRpkDownloadUrl() {
        return rpkDownloadUrl;
    }

    public int getRpkId() {
        return rpkId;
    }

    public int getRpkSize() {
        return rpkSize;
    }

    public String getRpkSlaveDownloadUrl() {
        return rpkSlaveDownloadUrl;
    }

    public String getSimpleDesc() {
        return simpleDesc;
    }

    public int getStatus() {
        return status;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetailDesc(String detailDesc) {
        this.detailDesc = detailDesc;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public void setDigestType(int digestType) {
        this.digestType = digestType;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMinPlatformVersion(int minPlatformVersion) {
        this.minPlatformVersion = minPlatformVersion;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPermissionGroup(String permissionGroup) {
        this.permissionGroup = permissionGroup;
    }

    public void setRpkDownloadUrl(String rpkDownloadUrl) {
        this.rpkDownloadUrl = rpkDownloadUrl;
    }

    public void setRpkId(int rpkId) {
        this.rpkId = rpkId;
    }

    public void setRpkSize(int rpkSize) {
        this.rpkSize = rpkSize;
    }

    public void setRpkSlaveDownloadUrl(String rpkSlaveDownloadUrl) {
        this.rpkSlaveDownloadUrl = rpkSlaveDownloadUrl;
    }

    public void setSimpleDesc(String simpleDesc) {
        this.simpleDesc = simpleDesc;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    /**
     * Fields print in a different order from their declarations: identity, version, package data,
     * URLs, text, then category, status and time. Strings are quoted and numbers are not.
     */
    @Override
    public String toString() {
        return "GameInfoBean{" +
                "id=" + id +
                ", rpkId=" + rpkId +
                ", packageName='" + packageName + '\'' +
                ", name='" + name + '\'' +
                ", versionName='" + versionName + '\'' +
                ", versionCode=" + versionCode +
                ", minPlatformVersion=" + minPlatformVersion +
                ", permissionGroup='" + permissionGroup + '\'' +
                ", rpkSize=" + rpkSize +
                ", digest='" + digest + '\'' +
                ", digestType=" + digestType +
                ", rpkDownloadUrl='" + rpkDownloadUrl + '\'' +
                ", rpkSlaveDownloadUrl='" + rpkSlaveDownloadUrl + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", simpleDesc='" + simpleDesc + '\'' +
                ", detailDesc='" + detailDesc + '\'' +
                ", description='" + description + '\'' +
                ", categoryId=" + categoryId +
                ", categoryName='" + categoryName + '\'' +
                ", status=" + status +
                ", createTime=" + createTime +
                '}';
    }
}
