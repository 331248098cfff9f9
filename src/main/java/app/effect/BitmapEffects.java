/*
 * Applies image adjustments to bitmaps, mostly through short-lived RenderScript contexts and
 * color-matrix drawing. applyFilters is the entry point: it passes one bitmap through a fixed
 * chain of stages, each working on an ARGB_8888 copy of the previous result, and calls
 * applyTemperature, convolve and blur for the later stages. The only shared state is the Context
 * given at construction, which the RenderScript stages and the stage built from the vignette value
 * receive; no bitmap is kept between calls.
 */
package app.effect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.renderscript.ScriptIntrinsicConvolve3x3;

import app.effect.RgbColor;
import c.k.a.b.c.f_2;

import java.util.ArrayList;

/**
 * Este é o BitmapEffects, ele trata todos os efeitos possiveis que podem ser aplicados
 * em uma imagem. Para utilizar esta classe, passa lhe um context no construtor e
 * é possivel usar os efeitos do bitmap.
 */
public class BitmapEffects {

    /**
     * Used to create every RenderScript context in blur and convolve, and passed to the stage
     * built from the vignette value in applyFilters, so it must be set before any of those run.
     */
    public Context context;

    public BitmapEffects(Context context) {
        this.context = context;
    }

    //BLUR
    public Bitmap blur(Bitmap sentBitmap, int radius) {

        // A fresh RenderScript context is created on every call and destroyed before returning, so
        // nothing is cached between blurs and the setup cost is paid each time.
        RenderScript rs = RenderScript.create(context);

        // The ARGB_8888 copy is only scratch space for the output allocation; the caller's bitmap
        // is the one read and the one returned.
        final Bitmap bitmap = sentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        final Allocation input = Allocation.createFromBitmap(rs, sentBitmap);
        final Allocation output = Allocation.createFromBitmap(rs, bitmap);
        final ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        script.setInput(input);
        // ScriptIntrinsicBlur accepts radii above 0 up to 25, which is why applyFilters calls this
        // only when its blur value is non-zero.
        script.setRadius(radius);
        script.forEach(output);
        // the blurred pixels are written back into the source bitmap
        output.copyTo(sentBitmap);
        rs.destroy();
        return sentBitmap;
    }

    /**
     * Tints the image by scaling each colour channel with one row of the table below, picked as
     * row 18 - temperature, so temperature must be 0 to 18 or get throws
     * IndexOutOfBoundsException; 9 is the neutral value and returns source as given.
     */
    public Bitmap applyTemperature(Bitmap source, int temperature) {
        Bitmap temp_bmp;
        Canvas temp_canvas;
        Paint temp_paint = new Paint();

        temp_bmp = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        temp_canvas = new Canvas(temp_bmp);

        ArrayList<RgbColor> temperatureData = new ArrayList<RgbColor>();

        //TEMPERATURE
        temperatureData.add(new RgbColor(255, 56, 0));
        temperatureData.add(new RgbColor(255, 106, 0));
        temperatureData.add(new RgbColor(255, 137, 18));
        temperatureData.add(new RgbColor(255, 161, 72));
        temperatureData.add(new RgbColor(255, 180, 107));
        temperatureData.add(new RgbColor(255, 196, 137));
        temperatureData.add(new RgbColor(255, 209, 163));
        temperatureData.add(new RgbColor(255, 219, 186));
        temperatureData.add(new RgbColor(255, 228, 206));
        temperatureData.add(new RgbColor(255, 236, 224));
        temperatureData.add(new RgbColor(255, 243, 239));
        temperatureData.add(new RgbColor(255, 249, 253));
        temperatureData.add(new RgbColor(245, 243, 255));
        temperatureData.add(new RgbColor(235, 238, 255));
        temperatureData.add(new RgbColor(227, 233, 255));
        temperatureData.add(new RgbColor(220, 229, 255));
        temperatureData.add(new RgbColor(214, 225, 255));
        temperatureData.add(new RgbColor(208, 222, 255));
        temperatureData.add(new RgbColor(204, 219, 255));

        if (temperature != 9) {
            // Higher values pick warmer rows: temperature 18 reads row 0, (255, 56, 0), scaling
            // green to 0.22 and blue to 0, while temperature 0 reads row 18, (204, 219, 255),
            // scaling red to 0.80 and green to 0.86 with blue kept full.
            RgbColor temp = temperatureData.get(18 - temperature);
            // A 4x5 row-major ColorMatrix with only the diagonal set: R, G and B are each
            // multiplied by their row value over 255, alpha is kept and every offset is zero, so
            // no channel can get brighter.
            float[] temp_mat = new float[]{temp.red / 255f, 0f, 0f, 0f, 0f,
                       0f, temp.green / 255f, 0f, 0f, 0f,
                       0f, 0f, temp.blue / 255f, 0f, 0f,
                       0f, 0f, 0f, 1f, 0f};

            ColorMatrix temp_cm = new ColorMatrix(temp_mat);
            ColorMatrixColorFilter temp_color_filter = new ColorMatrixColorFilter(temp_cm);

            temp_paint.setColorFilter(temp_color_filter);
            // Drawing through the filtered Paint onto the blank bitmap of the same size yields the
            // tinted image, which replaces source as the return value.
            temp_canvas.drawBitmap(source, 0f, 0f, temp_paint);
            source = temp_bmp;
        }
        return source;
    }

