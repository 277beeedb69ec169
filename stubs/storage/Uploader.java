// Stand-in for a class of the Android data transport runtime; README names it.
// Its uploader, which holds the event store.
package storage;

public class Uploader {
    public final EventDatabase store;

    public Uploader(EventDatabase store) {
        this.store = store;
    }
}
