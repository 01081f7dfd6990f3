/*
 * Shows where the user sends money to recharge. On creation it requests the recharge info, then
 * fills three text views with the driver name, the virtual account number and the bank name read
 * from the response's data.info object. A failed request goes to the base class's error handling,
 * and the views keep their layout text.
 */
package com.renmeria.liumayunli.module.wallet.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargeActivity extends NewBaseActivity {

    @BindView(R.id.txt_bank_account)
    TextView txtBankAccount;
    @BindView(R.id.txt_bank_name)
    TextView txtBankName;
    @BindView(R.id.txt_name)
    TextView txtName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        setUpToolbar("充值", 0);

        // The request starts after binding because its callback writes into the bound text views.
        getRechargeInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }


    private void getRechargeInfo() {
        // An empty map is sent, so the request carries no parameters.
        Map<String, String> maps = new HashMap<>();
        HttpHelper.execute(this, RequestHelper.getInstance().getRechargeInfo(), maps, new BaseCallBack() {
            @Override
            public void onSuccess(Object object) {
                try {
                    // Only a body that is not valid JSON throws here; it is logged and the views
                    // stay as they were.
                    JSONObject object1 = new JSONObject((String) object);
                    JSONObject data = object1.optJSONObject("data");
                    // A missing "data" or "info" object becomes an empty object, so each optString
                    // below returns "" and the views are blanked rather than crashing.
                    JSONObject info = data == null ? null : data.optJSONObject("info");
                    if (info == null) {
                        info = new JSONObject();
                    }
                    String name = info.optString("driverName");
                    txtName.setText(name);
                    String bankAccount = info.optString("virtualAccountNo");
                    txtBankAccount.setText(bankAccount);
                    String bankName = info.optString("openBankName");
                    txtBankName.setText(bankName);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String msg) {
                // The base class's error method is called with the server message.
                RechargeActivity.super.error(msg);
            }
        }, null);
    }

}
