/*
 * Shows a driver's name, ID card number and the front and back ID photos from a
 * MyCertificationInfoBean passed in the launching intent. startActivity writes the bean under the
 * key that onCreate reads. Nothing is fetched from the network, so the screen shows only what the
 * caller passed.
 */
package com.renmeria.liumayunli.module.mine.certification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.module.mine.bean.MyCertificationInfoBean;
import com.renmeria.liumayunli.utils.ToastUtils;

public class IDInfoActivity extends NewBaseActivity {
    @BindView(R.id.tv_driver_id_info)
    TextView tvDriverIdInfo;

    @BindView(R.id.img_id_first)
    ImageView imgIdFirst;

    @BindView(R.id.img_id_second)
    ImageView imgIdSecond;

    @BindView(R.id.txt_id_first)
    TextView txtIdFirst;

    @BindView(R.id.txt_id_second)
    TextView txtIdSecond;

    @BindView(R.id.tv_info_name)
    TextView tvInfoName;


    private MyCertificationInfoBean myCertificationInfoBean;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_i_d_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolbar("司机信息", 0);

        Intent intent = getIntent();
        // Everything after this read sits inside the try block, so missing data stops the filling
        // at the first failing call and shows the exception message as a toast.
        myCertificationInfoBean = (MyCertificationInfoBean) intent.getSerializableExtra("myCertificationInfoBean");
        try {
            // The labels are set before the bean is touched, so they appear even when reading the
            // bean fails.
            txtIdFirst.setText("身份证正面");
            txtIdSecond.setText("身份证反面");
            tvInfoName.setText(myCertificationInfoBean.getData().getMyInfo().getName());
            tvDriverIdInfo.setText(myCertificationInfoBean.getData().getMyInfo().getIdCardNo());
            // Glide shows the placeholder drawable until the photo from the attachment reference
            // has loaded.
            Glide.with(context)
                    .load(myCertificationInfoBean.getData().getMyInfo().getIdFaceAttachment())
                    .placeholder(R.drawable.ic_id_front)
                    .into(imgIdFirst);
            Glide.with(context)
                    .load(myCertificationInfoBean.getData().getMyInfo().getIdBackAttachment())
                    .placeholder(R.drawable.ic_id_back)
                    .into(imgIdSecond);
        } catch (Exception e) {
            ToastUtils.showShortToast(context, e.getMessage());
        }
    }

    public static void startActivity(Context context, MyCertificationInfoBean myCertificationInfoBean) {
        Intent intent = new Intent();
        intent.putExtra("myCertificationInfoBean", myCertificationInfoBean);
        intent.setClass(context, IDInfoActivity.class);
        context.startActivity(intent);

    }
}
