/*
 * Collects tractor-head vehicle licence details and submits them. A picked front or back photo is
 * compressed, uploaded, and its returned URL is shown and kept in licenseAttachment or
 * licenseBackAttachment. The front URL is also sent for recognition, and the recognized plate
 * number fills the plate field. Drive type and box type are chosen from a bottom wheel, and the
 * chosen label is mapped to a numeric code on submit. When started with isNeedGetData set, the
 * screen first loads saved data from the server. That data fills the same fields and URLs, so
 * submitting without changes resends it.
 */
package com.renmeria.liumayunli.module.mine.certification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zhihu.matisse.Matisse;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.BaseBean;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.mine.bean.CertificationBean;
import com.renmeria.liumayunli.module.mine.bean.GetDriverHeadBean;
import com.renmeria.liumayunli.module.mine.bean.OCRResultBean;
import com.renmeria.liumayunli.utils.BottomWheelView;
import com.renmeria.liumayunli.utils.CommonUtil;
import com.renmeria.liumayunli.utils.PictureUtil;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;
import com.renmeria.liumayunli.utils.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.OnCompressListener;

/**
 * Reuses BaseCertificationActivity's permission handling, picker request, recognition presenter
 * and error reporting.
 */
public class CertificationDriverHeadActivity extends BaseCertificationActivity {
  @BindView(R.id.btn_up_step) Button btnUpStep;
  @BindView(R.id.btn_down_step) Button btnDownStep;
  @BindView(R.id.iv_driver_head_positive) ImageView ivDriverHeadPositive;
  @BindView(R.id.ll_driver_head_positive) LinearLayout llDriverHeadPositive;
  @BindView(R.id.iv_driver_head_negative) ImageView ivDriverHeadNegative;
  @BindView(R.id.ll_driver_card_negative) LinearLayout llDriverCardNegative;
  @BindView(R.id.et_certification_drive_number) EditText etCertificationDriveNumber;
  @BindView(R.id.tv_certification_drive_type) TextView tvCertificationDriveType;
  @BindView(R.id.rl_certification_drive_type) RelativeLayout rlCertificationDriveType;
  @BindView(R.id.tv_certification_box_type) TextView tvCertificationBoxType;
  @BindView(R.id.rl_certification_box_type) RelativeLayout rlCertificationBoxType;

  /**
   * These codes tell front and back picks apart in onActivityResult, and uploadFile receives them
   * to decide which image and URL field to update.
   */
  private static final int REQUEST_DRIVER_HEAD_POSITIVE_IMAGE = 3000;
  private static final int REQUEST_DRIVER_HEAD_NEGATIVE_IMAGE = 3001;
  /**
   * These labels are also the exact strings the two getXxxParam(String) methods compare against,
   * so editing one requires editing the other.
   */
  private String[] driveTypeArray = {"单驱", "双驱"};
  private String[] boxTypeArray = {"未安装", "已安装"};
  /**
   * Records which picker is open, 1 for drive type and 2 for box type; showBottomView receives the
   * value as its own final parameter.
   */
  private int type;
  /**
   * Remains null until an upload or the prefill sets it, and it is sent as-is on submit.
   */
  private String licenseAttachment;
  private String licenseBackAttachment;
  private CertificationBean certificationBean;

  @Override protected int getLayoutId() {
    return R.layout.activity_certification_driver_head;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
    setUpToolbar("车头行驶证认证", 0);
    // The bottom button is relabelled as submit and the back button hidden, so this screen acts as
    // a single step.
    btnDownStep.setText("提交");
    certificationBean = (CertificationBean) getIntent().getSerializableExtra("certificationBean");
    btnUpStep.setVisibility(View.GONE);
    // Defaults to false, so a launch through the two-argument startActivity skips the prefill
    // request.
    isNeedGetData=getIntent().getBooleanExtra("isNeedGetData",false);
    if (isNeedGetData){
      getTractorInfo();
    }
  }

