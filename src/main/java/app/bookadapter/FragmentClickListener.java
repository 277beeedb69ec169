/*
 * Forwards a click on an IconListAdapter row to its ItemClickListener with the bound position and
 * the title shown in that row.
 */
package app.bookadapter;

import android.view.View;

public final class FragmentClickListener implements View.OnClickListener {
    public final IconListAdapter adapter;
    public final IconListAdapter.IconListViewHolder holder;
    public final int position;

    public FragmentClickListener(IconListAdapter adapter,IconListAdapter.IconListViewHolder holderMain,int position2) {
        this.adapter = adapter;
        this.holder = holderMain;
        this.position = position2;
    }

    @Override
    public final void onClick(View view) {
        IconListAdapter adapter = this.adapter;
        IconListAdapter.IconListViewHolder holder = this.holder;
        int position = this.position;

        adapter.onItemClickMainActivity.onItemClick(position,(new StringBuilder())
                .append("")
                .append((Object)holder.titleText.getText())
                .toString()
        );

    }
}
