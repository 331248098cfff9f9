/*
 * Holds one adjust tool's label, icon resource and mode; the color argument is not stored.
 */
package h.a.j.adjust;

public class AdjustTool {
      public String name;// tên item
      public int iconRes;
      public int mode;
    public AdjustTool(String name, int iconRes, int color, int mode) {
        this.name = name;
        this.iconRes = iconRes;
        this.mode = mode;
     }
}
