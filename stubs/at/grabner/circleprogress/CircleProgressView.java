// Stand-in for the CircleProgressView widget library (not served); README names it. It keeps the
// state fields that the project's AnimationHandler moves, under the names it uses, and draws the
// value as an arc with its percentage.
package at.grabner.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import circleprogress.animation.AnimationHandler;
import circleprogress.animation.AnimationState;
import circleprogress.animation.CapStyle;

public class CircleProgressView extends View {
    /** Animation state. */
    public AnimationState T = AnimationState.IDLE;
    /** Value shown (E), animation target (F) and start (G), maximum value (H). */
    public float E, F, G, H = 100;
    /** Spinning: bar length now (K) and wanted (L), start angle (M), degrees per tick (N). */
    public float K, L = 42, M, N = 10;
    /** Duration of a value animation in ms. */
    public double P = 900;
    /** Delay between two animation ticks in ms. */
    public int Q = 10;
    /** End spinning has passed its first full turn. */
    public boolean R;
    /** The ends of the bar. */
    public CapStyle barCap = CapStyle.ROUND;

    private final AnimationHandler handler = new AnimationHandler(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Animates from the value shown to the new one (message 3 of AnimationHandler). */
    public void setValue(float value) {
        handler.sendMessage(handler.obtainMessage(3, new float[]{E, value}));
    }

    public float getValue() {
        return E;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setStrokeCap(barCap.paintCap);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(bounds, 0, 360, false, paint);
        paint.setColor(Color.rgb(0x1B, 0x5E, 0x20));
        canvas.drawArc(bounds, -90, 360 * E / H, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(stroke * 2);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(Math.round(E) + "%", getWidth() / 2f, getHeight() / 2f + stroke * 0.7f, paint);
    }
}
