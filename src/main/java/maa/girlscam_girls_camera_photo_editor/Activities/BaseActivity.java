/*
 * Runs the main photo-editing screen. It loads the photo named by the "URI" extra through Glide,
 * shows it in a PhotoView, and wires each toolbar button either to an in-place panel (duo-tone,
 * filter shader, frames, magic pen) or to another activity. Those activities hand back file paths
 * that onActivityResult decodes into the shared baseBitmap. Edits meet in a few fields: baseBitmap
 * and baseCopy hold the working image, stickerView holds overlays, and frameLoaded plus the pen
 * view's visibility decide which bitmap SaveImageTask writes. Cropping runs PrepareCropTask, then
 * the cropper (request 203), then the border dialog, and its result comes back as a sticker.
 */
package maa.girlscam_girls_camera_photo_editor.Activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.github.chrisbanes.photoview.PhotoView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.rey.material.widget.Slider;

import de.hdodenhof.circleimageview.CircleImageView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import app.sticker.ui.StickerFragment;
import app.listeners.ActivityBridgeHolder;
import app.listeners.ActivityHolder;
import app.listeners.AdjusterOpenListener;
import app.listeners.ApplyBitmapListener;
import app.listeners.ApplyChangesListener;
import app.listeners.BitmapTargetHandler;
import app.listeners.BlurSolidClickListener;
import app.listeners.BokehOpenListener;
import app.listeners.BorderSliderListener;
import app.listeners.BubbleControlLauncher;
import app.listeners.ColorApplyListener;
import app.listeners.ColorPickerOpenListener;
import app.listeners.ConfirmEditsClickListener;
import app.listeners.CreateFrameOpenListener;
import app.listeners.DebossClickListener;
import app.listeners.DelayedLayoutThread;
import app.listeners.InterstitialShowListener;
import app.listeners.DialogDismissListener;
import app.listeners.DismissSliderListener;
import app.listeners.EffectToggleListener;
import app.listeners.EmbossClickListener;
import app.listeners.FilterListSetupListener;
import app.listeners.FramesLoadClickListener;
import app.listeners.HeartDeselectListener;
import app.listeners.HeartSelectListener;
import app.listeners.InnerBlurClickListener;
import app.listeners.LayerDismissListener;
import app.listeners.PrepareCropClickListener;
import app.listeners.OpenFiltersClickListener;
import app.listeners.OpenRainbowListener;
import app.listeners.PenColorConfirmListener;
import app.listeners.PenColorChangeListener;
import app.listeners.DismissDialogListener;
import app.listeners.PreDrawLayoutListener;
import app.listeners.ResetClickListener;
import app.listeners.ResetImageListener;
import app.listeners.RestoreOriginalListener;
import app.listeners.SelectedColorListener;
import app.listeners.ShowInterstitialListener;
import app.listeners.StickerCaptureListener;
import app.listeners.StickerEventListener;
import app.listeners.StickerTouchListener;
import app.listeners.TextDialogOpener;
import app.listeners.UndoImageListener;
import maa.girlscam_girls_camera_photo_editor.sticker.CloseIconEvent;
import maa.girlscam_girls_camera_photo_editor.sticker.DrawableSticker;
import maa.girlscam_girls_camera_photo_editor.sticker.FlipIconEvent;
import maa.girlscam_girls_camera_photo_editor.sticker.StickerIcon;
import maa.girlscam_girls_camera_photo_editor.sticker.ScaleIconEvent;
import app.ads.ColorTheme;
import app.ads.InterstitialAdManager;
import app.filter.adapter.FilterColorAdapter;
import app.filter.adapter.FrameAdapter;
import app.gallery.FlickrUrlList;
import app.view.RevealView;
import app.editor.utils.tutorial.target.ViewTarget;
import app.image.util.ImageUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageRenderer;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import maa.girlscam_girls_camera_photo_editor.R;
import maa.girlscam_girls_camera_photo_editor.Utils.Views.CustomView;
import maa.girlscam_girls_camera_photo_editor.Utils.colorpicker.LineColorPicker;
import maa.girlscam_girls_camera_photo_editor.Utils.cropper.CropImage;
import maa.girlscam_girls_camera_photo_editor.Utils.cropper.CropImageActivity;
import maa.girlscam_girls_camera_photo_editor.Utils.cropper.CropImageOptions;
import maa.girlscam_girls_camera_photo_editor.sticker.StickerView;

/**
 * Also serves as the StickerFragment callback: the fragment created in onCreate gets this activity
 * as its listener, so a picked sticker bitmap lands in onStickerClick.
 */
public class BaseActivity extends AppCompatActivity implements StickerFragment.StickerCallback {
    /**
     * Static, so every instance and any class in the process reads and replaces the same working
     * image. The Glide load in onCreate and each result branch in onActivityResult assign it, and
     * the filter, crop and save code read it.
     */
    public static Bitmap baseBitmap;
    public boolean pending;

    public PhotoView photoView;
    public ImageButton lensButton, duoColorsButton, frameButton, filtersButton, rainbowButton,
            bokehButton, editButton;
    public ImageView colorsBack, colorsDone, backHomeButton, compareView,
            shaderBack, shaderDone, saveButton, logoImage, frameBack, frameDone;
    public TextView typeFilterText, titleText;
    public LinearLayout duoToneConfig, shaderConfig;
    public SpinKitView loadingSpinner, filterProgress;
    public RelativeLayout toolbarLayout;
    public String savedFilePath, sourceUri;
    /**
     * selectedBitmap is the filter source chosen in loadFilterImage, filteredBitmap is the last
     * GPU filter output, and finalBitmap is that output after the optional date stamp. baseCopy is
     * set to the same reference as baseBitmap, not a pixel copy.
     */
    public Bitmap selectedBitmap, filteredBitmap, baseCopy, finalBitmap, selectedBitmapHolder;
    public ImageView viewImage;
    public LinearLayout Menu;
    public boolean introDone = false;

    /**
     * Request code for the frame-creation activity. onActivityResult matches it, along with the
     * literal codes 9999, 7777, 6666, 5555, 7070 and 203 used by the other editors.
     */
    private static final int FRAME_ACTIVITY_CODE = 8080;

    public RecyclerView frameRecycler, shaderRecycler;
    public LinearLayout addFrameLayout, myFramesLayout, frameConfig, pinchIntroLayout, framesLayout;
    public boolean frameSelected, stickersLoaded;
    public boolean frameLoaded = false;
    public boolean dateVisible = true;
    public TextView noFrameText;
    /**
     * stickerWidth and stickerHeight are the fitted overlay size, worked out from the screen size
     * and the image's aspect ratio by initializeStickerView and by the magic pen button.
     */
    public int stickerWidth, stickerHeight, screenWidth, screenHeight;
    public double screenRatio, scaleRatio;
    public StickerView stickerView;

    public Slider transparencySlider;

    public StickerFragment stickerFragment;
    public ImageButton stickersButton;

    /**
     * Each show method builds a new Dialog and stores it in one of these fields, replacing the
     * previous reference. onDestroy can therefore dismiss only the most recent dialog of each
     * kind.
     */
    public Dialog confirmationDialog, colorPickerDialog, borderDialog, border, optionsDialog;

    public ImageButton magicPenButton;
    public ImageView redoButton, undoButton, clearButton, penBackButton, penDoneButton;
    public Slider thicknessSlider, spaceSlider;
    public TextView thicknessValue, SpaceValue;
    public CustomView magicPenView;
    public LinearLayout magicConfig;
    /**
     * A mutable ARGB_8888 copy of the first image Glide delivered. The result branches of
     * onActivityResult do not reassign it, so pressing compareView keeps showing that first image.
     */
    public Bitmap baseDynamic;
    public int imageWidth, imageHeight, bitmapWidth, bitmapHeight;
    /**
     * Default colour for the magic pen, written as a hex string and parsed once when the field is
     * set.
     */
    public int penColor = Color.parseColor("#fecdd6");

    public ImageView emboss, deboss, inner, solid, magicColors;
    /**
     * Touches a view, so it must run on the UI thread. Whoever posts it chooses the delay.
     */
    public final Runnable hideSlider = new Runnable() {
        @Override
        public void run() {
            transparencySlider.setVisibility(View.GONE);
        }
    };

    /**
     * filterStrength and filterOpacity are passed unchanged into ImageUtils.createFilter by
     * ProcessFilterTask, so changing either one changes the next filter run.
     */
    public int filterStrength = 0;
    public float filterOpacity = 0.7f;
    public boolean usingFilter;

    public int bubbles = 0;
    public boolean handle = true;

    public ImageButton pixel_bubble;

    public GPUImage imageFilter;

    public boolean penActive = true;

    public InterstitialAdManager helper;

    public RevealView.Builder animationHelper;

    public Bitmap borderBitmap, originalBitmap;

