// Stand-in for skydoves ExpandableLayout: a parent layout with a second layout below it that
// expand() shows and collapse() hides; both are inflated from the expandable_* XML attributes.
package com.skydoves.expandablelayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import io.tordazo.R;

public class ExpandableLayout extends LinearLayout {
    private final View parentLayout;
    private final View secondLayout;
    private boolean expanded;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout);
        parentLayout = inflate(a.getResourceId(R.styleable.ExpandableLayout_expandable_parentLayout, 0));
        secondLayout = inflate(a.getResourceId(R.styleable.ExpandableLayout_expandable_secondLayout, 0));
        a.recycle();
        addView(parentLayout);
        addView(secondLayout);
        secondLayout.setVisibility(GONE);
    }

    private View inflate(int layout) {
        if (layout == 0) return new FrameLayout(getContext());
        return LayoutInflater.from(getContext()).inflate(layout, this, false);
    }

    public View getParentLayout() {
        return parentLayout;
    }

    public View getSecondLayout() {
        return secondLayout;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * The second layout is shown at once, whereas the library animates its height open (and closed
     * in collapse) over expandable_duration.
     */
    public void expand() {
        secondLayout.setVisibility(VISIBLE);
        expanded = true;
    }

    public void collapse() {
        secondLayout.setVisibility(GONE);
        expanded = false;
    }
}
