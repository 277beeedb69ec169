/*
 * Drives a CircleProgressView's animations as a state machine on the main looper. Each message is
 * dispatched first on the ordinal of view.T, then on the event code from StateCodes. Every branch
 * that keeps animating re-posts a what-4 tick, so ticks form a self-sustaining loop that stops
 * once a tick lands in the idle branch. Spin animations are timed by animStartClock,
 * animStartValue and animDuration on a decelerate curve, while value animations use animStartTime
 * with an accelerate-decelerate curve in advanceAnimation. Messages carrying values must hold
 * float arrays in obj.
 */
package circleprogress.animation;

import android.animation.TimeInterpolator;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import at.grabner.circleprogress.CircleProgressView;

import enums.StateCodes;

import java.lang.ref.WeakReference;

import math.Lerp;

public final class AnimationHandler extends Handler {

    /**
     * Weak, so queued messages do not keep a discarded view alive; handleMessage returns early
     * once the reference is cleared.
     */
    public final WeakReference<CircleProgressView> viewRef;
    public TimeInterpolator decelerateInterpolator = new DecelerateInterpolator();
    public TimeInterpolator accelerateInterpolator = new AccelerateDecelerateInterpolator();
    /**
     * Uptime when the current message began. Each re-post subtracts the time spent since then: a Q
     * of 20 ms with 3 ms elapsed queues the next tick in 17 ms, and Handler treats a negative
     * delay as zero.
     */
    public long lastUptime = 0;

    public long animStartClock;
    public double animDuration;
    public float animStartValue;
    public long animStartTime;

    public AnimationHandler(CircleProgressView view) {
        // Main looper, so handling, including invalidate(), runs on the UI thread.
        super(view.getContext().getMainLooper());
        this.viewRef = new WeakReference<>(view);
    }

