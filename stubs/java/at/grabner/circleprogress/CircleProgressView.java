// Stand-in for at.grabner CircleProgressView: a rim circle with a bar arc over it whose sweep is
// value / maxValue of the full circle.
package at.grabner.circleprogress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import io.tordazo.R;

public class CircleProgressView extends View {
    private float value;
    private float maxValue;
    private int startAngle;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView);
        value = a.getFloat(R.styleable.CircleProgressView_cpv_value, 0f);
        maxValue = a.getFloat(R.styleable.CircleProgressView_cpv_maxValue, 100f);
        startAngle = a.getInt(R.styleable.CircleProgressView_cpv_startAngle, 270);
        barPaint.setColor(a.getColor(R.styleable.CircleProgressView_cpv_barColor, 0xff5a9ae8));
        barPaint.setStrokeWidth(a.getDimension(R.styleable.CircleProgressView_cpv_barWidth, 40f));
        rimPaint.setColor(a.getColor(R.styleable.CircleProgressView_cpv_rimColor, 0xaa83d0f0));
        rimPaint.setStrokeWidth(a.getDimension(R.styleable.CircleProgressView_cpv_rimWidth, 40f));
        a.recycle();
        barPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStyle(Paint.Style.STROKE);
    }

    public float getValue() {
        return value;
    }

    /** Sets the value, kept within 0..maxValue, and redraws. */
    public void setValue(float value) {
        this.value = Math.max(0f, Math.min(value, maxValue));
        invalidate();
    }

    public void setBarColor(int color) {
        barPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = Math.max(barPaint.getStrokeWidth(), rimPaint.getStrokeWidth()) / 2f;
        bounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        canvas.drawArc(bounds, 0f, 360f, false, rimPaint);
        // Only the rim and bar arc are drawn. The library's view also supports text, units,
        // spinning and animated values, and this stub draws none of them.
        if (maxValue > 0f) canvas.drawArc(bounds, startAngle, 360f * value / maxValue, false, barPaint);
    }
}
