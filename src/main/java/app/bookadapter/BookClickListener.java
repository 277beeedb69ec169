/*
 * Forwards a click on a book row to the adapter's ItemClickListener with the position fixed at
 * bind time and the row's title.
 */
package app.bookadapter;

import android.view.View;

public final class BookClickListener implements View.OnClickListener {
    public final BookAdapter adapter;
    public final BookAdapter.BookViewHolder holder;
    public final int position;

    public BookClickListener(BookAdapter adapter,BookAdapter.BookViewHolder holder,int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        BookAdapter adapter = this.adapter;
        BookAdapter.BookViewHolder holder = this.holder;
        int position = this.position;

        adapter.onItemClickMainActivity.onItemClick(position,(new StringBuilder())
                .append("")
                .append((Object)holder.itemText.getText())
                .toString()
        );

    }
}
