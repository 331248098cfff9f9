/*
 * Shows a photo with an optional screen-blended overlay and colour adjustments, then returns the
 * rendered result to the caller as a file path. onCreate loads BaseActivity.baseBitmap through
 * Glide into backgroundBitmap, which feeds both the preview GPUImageView and the later save.
 * filterIndex, overlayAlpha, brightness, contrast, saturation and temperature are shared state
 * that buildFilterGroup reads each time it runs, so a change reaches the preview only after
 * applyFilter rebuilds the chain. Confirming runs SaveBokehTask, which builds the same chain
 * again, renders it off screen onto backgroundBitmap, writes a PNG and finishes with that path as
 * the activity result.
 */
package maa.girlscam_girls_camera_photo_editor.Activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.InterstitialAdManager;
import app.camera.filters.FilterItem;
import app.filters.FilterAdapter;
import app.filters.FilterResources;
import app.image.util.ImageUtils;
import app.listeners.BokehCallback;
import app.listeners.BokehLayoutPreDrawListener;
import app.listeners.BokehStrengthListener;
import app.listeners.DismissOnTouchListener;
import app.view.RevealView;
import app.editor.utils.tutorial.target.ViewTarget;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.github.ybq.android.spinkit.SpinKitView;
import com.rey.material.widget.Slider;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageRenderer;
import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageScreenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

import maa.girlscam_girls_camera_photo_editor.R;

public class BokehGPU extends AppCompatActivity {

    public GPUImageView gpuView;
    public GPUImage gpuImage;
    public RelativeLayout rootLayout;
    public Slider slider;
    public FrameLayout frameLayout;
    public TextView loadingText;
    public SpinKitView spinKit;
    public RecyclerView recyclerView;

    public ImageView bgImageView;

    /**
     * Backing list of the horizontal filter strip handed to the adapter; onCreate fills it with 35
     * entries.
     */
    public List<FilterItem> galleryItems = new ArrayList<>();
    /**
     * Null until Glide delivers the photo; SaveBokehTask checks it before rendering.
     */
    public Bitmap backgroundBitmap;

    /**
     * 0 means no overlay; any other value k selects FilterResources.resourceIds[length - k], so
     * the usable range is 1 to the array length.
     */
    public int filterIndex = 0;
    /**
     * Overlay strength on a 0-100 scale, starting at 100 to match the slider's initial position.
     */
    public int overlayAlpha = 100;

    /**
     * Colour controls on a 0-100 scale; 50 maps through scaleToRange to neutral settings
     * (brightness 0.0, contrast 1.0, saturation 1.0) and temperature 5000.
     */
    public int brightness = 50;
    public int contrast = 50;
    public int saturation = 50;
    public int temperature = 50;

    public RevealView.Builder revealBuilder;
    public InterstitialAdManager interstitialAdManager;

