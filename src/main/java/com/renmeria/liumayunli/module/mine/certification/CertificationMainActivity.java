/*
 * Shows a four-step certification screen (driver, tractor, trailer, other attachments) with one
 * StateButton per step and a text line under each step for a rejection remark. On creation it
 * loads certification info once, copies step and document audit values into fields, and writes a
 * remark under a step when that step's status is 3. On every resume it loads the user profile,
 * stores the four step statuses and redraws each button's label, colors and enabled state. A
 * not-started step after the first is enabled only once the step before it has a nonzero status.
 * Taps on enabled buttons open the matching step screen.
 */
package com.renmeria.liumayunli.module.mine.certification;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.deadline.statebutton.StateButton;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.home.bean.AllProfileBean;
import com.renmeria.liumayunli.module.mine.bean.MyCertificationInfoBean;
import com.renmeria.liumayunli.utils.ToastUtils;

import java.util.HashMap;

/**
 * @describe 个人中心--实名认证
 */

public class CertificationMainActivity extends NewBaseActivity {

    /**
     * Step buttons, filled in by the companion view-binding class. Their enabled flag is set by
     * the set...Statue methods and decides whether a tap reaches onViewClicked, because a disabled
     * view delivers no clicks.
     */
    @BindView(R.id.sbtn_identify_car_head)
    StateButton sbtnIdentifyCarHead;
    @BindView(R.id.sbtn_identify_driver)
    StateButton sbtnIdentifyDriver;
    @BindView(R.id.sbtn_identify_other)
    StateButton sbtnIdentifyOther;
    /**
     * Last response received by myInfo, replaced on each successful reply.
     */
    private MyCertificationInfoBean myCertificationInfoBean;

    //审核状态  0未提交1已提交待审核2审核通过3审核不通过4已过期
    private int driverStatus;//第一步：拖头司机
    /**
     * Set together with driverStatus, trailerStatus and otherStatus by getUserInfo from the
     * profile response, before any button is redrawn. A value outside 0 to 5 matches no switch
     * case and leaves its button as last drawn.
     */
    private int tractorStatus;//第二步：拖挂车
    private int trailerStatus;//第三步：挂车
    private int otherStatus;//第四步：附件

    //拖头司机-驾驶证
    private String tractorDriverAuditRemark;
    /**
     * Per-document audit status and remark pairs, copied from the certification response by
     * getData. Of these remarks, this screen shows only the driver licence, tractor registration,
     * trailer registration and compulsory insurance ones.
     */
    private int tractorDriverAuditStatus;
    //交通运输部公路运输企业备案证
    private String roadQualificationCertificateAuditRemark;
    private int roadQualificationCertificateAuditStatus;
    //拖头车辆-车辆行驶证
    private String tractorRegistrationAuditRemark;
    private int tractorRegistrationAuditStatus;
    //拖头车辆-车辆运营证
    private String tractorTradingAuditRemark;
    private int tractorTradingAuditStatus;
    //商业保险保单
    private String commercialInsurancePolicyAuditRemark;
    private int commercialInsurancePolicyAuditStatus;
    //交强险保单
    private String compulsoryInsurancePolicyAuditRemark;
    private int compulsoryInsurancePolicyAuditStatus;
    //拖挂车辆-挂车行驶证
    private String trailerRegistrationAuditRemark;
    private int trailerRegistrationAuditStatus;

    /**
     * Step statuses from the certification response, kept apart from the profile-based
     * driverStatus group. getData compares each with 3 to decide whether to show that step's
     * remark.
     */
    private int firstStatus;//第一步：拖头司机
    private int secondStatus;//第二步：拖挂车
    private int thirdStatus;//第三步：挂车
    private int forthStatus;//第四步：附件

    //拖挂车辆-挂车营运证
    private String trailerTradingAuditRemark;
    private int trailerTradingAuditStatus;

