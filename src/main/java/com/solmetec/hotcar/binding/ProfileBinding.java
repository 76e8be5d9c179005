/*
 * Binds the views of a profile screen layout to the typed fields of PersonDetailBinding and binds
 * no data. The constructor maps the inflated hierarchy into a 31-slot array through sViewsWithIds,
 * casts each slot into the superclass constructor, then marks everything dirty. With no variables
 * or observed fields, executeBindings only clears mDirtyFlags, so its whole effect is to make
 * hasPendingBindings return false. mDirtyFlags is the one state these calls share, and every read
 * and write of it happens under the instance lock.
 */
package com.solmetec.hotcar.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.solmetec.hotcar.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ProfileBinding extends PersonDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array: mapBindings puts a view found under
     * root with a listed id at that index, e.g. R.id.iv_head lands in bindings[4]. Slot 0 is the
     * root and has no entry here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.head_layout, 3);
        sViewsWithIds.put(R.id.iv_head, 4);
        sViewsWithIds.put(R.id.iv_vip, 5);
        sViewsWithIds.put(R.id.tv_focus_content, 6);
        sViewsWithIds.put(R.id.tv_focus_label, 7);
        sViewsWithIds.put(R.id.tv_fans_content, 8);
        sViewsWithIds.put(R.id.tv_fans_label, 9);
        sViewsWithIds.put(R.id.tv_user_name, 10);
        sViewsWithIds.put(R.id.tv_user_tag, 11);
        sViewsWithIds.put(R.id.tv_user_sign, 12);
        sViewsWithIds.put(R.id.line, 13);
        sViewsWithIds.put(R.id.llayout_focus, 14);
        sViewsWithIds.put(R.id.iv_focus, 15);
        sViewsWithIds.put(R.id.tv_focus, 16);
        sViewsWithIds.put(R.id.rlayout, 17);
        sViewsWithIds.put(R.id.viewpager, 18);
        sViewsWithIds.put(R.id.poi_layout, 19);
        sViewsWithIds.put(R.id.iv_banner, 20);
        sViewsWithIds.put(R.id.tv_hot_car_label, 21);
        sViewsWithIds.put(R.id.rv, 22);
        sViewsWithIds.put(R.id.line2, 23);
        sViewsWithIds.put(R.id.toolbar, 24);
        sViewsWithIds.put(R.id.tv_title, 25);
        sViewsWithIds.put(R.id.iv_back, 26);
        sViewsWithIds.put(R.id.tab_layout, 27);
        sViewsWithIds.put(R.id.magic_indicator, 28);
        sViewsWithIds.put(R.id.vp, 29);
        sViewsWithIds.put(R.id.llayout, 30);
    }
    // views
    @NonNull
    private final CoordinatorLayout rootLayout2;

    /**
     * All bits set, so the binding counts as pending even before the constructor's invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;
    public ProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the array size: slot 0 for the root plus slots 1 through 30 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. Arguments follow the superclass
        // constructor's parameter order, not slot order, so each cast must match both the slot's
        // view in the layout and the parameter type; a mismatch throws ClassCastException here.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (ConstraintLayout) bindings[3]
            , (ImageView) bindings[26]
            , (ImageView) bindings[20]
            , (ImageView) bindings[15]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (View) bindings[13]
            , (View) bindings[23]
            , (LinearLayout) bindings[30]
            , (LinearLayout) bindings[14]
            , (MagicIndicator) bindings[28]
            , (LinearLayout) bindings[19]
            , (RelativeLayout) bindings[17]
            , (RecyclerView) bindings[22]
            , (LinearLayout) bindings[27]
            , (Toolbar) bindings[24]
            , (CollapsingToolbarLayout) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[16]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[21]
            , (TextView) bindings[25]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (ViewPager) bindings[18]
            , (ViewPager) bindings[29]
            );
        this.rootLayout2 = (CoordinatorLayout) bindings[0];
        // Clears the tag mapBindings used to recognise the root; setRootTag then tags the root
        // with this binding.
        this.rootLayout2.setTag(null);
        setRootTag(root);
        // Sets the flags to 1 and schedules executeBindings for the first pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so any id is accepted, nothing is stored and true is returned.
        switch(variableId) {
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no field change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under one lock: an invalidateAll that lands first is consumed
        // by this pass, and one that lands after stays pending for the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
