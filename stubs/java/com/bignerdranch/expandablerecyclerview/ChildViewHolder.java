// Stand-in for bignerdranch expandablerecyclerview (ChildViewHolder), on AndroidX RecyclerView:
// holds one child row of an ExpandableRecyclerAdapter.
package com.bignerdranch.expandablerecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ChildViewHolder<C> extends RecyclerView.ViewHolder {
    C child;
    ExpandableRecyclerAdapter<?, ?, ?, ?> adapter;

    public ChildViewHolder(View itemView) {
        super(itemView);
    }

    public C getChild() {
        return child;
    }

    /** Position in the adapter's parent list of this child's parent, or NO_POSITION. */
    public int getParentAdapterPosition() {
        int flatPosition = getAdapterPosition();
        if (adapter == null || flatPosition == RecyclerView.NO_POSITION) return RecyclerView.NO_POSITION;
        return adapter.getNearestParentPosition(flatPosition);
    }
}
