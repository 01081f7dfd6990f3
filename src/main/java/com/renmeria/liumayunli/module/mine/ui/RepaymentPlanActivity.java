/*
 * Shows the current repayment plan: a header with this period's amount due, the amount paid and
 * the latest due date, plus a two-tab pager with current and history detail fragments. onCreate
 * binds the views and reads the "content" extra. It then starts two independent requests: the
 * repayment-detail fetch fills the header and builds the pager, and the overdue check may pop up a
 * warning dialog. The current-period fragment goes into fragmentList at once. The history fragment
 * is appended only when the detail request succeeds, so the list order matches the two tab titles.
 */
package com.renmeria.liumayunli.module.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.common.Common;
import com.renmeria.liumayunli.dialog.TipsHintDialog;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.home.Adapter.CommonTabPagerAdapter;
import com.renmeria.liumayunli.module.mine.bean.OverDateBean;
import com.renmeria.liumayunli.module.mine.bean.RepaymentDetailBean;
import com.renmeria.liumayunli.utils.ToastUtils;
import com.renmeria.liumayunli.view.RepaymentDialog;
import com.renmeria.liumayunli.view.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class RepaymentPlanActivity extends NewBaseActivity {
    private ViewPager viewPager;
    private XTabLayout tabLayout;
    private ArrayList<Fragment> fragmentList;
    private CommonTabPagerAdapter adapter;
    private RepaymentHistoryFragment repaymentHistoryFragment;
    /**
     * Created eagerly so it can sit first in fragmentList before any network result arrives.
     */
    private CurrentRepaymentFragment currentRepaymentFragment = new CurrentRepaymentFragment();
    @BindView(R.id.tv_repayment_money)
    TextView tvRepaymentMoney;
    @BindView(R.id.tv_repayment_date)
    TextView tvRepaymentDate;
    private TextView tvRepaymentPlan;
    /**
     * Text from the launching intent, shown in parentheses after the due date.
     */
    private String content;

    /**
     * The caller's text travels as the "content" extra and is read back in onCreate.
     */
    public static void startActivity(Context context,String content) {
        final Intent intent = new Intent();
        intent.putExtra("content",content);
        intent.setClass(context, RepaymentPlanActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repayment_plan;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolbar("还款计划",0);
        // Fills only tvRepaymentMoney and tvRepaymentDate; the tab layout, pager and plan link are
        // looked up by hand below.
        ButterKnife.bind(this);
        content = getIntent().getStringExtra("content");
        tabLayout = (XTabLayout)findViewById(R.id.tabLayout_repayment);
        viewPager = findViewById(R.id.viewpager_repayment);
        tvRepaymentPlan = findViewById(R.id.tv_repayment_plan);
        tvRepaymentPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing from this screen is passed into the dialog.
                new RepaymentDialog(context).show();
            }
        });

        fragmentList = new ArrayList<>();
        fragmentList.add(currentRepaymentFragment);
        // Both requests start together and their callbacks do not depend on each other.
        getRepaymentDetail();
        getIsOverDate();
    }

    /**
     * Sends a GET with an empty parameter map, and the response is parsed as RepaymentDetailBean.
     * The header text, the second fragment and the pager adapter are all set only in the success
     * callback.
     */
    private void getRepaymentDetail() {
        Map<String, String> map = new HashMap<>();
        HttpHelper.executeGet(this, RequestHelper.getInstance().getRepaymentDetail(), map, new BaseCallBack() {
            @Override
            public void onSuccess(Object result) {
                RepaymentDetailBean repaymentDetailBean = (RepaymentDetailBean) result;
                // The history fragment receives the current period number as a string, e.g. period
                // 3 becomes "3".
                repaymentHistoryFragment = RepaymentHistoryFragment.newInstance(repaymentDetailBean.getData().getRepaymentPeriod()+"");
                // Appended after the current fragment so that index 1 matches the second tab
                // title.
                fragmentList.add(repaymentHistoryFragment);
                tvRepaymentMoney.setText("本期需还款" +
                        repaymentDetailBean.getData().getRepaymentAmount()
                        +"元，已还款"+repaymentDetailBean.getData().getPaymentAmount()+"元");
                tvRepaymentDate.setText("本期最迟还款日"+repaymentDetailBean.getData().getRepaymentDate()
                +"("+content+")");

                // Titles and fragments are paired by position. The first title names the period,
                // e.g. period 3 gives a title ending in "(第3期)"; the second title is for the
                // history tab.
                adapter = new CommonTabPagerAdapter(getSupportFragmentManager(), Arrays.asList("本期还款明细(第"+repaymentDetailBean.getData().getRepaymentPeriod()+"期)", "历史明细"), fragmentList, context);
                viewPager.setAdapter(adapter);
                // Called after setAdapter so the tabs are created from the adapter's titles.
                tabLayout.setupWithViewPager(viewPager);
            }

            @Override
            public void onFail(String result) {
                // On failure the pager never receives an adapter and the header keeps its layout
                // text.
                error(result);
            }
        }, RepaymentDetailBean.class);
    }

    /**
     * Asks the shared view model for the overdue status, handing it two callbacks: one builds the
     * warning dialog, the other toasts the failure message.
     */
    private void getIsOverDate() {
        Function1<OverDateBean, Unit> showDialog = (bean) -> {

            // A null bean shows no dialog; the lambda still returns null to satisfy the Unit
            // return type.
            if (bean != null) {
                String temp = "尊敬的"+bean.getDriverLicensePlate()+"/"+bean.getDriverName()+" 师傅您好：\n" + bean.getOverdueInfo()+"。逾期时间过长，系统将会自动上报中国人民银行金融信用信息基础数据库，为避免不良征信，请尽快还款！\n"+
                        "\n" +
                        "还款方式：\n" + "1.我司代还，需转账至我司对公账户进行线下还款，客服将调整为本息已结清，具体操作请咨询客服。\n" +
                        "2.自行还款。根据购车还款合同上的金融公司，自行向金融公司还款，并且附带当期已结清的还款凭证给到客服，客服将调整为本期已结清。";

                String one = "第";
                String two = "元";
                // The span passed to the dialog runs from the first "第" in the whole text to just
                // past the first "元". For example, with those characters at index 20 and 31, the
                // bounds passed are 20 and 32.
                int length1 = temp.indexOf(one);
                int length2 = temp.indexOf(two);

                TipsHintDialog dialog = new TipsHintDialog();
                // Shown with an empty tag, then given an empty title, the full text, the span
                // bounds and two colours.
                dialog.show(getSupportFragmentManager(),"");
                dialog.setContent("", temp, length1, length2 + 1, "#666666", "#ff0000" );
            }
            return null;
        };

        Function1<String, Unit> fail = (message) -> {
            ToastUtils.showLongToast(this,message);
            return null;
        };
        Common.Companion.getViewModel(this).getOverDate(showDialog,fail);
    }
}
