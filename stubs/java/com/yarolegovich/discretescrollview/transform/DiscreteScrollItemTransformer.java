// Stand-in for yarolegovich DiscreteScrollView (transform.DiscreteScrollItemTransformer): changes an
// item's look from its distance to the centre.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {
    /** position: the item's distance from the centre in item widths, -1 (left) to 1 (right). */
    void transformItem(View item, float position);
}
