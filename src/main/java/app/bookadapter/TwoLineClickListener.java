/*
 * Forwards a click on a TwoLineAdapter row with its bound position and the first line's text.
 */
package app.bookadapter;

import android.view.View;

public final class TwoLineClickListener implements View.OnClickListener {
    public final TwoLineAdapter adapter;
    public final TwoLineAdapter.TwoLineViewHolder holder;
    public final int position;

    public TwoLineClickListener(TwoLineAdapter adapter,TwoLineAdapter.TwoLineViewHolder holderMain,int position2) {
        this.adapter = adapter;
        this.holder = holderMain;
        this.position = position2;
    }

    @Override
    public final void onClick(View view) {
        TwoLineAdapter adapter = this.adapter;
        TwoLineAdapter.TwoLineViewHolder holder = this.holder;
        int position = this.position;

        // The text sent includes the number prefix added at bind, so position 0 reports "1  :   "
        // followed by the first text.
        adapter.onItemClickMainActivity.onItemClick(position,(new StringBuilder())
                .append("")
                .append((Object)holder.primaryText.getText())
                .toString()
        );

    }
}
