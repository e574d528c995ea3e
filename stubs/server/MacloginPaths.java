package server;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.Store.row;

/**
 * Machine listing details, phone gates, reports, shares and the owner's listings, for the stand-in of the app's server
 * ({@link StubServer}); listings are UcmacPaths' "mac_info" rows. A listing with "share_first" "1" gives its phone
 * only to a viewer who has shared (mac_share_do, kept by the viewer's machine user "hamapi"), else answers 303; one
 * with "get_full" "1" is to be seen in the machinery app. The owner's list (one page) holds the rows whose "owner" is the viewer.
 * Providers and their listings are "mac_company" and "mac_info" rows (one page each). The user centre's collections,
 * own company, feedback and contact details are here too.
 */
final class MacloginPaths {
    private MacloginPaths() {
    }

    static void register(StubServer s) {
        Store st = s.store();
        Gson gson = new Gson();
        s.route("machine/mac_info_details", c -> {
            Map<String, Object> r = st.findOne("mac_info", "id", c.param("info"));
            if (r == null) return StubServer.Reply.error("404", "信息不存在");
            boolean shared = !st.find("mac_share", "user", c.param("hamapi")).isEmpty();
            String phone = String.valueOf(r.get("phon"));
            return StubServer.Reply.ok(null).put("content", row("uu_id", r.get("id"), "title", r.get("title"),
                    "class", UcmacPaths.typeName(r.get("type")), "area", UcmacPaths.areaName(r), "time", r.get("time"), "user", r.get("user"),
                    "desc", r.get("desc"), "pay_of", r.get("meth"), "images", List.of(), "check", 2,
                    "getPhone", shared, "phone", shared ? phone : phone.substring(0, 3) + "********",
                    "get_full", "1".equals(r.get("get_full")), "app_urls", "http://" + c.header("host") + "/download/machine.apk"));
        });
        s.route("machine/mac_info_get_phone", c -> {
            Map<?, ?> d = gson.fromJson(c.param("data"), Map.class);
            Map<String, Object> r = st.findOne("mac_info", "id", d.get("id"));
            if ("1".equals(r.get("share_first")) && st.find("mac_share", "user", c.param("hamapi")).isEmpty()) {
                return StubServer.Reply.error("303", "分享后即可查看当前电话号码").put("code", "303");
            }
            return StubServer.Reply.ok(null).put("content", r.get("phon"));
        });
        s.route("machine/mac_get_share_info", c -> StubServer.Reply.ok(null).put("content", row(
                "web", row("url", "http://" + c.header("host") + "/machine/share", "title", "机械租赁", "image", "", "desc", "找机械上星河"),
                "xcx", row())));
        s.route("machine/mac_share_do", c -> {
            st.insert("mac_share", row("user", c.param("hamapi"), "type", c.param("type")));
            return StubServer.Reply.ok(null).put("content", "");
        });
        s.route("machine/mac_get_report_reason", c -> StubServer.Reply.ok(null).put("content", row(
                "completed", "信息已完成", "reason", row("machine", "机械不符", "other", "其他", "phone", "电话打不通",
                        "price", "价格不符", "procedure", "手续不全", "project", "工程不存在"))));
        s.route("machine/mac_get_report", c -> {
            Map<?, ?> d = gson.fromJson(c.param("data"), Map.class);
            st.insert("mac_report", row("info", d.get("info"), "mode", d.get("mode"), "reason", d.get("reason")));
            return StubServer.Reply.ok(null).put("content", row("completed", "", "reason", row()));
        });
        s.route("machine/mac_release_list", c -> {
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> r : st.find("mac_info", "mode", c.param("mode"))) {
                if (!"1".equals(c.param("page")) || !c.param("hamapi").equals(String.valueOf(r.get("owner")))) continue;
                mine.add(row("uu_id", r.get("id"), "title", r.get("title"), "check", 2, "end", r.getOrDefault("end", "1")));
            }
            return StubServer.Reply.ok(null).put("content", mine);
        });
        // providers: "mac_company" rows (cname, uname, contact, addr, area, city, scale, desc); their listings are the
        // "mac_info" rows whose "company" is the provider's id
        s.route("machine/mac_provider_get_company_list", c -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> r : "1".equals(c.param("page")) ? st.table("mac_company") : List.<Map<String, Object>>of()) {
                out.add(row("uu_id", r.get("id"), "name", r.get("cname"), "area", r.get("addr"), "authenticate", "1",
                        "class", List.of(), "cover", ""));
            }
            return StubServer.Reply.ok(null).put("content", out);
        });
        s.route("machine/mac_provider_get_company_info", c ->
                StubServer.Reply.ok(null).put("content", st.findOne("mac_company", "id", c.param("info"))));
        s.route("machine/mac_provider_get_company_release_info", c -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> r : st.find("mac_info", "company", c.param("company"))) {
                if (!c.param("mode").equals(r.get("mode")) || !"1".equals(c.param("page"))) continue;
                out.add(row("uu", r.get("id"), "title", r.get("title"), "area", UcmacPaths.areaName(r), "cover", "",
                        "status", r.getOrDefault("end", r.get("status")), "time", r.get("time")));
            }
            return StubServer.Reply.ok(null).put("content", out);
        });
        s.route("machine/get_mac_details_to_modify", c -> {
            Map<String, Object> r = st.findOne("mac_info", "id", c.param("info"));
            return StubServer.Reply.ok(null).put("content", row("title", r.get("title"), "class_id", r.get("type"),
                    "province_id", r.get("area"), "city_id", r.get("city"), "user_name", r.get("user"), "tel", r.get("phon"),
                    "desc", r.get("desc"), "image_arr", List.of(), "payment_method", Integer.parseInt(String.valueOf(r.get("meth")))));
        });
        s.route("machine/modify_mac_info", c -> {
            Map<?, ?> d = gson.fromJson(c.param("data"), Map.class);
            Map<String, Object> r = st.findOne("mac_info", "id", c.param("data_id"));
            for (Object k : d.keySet()) r.put(k.toString(), d.get(k));
            return StubServer.Reply.ok(null).put("content", "");
        });
        // a code for a listing's phone other than the account's: six digits (the form's check), kept as StartPaths keeps
        // login codes; release_mac_info takes it back as "capt"
        s.route("machine/mac_info_send_auth_code", c -> {
            String code = String.format("%06d", new java.util.Random().nextInt(1000000));
            st.insert("sms_code", row("tel", c.param("phone"), "code", code));
            System.out.println("[stub-server] SMS to " + c.param("phone") + ": " + code);
            return StubServer.Reply.ok(null).put("content", "");
        });
        // type "0" ends the listing (the app sends it for the ended state it asks for), "1" opens it again
        s.route("machine/mac_modify_my_release_info_status", c -> {
            st.findOne("mac_info", "id", c.param("info")).put("end", "0".equals(c.param("type")) ? "2" : "1");
            return StubServer.Reply.ok(null).put("content", "");
        });
        // the viewer's collections ("mac_collect": user, mode, info; one page); type "1" collects, "2" cancels
        s.route("machine/mac_collect_list", c -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> k : st.find("mac_collect", "user", c.param("hamapi"))) {
                Map<String, Object> r = st.findOne("mac_info", "id", k.get("info"));
                if (!c.param("mode").equals(k.get("mode")) || !"1".equals(c.param("page")) || r == null) continue;
                out.add(row("uu", r.get("id"), "title", r.get("title"), "area", UcmacPaths.areaName(r), "time", r.get("time")));
            }
            return StubServer.Reply.ok(null).put("content", row("list", out, "next", false));
        });
        s.route("machine/mac_collect", c -> {
            Map<?, ?> d = gson.fromJson(c.param("data"), Map.class);
            st.table("mac_collect").removeIf(k -> c.param("hamapi").equals(k.get("user")) && String.valueOf(d.get("id")).equals(k.get("info")));
            if ("1".equals(d.get("type"))) st.insert("mac_collect", row("user", c.param("hamapi"), "mode", d.get("mode"), "info", d.get("id")));
            return StubServer.Reply.ok(null).put("content", "");
        });
        // the viewer's own company: a "mac_company" row whose "owner" is the viewer, with no licences; none is "505".
        // Registering or changing it puts it under review ("check" 1)
        s.route("machine/mac_provider_get_my_company_info", c -> {
            Map<String, Object> r = st.findOne("mac_company", "owner", c.param("hamapi"));
            if (r == null) return StubServer.Reply.error("505", "您还没有企业信息").put("code", "505");
            return StubServer.Reply.ok(null).put("content", row("company", r, "licenses", row()));
        });
        s.route("machine/mac_provider_info_release_and_modify", c -> {
            Map<?, ?> d = gson.fromJson(c.param("data"), Map.class);
            Map<String, Object> r = st.findOne("mac_company", "owner", c.param("hamapi"));
            if (r == null) r = st.insert("mac_company", row("owner", c.param("hamapi")));
            for (Object k : d.keySet()) r.put(k.toString(), d.get(k));
            r.put("check", 1);
            r.put("check_false", ""); // the refusal's reason goes with the refusal
            return StubServer.Reply.ok(null).put("content", "");
        });
        s.route("machine/mac_feed_back", c -> {
            st.insert("mac_feedback", row("user", c.param("hamapi"), "msg", c.param("msg"), "images", c.param("images")));
            return StubServer.Reply.of("ok", "提交成功，感谢您的反馈", true, null);
        });
        s.route("machine/mac_get_contact_us_info", c -> StubServer.Reply.ok(null).put("content",
                row("tel", "400-800-1234", "email", "service@mac.example", "qq", "")));
    }
}
