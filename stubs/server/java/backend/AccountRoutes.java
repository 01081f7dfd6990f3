/*
 * Stand-in for the driver app's backend: login, registration and account routes, the profile,
 * preferences, certification records, uploads and OCR, notices, order labels, version and poster.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.*;

final class AccountRoutes {
    private AccountRoutes() { }

    static final String[] USER_KEYS = {"id", "name", "licensePlate", "businessAddress", "regularPort", "driverStatus", "tractorStatus",
            "trailerStatus", "otherStatus", "certificationStatus", "collectionStatus", "creditModeStatus", "ifMyInfoStatus",
            "taxSignVideoUrl", "taxSignVideoAuditStatus", "taxSignVideoAuditRemark", "idCard", "idFaceAttachment", "idBackAttachment",
            "alipayAccount", "alipayAccountCertificationStatus", "allCertificateAuditStatus", "employNature", "employeeType", "contactWay", "state"};
    static final String[] ID_FRONT = {"name", "idNo", "sex", "nationality", "dateOfBirth", "address"};
    static final String[] ID_BACK = {"licenseIssuingAuthority", "validityDateBegin", "validityDateEnd"};
    static final String[] VEHICLE_LICENSE = {"号牌号码", "所有人", "车辆类型", "住址", "使用性质", "品牌型号", "车辆识别代号", "发动机号码", "注册日期", "发证日期"};
    static final String[] DRIVING_LICENSE = {"姓名", "性别", "国籍", "住址", "出生日期", "初次领证日期", "准驾车型", "有效期限", "至", "证号"};
    static final String[] DRIVING_KEYS = {"driverLicenseAttachment", "driverLicenseBackAttachment", "eirPhoneNo", "driverName", "driverLicenseNumber",
            "driverSex", "driverNationality", "driverAddress", "birthday", "firstIssue", "clazz", "validDateBegin", "validDateEnd"};

    static void register(BackendServer s) {
        Store st = s.store();

        // ---- login / register / account
        s.on("oitUct/management/login/checkPhoneNo", OPEN, r -> {
            if (st.userByPhone(r.need("phoneNo")) == null) throw new Fail("该手机号未注册");
            return o("phoneNo", r.p("phoneNo"));
        });
        s.on("oitUct/wx/login/verificationCode", OPEN, r -> {
            String phone = r.need("phoneNo");
            if (!phone.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
            st.issueSms(phone);
            return o("phoneNo", phone);
        });
        s.on("oitUct/wx/login/dologin", OPEN, r -> {
            String phone = r.need("phoneNo");
            JsonObject u = st.userByPhone(phone);
            if (u == null) throw new Fail("该手机号未注册");
            st.checkSms(phone, r.p("verificationCode"));
            return o("token", st.login(u), "authUserId", u.get("id"));
        });
        s.on("oitUct/wx/login/register", OPEN, r -> {
            String phone = r.need("phoneNo");
            if (st.userByPhone(phone) != null) throw new Fail("该手机号已注册，请直接登录");
            String port = r.need("regularPort");
            if (st.find("ports", p -> port.equals(str(p, "code"))) == null) throw new Fail("常驻港口不存在");
            String invite = r.p("inviter", "");
            JsonObject inviter = invite.isEmpty() ? null : st.find("users", u -> invite.equalsIgnoreCase(str(u, "inviterCode")));
            if (!invite.isEmpty() && inviter == null) throw new Fail("邀请码不存在");
            st.checkSms(phone, r.p("verificationCode"));
            int id = st.nextId("users");
            JsonObject u = o("id", id, "phoneNo", phone, "userName", phone, "nickName", "司机" + phone.substring(7), "userClass", 1,
                    "vipLevel", 0, "regularPort", port, "driverStatus", 0, "tractorStatus", 0, "trailerStatus", 0, "otherStatus", 0,
                    "certificationStatus", 0, "collectionStatus", 0, "creditModeStatus", 0, "ifMyInfoStatus", 0, "taxSignVideoAuditStatus", 0,
                    "inviterCode", "LM" + id, "createTime", st.time(), "freePreRecordCount", 0, "vipPushCount", 0);
            if (inviter != null) u.add("inviterUserId", inviter.get("id"));
            st.t("users").add(u);
            st.wallet(u);
            st.message(id, "欢迎注册六马运力，请先完成实名及车辆认证");
            return o("token", st.login(u), "authUserId", id);
        });
        s.on("oitUct/wx/user/updateDeviceToken", AUTH, r -> {
            r.user.addProperty("deviceToken", r.need("deviceToken"));
            return o("deviceToken", r.p("deviceToken"));
        });
        s.on("oitUct/wx/user/password", AUTH, r -> {
            String pw = r.need("newPasswd");
            if (pw.length() < 6) throw new Fail("密码不能少于6位");
            r.user.addProperty("password", Store.sha256(pw.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
            return Resp.msg("密码设置成功", o("flag", 1));
        });
        s.on("oitUct/wx/user/isPasswordExit", AUTH, r -> o("flag", r.user.has("password") ? 1 : 0));
        s.on("oitUct/wx/driverPortrait/updatePhoneNo", AUTH, r -> {
            String phone = r.need("phoneNo");
            if (!phone.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
            JsonObject other = st.userByPhone(phone);
            if (other != null && other != r.user) throw new Fail("该手机号已被其他账号使用");
            st.checkSms(phone, r.p("verificationCode"));
            r.user.addProperty("phoneNo", phone);
            return o("phoneNo", phone);
        });
        s.on("oitBusiness/driverAccountManage/deleteDriverAccount", AUTH, r -> {
            r.user.addProperty("deleted", st.time());
            st.sessions.values().removeIf(id -> id == r.uid());
            return Resp.msg("账号已注销", o("id", r.uid()));
        });
        s.on("oitUct/wx/driverPortrait/getAllDriverAccount", AUTH, r -> {
            String idCard = str(r.user, "idCard");
            List<Object> rows = new ArrayList<>();
            for (JsonObject u : st.all("users", u -> idCard != null && !idCard.isEmpty() && idCard.equals(str(u, "idCard")) && u != r.user && !u.has("deleted")))
                rows.add(pick(u, "id", "name", "phoneNo"));
            return list(rows);
        });
        // The chosen phone's account keeps going; the driver's other accounts (same ID card) merge into it.
        s.on("oitFinance/wx/driverPortrait/mergeAccount", AUTH, r -> {
            JsonObject keep = st.userByPhone(r.need("phoneNo"));
            String idCard = str(r.user, "idCard");
            if (keep == null || idCard == null || !idCard.equals(str(keep, "idCard"))) throw new Fail("该手机号不是您的账号");
            int keepId = integer(keep, "id");
            for (JsonObject u : st.all("users", u -> idCard.equals(str(u, "idCard")) && u != keep && !u.has("deleted"))) {
                u.addProperty("deleted", st.time());
                u.addProperty("mergedInto", keepId);
                st.sessions.replaceAll((t, id) -> id == integer(u, "id") ? keepId : id);
            }
            return o("phoneNo", str(keep, "phoneNo"));
        });

        // ---- profile, settings, preferences
        s.on("oitUct/wx/user/allprofile", AUTH, r -> profile(st, r.user));
        s.on("oitUct/wx/driverPortrait/myInfo", AUTH, r -> myInfo(st, r.user));
        s.on("oitUct/wx/driverPortrait/updateRegularPort", AUTH, r -> {
            String port = r.need("regularPort");
            if (st.find("ports", p -> port.equals(str(p, "code"))) == null) throw new Fail("港口不存在");
            st.checkSms(str(r.user, "phoneNo"), r.p("verificationCode"));
            r.user.addProperty("regularPort", port);
            return o("regularPort", port);
        });
        s.on("oitUct/wx/user/licensePlate", AUTH, r -> {
            String plate = r.need("licensePlate").toUpperCase();
            if (!plate.matches("[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}")) throw new Fail("车牌号格式不正确");
            r.user.addProperty("licensePlate", plate);
            copy(r, r.user, "drivingLicencePicture");
            return o("licensePlate", plate);
        });
        s.on("oitUct/wx/user/showRegistrationLicenseInfo", AUTH, r -> {
            JsonObject rec = st.find("registrationLicenses", x -> integer(x, "authUserId") == r.uid());
            return rec == null ? o() : o("oitUserRegistrationLicenseInfo", rec);
        });
        s.on("oitUct/wx/user/editRegistrationLicenseInfo", AUTH, r -> {
            r.need("plateNumber");
            JsonObject rec = record(st, "registrationLicenses", r.uid(), "authUserId");
            copy(r, rec, "plateNumber", "owner", "vehicleType", "address", "useCharacter", "model", "vin", "engineNumber",
                    "registerDate", "issueDate", "drivingPermitPicture");
            return rec;
        });
        s.on("oitBusiness/baidu/getVehicleLicense", AUTH, r -> {
            JsonObject words = words(st.ocr(r.need("url")), VEHICLE_LICENSE);
            JsonObject result = words.size() == 0 ? o("error_msg", "未识别") : o("words_result", words, "words_result_num", words.size());
            return o("result", result);
        });
        s.on("oitBusiness/driverAccountManage/auditAliAccount", AUTH, r -> {
            String account = r.need("aliAccount");
            if (!account.matches("1\\d{10}|[^@\\s]+@[^@\\s]+\\.[a-zA-Z]+")) throw new Fail("支付宝账号格式不正确");
            r.user.addProperty("alipayAccount", account);
            r.user.addProperty("collectionStatus", 1);
            r.user.addProperty("alipayAccountCertificationStatus", 1);
            return o("alipayAccount", account);
        });
        s.on("oitBusiness/driver/device", AUTH, r -> o("data", str(r.user, "deviceToken")));
        s.on("oitUct/wx/user/getResidentialInfo", AUTH, r -> {
            JsonObject rec = st.find("partyInfos", x -> integer(x, "userId") == r.uid());
            return rec == null ? o() : rec;
        });
        s.on("oitUct/wx/user/updateResidentialInfo", AUTH, r -> {
            JsonObject rec = record(st, "partyInfos", r.uid(), "userId");
            copy(r, rec, "residentialAddress", "organizationalRelationship");
            if (r.p("communistPartyOfChina") != null) rec.addProperty("communistPartyOfChina", r.i("communistPartyOfChina", 0));
            return rec;
        });
        s.on("oitBusiness/driverPreference/insertOrUpdateDriverPreference", AUTH, r -> {
            JsonObject rec = record(st, "preferences", r.uid(), "userId");
            for (Map.Entry<String, List<String>> e : r.params.entrySet())
                if (e.getKey().startsWith("regularArea") || e.getKey().equals("cargoWeightSection") || e.getKey().equals("harbourPort"))
                    rec.addProperty(e.getKey(), e.getValue().get(0));
            return rec;
        });
        s.on("oitBusiness/driverPreference/getDriverPreferenceInfo", AUTH, r -> {
            JsonObject rec = st.find("preferences", x -> integer(x, "userId") == r.uid());
            List<String> gates = new ArrayList<>(), weights = new ArrayList<>(), harbours = new ArrayList<>();
            for (int i = 1; rec != null && i <= 3; i++) {
                StringBuilder name = new StringBuilder();
                for (String level : new String[]{"Province", "City", "District"}) {
                    JsonObject region = region(st, str(rec, "regularArea" + level + "Code" + i));
                    if (region != null) name.append(str(region, "areaName"));
                }
                if (name.length() > 0) gates.add(name.toString());
            }
            if (rec != null && str(rec, "cargoWeightSection") != null) weights.add(str(rec, "cargoWeightSection"));
            if (rec != null && str(rec, "harbourPort") != null) harbours.add(str(rec, "harbourPort"));
            return o("gateList", arr(gates), "cargoWeightList", arr(weights), "returnAddressList", arr(harbours));
        });
        s.on("oitBusiness/driverPreference/getHarbourPort", AUTH, r -> list(values(st.t("harbourPorts"), "name")));
        s.on("oitBusiness/driverPreference/getCargoWeightSection", AUTH, r -> list(values(st.t("cargoWeightSections"), "name")));

        // ---- certification and uploads
        Handler upload = r -> {
            JsonObject rec = s.saveUpload(r, r.p("serverFileLabel", "MultipartFile"));
            return o("filePath", rec.get("url"), "fileName", rec.get("name"), "id", rec.get("id"));
        };
        s.on("oitBusiness/file/fileUpload", AUTH, upload);
        s.on("oitBusiness/file/driverLicenseUpload", AUTH, upload);
        s.on("oitUct/wx/user/certificateDiscern", AUTH, r -> {
            JsonObject ocr = st.ocr(r.need("url"));
            int type = r.i("type", 0);
            if (type == 3 || type == 4) {
                JsonObject d = pick(ocr, type == 3 ? ID_FRONT : ID_BACK);
                if (d.size() == 0) throw new Fail("未识别");
                if (d.has("sex")) d.addProperty("sex", "女".equals(str(d, "sex")) ? "1" : "0");   // the app reads the sex as its code
                return d;
            }
            JsonObject w = words(ocr, type == 1 ? VEHICLE_LICENSE : DRIVING_LICENSE);
            if (w.size() == 0) throw new Fail("未识别");
            return o("json", o("words_result", w, "words_result_num", w.size()));
        });
        s.on("oitUct/wx/user/certification", AUTH, r -> {
            String idCard = r.need("idCardNo");
            if (!validIdCard(idCard)) throw new Fail("身份证号码不正确");
            r.user.addProperty("name", r.need("name"));
            r.user.addProperty("idCard", idCard);
            copy(r, r.user, "idFaceAttachment", "idBackAttachment");
            r.user.addProperty("certificationStatus", 3);
            return Resp.msg("提交成功，请等待审核", o("certificationStatus", 3));
        });
        s.on("oitUct/wx/user/submitAuthenticationInfo1", AUTH, r -> {
            JsonObject rec = record(st, "authInfo1", r.uid(), "userId");
            rec.add("oitUserCertificateInfo", o("auditStatus", 1, "roadQualificationCertificateAttachement", r.need("trasportUrl")));
            rec.add("oitUserDrivingLicenseInfo", o("auditStatus", 1, "driverLicenseAttachment", r.need("driverlicenseUrl")));
            rec.add("oitUserCertificationAuditApply", o("applyStatus", 1));
            return o("applyStatus", 1);
        });
        s.on("oitUct/wx/user/showAuthenticationInfo1", AUTH, r -> {
            JsonObject rec = st.find("authInfo1", x -> integer(x, "userId") == r.uid());
            return rec == null ? o() : rec;
        });
        s.on("oitUct/wx/user/submitAuthenticationInfo2", AUTH, r -> {
            JsonObject rec = record(st, "authInfo2", r.uid(), "userId");
            rec.add("oitUser", o("vehicleType", r.i("vehicleType", 0), "vehicleSweepType", r.i("vehicleSweepType", 0),
                    "vehicleSweepHegiht", r.i("vehicleSweepHegiht", 0)));
            rec.add("registrationList", arr(Arrays.asList(
                    o("licenseType", 0, "licenseAttachment", r.p("motorTractorDrivingLicenseUrl"), "auditStatus", 1),
                    o("licenseType", 1, "licenseAttachment", r.p("twoWheelsDrivingLicenseUrl"), "auditStatus", 1))));
            rec.add("tradingLicenseList", arr(Arrays.asList(
                    o("licenseType", 0, "licenseAttachment", r.p("motorTractorTradingLicenseUrl"), "auditStatus", 1),
                    o("licenseType", 1, "licenseAttachment", r.p("twoWheelsTradingLicenseUrl"), "auditStatus", 1))));
            rec.add("oitUserCompulsoryInsurancePolicyInfo", o("compulsoryInsurancePolicyAttachment", r.p("compulsoryInsurancePolicyUrl"), "auditStatus", 1));
            copy(r, rec, "tractorOcrResult;", "tailorOcrResult");
            return o("auditStatus", 1);
        });
        s.on("oitUct/wx/user/showAuthenticationInfo2", AUTH, r -> {
            JsonObject rec = st.find("authInfo2", x -> integer(x, "userId") == r.uid());
            return rec == null ? o() : rec;
        });
        s.on("oitUct/wx/driverPortrait/submitDriverInfo", AUTH, r -> {
            String idCard = r.need("idCardNo");
            if (!validIdCard(idCard)) throw new Fail("身份证号码不正确");
            r.need("name");
            photo(r, "idFaceAttachment", "身份证正面");
            photo(r, "idBackAttachment", "身份证反面");
            photo(r, "driverLicenseAttachment", "驾驶证正页");
            JsonObject rec = record(st, "driverInfos", r.uid(), "userId");
            for (Map.Entry<String, List<String>> e : r.params.entrySet()) rec.addProperty(e.getKey(), e.getValue().get(0));
            r.user.addProperty("name", r.p("name"));
            r.user.addProperty("idCard", idCard);
            copy(r, r.user, "idFaceAttachment", "idBackAttachment");
            r.user.addProperty("ifMyInfoStatus", 1);
            audit(st, r.user, "driverStatus", "实名认证");
            return o("driverStatus", r.user.get("driverStatus"));
        });
        s.on("oitUct/wx/driverPortrait/getDriverInfo", AUTH, r -> o("authenticationInfo", st.find("driverInfos", x -> integer(x, "userId") == r.uid())));
        s.on("oitUct/wx/driverPortrait/saveDrivingLicense", AUTH, r -> {
            JsonObject rec = st.find("driverInfos", x -> integer(x, "userId") == r.uid());
            if (rec == null) throw new Fail("请先提交实名认证");
            photo(r, "driverLicenseAttachment", "驾驶证正页");
            copy(r, rec, DRIVING_KEYS);
            audit(st, r.user, "driverStatus", "驾驶证修改");
            return o("driverStatus", r.user.get("driverStatus"));
        });
        s.on("oitUct/wx/driverPortrait/submitTractorInfo", AUTH, r -> {
            String plate = r.need("plateNumber").toUpperCase();
            photo(r, "licenseAttachment", "行驶证正页");
            JsonObject rec = record(st, "tractorInfos", r.uid(), "userId");
            copy(r, rec, "licenseAttachment", "licenseBackAttachment");
            rec.addProperty("driveType", r.i("driveType", 1));
            rec.addProperty("reeferDrawsPower", r.i("reeferDrawsPower", 0));
            rec.addProperty("plateNumber", plate);
            r.user.addProperty("licensePlate", plate);
            audit(st, r.user, "tractorStatus", "牵引车认证");
            return o("tractorStatus", r.user.get("tractorStatus"));
        });
        s.on("oitUct/wx/driverPortrait/getTractorInfo", AUTH, r -> o("authenticationTractorInfoSo", st.find("tractorInfos", x -> integer(x, "userId") == r.uid())));
        s.on("oitUct/wx/driverPortrait/submitTrailerInfo", AUTH, r -> {
            r.need("licencePlate");
            photo(r, "registrationLicenseAttachment", "挂车行驶证正页");
            JsonObject rec = record(st, "trailerInfos", r.uid(), "userId");
            copy(r, rec, "registrationLicenseAttachment", "registrationLicenseBackAttachment", "licencePlate", "vehicleSweepType", "trailerAxles");
            audit(st, r.user, "trailerStatus", "挂车认证");
            return o("trailerStatus", r.user.get("trailerStatus"));
        });
        s.on("oitUct/wx/driverPortrait/getTrailerInfo", AUTH, r -> o("authenticationTrailerInfoSo", st.find("trailerInfos", x -> integer(x, "userId") == r.uid())));
        s.on("oitUct/wx/driverPortrait/submitOtherInfo", AUTH, r -> {
            String[] attachments = {"trailerTradingLicenseAttachment", "trailerPhotoAttachment", "tractorTradingLicenseAttachment", "tractorPhotoAttachment",
                    "roadQualificationCertificateAttachement", "commercialInsurancePolicyAttachment", "compulsoryInsurancePolicyAttachment"};
            if (Arrays.stream(attachments).allMatch(k -> r.p(k, null) == null)) throw new Fail("请上传附件");
            copy(r, record(st, "otherInfos", r.uid(), "userId"), attachments);
            audit(st, r.user, "otherStatus", "其他附件认证");
            return o("otherStatus", r.user.get("otherStatus"));
        });
        s.on("oitUct/wx/driverPortrait/getOtherInfo", AUTH, r -> o("authenticationOtherInfoSo", st.find("otherInfos", x -> integer(x, "userId") == r.uid())));

        // ---- notices, order labels, version, poster
        s.on("oitBusiness/notice/getAppNotices", OPEN, r -> o("data", arr(st.all("appNotices", n -> integer(n, "enabled") == 1))));
        s.on("oitBusiness/notice/getWebappNotice", AUTH, r -> {
            String kw = r.p("noticeMessage", "");
            return paged(st.all("webappNotices", n -> (str(n, "noticeTitle") + str(n, "noticeMessage")).contains(kw)), r, 0);
        });
        s.on("oitBaseParam/orderLabel/getOrderLabelList", OPEN, r -> list(st.t("orderLabels")));
        s.on("oitBaseParam/app/getVersionInfo", OPEN, r -> o("appVersion", st.seed.get("appVersion")));
        s.on("oitManage/apiTest/getServerImagePath", OPEN, r -> st.seed.get("posterImage"));
    }

    /** The profile the app caches as "userInfoBean". */
    static JsonObject profile(Store st, JsonObject u) {
        JsonObject user = pick(u, USER_KEYS);
        if (!user.has("state")) user.addProperty("state", 1);   // the VIP application: 0 under review, 2 refused, 1 none pending
        user.add("authUserId", u.get("id"));
        if (u.has("logisticsEnterpriseId")) user.addProperty("logisticsEnterprisesId", str(u, "logisticsEnterpriseId"));
        JsonObject auth = pick(u, "id", "userName", "phoneNo", "vipLevel", "userClass", "nickName", "webChatUserIco");
        auth.addProperty("isAbleSend", 1);
        List<Object> banks = new ArrayList<>();
        for (JsonObject b : st.all("bankCards", b -> integer(b, "userId") == integer(u, "id")))
            banks.add(pick(b, "id", "bankName", "bankAccountNumber", "bankAccountName", "bankCode"));
        JsonObject ent = u.has("logisticsEnterpriseId") ? st.byId("enterprises", str(u, "logisticsEnterpriseId")) : null;
        JsonObject loan = st.find("truckLoans", l -> integer(l, "userId") == integer(u, "id"));
        return o("user", user, "authUser", auth, "banks", arr(banks), "logisticsEnterprises", ent,
                "repaymentStatusName", loan == null ? "" : str(loan, "statusName"));
    }

    /** The certification overview (oitUct/wx/driverPortrait/myInfo): the four steps and the documents behind them. */
    static JsonObject myInfo(Store st, JsonObject u) {
        int id = integer(u, "id");
        JsonObject d = st.find("driverInfos", x -> integer(x, "userId") == id), t = st.find("tractorInfos", x -> integer(x, "userId") == id),
                h = st.find("trailerInfos", x -> integer(x, "userId") == id), x = st.find("otherInfos", y -> integer(y, "userId") == id);
        int s1 = integer(u, "driverStatus"), s2 = integer(u, "tractorStatus"), s3 = integer(u, "trailerStatus"), s4 = integer(u, "otherStatus");
        JsonObject info = o("name", str(u, "name"), "regularPort", str(u, "regularPort"), "idCardNo", str(u, "idCard"),
                "idFaceAttachment", str(u, "idFaceAttachment"), "idBackAttachment", str(u, "idBackAttachment"),
                "eirPhoneNo", str(d, "eirPhoneNo"), "tractorDriverLicenseAttachment", str(d, "driverLicenseAttachment"),
                "tractorDriverLicenseBackAttachment", str(d, "driverLicenseBackAttachment"), "tractorDriverAuditStatus", s1,
                "tractorPlateNumber", str(t, "plateNumber"), "tractorDriveType", t == null ? null : integer(t, "driveType"),
                "tractorReeferDrawsPower", t == null ? null : integer(t, "reeferDrawsPower"),
                "tractorRegistrationLicenseAttachment", str(t, "licenseAttachment"), "tractorRegistrationLicenseBackAttachment", str(t, "licenseBackAttachment"),
                "tractorRegistrationAuditStatus", s2, "trailerPlateNumber", str(h, "licencePlate"), "vehicleSweepType", str(h, "vehicleSweepType"),
                "trailerAxles", str(h, "trailerAxles"), "trailerRegistrationLicenseAttachment", str(h, "registrationLicenseAttachment"),
                "trailerRegistrationLicenseBackAttachment", str(h, "registrationLicenseBackAttachment"), "trailerRegistrationAuditStatus", s3,
                "tracotrTradingLicenseAttachment", str(x, "tractorTradingLicenseAttachment"), "tractorVehiclePhotoAttachment", str(x, "tractorPhotoAttachment"),
                "trailerTradingLicenseAttachment", str(x, "trailerTradingLicenseAttachment"), "trailerVehiclePhotoAttachment", str(x, "trailerPhotoAttachment"),
                "roadQualificationCertificateAttachement", str(x, "roadQualificationCertificateAttachement"),
                "commercialInsurancePolicyAttachment", str(x, "commercialInsurancePolicyAttachment"),
                "compulsoryInsurancePolicyAttachment", str(x, "compulsoryInsurancePolicyAttachment"),
                "tractorTradingAuditStatus", s4, "trailerTradingAuditStatus", s4, "roadQualificationCertificateAuditStatus", s4,
                "commercialInsurancePolicyAuditStatus", s4, "compulsoryInsurancePolicyAuditStatus", s4);
        for (String k : new String[]{"tractorDriverAuditRemark", "tractorRegistrationAuditRemark", "trailerRegistrationAuditRemark", "compulsoryInsurancePolicyAuditRemark"})
            if (u.has(k)) info.add(k, u.get(k));
        return o("firstStatus", s1, "secondStatus", s2, "thirdStatus", s3, "forthStatus", s4, "myInfo", info);
    }

    /** A submitted document goes to review: 1 (审核中), or 5 (再次审核) when it had passed before. */
    static void audit(Store st, JsonObject u, String statusKey, String what) {
        u.addProperty(statusKey, integer(u, statusKey) == 2 ? 5 : 1);
        st.message(integer(u, "id"), what + "资料已提交，等待审核");
    }

    /** A document photo the step can't go without. */
    static void photo(Req r, String key, String what) {
        if (r.p(key, "").trim().isEmpty()) throw new Fail("请上传" + what + "照片");
    }

    /** The user's row in a per-user table, created on first use. */
    static JsonObject record(Store st, String table, int uid, String key) {
        JsonObject rec = st.find(table, x -> integer(x, key) == uid);
        if (rec == null) { rec = o("id", st.nextId(table), key, uid); st.t(table).add(rec); }
        return rec;
    }

    /** OCR fields as {"字段":{"words":…}} for the keys of one document kind. */
    static JsonObject words(JsonObject ocr, String[] keys) {
        JsonObject w = new JsonObject();
        for (String k : keys) if (ocr != null && ocr.has(k)) w.add(k, o("words", ocr.get(k)));
        return w;
    }

    static JsonObject region(Store st, String code) {
        return code == null ? null : st.find("regions", x -> code.equals(str(x, "code")));
    }

    static List<String> values(List<JsonObject> rows, String key) {
        List<String> out = new ArrayList<>();
        for (JsonObject x : rows) out.add(str(x, key));
        return out;
    }

    /** 18-digit resident ID with its ISO 7064 check character. */
    static boolean validIdCard(String id) {
        if (!id.matches("\\d{17}[\\dXx]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }
}
