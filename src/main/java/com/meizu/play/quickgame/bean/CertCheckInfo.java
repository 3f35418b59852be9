/*
 * Plain holder for a certification check record. It carries the submitted name, ID number and
 * phone, the per-field results, an overall result with an error message, the user id and a check
 * time. It only stores and returns values; nothing here validates or compares them.
 */
package com.meizu.play.quickgame.bean;

import com.meizu.play.quickgame.net.entity.DataSupportBase;

public class CertCheckInfo  extends DataSupportBase {

    private String idName;
    private String idNumber;
    private String phone;
    private String idNameResult;
    private String idNumberResult;
    /**
     * Boxed Long, so an absent time stays null instead of 0. Unboxing it into a long in that case
     * throws NullPointerException.
     */
    private Long certTime;
    private String userId;
    private String result;
    private String errorMsg;

    /**
     * May return null; see the field.
     */
    public Long getCertTime() {
        return certTime;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getIdName() {
        return idName;
    }

    public String getIdNameResult() {
        return idNameResult;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getIdNumberResult() {
        return idNumberResult;
    }

    public String getPhone() {
        return phone;
    }

    public String getResult() {
        return result;
    }

    public String getUserId() {
        return userId;
    }

    public void setCertTime(Long certTime) {
        this.certTime = certTime;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setIdName(String idName) {
        this.idName = idName;
    }

    public void setIdNameResult(String idNameResult) {
        this.idNameResult = idNameResult;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setIdNumberResult(String idNumberResult) {
        this.idNumberResult = idNumberResult;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Prints every field, the ID number and phone included. Strings are quoted and nulls show as
     * null.
     */
    @Override
    public String toString() {
        return "CertCheckInfo{" +
                "idName='" + idName + '\'' +
                ", idNumber='" + idNumber + '\'' +
                ", phone='" + phone + '\'' +
                ", idNameResult='" + idNameResult + '\'' +
                ", idNumberResult='" + idNumberResult + '\'' +
                ", certTime=" + certTime +
                ", userId='" + userId + '\'' +
                ", result='" + result + '\'' +
                ", errorMsg='" + errorMsg + '\'' +
                '}';
    }
}
