/*
 * Shows the pre-record status of one order and lets the user refresh it or start a new pre-record.
 * onCreate reads a bean and an order number from the intent, then asks the server for fresh info.
 * The reply replaces prerecordInfoBean and status and calls initView, which picks one of three
 * layouts by status. The throttled submit button reads the same status field: "0" fetches again
 * with a toast, while "1" or "2" opens PreRecordActivity and closes this screen. The receipt text
 * can be copied by a long press on it or by tapping the copy view.
 */
package com.renmeria.liumayunli.module.receiveordersearch.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.deadline.statebutton.StateButton;
import com.jakewharton.rxbinding.view.RxView;
import com.previewlibrary.GPreviewBuilder;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.receiveordersearch.bean.RecordInfo;
import com.renmeria.liumayunli.module.receiveordersearch.bean.UserViewInfo;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;
import com.renmeria.liumayunli.utils.SPUtils;
import com.renmeria.liumayunli.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observer;

public class PreRecordStatusActivity extends NewBaseActivity {

    /**
     * Sent as the query parameter on every fetch and passed on to PreRecordActivity when the user
     * starts again.
     */
    private String orderNo;
    private RecordInfo.DataBean.PrerecordInfoBean prerecordInfoBean;
    /**
     * Holds "0", "1" or "2". With any other value initView changes only the image and phone, and a
     * button click does nothing.
     */
    private String status;

    @BindView(R.id.tv_prerecord_status)
    TextView tvPrerecordStatus;
    @BindView(R.id.tv_prerecord_receipt)
    TextView tvPrerecordReceipt;
    @BindView(R.id.iv_prerecord_status)
    ImageView ivPrerecordStatus;
    @BindView(R.id.tv_prerecord_reason)
    TextView tvPrerecordReason;
    @BindView(R.id.btn_prerecord_status_submit)
    StateButton btnPrerecordStatusSubmit;
    @BindView(R.id.tv_prerecord_phone)
    TextView tvPrerecordPhone;
    @BindView(R.id.ll_prerecord_receipt)
    LinearLayout llPrerecordReceipt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pre_record_status;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setUpToolbar("预录", 0);

        // The intent bean only seeds status, so the button works before the first reply arrives.
        // The views are filled only by initView, after the fetch succeeds.
        prerecordInfoBean = (RecordInfo.DataBean.PrerecordInfoBean) getIntent().getSerializableExtra("prerecordInfoBean");
        if (prerecordInfoBean != null) {
            status = prerecordInfoBean.getStatus();
        }
        orderNo = getIntent().getStringExtra("orderNo");
        // Saved under the same "orderNo" key before the request is made.
        SPUtils.put(this, "orderNo", orderNo);
        // Passing false keeps the first load from showing the "refresh succeeded" toast.
        getRecordInfo(orderNo, false);

