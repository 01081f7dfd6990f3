/*
 * Shows an order's pre-record details and lets the user attach one packing-list photo and submit
 * it. onCreate reads the order number and detail bean from the Intent, binds views, then fires two
 * GET requests: one that toggles the sub-order notice and one that fills the detail labels.
 * Tapping the image checks permissions, opens the picker, compresses the chosen file and uploads
 * it, storing the server path in filePath. Submitting requires the confirm checkbox and that
 * stored path; on success this screen closes and PreRecordStatusActivity opens with the same bean
 * and order number.
 */
package com.renmeria.liumayunli.module.receiveordersearch.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.deadline.statebutton.StateButton;
import com.jakewharton.rxbinding.view.RxView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.BaseBean;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.receiveordersearch.bean.ImageInfoBean;
import com.renmeria.liumayunli.module.receiveordersearch.bean.RecordInfo;
import com.renmeria.liumayunli.utils.CommonUtil;
import com.renmeria.liumayunli.utils.Glide4Engine;
import com.renmeria.liumayunli.utils.PictureUtil;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;
import com.renmeria.liumayunli.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;

import top.zibin.luban.OnCompressListener;

/**
 * 预录入
 * 此界面显示预录单信息并上传装箱单，提交成功后跳转到PreRecordStatusActivity界面
 */
public class PreRecordActivity extends NewBaseActivity implements View.OnClickListener {

    private ImageView ivPrecord;
    private CheckBox checkBox;
    private StateButton btnSubmit;

    /**
     * Server path of the last successful upload; null until then and cleared again by the delete
     * view, so submission is blocked whenever it is empty.
     */
    private String filePath;
    private String orderNo;
    /**
     * Starts as the Intent extra and is replaced by the server's copy in getRecordInfo, so
     * whichever value is current is what is passed on to the status screen.
     */
    private RecordInfo.DataBean.PrerecordInfoBean prerecordInfoBean;

    /**
     * Only its size is read here: a size of 1 blocks both the picker and submission.
     */
    private ArrayList<ImageInfoBean> imageInfoBeans = new ArrayList<>();

    /**
     * Used both as the permission request code and as the picker's request code, so
     * onActivityResult can recognise the picker result.
     */
    private static final int REQUEST_IMAGE_1 = 3001;


    private TextView tvOrderNo;
    private TextView tvBoxNo;
    private TextView tvUnit;
    private TextView tvGrossWeight;
    private TextView tvMeasurement;
    private TextView tvPhone;
    private TextView tvSubOrder;
    private List<String> imageLists;
    private ImageView ivPrerecordDemo;
    private View viewDelete;
    private int status;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pre_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolbar("预录", 0);
        orderNo = getIntent().getStringExtra("orderNo");
        prerecordInfoBean = (RecordInfo.DataBean.PrerecordInfoBean) getIntent().getSerializableExtra("prerecordInfoBean");
        findView();

