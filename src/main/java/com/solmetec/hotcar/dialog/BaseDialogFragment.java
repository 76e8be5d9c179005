/*
 * Base dialog fragment that builds a Dialog with the MbaseDialog style from the attaching context,
 * makes its window background transparent and offers helpers for arguments, view lookup and
 * showing. Subclasses assign rootView in onCreateView before calling findViewInRoot.
 */
package com.solmetec.hotcar.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.solmetec.hotcar.R;

public class BaseDialogFragment extends DialogFragment {
    protected Context context;
    protected View rootView;

    @Override
    public void onAttach(Context context) {
        // onCreateDialog reads this field; attach precedes dialog creation in the fragment
        // lifecycle.
        this.context = context;
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog already exists when onCreateView runs; a transparent window lets the layout's
        // own background and shape show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(context, R.style.MbaseDialog);
    }

    /**
     * return Arguments if exists, otherwise return an empty Bundle.
     *
     * @return argsOrEmpty
     */
    protected Bundle getArgumentsOrEmpty() {
        Bundle args = getArguments();
        if (args != null) {
            return args;
        }
        // This fresh Bundle is not attached to the fragment, so values put into it are not kept.
        return new Bundle();
    }

    /**
     * 在 rootView 中寻找控件
     *
     * @param id id
     * @return View
     */
    protected View findViewInRoot(@IdRes int id) {
        return rootView.findViewById(id);
    }

    public void showWith(FragmentManager fm) {
        if(fm != null){
            // Tags the fragment with the class's simple name, e.g. "HeadSelectDialog" for that
            // subclass.
            super.show(fm, getClass().getSimpleName());
        }
    }
    
    public void showIn(ContextThemeWrapper appCompatActivity) {
        // A context that is not a FragmentActivity shows nothing.
        if(appCompatActivity != null && appCompatActivity instanceof FragmentActivity){
            showWith(((FragmentActivity)appCompatActivity).getSupportFragmentManager());
        }
    }

}
