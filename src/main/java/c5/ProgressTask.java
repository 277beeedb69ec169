package c5;

import com.belroTro.eBooks.mediaBooks.ActivityMediaBookStoreView;

import java.util.ArrayList;

/**
 * The media player's background loop: while the book plays, the seek bar (and with it the page)
 * follows the line of the timing list that the player's position has reached.
 */
public final class ProgressTask implements Runnable {
    public int shownIndex;
    public final ActivityMediaBookStoreView activity;

    public ProgressTask(int startIndex, ActivityMediaBookStoreView activity) {
        this.shownIndex = startIndex;
        this.activity = activity;
    }

    /** The last timing line at or before the position (ms); 0 before the first. */
    public static int lineAt(ArrayList<Integer> timeList, int position) {
        int line = 0;
        for (int i = 0; i < timeList.size() && timeList.get(i) <= position; i++) {
            line = i;
        }
        return line;
    }

    @Override
    public void run() {
        while (activity.isPlaying && !activity.isDestroyed()) {
            try {
                if (activity.mediaPlayer != null && activity.timeList != null && !activity.timeList.isEmpty()) {
                    int line = lineAt(activity.timeList, activity.mediaPlayer.getCurrentPosition());
                    if (line != shownIndex) {
                        shownIndex = line;
                        activity.runOnUiThread(() -> {
                            if (activity.binding != null) {
                                activity.binding.seekBar.setProgress(line);
                            }
                        });
                    }
                }
                Thread.sleep(100);
            } catch (InterruptedException | IllegalStateException e) {
                return;
            }
        }
    }
}
