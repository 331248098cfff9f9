package app.camera.media;

import android.net.Uri;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import standin.SingleCreateEmitter;

public final class UriSuccessObserver implements CaptureFragment.UriCallback {
    public final SingleCreateEmitter<Uri> emitter;

    public UriSuccessObserver(SingleCreateEmitter<Uri> emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onUri(Uri uri) {
        Disposable previous;
        DisposableHelper disposed = DisposableHelper.DISPOSED;
        // Deliver only once: swap in the disposed marker and skip if it was already set
        if (emitter.get() != disposed && (previous = emitter.getAndSet(disposed)) != disposed) {
            // The finally block disposes previous even after the return, whenever the swap took a
            // non-null value.
            try {
                // A null URI is reported as an error instead of a value.
                if (uri == null) {
                    emitter.downstream.onError(new NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."));
                } else {
                    emitter.downstream.onSuccess(uri);
                }
                return;
            } finally {
                if (previous != null) {
                    previous.dispose();
                }
            }
        }


    }
}
