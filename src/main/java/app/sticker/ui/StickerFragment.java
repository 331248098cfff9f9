/*
 * Shows a bottom sheet with a 3-column grid of sticker images whose URLs come from
 * PostimgUrlLists. onCreateView inflates the layout, binds five tabs and the my-stickers button,
 * and loads primaryUrls. Each tab listener then calls loadStickers, resetTabs and highlightTab, in
 * that order. Each row loads through Glide, and StickerLoadListener hides the row's spinner. A row
 * tap goes through StickerItemListener and StickerTarget to listener.onStickerClick, while the
 * my-stickers button calls onCreatedStickerClick.
 */
package app.sticker.ui;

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

import app.gallery.PostimgUrlLists;
import maa.girlscam_girls_camera_photo_editor.R;

public class StickerFragment extends BottomSheetDialogFragment {
    /**
     * Holds the five URL lists that the tab listeners read. It is set in onCreateView, so tabs
     * work only after that.
     */
    public PostimgUrlLists stickerModel;
    /**
     * Root of the inflated sheet. loadStickers and onCreateViewHolder look views up through it.
     */
    public View rootView;
    /**
     * Host callback. StickerItemListener checks it for null, but StickerListener calls it
     * directly, so the host must set it before the sheet is shown.
     */
    public StickerCallback listener;

    /**
     * Backing list for StickerAdapter, which loadStickers clears and refills in place.
     */
    public List<String> stickerUrls = new ArrayList<>();

    /**
     * Replaces stickerUrls with urls, installs a new 3-column layout and a new adapter on rvEmoji,
     * and fades the grid in. For example, moving from a 20-item tab to a 12-item tab leaves 12
     * entries in four full rows.
     */
    public final void loadStickers(String[] urls) {
        if (this.stickerUrls.size() > 0)
            this.stickerUrls.clear();
        this.stickerUrls.addAll(Arrays.asList(urls));
        RecyclerView RecyclerViewStickers = this.rootView.findViewById(R.id.rvEmoji);
        RecyclerViewStickers.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        RecyclerView.Adapter adapter = new StickerAdapter();
        // tells the adapter's observers that the data changed
        adapter.notifyDataSetChanged();
        // The new adapter builds its rows again from the refreshed list.
        RecyclerViewStickers.setAdapter(adapter);
        YoYo.with(Techniques.FadeIn).playOn(RecyclerViewStickers);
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
     * Returns all five tabs to black text with no background. It needs bindViews to have set the
     * fields.
     */
    public final void resetTabs() {
        this.foodTab.setTextColor(Color.BLACK);
        this.foodTab.setBackground(null);
        this.recentTab.setTextColor(Color.BLACK);
        this.recentTab.setBackground(null);
        this.animalTab.setTextColor(Color.BLACK);
        this.animalTab.setBackground(null);
        this.textTab.setTextColor(Color.BLACK);
        this.textTab.setBackground(null);
        this.crownTab.setTextColor(Color.BLACK);
        this.crownTab.setBackground(null);
    }

    public TextView foodTab;
    public TextView recentTab;
    public TextView animalTab;
    public TextView textTab;
    public TextView crownTab;

    /**
     * Finds the five tabs and the my-stickers button, makes the button visible, and attaches a new
     * listener to each. Running it again swaps in fresh listeners.
     */
    public final void bindViews(View view) {
        ImageView mystickers = view.findViewById(R.id.mystickers);
        mystickers.setVisibility(View.VISIBLE);
        foodTab = view.findViewById(R.id.food);
        recentTab = view.findViewById(R.id.recent);
        animalTab = view.findViewById(R.id.animal);
        textTab = view.findViewById(R.id.text);
        crownTab = view.findViewById(R.id.crowns);
        foodTab.setOnClickListener(new FoodTabListener(this));
        recentTab.setOnClickListener(new RecentTabListener(this));
        textTab.setOnClickListener(new TextTabListener(this));
        animalTab.setOnClickListener(new AnimalTabListener(this));
        crownTab.setOnClickListener(new CrownTabListener(this));
        mystickers.setOnClickListener(new StickerListener(this));

    }

    /**
     * Reads stickerUrls straight from the fragment, so the item count tracks loadStickers.
     */
    public class StickerAdapter extends RecyclerView.Adapter {

        /**
         * Lets listeners that hold only a view holder reach the fragment.
         */
        StickerFragment fragment() {
            return StickerFragment.this;
        }

        @Override
        public int getItemCount() {
            return stickerUrls.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            StickerViewHolder holder = (StickerViewHolder) viewHolder;
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
            // Loads only while the fragment has an activity and is added. Otherwise the row keeps
            // its spinner and shows no image.
            if (holder.adapter.fragment().getActivity() != null && holder.adapter.fragment().isAdded()) {
                // The URL comes from the holder's adapter position. DiskCacheStrategy.ALL lets
                // repeat visits read from the disk cache.
                Glide.with(holder.adapter.fragment().getActivity()).asBitmap()
                        .apply(requestOptions)
                        .load(holder.adapter.fragment().stickerUrls.get(holder.getAdapterPosition()))
                        .listener(new StickerLoadListener(holder))
                        .into(holder.stickerImage);

            }
        }

        @Override
        public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates row_sticker, whose imgSticker and progressbar views the holder looks up.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sticker, parent, false);
            // Rebinds the sheet's tabs each time a row is created, attaching new listener objects.
            bindViews(rootView);
            return new StickerViewHolder(view);
        }

        public class StickerViewHolder extends RecyclerView.ViewHolder {
            /**
             * Reference to the outer adapter that the listeners use to call fragment().
             */
            final StickerAdapter adapter = StickerAdapter.this;
            public ImageView stickerImage;
            public StickerViewHolder(View view) {
                super(view);
                this.stickerImage = view.findViewById(R.id.imgSticker);
                this.progressBar = view.findViewById(R.id.progressbar);
                // Each row's listener keeps this holder and reads the holder's position at click
                // time.
                view.setOnClickListener(new StickerItemListener(this));
            }

            /**
             * StickerLoadListener hides this spinner when a load succeeds. It stays visible if the
             * load fails.
             */
            public CircularProgressBar progressBar;

        }
    }

    /**
     * rootView must be assigned before bindViews and loadStickers use it, and stickerModel must
     * exist before any tab tap reads it. The sheet opens on primaryUrls, the recent tab's list.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_bottom_sticker_emoji_dialog, container, false);
        bindViews(rootView);
        stickerModel = new PostimgUrlLists();
        loadStickers(stickerModel.primaryUrls);
        return rootView;
    }

    /**
     * Implemented by the host. The my-stickers button calls onCreatedStickerClick with true, and a
     * tapped sticker's full bitmap goes to onStickerClick.
     */
    public interface StickerCallback {
        void onCreatedStickerClick(boolean clicked);

        void onStickerClick(Bitmap bitmap);
    }

}
