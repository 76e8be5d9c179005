/*
 * Fills the FragmentMainPersonBinding fields from a fragment_main_person view tree and tracks
 * pending rebinds. mapBindings puts the thirteen views with ids into slots 1 to 13 of a
 * fourteen-slot array, and the root goes in slot 0. The private constructor hands the slots to the
 * superclass in its parameter order and keeps slot 0 as the root ConstraintLayout. invalidateAll,
 * hasPendingBindings and executeBindings share one dirty-flag word under synchronized(this).
 */
package com.solmetec.hotcar.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmetec.hotcar.R;

public class FragmentMainPersonBindingImpl extends FragmentMainPersonBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Id to slot index for every view with an id. Slot 0 belongs to the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.iv_head, 1);
    sViewsWithIds.put(R.id.tv_not_login, 2);
    sViewsWithIds.put(R.id.iv_vip, 3);
    sViewsWithIds.put(R.id.tv_focus_content, 4);
    sViewsWithIds.put(R.id.tv_focus_label, 5);
    sViewsWithIds.put(R.id.tv_fans_content, 6);
    sViewsWithIds.put(R.id.tv_fans_label, 7);
    sViewsWithIds.put(R.id.tv_user_name, 8);
    sViewsWithIds.put(R.id.tv_user_tag, 9);
    sViewsWithIds.put(R.id.tv_user_sign, 10);
    sViewsWithIds.put(R.id.line, 11);
    // The view with id rv takes slot 12 and becomes the recyclerView field.
    sViewsWithIds.put(R.id.rv, 12);
    // The view with id v_magin takes slot 13 and becomes the viewMargin field.
    sViewsWithIds.put(R.id.v_magin, 13);
  }
  // views
  @NonNull
    private final ConstraintLayout rootLayout;

  public FragmentMainPersonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 slots: thirteen views with ids plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private FragmentMainPersonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in parameter order, not slot order. For example, tvUserName takes slot 8,
    // then tvUserSign slot 10, then tvUserTag slot 9. Swapping two same-typed TextView slots would
    // compile and run, but it would show text in the wrong view.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[3]
        , (View) bindings[11]
        , (RecyclerView) bindings[12]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[8]
        , (TextView) bindings[10]
        , (TextView) bindings[9]
        , (View) bindings[13]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Turns the field initializer's all-ones flags into 1, so hasPendingBindings is true until the
    // first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Asks the base class to schedule a rebind after marking the flags dirty.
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
        // Reads and clears the flags as one step under the lock. An invalidateAll that comes later
        // marks the binding dirty again.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Reports any variable as accepted without keeping it.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The binding observes no fields, so every change notice returns false and causes no rebind.
    return false;
  }
}
