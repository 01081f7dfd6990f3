/*
 * Lets the user enter or edit a bank card's holder name, bank, card number and ID number, then
 * saves it through AddBankPresenter. Values passed in the starting intent prefill the form, and a
 * cardId extra makes the save carry that id. The bank name is picked in SelectOpenBankNameActivity
 * and comes back through onActivityResult. A successful save posts RefreshBankListEvent on
 * EventBus and closes the screen.
 */
package com.renmeria.liumayunli.module.mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.deadline.statebutton.StateButton;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.module.mine.bean.RefreshBankListEvent;
import com.renmeria.liumayunli.module.mine.contract.AddBankContract;
import com.renmeria.liumayunli.module.mine.presenter.AddBankPresenter;
import com.renmeria.liumayunli.module.wallet.ui.SelectOpenBankNameActivity;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;

import org.greenrobot.eventbus.EventBus;

public class AddBankActivity extends NewBaseActivity implements AddBankContract.View {
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.edt_card_no)
    EditText edtCardNo;
    @BindView(R.id.edt_id)
    EditText edtID;
    @BindView(R.id.btn_save)
    StateButton btnSave;
    @BindView(R.id.btn_reset)
    StateButton btnReset;
    /**
     * Request code for the bank picker; onActivityResult takes a name only for this code.
     */
    public static final int REQUEST = 0x110;
    AddBankPresenter mAddBankPresenter;
    /**
     * Null when the screen was opened without a cardId extra, and AddBankPresenter then sends no
     * id.
     */
    private String cardId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before initData, which writes to the bound views.
        ButterKnife.bind(this);
        mAddBankPresenter = new AddBankPresenter(this, this);
        setUpToolbar("添加/修改银行卡", 0);
        initData();

    }

    private void initData() {
        cardId = getIntent().getStringExtra("cardId");
        String name = getIntent().getStringExtra("name");
        // Each extra is applied only when it is non-empty, so a missing extra leaves that field's
        // layout text untouched.
        if (!TextUtils.isEmpty(name)) {
            edtName.setText(name);
        }

        String account = getIntent().getStringExtra("account");
        if (!TextUtils.isEmpty(account)){
            edtCardNo.setText(account);
        }
        String bankName = getIntent().getStringExtra("bankName");
        if (!TextUtils.isEmpty(bankName)){
            tvBankName.setText(bankName);
        }
        String idCard = getIntent().getStringExtra("idCard");
        if (!TextUtils.isEmpty(idCard)){
            edtID.setText(idCard);

        }
    }

    @OnClick({R.id.btn_save, R.id.btn_reset, R.id.tv_bank_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // Values are trimmed, so input made only of spaces counts as empty.
                String name = edtName.getText().toString().trim();
                String bankName = tvBankName.getText().toString().trim();
                String cardNo = edtCardNo.getText().toString().trim();
                String idCard = edtID.getText().toString().trim();
                // Checks run in field order and stop at the first empty field, so only one toast
                // shows; for example, an empty name and an empty card number report only the name.
                if (TextUtils.isEmpty(name)) {
                    showToast("持卡人不能为空");
                    return;
                }
                if (TextUtils.isEmpty(bankName)) {
                    showToast("开户行不能为空");
                    return;
                }
                if (TextUtils.isEmpty(cardNo)) {
                    showToast("卡号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(idCard)) {
                    showToast("身份证号不能为空");
                    return;
                }
                // addBankSuccess dismisses this dialog.
                ProgressDialogUtils.showDialog(this, "保存中...");
                mAddBankPresenter.addBank(name, bankName, cardNo, idCard,cardId);
                break;
            case R.id.btn_reset:
                // Reset clears the form but keeps cardId, so a later save still sends the same id.
                edtName.setText("");
                tvBankName.setText("");
                edtCardNo.setText("");
                edtID.setText("");
                break;
            case R.id.tv_bank_name:
                Intent selectedIntent = new Intent(this, SelectOpenBankNameActivity.class);
                startActivityForResult(selectedIntent, REQUEST);
                break;
        }
    }

    @Override
    public void addBankError(String msg) {
        // Delegates to the base class error handling with the server message.
        super.error(msg);
    }

    @Override
    public void addBankSuccess(String message) {
        ProgressDialogUtils.dismissDialog();
        // The event is posted before finish, so RefreshBankListEvent subscribers are notified.
        EventBus.getDefault().post(new RefreshBankListEvent());
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the current bank name unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST) {
            String name = data.getStringExtra("name");
            tvBankName.setText(name);
        }
    }
}
