/*
 * Result handler that only stores the given Uri emitter and adds no behaviour of its own.
 */
package app.camera.media;

import android.net.Uri;

import standin.SingleCreateEmitter;

public final class EmitterHolder implements CaptureFragment.ResultHandler {
    public final SingleCreateEmitter<Uri> emitter;

    public EmitterHolder(SingleCreateEmitter<Uri> emitter) {
        this.emitter = emitter;

    }

}
