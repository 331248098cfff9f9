package b.m.b;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Stand-in name: androidx.fragment's BackStackRecord (package-private there), handing on to a
 * real transaction of the manager.
 */
public final class a_2 {
    public final FragmentTransaction transaction;

    public a_2(FragmentManager manager) {
        transaction = manager.beginTransaction();
    }

    /** doAddOp(containerViewId, fragment, tag, OP_ADD). */
    public void f(int containerViewId, Fragment fragment, String tag, int opcmd) {
        transaction.add(containerViewId, fragment, tag);
    }

    /** commitAllowingStateLoss(). */
    public int d() {
        return transaction.commitAllowingStateLoss();
    }
}
