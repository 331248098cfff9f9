/*
 * Lets the user pick a colour filter for the photo in BaseActivity.baseBitmap, preview it, and
 * hand the result back to the caller as the path of a saved PNG. onCreate loads the photo through
 * Glide and wires four category buttons. Each button fills detailRecyclerView with its own
 * adapter, and the adapters call back into applyAmericaFilter, applyAsiaFilter or
 * applyEuropeFilter. Those methods reset the shared tuning fields and start ApplyFilterTask. That
 * task runs the chosen effect string through CGENativeLibrary on sourceBitmap and then through
 * BitmapEffects, so sourceBitmap must be set before any filter is chosen. The save button passes
 * the shown bitmap to SaveFilterTask, which writes the file, sets RESULT_OK with the path and
 * finishes.
 */
package maa.girlscam_girls_camera_photo_editor.Activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.github.chrisbanes.photoview.PhotoView;
import com.github.ybq.android.spinkit.SpinKitView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import app.listeners.FilterThumbnailTask;
import app.listeners.ImageLoadTarget;
import app.listeners.FilterIntensityListener;
import app.filter.adapter.FilterItemAdapter;
import app.filter.adapter.FilterThumbnailAdapter;
import app.filter.adapter.FilterSelectAdapter;
import app.filter.adapter.FilterAdapter;
import h.a.j.b.callback.ToolCallback;
import app.ads.InterstitialAdManager;
import app.effect.RgbColor;
import app.effect.BitmapEffects;
import app.effect.EffectOption;
import app.photo.editor.effect.EffectKeys;
import app.view.RevealView;
import app.editor.utils.tutorial.target.ViewTarget;

import maa.girlscam_girls_camera_photo_editor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.wysaid.nativePort.CGENativeLibrary;

public class Filters_Act extends AppCompatActivity implements ToolCallback, FilterItemAdapter.FilterListener, FilterSelectAdapter.FilterCallback, FilterAdapter.FilterCallback {

    /**
     * A 100x150 scaled copy of a bundled drawable, made on each tap of the first category button
     * and passed to FilterThumbnailTask.
     */
    public Bitmap thumbnailBitmap;
    public RevealView.Builder revealBuilder;
    public RecyclerView detailRecyclerView;
    /**
     * Passed as the second argument of filterProcessor.applyFilters in ApplyFilterTask. Each apply
     * method sets it back to null before starting a task.
     */
    public c.k.a.b.a_2 adjustParams = null;
    /**
     * Strength handed to CGENativeLibrary with the effect string. Each apply method resets it to
     * 1.0 and moves the seek bar to 100 before the task reads it.
     */
    public float intensity = 1.0f;
    /**
     * RenderFilterTask runs its second per-pixel pass only when this differs from exactly 1.0f.
     */
    public float saturation = 1.0f;
    /**
     * RenderFilterTask runs its first per-pixel pass only when this differs from exactly 1.0f.
     */
    public float brightness = 1.0f;
    /**
     * Given as the level to applyTemperature in RenderFilterTask, and as the eighth argument of
     * applyFilters in ApplyFilterTask.
     */
    public int effectLevel = 9;
    /**
     * Effect string of the last choice. It starts empty, so RenderFilterTask skips the
     * CGENativeLibrary pass until a filter has been picked.
     */
    public String currentFilterName = "";
    /**
     * Replaced by a fresh empty list on every tap of the first button, and shared with the
     * FilterThumbnailAdapter built in the same tap.
     */
    public List<c.k.a.c.a_2> thumbnails;
    public FilterThumbnailAdapter thumbnailAdapter;
    public FilterItemAdapter americaAdapter;
    public FilterSelectAdapter asiaAdapter;
    public FilterAdapter europeAdapter;
    /**
     * Null until the second button is tapped; rebuilt on every tap. applyAmericaFilter writes
     * entries 10 to 14, so this list needs at least 15 entries; the shown one has 19.
     */
    public List<EffectOption> americaFilters;
    /**
     * Null until the third button is tapped; rebuilt with 24 entries on every tap.
     */
    public List<EffectOption> asiaFilters;
    /**
     * Null until the fourth button is tapped; rebuilt with 27 entries on every tap.
     */
    public List<EffectOption> europeFilters;
    public InterstitialAdManager toolHelper;
    public ImageView backButton;
    public FrameLayout editFrame;
    public CircleImageView filter1Image;
    public CircleImageView filter2Image;
    public CircleImageView filter3Image;
    public CircleImageView filter4Image;
    public BitmapEffects filterProcessor;
    /**
     * Shown again whenever the Normal entry of a category is chosen.
     */
    public Bitmap originalBitmap;
    /**
     * Input of both filter tasks; each task copies it before changing pixels.
     */
    public Bitmap sourceBitmap;
    /**
     * Raw CGENativeLibrary output of the last ApplyFilterTask, kept before the BitmapEffects pass.
     */
    public Bitmap processedBitmap;
    /**
     * Result of whichever filter task finished last, matching what editPhotoView shows.
     */
    public Bitmap filteredBitmap;
    public PhotoView originalPhotoView;
    public ImageView saveButton;
    /**
     * Set true only by the second button; the third and fourth buttons and onCreate set it false.
     */
    public boolean africaSelected = false;
    /**
     * The three selected indices go to the adapter constructors, so a rebuilt list starts on the
     * previous choice. Each apply method zeroes the other two categories' indices.
     */
    public int americaSelectedIndex = 0;
    public int asiaSelectedIndex = 0;
    public int europeSelectedIndex = 0;
    public SpinKitView loadingSpinner;
    public PhotoView editPhotoView;
    public ImageView closeButton;
    public LinearLayout detailToolLayout;
    public ImageView backToImage;
    public SeekBar filterSeekBar;
    public LinearLayout kindOfFilterLayout;

