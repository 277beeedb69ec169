// Stand-in for a class of Firebase Crashlytics (not served), under the name the app's files use; README names it.
// Its utilities: the executor that task continuations run on.
package v9;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class r0_2 {
    public static final ExecutorService a = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "crashlytics-continuation");
        thread.setDaemon(true);
        return thread;
    });
}
