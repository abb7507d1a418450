// Stand-in for com.thinkcool.circletextimageview.CircleTextImageView (thinkcool CircleTextImageView): an
// ImageView clipped to a circle, filled with a colour under its image, with a text drawn in the middle.
package com.thinkcool.circletextimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircleTextImageView extends ImageView {
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG), textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private String text;

    public CircleTextImageView(Context context) {
        this(context, null);
    }

    public CircleTextImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fill.setColor(Color.parseColor("#00bcd4"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f, cx = getWidth() / 2f, cy = getHeight() / 2f;
        canvas.save();
        clip.reset();
        clip.addCircle(cx, cy, r, Path.Direction.CW);
        canvas.clipPath(clip);
        canvas.drawCircle(cx, cy, r, fill);
        super.onDraw(canvas);
        canvas.restore();
        if (text != null && text.length() > 0) {
            textPaint.setTextSize(r * 2 / Math.max(2, text.length() + 1));
            canvas.drawText(text, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
    }
}
