/*
 * Concrete binding for the create-team screen that keeps its views in step with a
 * CreateTeamViewModel. mapBindings collects the views once, and each later change is then recorded
 * as a bit in mDirtyFlags: a new view model, a change reported by the model, or a full
 * invalidation. requestRebind later runs executeBindings, which takes and clears those bits and
 * does only the work they call for. It sets fonts only on a full pass and passes the negated
 * loading state to bindGone for one frame.
 */
package io.tordazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.tordazo.R;

public class ActivityCreateYourTeamBindingImpl extends ActivityCreateYourTeamBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions map to slots 9 to 21 of the bindings
        // array; slots 0 to 8 are filled from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameToolbar, 9);
        sViewsWithIds.put(R.id.backButton, 10);
        sViewsWithIds.put(R.id.etTeamName, 11);
        sViewsWithIds.put(R.id.viewFocus, 12);
        sViewsWithIds.put(R.id.btnEdit, 13);
        sViewsWithIds.put(R.id.layoutJersey, 14);
        sViewsWithIds.put(R.id.layoutMainColor, 15);
        sViewsWithIds.put(R.id.colorMainView, 16);
        sViewsWithIds.put(R.id.teamShirtView, 17);
        sViewsWithIds.put(R.id.layoutDetailColor, 18);
        sViewsWithIds.put(R.id.colorDetailsView, 19);
        sViewsWithIds.put(R.id.teamAutoButton, 20);
        sViewsWithIds.put(R.id.teamResetButton, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.FrameLayout mboundView8;
    /**
     * Bits: 0x1 means the view model reference or all of its properties changed, 0x2 means its
     * property with id 1 changed, and 0x4 means a full rebind. invalidateAll in the constructor
     * replaces the initial all-ones value.
     */
    private long mDirtyFlags = -1L;

    public ActivityCreateYourTeamBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the number of binding slots, indices 0 to 21, covering every view that is bound or
        // carries an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityCreateYourTeamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed objects; only the view model is watched, as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (io.tordazo.ui.custom.SquareImageView) bindings[19]
            , (io.tordazo.ui.custom.SquareImageView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[11]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (io.tordazo.ui.custom.ProfileJerseyImageView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[12]
            );
        // Once the expression-bound views are stored, the tags mapBindings used to locate them are
        // reset to null.
        this.btnOk.setTag(null);
        this.confirmTeamButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.toolbarTitle.setTag(null);
        this.tvRules.setTag(null);
        this.tvTeamName.setTag(null);
        // Stores this binding on the root view so the runtime can later find it from that view.
        setRootTag(root);
        // Marks a full rebind so fonts and the frame's visibility are applied on the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x4 alone already covers the view-model work:
                // the 0x7 mask in executeBindings includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the property id this binding uses for vm, the same id passed to
        // notifyPropertyChanged; any other id is ignored and reported as not set.
        if (3 == variableId) {
            setVm((io.tordazo.ui.component.authorization.CreateTeamViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable io.tordazo.ui.component.authorization.CreateTeamViewModel Vm) {
        // Moves the change listener from the previous model to Vm, so later notifications from Vm
        // reach onFieldChange as local field 0; a null Vm only removes the old listener.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its vm property changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Returns true only for changes that should trigger a rebind; anything from other
                // local fields is ignored.
                return onChangeVm((io.tordazo.ui.component.authorization.CreateTeamViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(io.tordazo.ui.component.authorization.CreateTeamViewModel Vm, int fieldId) {
        // fieldId 0 means the model reported that all its properties changed, which is treated
        // like a new model. fieldId 1 sets its own bit, and any other property id causes no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes that arrive while bindings run set
            // fresh bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.tordazo.ui.component.authorization.CreateTeamViewModel vm = mVm;
        boolean vmLoadingNot = false;

        if ((dirtyFlags & 0x7L) != 0) {
                // With no model, isLoading is not read and vmLoadingNot ends as true; with a model
                // whose isLoading returns true, it ends as false.
                if (vm != null) {
                    // read vm.loading
                    vmLoadingNot = vm.isLoading();
                }
                // read !vm.loading
                vmLoadingNot = !vmLoadingNot;
        }
        // fonts are applied only on a full rebind
        if ((dirtyFlags & 0x4L) != 0) {
            io.tordazo.binding.ViewBinding.setFont(this.btnOk, this.btnOk.getResources().getString(R.string.fontBold));
            io.tordazo.binding.ViewBinding.setFont(this.confirmTeamButton, this.confirmTeamButton.getResources().getString(R.string.fontBold));
            io.tordazo.binding.ViewBinding.setFont(this.mboundView5, this.mboundView5.getResources().getString(R.string.fontBold));
            io.tordazo.binding.ViewBinding.setFont(this.mboundView6, this.mboundView6.getResources().getString(R.string.fontBold));
            io.tordazo.binding.ViewBinding.setFont(this.toolbarTitle, this.toolbarTitle.getResources().getString(R.string.fontBold));
            io.tordazo.binding.ViewBinding.setFont(this.tvRules, this.tvRules.getResources().getString(R.string.fontNormal));
            io.tordazo.binding.ViewBinding.setFont(this.tvTeamName, this.tvTeamName.getResources().getString(R.string.fontNormal));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any of the three bits: for example, dirtyFlags 0x2 after a loading change
            // skips the fonts but still rebinds this frame.
            io.tordazo.binding.ViewBinding.bindGone(this.mboundView8, vmLoadingNot);
        }
    }
}
