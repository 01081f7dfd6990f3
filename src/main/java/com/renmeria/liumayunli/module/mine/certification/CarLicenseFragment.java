/*
 * Read-only view of a driver's tractor registration. newInstance stores a MyCertificationInfoBean
 * in the fragment arguments, and onCreate reads it back and extracts the tractor audit status and
 * remark. onCreateView inflates and binds the layout. onViewCreated then shows the plate number,
 * drive type, reefer power text and two license photos. The failure reason is visible only for
 * audit status 3. Tapping the update button opens ModifyCarInfoActivity with the bean.
 */
package com.renmeria.liumayunli.module.mine.certification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.BaseFragment;
import com.renmeria.liumayunli.module.mine.bean.MyCertificationInfoBean;

public class CarLicenseFragment extends BaseFragment {
    /**
     * Read back from the arguments in onCreate; all display steps and the update click use this
     * one object.
     */
    private MyCertificationInfoBean myCertificationInfoBean;
    /**
     * Audit status and failure remark, captured in onCreate for use in onViewCreated.
     */
    private int tractorRegistrationAuditStatus;
    private String tractorRegistrationAuditRemark;

    @BindView(R.id.flexboxlayout)
    FlexboxLayout flexboxlayout;
    @BindView(R.id.tv_car_license)
    TextView tvCarLicense;
    @BindView(R.id.tv_car_drive_type)
    TextView tvCarDriveType;
    @BindView(R.id.tv_car_box)
    TextView tvCarBox;
    @BindView(R.id.tv_car_license_update)
    TextView tvCarLicenseUpdate;
    @BindView(R.id.tv_car_license_failed_reason)
    TextView tvCarLicenseFailed;


    public CarLicenseFragment() {
    }

    /**
     * Create the fragment through this method. The bean travels under the key
     * myCertificationInfoBean, which onCreate reads back, and the arguments Bundle is kept when
     * the fragment is recreated.
     */
    public static CarLicenseFragment newInstance(MyCertificationInfoBean myCertificationInfoBean) {
        CarLicenseFragment fragment = new CarLicenseFragment();
        Bundle args = new Bundle();
        args.putSerializable("myCertificationInfoBean", myCertificationInfoBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            myCertificationInfoBean = (MyCertificationInfoBean) getArguments().getSerializable("myCertificationInfoBean");

            tractorRegistrationAuditStatus = myCertificationInfoBean.getData().getMyInfo().getTractorRegistrationAuditStatus();
            tractorRegistrationAuditRemark = myCertificationInfoBean.getData().getMyInfo().getTractorRegistrationAuditRemark();

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car_license, container, false);
        // Fills the @BindView fields through CarLicenseFragment_ViewBinding; they are null until
        // this line runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only status 3 shows the remark. Any other status hides the view with GONE, so it takes
        // no layout space.
        if (tractorRegistrationAuditStatus == 3) {
            tvCarLicenseFailed.setVisibility(View.VISIBLE);
            tvCarLicenseFailed.setText(tractorRegistrationAuditRemark);
        } else {
            tvCarLicenseFailed.setVisibility(View.GONE);
        }
        tvCarLicense.setText(myCertificationInfoBean.getData().getMyInfo().getTractorPlateNumber());
        // Drive type and reefer power are raw ints turned into display text by the two helpers at
        // the end of this class.
        tvCarDriveType.setText(getDriverTypeParam(myCertificationInfoBean.getData().getMyInfo().getTractorDriveType()));
        tvCarBox.setText(getBoxTypeParam(myCertificationInfoBean.getData().getMyInfo().getTractorReeferDrawsPower()));
        // Two tiles: the license front at index 0 and the back at index 1.
        addView(2);
    }

    @OnClick(R.id.tv_car_license_update)
    public void onViewClicked() {
        // Passes the same bean this fragment displays to the edit screen.
        ModifyCarInfoActivity.startActivity(context, myCertificationInfoBean);
    }

    /**
     * Inflates count tiles and appends each to the flexbox. Only indexes 0 and 1 receive a
     * Glide-loaded image with a placeholder and a caption, so any extra tile would stay empty.
     */
    private void addView(int count) {
        for (int i = 0; i < count; i++) {
            View inflate = View.inflate(getActivity(), R.layout.include_item_certification, null);
            ImageView iv_item_certification = inflate.findViewById(R.id.iv_item_certification);
            TextView tv_item_certification = inflate.findViewById(R.id.tv_item_certification);
            if (i == 0) {
                Glide.with(context).load(myCertificationInfoBean.getData().getMyInfo().getTractorRegistrationLicenseAttachment())
                        .placeholder(R.drawable.icon_driver_hook_drive_positive).into(iv_item_certification);
                tv_item_certification.setText("行驶证正页");
            }
            if (i == 1) {
                Glide.with(context).load(myCertificationInfoBean.getData().getMyInfo().getTractorRegistrationLicenseBackAttachment())
                        .placeholder(R.drawable.icon_driver_hook_drive_negative).into(iv_item_certification);
                tv_item_certification.setText("行驶证副页");
            }
            flexboxlayout.addView(inflate);
        }
    }

    /**
     * 0 gives 未安装 (not installed) and 1 gives 已安装 (installed). Any other value gives an empty
     * string, leaving the TextView blank.
     */
    private String getBoxTypeParam(int box) {
        return box == 0 ? "未安装" : box == 1 ? "已安装" : "";
    }

    /**
     * 1 gives 单驱 (single drive) and 2 gives 双驱 (dual drive). Any other value, such as 0, gives an
     * empty string.
     */
    private String getDriverTypeParam(int driverType) {
        return driverType == 1 ? "单驱" : driverType == 2 ? "双驱" : "";
    }
}
