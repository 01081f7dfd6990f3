/*
 * Shows an invoicing-delegation agreement filled with the driver's details and lets the driver
 * sign it after reading it. onCreate wires the views, then requests the driver data, which is
 * formatted into the agreement text with part of it recoloured. A scroll-to-end callback sets
 * isScrollToEnd and restyles the sign button. The sign click does nothing until that flag is set,
 * then sends the sign request and closes the screen on success.
 */
package com.renmeria.liumayunli.module.login.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.BaseBean;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.login.bean.TaxProtocolParamBean;
import com.renmeria.liumayunli.utils.ToastUtils;
import com.renmeria.liumayunli.view.MyScrollView;

import java.util.HashMap;

public class SignProtocolActivity extends NewBaseActivity {

    private Button btnSign;
    private TextView tvTaxProtocol;
    private MyScrollView scrollView;
    /**
     * Becomes true on the first scroll to the end and is never reset, so scrolling back up does
     * not lock signing again.
     */
    private boolean isScrollToEnd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setUpToolbar("签署委托代开发票协议", 0);
        findView();
        taxContractNeedInfo();
    }

    private void findView() {
        btnSign = findViewById(R.id.btn_aggree_sign);
        tvTaxProtocol = findViewById(R.id.tv_tax_protocol_content);
        scrollView = findViewById(R.id.scrollView_tax_protocol);
        scrollView.setOnScrollChangeListener(new MyScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollToEnd() {
                isScrollToEnd = true;
                // The yellow background is the only visual sign that signing is now allowed; the
                // button stays clickable in both states.
                btnSign.setBackground(context.getResources().getDrawable(R.drawable.shape_yellow_radius_dp15));
            }

            @Override
            public void onScrollToStart() {

            }
        });
        btnSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before the text has been scrolled to the end are ignored without any
                // message.
                if (!isScrollToEnd) {
                    return;
                }
                signTax();
            }
        });

    }

    public static void startActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SignProtocolActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_protocol;
    }

    private void signTax() {
        HttpHelper.executeGet(context, RequestHelper.getInstance().signTax(), new HashMap<>(), new BaseCallBack() {
            @Override
            public void onSuccess(Object resp) {
                if (resp instanceof BaseBean) {
                    BaseBean baseBean = (BaseBean) resp;
                    // Only state 0 counts as success and closes the screen; a response that is not
                    // a BaseBean shows the failure toast.
                    if (baseBean.getState() == 0) {
                        ToastUtils.showShortToast(context, "签署成功");
                        finish();
                    }
                } else {
                    ToastUtils.showShortToast(context, "签署失败");
                }
            }

            @Override
            public void onFail(String message) {
                ToastUtils.showShortToast(context, "网络请求失败");
            }
        }, BaseBean.class);
    }

    private void taxContractNeedInfo() {
        HttpHelper.executeGet(context, RequestHelper.getInstance().taxContractNeedInfo(), new HashMap<>(), new BaseCallBack() {
            @Override
            public void onSuccess(Object resp) {
                if (resp instanceof TaxProtocolParamBean) {
                    TaxProtocolParamBean paramBean = (TaxProtocolParamBean) resp;
                    // Only the outer data object is null-checked; the inner getData() value goes
                    // straight to setProtocolParam.
                    if (paramBean.getData() != null) {
                        setProtocolParam(paramBean.getData().getData());
                    }
                }
            }

            @Override
            public void onFail(String message) {
                error(message);
            }
        }, TaxProtocolParamBean.class);
    }

    private void setProtocolParam(TaxProtocolParamBean.DataBeanX.DataBean data) {
        // The four values fill the placeholders of R.string.tax_protocol in order: name, ID card
        // number, licence address and registration date.
        String strContent = String.format(SignProtocolActivity.this.getResources().getString(R.string.tax_protocol)
                , data.getDriverName()
                , data.getIdCardNo()
                , data.getDriveLicenseAddress()
                , data.getDriverRegisterDate());

        SpannableString string = new SpannableString(strContent);
        //找到需要变色文字的下标
        int position = data.getDriverName().length() + data.getIdCardNo().length() + data.getDriveLicenseAddress().length();
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.black_2B292A));
        // The highlight starts 385 characters after the combined length of name, ID and address,
        // and it spans 117 characters. With a 3-character name, an 18-character ID and a
        // 10-character address, position is 31, so black_2B292A covers [416,533). These constants
        // must be updated with the resource text.
        string.setSpan(foregroundColorSpan, position + 385, position + 385 + 117, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvTaxProtocol.setText(string);
    }
}
