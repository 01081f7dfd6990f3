/*
 * Shows a paged, searchable list of shipping company notices from the server. Three pieces of
 * state are shared by the search button, pull-to-refresh and load-more: the current keyword, the
 * page index and a load-more flag. Each of these handlers sets that state and then calls
 * getWebappNotice. The response callback replaces or extends dataLists, which the adapter
 * displays, and it swaps in the empty-state text when the first page has no items. A failed
 * load-more rolls the page index back so the same page is fetched again on the next attempt.
 */
package com.renmeria.liumayunli.module.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.deadline.statebutton.StateButton;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.ShoppingMall.utils.MyItemDecoration;
import com.renmeria.liumayunli.module.mine.adapter.ShippingCompanyAdapter;
import com.renmeria.liumayunli.module.mine.bean.ShippingCompanyBean;
import com.renmeria.liumayunli.utils.CommonUtil;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShippingCompanyActivity extends NewBaseActivity {

    private XRecyclerView xRecyclerView;

    private StateButton btnSearch;
    private EditText etShippingCompany;
    private TextView tvNoData;
    /**
     * Zero-based page number sent with each request. Refresh and search reset it to 0, load-more
     * raises it, and a failed load-more lowers it again.
     */
    private int pageIndex = 0;
    private int pageSize = 10;
    /**
     * The same list instance is handed to the adapter, so results are added to or cleared from it
     * in place and then followed by notifyDataSetChanged.
     */
    private List<ShippingCompanyBean.DataBean.ShippingCompanyItemBean> dataLists = new ArrayList<>();
    private ShippingCompanyAdapter adapter;
    /**
     * When true, a response is appended to the list; when false, it replaces the list.
     */
    private boolean isLoadMore;
    /**
     * Last keyword submitted by search. Refresh and load-more reuse it, so paging keeps the
     * current filter until the next search.
     */
    private String keys = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolbar("船公司预约号", 0);

        configRecyclerview();
        // Views must be looked up before the search listener is attached below; btnSearch is null
        // until then.
        findView();
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A search starts again from page 0 in replace mode, so results from an earlier
                // keyword are cleared when the response arrives.
                keys = etShippingCompany.getText().toString();
                pageIndex = 0;
                isLoadMore = false;
                getWebappNotice(keys);
                hideSoftKey();
            }
        });
        // First load uses an empty keyword and page 0.
        getWebappNotice(keys);
    }

    private void hideSoftKey() {
        // Hiding the keyboard uses the window token of the search field.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etShippingCompany.getWindowToken(), 0); //隐藏键盘
    }

    private void findView() {
        btnSearch = findViewById(R.id.btn_shipping_company_search);
        etShippingCompany = findViewById(R.id.et_shipping_company);
        tvNoData = findViewById(R.id.tv_shipping_company_no_data);
    }

    private void configRecyclerview() {
        xRecyclerView = findViewById(R.id.rv_shipping_company);
        adapter = new ShippingCompanyAdapter(dataLists);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        xRecyclerView.setAdapter(adapter);
        xRecyclerView.addItemDecoration(MyItemDecoration.getInstance(this));
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh fetches page 0 again with the current keyword and replaces the
                // list.
                pageIndex = 0;
                isLoadMore = false;
                getWebappNotice(keys);
            }

            @Override
            public void onLoadMore() {
                // The index is raised before the request; the callbacks lower it again if the
                // request fails or the server reports a non-zero state. Example: after pages 0 and
                // 1, load-more asks for page 2, and on failure the index goes back to 1.
                pageIndex++;
                isLoadMore = true;
                getWebappNotice(keys);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shipping_company;
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ShippingCompanyActivity.class);
        context.startActivity(intent);
    }

    /**
     * 船公司接口
     */
    private void getWebappNotice(String keys) {
        Map map = new HashMap();
        map.put("noticeMessage", keys);
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", "15");
        HttpHelper.executeGet(this,
                RequestHelper.getInstance().
                        getWebappNotice(), map, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object result) {
                        ProgressDialogUtils.dismissDialog();
                        if (!(result instanceof ShippingCompanyBean)) {
                            return;
                        }
                        ShippingCompanyBean shippingCompanyBean = (ShippingCompanyBean) result;
                        // State 0 is treated as success; any other state leaves the list unchanged
                        // and only ends the loading indicator.
                        if (shippingCompanyBean.getState() == 0) {
                            // In replace mode the old items are cleared before the new page is
                            // looked at, so an empty first page leaves the list empty.
                            if (!isLoadMore) {
                                dataLists.clear();
                                adapter.notifyDataSetChanged();
                            }

                            // An empty page in replace mode shows the no-data text instead of the
                            // list. In load-more mode the items already shown stay visible.
                            if (CommonUtil.isEmpty(shippingCompanyBean.getData().getList())) {
                                xRecyclerView.refreshComplete();
                                if (!isLoadMore) {
                                    xRecyclerView.setVisibility(View.GONE);
                                    tvNoData.setVisibility(View.VISIBLE);
                                }
                                return;
                            }
                            // The list is shown again here because an earlier empty search may
                            // have hidden it.
                            xRecyclerView.setVisibility(View.VISIBLE);
                            tvNoData.setVisibility(View.GONE);

                            dataLists.addAll(shippingCompanyBean.getData().getList());
                            adapter.notifyDataSetChanged();
                            // refreshComplete is called on every path that processes a response,
                            // so the pull or load indicator stops.
                            xRecyclerView.refreshComplete();
                        } else {
                            if (isLoadMore) {
                                // Undoes the increment from onLoadMore so the next load-more asks
                                // for the same page again.
                                pageIndex--;
                            }
                            xRecyclerView.refreshComplete();
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        ProgressDialogUtils.dismissDialog();
                        if (isLoadMore) {
                            pageIndex--;
                        }
                        xRecyclerView.refreshComplete();
                        ShippingCompanyActivity.super.error(message);
                    }
                }, ShippingCompanyBean.class);
    }
}