    /**
     * CGENativeLibrary image loader: a name met inside an effect string is opened as an asset and
     * decoded into a bitmap.
     */
    public CGENativeLibrary.LoadImageCallback loadImageCallback = new CGENativeLibrary.LoadImageCallback() {
        @Override
        public Bitmap loadImage(String name, Object arg) {

            AssetManager am = getAssets();
            InputStream is = null;
            try {
                is = am.open(name);
            } catch (IOException e) {
                // A name with no matching asset gives the library null instead of throwing.
                return null;
            }
            final Bitmap image = BitmapFactory.decodeStream(is);
            try {
                // A failed close is ignored because the bitmap has already been decoded.
                is.close();
            } catch (IOException e) {
            }
            return image;
        }


        @Override
        public void loadImageOK(Bitmap bitmap, Object arg) {
            // The library reports here that it has taken the image, and the bitmap is then
            // recycled, so nothing may hold on to it after this callback.
            bitmap.recycle();
        }
    };

    /**
     * Swaps the category row for the detail panel; the backToImage handler swaps them back.
     */
    public static void showDetailTools(Filters_Act filters_act) {
        filters_act.kindOfFilterLayout.setVisibility(View.GONE);
        filters_act.detailToolLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Puts all four category buttons back to grey so that the caller can then mark a single one.
     */
    public static void resetFilterBorders(Filters_Act filters_act) {
        filters_act.filter1Image.setBorderColor(filters_act.getResources().getColor(R.color.md_grey_500));
        filters_act.filter2Image.setBorderColor(filters_act.getResources().getColor(R.color.md_grey_500));
        filters_act.filter3Image.setBorderColor(filters_act.getResources().getColor(R.color.md_grey_500));
        filters_act.filter4Image.setBorderColor(filters_act.getResources().getColor(R.color.md_grey_500));
    }

    /**
     * Colours only the given button, so the caller must call resetFilterBorders first.
     */
    public static void highlightFilterButton(Filters_Act filters_act, CircleImageView circleImageView) {
        circleImageView.setBorderColor(filters_act.getResources().getColor(R.color.pinka));
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so that its interceptors apply to every view this
        // activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Handles a choice from americaFilters. Here the Normal case is detected by key, while the
     * other two methods test the label.
     */
    public void applyAmericaFilter(EffectOption effectOption) {
        this.asiaSelectedIndex = 0;
        this.europeSelectedIndex = 0;
        // reset the sketch and blend entries to their default effect strings
        this.americaFilters.get(10).label = "#unpack @style sketch 1";
        this.americaFilters.get(11).label = "#unpack @krblend sr hehe.jpg 100";
        this.americaFilters.get(12).label = "#unpack @krblend ol hehe.jpg 100";
        this.americaFilters.get(13).label = "#unpack @krblend add hehe.jpg 100";
        this.americaFilters.get(14).label = "#unpack @krblend darken hehe.jpg 100";
        // Every new choice starts at full strength with no extra parameters, whatever the seek bar
        // showed before.
        this.intensity = 1.0f;
        this.adjustParams = null;
        this.currentFilterName = effectOption.label;
        if (!effectOption.key.equals("Normal")) {
            // AsyncTask.execute queues tasks one after another. After quick taps the result of the
            // last choice is the one left on screen.
            new ApplyFilterTask().execute(new String[]{effectOption.label});
            // The first entry whose label matches wins. If no entry matches, americaSelectedIndex
            // keeps its earlier value, because this method does not zero it first.
            for (int i = 0; i < this.americaFilters.size(); i++) {
                if (effectOption.label.equals(this.americaFilters.get(i).label)) {
                    this.americaSelectedIndex = i;
                    break;
                }
            }
            // setProgress can fire FilterIntensityListener when the value changes. The bar is set
            // to 100 to match the intensity of 1.0 set above.
            this.filterSeekBar.setProgress(100);
            this.filterSeekBar.setVisibility(View.VISIBLE);
            return;
        }
        // Normal runs no task and shows the unfiltered photo directly.
        this.editPhotoView.setImageBitmap(this.originalBitmap);
        currentFilterName = effectOption.label;
        this.americaSelectedIndex = 0;
        this.filterSeekBar.setVisibility(View.GONE);
    }

    /**
     * Same flow as applyAmericaFilter, but it leaves the list labels untouched and detects Normal
     * by label.
     */
    public void applyEuropeFilter(EffectOption effectOption) {
        this.americaSelectedIndex = 0;
        this.asiaSelectedIndex = 0;
        this.intensity = 1.0f;
        this.adjustParams = null;
        this.currentFilterName = effectOption.label;
        if (!effectOption.label.equals("Normal")) {
            new ApplyFilterTask().execute(new String[]{effectOption.label});
            for (int i = 0; i < this.europeFilters.size(); i++) {
                if (effectOption.label.equals(this.europeFilters.get(i).label)) {
                    this.europeSelectedIndex = i;
                    break;
                }
            }
            this.filterSeekBar.setVisibility(View.VISIBLE);
            this.filterSeekBar.setProgress(100);
            return;
        }
        this.europeSelectedIndex = 0;
        this.editPhotoView.setImageBitmap(this.originalBitmap);
        this.filterSeekBar.setVisibility(View.GONE);
    }

    /**
     * Same flow as applyEuropeFilter, using asiaFilters and asiaSelectedIndex.
     */
    public void applyAsiaFilter(EffectOption effectOption) {
        this.intensity = 1.0f;
        this.adjustParams = null;
        this.currentFilterName = effectOption.label;
        this.americaSelectedIndex = 0;
        this.europeSelectedIndex = 0;
        if (!effectOption.label.equals("Normal")) {
            new ApplyFilterTask().execute(new String[]{effectOption.label});
            for (int i = 0; i < this.asiaFilters.size(); i++) {
                if (effectOption.label.equals(this.asiaFilters.get(i).label)) {
                    this.asiaSelectedIndex = i;
                    break;
                }
            }
            this.filterSeekBar.setVisibility(View.VISIBLE);
            this.filterSeekBar.setProgress(100);
            return;
        }
        this.asiaSelectedIndex = 0;
        this.editPhotoView.setImageBitmap(this.originalBitmap);
        this.filterSeekBar.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_filters_);

        saveButton = (ImageView) findViewById(R.id.save);

        saveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Saves the picture shown at click time. Before the photo has arrived nothing is
                // shown, so the task gets null and its failed write keeps the screen open.
                Drawable shown = editPhotoView.getDrawable();
                new SaveFilterTask(Filters_Act.this).execute(shown == null ? null : ((BitmapDrawable) shown).getBitmap());

            }
        });

        // Builds a hint pointing at saveButton, shown after a 1000 ms delay. singleUse is given
        // the fixed key "IntroCheckMarkButton".
        revealBuilder = new RevealView.Builder(this);
        revealBuilder.revealView.setTarget(new ViewTarget(saveButton));

        RevealView.setDismissText(revealBuilder.revealView, "OK");
        RevealView.setDismissOnTouch(revealBuilder.revealView, true);
        RevealView.setContentTextColor(revealBuilder.revealView, Color.WHITE);
        RevealView.setMaskColor(revealBuilder.revealView, getResources().getColor(R.color.upinka));
        RevealView.setContentText(revealBuilder.revealView, "Click here [ ✓ ], if you want to confirm your edits (◕‿◕✿)");
        revealBuilder.setDelay(1000);
        revealBuilder.singleUse("IntroCheckMarkButton");
        revealBuilder.show();

        ImageView setblog = (ImageView) findViewById(R.id.logo);
        YoYo.with(Techniques.RollIn).playOn(setblog);
        closeButton = (ImageView) findViewById(R.id.close);
        backButton = (ImageView) findViewById(R.id.backimg);
        // Back and close both finish without calling setResult, so the caller receives
        // RESULT_CANCELED.
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Filters_Act.this.finish();
            }
        });
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Filters_Act.this.finish();
            }
        });
        this.editFrame = (FrameLayout) findViewById(R.id.frm);
        this.originalPhotoView = (PhotoView) findViewById(R.id.imgOrignalBitmap);
        this.filterProcessor = new BitmapEffects(getApplicationContext());

        this.loadingSpinner = (SpinKitView) findViewById(R.id.spin_kit);
        this.backToImage = (ImageView) findViewById(R.id.backTo);
        this.editPhotoView = (PhotoView) findViewById(R.id.imagePhotoEdit);
        this.detailToolLayout = (LinearLayout) findViewById(R.id.detailTool);
        this.detailRecyclerView = (RecyclerView) findViewById(R.id.recyclerViewDetailTool);
        this.filterSeekBar = (SeekBar) findViewById(R.id.seekBarNewFilter);
        this.kindOfFilterLayout = (LinearLayout) findViewById(R.id.linearKindOfFilter);
        LinearLayout relativeLayout = (LinearLayout) findViewById(R.id.relativeFilter);
        this.filter1Image = (CircleImageView) findViewById(R.id.imgFilter1);
        this.filter2Image = (CircleImageView) findViewById(R.id.imgFilter2);
        this.filter3Image = (CircleImageView) findViewById(R.id.imgFilter3);
        this.filter4Image = (CircleImageView) findViewById(R.id.imgFilter4);
        this.toolHelper = new InterstitialAdManager(this);
        // Nothing is loaded when baseBitmap is null, and the screen then shows no photo. The disk
        // and memory caches are skipped, so each opening decodes the bitmap again.
        if (BaseActivity.baseBitmap != null) {
            RequestBuilder requestBuilder = Glide.with(getApplicationContext()).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                    .load(BaseActivity.baseBitmap).centerInside();
            // centerInside shrinks a larger image to fit the requested bounds and never enlarges.
            // A 3600x2400 image fitted into 1800x1800 becomes 1800x1200.
            requestBuilder.into(new ImageLoadTarget(Filters_Act.this, 1800, 1800));

        }

        // Starting state: the category row is visible, and the detail panel and seek bar are
        // hidden until a category or filter is chosen.
        this.filterSeekBar.setOnSeekBarChangeListener(new FilterIntensityListener(this));
        this.detailRecyclerView.setVisibility(View.VISIBLE);
        this.filterSeekBar.setVisibility(View.GONE);
        this.kindOfFilterLayout.setVisibility(View.VISIBLE);
        this.detailToolLayout.setVisibility(View.GONE);
        africaSelected = false;
        // Returns to the category row. The lists and adapters are kept, but every category button
        // rebuilds its own list anyway.
        this.backToImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Filters_Act.this.filterSeekBar.setVisibility(View.GONE);
                Filters_Act.this.kindOfFilterLayout.setVisibility(View.VISIBLE);
                Filters_Act.this.detailToolLayout.setVisibility(View.GONE);
            }
        });
        // Shows thumbnails instead of a filter list. It decodes a bundled drawable, scales it and
        // runs FilterThumbnailTask on a new Thread, so that work is not queued behind filter
        // AsyncTasks.
        this.filter1Image.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Filters_Act.this.thumbnails = new ArrayList();
                FilterThumbnailAdapter filterthumbnailAdapter = new FilterThumbnailAdapter(Filters_Act.this, Filters_Act.this.thumbnails, Filters_Act.this, 0);

                Filters_Act.this.thumbnailAdapter = filterthumbnailAdapter;
                Filters_Act.this.detailRecyclerView.setAdapter(filterthumbnailAdapter);
                YoYo.with(Techniques.FadeIn).playOn(Filters_Act.this.detailRecyclerView);
                // Orientation 0 is RecyclerView.HORIZONTAL, and false means the items are not laid
                // out in reverse.
                Filters_Act.this.detailRecyclerView.setLayoutManager(new LinearLayoutManager(Filters_Act.this, 0, false));
                Bitmap bitmap = BitmapFactory.decodeResource(Filters_Act.this.getResources(), R.drawable.africa_girl);
                filterSeekBar.setVisibility(View.GONE);
                // The drawable is stretched to exactly 100x150 whatever its own aspect ratio; true
                // turns on bilinear filtering.
                thumbnailBitmap = Bitmap.createScaledBitmap(bitmap, 100, 150, true);
                RgbColor rgbColor = new RgbColor();
                FilterThumbnailTask filterAsyncTask = new FilterThumbnailTask(Filters_Act.this, thumbnailBitmap, rgbColor);
                Thread thread = new Thread(filterAsyncTask);
                thread.start();

                Filters_Act.showDetailTools(Filters_Act.this);
                Filters_Act.resetFilterBorders(Filters_Act.this);
                filter1Image.setBorderColor(getResources().getColor(R.color.pinka));

            }
        });
        // After the reset, the highlight and the four explicit border colours, only filter2Image
        // is left pink. A fresh list also undoes the label changes made by applyAmericaFilter.
        this.filter2Image.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Filters_Act.showDetailTools(Filters_Act.this);
                Filters_Act.resetFilterBorders(Filters_Act.this);
                Filters_Act.highlightFilterButton(Filters_Act.this, Filters_Act.this.filter2Image);
                Filters_Act.this.filter1Image.setBorderColor(getResources().getColor(R.color.md_grey_500));
                Filters_Act.this.filter2Image.setBorderColor(getResources().getColor(R.color.pinka));
                Filters_Act.this.filter3Image.setBorderColor(getResources().getColor(R.color.md_grey_500));
                Filters_Act.this.filter4Image.setBorderColor(getResources().getColor(R.color.md_grey_500));
                Filters_Act.this.africaSelected = true;
                ArrayList<EffectOption> list = new ArrayList<>();
                String[] keys = EffectKeys.filters;
                // Each entry pairs a display name with one string from EffectKeys.filters and a
                // preview drawable. The last flag is set on some entries and left false on others.
                list.add(new EffectOption("Normal", keys[0], R.drawable.normal0, false));
                list.add(new EffectOption("Havana", keys[2], R.drawable.filter1, false));
                list.add(new EffectOption("Santo Domingo ", keys[3], R.drawable.filter2, false));
                list.add(new EffectOption("San Jose", keys[4], R.drawable.filter3, false));
                list.add(new EffectOption("Belmopan", keys[5], R.drawable.filter4, true));
                list.add(new EffectOption("San Salvador", keys[6], R.drawable.filter5, false));
                list.add(new EffectOption("Panama", keys[7], R.drawable.filter6, false));
                list.add(new EffectOption("Saint George's", keys[8], R.drawable.filter7, false));
                list.add(new EffectOption("Tegucigalpa", keys[9], R.drawable.filter8, false));
                list.add(new EffectOption("Bridgetown", keys[12], R.drawable.filter9, true));
                list.add(new EffectOption("Guatemala", keys[14], R.drawable.filter10, false));
                list.add(new EffectOption("Ottawa", keys[15], R.drawable.filter11, true));
                list.add(new EffectOption("Mexico", keys[16], R.drawable.filter12, false));
                list.add(new EffectOption("Managua", keys[17], R.drawable.filter13, true));
                list.add(new EffectOption("Basseterre", keys[18], R.drawable.filter14, false));
                list.add(new EffectOption("Castries", keys[19], R.drawable.filter15, false));
                list.add(new EffectOption("Kingston", keys[20], R.drawable.filter16, false));
                list.add(new EffectOption("Washington", keys[21], R.drawable.filter17, false));
                list.add(new EffectOption("Port-au-Prince", keys[22], R.drawable.filter18, false));
                Filters_Act.this.americaFilters = list;
                // The saved index makes the adapter mark the previous choice. The adapter calls
                // back into this activity.
                Filters_Act.this.americaAdapter = new FilterItemAdapter(Filters_Act.this.americaFilters, Filters_Act.this, Filters_Act.this, Filters_Act.this.americaSelectedIndex);
                YoYo.with(Techniques.FadeIn).playOn(Filters_Act.this.detailRecyclerView);
                Filters_Act.this.detailRecyclerView.setAdapter(Filters_Act.this.americaAdapter);
                Filters_Act.this.detailRecyclerView.setLayoutManager(new LinearLayoutManager(Filters_Act.this, 0, false));
            }
        });
        this.filter3Image.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Filters_Act.showDetailTools(Filters_Act.this);
                Filters_Act.resetFilterBorders(Filters_Act.this);
                // The explicit border colours below run after this call, so only filter3Image
                // stays pink.
                Filters_Act.highlightFilterButton(Filters_Act.this, Filters_Act.this.filter2Image);

                Filters_Act.this.filter1Image.setBorderColor(getResources().getColor(R.color.md_grey_500));
                Filters_Act.this.filter2Image.setBorderColor(getResources().getColor(R.color.md_grey_500));
                Filters_Act.this.filter3Image.setBorderColor(getResources().getColor(R.color.pinka));
                Filters_Act.this.filter4Image.setBorderColor(getResources().getColor(R.color.md_grey_500));
                Filters_Act.this.africaSelected = false;
                // Unlike the second button, this one shows the seek bar before any filter in the
                // list is picked.
                Filters_Act.this.filterSeekBar.setVisibility(View.VISIBLE);
                ArrayList<EffectOption> list = new ArrayList<>();
                String[] keys = EffectKeys.filters;
                // 24 entries: Normal at index 0, then EffectKeys.filters 23 to 45 in order.
                list.add(new EffectOption("Normal", keys[0], R.drawable.normal1, false));
                list.add(new EffectOption("Abu Dhabi", keys[23], R.drawable.asia1, false));
                list.add(new EffectOption("Ankara", keys[24], R.drawable.asia2, false));
                list.add(new EffectOption("Tokyo", keys[25], R.drawable.asia3, true));
                list.add(new EffectOption("Seoul", keys[26], R.drawable.asia4, false));
                list.add(new EffectOption("Moscow", keys[27], R.drawable.asia5, false));
                list.add(new EffectOption("Jakarta", keys[28], R.drawable.asia6, true));
                list.add(new EffectOption("Doha", keys[29], R.drawable.asia7, false));
                list.add(new EffectOption("Baghdad", keys[30], R.drawable.asia8, false));
                list.add(new EffectOption("Astana", keys[31], R.drawable.asia9, true));
                list.add(new EffectOption("Dili", keys[32], R.drawable.asia10, false));
                list.add(new EffectOption("Kuwait", keys[33], R.drawable.asia11, false));
                list.add(new EffectOption("Sanaa", keys[34], R.drawable.asia12, false));
                list.add(new EffectOption("Taipei", keys[35], R.drawable.asia13, false));
                list.add(new EffectOption("Yerevan", keys[36], R.drawable.asia14, false));
                list.add(new EffectOption("Beijing", keys[37], R.drawable.asia15, true));
                list.add(new EffectOption("Beirut", keys[38], R.drawable.asia16, false));
                list.add(new EffectOption("Colombo", keys[39], R.drawable.asia17, false));
                list.add(new EffectOption("Hanoi", keys[40], R.drawable.asia18, false));
                list.add(new EffectOption("Kabul", keys[41], R.drawable.asia19, false));
                list.add(new EffectOption("Manila", keys[42], R.drawable.asia20, true));
                list.add(new EffectOption("New Delhi", keys[43], R.drawable.asia21, false));
                list.add(new EffectOption("P'yongyang", keys[44], R.drawable.asia22, false));
                list.add(new EffectOption("Singapore", keys[45], R.drawable.asia23, true));
                Filters_Act.this.asiaFilters = list;
                Filters_Act.this.asiaAdapter = new FilterSelectAdapter(Filters_Act.this.asiaFilters, Filters_Act.this, Filters_Act.this, Filters_Act.this.asiaSelectedIndex);
                YoYo.with(Techniques.FadeIn).playOn(Filters_Act.this.detailRecyclerView);
                Filters_Act.this.detailRecyclerView.setAdapter(Filters_Act.this.asiaAdapter);
                Filters_Act.this.detailRecyclerView.setLayoutManager(new LinearLayoutManager(Filters_Act.this, 0, false));
            }
        });
        this.filter4Image.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Filters_Act.showDetailTools(Filters_Act.this);
                Filters_Act.resetFilterBorders(Filters_Act.this);
                // The border lines that follow leave only filter4Image pink.
                Filters_Act.highlightFilterButton(Filters_Act.this, Filters_Act.this.filter2Image);

                Filters_Act.this.filter1Image.setBorderColor(getResources().getColor(R.color.md_grey_500));
                Filters_Act.this.filter2Image.setBorderColor(getResources().getColor(R.color.md_grey_500));
                Filters_Act.this.filter3Image.setBorderColor(getResources().getColor(R.color.md_grey_500));
                Filters_Act.this.filter4Image.setBorderColor(getResources().getColor(R.color.pinka));
                Filters_Act.this.africaSelected = false;
                Filters_Act.this.filterSeekBar.setVisibility(View.VISIBLE);
                ArrayList<EffectOption> list = new ArrayList<>();
                String[] keys = EffectKeys.filters;
                // 27 entries: Normal at index 0, then EffectKeys.filters 46 to 71 in order.
                list.add(new EffectOption("Normal", keys[0], R.drawable.normal3, false));
                list.add(new EffectOption("Paris", keys[46], R.drawable.europe1, false));
                list.add(new EffectOption("Berlin", keys[47], R.drawable.europe2, true));
                list.add(new EffectOption("Tirana", keys[48], R.drawable.europe3, false));
                list.add(new EffectOption("Ankara", keys[49], R.drawable.europe4, true));
                list.add(new EffectOption("London", keys[50], R.drawable.europe5, false));
                list.add(new EffectOption("Rome", keys[51], R.drawable.europe6, false));
                list.add(new EffectOption("Dublin", keys[52], R.drawable.europe7, false));
                list.add(new EffectOption("Madrid", keys[53], R.drawable.europe8, true));
                list.add(new EffectOption("Lisbon", keys[54], R.drawable.europe9, false));
                list.add(new EffectOption("Belgrade", keys[55], R.drawable.europe10, false));
                list.add(new EffectOption("San Marino", keys[56], R.drawable.europe11, false));
                list.add(new EffectOption("Amsterdam", keys[57], R.drawable.europe12, false));
                list.add(new EffectOption("Sofia", keys[58], R.drawable.europe13, false));
                list.add(new EffectOption("Valletta", keys[59], R.drawable.europe14, true));
                list.add(new EffectOption("Minsk", keys[60], R.drawable.europe15, false));
                list.add(new EffectOption("Monaco", keys[61], R.drawable.europe16, false));
                list.add(new EffectOption("Brussels", keys[62], R.drawable.europe17, false));
                list.add(new EffectOption("Chisinau", keys[63], R.drawable.europe18, false));
                list.add(new EffectOption("Vaduz", keys[64], R.drawable.europe19, false));
                list.add(new EffectOption("Baku", keys[65], R.drawable.europe20, false));
                list.add(new EffectOption("Oslo", keys[66], R.drawable.europe21, true));
                list.add(new EffectOption("Tallinn", keys[67], R.drawable.europe22, false));
                list.add(new EffectOption("Sarajevo", keys[68], R.drawable.europe23, false));
                list.add(new EffectOption("Zagreb", keys[69], R.drawable.europe24, false));
                list.add(new EffectOption("Stockholm", keys[70], R.drawable.europe25, true));
                list.add(new EffectOption("Kyiv", keys[71], R.drawable.europe26, false));
                Filters_Act.this.europeFilters = list;
                Filters_Act.this.europeAdapter = new FilterAdapter(Filters_Act.this.europeFilters, Filters_Act.this, Filters_Act.this, Filters_Act.this.europeSelectedIndex);
                YoYo.with(Techniques.FadeIn).playOn(Filters_Act.this.detailRecyclerView);
                Filters_Act.this.detailRecyclerView.setAdapter(Filters_Act.this.europeAdapter);
                Filters_Act.this.detailRecyclerView.setLayoutManager(new LinearLayoutManager(Filters_Act.this, 0, false));
            }
        });
    }

    @Override
    public void onDestroy() {
        // Nothing is released here; running tasks still hold the activity until they finish.
        super.onDestroy();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Acts only on request code 1995 with the first permission granted. It saves the drawable
        // shown at that moment.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode == 1995) {
            new SaveFilterTask(Filters_Act.this).execute(((BitmapDrawable) editPhotoView.getDrawable()).getBitmap());
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class SaveFilterTask extends AsyncTask<Bitmap, Integer, String> {
        public SaveFilterTask(Context mActivity) {
        }

        @Override
        public String doInBackground(Bitmap... bitmaps) {
            // May be null (see the save click). compress then throws a NullPointerException inside
            // the try, which is caught, so null is returned.
            Bitmap filterBitmap = bitmaps[0];
            String filepath = null;
            // A fixed folder under the external storage root. If it neither exists nor can be
            // created, filepath stays null and the screen stays open.
            File file = new File(Environment.getExternalStorageDirectory().getPath() + "/Android/data/maa.maa.girlscam_girls_camera_photo_editor/cache/");

            if (file.exists() || file.mkdirs()) {
                // A fixed file name, so each save overwrites the one before it.
                final File file2 = new File(file, "FilterBiImageTmp.png");
                filepath = file2.getAbsolutePath();
                try (FileOutputStream fos = new FileOutputStream(file2)) {
                    // compress answers false when the stream fails, as on a full disk.
                    if (!filterBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                        return null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Nothing usable was written: null keeps the screen open.
                    return null;
                }
                // The media scan is requested only after a successful write.
                Filters_Act.this.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(filepath))));
            }
            return filepath;
        }

        @Override
        public void onPostExecute(String filepath) {
            super.onPostExecute(filepath);
            // The spinner is hidden even when nothing was written, so a failed save silently
            // leaves the user on this screen.
            loadingSpinner.setVisibility(View.GONE);
            // The path must be non-null, non-empty and exist on disk; otherwise no result is set.
            if (filepath != null && !filepath.isEmpty() && new File(filepath).exists()) {

                loadingSpinner.setVisibility(View.GONE);

                Intent returnIntent = new Intent();
                returnIntent.putExtra("bitmapFilter", filepath);
                // setResult has to come before finish for the caller to receive RESULT_OK and the
                // "bitmapFilter" extra.
                setResult(RESULT_OK, returnIntent);
                Log.e("ACTIVITY", "SHOULD BE FINISHED");
                Filters_Act.this.finish();
            }
        }


        @SuppressLint("SetTextI18n")
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            loadingSpinner.setVisibility(View.VISIBLE);

        }
    }

    @SuppressLint("StaticFieldLeak")
    public class ApplyFilterTask extends AsyncTask<String, Object, Bitmap> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Bitmap doInBackground(String... params) {
            Bitmap filterImageMultipleEffect = CGENativeLibrary.filterImage_MultipleEffects(sourceBitmap, params[0], intensity);
            processedBitmap = filterImageMultipleEffect;
            // The copy gives applyFilters a mutable ARGB_8888 bitmap and leaves processedBitmap as
            // the raw CGENativeLibrary result.
            return filterProcessor.applyFilters(filterImageMultipleEffect.copy(Config.ARGB_8888, true), adjustParams, 0, brightness, saturation, 0, 0, effectLevel, 0);
        }

        @Override
        public void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            // Runs on the UI thread, so updating the view and the field here is allowed.
            editPhotoView.setImageBitmap(result);
            filteredBitmap = result;

        }

    }

    @SuppressLint("StaticFieldLeak")
    public class RenderFilterTask extends AsyncTask<Void, Object, Bitmap> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Bitmap doInBackground(Void[] voids) {
            BitmapEffects bitmapEffects = filterProcessor;
            // Working on a copy keeps sourceBitmap unchanged, so later renders start from the same
            // input.
            Bitmap bitmap = sourceBitmap.copy(Config.ARGB_8888, true);
            // The fields are read once here, so changes made while the task runs affect only the
            // next render.
            float intensityValue = intensity;
            String filterName = currentFilterName;
            float brightnessValue = brightness;
            float saturationValue = saturation;

            int level = effectLevel;

            // A name that is empty or only spaces skips the CGENativeLibrary pass.
            if (filterName.trim().length() > 0) {
                bitmap = CGENativeLibrary.cgeFilterImage_MultipleEffects(bitmap.copy(Config.ARGB_8888, true), filterName, intensityValue);
            }
            // Exact float comparison: only a value of exactly 1.0f counts as neutral.
            if (brightnessValue != 1.0f) {
                ArrayList brightnessFilters = new ArrayList();
                brightnessFilters.add(new c.k.a.b.c.c_2(brightnessValue));
                // Bitmap.copy returns null when it cannot allocate, and the null check below then
                // skips this pass.
                bitmap = bitmap.copy(Config.ARGB_8888, true);
                if (!(bitmap == null || brightnessFilters == null)) {
                    Iterator it = brightnessFilters.iterator();
                    while (it.hasNext()) {
                        c.k.a.b.b_2 subFilter = (c.k.a.b.b_2) it.next();
                        // On OutOfMemoryError, System.gc runs and the step is tried once more. If
                        // that fails too, bitmap keeps its input and the pass is skipped without
                        // an error.
                        try {
                            bitmap = subFilter.a(bitmap);
                        } catch (OutOfMemoryError e) {
                            System.gc();
                            try {
                                bitmap = subFilter.a(bitmap);
                            } catch (OutOfMemoryError e2) {
                            }
                        }
                    }
                }
            }
            if (saturationValue != 1.0f) {
                ArrayList saturationFilters = new ArrayList();
                saturationFilters.add(new c.k.a.b.c.d_2(saturationValue));
                // Same copy, null check and single retry as the pass above, applied to the
                // one-element list built from saturationValue.
                bitmap = bitmap.copy(Config.ARGB_8888, true);
                if (!(bitmap == null || saturationFilters == null)) {
                    Iterator it2 = saturationFilters.iterator();
                    while (it2.hasNext()) {
                        c.k.a.b.b_2 subFilter2 = (c.k.a.b.b_2) it2.next();
                        try {
                            bitmap = subFilter2.a(bitmap);
                        } catch (OutOfMemoryError e3) {
                            System.gc();
                            try {
                                bitmap = subFilter2.a(bitmap);
                            } catch (OutOfMemoryError e4) {
                            }
                        }
                    }
                }
            }
            // applyTemperature works on a fresh mutable copy using the saved level. Its result
            // goes through two more ARGB_8888 copies before it is returned.
            return bitmapEffects.applyTemperature(bitmap.copy(Config.ARGB_8888, true), level).copy(Config.ARGB_8888, true).copy(Config.ARGB_8888, true);
        }

        @Override
        public void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            // Shows the render and stores it in filteredBitmap, the same way ApplyFilterTask does.
            editPhotoView.setImageBitmap(result);
            filteredBitmap = result;

        }
    }

}
