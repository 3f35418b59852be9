package com.meizu.flyme.quickcardsdk.widget.expose;

/**
 * Gates both phases: canStart before onExposeStart, and canExpose before onExpose.
 */
public interface ExposeAssistant {
    /**
     * 监测是否能开始曝光
     * @return 是否能开始曝光
     */
    boolean canStart();

    /**
     * 曝光开始。
     */
    void onExposeStart();

    /**
     * 曝光结束，对外所有的上报可以选择在此方法中。
     */
    void onExpose();

    /**
     * 监测是否能满足曝光
     * @return 是否能满足曝光条件
     */
    boolean canExpose();

}
