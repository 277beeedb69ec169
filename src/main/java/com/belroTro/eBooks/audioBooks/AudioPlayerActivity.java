/*
 * Plays one numbered MP3 track from a folder under the app's external files directory, showing its
 * title, elapsed and total time and a percentage seek bar. onCreate reads the folder name, track
 * index and folder position from intent extras, picks the title, pads the index into a file name,
 * creates the player and calls playTrack, then hands this activity to a listener object for each
 * control. playTrack and the seek bar handlers share handler and progressRunnable, a loop that
 * reposts itself every 100 ms until its callbacks are removed. onPause pauses playback and
 * onDestroy ends the loop and releases the player.
 */
package com.belroTro.eBooks.audioBooks;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.belroTro.eBooks.R;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import app.solmelor.AudioCompletionListener;
import app.solmelor.AudioPlayPauseListener;
import app.solmelor.AudioSeekBackListener;
import app.solmelor.AudioSeekForwardListener;
import app.solmelor.CacheClearClickListener;
import app.solmelor.PasswordVisibilityToggle;
import app.solmelor.RepeatToggleListener;

import data.TrackTitles;

import databinding.AudioPlayerBinding;

public final class AudioPlayerActivity extends AppCompatActivity {
    public AudioPlayerBinding binding;
    public MediaPlayer mediaPlayer;
    public boolean repeatEnabled;
    /**
     * One-based track index from the extras; it selects both the title (as indexPos - 1) and the
     * file name.
     */
    public Integer indexPos;
    public Integer  folderPos;
    public String folderName;
    public String dataDir;
    public String trackNumber;
    /**
     * Built with no looper argument, so it posts to the looper of the thread that constructs the
     * activity, and progressRunnable runs there.
     */
    public Handler handler = new Handler();
    public int seekForwardMs = 5000;
    public int seekBackMs = 5000;
    /**
     * Folder position whose titles come from TrackTitles.folderZeroTitles; any other position uses
     * otherFolderTitles.
     */
    public final static int ZERO = 0;

    /**
     * Builds h:m:ss, dropping the hour part when it is zero and padding only seconds. For 3723000
     * ms, hours is 1, the remainder 123000 gives 2 minutes and 3 seconds, so the result is
     * "1:2:03"; 185000 ms gives "3:05".
     */
    public static String formatTime(long timeMillis) {
        int hours = (int) (timeMillis / 3600000);
        int minutes = (int) (timeMillis % 3600000)/60000;
        int seconds = (int) (timeMillis % 60000 / 1000);
        String formattedTime = "";
        if (hours > 0)
            formattedTime += hours + ":";
        formattedTime += minutes + ":";
        if (seconds < 10)
            formattedTime += "0";
        formattedTime += seconds;
        return formattedTime;
    }

    /**
     * Each run copies the player's duration and position into the two time labels and the seek
     * bar, then schedules itself again.
     */
    public final Runnable progressRunnable = new Runnable() {

        @SuppressLint("SetTextI18n")
        @Override
        public final void run() {

            Long totalDur = mediaPlayer != null ? (long) mediaPlayer.getDuration() : null;
            Long currentDur = mediaPlayer != null ? (long) mediaPlayer.getCurrentPosition() : null;

            TextView textTotalDur = binding != null ? binding.totalTime : null;
            if (textTotalDur != null) {
                textTotalDur.setText("" + formatTime(totalDur));
            }
            TextView textCurrentDur = binding != null ? binding.currentTime : null;
            if (textCurrentDur != null) {
                textCurrentDur.setText("" + formatTime(currentDur));
            }

            // With 90500 ms played of 181000, whole seconds give 90 / 181 = 0.497, so progress is
            // 49; the bar moves only when a whole second passes.
            long totalDuration = totalDur;
            long currentDuration = currentDur;

            // whole seconds are divided before scaling to a percentage
            int progress = (int) ((double) (currentDuration / 1000) / (totalDuration / 1000) * 100);

            SeekBar seekBar = binding != null ? binding.seekBar : null;
            if (seekBar != null) {
                seekBar.setProgress(progress);
            }
            // Reposting itself keeps the loop alive until removeCallbacks is called in playTrack,
            // the seek handlers or onDestroy.
            handler.postDelayed(this, 100);
        }
    };

