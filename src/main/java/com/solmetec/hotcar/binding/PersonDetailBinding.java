/*
 * Gives typed access to the 30 views of the activity_person_detail layout. These include an
 * AppBarLayout with a CollapsingToolbarLayout and Toolbar, a header RelativeLayout, two
 * ViewPagers, a MagicIndicator, a RecyclerView, several LinearLayout sections and ten TextViews.
 * The static inflate and bind methods go through DataBindingUtil, which creates the concrete
 * subclass for this layout. The subclass locates every view and passes it to the protected
 * constructor, which keeps each one in a public final field. No binding variables are declared, so
 * the class serves only for view access.
 */
package com.solmetec.hotcar.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.solmetec.hotcar.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class PersonDetailBinding extends ViewDataBinding {

    /**
     * This constructor takes 30 view arguments, and the subclass must pass them in exactly this
     * order. Many share a type (ten TextViews, five ImageViews, four LinearLayouts, two ViewPagers
     * and two plain Views), so a reordering would compile and silently bind views to the wrong
     * fields.
     */
    protected PersonDetailBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout
        , ConstraintLayout rootLayout
        , ImageView ivBack
        , ImageView ivEdit
        , ImageView ivShare
        , ImageView ivSina
        , ImageView ivWechat
        , View lineTop
        , View lineBottom
        , LinearLayout llayoutInfo
        , LinearLayout llayoutFollow
        , MagicIndicator magicIndicator
        , LinearLayout llayoutBottom
        , RelativeLayout relativeLayoutHeader
        , RecyclerView recyclerView
        , LinearLayout llayoutComment
        , Toolbar toolbar
        , CollapsingToolbarLayout collapsingToolbar
        , TextView textView6
        , TextView tvTitle
        , TextView tvTitle1
        , TextView tvTitle2
        , TextView tvTitle3
        , TextView tvTitle4
        , TextView tvTitle5
        , TextView tvTitle6
        , TextView tvTitle7
        , TextView tvTitle8
        , ViewPager viewPager
        , ViewPager vpSecondary
    ) {
        // The base class is initialised first because Java requires super before any field
        // assignment.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        // The root ConstraintLayout is stored as a public field, so callers can reach it directly
        // from the binding.
        this.rootLayout = rootLayout;
        this.ivBack = ivBack;
        this.ivEdit = ivEdit;
        this.ivShare = ivShare;
        this.ivSina = ivSina;
        this.ivWechat = ivWechat;
        this.lineTop = lineTop;
        this.lineBottom = lineBottom;
        this.llayoutInfo = llayoutInfo;
        this.llayoutFollow = llayoutFollow;
        this.magicIndicator = magicIndicator;
        this.llayoutBottom = llayoutBottom;
        this.relativeLayoutHeader = relativeLayoutHeader;
        this.recyclerView = recyclerView;
        this.llayoutComment = llayoutComment;
        this.toolbar = toolbar;
        this.collapsingToolbar = collapsingToolbar;
        this.textView6 = textView6;
        this.tvTitle = tvTitle;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
        this.tvTitle3 = tvTitle3;
        this.tvTitle4 = tvTitle4;
        this.tvTitle5 = tvTitle5;
        this.tvTitle6 = tvTitle6;
        this.tvTitle7 = tvTitle7;
        this.tvTitle8 = tvTitle8;
        this.viewPager = viewPager;
        this.vpSecondary = vpSecondary;
    }
    /**
     * appBarLayout is typed as the Material AppBarLayout, so its API, such as offset-change
     * listeners, can be used without a cast.
     */
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivEdit;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final ImageView ivSina;
    @NonNull
    public final ImageView ivWechat;
    /**
     * lineTop and lineBottom are plain Views, so only View methods apply to them without a cast.
     */
    @NonNull
    public final View lineTop;
    @NonNull
    public final View lineBottom;
    @NonNull
    public final LinearLayout llayoutInfo;
    @NonNull
    public final LinearLayout llayoutFollow;
    /**
     * magicIndicator is typed as the MagicIndicator view, so its API is available to callers
     * without a cast.
     */
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final LinearLayout llayoutBottom;
    @NonNull
    public final RelativeLayout relativeLayoutHeader;
    /**
     * recyclerView is an androidx RecyclerView; its adapter and layout manager are not set here.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout llayoutComment;
    /**
     * toolbar is the androidx.appcompat Toolbar, which an AppCompat activity can pass to
     * setSupportActionBar.
     */
    @NonNull
    public final Toolbar toolbar;
    /**
     * collapsingToolbar is typed as the Material CollapsingToolbarLayout, so its API can be used
     * without a cast.
     */
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final TextView textView6;
    /**
     * tvTitle and tvTitle1 through tvTitle8 are separate fields rather than an array, so code that
     * treats them alike must name each one.
     */
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTitle1;
    @NonNull
    public final TextView tvTitle2;
    @NonNull
    public final TextView tvTitle3;
    @NonNull
    public final TextView tvTitle4;
    @NonNull
    public final TextView tvTitle5;
    @NonNull
    public final TextView tvTitle6;
    @NonNull
    public final TextView tvTitle7;
    @NonNull
    public final TextView tvTitle8;
    /**
     * viewPager and vpSecondary are two independent ViewPagers; each needs its own adapter.
     */
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final ViewPager vpSecondary;
    /**
     * Inflates with the default component. root provides layout parameters and, only when
     * attachToRoot is true, becomes the parent.
     */
    @NonNull
    public static PersonDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PersonDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The cast is sound because DataBindingUtil creates the binding class registered for
        // R.layout.activity_person_detail.
        return (PersonDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_person_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PersonDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PersonDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // null and false give a detached tree. For example, an activity can inflate it with
        // getLayoutInflater() and pass the binding's root to setContentView.
        return (PersonDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_person_detail, null, false, bindingComponent);
    }
    /**
     * Binds an already inflated activity_person_detail view instead of inflating a new one.
     */
    public static PersonDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PersonDetailBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The lookup uses R.layout.activity_person_detail, so the view passed should be that
        // layout's root.
        return (PersonDetailBinding)bind(bindingComponent, view, R.layout.activity_person_detail);
    }
}