    /**
     * Starts this screen from the given Context with no extras.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, CertificationMainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certification_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolbar("\u5b9e\u540d\u53ca\u8f66\u8f86\u8ba4\u8bc1", 0);
        // Runs once per activity creation, unlike getUserInfo, which repeats on each resume.
        myInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show and again whenever the screen returns to the foreground, such as
        // after a step screen is closed. This way the buttons reflect whatever status the server
        // now reports.
        getUserInfo();
    }

    private void myInfo() {
        // GET with an empty parameter map; the callback receives the body parsed as
        // MyCertificationInfoBean.
        HttpHelper.executeGet(this, RequestHelper.getInstance().myInfo(), new HashMap<>(), new BaseCallBack() {
            @Override
            public void onSuccess(Object object) {
                myCertificationInfoBean = (MyCertificationInfoBean) object;
                // State 0 is treated as success. Any other state shows the server's message as a
                // toast and leaves the fields and remark views untouched.
                if (myCertificationInfoBean.getState() == 0) {
                    getData(myCertificationInfoBean);
                } else {
                    ToastUtils.showShortToast(context, myCertificationInfoBean.getMessage());
                }
            }

            @Override
            public void onFail(String msg) {
                // Failures go to the base activity's error handler rather than to a toast here.
                CertificationMainActivity.super.error(msg);
            }
        }, MyCertificationInfoBean.class);
    }

    //赋值
    private void getData(MyCertificationInfoBean myCertificationInfoBean) {
        // Copies every status and remark before touching any view, so the checks below all read
        // values from this one response.
        firstStatus = myCertificationInfoBean.getData().getFirstStatus();
        secondStatus = myCertificationInfoBean.getData().getSecondStatus();
        thirdStatus = myCertificationInfoBean.getData().getThirdStatus();
        forthStatus = myCertificationInfoBean.getData().getForthStatus();

        tractorDriverAuditStatus = myCertificationInfoBean.getData().getMyInfo().getTractorDriverAuditStatus();
        tractorDriverAuditRemark = myCertificationInfoBean.getData().getMyInfo().getTractorDriverAuditRemark();
        roadQualificationCertificateAuditStatus = myCertificationInfoBean.getData().getMyInfo().getRoadQualificationCertificateAuditStatus();
        roadQualificationCertificateAuditRemark = myCertificationInfoBean.getData().getMyInfo().getRoadQualificationCertificateAuditRemark();

        tractorRegistrationAuditStatus = myCertificationInfoBean.getData().getMyInfo().getTractorRegistrationAuditStatus();
        tractorRegistrationAuditRemark = myCertificationInfoBean.getData().getMyInfo().getTractorRegistrationAuditRemark();
        tractorTradingAuditStatus = myCertificationInfoBean.getData().getMyInfo().getTractorTradingAuditStatus();
        tractorTradingAuditRemark = myCertificationInfoBean.getData().getMyInfo().getTractorTradingAuditRemark();
        commercialInsurancePolicyAuditStatus = myCertificationInfoBean.getData().getMyInfo().getCommercialInsurancePolicyAuditStatus();
        commercialInsurancePolicyAuditRemark = myCertificationInfoBean.getData().getMyInfo().getCommercialInsurancePolicyAuditRemark();
        compulsoryInsurancePolicyAuditStatus = myCertificationInfoBean.getData().getMyInfo().getCompulsoryInsurancePolicyAuditStatus();
        compulsoryInsurancePolicyAuditRemark = myCertificationInfoBean.getData().getMyInfo().getCompulsoryInsurancePolicyAuditRemark();

        trailerRegistrationAuditStatus = myCertificationInfoBean.getData().getMyInfo().getTrailerRegistrationAuditStatus();
        trailerRegistrationAuditRemark = myCertificationInfoBean.getData().getMyInfo().getTrailerRegistrationAuditRemark();
        trailerTradingAuditStatus = myCertificationInfoBean.getData().getMyInfo().getTrailerTradingAuditStatus();
        trailerTradingAuditRemark = myCertificationInfoBean.getData().getMyInfo().getTrailerTradingAuditRemark();

        // A remark is written only when it is non-empty and the step status is 3. For example,
        // firstStatus 3 with remark "blurred photo" puts that text under the driver step in the
        // primary color, while firstStatus 2 leaves the layout's default text.
        if (!TextUtils.isEmpty(tractorDriverAuditRemark) && firstStatus == 3) {
            tvDriverFailed.setText(tractorDriverAuditRemark);
            tvDriverFailed.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
        // The tractor step shows the vehicle registration remark, not the operating licence
        // remark.
        if (!TextUtils.isEmpty(tractorRegistrationAuditRemark) && secondStatus == 3) {
            tvCarFailed.setText(tractorRegistrationAuditRemark);
            tvCarFailed.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
        // The trailer step shows the trailer registration remark.
        if (!TextUtils.isEmpty(trailerRegistrationAuditRemark) && thirdStatus == 3) {
            tvCarHookFailed.setText(trailerRegistrationAuditRemark);
            tvCarHookFailed.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
        // The attachments step shows the compulsory insurance remark.
        if (!TextUtils.isEmpty(compulsoryInsurancePolicyAuditRemark) && forthStatus == 3) {
            tvOtherFailed.setText(compulsoryInsurancePolicyAuditRemark);
            tvOtherFailed.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
    }


    /**
     * The companion binding class wires this to all four step buttons through debounced listeners,
     * and only enabled buttons reach it.
     */
    @OnClick({R.id.sbtn_identify_car_head, R.id.sbtn_identify_other, R.id.sbtn_identify_driver, R.id.sbtn_identify_car_hook})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sbtn_identify_car_head://拖头车辆认证页面
                // Each target screen is opened with the same fixed arguments on every click.
                CertificationDriverHeadActivity.startActivity(context, null, true);
                break;
            case R.id.sbtn_identify_other://其他附件
                CertificationCarHeadServiceActivity.startActivity(context, null, true);
                break;
            case R.id.sbtn_identify_driver://司机实名认证页面
                CertificationIDCardActivity.startActivity(context, true);
                break;
            case R.id.sbtn_identify_car_hook://挂车认证页面
                CertificationCarHookActivity.startActivity(context, true);
                break;
            default:
                break;
        }
    }

    /**
     * Fourth step button, declared here but bound together with the other three.
     */
    @BindView(R.id.sbtn_identify_car_hook)
    StateButton sbtnIdentifyCarHook;

    private void getUserInfo() {
        // Profile request with an empty map; the result is parsed into AllProfileBean.
        HttpHelper.execute(this, RequestHelper.getInstance().allprofile(), new HashMap(), new BaseCallBack() {
            @Override
            public void onSuccess(Object object) {
                AllProfileBean bean = (AllProfileBean) object;
                // A null bean or null user shows a fixed error toast and keeps the previous
                // statuses and button looks.
                if (bean == null || bean.getData().getUser() == null) {
                    ToastUtils.showShortToast(context, "\u540e\u53f0\u8fd4\u56de\u7528\u6237\u6570\u636e\u5f02\u5e38");
                } else {
                    //status:[0未认证，1审核中，2审核通过，3认证失败，4到期，5再次审核]
                    driverStatus = bean.getData().getUser().getDriverStatus();
                    tractorStatus = bean.getData().getUser().getTractorStatus();
                    trailerStatus = bean.getData().getUser().getTrailerStatus();
                    otherStatus = bean.getData().getUser().getOtherStatus();
                    // All four statuses are stored before any setter runs, because steps two to
                    // four read the previous step's status. Calling a setter earlier would gate
                    // its button on a stale value.
                    setDriverStatue();
                    setCarStatue();
                    setCarHookStatue();
                    setOtherStatue();
                }
            }

            // A failure is ignored, leaving the buttons as last drawn or as the layout defines
            // them.
            @Override
            public void onFail(String msg) {
            }
        }, AllProfileBean.class);
    }

    /**
     * 设置司机认证状态
     */
    private void setDriverStatue() {
        // The driver step is first in the chain and has no prerequisite. Statuses 0, 3 and 4 leave
        // the button enabled, while 1, 2 and 5 disable it, and 1 and 5 get the same label and
        // look. Gray text on #EBEBEB marks the disabled cases, yet status 4 uses that gray style
        // while staying clickable.
        switch (driverStatus) {
            case 0:
                sbtnIdentifyDriver.setEnabled(true);
                sbtnIdentifyDriver.setText("\u53bb\u8ba4\u8bc1");
                sbtnIdentifyDriver.setTextColor(getResources().getColor(R.color.white));
                sbtnIdentifyDriver.setNormalBackgroundColor(getResources().getColor(R.color.colorPrimary));
                break;
            case 1:
                sbtnIdentifyDriver.setEnabled(false);
                sbtnIdentifyDriver.setText("\u5ba1\u6838\u4e2d");
                sbtnIdentifyDriver.setTextColor(getResources().getColor(R.color.gray_656667));
                sbtnIdentifyDriver.setNormalBackgroundColor(Color.parseColor("#EBEBEB"));
                break;
            case 2:
                sbtnIdentifyDriver.setEnabled(false);
                sbtnIdentifyDriver.setText("\u8ba4\u8bc1\u6210\u529f");
                sbtnIdentifyDriver.setTextColor(getResources().getColor(R.color.gray_656667));
                sbtnIdentifyDriver.setNormalBackgroundColor(Color.parseColor("#EBEBEB"));
                break;
            case 3:
                sbtnIdentifyDriver.setEnabled(true);
                sbtnIdentifyDriver.setText("\u8ba4\u8bc1\u5931\u8d25");
                sbtnIdentifyDriver.setTextColor(getResources().getColor(R.color.white));
                sbtnIdentifyDriver.setNormalBackgroundColor(getResources().getColor(R.color.colorPrimary));
                break;
            case 4:
                sbtnIdentifyDriver.setEnabled(true);
                sbtnIdentifyDriver.setText("\u5230\u671f");
                sbtnIdentifyDriver.setTextColor(getResources().getColor(R.color.gray_656667));
                sbtnIdentifyDriver.setNormalBackgroundColor(Color.parseColor("#EBEBEB"));
                break;
            case 5:
                sbtnIdentifyDriver.setEnabled(false);
                sbtnIdentifyDriver.setText("\u5ba1\u6838\u4e2d");
                sbtnIdentifyDriver.setTextColor(getResources().getColor(R.color.gray_656667));
                sbtnIdentifyDriver.setNormalBackgroundColor(Color.parseColor("#EBEBEB"));
                break;
            default:
                break;
        }
    }

    /**
     * 设置车辆认证状态
     * <p>
     * 0未提交1已提交待审核2审核通过3审核不通过4已过期
     */
    private void setCarStatue() {
        // Same mapping as the driver step except for status 0. That case always sets the same
        // label but enables the button only when driverStatus is nonzero.
        switch (tractorStatus) {
            case 0://未认证
                sbtnIdentifyCarHead.setText("\u53bb\u8ba4\u8bc1");
                // Any nonzero driverStatus unlocks this step, including 1 (under review). For
                // example, driverStatus 1 with tractorStatus 0 gives an enabled button in the
                // primary color, while driverStatus 0 gives a disabled gray one with the same
                // label.
                if (driverStatus != 0) {
                    sbtnIdentifyCarHead.setEnabled(true);
                    sbtnIdentifyCarHead.setTextColor(getResources().getColor(R.color.white));
                    sbtnIdentifyCarHead.setNormalBackgroundColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    sbtnIdentifyCarHead.setEnabled(false);
                    sbtnIdentifyCarHead.setTextColor(getResources().getColor(R.color.gray_656667));
                    sbtnIdentifyCarHead.setNormalBackgroundColor(Color.parseColor("#EBEBEB"));
                }
                break;
            case 1:
                sbtnIdentifyCarHead.setEnabled(false);
                sbtnIdentifyCarHead.setText("\u5ba1\u6838\u4e2d");
                sbtnIdentifyCarHead.setTextColor(getResources().getColor(R.color.gray_656667));
                sbtnIdentifyCarHead.setNormalBackgroundColor(Color.parseColor("#EBEBEB"));
                break;
            case 2:
                sbtnIdentifyCarHead.setEnabled(false);
                sbtnIdentifyCarHead.setText("\u8ba4\u8bc1\u6210\u529f");
                sbtnIdentifyCarHead.setTextColor(getResources().getColor(R.color.gray_656667));
                sbtnIdentifyCarHead.setNormalBackgroundColor(Color.parseColor("#EBEBEB"));
                break;
            case 3:
                sbtnIdentifyCarHead.setEnabled(true);
                sbtnIdentifyCarHead.setText("\u8ba4\u8bc1\u5931\u8d25");
                sbtnIdentifyCarHead.setTextColor(getResources().getColor(R.color.white));
                sbtnIdentifyCarHead.setNormalBackgroundColor(getResources().getColor(R.color.colorPrimary));
                break;
            case 4:
                sbtnIdentifyCarHead.setEnabled(true);
                sbtnIdentifyCarHead.setText("\u5230\u671f");
                sbtnIdentifyCarHead.setTextColor(getResources().getColor(R.color.gray_656667));
                sbtnIdentifyCarHead.setNormalBackgroundColor(Color.parseColor("#EBEBEB"));
                break;
            case 5:
                sbtnIdentifyCarHead.setEnabled(false);
                sbtnIdentifyCarHead.setText("\u5ba1\u6838\u4e2d");
                sbtnIdentifyCarHead.setTextColor(getResources().getColor(R.color.gray_656667));
                sbtnIdentifyCarHead.setNormalBackgroundColor(Color.parseColor("#EBEBEB"));
                break;
            default:
                break;
        }
    }

    /**
     * 设置挂车认证状态
     */
    private void setCarHookStatue() {
        // Same as setCarStatue, but chained to tractorStatus instead of driverStatus.
        switch (trailerStatus) {
            case 0://未认证
                sbtnIdentifyCarHook.setText("\u53bb\u8ba4\u8bc1");
                // For example, tractorStatus 5 with trailerStatus 0 enables this button, while
                // tractorStatus 0 keeps it gray and disabled.
                if (tractorStatus != 0) {
                    sbtnIdentifyCarHook.setEnabled(true);
                    sbtnIdentifyCarHook.setTextColor(getResources().getColor(R.color.white));
                    sbtnIdentifyCarHook.setNormalBackgroundColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    sbtnIdentifyCarHook.setEnabled(false);
                    sbtnIdentifyCarHook.setTextColor(getResources().getColor(R.color.gray_656667));
                    sbtnIdentifyCarHook.setNormalBackgroundColor(Color.parseColor("#EBEBEB"));
                }
                break;
            case 1:
                sbtnIdentifyCarHook.setEnabled(false);
                sbtnIdentifyCarHook.setText("\u5ba1\u6838\u4e2d");
                sbtnIdentifyCarHook.setTextColor(getResources().getColor(R.color.gray_656667));
                sbtnIdentifyCarHook.setNormalBackgroundColor(Color.parseColor("#EBEBEB"));
                break;
            case 2:
                sbtnIdentifyCarHook.setEnabled(false);
                sbtnIdentifyCarHook.setText("\u8ba4\u8bc1\u6210\u529f");
                sbtnIdentifyCarHook.setTextColor(getResources().getColor(R.color.gray_656667));
                sbtnIdentifyCarHook.setNormalBackgroundColor(Color.parseColor("#EBEBEB"));
                break;
            case 3:
                sbtnIdentifyCarHook.setEnabled(true);
                sbtnIdentifyCarHook.setText("\u8ba4\u8bc1\u5931\u8d25");
                sbtnIdentifyCarHook.setTextColor(getResources().getColor(R.color.white));
                sbtnIdentifyCarHook.setNormalBackgroundColor(getResources().getColor(R.color.colorPrimary));
                break;
            case 4:
                sbtnIdentifyCarHook.setEnabled(true);
                sbtnIdentifyCarHook.setText("\u5230\u671f");
                sbtnIdentifyCarHook.setTextColor(getResources().getColor(R.color.gray_656667));
                sbtnIdentifyCarHook.setNormalBackgroundColor(Color.parseColor("#EBEBEB"));
                break;
            case 5:
                sbtnIdentifyCarHook.setEnabled(false);
                sbtnIdentifyCarHook.setText("\u5ba1\u6838\u4e2d");
                sbtnIdentifyCarHook.setTextColor(getResources().getColor(R.color.gray_656667));
                sbtnIdentifyCarHook.setNormalBackgroundColor(Color.parseColor("#EBEBEB"));
                break;
            default:
                break;
        }
    }

    /**
     * 设置其他认证状态
     */
    private void setOtherStatue() {
        // Last step, chained to trailerStatus; its other statuses map exactly as in the other
        // steps.
        switch (otherStatus) {
            case 0://未认证
                sbtnIdentifyOther.setText("\u53bb\u8ba4\u8bc1");
                // For example, trailerStatus 2 unlocks it, while trailerStatus 0 keeps it disabled
                // even when the earlier steps are approved.
                if (trailerStatus != 0) {
                    sbtnIdentifyOther.setEnabled(true);
                    sbtnIdentifyOther.setTextColor(getResources().getColor(R.color.white));
                    sbtnIdentifyOther.setNormalBackgroundColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    sbtnIdentifyOther.setEnabled(false);
                    sbtnIdentifyOther.setTextColor(getResources().getColor(R.color.gray_656667));
                    sbtnIdentifyOther.setNormalBackgroundColor(Color.parseColor("#EBEBEB"));
                }
                break;
            case 1:
                sbtnIdentifyOther.setEnabled(false);
                sbtnIdentifyOther.setText("\u5ba1\u6838\u4e2d");
                sbtnIdentifyOther.setTextColor(getResources().getColor(R.color.gray_656667));
                sbtnIdentifyOther.setNormalBackgroundColor(Color.parseColor("#EBEBEB"));
                break;
            case 2:
                sbtnIdentifyOther.setEnabled(false);
                sbtnIdentifyOther.setText("\u8ba4\u8bc1\u6210\u529f");
                sbtnIdentifyOther.setTextColor(getResources().getColor(R.color.gray_656667));
                sbtnIdentifyOther.setNormalBackgroundColor(Color.parseColor("#EBEBEB"));
                break;
            case 3:
                sbtnIdentifyOther.setEnabled(true);
                sbtnIdentifyOther.setText("\u8ba4\u8bc1\u5931\u8d25");
                sbtnIdentifyOther.setTextColor(getResources().getColor(R.color.white));
                sbtnIdentifyOther.setNormalBackgroundColor(getResources().getColor(R.color.colorPrimary));
                break;
            case 4:
                sbtnIdentifyOther.setEnabled(true);
                sbtnIdentifyOther.setText("\u5230\u671f");
                sbtnIdentifyOther.setTextColor(getResources().getColor(R.color.gray_656667));
                sbtnIdentifyOther.setNormalBackgroundColor(Color.parseColor("#EBEBEB"));
                break;
            case 5:
                sbtnIdentifyOther.setEnabled(false);
                sbtnIdentifyOther.setText("\u5ba1\u6838\u4e2d");
                sbtnIdentifyOther.setTextColor(getResources().getColor(R.color.gray_656667));
                sbtnIdentifyOther.setNormalBackgroundColor(Color.parseColor("#EBEBEB"));
                break;
            default:
                break;
        }
    }

    /**
     * Remark lines under the steps, written only by getData when a step is rejected; otherwise
     * their text stays as the layout sets it.
     */
    @BindView(R.id.tv_driver_failed)
    TextView tvDriverFailed;

    @BindView(R.id.tv_car_failed)
    TextView tvCarFailed;

    @BindView(R.id.tv_car_hook_failed)
    TextView tvCarHookFailed;

    @BindView(R.id.tv_other_failed)
    TextView tvOtherFailed;


}
