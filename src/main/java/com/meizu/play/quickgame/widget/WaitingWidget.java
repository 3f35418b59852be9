/*
 * Animates three dots in a repeating one, two, three pattern, stepping every 400 ms through a
 * Handler that reposts its own message. The handler holds the widget weakly. It stops for good
 * once the widget is collected or markWaitError is called, and nothing resumes it. Only the
 * two-argument constructor inflates the dots and starts the loop.
 */
package com.meizu.play.quickgame.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.meizu.minigame.sdk.IdRes;
import com.meizu.minigame.sdk.StringIds;
import com.meizu.minigame.sdk.ViewIds;
import com.meizu.play.quickgame.utils.Utils;

import java.lang.ref.WeakReference;

public class WaitingWidget extends LinearLayout{
    private static final String tag = "WaitingTextView";
    /**
     * Per instance: once set, this widget stops animating.
     */
    private boolean waitError = false;
    String waitingText;
    /**
     * Cycles 1, 2, 3; the handler takes it modulo 3, so 3 becomes 0 and shows all three dots.
     */
    int dotPhase = 1;
    private WaitingHandler dotHandler;
    private View dotsRoot;
    private View dot1;
    private View dot2;
    private View dot3;

    public WaitingWidget(Context context) {
        super(context);
    }

    public WaitingWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        waitingText = context.getResources().getString(StringIds.text_number);
        // The first message is queued before the dots are inflated, but it is handled later on
        // this thread's looper, by which time dot1 to dot3 are set.
        dotHandler = new WaitingHandler(this);
        dotHandler.sendEmptyMessage(0);
        dotsRoot = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(IdRes.waiting_item, this);
        dot1 = dotsRoot.findViewById(ViewIds.dot1);
        dot2 = dotsRoot.findViewById(ViewIds.dot2);
        dot3 = dotsRoot.findViewById(ViewIds.dot3);
    }

    /**
     * Phases outside 1 to 3 leave visibility unchanged.
     */
    private static void setDotVisibility(WaitingWidget view, int phase) {
        switch (phase)
        {
            case 1:
                view.dot1.setVisibility(View.VISIBLE);
                view.dot2.setVisibility(View.GONE);
                view.dot3.setVisibility(View.GONE);
                break;
            case 2:
                view.dot1.setVisibility(View.VISIBLE);
                view.dot2.setVisibility(View.VISIBLE);
                view.dot3.setVisibility(View.GONE);
                break;
            case 3:
                view.dot1.setVisibility(View.VISIBLE);
                view.dot2.setVisibility(View.VISIBLE);
                view.dot3.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void markWaitError()
    {
        Utils.log(tag, "setWaitError");
        waitError = true;
    }

    static class WaitingHandler extends Handler {
        private final WeakReference<WaitingWidget> widgetRef;

        public WaitingHandler(WaitingWidget widget) {
            widgetRef = new WeakReference<WaitingWidget>(widget);
        }

        @Override
        public void handleMessage(Message msg) {
            int msgWhat;
            WaitingWidget view = widgetRef.get();
            super.handleMessage(msg);
            // Once waitError is set no new message is posted, so the loop ends.
            if(view != null && view.waitError) {
                Utils.log(tag, "stop waiting");
                return;
            }
            // 控件已被回收时停止轮询
            if (view == null) {
                return;
            }
            msgWhat = msg.what;
            // Example: dotPhase 3 gives phase 0, which shows three dots and resets dotPhase to 1;
            // a full cycle takes 1.2 s.
            int phase = view.dotPhase % 3;
            switch (phase)
            {
                case 1:
                    setDotVisibility(view, 1);
                    view.dotPhase ++;
                    break;
                case 2:
                    setDotVisibility(view, 2);
                    view.dotPhase ++;
                    break;
                default:
                    setDotVisibility(view, 3);
                    view.dotPhase = 1;
                    break;
            }
            // Reposts with the same what value 400 ms later, so the loop continues until one of
            // the checks above returns.
            WaitingHandler.this.sendEmptyMessageDelayed(msgWhat, 400);
        }
    }
}
