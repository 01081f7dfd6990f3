/*
 * Shows a driver's other certification documents (tractor and trailer trading licences, tractor
 * and trailer photos, qualification certificate and two insurance policies) as a grid of image
 * tiles, with a remark line above them. newInstance packs a MyCertificationInfoBean into the
 * fragment arguments. onCreate reads the bean back and copies five audit status and remark pairs
 * into fields. onViewCreated uses those fields to decide whether the remark line shows, and reads
 * the bean again to build each tile. Tapping tv_other_license hands the same bean to
 * ModifyOtherActivity.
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

/**
 * 营运证、从业资格证、商业保险、交强保险
 */
public class OtherLicenseFragment extends BaseFragment {

    /**
     * Remark line, made visible only when at least one of the five audit statuses equals 3, and
     * hidden otherwise.
     */
    @BindView(R.id.tv_other_license_failed_reason)
    TextView tvOtherFailed;

    /**
     * Receives the seven tiles built in onViewCreated, in index order 0 to 6.
     */
    @BindView(R.id.flexboxlayout)
    FlexboxLayout flexboxlayout;

    /**
     * Set from the arguments in onCreate and used again in onViewCreated and the click handler; it
     * stays null if the fragment was created without arguments.
     */
    private MyCertificationInfoBean myCertificationInfoBean;

    /**
     * Each status and remark pair is copied once in onCreate from getData().getMyInfo(); without
     * arguments the statuses keep their int default of 0 and the remarks stay null.
     */
    private int tractorTradingAuditStatus;        //车头营运证审核状态
    private String tractorTradingAuditRemark;     //车头营运证审核备注
    private int trailerTradingAuditStatus;        //车挂营运证审核状态
    private String trailerTradingAuditRemark;     //车挂营运证审核备注
    private int roadQualificationCertificateAuditStatus;        //从业资格证审核状态
    private String roadQualificationCertificateAuditRemark;     //从业资格证审核备注
    private int commercialInsurancePolicyAuditStatus;        //商业险保单审核状态
    private String commercialInsurancePolicyAuditRemark;     //商业险保单审核备注
    private int compulsoryInsurancePolicyAuditStatus;        //交强险保单审核状态
    private String compulsoryInsurancePolicyAuditRemark;     //交强险保单审核备注


    /**
     * Public no-argument constructor so the framework can re-create the fragment; all state comes
     * back through the arguments Bundle instead.
     */
    public OtherLicenseFragment() {
    }

