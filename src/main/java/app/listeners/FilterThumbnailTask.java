package app.listeners;

import android.content.Context;
import android.graphics.Bitmap;

import com.zomato.photofilters.geometry.Point;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.ColorOverlaySubFilter;
import com.zomato.photofilters.utils.ThumbnailItem;

import java.util.ArrayList;
import java.util.List;

import app.effect.RgbColor;
import maa.girlscam_girls_camera_photo_editor.Activities.Filters_Act;
import maa.girlscam_girls_camera_photo_editor.R;

/**
 * Builds an unfiltered "Normal" thumbnail plus one thumbnail per preset from createPresets, then
 * refreshes the thumbnail adapter on the UI thread.
 */
public class FilterThumbnailTask implements Runnable {
    public final Filters_Act activity;
    public final Bitmap bitmap;
    public final RgbColor callback;

    public FilterThumbnailTask(Filters_Act activity, final Bitmap bitmap, RgbColor callback) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.callback = callback;
    }

    @Override
    public void run() {
        final Bitmap small;
        // With no bitmap passed, the activity's thumbnailBitmap is used at its own size. Otherwise
        // the input is scaled to 200x200 without filtering, ignoring its aspect ratio.
        if (bitmap == null) small = activity.thumbnailBitmap;
        else small = Bitmap.createScaledBitmap(bitmap, 200, 200, false);

        // Nothing is cleared or refreshed when there is no source, so the thumbnails from the
        // previous run stay on screen.
        if (small == null) return;

        List<ThumbnailItem> dummyItems = c.k.a.c.b_2.a;
        // The static lists are replaced with new ones instead of being cleared, so anything still
        // holding the old lists keeps its items.
        c.k.a.c.b_2.a = new ArrayList<>();
        c.k.a.c.b_2.b = new ArrayList<>();
        // activity.thumbnails stays empty until every item has been rendered, and is then filled
        // in one step.
        activity.thumbnails.clear();
        // "Normal" goes in first, so preset i ends up at position i + 1 in the thumbnail list.
        ThumbnailItem normal = new ThumbnailItem();
        normal.image = small;
        normal.filterName = "Normal";
        c.k.a.c.b_2.a.add(normal);

        List<Filter> presets = createPresets(activity);

        for (int i = 0; i < presets.size(); i++) {
            // Every item starts from the same small bitmap. The loop below replaces image with that
            // item's own rendered result.
            ThumbnailItem item = new ThumbnailItem();
            item.image = small;
            item.filter = presets.get(i);

            // Display names, matched to the presets by index
            List<String> names = new ArrayList<>();
            names.add("Rabat");
            names.add("Tunis");
            names.add("Algiers");
            names.add("Cairo");
            names.add("Luanda");
            names.add("Lom\u00e9");
            names.add("Lilongwe");
            names.add("Lobamba");
            names.add("Lusaka");
            names.add("Malabo");
            names.add("Niamey");
            names.add("Maseru");
            names.add("Tripoli");
            names.add("Kigali");
            names.add("Port Louis");
            names.add("Monrovia");
            names.add("Windhoek");

            // createPresets returns 16 presets and this list holds 17 names, so the last name is
            // never used. A preset added past the 17th makes get(i) throw
            // IndexOutOfBoundsException. The label comes from this list, not from the string given
            // to the preset.
            item.filterName = names.get(i);
            c.k.a.c.b_2.a.add(item);
        }

        final Filters_Act parent = activity;
        final List<ThumbnailItem> items = parent.thumbnails;
        for (final ThumbnailItem filterItem : c.k.a.c.b_2.a) {
            // getDimension returns pixels as a float, and the int casts below truncate it, so
            // 72.75 becomes 72.
            float thumb_size = parent.getResources().getDimension(R.dimen.thumbnail_size);
            // The preset in filter is applied to the bitmap scaled to thumbnail size, and its
            // result overwrites image.
            filterItem.image = filterItem.filter.processFilter(
                    Bitmap.createScaledBitmap(filterItem.image, (int)thumb_size, (int)thumb_size, false));

            c.k.a.c.b_2.b.add(filterItem);
        }

        // All rendered items are published in a single addAll, after the last preset has been
        // applied.
        items.addAll(c.k.a.c.b_2.b);

        // Views may only be touched on the UI thread, so the refresh on thumbnailAdapter is posted
        // there.
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                activity.thumbnailAdapter.notifyDataSetChanged();
            }
        });
    }
    /**
     * Returns the presets in display order. Their index must line up with the names list in run(),
     * so reordering or inserting a preset shifts every label after it.
     */
    private List<Filter> createPresets(final Context context) {
        List<Filter> presets = new ArrayList<>();


        Filter preset;

        // Every point array in this method starts at (0, 0), ends at (255, 255) and has rising
        // first values.
        Point rgbPoints[] = new Point[] {
                new Point(0.0f, 0.0f), new Point(80.0f, 43.0f),
                new Point(149.0f, 102.0f), new Point(201.0f, 173.0f),
                new Point(255.0f, 255.0f)
        };

        Point rgbPoints1[] = new Point[] {
                new Point(0.0f, 0.0f), new Point(125.0f, 147.0f),
                new Point(177.0f, 199.0f), new Point(213.0f, 228.0f),
                new Point(255.0f, 255.0f)
        };

        final Point redPoints[] = new Point[] {
                new Point(0.0f, 0.0f), new Point(57.0f, 76.0f),
                new Point(103.0f, 130.0f), new Point(167.0f, 192.0f), new Point(211.0f, 229.0f),
                new Point(255.0f, 255.0f)
        };
        final Point bluePoints[] = new Point[] {
                new Point(0.0f, 0.0f), new Point(38.0f, 62.0f),
                new Point(75.0f, 112.0f), new Point(116.0f, 158.0f),
                new Point(171.0f, 204.0f), new Point(212.0f, 233.0f),
                new Point(255.0f, 255.0f)
        };

        preset = new Filter();
        context.getString(R.string.struck);
        {
            // Argument position, not the array's variable name, decides how each array is passed.
            // Other presets pass differently named arrays in the same slots, or null.
            c.k.a.b.c.e_2 curveEffect = new c.k.a.b.c.e_2(
                    rgbPoints,
                    rgbPoints1,
                    redPoints,
                    bluePoints
            );
            preset.subFilters.add(curveEffect);
        }
        // Each preset is added right after it is built, so the order of these blocks is the
        // display order.
        presets.add(preset);


        ////////////////////////////////////////////////////////////////////////////////////

        final Point clarendon_red[] = new Point[] {
                new Point(0.0f, 0.0f), new Point(56.0f, 68.0f),
                new Point(196.0f, 206.0f), new Point(255.0f, 255.0f)
        };

        final Point clarendon_green[] = new Point[] {
                new Point(0.0f, 0.0f), new Point(46.0f, 77.0f),
                new Point(160.0f, 200.0f), new Point(255.0f, 255.0f)
        };

        final Point clarendon_blue[] = new Point[] {
                new Point(0.0f, 0.0f), new Point(33.0f, 86.0f),
                new Point(126.0f, 220.0f), new Point(255.0f, 255.0f)
        };

        preset = new Filter(context.getString(R.string.clarendon));
        {
            c.k.a.b.c.c_2 contrastEffect = new c.k.a.b.c.c_2(1.5f);
            preset.subFilters.add(contrastEffect);

            BrightnessSubFilter brightnessEffect = new BrightnessSubFilter(-10);
            preset.subFilters.add(brightnessEffect);

            // Clarendon leaves the first slot null and fills the other three.
            c.k.a.b.c.e_2 curveEffect = new c.k.a.b.c.e_2(
                    null,
                    clarendon_red,
                    clarendon_green,
                    clarendon_blue
            );

            preset.subFilters.add(curveEffect);
        }
        presets.add(preset);

        ////////////////////////////////////////////////////////////////////////////////////

        preset = new Filter(context.getString(R.string.oldman));
        {
            BrightnessSubFilter brightnessEffect = new BrightnessSubFilter(30);
            preset.subFilters.add(brightnessEffect);

            c.k.a.b.c.d_2 exposureEffect = new c.k.a.b.c.d_2(0.8f);
            preset.subFilters.add(exposureEffect);

            c.k.a.b.c.c_2 contrastEffect = new c.k.a.b.c.c_2(1.3f);
            preset.subFilters.add(contrastEffect);

            c.k.a.b.c.f_2 vignetteEffect = new c.k.a.b.c.f_2(context,100);
            preset.subFilters.add(vignetteEffect);

            ColorOverlaySubFilter glowEffect = new ColorOverlaySubFilter(100, 0.2f, 0.2f, 0.1f);
            preset.subFilters.add(glowEffect);
        }

        presets.add(preset);


        ////////////////////////////////////////////////////////////////////////////////////



        preset = new Filter(context.getString(R.string.mars));
        {
            c.k.a.b.c.c_2 contrastEffect = new c.k.a.b.c.c_2(1.5f);
            preset.subFilters.add(contrastEffect);

            BrightnessSubFilter brightnessEffect = new BrightnessSubFilter(10);
            preset.subFilters.add(brightnessEffect);
        }

        presets.add(preset);

        ////////////////////////////////////////////////////////////////////////////////////

        final Point rise_red[] = new Point[] {
                new Point(0.0f, 0.0f), new Point(39.0f, 70.0f),
                new Point(150.0f, 200.0f), new Point(255.0f, 255.0f)
        };

        final Point rise_green[] = new Point[] {
                new Point(0.0f, 0.0f), new Point(45.0f, 64.0f),
                new Point(170.0f, 190.0f), new Point(255.0f, 255.0f)
        };

        preset = new Filter(context.getString(R.string.rise));
        {
            c.k.a.b.c.c_2 contrastEffect = new c.k.a.b.c.c_2(1.9f);
            preset.subFilters.add(contrastEffect);

            BrightnessSubFilter brightnessEffect = new BrightnessSubFilter(60);
            preset.subFilters.add(brightnessEffect);

            c.k.a.b.c.f_2 vignetteEffect = new c.k.a.b.c.f_2(context,200);
            preset.subFilters.add(vignetteEffect);

            // Rise passes its green array second and its red array fourth, with the first and
            // third slots null.
            c.k.a.b.c.e_2 curveEffect = new c.k.a.b.c.e_2(
                    null,
                    rise_green,
                    null,
                    rise_red
            );

            preset.subFilters.add(curveEffect);
        }
        presets.add(preset);

        ////////////////////////////////////////////////////////////////////////////////////

        final Point april_red[] = new Point[] {
                new Point(0.0f, 0.0f), new Point(39.0f, 70.0f),
                new Point(150.0f, 200.0f), new Point(255.0f, 255.0f)
        };

        final Point april_green[] = new Point[] {
                new Point(0.0f, 0.0f), new Point(45.0f, 64.0f),
                new Point(170.0f, 190.0f), new Point(255.0f, 255.0f)
        };

        // April uses the same point values as Rise. It differs only in contrast (1.5 vs 1.9),
        // brightness (5 vs 60) and vignette value (150 vs 200).
        preset = new Filter(context.getString(R.string.april));
        {
            c.k.a.b.c.c_2 contrastEffect = new c.k.a.b.c.c_2(1.5f);
            preset.subFilters.add(contrastEffect);

            BrightnessSubFilter brightnessEffect = new BrightnessSubFilter(5);
            preset.subFilters.add(brightnessEffect);

            c.k.a.b.c.f_2 vignetteEffect = new c.k.a.b.c.f_2(context, 150);
            preset.subFilters.add(vignetteEffect);

            c.k.a.b.c.e_2 curveEffect = new c.k.a.b.c.e_2(
                    null,
                    april_green,
                    null,
                    april_red
            );

            preset.subFilters.add(curveEffect);
        }
        presets.add(preset);



        ////////////////////////////////////////////////////////////////////////////////////

        final Point _1977_red[] = new Point[] {
                new Point(0.0f, 0.0f), new Point(11.0f, 40.0f),
                new Point(36.0f, 99.0f), new Point(86.0f, 151.0f),
                new Point(167.0f, 209.0f), new Point(255.0f, 255.0f)
        };

        preset = new Filter(context.getString(R.string.amazon));
        {
            c.k.a.b.c.c_2 contrastEffect = new c.k.a.b.c.c_2(1.2f);
            preset.subFilters.add(contrastEffect);

            // Only the fourth slot is filled here.
            c.k.a.b.c.e_2 curveEffect = new c.k.a.b.c.e_2(
                    null,
                    null,
                    null,
                    _1977_red
            );
            preset.subFilters.add(curveEffect);
        }
        presets.add(preset);

        ////////////////////////////////////////////////////////////////////////////////////


        final Point rosie_fade[] = new Point[] {
                new Point(0.0f, 0.0f), new Point(34.0f, 6.0f),
                new Point(69.0f, 23.0f), new Point(100.0f, 58.0f),
                new Point(150.0f, 154.0f), new Point(176.0f, 196.0f),
                new Point(207.0f, 233.0f), new Point(255.0f, 255.0f)
        };

        preset = new Filter();
        context.getString(R.string.starlit);
        {
            // This curve fills only the first slot. Its points dip below the diagonal up to 100
            // and rise above it from 150 on.
            c.k.a.b.c.e_2 curveEffect = new c.k.a.b.c.e_2(
                    rosie_fade,
                    null, null, null
            );
            preset.subFilters.add(curveEffect);
        }
        presets.add(preset);

        ////////////////////////////////////////////////////////////////////////////////////

        final Point warm_red[] = new Point[] {
                new Point(0.0f, 0.0f), new Point(174.0f, 109.0f),
                new Point(255.0f, 255.0f)
        };

        final Point warm_green[] = new Point[] {
                new Point(0.0f, 0.0f), new Point(70.0f, 114.0f),
                new Point(157.0f, 145.0f), new Point(255.0f, 255.0f)
        };


        final Point warm_blue[] = new Point[] {
                new Point(0.0f, 0.0f), new Point(109.0f, 138.0f),
                new Point(255.0f, 255.0f)
        };

        final Point warm_luminance[] = new Point[] {
                new Point(0.0f, 0.0f), new Point(113.0f, 152.0f),
                new Point(255.0f, 255.0f)
        };

        preset = new Filter();
        context.getString(R.string.whisper);
        {
            c.k.a.b.c.c_2 contrastEffect = new c.k.a.b.c.c_2(1.5f);
            preset.subFilters.add(contrastEffect);

            // All four slots are filled, each with a three- or four-point array.
            c.k.a.b.c.e_2 curveEffect = new c.k.a.b.c.e_2(
                    warm_red,
                    warm_green,
                    warm_blue,
                    warm_luminance
            );

            preset.subFilters.add(curveEffect);
        }
        presets.add(preset);


        ////////////////////////////////////////////////////////////////////////////////////

        final Point bw_red[] = new Point[] {
                new Point(0.0f, 0.0f), new Point(165.0f, 114.0f),
                new Point(255.0f, 255.0f)
        };

        preset = new Filter();
        context.getString(R.string.lime);
        {
            // Only the fourth slot is filled, with a single midpoint at (165, 114).
            c.k.a.b.c.e_2 curveEffect = new c.k.a.b.c.e_2(
                    null,
                    null,
                    null,
                    bw_red
            );

            preset.subFilters.add(curveEffect);
        }
        presets.add(preset);

        final Point haan_blue[] = new Point[] {
                new Point(0.0f, 0.0f), new Point(113.0f, 142.0f),
                new Point(255.0f, 255.0f)
        };

        preset = new Filter(context.getString(R.string.haan));
        {
            c.k.a.b.c.c_2 contrastEffect = new c.k.a.b.c.c_2(1.3f);
            preset.subFilters.add(contrastEffect);

            BrightnessSubFilter brightnessEffect = new BrightnessSubFilter(60);
            preset.subFilters.add(brightnessEffect);

            c.k.a.b.c.f_2 vignetteEffect = new c.k.a.b.c.f_2(context,200);
            preset.subFilters.add(vignetteEffect);

            // Only the third slot is filled here.
            c.k.a.b.c.e_2 curveEffect = new c.k.a.b.c.e_2(
                    null, null, haan_blue,
                    null
            );

            preset.subFilters.add(curveEffect);
        }
        presets.add(preset);



        final Point blue_mess_green[] = new Point[] {
                new Point(0.0f, 0.0f), new Point(86.0f, 34.0f),
                new Point(117.0f, 41.0f), new Point(146.0f, 80.0f),
                new Point(170.0f, 151.0f), new Point(200.0f, 214.0f),
                new Point(225.0f, 242.0f), new Point(255.0f, 255.0f)
        };
        preset = new Filter();
        context.getString(R.string.bluemess);
        {
            // This preset adds its curve first and contrast last, the reverse of Clarendon's
            // order. Contrast here is 1.0f.
            c.k.a.b.c.e_2 curveEffect = new c.k.a.b.c.e_2(
                    null, blue_mess_green, null,
                    null
            );
            preset.subFilters.add(curveEffect);
            BrightnessSubFilter brightnessEffect = new BrightnessSubFilter(30);
            preset.subFilters.add(brightnessEffect);
            c.k.a.b.c.c_2 contrastEffect = new c.k.a.b.c.c_2(1.0f);
            preset.subFilters.add(contrastEffect);
        }
        presets.add(preset);



        preset = new Filter(context.getString(R.string.adele));
        {
            c.k.a.b.c.d_2 exposureEffect = new c.k.a.b.c.d_2(-100.0f);
            preset.subFilters.add(exposureEffect);
        }
        presets.add(preset);

        // Cruz keeps Adele's single effect and adds contrast 1.3 and brightness 20.
        preset = new Filter(context.getString(R.string.cruz));
        {
            c.k.a.b.c.d_2 exposureEffect = new c.k.a.b.c.d_2(-100.0f);
            preset.subFilters.add(exposureEffect);

            c.k.a.b.c.c_2 contrastEffect = new c.k.a.b.c.c_2(1.3f);
            preset.subFilters.add(contrastEffect);

            BrightnessSubFilter brightnessEffect = new BrightnessSubFilter(20);
            preset.subFilters.add(brightnessEffect);
        }
        presets.add(preset);

        preset = new Filter(context.getString(R.string.metropolis));
        {
            c.k.a.b.c.d_2 exposureEffect = new c.k.a.b.c.d_2(-1.0f);
            preset.subFilters.add(exposureEffect);

            c.k.a.b.c.c_2 contrastEffect = new c.k.a.b.c.c_2(1.7f);
            preset.subFilters.add(contrastEffect);

            BrightnessSubFilter brightnessEffect = new BrightnessSubFilter(70);
            preset.subFilters.add(brightnessEffect);
        }
        presets.add(preset);




        // Audrey repeats Cruz's three values and adds a curve with audrey_red in the second slot.
        preset = new Filter(context.getString(R.string.audrey));
        {
            Point audrey_red[] = new Point[] {
                    new Point(0.0f, 0.0f), new Point(124.0f, 138.0f),
                    new Point(255.0f, 255.0f)
            };


            c.k.a.b.c.d_2 exposureEffect = new c.k.a.b.c.d_2(-100.0f);
            preset.subFilters.add(exposureEffect);

            c.k.a.b.c.c_2 contrastEffect = new c.k.a.b.c.c_2(1.3f);
            preset.subFilters.add(contrastEffect);

            BrightnessSubFilter brightnessEffect = new BrightnessSubFilter(20);
            preset.subFilters.add(brightnessEffect);

            c.k.a.b.c.e_2 curveEffect = new c.k.a.b.c.e_2(
                    null,
                    audrey_red, null, null
            );

            preset.subFilters.add(curveEffect);
        }
        presets.add(preset);

        return presets;
    }
}
