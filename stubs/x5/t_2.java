// Stand-in for a class of the Android data transport runtime (not served), under the name the app's files use; README names it.
// Its event store: a step applied to a database query's result, and its clean-up of old events.
package x5;

import java.util.ArrayList;
import java.util.List;

public class t_2 {
    /** The encoding events are stored in. */
    public static final n5.b_2 y = new n5.b_2("proto");
    /** Events kept, each with the time (ms) it was stored. */
    public final List<long[]> events = new ArrayList<>();
    public long maxAgeMs = 7L * 24 * 3600 * 1000;

    public interface a_2 {
        Object apply(Object input);
    }

    /** Removes the events older than maxAgeMs; returns how many went. */
    public int d() {
        long oldest = System.currentTimeMillis() - maxAgeMs;
        int before = events.size();
        events.removeIf(event -> event[0] < oldest);
        return before - events.size();
    }
}
