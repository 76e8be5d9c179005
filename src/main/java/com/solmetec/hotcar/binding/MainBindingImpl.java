/*
 * Concrete binding for activity_main. It collects the layout's views in one walk of the tree into
 * an array indexed by sViewsWithIds, hands them to MainBinding, and links itself to the root view.
 * A dirty flag guarded by this object's lock marks whether a rebind is pending: invalidateAll sets
 * it and requests a rebind, and executeBindings clears it. No variables or observable fields are
 * bound, so executeBindings updates no view.
 */
package com.solmetec.hotcar.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.solmetec.hotcar.R;

public class MainBindingImpl extends MainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to a slot from 1 to 14, with slot 0 for the root. This is why mapBindings
        // is asked for 15 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame, 1);
        sViewsWithIds.put(R.id.line, 2);
        sViewsWithIds.put(R.id.llayout_main, 3);
        sViewsWithIds.put(R.id.iv_main, 4);
        sViewsWithIds.put(R.id.tv_main, 5);
        sViewsWithIds.put(R.id.llayout_hot_sel, 6);
        sViewsWithIds.put(R.id.iv_hot_sel, 7);
        sViewsWithIds.put(R.id.tv_hot_sel, 8);
        sViewsWithIds.put(R.id.llayout_hot_talk, 9);
        sViewsWithIds.put(R.id.iv_hot_talk, 10);
        sViewsWithIds.put(R.id.tv_hot_talk, 11);
        sViewsWithIds.put(R.id.llayout_person, 12);
        sViewsWithIds.put(R.id.iv_person, 13);
        sViewsWithIds.put(R.id.tv_person, 14);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Instantiates a new Main binding impl.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public MainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the filled array. Passing it through this() lets
        // the private constructor cast the views before MainBinding's fields are set.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, sViewsWithIds));
    }

    /**
     * Instantiates a new Main binding impl.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     * @param bindings         the bindings
     */
    private MainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows MainBinding's parameters, not the slots. For example, llayoutFrame is
        // read from slot 1 (R.id.frame) and ivHotSel from slot 7 (R.id.iv_hot_sel). A local field
        // count of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[7]
            , (ImageView) bindings[10]
            , (ImageView) bindings[4]
            , (ImageView) bindings[13]
            , (View) bindings[2]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[14]
            );
        // Slot 0 is the layout root, cast to ConstraintLayout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag on the next line then ties this
        // binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending from the start, so the first scheduled pass calls
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares the lock with hasPendingBindings and executeBindings, so setting and clearing the
        // flag never interleave.
        synchronized(this) {
                mDirtyFlags = 1;
        }
        // Asks the base class to run executeBindings later rather than immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while the flag is nonzero, including straight after construction, and
            // false only once executeBindings has zeroed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        return true;
    }

        @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flag atomically. An invalidateAll arriving after this block makes
        // the binding pending again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change that requires a
        // rebind.
        return false;
    }
}
