/*
 * Holds the Context and raw item list shared by the app's RecyclerView adapters, leaving holder
 * creation and binding to subclasses. Subclasses read items by position and inflate rows through
 * inflate(), and their click handlers cast context to the host activity.
 */
package com.solmetec.hotcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseListAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    protected Context context;
    protected List<Object> items;

    public BaseListAdapter(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public abstract T onCreateViewHolder(@NonNull ViewGroup parent, int viewType);

    @Override
    public abstract void onBindViewHolder(@NonNull T holder, int position);

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no binding is attempted.
        return items == null ? 0 : items.size();
    }

    protected View inflate(ViewGroup parent, int resLayout) {
        // Passing parent with attachToRoot false resolves the row's layout params against the
        // RecyclerView, while leaving RecyclerView to attach the view itself.
        return LayoutInflater.from(context).inflate(resLayout, parent, false);
    }
}
