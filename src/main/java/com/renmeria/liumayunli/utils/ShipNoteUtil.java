package com.renmeria.liumayunli.utils;

import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.renmeria.liumayunli.module.bill.bean.ShipNoteBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Builds the waybill entries of the national freight platform's location SDK from the ship notes
 * of getNtoccOrderInfo.
 */
public class ShipNoteUtil {

    /**
     * The notes of one order. A null list (not loaded yet) or no match gives an empty array.
     */
    public static ShippingNoteInfo[] getListInfo(List<ShipNoteBean> list, String orderNo) {
        List<ShippingNoteInfo> infos = new ArrayList<>();
        if (list != null) {
            for (ShipNoteBean bean : list) {
                if (Objects.equals(bean.getOrderNo(), orderNo)) infos.add(toInfo(bean));
            }
        }
        return infos.toArray(new ShippingNoteInfo[0]);
    }

    /**
     * The notes to report a location for: those of orderNo, or all of them when orderNo is empty.
     */
    public static ShippingNoteInfo[] getSendListInfo(List<ShipNoteBean> list, String orderNo) {
        if (orderNo != null && !orderNo.isEmpty()) return getListInfo(list, orderNo);
        List<ShippingNoteInfo> infos = new ArrayList<>();
        if (list != null) {
            for (ShipNoteBean bean : list) infos.add(toInfo(bean));
        }
        return infos.toArray(new ShippingNoteInfo[0]);
    }

    private static ShippingNoteInfo toInfo(ShipNoteBean bean) {
        ShippingNoteInfo info = new ShippingNoteInfo();
        info.setShippingNoteNumber(bean.getShippingNoteNumber());
        info.setSerialNumber(bean.getSerialNumber());
        info.setStartCountrySubdivisionCode(bean.getStartCountrySubdivisionCode());
        info.setEndCountrySubdivisionCode(bean.getEndCountrySubdivisionCode());
        info.setStartLongitude(bean.getStartLongitude());
        info.setStartLatitude(bean.getStartLatitude());
        info.setEndLongitude(bean.getEndLongitude());
        info.setEndLatitude(bean.getEndLatitude());
        info.setStartLocationText(bean.getStartLocationText());
        info.setEndLocationText(bean.getEndLocationText());
        info.setVehicleNumber(bean.getReceiveLicensePlate());
        info.setDriverName(bean.getReceivePersonName());
        return info;
    }
}
