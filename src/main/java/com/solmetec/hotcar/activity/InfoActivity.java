/*
 * Shows the logged-in user's profile from the server and edits it one field at a time. A click on
 * a row's label or value opens one of three editors. The sex list and date picker call updateInfo
 * directly. InfoChangeActivity saves the name or intro itself and returns the text.
 * CitySelectActivity returns a region, which is then saved here. Each new value reaches its row
 * through showField, keyed by the field name the server uses, and only after isSuccess accepts the
 * response. The avatar comes from the camera or the album through HeadSelectDialog, is uploaded,
 * and is stored in UserSession.
 */
package com.solmetec.hotcar.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.solmetec.hotcar.R;
import com.solmetec.hotcar.bean.InfoBean;
import com.solmetec.hotcar.bean.NorStateBean;
import com.solmetec.hotcar.binding.InfoBinding;
import com.solmetec.hotcar.config.UserSession;
import com.solmetec.hotcar.dialog.HeadSelectDialog;
import com.solmetec.hotcar.util.DateUtil;
import com.solmetec.hotcar.util.ErrorHandler;
import com.solmetec.hotcar.util.ImageUtil;
import com.solmetec.hotcar.util.album.AlbumUtil;
import com.solmetec.hotcar.util.event.EventBusUtil;
import com.solmetec.hotcar.util.image.GlideUtil;
import com.solmetec.hotcar.util.net.ApiClient;
import com.solmetec.hotcar.util.net.ApiObserver;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * 个人资料: avatar, name, sex, birthday, region and intro of the logged-in user.
 */
