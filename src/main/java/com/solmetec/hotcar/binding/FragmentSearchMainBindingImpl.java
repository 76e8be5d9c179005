/*
 * Resolves the fragment_search_main views into the FragmentSearchMainBinding fields and tracks
 * pending rebinds. mapBindings fills an eight-slot array from the view tree by id, with the root
 * in slot 0. The private constructor casts slots 1 to 7 into the superclass fields and slot 0 into
 * the root ScrollView. One dirty-flag word under synchronized(this) is shared by invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package com.solmetec.hotcar.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmetec.hotcar.R;
import com.solmetec.hotcar.ui.FlowLayout;

public class FragmentSearchMainBindingImpl extends FragmentSearchMainBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * View id to slot. Slot 0 stays free for the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_history, 1);
    sViewsWithIds.put(R.id.iv_history_clear, 2);
    // fl, fl2 and fl3 take slots 3, 5 and 7. The constructor maps them to historyFlowLayout,
    // hotFlowLayout and hotCarFlowLayout in that order.
    sViewsWithIds.put(R.id.fl, 3);
    sViewsWithIds.put(R.id.tv_hot, 4);
    sViewsWithIds.put(R.id.fl2, 5);
    sViewsWithIds.put(R.id.tv_hot_car, 6);
    sViewsWithIds.put(R.id.fl3, 7);
  }
  // views
  @NonNull
    private final ScrollView rootLayout;

  public FragmentSearchMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots: seven views with ids plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentSearchMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go in the superclass parameter order. For example, ivHistoryClear takes slot 2 and
    // tvHistory takes slot 1.
    super(bindingComponent, root, 0
        , (FlowLayout) bindings[3]
        , (FlowLayout) bindings[5]
        , (FlowLayout) bindings[7]
        , (ImageView) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[6]
        );
    this.rootLayout = (ScrollView) bindings[0];
    // Clears the root's tag before setRootTag records this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the flags to 1, so the new binding shows a pending rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Takes and zeroes the flags under the lock that invalidateAll uses, so a later invalidate
        // is not erased.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Accepts any variable id and keeps no value.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so this returns false for every change.
    return false;
  }
}
