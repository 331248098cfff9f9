/*
 * Shows the shared photo from BaseActivity.baseBitmap and lets sliders tune its contrast,
 * brightness, saturation, shadows, colour temperature, vignette and sharpness through a GPUImage
 * filter chain. Glide delivers the bitmap into a LayoutCallback. The callback keeps the bitmap as
 * originalBitmap, creates the vignette filter and renders the first pass. Each slider writes its
 * value into a field and triggers updateFilter, which rebuilds the whole chain from all the
 * fields. Touching the check mark runs SaveAdjustedTask, which renders that chain onto
 * originalBitmap off the UI thread, writes a PNG and returns its path to the caller under the
 * result extra "bitmapAdjuster".
 */
package maa.girlscam_girls_camera_photo_editor.Activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import app.listeners.AdjusterListener;
import app.listeners.AdjusterPreDrawListener;
import h.a.j.adjust.AdjustToolAdapter;

import java.io.File;
import java.io.FileOutputStream;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

import maa.girlscam_girls_camera_photo_editor.R;

public class Adjuster extends AppCompatActivity {
    /**
     * Slider values on a 0–100 scale, which scaleValue turns into each filter's own range. For
     * contrast, saturation and brightness, 50 maps to the unchanged setting (1.0, 1.0 and 0.0).
     */
    public float contrastValue = 50;
    public float saturationValue = 50;
    public float sharpenValue = 0;
    public float vignetteValue = 0;
    public float temperatureValue = 50;
    public float brightnessValue = 50;
    public GPUImageView gpuImageView;
    /**
     * Created once the photo arrives and then added to every group that updateFilter builds. Only
     * its end value changes from call to call.
     */
    public GPUImageVignetteFilter filter;
    /**
     * The chain last built by updateFilter. SaveAdjustedTask renders this same group onto the full
     * bitmap.
     */
    public GPUImageFilterGroup filterGroup;
    public Slider vignetteSlider, contrastSlider, brightnessSlider, saturationSlider, shadowSlider, temperatureSlider, sharpenSlider;

    public RecyclerView adjustRecyclerView;
    public ImageView backgroundImage;

    /**
     * Off-screen renderer used only when saving, so the saved image is rendered from
     * originalBitmap rather than read back from the preview view.
     */
    public GPUImage filterHelper;
    public LinearLayout controlLayout;
    public RelativeLayout seekBarLayout, motherLayout;
    public FrameLayout frameLayout;
    public SpinKitView loadingView;
    public TextView loadingText;
    public PointF centerPoint = new PointF();
    /**
     * Kept as an int, unlike the other values. updateFilter reads it straight from this field
     * rather than taking it as a parameter.
     */
    public int shadowValue = 0;
    /**
     * Set when Glide delivers the photo. It stays null if BaseActivity.baseBitmap was null, and in
     * that case saving writes nothing.
     */
    public Bitmap originalBitmap;
    public app.view.RevealView.Builder introHelper;

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Passes the current field values to updateFilter and logs any exception rather than letting
     * it escape a slider callback. One example is a call made before the photo arrives, while
     * filter is still null.
     */
    public static void applyAdjustments(Adjuster adjuster) {
        try {
            adjuster.updateFilter(adjuster.contrastValue, adjuster.brightnessValue, adjuster.saturationValue, adjuster.vignetteValue, adjuster.temperatureValue, adjuster.sharpenValue);
        } catch (Exception e) {
            Log.e("ops", "ops");
        }
    }

