/*
 * Shows paired texts from two parallel arrays, each prefixed with its 1-based row number, and
 * forwards row clicks through TwoLineClickListener. The length of primaryTexts sets the row count,
 * so secondaryTexts needs at least as many entries.
 */
package app.bookadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belroTro.eBooks.MainActivity;
import com.belroTro.eBooks.R;

import listener.ItemClickListener;

public final class TwoLineAdapter extends RecyclerView.Adapter {

    /**
     * Receives the position and the first-line text of a clicked row.
     */
    public ItemClickListener onItemClickMainActivity;
    public String[] primaryTexts;
    public String[] secondaryTexts;


    public TwoLineAdapter(String[] news,String[] news2, ItemClickListener onItemClickMainActivity) {

        super();
        this.primaryTexts = news;
        this.secondaryTexts = news2;
        this.onItemClickMainActivity = onItemClickMainActivity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index_images,parent,false);
        return new TwoLineViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TwoLineAdapter.TwoLineViewHolder holder2 = (TwoLineAdapter.TwoLineViewHolder)holder;
        // Position 0 shows "1  :   " before both texts; the first line also gets MainActivity's
        // shared Quran typeface.
        int num3=position+1;
        holder2.primaryText.setText((num3)+"  :   "+this.primaryTexts[position]);
        holder2.secondaryText.setText((num3)+"  :   "+ this.secondaryTexts[position]);
        holder2.primaryText.setTypeface(MainActivity.quranTypeface);
        holder2.itemView.setOnClickListener((View.OnClickListener)(new TwoLineClickListener
        (this, holder2,position)));

    }

    @Override
    public int getItemCount() {

        return this.primaryTexts.length;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public final class TwoLineViewHolder extends RecyclerView.ViewHolder {
        public TextView primaryText;
        public TextView secondaryText;

        /**
         * Reuses item_index_images: the first text goes in itemTextArabic, the second in
         * itemTextEnglish.
         */
        public TwoLineViewHolder(View itemView) {
            super(itemView);
            View v1=itemView.findViewById(R.id.itemTextArabic);
            this.primaryText = (TextView)v1;

            View v2=itemView.findViewById(R.id.itemTextEnglish);
            this.secondaryText  = (TextView)v2;
        }
    }
}
