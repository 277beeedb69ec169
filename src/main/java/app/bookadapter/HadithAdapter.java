/*
 * Lists hadith reference strings from a caller's ArrayList, numbering rows from 1 and sending
 * clicks through HadithClickListener to the given ItemClickListener. The list is stored by
 * reference, so the row count and texts are read from the caller's list on each bind.
 */
package app.bookadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belroTro.eBooks.R;

import java.util.ArrayList;

import listener.ItemClickListener;

public final class HadithAdapter extends RecyclerView.Adapter {

    public ArrayList<String> hadithReferences;
    public ItemClickListener onItemClickMainActivity;



    public HadithAdapter(ArrayList<String> hadith_reference_sticky,ItemClickListener onItemClickMainActivity) {

        super();
        this.hadithReferences = hadith_reference_sticky;
        this.onItemClickMainActivity = onItemClickMainActivity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index_images,parent,false);
        return new HadithViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HadithViewHolder holder2 = (HadithViewHolder)holder;
        // Rows are numbered from 1: position 2 shows the label " Hadees No  -  3 " and passes both
        // 3 and 2 to the click listener.
        final int hadithNumber=position+1;
        holder2.hadithText.setText(this.hadithReferences.get(position));
        holder2.numberLabel.setText(" Hadees No  -  "+hadithNumber+" ");
        holder2.itemView.setOnClickListener((View.OnClickListener)(new HadithClickListener
        (this, holder2,hadithNumber,position)));

    }

    @Override
    public int getItemCount() {

        return this.hadithReferences.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are not shared between rows.
        return position;
    }

    public final class HadithViewHolder extends RecyclerView.ViewHolder {
        public TextView hadithText;
        public TextView numberLabel;

        /**
         * Binds the reference text to itemTextArabic and the number label to itemTextEnglish of
         * item_index_images.
         */
        public HadithViewHolder(View itemView) {
            super(itemView);
            View v1=itemView.findViewById(R.id.itemTextArabic);
            this.hadithText = (TextView)v1;

            View v2=itemView.findViewById(R.id.itemTextEnglish);
            this.numberLabel  = (TextView)v2;
        }
    }
}