    /**
     * Stores the bean as a Serializable under the key "myCertificationInfoBean". onCreate reads
     * the same key, so the two strings must change together.
     */
    public static OtherLicenseFragment newInstance(MyCertificationInfoBean myCertificationInfoBean) {
        OtherLicenseFragment fragment = new OtherLicenseFragment();
        Bundle args = new Bundle();
        args.putSerializable("myCertificationInfoBean", myCertificationInfoBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its default: the bean is null and each status is 0.
        if (getArguments() != null) {
            myCertificationInfoBean = (MyCertificationInfoBean) getArguments().getSerializable("myCertificationInfoBean");

            // Every value is read through getData().getMyInfo(), so the cast above and these
            // chains assume that the bean, its data and its my-info object are all present.
            tractorTradingAuditStatus = myCertificationInfoBean.getData().getMyInfo().getTractorTradingAuditStatus();
            tractorTradingAuditRemark = myCertificationInfoBean.getData().getMyInfo().getTractorTradingAuditRemark();
            trailerTradingAuditStatus = myCertificationInfoBean.getData().getMyInfo().getTrailerTradingAuditStatus();
            trailerTradingAuditRemark = myCertificationInfoBean.getData().getMyInfo().getTrailerTradingAuditRemark();
            roadQualificationCertificateAuditStatus = myCertificationInfoBean.getData().getMyInfo().getRoadQualificationCertificateAuditStatus();
            roadQualificationCertificateAuditRemark = myCertificationInfoBean.getData().getMyInfo().getRoadQualificationCertificateAuditRemark();
            commercialInsurancePolicyAuditStatus = myCertificationInfoBean.getData().getMyInfo().getCommercialInsurancePolicyAuditStatus();
            commercialInsurancePolicyAuditRemark = myCertificationInfoBean.getData().getMyInfo().getCommercialInsurancePolicyAuditRemark();
            compulsoryInsurancePolicyAuditStatus = myCertificationInfoBean.getData().getMyInfo().getCompulsoryInsurancePolicyAuditStatus();
            compulsoryInsurancePolicyAuditRemark = myCertificationInfoBean.getData().getMyInfo().getCompulsoryInsurancePolicyAuditRemark();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_other_license, container, false);
        // Binds the annotated fields and the click handler to this view; tvOtherFailed and
        // flexboxlayout stay null until this call runs, and onViewCreated depends on them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The statuses are combined with OR. Example: trailer status 3 with the other four
        // statuses at 0 is enough to show the line.
        if (tractorTradingAuditStatus == 3 || trailerTradingAuditStatus == 3 || roadQualificationCertificateAuditStatus == 3
                || commercialInsurancePolicyAuditStatus == 3 || compulsoryInsurancePolicyAuditStatus == 3) {
            tvOtherFailed.setVisibility(View.VISIBLE);
            // If setting the remark text throws, the line is hidden rather than left visible and
            // empty.
            try {
                tvOtherFailed.setText(tractorTradingAuditRemark);
            } catch (Exception e) {
                tvOtherFailed.setVisibility(View.GONE);
            }
        } else {
            tvOtherFailed.setVisibility(View.GONE);
        }

        // Seven passes, one per document. The index picks the attachment, the placeholder and the
        // label, and each pass inflates a fresh tile with no parent so it can be added to the
        // flexbox at the end.
        for (int i = 0; i < 7; i++) {
            View view0 = View.inflate(getActivity(), R.layout.include_item_certification, null);
            ImageView iv_item_certification = view0.findViewById(R.id.iv_item_certification);
            TextView tv_item_certification = view0.findViewById(R.id.tv_item_certification);

            if (i == 0) {
                // Glide loads the bean's attachment value into the tile and shows the placeholder
                // drawable until the load finishes; the same pattern repeats for indexes 1 to 6.
                Glide.with(context)
                        .load(myCertificationInfoBean.getData().getMyInfo().getTracotrTradingLicenseAttachment())
                        .placeholder(R.drawable.icon_driver_hook_service_positive)
                        .into(iv_item_certification);
                tv_item_certification.setText("车头营运证");
            }

            // Index 1 is the tractor photo, paired with the tractor licence at index 0; indexes 2
            // and 3 follow the same pattern for the trailer.
            if (i == 1) {
                Glide.with(context)
                        .load(myCertificationInfoBean.getData().getMyInfo().getTractorVehiclePhotoAttachment())
                        .placeholder(R.drawable.icon_driver_hook_service_negative)
                        .into(iv_item_certification);
                tv_item_certification.setText("车头照");
            }

            if (i == 2) {
                Glide.with(context)
                        .load(myCertificationInfoBean.getData().getMyInfo().getTrailerTradingLicenseAttachment())
                        .placeholder(R.drawable.icon_driver_card_positive)
                        .into(iv_item_certification);
                tv_item_certification.setText("车挂营运证");
            }

            if (i == 3) {
                Glide.with(context)
                        .load(myCertificationInfoBean.getData().getMyInfo().getTrailerVehiclePhotoAttachment())
                        .placeholder(R.drawable.icon_driver_card_negative)
                        .into(iv_item_certification);
                tv_item_certification.setText("车挂照");
            }

            // Indexes 4 to 6 are the single-document items: the qualification certificate, then
            // the commercial policy and the compulsory policy.
            if (i == 4) {
                Glide.with(context)
                        .load(myCertificationInfoBean.getData().getMyInfo().getRoadQualificationCertificateAttachement())
                        .placeholder(R.drawable.icon_certification_qulification)
                        .into(iv_item_certification);
                tv_item_certification.setText("从业资格证");
            }

            if (i == 5) {
                Glide.with(context)
                        .load(myCertificationInfoBean.getData().getMyInfo().getCommercialInsurancePolicyAttachment())
                        .placeholder(R.drawable.icon_commercial_insurance)
                        .into(iv_item_certification);
                tv_item_certification.setText("商业险保单");
            }

            if (i == 6) {
                Glide.with(context)
                        .load(myCertificationInfoBean.getData().getMyInfo().getCompulsoryInsurancePolicyAttachment())
                        .placeholder(R.drawable.icon_compulsory_insurance)
                        .into(iv_item_certification);
                tv_item_certification.setText("交强险保单");
            }

            // The tile is added only after its image and label are set, so tiles appear in the
            // same order as the indexes.
            flexboxlayout.addView(view0);
        }
    }

    /**
     * Opens ModifyOtherActivity with the bean that was received in the arguments.
     */
    @OnClick(R.id.tv_other_license)
    public void onViewClicked() {
        ModifyOtherActivity.startActivity(context, myCertificationInfoBean);
    }
}
