/*
 * Holds two static lookup tables, one of drawable resource ids and one of short label strings, as
 * public mutable arrays shared by every caller.
 */
package app.sticker.data;

import maa.girlscam_girls_camera_photo_editor.R;

public class StickerData {
    /**
     * Holds 35 drawable ids, model_0 to model_34 in index order. The field is public and
     * non-final, so any caller can change or replace the array.
     */
    public static int[] modelImages = {
            R.drawable.model_0,
            R.drawable.model_1,
            R.drawable.model_2,
            R.drawable.model_3,
            R.drawable.model_4,
            R.drawable.model_5,
            R.drawable.model_6,
            R.drawable.model_7,
            R.drawable.model_8,
            R.drawable.model_9,
            R.drawable.model_10,
            R.drawable.model_11,
            R.drawable.model_12,
            R.drawable.model_13,
            R.drawable.model_14,
            R.drawable.model_15,
            R.drawable.model_16,
            R.drawable.model_17,
            R.drawable.model_18,
            R.drawable.model_19,
            R.drawable.model_20,
            R.drawable.model_21,
            R.drawable.model_22,
            R.drawable.model_23,
            R.drawable.model_24,
            R.drawable.model_25,
            R.drawable.model_26,
            R.drawable.model_27,
            R.drawable.model_28,
            R.drawable.model_29,
            R.drawable.model_30,
            R.drawable.model_31,
            R.drawable.model_32,
            R.drawable.model_33,
            R.drawable.model_34
    };
    /**
     * Holds 40 labels, so indexes 35 to 39 have no entry at the same index in modelImages. The
     * last four entries hold the same string, so a label does not identify a position on its own.
     */
    public static String[] modelNames = {
            "ORG","A1", "A2", "A3", "A4",
            "A5", "A6", "A7", "T1",
            "T2", "T3", "T4", "T5",
            "T6","G1", "G2", "G3",
            "G4", "G5", "G6", "C1",
            "C2", "V1", "V2", "V3",
            "V4", "B1", "B2", "B3",
            "S1", "S2", "S3", "L1",
            "L2", "L3", "L4", "S0", "S0", "S0", "S0"
    };

}
