/*
 * Displays a driver's license details from a MyCertificationInfoBean: the name, the eir phone
 * number, an audit remark when the status is 3, and the front and back license images. newInstance
 * stores the bean in the fragment arguments, and onCreate reads it back together with the audit
 * status and remark. onCreateView inflates and binds the layout, and onViewCreated fills it.
 * Tapping tv_driver_license opens ModifyDriverInfoActivity with the same bean.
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

public class DriverLicenseFragment extends BaseFragment {


    @BindView(R.id.flexboxlayout)
    FlexboxLayout flexboxlayout;
    @BindView(R.id.tv_driver_license_name)
    TextView tvDriverLicenseName;
    @BindView(R.id.tv_driver_license_eirphone)
    TextView tvDriverLicenseEirphone;
    @BindView(R.id.tv_driver_license)
    TextView tvDriverLicense;
    @BindView(R.id.tv_driver_license_failed_reason)
    TextView tvDriverFailed;

    private MyCertificationInfoBean myCertificationInfoBean;


    /**
     * Copied out of the bean in onCreate; stays 0 when no arguments were supplied, which hides the
     * reason text.
     */
    private int tractorDriverAuditStatus;
    private String tractorDriverAuditRemark;


    /**
     * An empty public constructor lets the system re-create the fragment, which then gets the bean
     * back from its saved arguments.
     */
    public DriverLicenseFragment() {
    }

    public static DriverLicenseFragment newInstance(MyCertificationInfoBean myCertificationInfoBean) {
        DriverLicenseFragment driverLicenseFragment = new DriverLicenseFragment();
        Bundle bundle = new Bundle();
        // Kept in the arguments Bundle rather than only in a field so it survives the fragment
        // being re-created; the key matches the one read in onCreate.
        bundle.putSerializable("myCertificationInfoBean", myCertificationInfoBean);
        driverLicenseFragment.setArguments(bundle);
        return driverLicenseFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            myCertificationInfoBean = (MyCertificationInfoBean) getArguments().getSerializable("myCertificationInfoBean");
            tractorDriverAuditStatus = myCertificationInfoBean.getData().getMyInfo().getTractorDriverAuditStatus();
            tractorDriverAuditRemark = myCertificationInfoBean.getData().getMyInfo().getTractorDriverAuditRemark();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_driver_license, container, false);
        // Binding here fills the @BindView fields before onViewCreated uses them.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // status 3: audit rejected, show the reason
        if (tractorDriverAuditStatus == 3) {
            tvDriverFailed.setVisibility(View.VISIBLE);
            tvDriverFailed.setText(tractorDriverAuditRemark);
        } else {
            tvDriverFailed.setVisibility(View.GONE);
        }

        tvDriverLicenseName.setText(myCertificationInfoBean.getData().getMyInfo().getName());
        tvDriverLicenseEirphone.setText(myCertificationInfoBean.getData().getMyInfo().getEirPhoneNo());
        // Two entries are built from the same item layout: index 0 shows the front license page
        // and index 1 the back, each with its own placeholder drawable shown until the image has
        // loaded.
        for (int i = 0; i < 2; i++) {
            View item = View.inflate(getActivity(), R.layout.include_item_certification, null);
            ImageView img = item.findViewById(R.id.iv_item_certification);
            TextView txt = item.findViewById(R.id.tv_item_certification);
            if (i == 0) {
                Glide.with(context)
                        .load(myCertificationInfoBean.getData().getMyInfo().getTractorDriverLicenseAttachment())
                        .placeholder(R.drawable.icon_driver_card_positive)
                        .into(img);
                txt.setText("驾驶证正页");
            }
            if (i == 1) {
                Glide.with(context)
                        .load(myCertificationInfoBean.getData().getMyInfo().getTractorDriverLicenseBackAttachment())
                        .placeholder(R.drawable.icon_driver_card_negative)
                        .into(img);
                txt.setText("驾驶证副页");

            }
            // onCreateView inflates a new layout each time, so the flexbox starts empty and ends
            // up with exactly these two entries.
            flexboxlayout.addView(item);
        }
    }

    @OnClick(R.id.tv_driver_license)
    public void onViewClicked() {
        // Forwards the bean this fragment was created with, not any newer copy.
        ModifyDriverInfoActivity.startActivity(context, myCertificationInfoBean);
    }
}
