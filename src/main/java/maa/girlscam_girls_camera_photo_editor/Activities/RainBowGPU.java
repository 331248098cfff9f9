/*
 * Applies GPU colour and texture overlays to a photo taken from BaseActivity.baseBitmap and
 * returns the rendered result to the calling activity as a PNG file path. onCreate loads the photo
 * through Glide into resultBitmap and the on-screen GPUImageView, wires the touch listeners,
 * filter strip and intensity slider, then runs a first render. Every slider move calls
 * applyFilter, whose background task rebuilds the whole chain from createFilterGroup using the
 * shared fields filterIndex, intensity, contrast, hue, saturation and temperature. SaveBitmapTask
 * rebuilds the same chain on a separate offscreen GPUImage and writes the full image to a cache
 * file. On success it finishes with RESULT_OK and the path under the extra "bitmapRainBow".
 */
package maa.girlscam_girls_camera_photo_editor.Activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.github.ybq.android.spinkit.SpinKitView;
import com.rey.material.widget.Slider;

import app.camera.filters.FilterItem;
import app.listeners.ExecuteProcessingTouchListener;
import app.listeners.GpuTouchExitListener;
import app.listeners.GpuTouchFinishListener;
import app.listeners.RainBowGpuCallback;
import app.listeners.RainBowPreDrawListener;
import app.ads.InterstitialAdManager;
import app.camera.tools.effects.FilterAdapter;
import app.camera.tools.effects.FilterUtils;
import app.view.RevealView;
import app.editor.utils.tutorial.target.ViewTarget;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageAddBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDarkenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExclusionBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHardLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLightenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMultiplyBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOverlayBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageScreenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSoftLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

import maa.girlscam_girls_camera_photo_editor.R;

/**
 * The listeners and the filter callback built in onCreate are each handed this activity instance,
 * and the public fields below are the state they and the tasks share.
 */
public class RainBowGPU extends AppCompatActivity {
    public ImageView backgroundImage;
    public RelativeLayout motherLayout;
    public GPUImageView gpuImageView;
    public RecyclerView galleryRecycler;
    public FrameLayout frame;
    public SpinKitView spinKit;
    public Slider seekBar;
    public InterstitialAdManager interstitialAdManager;
    /**
     * Backs the filter strip: onCreate hands it to FilterAdapter and then fills it with 35 default
     * FilterItem entries.
     */
    public List<FilterItem> inputDataList = new ArrayList<>();
    /**
     * Holds the Glide-loaded photo, bounded by the 1800 by 1800 target. It stays null until
     * onResourceReady runs, which SaveBitmapTask checks before rendering.
     */
    public Bitmap resultBitmap;
    /**
     * Picks the overlay branch in createFilterGroup. The default 0 selects the pass-through stage,
     * and a value with no matching case adds no overlay at all.
     */
    public int filterIndex = 0;
    public RevealView.Builder revealBuilder;
    /**
     * Slider value used as overlay strength. It starts at 100 to agree with the slider's initial
     * setValue(100f) in onCreate, and is replaced by each newValue the slider reports.
     */
    public int intensity = 100;
    /**
     * Percentage that drives the brightness stage, not a hue filter: percentToRange maps the
     * default 50 to 0.0 within -0.4..0.4.
     */
    public int hue = 50;
    /**
     * This field and the next two are also percentages, and 50 maps to the middle of each range:
     * contrast 1.0, saturation 1.0 and temperature 5000.
     */
    public int contrast = 50;
    public int saturation = 50;
    public int temperature = 50;
    /**
     * Offscreen renderer used only by SaveBitmapTask. It is kept apart from gpuImageView, so the
     * saved image is rendered from resultBitmap independently of the on-screen view.
     */
    public GPUImage filterRenderer;
    public TextView load_text;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been set. Together with the fullscreen flag, this removes the title bar and
        // status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.activity_rain_bow_gpu);
        interstitialAdManager = new InterstitialAdManager(this);
        revealBuilder = new RevealView.Builder(this);

        spinKit = (SpinKitView) findViewById(R.id.spin_kit);
        filterRenderer = new GPUImage(getApplicationContext());
        frame = (FrameLayout) findViewById(R.id.frm);
        galleryRecycler = (RecyclerView) findViewById(R.id.Gallary_recycler_view);
        seekBar = (Slider) findViewById(R.id.seekBarAdjust);
        gpuImageView = (GPUImageView) findViewById(R.id.Adj_imageV);
        motherLayout = (RelativeLayout) findViewById(R.id.RelativeLayoutMother);
        load_text = (TextView) findViewById(R.id.gifloading);