    @Override
    public final void handleMessage(Message msg) {
        CircleProgressView view = viewRef.get();
        // Nothing is re-posted here, so a collected view also ends the tick loop.
        if (view == null) {
            return;
        }

        // message codes are 1-based; code 5 (ordinal 4) is the animation tick
        int event = StateCodes.values(5)[msg.what];

        if (event == 5) {
            // a tick arrived, drop any other queued ticks
            removeMessages(4);
        }

        lastUptime = SystemClock.uptimeMillis();

        switch (view.T.ordinal()) {
            case 0: // idle
                switch (StateCodes.ordinal(event)) {
                    case 0:
                        startSpinning(view);
                        break;
                    case 2:
                        resetToIdle(msg, view);
                        break;
                    // Copies values[0] into G and values[1] into F, restarts animStartTime and
                    // queues the first tick itself, since no tick loop is running in this branch.
                    case 3: {
                        float[] values = (float[]) msg.obj;
                        view.G = values[0];
                        view.F = values[1];
                        animStartTime = System.currentTimeMillis();
                        view.T = AnimationState.ANIMATING;
                        sendEmptyMessageDelayed(4, view.Q - (SystemClock.uptimeMillis() - lastUptime)); //queue next update
                        break;
                    }
                    case 4:
                        // Ticks are neither handled nor re-posted here, and pending ones are
                        // removed, which is how the loop stops after a switch to IDLE.
                        removeMessages(4);
                        break;
                }
                break;
            case 1: // spinning
                switch (StateCodes.ordinal(event)) {
                    case 1:
                        view.T = AnimationState.END_SPINNING;
                        // Example: K of 90, N of 10 and Q of 20 give (9 * 20) * 2 = 360 ms for K
                        // to shrink to zero in the end-spinning branch.
                        animDuration = ((view.K / view.N) * view.Q) * 2f; // gives the correct duration, based on current progress (circles)
                        animStartClock = System.currentTimeMillis();
                        animStartValue = view.K;
                        sendEmptyMessageDelayed(4, view.Q - (SystemClock.uptimeMillis() - lastUptime));
                        break;
                    case 2:
                        resetToIdle(msg, view);
                        break;
                    case 3:
                        startEndSpinning(msg, view);
                        break;
                    case 4: {
                        // The sign of K - L picks the direction; once within 1 of L, K snaps to L.
                        float spinningProgress = view.K - view.L;
                        // Fraction of animDuration elapsed, clamped to 1: 360 ms into 720 gives
                        // 0.5, which DecelerateInterpolator maps to 1 - (1 - 0.5)^2 = 0.75.
                        float val = (float) ((System.currentTimeMillis() - animStartClock) / animDuration);
                        val = val > 1f ? 1f : val;
                        float interpolation = decelerateInterpolator.getInterpolation(val);

                        if (Math.abs(spinningProgress) < 1f) {
                            view.K = view.L;
                        }
                        else {
                            if (view.K < view.L) {
                                view.K = Lerp.interpolate(view.L, animStartValue, interpolation, animStartValue);
                            }
                            else {
                                // Shrinks from the start value toward L: start 300, L 100 and
                                // curve 0.75 give 300 - 200 * 0.75 = 150.
                                view.K = animStartValue - (animStartValue - view.L) * interpolation;
                            }
                        }

                        // calculate next circle
                        view.M += view.N;
                        // M wraps to 0 after passing 360, keeping it within one turn.
                        if (view.M > 360) {
                            view.M = 0;
                        }

                        sendEmptyMessageDelayed(4, view.Q - (SystemClock.uptimeMillis() - lastUptime)); //queue next update
                        view.invalidate();
                        break;
                    }
                }
                break;
            case 2: // end spinning
                switch (StateCodes.ordinal(event)) {
                    case 0:
                        view.T = AnimationState.SPINNING;
                        sendEmptyMessageDelayed(4, view.Q - (SystemClock.uptimeMillis() - lastUptime));
                        break;
                    case 2:
                        resetToIdle(msg, view);
                        break;
                    case 3:
                        startEndSpinning(msg, view);
                        break;
                    case 4: {
                        float val = (float) ((System.currentTimeMillis() - animStartClock) / animDuration);
                        val = val > 1f ? 1f : val;

                        // K falls from animStartValue toward zero along the curve: start 90 with
                        // curve 0.75 gives 22.5.
                        view.K = (1f - decelerateInterpolator.getInterpolation(val)) * animStartValue;

                        // calculate next circle
                        view.M += view.N;

                        // in case we have animated to zero backwards,reset the animation to IDLE state
                        if (view.K < 0.01f) {
                            // The tick is still re-posted below; it then lands in the idle branch,
                            // which removes pending ticks and stops.
                            view.T = AnimationState.IDLE;
                        }

                        sendEmptyMessageDelayed(4, view.Q - (SystemClock.uptimeMillis() - lastUptime));
                        view.invalidate();
                        break;
                    }
                }
                break;
            case 3: // end spinning, then animate to the value
                switch (StateCodes.ordinal(event)) {
                    case 0:
                        view.R = false;
                        startSpinning(view);
                        break;
                    case 2:
                        view.R = false;
                        resetToIdle(msg, view);
                        break;
                    case 3: {
                        float[] values = (float[]) msg.obj;
                        view.G = 0;
                        view.F = values[1];
                        sendEmptyMessageDelayed(4, view.Q - (SystemClock.uptimeMillis() - lastUptime));
                        break;
                    }
                    case 4: {
                        // K shrinks along the curve only until R is set; after that, the block
                        // under R takes over.
                        if (view.K > view.L && !view.R) {
                            float val = (float) ((System.currentTimeMillis() - animStartClock) / animDuration);
                            val = val > 1f ? 1f : val;
                            view.K = (1f - decelerateInterpolator.getInterpolation(val)) * animStartValue;
                        }

                        view.M += view.N;
                        // The first pass beyond 360 sets R and restarts the spin timing from the
                        // current K, with a new animDuration derived from it.
                        if (view.M > 360f && !view.R) {
                            animStartTime = System.currentTimeMillis();
                            view.R = true;
                            animDuration = ((view.K / view.N) * view.Q) * 2f; // gives the correct duration, based on current progress (circles)
                            animStartClock = System.currentTimeMillis();
                            animStartValue = view.K;
                        }

                        if (view.R) { // immediately go to 0 and continue jumping in 360 degree jumps
                            view.M = 360f;
                            view.K -= view.N;

                            // continue the animation so the circle length will grow as it should
                            // the degree will NOT go backwards, it will stay at value of 360 degree.
                            advanceAnimation(view);

                            float val = (float) ((System.currentTimeMillis() - animStartClock) / animDuration);
                            val = val > 1f ? 1f : val;

                            view.K = (1f - decelerateInterpolator.getInterpolation(val)) * animStartValue;
                        }

                        // Leaving for ANIMATING depends only on K, not on advanceAnimation's
                        // return value. K is then set to L and R cleared, so a later entry into
                        // this branch starts fresh.
                        if (view.K < 0.1) {
                            view.T = AnimationState.ANIMATING; // NEXT STATE
                            view.invalidate();
                            view.R = false;
                            view.K = view.L;
                        }
                        else {
                            view.invalidate();
                        }

                        sendEmptyMessageDelayed(4, view.Q - (SystemClock.uptimeMillis() - lastUptime));
                        break;
                    }
                }
                break;
            case 4: // animating
                switch (StateCodes.ordinal(event)) {
                    case 0:
                        startSpinning(view);
                        break;
                    case 2:
                        resetToIdle(msg, view);
                        break;
                    case 3: {
                        // Retargets mid-animation: G restarts from the current E and the clock
                        // resets. No tick is queued, because the running loop already has one
                        // pending.
                        animStartTime = System.currentTimeMillis();
                        view.G = view.E;
                        float[] values = (float[]) msg.obj;
                        view.F = values[1];
                        break;
                    }
                    case 4:
                        // Once the fraction reaches 1, E is pinned to F and the state becomes
                        // IDLE; the re-posted tick then stops in the idle branch.
                        if (advanceAnimation(view)) {
                            view.T = AnimationState.IDLE;
                            view.E = view.F;
                        }

                        sendEmptyMessageDelayed(4, view.Q - (SystemClock.uptimeMillis() - lastUptime)); //queue next update
                        view.invalidate();
                        break;
                }
                break;
        }
    }

