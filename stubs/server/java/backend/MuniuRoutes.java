/*
 * Stand-in for the driver app's backend: the Muniu trade platform (oitTrade/*, answered with the
 * {"code","msg","data"} envelope). Its orders belong to the Muniu enterprise's drivers; progress nodes
 * are 4 carry box, 5 / 6 arrive / leave a gate, 15 / 16 / 17 pickup points, 7 finish.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static backend.BackendServer.*;

final class MuniuRoutes {
    private MuniuRoutes() { }

    static final String[][] CARRY_PHOTOS = {{"boxNumberImg", "4"}, {"sealNumberImg", "5"}, {"packingListImg", "6"}, {"boxLeftImg", "9"}, {"boxRightImg", "10"}, {"boxSealImg", "13"}};

    static void register(BackendServer s) {
        Store st = s.store();

        s.on("oitTrade/app/orderDriver/pageOrder", AUTH, r -> {
            String status = r.p("status", ""), ent = r.p("logisticsEnterpriseId", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : st.all("muniuOrders", m -> integer(m, "driverId") == r.uid() && (ent.isEmpty() || ent.equals(str(m, "logisticsEnterpriseId"))))) {
                boolean done = integer(m, "statusCode") >= 5;
                if (status.equals("4") && done || status.equals("5") && !done) continue;
                rows.add(listRow(st, m));
            }
            rows.sort(Comparator.comparing((JsonObject m) -> -integer(m, "id")));
            return o("list", arr(page(rows, r, 1)), "pageIndex", r.i("pageIndex", 1), "pageSize", r.i("pageSize", 10), "total", rows.size());
        });
        s.on("oitTrade/app/orderDriver/getOrderInfo", AUTH, r -> {
            JsonObject m = order(st, r, r.need("orderId"));
            return arr(Arrays.asList(info(st, m)));
        });
        s.on("oitTrade/createPackingListUrl", AUTH, r -> {
            JsonObject m = order(st, r, r.need("id"));
            if (!m.has("packingListUrl")) throw new Fail("该订单暂无装箱单");
            return str(m, "packingListUrl");
        });
        s.on("oitTrade/app/orderDriver/carryBox", AUTH, r -> {
            JsonObject m = running(order(st, r, r.p("orderId", r.p("orderNo"))));
            if (node(m, 4, 0) != null) throw new Fail("已提箱，请勿重复提交");
            String box = r.p("boxNumber");
            if (box != null && !OrderRoutes.validBoxNo(box.toUpperCase())) throw new Fail("箱号不正确");
            if (box != null) m.addProperty("boxNumber", box.toUpperCase());
            copy(r, m, "sealNumber");
            if (r.p("tareWeight") != null) m.addProperty("tareWeight", r.d("tareWeight"));
            JsonObject n = addNode(st, m, 4, 0, str(m, "suitcaseAddress"));
            for (String[] p : CARRY_PHOTOS) attach(st, m, imageUrls(r.p(p[0])), Integer.parseInt(p[1]), integer(n, "id"));
            return str(n, "nodeTime");
        });
        s.on("oitTrade/app/orderDriver/arriveDoorsDriver", AUTH, r -> {
            JsonObject m = running(order(st, r, r.need("orderNo")));
            int gate = gate(m, r.need("gateId"));
            if (node(m, 4, 0) == null) throw new Fail("请先完成提箱");
            if (node(m, 5, gate) != null) throw new Fail("已到厂，请勿重复提交");
            JsonObject n = addNode(st, m, 5, gate, null);
            attach(st, m, imageUrls(r.p("factoryDoorImg")), 8, gate);
            return str(n, "nodeTime");
        });
        s.on("oitTrade/app/orderDriver/leaveDoorsDriver", AUTH, r -> {
            JsonObject m = running(order(st, r, r.need("orderNo")));
            int gate = gate(m, r.need("gateId"));
            if (node(m, 5, gate) == null) throw new Fail("请先点击到达门点按钮");
            if (node(m, 6, gate) != null) throw new Fail("已离厂，请勿重复提交");
            JsonObject n = addNode(st, m, 6, gate, null);
            attach(st, m, imageUrls(r.p("factoryDoorImg")), 7, gate);
            attach(st, m, imageUrls(r.p("boxSealImg")), 13, gate);
            return str(n, "nodeTime");
        });
        s.on("oitTrade/app/orderDriver/updatePickupTrace", AUTH, r -> {
            JsonObject m = running(order(st, r, r.p("orderId", r.p("orderNo"))));
            int gate = gate(m, r.need("gateId")), type = r.i("nodeType", 0);
            JsonObject g = gateRow(m, gate);
            if (type < 15 || type > 17 || (type == 17) != (integer(g, "gateType") == 2)) throw new Fail("该门点没有此节点");
            if (node(m, type, gate) != null) throw new Fail("该节点已完成");
            if (type == 16 && node(m, 15, gate) == null) throw new Fail("请先点击到达提货点按钮");
            if (type == 17)
                for (JsonElement e : m.getAsJsonArray("gateList"))
                    if (integer(e.getAsJsonObject(), "gateType") != 2 && node(m, 16, integer(e.getAsJsonObject(), "gateId")) == null) throw new Fail("请先完成提货");
            JsonObject n = addNode(st, m, type, gate, null);
            attach(st, m, imageUrls(r.p("pickupImg")), 11, gate);
            if (type == 17 && integer(m, "businessTypeCode") == 3 && allUnloaded(m)) done(st, m);
            return str(n, "nodeTime");
        });
        s.on("oitTrade/app/orderDriver/finishTransit", AUTH, r -> {
            JsonObject m = running(order(st, r, r.need("orderNo")));
            if (integer(m, "businessTypeCode") != 3) {
                if (node(m, 4, 0) == null) throw new Fail("请先完成提箱");
                for (JsonElement e : m.getAsJsonArray("gateList"))
                    if (node(m, 6, integer(e.getAsJsonObject(), "gateId")) == null) throw new Fail("请先完成到厂和离厂");
            } else if (!allUnloaded(m)) throw new Fail("请先完成卸货");
            JsonObject n = addNode(st, m, 7, 0, str(m, "returnAddress"));
            done(st, m);
            return str(n, "nodeTime");
        });
        s.on("oitTrade/app/file/upload", AUTH, r -> s.saveUpload(r, r.p("serverFileLabel", "multipartFile")).get("url"));
    }

    /** One of the user's Muniu orders, by id or order number. */
    static JsonObject order(Store st, Req r, String idOrNo) {
        JsonObject m = st.find("muniuOrders", x -> (idOrNo.equals(str(x, "id")) || idOrNo.equals(str(x, "orderNo"))) && integer(x, "driverId") == r.uid());
        if (m == null) throw new Fail("订单不存在");
        return m;
    }

    /** The user's Muniu order of this id or number, or null (the order-detail, attachment and evaluation routes serve both kinds). */
    static JsonObject mine(Store st, Req r, String idOrNo) {
        return st.find("muniuOrders", x -> (idOrNo.equals(str(x, "id")) || idOrNo.equals(str(x, "orderNo"))) && integer(x, "driverId") == r.uid());
    }

    /** A Muniu order as the order-detail route answers it: its number for the attachments, its state and evaluation. */
    static JsonObject receiveInfo(Store st, JsonObject m) {
        return o("id", integer(m, "id"), "orderNo", str(m, "orderNo"), "state", integer(m, "statusCode"), "isReceiveEvaluate", integer(m, "isReceiveEvaluate"),
                "attachmentCount", attachments(m).size(), "receivePersonId", integer(m, "driverId"), "logisticsEnterprisesId", integer(m, "logisticsEnterpriseId"),
                "dispatchName", str(m, "logisticsEnterpriseName"), "enterpriseAbbreviation", str(m, "enterpriseName"));
    }

    /** The packing list and the photos of the order's steps, as order attachments. */
    static List<JsonObject> attachments(JsonObject m) {
        List<JsonObject> a = new ArrayList<>();
        if (m.has("packingListUrl")) a.add(o("id", 0, "splitOrderNo", str(m, "orderNo"), "fileName", "装箱单.pdf", "filePath", str(m, "packingListUrl"), "attachmentType", "1"));
        if (m.has("attachmentVos"))
            for (JsonElement e : m.getAsJsonArray("attachmentVos"))
                a.add(o("id", a.size() + 1, "splitOrderNo", str(m, "orderNo"), "fileName", str(e.getAsJsonObject(), "name"), "filePath", str(e.getAsJsonObject(), "url"), "attachmentType", "2"));
        return a;
    }

    static JsonObject running(JsonObject m) {
        if (integer(m, "statusCode") != 4) throw new Fail("订单" + str(m, "statusName"));
        return m;
    }

    static int gate(JsonObject m, String gateId) { return integer(gateRow(m, gateId), "gateId"); }

    static JsonObject gateRow(JsonObject m, Object gateId) {
        for (JsonElement e : m.getAsJsonArray("gateList")) if (String.valueOf(gateId).equals(str(e.getAsJsonObject(), "gateId"))) return e.getAsJsonObject();
        throw new Fail("该订单没有此门点");
    }

    static JsonObject node(JsonObject m, int type, int gateId) {
        if (m.has("nodes"))
            for (JsonElement e : m.getAsJsonArray("nodes"))
                if (integer(e.getAsJsonObject(), "nodeType") == type && integer(e.getAsJsonObject(), "gateId") == gateId) return e.getAsJsonObject();
        return null;
    }

    static JsonObject addNode(Store st, JsonObject m, int type, int gateId, String address) {
        if (!m.has("nodes")) m.add("nodes", new JsonArray());
        JsonObject g = gateId == 0 ? null : OrderRoutes.gate(st, String.valueOf(gateId));
        JsonObject n = o("id", m.getAsJsonArray("nodes").size() + 1, "gateId", gateId, "gateAddress", g == null ? address : str(g, "gateAddress"),
                "nodeType", type, "nodeTime", st.time());
        m.getAsJsonArray("nodes").add(n);
        return n;
    }

    /** Photos become the order's attachments of one file type. */
    static void attach(Store st, JsonObject m, List<String> urls, int fileType, int subBizId) {
        if (!m.has("attachmentVos")) m.add("attachmentVos", new JsonArray());
        for (String url : urls) {
            JsonObject f = st.fileByUrl(url);
            m.getAsJsonArray("attachmentVos").add(o("fileType", fileType, "name", f == null ? url.substring(url.lastIndexOf('/') + 1) : str(f, "name"),
                    "subBizId", subBizId, "url", url));
        }
    }

    static boolean allUnloaded(JsonObject m) {
        for (JsonElement e : m.getAsJsonArray("gateList")) {
            JsonObject g = e.getAsJsonObject();
            if (node(m, integer(g, "gateType") == 2 ? 17 : 16, integer(g, "gateId")) == null) return false;
        }
        return true;
    }

    static void done(Store st, JsonObject m) {
        m.addProperty("statusCode", 5);
        m.addProperty("statusName", "已完成");
        m.addProperty("finishTime", st.time());
        st.message(integer(m, "driverId"), "木牛订单" + str(m, "orderNo") + "已完成");
    }

    static JsonArray gates(Store st, JsonObject m, boolean withNodes) {
        JsonArray a = new JsonArray();
        for (JsonElement e : m.getAsJsonArray("gateList")) {
            JsonObject row = e.getAsJsonObject(), g = OrderRoutes.gate(st, str(row, "gateId"));
            JsonObject v = o("id", integer(row, "gateId"), "gateId", integer(row, "gateId"), "gateType", integer(row, "gateType"), "gateAddress", str(g, "gateAddress"),
                    "gateAddressAbbr", str(g, "gateAddressAbbreviation"), "contactName", str(g, "staffName"), "contactPhoneNo", str(g, "staffContactWay"),
                    "appointTime", str(m, "makeBoxTime"), "provinceCode", str(g, "provinceCode"), "cityCode", str(g, "cityCode"), "countyCode", str(g, "countyCode"),
                    "streetCode", "", "restricted", 0, "remarks", str(row, "remarks"));
            if (withNodes) v.add("enterOrderInfoRightVo", nodes(m, integer(row, "gateId")));
            a.add(v);
        }
        return a;
    }

    static JsonArray nodes(JsonObject m, int gateId) {
        JsonArray a = new JsonArray();
        if (m.has("nodes"))
            for (JsonElement e : m.getAsJsonArray("nodes")) {
                JsonObject n = e.getAsJsonObject();
                if (integer(n, "gateId") != gateId) continue;
                JsonArray files = new JsonArray();
                if (m.has("attachmentVos"))
                    for (JsonElement f : m.getAsJsonArray("attachmentVos")) if (integer(f.getAsJsonObject(), "subBizId") == (gateId == 0 ? integer(n, "id") : gateId)) files.add(f);
                JsonObject v = n.deepCopy();
                v.add("attachmentVos", files);
                a.add(v);
            }
        return a;
    }

    static JsonObject listRow(Store st, JsonObject m) {
        JsonObject u = st.user(integer(m, "driverId"));
        JsonObject v = pick(m, "id", "orderNo", "waybillNo", "billNo", "boxNumber", "sealNumber", "businessTypeCode", "businessTypeName", "statusCode", "statusName",
                "containerSize", "makeBoxTime", "openTime", "closeTime", "suitcaseAddress", "returnAddress", "vesselName", "voyageNo", "price", "priceRemark",
                "driverId", "enterpriseId", "enterpriseName", "logisticsEnterpriseId", "logisticsEnterpriseName", "orderLabelList");
        v.addProperty("planCargoWeight", str(m, "planCargoWeight"));
        v.addProperty("driverName", str(u, "name"));
        v.addProperty("driverPhoneNo", str(u, "phoneNo"));
        v.addProperty("driverLicensePlateNo", str(u, "licensePlate"));
        v.add("gateList", gates(st, m, false));
        // a 带货 order shows its goods as its own 带货 entry
        v.add("expressList", integer(m, "businessTypeCode") == 3 ? arr(Arrays.asList(v.deepCopy())) : new JsonArray());
        return v;
    }

    static JsonObject info(Store st, JsonObject m) {
        JsonObject u = st.user(integer(m, "driverId"));
        JsonObject left = pick(m, "id", "orderNo", "waybillNo", "billNo", "boxNumber", "sealNumber", "businessTypeCode", "businessTypeName", "containerSize",
                "makeBoxTime", "openTime", "closeTime", "suitcaseAddress", "returnAddress", "tareWeight", "planCargoWeight", "packagesPacking", "packing",
                "grossWeight", "measurements", "goodsDescription", "priceRemark", "type", "receiveSourceFlag");
        left.addProperty("driverName", str(u, "name"));
        left.addProperty("driverPhoneNo", str(u, "phoneNo"));
        left.addProperty("driverLicensePlateNo", str(u, "licensePlate"));
        return o("enterOrderInfoLeftVo", left, "enterOrderInfoRightVo", nodes(m, 0), "orderGateList", gates(st, m, true),
                "attachmentVos", m.has("attachmentVos") ? m.get("attachmentVos") : new JsonArray());
    }
}
