/*
 * Screen where a driver lists, adds, edits, saves and deletes extra-cost rows for one order, then
 * submits the order's costs for audit. Rows live in mData, which is shared with UploadCostAdapter.
 * A parallel dataList holds one image list per row at the same index, and each list starts with a
 * camera placeholder. Row callbacks record the row index in mCurrentItem; later steps such as
 * picker results, upload callbacks and DeleteImageEvent read that index to find the row. Images go
 * through the Matisse picker, Luban compression and a file upload, and each returned path is
 * appended to the row's list. Save joins these paths with commas and posts the row, and submit is
 * a separate request that sends only the orderNo.
 */
package com.renmeria.liumayunli.module.mine.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.deadline.statebutton.StateButton;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.home.bean.DeleteImageEvent;
import com.renmeria.liumayunli.module.mine.adapter.UploadCostAdapter;
import com.renmeria.liumayunli.module.mine.bean.ExtractCostDetailsListBean;
import com.renmeria.liumayunli.module.mine.bean.RefreshCostListEvent;
import com.renmeria.liumayunli.module.mine.bean.RefreshUploadCostBtnEvent;
import com.renmeria.liumayunli.module.receiveordersearch.Adapter.PackageImgAdapter;
import com.renmeria.liumayunli.module.receiveordersearch.bean.ImageInfoBean;
import com.renmeria.liumayunli.utils.CommonUtil;
import com.renmeria.liumayunli.utils.Glide4Engine;
import com.renmeria.liumayunli.utils.PictureUtil;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;
import com.renmeria.liumayunli.utils.RecycleViewDivider;
import com.renmeria.liumayunli.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import top.zibin.luban.OnCompressListener;

/**
 * 原理：
 * 根据orderNo获取新增额外费用参数，向rccl中添加新的RecItem
 */

public class UploadMyCostActivity extends NewBaseActivity {

