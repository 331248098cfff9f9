package app.camera.media;

import android.net.Uri;

public final class UriSuccessObserver implements CaptureFragment.UriCallback {
    public final e.b.a_2 emitter;

    public UriSuccessObserver(e.b.a_2 emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onUri(Uri uri) {
        e.b.f.c.a.a_2 emitterImpl = (e.b.f.c.a.a_2) emitter;
        e.b.c.a_2 previous;
        e.b.f.a.a_2 disposed = e.b.f.a.a_2.DISPOSED;
        // Deliver only once: swap in the disposed marker and skip if it was already set
        if (emitterImpl.get() != disposed && (previous = (e.b.c.a_2) emitterImpl.getAndSet(disposed)) != disposed) {
            // The finally block calls previous.b() even after the return, whenever the swap took a
            // non-null value.
            try {
                // A null URI is reported as an error instead of a value.
                if (uri == null) {
                    emitterImpl.b.d(new NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."));
                } else {
                    emitterImpl.b.c(uri);
                }
                return;
            } finally {
                if (previous != null) {
                    previous.b();
                }
            }
        }


    }
}
