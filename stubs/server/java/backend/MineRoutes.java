/*
 * Stand-in for the driver app's backend: the "mine" area — messages and unread count, leave, points
 * and appeals, VIP matching and statistics, invites, tax contract and video, credit / protocol links,
 * and the truck loan.
 */
package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.BackendServer.*;

final class MineRoutes {
    private MineRoutes() { }

    static void register(BackendServer s) {
        Store st = s.store();

        // ---- messages
        s.on("oitBusiness/message/getMessageList", AUTH, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : st.all("messages", m -> integer(m, "userId") == r.uid())) rows.add(pick(m, "id", "message", "createTime", "state"));
            return paged(rows, r, 1);
        });
        s.on("oitBusiness/message/seeMessage", AUTH, r -> {
            JsonObject m = st.byId("messages", r.need("id"));
            if (m == null || integer(m, "userId") != r.uid()) throw new Fail("消息不存在");
            m.addProperty("state", 1);
            return o("id", m.get("id"), "total", unread(st, r.uid()));
        });
        s.on("oitBusiness/message/getMessageListTotal", AUTH, r -> o("total", unread(st, r.uid())));

        // ---- leave
        s.on("oitBusiness/driverLeave/applyForLeave", AUTH, r -> {
            String start = r.need("leaveStart"), end = r.need("leaveEnd"), reason = r.need("leaveReason");
            long from = Store.parseTime(start), to = Store.parseTime(end);
            if (from == 0 || to == 0 || !start.matches("\\d{4}-\\d{2}-\\d{2}") || !end.matches("\\d{4}-\\d{2}-\\d{2}")) throw new Fail("请假日期格式不正确");
            if (to < from) throw new Fail("结束日期不能早于开始日期");
            if (start.compareTo(st.today()) < 0) throw new Fail("开始日期不能早于今天");
            if (!reason.matches("[1-8]")) throw new Fail("请选择请假原因");
            if (reason.equals("8") && r.p("leaveReasonDetail", "").trim().isEmpty()) throw new Fail("请填写请假原因");
            for (JsonObject l : st.all("leaves", l -> integer(l, "userId") == r.uid() && !"2".equals(str(l, "leaveAuditStatus"))))
                if (start.compareTo(str(l, "leaveEnd")) <= 0 && end.compareTo(str(l, "leaveStart")) >= 0) throw new Fail("与已有请假日期重叠");
            JsonObject l = o("id", st.nextId("leaves"), "userId", r.uid(), "applyTime", st.time(), "leaveStart", start, "leaveEnd", end,
                    "leaveReason", reason, "leaveReasonDetail", reason.equals("8") ? r.p("leaveReasonDetail") : "", "leaveAuditStatus", "0", "refuseReason", "");
            st.t("leaves").add(0, l);
            return Resp.msg("请假申请已提交", l);
        });
        s.on("oitBusiness/driverLeave/queryOneDriverLeaveRecord", AUTH, r -> paged(st.all("leaves", l -> integer(l, "userId") == r.uid()), r, 0));

        // ---- points
        s.on("oitBusiness/pointDriver/listUserPointRecords", AUTH, r -> {
            int uid = Integer.parseInt(r.p("authUserId", str(r.user, "id")));
            if (uid != r.uid()) throw new Fail("无权查看");
            String plus = r.p("isPointPlus", "");
            JsonObject d = paged(st.all("pointRecords", p -> integer(p, "authUserId") == uid && (plus.isEmpty() || plus.equals(str(p, "isPointPlus")))), r, 0);
            d.addProperty("driverPoint", points(st, uid));
            return d;
        });
        s.on("oitBusiness/pointDriver/getDriverYearMonthPointRecords", AUTH, r -> {
            String year = r.need("year");
            Map<Integer, Integer> months = new LinkedHashMap<>();
            for (JsonObject p : st.all("pointRecords", p -> integer(p, "authUserId") == r.uid() && str(p, "pointComputeDate").startsWith(year + "-"))) {
                int m = Integer.parseInt(str(p, "pointComputeDate").substring(5, 7));
                months.merge(m, signed(p), Integer::sum);
            }
            List<Object> rows = new ArrayList<>();
            months.keySet().stream().sorted(Comparator.reverseOrder()).forEach(m -> rows.add(o("month", m, "statistics", o("sum", months.get(m)))));
            return list(rows);
        });
        s.on("oitBusiness/pointDriver/appeal", AUTH, r -> {
            String id = r.need("id");
            JsonObject p = st.find("pointRecords", x -> id.equals(str(x, "id")) && integer(x, "authUserId") == r.uid());
            if (p == null) throw new Fail("积分记录不存在");
            if (integer(p, "appealStatus") != 0) throw new Fail("该记录已申诉");
            if (integer(p, "isPointPlus") == 1) throw new Fail("加分记录无需申诉");
            p.addProperty("appealStatus", 1);
            p.addProperty("appealReason", r.need("appealReason"));
            p.addProperty("appealTime", st.time());
            p.add("images", arr(imageUrls(r.p("image", ""))));
            return Resp.msg("申诉已提交", o("id", id));
        });

        // ---- VIP
        s.on("oitDispatch/driver/intelligence/insertPushLog", AUTH, r -> {
            if (integer(r.user, "vipLevel") == 0) throw new Fail("开通VIP后可使用智能匹配");
            int left = pushCount(st, r.user);
            if (left <= 0) throw new Fail("今日匹配次数已达上限");
            double lat = r.p("latitude", "").isEmpty() ? 0 : r.d("latitude"), lng = r.p("longitude", "").isEmpty() ? 0 : r.d("longitude");
            JsonObject port = st.find("ports", p -> str(p, "code").equals(str(r.user, "regularPort")));
            String harbour = port == null ? "" : str(port, "name").replace("港", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject so : OrderRoutes.hall(st)) if (harbour.isEmpty() || harbour.equals(str(so, "harbour"))) rows.add(OrderRoutes.orderView(st, so));
            if (lat != 0 || lng != 0)
                rows.sort(Comparator.comparingDouble(v -> OrderRoutes.distanceKm(lat, lng, num(v.getAsJsonArray("addresses").get(0).getAsJsonObject(), "latitude"),
                        num(v.getAsJsonArray("addresses").get(0).getAsJsonObject(), "longitude"))));
            List<JsonObject> matched = new ArrayList<>(rows.subList(0, Math.min(3, rows.size())));
            r.user.addProperty("vipPushCount", left - 1);
            JsonObject log = copy(r, o("id", st.nextId("vipPushLogs"), "userId", r.uid(), "createTime", st.time(), "orders", matched.size()),
                    "driverId", "licensePlate", "longitude", "latitude", "driverName");
            st.t("vipPushLogs").add(log);
            return o("count", left - 1, "orderList", arr(matched));
        });
        s.on("oitDispatch/driver/intelligence/returnCount", AUTH, r -> o("count", pushCount(st, r.user)));
        s.on("oitBusiness/driverAccountManage/getCurrentMonthOrderStatistic", AUTH, r -> {
            String month = Store.fmt(st.now(), "yyyy-MM");
            double value = 0, km = 0;
            Set<String> days = new HashSet<>();
            String last = null;
            for (JsonObject ro : OrderRoutes.mine(st, r.uid())) {
                if (integer(ro, "state") != 4 || !str(ro, "finishTime").startsWith(month)) continue;
                value += num(ro, "driverPrice") * integer(ro, "containerNumber");
                days.add(str(ro, "finishTime").substring(0, 10));
                if (last == null || str(ro, "finishTime").compareTo(last) > 0) last = str(ro, "finishTime");
                JsonObject ship = OrderRoutes.shipNote(st, ro);
                km += OrderRoutes.distanceKm(num(ship, "startLatitude"), num(ship, "startLongitude"), num(ship, "endLatitude"), num(ship, "endLongitude"));
            }
            return o("vo", o("licensePlateNumber", str(r.user, "licensePlate"), "value", money(value), "totalDistanceFromPickUpToGate", String.format("%.1f", km),
                    "workDays", String.valueOf(days.size()), "cutOffDate", st.today(), "auditTime", last));
        });

        // ---- invites
        s.on("oitUct//wx/driverPortrait/getMyInviterCode", AUTH, r -> o("inviterCode", str(r.user, "inviterCode")));
        s.on("oitUct/wx/driverPortrait/getDriverInviteApplyList", AUTH, r -> {
            List<Object> rows = new ArrayList<>();
            for (JsonObject u : st.all("users", u -> integer(u, "inviterUserId") == r.uid())) {
                JsonObject t = st.find("tractorInfos", x -> integer(x, "userId") == integer(u, "id")), h = st.find("trailerInfos", x -> integer(x, "userId") == integer(u, "id"));
                boolean done = integer(u, "driverStatus") == 2 && integer(u, "tractorStatus") == 2;
                String phone = str(u, "phoneNo");
                rows.add(o("authUserId", u.get("id"), "name", str(u, "name") == null ? "" : str(u, "name"), "phoneNo", phone.substring(0, 3) + "****" + phone.substring(7),
                        "regularPort", str(u, "regularPort"), "createTime", str(u, "createTime"), "currentVipLevel", integer(u, "vipLevel"),
                        "inviterName", str(r.user, "name") == null ? "" : str(r.user, "name"), "inviterReward", done ? 10 : 0,
                        "tractorPlateNumber", t == null ? str(u, "licensePlate") == null ? "" : str(u, "licensePlate") : str(t, "plateNumber"),
                        "trailerPlateNumber", h == null ? "" : str(h, "licencePlate"), "vehicleType", "重型半挂牵引车",
                        "certificationStatus", integer(u, "certificationStatus"), "auditStatus", done ? 2 : integer(u, "driverStatus"),
                        "certificateApplyId", integer(u, "id"), "certificationAuditStatus", integer(u, "driverStatus"), "drivingAuditStatus", integer(u, "driverStatus"),
                        "motorTractorRegistrationAuditStatus", integer(u, "tractorStatus"), "motorTractorTradingAuditStatus", integer(u, "otherStatus"),
                        "twoWheelsRegistrationAuditStatus", integer(u, "trailerStatus"), "twoWheelsTradingAuditStatus", integer(u, "otherStatus"),
                        "compulsoryAuditStatus", integer(u, "otherStatus"), "commercialAuditStatus", integer(u, "otherStatus")));
            }
            return list(rows);
        });

        // ---- tax contract, credit / protocol links, truck loan
        s.on("oitBusiness/driver/checkSign", AUTH, r -> o("data", r.user.has("taxContractSigned") && r.user.get("taxContractSigned").getAsBoolean()));
        s.on("oitBusiness/driver/sign", AUTH, r -> {
            if (integer(r.user, "driverStatus") != 2) throw new Fail("请先完成实名认证");
            r.user.addProperty("taxContractSigned", true);
            r.user.addProperty("taxContractSignTime", st.time());
            return Resp.msg("签署成功", o("signTime", st.time()));
        });
        s.on("oitBusiness/driver/taxContractNeedInfo", AUTH, r -> {
            JsonObject d = st.find("driverInfos", x -> integer(x, "userId") == r.uid());
            return o("data", o("driverName", str(r.user, "name"), "idCardNo", str(r.user, "idCard"),
                    "driveLicenseAddress", d == null ? str(r.user, "businessAddress") : str(d, "driverAddress"),
                    "driverRegisterDate", str(r.user, "createTime") == null ? null : str(r.user, "createTime").substring(0, 10)));
        });
        s.on("oitBusiness/driver/tax/sign/video/info", AUTH, r -> {
            String url = r.need("videoUrl");
            if (st.fileByUrl(url) == null) throw new Fail("视频文件不存在，请重新上传");
            r.user.addProperty("taxSignVideoUrl", url);
            r.user.addProperty("taxSignVideoAuditStatus", 0);
            r.user.remove("taxSignVideoAuditRemark");
            return Resp.msg("视频已提交，等待审核", o("taxSignVideoAuditStatus", 0));
        });
        s.on("oitFinance/blockChainProtocol/creditDriverOpen", AUTH, r -> o("url", protocolUrl(st, r, "credit")));
        s.on("oitFinance/carCaptain/preapply", AUTH, r -> o("url", protocolUrl(st, r, "alipay")));
        s.on("oitPortal/protocol", OPEN, r -> {
            JsonObject p = st.find("protocolLinks", x -> r.p("code", "").equals(str(x, "code")));
            if (p == null) throw new Fail("链接已失效");
            JsonObject u = st.user(integer(p, "userId"));
            String title = "credit".equals(str(p, "type")) ? "司机信用账户开通协议" : "车队长支付宝代扣协议";
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3><p>签约人："
                    + str(u, "name") + "（" + str(u, "phoneNo") + "）</p><p>生成时间：" + str(p, "createTime") + "</p></body></html>";
            return Resp.bytes(html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        });
        // the app's web pages (VIP, VIP agreement, guide, point rule, invite): one plain page that shows the part its #route names
        Handler h5 = r -> Resp.bytes(("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>六马运力</title></head><body><div id=\"page\"></div><script>"
                + "var pages={'/home':'<h3>骝马VIP</h3><p>VIP司机优先派单、智能匹配订单。</p><button onclick=\"android.shareFriends()\">分享给好友</button>"
                + " <button onclick=\"android.vipSignSuccess()\">我已了解</button>','/applyVip':'<h3>骝马VIP司机个体货运合伙人协议</h3><p>合伙人按平台规则承运并获得运费。</p><button onclick=\"android.vipSignSuccess()\">同意并签署</button>',"
                + "'/userCenter/driverOperationGuide':'<h3>操作指南</h3><p>注册、认证、抢单、上传进度、提现。</p>','/userCenter/driverPointRule':'<h3>积分规则</h3>"
                + "<p>准时完成运单加分，迟到扣分；扣分5个自然日内可申诉。</p>','/userCenter/register':'<h3>邀请注册</h3><p>下载六马运力，填写邀请码注册。</p>'};"
                + "var route=location.hash.replace(/^#/,'').split('?')[0];document.getElementById('page').innerHTML=pages[route]||'<p>页面不存在</p>';"
                + "</script></body></html>").getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        s.on("oitPortal/web/h5/dist/index.html", OPEN, h5);
        s.on("oitPortal/web/h5/dist/", OPEN, h5);
        s.on("oitVas/api/vas/truck/current/loan/detail", AUTH, r -> pick(loan(st, r), "repaymentPeriod", "totalPeriods", "repaymentAmount", "paymentAmount", "repaymentDate"));
        s.on("oitVas/api/vas/truck/current/loan/detail/trans/list", AUTH, r -> o("list", transactions(loan(st, r), p -> p == integer(loan(st, r), "repaymentPeriod"))));
        s.on("oitVas/api/vas/truck/history/loan/detail/trans/list", AUTH, r -> {
            int current = r.i("repaymentPeriod", integer(loan(st, r), "repaymentPeriod"));
            return o("list", transactions(loan(st, r), p -> p < current));
        });
        s.on("oitVas/api/vas/truck/loan/overdue/info", AUTH, r -> {
            JsonObject l = loan(st, r);
            // no data when nothing is overdue, so the screen shows no reminder
            return str(l, "overdueInfo") == null || str(l, "overdueInfo").isEmpty() ? Resp.body(o("state", 0, "message", "成功"))
                    : pick(l, "driverName", "driverLicensePlate", "overdueInfo");
        });
    }

    static int unread(Store st, int uid) { return st.all("messages", m -> integer(m, "userId") == uid && integer(m, "state") == 0).size(); }

    static int signed(JsonObject p) { return integer(p, "isPointPlus") == 1 ? integer(p, "pointCount") : -integer(p, "pointCount"); }

    /** Credit points: the base plus every record, except deductions whose appeal succeeded. */
    static int points(Store st, int uid) {
        int sum = integer(st.seed, "basePoint");
        for (JsonObject p : st.all("pointRecords", p -> integer(p, "authUserId") == uid)) if (integer(p, "appealStatus") != 3) sum += signed(p);
        return sum;
    }

    /** VIP matches left today (the count is renewed each day). */
    static int pushCount(Store st, JsonObject u) {
        if (!st.today().equals(str(u, "vipPushDate"))) {
            u.addProperty("vipPushDate", st.today());
            u.addProperty("vipPushCount", integer(u, "vipLevel") > 0 ? integer(st.seed, "vipDailyPushCount") : 0);
        }
        return integer(u, "vipPushCount");
    }

    static String protocolUrl(Store st, Req r, String type) {
        String code = Store.sha256((type + r.uid() + st.now()).getBytes(StandardCharsets.UTF_8)).substring(0, 16);
        st.t("protocolLinks").add(o("code", code, "type", type, "userId", r.uid(), "createTime", st.time()));
        return "http://" + r.host + "/oitPortal/protocol?code=" + code;
    }

    /** The loan's repayments of the periods the test lets through. */
    static List<Object> transactions(JsonObject loan, java.util.function.IntPredicate period) {
        List<Object> rows = new ArrayList<>();
        for (com.google.gson.JsonElement t : loan.getAsJsonArray("transactions"))
            if (period.test(integer(t.getAsJsonObject(), "repaymentPeriod"))) rows.add(t);
        return rows;
    }

    static JsonObject loan(Store st, Req r) {
        JsonObject l = st.find("truckLoans", x -> integer(x, "userId") == r.uid());
        if (l == null) throw new Fail("暂无车贷信息");
        return l;
    }
}
