/*
 * Base activity for order detail screens, holding the views bound from the layout and shared
 * helpers that fill them. Subclasses reach the views through protected fields, which the companion
 * binding class assigns by view id. setBusinessType and setOrderType turn integer codes into label
 * text, and queryInboundInfo fetches the gate entry status from the server into tvPermitEnter.
 * viewPdfFile opens a file viewer once both storage permissions are held. When they must be
 * requested first, onRequestPermissionsResult finishes the job using the url and fileName fields
 * rather than the path given to viewPdfFile.
 */
package com.renmeria.liumayunli.module.home.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.receiveordersearch.bean.BoundInfoBean;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;
import com.renmeria.liumayunli.view.xtablayout.XTabLayout;

import java.util.HashMap;

public class BaseOrderDetailActivity extends NewBaseActivity {

    /**
     * 文件路径
     */
    protected String url;

    /**
     * 文件名称
     */
    protected String fileName;

    /**
     * Request code passed to requestPermissions in viewPdfFile; onRequestPermissionsResult acts
     * only on this code and hands any other to the superclass.
     */
    private static final int REQUEST_IMAGE_1 = 1077;

    @BindView(R.id.img_header)
    protected RoundedImageView imgHeader;
    @BindView(R.id.txt_name)
    protected TextView txtName;
    @BindView(R.id.txt_company)
    protected TextView txtCompany;
    @BindView(R.id.txt_phone)
    protected TextView txtPhone;
    @BindView(R.id.img_call)
    protected ImageView imgCall;
    @BindView(R.id.txt_in_or_out)
    protected TextView txtInOrOut;
    @BindView(R.id.txt_get_box_address)
    protected TextView txtGetBoxAddress;
    @BindView(R.id.txt_return_box_address)
    protected TextView txtReturnBoxAddress;
    @BindView(R.id.txt_business_address)
    protected TextView txtBusinessAddress;
    @BindView(R.id.txt_box_type)
    protected TextView txtBoxType;
    @BindView(R.id.txt_cargo_weight)
    protected TextView txtCargoWeight;
    @BindView(R.id.txt_container_size)
    protected TextView txtContainerSize;
    @BindView(R.id.txt_container_number)
    protected TextView txtContainerNumber;
    @BindView(R.id.txt_price)
    protected TextView txtPrice;
    @BindView(R.id.txt_make_box_time)
    protected TextView txtMakeBoxTime;
    @BindView(R.id.txt_is_urgency)
    protected TextView txtIsUrgency;
    @BindView(R.id.txt_time_remarks)
    protected TextView txtTimeRemarks;
    @BindView(R.id.txt_packing_list)
    protected TextView txtPackingList;
    /**
     * The field is named tvAnnexList although its id is txt_annex_list; the binding refers to it
     * by this field name.
     */
    @BindView(R.id.txt_annex_list)
    protected TextView tvAnnexList;
    @BindView(R.id.txt_equipment_handover)
    protected TextView txtEquipmentHandover;
    /**
     * 商品名称
     */
    @BindView(R.id.tv_goods_name)
    protected TextView tvGoodsName;
    /**
     * 计价单位
     */
    @BindView(R.id.tv_goods_unit)
    protected TextView tvGoodsUnit;
    /**
     * 毛重
     */
    @BindView(R.id.tv_goods_weight)
    protected TextView tvGoodsWeight;
    /**
     * 体积
     */
    @BindView(R.id.tv_goods_volume)
    protected TextView tvGoodsVolume;
    /**
     * 包装方式
     */
    @BindView(R.id.tv_goods_packing)
    protected TextView tvGoodsPacking;
    /**
     * 单价
     */
    @BindView(R.id.tv_goods_price)
    protected TextView tvGoodsPrice;

    /**
     * Receives the status text from queryInboundInfo when a response arrives as a BoundInfoBean.
     */
    @BindView(R.id.tv_permit_enter_status)
    protected TextView tvPermitEnter;


    @BindView(R.id.iv_refresh_enter)
    protected ImageView ivRefresh;

    /**
     * 进闸状态
     */
    @BindView(R.id.ll_permit_state)
    protected LinearLayout llState;


    /**
     * 标签
     */
    @BindView(R.id.xtab_order_detail)
    protected XTabLayout xtabOrderDetail;

    /**
     * 拖取车产生的点  显示用
     */
    @BindView(R.id.ll_take_bring_goods_point_view)
    protected LinearLayout llTakeBringGoodsPointView;
    /**
     * 送收货产生的点  显示用
     */
    @BindView(R.id.ll_send_receive_goods_point_view)
    protected LinearLayout llSendReceiveGoodsPointView;


