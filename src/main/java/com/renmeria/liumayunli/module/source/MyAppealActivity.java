/*
 * Lets the user file an appeal against the record named by the id extra: they type a reason,
 * attach images and submit. Images flow from the grid's add tile through a permission check to a
 * Matisse picker, then back through onActivityResult to uploadFile. uploadFile copies each picked
 * file into a temp folder on external storage and uploads the copy. Each returned server path is
 * inserted before the add tile in imageList and appended to urls. appeal then joins urls with
 * commas and posts them together with the id and reason. imageList, imgAdapter and urls are shared
 * across these steps, and the camera tile added by setImage stays last in imageList.
 */
package com.renmeria.liumayunli.module.source;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.deadline.statebutton.StateButton;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.BaseBean;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.receiveordersearch.Adapter.PackageImgAdapter;
import com.renmeria.liumayunli.module.receiveordersearch.bean.ImageInfoBean;
import com.renmeria.liumayunli.utils.CommonUtil;
import com.renmeria.liumayunli.utils.FileUtils;
import com.renmeria.liumayunli.utils.Glide4Engine;
import com.renmeria.liumayunli.utils.GridSpacingItemDecoration;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;
import com.renmeria.liumayunli.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class MyAppealActivity extends NewBaseActivity {

    private EditText etAppealReason;
    private StateButton btnSubmit;
    private TextView tvTime, tvDescription, tvAppealName;
    private LinearLayout llRvContainer;
    /**
     * Record id taken from the intent and sent as the id parameter of the appeal.
     */
    private String id;
    /**
     * Grid items. The last item is the camera/add tile, and uploaded images are inserted before
     * it.
     */
    private ArrayList<ImageInfoBean> imageList = new ArrayList<>();
    private PackageImgAdapter imgAdapter;
    /**
     * Local paths from the latest picker result; replaced on each result.
     */
    private List<String> pathList = new ArrayList<>();

    /**
     * Server file paths returned by uploads. They are joined into the image parameter on submit.
     */
    private List<String> urls = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_appeal;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolbar("我要申诉", 0);
        findView();
        // Shows the time the screen opened, formatted by CommonUtil.getNowTimeMin. It is not sent
        // with the appeal.
        tvTime.setText(CommonUtil.getNowTimeMin());
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appeal();
            }
        });
        id = getIntent().getStringExtra("id");
        // Request code 0 ties the add tile, the picker limit and onActivityResult together.
        setImage(0, "pathList", imageList);
    }

    private void findView() {
        etAppealReason = (EditText) findViewById(R.id.et_appeal_reason);
        btnSubmit = (StateButton) findViewById(R.id.btn_submit_appeal_reason);
        tvTime = (TextView) findViewById(R.id.tv_appeal_time);
        tvDescription = (TextView) findViewById(R.id.tv_appeal_description);
        tvAppealName = (TextView) findViewById(R.id.tv_appeal_name);
        llRvContainer = (LinearLayout) findViewById(R.id.ll_rv_container);
        // The description and name come from extras written by startActivity.
        tvDescription.setText(getIntent().getStringExtra("appealDescription"));
        tvAppealName.setText(getIntent().getStringExtra("name"));
    }

    //type 申诉描述
    public static void startActivity(Context context, String type, String id,String name) {
        // The type argument is stored as appealDescription and only displayed in tvDescription.
        Intent intent = new Intent();
        intent.putExtra("appealDescription", type);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.setClass(context, MyAppealActivity.class);
        context.startActivity(intent);
    }

    //提交申诉
    private void appeal() {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("id", id);
        // The check trims the text, so a reason made only of spaces shows the toast and no request
        // is sent.
        if (TextUtils.isEmpty(etAppealReason.getText().toString().trim())) {
            ToastUtils.showShortToast(context, "请输入申诉理由");
            return;
        }

        String image = "";

        // Joins urls with commas and no trailing comma; for example, [a, b, c] gives "a,b,c". With
        // no uploads the parameter is an empty string.
        for (int i = 0; i < urls.size(); i++) {
            if (i == urls.size() - 1) {
                image = image + urls.get(i);
            } else {
                image = image + urls.get(i) + ",";
            }
        }
        params.put("image", image);
        // The reason is sent untrimmed, even though the check above trimmed it.
        params.put("appealReason", etAppealReason.getText().toString());
        HttpHelper.execute(this, RequestHelper.getInstance().appeal(), params, new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                if (o instanceof BaseBean) {
                    if (((BaseBean) o).getState() == 0) {
                        // Only state 0 shows the dialog. Other states give no feedback here.
                        CommonUtil.showAppealDialog((Activity) context,"");
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                // The failure message is handed to the base activity's error handling.
                MyAppealActivity.super.error(msg);
            }
        }, BaseBean.class);

    }

    /**
     * Inflates include_picture_upload, hides its title, sets up the grid with the given adapter,
     * and appends it to llRvContainer. Each call adds another grid; onCreate calls it once through
     * setImage.
     */
    private void initUploadView(String title, PackageImgAdapter adapter, final int requestCode, boolean isPhotoGraph) {
        View filePicView = View.inflate(this, R.layout.include_picture_upload, null);

        RecyclerView rvFilePic = (RecyclerView) filePicView.findViewById(R.id.rv_upload);
        TextView tvPhotoGraphTitle = (TextView) filePicView.findViewById(R.id.tv_upload_title);
        tvPhotoGraphTitle.setVisibility(View.GONE);

        // Four non-scrolling columns, matching the 4 given to the spacing decoration.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {//rv禁止滑动
                return false;
            }
        };
        rvFilePic.addItemDecoration(new GridSpacingItemDecoration(4, 30, false));
        rvFilePic.setLayoutManager(gridLayoutManager);
        rvFilePic.setAdapter(adapter);
        llRvContainer.addView(filePicView);
    }

    private void setImage(final int requestCode, final String pathList, final ArrayList<ImageInfoBean> imageList) {
        // The camera tile, with an empty URL, is added first so that it stays last as uploads are
        // inserted before it.
        ImageInfoBean imageInfo = new ImageInfoBean();
        imageInfo.setCamera(true);
        imageInfo.setUrl("");
        imageList.add(imageInfo);

        imgAdapter = new PackageImgAdapter(this,  imageList, 4);
        // Tapping the add tile runs the permission check and then the picker with this request
        // code.
        imgAdapter.setmSelectImage(new PackageImgAdapter.ISelectImage() {
            @Override
            public void selectImage() {
                requestSelectPic(requestCode);
            }
        });
        initUploadView("", imgAdapter, 0, true);
    }

    /**
     * 请求图片选择
     *
     * @param requestCode
     */
    public void requestSelectPic(int requestCode) {
        // Read storage, write storage and camera must all be granted. If any one is missing, all
        // three are requested under the same request code and the picker does not open on this
        // tap.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)==
                PackageManager.PERMISSION_GRANTED) {
            selectPic(requestCode);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA},
                    requestCode);
        }
    }

    /**
     * 选择图片
     *
     * @param requestCode
     */
    private void selectPic(int requestCode) {
        // The limit is four grid slots minus the current items, counting the add tile. With only
        // the tile it is 4 - 1 = 3; after three uploads it is 4 - 4 = 0 and the toast shows. Any
        // request code other than 0 gives 0.
        int max = requestCode == 0 ? 4 - imageList.size() : 0;

        if (max <= 0) {
            ToastUtils.showShortToast(context, "超过最大图片数");
            return;
        }
        // Image-only picker with camera capture through the app's FileProvider authority.
        // Selections return to onActivityResult under requestCode.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.renmeria.liumayunli.fileProvider"))
                .countable(true)
                .maxSelectable(max)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .forResult(requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent ends here without touching the grid.
        if (data == null)
            return;

        if (requestCode == 0) {
            pathList = Matisse.obtainPathResult(data);
            uploadFile(0, pathList);
        }

    }

    /**
     * 上传图片文件
     *
     * @param requestCode
     * @param pathList
     */
    private void uploadFile(final int requestCode, List<String> pathList) {
        // One upload per picked path. An empty path shows a toast and stops the loop, so the later
        // paths are not uploaded; uploads already started keep running.
        for (int i = 0; i < pathList.size(); i++) {
            if (TextUtils.isEmpty(pathList.get(i))) {
                ToastUtils.showShortToast(context, "片获取异常，请重试");
                return;
            }
            File file = new File(pathList.get(i));
            ProgressDialogUtils.showDialog(this, "上传中...");
            // Each file is written by FileUtils.savePicToSdcard to a copy under external storage
            // /liumayunli/temp/ with the same name, and that copy is uploaded instead of the
            // original.
            String path = Environment.getExternalStorageDirectory() + "/liumayunli/temp/";
            File fileDir = new File(path);
            fileDir.mkdirs();
            String newPath = path + "/" + file.getName();
            FileUtils.savePicToSdcard(this, newPath, file, 80);
            File newFile = new File(newPath);
            HashMap<String, String> params = new HashMap<>();
            params.put("serverFileLabel", "MultipartFile");
            HttpHelper.uploadFile(this, RequestHelper.getInstance().fileUpload(), params, newFile, new BaseCallBack() {
                @Override
                public void onSuccess(Object o) {
                    ProgressDialogUtils.dismissDialog();
                    String filePath = null;
                    JSONObject jsonObject = null;
                    try {
                        // The response is parsed as a JSON string and data.filePath gives the
                        // server path. If the data object is missing, optJSONObject returns null,
                        // the next call throws, and the catch shows the exception message.
                        jsonObject = new JSONObject((String) o);
                        filePath = jsonObject.optJSONObject("data").optString("filePath");
                        // imageList.size() - 1 is the camera tile's index. With [tile], the new
                        // image goes to index 0 and the list becomes [image, tile].
                        ImageInfoBean imageInfo = new ImageInfoBean();
                        imageInfo.setCamera(false);
                        imageInfo.setUrl(filePath);
                        //添加图片时应在拍照图片之前
                        imageList.add(imageList.size() - 1, imageInfo);
                        // urls and imageList are updated together, so the submitted images match
                        // what the grid shows.
                        urls.add(filePath);
                        imgAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        ToastUtils.showShortToast(context, e.getMessage());
                    }
                }

                @Override
                public void onFail(String msg) {
                    // On failure the grid and urls are left unchanged.
                    MyAppealActivity.super.error(msg);
                    ProgressDialogUtils.dismissDialog();
                }
            });
        }
    }

}
