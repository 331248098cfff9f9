package common.util.shared.helper;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.camera.filters.FilterFactory;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;

/**
 * Short runs of code that the build pulled out of the app's methods into one shared class. The
 * code imports it under several package names; this is the one class.
 */
public final class WindowUtils {
    public static String buildPath(StringBuilder builder, String part1, String part2, String part3, String part4) {
        builder.append(part1);
        builder.append(part2);
        builder.append(part3);
        builder.append(part4);
        return builder.toString();
    }

    public static StringBuilder newBuilder(String text) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        return builder;
    }

    public static StringBuilder newStringBuilder(String text) {
        return newBuilder(text);
    }

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    /** Adds a colour layer to group, then adds added (the group itself) to chain. */
    public static void addColorFilterGroup(String colorHex, Class<? extends GPUImageTwoInputFilter> blendType, int alpha, GPUImageFilterGroup group, GPUImageFilterGroup chain, GPUImageFilterGroup added) {
        group.addFilter(FilterFactory.createColorFilter(colorHex, blendType, alpha));
        chain.addFilter(added);
    }

    /** Adds a colour layer to group and returns the next layer's alpha: value scaled onto [min, max]. */
    public static float addColorFilterAndScale(String colorHex, Class<? extends GPUImageTwoInputFilter> blendType, int alpha, GPUImageFilterGroup group, int value, float min, float max) {
        group.addFilter(FilterFactory.createColorFilter(colorHex, blendType, alpha));
        return FilterFactory.scaleValue(value, min, max);
    }

    /** The dialogs call this with 0 (Color.TRANSPARENT) to give their window a transparent background. */
    public static void setBackgroundColor(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }
}