    /**
     * Jumps without animating: G takes the old F, then E and F both become msg.obj[0], so msg.obj
     * must be a float array with at least one element.
     */
    public static void resetToIdle(Message msg, CircleProgressView view) {
        view.G = view.F;
        float[] resetResult = (float[]) msg.obj;
        view.E = view.F = resetResult[0];
        view.T = AnimationState.IDLE;
        view.invalidate();
    }

    // moves the value towards its target; true once the animation has finished
    public final boolean advanceAnimation(CircleProgressView view) {
        long currentTimeMillis = System.currentTimeMillis();
        // Clamping to 1 keeps the curve input in range and makes the method return true from the
        // first tick at or past the end.
        float val = (float) ((currentTimeMillis - animStartTime) / (view.P));
        val = val > 1f ? 1f : val;

        float interpolation = accelerateInterpolator.getInterpolation(val);
        view.E = Lerp.interpolate(view.F, view.G, interpolation, view.G);
        return val >= 1f;
    }

    /**
     * Only the clock and start value are reset here; animDuration keeps whatever value it was last
     * given. msg.obj needs at least two floats.
     */
    public final void startEndSpinning(Message msg, CircleProgressView view) {
        view.T = AnimationState.END_SPINNING_START_ANIMATING; // do one animation run to smoothly move to the correct value from the current position

        // animate to position 0
        view.G = 0;
        float[] stopSpinningResult = (float[]) msg.obj;
        view.F = stopSpinningResult[1];
        animStartClock = System.currentTimeMillis();
        animStartValue = view.K;

        sendEmptyMessageDelayed(4, view.Q - (SystemClock.uptimeMillis() - lastUptime));
    }

    public final void startSpinning(CircleProgressView view) {
        view.T = AnimationState.SPINNING;

        // K starts at E scaled onto 360 by H (H 100 and E 25 give 90), and M starts at the same
        // angle; with L 270, N 10 and Q 20, the spin duration set below is (27 * 20) * 2 = 1080
        // ms.
        view.K = 360f / view.H * view.E;
        view.M = view.K;
        animStartClock = System.currentTimeMillis();
        animStartValue = view.K;

        // duration derived from bar length, spin step and tick delay
        animDuration = ((view.L / view.N) * view.Q) * 2f;

        sendEmptyMessageDelayed(4, view.Q - (SystemClock.uptimeMillis() - lastUptime));
    }
}
