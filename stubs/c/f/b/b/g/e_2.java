package c.f.b.b.g;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Stand-in name: material's BottomSheetDialogFragment, with the obfuscated Fragment members the
 * app's bottom sheets call and override handed on to the real ones.
 */
public class e_2 extends BottomSheetDialogFragment {
    /** show(FragmentManager, String). */
    public void z0(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    /** dismiss(). */
    public void A0() {
        dismiss();
    }

    /** getActivity(). */
    public final FragmentActivity d() {
        return getActivity();
    }

    /** getContext(). */
    public final Context g() {
        return getContext();
    }

    /** getResources(). */
    public final Resources u() {
        return getResources();
    }

    /** isAdded(). */
    public final boolean z() {
        return isAdded();
    }

    /** onCreateView. */
    public View M(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /** onActivityResult. */
    public void E(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return M(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        E(requestCode, resultCode, data);
    }
}