public class InfoActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "InfoActivity";
    /**
     * Request codes that onActivityResult uses to tell which editor returned: name and intro are
     * already saved, while region still has to be sent.
     */
    private static final int REQUEST_NAME = 1;
    private static final int REQUEST_INTRO = 2;
    private static final int REQUEST_REGION = 3;
    /** sex 0 = 未设置, 1 = 男, 2 = 女 */
    private static final String[] SEXES = {"未设置", "男", "女"};

    private InfoBinding binding;

    /**
     * @param flag true when 我的 shows no certification tag (userType 2); the screen is the same either way
     */
    public static void start(Context context, boolean flag) {
        context.startActivity(new Intent(context, InfoActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_info);
        binding.tvTitle.setText("个人资料");
        binding.ivBack.setOnClickListener(this);
        binding.ivHead.setOnClickListener(this);
        binding.infoLabel.setOnClickListener(this);
        binding.tvUserNameLabel.setOnClickListener(this);
        binding.tvUserNameContent.setOnClickListener(this);
        binding.tvSex.setOnClickListener(this);
        binding.tvSexContent.setOnClickListener(this);
        binding.tvBirthday.setOnClickListener(this);
        binding.tvBirthdayContent.setOnClickListener(this);
        binding.tvRegion.setOnClickListener(this);
        binding.tvRegionContent.setOnClickListener(this);
        binding.tvIntroLabel.setOnClickListener(this);
        binding.tvIntroContent.setOnClickListener(this);
        // The profile is requested on every creation, so a recreated screen asks the server again
        // rather than keeping old text.
        fetchInfo();
    }

    private void fetchInfo() {
        ApiClient.subscribe(ApiClient.getService().getInfo(), new ApiObserver<InfoBean>() {
            @Override
            public void onNext(InfoBean bean) {
                // When isSuccess rejects the response, every row keeps what it showed before.
                if (ApiClient.isSuccess(bean.getCode(), bean.getMsg())) {
                    showInfo(bean.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "getInfo", e);
                ErrorHandler.handleError(InfoActivity.this);
            }
        });
    }

    private void showInfo(InfoBean.DataBean data) {
        GlideUtil.loadAvatar(binding.ivHead, data.getAvatar());
        binding.tvUserNameContent.setText(data.getUserName());
        // The server's sex value indexes SEXES directly, so it is expected to be 0, 1 or 2.
        binding.tvSexContent.setText(SEXES[data.getSex()]);
        // TextUtils.isEmpty covers both null and "", and either shows 未设置, the same word SEXES
        // uses for sex 0; name and sign are set as they come.
        binding.tvBirthdayContent.setText(TextUtils.isEmpty(data.getBirthday()) ? "未设置" : data.getBirthday());
        binding.tvRegionContent.setText(TextUtils.isEmpty(data.getRegion()) ? "未设置" : data.getRegion());
        binding.tvIntroContent.setText(data.getSign());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_head:
            case R.id.info_label:
                HeadSelectDialog.newInstance().showIn(this);
                break;
            case R.id.tv_user_name_label:
            case R.id.tv_user_name_content:
                // The text currently shown becomes the editor's starting value; the key "userName"
                // comes back in the result and picks the row in showField.
                InfoChangeActivity.startForResult(this, "userName", binding.tvUserNameContent.getText().toString(), REQUEST_NAME);
                break;
            case R.id.tv_intro_label:
            case R.id.tv_intro_content:
                InfoChangeActivity.startForResult(this, "sign", binding.tvIntroContent.getText().toString(), REQUEST_INTRO);
                break;
            case R.id.tv_sex:
            case R.id.tv_sex_content:
                selectSex();
                break;
            case R.id.tv_birthday:
            case R.id.tv_birthday_content:
                selectBirthday();
                break;
            case R.id.tv_region:
            case R.id.tv_region_content:
                CitySelectActivity.startForResult(this, REQUEST_REGION);
                break;
            default:
                break;
        }
    }

    private void selectSex() {
        new AlertDialog.Builder(this)
                .setTitle("性别")
                .setItems(new String[]{SEXES[1], SEXES[2]}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only 男 and 女 are offered, so list position 0 or 1 maps to sex 1 or 2,
                        // and 未设置 cannot be chosen again. E.g. tapping 女 gives which 1, so sex 2
                        // is sent as "2" and shown as SEXES[2].
                        int sex = which + 1;
                        updateInfo("sex", String.valueOf(sex), SEXES[sex]);
                    }
                })
                .show();
    }

    private void selectBirthday() {
        DateUtil.showDatePicker(binding.tvBirthdayContent, binding.tvBirthdayContent.getText().toString(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        Calendar calendar = Calendar.getInstance();
                        // DatePicker and Calendar both count months from zero, so month passes
                        // through unchanged.
                        calendar.set(year, month, dayOfMonth);
                        String date = new SimpleDateFormat(getString(R.string.time_ydm_zh), Locale.CHINA)
                                .format(calendar.getTime());
                        // The same formatted string is both sent and shown, so the row shows
                        // exactly what was sent.
                        updateInfo("birthday", date, date);
                    }
                });
    }

    /**
     * Sends one field to the server and shows it once the server has taken it.
     */
    private void updateInfo(final String key, String value, final String shown) {
        // key is both the server's field name and showField's selector. value is what is sent and
        // shown is what appears. They differ only for sex: the number is sent, the label is shown.
        ApiClient.subscribe(ApiClient.getService().updateInfo(key, value), new ApiObserver<NorStateBean>() {
            @Override
            public void onNext(NorStateBean bean) {
                if (ApiClient.isSuccess(bean.getCode(), bean.getMsg())) {
                    showField(key, shown);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "updateInfo " + key, e);
                ErrorHandler.handleError(InfoActivity.this);
            }
        });
    }

    /**
     * Keys must match those passed to updateInfo and returned by InfoChangeActivity; any other key
     * changes nothing.
     */
    private void showField(String key, String shown) {
        switch (key) {
            case "userName":
                binding.tvUserNameContent.setText(shown);
                break;
            case "sign":
                binding.tvIntroContent.setText(shown);
                break;
            case "sex":
                binding.tvSexContent.setText(shown);
                break;
            case "birthday":
                binding.tvBirthdayContent.setText(shown);
                break;
            case "region":
                binding.tvRegionContent.setText(shown);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor or a missing result Intent leaves every row as it was.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_NAME || requestCode == REQUEST_INTRO) {
            // InfoChangeActivity has already saved the text on the server.
            showField(data.getStringExtra(InfoChangeActivity.EXTRA_KEY), data.getStringExtra(InfoChangeActivity.EXTRA_VALUE));
        } else if (requestCode == REQUEST_REGION) {
            // The city picker only returns the choice, so the region is sent to the server here
            // before it is shown.
            String region = data.getStringExtra(CitySelectActivity.EXTRA_REGION);
            updateInfo("region", region, region);
        }
    }

    /**
     * 拍照 (HeadSelectDialog tv_photo)
     */
    public void pickAvatar() {
        AlbumUtil.takePhoto(this, new Action<String>() {
            @Override
            public void onAction(String path) {
                uploadAvatar(path);
            }
        });
    }

    /**
     * 从相册选择 (HeadSelectDialog tv_pic)
     */
    public void openAlbum() {
        AlbumUtil.selectSingleImage(this, new Action<ArrayList<AlbumFile>>() {
            @Override
            public void onAction(ArrayList<AlbumFile> result) {
                // An empty selection does nothing; only the first file is uploaded.
                if (!result.isEmpty()) {
                    uploadAvatar(result.get(0).getPath());
                }
            }
        });
    }

    /**
     * Compresses the picture, uploads it and tells PersonFragment (FlagEvent) to reload the head.
     */
    private void uploadAvatar(String path) {
        // The picture is first written to a file, and the string that ImageUtil.compressToBase64
        // returns for that file is what the upload sends.
        File file = ImageUtil.saveToFile(path);
        String image = ImageUtil.compressToBase64(file.getPath());
        ApiClient.subscribe(ApiClient.getService().uploadAvatar(image), new ApiObserver<InfoBean>() {
            @Override
            public void onNext(InfoBean bean) {
                if (ApiClient.isSuccess(bean.getCode(), bean.getMsg())) {
                    // The avatar from the response is kept in UserSession before the head is
                    // redrawn, so other screens read the new one.
                    UserSession.setAvatar(bean.getData().getAvatar());
                    GlideUtil.loadAvatar(binding.ivHead, bean.getData().getAvatar());
                    EventBusUtil.postFlag(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "uploadAvatar", e);
                ErrorHandler.handleError(InfoActivity.this);
            }
        });
    }
}
