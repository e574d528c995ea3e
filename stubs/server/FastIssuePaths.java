package server;

import java.util.Map;

import static server.Store.row;

/**
 * Paths of the quick find-worker release (fast_issue_*) for the stand-in of the app's server ({@link StubServer}): a
 * post sent with the signed-in member's own phone is published at once; with another phone (or signed out) it waits
 * (table "fast_issue", its id is the token) until the SMS code sent to that phone is checked, which publishes it and,
 * signed out, signs the phone's member in (errcode "logged" with the member). Published posts join table "job",
 * waiting for review (is_check "1"); fast_issue_set_area then sets a post's city, address and work types.
 */
final class FastIssuePaths {
    private FastIssuePaths() {
    }

    static void register(StubServer s) {
        Store st = s.store();
        s.route("fast_issue_release", c -> {
            Map<String, Object> m = c.member();
            Map<String, Object> post = row("title", c.param("content"), "detail", c.param("content"), "tel",
                    c.param("phone"), "is_check", "1", "is_end", "1", "time_str", "刚刚", "view_count", 0, "id", st.nextId());
            boolean checked = m != null && c.param("phone").equals(String.valueOf(m.get("tel")));
            String tipType = checked ? publish(st, post, m) : "";
            if (!checked) st.insert("fast_issue", post);
            return row("checked", checked, "sendcode", checked ? "0" : "1", "sendmsg", checked ? ""
                    : "为保证招工信息真实，请验证手机号" + c.param("phone"), "token", post.get("id"), "tip_type", tipType,
                    "job_id", checked ? post.get("id") : "", "is_chang", "0");
        });
        s.route("fast_issue_check_code", c -> {
            Map<String, Object> post = st.findOne("fast_issue", "id", c.param("token"));
            if (post == null) return StubServer.Reply.error("discard", "该信息已失效，请重新发布");
            if (!StartPaths.takeCode(st, c.param("phone"), c.param("code"))) {
                return StubServer.Reply.error("code_error", "验证码错误");
            }
            st.table("fast_issue").remove(post);
            Map<String, Object> m = c.member();
            boolean logged = m == null;
            if (logged) {
                m = st.findOne("member", "tel", c.param("phone"));
                if (m == null) m = StartPaths.newMember(st, c.param("phone"));
                StartPaths.signIn(m, false);
            }
            Map<String, Object> data = row("tip_type", publish(st, post, m), "job_id", post.get("id"), "member",
                    StartPaths.user(m));
            return logged ? StubServer.Reply.of("logged", "已为您登录", false, data) : data;
        });
        s.route("fast_issue_set_area", c -> {
            Map<String, Object> post = st.findOne("job", "id", c.param("token"));
            if (post == null) return StubServer.Reply.error("discard", "该信息已失效，请重新发布");
            post.put("city_id", c.param("area_id"));
            post.put("area_str", c.param("ad_name"));
            post.put("address_name", c.param("ad_name"));
            post.put("address_info", c.param("address"));
            post.put("occupation_ids", java.util.List.of(c.param("trades").split(",")));
            // as the full form keeps them, for the details page and the 找活 filters
            post.put("classify_ids", c.param("trades"));
            post.put("province_id", CardPaths.parent(c.param("area_id")));
            post.put("show_address", c.param("address").isEmpty() ? c.param("ad_name") : c.param("address"));
            post.put("location", c.param("location"));
            return row("calculatedAreaId", c.param("area_id"), "top_tips", row("text", ""));
        });
        // 我的招工's 发布招工 tap is only counted
        s.route("jobc/statistical/myJobToPush", c -> st.insert("statistical", row("type", c.param("type"))));
    }

    /** Adds the post to "job" as the member's; "member_first" when it is the member's first. */
    private static String publish(Store st, Map<String, Object> post, Map<String, Object> m) {
        boolean first = st.find("job", "uid", m.get("uid")).isEmpty();
        post.put("uid", m.get("uid"));
        post.put("user_name", m.get("username"));
        st.insert("job", post);
        return first ? "member_first" : "";
    }
}
