/*
 * Holds a fixed list of 28 image addresses, all PNG files on the Flickr static image host. There
 * is no logic here: callers create an instance and read the array directly by index or by
 * iterating over it.
 */
package app.gallery;

/**
 * Has no constructor or methods, so the only thing each instance carries is its own copy of the
 * address array below.
 */
public class FlickrUrlList {
    /**
     * The field is an instance field that is neither static nor final, so each new object builds a
     * fresh 28-element array, and any holder can replace the array or overwrite its entries. Valid
     * indices run from 0 to 27, and the order of the entries is the order callers see.
     */
    public String[] photoUrls = {
            "https://live.staticflickr.com/65535/49058364218_13334f9be6_o.png",
            "https://live.staticflickr.com/65535/49059095902_6248c2927c_o.png",
            "https://live.staticflickr.com/65535/49058879051_a38373bfe3_o.png",
            "https://live.staticflickr.com/65535/49058360008_eda864f2e3_o.png",
            "https://live.staticflickr.com/65535/49058360143_a2987fbee2_o.png",
            "https://live.staticflickr.com/65535/49058871561_76124e7fa9_o.png",
            "https://live.staticflickr.com/65535/49058873141_b7ae786d4e_o.png",
            "https://live.staticflickr.com/65535/48744351072_a225287640_o.png",
            "https://live.staticflickr.com/65535/48207639822_6af8fde164_o.png",
            "https://live.staticflickr.com/65535/48207590481_0b4a046e38_o.png",
            "https://live.staticflickr.com/65535/48447124537_a31a029903_o.png",
            "https://live.staticflickr.com/65535/49059099567_ecabf31298_o.png",
            "https://live.staticflickr.com/65535/49058364418_402103153d_o.png",
            "https://live.staticflickr.com/65535/49058363928_34f89bcdb3_o.png",
            "https://live.staticflickr.com/65535/49059100927_263beb5787_o.png",
            "https://live.staticflickr.com/65535/48207581656_4a0f640e22_o.png",
            "https://live.staticflickr.com/65535/48447322992_caa1594893_o.png",
            "https://live.staticflickr.com/65535/49058878491_c497b7489c_o.png",
            "https://live.staticflickr.com/65535/48207646822_db4f0dd671_o.png",
            "https://live.staticflickr.com/65535/48207598051_9cdaa27f14_o.png",
            "https://live.staticflickr.com/65535/49058365818_246a7ce60d_o.png",
            "https://live.staticflickr.com/65535/49059093677_37e931fe67_o.png",
            "https://live.staticflickr.com/65535/49059102352_7af00c2b72_o.png",
            "https://live.staticflickr.com/65535/49058366168_fbf401e5a5_o.png",
            "https://live.staticflickr.com/65535/49059101507_f42e2fd94a_o.png",
            "https://live.staticflickr.com/65535/49058365708_fee4132fdb_o.png",
            "https://live.staticflickr.com/65535/49058364183_f9df89f1ac_o.png",
            "https://live.staticflickr.com/65535/49058877081_7d544ff4c5_o.png"
    };
}
