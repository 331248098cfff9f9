package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import c.k.a.b.b_2;

/**
 * Replacement for the photo-filter library's imageprocessors.Filter (not served): a named list of
 * subfilters applied in order.
 */
public class Filter {
    public List<b_2> subFilters = new ArrayList<>();
    public String name;

    public Filter() {
    }

    public Filter(String name) {
        this.name = name;
    }

    public Bitmap processFilter(Bitmap bitmap) {
        for (b_2 subFilter : subFilters) {
            bitmap = subFilter.a(bitmap);
        }
        return bitmap;
    }
}