    /**
     * Runs a 3x3 convolution with the nine coefficients in data, read row by row, from src into a
     * new bitmap of the same size, leaving src untouched; applyFilters passes ARGB_8888 copies,
     * matching the U8_4 element used for both allocations.
     */
    public Bitmap convolve(Bitmap src,float[]data) {
        Bitmap ret;
        ret = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);

        RenderScript rs = RenderScript.create(context);

        Allocation input = Allocation.createFromBitmap(rs, src);
        Allocation output = Allocation.createFromBitmap(rs, ret);

        ScriptIntrinsicConvolve3x3 script = ScriptIntrinsicConvolve3x3.create(rs, Element.U8_4(rs));
        float f[] = data;
        script.setInput(input);
        script.setCoefficients(f);
        script.forEach(output);
        // forEach writes only into the allocation; this copy is what moves the convolved pixels
        // into ret.
        output.copyTo(ret);
        rs.destroy();
        return ret;
    }

    /**
     * Stages run in a fixed order: filter_, brightness, contrast, saturation, vignette, temperature,
     * sharpen, blur. The neutral values 0, 1.0, 1.0, 0, 9, 0 and 0 skip their stages.
     */
    public Bitmap applyFilters(Bitmap bitmap, c.k.a.b.a_2 filter_, int brightness, float contrast, float saturation, int vignette, int sharpen, int temperature, int blur) {
        Bitmap ret = null;
        ret  = bitmap;

        // A null filter_ skips the first stage, and ret stays the caller's bitmap until a later
        // stage replaces it with a copy.
        if (filter_ != null){
            ret = filter_.a(bitmap.copy(Bitmap.Config.ARGB_8888, true));
        }

        // Each of the next four stages follows one pattern: wrap one object built from the stage's
        // value in a list, run it on a fresh copy of ret, and make that copy the new ret.
        if(brightness != 0){
            ArrayList<c.k.a.b.b_2> filters = new ArrayList<c.k.a.b.b_2>();
            filters.add(new c.k.a.b.c.a_2(brightness));
            Bitmap cur_bitmap = ret.copy(Bitmap.Config.ARGB_8888, true);
            if(cur_bitmap != null) {
                for (c.k.a.b.b_2 filter : filters) {
                    try {
                        cur_bitmap = filter.a(cur_bitmap);
                    } catch (OutOfMemoryError e) {
                        // On the first OutOfMemoryError a garbage collection is requested and the
                        // same call is retried once on the same copy, so one memory failure does
                        // not stop the rest of the chain.
                        System.gc();
                        try {
                            cur_bitmap = filter.a(cur_bitmap);
                        } catch (OutOfMemoryError x) {
                            // a second failure keeps the unfiltered bitmap
                        }
                    }
                }
            }
            ret = cur_bitmap;
        }

        // contrast and saturation are floats compared exactly with 1.0, so any other value,
        // however close, runs the stage.
        if( contrast != 1.0){
            ArrayList<c.k.a.b.b_2> filters = new ArrayList<c.k.a.b.b_2>();
            filters.add(new c.k.a.b.c.c_2(contrast));
            Bitmap cur_bitmap = ret.copy(Bitmap.Config.ARGB_8888, true);
            if(cur_bitmap != null) {
                for (c.k.a.b.b_2 filter : filters) {
                    try {
                        cur_bitmap = filter.a(cur_bitmap);
                    } catch (OutOfMemoryError e) {
                        System.gc();
                        try {
                            cur_bitmap = filter.a(cur_bitmap);
                        } catch (OutOfMemoryError x) {
                            // a second failure keeps the unfiltered bitmap
                        }
                    }
                }
            }
            ret = cur_bitmap;
        }

        if( saturation  != 1.0){
            ArrayList<c.k.a.b.b_2> filters = new ArrayList<c.k.a.b.b_2>();
            filters.add(new c.k.a.b.c.d_2(saturation));
            Bitmap cur_bitmap = ret.copy(Bitmap.Config.ARGB_8888, true);
            if(cur_bitmap != null) {
                for (c.k.a.b.b_2 filter : filters) {
                    try {
                        cur_bitmap = filter.a(cur_bitmap);
                    } catch (OutOfMemoryError e) {
                        System.gc();
                        try {
                            cur_bitmap = filter.a(cur_bitmap);
                        } catch (OutOfMemoryError x) {
                            // a second failure keeps the unfiltered bitmap
                        }
                    }
                }
            }
            ret = cur_bitmap;
        }

        if( vignette != 0){
            ArrayList<c.k.a.b.b_2> filters = new ArrayList<c.k.a.b.b_2>();
            filters.add(new f_2(context,vignette));
            Bitmap cur_bitmap = ret.copy(Bitmap.Config.ARGB_8888, true);
            if(cur_bitmap != null) {
                for (c.k.a.b.b_2 filter : filters) {
                    try {
                        cur_bitmap = filter.a(cur_bitmap);
                    } catch (OutOfMemoryError e) {
                        System.gc();
                        try {
                            cur_bitmap = filter.a(cur_bitmap);
                        } catch (OutOfMemoryError x) {
                            // a second failure keeps the unfiltered bitmap
                        }
                    }
                }
            }
            ret = cur_bitmap;
        }

        // Temperature always runs on a copy, even at the neutral 9, where applyTemperature just
        // hands that copy back.
        ret = applyTemperature(ret.copy(Bitmap.Config.ARGB_8888, true), temperature);

        // Sharpen strength is chosen by band: 1 to 4, and any negative value, use the mildest
        // kernel, 5 to 8 the middle one and 9 to 12 the strongest, while 0 only copies.
        if( sharpen == 0){
            ret  = ret.copy(Bitmap.Config.ARGB_8888, true);
        }else if( sharpen <= 4){
            // Each kernel's coefficients sum to about 1 (here 2.2 - 8 x 0.15 = 1.0, the others 5 -
            // 4 = 1 and 5.81 - 4.8 = 1.01), so flat areas keep their brightness while edges are
            // pushed apart.
            float[] sharpData = new float[] {-0.15f,-0.15f,-0.15f,-0.15f,2.2f,-0.15f,-0.15f,-0.15f,-0.15f};
            Bitmap cur_bitmap = ret.copy(Bitmap.Config.ARGB_8888, true);
            ret = convolve(cur_bitmap,sharpData);
        }else if( sharpen <= 8){
            float[] sharpData = new float[] {0,-1,0,-1,5,-1,0,-1,0};
            Bitmap cur_bitmap = ret.copy(Bitmap.Config.ARGB_8888, true);
            ret = convolve(cur_bitmap,sharpData);
        }else if( sharpen <= 12){
            float[] sharpData = new float[] {-0.6f,-0.6f,-0.6f,-0.6f,5.81f,-0.6f,-0.6f,-0.6f,-0.6f};
            Bitmap cur_bitmap = ret.copy(Bitmap.Config.ARGB_8888, true);
            ret = convolve(cur_bitmap,sharpData);
        }else{
            // sharpen values above 12 fall back to the unprocessed input
            ret = bitmap;
        }

        // blur works in place on effectImage, so its return value is not needed; with either
        // branch the method returns a new bitmap, never the object the caller passed in.
        if( blur != 0) {
            Bitmap effectImage  = ret.copy(Bitmap.Config.ARGB_8888, true);
            blur(effectImage, blur);
            ret = effectImage;
        }
        else{
            ret = ret.copy(Bitmap.Config.ARGB_8888, true);
        }

        return ret;
    }
}
