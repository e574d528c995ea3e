package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.Store.row;

/**
 * Paths of 我的招工 (the member's own find-worker posts, table "job" rows with the member's uid) and of setting a
 * post on top, cancelling or resuming it and changing it (修改置顶), for the stand-in of the app's server ({@link StubServer}).
 * Setting on top spends the member's "integral": city/province/country points per day, as the set-top config tells the
 * app; a change spends what the app reckons for it.
 */
final class MyPostPaths {
    private static final int CITY = 10, PROVINCE = 50, COUNTRY = 200;

    private MyPostPaths() {
    }

    static void register(StubServer s) {
        Store st = s.store();
        s.route("index/first-job-popup", c -> row("id", 0));
        s.route("get_release_info_list", c -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> r : mine(st, c)) if (shown(c.param("type"), r)) out.add(r);
            return row("has_issue", mine(st, c).isEmpty() ? "0" : "1", "refresh_switch", "1", "expend_integral", String.valueOf(WorkPostPaths.REFRESH), "lists", out);
        });
        // 我的二手交易: the member's rows of table "flea", same status tabs
        s.route("get_release_flea_market_issues", c -> {
            List<Map<String, Object>> out = new ArrayList<>();
            Map<String, Object> m = c.member();
            if (m != null) for (Map<String, Object> r : st.find("flea", "uid", m.get("uid"))) if (shown(c.param("type"), r)) out.add(r);
            return row("checking_tips", "", "page_size", 15, "lists", out);
        });
        s.route("get_my_release_find_worker_item_info", c -> post(st, c, c.param("job_id")));
        s.route("set_release_info_status", c -> {
            Object post = post(st, c, c.param("id"));
            if (!(post instanceof Map)) return post;
            // field "end": 已招满 <-> 正在招, from the status the app sends
            if ("end".equals(c.param("field"))) ((Map<String, Object>) post).put("is_end", "2".equals(c.param("end_status")) ? "1" : "2");
            return row();
        });
        s.route("find_worker_set_top_config", c -> row("city_integral", CITY, "province_integral", PROVINCE,
                "country_integral", COUNTRY, "top_rules", List.of("置顶期间信息排在列表前面"), "days", List.of(1, 3, 7),
                "default_days", 1, "max_city", 3, "max_province", 1, "max_top_days", 30, "max_number", 3,
                "max_number_tips", "最多可选择3个城市", "back_tips", ""));
        s.route("find_worker_info_set_top", c -> {
            Object post = post(st, c, c.param("job_id"));
            if (!(post instanceof Map)) return post;
            int days = Integer.parseInt(c.param("day").isEmpty() ? "0" : c.param("day"));
            int perDay = "1".equals(c.param("is_country")) ? COUNTRY
                    : count(c.param("city_ids")) * CITY + count(c.param("province_ids")) * PROVINCE;
            Map<String, Object> m = c.member();
            int have = Integer.parseInt(String.valueOf(m.get("integral")));
            if (have < perDay * days) return StubServer.Reply.error("integral_lack", "积分不足");
            m.put("integral", String.valueOf(have - perDay * days));
            long end = System.currentTimeMillis() / 1000 + days * 86400L;
            // the end as the app reads it: TopEntity.getEnd_time_str() returns its "time_str"
            ((Map<String, Object>) post).put("top_data", row("is_top", "1", "day", days, "end_time", String.valueOf(end),
                    "time_str", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(end * 1000)),
                    "city_ids", c.param("city_ids"), "province_ids", c.param("province_ids"), "is_country", c.param("is_country")));
            return row("area_id", c.param("city_ids"), "occ_id", "");
        });
        // 取消置顶 (is_top "1", the post's present state) and 重新置顶 (is_top "0") of a post set on top
        s.route("update_top_status", c -> {
            Object post = post(st, c, c.param("job_id"));
            if (!(post instanceof Map) || ((Map<String, Object>) post).get("top_data") == null) return post instanceof Map ? StubServer.Reply.error("fail", "信息未置顶") : post;
            boolean cancel = "1".equals(c.param("is_top"));
            ((Map<String, Object>) ((Map<String, Object>) post).get("top_data")).put("is_top", cancel ? "0" : "1");
            return StubServer.Reply.of("ok", cancel ? "取消置顶成功" : "置顶成功", true, row());
        });
        // 修改置顶: the post's top (its areas, its end, its price a day), then the change, which spends the points the
        // app reckons (update_integral) and adds update_days to the end
        s.route("get_find_worker_info_set_top_info", c -> {
            Object post = post(st, c, c.param("job_id"));
            Map<String, Object> top = post instanceof Map ? (Map<String, Object>) ((Map<String, Object>) post).get("top_data") : null;
            if (top == null) return post instanceof Map ? StubServer.Reply.error("fail", "信息未置顶") : post;
            return row("end_time", top.get("end_time"), "end_time_string", top.get("time_str"), "max_price", price(top),
                    "is_country", top.get("is_country"), "top_city_ids", List.of(String.valueOf(top.get("city_ids")).split(",")),
                    "top_province_ids", List.of(String.valueOf(top.get("province_ids")).split(",")));
        });
        s.route("modify_find_worker_info_set_top_city", c -> {
            Object post = post(st, c, c.param("job_id"));
            Map<String, Object> top = post instanceof Map ? (Map<String, Object>) ((Map<String, Object>) post).get("top_data") : null;
            if (top == null) return post instanceof Map ? StubServer.Reply.error("fail", "信息未置顶") : post;
            Map<String, Object> m = c.member();
            int cost = c.param("update_integral").isEmpty() ? 0 : Integer.parseInt(c.param("update_integral"));
            int have = Integer.parseInt(String.valueOf(m.get("integral")));
            if (have < cost) return StubServer.Reply.error("integral_lack", "积分不足");
            m.put("integral", String.valueOf(have - cost));
            long end = Long.parseLong(String.valueOf(top.get("end_time"))) + Integer.parseInt(c.param("update_days").isEmpty() ? "0" : c.param("update_days")) * 86400L;
            top.putAll(row("city_ids", c.param("city_ids"), "province_ids", c.param("province_ids"), "is_country", c.param("is_country"),
                    "end_time", String.valueOf(end), "time_str", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(end * 1000))));
            return StubServer.Reply.ok(row("rules", List.of()));
        });
    }

    /** Whether a post belongs on the status tab "type" (all, being, checking, fail, end). */
    private static boolean shown(String type, Map<String, Object> r) {
        String end = String.valueOf(r.get("is_end")), check = String.valueOf(r.get("is_check"));
        return type.isEmpty() || "all".equals(type) || ("end".equals(type) && "2".equals(end))
                || ("being".equals(type) && !"2".equals(end) && "2".equals(check))
                || ("checking".equals(type) && "1".equals(check)) || ("fail".equals(type) && "0".equals(check));
    }

    private static List<Map<String, Object>> mine(Store st, StubServer.Call c) {
        Map<String, Object> m = c.member();
        return m == null ? new ArrayList<>() : st.find("job", "uid", m.get("uid"));
    }

    /** The member's post with this id, or the error reply the app shows. */
    private static Object post(Store st, StubServer.Call c, String id) {
        if (c.member() == null) return StubServer.Reply.error("login_over_time", "登录已过期，请重新登录");
        for (Map<String, Object> r : mine(st, c)) if (id.equals(String.valueOf(r.get("id")))) return r;
        return StubServer.Reply.error("not_found", "信息不存在");
    }

    /** The points a day of a top (top_data): its country, or its cities and provinces. */
    private static int price(Map<String, Object> top) {
        return "1".equals(top.get("is_country")) ? COUNTRY
                : count(String.valueOf(top.get("city_ids"))) * CITY + count(String.valueOf(top.get("province_ids"))) * PROVINCE;
    }

    private static int count(String ids) {
        return ids.isEmpty() ? 0 : ids.split(",").length;
    }
}
