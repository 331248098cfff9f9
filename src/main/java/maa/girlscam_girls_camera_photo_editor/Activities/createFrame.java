/*
 * Lets the user compose a frame image and hand its saved file path back to the calling screen. A
 * background goes into framesource inside a MaskableFrameLayout whose mask steps through five
 * drawables; it comes from a solid color, a BackgroundFragment pick, or a gallery image cropped to
 * a square. Stickers go onto a StickerView sized by initializeStickerView, and come from a
 * StickerFragment, the gallery, a styled-text dialog rendered to a bitmap, or the bubble screen.
 * onActivityResult routes returns by request code: 99 is a gallery sticker, 22 a gallery
 * background sent on to cropping, 203 the cropped background and 7070 a bubble sticker. Saving
 * runs through saveWithStickers, which writes a PNG, appends its path to the "myframes" preference
 * list and finishes with that path in the "frame" extra.
 */
package maa.girlscam_girls_camera_photo_editor.Activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import common.util.shared.helper.WindowUtils;
import app.image.util.ImageUtils;

import com.christophesmet.android.views.maskableframelayout.MaskableFrameLayout;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdRequest;
import com.rey.material.widget.Slider;

import de.hdodenhof.circleimageview.CircleImageView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import app.listeners.FrameColorClickListener;
import app.listeners.StickerClickListener;
import app.listeners.NextMaskListener;
import app.listeners.BackgroundChooserClickListener;
import app.listeners.TextMenuClickListener;
import app.listeners.BubbleControlLauncherListener;
import app.listeners.SaveStickersListener;
import app.sticker.ui.StickerFragment;
import app.sticker.ui.BackgroundFragment;
import app.filter.adapter.FontAdapter;
import app.ads.InterstitialAdManager;
import app.ads.PreferenceStore;
import maa.girlscam_girls_camera_photo_editor.sticker.DrawableSticker;
import maa.girlscam_girls_camera_photo_editor.sticker.StickerItem;
import maa.girlscam_girls_camera_photo_editor.sticker.StickerIcon;
import maa.girlscam_girls_camera_photo_editor.sticker.StickerTouchCallback;
import maa.girlscam_girls_camera_photo_editor.sticker.CloseIconEvent;
import maa.girlscam_girls_camera_photo_editor.sticker.ScaleIconEvent;
import maa.girlscam_girls_camera_photo_editor.sticker.FlipIconEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import maa.girlscam_girls_camera_photo_editor.R;
import maa.girlscam_girls_camera_photo_editor.Utils.colorpicker.LineColorPicker;
import maa.girlscam_girls_camera_photo_editor.Utils.cropper.CropImage;
import maa.girlscam_girls_camera_photo_editor.Utils.cropper.CropImageActivity;
import maa.girlscam_girls_camera_photo_editor.Utils.cropper.CropImageOptions;
import maa.girlscam_girls_camera_photo_editor.sticker.StickerView;

/**
 * Implements the sticker-sheet and background-sheet callbacks, so those fragments report picks
 * straight back here. Click handling for most toolbar buttons is done by separate listener classes
 * that are constructed with this activity.
 */
