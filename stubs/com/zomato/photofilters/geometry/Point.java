package com.zomato.photofilters.geometry;

/**
 * Replacement for the photo-filter library's geometry.Point (not served): a knot of a tone curve.
 */
public class Point {
    public final float x;
    public final float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
