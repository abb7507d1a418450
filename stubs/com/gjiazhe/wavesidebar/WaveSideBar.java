// Stand-in for com.gjiazhe.wavesidebar.WaveSideBar (gjiazhe WaveSideBar): a column of index letters at one
// side; touching a letter moves it out by the max offset and reports it (at once, or on release when lazy).
package com.gjiazhe.wavesidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class WaveSideBar extends View {
    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }

    /**
     * This stub uses a fixed list of letters, whereas the library lets the app set its own index
     * items.
     */
    private final String[] items = "A B C D E F G H I J K L M N O P Q R S T U V W X Y Z #".split(" ");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float textSize;
    private OnSelectIndexItemListener listener;
    private int selected = -1, maxOffset, position, textAlign;
    private boolean lazyRespond;

    public WaveSideBar(Context context) {
        this(context, null);
    }

    /**
     * This stub passes the layout attributes only to View and reads none of the library's own
     * attributes, such as max offset, position, alignment or lazy respond, so these settings come
     * only from the setters here.
     */
    public WaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = 12 * getResources().getDisplayMetrics().scaledDensity;
        maxOffset = (int) (80 * getResources().getDisplayMetrics().density);
    }

    public void setMaxOffset(int offset) { maxOffset = offset; invalidate(); }
    public void setPosition(int position) { this.position = position; invalidate(); }
    public void setTextAlign(int align) { textAlign = align; invalidate(); }
    public void setLazyRespond(boolean lazy) { lazyRespond = lazy; }
    public void setOnSelectIndexItemListener(OnSelectIndexItemListener l) { listener = l; }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = getHeight() / (float) items.length, column = textSize * 2;
        float left = position == 0 ? getWidth() - column : 0;
        float x = textAlign == 1 ? left + textSize / 4 : textAlign == 2 ? left + column - textSize / 4 : left + column / 2;
        paint.setTextAlign(textAlign == 1 ? Paint.Align.LEFT : textAlign == 2 ? Paint.Align.RIGHT : Paint.Align.CENTER);
        for (int i = 0; i < items.length; i++) {
            boolean sel = i == selected;
            paint.setTextSize(sel ? textSize * 2 : textSize);
            paint.setColor(sel ? Color.parseColor("#00bcd4") : Color.GRAY);
            // Only the touched letter moves out in this stub, whereas the library also moves the
            // letters next to it by smaller amounts, which makes the wave.
            float offset = sel ? Math.min(maxOffset, Math.max(0, getWidth() - column * 2)) : 0;
            canvas.drawText(items[i], position == 0 ? x - offset : x + offset, itemHeight * (i + 0.5f) + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int index = Math.max(0, Math.min(items.length - 1, (int) (e.getY() * items.length / Math.max(1, getHeight()))));
        float column = textSize * 2, left = position == 0 ? getWidth() - column : 0;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (e.getX() < left || e.getX() > left + column) return false;
            case MotionEvent.ACTION_MOVE:
                if (index != selected) {
                    selected = index;
                    if (!lazyRespond && listener != null) listener.onSelectIndexItem(items[index]);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (lazyRespond && selected != -1 && listener != null) listener.onSelectIndexItem(items[selected]);
                selected = -1;
                invalidate();
                return true;
        }
        return super.onTouchEvent(e);
    }
}