    /**
     * Builds a fresh group on every call. The filters run in the order they are added, so each
     * stage works on the previous stage's output. Values are cast to int before scaling, which
     * drops any fraction.
     */
    public final void updateFilter(float contrast, float brightness, float saturation, float vignette, float temperature, float sharpen) {

        //group to store multiple filter
        filterGroup = new GPUImageFilterGroup();
        // Contrast 50 gives (2-0)*50/100+0 = 1.0, which leaves the image unchanged. The slider's
        // lower bound of 11 gives 0.22.
        filterGroup.addFilter(new GPUImageContrastFilter(scaleValue((int) contrast, 0f, 2f)));
        // Brightness spans -0.5 to 0.5, so 50 gives 0.0 and 100 gives 0.5.
        filterGroup.addFilter(new GPUImageBrightnessFilter(scaleValue((int) brightness, -.5f, 0.5f)));
        filterGroup.addFilter(new GPUImageSaturationFilter(scaleValue((int) saturation, 0f, 2f)));
        // Shadows come from shadowValue mapped onto 0..1. Highlights are fixed at getGrain(0) =
        // 1.0.
        filterGroup.addFilter(new GPUImageHighlightShadowFilter(getGrainValue((int) shadowValue), getGrain(0)));
        // Temperature 50 maps to 6000 on the 4000–8000 range. The tint is derived from the
        // saturation value rather than from a slider of its own: saturation 50 gives (-2-0)*50/100
        // = -1.0.
        filterGroup.addFilter(new GPUImageWhiteBalanceFilter(getTemperature((int) temperature), scaleValue((int) saturation, 0f, -2f)));
        // The vignette end runs backwards: slider 0 keeps 0.75, 50 gives 0.375 and 100 gives 0.0.
        filter.setVignetteEnd(getVignette((int) vignette));
        filterGroup.addFilter(filter);
        filterGroup.addFilter(new GPUImageSharpenFilter(getSharpenValue((int) sharpen)));
        // Setting the group on the view re-renders the preview with the new chain.
        gpuImageView.setFilter(filterGroup);
    }

    /**
     * With min 1 and max 0 the range is inverted: 0 gives 1.0 and 100 gives 0.0.
     */
    private float getGrain(int select) {
        return scaleValue(select, 1.0f, 0.0f);
    }

    private float getSharpenValue(int progress) {
        return scaleValue(progress, 0f, 2f);
    }

    private float getTemperature(int value) {
        return scaleValue(value, 4000, 8000);
    }

    private float getVignette(int progress) {
        return scaleValue(progress, .75f, 0.0f);
    }

    private float getGrainValue(int progress) {
        return scaleValue(progress, 0.0f, 1.0f);
    }

    /**
     * Linear map from 0..100 onto min..max, computed as (max-min)*progress/100 + min. When min is
     * the larger bound the map runs downward. A progress outside 0..100 extrapolates past the
     * range; for example, 150 with bounds 0..2 gives 3.0.
     */
    public float scaleValue(int progress, float min, float max) {
        return ((max - min) * progress / 100.0f) + min;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, hence this order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_adjuster);
        introHelper = new app.view.RevealView.Builder(this);
        loadingView = findViewById(R.id.spin_kit);

        shadowSlider = findViewById(R.id.seekbar_shadow);
        seekBarLayout = findViewById(R.id.relativeSeekBar);
        adjustRecyclerView = findViewById(R.id.adjustRecyclerView);
        brightnessSlider = findViewById(R.id.seekbar_brightness);
        contrastSlider = findViewById(R.id.seekbar_contrast);
        saturationSlider = findViewById(R.id.seekbar_saturation);
        vignetteSlider = findViewById(R.id.seekbar_Vigette);
        temperatureSlider = findViewById(R.id.seekBarTemperature);
        sharpenSlider = findViewById(R.id.seekBarSharpen);

        gpuImageView = findViewById(R.id.Adj_imageV);

        motherLayout = findViewById(R.id.RelativeLayoutMother);
        loadingText = findViewById(R.id.gifloading);

        controlLayout = findViewById(R.id.controloneConfig);
        Context mycontext = this.getApplicationContext();
        filterHelper = new GPUImage(mycontext);

        ImageView logo = findViewById(R.id.logo);
        YoYo.with(Techniques.RollIn).playOn(logo);

