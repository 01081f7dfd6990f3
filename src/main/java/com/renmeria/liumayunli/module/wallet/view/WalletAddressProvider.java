/*
 * Supplies the address selector with a two-level list of provinces and cities from the bank-city
 * requests. provideProvinces needs no parameters, and provideCitiesWith sends the chosen province
 * id as parentCode; both parse a ProvinceForWalletBean and turn each entry's area code and name
 * into a library model object. Counties and streets both answer null, so a city is the deepest
 * level the user can pick.
 */
package com.renmeria.liumayunli.module.wallet.view;

import android.content.Context;

import chihane.jdaddressselector.AddressProvider;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.utils.ToastUtils;
import com.renmeria.liumayunli.module.wallet.bean.ProvinceForWalletBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 提供创建钱包银行使用的省市
 */
public class WalletAddressProvider implements AddressProvider {
    /**
     * Passed to HttpHelper for each request and to ToastUtils when a request fails.
     */
    private Context mContext;

    public WalletAddressProvider(Context context) {
        this.mContext = context;
    }

    @Override
    public void provideProvinces(final AddressReceiver<Province> addressReceiver) {

        // Uses the bank-specific province list request rather than the general one, with no
        // parameter map.
        HttpHelper.execute(mContext, RequestHelper.getInstance().bankCityGetProvinceList(), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object dataBean) {
                // A response of any other type sends nothing to the receiver.
                if (dataBean instanceof ProvinceForWalletBean) {
                    List<Province> provinces = new ArrayList<Province>();
                    List<ProvinceForWalletBean.DataEntity.ListEntity> list = ((ProvinceForWalletBean) dataBean).getData().getList();
                    for (int i = 0; i < list.size(); i++) {
                        Province province = new Province();
                        // The id comes from getAreaCode and must parse as an int; for example,
                        // "34" becomes id 34 and later goes back as parentCode "34".
                        province.id = Integer.parseInt(list.get(i).getAreaCode());
                        province.name = list.get(i).getAreaName();
                        provinces.add(province);
                    }
                    addressReceiver.send(provinces);
                }
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.showShortToast(mContext, msg);
                // An empty list still answers the receiver after the failure toast.
                addressReceiver.send(new ArrayList<Province>());
            }
        }, ProvinceForWalletBean.class);
    }

    @Override
    public void provideCitiesWith(final int provinceId, final AddressReceiver<City> addressReceiver) {

        HashMap<String, String> map = new HashMap<>();
        // The province id is sent as its decimal string, so id 34 becomes "34".
        map.put("parentCode", provinceId + "");

        // Cities come from bankCityGetCityList, keyed only by parentCode.
        HttpHelper.execute(mContext, RequestHelper.getInstance().bankCityGetCityList(), map, new BaseCallBack() {
            @Override
            public void onSuccess(Object dataBean) {
                if (dataBean instanceof ProvinceForWalletBean) {
                    List<City> citys = new ArrayList<City>();
                    List<ProvinceForWalletBean.DataEntity.ListEntity> list = ((ProvinceForWalletBean) dataBean).getData().getList();
                    for (int i = 0; i < list.size(); i++) {
                        City city = new City();
                        // Each city records the province id it was requested for.
                        city.province_id = provinceId;
                        city.id = Integer.parseInt(list.get(i).getAreaCode());
                        city.name = list.get(i).getAreaName();
                        citys.add(city);
                    }
                    addressReceiver.send(citys);
                }
            }

            @Override
            public void onFail(String msg) {
                // An empty list would end the selection at this level, so the failure is only
                // shown; picking the province again asks once more.
                ToastUtils.showShortToast(mContext, msg);
            }

        }, ProvinceForWalletBean.class);
    }

    @Override
    public void provideCountiesWith(int cityId, AddressReceiver<County> addressReceiver) {
        // Sending null rather than a county list makes the city the final level here.
        addressReceiver.send(null);
    }

    @Override
    public void provideStreetsWith(int countyId, AddressReceiver<Street> addressReceiver) {
        addressReceiver.send(null);
    }
}
