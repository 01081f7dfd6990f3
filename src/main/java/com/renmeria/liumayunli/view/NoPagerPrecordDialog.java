/*
 * Confirmation dialog for a PrerecordParamBean. The constructor serializes the bean with Gson
 * twice: once to a JSON string that submit posts unchanged, and once to a JsonObject used only for
 * the summary text. onCreate fills the summary from fixed keys, wires cancel to dismiss and wires
 * submit to the post. On success the progress and this dialog close, a toast shows and
 * SubmitListener runs. On failure the message is toasted and the dialog stays open for another
 * try.
 */
package com.renmeria.liumayunli.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.BaseBean;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.receiveordersearch.bean.PrerecordParamBean;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;
import com.renmeria.liumayunli.utils.ToastUtils;

/**
 * Shows the paperless pre-record about to be sent and, when confirmed, posts it as JSON to
 * prerecord. SubmitListener is told on success.
 */
public class NoPagerPrecordDialog extends Dialog {

    private final String json;
    /**
     * A tree form of the same bean, so its fields can be read by their JSON key names without
     * knowing the bean's getters.
     */
    private final JsonObject param;
    private SubmitListener submitListener;

    public NoPagerPrecordDialog(Context context, PrerecordParamBean prerecordParamBean) {
        super(context, R.style.DialogTheme);
        Gson gson = new Gson();
        json = gson.toJson(prerecordParamBean);
        param = gson.toJsonTree(prerecordParamBean).getAsJsonObject();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_no_pager_precord);
        // The bill count is the length of blNoInfo when that is a JSON array, and a missing or
        // non-array value counts as 0.
        JsonElement bills = param.get("blNoInfo");
        ((TextView) findViewById(R.id.tv_no_pager_precord_content)).setText(
                "箱号：" + text("ctnNo") + "\n封号：" + text("sealNo") + "\n箱型：" + text("ctnSizeType")
                        + "\n船名航次：" + text("vesselName") + " " + text("vesselVoyage")
                        + "\n提单数：" + (bills != null && bills.isJsonArray() ? bills.getAsJsonArray().size() : 0));
        findViewById(R.id.btn_no_pager_precord_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.btn_no_pager_precord_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    public void setSubmitListener(SubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    private String text(String key) {
        JsonElement value = param.get(key);
        // Gson leaves null fields out by default, so both missing and JSON-null keys show as
        // blank. For example, with vesselVoyage absent, the voyage line is the vessel name
        // followed by a trailing space.
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private void submit() {
        final Context context = getContext();
        ProgressDialogUtils.showDialog(context, "提交中...");
        // Posts the string built in the constructor, so changes made to the bean afterwards are
        // not sent.
        HttpHelper.executePostJson(context, RequestHelper.getInstance().prerecord(), json, new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                ProgressDialogUtils.dismissDialog();
                ToastUtils.showShortToast(context, "提交成功");
                dismiss();
                if (submitListener != null) submitListener.submitCallBack();
            }

            @Override
            public void onFail(String msg) {
                ProgressDialogUtils.dismissDialog();
                ToastUtils.showShortToast(context, msg);
            }
        }, BaseBean.class);
    }

    public interface SubmitListener {
        void submitCallBack();
    }
}
