/*
 * Lists seven fixed adjust tools in a RecyclerView, in the order the constructor adds them.
 * Binding gives each row an AdjustClickListener carrying its position. That listener reads tools
 * and callback, then writes selectedPosition and calls notifyDataSetChanged. The rebind then tints
 * the selected row pink and resets every other row to no tint and black text.
 */
package h.a.j.adjust;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import maa.girlscam_girls_camera_photo_editor.R;

public class AdjustToolAdapter extends RecyclerView.Adapter {

    public List<AdjustTool> tools;
    public AdjustToolCallback callback;
    public Context context;
    /**
     * -1 matches no position, so no row is highlighted until the first click.
     */
    public int selectedPosition = -1;


    // Giao diện callback gọi khi người dùng click vào item.
    public interface AdjustToolCallback {
    }

    public AdjustToolAdapter(Context context, AdjustToolCallback callback) {
        this.context = context;
        ArrayList<AdjustTool> list = new ArrayList<>();
        // The last argument is the mode that AdjustClickListener checks to pick a slider, and list
        // order sets row order. The third argument repeats the icon, and AdjustTool does not keep
        // it.
        list.add(new AdjustTool("Brightness", R.drawable.brightness, R.drawable.brightness, 1));
        list.add(new AdjustTool("Contrast", R.drawable.contr, R.drawable.contr, 2));
        list.add(new AdjustTool("Saturation", R.drawable.saturation, R.drawable.saturation, 6));
        list.add(new AdjustTool("Temperature", R.drawable.thermometer, R.drawable.thermometer, 5));
        list.add(new AdjustTool("Shadow", R.drawable.shadow, R.drawable.shadow, 9));
        list.add(new AdjustTool("Vignette", R.drawable.vignettes, R.drawable.vignettes, 7));
        list.add(new AdjustTool("Sharpen", R.drawable.sharpen, R.drawable.sharpen, 8));
        tools = list;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return tools.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        ViewHolder holder = (ViewHolder) viewHolder; // ViewHolder là kiểu được tạo trong inner class bên dưới.
        final AdjustTool tool = tools.get(position);
        Glide.with(context).load(tool.iconRes).apply(new RequestOptions()).into(holder.imageView);
        holder.nameView.setText(tool.name);
        // A new listener is attached on each bind, so it always carries the position this holder
        // now shows.
        holder.container.setOnClickListener(new AdjustClickListener(this, position));
        // Both branches set the tint and the text color because holders are reused. Without the
        // else branch, a recycled row could keep the pink from a row selected earlier.
        if (position == selectedPosition) {
            ImageViewCompat.setImageTintList(holder.imageView, ColorStateList.valueOf(context.getResources().getColor(R.color.pinka)));
            holder.nameView.setTextColor(context.getResources().getColor(R.color.pinka));
        } else {
            ImageViewCompat.setImageTintList(holder.imageView, null);
            holder.nameView.setTextColor(context.getResources().getColor(R.color.black));
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tool_adjust, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Looks up the three child views once per holder, so binding only reads these fields.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.imageToolAdjust);
            nameView = (TextView) itemView.findViewById(R.id.txtNameToolAjust);
            container = (FrameLayout) itemView.findViewById(R.id.viewtoAnimate);
        }

        public ImageView imageView;
        public FrameLayout container;

        public TextView nameView;
    }
}