        ImageView img = (ImageView) findViewById(R.id.logo);
        YoYo.with(Techniques.RollIn)
                .playOn(img);

        ImageView check_img = (ImageView) findViewById(R.id.done);

        // Points a tutorial bubble at the check mark button, with white text on the colour mask,
        // shown after the builder's delay and keyed by "IntroCheckMarkButton" through singleUse.
        revealBuilder.revealView.setTarget(new ViewTarget(check_img));
        RevealView.setDismissText(revealBuilder.revealView, "OK");
        RevealView.setDismissOnTouch(revealBuilder.revealView, true);
        RevealView.setContentTextColor(revealBuilder.revealView, Color.WHITE);
        RevealView.setMaskColor(revealBuilder.revealView, getResources().getColor(R.color.upinka));
        RevealView.setContentText(revealBuilder.revealView, "Click here [ \u2713 ], if you want to confirm your edits (\u25d5\u203f\u25d5\u273f)");
        revealBuilder.setDelay(1000);
        revealBuilder.singleUse("IntroCheckMarkButton");
        revealBuilder.show();

        backgroundImage = (ImageView) findViewById(R.id.BG_imgV);
        // The GPU view starts hidden while backgroundImage shows the plain photo; nothing in this
        // class sets gpuImageView visible again.
        gpuImageView.setVisibility(View.GONE);

