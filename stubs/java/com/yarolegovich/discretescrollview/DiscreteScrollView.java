// Stand-in for yarolegovich DiscreteScrollView: a horizontal RecyclerView that snaps the item
// nearest the centre there (side padding lets the first and last items reach it), reports that
// current item to its listeners and runs an item transformer while it scrolls.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

import java.util.ArrayList;
import java.util.List;

public class DiscreteScrollView extends RecyclerView {
    private final LinearLayoutManager layoutManager;
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private final List<OnItemChangedListener<?>> onItemChangedListeners = new ArrayList<>();
    private final List<ScrollStateChangeListener<?>> scrollStateChangeListeners = new ArrayList<>();
    private DiscreteScrollItemTransformer itemTransformer;
    private int transitionTimeMillis = 150;
    private int currentItem = NO_POSITION;

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(T viewHolder, int adapterPosition);
    }

    public interface ScrollStateChangeListener<T extends ViewHolder> {
        void onScrollStart(T currentItemHolder, int adapterPosition);

        void onScrollEnd(T currentItemHolder, int adapterPosition);

        /** scrollPosition: how far the current item has left the centre, in item widths (-1..1). */
        void onScroll(float scrollPosition, int currentPosition, int newPosition, T currentHolder, T newCurrent);
    }

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(context, HORIZONTAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, State state, int position) {
                LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                        return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2;
                    }

                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        int itemWidth = recyclerView.getChildCount() > 0 ? recyclerView.getChildAt(0).getWidth() : 0;
                        return itemWidth > 0 ? transitionTimeMillis / (float) itemWidth : super.calculateSpeedPerPixel(displayMetrics);
                    }
                };
                scroller.setTargetPosition(position);
                startSmoothScroll(scroller);
            }
        };
        setLayoutManager(layoutManager);
        setClipToPadding(false);
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            private int lastState = SCROLL_STATE_IDLE;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                ViewHolder holder = findViewHolderForAdapterPosition(currentItem);
                if (lastState == SCROLL_STATE_IDLE && newState != SCROLL_STATE_IDLE && holder != null) {
                    for (ScrollStateChangeListener<?> l : scrollStateChangeListeners) {
                        listener(l).onScrollStart(holder, currentItem);
                    }
                } else if (newState == SCROLL_STATE_IDLE) {
                    updateCurrentItem();
                    holder = findViewHolderForAdapterPosition(currentItem);
                    if (holder != null) {
                        for (ScrollStateChangeListener<?> l : scrollStateChangeListeners) {
                            listener(l).onScrollEnd(holder, currentItem);
                        }
                    }
                }
                lastState = newState;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                applyItemTransformation();
                ViewHolder holder = findViewHolderForAdapterPosition(currentItem);
                View nearest = snapHelper.findSnapView(layoutManager);
                if (holder == null || nearest == null || holder.itemView.getWidth() == 0) return;
                float moved = (getWidth() / 2f - (holder.itemView.getLeft() + holder.itemView.getRight()) / 2f)
                        / holder.itemView.getWidth();
                ViewHolder newHolder = getChildViewHolder(nearest);
                for (ScrollStateChangeListener<?> l : scrollStateChangeListeners) {
                    listener(l).onScroll(Math.max(-1f, Math.min(1f, moved)), currentItem,
                            newHolder.getAdapterPosition(), holder, newHolder);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static ScrollStateChangeListener<ViewHolder> listener(ScrollStateChangeListener<?> l) {
        return (ScrollStateChangeListener<ViewHolder>) l;
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        itemTransformer = transformer;
    }

    /** Time a smooth scroll takes to move by one item. */
    public void setItemTransitionTimeMillis(int millis) {
        transitionTimeMillis = millis;
    }

    public void addOnItemChangedListener(OnItemChangedListener<?> listener) {
        onItemChangedListeners.add(listener);
    }

    public void addScrollStateChangeListener(ScrollStateChangeListener<?> listener) {
        scrollStateChangeListeners.add(listener);
    }

    /** Centres the item at position at once and makes it the current item. */
    @Override
    public void scrollToPosition(int position) {
        layoutManager.scrollToPositionWithOffset(position, 0);
        if (position != currentItem) {
            currentItem = position;
            notifyCurrentItemChanged();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (getChildCount() > 0) {
            int side = Math.max(0, (getWidth() - getChildAt(0).getWidth()) / 2);
            // Any side padding given to the view is overwritten here by the centring padding; the
            // library centres items in its own layout manager and leaves padding alone.
            if (side != getPaddingLeft() || side != getPaddingRight()) {
                // The next layout puts the current item at the padding's start, the centre.
                setPadding(side, getPaddingTop(), side, getPaddingBottom());
                layoutManager.scrollToPositionWithOffset(Math.max(currentItem, 0), 0);
                return;
            }
        }
        applyItemTransformation();
        if (getScrollState() == SCROLL_STATE_IDLE) updateCurrentItem();
    }

    private void applyItemTransformation() {
        if (itemTransformer == null) return;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getWidth() == 0) continue;
            float position = ((child.getLeft() + child.getRight()) / 2f - getWidth() / 2f) / child.getWidth();
            itemTransformer.transformItem(child, Math.max(-1f, Math.min(1f, position)));
        }
    }

    private void updateCurrentItem() {
        View view = snapHelper.findSnapView(layoutManager);
        if (view == null) return;
        int position = getChildAdapterPosition(view);
        if (position != NO_POSITION && position != currentItem) {
            currentItem = position;
            notifyCurrentItemChanged();
        }
    }

    @SuppressWarnings("unchecked")
    private void notifyCurrentItemChanged() {
        ViewHolder holder = findViewHolderForAdapterPosition(currentItem);
        for (OnItemChangedListener<?> l : onItemChangedListeners) {
            ((OnItemChangedListener<ViewHolder>) l).onCurrentItemChanged(holder, currentItem);
        }
    }
}