        // Both requests run in parallel; their callbacks update separate views, so their order
        // does not matter.
        getSubBil(orderNo);
        getRecordInfo(orderNo);
    }

    private void findView() {
        ivPrecord = (ImageView) findViewById(R.id.iv_precord_image);
        checkBox = (CheckBox) findViewById(R.id.cb_precord);
        btnSubmit = (StateButton) findViewById(R.id.btn_prerecord_submit);
        tvSubOrder = (TextView) findViewById(R.id.tv_sub_order);
        viewDelete = findViewById(R.id.view_delete);

        tvOrderNo = (TextView) findViewById(R.id.tv_prerecord_orderno);
        tvBoxNo = (TextView) findViewById(R.id.tv_prerecord_boxno);
        tvUnit = (TextView) findViewById(R.id.tv_prerecord_unit);
        tvGrossWeight = (TextView) findViewById(R.id.tv_prerecord_grossweight);
        tvMeasurement = (TextView) findViewById(R.id.tv_prerecord_measurement);
        tvPhone = (TextView) findViewById(R.id.tv_prerecord_phone);
        ivPrerecordDemo = (ImageView) findViewById(R.id.iv_prerecord_simple);


        ivPrecord.setOnClickListener(this);
        // The RxView subscription below attaches its own click listener to the same button
        // afterwards, so submit taps are handled by that subscription, and onClick has no branch
        // for this button.
        btnSubmit.setOnClickListener(this);
        ivPrerecordDemo.setOnClickListener(this);


        // throttleFirst passes the first tap and drops any further taps for one second, so a
        // double tap sends only one submit request.
        RxView.clicks(btnSubmit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        Log.e("RxView", "onCompleted: ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("RxView", "onError: ");
                    }

                    @Override
                    public void onNext(Object o) {
                        Log.e("RxView", "onNext: ");
                        // The confirm checkbox must be ticked before anything is sent; otherwise
                        // only a reminder toast is shown.
                        if (checkBox.isChecked()) {
                            insertPrerecordImg();
                        } else {
                            ToastUtils.showShortToast(context, "请确认数据提供无误");
                        }
                    }
                });
        viewDelete.setOnClickListener(this);
    }

    public static void startActivity(Context context, RecordInfo.DataBean.PrerecordInfoBean prerecordInfoBean, String orderNo) {
        // The extra keys must match the ones read in onCreate.
        Intent intent = new Intent();
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("prerecordInfoBean", prerecordInfoBean);
        intent.setClass(context, PreRecordActivity.class);
        context.startActivity(intent);
    }

    //预录入
    private void insertPrerecordImg() {
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("orderNo", orderNo);
        // Requires a non-empty server path from a finished upload; a path that was never set or
        // was cleared by the delete view stops here with a prompt to upload.
        if (TextUtils.isEmpty(filePath) || imageInfoBeans.size() == 1) {
            ToastUtils.showShortToast(context, "请上传装箱单");
            return;
        }
        arrayMap.put("preRecordedUrl", filePath);
        HttpHelper.execute(this, RequestHelper.getInstance().insertPrerecordImgWithUserId(), arrayMap, new BaseCallBack() {
            @Override
            public void onSuccess(Object result) {
                ProgressDialogUtils.dismissDialog();
                if (result instanceof BaseBean) {
                    BaseBean response = (BaseBean) result;
                    ToastUtils.showShortToast(context,response.getMessage());
                    // State 0 is treated as success: this screen closes and the status screen
                    // opens. Any other state shows the server message again and keeps the user
                    // here.
                    if (response.getState() == 0) {
                        finish();
                        PreRecordStatusActivity.startActivity(context, prerecordInfoBean, orderNo);
                    } else {
                        ToastUtils.showShortToast(context, response.getMessage());
                    }
                }
            }

            @Override
            public void onFail(String info) {
                PreRecordActivity.super.error(info);
            }
        }, BaseBean.class);
    }

    public void requestSelectPic(int requestCode) {
        // The picker needs all three permissions; if any one is missing, all three are requested
        // with the same code and the picker is not opened here.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA}, requestCode);
        } else {
            selectPic(requestCode);
        }
    }


    private void selectPic(int requestCode) {
        //判断选择的图片小于规定数量即可再次选择
        if (1 - imageInfoBeans.size() <= 0) {
            ToastUtils.showShortToast(context, "最多只能上传1张图片");
            return;
        }

        // Single-select image picker that also offers camera capture; captured photos are written
        // through the given FileProvider authority, and thumbnails are drawn with Glide at 0.85
        // scale.
        Matisse.from(PreRecordActivity.this)
                .choose(MimeType.ofImage())
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.renmeria.liumayunli.fileProvider"))
                .countable(true)
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .forResult(requestCode);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled pickers and any other request code; an empty path list is not
        // uploaded.
        if (resultCode == RESULT_OK && requestCode == REQUEST_IMAGE_1) {
            imageLists = Matisse.obtainPathResult(data);//将选中图片的路径存在list中
            if (!CommonUtil.isEmpty(imageLists)) {
                uploadFile(requestCode, imageLists);
            }
        }
    }


    /**
     * 调用上传文件接口
     *
     * @param requestCode 图片选择窗口的requestCode
     * @param fileLists   上传的文件列表
     */
    private void uploadFile(final int requestCode, List<String> fileLists) {
        // Each path is compressed and then uploaded asynchronously; an empty path stops the loop,
        // so no later path in the list is processed.
        for (int i = 0; i < fileLists.size(); i++) {
            if (TextUtils.isEmpty(fileLists.get(i))) {
                ToastUtils.showShortToast(context, "片获取异常，请重试");
                return;
            }
            File file = new File(fileLists.get(i));
            ProgressDialogUtils.showDialog(this, "上传中...");
            //压缩后存至此目录
            String save_path = Environment.getExternalStorageDirectory() + ("/liumayunli/temp/");
            File tempDirFile = new File(save_path);
            //判断文件是否存在
            if (!(tempDirFile.exists())) {
                tempDirFile.mkdirs();
            }
            // Compression runs first, and the upload starts only from its success callback; a
            // compression error dismisses the dialog without uploading.
            PictureUtil.Companion.luBanCompress(this, file, save_path, new OnCompressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(File file) {
                    HashMap<String, String> map = new HashMap<>();
                    // Tells the upload helper which multipart field name the server expects for
                    // the file.
                    map.put("serverFileLabel", "MultipartFile");
                    HttpHelper.uploadFile(PreRecordActivity.this, RequestHelper.getInstance().fileUpload(), map, file, new BaseCallBack() {
                        @Override
                        public void onSuccess(Object result) {
                            ProgressDialogUtils.dismissDialog();
                            try {
                                // The response is parsed as a raw JSON string, and the path is
                                // read from data.filePath. A missing path leaves filePath empty,
                                // which blocks submit, and any parse or cast exception is shown as
                                // a toast instead of crashing.
                                JSONObject jsonObject = new JSONObject((String) result);
                                filePath = jsonObject.optJSONObject("data").optString("filePath");
                                if (TextUtils.isEmpty(filePath)){
                                    ToastUtils.showShortToast(context,"图片上传异常，无法获取路径");
                                }
                                // The compressed local file is previewed even when no server path
                                // came back.
                                Glide.with(context).load(file).into(ivPrecord);
                            } catch (Exception e) {
                                ToastUtils.showShortToast(context, e.getMessage());
                            }
                        }

                        @Override
                        public void onFail(String info) {
                            ProgressDialogUtils.dismissDialog();
                            ToastUtils.showShortToast(context, info);
                        }
                    });
                }

                @Override
                public void onError(Throwable e) {
                    ProgressDialogUtils.dismissDialog();
                    ToastUtils.showShortToast(context, "图片压缩出错");
                }
            });

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission outcomes go to the base class helper; this override does not open the picker
        // after a grant.
        reqeuestPermissionSettings(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_precord_image) {
            requestSelectPic(REQUEST_IMAGE_1);
        } else if (id == R.id.iv_prerecord_simple) {
            CommonUtil.showImageExample(this, R.drawable.icon_clear_package);
        } else if (id == R.id.view_delete) {
            // Clearing filePath along with the preview forces a new upload before the user can
            // submit again.
            ivPrecord.setImageDrawable(null);
            filePath = null;
            ivPrecord.setBackgroundResource(R.drawable.ic_camera);
        }
    }

    private void getSubBil(String orderNo) {
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("orderNo", orderNo);
        HttpHelper.executeGet(this, RequestHelper.getInstance().getSubBil(), arrayMap, new BaseCallBack() {
            @Override
            public void onSuccess(Object result) {
                ProgressDialogUtils.dismissDialog();
                try {
                    JSONObject jsonObject = new JSONObject((String) result);
                    // A positive data.size means the order has sub-orders, so the notice is shown;
                    // zero or a missing value hides it.
                    int size = jsonObject.optJSONObject("data").optInt("size");
                    if (size > 0) {
                        tvSubOrder.setVisibility(View.VISIBLE);
                    } else {
                        tvSubOrder.setVisibility(View.GONE);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String info) {
                PreRecordActivity.super.error(info);
            }
        }, null);
    }

    //获取预录信息
    private void getRecordInfo(String orderNo) {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderNo", orderNo);
        HttpHelper.executeGet(this, RequestHelper.getInstance().getRecordInfo(), params, new BaseCallBack() {
            @Override
            public void onSuccess(Object result) {
                ProgressDialogUtils.dismissDialog();
                RecordInfo recordInfo = (RecordInfo) result;
                // If the server returns no info object, the labels keep their layout defaults and
                // the Intent's bean is kept.
                if (recordInfo.getData().getInfo() == null) {
                    return;
                }
                prerecordInfoBean = recordInfo.getData().getInfo();
                if (prerecordInfoBean == null) {
                    return;
                }
                tvOrderNo.setText("提单号：" + prerecordInfoBean.getBillNo());
                tvBoxNo.setText("箱号：" + prerecordInfoBean.getBoxNumber());
                tvUnit.setText("件数：" + prerecordInfoBean.getPackagesPacking());
                tvGrossWeight.setText("毛重(kg)：" + prerecordInfoBean.getGrossWeight());
                tvMeasurement.setText("体积(m³)：" + prerecordInfoBean.getMeasurements());
                tvPhone.setText("24小时预录，全年无休，3元/次  \n联系电话：" + prerecordInfoBean.getContactPhoneNo());
            }

            @Override
            public void onFail(String info) {
                PreRecordActivity.super.error(info);
            }
        }, RecordInfo.class);
    }
}
