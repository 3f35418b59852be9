package com.meizu.flyme.quickcardsdk.widget.theme;

import com.meizu.flyme.quickcardsdk.theme.ThemeMode;

/**
 * 具有夜间模式能力
 */
public interface Themeable {

    /**
     * 应用主题模式
     * @param mode 主题模式（日间或夜间）
     */
    void applyTheme(ThemeMode mode);
}
