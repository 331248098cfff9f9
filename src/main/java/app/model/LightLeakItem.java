package app.model;

/**
 * One light leak in the lens list: its image path and whether it is locked behind an ad.
 */
public class LightLeakItem {
    public final String path;
    public final boolean locked;

    public LightLeakItem(String path, boolean locked) {
        this.path = path;
        this.locked = locked;
    }
}
