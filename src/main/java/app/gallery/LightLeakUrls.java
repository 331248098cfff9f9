/*
 * Holds a fixed table of image URL strings and turns it into a list of LightLeakItem objects, one
 * per entry and in array order. buildItems reads the public array at call time, so any change to
 * the array before the call shows up in the result. For each entry it sets the hd flag by testing
 * the entry's index against a fixed set of eleven positions. The flag depends on the index alone,
 * not on the URL text. The first entry is an empty string and still yields an item like any other.
 */
package app.gallery;

import java.util.ArrayList;
import java.util.List;

import app.model.LightLeakItem;

/**
 * Has no constructor logic; all state is the one public array, and each buildItems call returns a
 * new list that shares no state with earlier results.
 */
public class LightLeakUrls {
    /**
     * Holds 80 entries, indices 0 to 79. The position of each entry matters because buildItems
     * picks the hd flag by index. Inserting or removing an entry shifts every later URL onto a
     * different flag. The field is public and not final, so callers may replace it or edit its
     * slots.
     */
    public String[] lightLeakUrls = {
            "",
            "https://live.staticflickr.com/65535/48673316293_4f6ab88516_o.jpg",
            "https://live.staticflickr.com/65535/48673825237_f10abeabd1_o.jpg",
            "https://live.staticflickr.com/65535/48144356886_f00e1d6ce6_o.jpg",
            "https://live.staticflickr.com/65535/48673653546_0f8dd342f6_o.jpg",
            "https://i.postimg.cc/x8xwTV86/lightleak-15.jpg",
            "https://i.postimg.cc/9fyHPkgf/lightleak-11.jpg",
            "https://i.postimg.cc/FH8hV39T/lightleak-0.jpg",
            "https://i.postimg.cc/8CvNKccN/lightleak-1.jpg",
            "https://i.postimg.cc/qvPd3rLY/lightleak-10.jpg",
            "https://i.postimg.cc/zB5Zxk4F/lightleak-12.jpg",
            "https://i.postimg.cc/NM4hSHcq/lightleak-13.jpg",
            "https://i.postimg.cc/Gtm0CmLB/lightleak-14.jpg",
            "https://i.postimg.cc/kMT3yKsW/lightleak-16.jpg",
            "https://i.postimg.cc/m2hxpkpJ/lightleak-17.jpg",
            "https://i.postimg.cc/sDLkkztX/lightleak-18.jpg",
            "https://i.postimg.cc/y8SMB5HT/lightleak-19.jpg",
            "https://i.postimg.cc/TwXGZx5m/lightleak-2.jpg",
            "https://i.postimg.cc/0Q9FYyJt/lightleak-20.jpg",
            "https://i.postimg.cc/25QgLZ3b/lightleak-21.jpg",
            "https://i.postimg.cc/0jB41GX3/lightleak-23.jpg",
            "https://i.postimg.cc/J76vXm7q/lightleak-24.jpg",
            "https://i.postimg.cc/dthXmXLK/lightleak-25.jpg",
            "https://i.postimg.cc/W3SKXcGs/lightleak-26.jpg",
            "https://i.postimg.cc/Vv6hhZgn/lightleak-27.jpg",
            "https://i.postimg.cc/JhL28zK1/lightleak-28.jpg",
            "https://i.postimg.cc/Fsw6PZLk/lightleak-29.jpg",
            "https://i.postimg.cc/G2JrRfvf/lightleak-3.jpg",
            "https://i.postimg.cc/9QTns7d8/lightleak-30.jpg",
            "https://i.postimg.cc/d0jSVcSG/lightleak-31.jpg",
            "https://i.postimg.cc/636b7bDg/lightleak-32.jpg",
            "https://i.postimg.cc/rsKhj0y9/lightleak-33.jpg",
            "https://i.postimg.cc/LXyCjBSX/lightleak-34.jpg",
            "https://i.postimg.cc/yxtLb1kC/lightleak-35.jpg",
            "https://i.postimg.cc/KcHpzNQp/lightleak-36.jpg",
            "https://i.postimg.cc/J4H6Bk2r/lightleak-37.jpg",
            "https://i.postimg.cc/4xC8vxDz/lightleak-38.jpg",
            "https://i.postimg.cc/ht922qnN/lightleak-39.jpg",
            "https://i.postimg.cc/x8fQ1PR1/lightleak-4.jpg",
            "https://i.postimg.cc/pdRq71Xr/lightleak-40.jpg",
            "https://i.postimg.cc/TwPQ2LbX/lightleak-41.jpg",
            "https://i.postimg.cc/wvb21q5R/lightleak-42.jpg",
            "https://i.postimg.cc/NGKqpLzV/lightleak-43.jpg",
            "https://i.postimg.cc/GhY0nVrx/lightleak-44.jpg",
            "https://i.postimg.cc/SQH05k0K/lightleak-45.jpg",
            "https://i.postimg.cc/prhZ8wkG/lightleak-46.jpg",
            "https://i.postimg.cc/wMCkkwG6/lightleak-47.jpg",
            "https://i.postimg.cc/x1Swf51D/lightleak-48.jpg",
            "https://i.postimg.cc/HLYF5LM6/lightleak-49.jpg",
            "https://i.postimg.cc/sxTrQZ69/lightleak-5.jpg",
            "https://i.postimg.cc/y8XwkRDJ/lightleak-50.jpg",
            "https://i.postimg.cc/fb8pvhjD/lightleak-51.jpg",
            "https://i.postimg.cc/MTX4PrdR/lightleak-52.jpg",
            "https://i.postimg.cc/k4ZHkFpH/lightleak-53.jpg",
            "https://i.postimg.cc/7h2RDJvZ/lightleak-54.jpg",
            "https://i.postimg.cc/1Rn2D2g1/lightleak-55.jpg",
            "https://i.postimg.cc/kM0Zss86/lightleak-56.jpg",
            "https://i.postimg.cc/gk37ThqM/lightleak-57.jpg",
            "https://i.postimg.cc/2SmtR50C/lightleak-58.jpg",
            "https://i.postimg.cc/rwJP8LHx/lightleak-59.jpg",
            "https://i.postimg.cc/Wp8jfQNF/lightleak-6.jpg",
            "https://i.postimg.cc/YSCy0scV/lightleak-60.jpg",
            "https://i.postimg.cc/HLvvy9dL/lightleak-61.jpg",
            "https://i.postimg.cc/Y94nfLCz/lightleak-62.jpg",
            "https://i.postimg.cc/Nf8N4cBS/lightleak-63.jpg",
            "https://i.postimg.cc/139v7jzt/lightleak-64.jpg",
            "https://i.postimg.cc/ydwff6J4/lightleak-65.jpg",
            "https://i.postimg.cc/QC1fvL5B/lightleak-66.jpg",
            "https://i.postimg.cc/zXYtKBZT/lightleak-67.jpg",
            "https://i.postimg.cc/zDg2yhMJ/lightleak-68.jpg",
            "https://i.postimg.cc/rwQQBNd9/lightleak-69.jpg",
            "https://i.postimg.cc/yYNBqvxf/lightleak-7.jpg",
            "https://i.postimg.cc/GptqdTGn/lightleak-70.jpg",
            "https://i.postimg.cc/MH7Yd72V/lightleak-71.png",
            "https://i.postimg.cc/ZYpjbSBn/lightleak-72.png",
            "https://i.postimg.cc/CL07dQkN/lightleak-73.png",
            "https://i.postimg.cc/SKPVsQf2/lightleak-74.png",
            "https://i.postimg.cc/pTnCnNs0/lightleak-75.jpg",
            "https://i.postimg.cc/JzDL00bZ/lightleak-9.jpg",
            "https://i.postimg.cc/5yd3BPGf/lorigin.jpg"
    };

