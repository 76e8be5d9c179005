/*
 * Resolves the activity_web views into the ActivityWebBinding fields and tracks whether a rebind
 * is pending. The public constructor has mapBindings gather the views into a ten-slot array keyed
 * by sViewsWithIds. The private constructor then casts each slot into a superclass field and keeps
 * slot 0 as the root LinearLayout. One dirty-flag word, read and written under synchronized(this),
 * ties invalidateAll, hasPendingBindings and executeBindings together.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmetec.hotcar.R;

import wendu.webviewjavascriptbridge.WVJBWebView;

public class ActivityWebBindingImpl extends ActivityWebBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each layout view id to its slot in the bindings array. Slot 0 is left for the root, so
   * the nine ids fill slots 1 to 9.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.viwe_state, 1);
    sViewsWithIds.put(R.id.videoContainer, 2);
    sViewsWithIds.put(R.id.llayout_title, 3);
    sViewsWithIds.put(R.id.iv_close, 4);
    sViewsWithIds.put(R.id.tv_title, 5);
    sViewsWithIds.put(R.id.iv_share, 6);
    sViewsWithIds.put(R.id.line, 7);
    sViewsWithIds.put(R.id.llayout, 8);
    sViewsWithIds.put(R.id.web_view, 9);
  }
  // views
  @NonNull
    private final LinearLayout rootLayout;

  public ActivityWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 10 is the array length: nine views with ids plus the root in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the superclass parameter order, not slot order. For example, ivClose
    // takes slot 4 because R.id.iv_close was put at 4, and webView takes slot 9. Editing the id
    // table without editing this list moves views into the wrong fields or fails a cast.
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (ImageView) bindings[6]
        , (View) bindings[7]
        , (LinearLayout) bindings[8]
        , (LinearLayout) bindings[3]
        , (TextView) bindings[5]
        , (FrameLayout) bindings[2]
        , (View) bindings[1]
        , (WVJBWebView) bindings[9]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's own tag before setRootTag records this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs after the field initializer has set every flag bit, and narrows the flags to 1. A new
    // binding therefore reports pending work until executeBindings runs.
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
        // Takes and clears the flags under the same lock that invalidateAll uses. An invalidateAll
        // that comes after the clear sets the flags again rather than being erased.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any variable id and value. The value is not stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every field, matching the 0 local field count, so no field change asks for
    // a rebind.
    return false;
  }
}
