package circleprogress.animation;

/** The states of CircleProgressView's animation, in the order AnimationHandler switches on. */
public enum AnimationState {
    IDLE,
    SPINNING,
    END_SPINNING,
    END_SPINNING_START_ANIMATING,
    ANIMATING
}