    protected int mSelectIndex = 0;
    /**
     * Separate from the parameter of the same name in queryInboundInfo; that method reads its
     * parameter, not this field.
     */
    protected boolean showErrorMessage = false;

    /**
     * 订单id
     */
    protected String orderId;

    protected int containerNo;

    protected int expressIndex;


    @Override
    protected int getLayoutId() {
        return 0;
    }

    /**
     * Opens the file at the given path in FileDisplayActivity, using the last "/"-separated
     * segment as the display name, so "/sdcard/docs/plan.pdf" shows as "plan.pdf". If either
     * storage permission is missing, it requests both and returns without opening anything. A null
     * path throws, and a path with no "/" is used whole as its name.
     */
    protected void viewPdfFile(String fileAbsolutePath) {
        // String.split drops trailing empty strings, so "a/b/" yields ["a", "b"] and the name
        // becomes "b".
        int len = fileAbsolutePath.split("/").length;
        String fileName = fileAbsolutePath.split("/")[len - 1];
        int pm = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int pm1 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Both permissions must be PERMISSION_GRANTED; if either is missing, both are requested
        // again.
        if (pm == PackageManager.PERMISSION_GRANTED && pm1 == PackageManager.PERMISSION_GRANTED) {
            FileDisplayActivity.show(this, fileAbsolutePath, fileName);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_IMAGE_1);
        }
    }


    /**
     * 查询预约进闸状态
     */
    protected void queryInboundInfo(int orderId, final boolean showErrorMessage) {
        HashMap<String, String> map = new HashMap<>();
        // The int order id is sent as its decimal string under the key "orderId", so 42 becomes
        // "42".
        map.put("orderId", orderId + "");
        // The loading dialog opens before the request and is dismissed in both callbacks, so
        // either outcome closes it.
        ProgressDialogUtils.showDialog(context, "加载中...");
        HttpHelper.executeGet(context, RequestHelper.getInstance().queryInboundInfo(), map, new BaseCallBack() {
            @Override
            public void onSuccess(Object object) {
                ProgressDialogUtils.dismissDialog();
                // The response is cast only when it is a BoundInfoBean; otherwise the dialog still
                // closes but the status text keeps its previous value.
                if (object instanceof BoundInfoBean) {
                    BoundInfoBean bean = (BoundInfoBean) object;
                    tvPermitEnter.setText(bean.getData().getQueryInfo());
                }
            }

            @Override
            public void onFail(String error) {
                // The failure is reported only when the caller passed showErrorMessage as true;
                // the dialog is dismissed either way.
                if (showErrorMessage) {
                    // The qualified super call runs NewBaseActivity's error directly, so an
                    // override of error in a subclass is bypassed.
                    BaseOrderDetailActivity.super.error(error);
                }
                ProgressDialogUtils.dismissDialog();
            }
        }, BoundInfoBean.class);
    }

    /**
     * @Description 根据businessType确定业务类型
     */
    protected void setBusinessType(int businessType) {
        // Codes 1 to 4 each set a fixed label; any other code, such as 0 or 5, falls to default
        // and leaves the previous text in place.
        switch (businessType) {
            case 1:
                txtInOrOut.setText("进口");
                break;
            case 2:
                txtInOrOut.setText("出口");
                break;
            case 3:
                txtInOrOut.setText("带箱");
                break;
            case 4:
                txtInOrOut.setText("内贸");
                break;
            default:
                break;
        }
    }

    /**
     * @Description 根据orderType确定箱型
     */
    protected void setOrderType(int orderType) {
        // Codes 1 to 5 each map to a fixed label, and the order of the cases does not change the
        // result. Any other code leaves the text unchanged.
        switch (orderType) {
            case 4:
                txtBoxType.setText("其他");
                break;
            case 3:
                txtBoxType.setText("散货");
                break;
            case 2:
                txtBoxType.setText("大柜");
                break;
            case 1:
                txtBoxType.setText("小柜");
                break;
            case 5:
                txtBoxType.setText("洋山带箱");
                break;
            default:
                break;
        }
    }

    /**
     * Completes a viewPdfFile call that had to ask for permissions. Only the first grant result,
     * the read permission, decides the outcome; the write result is not checked.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        if (requestCode == REQUEST_IMAGE_1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Opens the file named by the url and fileName fields as they stand when the
                // result arrives, not the path that was passed to viewPdfFile.
                FileDisplayActivity.show(BaseOrderDetailActivity.this, url, fileName);
            } else {
                // A denial, or the empty result array Android delivers when the request is
                // cancelled, shows a toast and opens nothing.
                Toast.makeText(BaseOrderDetailActivity.this, "用户拒绝访问sd卡", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Results for other request codes go to the superclass unchanged.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
