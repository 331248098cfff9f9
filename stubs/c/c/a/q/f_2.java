package c.c.a.q;

import com.bumptech.glide.request.RequestOptions;

/**
 * Stand-in name: Glide's RequestOptions (new RequestOptions()).
 */
public class f_2 extends a_2<f_2> {
    public f_2() {
        super(new RequestOptions());
    }
}
