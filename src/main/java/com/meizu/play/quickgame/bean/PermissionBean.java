/*
 * Pairs a permission scope string with an allowed flag in a serializable bean that @Keep protects
 * from shrinking.
 */
package com.meizu.play.quickgame.bean;

import androidx.annotation.Keep;

import com.meizu.play.quickgame.net.entity.DataSupportBase;

import java.io.Serializable;

@Keep
public class PermissionBean extends DataSupportBase implements Serializable {

    private String scope;

    /**
     * The field is named isAllowed while its accessors are isAllowed() and setAllowed(), so the
     * bean property is allowed. The flag defaults to false.
     */
    private boolean isAllowed;

    public String getScope() {
        return scope;
    }

    public boolean isAllowed() {
        return isAllowed;
    }

    public void setAllowed(boolean allowed) {
        isAllowed = allowed;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    @Override
    public String toString() {
        return "PermossionBean{" +
                "scope='" + scope + '\'' +
                ", isAllowed=" + isAllowed +
                '}';
    }
}
