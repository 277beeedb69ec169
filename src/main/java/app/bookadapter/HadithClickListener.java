/*
 * Reports a click on a hadith row with its zero-based position and a message made of the reference
 * text, a newline and the 1-based number.
 */
package app.bookadapter;

import android.view.View;

public final class HadithClickListener implements View.OnClickListener {
    public final HadithAdapter adapter;
    public final HadithAdapter.HadithViewHolder holder;
    public final int position;
    public final int hadithNumber;

    public HadithClickListener(HadithAdapter adapter, HadithAdapter.HadithViewHolder holderMain
    ,int hadithnumber,int position2) {
        this.adapter = adapter;
        this.holder = holderMain;
        this.hadithNumber = hadithnumber;
        this.position = position2;
    }

    @Override
    public final void onClick(View view) {
        HadithAdapter adapter = this.adapter;
        HadithAdapter.HadithViewHolder holder = this.holder;
        int hadithNumber = this.hadithNumber;
        int position = this.position;

        // For position 2 the message is the reference text, then a newline and " Hadees No - 3 ",
        // while the position argument stays 2.
        adapter.onItemClickMainActivity.onItemClick(position,(new StringBuilder())
                .append("")
                .append((Object)holder.hadithText.getText())
                .append("\n Hadees No - ")
                .append(hadithNumber)
                .append(' ')
                .toString()
        );

    }
}
