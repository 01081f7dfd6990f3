/*
 * Shows a list of cost names and returns the one the user taps to the calling activity. In
 * onCreate the layout is bound and the list is set up, and then the names are requested from the
 * server with type 2. The success callback refills the shared mData list that backs the adapter. A
 * tap reads the id and name from mData at that position and returns them as the activity result.
 */
package com.renmeria.liumayunli.module.mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.mine.adapter.CostNameAdapter;
import com.renmeria.liumayunli.module.mine.bean.CostNameListBean;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;
import com.renmeria.liumayunli.utils.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CostNameListActivity extends NewBaseActivity {

    @BindView(R.id.rccl)
    RecyclerView rccl;

    /**
     * Backing list shared with the adapter. It is filled in place and never replaced, because the
     * adapter was given this same list object.
     */
    private List<CostNameListBean.DataEntity.CostNameListEntity> mData = new ArrayList<>();
    private CostNameAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cost_name_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Sets the toolbar title, which reads "select cost name".
        setUpToolbar("选择费用名称", 0);
        // The view is set up before the request starts, so mAdapter exists by the time the
        // callback calls notifyDataSetChanged.
        initView();
        getCostNameList();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rccl.setLayoutManager(layoutManager);

        mAdapter = new CostNameAdapter(mData, CostNameListActivity.this);
        rccl.setAdapter(mAdapter);
        rccl.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL));
        rccl.setHasFixedSize(true);
        mAdapter.setOnItemClickListener(new CostNameAdapter.OnItemClickListener() {
            @Override
            public void select(View view, int position) {
                // The caller gets RESULT_OK with the "id" and "name" extras. The position indexes
                // mData directly, so it depends on the list shown matching mData.
                Intent intent = new Intent();
                intent.putExtra("id", mData.get(position).getId());
                intent.putExtra("name", mData.get(position).getName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void getCostNameList() {
        ProgressDialogUtils.showDialog(this, "加载中...");
        Map<String, String> params = new HashMap<>();
        // The request is sent with type "2".
        params.put("type", "2");
        HttpHelper.execute(this, RequestHelper.getInstance().getCostNameList(), params, new BaseCallBack() {
            @Override
            public void onSuccess(Object object) {
                if (object instanceof CostNameListBean) {
                    List<CostNameListBean.DataEntity.CostNameListEntity> list = ((CostNameListBean) object).getData().getCostNameList();

                    // Only the first entry whose name matches this label, ignoring case, is
                    // removed, and the break stops the loop once it is found. For example, [A,
                    // label, B] becomes [A, B].
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getName().equalsIgnoreCase("远途提还箱费折扣")) {
                            list.remove(i);
                            break;
                        }
                    }

                    // The list is cleared and refilled in place instead of being replaced, so the
                    // adapter keeps its reference to mData.
                    mData.clear();
                    mData.addAll(list);
                    mAdapter.notifyDataSetChanged();
                }
                // The dialog is closed even when the response is not a CostNameListBean.
                ProgressDialogUtils.dismissDialog();
            }

            @Override
            public void onFail(String error) {
                handleError(error);
            }
        }, CostNameListBean.class);
    }

    private void handleError(String error) {
        super.error(error);
    }

}