    /**
     * Plays dataDir/<trackNumber>.mp3 only if that file exists; otherwise it pauses the animation,
     * shows a toast and leaves the player untouched. A FileNotFoundException is only printed,
     * while any other IOException is rethrown unchecked.
     */
    public final void playTrack(String trackNumber) {
        try {
            if (new File(dataDir + "/" + trackNumber + ".mp3").exists()) {
                if (mediaPlayer != null) {
                    // Resetting returns the player to its idle state, which setDataSource requires
                    // when a track was already loaded, as on replay.
                    mediaPlayer.reset();
                }
                if (mediaPlayer != null) {
                    mediaPlayer.setDataSource(dataDir + "/" + trackNumber + ".mp3");
                }
                if (mediaPlayer != null) {
                    // prepare blocks until the file is ready, so start can follow at once.
                    mediaPlayer.prepare();
                }
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                }
                ImageView play = binding != null ? binding.playPauseIcon : null;
                if (play != null) {
                    play.setImageResource(R.drawable.pause);
                }
                // A replay or repeat restarts the one refresh loop instead of adding another.
                handler.removeCallbacks(progressRunnable);
                handler.postDelayed(progressRunnable, 100);

            } else {
                LottieAnimationView animationView = binding != null ? binding.animationView : null;
                if (animationView != null) {
                    animationView.pauseAnimation();
                }
                Toast.makeText(this, "File not Found", Toast.LENGTH_SHORT).show();
            }
        } catch (FileNotFoundException fileNotFoundException) {
            fileNotFoundException.printStackTrace();
        } catch (IOException ioException) {
            throw sneakyThrow(ioException);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated before setContentView so every later view lookup goes through
        // it.
        binding = AudioPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Bundle i = getIntent().getExtras();
        if (i != null) {
            folderName = i.getString("folderName");
            indexPos = i.getInt("IndexPos");
            folderPos = i.getInt("folderPos");
        }
        // Converts the one-based index to an array index: indexPos 1 reads element 0.
        Integer x= indexPos != null ? indexPos - 1 : null;
        if(folderPos != null && folderPos==ZERO) {
            TextView textTitleAlhamdu = binding != null ? binding.textTitle : null;
            if (textTitleAlhamdu != null) {
                textTitleAlhamdu.setText(TrackTitles.folderZeroTitles[x]);
            }
        }
        else{
            TextView textTitleAlhamdu= binding !=null ? binding.textTitle:null;
            if (textTitleAlhamdu != null) {
                textTitleAlhamdu.setText(TrackTitles.otherFolderTitles[x]);
            }
        }

        // Tracks live under <external files dir>/.IslamicBookData/<folderName>.
        dataDir = getExternalFilesDir(null) + File.separator + ".IslamicBookData" + File.separator + folderName;
        // Index 7 becomes "007", 42 becomes "042", and 123 or longer stays as is.
        trackNumber = String.valueOf(indexPos);
        // pad the track number to three digits
        if (trackNumber.length() == 1) {
            trackNumber = "00" + trackNumber;
        } else {
            if (trackNumber.length() == 2) {
                trackNumber = "0" + trackNumber;
            } else {
                trackNumber = String.valueOf(indexPos);
            }
        }
        // The player must exist before playTrack, whose null checks would otherwise skip every
        // player call.
        mediaPlayer = new MediaPlayer();
        playTrack(trackNumber);
        View constraintBack = binding != null ? binding.closeButton : null;
        if (constraintBack != null) {
            constraintBack.setOnClickListener(new PasswordVisibilityToggle(0,this));

        }
        SeekBar onSeek = binding != null ? binding.seekBar : null;
        if (onSeek != null) {
            onSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seek, int progress,
                                              boolean fromUser) {
                }

                @Override
                public final void onStartTrackingTouch(SeekBar seek) {
                    // Stopping the loop during a drag keeps it from moving the thumb under the
                    // user's finger.
                    handler.removeCallbacks(progressRunnable);
                }

                @Override
                public final void onStopTrackingTouch(SeekBar seek) {
                    // whenever hand remove from seek go here
                    handler.removeCallbacks(progressRunnable);
                    Integer totalDuration = mediaPlayer != null ? mediaPlayer.getDuration() : null;

                    ProgressBar p= binding != null ? binding.seekBar : null;
                    int p0 = p.getProgress();

                    // Maps the percentage back to milliseconds at whole-second precision: progress
                    // 50 of a 181000 ms track gives 0.5 × 181 = 90.5, truncated to 90, so the seek
                    // goes to 90000 ms.
                    int currentPosition = (int) (((double) p0 / 100) * (totalDuration / 1000)) * 1000;
                    mediaPlayer.seekTo(currentPosition);
                    // update timer progress again
                    handler.postDelayed(progressRunnable, 100);
                }

            });
        }

        View constraintForward = binding != null ? binding.forward : null;
        if (constraintForward != null) { constraintForward.setOnClickListener(new AudioSeekForwardListener(this));
        }

        View constraintBackward = binding != null ? binding.backward : null;
        if (constraintBackward != null) {
            constraintBackward.setOnClickListener(new AudioSeekBackListener(this,0));

        }

        View constraintPlay = binding != null ? binding.playPauseIcon : null;
        if (constraintPlay != null) {
            constraintPlay.setOnClickListener(new AudioPlayPauseListener(this));

        }

        View constraintReplay = binding != null ? binding.replay : null;
        if (constraintReplay != null) {
            constraintReplay.setOnClickListener(new CacheClearClickListener(this,0));

        }
        View constraintRepeat = binding != null ? binding.repeatButton : null;
        if (constraintRepeat != null) {
            constraintRepeat.setOnClickListener(new RepeatToggleListener(0,this));
        }

        MediaPlayer setListener = mediaPlayer;
        if (setListener != null) {
            setListener.setOnCompletionListener(new AudioCompletionListener(this));
        }
    }

    @Override
    public void onBackPressed() {
        // stop leaves the player unusable for playback without a new prepare; the player is
        // released later in onDestroy.
        super.onBackPressed();
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }
    }

    @Override
    public final void onPause(){
        super.onPause();
    // Only a playing track is paused and its icon switched to play, so pausing an already stopped
    // player is avoided.
    boolean mPlayer=  mediaPlayer != null && mediaPlayer.isPlaying();
    if(mPlayer){
            ImageView play= binding != null ? binding.playPauseIcon : null;
            if (play != null) {
                play.setImageResource(R.drawable.play);
            }
            if (mediaPlayer != null) {
                mediaPlayer.pause();
            }
    }
    }

    @Override
    public final void onDestroy() {
        // The refresh loop and the player end with the screen, however it is left.
        handler.removeCallbacks(progressRunnable);
        if (mediaPlayer != null) {
            // release frees the player's resources; no player call may follow.
            mediaPlayer.release();
        }
        super.onDestroy();
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so no throws clause is needed, and
        // the cast is erased, so the original exception propagates unchanged; the declared return
        // value is never produced, it only lets the caller write throw.
        throw (T) thrown;
    }


}
