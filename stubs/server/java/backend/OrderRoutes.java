/*
 * Stand-in for the driver app's backend: the order hall (published orders and grabbing), the
 * driver's received orders, evaluation, captain dispatch, progress reporting with geofence checks,
 * pre-records / e-card data and extra costs.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.*;

final class OrderRoutes {
    private OrderRoutes() { }

    static final String[] PROGRESS_KEYS = {"boxNumber", "sealNumber", "vgmWeight", "boxNumberImg", "sealNumberImg", "packingListImg",
            "boxSealImg", "boxLeftImg", "boxRightImg", "factoryDoorImg", "factorySignForImg", "leaveDoorSpackingImg", "arriveWarehouseImg"};

    static void register(BackendServer s) {
        Store st = s.store();

        // ---- order hall
        s.on("oitBusiness/sendOrder/getOrderList", OPEN, r -> {
            String harbour = r.p("harbour", ""), urgent = r.p("isUrgency", ""), business = r.p("businessType", "");
            List<String> types = r.all("type");
            double min = r.p("cargoWeightMin") == null ? -1 : r.d("cargoWeightMin"), max = r.p("cargoWeightMax") == null ? 1e9 : r.d("cargoWeightMax");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject so : hall(st)) {
                if (!harbour.isEmpty() && !harbour.equals(str(so, "harbour"))) continue;
                if (urgent.equals("1") && !urgent.equals(str(so, "isUrgency"))) continue;   // 加急 unticked sends 0: all orders
                if (!business.isEmpty() && !business.equals(str(so, "businessType"))) continue;
                if (!types.isEmpty() && !types.contains(str(so, "type"))) continue;
                if (num(so, "cargoWeight") < min || num(so, "cargoWeight") > max) continue;
                rows.add(orderView(st, so));
            }
            return hallPage(st, r, rows, so -> harbour.isEmpty() || harbour.equals(str(so, "harbour")));
        });
        s.on("oitBusiness/sendOrder/fuzzySearch", OPEN, r -> {
            String q = r.p("searchStr", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject so : hall(st)) {
                JsonObject v = orderView(st, so);
                String text = str(v, "orderNo") + str(v, "billNo") + str(v, "suitcaseAddress") + str(v, "returnAddress") + v.get("addresses") + str(v, "enterpriseName");
                if (text.contains(q)) rows.add(v);
            }
            return hallPage(st, r, rows, so -> false);
        });
        s.on("oitBusiness/sendOrder/getTotalOrderNumber", OPEN, r -> o("totalNum", hall(st).size()));
        s.on("oitBusiness/sendOrder/getOrderInfoById", OPEN, r -> {
            JsonObject so = sendOrder(st, r.need("orderId"));
            JsonObject v = orderView(st, so);
            v.addProperty("nowTimeStamp", String.valueOf(st.now()));
            v.addProperty("couponMoney", str(so, "couponMoney"));
            return o("order", arr(Arrays.asList(v)), "express", express(st, so));
        });
        s.on("oitBusiness/receiveOrder/receive", AUTH, r -> {
            JsonObject u = r.user, so = sendOrder(st, r.need("orderId"));
            if (integer(u, "driverStatus") != 2 || integer(u, "tractorStatus") != 2) throw new Fail("请先完成司机及车辆认证");
            if (integer(so, "state") != 1 || integer(so, "containerNumber") <= 0) throw new Fail("订单已被抢完");
            if (st.find("receiveOrders", x -> integer(x, "driverUserId") == r.uid() && str(x, "orderNo").equals(str(so, "orderNo")) && integer(x, "state") != 5) != null)
                throw new Fail("您已抢过该订单，请勿重复抢单");
            long openAt = (long) num(so, "openFightTime"), vipAt = (long) num(so, "priorityTime");
            if (openAt > 0 && st.now() < openAt) throw new Fail("未到抢单时间");
            if (vipAt > 0 && st.now() < vipAt && integer(u, "vipLevel") == 0) throw new Fail("VIP优先抢单中，请稍后再试");
            int count = r.i("containerNumber", 1);
            if (count < 1 || count > integer(so, "containerNumber")) throw new Fail("接单箱量超出剩余箱量" + integer(so, "containerNumber"));
            double proportion = r.p("consumptionProportion") == null ? 0 : r.d("consumptionProportion");
            if (proportion < 0 || proportion > 1) throw new Fail("消费金比例不正确");
            JsonObject ro = o("id", st.nextId("receiveOrders"), "receiveOrderNo", st.number("RO"), "orderId", so.get("id"), "orderNo", str(so, "orderNo"),
                    "driverUserId", r.uid(), "state", 3, "containerNumber", count, "consumptionProportion", proportion,
                    "receivePersonName", r.p("receivePersonName", str(u, "name")), "receivePhone", r.p("receivePhone", str(u, "phoneNo")),
                    "receiveLicensePlate", r.p("receiveLicensePlate", str(u, "licensePlate")), "receiveBank", r.p("receiveBank"),
                    "receiveBankAccount", r.p("receiveBankAccount"), "receiveEnterprisesAddress", r.p("receiveEnterprisesAddress"),
                    "waybillNum", r.p("waybillNum", str(so, "waybillNum")), "driverPrice", integer(u, "vipLevel") > 0 && so.has("vipPrice") ? num(so, "vipPrice") : num(so, "driverPrice"),
                    "couponMoney", num(so, "couponMoney"), "createTime", st.time(), "receiveTime", st.time(), "costsStatus", 0, "driverSubmit", 0,
                    "isReceiveEvaluate", 0, "designateIcon", 0);
            JsonArray gates = new JsonArray(), pickups = new JsonArray();
            for (JsonElement g : so.getAsJsonArray("gateIds")) gates.add(o("gateId", g));
            if (so.has("pickups")) for (JsonElement p : so.getAsJsonArray("pickups")) pickups.add(p.deepCopy());
            ro.add("tracking", o("driverReceiveOrder", st.time(), "addresses", gates, "pickups", pickups,
                    "prerecordFlag", integer(so, "businessType") == 2 ? 1 : 0));
            st.t("receiveOrders").add(ro);
            so.addProperty("containerNumber", integer(so, "containerNumber") - count);
            if (integer(so, "containerNumber") == 0) so.addProperty("state", 2);
            st.message(r.uid(), "您已成功接单" + str(so, "orderNo") + "（" + str(so, "suitcaseAddress") + "→" + str(so, "returnAddress") + "），运单号" + str(ro, "receiveOrderNo"));
            return Resp.msg("接单成功", o("receiveOrderNo", str(ro, "receiveOrderNo"), "id", ro.get("id")));
        });
        s.on("oitBusiness/receiveOrder/getIfDriverShowConpounMoney", AUTH, r -> {
            if (integer(r.user, "vipLevel") == 0) return Resp.msg("司机VIP等级不匹配", list(new ArrayList<>()));
            List<String> days = new ArrayList<>();
            for (JsonObject ro : mine(st, r.uid())) if (num(ro, "couponMoney") > 0) days.add(str(sendOrder(st, str(ro, "orderId")), "makeBokTime"));
            return list(days);
        });
        s.on("oitBusiness/receiveOrder/getMonthlyFinishedOrderNumber", AUTH, r -> {
            String month = Store.fmt(st.now(), "yyyy-MM");
            int n = 0;
            for (JsonObject ro : mine(st, r.uid())) if (integer(ro, "state") == 4 && str(ro, "finishTime").startsWith(month)) n++;
            return o("monthlyFinishedOrderNumber", n);
        });
        s.on("oitBusiness/receiveOrder/queryInboundInfo", AUTH, r -> {
            JsonObject so = sendOrder(st, r.need("orderId"));
            return o("queryInfo", so.has("queryInfo") ? str(so, "queryInfo") : "暂无进港预约信息");
        });
        s.on("oitBusiness/driver/gps/location/refresh", AUTH, r -> {
            JsonObject last = st.find("gpsLogs", g -> integer(g, "userId") == r.uid());
            boolean fresh = last != null && st.now() - last.get("at").getAsLong() < 10 * 60000;
            return o("refreshResultFlag", fresh, "refreshResultMsg", fresh ? "定位正常，最近上报" + str(last, "driverTime") : "10分钟内无定位上报，请打开定位");
        });
        s.on("oitBusiness/packingList/toConversion", AUTH, r -> {
            JsonObject f = st.fileByUrl(r.need("url"));
            if (f == null) throw new Fail("文件不存在");
            String name = str(f, "name");
            java.nio.file.Path path = f.has("path") ? java.nio.file.Paths.get(str(f, "path")) : s.dir.resolve("files").resolve(name);
            if (!name.toLowerCase().matches(".*\\.(png|jpe?g)$")) path = s.dir.resolve("files").resolve("sample.png");
            return Resp.bytes(java.nio.file.Files.readAllBytes(path), BackendServer.contentType(path.toString()));
        });

        // ---- my orders, evaluation, captain dispatch
        s.on("oitBusiness/receiveOrder/getReceiveOrderList", AUTH, r -> {
            String state = r.p("state", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject ro : mine(st, r.uid())) if (state.isEmpty() || state.equals(str(ro, "state"))) rows.add(roView(st, ro));
            return paged(rows, r, 1);
        });
        s.on("oitBusiness/receiveOrder/getOrderSendInfo", AUTH, r -> {
            JsonObject m = MuniuRoutes.mine(st, r, r.p("orderId", ""));
            if (m != null) return o("orderReceiveInfo", arr(Arrays.asList(MuniuRoutes.receiveInfo(st, m))), "express", new JsonArray());
            JsonObject ro = ro(st, r);
            return o("orderReceiveInfo", arr(Arrays.asList(roView(st, ro))), "express", express(st, sendOrder(st, str(ro, "orderId"))));
        });
        s.on("oitBusiness/receiveOrder/getOrderReceiveInfo", AUTH, r -> o("orderReceiveInfo", arr(Arrays.asList(roView(st, ro(st, r))))));
        s.on("oitBusiness/receiveOrder/receiveConfirm", AUTH, r -> {
            JsonObject ro = ro(st, r);
            if (integer(ro, "designateIcon") != 1) throw new Fail("该订单无需确认");
            ro.addProperty("designateIcon", 0);
            ro.addProperty("confirmed", 1);
            return Resp.msg("确认成功", o("id", ro.get("id")));
        });
        s.on("oitBusiness/receiveOrder/receiveUpdate", AUTH, r -> {
            JsonObject ro = ro(st, r);
            if (integer(ro, "state") != 3) throw new Fail("订单已结束，不能修改");
            copy(r, ro, "receivePersonName", "receivePhone", "receiveBank", "receiveEnterprisesAddress", "receiveBankAccount", "receiveLicensePlate",
                    "vgmWeight", "boxNumber", "sealNumber", "boxNumberImg", "sealNumberImg", "packingListImg");
            return o("id", ro.get("id"));
        });
        s.on("oitBusiness/issueOrder/getOrderAttachmentList", AUTH, r -> {
            String no = r.need("splitOrderNo");
            JsonObject m = MuniuRoutes.mine(st, r, no);
            if (m != null) return list(MuniuRoutes.attachments(m));
            return list(st.all("orderAttachments", a -> no.equals(str(a, "splitOrderNo"))));
        });
        s.on("oitBusiness/evaluation/getEvaluateLabelList", AUTH, r -> list(st.t("evaluationLabels")));
        s.on("oitBusiness/evaluation/addEvaluate", AUTH, r -> {
            JsonObject m = MuniuRoutes.mine(st, r, r.p("id", "")), ro = m != null ? m : ro(st, r);
            if (m != null ? integer(m, "statusCode") != 5 : integer(ro, "state") != 4) throw new Fail("订单完成后才能评价");
            if (integer(ro, "isReceiveEvaluate") == 1) throw new Fail("该订单已评价");
            int score = r.i("score", 0);
            if (score < 1 || score > 5) throw new Fail("请选择评分");
            JsonObject e = o("id", st.nextId("evaluations"), "orderId", str(ro, "id"), "receiveOrderNo", str(ro, "receiveOrderNo"),
                    "evaluatorId", r.p("evaluatorId", str(r.user, "id")), "coverEvaluatorId", r.p("coverEvaluatorId"), "score", score,
                    "comment", r.p("comment", ""), "label", r.p("label", ""), "evaluatorType", r.i("evaluatorType", 0), "createTime", st.time());
            st.t("evaluations").add(e);
            ro.addProperty("isReceiveEvaluate", 1);
            ro.addProperty("evaluateScore", score);
            return Resp.msg("评价成功", e);
        });
        s.on("oitBusiness/evaluation/getEvaluateByOrder", AUTH, r -> {
            String id = r.need("orderId");
            JsonObject m = MuniuRoutes.mine(st, r, id), ro = m != null ? m : st.find("receiveOrders", x -> integer(x, "driverUserId") == r.uid() && (id.equals(str(x, "id")) || id.equals(str(x, "orderId"))));
            return list(ro == null ? new ArrayList<>() : st.all("evaluations", e -> str(ro, "id").equals(str(e, "orderId"))));
        });
        s.on("oitBusiness/evaluation/getEvaluateList", AUTH, r -> {
            String uid = r.p("userId", str(r.user, "id")), type = r.p("evaluatorType", "");
            return paged(st.all("evaluations", e -> uid.equals(str(e, "evaluatorId")) && (type.isEmpty() || type.equals(str(e, "evaluatorType")))), r, 1);
        });
        s.on("oitBusiness/logistics/myDriver/getDrivers", AUTH, r -> {
            captain(r);
            List<Object> rows = new ArrayList<>();
            for (JsonObject d : fleet(st, r.user)) {
                JsonObject truck = st.find("fleetTrucks", t -> str(t, "dispatchTractorId").equals(str(d, "dispatchTractorId")));
                JsonObject row = o("authUserId", d.get("id"), "name", str(d, "name"), "phoneNo", str(d, "phoneNo"),
                        "dispatchTractorId", integer(d, "dispatchTractorId"), "dispatchTrailerId", integer(d, "dispatchTrailerId"),
                        "logisticsEnterprisesId", integer(r.user, "logisticsEnterpriseId"));
                row.addProperty("tractorLicensePlateNo", truck == null ? str(d, "licensePlate") : str(truck, "tractorLicensePlateNo"));
                row.addProperty("trailerLicensePlateNo", truck == null ? "" : str(truck, "trailerLicensePlateNo"));
                rows.add(row);
            }
            return list(rows);
        });
        Handler trucks = r -> {
            captain(r);
            List<Object> rows = new ArrayList<>();
            for (JsonObject t : st.all("fleetTrucks", t -> integer(t, "captainId") == r.uid()))
                rows.add(pick(t, "dispatchTractorId", "dispatchTrailerId", "tractorLicensePlateNo", "trailerLicensePlateNo"));
            return list(rows);
        };
        s.on("oitBusiness/logistics/myDriver/getTractorList", AUTH, trucks);
        s.on("oitBusiness/logistics/myTruck/getTrailerList", AUTH, trucks);
        s.on("oitBusiness/logisiticEnterprise/appointSubDriver", AUTH, r -> {
            captain(r);
            String orderNo = r.need("orderNo"), driverId = r.need("authUserId");
            JsonObject ro = st.find("receiveOrders", x -> integer(x, "driverUserId") == r.uid() && (orderNo.equals(str(x, "orderNo")) || orderNo.equals(str(x, "receiveOrderNo"))) && integer(x, "state") == 3);
            if (ro == null) throw new Fail("订单不存在或已完成");
            if (obj(ro, "tracking").has("carryBox")) throw new Fail("订单已提箱，不能改派");
            JsonObject driver = null;
            for (JsonObject d : fleet(st, r.user)) if (driverId.equals(str(d, "id"))) driver = d;
            if (driver == null) throw new Fail("该司机不在您的车队");
            String tractorId = r.p("dispatchTractorId", ""), trailerId = r.p("dispatchTrailerId", "");
            JsonObject truck = st.find("fleetTrucks", t -> integer(t, "captainId") == r.uid() && tractorId.equals(str(t, "dispatchTractorId")));
            if (truck == null) throw new Fail("请选择车队的牵引车");
            if (!trailerId.isEmpty() && !trailerId.equals(str(truck, "dispatchTrailerId"))
                    && st.find("fleetTrucks", t -> integer(t, "captainId") == r.uid() && trailerId.equals(str(t, "dispatchTrailerId"))) == null)
                throw new Fail("请选择车队的挂车");
            ro.add("driverUserId", driver.get("id"));
            ro.addProperty("receivePersonName", str(driver, "name"));
            ro.addProperty("receivePhone", r.p("phoneNo", str(driver, "phoneNo")));
            ro.addProperty("receiveLicensePlate", str(truck, "tractorLicensePlateNo"));
            ro.addProperty("designateIcon", 1);
            ro.addProperty("appointedBy", r.uid());
            st.message(integer(driver, "id"), "车队长" + str(r.user, "name") + "给您指派了订单" + str(ro, "orderNo") + "，请确认");
            return Resp.msg("指派成功", o("receiveOrderNo", str(ro, "receiveOrderNo")));
        });

        // ---- progress
        s.on("oitBusiness/orderTracking/getOrderTrackingByReceiveOrderNo", AUTH, r -> {
            JsonObject ro = ro(st, r);
            return o("oitBusinessOrderTracking", arr(Arrays.asList(tracking(st, ro))), "pickupOrderTracking", pickups(st, ro));
        });
        s.on("oitBusiness/receiveOrder/carryBoxNew", AUTH, r -> {
            JsonObject ro = ro(st, r), t = running(ro);
            if (t.has("carryBox")) throw new Fail("已提箱，请勿重复提交");
            String box = r.p("boxNumber");
            if (box != null && !validBoxNo(box.toUpperCase())) throw new Fail("箱号不正确");
            copy(r, ro, PROGRESS_KEYS);
            if (box != null) ro.addProperty("boxNumber", box.toUpperCase());
            t.addProperty("zhongJiaoCheck", r.i("zhongJiaoCheck", 0));
            t.addProperty("carryBox", st.time());
            return o("dateTime", str(t, "carryBox"));
        });
        s.on("oitBusiness/orderTracking/arriveDoorsNew", AUTH, r -> {
            JsonObject ro = ro(st, r), t = running(ro), gate = gateNode(t, r.need("gateId"));
            if (!t.has("carryBox")) throw new Fail("请先完成提箱");
            if (gate.has("arrivalsTime")) throw new Fail("已到厂，请勿重复提交");
            gate.addProperty("arrivalsTime", st.time());
            copy(r, gate, "factoryDoorImg");
            copy(r, ro, "factoryDoorImg");
            t.addProperty("arriveDoors", st.time());
            boolean late = late(st, ro);
            if (late) {
                t.addProperty("beLate", true);
                point(st, ro, false, 3, "B2", "到厂迟到", "晚于预约时间到厂扣3分");
            }
            return o("dateTime", str(gate, "arrivalsTime"), "beLate", late);
        });
        s.on("oitBusiness/orderTracking/leaveDoorsNew", AUTH, r -> {
            JsonObject ro = ro(st, r), t = running(ro), gate = gateNode(t, r.need("gateId"));
            if (!gate.has("arrivalsTime")) throw new Fail("请先点击到达门点按钮");
            if (gate.has("leaveTime")) throw new Fail("已离厂，请勿重复提交");
            gate.addProperty("leaveTime", st.time());
            copy(r, gate, "factorySignForImg", "boxSealImg", "packingListImg", "leaveDoorSpackingImg");
            copy(r, ro, "factorySignForImg", "boxSealImg", "packingListImg", "leaveDoorSpackingImg");
            t.addProperty("leaveDoors", st.time());
            return o("dateTime", str(gate, "leaveTime"));
        });
        s.on("oitBusiness/orderTracking/warehousing", AUTH, r -> {
            JsonObject ro = ro(st, r), t = running(ro);
            if (integer(sendOrder(st, str(ro, "orderId")), "orderType") != 3) throw new Fail("该订单无进仓节点");
            if (!t.has("carryBox")) throw new Fail("请先完成提箱");
            if (t.has("warehouse")) throw new Fail("已进仓，请勿重复提交");
            t.addProperty("warehouse", st.time());
            copy(r, ro, "arriveWarehouseImg");
            copy(r, t, "arriveWarehouseImg");
            boolean late = late(st, ro);
            if (late) t.addProperty("beLate", true);
            return o("dateTime", str(t, "warehouse"), "beLate", late);
        });
        s.on("oitBusiness/orderTracking/finishTransit", AUTH, r -> {
            JsonObject ro = ro(st, r), t = running(ro), so = sendOrder(st, str(ro, "orderId"));
            if (!t.has("carryBox")) throw new Fail("请先完成提箱");
            if (integer(so, "orderType") == 3 && !t.has("warehouse")) throw new Fail("请先完成进仓");
            if (integer(so, "orderType") != 3)
                for (JsonElement g : t.getAsJsonArray("addresses")) if (!g.getAsJsonObject().has("leaveTime")) throw new Fail("请先完成到厂和离厂");
            for (JsonElement p : t.getAsJsonArray("pickups")) if (!p.getAsJsonObject().has("nodeTime")) throw new Fail("请先完成提货节点");
            t.addProperty("finishTransit", st.time());
            finish(st, ro);
            return o("dateTime", str(t, "finishTransit"));
        });
        s.on("oitBusiness/receiveOrder/updatePickupTrace", AUTH, r -> {
            JsonObject ro = ro(st, r), t = running(ro);
            String gateId = r.need("gateId"), type = r.need("nodeType");
            if (!t.has("carryBox")) throw new Fail("请先完成提箱");
            JsonArray nodes = t.getAsJsonArray("pickups");
            for (int i = 0; i < nodes.size(); i++) {
                JsonObject n = nodes.get(i).getAsJsonObject();
                if (!gateId.equals(str(n, "gateId")) || !type.equals(str(n, "nodeType"))) continue;
                if (n.has("nodeTime")) throw new Fail("该节点已完成");
                if (i > 0 && !nodes.get(i - 1).getAsJsonObject().has("nodeTime")) throw new Fail("请先完成上一个提货节点");
                n.addProperty("nodeTime", st.time());
                n.addProperty("pickupImg", r.p("pickupImg", ""));
                return o("dateTime", str(n, "nodeTime"));
            }
            throw new Fail("该订单没有此提货节点");
        });
        s.on("oitBusiness/receiveOrder/getPickUpImg", AUTH, r -> {
            JsonObject ro = ro(st, r);
            String gateId = r.need("gateId"), type = r.need("nodeType");
            for (JsonElement e : obj(ro, "tracking").getAsJsonArray("pickups")) {
                JsonObject n = e.getAsJsonObject();
                if (gateId.equals(str(n, "gateId")) && type.equals(str(n, "nodeType"))) return o("pickupImg", str(n, "pickupImg"));
            }
            throw new Fail("该订单没有此提货节点");
        });
        s.on("oitBusiness/receiveOrder/getBoxNumber", AUTH, r -> {
            List<String> urls = imageUrls(r.need("boxNumberImg"));
            for (String u : urls) {
                JsonObject ocr = st.ocr(u);
                if (ocr != null && ocr.has("boxNumber")) return o("boxNumber", str(ocr, "boxNumber"));
            }
            throw new Fail("未识别");
        });
        s.on("oitBaseParam/coordinate/getCoordinateByName", AUTH, r -> {
            JsonObject y = yard(st, r.p("areaName"));
            List<Object> rows = new ArrayList<>();
            if (y != null && integer(y, "typeId") == 1)
                for (JsonElement p : y.getAsJsonArray("points"))
                    rows.add(o("typeId", 1, "latitude", p.getAsJsonArray().get(0).getAsString(), "longitude", p.getAsJsonArray().get(1).getAsString()));
            else if (y != null)
                rows.add(o("typeId", 2, "latitude", str(y, "latitude"), "longitude", str(y, "longitude"), "radius", num(y, "radius")));
            return list(rows);
        });
        s.on("oitBaseParam/coordinate/getCoordinateByGate", AUTH, r -> {
            JsonObject g = gate(st, r.need("gateId"));
            return g == null ? o() : o("list", o("latitude", str(g, "latitude"), "longitude", str(g, "longitude"), "radius", integer(g, "radius")));
        });
        Handler yardCheck = r -> {
            double lat = r.d("latitude"), lng = r.d("longitude");
            JsonObject y = yard(st, r.p("reserveYard", r.p("name")));
            if (y == null) return o("flag", false, "message", "未找到堆场围栏");
            return o("flag", inYard(y, lat, lng), "distance", Math.round(distanceKm(lat, lng, center(y)[0], center(y)[1]) * 1000));
        };
        s.on("oitBaseParam/coordinate/verifyLocationSetup", AUTH, yardCheck);
        s.on("oitBaseParam/coordinate/verifyDistanceSetup", AUTH, yardCheck);
        s.on("oitBaseParam/coordinate/verifyGateAddresses", AUTH, r -> gateCheck(gate(st, r.need("gateId")), r.d("latitude"), r.d("longitude")));
        s.on("oitBaseParam/coordinate/verifyGateDistance", AUTH, r -> {
            String code = r.need("gateAddressCode");
            return gateCheck(st.find("gates", g -> code.equals(str(g, "gateAddressCode"))), r.d("latitude"), r.d("longitude"));
        });
        s.on("oitDispatch/driver/oitDispatchDriverLog/insertLog", AUTH, r -> {
            JsonObject row = copy(r, o("id", st.nextId("gpsLogs"), "userId", r.uid(), "at", st.now()), "wayBillNum", "deviceToken", "driverTime",
                    "driverId", "driverName", "telphone", "longitude", "latitude", "speed", "licensePlate");
            st.t("gpsLogs").add(0, row);
            return o("id", row.get("id"));
        });
        s.on("oitBusiness/net/freight/transport/platform/get/order/info", AUTH, r -> {
            String billNo = r.need("orderNo");
            for (JsonObject ro : mine(st, r.uid())) {
                JsonObject so = sendOrder(st, str(ro, "orderId"));
                if (billNo.equals(str(so, "billNo")) || billNo.equals(str(so, "orderNo"))) return o("orderInfo", shipNote(st, ro));
            }
            throw new Fail("未找到运单");
        });
        s.on("oitBusiness/net/freight/transport/platform/getNtoccOrderInfo", AUTH, r -> {
            JsonArray a = new JsonArray();
            for (JsonObject ro : mine(st, r.uid())) if (integer(ro, "state") == 3) a.add(shipNote(st, ro));
            return a;
        });
        s.on("oitBusiness/driverOperatingLog/createOperatingLog", AUTH, r -> {
            JsonObject row = copy(r, o("id", st.nextId("operatingLogs"), "userId", r.uid(), "createTime", st.time()),
                    "dirverId", "markType", "stayTime", "orderNo", "returnAddress", "suitcaseAddress", "gateAddressCode");
            st.t("operatingLogs").add(row);
            return o("id", row.get("id"));
        });

        // ---- pre-record and paperless e-card
        s.on("oitBusiness/preRecorded/getRecordInfo", AUTH, r -> {
            JsonObject ro = ro(st, r), so = sendOrder(st, str(ro, "orderId"));
            JsonObject pr = st.find("preRecords", p -> str(ro, "receiveOrderNo").equals(str(p, "receiveOrderNo")));
            JsonObject info = o("orderNo", str(ro, "orderNo"), "billNo", str(so, "billNo"), "boxNumber", str(ro, "boxNumber"),
                    "packagesPacking", str(so, "packagesPacking"), "grossWeight", num(so, "grossWeight"), "measurements", str(so, "measurements"),
                    "contactPhoneNo", str(so, "dispatchPhone"), "status", pr == null ? "-1" : str(pr, "status"));
            if (pr != null) for (String k : new String[]{"preRecordedUrl", "failureReason", "failureDescription", "receipt"}) if (pr.has(k)) info.add(k, pr.get(k));
            return o("info", info);
        });
        s.on("oitBusiness/preRecorded/addPreRecorded", AUTH, r -> {
            JsonObject ro = ro(st, r);
            running(ro);
            String url = r.need("preRecordedUrl");
            JsonObject pr = st.find("preRecords", p -> str(ro, "receiveOrderNo").equals(str(p, "receiveOrderNo")));
            if (pr != null && !"2".equals(str(pr, "status"))) throw new Fail("已提交预录，请勿重复提交");
            if (integer(r.user, "freePreRecordCount") > 0) r.user.addProperty("freePreRecordCount", integer(r.user, "freePreRecordCount") - 1);
            else st.consume(r.user, -num(st.seed, "preRecordFee"), 3, "预录费", 1, "消费金", "预录费 " + str(ro, "orderNo"), str(ro, "orderNo"));
            if (pr == null) { pr = o("id", st.nextId("preRecords"), "receiveOrderNo", str(ro, "receiveOrderNo"), "orderNo", str(ro, "orderNo")); st.t("preRecords").add(pr); }
            pr.addProperty("preRecordedUrl", url);
            pr.addProperty("status", "0");
            pr.addProperty("createTime", st.time());
            pr.remove("failureReason");
            obj(ro, "tracking").addProperty("prerecordFlag", 1);
            return Resp.msg("预录提交成功", pr);
        });
        s.on("oitBusiness/preRecorded/getSubBill", AUTH, r -> {
            JsonObject so = sendOrder(st, str(ro(st, r), "orderId"));
            return o("size", so.has("subBills") ? integer(so, "subBills") : 1);
        });
        s.on("oitBusiness/preRecorded/isFree", AUTH, r -> o("free", integer(r.user, "freePreRecordCount")));
        s.on("oitBusiness/wx/shared/give/pre/record/free", AUTH, r -> {
            if (st.today().equals(str(r.user, "shareFreeDate"))) throw new Fail("今日已领取免费预录次数");
            r.user.addProperty("shareFreeDate", st.today());
            r.user.addProperty("freePreRecordCount", integer(r.user, "freePreRecordCount") + 3);
            return Resp.msg("免费预录次数增加三次", o("free", integer(r.user, "freePreRecordCount")));
        });
        s.on("oitBusiness/ecard/getContainerInfoByOrderNo", AUTH, r -> {
            JsonObject ro = ro(st, r), so = sendOrder(st, str(ro, "orderId"));
            JsonObject pr = st.find("preRecords", p -> str(ro, "receiveOrderNo").equals(str(p, "receiveOrderNo")));
            int weight = (int) num(so, "grossWeight"), tare = (int) num(ro, "vgmWeight");
            JsonObject ctn = o("orderNo", str(ro, "orderNo"), "billNo", str(so, "billNo"), "ctnno", str(ro, "boxNumber"), "sizeType", str(so, "containerSize"),
                    "vslNO", str(so, "shipName"), "voyage", str(so, "shipVoyage"), "termCD", str(so, "suitcaseAddress"), "ctnOwner", str(so, "enterpriseName"),
                    "ctnOwnerName", str(so, "enterpriseName"), "unloadPortName", str(so, "destinationPort"), "weight", weight, "of", 0, "ob", 0, "ol", 0, "oh", 0, "or", 0,
                    "openTime", str(so, "openTime"), "closeTime", str(so, "closeTime"), "prerecordTime", pr == null ? null : str(pr, "createTime"),
                    "status", pr == null ? -1 : integer(pr, "status"));
            JsonArray seals = new JsonArray();
            if (ro.has("sealNumber")) seals.add(o("sealNO", str(ro, "sealNumber")));
            JsonArray goods = new JsonArray();
            goods.add(o("billNO", str(so, "billNo"), "nums", (int) num(so, "packagesPacking"), "desc", str(so, "goodsDescription"),
                    "packageCode", str(so, "packing"), "weight", weight, "size", (int) num(so, "measurements")));
            return o("containerInfo", ctn, "sealsInfoList", seals, "goodsInfoList", goods, "totalPack", (int) num(so, "packagesPacking"),
                    "totalWeight", weight, "totalMeansurement", (int) num(so, "measurements"), "totalAllWeight", weight + tare);
        });
        s.on("oitBusiness/ecard/getPrerecordList", AUTH, r -> {
            List<Object> rows = new ArrayList<>();
            for (JsonObject p : st.all("ecardPrerecords", p -> integer(p, "userId") == r.uid())) rows.add(pick(p, "id", "boxNo", "createTime", "msgDESC", "operCode"));
            return list(page(rows, r, 0));
        });
        s.on("oitBusiness/ecard/getPrerecodeInfo", AUTH, r -> {
            JsonObject p = st.byId("ecardPrerecords", r.need("id"));
            if (p == null || integer(p, "userId") != r.uid()) throw new Fail("预录记录不存在");
            return pick(p, "clppreInputInfo", "blNoInfo");
        });
        s.on("oitBusiness/ecard/getBoatInfoBySequenceNo", AUTH, r -> {
            String no = r.need("suitcaseSequenceNo");
            JsonObject b = st.find("ecardBoats", x -> no.equalsIgnoreCase(str(x, "suitcaseSequenceNo")));
            if (b == null) throw new Fail("未查询到该提箱序列号的放箱信息");
            return o("ctnInfo", b.get("ctnInfo"));
        });
        s.on("oitBusiness/ecard/prerecord", AUTH, r -> {
            String ctn = r.p("ctnNo", "").toUpperCase();
            if (!validBoxNo(ctn)) throw new Fail("箱号不正确");
            if (r.p("vesselName", "").isEmpty() || r.p("vesselVoyage", "").isEmpty()) throw new Fail("请填写船名航次");
            JsonElement bills = r.json == null ? null : r.json.get("blNoInfo");
            if (bills == null || !bills.isJsonArray() || bills.getAsJsonArray().size() == 0) throw new Fail("请填写提单信息");
            JsonObject info = copy(r, o("ctnNo", ctn, "createTime", st.time(), "msgDESC", "预录成功", "outId", st.number("EC"), "tradeFlag", "E"),
                    "ctnSizeType", "forwordCode", "operatorCode", "sealNo", "tranPortCode", "vesselName", "vesselVoyage");
            JsonObject row = o("id", st.nextId("ecardPrerecords"), "userId", r.uid(), "boxNo", ctn, "createTime", str(info, "createTime"),
                    "msgDESC", "预录成功", "operCode", r.p("operCode", ""), "clppreInputInfo", info, "blNoInfo", bills);
            st.t("ecardPrerecords").add(0, row);
            return Resp.msg("预录提交成功", o("id", row.get("id")));
        });
        s.on("oitBusiness/ecard/getYgtPortInfo", AUTH, r -> o("portInfo", arr(st.t("ygtPorts"))));
        s.on("oitBusiness/ecard/getYgtContainerSizeInfo", AUTH, r -> list(st.t("ygtSizes")));
        s.on("oitBusiness/ecard/getYgtOperatorInfo", AUTH, r -> o("operatorInfo", arr(st.t("ygtOperators"))));

        // ---- extra costs
        s.on("oitBusiness/driverExtraCost/getDriverExtraCostList", AUTH, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject ro : mine(st, r.uid())) {
                List<JsonObject> costs = costs(st, str(ro, "orderNo"), r.uid());
                if (costs.isEmpty()) continue;
                double total = 0;
                for (JsonObject c : costs) total += num(c, "money");
                rows.add(o("orderNo", str(ro, "orderNo"), "receiveOrderNo", str(ro, "receiveOrderNo"), "billNo", str(sendOrder(st, str(ro, "orderId")), "billNo"),
                        "boxNumber", str(ro, "boxNumber"), "totalMoney", money(total), "auditStatus", integer(ro, "costsStatus")));
            }
            return paged(rows, r, 1);
        });
        s.on("oitBusiness/driverExtraCost/getDriverExtraCostDetailsList", AUTH, r -> list(costs(st, r.need("orderNo"), r.uid())));
        s.on("oitBusiness/driverExtraCost/insertOrUpdateDriverCostInfo", AUTH, r -> {
            JsonObject ro = ro(st, r);
            if (integer(ro, "state") == 5) throw new Fail("订单已取消");
            if (integer(ro, "driverSubmit") == 1 && integer(ro, "costsStatus") != 3) throw new Fail("费用已提交审核，不能修改");
            double amount = r.d("money");
            if (amount <= 0) throw new Fail("请输入正确的金额");
            JsonObject name = st.byId("costNames", r.need("costsId"));
            if (name == null) throw new Fail("费用名称不存在");
            JsonObject c = r.p("id") == null ? null : st.byId("extraCosts", r.p("id"));
            if (r.p("id") != null && (c == null || integer(c, "receivePersonId") != r.uid())) throw new Fail("费用记录不存在");
            if (c == null) {
                c = o("id", st.nextId("extraCosts"), "orderNo", str(ro, "orderNo"), "receiveOrderNo", str(ro, "receiveOrderNo"), "receivePersonId", r.uid(),
                        "receivePersonName", str(r.user, "name"), "createPerson", r.uid(), "createtime", st.time(), "auditStatus", 0);
                st.t("extraCosts").add(c);
            }
            c.addProperty("costsId", integer(name, "id"));
            c.addProperty("costName", str(name, "name"));
            c.addProperty("chargeName", str(name, "name"));
            c.addProperty("money", String.valueOf(money(amount)));
            c.addProperty("voucherUrl", r.p("voucherUrl", ""));
            c.addProperty("remark", r.p("remark", ""));
            c.addProperty("modifyTime", st.time());
            c.addProperty("auditStatus", 0);
            ro.addProperty("costsStatus", 1);
            ro.addProperty("driverSubmit", 0);
            return o("id", c.get("id"));
        });
        s.on("oitBusiness/driverExtraCost/updateAuditStatusAsSubmit", AUTH, r -> {
            JsonObject ro = ro(st, r);
            List<JsonObject> costs = costs(st, str(ro, "orderNo"), r.uid());
            if (costs.isEmpty()) throw new Fail("请先添加费用");
            if (integer(ro, "driverSubmit") == 1 && integer(ro, "costsStatus") == 1) throw new Fail("费用已提交，请等待审核");
            for (JsonObject c : costs) if (integer(c, "auditStatus") == 0 || integer(c, "auditStatus") == 3) c.addProperty("auditStatus", 1);
            ro.addProperty("costsStatus", 1);
            ro.addProperty("driverSubmit", 1);
            return Resp.msg("提交成功", o("count", costs.size()));
        });
        s.on("oitBusiness/driverExtraCost/deleteDriverExtraCosts", AUTH, r -> {
            JsonObject c = st.byId("extraCosts", r.need("id"));
            if (c == null || integer(c, "receivePersonId") != r.uid()) throw new Fail("费用记录不存在");
            if (integer(c, "auditStatus") == 1 || integer(c, "auditStatus") == 2) throw new Fail("已提交的费用不能删除");
            st.t("extraCosts").remove(c);
            JsonObject ro = st.find("receiveOrders", x -> str(x, "orderNo").equals(str(c, "orderNo")) && integer(x, "driverUserId") == r.uid());
            if (ro != null && costs(st, str(ro, "orderNo"), r.uid()).isEmpty()) ro.addProperty("costsStatus", 0);
            return Resp.msg("删除成功", o("id", c.get("id")));
        });
        s.on("oitBaseParam/costName/getCostNameList", AUTH, r -> {
            String type = r.p("type", "");
            List<Object> rows = new ArrayList<>();
            for (JsonObject c : st.all("costNames", c -> type.isEmpty() || type.equals(str(c, "type")))) rows.add(pick(c, "id", "name"));
            return o("costNameList", arr(rows));
        });
    }

    // ---------------------------------------------------------------- orders

    /** Open hall orders (published, containers left), newest first. */
    static List<JsonObject> hall(Store st) {
        List<JsonObject> rows = st.all("sendOrders", so -> integer(so, "state") == 1 && integer(so, "containerNumber") > 0);
        rows.sort(Comparator.comparing((JsonObject so) -> -integer(so, "id")));
        return rows;
    }

    /** The hall page plus, on the first page, the driver's own orders in progress (for the logged-in user). */
    static JsonObject hallPage(Store st, Req r, List<JsonObject> rows, java.util.function.Predicate<JsonObject> mineToo) {
        List<JsonObject> received = new ArrayList<>();
        if (r.user != null && r.i("pageIndex", 1) <= 1)
            for (JsonObject ro : mine(st, r.uid()))
                if (integer(ro, "state") == 3 && mineToo.test(sendOrder(st, str(ro, "orderId")))) received.add(roView(st, ro));
        return o("orderList", arr(page(rows, r, 1)), "receiceList", arr(received), "count", rows.size());
    }

    static JsonObject sendOrder(Store st, String id) {
        JsonObject so = st.byId("sendOrders", id);
        if (so == null) so = st.find("sendOrders", x -> id.equals(str(x, "orderNo")));
        if (so == null) throw new Fail("订单不存在");
        return so;
    }

    static JsonObject gate(Store st, String gateId) { return st.find("gates", g -> gateId.equals(str(g, "gateId"))); }

    static JsonObject yard(Store st, String name) { return name == null ? null : st.find("yards", y -> name.equals(str(y, "name"))); }

    /** A published order as the app reads it: its fields, the gate addresses and their codes. */
    static JsonObject orderView(Store st, JsonObject so) {
        JsonObject v = so.deepCopy();
        for (String k : new String[]{"gateIds", "pickups", "queryInfo", "subBills"}) v.remove(k);
        JsonArray addresses = new JsonArray();
        for (JsonElement id : so.getAsJsonArray("gateIds")) {
            JsonObject g = gate(st, id.getAsString()).deepCopy();
            g.addProperty("orderNo", str(so, "orderNo"));
            g.addProperty("appointTime", str(so, "makeBokTime"));
            g.add("gateAddressName", g.get("gateAddressAbbreviation"));
            if (so.has("pickups")) for (JsonElement p : so.getAsJsonArray("pickups")) {   // 带货: pickup gate 1, delivery gate 2
                JsonObject n = p.getAsJsonObject();
                if (id.getAsString().equals(str(n, "gateId")) && integer(n, "nodeType") != 16) g.addProperty("gateType", integer(n, "nodeType") == 15 ? 1 : 2);
            }
            addresses.add(g);
        }
        v.add("addresses", addresses);
        if (!v.has("expressList")) v.add("expressList", new JsonArray());
        v.add("extraCostVoList", so.has("extraCostVoList") ? so.get("extraCostVoList") : new JsonArray());
        // the app reads the label ids as {"label":["1","2"]}
        JsonArray labels = new JsonArray();
        for (String id : String.valueOf(str(so, "orderLabelId")).split(",")) if (id.matches("\\d+")) labels.add(id);
        v.addProperty("orderLabelId", labels.size() == 0 ? "" : o("label", labels).toString());
        // the grab popup's split: a VIP grabs for cash only, others may take 35 % as consumption money (as receive books it)
        v.addProperty("vipCash", num(so, "vipPrice"));
        v.addProperty("vipConsumptionMoney", 0);
        v.addProperty("nonVipCash", money(num(so, "nonVipPrice") * 0.65));
        v.addProperty("nonVipConsumptionMoney", money(num(so, "nonVipPrice") * 0.35));
        if (addresses.size() > 0) {
            JsonObject first = addresses.get(0).getAsJsonObject();
            for (String k : new String[]{"gateId", "gateAddress", "gateAddressCode", "gateAddressAbbreviation", "staffName", "staffContactWay"}) v.add(k, first.get(k));
            v.add("gateAddressName", first.get("gateAddressAbbreviation"));
        }
        return v;
    }

    /** Carry-goods detail (pickup and delivery points) for business type 3. */
    static JsonArray express(Store st, JsonObject so) {
        JsonArray a = new JsonArray();
        if (!so.has("pickups")) return a;
        JsonArray pick = new JsonArray(), deliver = new JsonArray();
        for (JsonElement e : so.getAsJsonArray("pickups")) {
            JsonObject p = e.getAsJsonObject(), g = gate(st, str(p, "gateId"));
            if (integer(p, "nodeType") == 16) continue;
            (integer(p, "nodeType") == 15 ? pick : deliver).add(o("gateAddress", str(g, "gateAddress"), "contactName", str(g, "staffName"),
                    "contactPhoneNo", str(g, "staffContactWay"), "appointTime", str(so, "makeBokTime")));
        }
        a.add(o("price", num(so, "driverPrice"), "packagesPacking", str(so, "packagesPacking"), "packing", str(so, "packing"),
                "goodsDescription", str(so, "goodsDescription"), "grossWeight", str(so, "grossWeight"), "measurements", str(so, "measurements"),
                "pickUpAddresses", pick, "deliveryAddresses", deliver));
        return a;
    }

    /** The user's received orders, newest first. */
    static List<JsonObject> mine(Store st, int uid) {
        List<JsonObject> rows = st.all("receiveOrders", ro -> integer(ro, "driverUserId") == uid);
        rows.sort(Comparator.comparing((JsonObject ro) -> -integer(ro, "id")));
        return rows;
    }

    /** The user's received order named by receiveOrderNo, orderNo or orderId (its id or the published order's id). */
    static JsonObject ro(Store st, Req r) {
        String rno = r.p("receiveOrderNo"), no = r.p("orderNo"), id = r.p("orderId", r.p("id"));
        for (JsonObject ro : mine(st, r.uid())) {
            if (rno != null && !rno.isEmpty()) { if (rno.equals(str(ro, "receiveOrderNo"))) return ro; continue; }
            if (no != null && !no.isEmpty()) { if (no.equals(str(ro, "orderNo")) || no.equals(str(ro, "receiveOrderNo"))) return ro; continue; }
            if (id != null && (id.equals(str(ro, "id")) || id.equals(str(ro, "orderId")))) return ro;
        }
        throw new Fail("订单不存在");
    }

    /** A received order merged over its published order, with gate times from the tracking. */
    static JsonObject roView(Store st, JsonObject ro) {
        JsonObject so = sendOrder(st, str(ro, "orderId")), v = orderView(st, so), t = obj(ro, "tracking");
        for (Map.Entry<String, JsonElement> e : ro.entrySet()) if (!e.getKey().equals("tracking")) v.add(e.getKey(), e.getValue());
        v.addProperty("orderId", str(so, "id"));
        v.addProperty("price", num(ro, "driverPrice"));
        v.add("receivePersonId", ro.get("driverUserId"));
        for (JsonElement a : v.getAsJsonArray("addresses")) {
            JsonObject g = a.getAsJsonObject(), node = gateNode(t, str(g, "gateId"));
            for (String k : new String[]{"arrivalsTime", "leaveTime"}) if (node.has(k)) g.add(k, node.get(k));
        }
        JsonObject ent = st.byId("enterprises", str(st.user(integer(ro, "driverUserId")), "logisticsEnterpriseId"));
        v.addProperty("logisticsEnterprisesId", ent == null ? 0 : integer(ent, "id"));
        v.addProperty("homeworkCount", t.has("carryBox") ? 1 : 0);
        v.addProperty("attachmentCount", st.all("orderAttachments", x -> str(so, "orderNo").equals(str(x, "splitOrderNo"))).size());
        JsonObject w = yard(st, str(so, "suitcaseAddress"));
        if (!ro.has("withholdingStatus")) v.addProperty("withholdingStatus", 0);
        v.addProperty("dischargeBoxStatus", 0);
        v.addProperty("withholdingYardAddress", w == null ? null : str(w, "name"));
        return v;
    }

    /** The tracking entry that getOrderTrackingByReceiveOrderNo returns. */
    static JsonObject tracking(Store st, JsonObject ro) {
        JsonObject so = sendOrder(st, str(ro, "orderId")), t = obj(ro, "tracking"), v = roView(st, ro);
        JsonObject out = pick(t, "driverReceiveOrder", "carryBox", "arriveDoors", "leaveDoors", "warehouse", "finishTransit", "arriveWarehouseImg", "prerecordFlag");
        out.add("id", ro.get("id"));
        out.addProperty("orderId", str(so, "id"));
        out.addProperty("orderNo", str(ro, "orderNo"));
        out.addProperty("receiveOrderNo", str(ro, "receiveOrderNo"));
        out.addProperty("businessType", integer(so, "businessType"));
        out.addProperty("orderType", integer(so, "orderType"));
        out.addProperty("platformReceiveOrder", str(t, "driverReceiveOrder"));
        out.addProperty("createOrder", str(ro, "createTime"));
        out.addProperty("beLate", t.has("beLate") && t.get("beLate").getAsBoolean());
        for (String k : new String[]{"gateId", "gateAddress", "gateAddressName"}) out.add(k, v.get(k));
        out.add("addresses", v.get("addresses"));
        out.add("cargoAddresses", pickups(st, ro));
        return out;
    }

    static JsonArray pickups(Store st, JsonObject ro) {
        JsonArray a = new JsonArray();
        String[] names = {"到达提货点", "离开提货点", "完成卸货"};
        for (JsonElement e : obj(ro, "tracking").getAsJsonArray("pickups")) {
            JsonObject n = e.getAsJsonObject(), g = gate(st, str(n, "gateId"));
            a.add(o("nodeType", integer(n, "nodeType"), "nodeTypeName", names[integer(n, "nodeType") - 15], "nodeTime", str(n, "nodeTime"),
                    "orderNo", str(ro, "orderNo"), "gateId", integer(n, "gateId"), "gateAddress", str(g, "gateAddress"),
                    "gateAddressAbbreviation", str(g, "gateAddressAbbreviation")));
        }
        return a;
    }

    /** The tracking of an order still in progress. */
    static JsonObject running(JsonObject ro) {
        if (integer(ro, "state") != 3) throw new Fail(integer(ro, "state") == 4 ? "订单已完成" : "订单已取消");
        return obj(ro, "tracking");
    }

    static JsonObject gateNode(JsonObject tracking, String gateId) {
        if (tracking.has("addresses"))
            for (JsonElement e : tracking.getAsJsonArray("addresses")) if (gateId.equals(str(e.getAsJsonObject(), "gateId"))) return e.getAsJsonObject();
        throw new Fail("该订单没有此门点");
    }

    static boolean late(Store st, JsonObject ro) {
        long appoint = Store.parseTime(str(sendOrder(st, str(ro, "orderId")), "makeBokTime"));
        return appoint > 0 && st.now() > appoint;
    }

    /** Last node done: the order is finished and its freight credited (unsettled cash, and consumption money by proportion). */
    static void finish(Store st, JsonObject ro) {
        JsonObject u = st.user(integer(ro, "driverUserId"));
        double income = money(num(ro, "driverPrice") * integer(ro, "containerNumber")), consume = money(income * num(ro, "consumptionProportion"));
        ro.addProperty("state", 4);
        ro.addProperty("finishTime", st.time());
        ro.addProperty("income", money(income - consume));
        ro.addProperty("settled", false);
        st.unsettled(u, income - consume);
        if (consume > 0) st.consume(u, consume, 1, "运费消费金", 0, "运费", "运单" + str(ro, "receiveOrderNo") + "运费转消费金", str(ro, "orderNo"));
        JsonObject w = st.wallet(u);
        w.addProperty("totalIncomeBanlance", money(num(w, "totalIncomeBanlance") + income));
        st.message(integer(u, "id"), "您的运单" + str(ro, "receiveOrderNo") + "已完成，运费" + String.format("%.2f", income - consume) + "元已计入未到期现金");
        if (!obj(ro, "tracking").has("beLate")) point(st, ro, true, 5, "A1", "准时完成运单", "运单全程准点完成加5分");
    }

    static void point(Store st, JsonObject ro, boolean plus, int count, String type, String name, String content) {
        JsonObject u = st.user(integer(ro, "driverUserId"));
        st.t("pointRecords").add(0, o("id", "P" + st.number(""), "authUserId", integer(u, "id"), "authUserName", str(u, "name"), "createTime", st.time(),
                "pointCount", count, "isPointPlus", plus ? 1 : 0, "source", 1, "pointRuleType", type, "pointRuleName", name,
                "pointRuleParentType", type.substring(0, 1), "pointRuleContent", content, "orderNo", str(ro, "orderNo"),
                "pointComputeDate", st.today(), "appealStatus", 0));
    }

    static List<JsonObject> costs(Store st, String orderNo, int uid) {
        return st.all("extraCosts", c -> orderNo.equals(str(c, "orderNo")) && integer(c, "receivePersonId") == uid);
    }

    static void captain(Req r) {
        if (integer(r.user, "userClass") != 4 && !r.user.has("logisticsEnterpriseId")) throw new Fail("仅车队长可操作");
    }

    static List<JsonObject> fleet(Store st, JsonObject captain) {
        return st.all("users", u -> integer(u, "fleetCaptainId") == integer(captain, "id") && !u.has("deleted"));
    }

    /** The national freight platform's waybill view: from the pickup yard to the first gate. */
    static JsonObject shipNote(Store st, JsonObject ro) {
        JsonObject so = sendOrder(st, str(ro, "orderId")), y = yard(st, str(so, "suitcaseAddress"));
        JsonObject g = gate(st, so.getAsJsonArray("gateIds").get(0).getAsString());
        double[] c = y == null ? new double[]{0, 0} : center(y);
        return o("orderNo", str(ro, "orderNo"), "serialNumber", "0000", "shippingNoteNumber", ro.has("waybillNum") ? str(ro, "waybillNum") : str(so, "waybillNum"),
                "startCountrySubdivisionCode", y == null ? "" : str(y, "countyCode"), "endCountrySubdivisionCode", str(g, "countyCode"),
                "startLatitude", c[0], "startLongitude", c[1], "startLocationText", str(so, "suitcaseAddress"),
                "endLatitude", num(g, "latitude"), "endLongitude", num(g, "longitude"), "endLocationText", str(g, "gateAddress"),
                "ifSubmit", obj(ro, "tracking").has("carryBox") ? 1 : 0, "receiveLicensePlate", str(ro, "receiveLicensePlate"),
                "receivePersonName", str(ro, "receivePersonName"));
    }

    // ---------------------------------------------------------------- geofence

    static JsonObject gateCheck(JsonObject g, double lat, double lng) {
        if (g == null) return o("flag", false, "message", "未找到门点围栏");
        double km = distanceKm(lat, lng, num(g, "latitude"), num(g, "longitude"));
        return o("flag", km <= num(g, "radius"), "distance", Math.round(km * 1000));
    }

    static boolean inYard(JsonObject y, double lat, double lng) {
        if (integer(y, "typeId") != 1) return distanceKm(lat, lng, num(y, "latitude"), num(y, "longitude")) <= num(y, "radius");
        JsonArray pts = y.getAsJsonArray("points");
        boolean inside = false;
        for (int i = 0, j = pts.size() - 1; i < pts.size(); j = i++) {
            double yi = pts.get(i).getAsJsonArray().get(0).getAsDouble(), xi = pts.get(i).getAsJsonArray().get(1).getAsDouble();
            double yj = pts.get(j).getAsJsonArray().get(0).getAsDouble(), xj = pts.get(j).getAsJsonArray().get(1).getAsDouble();
            if ((yi > lat) != (yj > lat) && lng < (xj - xi) * (lat - yi) / (yj - yi) + xi) inside = !inside;
        }
        return inside;
    }

    static double[] center(JsonObject y) {
        if (integer(y, "typeId") != 1) return new double[]{num(y, "latitude"), num(y, "longitude")};
        double lat = 0, lng = 0;
        JsonArray pts = y.getAsJsonArray("points");
        for (JsonElement p : pts) { lat += p.getAsJsonArray().get(0).getAsDouble(); lng += p.getAsJsonArray().get(1).getAsDouble(); }
        return new double[]{lat / pts.size(), lng / pts.size()};
    }

    /** Great-circle distance (haversine, mean earth radius). */
    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0088 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** ISO 6346 container number: owner code, serial and check digit. */
    static boolean validBoxNo(String no) {
        if (!no.matches("[A-Z]{4}\\d{7}")) return false;
        int sum = 0;
        for (int i = 0; i < 10; i++) {
            char c = no.charAt(i);
            sum += (Character.isDigit(c) ? c - '0' : letterValue(c)) << i;
        }
        return sum % 11 % 10 == no.charAt(10) - '0';
    }

    private static int letterValue(char c) {
        int v = 10;
        for (char x = 'A'; x < c; x++) { v++; if (v % 11 == 0) v++; }
        return v;
    }
}