  /**
   * Never puts isNeedGetData, so this entry always opens an empty form.
   */
  public static void startActivity(Context context, CertificationBean certificationBean) {
    Intent intent = new Intent();
    intent.putExtra("certificationBean", certificationBean);
    intent.setClass(context, CertificationDriverHeadActivity.class);
    context.startActivity(intent);
  }
  public static void startActivity(Context context, CertificationBean certificationBean,boolean isNeedGetData) {
    Intent intent = new Intent();
    intent.putExtra("certificationBean", certificationBean);
    intent.putExtra("isNeedGetData", isNeedGetData);
    intent.setClass(context, CertificationDriverHeadActivity.class);
    context.startActivity(intent);
  }

  @OnClick({
      R.id.btn_up_step, R.id.btn_down_step, R.id.ll_driver_head_positive,
      R.id.ll_driver_card_negative, R.id.rl_certification_drive_type,
      R.id.rl_certification_box_type
  }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_up_step:
        finish();
        break;
      case R.id.btn_down_step:
        submitTractorInfo();
        break;
      case R.id.ll_driver_head_positive:
        requestSelectPic(REQUEST_DRIVER_HEAD_POSITIVE_IMAGE);
        break;
      case R.id.ll_driver_card_negative:
        requestSelectPic(REQUEST_DRIVER_HEAD_NEGATIVE_IMAGE);
        break;
      case R.id.rl_certification_drive_type:
        type = 1;
        showBottomView(type, driveTypeArray);
        break;
      case R.id.rl_certification_box_type:
        type = 2;
        showBottomView(type, boxTypeArray);
        break;
    }
  }

  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    reqeuestPermissionSettings(requestCode, permissions, grantResults);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only RESULT_OK is handled, so a cancelled pick does nothing, and only the first picked path
    // is uploaded.
    if (requestCode == REQUEST_DRIVER_HEAD_POSITIVE_IMAGE) {
      if (resultCode == RESULT_OK) {
        List<String> pathList = Matisse.obtainPathResult(data);
        // An empty result list shows a toast and leaves the current image and URL untouched.
        if (CommonUtil.isEmpty(pathList)) {
          ToastUtils.showShortToast(context, "图片获取异常，请重试");
          return;
        }
        uploadFile(REQUEST_DRIVER_HEAD_POSITIVE_IMAGE, new File(pathList.get(0)));
      }
    } else if (requestCode == REQUEST_DRIVER_HEAD_NEGATIVE_IMAGE) {
      if (resultCode == RESULT_OK) {
        List<String> pathList = Matisse.obtainPathResult(data);
        if (CommonUtil.isEmpty(pathList)) {
          ToastUtils.showShortToast(context, "图片获取异常，请重试");
          return;
        }
        uploadFile(REQUEST_DRIVER_HEAD_NEGATIVE_IMAGE, new File(pathList.get(0)));
      }
    }
  }

  private void uploadFile(int request_code, File file) {
    // Compressed copies go to a temp folder on external storage, which is created when missing.
    final String savePath =
        Environment.getExternalStorageDirectory() + "/liumayunli/temp/";
    File directory = new File(savePath);
    if (!directory.exists()) directory.mkdirs();
    // The compressed file, not the picked original, is what gets uploaded in onSuccess.
    PictureUtil.Companion.luBanCompress(this, file, savePath, new OnCompressListener() {
      @Override public void onStart() {
      }

      @Override public void onSuccess(File file) {
        HashMap<String, String> params = new HashMap<>();
        params.put("serverFileLabel", "MultipartFile");
        HttpHelper.uploadFile(context, RequestHelper.getInstance().fileUpload(), params, file,
            new BaseCallBack() {
              @Override public void onSuccess(Object object) {
                String json = (String) object;
                try {
                  JSONObject jsonObject = new JSONObject(json);
                  // The response must contain a "data" object; without it a JSONException is
                  // thrown and printed, and neither the image nor the URL changes.
                  String url = jsonObject.getJSONObject("data").optString("filePath");
                  if (request_code == REQUEST_DRIVER_HEAD_POSITIVE_IMAGE) {
                    if (url != null) {
                      Glide.with(CertificationDriverHeadActivity.this.context)
                          .load(url)
                          .into(ivDriverHeadPositive);
                      licenseAttachment = url;
                      // Only the front photo starts recognition; the progress dialog opened here
                      // is closed in certificateDiscernSuccess or certificateDiscernError.
                      cetificationType = 1;
                      ProgressDialogUtils.showDialog(context, "正在识别");
                      mCertificationPresenter.certificateDiscern(cetificationType, url);
                    }
                  } else if (request_code == REQUEST_DRIVER_HEAD_NEGATIVE_IMAGE) {
                    if (url != null) {
                      Glide.with(CertificationDriverHeadActivity.this.context)
                          .load(url)
                          .into(ivDriverHeadNegative);
                      // The back photo is only displayed and stored, with no recognition step.
                      licenseBackAttachment = url;
                    }
                  }
                } catch (JSONException e) {
                  e.printStackTrace();
                }
              }

              @Override public void onFail(String msg) {
                CertificationDriverHeadActivity.super.error(msg);
              }
            });
      }

      @Override public void onError(Throwable e) {
        ToastUtils.showShortToast(context, "图片压缩出错");
      }
    });
  }

  private void submitTractorInfo() {
    // Combines both photo URLs with the form fields, and converts the picker labels back to codes
    // before serializing to JSON.
    HashMap<String, String> map = new HashMap<>();
    map.put("licenseAttachment", licenseAttachment);
    map.put("licenseBackAttachment", licenseBackAttachment);
    map.put("plateNumber", etCertificationDriveNumber.getText().toString());
    // For example, choosing the second driveTypeArray entry sends "2", and a label never picked
    // sends "".
    map.put("driveType", getDriverTypeParam(tvCertificationDriveType.getText().toString()));
    map.put("reeferDrawsPower", getBoxTypeParam(tvCertificationBoxType.getText().toString()));
    String jsonObject = new Gson().toJson(map);
    HttpHelper.executePostJson(this, RequestHelper.getInstance().submitTractorInfo(), jsonObject,
        new BaseCallBack() {
          @Override public void onSuccess(Object object) {
            BaseBean baseBean = (BaseBean) object;
            ToastUtils.showShortToast(context, baseBean.getMessage());
            //提交成功，关闭页面
            if (baseBean.getState() == 0) {
              CertificationDriverHeadActivity.this.finish();
            }
          }

          @Override public void onFail(String msg) {
            CertificationDriverHeadActivity.super.error(msg);
          }
        }, BaseBean.class);
  }

  /**
   * Restores both placeholder images on failure; the stored URLs are not cleared.
   */
  @Override public void certificateDiscernError(String msg, int code) {
    ProgressDialogUtils.dismissDialog();
    ivDriverHeadPositive.setImageResource(R.drawable.icon_driver_hook_drive_positive);
    ivDriverHeadNegative.setImageResource(R.drawable.icon_driver_hook_drive_negative);
  }

  @Override public void certificateDiscernSuccess(int type, OCRResultBean ocrResultBean) {
    super.certificateDiscernSuccess(type, ocrResultBean);
    ProgressDialogUtils.dismissDialog();
    // A null anywhere along the result chain throws here, the message is shown as a toast, and the
    // plate field keeps its current text.
    try {
      etCertificationDriveNumber.setText(
          ocrResultBean.getData().getJson().getWords_result().get号牌号码().getWords());
    } catch (Exception e) {
      ToastUtils.showShortToast(context, e.getMessage());
    }
  }

  /**
   * type is final so the listener uses the picker kind chosen when this wheel was opened.
   */
  private void showBottomView(final int type, String[] arrays) {
    BottomWheelView bottomWheelView = new BottomWheelView(this, arrays, new BottomWheelView.ISelectItem() {
      @Override public void selectItem(String s, int position) {
        if (type == 1) {
          tvCertificationDriveType.setText(s);
        } else if (type == 2) {
          tvCertificationBoxType.setText(s);
        }
      }
    });
    // Anchors the wheel to the page's root layout at the bottom centre.
    bottomWheelView.showAtLocation((View) findViewById(R.id.rl_certification_driver_head),
        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
  }

  /**
   * Converts a label to its request code, the reverse of getDriverTypeParam(int); any other text,
   * including an unset field, becomes "".
   */
  private String getDriverTypeParam(String s) {
    if ("单驱".equals(s)) {
      return "1";
    } else if ("双驱".equals(s)) {
      return "2";
    } else {
      return "";
    }
  }

  /**
   * The first boxTypeArray label maps to "0" and the second to "1"; anything else becomes "".
   */
  private String getBoxTypeParam(String s) {
    if ("未安装".equals(s)) {
      return "0";
    } else if ("已安装".equals(s)) {
      return "1";
    } else {
      return "";
    }
  }

  /**
   * Sends a GET with no parameters to load the saved tractor record for prefilling.
   */
  private void getTractorInfo() {
    HashMap<String, String> params = new HashMap<>();
    HttpHelper.executeGet(this, RequestHelper.getInstance().getTractorInfo(), params,
        new BaseCallBack() {
          @Override public void onSuccess(Object object) {
            GetDriverHeadBean getDriverHeadBean = (GetDriverHeadBean) object;
            // Any missing part of the response throws and is ignored silently; fields already set
            // before the failing line keep their new values.
            try {
              licenseAttachment = getDriverHeadBean.getData()
                  .getAuthenticationTractorInfoSo()
                  .getLicenseAttachment();
              licenseBackAttachment = getDriverHeadBean.getData()
                  .getAuthenticationTractorInfoSo()
                  .getLicenseBackAttachment();
              // The placeholder appears while loading and when the URL is null.
              Glide.with(context)
                  .load(getDriverHeadBean.getData()
                      .getAuthenticationTractorInfoSo()
                      .getLicenseAttachment())
                  .placeholder(R.drawable.icon_driver_hook_drive_positive)
                  .into(ivDriverHeadPositive);
              Glide.with(context)
                  .load(getDriverHeadBean.getData()
                      .getAuthenticationTractorInfoSo()
                      .getLicenseBackAttachment())
                  .placeholder(R.drawable.icon_driver_hook_drive_negative)
                  .into(ivDriverHeadNegative);
              // Which overload runs depends on the getter's type; with an int, code 2 becomes the
              // second driveTypeArray label.
              tvCertificationDriveType.setText(getDriverTypeParam(getDriverHeadBean.getData()
                  .getAuthenticationTractorInfoSo()
                  .getDriveType()));
              tvCertificationBoxType.setText(getBoxTypeParam(getDriverHeadBean.getData()
                  .getAuthenticationTractorInfoSo()
                  .getReeferDrawsPower()));
              etCertificationDriveNumber.setText(getDriverHeadBean.getData()
                  .getAuthenticationTractorInfoSo()
                  .getPlateNumber());
            } catch (Exception e) {
            }
          }

          // A failed prefill is ignored, and the form stays empty.
          @Override public void onFail(String msg) {
          }
        }, GetDriverHeadBean.class);
  }

  /**
   * Converts a stored code to its label: 0 gives the first boxTypeArray entry, 1 the second, and
   * other codes "".
   */
  private String getBoxTypeParam(int s) {
    if (0 == s) {
      return "未安装";
    } else if (1 == s) {
      return "已安装";
    } else {
      return "";
    }
  }

  private String getDriverTypeParam(int s) {
    if (1 == s) {
      return "单驱";
    } else if (2 == s) {
      return "双驱";
    } else {
      return "";
    }
  }
}
