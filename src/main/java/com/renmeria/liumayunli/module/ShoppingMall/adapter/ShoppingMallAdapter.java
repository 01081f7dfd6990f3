/*
 * Builds the shopping-mall entry grid and routes each tapped entry to its screen or action. The
 * constructor stores the user's card numbers, VIP level and ETC flag, then calls initData once, so
 * the optional rows reflect only the values passed at construction. onBindViewHolder shows each
 * entry's name and icon, and handles a tap by matching the entry's display name against a switch
 * whose cases call private helpers. Most helpers open their screen only for a logged-in user and
 * otherwise show the login dialog; the buy-car, ETC-bill and cash-to-consume entries skip that
 * check.
 */
package com.renmeria.liumayunli.module.ShoppingMall.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.JSBridgeActivity;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.ShoppingMall.bean.ShoppingMallBean;
import com.renmeria.liumayunli.module.ShoppingMall.ui.CashToConsumeActivity;
import com.renmeria.liumayunli.module.ShoppingMall.ui.CnpcReChargeHistoryActivity;
import com.renmeria.liumayunli.module.ShoppingMall.ui.OilCustomerServiceActivity;
import com.renmeria.liumayunli.module.ShoppingMall.ui.OilListActivity;
import com.renmeria.liumayunli.module.ShoppingMall.ui.ZheRechargeHistoryActivity;
import com.renmeria.liumayunli.module.ShoppingMall.ui.ZheRechargeHistoryHuActivity;
import com.renmeria.liumayunli.utils.CommonUtil;
import com.renmeria.liumayunli.utils.ToastUtils;
import com.renmeria.liumayunli.utils.UserUtil;
import com.renmeria.liumayunli.welcome.ui.PosterBuyCarActivity;

import java.util.ArrayList;
import java.util.List;

public class ShoppingMallAdapter extends RecyclerView.Adapter {

    /**
     * The grid's display order; filled by initData during construction and read by position in
     * every bind and click.
     */
    private List<ShoppingMallBean> dataList = new ArrayList();
    private Context mContext;
    /**
     * 中石化卡卡号
     */
    private String sinopecCardNo;

    /**
     * 壳牌卡卡号
     */
    private String shellCardNo;

    /**
     * 中石化LNG卡卡号
     */
    private String sinopecLngCardNo;
    /**
     * vip会员等级
     */
    private int vipLevel;
    /**
     * ETC充值功能
     */
    private boolean acceptEtcRecharge;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView txt_name;
        private ImageView img_icon;

