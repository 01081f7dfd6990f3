/*
 * Shows the signed-in driver's phone number, name and regular port, and sends taps on its rows to
 * the phone, ID-card and work-port screens. A MyCertificationInfoBean arrives as an intent extra
 * and fills the screen in onCreate. onResume then requests the same kind of bean from the server
 * through myInfo and overwrites both the field and the text, so later taps forward the server
 * copy. Port codes are turned into display names by regularPortChange before they are shown.
 */
package com.renmeria.liumayunli.module.mine.certification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.common.Common;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.mine.bean.MyCertificationInfoBean;
import com.renmeria.liumayunli.utils.ToastUtils;
import com.renmeria.liumayunli.utils.UserUtil;

import java.util.HashMap;

public class DriverInfoActivity extends NewBaseActivity {
    @BindView(R.id.rl_certification_update_info)
    RelativeLayout rlCertificationUpdateInfo;

    @BindView(R.id.rl_certification_phone)
    RelativeLayout rlCertificationPhone;

    @BindView(R.id.tl_certification_idcard)
    RelativeLayout tlCertificationIdcard;

    @BindView(R.id.tv_driver_info)
    TextView tvDriverInfo;

    @BindView(R.id.tv_driver_port)
    TextView tvDriverPort;

    @BindView(R.id.tv_certification_name)
    TextView tvName;

    /**
     * Starts as the intent extra, which is null if the caller put none, and is replaced by each
     * successful myInfo response.
     */
    private MyCertificationInfoBean myCertificationInfoBean;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_driver_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolbar("司机信息", 0);

        Intent intent = getIntent();
        // The key must match the one written by startActivity.
        myCertificationInfoBean = (MyCertificationInfoBean) intent.getSerializableExtra("myCertificationInfoBean");
        // Any exception thrown while filling the views is caught and its message shown as a short
        // toast; views set before the failure keep their text.
        try {
            String userCode = UserUtil.getUserBean(context).getData().getAuthUser().getPhoneNo();
            tvDriverInfo.setText(userCode);
            // Port and name are filled only when the bean carries data; the phone number above
            // comes from the stored user, not from the bean.
            if (myCertificationInfoBean.getData()!=null){
                tvDriverPort.setText(regularPortChange(myCertificationInfoBean.getData().getMyInfo().getRegularPort()));
                tvName.setText(myCertificationInfoBean.getData().getMyInfo().getName());
            }
        } catch (Exception e) {
            ToastUtils.showShortToast(context, e.getMessage());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on returning from the screens opened below, for instance
        // WorkPortActivity, so port and name are fetched again each time this screen comes back to
        // the foreground.
        myInfo();
    }

    /**
     * Puts the bean under the key onCreate reads and launches this activity from the given
     * context.
     */
    public static void startActivity(Context context, MyCertificationInfoBean myCertificationInfoBean){
        Intent intent = new Intent();
        intent.putExtra("myCertificationInfoBean", myCertificationInfoBean);
        intent.setClass(context, DriverInfoActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.rl_certification_update_info, R.id.rl_certification_phone,R.id.tl_certification_idcard,R.id.rl_certification_work_port})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_certification_work_port:
                // The work-port screen needs the current port code, so the tap does nothing until
                // a bean with data is available.
                if (myCertificationInfoBean != null && myCertificationInfoBean.getData() != null) {
                    WorkPortActivity.startActivity(context, myCertificationInfoBean.getData().getMyInfo().getRegularPort());
                }
                break;
            case R.id.rl_certification_phone:
                PhoneInfoActivity.startActivity(context);
                break;
            case R.id.tl_certification_idcard:
                // Passes whichever bean is current, which after a successful myInfo is the server
                // response rather than the launch extra.
                IDInfoActivity.startActivity(context, myCertificationInfoBean);
                break;
        }
    }


    /**
     * 常跑港区转换
     */
    private String regularPortChange(String portCode) {
        return Common.Companion.getPortNameFromCode(portCode);
    }



    private void myInfo() {
        // Sends a GET with an empty parameter map; the callback receives the response already
        // converted to the class named in the last argument.
        HttpHelper.executeGet(this, RequestHelper.getInstance().myInfo(),
                new HashMap<>(), new BaseCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        // Port and name are written before the state is checked, so a response
                        // with a non-zero state still changes them and then also shows the server
                        // message as a toast.
                        myCertificationInfoBean = (MyCertificationInfoBean) data;
                        tvDriverPort.setText(regularPortChange(myCertificationInfoBean.getData().getMyInfo().getRegularPort()));
                        tvName.setText(myCertificationInfoBean.getData().getMyInfo().getName());
                        if (myCertificationInfoBean.getState() == 0) {
                            tvDriverPort.setText(regularPortChange(myCertificationInfoBean.getData().getMyInfo().getRegularPort()));
                        } else {
                            ToastUtils.showShortToast(context, myCertificationInfoBean.getMessage());
                        }
                    }

                    @Override
                    public void onFail(String str) {
                        // Failures go to the base activity's error handling with the message text.
                        DriverInfoActivity.super.error(str);
                    }
                }, MyCertificationInfoBean.class);
    }
}
