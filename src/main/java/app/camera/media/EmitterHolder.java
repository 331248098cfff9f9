package app.camera.media;

/**
 * Holds the emitter only; no handler method is overridden here.
 */
public final class EmitterHolder implements CaptureFragment.ResultHandler {
    public final e.b.a_2 emitter;

    public EmitterHolder(e.b.a_2 emitter) {
        this.emitter = emitter;

    }

}
