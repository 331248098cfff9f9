/*
 * Shows a bottom sheet with a 3-column grid of background images whose URLs come from PatternUrls.
 * onCreateView inflates the layout, binds three tabs and a gallery button, and loads patternUrls.
 * Each tab listener then calls loadBackgrounds, resetTabs and highlightTab, in that order. Each
 * row loads through Glide, and BackgroundLoadListener hides the row's spinner. A row tap goes
 * through BackgroundItemListener and BackgroundTarget to clickListener.onBackgroundClick, and the
 * sheet is dismissed.
 */
package app.sticker.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.gallery.PatternUrls;
import maa.girlscam_girls_camera_photo_editor.R;
import maa.girlscam_girls_camera_photo_editor.Utils.cropper.CropImage;

public class BackgroundFragment extends BottomSheetDialogFragment {
    /**
     * Root of the inflated sheet, set in onCreateView. loadBackgrounds and the adapter find views
     * through it, so onCreateView must run before either is used.
     */
    public View rootView;
    /**
     * Receives the bitmap of a tapped background. BackgroundItemListener skips the download when
     * this field is null.
     */
    public BackgroundClickCallback clickListener;
    /**
     * Supplies the three URL lists that the tab listeners read. It is created in onCreateView, so
     * tab taps depend on that having run.
     */
    public PatternUrls backgroundModel;
    /**
     * The gallery button calls this directly with type 1, so the host must assign it before the
     * sheet is shown.
     */
    public BackgroundGalleryCallback galleryListener;

    /**
     * Backing list that the adapter reads by position. loadBackgrounds replaces its contents in
     * place, so the adapter always sees the newest list.
     */
    public List<String> backgroundUrls = new ArrayList<>();

    /**
     * Replaces backgroundUrls with urls, then installs a new layout manager and a new adapter, and
     * fades the grid in. For example, switching from 10 patterns to 6 overlays leaves exactly 6
     * entries, because the old ones are cleared first. An empty array leaves an empty grid.
     */
    public final void loadBackgrounds(String[] urls) {
        if (this.backgroundUrls.size() > 0)
            this.backgroundUrls.clear();
        this.backgroundUrls.addAll(Arrays.asList(urls));
        RecyclerView RecyclerViewBackgrounds = this.rootView.findViewById(R.id.backgournd_recyclerview);
        // Span count 3 puts three items in each row, so 7 URLs fill three rows with a single item
        // in the last one.
        RecyclerViewBackgrounds.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        RecyclerView.Adapter adapter = new BackgroundAdapter();
        // tells the adapter's observers that the data changed
        adapter.notifyDataSetChanged();
        // Setting a new adapter rebuilds every row from the refreshed backgroundUrls.
        RecyclerViewBackgrounds.setAdapter(adapter);
        YoYo.with(Techniques.FadeIn).playOn(RecyclerViewBackgrounds);
    }

