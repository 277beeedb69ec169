// Stand-in for a class of the Android data transport runtime; README names it.
// Its event store: a step applied to a database query's result, and its clean-up of old events.
package storage;

import java.util.ArrayList;
import java.util.List;

public class EventDatabase {
    /** Events kept, each with the time (ms) it was stored. */
    public final List<long[]> events = new ArrayList<>();
    public long maxAgeMs = 7L * 24 * 3600 * 1000;

    public interface Mapper {
        Object apply(Object input);
    }

    /** Removes the events older than maxAgeMs; returns how many went. */
    public int cleanUp() {
        long oldest = System.currentTimeMillis() - maxAgeMs;
        int before = events.size();
        events.removeIf(event -> event[0] < oldest);
        return before - events.size();
    }
}
