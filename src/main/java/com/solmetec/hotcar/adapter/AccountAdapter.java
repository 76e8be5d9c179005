/*
 * Renders a mixed list of String section labels and BindingInfoBean account rows, choosing each
 * row's layout from the runtime class of its item. getItemViewType classifies an item,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the same item again
 * to fill it, so all three must agree on the type codes. Account rows keep their bean in the
 * holder so a tap can be routed to AccountActivity, which is why the adapter's context must be
 * that activity.
 */
package com.solmetec.hotcar.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solmetec.hotcar.R;
import com.solmetec.hotcar.activity.AccountActivity;
import com.solmetec.hotcar.bean.AccountBean;

import java.util.List;

public class AccountAdapter extends BaseListAdapter {
    private static final int TYPE_UNKNOWN = -1;
    private static final int TYPE_LABEL = 0;
    /**
     * Only distinctness matters: getItemViewType and onCreateViewHolder both read these constants,
     * so the value 4 is never compared with anything else.
     */
    private static final int TYPE_ACCOUNT = 4;

    public AccountAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public int getItemViewType(int position) {
        // items is the base class's raw List<Object>, and position is expected to lie below
        // getItemCount().
        Object object = items.get(position);
        if (object instanceof String) {
            return TYPE_LABEL;
        } else if (object instanceof AccountBean.DataBean.BindingInfoBean) {
            return TYPE_ACCOUNT;
        } else {
            return TYPE_UNKNOWN;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view;
        switch (viewType) {
            case TYPE_LABEL:
                view = inflate(parent, R.layout.item_account_label);
                return new LabelHolder(view);
            case TYPE_ACCOUNT:
                view = inflate(parent, R.layout.item_account_content);
                return new AccountHolder(view);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LabelHolder) {
            // This cast holds because a LabelHolder is only created for TYPE_LABEL, which
            // getItemViewType returns only for String items.
            bindLabel((LabelHolder) holder, (String) items.get(position));
        } else if (holder instanceof AccountHolder) {
            bindAccount((AccountHolder) holder, (AccountBean.DataBean.BindingInfoBean) items.get(position));
        }
    }

    private void bindLabel(LabelHolder holder, String title) {
        holder.labelView.setText(title);
    }

    private void bindAccount(AccountHolder holder, AccountBean.DataBean.BindingInfoBean bindingInfoBean) {
        // Stays empty when type is outside -1..3, so a recycled row's old title is cleared rather
        // than kept.
        String title = "";
        final int type = bindingInfoBean.getType();
        // -1 is the phone number entry, 1..3 are third-party accounts
        switch (type) {
            case -1:
                title = bindingInfoBean.getPhoneNum();
                break;
            case 1:
                title = "QQ";
                break;
            case 2:
                title = "微信";
                break;
            case 3:
                title = "微博";
                break;
        }
        holder.titleView.setText(title);
        // Status text and colour are set on every bind, because a recycled holder would otherwise
        // keep the previous row's values.
        holder.stateView.setText(bindingInfoBean.getShowName());
        // A binding state of 0 draws the status in the lighter grey 0xff999999, and any other
        // state draws it in the darker 0xff333333.
        holder.stateView.setTextColor(bindingInfoBean.getBindingState() == 0 ? 0xff999999 : 0xff333333);
        // Saving the bean here means onClick acts on the row currently shown, not on the one the
        // holder displayed before recycling.
        holder.setBindingInfo(bindingInfoBean);
    }

    private class LabelHolder extends RecyclerView.ViewHolder {
        private TextView labelView;

        private LabelHolder(@NonNull View itemView) {
            super(itemView);

            labelView = itemView.findViewById(R.id.tv_label);
        }
    }

    private class AccountHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView titleView;
        private TextView stateView;

        private AccountBean.DataBean.BindingInfoBean bindingInfo;

        private AccountHolder(@NonNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_title);
            stateView = itemView.findViewById(R.id.tv_state);

            itemView.setOnClickListener(this);
        }

        public void setBindingInfo(AccountBean.DataBean.BindingInfoBean bindingInfo) {
            this.bindingInfo = bindingInfo;
        }

        @Override
        public void onClick(View v) {
            // Throws ClassCastException if the adapter was built with any Context other than an
            // AccountActivity.
            final AccountActivity activity = (AccountActivity) context;
            // Type -1 opens the phone-change dialog and types 1 to 3 go to the binding handler;
            // any other type makes the tap do nothing.
            if (bindingInfo.getType() == -1) {
                activity.showChangePhoneDialog();
            } else if (bindingInfo.getType() == 1
                    || bindingInfo.getType() == 2
                    || bindingInfo.getType() == 3) {
                activity.onBindingItemClick(bindingInfo);
            }
        }
    }
}
