package com.meizu.flyme.quickcardsdk.widget.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * An A-Z side bar for a RecyclerView whose adapter is a LetterIndexer. Touching it scrolls the
 * list to the section under the finger; the section's letter is drawn on its colour.
 */
public class RecyclerFastScrollLetter extends View {
    private static final String LETTERS = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RecyclerView recyclerView;
    private Map<String, String> colors = new HashMap<>();
    private String currentSection;

    public RecyclerFastScrollLetter(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(11 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Colours by section letter, as "#rrggbb" strings.
     */
    public void setBackgroundColorSet(Map<String, String> colors) {
        this.colors = colors != null ? colors : new HashMap<String, String>();
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (recyclerView == null || !(recyclerView.getAdapter() instanceof LetterIndexer)) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float fraction = Math.max(0f, Math.min(1f, event.getY() / Math.max(1, getHeight())));
                LetterIndexer indexer = (LetterIndexer) recyclerView.getAdapter();
                int position = indexer.getSectionPosition(fraction);
                currentSection = indexer.getSectionName(fraction);
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                } else {
                    recyclerView.scrollToPosition(position);
                }
                invalidate();
                return true;
            default:
                currentSection = null;
                invalidate();
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float slot = getHeight() / (float) LETTERS.length();
        float x = getWidth() / 2f;
        for (int i = 0; i < LETTERS.length(); i++) {
            String letter = String.valueOf(LETTERS.charAt(i));
            float y = slot * i + slot / 2f;
            if (letter.equals(currentSection) && colors.containsKey(letter)) {
                bubblePaint.setColor(Color.parseColor(colors.get(letter)));
                canvas.drawCircle(x, y, Math.min(slot, getWidth()) / 2f, bubblePaint);
            }
            canvas.drawText(letter, x, y - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
        }
    }

    /**
     * Maps a fraction of the bar's height (0..1) to a section.
     */
    public interface LetterIndexer {
        int getSectionPosition(float fraction);

        String getSectionName(float fraction);
    }
}