        // throttleFirst lets through only the first click in each one-second window. Taps at 0 ms,
        // 400 ms and 1200 ms give two actions, at 0 and at 1200, so a burst of taps can't start
        // duplicate requests or screens.
        RxView.clicks(btnPrerecordStatusSubmit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // status is read at click time, so it reflects the latest successful reply
                        // rather than the intent value.
                        if ("0".equals(status)) {
                            //刷新小票
                            getRecordInfo(orderNo, true);
                            return;
                        }
                        if ("1".equals(status) || "2".equals(status)) {
                            //重新预录
                            Intent intent = new Intent();
                            intent.putExtra("orderNo", orderNo);
                            intent.setClass(context, PreRecordActivity.class);
                            context.startActivity(intent);
                            // Finishing here means leaving PreRecordActivity does not come back to
                            // this now-outdated status screen.
                            finish();
                        }
                    }
                });

        tvPrerecordReceipt.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                copyReceipt();
                // Returning true consumes the long press, so no click is also delivered to the
                // view.
                return true;
            }
        });
    }

    /**
     * Copies the receipt exactly as displayed. Only initPrerecordSuccess sets that text.
     */
    private void copyReceipt() {
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        cmb.setText(tvPrerecordReceipt.getText().toString());
        Toast.makeText(this, "已复制", Toast.LENGTH_LONG).show();
    }

    /**
     * Refreshes the image and phone for any status, then builds the layout for the current status.
     */
    private void initView() {
        Glide.with(context).load(prerecordInfoBean.getPreRecordedUrl()).into(ivPrerecordStatus);
        tvPrerecordPhone.setText(prerecordInfoBean.getContactPhoneNo());
        if ("0".equals(status)) {
            //预录中
            initPrerecordingView();
        } else if ("1".equals(status)) {
            //预录成功
            initPrerecordSuccess();
        } else if ("2".equals(status)) {
            //预录退回
            initPrerecordFailed();
        }
    }

    /**
     * The bean is read back with getSerializableExtra, so it travels as a Serializable extra under
     * the key "prerecordInfoBean".
     */
    public static void startActivity(Context context, RecordInfo.DataBean.PrerecordInfoBean prerecordInfoBean, String orderNo) {
        Intent intent = new Intent();
        intent.putExtra("prerecordInfoBean", prerecordInfoBean);
        intent.putExtra("orderNo", orderNo);
        intent.setClass(context, PreRecordStatusActivity.class);
        context.startActivity(intent);
    }

    /**
     * Hides both the receipt block and the reason, and labels the button for the "0" branch, which
     * fetches again.
     */
    private void initPrerecordingView() {
        tvPrerecordStatus.setText("正在预录中");
        llPrerecordReceipt.setVisibility(View.GONE);
        tvPrerecordReason.setVisibility(View.GONE);
        btnPrerecordStatusSubmit.setText("刷新小票");
    }

    /**
     * The button label matches the "2" click branch, which opens a new pre-record. The reason text
     * is built from the bean's failure description.
     */
    private void initPrerecordFailed() {
        tvPrerecordStatus.setText("预录退回");
        tvPrerecordStatus.setTextColor(context.getResources().getColor(R.color.red_F23900));
        llPrerecordReceipt.setVisibility(View.GONE);
        btnPrerecordStatusSubmit.setText("重新预录");
        tvPrerecordReason.setVisibility(View.VISIBLE);
        tvPrerecordReason.setText("退回原因：" + prerecordInfoBean.getFailureDescription());
    }

    private void initPrerecordSuccess() {
        tvPrerecordStatus.setText("预录成功");
        tvPrerecordStatus.setTextColor(context.getResources().getColor(R.color.green_59b296));
        btnPrerecordStatusSubmit.setText("重新预录");
        tvPrerecordReason.setVisibility(View.GONE);
        llPrerecordReceipt.setVisibility(View.VISIBLE);
        tvPrerecordReceipt.setText(prerecordInfoBean.getReceipt());
        // Lets a receipt longer than the view scroll inside the TextView.
        tvPrerecordReceipt.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    /**
     * isRefresh only decides whether a success toast is shown. The state update and view rebuild
     * happen either way.
     */
    private void getRecordInfo(String orderNo, final boolean isRefresh) {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderNo", orderNo);
        HttpHelper.executeGet(this, RequestHelper.getInstance().getRecordInfo(), params, new BaseCallBack() {
            @Override
            public void onSuccess(Object response) {
                // The dialog is dismissed before the data is checked, so it closes even when the
                // reply carries no info.
                ProgressDialogUtils.dismissDialog();
                RecordInfo recordInfo = (RecordInfo) response;
                // With no info in the response, the bean, status and the displayed views keep
                // their previous values.
                if (recordInfo.getData().getInfo() == null) {
                    return;
                }
                prerecordInfoBean = recordInfo.getData().getInfo();
                status = recordInfo.getData().getInfo().getStatus();
                if (isRefresh) {
                    ToastUtils.showShortToast(context, "刷新小票成功");
                }
                initView();
            }

            @Override
            public void onFail(String message) {
                // Failure handling is left to the base activity's error method.
                PreRecordStatusActivity.super.error(message);
            }
        }, RecordInfo.class);
    }

    /**
     * Tapping the image opens a full-screen preview of that single image, starting at index 0. The
     * copy view reuses copyReceipt.
     */
    @OnClick({R.id.iv_prerecord_status, R.id.tv_prerecord_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_prerecord_status:
                List<UserViewInfo> uvlist = new ArrayList<>();
                uvlist.add(new UserViewInfo(prerecordInfoBean.getPreRecordedUrl()));
                GPreviewBuilder.from(this)
                        .setData(uvlist)
                        .setCurrentIndex(0)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .start();
                break;
            case R.id.tv_prerecord_copy:
                copyReceipt();
                break;
        }
    }
}
