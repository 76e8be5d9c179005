/*
 * Shows one car. start passes the id as an extra, onCreate reads it back and calls loadCar.
 * loadCar fetches the detail and, once the response code is accepted, fills in the name, a price
 * line and the picture. Errors print their stack trace and then go to ErrorHandler.
 */
package com.solmetec.hotcar.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.solmetec.hotcar.R;
import com.solmetec.hotcar.bean.CarDetailBean;
import com.solmetec.hotcar.binding.ActivityCarsDetailBinding;
import com.solmetec.hotcar.util.ErrorHandler;
import com.solmetec.hotcar.util.image.GlideUtil;
import com.solmetec.hotcar.util.net.ApiClient;
import com.solmetec.hotcar.util.net.ApiObserver;

/**
 * 车型详情: the car's picture, name and price.
 */
public class CarsDetailActivity extends BaseActivity {

    private static final String KEY_ID = "ID";

    private ActivityCarsDetailBinding binding;

    /**
     * The id is stored as a Long object. onCreate reads it with getLongExtra, which yields 0 when
     * the extra is absent.
     */
    public static void start(Context context, Long id) {
        Intent intent = new Intent(context, CarsDetailActivity.class);
        intent.putExtra(KEY_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cars_detail);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A missing id arrives here as 0 and is requested as is.
        loadCar(getIntent().getLongExtra(KEY_ID, 0));
    }

    private void loadCar(long id) {
        ApiClient.subscribe(ApiClient.getService().getCarDetail(id), new ApiObserver<CarDetailBean>() {
            @Override
            public void onNext(CarDetailBean bean) {
                if (ApiClient.isSuccess(bean.getCode(), bean.getMsg())) {
                    CarDetailBean.DataBean car = bean.getData();
                    binding.tvName.setText(car.getName());
                    // The price line is the home_price_label text, one space, then the price
                    // exactly as the server returned it.
                    binding.tvPrice.setText(getString(R.string.home_price_label) + " " + car.getPrice());
                    // Loads the picture through GlideUtil, passing ic_default_car as the
                    // placeholder argument.
                    GlideUtil.loadWithPlaceholder(binding.ivCar, car.getImage(), R.mipmap.ic_default_car);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The stack trace is printed before the generic error handling runs.
                e.printStackTrace();
                ErrorHandler.handleError(CarsDetailActivity.this);
            }
        });
    }
}
