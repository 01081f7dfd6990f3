/*
 * Stand-in for the driver app's backend: the route of the background log upload (Logan).
 */
package backend;

import java.nio.charset.StandardCharsets;

import static backend.BackendServer.*;

final class BgRoutes {
    private BgRoutes() { }

    static void register(BackendServer s) {
        Store st = s.store();

        // ---- Logan log upload: one day's log file with the phone number and device token
        s.on("logan/logan/upload.json", OPEN, r -> {
            if (r.files.isEmpty() || r.files.get(0).bytes.length == 0) throw new Fail("上传文件不能为空");
            st.t("logUploads").add(o("phoneNo", r.p("phoneNo", ""), "deviceToken", r.p("deviceToken", ""), "date", r.need("date"),
                    "text", new String(r.files.get(0).bytes, StandardCharsets.UTF_8)));
            return null;
        });
    }
}