    public int borderColor;

    public boolean saveEnabled, cropEnabled, shareEnabled;

    public ImageView frameImage;

    public Dialog textDialog, fontDialog;
    public boolean editPending, iconsOpen, isHeartMode, shadowEnabled;
    public boolean primaryColorSelected, accentColorSelected, secondaryColorSelected;
    public int primaryColor, secondaryColor, selectedColor, selectedStickerIndex;

    /**
     * Builds the 15-entry palette that both LineColorPicker dialogs receive, in this order. A new
     * array is resolved from resources on each call, so a theme's colour overrides are picked up.
     */
    public static int[] getAccentColors(Context context) {
        return new int[]{
                ContextCompat.getColor(context, R.color.white),
                ContextCompat.getColor(context, R.color.black),

                ContextCompat.getColor(context, R.color.md_red_500),

                ContextCompat.getColor(context, R.color.md_purple_500),

                ContextCompat.getColor(context, R.color.md_deep_purple_500),

                ContextCompat.getColor(context, R.color.md_blue_500),
                ContextCompat.getColor(context, R.color.md_light_blue_500),

                ContextCompat.getColor(context, R.color.md_cyan_500),

                ContextCompat.getColor(context, R.color.md_teal_500),
                ContextCompat.getColor(context, R.color.md_green_500),

                ContextCompat.getColor(context, R.color.md_yellow_500),

                ContextCompat.getColor(context, R.color.md_orange_500),

                ContextCompat.getColor(context, R.color.md_deep_orange_500),
                ContextCompat.getColor(context, R.color.pinka),
                ContextCompat.getColor(context, R.color.md_blue_grey_500)
        };
    }

    /**
     * Wraps the base context with ViewPump so that view inflation for this activity goes through
     * ViewPump's interceptors.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Returns a new bitmap that is larger by borderSize on every side, filled with color, with bmp
     * drawn at offset (borderSize, borderSize). For example, a 100x80 image with border 6 becomes
     * 112x92, with the source at (6,6). The new bitmap copies bmp's config, so bmp must have a
     * non-null config.
     */
    public final Bitmap addBorder(Bitmap bmp, int borderSize, int color) {
        Bitmap bmpWithBorder = Bitmap.createBitmap(bmp.getWidth() + borderSize * 2, bmp.getHeight() + borderSize * 2, bmp.getConfig());
        Canvas canvas = new Canvas(bmpWithBorder);
        canvas.drawColor(color);
        canvas.drawBitmap(bmp, borderSize, borderSize, null);
        return bmpWithBorder;
    }

    /**
     * Opened from the crop result with a border of 6 pixels. The square and circle checkers, the
     * thickness slider, the colour circle and both buttons all receive listener objects that hold
     * this activity, the original bitmap and the preview views. That way they can rebuild
     * borderBitmap from the untouched source.
     */
    public final void showBorderDialog(final Bitmap bitmap, int borderSize) {

        borderDialog = new Dialog(BaseActivity.this);
        borderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        borderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        borderDialog.setCancelable(true);
        borderDialog.setContentView(R.layout.bordersetting);

        ImageView border_img = borderDialog.findViewById(R.id.borderimg);
        CircularImageView border_Circle_img = borderDialog.findViewById(R.id.borderCircleimg);

        Slider seedborder = borderDialog.findViewById(R.id.seedBorder);

        CircleImageView border_color = borderDialog.findViewById(R.id.borderColor);

        // The preview starts with the current borderColor, which onCreate sets to pinka. borderSize is
        // the border thickness in pixels, and the square and circular previews show the same
        // bitmap.
        borderBitmap = addBorder(bitmap, borderSize, borderColor);
        border_img.setImageBitmap(borderBitmap);
        border_Circle_img.setImageBitmap(borderBitmap);

        ImageView square = borderDialog.findViewById(R.id.squareChecker);

        ImageView circle = borderDialog.findViewById(R.id.circleChecker);

        square.setOnClickListener(new HeartDeselectListener(this, circle, square));

        circle.setOnClickListener(new HeartSelectListener(this, circle, square));

        seedborder.setOnPositionChangeListener(new BorderSliderListener(
                this,
                bitmap,
                border_img,
                border_Circle_img));

        border_color.setOnClickListener(new ColorPickerOpenListener(
                this,
                border_color,
                bitmap,
                seedborder,
                border_img,
                border_Circle_img));

        Button dialogButton = borderDialog.findViewById(R.id.ok);
        Button dialgoclose = borderDialog.findViewById(R.id.close);

        // The OK listener gets the circular preview and the slider. The close listener gets only
        // the slider, so neither one reads the square preview directly.
        dialogButton.setOnClickListener(new StickerCaptureListener(
                this,
                border_Circle_img,
                seedborder));

        dialgoclose.setOnClickListener(new DismissSliderListener(
                this,
                seedborder));

        borderDialog.show();
    }

