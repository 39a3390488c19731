// Stand-in for bignerdranch expandablerecyclerview (ParentViewHolder), on AndroidX RecyclerView:
// holds one parent row; a click on it expands or collapses the parent's children.
package com.bignerdranch.expandablerecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bignerdranch.expandablerecyclerview.model.Parent;

public class ParentViewHolder<P extends Parent<C>, C> extends RecyclerView.ViewHolder implements View.OnClickListener {
    P parent;
    ExpandableRecyclerAdapter<?, ?, ?, ?> adapter;
    private boolean expanded;

    public ParentViewHolder(View itemView) {
        super(itemView);
    }

    public P getParent() {
        return parent;
    }

    /** Position of this parent in the adapter's parent list, or NO_POSITION. */
    public int getParentAdapterPosition() {
        int flatPosition = getAdapterPosition();
        if (adapter == null || flatPosition == RecyclerView.NO_POSITION) return RecyclerView.NO_POSITION;
        return adapter.getNearestParentPosition(flatPosition);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /** Called after a click changed the state; expanded is the state before the click. */
    public void onExpansionToggled(boolean expanded) {
    }

    @Override
    public void onClick(View v) {
        int parentPosition = getParentAdapterPosition();
        if (parentPosition == RecyclerView.NO_POSITION) return;
        boolean wasExpanded = expanded;
        setExpanded(!wasExpanded);
        onExpansionToggled(wasExpanded);
        adapter.setParentExpanded(parentPosition, !wasExpanded, false);
    }
}
