package app.result;

import com.gun0912.tedonactivityresult.listener.OnActivityResultListener;

/**
 * Stand-in name: TedOnActivityResult's OnActivityResultListener under the name the picker uses.
 */
public interface ActivityResultListener extends OnActivityResultListener {
}
