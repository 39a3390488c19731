/*
 * Tracks whether a layout that maps a single PlayerView needs rebinding, using one dirty-flag
 * word. The constructor maps the view, tags the root and marks the binding dirty. invalidateAll
 * then sets the flag and asks for a rebind, hasPendingBindings reads the flag, and executeBindings
 * clears it without writing any value into the view. Each method that reads or writes the flag
 * does so while holding this object's lock.
 */
package io.tordazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.tordazo.ui.custom.PlayerView;

public class ItemReviewChallengeLineUpBindingImpl extends ItemReviewChallengeLineUpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ItemReviewChallengeLineUpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and collects one view into the array passed to the private
        // constructor. Both static tables are null, so no included layouts and no extra views are
        // mapped by ID.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemReviewChallengeLineUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 of the mapped array must hold the PlayerView, which becomes the superclass's
        // playerView field. The 0 before it is the number of observable fields the binding
        // watches.
        super(bindingComponent, root, 0
            , (PlayerView) bindings[0]
            );
        // Clears the tag that mapBindings used to find this view.
        this.playerView.setTag(null);
        // Stores this binding on the root so it can later be looked up from the view.
        setRootTag(root);
        // Marks the binding dirty so the first rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, and assigning it replaces any earlier value. For example,
                // the all-ones starting value becomes 1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings return false. Nothing is written into the
            // view here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
