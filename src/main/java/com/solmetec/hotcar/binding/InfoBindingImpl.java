/*
 * Fills InfoBinding from an inflated view tree and records whether a rebind is pending. The public
 * constructor asks mapBindings to collect views into a 22-slot array using sViewsWithIds. The
 * private constructor then casts those slots into the twenty-one typed arguments the parent
 * expects. invalidateAll, hasPendingBindings and executeBindings coordinate through mDirtyFlags,
 * and each reads or writes it under the instance lock.
 */
package com.solmetec.hotcar.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmetec.hotcar.R;

public class InfoBindingImpl extends InfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the twenty-one view ids to slots 1 to 21, with slot 0 kept for the root, which gives
     * the size of 22 passed to mapBindings. The slot numbers do not group label and content views
     * together: tv_sex is slot 10 but tv_sex_content is slot 19.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.line_bar, 3);
        sViewsWithIds.put(R.id.iv_head, 4);
        sViewsWithIds.put(R.id.iv_head_mini, 5);
        sViewsWithIds.put(R.id.info_label, 6);
        sViewsWithIds.put(R.id.tv_user_name_label, 7);
        sViewsWithIds.put(R.id.tv_user_name_content, 8);
        sViewsWithIds.put(R.id.line_baby_name, 9);
        sViewsWithIds.put(R.id.tv_sex, 10);
        sViewsWithIds.put(R.id.line_sex, 11);
        sViewsWithIds.put(R.id.tv_birthday, 12);
        sViewsWithIds.put(R.id.line_brithday, 13);
        sViewsWithIds.put(R.id.tv_region, 14);
        sViewsWithIds.put(R.id.line_region, 15);
        sViewsWithIds.put(R.id.tv_intro_label, 16);
        sViewsWithIds.put(R.id.tv_intro_content, 17);
        sViewsWithIds.put(R.id.line_intro, 18);
        sViewsWithIds.put(R.id.tv_sex_content, 19);
        sViewsWithIds.put(R.id.tv_birthday_content, 20);
        sViewsWithIds.put(R.id.tv_region_content, 21);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public InfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private InfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, so slot numbers jump around.
        // For example, infoLabel comes first but from slot 6, and tvBirthdayContent comes from
        // slot 20 right after tvBirthday from slot 12. Every cast must match the view type that
        // actually sits in its slot, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag so that setRootTag can then store this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after all fields are assigned, so the requested rebind never sees a partly built
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the initial all-ones value to one bit, and any nonzero value reads as a
                // pending rebind.
                mDirtyFlags = 0x1L;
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
    protected void executeBindings(){
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags in one locked step. No views are updated afterwards,
            // so the call only ends the pending state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and keeps none of them.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // Returns false in line with localFieldCount 0, so field changes never cause a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
