package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.Store.row;

/**
 * Paths of a find-worker post (table "job") for the stand-in of the app's server ({@link StubServer}): publishing
 * one (it waits for review, is_check "1"), the list of reviewed ones, a post's details, and seeing its phone, which
 * spends LOOK of the member's "integral" points; without them the reply is "integral_lack" with the rules the app
 * colours in its message; and checking that a place picked in the area picker lies in one of the app's areas.
 */
final class FindWorkerPaths {
    private static final int LOOK = 2;

    private FindWorkerPaths() {
    }

    static void register(StubServer s) {
        Store st = s.store();
        s.route("get_find_work_info_to_modify_new", c -> {
            Map<String, Object> m = c.member();
            Map<String, Object> post = c.param("id").isEmpty() ? null : st.findOne("job", "id", c.param("id"));
            Map<String, Object> info = post != null ? new LinkedHashMap<>(post)
                    : row("user_mobile", m == null ? "" : m.get("tel"), "user_name", m == null ? "" : m.get("username"), "is_top", "1");
            info.putIfAbsent("view_images", List.of());
            if (post != null) info.putIfAbsent("user_mobile", post.get("tel"));
            String types = post == null ? "" : String.valueOf(post.getOrDefault("classify_ids", ""));
            return StubServer.Reply.ok(null).put("info", info).put("checked_ids", types.isEmpty() ? List.of() : List.of(types.split(",")));
        });
        s.route("new_commit_find_worker_info", c -> {
            Map<String, Object> m = c.member();
            if (m == null) return StubServer.Reply.error("login_over_time", "登录已过期，请重新登录");
            Map<String, Object> old = c.param("id").isEmpty() ? null : st.findOne("job", "id", c.param("id"));
            // a phone other than the member's (or the post's) needs the SMS code sent to it
            if (!c.param("tel").equals(String.valueOf(m.get("tel"))) && (old == null || !c.param("tel").equals(String.valueOf(old.get("tel"))))
                    && !StartPaths.takeCode(st, c.param("tel"), c.param("code"))) return StubServer.Reply.error("code_error", "验证码错误");
            Map<String, Object> post = old == null ? st.insert("job", row("uid", m.get("uid"), "is_end", "1", "time_str", "刚刚")) : old;
            for (String k : new String[]{"province_id", "city_id", "county_id", "tel", "user_name", "detail", "address_info"}) {
                post.put(k, c.param(k));
            }
            post.put("title", c.param("detail"));
            post.put("address_name", c.param("address"));
            post.put("show_address", c.param("address_info").isEmpty() ? c.param("address") : c.param("address_info"));
            post.put("location", c.param("location"));
            List<String> types = new ArrayList<>(); // classify_ids[0], classify_ids[1], ...
            for (int i = 0; !c.param("classify_ids[" + i + "]").isEmpty(); i++) types.add(c.param("classify_ids[" + i + "]"));
            post.put("classify_ids", String.join(",", types));
            List<Map<String, Object>> images = new ArrayList<>(); // images[0], images[1], ...: the storage keys, and their urls
            for (int i = 0; !c.param("images[" + i + "]").isEmpty(); i++)
                images.add(row("url", c.param("images[" + i + "]"), "httpurl", "http://" + c.header("host") + "/" + StubServer.normalize(c.param("images[" + i + "]"))));
            post.put("view_images", images);
            post.put("is_check", "1");
            return StubServer.Reply.ok(null).put("id", post.get("id")).put("calculatedAreaId", c.param("city_id"));
        });
        // the area picker's place: its adcode must be one of the app's areas
        s.route("checking_ad_code", c -> CardPaths.areas().containsKey(c.param("adcode")) ? StubServer.Reply.ok(null)
                : StubServer.Reply.error("fail", "暂不支持该地址"));
        // 招工信息 list: reviewed posts (is_check "2"), newest first, 15 a page
        s.route("get_find_worker_list", c -> {
            List<Map<String, Object>> passed = new ArrayList<>(st.find("job", "is_check", "2"));
            Collections.reverse(passed);
            int page = c.param("page").isEmpty() ? 1 : Integer.parseInt(c.param("page"));
            List<Map<String, Object>> out = passed.subList(Math.min((page - 1) * 15, passed.size()), Math.min(page * 15, passed.size()));
            return StubServer.Reply.ok(null).put("list", new ArrayList<>(out));
        });
        s.route("get_find_work_details", c -> {
            Map<String, Object> post = st.findOne("job", "id", c.param("id"));
            if (post == null) return StubServer.Reply.error("null", "该信息被删除！");
            Map<String, Object> info = new LinkedHashMap<>(post);
            info.remove("tel");
            info.putIfAbsent("history", row());
            return StubServer.Reply.ok(null).put("info", info);
        });
        s.route("info_details_phone_number", c -> {
            Map<String, Object> m = c.member();
            Map<String, Object> post = st.findOne("job", "id", c.param("id"));
            if (m == null) return StubServer.Reply.error("login_over_time", "登录已过期，请重新登录");
            if (post == null) return StubServer.Reply.error("null", "该信息被删除！");
            int have = Integer.parseInt(String.valueOf(m.get("integral")));
            if (have < LOOK) {
                String msg = "查看电话需要" + LOOK + "积分，您的积分不足";
                return StubServer.Reply.of("integral_lack", msg, false,
                        row("rules", List.of(row("type", "color", "start", 6, "end", 0, "length", 3, "value", "#FF6363"))));
            }
            m.put("integral", String.valueOf(have - LOOK));
            // the spending, as 积分记录's 积分消耗 lists it and opens its post
            long now = System.currentTimeMillis() / 1000;
            st.insert("score_spend", row("uid", m.get("uid"), "info_id", post.get("id"), "title", post.get("title"), "type", "2",
                    "type_name", "查看招工", "expense_integral", "-" + LOOK, "time", String.valueOf(now), "date",
                    new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(now * 1000)), "tips", "", "icon", "",
                    "user_name", post.get("user_name"), "user_mobile", post.get("tel"),
                    "address", post.getOrDefault("show_address", post.getOrDefault("area_str", "")), "detail", post.get("detail")));
            return StubServer.Reply.ok(row("rules", List.of())).put("tel", post.get("tel"));
        });
    }
}