        // Every slider and the slider panel start hidden. Of the controls set up here, only the
        // control bar and the tool list are made visible.
        contrastSlider.setVisibility(View.GONE);
        vignetteSlider.setVisibility(View.GONE);
        sharpenSlider.setVisibility(View.GONE);
        brightnessSlider.setVisibility(View.GONE);
        temperatureSlider.setVisibility(View.GONE);
        saturationSlider.setVisibility(View.GONE);
        shadowSlider.setVisibility(View.GONE);

        // Slider positions are set to the field defaults, so what each slider shows agrees with
        // the values the first render uses.
        shadowSlider.setValue(0, true);
        shadowSlider.setValueRange((0), (100), true);

        brightnessSlider.setValue(50, true);
        brightnessSlider.setValueRange((0), (100), true);

        // Contrast cannot go below 11, which scales to 0.22, so the contrast factor never reaches
        // zero.
        contrastSlider.setValueRange((11), (100), true);
        saturationSlider.setValueRange((0), (100), true);
        vignetteSlider.setValueRange((0), (100), true);
        sharpenSlider.setValueRange((0), (100), true);

        temperatureSlider.setValueRange((0), (100), true);

        contrastSlider.setValue(50, true);
        saturationSlider.setValue(50, true);
        vignetteSlider.setValue(0, true);
        sharpenSlider.setValue(0, true);
        temperatureSlider.setValue(50, true);

        controlLayout.setVisibility(View.VISIBLE);
        frameLayout = findViewById(R.id.frm);
        seekBarLayout.setVisibility(View.GONE);
        ImageView backImageTwo, backImg, checkImg;

        backImageTwo = findViewById(R.id.controloneBack);
        backImg = findViewById(R.id.backimg);
        checkImg = findViewById(R.id.controloneDone);

        //setup recyclerview
        LinearLayoutManager horizontalManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        adjustRecyclerView.setLayoutManager(horizontalManager);
        adjustRecyclerView.setHasFixedSize(true);
        backgroundImage = findViewById(R.id.BG_imgV);

        // The filtered view starts hidden, while backgroundImage shows the photo.
        gpuImageView.setVisibility(View.GONE);

        // Sets up the reveal hint on the check mark button with its dismiss text, colours,
        // message, a delay of 1000 and the key "IntroCheckMarkButton", then shows it.
        introHelper.revealView.setTarget(new app.editor.utils.tutorial.target.ViewTarget(checkImg));
        app.view.RevealView.setDismissText(introHelper.revealView, "OK");
        app.view.RevealView.setDismissOnTouch(introHelper.revealView, true);
        app.view.RevealView.setContentTextColor(introHelper.revealView, Color.WHITE);
        app.view.RevealView.setMaskColor(introHelper.revealView, getResources().getColor(R.color.upinka));
        app.view.RevealView.setContentText(introHelper.revealView, "Click here [ \u2713 ], if you want to confirm your edits (\u25d5\u203f\u25d5\u273f)");
        introHelper.setDelay(1000);
        introHelper.singleUse("IntroCheckMarkButton");
        introHelper.show();

        /*BG IMAGE*/
        if (BaseActivity.baseBitmap != null) {

            // When there is no base bitmap, nothing is loaded here. Both Glide caches are skipped,
            // so the result is kept in neither the memory nor the disk cache. centerInside with
            // the 1800 by 1800 target fits the photo inside that box and keeps its aspect ratio.
            RequestBuilder requestBuilder = Glide.with(getApplicationContext()).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).load(BaseActivity.baseBitmap).centerInside();