public class createFrame extends AppCompatActivity implements StickerFragment.StickerCallback, BackgroundFragment.BackgroundClickCallback, BackgroundFragment.BackgroundGalleryCallback {
    /**
     * True when assertions are disabled for this class; computed once when the class loads.
     */
    public static boolean assertionsOff = !createFrame.class.desiredAssertionStatus();
    public ImageButton stickers;
    public ImageButton bubble;
    public ImageButton colorFrame;
    public ImageButton bgFrame;
    public ImageView save;
    public int firstColorSelected;
    public int secondColorSelected;
    public ImageButton frameType;
    /**
     * Color chosen in the frame-background picker. The value 0 means nothing has been picked yet,
     * and the OK handler rejects it.
     */
    private int selectedColor = 0;
    /**
     * Shared toggle for every sticker: false means the control icons are showing, true means a tap
     * has hidden them.
     */
    private boolean clicked;
    /**
     * Shadow toggle for the text dialog. While true, the next tap drops the shadow radius to 0;
     * while false, the next tap restores radius 1.
     */
    private boolean shadowClicked = true;
    /**
     * Last color from the text-dialog picker, with 0 meaning none. It is not reset when a new
     * picker opens, so a color picked earlier still passes the OK check.
     */
    private int mColor = 0x000000;
    private Dialog dialogColor;
    private Dialog myDialogFonts;
    public String savedImagePath = null;
    /**
     * Fixed once per activity instance, so every save from the same screen writes to the same file
     * name.
     */
    public String imageFileName = "GIRLSCAMFRAME" + System.currentTimeMillis() + ".png";
    public ImageButton closeall;
    public SpinKitView progressBar;
    /**
     * Mask drawable ids filled in onCreate; maskIndex picks the one applied to frameimg.
     */
    public ArrayList<Integer> arrayList;
    /**
     * Size in pixels given to the sticker area by initializeStickerView so that it keeps the
     * requested aspect ratio.
     */
    public int bmWidth, bmHeight;
    /**
     * Screen space reserved above and below the sticker area, in pixels, derived from density in
     * initializeStickerView.
     */
    public int actionBarHeight, bottombarHeight;
    public TextView textframe;
    private Dialog myDialogText;
    public ImageView framesource;
    private FrameLayout content;
    /**
     * Exactly one of these three flags is set true by the text dialog's color buttons before the
     * picker opens; the picker's OK handler applies mColor only to the flagged target.
     */
    private boolean isStrokeColor;
    private boolean isBGColor;
    private boolean isTextColor;
    public ImageView logo;
    private Slider slideTransparent;
    private AdRequest mAdRequest;
    private InterstitialAdManager admobHelper;
    /**
     * Space left for the sticker area: the full screen width and the screen height minus
     * actionBarHeight and bottombarHeight.
     */
    public int viewWidth, viewHeight;
    public int maskIndex = 0;
    /**
     * Alpha last chosen on the transparency slider; starts at 255.
     */
    private int alphaValue = 255;
    public StickerView stickerView;
    public double mDensity;
    /**
     * Height-to-width ratios of the free area and of the requested content, compared to decide
     * which side fills the space.
     */
    public double viewRatio, bmRatio;
    public MaskableFrameLayout frameimg;
    /**
     * Hides the transparency slider. It is always posted with a 3000 ms delay after removing any
     * pending copy, so only the most recent timer can fire.
     */
    private final Runnable hideSeekBarRunnable = new Runnable() {
        @Override
        public void run() {
            slideTransparent.setVisibility(View.GONE);
        }
    };
    public StickerFragment mStickerBSFragment;
    public BackgroundFragment mbackgroundChooser;
    public PreferenceStore tinyDB;
    public LinearLayout framell;



    /**
     * Builds the 15-color palette shown by both color-picker dialogs; colors are resolved from
     * resources on each call, so theme or resource changes are picked up.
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
                ContextCompat.getColor(context, R.color.md_blue_grey_500),
        };
    }

    /**
     * Must run after setContentView, since every lookup goes through findViewById.
     * setupStickerView runs before slideTransparent is assigned; this works because the icon
     * callbacks and hideSeekBarRunnable read that field only when they run, after this method has
     * returned.
     */
    private void initViews() {
        admobHelper = new InterstitialAdManager(this);
        colorFrame = (ImageButton) findViewById(R.id.framecolor);
        stickers = (ImageButton) findViewById(R.id.addStickers);
        frameimg = (MaskableFrameLayout) findViewById(R.id.frameimg);
        framesource = (ImageView) findViewById(R.id.framesource);
        save = (ImageView) findViewById(R.id.save);
        stickerView = findViewById(R.id.sticker_view);
        mStickerBSFragment = new StickerFragment();
        // Lets the sticker sheet report picks through onStickerClick and onCreatedStickerClick.
        mStickerBSFragment.listener = this;
        setupStickerView();
        bgFrame = (ImageButton) findViewById(R.id.framebg);
        logo = (ImageView) findViewById(R.id.logo);
        slideTransparent = (Slider) findViewById(R.id.sliderTransparent);
        progressBar = (SpinKitView) findViewById(R.id.progressBarFilters);
        mbackgroundChooser = new BackgroundFragment();
        framell = (LinearLayout) findViewById(R.id.framell);
    }

    /**
     * Wraps the bitmap in a DrawableSticker and adds it to the sticker area, passing 1 as the
     * placement argument.
     */
    private void loadSticker(Bitmap bitmap) {
        Drawable d = new BitmapDrawable(getResources(), bitmap);
        StickerView view = stickerView;
        StickerItem sticker = new DrawableSticker(d);
        // Add right away if the view is already attached, otherwise once it is
        if (ViewCompat.isLaidOut(view)) {
            view.addSticker(sticker, 1);
        } else {
            view.post(() -> view.addSticker(sticker, 1));
        }
    }

