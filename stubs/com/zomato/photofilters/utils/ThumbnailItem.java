package com.zomato.photofilters.utils;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.Filter;

/**
 * Replacement for the photo-filter library's utils.ThumbnailItem (not served): name, picture and
 * filter of one thumbnail; the filter starts empty.
 */
public class ThumbnailItem {
    public String filterName;
    public Bitmap image;
    public Filter filter = new Filter();
}