        // Without a base bitmap nothing is loaded and resultBitmap stays null, so a later
        // SaveBitmapTask returns null without writing and the screen stays open.
        if (BaseActivity.baseBitmap != null) {
            // Both disk and memory caching are off, so each visit decodes the bitmap again.
            // centerInside with the 1800 by 1800 target downsizes while keeping the aspect ratio:
            // a 3600 by 2400 photo arrives as 1800 by 1200.
            RequestBuilder<Bitmap> requestBuilder = Glide.with(getApplicationContext())
                    .asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .load(BaseActivity.baseBitmap).centerInside();
            requestBuilder.into(
                    new LayoutCallback(1800, 1800) {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            Bitmap resultBitmap = resource;
                            // The delivered bitmap becomes the shared source for both the
                            // on-screen filter view and the saving render.
                            RainBowGPU.this.resultBitmap = resultBitmap;
                            // The unfiltered photo appears in backgroundImage at once, before any
                            // GPU rendering has happened.
                            backgroundImage.setImageBitmap(resultBitmap);
                            motherLayout.setVisibility(View.VISIBLE);
                            gpuImageView.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);
                            // Registers a RainBowPreDrawListener built with this target, so it is
                            // called before backgroundImage is next drawn and can reach the
                            // activity through the target's activity field.
                            backgroundImage.getViewTreeObserver().addOnPreDrawListener(
                                    new RainBowPreDrawListener(this));
                            motherLayout.setVisibility(View.VISIBLE);
                            // Hands the same bitmap to the GPU view, which draws it through the
                            // filter installed by the most recent applyFilter task.
                            gpuImageView.setImage(resultBitmap);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            // Glide calls this when the target's resource is cleared; the loading
                            // label then shows an error text instead.
                            load_text.setText("Something went wrong");
                        }
                    }
            );
        }
        // Each of these three image buttons gets a listener object built with this activity, so
        // what a touch does is decided in those listener classes.
        check_img.setOnTouchListener(new ExecuteProcessingTouchListener(this));
        final ImageView colors = (ImageView) findViewById(R.id.colorsBack);
        colors.setOnTouchListener(new GpuTouchFinishListener(this));
        final ImageView backbutton = (ImageView) findViewById(R.id.backimg);
        backbutton.setOnTouchListener(new GpuTouchExitListener(this)
        );
        galleryRecycler = (RecyclerView) findViewById(R.id.Gallary_recycler_view);
        // Horizontal, non-reversed strip of filter entries.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        galleryRecycler.setLayoutManager(layoutManager);
        // Tells RecyclerView that changes to its content do not change the strip's own size, so
        // adapter updates need not relayout the strip itself.
        galleryRecycler.setHasFixedSize(true);
        YoYo.with(Techniques.FadeIn)
                .playOn(galleryRecycler);
        // RainBowGpuCallback is built with this activity, so selections in the strip are handled
        // outside this class.
        FilterAdapter filteradapter = new FilterAdapter(inputDataList, new RainBowGpuCallback(this), this);
        galleryRecycler.setAdapter(filteradapter);
        // Adds 35 default FilterItem entries to inputDataList, the list handed to the adapter
        // above.
        for (int i = 0; i < 35; i++) {
            inputDataList.add(new FilterItem());
        }
        // Starts the slider at 100 to match the initial intensity field, before the listener is
        // attached.
        seekBar.setValue(100f, true);
        seekBar.setOnPositionChangeListener(new Slider.OnPositionChangeListener() {
            @Override
            public void onPositionChanged(Slider slider, boolean fromUser, float oldPos, float newPos, int oldValue, int newValue) {
                // Only newValue is used. Every position change queues a full rebuild and render of
                // the filter chain.
                intensity = newValue;
                applyFilter();
            }
        }
        );
        // First render, using filterIndex 0 and intensity 100. It may run before Glide delivers
        // the photo, in which case the view receives its filter before its image.
        applyFilter();
    }

    /**
     * Builds a fresh ApplyFilterTask on every call, since an AsyncTask instance can run only once.
     * execute uses AsyncTask's default serial executor, so rapid calls run in order and the last
     * one leaves its filter in place.
     */
    public final void applyFilter() {
        ApplyFilterTask applyFilterTask = new ApplyFilterTask();
        applyFilterTask.execute();
    }

    /**
     * Runs createFilterGroup off the UI thread; the WrongThread lint is silenced for the setFilter
     * call made from doInBackground.
     */
    @SuppressLint("StaticFieldLeak")
    public class ApplyFilterTask extends AsyncTask<Void, Integer, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @SuppressLint("WrongThread")
        @Override
        public Void doInBackground(Void... voids) {
            // Building and installing the group both happen here, so the group construction,
            // including the FilterUtils texture and colour stages, stays off the UI thread.
            gpuImageView.setFilter(createFilterGroup());
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

    // Builds the texture/colour overlay selected by filterIndex, followed by the global adjustments.
    public GPUImageFilterGroup createFilterGroup() {
        // FG is the outer chain: baseFilter first, then the six global adjustment stages appended
        // after the switch.
        GPUImageFilterGroup FG = new GPUImageFilterGroup();
        // Reads filterIndex and intensity once into locals, so one build uses one consistent pair
        // even if the slider changes them while the group is being assembled.
        int filterType = filterIndex;
        int easyIntensity = intensity;
        Resources r = getResources();

        // This inner group always gets contrast, exposure and saturation stages fixed at 50,
        // independent of the slider. The selected overlay is appended after them.
        GPUImageFilterGroup baseFilter = new GPUImageFilterGroup();
        GPUImageContrastFilter contrastFilter = new GPUImageContrastFilter(FilterUtils.scale(50, 0.5f, 1.5f));
        baseFilter.addFilter(contrastFilter);
        GPUImageExposureFilter exposureFilter = new GPUImageExposureFilter(FilterUtils.scale(50, -2.0f, 2.0f));
        baseFilter.addFilter(exposureFilter);
        GPUImageSaturationFilter saturationFilter = new GPUImageSaturationFilter(FilterUtils.scale(50, 0.0f, 2.0f));
        baseFilter.addFilter(saturationFilter);
        // Assigned afresh in each case that adds an overlay; case 0 never assigns it.
        GPUImageFilterGroup overlay;

        // Cases 0 through 37 are handled. Any other filterType falls through the switch, which has
        // no default, leaving baseFilter with only its three fixed stages.
        switch (filterType) {
            case 0:
                // A plain GPUImageFilter passes pixels through unchanged, so index 0 shows the
                // photo with only the fixed and global adjustments.
                baseFilter.addFilter(new GPUImageFilter());
                break;
            case 1:
                overlay = new GPUImageFilterGroup();
                // Most cases follow this pattern: one drawable texture blended with the given mode
                // class. Its strength comes from FilterUtils.scale of intensity over 0..255, and
                // the cast truncates that float result to int.
                overlay.addFilter(FilterUtils.createTextureFilter(r, R.drawable.t1, GPUImageScreenBlendFilter.class, (int) FilterUtils.scale(easyIntensity, 0.0f, 255.0f), false, false, true));
                baseFilter.addFilter(overlay);
                break;

            case 2:
                overlay = new GPUImageFilterGroup();
                overlay.addFilter(FilterUtils.createTextureFilter(r, R.drawable.t2, GPUImageScreenBlendFilter.class, (int) FilterUtils.scale(easyIntensity, 0.0f, 255.0f), false, false, true));
                baseFilter.addFilter(overlay);
                break;
            //four
            case 3:
                overlay = new GPUImageFilterGroup();
                overlay.addFilter(FilterUtils.createTextureFilter(r, R.drawable.t3, GPUImageScreenBlendFilter.class, (int) FilterUtils.scale(easyIntensity, 0.0f, 255.0f), false, false, true));
                // Stages run in the order added: the texture blend first, then a solid colour
                // blend whose scale range is 0..84 instead of 0..255.
                overlay.addFilter(FilterUtils.createColorFilter("ffaeae", GPUImageColorBlendFilter.class, (int) FilterUtils.scale(easyIntensity, 0.0f, 84.0f)));
                baseFilter.addFilter(overlay);
                break;
            case 4:
                overlay = new GPUImageFilterGroup();
                overlay.addFilter(FilterUtils.createTextureFilter(r, R.drawable.t4, GPUImageScreenBlendFilter.class, (int) FilterUtils.scale(easyIntensity, 0.0f, 255.0f), false, false, true));
                overlay.addFilter(FilterUtils.createColorFilter("230820", GPUImageColorBlendFilter.class, (int) FilterUtils.scale(easyIntensity, 0.0f, 255.0f)));
                baseFilter.addFilter(overlay);
                break;
            //six
            case 5:
                overlay = new GPUImageFilterGroup();
                overlay.addFilter(FilterUtils.createTextureFilter(r, R.drawable.t5, GPUImageScreenBlendFilter.class, (int) FilterUtils.scale(easyIntensity, 0.0f, 255.0f), false, false, true));
                baseFilter.addFilter(overlay);
                break;
            case 6:
                overlay = new GPUImageFilterGroup();
                // Here the texture uses an add blend and the colour stage a screen blend, rather
                // than the screen-blended texture most cases use.
                overlay.addFilter(FilterUtils.createTextureFilter(r, R.drawable.t6, GPUImageAddBlendFilter.class, (int) FilterUtils.scale(easyIntensity, 0.0f, 255.0f), false, false, true));
                overlay.addFilter(FilterUtils.createColorFilter("43333d", GPUImageScreenBlendFilter.class, (int) FilterUtils.scale(easyIntensity, 0.0f, 255.0f)));
                baseFilter.addFilter(overlay);
                break;
            //eight
            case 7:
                overlay = new GPUImageFilterGroup();
                overlay.addFilter(FilterUtils.createTextureFilter(r, R.drawable.t7, GPUImageScreenBlendFilter.class, (int) FilterUtils.scale(easyIntensity, 0.0f, 255.0f), false, false, true));
                baseFilter.addFilter(overlay);
                break;
            case 8:
                overlay = new GPUImageFilterGroup();
                overlay.addFilter(FilterUtils.createTextureFilter(r, R.drawable.t8, GPUImageScreenBlendFilter.class, (int) FilterUtils.scale(easyIntensity, 0.0f, 255.0f), false, false, true));
                baseFilter.addFilter(overlay);
                break;
            //ten
            case 9:
                overlay = new GPUImageFilterGroup();
                overlay.addFilter(FilterUtils.createTextureFilter(r, R.drawable.t9, GPUImageScreenBlendFilter.class, (int) FilterUtils.scale(easyIntensity, 0.0f, 255.0f), false, false, true));
                // The multiply colour stage works on the texture-blended output and has a scale
                // range of 0..85.
                overlay.addFilter(FilterUtils.createColorFilter("863c67", GPUImageMultiplyBlendFilter.class, (int) FilterUtils.scale(easyIntensity, 0.0f, 85.0f)));
                baseFilter.addFilter(overlay);
                break;
            case 10:
                overlay = new GPUImageFilterGroup();
                overlay.addFilter(FilterUtils.createTextureFilter(r, R.drawable.t10, GPUImageHardLightBlendFilter.class, (int) FilterUtils.scale(easyIntensity, 0.0f, 255.0f), false, false, true));
                baseFilter.addFilter(overlay);
                break;
            //twelve
            case 11:
                overlay = new GPUImageFilterGroup();
                overlay.addFilter(FilterUtils.createTextureFilter(r, R.drawable.t11, GPUImageAddBlendFilter.class, (int) FilterUtils.scale(easyIntensity, 0.0f, 255.0f), false, false, true));
                baseFilter.addFilter(overlay);
                break;
            case 12:
                overlay = new GPUImageFilterGroup();
                overlay.addFilter(FilterUtils.createTextureFilter(r, R.drawable.t12, GPUImageAddBlendFilter.class, (int) FilterUtils.scale(easyIntensity, 0.0f, 255.0f), false, false, true));
                baseFilter.addFilter(overlay);
                break;
            //fourteen
            case 13:
                overlay = new GPUImageFilterGroup();
                // Case 13 reverses the usual order: the lighten colour stage runs first, so the
                // texture is screened onto the already lightened image.
                overlay.addFilter(FilterUtils.createColorFilter("4C4C4C", GPUImageLightenBlendFilter.class, (int) FilterUtils.scale(easyIntensity, 0.0f, 255.0f)));
                overlay.addFilter(FilterUtils.createTextureFilter(r, R.drawable.t13, GPUImageScreenBlendFilter.class, (int) FilterUtils.scale(easyIntensity, 0.0f, 255.0f), false, false, true));
                baseFilter.addFilter(overlay);
                break;
            case 14:
                overlay = new GPUImageFilterGroup();
                overlay.addFilter(FilterUtils.createTextureFilter(r, R.drawable.t14, GPUImageScreenBlendFilter.class, (int) FilterUtils.scale(easyIntensity, 0.0f, 255.0f), false, false, true));
                baseFilter.addFilter(overlay);
                break;
            //sixteen
            case 15:
                overlay = new GPUImageFilterGroup();
                overlay.addFilter(FilterUtils.createTextureFilter(r, R.drawable.t15, GPUImageScreenBlendFilter.class, (int) FilterUtils.scale(easyIntensity, 0.0f, 255.0f), false, false, true));
                overlay.addFilter(FilterUtils.createColorFilter("d6b5ff", GPUImageSoftLightBlendFilter.class, (int) FilterUtils.scale(easyIntensity, 0.0f, 255.0f)));
                baseFilter.addFilter(overlay);
                break;
            case 16:
                overlay = new GPUImageFilterGroup();
                overlay.addFilter(FilterUtils.createTextureFilter(r, R.drawable.t16, GPUImageAddBlendFilter.class, (int) FilterUtils.scale(easyIntensity, 0.0f, 255.0f), false, false, true));
                baseFilter.addFilter(overlay);
                break;
            //eighteen
            case 17:
                overlay = new GPUImageFilterGroup();
                overlay.addFilter(FilterUtils.createTextureFilter(r, R.drawable.t17, GPUImageSoftLightBlendFilter.class, (int) FilterUtils.scale(easyIntensity, 0.0f, 255.0f), false, false, true));
                overlay.addFilter(FilterUtils.createColorFilter("ffb5e2", GPUImageSoftLightBlendFilter.class, (int) FilterUtils.scale(easyIntensity, 0.0f, 255.0f)));
                baseFilter.addFilter(overlay);
                break;
            case 18:
                overlay = new GPUImageFilterGroup();
                overlay.addFilter(FilterUtils.createTextureFilter(r, R.drawable.t18, GPUImageScreenBlendFilter.class, (int) FilterUtils.scale(easyIntensity, 0.0f, 255.0f), false, false, true));
                baseFilter.addFilter(overlay);
                break;
            //twenty
            case 19:
                overlay = new GPUImageFilterGroup();
                // Case 19 stacks three colour stages with ranges 0..102, 0..200 and 0..200 before
                // the texture, and each stage works on the output of the one before.
                overlay.addFilter(FilterUtils.createColorFilter("c0c0c0", GPUImageColorBlendFilter.class, (int) FilterUtils.scale(easyIntensity, 0.0f, 102.0f)));
                overlay.addFilter(FilterUtils.createColorFilter("efbeeb", GPUImageDarkenBlendFilter.class, (int) FilterUtils.scale(easyIntensity, 0.0f, 200.0f)));
                overlay.addFilter(FilterUtils.createColorFilter("73aec1", GPUImageSoftLightBlendFilter.class, (int) FilterUtils.scale(easyIntensity, 0.0f, 200.0f)));
                overlay.addFilter(FilterUtils.createTextureFilter(r, R.drawable.t19, GPUImageScreenBlendFilter.class, (int) FilterUtils.scale(easyIntensity, 0.0f, 255.0f), false, false, true));
                baseFilter.addFilter(overlay);
                break;
            case 20:
                overlay = new GPUImageFilterGroup();
                overlay.addFilter(FilterUtils.createTextureFilter(r, R.drawable.t20, GPUImageScreenBlendFilter.class, (int) FilterUtils.scale(easyIntensity, 0.0f, 255.0f), false, false, true));
                baseFilter.addFilter(overlay);
                break;
            //twenty-two
            case 21:
                overlay = new GPUImageFilterGroup();
                // The same colour is applied twice, first as exclusion and then as multiply,
                // before the texture is screened on top.
                overlay.addFilter(FilterUtils.createColorFilter("2f314d", GPUImageExclusionBlendFilter.class, (int) FilterUtils.scale(easyIntensity, 0.0f, 255.0f)));
                overlay.addFilter(FilterUtils.createColorFilter("2f314d", GPUImageMultiplyBlendFilter.class, (int) FilterUtils.scale(easyIntensity, 0.0f, 255.0f)));
                overlay.addFilter(FilterUtils.createTextureFilter(r, R.drawable.t21, GPUImageScreenBlendFilter.class, (int) FilterUtils.scale(easyIntensity, 0.0f, 255.0f), false, false, true));
                baseFilter.addFilter(overlay);
                break;
            case 22:
                overlay = new GPUImageFilterGroup();
                // The exclusion colour stage has a scale range of 0..100 and runs ahead of the
                // texture.
                overlay.addFilter(FilterUtils.createColorFilter("7b009e", GPUImageExclusionBlendFilter.class, (int) FilterUtils.scale(easyIntensity, 0.0f, 100.0f)));
                overlay.addFilter(FilterUtils.createTextureFilter(r, R.drawable.t22, GPUImageScreenBlendFilter.class, (int) FilterUtils.scale(easyIntensity, 0.0f, 255.0f), false, false, true));
                baseFilter.addFilter(overlay);
                break;
            //twenty-four
            case 23:
                overlay = new GPUImageFilterGroup();
                overlay.addFilter(FilterUtils.createTextureFilter(r, R.drawable.t23, GPUImageAddBlendFilter.class, (int) FilterUtils.scale(easyIntensity, 0.0f, 255.0f), false, false, true));
                baseFilter.addFilter(overlay);
                break;
            case 24:
                overlay = new GPUImageFilterGroup();
                overlay.addFilter(FilterUtils.createTextureFilter(r, R.drawable.t24, GPUImageScreenBlendFilter.class, (int) FilterUtils.scale(easyIntensity, 0.0f, 255.0f), false, false, true));
                baseFilter.addFilter(overlay);
                break;
            //twenty-six
            case 25:
                overlay = new GPUImageFilterGroup();
                overlay.addFilter(FilterUtils.createTextureFilter(r, R.drawable.t25, GPUImageScreenBlendFilter.class, (int) FilterUtils.scale(easyIntensity, 0.0f, 255.0f), false, false, true));
                baseFilter.addFilter(overlay);
                break;
            case 26:
                overlay = new GPUImageFilterGroup();
                overlay.addFilter(FilterUtils.createTextureFilter(r, R.drawable.t26, GPUImageScreenBlendFilter.class, (int) FilterUtils.scale(easyIntensity, 0.0f, 255.0f), false, false, true));
                baseFilter.addFilter(overlay);
                break;
            //twenty-eight
            case 27:
                overlay = new GPUImageFilterGroup();
                // Cases 27 to 29 load the drawables texture5, texture2 and texture4 instead of the
                // numbered t series.
                overlay.addFilter(FilterUtils.createTextureFilter(r, R.drawable.texture5, GPUImageScreenBlendFilter.class, (int) FilterUtils.scale(easyIntensity, 0.0f, 255.0f), false, false, true));
                baseFilter.addFilter(overlay);
                break;
            case 28:
                overlay = new GPUImageFilterGroup();
                overlay.addFilter(FilterUtils.createTextureFilter(r, R.drawable.texture2, GPUImageScreenBlendFilter.class, (int) FilterUtils.scale(easyIntensity, 0.0f, 255.0f), false, false, true));
                baseFilter.addFilter(overlay);
                break;
            //thirty
            case 29:
                overlay = new GPUImageFilterGroup();
                overlay.addFilter(FilterUtils.createTextureFilter(r, R.drawable.texture4, GPUImageScreenBlendFilter.class, (int) FilterUtils.scale(easyIntensity, 0.0f, 255.0f), false, false, true));
                baseFilter.addFilter(overlay);
                break;
            case 30:
                overlay = new GPUImageFilterGroup();
                // Case 30 uses drawable t0 with a soft light colour stage whose scale range is
                // 0..133.
                overlay.addFilter(FilterUtils.createTextureFilter(r, R.drawable.t0, GPUImageScreenBlendFilter.class, (int) FilterUtils.scale(easyIntensity, 0.0f, 255.0f), false, false, true));
                overlay.addFilter(FilterUtils.createColorFilter("8f6b6b", GPUImageSoftLightBlendFilter.class, (int) FilterUtils.scale(easyIntensity, 0.0f, 133.0f)));
                baseFilter.addFilter(overlay);
                break;
            case 31:
                overlay = new GPUImageFilterGroup();
                // From case 31 to case 37, each case n loads drawable t(n minus 1), so the case
                // number and drawable number differ by one.
                overlay.addFilter(FilterUtils.createTextureFilter(r, R.drawable.t30, GPUImageScreenBlendFilter.class, (int) FilterUtils.scale(easyIntensity, 0.0f, 255.0f), false, false, true));
                baseFilter.addFilter(overlay);
                break;
            //thirty-three
            case 32:
                overlay = new GPUImageFilterGroup();
                overlay.addFilter(FilterUtils.createTextureFilter(r, R.drawable.t31, GPUImageHardLightBlendFilter.class, (int) FilterUtils.scale(easyIntensity, 0.0f, 255.0f), false, false, true));
                baseFilter.addFilter(overlay);
                break;
            case 33:
                overlay = new GPUImageFilterGroup();
                overlay.addFilter(FilterUtils.createTextureFilter(r, R.drawable.t32, GPUImageOverlayBlendFilter.class, (int) FilterUtils.scale(easyIntensity, 0.0f, 255.0f), false, false, true));
                baseFilter.addFilter(overlay);
                break;
            //thirty-five
            case 34:
                overlay = new GPUImageFilterGroup();
                overlay.addFilter(FilterUtils.createTextureFilter(r, R.drawable.t33, GPUImageOverlayBlendFilter.class, (int) FilterUtils.scale(easyIntensity, 0.0f, 255.0f), false, false, true));
                baseFilter.addFilter(overlay);
                break;
            case 35:
                overlay = new GPUImageFilterGroup();
                overlay.addFilter(FilterUtils.createTextureFilter(r, R.drawable.t34, GPUImageAddBlendFilter.class, (int) FilterUtils.scale(easyIntensity, 0.0f, 255.0f), false, false, true));
                baseFilter.addFilter(overlay);
                break;
            //thirty-seven
            case 36:
                overlay = new GPUImageFilterGroup();
                overlay.addFilter(FilterUtils.createTextureFilter(r, R.drawable.t35, GPUImageOverlayBlendFilter.class, (int) FilterUtils.scale(easyIntensity, 0.0f, 255.0f), false, false, true));
                baseFilter.addFilter(overlay);
                break;
            case 37:
                overlay = new GPUImageFilterGroup();
                overlay.addFilter(FilterUtils.createTextureFilter(r, R.drawable.t36, GPUImageHardLightBlendFilter.class, (int) FilterUtils.scale(easyIntensity, 0.0f, 255.0f), false, false, true));
                baseFilter.addFilter(overlay);
                break;
        }
        // baseFilter is added first, so the global adjustments below act on the image after its
        // overlay.
        FG.addFilter(baseFilter);
        // With the default 50, percentToRange gives contrast 0.5 + 50 * 1.0 / 100 = 1.0, which
        // leaves contrast unchanged.
        FG.addFilter(new GPUImageContrastFilter(percentToRange(contrast, 0.5f, 1.5f)));
        // Both arguments use a fixed progress of 0. Shadows become 0.0 and highlights 1.0, because
        // the second range runs backwards from 1.0 to 0.0.
        FG.addFilter(new GPUImageHighlightShadowFilter(percentToRange(0, 0.0f, 1.0f), percentToRange(0, 1.0f, 0.0f)));
        // The hue field feeds brightness: 50 gives -0.4 + 50 * 0.8 / 100 = 0.0, and 100 would give
        // 0.4.
        FG.addFilter(new GPUImageBrightnessFilter(percentToRange(hue, -0.4f, 0.4f)));
        // Saturation 50 maps to 0.0 + 50 * 2.0 / 100 = 1.0, which leaves saturation unchanged.
        FG.addFilter(new GPUImageSaturationFilter(percentToRange(saturation, 0.0f, 2.0f)));
        // Sharpness uses a fixed progress of 0, which maps to 0.0.
        FG.addFilter(new GPUImageSharpenFilter(percentToRange(0, 0.0f, 2.0f)));
        GPUImageWhiteBalanceFilter temp = new GPUImageWhiteBalanceFilter();
        // Temperature 50 maps to 3000 + 50 * 4000 / 100 = 5000; 0 and 100 give the range ends 3000
        // and 7000.
        temp.setTemperature(percentToRange(temperature, 3000.0f, 7000.0f));
        FG.addFilter(temp);
        return FG;
    }
    /**
     * Linear map from a 0..100 percentage onto start..end with no clamping. Progress outside
     * 0..100 extrapolates, so 150 over 0.5..1.5 gives 2.0. An end below start reverses the
     * direction, so 100 over 1.0..0.0 gives 0.0.
     */
    public static float percentToRange(int progress, float start, float end) {
        float range = end - start;
        return start + ((((float) progress) * range) / 100.0f);
    }

    /** The Glide target that receives the photo; RainBowPreDrawListener reaches the screen through it. */
    public abstract class LayoutCallback extends CustomTarget<Bitmap> {
        /**
         * Same instance as RainBowGPU.this, exposed as a final field so code holding only the
         * target can read the activity.
         */
        public final RainBowGPU activity = RainBowGPU.this;

        /**
         * Width and height go to CustomTarget as the size requested from Glide; onCreate passes
         * 1800 by 1800.
         */
        public LayoutCallback(int width, int height) {
            super(width, height);
        }
    }

    /**
     * Renders and saves on a worker thread while the spinner is shown; the result is the saved
     * file path, or null on any failure.
     */
    @SuppressLint("StaticFieldLeak")
    public class SaveBitmapTask extends AsyncTask<Bitmap, String, Object> {
        /**
         * The context argument is not stored; the task reads the activity's fields through the
         * inner-class reference.
         */
        public SaveBitmapTask(Context context) {
        }

        @Override
        public Object doInBackground(Bitmap... bitmap) {
            // Before the photo has arrived there is nothing to render: null keeps the screen open.
            if (RainBowGPU.this.resultBitmap == null) {
                return null;
            }
            // The bitmap arguments given to execute are not read. The source is the activity's
            // resultBitmap, rendered with a freshly built chain reflecting the current filterIndex
            // and adjustment fields.
            filterRenderer.setFilter(createFilterGroup());
            // The filtered copy has the size of the loaded photo, so the saved file carries the
            // Glide-bounded resolution rather than the original base bitmap's.
            Bitmap resultBitmap = filterRenderer.getBitmapWithFilterApplied(RainBowGPU.this.resultBitmap);
            // Releases the image the offscreen renderer holds once the filtered copy has been
            // taken.
            filterRenderer.deleteImage();
            String baseUrl = Environment.getExternalStorageDirectory().getPath() + "/Android/data/maa.maa.girlscam_girls_camera_photo_editor/cache/";
            String path = null;
            File cacheDir = new File(baseUrl);
            // mkdirs can fail, so existence is checked again. If the directory still does not
            // exist, path stays null and nothing is written.
            if (!cacheDir.exists())
                cacheDir.mkdirs();
            if (cacheDir.exists()) {
                // The file name is fixed, so each save overwrites the previous temporary image in
                // the same directory.
                File tmpImageFile = new File(cacheDir, "RainBowImageTmp.png");
                path = tmpImageFile.getAbsolutePath();
                try {
                    // The returned path is set before writing; a failed write sets it back to
                    // null, so onPostExecute keeps the screen open.
                    FileOutputStream fos = new FileOutputStream(tmpImageFile);
                    // PNG is lossless, so the quality value 100 has no effect. A false return from
                    // compress counts as failure.
                    if (!resultBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                        path = null;
                    }
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    path = null;
                }
            }
            return path;
        }

        @Override
        public void onPostExecute(Object path_object) {
            // doInBackground returns only a String or null, so the cast holds for every outcome.
            String path = (String) path_object;
            super.onPostExecute(path);
            // The spinner is hidden whatever the outcome, so a failed save leaves the user on this
            // screen with the spinner gone.
            spinKit.setVisibility(View.GONE);
            if (path != null && !path.isEmpty()) {
                File file = new File(path);
                // The file is checked again on the UI thread. Only when it exists is RESULT_OK set
                // with the path in the extra bitmapRainBow and the activity finished.
                if (file.exists()) {
                    spinKit.setVisibility(View.GONE);
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("bitmapRainBow", path);
                    setResult(Activity.RESULT_OK, returnIntent);
                    RainBowGPU.this.finish();
                }
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground, so the spinner stays up for the whole
            // render and write.
            spinKit.setVisibility(View.VISIBLE);
        }
    }
}
