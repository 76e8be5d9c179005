/*
 * Shows a person's hot cars as rows with an image and a name, and opens the car detail screen when
 * a row is tapped. Every position uses the same holder, which keeps the bean bound last so a tap
 * acts on the car currently shown.
 */
package com.solmetec.hotcar.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solmetec.hotcar.R;
import com.solmetec.hotcar.activity.CarsDetailActivity;
import com.solmetec.hotcar.bean.PersonBean;
import com.solmetec.hotcar.util.image.GlideUtil;

import java.util.List;

public class HotCarSingleAdapter extends BaseListAdapter {

    public HotCarSingleAdapter(Context context, List<Object> dataList) {
        super(context, dataList);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every item gets this layout.
        return new HotCarSingleHolder(inflate(parent, R.layout.item_hot_sel_hot_car_single));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HotCarSingleHolder singleHolder = (HotCarSingleHolder) holder;
        // The cast requires every item in the list to be a HotCarBean.
        PersonBean.DataBean.HotCarBean item = (PersonBean.DataBean.HotCarBean) items.get(position);
        GlideUtil.loadWithPlaceholder(singleHolder.carImage, item.getImage(), R.mipmap.ic_default_car);
        singleHolder.nameText.setText(item.getName());
        // Stored on each bind so a tap on a recycled row opens the newly bound car rather than an
        // earlier one.
        singleHolder.setHotCar(item);
    }

    class HotCarSingleHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView nameText;
        private ImageView carImage;
        private PersonBean.DataBean.HotCarBean hotCar;

        private HotCarSingleHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv);
            carImage = itemView.findViewById(R.id.iv);
            // The whole row is the only click target.
            itemView.setOnClickListener(this);
        }

        public void setHotCar(PersonBean.DataBean.HotCarBean hotCar) {
            this.hotCar = hotCar;
        }

        @Override
        public void onClick(View v) {
            CarsDetailActivity.start(context, hotCar.getId());
        }
    }
}
