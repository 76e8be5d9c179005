/*
 * Builds CommentBinding from an inflated view tree and keeps a dirty flag for pending rebinds. The
 * public constructor has mapBindings gather views into an 11-slot array guided by sViewsWithIds.
 * The private constructor then casts each slot and hands the results to the parent in the parent's
 * parameter order. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags, and
 * each accesses it under the instance lock.
 */
package com.solmetec.hotcar.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmetec.hotcar.R;

public class CommentBindingImpl extends CommentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns the ten view ids to slots 1 to 10. Slot 0 is reserved for the root, which is why
     * mapBindings is asked for 11 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.load_llayout, 4);
        sViewsWithIds.put(R.id.rv, 5);
        sViewsWithIds.put(R.id.line_bottom, 6);
        sViewsWithIds.put(R.id.head_iv, 7);
        sViewsWithIds.put(R.id.constraintLayout, 8);
        sViewsWithIds.put(R.id.editText, 9);
        sViewsWithIds.put(R.id.tv_push, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public CommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and parameter order differ. For example, constraintLayout is taken from slot
        // 8, editText from slot 9 and headIv from slot 7. A localFieldCount of 0 leaves no
        // observable fields to watch.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag so that setRootTag can mark it with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called only once every field is set, so the requested rebind never sees a half-built
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with a single bit. hasPendingBindings
                // treats any nonzero value as pending.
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
            // Takes and clears the flags atomically under the lock. Since no views are updated
            // afterwards, the only effect is to end the pending state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Answers true for any variable id even though nothing is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // Always false, in line with localFieldCount 0, so field changes never schedule a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