    /**
     * super runs first. Then only request code 200 with result Activity.RESULT_OK and an attached
     * activity reach CropImage.getPickImageResultUri. SuppressLint affects lint only.
     */
    @Override
    @SuppressLint({"NewApi"})
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == Activity.RESULT_OK && getActivity() != null) {
            CropImage.getPickImageResultUri(getActivity(), data);
        }
    }

    /**
     * Gives the tab pink text and the underline background. Callers run resetTabs first so that
     * only one tab is marked.
     */
    public final void highlightTab(TextView tab) {
        tab.setTextColor(getResources().getColor(R.color.pinka));
        tab.setBackgroundResource(R.drawable.underline);
    }

    /**
     * Returns all three tabs to black text with no background. It needs bindViews to have filled
     * the tab fields.
     */
    public final void resetTabs() {
        this.minimalTab.setTextColor(Color.BLACK);
        this.minimalTab.setBackground(null);
        this.gridTab.setTextColor(Color.BLACK);
        this.gridTab.setBackground(null);
        this.gradientTab.setTextColor(Color.BLACK);
        this.gradientTab.setBackground(null);
    }

    public TextView minimalTab;
    public TextView gridTab;
    public TextView gradientTab;

    /**
     * Finds the three tabs and the gallery button in the given root and attaches a new listener to
     * each. Calling it again swaps in fresh listeners bound to this fragment.
     */
    public final void bindViews(View view) {
        minimalTab = view.findViewById(R.id.minimal);
        gridTab = view.findViewById(R.id.gride);
        gradientTab = view.findViewById(R.id.gradient);
        ImageView mybg = view.findViewById(R.id.mybg);
        mybg.setOnClickListener(new BackgroundGalleryClickListener(this));
        minimalTab.setOnClickListener(new MinimalTabListener(this));
        gradientTab.setOnClickListener(new GradientTabListener(this));
        gridTab.setOnClickListener(new GridTabListener(this));

    }

    /**
     * Reads backgroundUrls straight from the enclosing fragment, so the item count follows
     * whatever loadBackgrounds stored.
     */
    public class BackgroundAdapter extends RecyclerView.Adapter {
        /**
         * Lets listeners that hold only a view holder reach the outer fragment.
         */
        BackgroundFragment fragment() {
            return BackgroundFragment.this;
        }

        @Override
        public int getItemCount() {
            return backgroundUrls.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // The cast holds because onCreateViewHolder only creates BackgroundViewHolder.
            BackgroundViewHolder holder = (BackgroundViewHolder) viewHolder;
            RequestOptions requestOptions = new RequestOptions();
            // DiskCacheStrategy.ALL keeps the downloaded images on disk, so scrolling back or
            // switching tabs can reuse them.
            requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
            // Unlike the sticker adapter, only getActivity() is checked before loading.
            if (holder.adapter.fragment().getActivity() != null) {
                // Takes the URL at the holder's current adapter position. The listener hides this
                // row's spinner once the bitmap is ready.
                Glide.with(holder.adapter.fragment().getActivity())
                        .asBitmap()
                        .apply(requestOptions)
                        .load(holder.adapter.fragment().backgroundUrls.get(holder.getAdapterPosition()))
                        .listener(new BackgroundLoadListener(holder))
                        .into(holder.backgroundImage);
            }
        }

        @Override
        public BackgroundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Uses the row_sticker layout, whose imgSticker and progressbar views the holder looks
            // up.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sticker, parent, false);
            // Runs bindViews on the sheet root again each time a row is created, which attaches
            // new tab and gallery listener objects.
            bindViews(rootView);
            return new BackgroundViewHolder(view);
        }

        public class BackgroundViewHolder extends RecyclerView.ViewHolder {
            /**
             * Reference to the outer adapter that the listeners use to call fragment().
             */
            final BackgroundAdapter adapter = BackgroundAdapter.this;
            public ImageView backgroundImage;

            public BackgroundViewHolder(View view) {
                super(view);
                this.backgroundImage = view.findViewById(R.id.imgSticker);
                // Scales the image to fill the view and trims whatever overflows.
                this.backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                this.progressBar = view.findViewById(R.id.progressbar);
                // Each row's listener keeps this holder and reads the holder's position at click
                // time.
                view.setOnClickListener(new BackgroundItemListener(BackgroundViewHolder.this));
            }
            /**
             * BackgroundLoadListener hides this spinner when a load succeeds. It stays visible if
             * the load fails.
             */
            public CircularProgressBar progressBar;

        }
    }

    /**
     * rootView must be set before bindViews and loadBackgrounds look views up through it, and
     * backgroundModel must exist before any tab tap reads its lists. The sheet opens on
     * patternUrls, which is the minimal tab's list.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.backgournd_chooser, container, false);
        bindViews(rootView);
        backgroundModel = new PatternUrls();
        loadBackgrounds(backgroundModel.patternUrls);
        return rootView;
    }

    /**
     * Implemented by the host to receive the bitmap of a tapped background.
     */
    public interface BackgroundClickCallback {
        void onBackgroundClick(Bitmap bitmap);
    }

    /**
     * Implemented by the host to handle the gallery button. The button passes 1 as the type.
     */
    public interface BackgroundGalleryCallback {
        void onBackgroundGalleryClick(int type);
    }
}
