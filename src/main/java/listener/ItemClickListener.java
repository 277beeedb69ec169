package listener;

/** A row of a list was tapped: its position and the text it shows. */
public interface ItemClickListener {
    void onItemClick(int position, String text);
}
