/*
 * Holds a certification-check response: a code, message and redirect wrapped around a Value that
 * carries identity details, a game result and a user id. Fields are public and mutable with no
 * validation. toString calls each nested part's own toString, so printing the bean prints every
 * field, including each Detail string.
 */
package com.meizu.minigame.sdk.common.network.data;

public class CertCheckBean {

    public int code;
    public String message;
    public String redirect;
    public Value value;


    public Value getValue() {
        return value;
    }

    public void setValue(Value value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "CertCheckBean{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", redirect='" + redirect + '\'' +
                ", value=" + value +
                '}';
    }

    /**
     * A new Value has detail and gameResult set to null and userId set to 0 until something
     * assigns them.
     */
    public static class Value {
        public Detail detail;
        public GameResult gameResult;
        public long userId;


        @Override
        public String toString() {
            return "Value{" +
                    "detail=" + detail +
                    ", gameResult=" + gameResult +
                    ", userId=" + userId +
                    '}';
        }
        /**
         * errorMsg and result have package access, so only code in this package can reach them
         * directly. In this class only toString reads them.
         */
        public static class GameResult {
            String errorMsg;
            int result;

            @Override
            public String toString() {
                return "GameResult{" +
                        "errorMsg='" + errorMsg + '\'' +
                        ", result=" + result +
                        '}';
            }
        }
        /**
         * Holds three submitted values, phone, id name and id number, each paired with a matching
         * result string, plus certTime. All are plain strings that this class neither parses nor
         * checks.
         */
        public static class Detail {
            public String idName;
            public String idNumber;
            public String phone;
            public String idNameResult;
            public String idNumberResult;
            public String phoneResult;
            public String certTime;

            @Override
            public String toString() {
                return "Detail{" +
                        "idName='" + idName + '\'' +
                        ", idNumber='" + idNumber + '\'' +
                        ", phone='" + phone + '\'' +
                        ", idNameResult='" + idNameResult + '\'' +
                        ", idNumberResult='" + idNumberResult + '\'' +
                        ", phoneResult='" + phoneResult + '\'' +
                        ", certTime='" + certTime + '\'' +
                        '}';
            }
        }

    }
}
