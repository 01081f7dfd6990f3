/*
 * Shows a paged list of past charge records for one purchase channel in a pull-to-refresh recycler
 * list. onCreate picks the channel from the intent extra or a default and calls loadData(false).
 * Refresh and load-more both go through loadData, which reads pageIndex and type. Its success
 * callback advances pageIndex, switches between the no-data text and the list, and replaces or
 * appends mData before notifying the adapter.
 */
package com.renmeria.liumayunli.module.ShoppingMall.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.ShoppingMall.adapter.OilChargeAdapter;
import com.renmeria.liumayunli.module.ShoppingMall.bean.OilChargeBean;
import com.renmeria.liumayunli.module.ShoppingMall.utils.MyItemDecoration;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OilHistoryRecordActivity extends NewBaseActivity {

    /**
     * loadData changes this list in place and then calls notifyDataSetChanged on the adapter built
     * from it.
     */
    private List<OilChargeBean.DataBean.ListBean> mData = new ArrayList<>();

    /**
     * Zero-based page sent as pageIndex. It is reset to 0 by every non-append load and grows only
     * after a page with at least one record, so an empty load-more asks for the same page again.
     */
    private int pageIndex = 0;
    private int pageSize = 20;

    private String mSupplierName = "";
    public static final String supplierHu = "上海撬装站点";
    public static final String supplierZhe = "浙江壳牌加油站";

    /**
     * Sent as purchaseChannel; onCreate sets it to supplierHu and then replaces it with a
     * non-empty supplierName extra.
     */
    public String type = "";

    private XRecyclerView xRecyclerView;
    private OilChargeAdapter oilChargeAdapter;
    private TextView tvNoData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolbar("历史充值记录",0);
        xRecyclerView = (XRecyclerView) findViewById(R.id.xrecyclerview_record);
        tvNoData = (TextView) findViewById(R.id.tv_oil_record_nodata);
        oilChargeAdapter = new OilChargeAdapter(this,mData);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        xRecyclerView.setAdapter(oilChargeAdapter);
        xRecyclerView.addItemDecoration(MyItemDecoration.getInstance(this));
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 0;
                loadData(false);
            }

            @Override
            public void onLoadMore() {
                // pageIndex already points to the next page after a successful load
                loadData(true);
            }
        });
        type = supplierHu;

        String supplierName = getIntent().getStringExtra("supplierName");
        // A null or empty extra, as from the one-argument startActivity, keeps the default channel
        // and leaves the adapter flag unset.
        if (!TextUtils.isEmpty(supplierName)) {
            type = supplierName;
            oilChargeAdapter.setFlag(true);
        }

        loadData(false);
    }

    /**
     * With isLoadMore false it restarts from page 0 and shows the progress dialog; with true it
     * keeps the current page and shows no dialog.
     */
    private void loadData(final boolean isLoadMore) {
        if (!isLoadMore) {
            pageIndex = 0;
            ProgressDialogUtils.showDialog(OilHistoryRecordActivity.this, "加载中...");
        }

        final Map map = new HashMap();
        map.put("pageIndex", "" + pageIndex);
        map.put("pageSize", "" + pageSize);
        map.put("purchaseChannel", type);

        HttpHelper.executeGet(this, RequestHelper.getInstance().getShellChargeHistory(), map, new BaseCallBack() {
            @Override
            public void onSuccess(final Object o) {
                // Ends the loading indicator before the body is checked, so it stops even when the
                // response is not an OilChargeBean.
                xRecyclerView.refreshComplete();
                final List<OilChargeBean.DataBean.ListBean> resultData;
                if (o instanceof OilChargeBean) {
                    OilChargeBean oilChargeBean = (OilChargeBean) o;
                    resultData = oilChargeBean.getData().getList();
                    if (o instanceof OilChargeBean) {
                        // Example with pageSize 20: a first load of 20 rows moves pageIndex from 0
                        // to 1 and shows the list. A first load of 0 rows leaves it at 0 and shows
                        // the no-data text. An empty load-more changes neither view.
                        if (resultData.size() > 0) {
                            pageIndex++;
                            tvNoData.setVisibility(View.GONE);
                            xRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            if (!isLoadMore) {
                                tvNoData.setVisibility(View.VISIBLE);
                                xRecyclerView.setVisibility(View.GONE);
                            }
                        }
                        // Load-more appends after the rows already shown, while a first load or
                        // refresh clears mData so earlier pages are replaced.
                        if (isLoadMore) {
                            //加载更多
                            mData.addAll(resultData);
                            oilChargeAdapter.notifyDataSetChanged();
                        } else {
                            //首次加载或刷新加载
                            mData.clear();
                            mData.addAll(resultData);
                            oilChargeAdapter.notifyDataSetChanged();
                        }
                        ProgressDialogUtils.dismissDialog();
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                xRecyclerView.refreshComplete();
                // mData and pageIndex stay unchanged on failure.
                OilHistoryRecordActivity.super.error(msg);
            }
        }, OilChargeBean.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_oil_history_record;
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, OilHistoryRecordActivity.class);
        context.startActivity(intent);
    }

    /**
     * Passes supplierName as the extra that onCreate reads to choose the channel and set the
     * adapter flag.
     */
    public static void startActivity(Context context, String supplierName) {
        Intent intent = new Intent();
        intent.putExtra("supplierName", supplierName);
        intent.setClass(context, OilHistoryRecordActivity.class);
        context.startActivity(intent);
    }
}
