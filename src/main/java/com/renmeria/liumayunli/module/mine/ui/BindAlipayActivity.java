/*
 * Lets the user enter or view an Alipay account and submit it for review. initView reads the
 * status and any existing account from the launching intent. Unless the status allows editing, it
 * locks the field and hides the button row. The check button runs upload, which validates the
 * input and the stored user and posts the account with the user's name, phone and id. The screen
 * closes when the server replies with state 0, and the reset button just empties the field.
 */
package com.renmeria.liumayunli.module.mine.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.mine.bean.UserBean;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;
import com.renmeria.liumayunli.utils.UserUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BindAlipayActivity extends NewBaseActivity{

    @BindView(R.id.edt_alipay_account)
    EditText edtAlipayAccount;
    @BindView(R.id.btn_rest)
    Button btnRest;
    @BindView(R.id.btn_check)
    Button btnCheck;
    @BindView(R.id.llayout_bottom)
    LinearLayout llayoutBottom;

    /**
     * Status passed in by the caller; only 0 and 1 leave the form editable.
     */
    private int mStatus;
    private String alipayAccount = "";

    @Override
    protected int getLayoutId() {
        return R.layout.content_bind_alipay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setUpToolbar("支付宝认证", 0);
        initView();
    }


    void initView(){
        // A missing extra defaults to 2, which falls into the locked branch below.
        mStatus = getIntent().getIntExtra("status", 2);
        // May be null when the caller passes no account; TextUtils.isEmpty covers both null and
        // "".
        alipayAccount = getIntent().getStringExtra("alipayAccount");

        if(!TextUtils.isEmpty(alipayAccount)){
            edtAlipayAccount.setText(alipayAccount);
        }

        // only status 0 and 1 allow editing the account
        if(mStatus==0 || mStatus == 1){

        }else{
            edtAlipayAccount.setEnabled(false);
            llayoutBottom.setVisibility(View.GONE);
        }
    }

    private void upload() {
        String account = edtAlipayAccount.getText().toString();
        // An empty field stops here, before any user lookup or request.
        if (TextUtils.isEmpty(account)) {
            showToast("请输入支付宝帐号");
            return;
        }

        UserBean userBean = UserUtil.getUserBean(this);
        // Without stored user data the request cannot be filled in, so the user is asked to log in
        // again.
        if(userBean == null){
            showToast("获取用户信息失败，请您重新登录");
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("aliAccount", account);
        params.put("name", userBean.getData().getUser().getName());
        params.put("phoneNo", userBean.getData().getAuthUser().getPhoneNo());
        // String concatenation turns the numeric id into text, since the map holds only strings.
        params.put("authUserId", userBean.getData().getUser().getAuthUserId() + "");

        // Dismissed again at the start of onSuccess.
        ProgressDialogUtils.showDialog(this, "加载中...");
        HttpHelper.execute(this, RequestHelper.getInstance().auditAliAccount(), params, new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                ProgressDialogUtils.dismissDialog();
                try {
                    // The response is cast to String and parsed as JSON; a parse failure is only
                    // logged, which leaves the user on this screen with no message.
                    JSONObject json = new JSONObject((String) o);
                    // State 0 means the account was accepted; optInt also gives 0 when the key is
                    // absent.
                    if(json.optInt("state") == 0){
                        showToast("提交成功");
                        finish();
                    }else{
                        // Any other state shows the server's message through the base error
                        // handler.
                        String msg = json.optString("message");
                        handleError(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFail(String msg) {
                handleError(msg);
            }
        }, null);

    }

    private void handleError(String response) {
        super.error(response);
    }

    @OnClick({R.id.btn_rest, R.id.btn_check})
    public void onClick(View v) {
        // Both buttons share this handler, so the branch is chosen by the clicked view's id.
        switch ((v.getId())) {
            case R.id.btn_rest:
               edtAlipayAccount.setText("");
                break;
            case R.id.btn_check:
                upload();
                break;
        }
    }
}
