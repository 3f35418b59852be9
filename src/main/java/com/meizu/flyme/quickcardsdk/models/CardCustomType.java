package com.meizu.flyme.quickcardsdk.models;

public enum CardCustomType {
    SAAS_DEFAULT,//默认样式
    SAAS_RED,//红色
    SAAS_TOMATO,//粉色
    SAAS_BLUE,//蓝色
    /**
     * The light variants get the same loading colors as their base style.
     */
    SAAS_TOMATO_LIGHT,
    SAAS_BLUE_LIGHT,
    SAAS_RED_LIGHT
}
