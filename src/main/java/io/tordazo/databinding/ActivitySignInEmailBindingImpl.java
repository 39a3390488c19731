/*
 * Connects the email sign-in layout to a SignInViewModel and keeps a loading overlay in step with
 * the view model's loading state. The constructor collects 16 views into an array, passes them to
 * the superclass and schedules a first full bind. setVm and the observable callback onFieldChange
 * record what changed as bits in mDirtyFlags, under the object lock, and request a rebind.
 * executeBindings later takes and clears those bits and updates only the views they affect. Bit
 * 0x1 means the view model was replaced, 0x2 that its loading property changed, and 0x4 a full
 * bind that includes fonts.
 */
package io.tordazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.tordazo.R;
import io.tordazo.binding.ViewBinding;

public class ActivitySignInEmailBindingImpl extends ActivitySignInEmailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expressions go to slots 9 to 15 of the bindings array. Slots 0 to
        // 8 hold the views found through their binding tags, such as the root at 0 and the overlay
        // at 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.imageView, 10);
        sViewsWithIds.put(R.id.btnEdit, 11);
        sViewsWithIds.put(R.id.passwordInputLayout, 12);
        sViewsWithIds.put(R.id.layoutTextInput, 13);
        sViewsWithIds.put(R.id.etPassword, 14);
        sViewsWithIds.put(R.id.btnBack, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.FrameLayout loadingOverlay;

    public ActivitySignInEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array length, covering slots 0 through 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivitySignInEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, and setVm uses slot 0 for the view model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ScrollView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.btnContinue.setTag(null);
        this.btnForgotPassword.setTag(null);
        this.emailAddressText.setTag(null);
        this.emailAddressValue.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingOverlay = (android.widget.FrameLayout) bindings[8];
        this.loadingOverlay.setTag(null);
        this.showPassword.setTag(null);
        this.tvCreatePassword.setTag(null);
        this.tvPasswordRules.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here, because 0x4 falls within the 0x7 mask and a
                // full bind also refreshes the overlay.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit is a change that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the "vm" variable
        if (3 == variableId) {
            setVm((io.tordazo.ui.component.authorization.SignInViewModel) variable);
        }
        else {
            // Ids other than 3 name no variable of this layout, so false is returned and nothing
            // changes.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable io.tordazo.ui.component.authorization.SignInViewModel Vm) {
        // Registers the new view model as observable slot 0, so its property changes reach
        // onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other slot id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((io.tordazo.ui.component.authorization.SignInViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(io.tordazo.ui.component.authorization.SignInViewModel Vm, int fieldId) {
        // 0: the whole view model changed, 1: its "loading" property changed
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
        // Other property ids do not affect this layout, and returning false triggers no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared in one locked step. A change that arrives while views are
            // being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.tordazo.ui.component.authorization.SignInViewModel vm = mVm;
        boolean vmLoading = false;
        boolean notVmLoading = false;

        // Any of the three bits recomputes loading. With a null view model vmLoading stays false,
        // so notVmLoading is true. With loading true, notVmLoading becomes false.
        if ((dirtyFlags & 0x7L) != 0) {
            if (vm != null) {
                vmLoading = vm.isLoading();
            }
            notVmLoading = !vmLoading;
        }
        // Fonts depend on no variable, so they are applied only on a full bind (0x4), not when the
        // view model or its loading state changes.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewBinding.setFont(this.btnContinue, this.btnContinue.getResources().getString(R.string.fontBold));
            ViewBinding.setFont(this.btnForgotPassword, this.btnForgotPassword.getResources().getString(R.string.fontBold));
            ViewBinding.setFont(this.emailAddressText, this.emailAddressText.getResources().getString(R.string.fontNormal));
            ViewBinding.setFont(this.emailAddressValue, this.emailAddressValue.getResources().getString(R.string.fontNormal));
            ViewBinding.setFont(this.showPassword, this.showPassword.getResources().getString(R.string.fontNormal));
            ViewBinding.setFont(this.tvCreatePassword, this.tvCreatePassword.getResources().getString(R.string.fontBold));
            ViewBinding.setFont(this.tvPasswordRules, this.tvPasswordRules.getResources().getString(R.string.fontNormal));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBinding.bindGone(this.loadingOverlay, notVmLoading);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
