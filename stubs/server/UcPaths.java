package server;

import java.util.List;
import java.util.Map;

import static server.Store.row;

/**
 * Paths of the user centre and the game pages, for the stand-in of the app's server ({@link StubServer}): the
 * real-name application ("real_name_auth", per member: what was sent, then under review) and the network time.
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
        // network time (seconds), read by the game pages before they load
        s.route("index/get-time", c -> StubServer.Reply.ok(null).put("time", System.currentTimeMillis() / 1000));
    }
}
