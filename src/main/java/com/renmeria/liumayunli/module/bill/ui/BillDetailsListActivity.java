/*
 * Lists the bill items for one date, with the total price passed in by the caller shown above the
 * list. onCreate binds the views and sets up the RecyclerView over the mData list. It then reads
 * the "date" and "price" extras and requests the items for that date. A successful response
 * replaces the list contents and refreshes the adapter, while a failure goes to the inherited
 * error handler.
 */
package com.renmeria.liumayunli.module.bill.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.bill.adapter.MonthBillDetailsListAdapter;
import com.renmeria.liumayunli.module.bill.bean.MonthBillDetailsBean;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;
import com.renmeria.liumayunli.utils.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BillDetailsListActivity extends NewBaseActivity {

    @BindView(R.id.rccl)
    RecyclerView rccl;
    @BindView(R.id.txt_total_price)
    TextView txtTotalPrice;

    private String mDate;
    /**
     * Passed to the adapter in initView; loadData changes its contents in place and never
     * reassigns the field.
     */
    List<MonthBillDetailsBean.DataEntity.ListEntity> mData = new ArrayList<>();
    private MonthBillDetailsListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setUpToolbar("费用明细", 0);
        // initView must run before initData, because loadData's callback calls
        // notifyDataSetChanged on the mAdapter that initView creates.
        initView();
        initData();
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rccl.setLayoutManager(manager);
        rccl.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL));
        mAdapter = new MonthBillDetailsListAdapter(mData, this);
        rccl.setAdapter(mAdapter);
    }

    private void initData() {
        mDate = getIntent().getStringExtra("date");
        String price = getIntent().getStringExtra("price");
        // The price is shown as passed in, with only a yuan sign added in front; it is not
        // recomputed from the items.
        txtTotalPrice.setText("￥" + price);
        loadData();
    }

    private void loadData() {
        ProgressDialogUtils.showDialog(this, "加载中...");
        HashMap<String, String> params = new HashMap<>();
        params.put("date", mDate);
        HttpHelper.execute(this, RequestHelper.getInstance().getConfirmOrderListOfDriver(), params, new BaseCallBack() {
            @Override
            public void onSuccess(Object jsonResultBean) {
                // Any other result object skips the update, but the dialog is still dismissed
                // below.
                if (jsonResultBean instanceof MonthBillDetailsBean) {
                    MonthBillDetailsBean bean = (MonthBillDetailsBean) jsonResultBean;
                    List<MonthBillDetailsBean.DataEntity.ListEntity> list = bean.getData().getList();
                    // Clearing first means a reload replaces the rows instead of adding to them.
                    mData.clear();
                    mData.addAll(list);
                    mAdapter.notifyDataSetChanged();
                }
                ProgressDialogUtils.dismissDialog();
            }
            @Override

            public void onFail(String errorMsg) {
                handleError(errorMsg);
            }
        }, MonthBillDetailsBean.class);
    }

    private void handleError(String errorMsg) {
        super.error(errorMsg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill_details_list;
    }
}
