package enums;

/** AnimationHandler's message codes: message n (0-based) is event n + 1. */
public final class StateCodes {
    /** The events of the first count messages: 1, 2, ... count. */
    public static int[] values(int count) {
        int[] events = new int[count];
        for (int i = 0; i < count; i++) {
            events[i] = i + 1;
        }
        return events;
    }

    /** The 0-based position of an event. */
    public static int ordinal(int event) {
        return event - 1;
    }
}
