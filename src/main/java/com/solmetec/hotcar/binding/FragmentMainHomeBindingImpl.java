/*
 * Fills the FragmentMainHomeBinding fields from a fragment_main_home view tree and tracks pending
 * rebinds. mapBindings places each view found by id into a five-slot array. The private
 * constructor casts the slots into the superclass fields and keeps slot 0 as the root
 * ConstraintLayout. All three rebind methods share one dirty-flag word and lock on this.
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
import androidx.viewpager.widget.ViewPager;

import com.solmetec.hotcar.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FragmentMainHomeBindingImpl extends FragmentMainHomeBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * View id to slot index. Slot 0 is kept for the root view, so these four ids use slots 1 to 4.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tabLayout, 1);
    sViewsWithIds.put(R.id.iv_search, 2);
    // The view with id vp lands in slot 3, which becomes the viewPager field.
    sViewsWithIds.put(R.id.vp, 3);
    sViewsWithIds.put(R.id.load_view, 4);
  }
  // views
  @NonNull
    private final ConstraintLayout rootLayout;

  public FragmentMainHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots: the root plus four views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentMainHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order. ivSearch comes from slot 2, loadView from
    // 4, tabLayout from 1 and viewPager from 3.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[4]
        , (MagicIndicator) bindings[1]
        , (ViewPager) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the flags to 1 after the field initializer's all-ones value, so hasPendingBindings is
    // true from the start.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Asks the base class to schedule a rebind once the flag is set.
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
        // Swaps the flags to 0 under the lock. A later invalidateAll sets them again, so
        // hasPendingBindings turns true again.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports any variable id as set without keeping the value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, since the local field count was 0, so this always returns false.
    return false;
  }
}
