package math;

/** Linear steps of AnimationHandler. */
public final class Lerp {
    /** (to - from) * fraction + base: with base = from, the value fraction of the way from one to the other. */
    public static float interpolate(float to, float from, float fraction, float base) {
        return (to - from) * fraction + base;
    }
}
