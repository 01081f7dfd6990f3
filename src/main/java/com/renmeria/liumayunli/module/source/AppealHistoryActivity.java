/*
 * Shows a read-only history of one point-record appeal: the reply text and audit time, a result
 * icon, the user's appeal reason and time, and the attached images in a four-column grid.
 * startActivity puts the record into the intent as a Serializable extra. onCreate binds the views,
 * reads the record back, fills the texts and icon, and builds the image grid last. If the extra is
 * missing, onCreate returns right after binding views, so the screen stays empty and the grid is
 * never configured.
 */
package com.renmeria.liumayunli.module.source;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.module.receiveordersearch.Adapter.PackageImgAdapter;
import com.renmeria.liumayunli.module.receiveordersearch.bean.ImageInfoBean;
import com.renmeria.liumayunli.module.source.bean.UserPointRecordBean;
import com.renmeria.liumayunli.utils.CommonUtil;
import com.renmeria.liumayunli.utils.GridSpacingItemDecoration;

import java.util.ArrayList;

public class AppealHistoryActivity extends NewBaseActivity {

    private TextView tvAppealContent, tvAppealTime, tvAppealReason, tvAppealReasonTime;
    private ImageView ivAppealResult;
    /**
     * Copied from the record in onCreate. Only 2 and 3 choose an icon; any other value leaves the
     * icon background as the layout set it.
     */
    private int appealStatus;//2 申诉失败 3 申诉成功
    /**
     * Read from the intent in onCreate. recyclerviewConfig reads its image list, so it must be
     * non-null before that call.
     */
    private UserPointRecordBean.DataBean.PointRecordBean pointRecordBean;

    private RecyclerView recyclerView;
    private PackageImgAdapter imgAdapter;
    /**
     * Display-only grid items built from the record's image URLs. None is a camera tile and none
     * can be deleted.
     */
    private ArrayList<ImageInfoBean> imageList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appeal_history;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolbar("申诉历史", 0);
        // Views must be bound before the null check below, because every later line writes to
        // them.
        findView();
        // The key must match the one written by startActivity at the bottom of this class.
        pointRecordBean = (UserPointRecordBean.DataBean.PointRecordBean) getIntent().getSerializableExtra("pointRecordBean");
        if (pointRecordBean == null) {
            return;
        }
        tvAppealContent.setText(pointRecordBean.getReplyToC());
        tvAppealTime.setText(pointRecordBean.getAuditTime());
        appealStatus = pointRecordBean.getAppealStatus();

        if (appealStatus == 2) {
            ivAppealResult.setBackgroundResource(R.drawable.icon_appeal_fail);
        } else if (appealStatus == 3) {
            ivAppealResult.setBackgroundResource(R.drawable.icon_appeal_success);
        }
        tvAppealReason.setText(pointRecordBean.getAppealReason());
        tvAppealReasonTime.setText(pointRecordBean.getAppealTime());

        // Runs last and only after the null check, because it dereferences pointRecordBean.
        recyclerviewConfig();
    }

    private void findView() {
        tvAppealContent = (TextView) findViewById(R.id.tv_appeal_result_content);
        tvAppealTime = (TextView) findViewById(R.id.tv_appeal_result_time);
        ivAppealResult = (ImageView) findViewById(R.id.iv_appeal_result);
        tvAppealReason = (TextView) findViewById(R.id.tv_appeal_reason);
        tvAppealReasonTime = (TextView) findViewById(R.id.tv_appeal_reason_time);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview_source_appeal_history);
    }

    //初始化申诉图片recyclerview
    private void recyclerviewConfig() {
        // Four columns, with vertical scrolling turned off so the grid itself never scrolls. The
        // span count matches the 4 given to the spacing decoration.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {//rv禁止滑动
                return false;
            }
        };
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, 30, false));
        recyclerView.setLayoutManager(gridLayoutManager);
        // When CommonUtil.isEmpty reports no images, nothing is added, but the adapter is still
        // attached with an empty list.
        if (!CommonUtil.isEmpty(pointRecordBean.getImages())) {
            for (int i = 0; i < pointRecordBean.getImages().size(); i++) {
                ImageInfoBean imageInfoBean = new ImageInfoBean();
                imageInfoBean.setCamera(false);
                imageInfoBean.setCanDelete(false);
                // Each entry is cast to String, so the record's list must hold URL strings; any
                // other element type throws ClassCastException here.
                imageInfoBean.setUrl((String) pointRecordBean.getImages().get(i));
                imageList.add(imageInfoBean);
            }
        }
        imgAdapter = new PackageImgAdapter(this, imageList, 4, 2);
        recyclerView.setAdapter(imgAdapter);
    }

    /**
     * Pairs with the getSerializableExtra call in onCreate, which uses the same key.
     */
    public static void startActivity(Context context, UserPointRecordBean.DataBean.PointRecordBean pointRecordBean) {
        Intent intent = new Intent();
        intent.putExtra("pointRecordBean", pointRecordBean);
        intent.setClass(context, AppealHistoryActivity.class);
        context.startActivity(intent);
    }
}
