/*
 * Holds typed references to the ten views of the activity_comment layout, among them an EditText,
 * a RecyclerView and a LinearLayout. The layout is either inflated through DataBindingUtil or
 * bound to an existing view hierarchy. Overloads without a DataBindingComponent substitute
 * DataBindingUtil's default component and delegate to the fuller overload, so each path resolves
 * R.layout.activity_comment. A subclass locates the views and passes them to the protected
 * constructor, which stores each one exactly once in a final field.
 */
package com.solmetec.hotcar.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmetec.hotcar.R;

public abstract class CommentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView headIv;

  @NonNull
  public final ImageView ivBack;

  /**
   * Unlike the plain View line fields in the other bindings, this one is typed TextView, so
   * whatever view fills it must be a TextView.
   */
  @NonNull
  public final TextView line;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final LinearLayout loadLlayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvPush;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameters are sorted by field name, and the subclass has to pass views in this same
   * order. Swapping two parameters of the same type would compile without error but wire up the
   * wrong views.
   */
  protected CommentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ConstraintLayout constraintLayout, EditText editText, ImageView headIv, ImageView ivBack,
      TextView line, View lineBottom, LinearLayout loadLlayout, RecyclerView rv, TextView tvPush,
      TextView tvTitle) {
    super(bindingComponent, root, localFieldCount);
    this.constraintLayout = constraintLayout;
    this.editText = editText;
    this.headIv = headIv;
    this.ivBack = ivBack;
    this.line = line;
    this.lineBottom = lineBottom;
    this.loadLlayout = loadLlayout;
    this.rv = rv;
    this.tvPush = tvPush;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default component, giving the same result as calling the four-argument
    // form with it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true, root becomes the parent of the inflated hierarchy; otherwise it
    // only supplies layout params.
    return DataBindingUtil.inflate(inflater, R.layout.activity_comment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false yields a detached root view that the caller must add
    // itself.
    return DataBindingUtil.inflate(inflater, R.layout.activity_comment, null, false, bindingComponent);
  }

  public static CommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on view being the root of an activity_comment hierarchy, because the lookup
    // goes by that layout id.
    return (CommentBinding)bind(bindingComponent, view, R.layout.activity_comment);
  }
}