    /**
     * Maps val linearly from 0-100 onto min..max in float arithmetic, e.g. val 50 with 3000 and
     * 7000 gives 3000 + 4000 * 50 / 100 = 5000; values outside 0-100 extrapolate past the ends,
     * and min may exceed max to reverse the direction.
     */
    public static float scaleToRange(int val, float min, float max) {
        final int percents = val;
        final int ms = 100;
        return min + (max - min) * percents / ms;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so the no-title and fullscreen
        // setup comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_bokeh_gpu);

        interstitialAdManager = new InterstitialAdManager(BokehGPU.this);
        revealBuilder = new RevealView.Builder(BokehGPU.this);
        revealBuilder = new RevealView.Builder(BokehGPU.this);

        spinKit = findViewById(R.id.spin_kit);
        frameLayout = (FrameLayout) findViewById(R.id.frm);
        recyclerView = (RecyclerView) findViewById(R.id.Gallary_recycler_view);
        slider = (Slider) findViewById(R.id.seekBarAdjust);
        gpuView = (GPUImageView) findViewById(R.id.Adj_imageV);
        rootLayout = (RelativeLayout) findViewById(R.id.RelativeLayoutMother);
        loadingText = (TextView) findViewById(R.id.gifloading);

        gpuImage = new GPUImage(getApplicationContext());

        ImageView logo = findViewById(R.id.logo);
        YoYo.with(Techniques.RollIn).playOn(logo);

        ImageView done = findViewById(R.id.done);

        bgImageView = findViewById(R.id.BG_imgV);

        gpuView.setVisibility(View.GONE);

        revealBuilder.revealView.setTarget(new ViewTarget(done));
        RevealView.setDismissText(revealBuilder.revealView, "OK");
        RevealView.setDismissOnTouch(revealBuilder.revealView, true);
        RevealView.setContentTextColor(revealBuilder.revealView, Color.WHITE);
        RevealView.setMaskColor(revealBuilder.revealView, getResources().getColor(R.color.upinka));
        RevealView.setContentText(revealBuilder.revealView, "Click here [ ✓ ], if you want to confirm your edits (◕‿◕✿)");
        revealBuilder.setDelay(1000);
        revealBuilder.singleUse("IntroCheckMarkButton");
        revealBuilder.show();


        // Without a base bitmap nothing is loaded, backgroundBitmap stays null and confirming only
        // shows and hides the spinner.
        if (BaseActivity.baseBitmap != null) {
            // Both caches are skipped so each visit decodes the current base bitmap rather than a
            // cached copy; centerInside with the 1800 by 1800 target fits the image inside that
            // box without cropping.
            RequestBuilder bokehGlide = Glide
                    .with(getApplicationContext())
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .load(BaseActivity.baseBitmap)
                    .centerInside();
            bokehGlide.into(new PreviewLoader(1800, 1800) {
                @Override
                public void onResourceReady(Object resource, Transition<? super Object> transition) {

                    // This decoded copy, not BaseActivity.baseBitmap itself, is what both the
                    // preview and SaveBokehTask render.
                    backgroundBitmap = (Bitmap) resource;

                    bgImageView.setImageBitmap(backgroundBitmap);

                    rootLayout.setVisibility(View.VISIBLE);
                    gpuView.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);

                    // The listener receives this target, whose gpu field gives it the activity, so
                    // it can act once bgImageView is about to draw.
                    bgImageView.getViewTreeObserver().addOnPreDrawListener(new BokehLayoutPreDrawListener(this));

                    rootLayout.setVisibility(View.VISIBLE);

                    gpuView.setImage(backgroundBitmap);
                }

                @Override
                public void onLoadCleared(Drawable errorDrawable) {
                    loadingText.setText("Something went wrong");
                }
            });
        }