        /**
         * 构造方法
         */
        public MyViewHolder(View view) {
            super(view);
            txt_name = view.findViewById(R.id.txt_name);
            img_icon = view.findViewById(R.id.img_icon);
        }
    }

    public ShoppingMallAdapter(Context context, String sinopecCardNo, String shellCardNo,
                               String sinopecLngCardNo, int vipLevel, boolean acceptEtcRecharge) {
        this.mContext = context;
        this.sinopecCardNo = sinopecCardNo;
        this.shellCardNo = shellCardNo;
        this.sinopecLngCardNo = sinopecLngCardNo;
        this.vipLevel = vipLevel;
        this.acceptEtcRecharge = acceptEtcRecharge;
        initData();
    }


    /**
     * Appends rows in a fixed order: buy car, then the Sinopec card row only when sinopecCardNo is
     * non-empty, the Shanghai station row, the Shell row only when shellCardNo is non-empty, and
     * the LNG row only when sinopecLngCardNo is non-empty. The two ETC rows, customer service and
     * cash-to-consume follow. With all three card numbers null or empty the grid has 6 entries;
     * with all three set it has 9. A second call would append a second copy, because dataList is
     * never cleared.
     */
    void initData() {
        // The name strings set here also serve as click keys. They must match the case labels in
        // onBindViewHolder exactly, or the entry becomes a tap that does nothing.
        ShoppingMallBean bean1 = new ShoppingMallBean();
        bean1.setName("买车");
        bean1.setIcon(R.drawable.icon_mall_buy_car);

        ShoppingMallBean bean2 = new ShoppingMallBean();
        bean2.setName("中石化卡充值");
        bean2.setIcon(R.drawable.ic_mall_zhong_shi_hua);

        ShoppingMallBean bean3 = new ShoppingMallBean();
        bean3.setName("撬装点(沪)");
        bean3.setIcon(R.drawable.ic_mall_oil_station);

        ShoppingMallBean bean4 = new ShoppingMallBean();
        bean4.setName("壳牌卡充值(浙)");
        bean4.setIcon(R.drawable.ic_mall_ke_pai_ka);

        ShoppingMallBean bean5 = new ShoppingMallBean();
        bean5.setName("中石化LNG");
        bean5.setIcon(R.drawable.ic_mall_zhong_shi_hua);

        ShoppingMallBean bean6 = new ShoppingMallBean();
        bean6.setName("ETC查账");
        bean6.setIcon(R.drawable.ic_etc);

        ShoppingMallBean bean7 = new ShoppingMallBean();
        bean7.setName("ETC充值");
        bean7.setIcon(R.drawable.icon_etc_charge);

        ShoppingMallBean bean9 = new ShoppingMallBean();
        bean9.setName("联系加油客服");
        bean9.setIcon(R.drawable.ic_oil_service);

        ShoppingMallBean bean10 = new ShoppingMallBean();
        bean10.setName("现金转消费金");
        bean10.setIcon(R.drawable.icon_cash_to_consume);


        dataList.add(bean1);

        // TextUtils.isEmpty treats null and "" alike, so a missing card number hides the row.
        if(!TextUtils.isEmpty(sinopecCardNo)){
            dataList.add(bean2);
        }

        dataList.add(bean3);

        if(!TextUtils.isEmpty(shellCardNo)){
            dataList.add(bean4);
        }

        if(!TextUtils.isEmpty(sinopecLngCardNo)){
            dataList.add(bean5);
        }

        dataList.add(bean6);
        dataList.add(bean7);

        dataList.add(bean9);
        dataList.add(bean10);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with the parent but attachToRoot false applies the parent's layout params
        // while leaving RecyclerView to add the view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_shopping_mall, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int i) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Uses the holder's current adapter position rather than the bound index i.
        String name = dataList.get(holder.getAdapterPosition()).getName();
        int icon = dataList.get(holder.getAdapterPosition()).getIcon();
        myViewHolder.txt_name.setText(name);
        myViewHolder.img_icon.setImageResource(icon);
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is looked up again at click time from the holder's current position, so
                // the tap resolves against dataList as it is at that moment. The String switch
                // compares with equals, and a name with no matching case does nothing.
                switch (dataList.get(holder.getAdapterPosition()).getName()) {
                    case "买车":
                        PosterBuyCarActivity.startActivity(mContext);
                        //上报日志
                        log();
                        break;

                    case "优惠加油":
                        refuelDiscount();
                        break;

                    case "撬装点(沪)":
                        oilPointRecharge();
                        break;
                    case "联系加油客服":
                        contactService();
                        break;
                    case "中石化卡充值":
                        sinopecRecharge();
                        break;
                    case "壳牌卡充值(浙)":
                        shellRecharge();
                        break;
                    case "ETC充值":
                        // ETC recharge has two gates. The acceptEtcRecharge flag from the
                        // constructor is checked first and answered with a toast; the login check
                        // inside etcRecharge comes second.
                        if(acceptEtcRecharge){
                            etcRecharge();
                        }else{
                            ToastUtils.showLongToast(mContext,"您的ETC账户不符合充值要求，请联系客服");
                        }
                        break;
                    case "ETC查账":
                        toWX(mContext);
                        break;
                    case "中石化LNG":
                        sinopecLNGRecharge();
                        break;
                    case "现金转消费金":
                        CashToConsumeActivity.startActivity(mContext);
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    /**
     * 中石化卡充值
     */
    private void sinopecRecharge() {
        // Opens the shared recharge-history screen with "中石化". The LNG and ETC helpers open the
        // same screen, and the name string is the only argument that differs between them.
        if (UserUtil.isLogin(mContext)) {
            CnpcReChargeHistoryActivity.startActivity(mContext, "中石化");
        } else {
            CommonUtil.showLoginDialog(mContext);
        }
    }

    private void refuelDiscount() {
        if (UserUtil.isLogin(mContext)) {
            Intent intent = new Intent(mContext, OilListActivity.class);
            mContext.startActivity(intent);
        } else {
            CommonUtil.showLoginDialog(mContext);
        }
    }

    /**
     * 加油充值
     */
    private void oilPointRecharge() {
        if (UserUtil.isLogin(mContext)) {
            // The Shanghai station and Shell rows open two different history screens, but both
            // pass their supplier through the "supplierName" extra.
            Intent intent = new Intent(mContext, ZheRechargeHistoryHuActivity.class);
            intent.putExtra("supplierName", "上海撬装站点");
            mContext.startActivity(intent);
        } else {
            CommonUtil.showLoginDialog(mContext);
        }
    }

    /**
     * 联系加油客服
     */
    private void contactService() {
        if (UserUtil.isLogin(mContext)) {
            Intent intent = new Intent(mContext, OilCustomerServiceActivity.class);
            mContext.startActivity(intent);
        } else {
            CommonUtil.showLoginDialog(mContext);
        }
    }

    /**
     * ETC充值
     */
    private void etcCharge() {
        if (UserUtil.isLogin(mContext)) {
            Intent intent = new Intent(mContext, JSBridgeActivity.class);
            mContext.startActivity(intent);
        } else {
            CommonUtil.showLoginDialog(mContext);
        }
    }

    /**
     * 跳转微信ETC小程序
     */
    private void toWX(Context context) {
        // Creates the WeChat API object and sends a launch request for the mini program named in
        // req.userName. Unlike most entries, this one is not gated on login.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        api.sendReq(req);
    }

    /**
     * 壳牌充值
     */
    private void shellRecharge() {
        if (UserUtil.isLogin(mContext)) {
            Intent intent = new Intent(mContext, ZheRechargeHistoryActivity.class);
            intent.putExtra("supplierName", "浙江壳牌加油站");
            mContext.startActivity(intent);
        } else {
            CommonUtil.showLoginDialog(mContext);
        }
    }

    /**
     * 中石化LNG充值
     */
    private void sinopecLNGRecharge() {
        if (UserUtil.isLogin(mContext)) {
            CnpcReChargeHistoryActivity.startActivity(mContext, "中石化LNG");
        } else {
            CommonUtil.showLoginDialog(mContext);
        }
    }


    /**
     * ETC充值
     */
    private void etcRecharge() {
        if (UserUtil.isLogin(mContext)) {
            CnpcReChargeHistoryActivity.startActivity(mContext, "浙江货车ETC");
        } else {
            CommonUtil.showLoginDialog(mContext);
        }
    }

    private void log(){
        // Reports the buy-car tap to the server. A success needs no action here, and a failure
        // shows its error text as a long toast.
        HttpHelper.execute(mContext,
                RequestHelper.getInstance().log(),
                null,
                new BaseCallBack(){
                    @Override
                    public void onSuccess(Object o) {

                    }

                    @Override
                    public void onFail(String error) {
                        ToastUtils.showLongToast(mContext,error);
                    }
                },
                null);
    }
}
