/*
 * Shows the signed-in driver's phone number, read from the stored user bean. Its button opens
 * ModifyPhoneActivity and closes this screen.
 */
package com.renmeria.liumayunli.module.mine.certification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.deadline.statebutton.StateButton;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.module.mine.bean.UserBean;
import com.renmeria.liumayunli.utils.UserUtil;

public class PhoneInfoActivity extends NewBaseActivity {

    @BindView(R.id.tv_phone_info)
    TextView tvPhoneInfo;
    @BindView(R.id.btn_update_phone)
    StateButton btnUpdatePhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolbar("司机信息", 0);

        UserBean userBean = UserUtil.getUserBean(context);
        // Assumes that the stored user bean, its data and its auth user are all present.
        tvPhoneInfo.setText("您的手机号：" + userBean.getData().getAuthUser().getPhoneNo());
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, PhoneInfoActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.btn_update_phone)
    public void onViewClicked() {
        ModifyPhoneActivity.startActivity(context);
        // finish removes this screen from the back stack, so pressing back from the modify screen
        // does not return here.
        finish();
    }
}
