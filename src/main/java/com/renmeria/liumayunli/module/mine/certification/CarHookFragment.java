/*
 * Read-only view of a driver's trailer registration. newInstance packs a MyCertificationInfoBean
 * into the fragment arguments, and onCreate reads it back and extracts the trailer audit status
 * and remark. onCreateView inflates the layout and binds the views. onViewCreated then fills the
 * plate number, plate type, axle-based car type and two license photos from the same bean. The
 * failure-reason text is shown only when the audit status is 3. Tapping the update button opens
 * ModifyCarHookActivity with the bean.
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

public class CarHookFragment extends BaseFragment {
    /**
     * Read back from the arguments in onCreate; every display step in onViewCreated and the update
     * click read from this one object.
     */
    private MyCertificationInfoBean myCertificationInfoBean;

    // 审核状态及审核失败原因
    private int trailerRegistrationAuditStatus;
    private String trailerRegistrationAuditRemark;

    @BindView(R.id.flexboxlayout)
    FlexboxLayout flexboxlayout;
    @BindView(R.id.tv_car_hook_number)
    TextView tvCarHookNumber;
    @BindView(R.id.tv_car_hook_plate_type)
    TextView tvCarHookPlateType;
    @BindView(R.id.tv_car_hook_car_type)
    TextView tvCarHookCarType;
    @BindView(R.id.tv_car_hook_update)
    TextView tvCarHookUpdate;
    @BindView(R.id.tv_car_hook_failed_reason)
    TextView tvCarHookFailed;

    public CarHookFragment() {
    }

    /**
     * Create the fragment through this method rather than the constructor. The bean travels in the
     * arguments Bundle under the key myCertificationInfoBean, which onCreate reads back, and
     * arguments are kept by the framework when the fragment is recreated.
     */
    public static CarHookFragment newInstance(MyCertificationInfoBean myCertificationInfoBean) {
        CarHookFragment fragment = new CarHookFragment();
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

            // Captured here so onViewCreated can decide from them whether to show the failure
            // reason.
            trailerRegistrationAuditStatus = myCertificationInfoBean.getData().getMyInfo().getTrailerRegistrationAuditStatus();
            trailerRegistrationAuditRemark = myCertificationInfoBean.getData().getMyInfo().getTrailerRegistrationAuditRemark();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car_hook, container, false);
        // Assigns the @BindView fields through CarHookFragment_ViewBinding; those fields stay null
        // until this line runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 3 is the only status that reveals the remark. For any other value the view is set to
        // GONE, so it also takes no layout space.
        if (trailerRegistrationAuditStatus == 3) {
            tvCarHookFailed.setVisibility(View.VISIBLE);
            tvCarHookFailed.setText(trailerRegistrationAuditRemark);
        } else {
            tvCarHookFailed.setVisibility(View.GONE);
        }
        tvCarHookNumber.setText(myCertificationInfoBean.getData().getMyInfo().getTrailerPlateNumber());
        // Plate type text comes from getVehicleSweepType and car type text from getTrailerAxles,
        // each converted by CertificationUtils.
        tvCarHookPlateType.setText(CertificationUtils.getPlateTypeParam(myCertificationInfoBean.getData().getMyInfo().getVehicleSweepType()));
        tvCarHookCarType.setText(CertificationUtils.getCarTypeParam(myCertificationInfoBean.getData().getMyInfo().getTrailerAxles()));
        // Two tiles: the license front at index 0 and the back at index 1.
        addView(2);
    }

    /**
     * Inflates count tiles from include_item_certification and appends each to the flexbox. Only
     * indexes 0 and 1 get an image and caption, so a count of 3 would add a third, empty tile.
     */
    private void addView(int count) {
        for (int i = 0; i < count; i++) {
            View inflate = View.inflate(getActivity(), R.layout.include_item_certification, null);
            ImageView iv_item_certification = inflate.findViewById(R.id.iv_item_certification);
            TextView tv_item_certification = inflate.findViewById(R.id.tv_item_certification);
            if (i == 0) {
                // Glide loads the attachment into the tile and shows the placeholder drawable
                // while it loads.
                Glide.with(context).load(myCertificationInfoBean.getData().getMyInfo().getTrailerRegistrationLicenseAttachment())
                        .placeholder(R.drawable.icon_driver_hook_drive_positive).into(iv_item_certification);
                tv_item_certification.setText("行驶证正页");
            }
            if (i == 1) {
                Glide.with(context).load(myCertificationInfoBean.getData().getMyInfo().getTrailerRegistrationLicenseBackAttachment())
                        .placeholder(R.drawable.icon_driver_hook_drive_negative).into(iv_item_certification);
                tv_item_certification.setText("行驶证副页");
            }
            flexboxlayout.addView(inflate);
        }
    }

    @OnClick(R.id.tv_car_hook_update)
    public void onViewClicked() {
        // Passes the same bean this fragment displays to the edit screen.
        ModifyCarHookActivity.startActivity(context, myCertificationInfoBean);
    }
}
