/*
 * Resolves the fragment_main_hot_sel views into the FragmentMainHotSelBinding fields and tracks
 * rebinds. mapBindings fills a four-slot array from the view tree using sViewsWithIds. The private
 * constructor casts slots 1 to 3 into the superclass fields and slot 0 into the root
 * ConstraintLayout. A dirty-flag word shared under synchronized(this) links invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package com.solmetec.hotcar.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmetec.hotcar.R;

public class FragmentMainHotSelBindingImpl extends FragmentMainHotSelBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers for the views with ids. Slot 0 is left for the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.iv_search, 1);
    sViewsWithIds.put(R.id.llayout, 2);
    // The view with id rv takes slot 3 and becomes the recyclerView field.
    sViewsWithIds.put(R.id.rv, 3);
  }
  // views
  @NonNull
    private final ConstraintLayout rootLayout;

  public FragmentMainHotSelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: three views with ids plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentMainHotSelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // ivSearch comes from slot 1, llayout from 2 and recyclerView from 3, in the superclass
    // parameter order.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[2]
        , (RecyclerView) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves the flags at 1, so a fresh binding has a pending rebind.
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
        // Reads and zeroes the flags under the lock that invalidateAll uses, so neither method can
        // interleave with the other.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every variable id. Nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, no change notice triggers a rebind.
    return false;
  }
}
