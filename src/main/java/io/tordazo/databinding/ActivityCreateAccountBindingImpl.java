/*
 * Implements the create-account binding: it finds the screen's views once, watches the sign-up
 * view model, and re-applies bound values on demand. Views are located through an index table
 * (sViewsWithIds for views with IDs, tags for the rest) and then stored in the parent's fields. A
 * bit mask, mDirtyFlags, records what changed: setting the model, a change to its loading
 * property, or a full invalidate each set a bit, and executeBindings reads and clears the mask
 * under a lock before updating only the views tied to the set bits. The font bindings run only on
 * a full invalidate, while the loading-driven visibility runs on any change.
 */
package io.tordazo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.tordazo.R;

public class ActivityCreateAccountBindingImpl extends ActivityCreateAccountBinding  {

    /**
     * Null because the layout includes no other binding layouts that would need their own nested
     * binding objects.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to slots in the bindings array built by mapBindings; slots 0 to 7 are absent
     * here because those views are found by their tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.imageView, 9);
        sViewsWithIds.put(R.id.btnEdit, 10);
        sViewsWithIds.put(R.id.passwordInputLayout, 11);
        sViewsWithIds.put(R.id.layoutTextInput, 12);
        sViewsWithIds.put(R.id.etPassword, 13);
        sViewsWithIds.put(R.id.btnBack, 14);
    }
    /**
     * Root of the layout, bindings slot 0; kept privately because the parent class has no field
     * for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Private handle on the FrameLayout in slot 7, the only view whose state depends on
     * vm.isLoading.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView7;

    public ActivityCreateAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array, slots 0 to 14, covering both the tagged views and
        // the seven mapped by ID.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityCreateAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local observable count: only one observed object, the view model,
        // registered as local field 0 in setVm.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ScrollView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Tags that mapBindings used to find these views are cleared so they are not mistaken for
        // binding tags later and are free for other uses.
        this.btnContinue.setTag(null);
        this.emailAddressText.setTag(null);
        this.emailAddressValue.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.showPassword.setTag(null);
        this.tvCreatePassword.setTag(null);
        this.tvPasswordRules.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings also applies the fonts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough here, because 0x4 already makes
                // executeBindings refresh every bound view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from a model change not yet applied, means views are out
            // of date.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable ID 3 is the only one this layout accepts; any other ID returns false so the
        // caller knows it was not used.
        boolean variableSet = true;
        // 3: vm
        if (3 == variableId) {
            setVm((io.tordazo.ui.component.authorization.SignUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable io.tordazo.ui.component.authorization.SignUpViewModel Vm) {
        // Registers the new model as observable slot 0, so its property changes reach
        // onFieldChange; a null model just leaves nothing to observe.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets anyone observing this binding's vm property know it was replaced before the views
        // catch up.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed object, so every other ID reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((io.tordazo.ui.component.authorization.SignUpViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 means all of the model's properties changed, so the whole model bit is set; field 1
     * is the loading property alone; any other field is ignored and returns false, so no rebind is
     * requested.
     */
    private boolean onChangeVm(io.tordazo.ui.component.authorization.SignUpViewModel Vm, int fieldId) {
        // 0: all properties, 1: loading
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
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets fresh bits and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmIsLoadingViewGONEViewVISIBLE = false;
        io.tordazo.ui.component.authorization.SignUpViewModel vm = mVm;
        java.lang.Boolean vmIsLoading = null;

        // 0x7 covers all three bits: a new model, a loading change or a full invalidate each
        // require the loading state to be read again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.isLoading
                    vmIsLoading = vm.isLoading();
                }


                // read !vm.isLoading
                vmIsLoadingViewGONEViewVISIBLE = !androidx.databinding.ViewDataBinding.safeUnbox(vmIsLoading);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // bindGone gets true while not loading and false while loading.
            io.tordazo.binding.ViewBinding.bindGone(this.mboundView7, vmIsLoadingViewGONEViewVISIBLE);
        }
        // Fonts are set only when bit 0x4 is present, which happens through invalidateAll;
        // replacing the model or changing loading does not touch them again.
        if ((dirtyFlags & 0x4L) != 0) {

            io.tordazo.binding.ViewBinding.setFont(this.btnContinue, this.btnContinue.getResources().getString(R.string.fontBold));
            io.tordazo.binding.ViewBinding.setFont(this.emailAddressText, this.emailAddressText.getResources().getString(R.string.fontNormal));
            io.tordazo.binding.ViewBinding.setFont(this.emailAddressValue, this.emailAddressValue.getResources().getString(R.string.fontNormal));
            io.tordazo.binding.ViewBinding.setFont(this.showPassword, this.showPassword.getResources().getString(R.string.fontNormal));
            io.tordazo.binding.ViewBinding.setFont(this.tvCreatePassword, this.tvCreatePassword.getResources().getString(R.string.fontBold));
            io.tordazo.binding.ViewBinding.setFont(this.tvPasswordRules, this.tvPasswordRules.getResources().getString(R.string.fontNormal));
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x4 before
     * any binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.loading
        flag 2 (0x4L): null
    flag mapping end*/
}
