/*
 * Builds the filter preview thumbnails shown by Filters_Act. run() picks a source bitmap, replaces
 * the shared static lists in c.k.a.c.b_2, and adds one item named "Normal" plus one item per
 * preset from createPresets, labelling each preset item from a list by index. Every item is then
 * scaled to the thumbnail_size dimension and replaced by the result of its c.a(...) call. The
 * finished items are copied into activity.thumbnails, and only after that is the adapter refresh
 * posted to the UI thread.
 */
package app.listeners;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import app.effect.RgbColor;
import maa.girlscam_girls_camera_photo_editor.Activities.Filters_Act;
import maa.girlscam_girls_camera_photo_editor.R;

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
        // With no bitmap, it falls back to activity.thumbnailBitmap as it is; otherwise the input
        // is squeezed to exactly 200x200 without keeping its aspect ratio, so a 4000x3000 photo
        // becomes 200x200, and false turns off bilinear filtering.
        if (bitmap == null) small = activity.thumbnailBitmap;
        else small = Bitmap.createScaledBitmap(bitmap, 200, 200, false);

        // If small is null, the run stops here, before the shared lists or activity.thumbnails are
        // touched, so the earlier thumbnails remain.
        if (small == null) return;

        List<c.k.a.c.a_2> dummyItems = c.k.a.c.b_2.a;
        // New lists replace the shared static ones instead of being cleared, so anything still
        // holding the old list objects keeps their old contents; b_2.a collects items as they are
        // built and b_2.b receives them once rendered.
        c.k.a.c.b_2.a = new ArrayList<>();
        c.k.a.c.b_2.b = new ArrayList<>();
        // Emptied now but refilled only after all the rendering below, so it holds no items while
        // the loops run.
        activity.thumbnails.clear();
        // The Normal item is the only one whose c is not set in this method, and it is added
        // first, so it sits at list position 0.
        c.k.a.c.a_2 normal = new c.k.a.c.a_2();
        normal.b = small;
        normal.a = "Normal";
        c.k.a.c.b_2.a.add(normal);

        // createPresets returns 16 presets, so b_2.a ends with 17 items: Normal at position 0 and
        // preset i at position i + 1.
        List<c.k.a.b.a_2> presets = createPresets(activity);

        for (int i = 0; i < presets.size(); i++) {
            c.k.a.c.a_2 item = new c.k.a.c.a_2();
            // Every item starts from the same small bitmap, and each one is rescaled separately in
            // the next loop.
            item.b = small;
            item.c = presets.get(i);

            // Display names, matched to the presets by index
            List<String> names = new ArrayList<>();
            // The list is rebuilt on each pass, and only the entry at index i is read from it.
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

            // names needs at least as many entries as there are presets, or get(i) throws
            // IndexOutOfBoundsException. The label comes from here, not from the string passed to
            // a preset's constructor: preset 1, built with R.string.clarendon, is labelled
            // "Tunis".
            item.a = names.get(i);
            c.k.a.c.b_2.a.add(item);
        }

        final Filters_Act parent = activity;
        // items is the same list object as activity.thumbnails, which was emptied above.
        final List<c.k.a.c.a_2> items = parent.thumbnails;
        for (final c.k.a.c.a_2 filterItem : c.k.a.c.b_2.a) {
            // The size is read again on every pass and truncated by the int cast, so a dimension
            // of 90.5 px gives 90x90. The item's bitmap is scaled to that square, and the value
            // returned by its c.a(...) call replaces item.b.
            float thumb_size = parent.getResources().getDimension(R.dimen.thumbnail_size);
            filterItem.b = filterItem.c.a(
                    Bitmap.createScaledBitmap(filterItem.b, (int)thumb_size, (int)thumb_size, false));

            // b_2.b receives the items in b_2.a's order, which keeps Normal first.
            c.k.a.c.b_2.b.add(filterItem);
        }

        // A single bulk add happens after every item is rendered, so all 17 items land in
        // activity.thumbnails together.
        items.addAll(c.k.a.c.b_2.b);

        // The refresh is posted with runOnUiThread because adapter notifications belong on the UI
        // thread, and the list is already complete when it is posted.
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                activity.thumbnailAdapter.notifyDataSetChanged();
            }
        });
    }
    /**
     * Builds the 16 presets in the fixed order that run() pairs with the names list by index, so
     * adding, removing or reordering a block here shifts every label after it. Each preset gathers
     * its steps through preset.a.add in the order written. context supplies the string resources
     * and is passed to each f_2.
     */
    private List<c.k.a.b.a_2> createPresets(final Context context) {
        List<c.k.a.b.a_2> presets = new ArrayList<>();


        c.k.a.b.a_2 preset;

        // Each c.k.a.a.a_2 is built from a float pair; every array in this method starts at (0,
        // 0), ends at (255, 255), and both values rise from one pair to the next.
        c.k.a.a.a_2 rgbPoints[] = new c.k.a.a.a_2[] {
                new c.k.a.a.a_2(0.0f, 0.0f), new c.k.a.a.a_2(80.0f, 43.0f),
                new c.k.a.a.a_2(149.0f, 102.0f), new c.k.a.a.a_2(201.0f, 173.0f),
                new c.k.a.a.a_2(255.0f, 255.0f)
        };

        c.k.a.a.a_2 rgbPoints1[] = new c.k.a.a.a_2[] {
                new c.k.a.a.a_2(0.0f, 0.0f), new c.k.a.a.a_2(125.0f, 147.0f),
                new c.k.a.a.a_2(177.0f, 199.0f), new c.k.a.a.a_2(213.0f, 228.0f),
                new c.k.a.a.a_2(255.0f, 255.0f)
        };

        final c.k.a.a.a_2 redPoints[] = new c.k.a.a.a_2[] {
                new c.k.a.a.a_2(0.0f, 0.0f), new c.k.a.a.a_2(57.0f, 76.0f),
                new c.k.a.a.a_2(103.0f, 130.0f), new c.k.a.a.a_2(167.0f, 192.0f), new c.k.a.a.a_2(211.0f, 229.0f),
                new c.k.a.a.a_2(255.0f, 255.0f)
        };
        final c.k.a.a.a_2 bluePoints[] = new c.k.a.a.a_2[] {
                new c.k.a.a.a_2(0.0f, 0.0f), new c.k.a.a.a_2(38.0f, 62.0f),
                new c.k.a.a.a_2(75.0f, 112.0f), new c.k.a.a.a_2(116.0f, 158.0f),
                new c.k.a.a.a_2(171.0f, 204.0f), new c.k.a.a.a_2(212.0f, 233.0f),
                new c.k.a.a.a_2(255.0f, 255.0f)
        };

        // Preset 0, labelled "Rabat", is built with the no-argument constructor, and its one step
        // is an e_2 holding the four arrays above in the order rgbPoints, rgbPoints1, redPoints,
        // bluePoints.
        preset = new c.k.a.b.a_2();
        context.getString(R.string.struck);
        {
            c.k.a.b.c.e_2 curveEffect = new c.k.a.b.c.e_2(
                    rgbPoints,
                    rgbPoints1,
                    redPoints,
                    bluePoints
            );
            preset.a.add(curveEffect);
        }
        presets.add(preset);


        ////////////////////////////////////////////////////////////////////////////////////

        final c.k.a.a.a_2 clarendon_red[] = new c.k.a.a.a_2[] {
                new c.k.a.a.a_2(0.0f, 0.0f), new c.k.a.a.a_2(56.0f, 68.0f),
                new c.k.a.a.a_2(196.0f, 206.0f), new c.k.a.a.a_2(255.0f, 255.0f)
        };

        final c.k.a.a.a_2 clarendon_green[] = new c.k.a.a.a_2[] {
                new c.k.a.a.a_2(0.0f, 0.0f), new c.k.a.a.a_2(46.0f, 77.0f),
                new c.k.a.a.a_2(160.0f, 200.0f), new c.k.a.a.a_2(255.0f, 255.0f)
        };

        final c.k.a.a.a_2 clarendon_blue[] = new c.k.a.a.a_2[] {
                new c.k.a.a.a_2(0.0f, 0.0f), new c.k.a.a.a_2(33.0f, 86.0f),
                new c.k.a.a.a_2(126.0f, 220.0f), new c.k.a.a.a_2(255.0f, 255.0f)
        };

        // Preset 1 ("Tunis") runs c_2(1.5f), then a_2(-10), then an e_2 with null in the first
        // slot and the three clarendon arrays in the other three.
        preset = new c.k.a.b.a_2(context.getString(R.string.clarendon));
        {
            c.k.a.b.c.c_2 contrastEffect = new c.k.a.b.c.c_2(1.5f);
            preset.a.add(contrastEffect);

            c.k.a.b.c.a_2 brightnessEffect = new c.k.a.b.c.a_2(-10);
            preset.a.add(brightnessEffect);

            c.k.a.b.c.e_2 curveEffect = new c.k.a.b.c.e_2(
                    null,
                    clarendon_red,
                    clarendon_green,
                    clarendon_blue
            );

            preset.a.add(curveEffect);
        }
        presets.add(preset);

        ////////////////////////////////////////////////////////////////////////////////////

        preset = new c.k.a.b.a_2(context.getString(R.string.oldman));
        {
            // Preset 2 ("Algiers") chains five steps: a_2(30), d_2(0.8f), c_2(1.3f), f_2 with 100,
            // and the method's only c.k.a.b.c.b_2, given 100 and three fractions.
            c.k.a.b.c.a_2 brightnessEffect = new c.k.a.b.c.a_2(30);
            preset.a.add(brightnessEffect);

            c.k.a.b.c.d_2 exposureEffect = new c.k.a.b.c.d_2(0.8f);
            preset.a.add(exposureEffect);

            c.k.a.b.c.c_2 contrastEffect = new c.k.a.b.c.c_2(1.3f);
            preset.a.add(contrastEffect);

            c.k.a.b.c.f_2 vignetteEffect = new c.k.a.b.c.f_2(context,100);
            preset.a.add(vignetteEffect);

            c.k.a.b.c.b_2 glowEffect = new c.k.a.b.c.b_2(100, 0.2f, 0.2f, 0.1f);
            preset.a.add(glowEffect);
        }

        presets.add(preset);


        ////////////////////////////////////////////////////////////////////////////////////



        preset = new c.k.a.b.a_2(context.getString(R.string.mars));
        {
            // Preset 3 ("Cairo") uses the same c_2(1.5f) as preset 1 but a_2(10) instead of -10,
            // and has no e_2.
            c.k.a.b.c.c_2 contrastEffect = new c.k.a.b.c.c_2(1.5f);
            preset.a.add(contrastEffect);

            c.k.a.b.c.a_2 brightnessEffect = new c.k.a.b.c.a_2(10);
            preset.a.add(brightnessEffect);
        }

        presets.add(preset);

        ////////////////////////////////////////////////////////////////////////////////////

        final c.k.a.a.a_2 rise_red[] = new c.k.a.a.a_2[] {
                new c.k.a.a.a_2(0.0f, 0.0f), new c.k.a.a.a_2(39.0f, 70.0f),
                new c.k.a.a.a_2(150.0f, 200.0f), new c.k.a.a.a_2(255.0f, 255.0f)
        };

        final c.k.a.a.a_2 rise_green[] = new c.k.a.a.a_2[] {
                new c.k.a.a.a_2(0.0f, 0.0f), new c.k.a.a.a_2(45.0f, 64.0f),
                new c.k.a.a.a_2(170.0f, 190.0f), new c.k.a.a.a_2(255.0f, 255.0f)
        };

        // Preset 4 ("Luanda") runs c_2(1.9f), the largest value any c_2 gets here, then a_2(60),
        // f_2 at 200, and an e_2 with rise_green in slot two and rise_red in slot four.
        preset = new c.k.a.b.a_2(context.getString(R.string.rise));
        {
            c.k.a.b.c.c_2 contrastEffect = new c.k.a.b.c.c_2(1.9f);
            preset.a.add(contrastEffect);

            c.k.a.b.c.a_2 brightnessEffect = new c.k.a.b.c.a_2(60);
            preset.a.add(brightnessEffect);

            c.k.a.b.c.f_2 vignetteEffect = new c.k.a.b.c.f_2(context,200);
            preset.a.add(vignetteEffect);

            c.k.a.b.c.e_2 curveEffect = new c.k.a.b.c.e_2(
                    null,
                    rise_green,
                    null,
                    rise_red
            );

            preset.a.add(curveEffect);
        }
        presets.add(preset);

        ////////////////////////////////////////////////////////////////////////////////////

        final c.k.a.a.a_2 april_red[] = new c.k.a.a.a_2[] {
                new c.k.a.a.a_2(0.0f, 0.0f), new c.k.a.a.a_2(39.0f, 70.0f),
                new c.k.a.a.a_2(150.0f, 200.0f), new c.k.a.a.a_2(255.0f, 255.0f)
        };

        final c.k.a.a.a_2 april_green[] = new c.k.a.a.a_2[] {
                new c.k.a.a.a_2(0.0f, 0.0f), new c.k.a.a.a_2(45.0f, 64.0f),
                new c.k.a.a.a_2(170.0f, 190.0f), new c.k.a.a.a_2(255.0f, 255.0f)
        };

        // Preset 5 ("Lomé"): april_red and april_green hold the same pairs as rise_red and
        // rise_green and fill the same e_2 slots, so this preset differs from preset 4 only in c_2
        // 1.5f, a_2 5 and f_2 150.
        preset = new c.k.a.b.a_2(context.getString(R.string.april));
        {
            c.k.a.b.c.c_2 contrastEffect = new c.k.a.b.c.c_2(1.5f);
            preset.a.add(contrastEffect);

            c.k.a.b.c.a_2 brightnessEffect = new c.k.a.b.c.a_2(5);
            preset.a.add(brightnessEffect);

            c.k.a.b.c.f_2 vignetteEffect = new c.k.a.b.c.f_2(context, 150);
            preset.a.add(vignetteEffect);

            c.k.a.b.c.e_2 curveEffect = new c.k.a.b.c.e_2(
                    null,
                    april_green,
                    null,
                    april_red
            );

            preset.a.add(curveEffect);
        }
        presets.add(preset);



        ////////////////////////////////////////////////////////////////////////////////////

        final c.k.a.a.a_2 _1977_red[] = new c.k.a.a.a_2[] {
                new c.k.a.a.a_2(0.0f, 0.0f), new c.k.a.a.a_2(11.0f, 40.0f),
                new c.k.a.a.a_2(36.0f, 99.0f), new c.k.a.a.a_2(86.0f, 151.0f),
                new c.k.a.a.a_2(167.0f, 209.0f), new c.k.a.a.a_2(255.0f, 255.0f)
        };

        // Preset 6 ("Lilongwe") runs c_2(1.2f) and an e_2 that uses only the fourth slot, filled
        // with the six pairs of _1977_red.
        preset = new c.k.a.b.a_2(context.getString(R.string.amazon));
        {
            c.k.a.b.c.c_2 contrastEffect = new c.k.a.b.c.c_2(1.2f);
            preset.a.add(contrastEffect);

            c.k.a.b.c.e_2 curveEffect = new c.k.a.b.c.e_2(
                    null,
                    null,
                    null,
                    _1977_red
            );
            preset.a.add(curveEffect);
        }
        presets.add(preset);

        ////////////////////////////////////////////////////////////////////////////////////


        final c.k.a.a.a_2 rosie_fade[] = new c.k.a.a.a_2[] {
                new c.k.a.a.a_2(0.0f, 0.0f), new c.k.a.a.a_2(34.0f, 6.0f),
                new c.k.a.a.a_2(69.0f, 23.0f), new c.k.a.a.a_2(100.0f, 58.0f),
                new c.k.a.a.a_2(150.0f, 154.0f), new c.k.a.a.a_2(176.0f, 196.0f),
                new c.k.a.a.a_2(207.0f, 233.0f), new c.k.a.a.a_2(255.0f, 255.0f)
        };

        // Preset 7 ("Lobamba") is a single e_2 with the eight-pair rosie_fade in slot one and the
        // other slots null.
        preset = new c.k.a.b.a_2();
        context.getString(R.string.starlit);
        {
            c.k.a.b.c.e_2 curveEffect = new c.k.a.b.c.e_2(
                    rosie_fade,
                    null, null, null
            );
            preset.a.add(curveEffect);
        }
        presets.add(preset);

        ////////////////////////////////////////////////////////////////////////////////////

        final c.k.a.a.a_2 warm_red[] = new c.k.a.a.a_2[] {
                new c.k.a.a.a_2(0.0f, 0.0f), new c.k.a.a.a_2(174.0f, 109.0f),
                new c.k.a.a.a_2(255.0f, 255.0f)
        };

        final c.k.a.a.a_2 warm_green[] = new c.k.a.a.a_2[] {
                new c.k.a.a.a_2(0.0f, 0.0f), new c.k.a.a.a_2(70.0f, 114.0f),
                new c.k.a.a.a_2(157.0f, 145.0f), new c.k.a.a.a_2(255.0f, 255.0f)
        };


        final c.k.a.a.a_2 warm_blue[] = new c.k.a.a.a_2[] {
                new c.k.a.a.a_2(0.0f, 0.0f), new c.k.a.a.a_2(109.0f, 138.0f),
                new c.k.a.a.a_2(255.0f, 255.0f)
        };

        final c.k.a.a.a_2 warm_luminance[] = new c.k.a.a.a_2[] {
                new c.k.a.a.a_2(0.0f, 0.0f), new c.k.a.a.a_2(113.0f, 152.0f),
                new c.k.a.a.a_2(255.0f, 255.0f)
        };

        // Preset 8 ("Lusaka") runs c_2(1.5f) and an e_2 that, like preset 0, fills all four slots.
        preset = new c.k.a.b.a_2();
        context.getString(R.string.whisper);
        {
            c.k.a.b.c.c_2 contrastEffect = new c.k.a.b.c.c_2(1.5f);
            preset.a.add(contrastEffect);

            c.k.a.b.c.e_2 curveEffect = new c.k.a.b.c.e_2(
                    warm_red,
                    warm_green,
                    warm_blue,
                    warm_luminance
            );

            preset.a.add(curveEffect);
        }
        presets.add(preset);


        ////////////////////////////////////////////////////////////////////////////////////

        final c.k.a.a.a_2 bw_red[] = new c.k.a.a.a_2[] {
                new c.k.a.a.a_2(0.0f, 0.0f), new c.k.a.a.a_2(165.0f, 114.0f),
                new c.k.a.a.a_2(255.0f, 255.0f)
        };

        // Preset 9 ("Malabo") is one e_2 holding only bw_red, three pairs, in slot four.
        preset = new c.k.a.b.a_2();
        context.getString(R.string.lime);
        {
            c.k.a.b.c.e_2 curveEffect = new c.k.a.b.c.e_2(
                    null,
                    null,
                    null,
                    bw_red
            );

            preset.a.add(curveEffect);
        }
        presets.add(preset);

        final c.k.a.a.a_2 haan_blue[] = new c.k.a.a.a_2[] {
                new c.k.a.a.a_2(0.0f, 0.0f), new c.k.a.a.a_2(113.0f, 142.0f),
                new c.k.a.a.a_2(255.0f, 255.0f)
        };

        // Preset 10 ("Niamey") runs c_2(1.3f), a_2(60), f_2 at 200, and an e_2 with haan_blue in
        // slot three only.
        preset = new c.k.a.b.a_2(context.getString(R.string.haan));
        {
            c.k.a.b.c.c_2 contrastEffect = new c.k.a.b.c.c_2(1.3f);
            preset.a.add(contrastEffect);

            c.k.a.b.c.a_2 brightnessEffect = new c.k.a.b.c.a_2(60);
            preset.a.add(brightnessEffect);

            c.k.a.b.c.f_2 vignetteEffect = new c.k.a.b.c.f_2(context,200);
            preset.a.add(vignetteEffect);

            c.k.a.b.c.e_2 curveEffect = new c.k.a.b.c.e_2(
                    null, null, haan_blue,
                    null
            );

            preset.a.add(curveEffect);
        }
        presets.add(preset);



        final c.k.a.a.a_2 blue_mess_green[] = new c.k.a.a.a_2[] {
                new c.k.a.a.a_2(0.0f, 0.0f), new c.k.a.a.a_2(86.0f, 34.0f),
                new c.k.a.a.a_2(117.0f, 41.0f), new c.k.a.a.a_2(146.0f, 80.0f),
                new c.k.a.a.a_2(170.0f, 151.0f), new c.k.a.a.a_2(200.0f, 214.0f),
                new c.k.a.a.a_2(225.0f, 242.0f), new c.k.a.a.a_2(255.0f, 255.0f)
        };
        // Preset 11 ("Maseru") is the only preset that adds its e_2 before its other steps, with
        // blue_mess_green in slot two, followed by a_2(30) and c_2(1.0f).
        preset = new c.k.a.b.a_2();
        context.getString(R.string.bluemess);
        {
            c.k.a.b.c.e_2 curveEffect = new c.k.a.b.c.e_2(
                    null, blue_mess_green, null,
                    null
            );
            preset.a.add(curveEffect);
            c.k.a.b.c.a_2 brightnessEffect = new c.k.a.b.c.a_2(30);
            preset.a.add(brightnessEffect);
            c.k.a.b.c.c_2 contrastEffect = new c.k.a.b.c.c_2(1.0f);
            preset.a.add(contrastEffect);
        }
        presets.add(preset);



        // Preset 12 ("Tripoli") is a single d_2 given -100.0f.
        preset = new c.k.a.b.a_2(context.getString(R.string.adele));
        {
            c.k.a.b.c.d_2 exposureEffect = new c.k.a.b.c.d_2(-100.0f);
            preset.a.add(exposureEffect);
        }
        presets.add(preset);

        // Preset 13 ("Kigali") runs d_2(-100.0f), c_2(1.3f) and a_2(20), in that order.
        preset = new c.k.a.b.a_2(context.getString(R.string.cruz));
        {
            c.k.a.b.c.d_2 exposureEffect = new c.k.a.b.c.d_2(-100.0f);
            preset.a.add(exposureEffect);

            c.k.a.b.c.c_2 contrastEffect = new c.k.a.b.c.c_2(1.3f);
            preset.a.add(contrastEffect);

            c.k.a.b.c.a_2 brightnessEffect = new c.k.a.b.c.a_2(20);
            preset.a.add(brightnessEffect);
        }
        presets.add(preset);

        // Preset 14 ("Port Louis") gives d_2 -1.0f rather than the -100.0f of presets 12, 13 and
        // 15, then runs c_2(1.7f) and a_2(70).
        preset = new c.k.a.b.a_2(context.getString(R.string.metropolis));
        {
            c.k.a.b.c.d_2 exposureEffect = new c.k.a.b.c.d_2(-1.0f);
            preset.a.add(exposureEffect);

            c.k.a.b.c.c_2 contrastEffect = new c.k.a.b.c.c_2(1.7f);
            preset.a.add(contrastEffect);

            c.k.a.b.c.a_2 brightnessEffect = new c.k.a.b.c.a_2(70);
            preset.a.add(brightnessEffect);
        }
        presets.add(preset);




        // Preset 15 ("Monrovia"), the last one, repeats preset 13's three steps with the same
        // values and then adds an e_2 with audrey_red in slot two.
        preset = new c.k.a.b.a_2(context.getString(R.string.audrey));
        {
            c.k.a.a.a_2 audrey_red[] = new c.k.a.a.a_2[] {
                    new c.k.a.a.a_2(0.0f, 0.0f), new c.k.a.a.a_2(124.0f, 138.0f),
                    new c.k.a.a.a_2(255.0f, 255.0f)
            };


            c.k.a.b.c.d_2 exposureEffect = new c.k.a.b.c.d_2(-100.0f);
            preset.a.add(exposureEffect);

            c.k.a.b.c.c_2 contrastEffect = new c.k.a.b.c.c_2(1.3f);
            preset.a.add(contrastEffect);

            c.k.a.b.c.a_2 brightnessEffect = new c.k.a.b.c.a_2(20);
            preset.a.add(brightnessEffect);

            c.k.a.b.c.e_2 curveEffect = new c.k.a.b.c.e_2(
                    null,
                    audrey_red, null, null
            );

            preset.a.add(curveEffect);
        }
        presets.add(preset);

        return presets;
    }
}
