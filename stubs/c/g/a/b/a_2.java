package c.g.a.b;

import android.content.Intent;

import com.gun0912.tedonactivityresult.listener.OnActivityResultListener;
import com.gun0912.tedonactivityresult.model.ActivityRequest;

/**
 * Stand-in name: TedOnActivityResult's ActivityRequest.
 */
public class a_2 extends ActivityRequest {
    public a_2(Intent intent, OnActivityResultListener listener) {
        super(intent, listener);
    }
}
