/*
 * Region picker that returns its choice to whoever called startForResult. onCreate reads
 * assets/city.json into a string and parses it into CityEntity provinces for the left list. It
 * then shows the first province's cities in the right list. showCityEntity and onCitySelected are
 * public so the list rows can call them. The province field keeps the last province shown, and
 * onCitySelected joins it to the chosen city with a space, so 广东 and 广州 give "广东 广州" under
 * EXTRA_REGION.
 */
package com.solmetec.hotcar.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solmetec.hotcar.R;
import com.solmetec.hotcar.adapter.CityAdapter;
import com.solmetec.hotcar.adapter.CitySectionAdapter;
import com.solmetec.hotcar.binding.CitySelBinding;
import com.solmetec.hotcar.entity.CityEntity;
import com.solmetec.hotcar.util.JsonListParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择地区: provinces on the left (CityAdapter), the chosen province's cities on the right
 * (CitySectionAdapter), read from assets/city.json. The result is "省 市" in EXTRA_REGION.
 */
public class CitySelectActivity extends BaseActivity {

    private static final String TAG = "CitySelectActivity";
    public static final String EXTRA_REGION = "region";

    private CitySelBinding binding;
    /**
     * Typed as Object for CityAdapter but filled only with CityEntity, which the cast in onCreate
     * relies on.
     */
    private final List<Object> provinces = new ArrayList<>();
    /**
     * The list given to sectionAdapter, so showCityEntity refills it rather than reassigning it.
     */
    private final List<CityEntity.ItemsBean> cities = new ArrayList<>();
    private CitySectionAdapter sectionAdapter;
    /**
     * Set by showCityEntity and read by onCitySelected, so a province must have been shown before
     * a city can be chosen.
     */
    private String province;

    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, CitySelectActivity.class), requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_city_sel);
        binding.tvTitle.setText("选择地区");
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(new CityAdapter(this, provinces));
        binding.rvSec.setLayoutManager(new LinearLayoutManager(this));
        sectionAdapter = new CitySectionAdapter(this, cities);
        binding.rvSec.setAdapter(sectionAdapter);

        // Filled after both adapters are attached, which is why the adapter is notified straight
        // after.
        provinces.addAll(JsonListParser.<CityEntity>parseList(readCityJson(), CityEntity.class));
        binding.rv.getAdapter().notifyDataSetChanged();
        // An empty or unreadable file leaves both lists empty and no province chosen.
        if (!provinces.isEmpty()) {
            showCityEntity((CityEntity) provinces.get(0));
        }
    }

    private String readCityJson() {
        // try-with-resources closes the asset stream on both the success and the failure path.
        try (InputStream in = getAssets().open("city.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            // Copies 8 KB chunks until read returns -1. The bytes are decoded as UTF-8 only after
            // the whole file is buffered, so a multi-byte character split between chunks still
            // decodes correctly.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            Log.e(TAG, "city.json", e);
            return "[]";
        }
    }

    /**
     * A province was tapped: list its cities.
     */
    public void showCityEntity(CityEntity entity) {
        province = entity.getValue();
        binding.textView5.setText(province);
        cities.clear();
        cities.addAll(entity.getItems());
        sectionAdapter.notifyDataSetChanged();
        // Jumps back to the top so the new city list does not open at the previous list's scroll
        // position.
        binding.rvSec.scrollToPosition(0);
    }

    /**
     * A city was tapped: return "省 市" to the caller.
     */
    public void onCitySelected(String city) {
        Intent data = new Intent();
        data.putExtra(EXTRA_REGION, province + " " + city);
        // RESULT_OK together with the region extra is what the caller receives in
        // onActivityResult.
        setResult(RESULT_OK, data);
        finish();
    }
}
