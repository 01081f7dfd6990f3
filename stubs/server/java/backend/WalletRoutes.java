/*
 * Stand-in for the driver app's backend: the wallet (cash, consumption money, unsettled freight and
 * early settlement), bank cards with Luhn checks, region and bank reference data, the oil / ETC mall,
 * coupons and QR pay codes, and the monthly bill.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import static backend.BackendServer.*;

/**
 * Registers authenticated route handlers on a BackendServer, and all of them read and change the
 * one Store it holds: wallet balances and ledgers, early-settlement applications, bank cards,
 * region and bank reference lists, oil and ETC recharges with coupons, pay codes and the monthly
 * bill. Handlers take request parameters through Req and reject bad input by throwing Fail with a
 * user-facing message. They build JSON replies with the o, list, paged and Resp.msg helpers.
 * Several wallet reads call settleDue first. It moves the freight of finished orders whose seeded
 * settlement period has passed from the unsettled balance into cash, so those replies match the
 * current clock. Money moves are written as ledger entries that share one number from st.number,
 * as when consumption money is discounted to cash or passed between a captain and a fleet driver.
 */
final class WalletRoutes {
    private WalletRoutes() { }

    static final long DAY = 24 * 3600 * 1000L;

    static void register(BackendServer s) {
        Store st = s.store();

        // ---- wallet
        s.on("oitFinance/driver/uct/getAllBanlance", AUTH, r -> {
            JsonObject w = settleDue(st, r.user);
            double cash = num(w, "cashBanlance"), consume = num(w, "consumeBalance"), unsettled = num(w, "unsettledBanlance");
            return o("userInfo", o("totalBanlance", money(cash + consume + unsettled), "cashBanlance", cash, "totalIncomeBanlance", num(w, "totalIncomeBanlance"),
                    "consumeBalanceTotal", consume, "unsettledBanlance", unsettled, "applingBanlance", num(w, "applingBanlance"),
                    "consumeCashRate", integer(st.seed, "consumeCashRate")));
        });
        s.on("oitFinance/driver/uct/getInfo", AUTH, r -> {
            JsonObject u = r.user, w = st.wallet(u);
            JsonObject info = pick(w, "walletAccountNo", "sinopecCardNo", "shellCardNo", "sinopecLngCardNo", "province", "city", "userArea", "detailAddress", "createTime");
            info.addProperty("openWalletStatus", opened(u) ? "1" : "0");
            info.addProperty("status", opened(u) ? 1 : 0);
            // ETC acceptance is answered only when asked for (the mall's ETC tile); other callers get false
            info.addProperty("acceptEtcRecharge", "1".equals(r.p("needEtcInfo")) && w.has("acceptEtcRecharge") && w.get("acceptEtcRecharge").getAsBoolean());
            info.add("authUserId", u.get("id"));
            info.addProperty("name", str(u, "name"));
            info.addProperty("vipLevel", integer(u, "vipLevel"));
            info.addProperty("creditModeStatus", integer(u, "creditModeStatus"));
            return o("userInfo", info);
        });
        s.on("oitFinance/driver/uct/openWalletAccount", AUTH, r -> {
            if (opened(r.user)) throw new Fail("钱包已开通");
            for (String k : new String[]{"idFaceAttachment", "idBackAttachment", "personCarPicture", "province", "city", "userArea", "detailAddress", "bankName"}) r.need(k);
            String card = r.need("bankCard").replace(" ", "");
            if (!luhn(card)) throw new Fail("银行卡号不正确");
            if (integer(r.user, "driverStatus") != 2) throw new Fail("请先完成实名认证");
            JsonObject w = st.wallet(r.user);
            copy(r, w, "idFaceAttachment", "idBackAttachment", "personCarPicture", "province", "city", "userArea", "detailAddress");
            w.addProperty("walletAccountNo", "62290" + String.format("%011d", integer(r.user, "id")));
            w.addProperty("virtualAccountNo", "95588" + String.format("%011d", integer(r.user, "id")));
            w.addProperty("openBankName", r.p("bankSubName", r.p("bankName")));
            w.addProperty("createTime", st.now());
            r.user.addProperty("openWalletStatus", "1");
            addCard(st, r.user, r.p("bankName"), r.p("bankSubName"), card, r);
            st.message(r.uid(), "您的钱包已开通，账户" + str(w, "walletAccountNo"));
            return o("walletAccountNo", str(w, "walletAccountNo"));
        });
        s.on("oitFinance/driver/uct/getRechargeInfo", AUTH, r -> {
            if (!opened(r.user)) throw new Fail("请先开通钱包");
            JsonObject w = st.wallet(r.user);
            return o("info", o("driverName", str(r.user, "name"), "virtualAccountNo", str(w, "virtualAccountNo"), "openBankName", str(w, "openBankName")));
        });
        s.on("oitFinance/driver/uct/cash/query", AUTH, r -> {
            settleDue(st, r.user);
            String type = r.p("budgetType", "");
            return paged(st.all("cashLedger", c -> integer(c, "driverUserId") == r.uid() && (type.isEmpty() || type.equals(str(c, "budgetType")))), r, 1);
        });
        s.on("oitFinance/driver/uct/cash/cashout", AUTH, r -> {
            if (!opened(r.user)) throw new Fail("请先开通钱包");
            double amount = r.d("withdrawAmount");
            if (amount <= 0) throw new Fail("请输入正确的提现金额");
            List<JsonObject> cards = st.all("bankCards", b -> integer(b, "userId") == r.uid());
            if (cards.isEmpty()) throw new Fail("请先绑定银行卡");
            String no = str(cards.get(0), "bankAccountNumber");
            JsonObject row = st.cash(r.user, -amount, 2, "提现", "提现到" + str(cards.get(0), "bankName") + "(" + no.substring(no.length() - 4) + ")", st.number("TX"));
            row.addProperty("bnakNo", no);
            return Resp.msg("提现申请已提交，预计1-2个工作日到账", o("balance", row.get("balanceAmount")));
        });
        s.on("oitFinance/driver/uct/consume/query", AUTH, r -> {
            String type = r.p("paymentType", "");
            return paged(st.all("consumeLedger", c -> str(c, "driverUserId").equals(str(r.user, "id")) && (type.isEmpty() || type.equals(str(c, "paymentType")))), r, 1);
        });
        s.on("oitFinance/driver/uct/consume/discount", AUTH, r -> {
            // consumeCashRate is the service fee in percent, as the discount screen shows it
            double amount = r.d("discountApplyAmount"), rate = integer(st.seed, "consumeCashRate"), cash = money(amount * (100 - rate) / 100);
            if (amount <= 0) throw new Fail("请输入正确的金额");
            String no = st.number("XJ");
            st.consume(r.user, -amount, 2, "消费金提现", 2, "转现金", "消费金贴现，服务费" + (int) rate + "%", no);
            st.cash(r.user, cash, 3, "消费金转现金", "消费金" + amount + "元转入", no);
            return Resp.msg("转换成功", o("cash", cash));
        });
        s.on("oitFinance/driver/uct/consume/convertUnsettledCashToConsumptionMoney", AUTH, r -> {
            double amount = r.d("consumptionMoney");
            if (amount <= 0) throw new Fail("请输入正确的金额");
            st.unsettled(r.user, -amount);
            st.consume(r.user, amount, 1, "未到期现金转消费金", 0, "转入", "未到期现金" + amount + "元转为消费金", st.number("ZX"));
            return Resp.msg("转换成功", o("consumptionMoney", amount));
        });
        s.on("oitFinance/driver/uct/unliquidated/getUnliquidatedDiscountBalance", AUTH, r -> {
            JsonObject w = settleDue(st, r.user);
            double eligible = 0;
            for (JsonObject ro : unsettledOrders(st, r.uid())) eligible += num(ro, "income");
            int rate = integer(st.seed, "discountFeePercent");
            return o("settelementBalance", money(Math.min(eligible, num(w, "unsettledBanlance"))), "applingBanlance", num(w, "applingBanlance"),
                    "cashRate", rate, "message", "提前结算将收取" + rate + "%服务费，审核通过后转入现金余额");
        });
        s.on("oitFinance/driver/uct/unliquidated/query", AUTH, r -> {
            settleDue(st, r.user);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject ro : unsettledOrders(st, r.uid())) rows.add(undueRow(st, ro));
            return paged(rows, r, 1);
        });
        s.on("oitFinance/driver/uct/unliquidated/discount", AUTH, r -> {
            List<String> nos = new ArrayList<>();
            for (String n : r.all("orderNos")) if (!n.trim().isEmpty() && !nos.contains(n.trim())) nos.add(n.trim());
            if (nos.isEmpty()) throw new Fail("请选择要提前结算的订单");
            settleDue(st, r.user);
            List<JsonObject> orders = new ArrayList<>();
            double total = 0;
            for (String n : nos) {
                JsonObject ro = null;
                for (JsonObject x : unsettledOrders(st, r.uid())) if (n.equals(str(x, "orderNo")) || n.equals(str(x, "receiveOrderNo"))) ro = x;
                if (ro == null) throw new Fail("订单" + n + "不可提前结算");
                orders.add(ro);
                total += num(ro, "income");
            }
            double amount = r.d("discountApplyAmount");
            if (Math.abs(amount - total) > 0.01) throw new Fail("申请金额与订单运费不符");
            st.unsettled(r.user, -total);
            JsonObject w = st.wallet(r.user);
            w.addProperty("applingBanlance", money(num(w, "applingBanlance") + total));
            double fee = money(total * integer(st.seed, "discountFeePercent") / 100.0);
            String discountNo = st.number("DS");
            JsonArray orderNos = new JsonArray();
            for (JsonObject ro : orders) { ro.addProperty("discountNo", discountNo); orderNos.add(str(ro, "orderNo")); }
            JsonObject app = o("id", st.nextId("settlements"), "discountNo", discountNo, "userId", r.uid(), "driverUserId", str(r.user, "id"),
                    "driverName", str(r.user, "name"), "phoneNo", str(r.user, "phoneNo"), "licensePlateNo", str(r.user, "licensePlate"),
                    "discountOrderNos", String.join(",", nos), "discountOrderNum", nos.size(), "discountApplyTime", st.time(),
                    "discountApplyAmount", money(total), "discountFeeAmount", fee, "discountActualPayAmount", money(total - fee),
                    "discountType", 1, "discountTypeName", "提前结算", "auditStatus", 0, "auditStatusName", "待审核", "status", "0",
                    "dealwithStatusName", "待处理", "vipLevel", integer(r.user, "vipLevel"));
            st.t("settlements").add(0, app);
            return Resp.msg("提前结算申请已提交", o("discountNo", discountNo));
        });
        s.on("oitFinance/driver/uct/unliquidated/doQuery", AUTH, r -> paged(st.all("settlements", a -> integer(a, "userId") == r.uid()), r, 1));
        s.on("oitFinance/driver/uct/unliquidated/getOrderOfCashApply", AUTH, r -> {
            String no = r.need("discountNo");
            JsonObject app = st.find("settlements", a -> no.equals(str(a, "discountNo")) && integer(a, "userId") == r.uid());
            if (app == null) throw new Fail("申请不存在");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject ro : st.all("receiveOrders", x -> no.equals(str(x, "discountNo")))) {
                JsonObject row = undueRow(st, ro);
                row.addProperty("applyRemark", str(app, "discountApplyAemark"));
                row.addProperty("auditRemark", str(app, "auditRemark"));
                rows.add(row);
            }
            return paged(rows, r, 1);
        });
        s.on("oitFinance/driver/uct/unliquidated/getDiscountApplyOrderRecord", AUTH, r -> {
            List<Object> rows = new ArrayList<>();
            for (JsonObject a : page(st.all("settlements", a -> integer(a, "userId") == r.uid()), r, 1))
                rows.add(o("discountNo", str(a, "discountNo"), "discountOrderNos", str(a, "discountOrderNos"), "applyTime", str(a, "discountApplyTime"),
                        "type", integer(a, "discountType"), "totalAmount", num(a, "discountApplyAmount"), "feeAmount", num(a, "discountFeeAmount"),
                        "paymentAmount", num(a, "discountActualPayAmount"), "dealWithStatus", integer(a, "auditStatus"),
                        "dealwithStatusName", str(a, "auditStatusName"), "auditRemark", str(a, "auditRemark"), "applyRemark", str(a, "discountApplyAemark")));
            return list(rows);
        });
        s.on("oitFinance/captain/driver/consume/account/info", AUTH, r -> {
            OrderRoutes.captain(r);
            List<Object> rows = new ArrayList<>();
            List<JsonObject> people = new ArrayList<>();
            people.add(r.user);
            people.addAll(OrderRoutes.fleet(st, r.user));
            for (JsonObject u : people)
                rows.add(o("driverUserId", u.get("id"), "driverName", str(u, "name"), "driverLicensePlate", str(u, "licensePlate") == null ? "" : str(u, "licensePlate"),
                        "consumeBalanceAmount", num(st.wallet(u), "consumeBalance"), "captainFlag", u == r.user ? 1 : 0));
            return list(rows);
        });
        s.on("oitFinance/captain/apportion/consume/amount", AUTH, r -> share(st, r, true));
        s.on("oitFinance/captain/regain/consume/amount", AUTH, r -> share(st, r, false));

        // ---- bank cards, regions, bank reference
        s.on("oitUct/wx/user/addBank", AUTH, r -> {
            String card = r.need("bankAccountNumber").replace(" ", "");
            if (!luhn(card)) throw new Fail("银行卡号不正确");
            String idCard = r.p("idCard", str(r.user, "idCard"));
            if (idCard != null && !AccountRoutes.validIdCard(idCard)) throw new Fail("身份证号码不正确");
            JsonObject b = r.p("id") == null ? null : st.byId("bankCards", r.p("id"));
            if (r.p("id") != null && (b == null || integer(b, "userId") != r.uid())) throw new Fail("银行卡不存在");
            if (b == null) b = addCard(st, r.user, r.need("bankName"), null, card, r);
            copy(r, b, "bankName", "bankAccountName");
            b.addProperty("bankCode", bankCode(st, str(b, "bankName")));
            b.addProperty("bankAccountNumber", card);
            b.addProperty("idCard", idCard);
            return o("id", b.get("id"));
        });
        s.on("oitUct/wx/user/banklist", AUTH, r -> {
            List<Object> rows = new ArrayList<>();
            for (JsonObject b : st.all("bankCards", b -> integer(b, "userId") == r.uid()))
                rows.add(pick(b, "id", "bankName", "bankAccountNumber", "bankAccountName", "idCard", "bankCode"));
            return o("datas", arr(rows));
        });
        s.on("oitFinance/driver/uct/addBankCard", AUTH, r -> {
            String card = r.need("bankCard").replace(" ", "");
            if (!luhn(card)) throw new Fail("银行卡号不正确");
            JsonObject b = addCard(st, r.user, r.need("bankName"), r.p("bankSubName"), card, r);
            copy(r, b, "province", "city", "userArea", "detailAddress");
            return o("id", b.get("id"));
        });
        s.on("oitFinance/driver/uct/getDriverBankAccounts", AUTH, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject b : st.all("bankCards", b -> integer(b, "userId") == r.uid()))
                rows.add(pick(b, "id", "bankName", "bankSubName", "bankAccountNumber", "bankAccountName"));
            return paged(rows, r, 1);
        });
        s.on("oitBaseParam/bankCard/verifyBankCardNunmber", AUTH, r -> o("flag", luhn(r.p("cardNunmber", "").replace(" ", ""))));
        s.on("oitBaseParam/bankCity/getBankNameList", AUTH, r -> list(st.t("bankNames")));
        s.on("oitBaseParam/bankCity/getBankList", AUTH, r -> {
            String area = r.p("areaName", ""), code = r.p("bankCode", "");
            List<String> names = new ArrayList<>();
            for (JsonObject b : st.all("bankBranches", b -> (code.isEmpty() || code.equals(str(b, "bankCode"))) && (area.isEmpty() || str(b, "areaName").contains(area) || area.contains(str(b, "areaName")))))
                names.add(str(b, "name"));
            return list(names);
        });
        s.on("oitBaseParam/bankCity/getProvinceList", AUTH, r -> list(st.all("bankCities", c -> "0".equals(str(c, "parentCode")))));
        s.on("oitBaseParam/bankCity/getCityList", AUTH, r -> {
            String parent = r.need("parentCode");
            return list(st.all("bankCities", c -> parent.equals(str(c, "parentCode"))));
        });
        s.on("oitBaseParam/param/cityarea/province", AUTH, r -> list(st.all("regions", x -> "1".equals(str(x, "parentCode")))));
        s.on("oitBaseParam/param/cityarea/query", AUTH, r -> {
            String parent = r.p("parentCode", "1");
            return list(st.all("regions", x -> parent.equals(str(x, "parentCode"))));
        });

        // ---- oil, ETC, mall, coupons, truck sale
        s.on("oitFinance/driver/uct/consume/getAccountBanlance", AUTH, r -> {
            JsonObject u = r.user, w = st.wallet(u);
            double income = 0, used = 0;
            for (JsonObject c : st.all("consumeLedger", c -> str(c, "driverUserId").equals(str(u, "id")))) {
                if (integer(c, "paymentType") == 0) income += num(c, "consumeAmount"); else used += num(c, "consumeAmount");
            }
            double frozen = 0, balance = num(w, "consumeBalance");
            return o("applingBalance", 0, "info", o("availableConsumeAmount", money(balance - frozen), "consumeBalance", balance,
                    "consumeBanlanceResult", balance, "consumeAccountNo", "XF" + str(u, "id"), "consumeFrozenAmount", frozen,
                    "consumeUsedAmount", money(used), "consumeIncomeAmount", money(income), "consumeDiscountAmount", 0, "consumeDiscountFeeAmount", 0,
                    "driverUserId", integer(u, "id"), "createTime", Store.parseTime(str(u, "createTime")), "modifyTime", st.now()));
        });
        s.on("oitVas/api/vas/oil/recharge", AUTH, r -> recharge(st, r, "oil"));
        s.on("oitVas/api/vas/etc/recharge", AUTH, r -> recharge(st, r, "etc"));
        s.on("oitVas/api/vas/oil/recharge/level", AUTH, r -> {
            String ch = r.need("purchaseChannel");
            List<Object> rows = new ArrayList<>();
            for (JsonObject l : st.all("rechargeLevels", l -> ch.equals(str(l, "purchaseChannel")))) rows.add(pick(l, "rechargeLevel"));
            return list(rows);
        });
        s.on("oitVas/api/vas/oil/sale/history/list", AUTH, r -> saleHistory(st, r, "oil"));
        s.on("oitVas/api/vas/etc/sale/history/list", AUTH, r -> saleHistory(st, r, "etc"));
        s.on("oitVas/api/vas/oil/price", AUTH, r -> {
            String ch = r.need("purchaseChannel");
            JsonObject p = st.find("oilPrices", x -> ch.equals(str(x, "purchaseChannel")));
            if (p == null) throw new Fail("暂无该渠道油价");
            return o("price", num(p, "price"), "purchaseChannel", ch);
        });
        s.on("oitVas/api/vas/oil/supplier/station/list", AUTH, r -> {
            String city = r.p("cityCode", ""), province = r.p("provinceCode", "");
            double lat = r.p("lat") == null ? 0 : r.d("lat"), lng = r.p("lng") == null ? 0 : r.d("lng");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : st.all("supplierStations", x -> (city.isEmpty() || city.equals(str(x, "cityCode"))) && (province.isEmpty() || province.equals(str(x, "provinceCode"))))) {
                JsonObject v = x.deepCopy();
                v.addProperty("directDistance", lat == 0 && lng == 0 ? 0 : money(OrderRoutes.distanceKm(lat, lng, num(x, "bd09Lat"), num(x, "bd09Lng"))));
                v.addProperty("openingFlag", open(st, str(x, "openingHoursBegin"), str(x, "openingHoursEnd")));
                rows.add(v);
            }
            rows.sort(Comparator.comparingDouble(v -> "price".equals(r.p("sortType")) ? num(v, "oilPrice") : num(v, "directDistance")));
            return paged(rows, r, 0);
        });
        s.on("oitVas/api/vas/oil/pay/qr/code", AUTH, r -> {
            String ch = r.need("purchaseChannel");
            if (num(st.wallet(r.user), "consumeBalance") <= 0) throw new Fail("消费金余额不足");
            String code = String.valueOf(100000000000L + (long) (Math.random() * 899999999999L));
            st.t("oilSales").add(0, o("id", st.nextId("oilSales"), "userId", r.uid(), "kind", "qr", "purchaseChannel", ch, "userPayCode", code,
                    "deviceToken", r.p("deviceToken"), "paid", false, "statusName", "待支付", "applyTime", st.time()));
            return o("qrcode", "data:image/png;base64," + Base64.getEncoder().encodeToString(codePng(code)), "userPayCode", code);
        });
        s.on("oitVas/api/vas/oil/pay/status", AUTH, r -> {
            String code = r.need("userPayCode");
            JsonObject p = st.find("oilSales", x -> code.equals(str(x, "userPayCode")) && integer(x, "userId") == r.uid());
            if (p == null) throw new Fail("付款码不存在");
            return o("paid", p.get("paid").getAsBoolean(), "applyRechargeLevel", str(p, "applyRechargeLevel"), "applyRechargeAmount", str(p, "applyRechargeAmount"));
        });
        s.on("oitVas/api/refuel/stationSearch", AUTH, r -> {
            double lat = r.d("lat"), lng = r.d("lng");
            String city = r.p("city", ""), province = r.p("province", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : st.t("refuelStations")) {
                if (!city.isEmpty() && !city.equals(str(x, "city")) && !city.equals(str(x, "cityName"))) continue;
                if (!province.isEmpty() && !province.equals(str(x, "province")) && !province.equals(str(x, "provinceName"))) continue;
                rows.add(station(x, lat, lng));
            }
            rows.sort(Comparator.comparingDouble(v -> "price".equals(r.p("order")) ? num(v.getAsJsonArray("guns").get(0).getAsJsonObject(), "lvPrice") : num(v, "distance")));
            JsonObject d = o("list", arr(page(rows, r, "page", "rows", 1)));
            d.addProperty("total", String.valueOf(rows.size()));
            d.addProperty("page", r.p("page", "1"));
            d.addProperty("rows", r.p("rows", "10"));
            return d;
        });
        s.on("oitVas/api/refuel/stationDetails", AUTH, r -> {
            String id = r.need("stationId");
            JsonObject x = st.find("refuelStations", y -> id.equals(str(y, "stationId")));
            if (x == null) throw new Fail("油站不存在");
            return station(x, r.d("lat"), r.d("lng"));
        });
        s.on("oitVas/api/refuel/getQrcode", AUTH, r -> {
            String couponCode = r.p("couponCode", "");
            if (!couponCode.isEmpty()) usableCoupon(st, r, couponCode);
            if (num(st.wallet(r.user), "consumeBalance") <= 0) throw new Fail("消费金余额不足");
            String code = String.valueOf(200000000000L + (long) (Math.random() * 799999999999L));
            st.t("oilSales").add(0, o("id", st.nextId("oilSales"), "userId", r.uid(), "kind", "qr", "purchaseChannel", "加油站", "userPayCode", code,
                    "couponCode", couponCode, "paid", false, "statusName", "待支付", "applyTime", st.time()));
            return o("qrcode", "data:image/png;base64," + Base64.getEncoder().encodeToString(codePng(code)), "userPayCode", code);
        });
        s.on("oitBusiness/couponType/getCouponInfoByAuthUserId", AUTH, r -> {
            List<JsonObject> rows = st.all("coupons", c -> integer(c, "authUserId") == r.uid());
            return o("tatal", rows.size(), "list", arr(page(rows, r, 1)));
        });
        s.on("oitVas/truck/sale/apply/log", AUTH, r -> {
            JsonObject row = o("id", st.nextId("truckSaleApplies"), "userId", r.uid(), "name", str(r.user, "name"), "phoneNo", str(r.user, "phoneNo"), "createTime", st.time());
            st.t("truckSaleApplies").add(row);
            return o("id", row.get("id"));
        });
        s.on("oitVas/api/zy/record", AUTH, r -> {
            String status = r.p("orderStatus", ""), month = r.p("month", "");
            List<Object> rows = new ArrayList<>();
            for (JsonObject x : st.all("refuelOrders", x -> integer(x, "userId") == r.uid() && (status.isEmpty() || status.equals(str(x, "orderStatus")))
                    && (month.isEmpty() || str(x, "createDate").startsWith(month))))
                rows.add(pick(x, "stationName", "money", "orderStatus", "createDate"));
            return list(rows);
        });

        // ---- monthly bill
        s.on("oitBusiness/consignor/getConfirmOrderListOfDriver", AUTH, r -> {
            String month = r.need("date"), plate = r.p("tractorLicensePlateNo", "");
            List<Integer> drivers = new ArrayList<>();
            drivers.add(r.uid());
            for (JsonObject d : OrderRoutes.fleet(st, r.user)) drivers.add(integer(d, "id"));
            List<JsonObject> rows = new ArrayList<>();
            double total = 0;
            for (JsonObject ro : st.t("receiveOrders")) {
                if (!drivers.contains(integer(ro, "driverUserId")) || integer(ro, "state") != 4 || !str(ro, "finishTime").startsWith(month)) continue;
                if (!plate.isEmpty() && !plate.equals(str(ro, "receiveLicensePlate"))) continue;
                JsonObject row = billRow(st, ro);
                total += num(row, "totalAmount");
                rows.add(row);
            }
            JsonObject bill = st.find("monthBills", b -> integer(b, "userId") == r.uid() && month.equals(str(b, "month")));
            if (bill == null && !rows.isEmpty()) {
                bill = o("id", st.nextId("monthBills"), "userId", r.uid(), "month", month, "state", 0);
                st.t("monthBills").add(bill);
            }
            return o("money", money(total), "monthBillID", bill == null ? null : str(bill, "id"), "state", bill == null ? 2 : integer(bill, "state"), "list", arr(rows));
        });
        s.on("oitBusiness/consignor/getOrderDetailsByDriver", AUTH, r -> {
            String no = r.need("receiveOrderNo");
            JsonObject ro = st.find("receiveOrders", x -> no.equals(str(x, "receiveOrderNo")) && (integer(x, "driverUserId") == r.uid() || integer(x, "appointedBy") == r.uid()
                    || integer(st.user(integer(x, "driverUserId")), "fleetCaptainId") == r.uid()));
            if (ro == null) throw new Fail("订单不存在");
            JsonObject v = OrderRoutes.roView(st, ro);
            JsonObject details = pick(v, "orderNo", "receiveOrderNo", "boxNumber", "containerSize", "makeBokTime", "receivePersonName", "receiveLicensePlate",
                    "receivePhone", "price", "businessType", "billNo", "gateAddress", "attachmentCount", "harbourDistrict");
            details.addProperty("containerNumber", str(ro, "containerNumber"));
            details.addProperty("auditorRemarks", str(ro, "auditorRemarks"));
            JsonArray cashList = new JsonArray(), consumeList = new JsonArray(), couponList = new JsonArray();
            double freight = money(num(ro, "driverPrice") * integer(ro, "containerNumber")), consume = money(freight * num(ro, "consumptionProportion"));
            cashList.add(o("costsName", "运费", "money", money(freight - consume)));
            if (consume > 0) consumeList.add(o("costsName", "运费消费金", "money", consume));
            double extra = 0;
            for (JsonObject c : OrderRoutes.costs(st, str(ro, "orderNo"), integer(ro, "driverUserId")))
                if (integer(c, "auditStatus") == 2) { cashList.add(o("costsName", str(c, "costName"), "money", num(c, "money"))); extra += num(c, "money"); }
            double coupon = num(ro, "couponMoney");
            if (coupon > 0) couponList.add(o("costsName", "抢单红包", "money", coupon));
            JsonObject cost = o("total", money(freight + extra + coupon), "totalCash", money(freight - consume + extra), "totalConsume", consume,
                    "couponMoney", coupon, "cashList", cashList, "consumeList", consumeList, "couponList", couponList);
            return o("orderDetails", details, "cost", cost, "addresses", v.get("addresses"));
        });
        s.on("oitBusiness/monthlyBill/verifyDriverMonthBill", AUTH, r -> {
            JsonObject bill = st.byId("monthBills", r.need("id"));
            if (bill == null || integer(bill, "userId") != r.uid()) throw new Fail("账单不存在");
            if (integer(bill, "state") == 1) throw new Fail("账单已确认");
            bill.addProperty("state", 1);
            bill.addProperty("confirmTime", st.time());
            return Resp.msg("账单确认成功", o("id", bill.get("id")));
        });
    }

    // ---------------------------------------------------------------- helpers

    static boolean opened(JsonObject u) { return "1".equals(str(u, "openWalletStatus")); }

    /** Luhn check of a 16-19 digit card number. */
    static boolean luhn(String card) {
        if (!card.matches("\\d{16,19}")) return false;
        int sum = 0;
        for (int i = 0; i < card.length(); i++) {
            int d = card.charAt(card.length() - 1 - i) - '0';
            if (i % 2 == 1) { d *= 2; if (d > 9) d -= 9; }
            sum += d;
        }
        return sum % 10 == 0;
    }

    static JsonObject addCard(Store st, JsonObject u, String bankName, String subName, String card, Req r) {
        if (st.find("bankCards", b -> card.equals(str(b, "bankAccountNumber")) && !u.has("deleted")) != null) throw new Fail("该银行卡已绑定");
        JsonObject b = o("id", st.nextId("bankCards"), "userId", integer(u, "id"), "bankName", bankName, "bankCode", bankCode(st, bankName),
                "bankSubName", subName, "bankAccountNumber", card, "bankAccountName", r.p("bankAccountName", str(u, "name")), "idCard", str(u, "idCard"),
                "createTime", st.time());
        st.t("bankCards").add(b);
        return b;
    }

    static String bankCode(Store st, String bankName) {
        JsonObject name = st.find("bankNames", n -> bankName.equals(str(n, "name")));
        return name == null ? null : str(name, "code");
    }

    /** Finished orders whose freight is still unsettled and not applied for. */
    static List<JsonObject> unsettledOrders(Store st, int uid) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject ro : OrderRoutes.mine(st, uid))
            if (integer(ro, "state") == 4 && ro.has("settled") && !ro.get("settled").getAsBoolean() && !ro.has("discountNo") && num(ro, "income") > 0) rows.add(ro);
        return rows;
    }

    /** Freight whose settlement day has come moves from unsettled to cash. */
    static JsonObject settleDue(Store st, JsonObject u) {
        long days = integer(st.seed, "settlementDays");
        for (JsonObject ro : unsettledOrders(st, integer(u, "id"))) {
            if (st.now() < Store.parseTime(str(ro, "finishTime")) + days * DAY) continue;
            double amount = Math.min(num(ro, "income"), num(st.wallet(u), "unsettledBanlance"));
            ro.addProperty("settled", true);
            if (amount <= 0) continue;
            st.unsettled(u, -amount);
            st.cash(u, amount, 1, "运费结算", "运单" + str(ro, "receiveOrderNo") + "运费到期结算", str(ro, "orderNo")).addProperty("makeBoxDate", str(ro, "finishTime"));
        }
        return st.wallet(u);
    }

    static JsonObject undueRow(Store st, JsonObject ro) {
        JsonObject v = OrderRoutes.roView(st, ro);
        long due = Store.parseTime(str(ro, "finishTime")) + integer(st.seed, "settlementDays") * DAY;
        return o("orderNo", str(ro, "orderNo"), "receiveOrderNo", str(ro, "receiveOrderNo"), "suitcaseAddress", str(v, "suitcaseAddress"),
                "returnAddress", str(v, "returnAddress"), "gateAddress", str(v, "gateAddress"), "gateAddressCode", str(v, "gateAddressCode"),
                "makeBokTime", str(v, "makeBokTime"), "price", num(ro, "income"), "days", (int) Math.max(0, (due - st.now() + DAY - 1) / DAY),
                "expectedPaymentTime", Store.fmt(due, "yyyy-MM-dd"));
    }

    /** Captain moves consumption money to a fleet driver (give) or back (regain). */
    static Object share(Store st, Req r, boolean give) {
        OrderRoutes.captain(r);
        String id = r.need("driverUserId");
        JsonObject driver = null;
        for (JsonObject d : OrderRoutes.fleet(st, r.user)) if (id.equals(str(d, "id"))) driver = d;
        if (driver == null) throw new Fail("该司机不在您的车队");
        double amount = r.d("consumeAmount");
        if (amount <= 0) throw new Fail("请输入正确的金额");
        JsonObject from = give ? r.user : driver, to = give ? driver : r.user;
        String no = st.number("FP");
        st.consume(from, -amount, 4, give ? "分配给司机" : "收回至车队长", 3, "车队分配", (give ? "分配给" : "被收回至") + str(to, "name"), no);
        st.consume(to, amount, 4, give ? "车队长分配" : "从司机收回", 3, "车队分配", (give ? "来自车队长" : "收回自") + str(from, "name"), no);
        return Resp.msg(give ? "分配成功" : "收回成功", o("consumeAmount", amount));
    }

    static JsonObject usableCoupon(Store st, Req r, String code) {
        JsonObject c = st.find("coupons", x -> code.equals(str(x, "couponCode")) && integer(x, "authUserId") == r.uid());
        if (c == null) throw new Fail("优惠券不存在");
        if (integer(c, "isUsed") == 1) throw new Fail("优惠券已使用");
        String today = st.today();
        if (today.compareTo(str(c, "expiredTimeBegin")) < 0 || today.compareTo(str(c, "expiredTimeEnd")) > 0) throw new Fail("优惠券不在有效期内");
        return c;
    }

    /** Oil-card / ETC recharge paid from consumption money, less a coupon. */
    static Object recharge(Store st, Req r, String kind) {
        String ch = r.need("purchaseChannel"), level = r.p("applyRechargeLevel", "0");
        double amount = r.d("applyRechargeAmount");
        if (amount <= 0) throw new Fail("请输入充值金额");
        String couponCode = r.p("couponCode", "");
        JsonObject coupon = couponCode.isEmpty() ? null : usableCoupon(st, r, couponCode);
        double pay = money(Math.max(0, amount - (coupon == null ? 0 : num(coupon, "money"))));
        String no = st.number(kind.equals("etc") ? "ETC" : "OIL");
        st.consume(r.user, -pay, 3, kind.equals("etc") ? "ETC充值" : "加油卡充值", 1, "消费金", ch + "充值" + amount + "元", no);
        if (coupon != null) { coupon.addProperty("isUsed", 1); coupon.addProperty("orderNo", no); coupon.addProperty("modifyTime", st.time()); }
        JsonObject sale = o("id", st.nextId("oilSales"), "userId", r.uid(), "kind", kind, "orderNo", no, "purchaseChannel", ch, "applyTime", st.time(),
                "applyRechargeAmount", money(amount), "applyRechargeLevel", level, "payAmount", pay, "couponCode", couponCode, "statusName", "充值成功", "paid", true);
        st.t("oilSales").add(0, sale);
        return Resp.msg("充值成功", sale);
    }

    static Object saleHistory(Store st, Req r, String kind) {
        String ch = r.p("purchaseChannel", "");
        List<Object> rows = new ArrayList<>();
        for (JsonObject x : page(st.all("oilSales", x -> integer(x, "userId") == r.uid() && (kind.equals(str(x, "kind")) || ("oil".equals(kind) && "qr".equals(str(x, "kind")) && x.get("paid").getAsBoolean()))
                && (ch.isEmpty() || ch.equals(str(x, "purchaseChannel")))), r, 0))
            rows.add(pick(x, "applyTime", "applyRechargeAmount", "applyRechargeLevel", "statusName", "purchaseChannel", "orderNo"));
        return list(rows);
    }

    static JsonObject station(JsonObject x, double lat, double lng) {
        JsonObject v = x.deepCopy();
        v.addProperty("distance", String.valueOf(Math.round(OrderRoutes.distanceKm(lat, lng, num(x, "lat"), num(x, "lng")) * 1000)));
        return v;
    }

    static boolean open(Store st, String begin, String end) {
        String now = Store.fmt(st.now(), "HH:mm");
        return begin == null || end == null || (now.compareTo(begin) >= 0 && now.compareTo(end) <= 0);
    }

    static JsonObject billRow(Store st, JsonObject ro) {
        JsonObject v = OrderRoutes.roView(st, ro);
        double freight = money(num(ro, "driverPrice") * integer(ro, "containerNumber")), consume = money(freight * num(ro, "consumptionProportion")), extra = 0;
        for (JsonObject c : OrderRoutes.costs(st, str(ro, "orderNo"), integer(ro, "driverUserId"))) if (integer(c, "auditStatus") == 2) extra += num(c, "money");
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(Store.parseTime(str(ro, "finishTime")));
        String week = "星期" + "日一二三四五六".charAt(c.get(Calendar.DAY_OF_WEEK) - 1);
        // whole yuan: the bill-details screen reads totalExtraMoney as an int
        return o("id", str(ro, "id"), "receiveOrderNo", str(ro, "receiveOrderNo"), "orderNo", str(ro, "orderNo"), "billNo", str(v, "billNo"),
                "containerSize", str(v, "containerSize"), "gateAddress", str(v, "gateAddress"), "makeBokTime", str(v, "makeBokTime"), "price", freight,
                "cash", money(freight - consume), "consume", consume, "couponMoney", String.valueOf(num(ro, "couponMoney")),
                "totalExtraMoney", (double) Math.round(extra), "totalAmount", money(freight + Math.round(extra)), "week", week, "attachmentCount", 0);
    }

    /** A small PNG whose cells come from the pay code's digest (stands in for the QR image). */
    static byte[] codePng(String code) {
        byte[] bits = Store.sha256(code.getBytes(java.nio.charset.StandardCharsets.UTF_8)).getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        int cells = 21, scale = 8, size = cells * scale;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                int cx = x / scale, cy = y / scale;
                boolean finder = (cx < 7 && cy < 7) || (cx >= cells - 7 && cy < 7) || (cx < 7 && cy >= cells - 7);
                boolean dark = finder ? (Math.max(Math.abs(cx % 14 - 3), Math.abs(cy % 14 - 3)) != 2)
                        : ((bits[(cy * cells + cx) % bits.length] + cx * 7 + cy * 13) & 1) == 1;
                raw.write(dark ? 0 : 255);
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw.toByteArray());
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 0).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array(), 0, 4);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }
}
