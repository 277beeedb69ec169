/*
 * Shows rows of an icon and a title from parallel names and images arrays, with a download icon
 * visible unless a folder named after the title exists under .IslamicBookData in the app's
 * external files directory. Clicks go through FragmentClickListener to the given
 * ItemClickListener. The length of names sets the row count, so images needs at least as many
 * entries.
 */
package app.bookadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belroTro.eBooks.R;

import java.io.File;

import listener.ItemClickListener;

public final class IconListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public String[] names;
    public Integer[] images;
    public ItemClickListener onItemClickMainActivity;



    public IconListAdapter(Context context,String[] names, Integer[] images, ItemClickListener onItemClickMainActivity) {

        super();
        this.context = context;
        this.names = names;
        this.images = images;
        this.onItemClickMainActivity = onItemClickMainActivity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View v =  LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_fragments,parent,false);
        return new IconListAdapter.IconListViewHolder(v);
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onBindViewHolder(RecyclerView.ViewHolder holder2, int position) {
        IconListAdapter.IconListViewHolder holder = (IconListAdapter.IconListViewHolder)holder2;
        holder.titleText.setText(this.names[position]);
        // The drawable is set as the view's background, so it fills the view's bounds rather than
        // following the ImageView's scale type.
        holder.iconView.setBackgroundResource(this.images[position]);
        holder.itemView.setOnClickListener((View.OnClickListener)(new FragmentClickListener
        (this, holder,position)));
        // The download icon is only shown while the item's data is not on the device yet.
        String RemoteDirectory = context.getExternalFilesDir(null)+ File.separator+".IslamicBookData"+File.separator+this.names[position];
        File file=new File(RemoteDirectory);
        if(file.exists()){
            holder.downloadIcon.setVisibility(View.GONE);
        }else{
            holder.downloadIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return this.names.length;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Holds the title, icon and download views of item_recycler_fragments, looked up once per
     * holder.
     */
    public final class IconListViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public ImageView iconView;
        public ImageView downloadIcon;
        public IconListViewHolder(View itemView) {
            super(itemView);
            View v1=itemView.findViewById(R.id.itemText);
            this.titleText = (TextView)v1;

            View v2=itemView.findViewById(R.id.itemIcon);
            this.iconView  = (ImageView)v2;

            View v3=itemView.findViewById(R.id.iconDownload);
            this.downloadIcon  = (ImageView)v3;
        }
    }
}
