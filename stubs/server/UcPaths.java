package server;

import java.util.List;
import java.util.Map;

import static server.Store.row;

/**
 * Paths of the user centre and the game pages, for the stand-in of the app's server ({@link StubServer}): the
 * real-name application ("real_name_auth", per member: what was sent, then under review), profile edits on the
 * member's row, the worker lookup by phone, the member's feedback ("feedback") and the help centre, points packages and unpaid orders ("pay_order"),
 * the points spent ("score_spend") and earned ("score_source"), complaints ("complaint"), the turntable's state, the
 * is_formal config, the tab's counts and newest version (member/original-message), and the network time.
 */
final class UcPaths {
    private UcPaths() {
    }

    static void register(StubServer s) {
        Store st = s.store();
        // 实名认证: the member's last application is under review; none yet, an empty form
        s.route("member/get-auth-info", c -> {
            Map<String, Object> m = c.member();
            List<Map<String, Object>> sent = m == null ? List.of() : st.find("real_name_auth", "uid", m.get("uid"));
            if (!sent.isEmpty()) return StubServer.Reply.of("wait", "您的实名资料正在审核中，请耐心等待", false, null);
            return StubServer.Reply.ok(null).put("member", row("status", "1", "is_check", 0, "check_degree", 0))
                    .put("member_ext", row());
        });
        s.route("member/auth", c -> {
            Map<String, Object> m = c.member();
            Map<String, Object> sent = row("uid", m == null ? "" : m.get("uid"));
            sent.putAll(c.params);
            return st.insert("real_name_auth", sent);
        });
        // 修改个人资料 (the member's own row): name, avatar, phone (with the code sent to it), password
        s.route("member/auth-status", c -> {
            Map<String, Object> m = c.member();
            return StubServer.Reply.ok(null).put("member", row("status", "1", "is_check", 0,
                    "check_degree", m == null || m.get("check_degree") == null ? 0 : m.get("check_degree")));
        });
        // leaving 我的招工 asks for the member's real-name state (reputation): sent and not yet checked is "under review"
        s.route("reputation/check_member", c -> {
            Map<String, Object> m = c.member();
            if (m == null) return StubServer.Reply.error("login_over_time", "登录已过期，请重新登录");
            boolean sent = !st.find("real_name_auth", "uid", m.get("uid")).isEmpty();
            return StubServer.Reply.ok(null).put("member", row("id", m.get("uid"), "username", m.get("username"), "status", "1",
                    "is_check", sent ? 1 : 0, "check_degree", sent ? 2 : m.get("check_degree") == null ? 0 : m.get("check_degree")));
        });
        // the real-name guide on leaving 我的招工 counts its shows and taps (type 1 shown, 2 认证, 3 the other button)
        s.route("statistics/count-check-degree", c -> st.insert("stat", row("path", c.path, "value", c.param("type"))));
        // the points of a member (integral_user_id): held, spent (score_spend) and the temporary ones of shares
        s.route("user/integral/getIntegral", c -> {
            // signed out (no such member): none held, none spent
            String uid = c.param("integral_user_id");
            Map<String, Object> m = st.findOne("member", "uid", uid);
            int spent = 0, temporary = 0;
            for (Map<String, Object> r : st.find("score_spend", "uid", uid)) spent += Math.abs(Integer.parseInt(String.valueOf(r.get("expense_integral"))));
            for (Map<String, Object> r : st.find("share_integral", "uid", uid)) temporary += Integer.parseInt(String.valueOf(r.get("integral")));
            return row("integral", m == null ? "0" : String.valueOf(m.get("integral")), "expend_integral", String.valueOf(spent),
                    "temporary_integral", String.valueOf(temporary));
        });
        s.route("member/modify-info", c -> {
            Map<String, Object> m = c.member();
            if (m == null) return StubServer.Reply.error("login_over_time", "登录已过期，请重新登录");
            String type = c.param("type");
            if ("tel".equals(type)) {
                if (!c.param("code").equals(st.lastCode(c.param("tel")))) return StubServer.Reply.error("code_error", "验证码错误");
                m.put("tel", c.param("tel"));
            } else if ("pwd".equals(type)) {
                if (!c.param("old_pwd").equals(m.get("password"))) return StubServer.Reply.error("pwd_error", "原密码错误");
                m.put("password", c.param("new_pwd"));
            } else {
                m.put(type, c.param(type));
            }
            return row();
        });
        s.route("member/set-pwd", c -> {
            Map<String, Object> m = c.member();
            if (m == null || !c.param("pwd_one").equals(c.param("pwd_two"))) return StubServer.Reply.error("pwd_error", "两次密码不一致");
            m.put("password", c.param("pwd_one"));
            m.put("has_pwd", "1");
            return row();
        });
        // 工友查询: a member found by phone
        s.route("member/search-by-tel-new", c -> {
            Map<String, Object> f = st.findOne("member", "tel", c.param("tel"));
            if (f == null) return StubServer.Reply.error("not_found", "未查询到该工友");
            return StubServer.Reply.ok(null).put("result", row("user_name", f.get("username"), "tel", f.get("tel"),
                    "age", f.get("age"), "occupations", f.get("occupations"), "login_address", f.get("login_address"),
                    "register_address", f.get("register_address")));
        });
        // 意见反馈 ("feedback", per member): the list once one was sent, else the form; a feedback's details
        s.route("leaving-message/get-is-existence", c -> {
            Map<String, Object> m = c.member();
            boolean sent = m != null && !st.find("feedback", "uid", m.get("uid")).isEmpty();
            return row("is_url_type", sent ? "1" : "2");
        });
        s.route("feedback/lists", c -> {
            Map<String, Object> m = c.member();
            return m == null ? List.of() : st.find("feedback", "uid", m.get("uid"));
        });
        s.route("feedback/details", c -> st.findOne("feedback", "id", c.param("id")));
        s.route("feedback/submit", c -> {
            Map<String, Object> m = c.member();
            Map<String, Object> sent = row("uid", m == null ? "" : m.get("uid"), "is_answer", 0, "look", 1);
            sent.putAll(c.params);
            st.insert("feedback", sent);
            return StubServer.Reply.ok(null).put("errmsg", "提交成功，感谢您的反馈");
        });
        // 帮助中心: one group of questions and their answers; a member's vote (val 1 有用, 2 没用) is kept ("help_vote")
        // and comes back as the answer's effective
        Map<String, Object> help = row("id", "11", "question", "如何获取积分？", "answer", "<p>在个人中心点击获取积分，按页面提示完成即可。</p>");
        s.route("feedback/help-lists-v2", c -> List.of(row("id", "1", "name", "积分问题", "icon", "",
                "questions", List.of(row("id", help.get("id"), "question", help.get("question"))))));
        s.route("feedback/help-details", c -> {
            if (!help.get("id").equals(c.param("id"))) return StubServer.Reply.error("not_found", "问题不存在");
            Map<String, Object> m = c.member();
            String effective = "";
            if (m != null) for (Map<String, Object> v : st.find("help_vote", "uid", m.get("uid"))) if (help.get("id").equals(v.get("id"))) effective = String.valueOf(v.get("val"));
            Map<String, Object> r = new java.util.LinkedHashMap<>(help);
            r.put("effective", effective);
            return r;
        });
        s.route("feedback/help-useful", c -> {
            Map<String, Object> m = c.member();
            return st.insert("help_vote", row("uid", m == null ? "" : m.get("uid"), "id", c.param("id"), "val", c.param("val")));
        });
        // 积分充值: two packages; an order is kept unpaid ("pay_order"): billing answers unpaid, nothing pays it
        s.route("pay/price-list", c -> {
            Map<String, Object> m = c.member();
            Map<String, Object> p1 = row("id", "1", "price", "10", "integral", "10");
            return StubServer.Reply.ok(null).put("default", p1).put("member", row("integral", m == null ? "0" : m.get("integral")))
                    .put("price_list", List.of(p1, row("id", "2", "price", "50", "integral", "60")));
        });
        s.route("pay/wx-order-pro", c -> {
            Map<String, Object> m = c.member();
            Map<String, Object> o = st.insert("pay_order", row("uid", m == null ? "" : m.get("uid"), "price_id", c.param("id"),
                    "pay", "wx", "status", "unpaid"));
            return StubServer.Reply.ok(null).put("WXorder", row("appId", "wx-stand-in", "partnerId", "0", "prepayId",
                    o.get("id"), "nonceStr", "n", "timeStamp", "0", "packageValue", "Sign=WXPay", "sign", "s"));
        });
        s.route("pay/ali-order-pro", c -> {
            Map<String, Object> m = c.member();
            Map<String, Object> o = st.insert("pay_order", row("uid", m == null ? "" : m.get("uid"), "price_id", c.param("price_id"),
                    "pay", "ali", "status", "unpaid"));
            return StubServer.Reply.ok(null).put("url", "order_id=" + o.get("id"));
        });
        // 积分记录: the member's spending ("score_spend", newest last) and an entry's post; a complaint about it ("complaint")
        s.route("integral/expend-config", c -> row("default", row("m", 12, "y", "2026"), "min", row("m", 1, "y", "2026"),
                "types", List.of(row("name", "全部", "type", 0))));
        s.route("integral/expend-lists", c -> {
            Map<String, Object> m = c.member();
            List<Map<String, Object>> spent = m == null ? List.of() : st.find("score_spend", "uid", m.get("uid"));
            int sum = 0;
            for (Map<String, Object> r : spent) sum += Math.abs(Integer.parseInt(String.valueOf(r.get("expense_integral"))));
            return row("bak", 0, "next_page", 1, "stime", "", "sum_data", row("expend", sum, "get", 0), "lists", spent);
        });
        s.route("integral/expend-info", c -> {
            Map<String, Object> r = st.findOne("score_spend", "id", c.param("logId"));
            if (r == null) return StubServer.Reply.error("not_found", "记录不存在");
            return StubServer.Reply.ok(null).put("info", row("type", "job", "id", r.get("info_id"), "title", r.get("title"),
                    "address", r.getOrDefault("address", ""), "classifyName", List.of(), "detail", r.getOrDefault("detail", ""),
                    "end_word", "", "hide_complain", 0, "is_end", "0", "label", "", "show_complain", 1,
                    "user_mobile", r.getOrDefault("user_mobile", ""), "user_name", r.getOrDefault("user_name", ""), "is_show_tel", 0));
        });
        s.route("complain/add", c -> st.insert("complaint", new java.util.LinkedHashMap<>(c.params)));
        // 实名认证 (RealNameActivity): the member's state, the id card photo read by OCR ("uploads"), the application
        // ("real_name_auth"): once sent it is under review ("wait")
        s.route("member/real_name_info", c -> {
            Map<String, Object> m = c.member();
            List<Map<String, Object>> sent = m == null ? List.of() : st.find("real_name_auth", "uid", m.get("uid"));
            Map<String, Object> last = sent.isEmpty() ? row() : sent.get(sent.size() - 1);
            return StubServer.Reply.of(sent.isEmpty() ? "ok" : "wait", sent.isEmpty() ? "" : "您的实名资料正在审核中，请耐心等待", true, null)
                    .put("member", row("id", m == null ? "" : m.get("uid"), "username", m == null ? "" : m.get("username"),
                            "status", "1", "is_check", sent.isEmpty() ? 0 : 2, "check_degree", 0))
                    .put("member_ext", row("id_card_img", last.get("id_card_img"), "http_id_card_img", http(c, last.get("id_card_img")),
                            "business_img", last.get("business_img"), "http_business_img", http(c, last.get("business_img"))));
        });
        s.route("index/auth-ocr", c -> {
            Map<String, Object> u = st.insert("uploads", row("type", c.param("type"), "file", c.param("file"), "bytes", c.files.isEmpty() ? null : c.files.values().iterator().next()));
            String url = "/auth/" + u.get("id") + ".png";
            return StubServer.Reply.ok(null).put("errcode", "200").put("url", url).put("imageUrl", http(c, url))
                    .put("card_info", row("success", true, "name", "", "num", ""));
        });
        // the photo sent (an "uploads" row's bytes), as the form shows it
        s.route("auth/*", c -> {
            Map<String, Object> u = st.findOne("uploads", "id", c.path.replaceAll(".*/(\\d+)\\.png$", "$1"));
            return u == null || u.get("bytes") == null ? StubServer.Reply.error("not_found", "no such picture")
                    : StubServer.Reply.raw("image/png", (byte[]) u.get("bytes"));
        });
        s.route("member/auth-new", c -> {
            Map<String, Object> m = c.member();
            Map<String, Object> sent = row("uid", m == null ? "" : m.get("uid"));
            sent.putAll(c.params);
            st.insert("real_name_auth", sent);
            return StubServer.Reply.ok("").put("errmsg", "提交成功，请耐心等待审核");
        });
        // 获取积分: the turntable is still on (is_turntable 1) until the member has played ("turntable_play")
        s.route("marketing/game/is-over", c -> {
            Map<String, Object> m = c.member();
            return row("is_turntable", m != null && !st.find("turntable_play", "uid", m.get("uid")).isEmpty() ? 0 : 1);
        });
        // the config of one action (the turntable asks is_formal: points are formal points), the game shown as index/config
        s.route("index/app-config", c -> row("is_formal", "is_formal".equals(c.param("action")) ? "2" : "", "time", 0,
                "game_display", 1));
        // 积分记录, 积分来源: the member's points earned ("score_source", per member)
        s.route("integral/source-config", c -> row("default", row("m", 12, "y", "2026"), "min", row("m", 1, "y", "2026"),
                "types", List.of(row("name", "全部", "type", 0))));
        s.route("integral/source-lists", c -> {
            Map<String, Object> m = c.member();
            List<Map<String, Object>> got = m == null ? List.of() : st.find("score_source", "uid", m.get("uid"));
            int sum = 0;
            for (Map<String, Object> r : got) sum += Math.abs(Integer.parseInt(String.valueOf(r.get("integral"))));
            return row("bak", 0, "next_page", 0, "stime", "", "sum_data", row("expend", 0, "get", sum), "lists", got);
        });
        // the tab's counts and the newest published version ("app_version"), for its download button
        s.route("member/original-message", c -> {
            Map<String, Object> m = c.member();
            Map<String, Object> v = st.table("app_version").get(st.table("app_version").size() - 1);
            int messages = m == null ? 0 : st.find("message", "uid", m.get("uid")).size();
            return row("appVersion", v.get("version"), "checking", v.get("checking"), "active", v.get("active"),
                    "desc", v.get("desc"), "package_path", v.get("package_path"), "update_type", v.get("update_type"),
                    "canSignIn", 0, "jobNumber", 0, "messageNumber", messages, "job_view_count", 0, "resume_view_count", 0);
        });
        // network time (seconds), read by the game pages before they load
        s.route("index/get-time", c -> StubServer.Reply.ok(null).put("time", System.currentTimeMillis() / 1000));
    }

    /** A picture's address on this server ("" for none). */
    private static String http(StubServer.Call c, Object path) {
        return path == null || path.toString().isEmpty() ? "" : "http://" + c.header("Host") + path;
    }
}