    /**
     * Dismisses the three tracked dialogs after the activity is destroyed, so their windows are
     * not left attached to a dead activity. textDialog, fontDialog, optionsDialog and border are
     * not dismissed here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (confirmationDialog != null) {
            confirmationDialog.dismiss();
        }

        if (colorPickerDialog != null) {
            colorPickerDialog.dismiss();
        }

        if (borderDialog != null) {
            borderDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds a non-cancelable yes/no dialog whose meaning is set by task. Task 0 ends the activity
     * and task 1 empties both path lists of the magic pen. For any other task value, the confirm
     * button does nothing and the dialog stays open. setCancelable(false) means only the two
     * buttons can close it.
     */
    public void showConfirmation(final int task, String string, String confirm, String decline) {

        confirmationDialog = new Dialog(BaseActivity.this);
        confirmationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        confirmationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        confirmationDialog.setCancelable(false);
        confirmationDialog.setContentView(R.layout.dialog_confirmation);

        Button dialogButton = confirmationDialog.findViewById(R.id.ok);
        Button dialgoclose = confirmationDialog.findViewById(R.id.close);
        TextView finish = confirmationDialog.findViewById(R.id.txt);

        finish.setText(string);

        dialogButton.setText(confirm);
        dialgoclose.setText(decline);


        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (task == 0) {
                    confirmationDialog.dismiss();
                    finish();
                } else if (task == 1) {
                    confirmationDialog.dismiss();
                    // Clear all drawn and undone paths
                    magicPenView.paths.clear();
                    magicPenView.undonePaths.clear();
                    magicPenView.invalidate();
                }
            }
        });

        // The decline button's listener receives this activity, which owns confirmationDialog.
        dialgoclose.setOnClickListener(new LayerDismissListener(this));

        confirmationDialog.show();
    }

    /**
     * Builds the whole screen in a fixed order. It sets up the window and layout, then runs the
     * permission check, then reads the URI extra, and then looks up every view. Only after that
     * does it attach sticker icons and listeners and start the Glide load. The listeners read the
     * view fields, so the findViewById calls must come first.
     */
    @SuppressLint({"ClickableViewAccessibility", "CommitPrefEdits"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_base);

        // Write-storage permission is requested here with code 2003 when it is missing. Saving
        // asks again separately, through requestStoragePermission with code 1995.
        boolean hasPermission = (ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);

        if (hasPermission == false) {

            ImageUtils.requestPermissionWithRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 2003, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        }

        // The URI arrives as a String extra and is parsed once. The same photoUri is used by both
        // Glide loads below.
        sourceUri = (String) getIntent().getSerializableExtra("URI");
        final Uri photoUri = Uri.parse(sourceUri);

        // Created once per activity. The interstitial listeners on the save and pen-done buttons
        // reach this manager through the activity.
        helper = new InterstitialAdManager(this);

        animationHelper = new RevealView.Builder(this);


        //Get Views and ImageButtons...
        backHomeButton = (ImageView) findViewById(R.id.backhome);
        viewImage = (ImageView) findViewById(R.id.view);
        compareView = (ImageView) findViewById(R.id.compare);
        imageFilter = new GPUImage(getApplicationContext());
        loadingSpinner = (SpinKitView) findViewById(R.id.spin_kit);
        stickerView = (StickerView) findViewById(R.id.sticker_view);
        photoView = (PhotoView) findViewById(R.id.img);
        Menu = (LinearLayout) findViewById(R.id.Menu);
        filtersButton = (ImageButton) findViewById(R.id.filters);
        toolbarLayout = (RelativeLayout) findViewById(R.id.toolbar);
        logoImage = (ImageView) findViewById(R.id.logo);

        duoColorsButton = (ImageButton) findViewById(R.id.duoColors);
        duoToneConfig = (LinearLayout) findViewById(R.id.duoToneConfig);
        colorsBack = (ImageView) findViewById(R.id.colorsBack);
        colorsDone = (ImageView) findViewById(R.id.colorsDone);
        typeFilterText = (TextView) findViewById(R.id.typefiltershader);

        lensButton = (ImageButton) findViewById(R.id.lens);
        shaderConfig = (LinearLayout) findViewById(R.id.shaderConfig);
        shaderBack = (ImageView) findViewById(R.id.shaderBack);
        shaderDone = (ImageView) findViewById(R.id.shaderDone);
        shaderRecycler = (RecyclerView) findViewById(R.id.shaderRecycler);
        filterProgress = (SpinKitView) findViewById(R.id.progressBarFilters);

        rainbowButton = (ImageButton) findViewById(R.id.rainbow);
        bokehButton = (ImageButton) findViewById(R.id.bokeh);
        editButton = (ImageButton) findViewById(R.id.edit);
        frameButton = (ImageButton) findViewById(R.id.frame);
        frameConfig = (LinearLayout) findViewById(R.id.frameConfig);
        saveButton = (ImageView) findViewById(R.id.save);
        pinchIntroLayout = (LinearLayout) findViewById(R.id.pinchIntro);
        framesLayout = (LinearLayout) findViewById(R.id.frames);
        addFrameLayout = (LinearLayout) findViewById(R.id.addframe);
        myFramesLayout = (LinearLayout) findViewById(R.id.myframes);
        frameRecycler = (RecyclerView) findViewById(R.id.frameRecycler);
        frameBack = (ImageView) findViewById(R.id.frameBack);
        frameImage = (ImageView) findViewById(R.id.frameimg);
        frameDone = (ImageView) findViewById(R.id.frameDone);
        noFrameText = (TextView) findViewById(R.id.noframe);

        transparencySlider = (Slider) findViewById(R.id.sliderTransparent);

        stickersButton = (ImageButton) findViewById(R.id.stickers);

        stickerFragment = new StickerFragment();
        stickerFragment.listener = BaseActivity.this;

        magicPenButton = (ImageButton) findViewById(R.id.magicpen);
        redoButton = (ImageView) findViewById(R.id.redo);
        undoButton = (ImageView) findViewById(R.id.undo);
        clearButton = (ImageView) findViewById(R.id.clear);
        penBackButton = (ImageView) findViewById(R.id.PenBack);
        penDoneButton = (ImageView) findViewById(R.id.PenDone);

        thicknessSlider = (Slider) findViewById(R.id.Thickness);
        spaceSlider = (Slider) findViewById(R.id.Space);
        thicknessValue = (TextView) findViewById(R.id.ThicknessValue);
        SpaceValue = (TextView) findViewById(R.id.SpaceValue);
        magicPenView = (CustomView) findViewById(R.id.MagicPenCustomView);
        magicConfig = (LinearLayout) findViewById(R.id.MagicConfig);

        emboss = (ImageView) findViewById(R.id.emboss);
        deboss = (ImageView) findViewById(R.id.deboss);
        inner = (ImageView) findViewById(R.id.inner);
        solid = (ImageView) findViewById(R.id.solid);
        titleText = (TextView) findViewById(R.id.titleType);

        // The second StickerIcon argument is a slot number: close uses 0, flip 1, transparency 2
        // and scale 3. Each icon gets its own event object, and the transparency one is tied to
        // this activity.
        final StickerIcon delete = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp), 0);
        delete.iconEvent = new CloseIconEvent();
        final StickerIcon scale = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp), 3);
        scale.iconEvent = new ScaleIconEvent();
        StickerIcon flip = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp), 1);
        flip.iconEvent = new FlipIconEvent();
        StickerIcon transparency = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_transparent_white_18dp), 2);
        transparency.iconEvent = new StickerTouchListener(this);

        final ArrayList<StickerIcon> stickers = new ArrayList<>();
        stickers.add(delete);
        stickers.add(scale);
        stickers.add(flip);

        // The transparency icon is added only on KitKat or later, so on older devices the list has
        // three icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            stickers.add(transparency);
        }

        stickerView.setIcons(stickers);

        // Sets locked and constrained directly as fields and then requests redraws.
        // initializeStickerView repeats the same settings after it resizes the view.
        stickerView.locked = false;
        stickerView.invalidate();
        stickerView.constrained = true;
        stickerView.postInvalidate();

        // The sticker listener receives the same icon list given to the view, so both work from
        // one set of icon objects.
        stickerView.stickerListener = new StickerEventListener(this,
                stickers);

        // The starting border colour for showBorderDialog. It is read here through the older
        // getColor(int) overload on Resources.
        borderColor = getResources().getColor(R.color.pinka);

        // Until Glide delivers the image, only the spinner shows. The photo, menu, toolbar and
        // both overlay buttons are hidden and come back through the load callback or the menu
        // helpers.
        loadingSpinner.setVisibility(View.VISIBLE);
        photoView.setVisibility(View.GONE);
        Menu.setVisibility(View.GONE);
        toolbarLayout.setVisibility(View.GONE);
        viewImage.setVisibility(View.GONE);
        compareView.setVisibility(View.GONE);


        pixel_bubble = (ImageButton) findViewById(R.id.pixel_bubble);
        pixel_bubble.setOnClickListener(new BubbleControlLauncher(this));

        backHomeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The first load asks Glide for a bitmap fitted to at most 1800x1800, which becomes the
        // working image.
        RequestBuilder imageRequestBuilder = Glide.with(getApplicationContext())
                .asBitmap()
                .load(photoUri);

                // CustomTarget is given an explicit 1800x1800 size, so Glide does not wait for a
                // view measurement. onLoadCleared only hides the spinner, because no view holds
                // the bitmap that could need clearing.
                imageRequestBuilder.into(new CustomTarget<Object>(1800, 1800) {
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        loadingSpinner.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResourceReady(Object resource, Transition<? super Object> transition) {
                        // Glide delivers on the main thread, so the view updates here need no
                        // posting.
                        Bitmap squareImage = (Bitmap) resource;

                        photoView.setImageBitmap(squareImage);

                        // Load the same image again at its original size
                        RequestBuilder originalRequestBuilder = Glide.with(BaseActivity.this)
                                .asBitmap()
                                .load(photoUri)
                                .centerInside();

                        // Integer.MIN_VALUE in both dimensions is Glide's original-size marker, so
                        // this second request decodes the full-resolution image for the handler
                        // instead of the 1800-pixel copy.
                        originalRequestBuilder.into(new BitmapTargetHandler(BaseActivity.this,
                                        Integer.MIN_VALUE, Integer.MIN_VALUE));

                        // A pre-draw listener on photoView lets the activity holder act once the
                        // new bitmap has been laid out.
                        photoView.getViewTreeObserver().addOnPreDrawListener(
                                new PreDrawLayoutListener(new ActivityHolder(BaseActivity.this)));

                        // baseBitmap and baseCopy point at the same object here. Only baseDynamic
                        // is a real pixel copy, and a mutable one, which the compare button shows.
                        baseBitmap = squareImage;
                        baseCopy = baseBitmap;

                        baseDynamic = baseBitmap.copy(Bitmap.Config.ARGB_8888, true);

                        photoView.setVisibility(View.VISIBLE);
                        loadingSpinner.setVisibility(View.GONE);

                        // Points the first tutorial at the save button once the image is visible.
                        // "saveID" is the key passed to singleUse.
                        showTutorial(saveButton,
                                "Click here [ ✓ ], if you want to save your edited picture to the gallery (✿◠‿◠)",
                                "saveID");
                    }
                });


        // Tapping the image hides the menu and toolbar on press. On release it shows them again,
        // but only when the duo-tone, shader and frame panels are all GONE. Returning true
        // consumes the whole gesture, so the view keeps receiving the later events.
        viewImage.setOnTouchListener(new View.OnTouchListener() {


            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Menu.setVisibility(View.INVISIBLE);
                    toolbarLayout.setVisibility(View.GONE);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    boolean panelsClosed;
                    panelsClosed = duoToneConfig.getVisibility() == View.GONE &&
                            shaderConfig.getVisibility() == View.GONE &&
                            frameConfig.getVisibility() == View.GONE;

                    if (panelsClosed) {
                        Menu.setVisibility(View.VISIBLE);
                        toolbarLayout.setVisibility(View.VISIBLE);
                    }
                }
                return true;
            }
        });
        // Press-and-hold compare: ACTION_DOWN shows baseDynamic and ACTION_UP puts baseBitmap
        // back. Other actions, such as ACTION_CANCEL, leave whatever image is showing.
        compareView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    photoView.setImageBitmap(baseDynamic);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    photoView.setImageBitmap(baseBitmap);
                }
                return true;
            }
        });
        //InitializeDuoColors Configurations
        duoColorsButton.setOnClickListener(new View.OnClickListener() {

            // Opens the duo-tone panel. It hides the save button, then builds a horizontal list of
            // every ColorTheme value, with an adapter holding the current baseBitmap and a bridge
            // back to this activity.
            public void onClick(View v) {
                saveButton.setVisibility(View.INVISIBLE);

                showTutorial(colorsDone,
                        "Click here [ ✓ ], if you want to confirm your edits (◕‿◕✿)",
                        "IntroCheckMarkButton");

                // ColorTheme.values() returns the constants in declaration order, and the list
                // shows them in that order.
                List<ColorTheme> themes = Arrays.asList(ColorTheme.values());

                FilterColorAdapter colorThemeAdapter = new FilterColorAdapter(
                        getApplicationContext(),
                        themes,
                        new ActivityBridgeHolder(BaseActivity.this),
                        baseBitmap
                );

                // The recycler is looked up on every click and receives a new adapter each time,
                // so the previews are rebuilt from whatever baseBitmap is at that moment.
                RecyclerView duoToneRecycler = (RecyclerView) findViewById(R.id.duoToneRecycler);

                duoToneRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
                duoToneRecycler.setHasFixedSize(true);
                duoToneRecycler.setNestedScrollingEnabled(true);
                YoYo.with(Techniques.FadeIn).playOn(duoToneRecycler);
                duoToneRecycler.setAdapter(colorThemeAdapter);

                // Clears the menu and every other panel before the duo-tone panel is shown, so
                // only one panel is visible.
                setMenuVisibility(View.GONE);
                hideMenus();
                duoToneConfig.setVisibility(View.VISIBLE);
            }
        });

        // The back and done buttons of the duo-tone panel get listener objects that hold this
        // activity and act on its bitmap fields.
        colorsBack.setOnClickListener(new ResetImageListener(
                this));

        colorsDone.setOnClickListener(new ApplyBitmapListener(
                this));

        LinearLayout dateLL = (LinearLayout) findViewById(R.id.datell);

        final ImageView dateImage = (ImageView) findViewById(R.id.date);
        // Each touch event delivered here flips dateVisible and swaps the icon. ProcessFilterTask
        // reads dateVisible when it decides whether to stamp the date. Returning false leaves the
        // event unconsumed.
        dateLL.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent motionEvent) {
                if (dateVisible) {
                    dateImage.setImageResource(R.drawable.retouch);
                    dateVisible = false;
                } else {
                    dateImage.setImageResource(R.drawable.fill_heart);
                    dateVisible = true;
                }
                return false;
            }
        });

        typeFilterText.setOnClickListener(new EffectToggleListener(
                this));

        lensButton.setOnClickListener(new FilterListSetupListener(
                this));

        shaderDone.setOnClickListener(new UndoImageListener(
                this));

        shaderBack.setOnClickListener(new RestoreOriginalListener(
                this));

        editButton.setOnClickListener(new AdjusterOpenListener(
                this));

        bokehButton.setOnClickListener(new BokehOpenListener(
                this));

        rainbowButton.setOnClickListener(new OpenRainbowListener(
                this));

        filtersButton.setOnClickListener(new OpenFiltersClickListener(
                this));

        frameButton.setOnClickListener(new ConfirmEditsClickListener(
                this));

        addFrameLayout.setOnClickListener(new CreateFrameOpenListener(
                this));

        myFramesLayout.setOnClickListener(new FramesLoadClickListener(
                this));

       // Opens the built-in frame list. frameSelected is cleared, and the URLs come from
       // FlickrUrlList's photoUrls array, copied into a new list. setupFrameList is then called
       // with refresh set to true.
       framesLayout.setOnClickListener(
               new View.OnClickListener() {
                   @Override
                   public void onClick(View view) {
                       frameSelected = false;

                       FlickrUrlList flickrUrlList = new FlickrUrlList();
                       ArrayList<String> photoUrls = new ArrayList<>(Arrays.asList(flickrUrlList.photoUrls));

                       setupFrameList(photoUrls, true);
                       frameRecycler.setVisibility(View.VISIBLE);
                       noFrameText.setVisibility(View.GONE);
                   }
               });

        frameBack.setOnClickListener(new ResetClickListener(
                this));

        frameDone.setOnClickListener(new ApplyChangesListener(
                this));

        // Shows the sticker bottom fragment built in onCreate. Picks come back through
        // onStickerClick.
        stickersButton.setOnClickListener(new View.OnClickListener() {


            public void onClick(View v) {
                stickerFragment.show(getSupportFragmentManager(), stickerFragment.getTag());
            }
        });

        magicPenButton.setOnClickListener(new View.OnClickListener() {


            public void onClick(View v) {

                showTutorial(penDoneButton,
                        "Click here [ ✓ ], if you want to confirm your edits (◕‿◕✿)",
                        "IntroCheckMarkButton");

                // Entering pen mode sets active to false on the view and hides the menus. The back
                // and done paths are responsible for setting it back to true.
                magicPenView.active = false;
                hideMenus();
                magicConfig.setVisibility(View.VISIBLE);
                setMenuVisibility(View.GONE);
                magicPenView.setVisibility(View.VISIBLE);

                // Fits the pen canvas to the image the same way initializeStickerView fits the
                // sticker layer. The ratios are height over width, and the screen dimension that
                // binds sets the size. Example: on a 1080x1920 screen (ratio 1.78), an 800x800
                // image (ratio 1.0) gets 1080x1080, and an 800x1600 image (ratio 2.0) gets
                // 960x1920.
                int x = imageWidth;
                int y = imageHeight;

                float density = getResources().getDisplayMetrics().density;
                screenWidth = getResources().getDisplayMetrics().widthPixels;
                screenHeight = getResources().getDisplayMetrics().heightPixels;
                screenRatio = (double) ((double) screenHeight / (double) screenWidth);
                scaleRatio = (double) ((double) y / (double) x);
                // If imageWidth or imageHeight is still 0, the ratios come out as NaN or Infinity.
                // That chooses the else branch and turns the cast size into 0 or
                // Integer.MAX_VALUE, so these fields need to be set before pen mode opens.
                if (scaleRatio < screenRatio) {
                    stickerWidth = screenWidth;
                    stickerHeight = (int) ((double) screenWidth * scaleRatio);
                } else {
                    stickerHeight = screenHeight;
                    stickerWidth = (int) (((double) x / (double) y) * (double) screenHeight);
                }

                // The canvas lives in a FrameLayout and is centered with gravity. The MATCH_PARENT
                // values are replaced at once by the computed width and height.
                FrameLayout.LayoutParams layoutParam = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                layoutParam.gravity = Gravity.CENTER;
                layoutParam.width = stickerWidth;
                layoutParam.height = stickerHeight;
                magicPenView.setLayoutParams(layoutParam);
            }
        });

        // Hands the pen view its own settings panel.
        magicPenView.setLinearLayout(magicConfig);

        redoButton.setOnClickListener(new View.OnClickListener() {


            // paths and undonePaths work as two stacks. Redo pops the newest undone path back onto
            // paths, and a toast reports when there is nothing to redo.
            public void onClick(View v) {
                // Move the last undone path back to the drawn paths
                if (magicPenView.undonePaths.size() > 0) {
                    magicPenView.paths.add(magicPenView.undonePaths.remove(magicPenView.undonePaths.size() - 1));
                    magicPenView.invalidate();
                } else {
                    Toast.makeText(getApplicationContext(), "Can't redo", Toast.LENGTH_SHORT).show();
                }
            }
        });

        undoButton.setOnClickListener(new View.OnClickListener() {


            // Undo pops the newest drawn path onto undonePaths so that redo can restore it. An
            // empty paths list shows a toast instead.
            public void onClick(View v) {
                // Move the last drawn path to the undone paths
                if (magicPenView.paths.size() > 0) {
                    magicPenView.undonePaths.add(magicPenView.paths.remove(magicPenView.paths.size() - 1));
                    magicPenView.invalidate();
                } else {
                    Toast.makeText(getApplicationContext(), "Can't undo", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The thickness slider updates its label and the brush size with the same integer value.
        thicknessSlider.setOnPositionChangeListener(new Slider.OnPositionChangeListener() {
            @Override
            public void onPositionChanged(Slider view, boolean fromUser, float oldPos, float newPos, int oldValue, int newValue) {
                thicknessValue.setText(String.valueOf(newValue));
                magicPenView.setSizeForBrush(newValue);

            }
        });

        // The spacing slider writes the same value as both dash and gap length with phase 0. For
        // example, a value of 10 draws 10-pixel strokes separated by 10-pixel gaps.
        spaceSlider.setOnPositionChangeListener(new Slider.OnPositionChangeListener() {
            @Override
            public void onPositionChanged(Slider view, boolean fromUser, float oldPos, float newPos, int oldValue, int newValue) {
                SpaceValue.setText(String.valueOf(newValue));

                magicPenView.setPathEffect(new DashPathEffect(new float[]{(float) newValue, (float) newValue}, 0));
            }
        });

        emboss.setOnClickListener(new EmbossClickListener(this));

        deboss.setOnClickListener(new DebossClickListener(this));

        inner.setOnClickListener(new InnerBlurClickListener(this));

        solid.setOnClickListener(new BlurSolidClickListener(this));

        magicColors = (ImageView) findViewById(R.id.magicColors);
        // Opens the pen colour picker. A new non-cancelable dialog is stored in colorPickerDialog,
        // so the confirm and dismiss listeners, which receive only the activity, find it through
        // that field.
        magicColors.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                colorPickerDialog = new Dialog(BaseActivity.this);
                colorPickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                colorPickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                colorPickerDialog.setCancelable(false);
                colorPickerDialog.setContentView(R.layout.colorpicker);

                Button dialogButton = colorPickerDialog.findViewById(R.id.ok);
                Button dialgoclose = colorPickerDialog.findViewById(R.id.close);

                dialogButton.setOnClickListener(new PenColorConfirmListener(
                        BaseActivity.this));

                dialgoclose.setOnClickListener(new DismissDialogListener(
                        BaseActivity.this));

                LineColorPicker picker = (LineColorPicker) colorPickerDialog.findViewById(R.id.picker);
                picker.setColors(getAccentColors(
                        getApplicationContext()));

                // The picker starts on white, which is the first entry of getAccentColors,
                // whatever penColor currently holds.
                picker.setSelectedColor(Color.WHITE);
                picker.setOnColorChangedListener(new PenColorChangeListener(BaseActivity.this));

                colorPickerDialog.show();
            }
        });

        // Clearing goes through showConfirmation with task 1, which empties both path stacks only
        // after the user confirms.
        clearButton.setOnClickListener(new View.OnClickListener() {


            public void onClick(View v) {
                showConfirmation(1, "Do you want to clear all drawn paths?", "YES", "NO");
            }
        });

        // With penActive true, leaving pen mode discards every drawn and undone path and hides the
        // canvas. Otherwise the drawing stays and only the menus come back. Both branches set
        // active back to true and show the main menu again.
        penBackButton.setOnClickListener(new View.OnClickListener() {


            public void onClick(View v) {

                if (penActive) {
                    magicPenView.paths.clear();
                    magicPenView.undonePaths.clear();
                    magicPenView.invalidate();
                    magicPenView.setVisibility(View.GONE);
                    hideMenus();
                    magicPenView.active = true;
                    setMenuVisibility(View.VISIBLE);
                } else {
                    magicPenView.active = true;
                    hideMenus();
                    setMenuVisibility(View.VISIBLE);
                }
            }
        });

        // Pen confirmation and the save button both go through interstitial listeners that hold
        // this activity.
        penDoneButton.setOnClickListener(new InterstitialShowListener(
                this));

        ImageButton overlay = (ImageButton) findViewById(R.id.overlay);
        overlay.setOnClickListener(new PrepareCropClickListener(this));

        ImageButton text = (ImageButton) findViewById(R.id.text);
        text.setOnClickListener(new TextDialogOpener(this));

        saveButton.setOnClickListener(new ShowInterstitialListener(
                this));
    }


    /**
     * Builds the same colour dialog as the pen picker, but the confirm listener receives the four
     * views whose colour it updates. Colour changes go to SelectedColorListener rather than the
     * pen listener. The dialog is stored in the shared colorPickerDialog field, replacing any
     * earlier picker.
     */
    public void getColorSelected(TextView _typeText, CircleImageView _solid, CircleImageView _deboss, CircleImageView _emboss) {

        colorPickerDialog = new Dialog(BaseActivity.this);
        colorPickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        colorPickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        colorPickerDialog.setCancelable(false);
        colorPickerDialog.setContentView(R.layout.colorpicker);


        Button dialogButton = colorPickerDialog.findViewById(R.id.ok);
        Button dialgoclose = colorPickerDialog.findViewById(R.id.close);

        dialogButton.setOnClickListener(new ColorApplyListener(
                this,
                _solid,
                _typeText,
                _deboss,
                _emboss));

        dialgoclose.setOnClickListener(new DialogDismissListener(
                this));

        LineColorPicker picker = (LineColorPicker) colorPickerDialog.findViewById(R.id.picker);
        picker.setColors(getAccentColors(
                getApplicationContext()));

        picker.setSelectedColor(Color.WHITE);
        picker.setOnColorChangedListener(new SelectedColorListener(this));

        colorPickerDialog.show();

    }


    /**
     * Back never finishes the activity directly. It opens the exit confirmation with task 0, and
     * only the YES button calls finish().
     */
    @Override
    public void onBackPressed() {

        showConfirmation(0, getResources().getString(R.string.confirmation_exit), "YES", "NO");
    }


    /**
     * Fits the sticker layer to an x-by-y image inside the screen, centred in a RelativeLayout. It
     * uses the same ratio test as the pen canvas: for an 800x800 frame on a 1080x1920 screen, the
     * layer becomes 1080x1080. The results are kept in the shared stickerWidth and stickerHeight
     * fields.
     */
    public void initializeStickerView(int x, int y) {
        float density = getResources().getDisplayMetrics().density;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        screenRatio = (double) (screenHeight / (double) screenWidth);
        scaleRatio = (double) (y / (double) x);
        if (scaleRatio < screenRatio) {
            stickerWidth = screenWidth;
            stickerHeight = (int) (screenWidth * scaleRatio);
        } else {
            stickerHeight = screenHeight;
            stickerWidth = (int) ((double) (x / (double) y) * (double) screenHeight);
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParams.width = stickerWidth;
        layoutParams.height = stickerHeight;
        stickerView.setLayoutParams(layoutParams);
        // Puts the view back to unlocked and constrained after the resize and redraws it.
        StickerView stickerView2 = stickerView;
        stickerView2.locked = false;
        stickerView2.invalidate();
        StickerView stickerView3 = stickerView;
        stickerView3.constrained = true;
        stickerView3.postInvalidate();
    }

    /**
     * Keeps only the saved frame paths whose files still exist, then reverses the list so the most
     * recently appended path comes first. getSavedFrames is called again for each index, so the
     * preferences string is read and split once per check.
     */
    public final ArrayList<String> getExistingFrames() {
        ArrayList<String> filtered = new ArrayList<>();
        for (int i = 0; i < getSavedFrames().size(); i++) {
            if (new File(getSavedFrames().get(i)).exists()) {
                filtered.add(getSavedFrames().get(i));
            }
        }
        Collections.reverse(filtered);
        return filtered;
    }

    /**
     * Frames are stored as one string under the "myframes" preference key, joined by a fixed
     * separator string, and this method splits that string back into paths.
     */
    public final ArrayList<String> getSavedFrames() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // TextUtils.split returns an empty array for an empty input string, so a missing key gives
        // an empty list rather than one empty entry.
        ArrayList<String> allEntries = new ArrayList<>(Arrays.asList(TextUtils.split(pref.getString("myframes", ""), "\u201a\u2017\u201a")));
        return allEntries;
    }

    /**
     * Gives the date stamp's extra horizontal offset: 35 pixels for bitmaps under 600 pixels wide,
     * otherwise 55. A 599-pixel image gets 35 and a 600-pixel image gets 55.
     */
    public final int getBorderSize(Bitmap bitmap) {

        int size;
        if (bitmap.getWidth() < 600) {
            size = 35;
        } else {
            size = 55;
        }
        return size;

    }

    @Override
    public void onCreatedStickerClick(boolean created) {
    }

    /**
     * Wraps the bitmap in a DrawableSticker and hides the selection border before adding it.
     */
    public final void loadSticker(Bitmap bitmap) {
        Drawable d = new BitmapDrawable(getResources(), bitmap);
        stickerView.setShowBorder(false);
        DrawableSticker di = new DrawableSticker(d);

        // When isLaidOut reports false for the view, adding is deferred with post(), so it runs on a
        // later pass of the UI thread's queue instead of now.
        if (ViewCompat.isLaidOut(stickerView)) {
            stickerView.addSticker(di, 1);
        } else {
            stickerView.post(() -> stickerView.addSticker(di, 1));
        }
    }

    /**
     * Tries trimBitmapBorders first, then cropBitmapToContent, and uses the raw bitmap only when
     * both return null. A sticker is therefore always added.
     */
    @Override
    public void onStickerClick(Bitmap bitmap) {

        Bitmap trial = ImageUtils.trimBitmapBorders(bitmap);

        if (trial != null) {

            loadSticker(trial);

        } else {

            Bitmap trial2 = ImageUtils.cropBitmapToContent(bitmap);

            if (trial2 != null) {

                loadSticker(trial2);

            } else {

                loadSticker(bitmap);
            }
        }
    }

    public final void hideMenus() {
        compareView.setVisibility(View.GONE);
        viewImage.setVisibility(View.GONE);
        magicConfig.setVisibility(View.GONE);
        shaderConfig.setVisibility(View.GONE);
        frameConfig.setVisibility(View.GONE);
        duoToneConfig.setVisibility(View.GONE);
    }


    /**
     * Dispatches on request code, but only for RESULT_OK. A cancelled result just logs. The
     * filter, rainbow, bokeh and adjuster branches decode a file path from their own extra key and
     * make it the new baseBitmap, with a fade-in. The bubble branch turns its result into a
     * sticker instead.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            // A frame result resizes the sticker layer to 800x800, which is the size loadFrame
            // requests, and shows the decoded frame image. It then refreshes the saved-frame list
            // when at least one frame file still exists.
            if (requestCode == FRAME_ACTIVITY_CODE) {
                if (data.getExtras() != null) {

                    initializeStickerView(800, 800);

                    Bitmap b = BitmapFactory.decodeFile((String) data.getExtras().get("frame"));

                    frameImage.setImageBitmap(b);
                    frameImage.setVisibility(View.VISIBLE);

                    if (this.frameRecycler != null) {
                        frameSelected = true;
                        if (getExistingFrames().size() > 0) {
                            setupFrameList(getExistingFrames(), true);
                            noFrameText.setVisibility(View.GONE);
                            frameRecycler.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else if (requestCode == 9999) {
                // BitmapFactory.decodeFile returns null when the file cannot be decoded. This
                // branch assigns the result directly, so baseBitmap takes whatever the decode
                // produced.
                if (data.getExtras() != null) {
                    Bitmap b = BitmapFactory.decodeFile((String) data.getExtras().get("bitmapFilter"));
                    baseBitmap = b;
                    baseCopy = baseBitmap;

                    photoView.setImageBitmap(baseBitmap);
                    YoYo.with(Techniques.FadeIn).playOn(photoView);
                }
            } else if (requestCode == 7777) {
                if (data.getExtras() != null) {
                    Bitmap b = BitmapFactory.decodeFile((String) data.getExtras().get("bitmapRainBow"));
                    baseBitmap = b;
                    baseCopy = baseBitmap;

                    photoView.setImageBitmap(baseBitmap);
                    YoYo.with(Techniques.FadeIn).playOn(photoView);
                }
            } else if (requestCode == 6666) {
                if (data.getExtras() != null) {
                    Bitmap b = BitmapFactory.decodeFile((String) data.getExtras().get("bitmapBokeh"));
                    baseBitmap = b;
                    baseCopy = baseBitmap;

                    photoView.setImageBitmap(baseBitmap);
                    YoYo.with(Techniques.FadeIn).playOn(photoView);
                }
            } else if (requestCode == 5555) {
                if (data.getExtras() != null) {
                    Bitmap b = BitmapFactory.decodeFile((String) data.getExtras().get("bitmapAdjuster"));
                    baseBitmap = b;
                    baseCopy = baseBitmap;

                    photoView.setImageBitmap(baseBitmap);
                    YoYo.with(Techniques.FadeIn).playOn(photoView);
                }
            } else if (requestCode == 7070) {
                // Bubble results go through the same trim, then crop, then raw-bitmap fallback as
                // onStickerClick before becoming a sticker.
                if (data.getExtras() != null) {
                    Bitmap bitmap = BitmapFactory.decodeFile((String) data.getExtras().get("bitmapBubble"));

                    Bitmap trial2 = ImageUtils.trimBitmapBorders(bitmap);

                    if (trial2 != null) {

                        loadSticker(trial2);

                    } else {

                        Bitmap trial = ImageUtils.cropBitmapToContent(bitmap);
                        if (trial != null) {

                            loadSticker(trial);

                        } else {

                            loadSticker(bitmap);
                        }
                    }
                }
            } else if (requestCode == 203) {

                // The cropper's result is read from the "CROP_IMAGE_EXTRA_RESULT" parcelable, and
                // its uri is then decoded through the content resolver.
                CropImage.ActivityResult result = data != null ? (CropImage.ActivityResult) data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT") : null;
                Uri resultUri = result.uri;

                try {
                    Bitmap croppedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(),
                            resultUri);

                    // The cropped image goes to the border dialog with a 6-pixel border, not the
                    // size from getBorderSize. An unreadable image ends in a toast.
                    showBorderDialog(
                            croppedBitmap,
                            6);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Can't open the cropped image", Toast.LENGTH_SHORT).show();
                }

            }
        } else if (resultCode == Activity.RESULT_CANCELED) {

            Log.d("UserLeaveBaseActivity", "Please select photo to get started");
        }
    }

    /**
     * Only code 1995, used by requestStoragePermission, starts a save, and only when the first
     * result is a grant. A cancelled request arrives with an empty results array, which the length
     * check lets through without saving.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode == 1995) {
            new SaveImageTask(this).execute(new Bitmap[0]);
        }
    }

    /**
     * Saves baseBitmap to a fixed cache file and then opens CropImageActivity on it. The spinner
     * shows for the duration of the task, and the crop result comes back in onActivityResult with
     * code 203.
     */
    @SuppressLint("StaticFieldLeak")
    public class PrepareCropTask extends AsyncTask<Void, Void, Uri> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            filterProgress.setVisibility(View.VISIBLE);
        }

        @Override
        protected Uri doInBackground(Void... av) {

            // Write the current image to the cache so the cropper can open it
            File directory = new File(Environment.getExternalStorageDirectory().getPath()
                    + "/Android/data/"
                    + "maa.girlscam_girls_camera_photo_editor" + "/cache/");
            // mkdirs runs only when the folder is missing. If it fails, nothing is written and
            // savedFilePath keeps its earlier value.
            boolean directoryReady = true;
            if (!directory.exists())
                directoryReady = directory.mkdirs();
            if (directoryReady) {
                // A fixed file name, so each crop overwrites the previous cached copy.
                File toSave = new File(directory, "GIRLSCAMCACHE_CROP.png");
                savedFilePath = toSave.getAbsolutePath();
                try {
                    FileOutputStream fOut = new FileOutputStream(toSave);
                    // PNG is lossless, so the quality argument of 80 has no effect here.
                    baseBitmap.compress(Bitmap.CompressFormat.PNG, 80, fOut);
                    fOut.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return Uri.fromFile(new File(savedFilePath));
        }

        @Override
        protected void onPostExecute(Uri imageUri) {
            super.onPostExecute(imageUri);

            filterProgress.setVisibility(View.GONE);


            // Free aspect ratio. The options are packed with the source URI into one bundle under
            // the keys the cropper reads.
            CropImageOptions options = new CropImageOptions();

            options.fixAspectRatio = false;

            options.validate();
            options.validate();

            Intent intent = new Intent();
            intent.setClass(BaseActivity.this, CropImageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", (imageUri));
            bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", (options));
            intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
            startActivityForResult(intent, 203);

        }
    }

    /**
     * imageMode 0 drops any filter and shows baseBitmap again. Any other mode loads result through
     * Glide at original size with full disk caching. When filter is true, that image is used as
     * the filter input for ProcessFilterTask over baseBitmap; when filter is false, the loaded
     * image is not used.
     */
    public void loadFilterImage(int imageMode, final boolean filter, String result) {

        if (imageMode == 0) {
            selectedBitmap = baseBitmap;
            usingFilter = false;
            photoView.setImageBitmap(selectedBitmap);
        } else {
            RequestBuilder imageRequestBuilder = Glide.with(getApplicationContext())
                    .asBitmap()
                    .load(result)
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL));

            // The GPU work and date stamping happen in ProcessFilterTask, so this callback only
            // records state and starts that task on the main thread.
            imageRequestBuilder.into(new CustomTarget<Object>(Integer.MIN_VALUE, Integer.MIN_VALUE) {

                @Override
                public void onLoadCleared(Drawable placeholder) {

                }

                @Override
                public void onResourceReady(Object resource, Transition<? super Object> transition) {

                    Bitmap squareFilter = (Bitmap) resource;

                    if (filter) {
                        usingFilter = true;
                        selectedBitmap = squareFilter;
                        new ProcessFilterTask().execute(squareFilter, baseBitmap);
                    }
                }
            });
        }
    }

    /**
     * Applies a GPUImage filter built from the loaded filter image to baseBitmap off the main
     * thread, then optionally stamps the date on the result on the main thread. It is given two
     * bitmaps: params[0] is the filter image and params[1] is the image to filter.
     */
    @SuppressLint("StaticFieldLeak")
    public class ProcessFilterTask extends AsyncTask<Bitmap, Bitmap, Bitmap> {

        @Override
        protected Bitmap doInBackground(Bitmap... params) {

            Context c = getApplicationContext();


            // The current filterOpacity and filterStrength fields are read when the task starts
            // its background work.
            GPUImageFilter filter = ImageUtils.createFilter(1, params[0], filterOpacity,
                    1, filterStrength);

            if (filter != null) {
                // Set the filter on the renderer and apply it to the base image
                imageFilter.filter = filter;
                GPUImageRenderer renderer = imageFilter.renderer;
                renderer.setFilter(filter);
                imageFilter.requestRender();
                filteredBitmap = imageFilter.getBitmapWithFilterApplied(params[1]);
                imageFilter.deleteImage();
            }
            // When createFilter returns null, the filter step is skipped and the filteredBitmap
            // left from an earlier run is returned.
            return filteredBitmap;
        }

        @Override
        protected void onPostExecute(Bitmap modifiedFilterBitmap) {
            super.onPostExecute(modifiedFilterBitmap);
            finalBitmap = modifiedFilterBitmap;

            filterProgress.setVisibility(View.GONE);

            // Stamps the current day, month and two-digit year in the lower-left corner, rotated
            // to run upward, with a coloured shadow.
            if (dateVisible) {

                Context context = getApplicationContext();
                Resources resources = context.getResources();

                Bitmap stamp = finalBitmap;

                Calendar c = Calendar.getInstance(TimeZone.getDefault());
                String day,
                        month,
                        year3,
                        year4;

                CharSequence year;

                // Single-digit months have their zero removed, so "03" becomes "3". October is
                // kept as "10", because removing zeros would make it "1". The year's third and
                // fourth characters are printed with a space between them.
                day = (String) DateFormat.format("dd", c);
                month = (String) DateFormat.format("MM", c);

                year = DateFormat.format("yyyy", c);
                String selecteddDate = String.valueOf(year);

                // The lookbehind split breaks after every character, turning the four-digit year
                // into four one-character strings, of which indexes 2 and 3 are used.
                String[] edttxt = selecteddDate.split("(?<=.)");

                year3 = edttxt[2];
                year4 = edttxt[3];


                String date;
                if (!month.equals("10"))
                    date = new StringBuilder()
                            .append(day)
                            .append("  ")
                            .append(month.replace("0", ""))
                            .append("  ’ ")
                            .append(year3)
                            .append(" ")
                            .append(year4).toString();
                else
                    date = new StringBuilder()
                            .append(day)
                            .append("  ")
                            .append(month)
                            .append("  ’ ")
                            .append(year3)
                            .append(" ")
                            .append(year4).toString();

                // Canvas needs a mutable bitmap, so the stamp is drawn on a copy. getConfig can be
                // null for some bitmaps, and ARGB_8888 stands in then.
                Bitmap.Config configBmp = stamp.getConfig();
                if (configBmp == null) {
                    configBmp = Bitmap.Config.ARGB_8888;
                }
                stamp = stamp.copy(configBmp, true);

                Canvas canvas = new Canvas(stamp);

                // The fill and shadow colours come from resources, and the shadow has radius 10,
                // offset 3 pixels left and 3 down.
                Paint tPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                tPaint.setColor(getResources().getColor(R.color.fujiShadowColor));
                tPaint.setStyle(Paint.Style.FILL);

                //Shadow!!
                tPaint.setShadowLayer(10, -3, 3,
                        (getResources().getColor(R.color.fujiColor)));

                // Text size grows with the square root of the pixel count. A 1000x1000 result
                // gives sqrt(1,000,000)=1000, then 1000/250=4, then 4*10=40 pixels.
                int bounds = canvas.getWidth() * canvas.getHeight();
                double bouncds = Math.sqrt(bounds) / 250;
                double finbounds = bouncds * 10;

                tPaint.setTextSize((float) finbounds);

                Typeface tf = Typeface.create(Typeface.createFromAsset(getAssets(), "fonts/digital-7.ttf"), Typeface.BOLD);
                tPaint.setTypeface(tf);
                Rect bnds = new Rect();

                tPaint.getTextBounds(date, 0, date.length(), bnds);


                // The anchor is 60 pixels across and 120 up from the bottom, or 40 and 60 when
                // baseBitmap is under 500 wide. The border size is added to x, so a 1000-wide
                // image draws at x=60+55=115, y=height-120.
                int x = 60;
                int y = 120;

                if (baseBitmap.getWidth() < 500) {
                    x = 40;
                }

                if (baseBitmap.getWidth() < 500) {
                    y = 60;
                }
                final int positionY = stamp.getHeight() - y;
                // Draw the date stamp vertically along the left edge
                canvas.rotate(-90f, x + getBorderSize(baseBitmap), positionY);
                canvas.drawText(date, x + getBorderSize(baseBitmap), positionY, tPaint);
                // Rotating back by +90 about the same point restores the canvas. Nothing else is
                // drawn on it afterwards.
                canvas.rotate(90f, x + getBorderSize(baseBitmap), positionY);

                finalBitmap = stamp;

                photoView.setImageBitmap(finalBitmap);

            } else {
                photoView.setImageBitmap(finalBitmap);
            }
        }

        @Override
        protected void onPreExecute() {
            filterProgress.setVisibility(View.VISIBLE);
            super.onPreExecute();
        }
    }

    /**
     * On API 23 and later, when the system says a rationale should be shown, only a toast appears
     * and no request is made. Otherwise the request uses code 1995, and the result goes to the
     * given activity's onRequestPermissionsResult, which starts SaveImageTask when that activity
     * is this one.
     */
    public void requestStoragePermission(Activity _activity) {
        int code = 1995;

        if (Build.VERSION.SDK_INT >= 23 && _activity.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Toast.makeText(_activity,
                    "In order to use GirlsCam you need to give it your permissions to work,please allow permission from app settings"
                    , Toast.LENGTH_LONG).show();

        } else {

            ActivityCompat.requestPermissions(_activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    code);

        }
    }

    /**
     * Starts a new instance of whatever class _launchFrom is, with the given request code. The
     * result returns to this activity's onActivityResult.
     */
    public void launchActivity(Activity _launchFrom, int code) {

        Intent launchActivity = new Intent(BaseActivity.this, _launchFrom.getClass());

        startActivityForResult(launchActivity, code);
    }

    /**
     * Draws frontBitmap and then paints over it the same-sized region cut from the centre of
     * backBitmap, with SRC_OVER, so opaque back pixels cover the front. Example: a 1200x1000 back
     * and an 800x600 front give a clip at (200,200). The back must be at least as large as the
     * front in both dimensions, or createBitmap throws.
     */
    public Bitmap overlayCentered(Bitmap frontBitmap, Bitmap backBitmap) {

        int newWidth = backBitmap.getWidth();
        int newHeight = backBitmap.getHeight();

        Bitmap clipped = Bitmap.createBitmap(backBitmap,
                newWidth / 2 - frontBitmap.getWidth() / 2,
                newHeight / 2 - frontBitmap.getHeight() / 2,
                frontBitmap.getWidth(), frontBitmap.getHeight());

        // The result takes the front's size and config, so the front's config must not be null.
        Bitmap bmOverlay = Bitmap.createBitmap(frontBitmap.getWidth(), frontBitmap.getHeight(), frontBitmap.getConfig());

        Canvas canvas = new Canvas(bmOverlay);

        canvas.drawBitmap(frontBitmap, 0, 0, null);

        Paint paint = new Paint();
        // The shader is anchored at the canvas origin, so clip pixel (0,0) lands at (0,0) of the
        // result.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        paint.setShader(new BitmapShader(clipped, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, clipped.getWidth(), clipped.getHeight(), paint);

        return bmOverlay;
    }

    /**
     * Picks the bitmap to save, writes it as a JPEG under Pictures/GIRLSCAM, and then on the main
     * thread triggers a media scan and opens ShareActivity. It is started from
     * onRequestPermissionsResult after a 1995 grant.
     */
    @SuppressLint("StaticFieldLeak")
    public class SaveImageTask extends AsyncTask<Bitmap, Bitmap, String> {

        public SaveImageTask(Context baseActivity) {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            filterProgress.setVisibility(View.VISIBLE);
        }

        @SuppressLint("WrongThread")
        @Override
        protected String doInBackground(Bitmap... bm) {

            Bitmap stickerBitmap;

            Bitmap stickerScale;

            // Visible pen mode, or a loaded frame that is still shown, saves the rendered sticker
            // layer as it is. In all other cases the chosen image is scaled to the reference
            // bitmap's size and passed through overlayCentered.
            if (magicPenView.getVisibility() == View.VISIBLE) {

                Log.e("SAVE METHOD", "MAGICPEN EXIST");

                stickerBitmap = stickerView.createBitmap();

            } else {

                if (frameLoaded && frameImage.getVisibility() == View.VISIBLE) {

                    Log.e("SAVE METHOD", "FRAME EXIST");

                    stickerBitmap = stickerView.createBitmap();

                } else {

                    // originalBitmap, when set, is the size reference and the base layer. Scaling
                    // the sticker render or baseBitmap to exactly that size makes
                    // overlayCentered's offset (0,0) and its clip the whole scaled image.
                    if (originalBitmap != null) {
                        if (stickerView.getStickerCount() > 0) {

                            Log.e("SAVE METHOD", "NOSCALEIMAGE NOT NULL | NO FRAME EXIST | STICKERS EXIST");

                            stickerScale = Bitmap.createScaledBitmap(stickerView.createBitmap(),
                                    originalBitmap.getWidth(),
                                    originalBitmap.getHeight(), true);

                            stickerBitmap = overlayCentered(originalBitmap, stickerScale);

                        } else {

                            Log.e("SAVE METHOD", "NOSCALEIMAGE NOT NULL | NO FRAME EXIST | NO STICKERS");

                            stickerScale = Bitmap.createScaledBitmap(baseBitmap,
                                    originalBitmap.getWidth(),
                                    originalBitmap.getHeight(), true);
                            stickerBitmap = overlayCentered(originalBitmap, stickerScale);
                        }
                    } else {
                        if (stickerView.getStickerCount() > 0) {

                            Log.e("SAVE METHOD", "NOSCALEIMAGE NULL | NO FRAME EXIST | STICKERS EXIST");

                            stickerScale = Bitmap.createScaledBitmap(stickerView.createBitmap(),
                                    baseBitmap.getWidth(),
                                    baseBitmap.getHeight(), true);
                            stickerBitmap = overlayCentered(baseBitmap, stickerScale);

                        } else {

                            Log.e("SAVE METHOD", "NOSCALEIMAGE NULL | NO FRAME EXIST | NO STICKERS");

                            // Here baseBitmap is scaled to its own size and laid over itself, so
                            // the saved pixels match baseBitmap.
                            stickerScale = Bitmap.createScaledBitmap(baseBitmap,
                                    baseBitmap.getWidth(),
                                    baseBitmap.getHeight(), true);
                            stickerBitmap = overlayCentered(baseBitmap, stickerScale);
                        }
                    }
                }
            }

            OutputStream fOut = null;

            boolean directoryReady = true;

            // System.currentTimeMillis gives each save a distinct name, unless two saves fall in
            // the same millisecond.
            String fileName = new StringBuilder()
                    .append("GIRLSCAM")
                    .append(System.currentTimeMillis())
                    .append(".jpg")
                    .toString();

            // The public Pictures directory with a GIRLSCAM subfolder. It is made when it is
            // missing, and a failed mkdirs leaves fOut null.
            File pictureDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) +
                    "/GIRLSCAM");
            if (!pictureDirectory.exists())
                directoryReady = pictureDirectory.mkdirs();
            if (directoryReady) {
                File toSave = new File(pictureDirectory, fileName);
                savedFilePath = toSave.getAbsolutePath();

                try {
                    fOut = new FileOutputStream(toSave);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
            }
            try {

                // Quality 100 for JPEG. The stream is closed only when it was opened.
                boolean written = stickerBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                if (fOut != null) {
                    fOut.flush();
                    fOut.close();
                }
                // compress answers false when the stream fails, as on a full disk.
                if (!written) {
                    return null;
                }

            } catch (Exception e) {
                // A folder that could not be made or a file that could not be opened leaves fOut
                // null, and compress throws on it; no path comes back for an image not written.
                e.printStackTrace();
                return null;
            }
            return savedFilePath;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            filterProgress.setVisibility(View.GONE);

            // Nothing was written: no scan, no share screen, and the toast says so.
            if (result == null) {
                Toast.makeText(BaseActivity.this, "Image not saved", Toast.LENGTH_SHORT).show();
                return;
            }

            // Let the media scanner pick up the saved file
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

            // The scan broadcast uses the savedFilePath field set in doInBackground. The share
            // screen opens only when a non-empty path came back, and the toast tells of the save.
            Uri contentUri = Uri.fromFile(new File(savedFilePath));
            mediaScanIntent.setData(contentUri);
            sendBroadcast(mediaScanIntent);

            // Because null has already returned above, this check only excludes an empty result
            // string.
            if (result != null && !result.isEmpty()) {

                Intent intent = new Intent(BaseActivity.this, ShareActivity.class);
                intent.putExtra("path", result);
                startActivity(intent);

            }

            Toast.makeText(BaseActivity.this, "Image saved successfully"
                    , Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Starts a DelayedLayoutThread for the pinch hint on every call, then either shows the frames
     * in a horizontal list backed by a new FrameAdapter over baseBitmap, or shows "No Frames
     * Found" when the list is empty.
     */
    public final void setupFrameList(ArrayList<String> frames, boolean refresh) {

        new DelayedLayoutThread(BaseActivity.this, 1,
                pinchIntroLayout).start();

        if (frames.size() != 0) {

            FrameAdapter frameAdapter = new FrameAdapter(baseBitmap,
                    getApplicationContext(),
                    frames,
                    new ActivityHolder(BaseActivity.this));

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(),
                    LinearLayoutManager.HORIZONTAL, false);

            frameRecycler.setLayoutManager(linearLayoutManager);
            frameRecycler.setHasFixedSize(true);
            YoYo.with(Techniques.FadeIn).playOn(frameRecycler);
            frameRecycler.setAdapter(frameAdapter);
            frameRecycler.setVisibility(View.VISIBLE);
            // With refresh set, the same adapter is notified and set a second time, which rebinds
            // every visible item.
            if (refresh) {
                frameAdapter.notifyDataSetChanged();
                frameRecycler.setAdapter(frameAdapter);
            }
            noFrameText.setVisibility(View.GONE);
        } else {
            noFrameText.setText("No Frames Found");
            noFrameText.setVisibility(View.VISIBLE);
            frameRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * Loads a frame from a path or URL at 800x800, the same size the frame branch of
     * onActivityResult passes to initializeStickerView, so the frame and the sticker layer share
     * dimensions.
     */
    public void loadFrame(String result) {

        RequestBuilder imageRequestBuilder = Glide.with(getApplicationContext())
                .asBitmap()
                .load(result)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false)
                        .override(800, 800));

        imageRequestBuilder.into(new CustomTarget<Object>(Integer.MIN_VALUE, Integer.MIN_VALUE) {

                                  @Override
                                  public void onLoadCleared(Drawable placeholder) {
                                  }

                                  @Override
                                  public void onResourceReady(Object resource, Transition<? super Object> transition) {
                                      Bitmap b = (Bitmap) resource;
                                      // Setting frameLoaded while the frame is visible sends
                                      // SaveImageTask down the branch that saves the sticker
                                      // layer's render.
                                      frameLoaded = true;
                                      frameImage.setImageBitmap(b);
                                      frameImage.setVisibility(View.VISIBLE);
                                  }
                              });
    }

    /**
     * Draws the source once through the colour filter that ImageUtils builds from the three
     * channel values, into a new ARGB_8888 bitmap of the same size. The source is not changed.
     */
    public final Bitmap applyTint(Bitmap originalImage, int red, int green, int blue) {

        Bitmap tintedBitmap = Bitmap.createBitmap(originalImage.getWidth(),
                originalImage.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(tintedBitmap);
        Paint paint = new Paint();
        paint.setColorFilter(ImageUtils.createTintFilter(red, green, blue));
        canvas.drawBitmap(originalImage, 0f, 0f, paint);

        return tintedBitmap;
    }

    /**
     * GONE hides the image toggle and compare buttons. Any other value shows both of them as
     * VISIBLE, while Menu itself takes the exact value passed in, so INVISIBLE hides only the
     * menu.
     */
    public final void setMenuVisibility(int visibility) {
        if (visibility == View.GONE) {
            viewImage.setVisibility(View.GONE);
            compareView.setVisibility(View.GONE);
        } else {
            viewImage.setVisibility(View.VISIBLE);
            compareView.setVisibility(View.VISIBLE);
        }
        Menu.setVisibility(visibility);
    }

    /**
     * Sets up the shared reveal view on the target with an OK dismiss text, dismiss on touch,
     * white text and the upinka mask, then shows it after a 1000 ms delay. Because one revealView
     * is reused, each call replaces the previous target and text.
     */
    public void showTutorial(View target, String text, String id) {
        animationHelper.revealView
                .setTarget(new ViewTarget(target));

        RevealView.setDismissText(animationHelper.revealView,
                "OK");

        RevealView.setDismissOnTouch
                (animationHelper.revealView, true);

        RevealView.setContentTextColor(animationHelper.revealView, Color.WHITE);

        RevealView.setMaskColor
                (animationHelper.revealView, getResources().getColor(R.color.upinka));

        RevealView.setContentText(animationHelper.revealView,
                text);

        animationHelper.setDelay(1000);

        // The id is the key given to singleUse. The duo-tone and magic pen buttons both pass
        // "IntroCheckMarkButton", so they share one key.
        animationHelper.singleUse(id);

        animationHelper.show();

    }

}