    /**
     * Returns a list whose size equals lightLeakUrls.length and whose item i wraps
     * lightLeakUrls[i]; an empty array gives an empty list, and a null slot would be passed
     * through as a null URL.
     */
    public List<LightLeakItem> buildItems() {
        List<LightLeakItem> items = new ArrayList<>();

        // Walks indices in order so that list position and array index stay equal, which is what
        // the index-based hd test relies on.
        for (int i = 0; i < lightLeakUrls.length; i++) {
            String url = lightLeakUrls[i];
            // Rebuilt with the same eleven values on every pass, so the membership set is
            // identical for every index.
            ArrayList<Integer> arrayList = new ArrayList();
            // The listed values are array indices, all below 80, so each one names an existing
            // entry.
            arrayList.add(4);
            arrayList.add(8);
            arrayList.add(16);
            arrayList.add(19);
            arrayList.add(22);
            arrayList.add(34);
            arrayList.add(45);
            arrayList.add(49);
            arrayList.add(55);
            arrayList.add(61);
            arrayList.add(70);
            // contains boxes i to an Integer and compares by value. For example, i = 4 is in the
            // set, so item 4 gets hd true. i = 5 is not, so item 5 gets hd false. Index 0 (the
            // empty string) is also not listed and gets false.
            boolean hd = arrayList.contains(i);

            // The item is appended at the end, so item i lines up with lightLeakUrls[i].
            items.add(new LightLeakItem(url, hd));
        }

        return items;
    }
}