    /**
     * Both codes go to onActivityResult, which uses them to tell the image picker from the
     * cost-name picker; REQUEST_IMAGE_1 is also passed as the permission request code.
     */
    private static final int REQUEST_IMAGE_1 = 3001;
    private static final int SELECT_COST_NAME_CODE = 3000;
    @BindView(R.id.rccl)
    RecyclerView rccl;
    @BindView(R.id.btn_upload)
    StateButton btnUpload;
    private UploadCostAdapter mAdapter;
    private String mOrderNo;
    /**
     * The adapter holds this same list object, so rows are changed in place and then announced
     * with notify calls; index i here matches dataList index i.
     */
    List<ExtractCostDetailsListBean.DataEntity.ListEntity> mData = new ArrayList<>();
    /**
     * Index of the row last acted on, written by save, selectCostName, uploadImg and
     * DeleteImageEvent; async callbacks read its value when they run, not when the action started.
     */
    private int mCurrentItem;
    /**
     * Grid adapter and image list of the row from the latest uploadImg callback; a successful
     * upload appends to this list and refreshes this adapter.
     */
    private PackageImgAdapter mPackageImgAdapter;
    private ArrayList<ImageInfoBean> mImageInfoBeans = new ArrayList<>();
    /**
     * One image list per row, in mData order; element 0 is a camera placeholder with an empty url,
     * so a full row has 6 entries, the placeholder plus five images.
     */
    private ArrayList<ArrayList<ImageInfoBean>> dataList = new ArrayList<>();
    private List<String> imageLists;
    /**
     * Caller's list position, -1 when absent; it is sent back in RefreshCostListEvent after a
     * successful submit.
     */
    private int mPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_my_cost;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar menu supplies the menu_details item that onMenuItemClick uses to add a blank
        // row.
        setUpToolbar("上传额外费用", R.menu.menu_add_cost_item,0);
        ButterKnife.bind(this);
        // Registers for DeleteImageEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        initView();
        loadData();
    }

    private void initView() {
        mOrderNo = getIntent().getStringExtra("orderNo");


        mPosition = getIntent().getIntExtra("position", -1);

        LinearLayoutManager layoutManager = new LinearLayoutManager(UploadMyCostActivity.this);
        rccl.setLayoutManager(layoutManager);
        // Passing mData itself lets loadData and onMenuItemClick update the list shown without
        // replacing the adapter.
        mAdapter = new UploadCostAdapter(mData, UploadMyCostActivity.this);

        rccl.setAdapter(mAdapter);
        rccl.addItemDecoration(new RecycleViewDivider(UploadMyCostActivity.this, LinearLayoutManager.VERTICAL));

        rccl.setHasFixedSize(true);

        mAdapter.setOnItemClickListener(new UploadCostAdapter.OnItemClickListener() {
            @Override
            public void delete(View itemView, int position) {
                // Only rows with a positive id, which comes from loadData or an earlier save,
                // exist on the server and get a delete request; other rows are dropped locally
                // only, and the request runs asynchronously.
                if(mData.get(position).getId() > 0) {
                    deleteDriverExtraCosts(mData.get(position).getId() + "");
                }
                // The adapter removes the row from mData, its own list, right after this call;
                // only the row's images are dropped here.
                dataList.remove(position);
            }

            @Override
            public void save(View itemView, int position,String costItem, String costPrice, String remark, final String voucherUrl) {
                mCurrentItem = position;

                HashMap<String, String> params = new HashMap<>();
                // The id goes into the request only when the row was saved before or loaded from
                // the server.
                if (mData.get(position).getId() > 0) {
                    params.put("id", mData.get(position).getId() + "");
                }
                if (TextUtils.isEmpty(costItem)) {
                    showToast("请选择费用名称");
                    return;
                }
                if (TextUtils.isEmpty(costPrice)) {
                    showToast("请输入费用");
                    return;
                }
                params.put("orderNo", mOrderNo + "");
                params.put("money", costPrice);

                ArrayList<String> strings = new ArrayList<>();
                Log.e("上传费用", "save: "+dataList.get(position).size() );
                // A size of 1 means the list holds only the camera placeholder, so the row has no
                // uploaded image yet.
                if (dataList.get(position).size()==1) {
                    ToastUtils.showShortToast(context, "请上传图片");
                    return;
                }
                // This also copies the placeholder's empty url; the empty check below skips it.
                for (int i = 0; i < dataList.get(position).size(); i++) {
                    strings.add(dataList.get(position).get(i).getUrl());
                }


                // Example: urls "", "a.jpg", "b.jpg" build "a.jpg,b.jpg,"; the trailing comma is
                // then removed, which gives "a.jpg,b.jpg".
                StringBuilder sb = new StringBuilder();
                for (String s :
                        strings) {
                    if (!TextUtils.isEmpty(s)) {
                        sb.append(s);
                        sb.append(",");
                    }
                }
                String urlValues = "";
                if (sb.length() == 0) {
                    urlValues = "";
                } else {
                    urlValues = (sb.deleteCharAt(sb.length() - 1)).toString();
                }
                params.put("voucherUrl", urlValues);
                try{
                    // The joined string is written onto the row before the request, so the
                    // adapter's data matches what was sent.
                    mData.get(position).setVoucherUrl(urlValues);
                }catch (Exception exception){
                    ToastUtils.showShortToast(context, "获取图片失败，请重试");
                }
                // costsId comes from the cost-name picker result stored in onActivityResult.
                params.put("costsId", mData.get(position).getCostsId() + "");
                params.put("remark", remark);
                insertOrUpdateDriverCostInfo(params, position);
            }

            @Override
            public void selectCostName(View itemView, int position) {
                // onActivityResult writes the chosen name and id into the row at this index.
                mCurrentItem = position;
                Intent intent = new Intent(UploadMyCostActivity.this, CostNameListActivity.class);
                startActivityForResult(intent, SELECT_COST_NAME_CODE);
            }

            @Override
            public void uploadImg(View itemView, int position, PackageImgAdapter packageImgAdapter, ArrayList<ImageInfoBean> imageInfoBeans) {

                mCurrentItem = position;
                mPackageImgAdapter = packageImgAdapter;
                // These are kept so the upload callback can add the new image to this row's grid
                // and refresh it.
                mImageInfoBeans = imageInfoBeans;
                requestSelectPic(REQUEST_IMAGE_1);

            }

        });
    }

    public void requestSelectPic(int request_code) {
        // If any of the three permissions is missing it requests permissions and returns without
        // opening the picker; the result goes through onRequestPermissionsResult to
        // reqeuestPermissionSettings.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, request_code);
        } else {
            selectPic(request_code);
        }
    }

    private void selectPic(int request_code) {

        // each list holds the camera placeholder plus at most five images
        try {
            // Example: a placeholder plus five images gives size 6, so 6 - 6 = 0 and the picker is
            // not opened; any exception in this check is ignored.
            if (6 - dataList.get(mCurrentItem).size() <= 0) {
                ToastUtils.showShortToast(context, "最多只能上传五张图片");
                return;
            }
        } catch (Exception exception) {

        }
        // Example: a placeholder plus two images leaves 6 - 3 = 3 picks, which keeps the row at
        // five images at most.
        Matisse.from(UploadMyCostActivity.this)
                .choose(MimeType.ofImage())
                .capture(true)//拍照必须与CaptureStrategy同时使用
                .captureStrategy(new CaptureStrategy(true,
                        "com.renmeria.liumayunli.fileProvider"))
                .countable(true)
                .maxSelectable(6 - dataList.get(mCurrentItem).size() > 0 ? 6 - dataList.get(mCurrentItem).size() : 1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .forResult(request_code);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns here, and no row changes.
        if (resultCode != RESULT_OK)
            return;

        switch (requestCode) {

            case SELECT_COST_NAME_CODE:
                // CostNameListActivity returns the chosen cost's id and name as extras.
                int id = data.getIntExtra("id", 0);
                String name = data.getStringExtra("name");
                // The duplicate check compares against every row, the current one included, and
                // ignores case; on a match nothing is stored.
                for (int i=0;i<mData.size();i++) {
                    if (mData.get(i).getCostName() != null && mData.get(i).getCostName().equalsIgnoreCase(name)) {
                        showToast("费用名称不能重复");
                        return;
                    }
                }
                // This guard skips writing when there are no rows; the notify below still runs.
                if (!CommonUtil.isEmpty(mData)) {
                    mData.get(mCurrentItem).setCostName(name);
                    mData.get(mCurrentItem).setCostsId(id);
                }
                // The name is passed as a payload, so the adapter can rebind only this row.
                mAdapter.notifyItemChanged(mCurrentItem, name);
                break;
            case REQUEST_IMAGE_1:
                // Local file paths of the picked images, one compress-and-upload chain each.
                imageLists = Matisse.obtainPathResult(data);
                uploadFile(REQUEST_IMAGE_1, imageLists);

                break;

        }
    }

    private void uploadFile(final int request_code, List<String> imageLists) {

        // Chains for all paths start without waiting for each other; each one shows the progress
        // dialog and each finish dismisses it. An empty path ends the loop, but chains already
        // started keep running.
        for (int i = 0; i < imageLists.size(); i++) {
            if (TextUtils.isEmpty(imageLists.get(i))) {
                ToastUtils.showShortToast(context, "片获取异常，请重试");
                return;
            }
            File file = new File(imageLists.get(i));
            ProgressDialogUtils.showDialog(this, "上传中...");

            // Compressed copies are written to liumayunli/temp under external storage, and the
            // folder is created first if needed.
            String path = Environment.getExternalStorageDirectory() + "/liumayunli/temp/";
            final File fileThumb = new File(path);
            if (!fileThumb.exists()) {
                fileThumb.mkdirs();
            }

            PictureUtil.Companion.luBanCompress(this, file, path, new OnCompressListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(File fileCompress) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("serverFileLabel", "MultipartFile");
                    HttpHelper.uploadFile(UploadMyCostActivity.this, RequestHelper.getInstance().fileUpload(), params,
                            fileCompress, new BaseCallBack() {
                                @Override
                                public void onSuccess(Object result) {
                                    ProgressDialogUtils.dismissDialog();
                                    try {
                                        JSONObject jsonObject = new JSONObject((String) result);
                                        JSONObject dataJson = jsonObject.optJSONObject("data");
                                        // The server's data.filePath becomes the image url, and
                                        // save later joins these urls into voucherUrl.
                                        String filePath = dataJson.optString("filePath");
                                        ImageInfoBean imageInfoBean = new ImageInfoBean();
                                        imageInfoBean.setCamera(false);
                                        imageInfoBean.setUrl(filePath);

                                        if (request_code == REQUEST_IMAGE_1) {
                                            try{
                                                // The new image goes both into the row's dataList
                                                // entry, which save reads, and into the grid's list,
                                                // which the grid shows.
                                                dataList.get(mCurrentItem).add(imageInfoBean);
                                                mImageInfoBeans.add(imageInfoBean);
                                                mPackageImgAdapter.notifyDataSetChanged();
                                            }catch (Exception exception){
                                                ToastUtils.showShortToast(context, exception.getMessage());
                                            }

                                        }


                                    } catch (Exception exception) {
                                        ToastUtils.showShortToast(context, exception.getMessage());
                                    }
                                }

                                @Override
                                public void onFail(String result) {
                                    ProgressDialogUtils.dismissDialog();
                                    handleError(result);
                                }
                            });

                }

                @Override
                public void onError(Throwable e) {
                    ProgressDialogUtils.dismissDialog();
                    ToastUtils.showShortToast(context, "图片压缩失败，请重试");
                }
            });


        }


    }


    /**
     * 动态请求权限
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        //回调
        reqeuestPermissionSettings(requestCode, permissions, grantResults);
        // The app's own permission handling runs before the framework's.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            // Adds a blank, expanded row and a matching placeholder-only image list, so mData and
            // dataList keep the same length and order.
            case R.id.menu_details:
                ExtractCostDetailsListBean bean = new ExtractCostDetailsListBean();
                ExtractCostDetailsListBean.DataEntity dataEntity = bean.new DataEntity();
                ExtractCostDetailsListBean.DataEntity.ListEntity listEntity = dataEntity.new ListEntity();
                listEntity.setExpand(true);
                mData.add(listEntity);
                mAdapter.notifyItemInserted(mData.size() - 1);

                ImageInfoBean imageInfoBean = new ImageInfoBean();
                imageInfoBean.setCamera(true);
                imageInfoBean.setUrl("");
                ArrayList<ImageInfoBean> imageInfoBeans = new ArrayList<>();
                imageInfoBeans.add(imageInfoBean);
                dataList.add(imageInfoBeans);
                break;
            default:
                break;
        }
        return super.onMenuItemClick(item);
    }

    private void loadData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderNo", mOrderNo + "");
        HttpHelper.execute(UploadMyCostActivity.this, RequestHelper.getInstance().getDriverExtraCostDetailsList(),
                params, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object result) {
                        ProgressDialogUtils.dismissDialog();
                        // dataList is rebuilt from scratch so its indexes match the rows that
                        // replace mData below.
                        dataList.clear();

                        if (result instanceof ExtractCostDetailsListBean) {
                            List<ExtractCostDetailsListBean.DataEntity.ListEntity> listEntities = ((ExtractCostDetailsListBean) result).getData().getList();
                            for (int i = 0; i < listEntities.size(); i++) {
                                // Loaded rows start collapsed, while rows added from the menu
                                // start expanded.
                                listEntities.get(i).setExpand(false);
                                ArrayList<ImageInfoBean> stringArrayList = new ArrayList<>();
                                // A row with null voucherUrl still gets a list, holding only the placeholder,
                                // so indexes stay aligned.
                                if (listEntities.get(i).getVoucherUrl() != null) {

                                    ImageInfoBean imageInfoBean = new ImageInfoBean();
                                    imageInfoBean.setCamera(true);
                                    imageInfoBean.setUrl("");
                                    // mImageInfoBeans gathers the placeholders and urls of all
                                    // loaded rows, because it is not cleared here.
                                    mImageInfoBeans.add(imageInfoBean);

                                    // Example: voucherUrl "a.jpg,b.jpg" gives placeholder, a.jpg,
                                    // b.jpg, which is a list of size 3.
                                    String[] split = listEntities.get(i).getVoucherUrl().split(",");
                                    stringArrayList.add(imageInfoBean);
                                    for (int j = 0; j < split.length; j++) {

                                        ImageInfoBean imageInfoBean2 = new ImageInfoBean();
                                        imageInfoBean2.setCamera(false);
                                        imageInfoBean2.setUrl(split[j]);
                                        mImageInfoBeans.add(imageInfoBean2);
                                        stringArrayList.add(imageInfoBean2);

                                    }


                                } else {
                                    ImageInfoBean placeholder = new ImageInfoBean();
                                    placeholder.setCamera(true);
                                    placeholder.setUrl("");
                                    stringArrayList.add(placeholder);
                                }

                                dataList.add(stringArrayList);

                            }

                            // For an empty result, a placeholder is added to mImageInfoBeans and
                            // that shared list itself is added to dataList.
                            if (CommonUtil.isEmpty(listEntities)) {
                                ImageInfoBean imageInfoBean = new ImageInfoBean();
                                imageInfoBean.setCamera(true);
                                imageInfoBean.setUrl("");
                                mImageInfoBeans.add(imageInfoBean);
                                dataList.add(mImageInfoBeans);
                            }

                            // Clearing and refilling the same list keeps the adapter's reference
                            // valid.
                            mData.clear();

                            mData.addAll(listEntities);
                            mAdapter.notifyDataSetChanged();

                        }

                    }

                    @Override
                    public void onFail(String result) {
                        handleError(result);
                    }
                }, ExtractCostDetailsListBean.class);
    }

    private void handleError(String result) {
        // Error display is left to NewBaseActivity.error.
        super.error(result);
    }

    @OnClick(R.id.btn_upload)
    public void onViewClicked() {
        if(mData.size() <= 0){
            showToast("请先添加额外费用");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog warns that only rows saved with their own save button count, because submit
        // sends nothing but the orderNo.
        builder.setMessage("提交前请检查费用是否保存，要手动点击保存按钮才算保存成功哦。");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                updateAuditStatusAsSubmit();
            }

        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private void updateAuditStatusAsSubmit() {
        ProgressDialogUtils.showDialog(this,"提交中...");
        HashMap<String, String> stringHashMap = new HashMap<>();
        // Only the order number is sent; each row's content must already have been saved by
        // insertOrUpdateDriverCostInfo.
        stringHashMap.put("orderNo", mOrderNo + "");
        HttpHelper.execute(this, RequestHelper.getInstance().updateAuditStatusAsSubmit(), stringHashMap, new BaseCallBack() {
            @Override
            public void onSuccess(Object result) {
                String json = (String) result;

                ProgressDialogUtils.dismissDialog();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int state = jsonObject.optInt("state");
                    String message = jsonObject.optString("message");
                    // state 0 means success; any other state shows the server's message, and a
                    // parse error is ignored.
                    if (state == 0) {
                        // After finishing, it posts both refresh events, with mPosition telling
                        // listeners which entry changed, then opens MyCostListActivity.
                        UploadMyCostActivity.this.finish();
                        RefreshCostListEvent costListEvent = new RefreshCostListEvent();
                        costListEvent.setPosition(mPosition);
                        EventBus.getDefault().post(costListEvent);
                        EventBus.getDefault().post(new RefreshUploadCostBtnEvent());
                        Intent intent = new Intent(UploadMyCostActivity.this, MyCostListActivity.class);
                        startActivity(intent);
                    }else{
                        showToast(message);
                    }
                } catch (Exception exception) {

                }
            }

            @Override
            public void onFail(String result) {
                handleError(result);
            }
        }, null);
    }

    private void deleteDriverExtraCosts(String id) {
        ProgressDialogUtils.showDialog(this,"提交中...");
        HashMap<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put("id", id);
        stringHashMap.put("orderNo", mOrderNo + "");
        // The server's message is shown whatever the state; the row has already been removed from
        // the local lists.
        HttpHelper.execute(this, RequestHelper.getInstance().deleteDriverExtraCosts(), stringHashMap, new BaseCallBack() {
            @Override
            public void onSuccess(Object result) {
                String json = (String) result;

                ProgressDialogUtils.dismissDialog();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int state = jsonObject.optInt("state");
                    String message = jsonObject.optString("message");
                    if (state == 0) {
                        ToastUtils.showShortToast(context, message);
                    }else{
                        showToast(message);
                    }
                } catch (Exception exception) {
                    ToastUtils.showShortToast(context, exception.getMessage());
                }
            }

            @Override
            public void onFail(String result) {
                handleError(result);
            }
        }, null);
    }

    /**
     * position is captured as final, so the response updates the row that was saved even if
     * mCurrentItem has changed since.
     */
    private void insertOrUpdateDriverCostInfo(HashMap<String, String> stringHashMap, final int position) {
        ProgressDialogUtils.showDialog(this,"提交中...");
        HttpHelper.execute(this, RequestHelper.getInstance().insertOrUpdateDriverCostInfo(), stringHashMap, new BaseCallBack() {
            @Override
            public void onSuccess(Object result) {
                String json = (String) result;

                ProgressDialogUtils.dismissDialog();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int state = jsonObject.optInt("state");
                    String message = jsonObject.optString("message");
                    if (state == 0) {
                        JSONObject dataJson = jsonObject.optJSONObject("data");
                        // Storing the returned id means the next save of this row sends an id, and
                        // a delete of this row reaches the server.
                        int id = dataJson.optInt("id");
                        mData.get(position).setId(id);
                        // The audit remark is cleared locally after a successful save.
                        mData.get(position).setAuditRemark("");
                        mPackageImgAdapter.notifyDataSetChanged();
                    }else{
                        showToast(message);
                    }
                } catch (Exception exception) {

                }
            }

            @Override
            public void onFail(String result) {
                handleError(result);
            }
        }, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(DeleteImageEvent event) {
        // UI updates must run on MainThread
        if (event.getState() == 1000) {
            mCurrentItem = event.getParentIndex();
            dataList.get(mCurrentItem).remove(event.getPosition());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This matches the register call in onCreate, so the finished screen gets no more events.
        EventBus.getDefault().unregister(this);
    }

}
