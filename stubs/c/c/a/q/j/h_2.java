package c.c.a.q.j;

import com.bumptech.glide.request.target.Target;

/**
 * Stand-in name: Glide's Target, holding the real one.
 */
@SuppressWarnings("rawtypes")
public class h_2 {
    public final Target target;

    public h_2(Target target) {
        this.target = target;
    }
}
