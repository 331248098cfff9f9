package c.c.a.q.k;

import com.bumptech.glide.request.transition.Transition;

/**
 * Stand-in name: Glide's Transition, holding the real one.
 */
@SuppressWarnings("rawtypes")
public class b_2 {
    public final Transition transition;

    public b_2(Transition transition) {
        this.transition = transition;
    }
}
