/*
 * Holds an int code, an untyped extra object and a list of DataSupportBase subtypes, all set and
 * read through plain accessors with no checks or copying.
 */
package com.meizu.play.quickgame.net.entity;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class HttpListResult<T extends DataSupportBase> implements Serializable {
    private int code;
    private Object extra;
    private List<T> value;

    public int getCode() {
        return this.code;
    }

    public List<T> getData() {
        return this.value;
    }

    public Object getExtra() {
        return this.extra;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<T> list) {
        this.value = list;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public String toString() {
        return "HttpListResult{code=" + this.code + ", extra=" + this.extra + ", value=" + this.value + "}";
    }
}
