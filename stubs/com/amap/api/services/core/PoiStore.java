/*
 * Part of the AMap stand-in (no such class in the SDK): the places that its POI search and its
 * location's city come from, read once from the raw resource amap_pois (stubs/res/raw/amap_pois.txt):
 * one place a line, tab-separated id, title, type, province, city, city code, district,
 * district code, address, latitude, longitude; lines starting with # are comments.
 */
package com.amap.api.services.core;

import android.content.Context;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class PoiStore {
    private static List<PoiItem> places;

    public static synchronized List<PoiItem> all(Context context) {
        if (places != null) return places;
        places = new ArrayList<>();
        int id = context.getResources().getIdentifier("amap_pois", "raw", context.getPackageName());
        try (BufferedReader in = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(id), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                String[] f = line.split("\t");
                if (line.startsWith("#") || f.length < 11) continue;
                PoiItem p = new PoiItem(f[0], new LatLonPoint(Double.parseDouble(f[9]), Double.parseDouble(f[10])), f[1], f[8]);
                p.typeDes = f[2];
                p.provinceName = f[3];
                p.cityName = f[4];
                p.cityCode = f[5];
                p.adName = f[6];
                p.adCode = f[7];
                places.add(p);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return places;
    }

    /** A copy, so that a search can give it its own distance. */
    public static PoiItem copy(PoiItem p) {
        PoiItem c = new PoiItem(p.getPoiId(), p.getLatLonPoint(), p.getTitle(), p.getSnippet());
        c.typeDes = p.typeDes;
        c.provinceName = p.provinceName;
        c.cityName = p.cityName;
        c.cityCode = p.cityCode;
        c.adName = p.adName;
        c.adCode = p.adCode;
        return c;
    }

    public static float distance(LatLonPoint a, double latitude, double longitude) {
        return AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()), new LatLng(latitude, longitude));
    }

    public static PoiItem nearest(Context context, double latitude, double longitude) {
        PoiItem best = null;
        for (PoiItem p : all(context)) {
            if (best == null || distance(p.getLatLonPoint(), latitude, longitude) < distance(best.getLatLonPoint(), latitude, longitude)) best = p;
        }
        return best;
    }
}