    /**
     * Adds to the given list one copy of intent for each activity that can handle it, each pinned
     * to that app's package, and returns that same list. For example, two gallery apps resolving
     * ACTION_PICK add two intents; if none resolve, the list comes back unchanged.
     */
    private static List<Intent> addIntentsToList(Context context, List<Intent> list, Intent intent) {


        List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo resolveInfo : resInfo) {
            String packageName = resolveInfo.activityInfo.packageName;
            Intent targetedIntent = new Intent(intent);
            targetedIntent.setPackage(packageName);
            list.add(targetedIntent);


        }
        return list;
    }

    /**
     * Appends a saved frame path to the "myframes" list kept in tinyDB. It reads the current list,
     * copies and extends it, and writes the whole list back under the same key; apply() saves
     * asynchronously.
     */
    private void addToListFrames(String finalpath) {
        ArrayList<String> arrayList = tinyDB.getStringList("myframes");
        ArrayList<String> newList = new ArrayList<String>(arrayList);
        newList.add(finalpath);
        String[] frames = newList.toArray(new String[newList.size()]);
        // The list is stored as one string joined by a separator
        tinyDB.prefs.edit().putString("myframes", TextUtils.join("\u201a\u2017\u201a", frames)).apply();
    }


    private void pickStickerFromGallery() {
        // Request code 99 makes onActivityResult load the picked image as a sticker.
        Intent pickImageIntent = getPickImageIntent(this);
        startActivityForResult(pickImageIntent, 99);
    }

    private void pickBackgroundFromGallery() {
        // Request code 22 makes onActivityResult send the picked image on to the square crop
        // screen.
        Intent pickImageIntent = getPickImageIntent(this);
        startActivityForResult(pickImageIntent, 22);
    }

    /**
     * Builds the text-sticker dialog. The preview TextView mirrors the EditText as the user types,
     * the three color circles each select a target before opening the picker, and OK renders the
     * preview into a bitmap sticker. Because the dialog is not cancelable, it closes only through
     * OK or close.
     */
    private void showTextDialog() {
        myDialogText = new Dialog(this);
        myDialogText.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowUtils.setBackgroundColor(0, myDialogText.getWindow());
        myDialogText.setCancelable(false);
        myDialogText.setContentView(R.layout.text_dialog);
        TextView text = (TextView) myDialogText.findViewById(R.id.text);
        // The dialog title uses a bundled font loaded from the assets fonts folder.
        Typeface myType = Typeface.createFromAsset(getAssets(), String.format(Locale.US, "fonts/%s", "LemonMilkbold.otf"));
        text.setTypeface(myType);
        EditText editText = (EditText) myDialogText.findViewById(R.id.edittext);
        CircleImageView txtColor = (CircleImageView) myDialogText.findViewById(R.id.txtcolor);
        CircleImageView bgColor = (CircleImageView) myDialogText.findViewById(R.id.bgcolor);
        CircleImageView strokeColor = (CircleImageView) myDialogText.findViewById(R.id.strokecolor);
        ImageView shadow = (ImageView) myDialogText.findViewById(R.id.shadow);
        ImageView fontText = (ImageView) myDialogText.findViewById(R.id.font);
        ImageView styleText = (ImageView) myDialogText.findViewById(R.id.style);
        text.setMovementMethod(new ScrollingMovementMethod());
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {


            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Concatenating with "" turns the CharSequence into a String before it is copied
                // into the preview.
                text.setText("" + charSequence);
                text.invalidate();

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        txtColor.setOnClickListener(view -> {
            isTextColor = true;
            isStrokeColor = false;
            isBGColor = false;
            getColorSelected(text, txtColor, strokeColor, bgColor);
        });
        bgColor.setOnClickListener(view -> {
            isTextColor = false;
            isStrokeColor = false;
            isBGColor = true;
            getColorSelected(text, txtColor, strokeColor, bgColor);
        });
        strokeColor.setOnClickListener(view -> {
            isTextColor = false;
            isStrokeColor = true;
            isBGColor = false;
            getColorSelected(text, txtColor, strokeColor, bgColor);
        });
        fontText.setOnClickListener(view -> showFontDialog(text));
        styleText.setOnClickListener(new TextMenuClickListener(this, text));
        // Toggles the preview's shadow between radius 0 and radius 1 at offset (4, -4). The
        // existing shadow color is kept, and it is the same color the stroke option sets, so
        // turning the shadow off also hides the chosen stroke.
        shadow.setOnClickListener(view -> {
            if (shadowClicked) {
                shadow.setImageResource(R.drawable.retouch);
                text.setShadowLayer(0, 4, -4, text.getShadowColor());
                shadowClicked = false;
            } else {
                shadow.setImageResource(R.drawable.fill_heart);
                text.setShadowLayer(1, 4, -4, text.getShadowColor());
                shadowClicked = true;
            }

        });
        Button ok = (Button) myDialogText.findViewById(R.id.ok);
        Button close = (Button) myDialogText.findViewById(R.id.close);
        ok.setOnClickListener(view -> {
            // Both the preview and the input must be non-empty; the dialog is dismissed in either
            // case, so an empty attempt discards the text.
            if (text.getText().toString().isEmpty() || editText.getText().toString().isEmpty()) {
                Toast.makeText(this, "Please add text", Toast.LENGTH_SHORT).show();
            } else {
                // The styled preview view, with its font, colors, shadow and background, becomes
                // the sticker image through ImageUtils.captureView.
                loadSticker(ImageUtils.captureView(text));

            }
            myDialogText.dismiss();
        });
        close.setOnClickListener(view -> myDialogText.dismiss());

        myDialogText.show();

    }

    /**
     * Shows the bundled fonts in a single-column list. Choosing one loads that file from the
     * assets fonts folder onto the given preview TextView and closes the list.
     */
    private void showFontDialog(TextView text) {
        myDialogFonts = new Dialog(this);
        myDialogFonts.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowUtils.setBackgroundColor(0, myDialogFonts.getWindow());
        myDialogFonts.setCancelable(true);
        myDialogFonts.setContentView(R.layout.font_chooser_dialog);
        RecyclerView recyclerFonts = myDialogFonts.findViewById(R.id.listview);
        GridLayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recyclerFonts.setLayoutManager(mLayoutManager);
        final FontAdapter adapter = new FontAdapter(getApplicationContext());
        recyclerFonts.setAdapter(adapter);
        adapter.selectedListener = fontFileName -> {
            text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + fontFileName));

            myDialogFonts.dismiss();
        };
        myDialogFonts.show();


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {


            if (requestCode == 99) {

                Uri selectedImage = data.getData();

                try {
                    // Decoding failures come back as IOException and are reported with a toast,
                    // with no sticker added.
                    Bitmap myBitmap1 = uriToBitmap(selectedImage);

                    loadSticker(myBitmap1);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Can't open the image", Toast.LENGTH_SHORT).show();
                }


            } else if (requestCode == 22) {

                Uri sourceUri = data.getData();

                // Fixes the crop to a 1:1 aspect ratio, so the background that comes back is
                // square.
                final CropImageOptions options = new CropImageOptions();
                options.fixAspectRatio = true;
                options.aspectRatioX = 1;
                options.aspectRatioY = 1;
                options.fixAspectRatio = true;
                options.validate();
                options.validate();
                Intent intent = new Intent();
                intent.setClass(this, CropImageActivity.class);
                Bundle bundle = new Bundle();
                // The source uri and options travel inside a nested bundle under
                // CROP_IMAGE_EXTRA_BUNDLE; the crop screen's answer returns here with request code
                // 203.
                bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", sourceUri);
                bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
                intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                startActivityForResult(intent, 203);
                // Records in the SHARED_PREFS_CROP preferences that a crop was launched.
                setPreference("CROP_KEY", true);

            } else if (requestCode == 7070) {
                // The bubble screen returns a file path, not a bitmap, under "bitmapBubble"; the
                // image is decoded from disk and added as a sticker.
                if (data.getExtras() != null) {
                    String path = (String) data.getExtras().get("bitmapBubble");
                    Bitmap bitmap2 = BitmapFactory.decodeFile(path);

                    loadSticker(bitmap2);
                }
            } else if (requestCode == 203) {
                // The cropped result arrives as a parcelable under CROP_IMAGE_EXTRA_RESULT; its
                // uri is read back through MediaStore.
                CropImage.ActivityResult result = data != null ? (CropImage.ActivityResult) data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT") : null;
                Uri resultUri = result.uri;
                if (resultUri != null) {
                    try {
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), resultUri);
                        framesource.setImageBitmap(bitmap);
                        // Frame controls stay hidden from onCreate until some background exists;
                        // each background path reveals these three views.
                        frameType.setVisibility(View.VISIBLE);
                        textframe.setVisibility(View.VISIBLE);
                        framell.setVisibility(View.VISIBLE);

                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Can't open the cropped image", Toast.LENGTH_SHORT).show();
                    }

                }

            }

        } else if (resultCode == RESULT_CANCELED) {

            Log.d("RESULT_CANCELED", "OnBackPressed");


        }
    }

    /**
     * Sizes the sticker area so that content of the given width and height fits the screen space
     * between the top and bottom bars, centered. Example: at density 2 on a 1080x2160 screen the
     * bars take 220 and 120 px, giving 1080x1820 and a viewRatio of about 1.685; for 800x800 the
     * bmRatio of 1.0 is smaller, so the width fills and the area becomes 1080x1080.
     */
    public void initializeStickerView(int width, int height) {

        this.mDensity = getResources().getDisplayMetrics().density;
        double d = this.mDensity;
        Double.isNaN(d);
        this.actionBarHeight = (int) (d * 110.0d);
        Double.isNaN(d);
        this.bottombarHeight = (int) (d * 60.0d);
        this.viewWidth = getResources().getDisplayMetrics().widthPixels;
        this.viewHeight = (getResources().getDisplayMetrics().heightPixels - this.actionBarHeight) - this.bottombarHeight;
        double d2 = (double) this.viewHeight;
        double d3 = (double) this.viewWidth;
        Double.isNaN(d2);
        Double.isNaN(d3);
        this.viewRatio = d2 / d3;
        double d4 = (double) height;
        double d5 = (double) width;
        Double.isNaN(d4);
        Double.isNaN(d5);
        this.bmRatio = d4 / d5;
        // A flatter image fills the width and scales its height; otherwise the height fills. For
        // 800x1600 in the example above, bmRatio 2.0 ≥ 1.685, so bmHeight = 1820 and bmWidth = 0.5
        // × 1820 = 910.
        if (this.bmRatio < this.viewRatio) {
            this.bmWidth = this.viewWidth;
            d = (double) this.bmWidth;
            Double.isNaN(d);
            this.bmHeight = (int) (d * this.bmRatio);
        } else {
            this.bmHeight = this.viewHeight;
            d = (double) this.viewHeight;
            Double.isNaN(d5);
            Double.isNaN(d4);
            Double.isNaN(d);
            this.bmWidth = (int) ((d5 / d4) * d);
        }
        // The WRAP_CONTENT values are replaced right away by the computed pixel size;
        // CENTER_IN_PARENT keeps the area centered in its RelativeLayout parent.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParams.height = this.bmHeight;
        layoutParams.width = this.bmWidth;
        this.stickerView.setLayoutParams(layoutParams);
        StickerView stickerView2 = this.stickerView;
        stickerView2.locked = false;
        stickerView2.invalidate();
        this.stickerView.constrained = true;
        this.stickerView.postInvalidate();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackgroundClick(Bitmap bitmap) {
        frameType.setVisibility(View.VISIBLE);
        textframe.setVisibility(View.VISIBLE);
        framell.setVisibility(View.VISIBLE);
        framesource.setImageBitmap(bitmap);
    }

    @Override
    public void onBackgroundGalleryClick(int num) {
        if (num == 1) {
            pickBackgroundFromGallery();
            mbackgroundChooser.dismiss();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Runs full screen with no title, which is why initializeStickerView subtracts only its
        // own fixed bar heights from the full display height.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_create_frame);
        initViews();

        YoYo.with(Techniques.RollIn).playOn(logo);
        initializeStickerView(800, 800);

        colorFrame.setOnClickListener(new FrameColorClickListener(this));

        arrayList = new ArrayList<>();
        stickers.setOnClickListener(new StickerClickListener(this));
        save.setOnClickListener(new SaveStickersListener(this));
        bubble = (ImageButton) findViewById(R.id.pixel_bubble);
        bubble.setOnClickListener(new BubbleControlLauncherListener(this));
        textframe = (TextView) findViewById(R.id.textframe);


        tinyDB = new PreferenceStore(getApplicationContext());
        bgFrame.setOnClickListener(new BackgroundChooserClickListener(this));
        mbackgroundChooser.clickListener = this;
        mbackgroundChooser.galleryListener = this;
        ImageButton addText = (ImageButton) findViewById(R.id.addtext);
        addText.setOnClickListener(view -> {
            showTextDialog();


        });


        // Five mask drawables in a fixed order; NextMaskListener is given this activity, and
        // maskIndex indexes this list.
        arrayList.add(R.drawable.template);
        arrayList.add(R.drawable.frame2);
        arrayList.add(R.drawable.frame3);
        arrayList.add(R.drawable.frame4);
        arrayList.add(R.drawable.frame5);

        frameType = (ImageButton) findViewById(R.id.frameType);
        // Frame controls start hidden and are revealed when a background is set by color, bundled
        // image or crop.
        frameType.setVisibility(View.GONE);
        textframe.setVisibility(View.GONE);
        framell.setVisibility(View.GONE);

        // maskIndex starts at 0, so the first mask in arrayList is applied initially.
        frameimg.setMask(arrayList.get(this.maskIndex).intValue());
        frameType.setOnClickListener(new NextMaskListener(this));


    }

    /**
     * Inner task that writes the composed bitmap to disk off the main thread and then decides on
     * the main thread whether to return it. As an inner class it holds the activity and reads its
     * fields directly.
     */
    @SuppressLint("StaticFieldLeak")
    public class saveWithStickers extends AsyncTask<Bitmap, String, String> {
        public Context mContext;

        public saveWithStickers(Context context) {
            mContext = context;


        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Shows the spinner while the file is written; onPostExecute hides it again.
            progressBar.setVisibility(View.VISIBLE);

        }

        @Override
        public String doInBackground(Bitmap... bitmaps) {
            Bitmap bitmap = bitmaps[0];
            // Output folder under external storage, in the app-named cache path under
            // Android/data, built from the storage root.
            File file = new File(Environment.getExternalStorageDirectory().getPath() + "/Android/data/maa.girlscam_girls_camera_photo_editor/cache/");
            boolean success = true;
            // If the folder can't be created, nothing is written and the current value of
            // savedImagePath is returned.
            if (!file.exists()) {
                success = file.mkdirs();
            }
            if (success) {
                String imageName = imageFileName;
                File imageFile = new File(file, imageName);
                // Set before the write; when compress fails or close throws it is set back to
                // null, so onPostExecute neither lists nor returns the file.
                savedImagePath = imageFile.getAbsolutePath();
                try (OutputStream fout = new FileOutputStream(imageFile)) {
                    // Android ignores the quality argument for PNG, so 100 has no effect on the
                    // lossless output.
                    if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fout)) {
                        savedImagePath = null;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    savedImagePath = null;
                }
            }
            return savedImagePath;
        }

        @Override
        public void onPostExecute(String path) {
            super.onPostExecute(path);


            // The spinner is only touched while the activity is still alive.
            if (!isFinishing()) {
                progressBar.setVisibility(View.GONE);

            }

            // A null or empty path means the write did not happen, and the screen stays open with
            // no message.
            if (path != null && !path.isEmpty()) {

                File imgFile = new File(path);

                if (imgFile.exists()) {

                    // The PNG has already been written before this check, so the first case shows
                    // a toast but leaves the file on disk without listing it. Any other mix of a
                    // background with or without stickers lists the path, returns it as the result
                    // and closes the screen.
                    if (framesource.getDrawable() == null && stickerView.getStickerCount() == 0) {
                        Toast.makeText(createFrame.this, "Please add some sticker and background", Toast.LENGTH_SHORT).show();
                    } else if (framesource.getDrawable() != null && stickerView.getStickerCount() == 0) {
                        addToListFrames(path);
                        Intent intent = new Intent();
                        // The caller receives the saved file's absolute path under "frame".
                        intent.putExtra("frame", path);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else if (framesource.getDrawable() == null && stickerView.getStickerCount() != 0) {
                        addToListFrames(path);
                        Intent intent = new Intent();
                        intent.putExtra("frame", path);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else if (framesource.getDrawable() != null && stickerView.getStickerCount() > 0) {
                        addToListFrames(path);
                        Intent intent = new Intent();
                        intent.putExtra("frame", path);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        finish();

                    }
                }
            }
        }
    }


    @Override
    public void onStickerClick(Bitmap bitmap) {
        Bitmap normalizedSticker = ImageUtils.trimBitmapBorders(bitmap);
        if (normalizedSticker != null) {
            loadSticker(normalizedSticker);
        } else {
            // Fallback: try to crop to content
            Bitmap croppedSticker = ImageUtils.cropBitmapToContent(bitmap);
            if (croppedSticker != null) {
                loadSticker(croppedSticker);
            } else {
                // Last fallback: use original
                loadSticker(bitmap);
            }
        }
    }

    @Override
    public void onCreatedStickerClick(boolean created) {
        if (created) {
            pickStickerFromGallery();
            mStickerBSFragment.dismiss();
        }
    }


    /**
     * Gives the sticker view its close, scale, flip and transparency icons with their corner codes
     * 0, 3, 1 and 2, and installs the listener that shows or hides them. The icons list is kept by
     * the click listener so that it can restore the full set.
     */
    public void setupStickerView() {


        StickerIcon ic_close = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp), 0);
        ic_close.iconEvent = new CloseIconEvent();

        StickerIcon ic_scale = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp), 3);
        ic_scale.iconEvent = new ScaleIconEvent();

        StickerIcon ic_flip = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp), 1);
        ic_flip.iconEvent = new FlipIconEvent();

        StickerIcon ic_transparent = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_transparent_white_18dp), 2);

        // The transparency icon has no built-in event; tapping it drives the slider below instead.
        ic_transparent.iconEvent = new StickerTouchCallback() {


            @Override
            public void onActionDown(StickerView stickerView, MotionEvent event) {

            }

            @Override
            public void onActionUp(StickerView stickerView, MotionEvent event) {

                // Tapping the icon toggles the slider. When shown, it auto-hides after 3000 ms,
                // and the slider is set to the current sticker's alpha so it starts from that
                // sticker's value.
                if (slideTransparent.getVisibility() == View.VISIBLE) {
                    slideTransparent.setVisibility(View.GONE);
                } else {
                    slideTransparent.setVisibility(View.VISIBLE);
                    slideTransparent.removeCallbacks(hideSeekBarRunnable);
                    slideTransparent.postDelayed(hideSeekBarRunnable, 3000);
                }
                if (stickerView.getCurrentSticker() != null) {
                    slideTransparent.setValue(stickerView.getCurrentSticker().getAlpha(), true);
                }
                // The position listener is set again on every tap; it acts only when a sticker is
                // selected, and each move restarts the 3000 ms hide timer.
                slideTransparent.setOnPositionChangeListener(new Slider.OnPositionChangeListener() {
                    @Override
                    public void onPositionChanged(Slider slider, boolean fromUser, float oldPos, float newPos, int oldValue, int newValue) {
                        if (stickerView.getCurrentSticker() != null) {
                            alphaValue = newValue;
                            stickerView.getCurrentSticker().setAlpha(newValue);
                            stickerView.invalidate();
                            slideTransparent.removeCallbacks(hideSeekBarRunnable);
                            slideTransparent.postDelayed(hideSeekBarRunnable, 3000);
                        }
                    }
                });
            }

            @Override
            public void onActionMove(StickerView stickerView, MotionEvent event) {
            }
        };


        ArrayList<StickerIcon> icons = new ArrayList<>();
        icons.add(ic_close);
        icons.add(ic_scale);
        icons.add(ic_flip);
        // The transparency icon is added only on API 19 and above; on older versions stickers have
        // just the three other icons.
        if (Build.VERSION.SDK_INT >= 19) {
            icons.add(ic_transparent);
        }

        stickerView.setIcons(icons);
        stickerView.locked = false;
        stickerView.invalidate();
        stickerView.constrained = true;
        stickerView.postInvalidate();


        stickerView.stickerListener = new StickerView.StickerListener() {
            @Override
            public void onStickerAdded(StickerItem sticker) {

            }


            @Override
            public void onStickerClicked(StickerItem sticker) {
                // clicked is shared by all stickers. A tap hides every icon by setting an empty
                // list, and the next tap on any sticker restores the full set in icons.
                if (!clicked) {

                    stickerView.iconsHidden = true;
                    ArrayList<StickerIcon> stickerModels = new ArrayList<>();

                    stickerView.setIcons(stickerModels);

                    clicked = true;
                } else {

                    stickerView.setIcons(icons);
                    clicked = false;

                }

            }

            @Override
            public void onStickerDeleted(StickerItem sticker) {
                // A deleted sticker leaves the slider with nothing to act on, so it is hidden.
                slideTransparent.setVisibility(View.GONE);
            }

            @Override
            public void onStickerDragFinished(StickerItem sticker) {

            }

            @Override
            public void onStickerZoomFinished(StickerItem sticker) {
            }

            @Override
            public void onStickerFlipped(StickerItem sticker) {
            }

            @Override
            public void displayMenu() {
            }

            @Override
            public void hideMenu() {
            }

            @Override
            public void onStickerRotated(StickerItem sticker) {


            }

            @Override
            public void onStickerTouchedDown(StickerItem sticker) {


            }

            @Override
            public void onStickerDoubleTapped(StickerItem sticker) {


            }

            public void onStickerTransparent(StickerItem sticker) {

            }
        };
    }

    /**
     * Decodes a content uri into a bitmap. It first reads through a file descriptor, closed right
     * after decoding. If the descriptor is null or decoding returns null, it falls back to
     * MediaStore.Images.Media.getBitmap. Errors opening the uri propagate as IOException.
     */
    private Bitmap uriToBitmap(Uri selectedFileUri) throws IOException {
        ParcelFileDescriptor parcelFileDescriptor =
                getContentResolver().openFileDescriptor(selectedFileUri, "r");
        Bitmap image;
        if (parcelFileDescriptor != null) {
            image = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor());
            parcelFileDescriptor.close();
        } else {
            image = null;
        }
        if (image == null) {
            return MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedFileUri);

        } else
            return image;
    }

    /**
     * Color picker for the text dialog. OK applies mColor to whichever target flag is set, and
     * updates the matching circle so it shows the chosen color.
     */
    public void getColorSelected(TextView text, CircleImageView txtColor, CircleImageView strokeColor, CircleImageView bgcolor) {

        dialogColor = new Dialog(this);
        dialogColor.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowUtils.setBackgroundColor(0, dialogColor.getWindow());
        dialogColor.setCancelable(false);
        dialogColor.setContentView(R.layout.colorpicker);

        Button ok = (Button) dialogColor.findViewById(R.id.ok);
        Button close = (Button) dialogColor.findViewById(R.id.close);
        ok.setOnClickListener(view -> {

            // If the activity is finishing, OK does nothing and the dialog stays until onDestroy
            // dismisses it.
            if (isFinishing()) {

            } else {
                // Only the exact value 0 counts as "nothing picked"; any other int, including one
                // with alpha bits set, is applied.
                if (mColor != 0x000000) {
                    dialogColor.dismiss();

                    if (isTextColor) {
                        txtColor.setImageDrawable(new ColorDrawable(mColor));
                        text.setTextColor(mColor);
                        text.invalidate();


                    }
                    if (isStrokeColor) {
                        strokeColor.setImageDrawable(new ColorDrawable(mColor));
                        // The "stroke" is drawn as the text shadow: radius and offsets are kept,
                        // and only the shadow color changes.
                        text.setShadowLayer(text.getShadowRadius(), text.getShadowDx(), text.getShadowDy(), mColor);
                        text.invalidate();


                    }
                    if (isBGColor) {
                        bgcolor.setImageDrawable(new ColorDrawable(mColor));
                        text.setBackgroundColor(mColor);
                        text.invalidate();

                    }


                } else {
                    dialogColor.dismiss();
                    Toast.makeText(this, "Please select color", Toast.LENGTH_SHORT).show();
                }
            }
        });

        close.setOnClickListener(view -> dialogColor.dismiss());
        LineColorPicker colorPicker = (LineColorPicker) dialogColor.findViewById(R.id.picker);
        colorPicker.setColors(getAccentColors(getApplicationContext()));
        colorPicker.setSelectedColor(Color.WHITE);
        colorPicker.setOnColorChangedListener(color -> {


            mColor = color;

        });

        dialogColor.show();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialogColor != null) {
            dialogColor.dismiss();
        }
        if (myDialogFonts != null) {
            myDialogFonts.dismiss();
        }
        if (myDialogText != null) {
            myDialogText.dismiss();
        }

    }

    /**
     * Color picker for the frame background. On OK it fills framesource with a solid ColorDrawable
     * and reveals the frame controls. It keeps its pick in selectedColor, separate from the text
     * dialog's mColor.
     */
    public void getColorSelected() {
        dialogColor = new Dialog(this);
        dialogColor.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowUtils.setBackgroundColor(0, dialogColor.getWindow());
        dialogColor.setCancelable(false);
        dialogColor.setContentView(R.layout.colorpicker);
        Button ok = (Button) dialogColor.findViewById(R.id.ok);
        Button close = (Button) dialogColor.findViewById(R.id.close);
        ok.setOnClickListener(view -> {

            if (isFinishing()) {

            } else {
                // As in the text picker, only an int of exactly 0 is rejected as no selection.
                if (selectedColor != 0x000000) {
                    dialogColor.dismiss();
                    ColorDrawable colorDrawable = new ColorDrawable(selectedColor);
                    framesource.setImageDrawable(colorDrawable);
                    frameType.setVisibility(View.VISIBLE);
                    textframe.setVisibility(View.VISIBLE);
                    framell.setVisibility(View.VISIBLE);


                } else {
                    dialogColor.dismiss();
                    Toast.makeText(this, "Please Select color", Toast.LENGTH_SHORT).show();
                }
            }
        });

        close.setOnClickListener(view -> dialogColor.dismiss());
        LineColorPicker colorPicker = dialogColor.findViewById(R.id.picker);

        colorPicker.setColors(getAccentColors(getApplicationContext()));
        colorPicker.setSelectedColor(Color.WHITE);
        colorPicker.setOnColorChangedListener(color -> {


            selectedColor = color;

        });
        dialogColor.show();
    }

    /**
     * Returns a fixed IMG.png file inside a GIRLSCAM folder in the app's external pictures
     * directory, creating the folder first; null if mkdirs fails.
     */
    private File createImageFile() {
        File storageDir = new File(this.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "GIRLSCAM");
        boolean success = true;
        if (!storageDir.exists()) {
            success = storageDir.mkdirs();
        }
        if (success) {
            File imageFile = new File(storageDir, "IMG.png");
            return imageFile;
        } else {
            return null;
        }

    }

    /**
     * Builds a chooser over every app that handles ACTION_PICK for external images. The last match
     * becomes the chooser's main intent and the others go in EXTRA_INITIAL_INTENTS; for three
     * apps, the third is wrapped and the first two are listed first. With no matching app, null is
     * returned.
     */
    public Intent getPickImageIntent(Context context) {
        Intent chooserIntent = null;

        List<Intent> intentList = new ArrayList<>();

        File imageFile = createImageFile();
        Uri outputFileUri;
        // Above API 23, file uris can't be shared with other apps, so a FileProvider uri under the
        // package name plus ".fileproviderpicker" is built instead.
        if (Build.VERSION.SDK_INT > 23) {
            outputFileUri = FileProvider.getUriForFile(this.getApplicationContext(), this.getPackageName() + ".fileproviderpicker", imageFile);
        } else {


            outputFileUri = Uri.fromFile(imageFile);
        }

        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        intentList = addIntentsToList(context, intentList, pickIntent);
        if (intentList.size() > 0) {
            chooserIntent = Intent.createChooser(intentList.remove(intentList.size() - 1),
                    "select image");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toArray(
                    new Parcelable[]{}));
        }


        return chooserIntent;
    }

    /**
     * Stores a boolean flag in the private SHARED_PREFS_CROP preferences; apply() writes it
     * asynchronously.
     */
    private void setPreference(String key, boolean value) {
        SharedPreferences sharedPref = this.getSharedPreferences("SHARED_PREFS_CROP", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

}