        // Starts a save on each touch event delivered to the button; returning false leaves the
        // event unconsumed.
        done.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                new SaveBokehTask(BokehGPU.this).execute();
                return false;
            }
        });

        ImageView back = (ImageView) findViewById(R.id.colorsBack);
        back.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                finish();
                return false;
            }
        });


        ((ImageView) this.findViewById(R.id.backimg)).setOnTouchListener(new DismissOnTouchListener(this));

        recyclerView = findViewById(R.id.Gallary_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(BokehGPU.this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        YoYo.with(Techniques.FadeIn).playOn(recyclerView);

        final FilterAdapter galleryAdapter = new FilterAdapter(galleryItems, new BokehCallback(this), BokehGPU.this);
        recyclerView.setAdapter(galleryAdapter);

        // Thirty-five default FilterItem entries, one per strip position.
        for (int galleryIndex = 0; galleryIndex < 35; galleryIndex++) {
            galleryItems.add(new FilterItem());
        }

        slider.setValue(100, true);
        slider.setOnPositionChangeListener(new BokehStrengthListener(this));

        // Initial preview from the default fields: filterIndex 0, so no overlay, and neutral
        // adjustments.
        applyFilter();
    }

    /**
     * Rebuilds the whole filter chain from the current fields on each call; nothing is updated
     * incrementally.
     */
    public final void applyFilter() {
        new ApplyFilterTask().execute();
    }

    /**
     * Builds a two-level chain: a base group (contrast, exposure and saturation fixed at the
     * midpoint of their ranges, then either a pass-through filter or the overlay blend), followed
     * by the user adjustments in the order contrast, highlight/shadow, brightness, saturation,
     * sharpen and white balance. Each call creates new filters and, with an overlay, a newly
     * decoded bitmap.
     */
    public GPUImageFilterGroup buildFilterGroup() {

        int resourceIndex = this.filterIndex;
        int intensity = this.overlayAlpha;

        Resources resources = getResources();

        final GPUImageFilterGroup adjustFilter = new GPUImageFilterGroup();

        GPUImageFilterGroup basicGroup = new GPUImageFilterGroup();
        basicGroup.addFilter(new GPUImageContrastFilter(ImageUtils.interpolate(50, 0.5f, 1.5f)));
        basicGroup.addFilter(new GPUImageExposureFilter(ImageUtils.interpolate(50, -2.0f, 2.0f)));
        basicGroup.addFilter(new GPUImageSaturationFilter(ImageUtils.interpolate(50, 0.0f, 2.0f)));

        if (resourceIndex == 0) {
            // An identity filter fills the slot when no overlay is chosen.
            basicGroup.addFilter(new GPUImageFilter());
        } else {

            final GPUImageFilterGroup groupFilter = new GPUImageFilterGroup();

            // Counts from the end of the array: with 10 ids, filterIndex 1 picks index 9 and
            // filterIndex 10 picks index 0; a filterIndex above the length gives a negative
            // position and throws before the try block.
            int i = FilterResources.resourceIds.length - resourceIndex;
            int resId = FilterResources.resourceIds[i];

            // Overlay opacity for the Paint below, derived from overlayAlpha.
            int alpha = (int) ImageUtils.interpolate(intensity, 0.0f, 255.0f);

            GPUImageTwoInputFilter filter = null;
            try {
                // Screen blend lightens: each channel becomes 1 - (1 - base) * (1 - overlay), so
                // dark overlay pixels leave the photo nearly unchanged.
                filter = GPUImageScreenBlendFilter.class.newInstance();

                Bitmap bmp = BitmapFactory.decodeResource(resources, resId);

                // flip the overlay vertically
                Matrix m = new Matrix();
                m.preScale(1, -1);
                // createBitmap applies the matrix to produce the flipped copy, with filtering
                // enabled.
                bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), m, true);
                // The flipped overlay is drawn with the chosen alpha onto a transparent ARGB_8888
                // bitmap of the same size, so a lower overlayAlpha fades the overlay before
                // blending.
                Bitmap b = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);

                Canvas ca = new Canvas(b);
                ca.drawARGB(0, 0, 0, 0);
                Paint paint = new Paint();
                paint.setAlpha(alpha);

                ca.drawBitmap(bmp, 0, 0, paint);

                filter.setBitmap(b);

                // bmp now refers to the flipped copy, which is no longer needed once drawn into b;
                // b is kept because the filter holds it.
                bmp.recycle();
                System.gc();

            } catch (Exception e) {
                e.printStackTrace();
                filter = null;
            }

            groupFilter.addFilter(filter);
            basicGroup.addFilter(groupFilter);
        }

        // The base group runs first so the user adjustments apply on top of the overlay result.
        adjustFilter.addFilter(basicGroup);

        adjustFilter.addFilter(new GPUImageContrastFilter(BokehGPU.scaleToRange(this.contrast, 0.5f, 1.5f)));
        // Percentage 0 gives shadows 0.0 and highlights 1.0, so this stage uses fixed values.
        adjustFilter.addFilter(new GPUImageHighlightShadowFilter(BokehGPU.scaleToRange(0, 0.0f, 1f), BokehGPU.scaleToRange(0, 1.0f, 0.0f)));
        adjustFilter.addFilter(new GPUImageBrightnessFilter(BokehGPU.scaleToRange(this.brightness, -0.4f, 0.4f)));
        adjustFilter.addFilter(new GPUImageSaturationFilter(BokehGPU.scaleToRange(this.saturation, 0.0f, 2.0f)));
        // Sharpness is fixed at 0.0 from scaleToRange(0, 0, 2).
        adjustFilter.addFilter(new GPUImageSharpenFilter(BokehGPU.scaleToRange(0, 0.0f, 2.0f)));
        GPUImageWhiteBalanceFilter wb = new GPUImageWhiteBalanceFilter();
        // Temperature maps 0-100 onto 3000-7000; the default 50 gives 5000.
        wb.setTemperature(BokehGPU.scaleToRange(this.temperature, 3000.0f, 7000.0f));
        adjustFilter.addFilter(wb);

        return adjustFilter;
    }

    /** The Glide target that receives the photo; BokehLayoutPreDrawListener reaches the screen through it. */
    public abstract class PreviewLoader extends CustomTarget<Object> {
        public final BokehGPU gpu = BokehGPU.this;

        public PreviewLoader(int width, int height) {
            super(width, height);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class ApplyFilterTask extends AsyncTask<Void, Void, Void> {
        @Override
        @SuppressLint("WrongThread")
        public Void doInBackground(Void... objects) {
            // Replaces the preview's filter with a freshly built chain; onPreExecute and
            // onPostExecute add nothing beyond the base behaviour.
            gpuView.setFilter(buildFilterGroup());
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class SaveBokehTask extends AsyncTask<Bitmap, Void, String> {

        public SaveBokehTask(Context context) {

        }

        @SuppressLint("WrongThread")
        @Override
        public String doInBackground(Bitmap... bitmaps) {
            // Before the photo has arrived there is nothing to render: null keeps the screen open.
            if (backgroundBitmap == null) {
                return null;
            }
            // The same builder as the preview, so the saved image follows the current field
            // values.
            GPUImageFilterGroup filterGroup = buildFilterGroup();
            gpuImage.filter = filterGroup;
            // hand the new filter to the renderer, then request a render
            GPUImageRenderer renderer = gpuImage.renderer;
            renderer.setFilter(filterGroup);
            gpuImage.requestRender();

            // Renders off screen at backgroundBitmap's own size rather than the view's size.
            Bitmap bitmap = gpuImage.getBitmapWithFilterApplied(backgroundBitmap);
            gpuImage.deleteImage();

            FileOutputStream outputStream;
            String saveFinalPath = null;
            // Fixed directory and file name: every save overwrites BokehImageTmp.png, so the
            // caller has to read it before the next save.
            File mydir = new File(Environment.getExternalStorageDirectory().getPath() + "/Android/data/maa.maa.girlscam_girls_camera_photo_editor/cache/");

            String fileName = "BokehImageTmp.png";

            // mkdirs runs only if the directory is missing; if it cannot be created the path stays
            // null.
            if (mydir.exists() || mydir.mkdirs()) {
                File fileResult = new File(mydir, fileName);

                // The path is taken before the write; a failed write sets it back to null, so an
                // older file at the same path is not returned.
                saveFinalPath = fileResult.getAbsolutePath();
                try {
                    outputStream = new FileOutputStream(fileResult);
                    // compress reports failure through its return value rather than an exception,
                    // hence the separate null reset.
                    if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) {
                        saveFinalPath = null;
                    }
                    outputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    saveFinalPath = null;
                }
            }
            return saveFinalPath;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            spinKit.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPostExecute(String path) {
            super.onPostExecute(path);
            spinKit.setVisibility(View.GONE);
            // Finishing needs a non-empty path to an existing file; otherwise the spinner is
            // hidden and the screen stays open for another try. The caller reads the path from the
            // bitmapBokeh extra.
            if (path != null && !path.isEmpty() && new File(path).exists()) {
                spinKit.setVisibility(View.GONE);
                Intent intentExtra = new Intent();
                intentExtra.putExtra("bitmapBokeh", path);
                BokehGPU.this.setResult(RESULT_OK, intentExtra);
                Log.e("ACTIVITY", "SHOULD BE FINISHED");
                finish();
            }
        }
    }
}
