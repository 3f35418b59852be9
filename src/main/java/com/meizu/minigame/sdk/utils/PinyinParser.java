package com.meizu.minigame.sdk.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

/**
 * Spells a name in pinyin for sorting by initial: Chinese characters become their pinyin, letters
 * stay, anything else becomes "#".
 */
public class PinyinParser {
    private static final PinyinParser INSTANCE = new PinyinParser();

    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private PinyinParser() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    public static PinyinParser getInstance() {
        return INSTANCE;
    }

    /**
     * Never empty: a null or empty name gives "#".
     */
    public String getSpelling(String name) {
        if (name == null || name.isEmpty()) {
            return "#";
        }
        StringBuilder builder = new StringBuilder();
        for (char c : name.toCharArray()) {
            String[] pinyins = null;
            try {
                pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (Exception e) {
                // an unconvertible character counts as a symbol
            }
            if (pinyins != null && pinyins.length > 0) {
                builder.append(pinyins[0]);
            } else if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                builder.append(c);
            } else {
                builder.append('#');
            }
        }
        return builder.toString();
    }
}
