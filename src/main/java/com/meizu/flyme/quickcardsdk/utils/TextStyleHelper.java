/*
 * Fills title and description TextViews from a small markup format. Segments are separated by a
 * literal <\\> token, and a segment may begin with a <\\color:name\\> tag whose name selects a
 * text color through getNamedColor. Without that token, setTitleAndDescription falls back to
 * splitting on newline escapes.
 */
package com.meizu.flyme.quickcardsdk.utils;

import android.view.View;
import android.widget.TextView;

import com.meizu.flyme.quickcardsdk.QuickCardManager;
import com.meizu.minigame.sdk.R;

public class TextStyleHelper {


    /**
     * Names are matched exactly, so "Blue" misses; any unknown name falls back to black_40.
     */
    private static int getNamedColor(String key) {
        switch (key) {
            case "blue":
                return QuickCardManager.getInstance().getContext().getResources().getColor(R.color.blue_color);
            case "firebrick":
                return QuickCardManager.getInstance().getContext().getResources().getColor(R.color.red_color);
            case "tomato":
                return QuickCardManager.getInstance().getContext().getResources().getColor(R.color.tomato_color);
            case "mintgreen":
                return QuickCardManager.getInstance().getContext().getResources().getColor(R.color.mintgreen_color);
            case "coral":
                return QuickCardManager.getInstance().getContext().getResources().getColor(R.color.coral_color);
            case "limegreen":
                return QuickCardManager.getInstance().getContext().getResources().getColor(R.color.limegreen_color);
            case "seagreen":
                return QuickCardManager.getInstance().getContext().getResources().getColor(R.color.seagreen_color);
            case "purple":
                return QuickCardManager.getInstance().getContext().getResources().getColor(R.color.purple_color);
            default:
                return QuickCardManager.getInstance().getContext().getResources().getColor(R.color.black_40);
        }
    }

    /**
     * Both views are reset to visible single lines first so a reused view drops state from an
     * earlier string, and blank input hides both. For example, "<\\color:tomato\\>Hot<\\>New"
     * shows "Hot" in tomato with "New" below it in black_40.
     */
    public static void setTitleAndDescription(TextView title, TextView desc, String str) {
        title.setMaxLines(1);
        desc.setMaxLines(1);
        title.setVisibility(View.VISIBLE);
        desc.setVisibility(View.VISIBLE);
        if(StringUtils.isBlank(str)){
            title.setText("");
            title.setVisibility(View.GONE);
            desc.setVisibility(View.GONE);
        }else {
            if (str.contains("<\\\\>")) {
                // Literal \\n and \\r escape text is removed before splitting. String.split also
                // drops trailing empty pieces, so "A<\\>" yields a single segment.
                String[] splitStrings = str.replace("\\\\n", "").replace("\\\\r", "").split("<\\\\\\\\>");
                // A blank first segment hides the title and returns early.
                if (splitStrings.length == 0 || StringUtils.isBlank(splitStrings[0].trim())) {
                    title.setVisibility(View.GONE);
                    return;
                }
                setSegmentText(title, splitStrings[0].split("\\\\\\\\>"));
                if (splitStrings.length == 1) {
                    title.setMaxLines(2);
                    desc.setVisibility(View.GONE);
                } else {
                    if (StringUtils.isBlank(splitStrings[1].trim())) {
                        title.setMaxLines(2);
                        desc.setVisibility(View.GONE);
                    } else {
                        desc.setVisibility(View.VISIBLE);
                        title.setMaxLines(1);
                        setSegmentText(desc, splitStrings[1].split("\\\\\\\\>"));
                    }
                }
            } else {
                setDescriptionLines(title, desc, str);
            }
        }
    }

    /**
     * Shows only the first segment of marked-up text, colored by its tag. Text without the token
     * is set unchanged and keeps the view's current color.
     */
    public static void setFormattedText(TextView tv, String str) {
        if(StringUtils.isBlank(str)){
            tv.setText("");
        }else {
            if(str.contains("<\\\\>")){
                String[] splitStrings = str.split("<\\\\\\\\>");
                if (splitStrings.length == 0 || StringUtils.isBlank(splitStrings[0].trim())) {
                    tv.setText("");
                    return;
                }
                setSegmentText(tv, splitStrings[0].split("\\\\\\\\>"));
            }else{
                tv.setText(str);
            }
        }
    }

    /**
     * A single piece becomes plain text in black_40. With two or more pieces, the first is the
     * color tag and the second the text, and later pieces are ignored; spaces are stripped, so
     * "<\\color: blue" gives "blue".
     */
    private static void setSegmentText(TextView tv, String[] splitStrings) {
        if (splitStrings.length == 0) {
            tv.setText("");
            return;
        }
        if (splitStrings.length == 1) {
            tv.setText(splitStrings[0]);
            tv.setTextColor(QuickCardManager.getInstance().getContext().getResources().getColor(R.color.black_40));
            return;
        }
        String fkey = splitStrings[0].replace("<\\\\color:", "").replace(" ", "");
        LogUtility.d("textColor", fkey);
        tv.setText(splitStrings[1]);
        tv.setTextColor(getNamedColor(fkey));
    }

    /**
     * Turns literal escape text into real line breaks: \r text is dropped, and \\n or \n text
     * becomes a newline. With one line or a blank second line, the whole trimmed input goes in a
     * two-line title; otherwise the first two lines fill title and description and later lines are
     * dropped.
     */
    private static void setDescriptionLines(TextView title, TextView desc, String descStr) {
        if (StringUtils.isBlank(descStr)) {
            title.setText("");
            desc.setVisibility(View.GONE);
            return;
        }
        String[] descriptions = descStr.replace("\\r", "").replace("\\\\n", "\n").replace("\\n", "\n").split("\\n");
        LogUtility.d("descriptions.length...", descriptions.length + "");
        LogUtility.d("descriptions...", descriptions[0] + "");
        if (descriptions.length == 1 || StringUtils.isBlank(descriptions[1])) {
            title.setMaxLines(2);
            title.setText(descStr.trim());
            desc.setVisibility(View.GONE);
        } else {
            title.setMaxLines(1);
            title.setText(descriptions[0].trim());
            desc.setVisibility(View.VISIBLE);
            desc.setMaxLines(1);
            desc.setText(descriptions[1].trim());
        }
    }

}
