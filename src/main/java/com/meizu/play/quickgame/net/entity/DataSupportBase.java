/*
 * Serializable base holding one baseType string; HttpResult and HttpListResult accept only payload
 * types that extend it.
 */
package com.meizu.play.quickgame.net.entity;

import java.io.Serializable;

public class DataSupportBase implements Serializable {
    protected String baseType;

    public String getBaseType() {
        return this.baseType;
    }

    public void setBaseType(String baseType) {
        this.baseType = baseType;
    }
}
