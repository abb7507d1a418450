/*
 * Stand-in for com.amap.api.services.poisearch.PoiSearch (AMap search SDK, which asks AMap's
 * servers): searches the places of PoiStore. A place matches when the keyword (if any) is in its
 * title, address or type, the type (if any) is in its type, the city (if any) is its city code,
 * district code or city name, and, with a bound, it lies within the radius of the centre (then the
 * results come nearest first, with their distance). First page of 20. searchPOIAsyn answers
 * on the main thread, later, with code 1000 (success), reading the query and bound at that time.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.PoiStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        final String keyword, type, city;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword == null ? "" : keyword.trim();
            this.type = type == null ? "" : type.trim();
            this.city = city == null ? "" : city.trim();
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }

    private final Context context;
    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.context = context.getApplicationContext();
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) { this.listener = listener; }

    public void setBound(SearchBound bound) { this.bound = bound; }

    public Query getQuery() { return query; }

    public void searchPOIAsyn() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                if (listener != null) listener.onPoiSearched(new PoiResult(search(query, bound), query), 1000);
            }
        });
    }

    private static boolean has(String text, String part) {
        return part.isEmpty() || (text != null && text.toLowerCase().contains(part.toLowerCase()));
    }

    private ArrayList<PoiItem> search(Query q, final SearchBound b) {
        ArrayList<PoiItem> found = new ArrayList<>();
        for (PoiItem p : PoiStore.all(context)) {
            if (!(has(p.getTitle(), q.keyword) || has(p.getSnippet(), q.keyword) || has(p.getTypeDes(), q.keyword))) continue;
            if (!has(p.getTypeDes(), q.type)) continue;
            if (!q.city.isEmpty() && !q.city.equals(p.getCityCode()) && !q.city.equals(p.getAdCode()) && !has(p.getCityName(), q.city)) continue;
            PoiItem c = PoiStore.copy(p);
            if (b != null) {
                float d = PoiStore.distance(p.getLatLonPoint(), b.center.getLatitude(), b.center.getLongitude());
                if (d > b.radius) continue;
                c.setDistance(Math.round(d));
            }
            found.add(c);
        }
        if (b != null) Collections.sort(found, new Comparator<PoiItem>() {
            @Override public int compare(PoiItem x, PoiItem y) { return x.getDistance() - y.getDistance(); }
        });
        return found.size() > 20 ? new ArrayList<>(found.subList(0, 20)) : found;
    }
}
