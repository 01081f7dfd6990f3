/*
 * Supplies the address selector with region lists fetched from the server, three levels deep.
 * provideProvinces requests the top-level list, and the selector then calls provideCitiesWith and
 * provideCountiesWith with the id of the item just chosen, which is sent back to the server as
 * parentCode. Each response is parsed as a ProvinceBean, and each entry's code and area name
 * become the id and name of a library model object, so every id is a server code parsed as an int.
 * The street level always answers null, so a county is the deepest choice.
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
import com.renmeria.liumayunli.module.wallet.bean.ProvinceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyAddressProvider implements AddressProvider {
    /**
     * Passed to HttpHelper for every request and to ToastUtils when a request fails.
     */
    private Context mContext;

    public MyAddressProvider(Context context) {
        this.mContext = context;
    }

    @Override
    public void provideProvinces(final AddressReceiver<Province> addressReceiver) {

        // The top level needs no parameters, so null is passed as the request map.
        HttpHelper.execute(mContext, RequestHelper.getInstance().getProvince(), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object dataBean) {
                // A response of any other type sends nothing to the receiver.
                if (dataBean instanceof ProvinceBean) {
                    List<Province> provinces = new ArrayList<Province>();
                    List<ProvinceBean.DataEntity.ListEntity> list = ((ProvinceBean) dataBean).getData().getList();
                    for (int i = 0; i < list.size(); i++) {
                        Province province = new Province();
                        // Codes must be decimal strings within int range or parseInt throws; for
                        // example, code "12" becomes id 12, which later goes back to the server as
                        // parentCode "12".
                        province.id = Integer.parseInt(list.get(i).getCode());
                        province.name = list.get(i).getAreaName();
                        provinces.add(province);
                    }
                    addressReceiver.send(provinces);
                }
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.showShortToast(mContext, msg);
                // The empty list is still sent after the toast, so the receiver gets a reply even
                // when the request fails.
                addressReceiver.send(new ArrayList<Province>());
            }
        }, ProvinceBean.class);
    }

    @Override
    public void provideCitiesWith(final int provinceId, final AddressReceiver<City> addressReceiver) {

        HashMap<String, String> map = new HashMap<>();
        // The int is turned into its decimal string, so provinceId 12 is sent as "12".
        map.put("parentCode", provinceId + "");

        HttpHelper.execute(mContext, RequestHelper.getInstance().getCity(), map, new BaseCallBack() {
            @Override
            public void onSuccess(Object dataBean) {
                if (dataBean instanceof ProvinceBean) {
                    List<City> citys = new ArrayList<City>();
                    List<ProvinceBean.DataEntity.ListEntity> list = ((ProvinceBean) dataBean).getData().getList();
                    for (int i = 0; i < list.size(); i++) {
                        City city = new City();
                        // Each city records the province id it was requested for.
                        city.province_id = provinceId;
                        city.id = Integer.parseInt(list.get(i).getCode());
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

        }, ProvinceBean.class);
    }

    @Override
    public void provideCountiesWith(final int cityId, final AddressReceiver<County> addressReceiver) {

        HashMap<String, String> map = new HashMap<>();
        map.put("parentCode", cityId + "");

        // Counties use the same getCity request as cities and only parentCode differs, so the
        // level returned is decided by the code passed in.
        HttpHelper.execute(mContext, RequestHelper.getInstance().getCity(), map, new BaseCallBack() {
            @Override
            public void onSuccess(Object dataBean) {
                if (dataBean instanceof ProvinceBean) {
                    List<County> countys = new ArrayList<County>();
                    List<ProvinceBean.DataEntity.ListEntity> list = ((ProvinceBean) dataBean).getData().getList();
                    for (int i = 0; i < list.size(); i++) {
                        County county = new County();
                        // Stores the requesting city id on every county, the same way cities store
                        // province_id.
                        county.city_id = cityId;
                        county.id = Integer.parseInt(list.get(i).getCode());
                        county.name = list.get(i).getAreaName();
                        countys.add(county);
                    }
                    addressReceiver.send(countys);
                }
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.showShortToast(mContext, msg);
            }
        }, ProvinceBean.class);
    }

    @Override
    public void provideStreetsWith(int countyId, AddressReceiver<Street> addressReceiver) {
        // Sending null instead of a street list leaves the county as the last level chosen.
        addressReceiver.send(null);
    }
}
