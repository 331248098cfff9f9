/*
 * Builds the picker grid's list once, in the constructor: the camera and gallery tiles, then file
 * Uris of the newest images read from the media store. Photo tiles load through Glide into a
 * BitmapTarget sized to one grid cell; the two fixed tiles show drawables. Every bind attaches a
 * PickOptionListener holding this adapter and the holder, and itemAdapter is set by
 * CaptureFragment right after construction.
 */
package app.photo.picker;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import app.camera.media.CaptureFragment;

import common.util.shared.helper.WindowUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import maa.girlscam_girls_camera_photo_editor.R;

/**
 * The picker's grid: a camera tile (type 2), a gallery tile (type 3), then the media store's 25
 * newest images (type 1).
 */
public class PickAdapter extends RecyclerView.Adapter<PickAdapter.PickHolder> {
    public final Context context;
    public final List<PickItem> items = new ArrayList<>();
    public CaptureFragment.ItemAdapter itemAdapter;

    public PickAdapter(Context context) {
        this.context = context;
        items.add(new PickItem(2, null));
        items.add(new PickItem(3, null));
        String[] columns = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            // Stops at 27 entries, the two fixed tiles plus 25 photos; a null cursor from the
            // query leaves just the two tiles, and try-with-resources skips closing it.
            while (cursor != null && items.size() < 27 && cursor.moveToNext()) {
                // The DATA column holds a file path, turned into a file Uri for Glide to load.
                items.add(new PickItem(1, Uri.fromFile(new File(cursor.getString(0)))));
            }
        }
    }

    public static class PickItem {
        public final int type;
        public final Uri uri;

        public PickItem(int type, Uri uri) {
            this.type = type;
            this.uri = uri;
        }
    }

    public static class PickHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final View progressBar;

        public PickHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.picker_tile_image);
            progressBar = itemView.findViewById(R.id.picker_tile_progress);
        }
    }

    @NonNull
    @Override
    public PickHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PickHolder(WindowUtils.inflate(parent, R.layout.picker_tile, parent, false));
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void onBindViewHolder(@NonNull PickHolder holder, int position) {
        PickItem item = items.get(position);
        if (item.type == 1) {
            // Holders are recycled, so the last picture is cleared and the spinner shown before
            // the new load starts.
            holder.imageView.setImageDrawable(null);
            holder.progressBar.setVisibility(View.VISIBLE);
            // A third of the screen width to match the three columns: 1080 px gives a 360 by 360
            // bitmap.
            int size = context.getResources().getDisplayMetrics().widthPixels / 3;
            Glide.with(context).asBitmap().load(item.uri).into((Target) new BitmapTarget(this, size, size, holder));
        } else {
            holder.progressBar.setVisibility(View.GONE);
            // Type 2 shows the camera tile; type 3, and any other type but 1, the gallery button.
            holder.imageView.setImageResource(item.type == 2 ? R.drawable.picker_camera_tile : R.drawable.btn_gallery);
        }
        // Replaced at every bind so the listener holds the current holder.
        holder.itemView.setOnClickListener(new PickOptionListener(this, holder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
