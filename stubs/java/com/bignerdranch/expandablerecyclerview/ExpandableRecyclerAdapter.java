// Stand-in for bignerdranch expandablerecyclerview (ExpandableRecyclerAdapter), on AndroidX
// RecyclerView: shows each parent followed, while it is expanded, by its children.
package com.bignerdranch.expandablerecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bignerdranch.expandablerecyclerview.model.Parent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ExpandableRecyclerAdapter<P extends Parent<C>, C, PVH extends ParentViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_PARENT = 0;
    private static final int TYPE_CHILD = 1;

    protected List<P> mParentList;
    private final List<Boolean> expandedStates = new ArrayList<>();
    /** The parents the expanded states were taken for, in the same order. */
    private final List<P> statesFor = new ArrayList<>();
    /** One {parent index, child index or -1 for the parent itself} per shown row. */
    private final List<int[]> flatItems = new ArrayList<>();

    public ExpandableRecyclerAdapter(List<P> parentList) {
        mParentList = parentList;
        for (P parent : parentList) expandedStates.add(parent.isInitiallyExpanded());
        statesFor.addAll(parentList);
        buildFlatItems();
    }

    public abstract PVH onCreateParentViewHolder(ViewGroup parentViewGroup, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup childViewGroup, int viewType);

    public abstract void onBindParentViewHolder(PVH parentViewHolder, int parentPosition, P parent);

    public abstract void onBindChildViewHolder(CVH childViewHolder, int parentPosition, int childPosition, C child);

    public List<P> getParentList() {
        return mParentList;
    }

    private void buildFlatItems() {
        flatItems.clear();
        for (int p = 0; p < mParentList.size(); p++) {
            flatItems.add(new int[]{p, -1});
            if (expandedStates.get(p)) {
                for (int c = 0; c < mParentList.get(p).getChildList().size(); c++) flatItems.add(new int[]{p, c});
            }
        }
    }

    private int flatPositionOf(int parentPosition) {
        for (int i = 0; i < flatItems.size(); i++) {
            if (flatItems.get(i)[0] == parentPosition) return i;
        }
        return RecyclerView.NO_POSITION;
    }

    int getNearestParentPosition(int flatPosition) {
        return flatItems.get(flatPosition)[0];
    }

    @Override
    public int getItemCount() {
        return flatItems.size();
    }

    /**
     * Rows have only these two fixed types; the library lets a subclass pick its own through
     * getParentViewType and getChildViewType.
     */
    @Override
    public int getItemViewType(int flatPosition) {
        return flatItems.get(flatPosition)[1] == -1 ? TYPE_PARENT : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_PARENT) {
            PVH holder = onCreateParentViewHolder(viewGroup, viewType);
            holder.adapter = this;
            holder.itemView.setOnClickListener(holder);
            return holder;
        }
        CVH holder = onCreateChildViewHolder(viewGroup, viewType);
        holder.adapter = this;
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int flatPosition) {
        int[] item = flatItems.get(flatPosition);
        P parent = mParentList.get(item[0]);
        if (item[1] == -1) {
            PVH parentHolder = (PVH) holder;
            parentHolder.parent = parent;
            parentHolder.setExpanded(expandedStates.get(item[0]));
            onBindParentViewHolder(parentHolder, item[0], parent);
        } else {
            CVH childHolder = (CVH) holder;
            C child = parent.getChildList().get(item[1]);
            childHolder.child = child;
            onBindChildViewHolder(childHolder, item[0], item[1], child);
        }
    }

    /**
     * Only expanding is public here, and no listener hears it; the library also has
     * collapseParent, expandAllParents and collapseAllParents and tells an ExpandCollapseListener.
     */
    public void expandParent(int parentPosition) {
        setParentExpanded(parentPosition, true, true);
    }

    /** Shows or hides the parent's children; rebindParent also rebinds the parent row. */
    void setParentExpanded(int parentPosition, boolean expand, boolean rebindParent) {
        if (expandedStates.get(parentPosition) == expand) return;
        expandedStates.set(parentPosition, expand);
        buildFlatItems();
        int flatPosition = flatPositionOf(parentPosition);
        int childCount = mParentList.get(parentPosition).getChildList().size();
        if (rebindParent) notifyItemChanged(flatPosition);
        if (expand) {
            notifyItemRangeInserted(flatPosition + 1, childCount);
        } else {
            notifyItemRangeRemoved(flatPosition + 1, childCount);
        }
    }

    /**
     * Rebuilds the rows from the parent list; with preserveExpansionState a parent still in the
     * list keeps its state, otherwise every parent takes its initial state.
     */
    public void notifyParentDataSetChanged(boolean preserveExpansionState) {
        Map<P, Boolean> previous = new HashMap<>();
        for (int p = 0; p < statesFor.size(); p++) previous.put(statesFor.get(p), expandedStates.get(p));
        expandedStates.clear();
        for (P parent : mParentList) {
            Boolean state = preserveExpansionState ? previous.get(parent) : null;
            expandedStates.add(state != null ? state : parent.isInitiallyExpanded());
        }
        statesFor.clear();
        statesFor.addAll(mParentList);
        buildFlatItems();
        notifyDataSetChanged();
    }
}
