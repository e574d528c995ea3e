package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import static server.Store.row;

/**
 * Paths of the program's start, login and ad reports, for the stand-in of the app's server ({@link StubServer}).
 * Members live in table "member" (uid, tel, password, token, uuid, openid ...), issued SMS codes in "sms_code".
 */
final class StartPaths {
    private static final Random RANDOM = new Random();

    private StartPaths() {
    }

    static void register(StubServer s) {
        Store st = s.store();
        st.insert("notice", row("title", "欢迎使用，找活招工上平台", "web_url", ""));
        st.insert("notice", row("title", "记工记账，工资一目了然", "web_url", ""));
        st.insert("wechat_number", row("wechat", "kefu-0001"));

        // start-up
        s.route("bk-member-auth/check-member-bookkeeping", c -> {
            Map<String, Object> m = c.member();
            return row("is_bookkeeping", m != null && "1".equals(m.get("is_bookkeeping")) ? 1 : 0);
        });
        s.route("clicks/login", c -> st.insert("click", row("what", "login", "uid", c.header("uid"))));
        s.route("index/roll-notice", c -> st.table("notice"));
        s.route("index/wechat-number-new", c -> row("config", new ArrayList<>(),
                "wechat", st.table("wechat_number").get(0).get("wechat")));
        // the app's configuration (AppConfigDataEntity): the newest published version (table "app_version", at first
        // the app's own: no update), the gift (the 个人中心 grid's 免费领好礼), no notice; the 个人中心 grid's 游戏中心
        // and 美女直播; the web pages' host (domain_name_configured: the turntable's and the share game's pages are
        // served here, as the 美女直播 one)
        st.insert("app_version", row("version", "1.0.0", "checking", "0", "active", "1", "prompt_delay", "2",
                "update_type", "1", "must", "0", "desc", "修复已知问题", "package_path", ""));
        for (String p : new String[]{"index/config", "jobc/home/config"}) {
            s.route(p, c -> row("type", 0, "game_display", 1, "show_notice", "0", "popup_type", "0", "minutes", 0,
                    "beauty_live", "1", "beauty_live_url", "http://" + c.header("Host") + "/h5/beauty-live",
                    "gift", row("member_center", 1, "job_info", 0),
                    "domain_name_configured", row("domain", "http://" + c.header("Host"), "cdn", ""),
                    "appVersionInfo", st.table("app_version").get(st.table("app_version").size() - 1)));
        }
        s.route("h5/beauty-live", c -> StubServer.Reply.raw("text/html;charset=utf-8",
                "<html><head><title>美女直播</title></head><body><h3>美女直播</h3></body></html>"
                        .getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        s.route("app/new-luck", c -> StubServer.Reply.raw("text/html;charset=utf-8",
                "<html><head><title>幸运大转盘</title></head><body><h3>幸运大转盘</h3></body></html>"
                        .getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        s.route("invite-gift", c -> StubServer.Reply.raw("text/html;charset=utf-8",
                "<html><head><title>邀请好友 免费领好礼</title></head><body><h3>邀请好友 免费领好礼</h3></body></html>"
                        .getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        // the other pages the app opens under the config's web host: a plain page each, under its title
        for (String[] page : new String[][]{{"privacy-agreement", "隐私协议"}, {"rules/*", "权限访问规则"},
                {"notice/list", "公司简介"}, {"index/prevention-guide", "防骗指南"}}) {
            s.route(page[0], c -> StubServer.Reply.raw("text/html;charset=utf-8", ("<html><head><title>" + page[1]
                    + "</title></head><body><h3>" + page[1] + "</h3></body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        }
        s.route("job/member/deviceToken", c -> {
            Map<String, Object> m = c.member();
            if (m != null) m.put("device_token", c.param("device_token"));
            return row();
        });

        // login
        s.route("index/tel_code", c -> {
            String code = String.format("%04d", RANDOM.nextInt(10000));
            st.insert("sms_code", row("tel", c.param("tel"), "code", code));
            System.out.println("[stub-server] SMS to " + c.param("tel") + ": " + code);
            return row();
        });
        s.route("member/check_tel_exist", c -> st.findOne("member", "tel", c.param("tel")) != null
                ? answer("exist", "该手机号已注册") : answer("no", "该手机号未注册"));
        s.route("login/mobile/codeLogin", c -> {
            if (!takeCode(st, c.param("tel"), c.param("code"))) return StubServer.Reply.error("code_error", "验证码错误");
            Map<String, Object> m = st.findOne("member", "tel", c.param("tel"));
            boolean isNew = m == null;
            if (isNew) m = newMember(st, c.param("tel"));
            return signIn(m, isNew);
        });
        s.route("login/mobile/pwdLogin", c -> {
            Map<String, Object> m = st.findOne("member", "tel", c.param("tel"));
            if (m == null || m.get("password") == null || !m.get("password").equals(c.param("password"))) {
                return StubServer.Reply.error("pwd_error", "账号或密码错误");
            }
            return signIn(m, false);
        });
        s.route("member/forget", c -> {
            if (!takeCode(st, c.param("tel"), c.param("code"))) return StubServer.Reply.error("code_error", "验证码错误");
            Map<String, Object> m = st.findOne("member", "tel", c.param("tel"));
            if (m == null) return StubServer.Reply.error("not_exist", "该手机号未注册");
            m.put("password", c.param("pass"));
            m.put("has_pwd", "1");
            return StubServer.Reply.ok(null).put("result", user(m));
        });
        s.route("login/mobile/wechatLogin", c -> {
            Map<String, Object> m = st.findOne("member", "openid", c.param("openid"));
            if ("2".equals(c.param("type"))) {
                if (!takeCode(st, c.param("tel"), c.param("code"))) {
                    return StubServer.Reply.error("code_error", "验证码错误");
                }
                Map<String, Object> byTel = st.findOne("member", "tel", c.param("tel"));
                boolean isNew = byTel == null && m == null;
                m = byTel != null ? byTel : m != null ? m : newMember(st, c.param("tel"));
                m.put("tel", c.param("tel"));
                m.put("openid", c.param("openid"));
                m.put("unionid", c.param("unionid"));
                m.put("nickname", c.param("nickname"));
                m.put("headimgurl", c.param("headimgurl"));
                return signIn(m, isNew);
            }
            if (m == null) return StubServer.Reply.error("not_exist", "请绑定手机号");
            return signIn(m, false);
        });
        s.route("login/mobile/oneClickLogin", c -> StubServer.Reply.error("one_key_fail", "一键登录不可用"));
        s.route("job/member/init", c -> {
            Map<String, Object> m = c.member();
            if (m == null) return StubServer.Reply.error("login_over_time", "登录已过期，请重新登录");
            Map<String, Object> u = user(m);
            m.put("is_new_member", "0");
            return u;
        });

        // ad reports (attribution by channel) and download counts are only recorded
        for (String p : new String[]{"ad-check/check-toutiao", "ad-check/new-check", "ad-check/oppo-return",
                "ad-check/ks-check", "index/download-count"}) {
            s.route(p, c -> st.insert("ad_report", row("path", c.path, "params", c.params)));
        }
        s.route("ad-check/get-ad-callback-api", c -> "");
        s.route("ad-check/get-params", c -> row());
    }

    private static StubServer.Reply answer(String errcode, String msg) {
        return StubServer.Reply.of(errcode, msg, true, row());
    }

    /** True when code is the last one issued to tel; an accepted code is used up. */
    static boolean takeCode(Store st, String tel, String code) {
        String last = st.lastCode(tel);
        if (last == null || code.isEmpty() || !last.equals(code)) return false;
        List<Map<String, Object>> codes = st.find("sms_code", "tel", tel);
        st.table("sms_code").removeAll(codes);
        return true;
    }

    static Map<String, Object> newMember(Store st, String tel) {
        return st.insert("member", row("uid", st.nextId(), "tel", tel, "username", "用户" + tel.substring(Math.max(0,
                tel.length() - 4)), "uuid", UUID.randomUUID().toString(), "is_new_member", "1", "has_pwd", "0",
                "integral", "0", "is_resume", "0"));
    }

    static Map<String, Object> signIn(Map<String, Object> m, boolean isNew) {
        String token = UUID.randomUUID().toString().replace("-", "");
        m.put("token", token);
        return row("token", token, "new_member", isNew ? "1" : "0", "origin", "");
    }

    /** The member as the app's UserEntity reads it (no password). */
    static Map<String, Object> user(Map<String, Object> m) {
        return row("uid", m.get("uid"), "id", m.get("uid"), "token", m.get("token"), "tel",
                m.get("tel"), "username", m.get("username"), "nickname", m.get("nickname"), "headimgurl",
                m.get("headimgurl"), "uuid", m.get("uuid"), "single_sign_token", m.get("token"), "is_new_member",
                m.get("is_new_member"), "has_pwd", m.get("has_pwd"), "integral", m.get("integral"),
                "is_resume", m.get("is_resume"));
    }
}
