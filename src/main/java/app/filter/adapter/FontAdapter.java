/*
 * Lists the font files in the assets' fonts folder, leaving out Vaporwave.ttf, and shows each as a
 * row reading "Your Text" in black in that typeface. The file list is built once in the
 * constructor, so fonts added later are not seen. On bind the typeface is loaded from fonts/ plus
 * the name at that position. Row clicks go to a ViewHolderClickListener built with the holder.
 */
package app.filter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import maa.girlscam_girls_camera_photo_editor.R;

public class FontAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<String> fonts;
    public LayoutInflater inflater;
    public FontSelectListener selectedListener;

    public FontAdapter(Context context) {
        super();
        var am = context.getAssets();

        var fl = new ArrayList<String>();
        ArrayList<String> all = null;
        try {
            // AssetManager.list throws IOException on failure; the trace is printed and the
            // adapter ends up with an empty list, so no rows show.
            String[] names = am.list("fonts");
            if (names != null) {
                all = new ArrayList<>(Arrays.asList(names));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (all != null) {
            for (int i = 0; i < all.size(); i++) {
                // Exact, case-sensitive name match; every other entry list returns, including any
                // subfolder name, is kept.
                if (!all.get(i).equals("Vaporwave.ttf")) {
                    fl.add(all.get(i));
                }
            }
        }
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.fonts = fl;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }
    public class FontViewHolder extends RecyclerView.ViewHolder{
        /**
         * Gives the click listener access to the enclosing adapter through the holder.
         */
        final FontAdapter adapter = FontAdapter.this;

        public TextView fontLabel;
        public FontViewHolder(View itemView) {
            super(itemView);
            fontLabel = itemView.findViewById(R.id.txt_result);
            fontLabel.setText("Your Text");
            fontLabel.setTextColor(Color.BLACK);
            itemView.setOnClickListener(new ViewHolderClickListener(this));
        }
    }

    @Override
    public FontAdapter.FontViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.list_item_style,parent,false);
        FontViewHolder viewHolder = new FontViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        FontViewHolder viewHolder = (FontViewHolder) holder;
        // A Typeface is created from the asset on every bind; for example position 0 with entry
        // a.ttf loads fonts/a.ttf.
        viewHolder.fontLabel.setTypeface(Typeface.createFromAsset(context.getAssets(),
                "fonts/"+fonts.get(position)));

    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }
    public interface FontSelectListener
    {
        void onFontSelected(String f);
    }
}
