/*
 * Holds a three-level nested result: a string code, message and redirect at the top, then a
 * ValueBean with a userId, a DetailBean and a GameResultBean. Every level is a mutable bean with
 * one getter and one setter per field and no logic. Any nested object can be null, so callers must
 * check each level before reading deeper.
 */
package com.meizu.play.quickgame.net.entity;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class HttpResultCert implements Serializable {
    /**
     * The status code is a String here, whereas HttpResult and HttpResultJump store it as an int.
     */
    private String code;
    private String message;
    private String redirect;
    private ValueBean value;

    /**
     * This is a static nested class, so instances need no enclosing HttpResultCert. It groups the
     * user id with the two sub-results.
     */
    public static class ValueBean {
        private DetailBean detail;
        private GameResultBean gameResult;
        private String userId;

        /**
         * Pairs each of idName, idNumber and phone with its own companion string ending in Result,
         * plus one long field.
         */
        public static class DetailBean {
            /**
             * This is a primitive long, so it reads 0 rather than null when never set.
             */
            private long certValueBeanime;
            private String idName;
            private String idNameResult;
            private String idNumber;
            private String idNumberResult;
            private String phone;
            private String phoneResult;

            public long getCertValueBeanime() {
                return this.certValueBeanime;
            }

            public String getIdName() {
                return this.idName;
            }

            public String getIdNameResult() {
                return this.idNameResult;
            }

            public String getIdNumber() {
                return this.idNumber;
            }

            public String getIdNumberResult() {
                return this.idNumberResult;
            }

            public String getPhone() {
                return this.phone;
            }

            public String getPhoneResult() {
                return this.phoneResult;
            }

            public void setCertValueBeanime(long certValueBeanime) {
                this.certValueBeanime = certValueBeanime;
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

            public void setPhoneResult(String phoneResult) {
                this.phoneResult = phoneResult;
            }
        }

        /**
         * Static nested holder for an int result and an errorMsg string; nothing ties the two
         * values together.
         */
        public static class GameResultBean {
            private String errorMsg;
            /**
             * This is a primitive int that reads 0 when never set, so a stored 0 cannot be told
             * apart from an absent value.
             */
            private int result;

            public String getErrorMsg() {
                return this.errorMsg;
            }

            public int getResult() {
                return this.result;
            }

            public void setErrorMsg(String errorMsg) {
                this.errorMsg = errorMsg;
            }

            public void setResult(int result) {
                this.result = result;
            }
        }

        public DetailBean getDetail() {
            return this.detail;
        }

        public GameResultBean getGameResult() {
            return this.gameResult;
        }

        public String getUserId() {
            return this.userId;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public void setGameResult(GameResultBean gameResult) {
            this.gameResult = gameResult;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    public String getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }

    public String getRedirect() {
        return this.redirect;
    }

    public ValueBean getValue() {
        return this.value;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRedirect(String redirect) {
        this.redirect = redirect;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }
}
