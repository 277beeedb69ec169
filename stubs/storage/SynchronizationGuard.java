// Stand-in for a class of the Android data transport runtime; README names it.
// Its synchronization guard: a section of work run under the store's lock.
package storage;

public final class SynchronizationGuard {
    public interface CriticalSection {
        Object execute();
    }
}
