/*
 * Stand-in for com.amap.api.maps.MapView (AMap SDK, whose renderer is native and needs map tiles
 * from AMap's servers): a plain view that draws a Web-Mercator grid around the camera centre,
 * the markers and the my-location icon at their projected places, and the centre and zoom as text.
 */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.Locale;

public class MapView extends View {
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) { this(context, null); }

    public MapView(Context context, AttributeSet attrs) { super(context, attrs); }

    public AMap getMap() { return map; }

    /**
     * The lifecycle methods here do nothing, unlike the SDK's MapView, whose native map needs its
     * host's onCreate, onResume, onPause, onSaveInstanceState and onDestroy passed on to start,
     * run and keep its state.
     */
    public void onCreate(Bundle state) {}

    public void onResume() {}

    public void onPause() {}

    public void onSaveInstanceState(Bundle state) {}

    public void onDestroy() { map.setMyLocationEnabled(false); }

    /** World pixel coordinates of a point at the current zoom (256-pixel tiles). */
    private double[] world(LatLng p) {
        double size = 256 * Math.pow(2, map.zoom), s = Math.sin(Math.toRadians(p.latitude));
        return new double[]{(p.longitude + 180) / 360 * size, (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * size};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        canvas.drawColor(Color.rgb(236, 240, 232));
        double[] c = world(map.target);
        double left = c[0] - w / 2.0, top = c[1] - h / 2.0;
        paint.setColor(Color.rgb(200, 205, 196));
        for (double x = Math.ceil(left / 64) * 64; x < left + w; x += 64) canvas.drawLine((float) (x - left), 0, (float) (x - left), h, paint);
        for (double y = Math.ceil(top / 64) * 64; y < top + h; y += 64) canvas.drawLine(0, (float) (y - top), w, (float) (y - top), paint);
        for (Marker m : map.markers) draw(canvas, m.getPosition(), m.getIcon(), left, top, Color.RED);
        if (map.myLocation != null) draw(canvas, map.myLocation, map.myLocationStyle.getMyLocationIcon(), left, top, Color.BLUE);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(11 * getResources().getDisplayMetrics().density);
        canvas.drawText(String.format(Locale.US, "%.5f, %.5f  z%.0f", map.target.latitude, map.target.longitude, map.zoom), 8, h - 8, paint);
    }

    private void draw(Canvas canvas, LatLng p, BitmapDescriptor icon, double left, double top, int color) {
        if (p == null) return;
        double[] xy = world(p);
        float x = (float) (xy[0] - left), y = (float) (xy[1] - top);
        Bitmap b = icon == null ? null : icon.getBitmap(getContext());
        if (b != null) {
            canvas.drawBitmap(b, x - b.getWidth() / 2f, y - b.getHeight(), null);
        } else {
            paint.setColor(color);
            canvas.drawCircle(x, y, 6 * getResources().getDisplayMetrics().density, paint);
        }
    }
}
