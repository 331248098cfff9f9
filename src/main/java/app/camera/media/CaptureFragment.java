package app.camera.media;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.photo.picker.PickAdapter;

import maa.girlscam_girls_camera_photo_editor.R;

/**
 * The photo picker, a bottom sheet: a grid of a camera tile, a gallery tile and the recent photos,
 * and a button that opens the app's own camera. The chosen photo goes to the builder's callback.
 */
public class CaptureFragment extends BottomSheetDialogFragment {
    public FragmentBuilderBase<?> builder;
    public PickAdapter adapter;
    public Uri cameraImageUri;
    public RecyclerView grid;

    /** Receives the chosen photo. */
    public interface UriCallback {
        void onUri(Uri uri);
    }

    /** Set by the caller alongside the callback; the picker shows its messages itself. */
    public interface ResultHandler {
    }

    /** Ties the grid's tiles to this picker. */
    public static class ItemAdapter {
        public final CaptureFragment fragment;

        public ItemAdapter(CaptureFragment fragment) {
            this.fragment = fragment;
        }
    }

    /** What the picker is opened with: the host activity and the listeners. */
    public static class FragmentBuilderBase<T extends FragmentBuilderBase<T>> {
        public FragmentActivity activity;
        public UriCallback uriCallback;
        public ResultHandler resultHandler;

        public FragmentBuilderBase(FragmentActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.picker_sheet, container, false);
        grid = view.findViewById(R.id.picker_grid);
        grid.setLayoutManager(new GridLayoutManager(getContext(), 3));
        grid.addItemDecoration(new GridSpacingDecoration(3, 4, false));
        onScanFinished();
        view.findViewById(R.id.picker_camera).setOnClickListener(new CameraLaunchListener(this));
        return view;
    }

    /** Lists the tiles anew, so a photo just taken shows among the recent ones. */
    public void onScanFinished() {
        adapter = new PickAdapter(getContext());
        adapter.itemAdapter = new ItemAdapter(this);
        grid.setAdapter(adapter);
    }

    public void showMessage(String message) {
        Toast.makeText(getContext(), message == null ? "Something wrong." : message, Toast.LENGTH_SHORT).show();
    }

    public void deliverResult(Uri uri) {
        builder.uriCallback.onUri(uri);
        finishWithResult();
    }

    public void finishWithResult() {
        dismissAllowingStateLoss();
    }
}
