package com.meizu.flyme.quickcardsdk.card.cardholder;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The views of a template card: the placeholder tip, the header and the footer options.
 */
public class BaseHolder {
    public TextView entity_tv_placeholder_tip;
    public TextView header_tv_header;
    public View header_img_header;
    public View header_img_header_arrow;
    public List<TextView> footer_tv_options = new ArrayList<>();
    public List<View> footer_items = new ArrayList<>();
}
