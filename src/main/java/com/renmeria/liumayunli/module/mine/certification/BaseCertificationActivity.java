/*
 * Base screen for driver certification pages. onCreate builds a CertificationPresenter and hands
 * it this activity, which implements CertificationContract.View. Every presenter callback (submit,
 * show, post and recognition results) has an empty body here, so a subclass overrides only the
 * ones it needs. Subclasses call requestSelectPic with a request code. If storage and camera
 * permissions are all granted it opens the Matisse image picker straight away; otherwise it asks
 * for them under that same request code.
 */
package com.renmeria.liumayunli.module.mine.certification;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.module.mine.bean.OCRResultBean;
import com.renmeria.liumayunli.module.mine.bean.ShowAuthenticationInfo1Bean;
import com.renmeria.liumayunli.module.mine.contract.CertificationContract;
import com.renmeria.liumayunli.module.mine.presenter.CertificationPresenter;
import com.renmeria.liumayunli.utils.Glide4Engine;

/**
 * 司机端个人认证基类
 */
public class BaseCertificationActivity extends NewBaseActivity implements CertificationContract.View {

    /**
     * Assigned only after super.onCreate returns, so any code that runs from inside the parent
     * class's onCreate still sees it as null.
     */
    protected CertificationPresenter mCertificationPresenter;
    protected int cetificationType;
    protected boolean isNeedGetData;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity fills both constructor arguments, since it is also the
        // CertificationContract.View that receives the callbacks below.
        mCertificationPresenter = new CertificationPresenter(this, this);
    }

    /**
     * Each callback is a no-op here. Results or error messages for a request that a subclass does
     * not override are silently dropped.
     */
    @Override
    public void submitAuthenticationInfo1Success(String msg) {

    }

    @Override
    public void submitAuthenticationInfo1Error(String msg) {

    }

    @Override
    public void showAuthenticationInfo1Success(ShowAuthenticationInfo1Bean bean) {

    }

    @Override
    public void showAuthenticationInfo1Error(String msg) {

    }

    @Override
    public void postCertificationSuccess(String msg) {

    }

    @Override
    public void postCertificationError(String msg) {

    }

    /**
     * Both recognition callbacks carry an int type, so a single override can tell apart results
     * for different requests.
     */
    @Override
    public void certificateDiscernSuccess(int type, OCRResultBean bean) {

    }

    @Override
    public void certificateDiscernError(String errorMsg, int type) {

    }

    /**
     * 申请权限
     */
    public void requestSelectPic(int reqCode) {
        // The variable names do not follow their contents. checkPermissionWRITE holds the
        // read-storage result, checkPermissionCALL the write-storage result and
        // checkPermissionREAD the camera result.
        int checkPermissionWRITE = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int checkPermissionCALL = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int checkPermissionREAD = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        // All three must be granted to open the picker at once. If any one is missing, all three
        // are requested together, and reqCode is reused as the permission request code so the
        // grant result can be matched to the picker request.
        if (checkPermissionWRITE == PackageManager.PERMISSION_GRANTED &&
                checkPermissionCALL == PackageManager.PERMISSION_GRANTED &&
                checkPermissionREAD == PackageManager.PERMISSION_GRANTED) {

            //启动相册
            selectPic(reqCode);
        } else {
            //申请权限
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA},
                    reqCode);
        }
    }

    /**
     * 选择图片
     */
    protected void selectPic(int reqCode) {
        // Opens the picker for one image, with a camera entry whose shots are stored through the
        // given FileProvider authority. The chosen image is delivered back to onActivityResult
        // under reqCode.
        Matisse.from(BaseCertificationActivity.this)
                .choose(MimeType.ofImage())//设置支持的类型 只显示照片
                .capture(true)//是否调用相机
                .captureStrategy(new CaptureStrategy(true, "com.renmeria.liumayunli.fileProvider"))// 存储到哪里
                .countable(true)//图片是否有数字
                .maxSelectable(1)//可选择图片数量
                .restrictOrientation(SCREEN_ORIENTATION_UNSPECIFIED)//横屏模式 不限制
                .thumbnailScale(0.85f)//缩略图比例
                .imageEngine(new Glide4Engine())//设置加载方式 使用第三方类
                .forResult(reqCode);
    }
}
