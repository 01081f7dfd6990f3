/*
 * Shows the signed-in user's certification state. It fetches the user's info once, puts the name
 * in the header and builds four tab pages from the same response. Each tab is marked with a
 * success or failed icon according to its group status. The stored response is handed to
 * DriverInfoActivity when the header row is tapped. An optional int extra named current selects
 * the page to show; -1, or no extra, leaves the first page. getData must run before
 * findTablayoutView because the icons depend on the statuses it copies.
 */
package com.renmeria.liumayunli.module.mine.certification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.home.Adapter.CommonTabPagerAdapter;
import com.renmeria.liumayunli.module.mine.bean.MyCertificationInfoBean;
import com.renmeria.liumayunli.utils.ToastUtils;
import com.renmeria.liumayunli.view.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class MyCertificationInfoActivity extends NewBaseActivity {
    @BindView(R.id.tv_certification_out_name)
    TextView tvName;
    @BindView(R.id.rl_certification_info)
    RelativeLayout rlCertificationInfo;
    private XTabLayout xTabLayout;
    private ViewPager viewPager;
    private DriverLicenseFragment driverLicenseFragment;
    private CarLicenseFragment carLicenseFragment;
    private CarHookFragment carHookFragment;
    private OtherLicenseFragment otherLicenseFragment;
    /**
     * Null until the info request succeeds, and set whatever state the response carries.
     */
    private MyCertificationInfoBean myCertificationInfoBean;
    /**
     * Per-tab group statuses read by findTablayoutView: 2 selects the success icon and any other
     * value the failed one.
     */
    private int firstStatus;
    private int secondStatus;
    private int thirdStatus;
    private int forthStatus;

    /**
     * Per-document audit status and remark pairs, copied from the response's myInfo by getData.
     */
    private int tractorDriverAuditStatus;
    private String tractorDriverAuditRemark;

    private int roadQualificationCertificateAuditStatus;
    private String roadQualificationCertificateAuditRemark;

    private int tractorRegistrationAuditStatus;
    private String tractorRegistrationAuditRemark;

    private int tractorTradingAuditStatus;
    private String tractorTradingAuditRemark;

    private int commercialInsurancePolicyAuditStatus;
    private String commercialInsurancePolicyAuditRemark;

    private int compulsoryInsurancePolicyAuditStatus;
    private String compulsoryInsurancePolicyAuditRemark;

    private int trailerRegistrationAuditStatus;
    private String trailerRegistrationAuditRemark;

    private int trailerTradingAuditStatus;
    private String trailerTradingAuditRemark;

    /**
     * Pages in tab order: index i here matches tab i and title i given to the adapter.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private CommonTabPagerAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_certification_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolbar("实名及车辆认证", 0);

        // These two views are looked up directly rather than bound, and they must be set before
        // myInfo's callback uses them.
        xTabLayout = findViewById(R.id.xtablayout_my_certification);
        viewPager = findViewById(R.id.viewpager_my_certification);
        myInfo();
        // handleArgument runs right after the request is issued, not after it completes.
        handleArgument();
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MyCertificationInfoActivity.class);
        context.startActivity(intent);
    }


    @OnClick(R.id.rl_certification_info)
    public void onViewClicked() {
        DriverInfoActivity.startActivity(MyCertificationInfoActivity.this, myCertificationInfoBean);
    }

    private void myInfo() {
        HttpHelper.executeGet(this, RequestHelper.getInstance().myInfo(), new HashMap<>(), new BaseCallBack() {
            @Override
            public void onSuccess(Object data) {
                myCertificationInfoBean = (MyCertificationInfoBean) data;
                tvName.setText(myCertificationInfoBean.getData().getMyInfo().getName());
                // State 0 builds the pages; any other state only shows the server message as a
                // toast and leaves the pager without an adapter.
                if (myCertificationInfoBean.getState() == 0) {
                    // The statuses are copied first because findTablayoutView further down reads
                    // them.
                    getData(myCertificationInfoBean);

                    driverLicenseFragment = DriverLicenseFragment.newInstance(myCertificationInfoBean);
                    carLicenseFragment = CarLicenseFragment.newInstance(myCertificationInfoBean);
                    carHookFragment = CarHookFragment.newInstance(myCertificationInfoBean);
                    otherLicenseFragment = OtherLicenseFragment.newInstance(myCertificationInfoBean);
                    fragmentList.add(driverLicenseFragment);
                    fragmentList.add(carLicenseFragment);
                    fragmentList.add(carHookFragment);
                    fragmentList.add(otherLicenseFragment);
                    // The four titles must stay in the same order as fragmentList, since the
                    // adapter pairs them by position.
                    adapter = new CommonTabPagerAdapter(getSupportFragmentManager(), Arrays.asList("司机", "车辆", "车挂", "其他"), fragmentList, context);
                    viewPager.setAdapter(adapter);
                    // setupWithViewPager creates one tab per page, which is what lets getTabAt(0)
                    // to getTabAt(3) in findTablayoutView return tabs.
                    xTabLayout.setupWithViewPager(viewPager);
                    findTablayoutView();
                    // When the caller passed a page index, it is applied here once the pages
                    // exist; for example, current = 2 opens the third page.
                    int current = getIntent().getIntExtra("current", -1);
                    if (current != -1) {
                        viewPager.setCurrentItem(current);
                    }
                } else {
                    ToastUtils.showShortToast(context, myCertificationInfoBean.getMessage());
                }
            }

            @Override
            public void onFail(String msg) {
                error(msg);
            }
        }, MyCertificationInfoBean.class);
    }

    private void findTablayoutView() {
        // Each tab gets its own item_tablayout view with a title and an icon; the four blocks
        // differ only in their title and the status field they read.
        View customView1 = View.inflate(context, R.layout.item_tablayout, null);
        ImageView iv1 = customView1.findViewById(R.id.iv_tab);
        TextView textView1 = customView1.findViewById(R.id.tv_tab_title);
        textView1.setText("司机");
        // Example: firstStatus 2 shows the success icon, while 0, 1 or any other value shows the
        // failed icon.
        if (firstStatus == 2) {
            iv1.setImageResource(R.drawable.icon_certification_success);
        } else {
            iv1.setImageResource(R.drawable.icon_certification_failed);
        }

        View customView2 = View.inflate(context, R.layout.item_tablayout, null);
        ImageView iv2 = customView2.findViewById(R.id.iv_tab);
        TextView textView2 = customView2.findViewById(R.id.tv_tab_title);
        textView2.setText("车辆");
        if (secondStatus == 2) {
            iv2.setImageResource(R.drawable.icon_certification_success);
        } else {
            iv2.setImageResource(R.drawable.icon_certification_failed);
        }

        View customView3 = View.inflate(context, R.layout.item_tablayout, null);
        ImageView iv3 = customView3.findViewById(R.id.iv_tab);
        TextView textView3 = customView3.findViewById(R.id.tv_tab_title);
        textView3.setText("车挂");
        if (thirdStatus == 2) {
            iv3.setImageResource(R.drawable.icon_certification_success);
        } else {
            iv3.setImageResource(R.drawable.icon_certification_failed);
        }

        View customView4 = View.inflate(context, R.layout.item_tablayout, null);
        ImageView iv4 = customView4.findViewById(R.id.iv_tab);
        TextView textView4 = customView4.findViewById(R.id.tv_tab_title);
        textView4.setText("其他");
        if (forthStatus == 2) {
            iv4.setImageResource(R.drawable.icon_certification_success);
        } else {
            iv4.setImageResource(R.drawable.icon_certification_failed);
        }

        // Indexes 0 to 3 follow the page order built in myInfo.
        xTabLayout.getTabAt(0).setCustomView(customView1);
        xTabLayout.getTabAt(1).setCustomView(customView2);
        xTabLayout.getTabAt(2).setCustomView(customView3);
        xTabLayout.getTabAt(3).setCustomView(customView4);
    }

    /**
     * Only copies values; nothing on screen changes until findTablayoutView reads the four group
     * statuses.
     */
    private void getData(MyCertificationInfoBean bean) {
        firstStatus = bean.getData().getFirstStatus();
        secondStatus = bean.getData().getSecondStatus();
        thirdStatus = bean.getData().getThirdStatus();
        forthStatus = bean.getData().getForthStatus();

        tractorDriverAuditStatus = bean.getData().getMyInfo().getTractorDriverAuditStatus();
        tractorDriverAuditRemark = bean.getData().getMyInfo().getTractorDriverAuditRemark();
        roadQualificationCertificateAuditStatus = bean.getData().getMyInfo().getRoadQualificationCertificateAuditStatus();
        roadQualificationCertificateAuditRemark = bean.getData().getMyInfo().getRoadQualificationCertificateAuditRemark();

        tractorRegistrationAuditStatus = bean.getData().getMyInfo().getTractorRegistrationAuditStatus();
        tractorRegistrationAuditRemark = bean.getData().getMyInfo().getTractorRegistrationAuditRemark();
        tractorTradingAuditStatus = bean.getData().getMyInfo().getTractorTradingAuditStatus();
        tractorTradingAuditRemark = bean.getData().getMyInfo().getTractorTradingAuditRemark();

        commercialInsurancePolicyAuditStatus = bean.getData().getMyInfo().getCommercialInsurancePolicyAuditStatus();
        commercialInsurancePolicyAuditRemark = bean.getData().getMyInfo().getCommercialInsurancePolicyAuditRemark();
        compulsoryInsurancePolicyAuditStatus = bean.getData().getMyInfo().getCompulsoryInsurancePolicyAuditStatus();
        compulsoryInsurancePolicyAuditRemark = bean.getData().getMyInfo().getCompulsoryInsurancePolicyAuditRemark();

        trailerRegistrationAuditStatus = bean.getData().getMyInfo().getTrailerRegistrationAuditStatus();
        trailerRegistrationAuditRemark = bean.getData().getMyInfo().getTrailerRegistrationAuditRemark();
        trailerTradingAuditStatus = bean.getData().getMyInfo().getTrailerTradingAuditStatus();
        trailerTradingAuditRemark = bean.getData().getMyInfo().getTrailerTradingAuditRemark();
    }

    private void handleArgument() {
        // Reads the same extra as myInfo's callback; -1 means none was passed.
        int index = getIntent().getIntExtra("current", -1);
        if (index != -1) {
            // Posts the page change 800 ms later on the looper of the thread running onCreate,
            // independent of when the info request returns.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //延迟一段时间执行
                    viewPager.setCurrentItem(index);
                }
            }, 800);
        }
    }
}
