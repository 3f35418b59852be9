package com.meizu.flyme.quickcardsdk.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A one-line tip shown under an anchor view. The arrow gravity says which edge of the anchor the
 * tip lines up with.
 */
public class TipsPopupWindow extends PopupWindow {
    private final TextView tipsView;
    private int arrowGravity = Gravity.START;

    public TipsPopupWindow(Context context) {
        super(context);
        tipsView = new TextView(context);
        tipsView.setTextColor(Color.WHITE);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        tipsView.setPadding(padding, padding, padding, padding);
        setContentView(tipsView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0xCC000000));
    }

    public void setTipsText(String text) {
        tipsView.setText(text);
    }

    public void setArrowGravity(int gravity) {
        arrowGravity = gravity;
    }

    public void show(View anchor, int xOffset, int yOffset) {
        showAsDropDown(anchor, xOffset, yOffset, arrowGravity);
    }
}
