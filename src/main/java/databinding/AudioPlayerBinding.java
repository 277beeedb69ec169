/*
 * Inflates audio_player and binds its title and two time labels, seek bar, Lottie animation view
 * and six image controls. The player then reaches each view through one field instead of repeated
 * findViewById calls.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.belroTro.eBooks.R;

/** View binding of audio_player, the audio book player. */
public final class AudioPlayerBinding {
    public final ConstraintLayout root;
    public final TextView textTitle, currentTime, totalTime;
    public final SeekBar seekBar;
    public final LottieAnimationView animationView;
    public final ImageView closeButton, playPauseIcon, forward, backward, replay, repeatButton;

    private AudioPlayerBinding(View root) {
        // Each lookup runs only once, here, and the fields are final, so a view replaced later in
        // the hierarchy is not picked up. The cast needs a ConstraintLayout root, and an id
        // missing from audio_player leaves its field null.
        this.root = (ConstraintLayout) root;
        textTitle = root.findViewById(R.id.textTitle);
        currentTime = root.findViewById(R.id.currentTime);
        totalTime = root.findViewById(R.id.totalTime);
        seekBar = root.findViewById(R.id.seekBar);
        animationView = root.findViewById(R.id.animationView);
        closeButton = root.findViewById(R.id.closeButton);
        playPauseIcon = root.findViewById(R.id.playPauseIcon);
        forward = root.findViewById(R.id.forward);
        backward = root.findViewById(R.id.backward);
        replay = root.findViewById(R.id.replay);
        repeatButton = root.findViewById(R.id.repeatButton);
    }

    public static AudioPlayerBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the returned root stays detached until the caller sets it as
        // content.
        return new AudioPlayerBinding(inflater.inflate(R.layout.audio_player, null, false));
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
