/*
 * Concrete binding class that extends InfoChangeBinding. Its constructor has the library walk the
 * inflated tree once, filling a 7-slot array from the id table in sViewsWithIds, then casts six
 * views into InfoChangeBinding's constructor and links itself to the root. A lock-guarded dirty
 * flag records whether a rebind is pending. Nothing is bound, so executeBindings only clears that
 * flag.
 */
package com.solmetec.hotcar.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.solmetec.hotcar.R;

public class TitleSaveBindingImpl extends InfoChangeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 1 to 6 and slot 0 is the root, which is why mapBindings is asked for 7
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_save, 3);
        sViewsWithIds.put(R.id.line_bar, 4);
        sViewsWithIds.put(R.id.et, 5);
        sViewsWithIds.put(R.id.line, 6);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Instantiates a new Title save binding impl.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public TitleSaveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One pass of mapBindings over root fills the array. The this() call lets the private
        // constructor cast the slots before the superclass stores them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, sViewsWithIds));
    }

    /**
     * Instantiates a new Title save binding impl.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     * @param bindings         the bindings
     */
    private TitleSaveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is the superclass's parameter order, not slot order. The EditText from slot 5
        // (R.id.et) comes first, then the ImageView from slot 1 (R.id.iv_back). The two plain
        // Views, slot 6 (R.id.line) then slot 4 (R.id.line_bar), share a type, so swapping them
        // would still compile.
        super(bindingComponent, root, 0
            , (EditText) bindings[5]
            , (ImageView) bindings[1]
            , (View) bindings[6]
            , (View) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Slot 0 holds the layout root, cast to ConstraintLayout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag on the next line then ties this
        // binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with a rebind pending so the first scheduled pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock as hasPendingBindings and executeBindings, so the flag is updated
        // atomically.
        synchronized(this) {
                mDirtyFlags = 1;
        }
        // Queues executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while the flag is nonzero; false only after executeBindings has zeroed it.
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
        // Reads and resets the flag together under the lock, so a later invalidateAll makes the
        // binding pending again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }
}
