// Stand-in for bignerdranch expandablerecyclerview (model.Parent): an item with children that can
// be expanded in an ExpandableRecyclerAdapter.
package com.bignerdranch.expandablerecyclerview.model;

import java.util.List;

public interface Parent<C> {
    List<C> getChildList();

    boolean isInitiallyExpanded();
}
