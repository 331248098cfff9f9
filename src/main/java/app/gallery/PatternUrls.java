/*
 * Stores three separate, fixed arrays of image URL strings, with no methods that read them; other
 * code indexes the public fields directly. The arrays share no state, and their lengths differ, so
 * an index valid in one may be out of range in another. Valid indices are 0 to 17 for patternUrls,
 * 0 to 10 for overlayUrls and 0 to 16 for photoUrls.
 */
package app.gallery;

/**
 * Every field is public and not final, so a caller may swap an array or change its slots, and
 * later readers see that change.
 */
public class PatternUrls {
    /**
     * Has 18 entries; the blank line inside the initializer is not an element, so indices continue
     * without a gap. The first URL is stored already percent-encoded, with spaces written as %20,
     * and should be used as written.
     */
    public String[] patternUrls = {
            "https://www.pictorem.com/collection/900_Sample-Artist_flowers,%20patterns,%20pattern,%20cute,%20nice,%20beautiful,%20bright,%20colorful,%20lovely,%20sexy,%20vibrant,%20summer,%20color,%20colors,%20hot,%20garden,%20pretty,%20attractive,%20amazing,%20petals,%20springtime,%20flora,%20n%20(2).png",
            "https://patterns.example/image/166961-full_10-latest-cute-pattern-desktop-wallpaper-full-hd-1080p-for-pc.jpg",
            "https://s3.amazonaws.com/spoonflower/public/design_thumbnails/0320/2534/rr2012_0601_2127_mirror.png",
            "https://thumbs.dreamstime.com/b/seamless-kawaii-pandas-cats-reading-book-pattern-seamless-kawaii-pandas-cats-reading-book-pattern-cartoon-152803085.jpg",
            "https://s3.amazonaws.com/spoonflower/public/design_thumbnails/0760/5756/runipigpink_highres.png",
            "https://i.postimg.cc/k4sndHRZ/12-1.jpg",
            "https://i.postimg.cc/1XYs8NHr/12-2.jpg",
            "https://live.staticflickr.com/65535/49009197781_a116e4ee63_o.jpg",
            "https://live.staticflickr.com/65535/49008652818_485f1ae651_o.jpg",
            "https://live.staticflickr.com/65535/49009395112_d224e0e191_o.jpg",
            "https://live.staticflickr.com/65535/49009184401_1c6f071484_o.jpg",
            "https://live.staticflickr.com/65535/49009184146_55c25561aa_o.jpg",

            "https://66.media.tumblr.com/4806ac625bf0cced9e4dc731f51421f6/tumblr_na4xluGrV21sr3b6jo1_1280.png",
            "https://data.whicdn.com/images/124796375/original.jpg",
            "https://i.pinimg.com/564x/28/15/fb/2815fba30e98b054e95c5f5f90391dba.jpg",
            "https://i.pinimg.com/564x/8b/e9/9c/8be99c233ca2ccdec434a8d5fd89df4f.jpg",
            "https://live.staticflickr.com/65535/49009394257_0cd4e80b36_o.jpg",
            "https://i.pinimg.com/564x/1b/90/5c/1b905c0640eb58ae6bb3fe0bd64d72d2.jpg"
    };
    /**
     * Has 11 entries, and every one ends in .png, unlike most entries in the other two arrays.
     */
    public String[] overlayUrls = {
            "https://live.staticflickr.com/65535/48021368481_98ff1066f2_o.png",
            "https://live.staticflickr.com/65535/48021391113_f159efa35a_o.png",
            "https://live.staticflickr.com/65535/48021368336_0cd292e7ce_o.png",
            "https://live.staticflickr.com/65535/48021470522_624951f3fe_o.png",
            "https://live.staticflickr.com/65535/48021469992_5b84ff77ae_o.png",
            "https://live.staticflickr.com/65535/48021368546_cd6df9a0cd_o.png",
            "https://live.staticflickr.com/65535/48021368011_9df22d5efa_o.png",
            "https://live.staticflickr.com/65535/48021390878_a4f73ba820_o.png",
            "https://live.staticflickr.com/65535/48021391018_21dd4f6426_o.png",
            "https://live.staticflickr.com/65535/48021368351_f9ee42b313_o.png",
            "https://live.staticflickr.com/65535/48021368501_f7a23c36f4_o.png"
    };
    /**
     * Has 17 entries, all .jpg except the one at index 15, which ends in .png.
     */
    public String[] photoUrls = {
            "https://farm2.staticflickr.com/1923/44816261914_f30d2be1d0_o.jpg",
            "https://farm2.staticflickr.com/1929/44628028125_fcb2d96740_o.jpg",
            "https://farm2.staticflickr.com/1912/31669633698_4398d1b3d1_o.jpg",
            "https://farm2.staticflickr.com/1938/45541670701_3bb772f493_o.jpg",
            "https://farm2.staticflickr.com/1956/45541671591_e724704bb0_o.jpg",
            "https://farm2.staticflickr.com/1953/30600865597_26402799d4_o.jpg",
            "https://farm2.staticflickr.com/1926/30600866967_b0e028d913_o.jpg",
            "https://farm2.staticflickr.com/1941/44627653425_4b1a1aac9d_o.jpg",
            "https://farm2.staticflickr.com/1977/45491351522_88e6871743_o.jpg",
            "https://farm2.staticflickr.com/1929/44627653735_bec2a41563_o.jpg",
            "https://farm2.staticflickr.com/1976/44816264614_8f4d2636f9_o.jpg",
            "https://farm2.staticflickr.com/1950/44627654175_ac87569f3b_o.jpg",
            "https://farm2.staticflickr.com/1941/45491345072_78904d8d6d_o.jpg",
            "https://farm2.staticflickr.com/1909/45491346612_e6aa35f9e5_o.jpg",
            "https://farm2.staticflickr.com/1978/45491349602_624786bc10_o.jpg",
            "https://farm2.staticflickr.com/1960/45491347962_e090b5078e_o.png",
            "https://farm2.staticflickr.com/1940/45491348682_7725673ed8_o.jpg"
    };
}
