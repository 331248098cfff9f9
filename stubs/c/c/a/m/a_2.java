package c.c.a.m;

import com.bumptech.glide.load.DataSource;

/**
 * Stand-in name: Glide's DataSource, holding the real value.
 */
public class a_2 {
    public final DataSource source;

    public a_2(DataSource source) {
        this.source = source;
    }
}