            requestBuilder.into(new LayoutCallback(1800, 1800) {
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    // Glide calls this when the load is cleared and the delivered bitmap must no
                    // longer be used.
                    loadingText.setText("Something went wrong");

                }

                @Override
                public void onResourceReady(@NonNull Object object, @Nullable Transition<? super Object> transition) {
                    Bitmap bitmap = (Bitmap) object;
                    // Kept as the source for saving. The preview below receives the same bitmap.
                    originalBitmap = bitmap;

                    backgroundImage.setImageBitmap(bitmap);
                    motherLayout.setVisibility(View.VISIBLE);
                    gpuImageView.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);
                    // Here this is the LayoutCallback, not the activity; the listener reaches the
                    // activity through the callback's activity field.
                    backgroundImage.getViewTreeObserver().addOnPreDrawListener(new AdjusterPreDrawListener(this));
                    centerPoint.x = 0.5f;
                    centerPoint.y = 0.5f;
                    // The filter uses centre (0.5, 0.5), black colour, start 0.3 and end 0.75. It
                    // must exist before applyAdjustments runs, because updateFilter sets its end.
                    filter = new GPUImageVignetteFilter(centerPoint, new float[]{0.0f, 0.0f, 0.0f}, .3f, .75f);
                    // The chain is built before setImage, so the preview renders with the current
                    // slider values.
                    applyAdjustments(Adjuster.this);

                    gpuImageView.setImage(bitmap);

                    PointF pointF2 = new PointF();
                    pointF2.x = 0.5f;
                    pointF2.y = 0.5f;

                    adjustRecyclerView.setVisibility(View.VISIBLE);

                }
            });

        }


        // onTouch fires for each motion event of a gesture, not only for a click. Returning false
        // leaves the event for other handlers.
        backImg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                finish();
                return false;
            }
        });
        backImageTwo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Adjuster.this.finish();
                return false;
            }

        });

        // Each motion event the button receives starts a SaveAdjustedTask.
        checkImg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                new SaveAdjustedTask(Adjuster.this).execute();
                return false;
            }
        });

        AdjusterListener callback = new AdjusterListener(this);
        AdjustToolAdapter filterAdapter = new AdjustToolAdapter(Adjuster.this, callback);
        adjustRecyclerView.setAdapter(filterAdapter);
        filterAdapter.notifyDataSetChanged();

        //seekbar events
        shadowSlider.setOnPositionChangeListener(new Slider.OnPositionChangeListener() {
            @Override
            public void onPositionChanged(Slider view, boolean fromUser, float oldPos, float newPos, int oldValue, int newValue) {
                // newValue is the slider's integer value within its set range, so the fields stay
                // on the 0–100 scale (11–100 for contrast).
                shadowValue = newValue;
                applyAdjustments(Adjuster.this);

            }
        });
        brightnessSlider.setOnPositionChangeListener(new Slider.OnPositionChangeListener() {
            @Override
            public void onPositionChanged(Slider view, boolean fromUser, float oldPos, float newPos, int oldValue, int newValue) {
                brightnessValue = newValue;
                applyAdjustments(Adjuster.this);
            }
        });
        contrastSlider.setOnPositionChangeListener(new Slider.OnPositionChangeListener() {
            @Override
            public void onPositionChanged(Slider view, boolean fromUser, float oldPos, float newPos, int oldValue, int newValue) {

                contrastValue = newValue;
                applyAdjustments(Adjuster.this);
            }
        });
        saturationSlider.setOnPositionChangeListener(new Slider.OnPositionChangeListener() {
            @Override
            public void onPositionChanged(Slider view, boolean fromUser, float oldPos, float newPos, int oldValue, int newValue) {
                saturationValue = newValue;
                applyAdjustments(Adjuster.this);
            }
        });
        vignetteSlider.setOnPositionChangeListener(new Slider.OnPositionChangeListener() {
            @Override
            public void onPositionChanged(Slider view, boolean fromUser, float oldPos, float newPos, int oldValue, int newValue) {
                vignetteValue = newValue;
                applyAdjustments(Adjuster.this);
            }
        });
        temperatureSlider.setOnPositionChangeListener(new Slider.OnPositionChangeListener() {
            @Override
            public void onPositionChanged(Slider view, boolean fromUser, float oldPos, float newPos, int oldValue, int newValue) {
                temperatureValue = newValue;
                applyAdjustments(Adjuster.this);
            }
        });
        sharpenSlider.setOnPositionChangeListener(new Slider.OnPositionChangeListener() {
            @Override
            public void onPositionChanged(Slider view, boolean fromUser, float oldPos, float newPos, int oldValue, int newValue) {
                sharpenValue = newValue;
                // Unlike the other sliders, this one calls updateFilter directly rather than
                // through the catch in applyAdjustments.
                updateFilter(contrastValue, brightnessValue, saturationValue, vignetteValue, temperatureValue, sharpenValue);
            }
        });


    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    /** The Glide target that receives the photo; AdjusterPreDrawListener reaches the screen through it. */
    public abstract class LayoutCallback extends CustomTarget<Object> {
        /**
         * Captures the enclosing activity so that code holding only the target can reach its views
         * and fields.
         */
        public final Adjuster activity = Adjuster.this;

        /**
         * Glide sizes the bitmap to fit this width and height; the activity requests 1800 by 1800.
         */
        public LayoutCallback(int width, int height) {
            super(width, height);
        }
    }

    /**
     * Renders the adjusted image off the UI thread and writes it to a fixed file. It returns that
     * file's path, or null if the photo has not arrived, the folder cannot be created or the
     * write fails.
     */
    @SuppressLint("StaticFieldLeak")
    public class SaveAdjustedTask extends AsyncTask<Bitmap, Void, String> {

        /**
         * The context argument is not stored. The task works on the enclosing activity's fields.
         */
        public SaveAdjustedTask(Context context) {
        }

        @Override
        public String doInBackground(Bitmap... saveAdjusted) {
            // With no photo, nothing is rendered, and onPostExecute receives null and leaves the
            // screen as it is.
            if (originalBitmap == null) {
                return null;
            }
            // Releases the filter currently on the preview, then hands filterGroup to the
            // off-screen renderer.
            gpuImageView.getFilter().destroy();
            filterHelper.setFilter(filterGroup);

            String fileName = null;

            // Renders the full-size originalBitmap through the chain. deleteImage then clears the
            // image held by the renderer.
            Bitmap viewBitmap = filterHelper.getBitmapWithFilterApplied(originalBitmap);
            filterHelper.deleteImage();

            // Fixed folder under external storage. mkdirs runs only when the folder is missing,
            // and if it returns false the write is skipped and null is returned.
            File file = new File(Environment.getExternalStorageDirectory().getPath() + "/Android/data/maa.girlscam_girls_camera_photo_editor/cache/");
            boolean success = true;
            if (!file.exists()) success = file.mkdirs();
            if (success) {
                // Every save uses the same file name, so each save replaces the previous file.
                File adImg = new File(file, "AdjustableImage.png");
                fileName = adImg.getAbsolutePath();

                try {
                    FileOutputStream out = new FileOutputStream(adImg);
                    // compress answers false when the stream fails, as on a full disk.
                    if (!viewBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                        fileName = null;
                    }
                    out.close();

                } catch (Exception e) {
                    e.printStackTrace();
                    fileName = null;
                }
            }

            return fileName;
        }

        @Override
        public void onPostExecute(String fileName) {
            super.onPostExecute(fileName);

            // Only a non-empty path to an existing file finishes the activity with RESULT_OK and
            // the path under "bitmapAdjuster". Otherwise the spinner stays visible and the
            // activity stays open.
            if (fileName != null && !fileName.isEmpty()) {
                if (new File(fileName).exists()) {
                    loadingView.setVisibility(View.GONE);
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("bitmapAdjuster", fileName);
                    setResult(RESULT_OK, resultIntent);
                    finish();

                }
            }
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Shows the spinner on the UI thread before rendering starts.
            loadingView.setVisibility(View.VISIBLE);

        }
    }

}
