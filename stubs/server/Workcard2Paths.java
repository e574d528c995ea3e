package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.Store.row;

/**
 * Paths of 我的收藏 (MyCollectActivity) for the stand-in of the app's server ({@link StubServer}): the member's
 * collected posts (招工信息) and cards (找活信息), read from the rows of table "collect" that the details pages keep
 * (by job_id, WorkPostPaths; by resume_uuid, WorkcardPaths), PAGE_SIZE a page; and 置顶 of the member's card: its price
 * list, and setting it on top (table "resume_top"), which spends CITY / PROVINCE points a day for each area, or COUNTRY
 * for the whole country, in at most MAX_CITY cities and MAX_PROVINCE provinces; changing that top (修改置顶): its areas
 * and end, then new areas and added days, for the update_integral points the app works out; 取消置顶 / 继续置顶 of
 * that top (its is_top); the hot cities of the set-top city picker.
 */
final class Workcard2Paths {
    private static final int PAGE_SIZE = 15, CITY = 10, PROVINCE = 50, COUNTRY = 200, MAX_CITY = 3, MAX_PROVINCE = 1;

    private Workcard2Paths() {
    }

    static void register(StubServer s) {
        Store st = s.store();
        s.route("find_worker_collect_list", c -> collected(st, c, "job", "job_id", "id", "ok"));
        s.route("collect_find_job_list_v2", c -> collected(st, c, "resume", "resume_uuid", "uuid", "200"));
        // 热门城市 of the set-top city picker, for cards and for posts: the country, then hot cities (id, pid, name of
        // the app's area list; a municipality is a whole province there, as AddressEntity.isUnderProvince reads it)
        List<Object> hot = List.of(row("id", "1", "pid", "0", "name", "全国"), row("id", "2", "pid", "1", "name", "北京"),
                row("id", "25", "pid", "1", "name", "上海"), row("id", "2001", "pid", "20", "name", "广州"),
                row("id", "2002", "pid", "20", "name", "深圳"), row("id", "2301", "pid", "23", "name", "成都"));
        s.route("find_job_top_hot_city", c -> hot);
        s.route("find_worker_set_top_hot_city", c -> hot);
        s.route("find_job_card_set_top_config", c -> row("city_integral", CITY, "province_integral", PROVINCE,
                "country_integral", COUNTRY, "top_rules", List.of("置顶期间名片排在列表前面"), "days", List.of(1, 3, 7),
                "default_days", 1, "max_city", MAX_CITY, "max_province", MAX_PROVINCE, "max_top_days", 30, "max_number", 3,
                "max_number_tips", "最多可选择" + MAX_CITY + "个城市", "back_tips", ""));
        s.route("find_job_card_set_top_v2", c -> {
            Map<String, Object> m = c.member();
            Map<String, Object> card = m == null ? null : st.findOne("resume", "uid", m.get("uid"));
            if (card == null) return StubServer.Reply.error("login_over_time", "登录已过期，请重新登录");
            int cities = count(c.param("city_ids")), provinces = count(c.param("province_ids"));
            if (cities > MAX_CITY || provinces > MAX_PROVINCE)
                return StubServer.Reply.error("fail", "最多可选择" + MAX_CITY + "个城市、" + MAX_PROVINCE + "个省份");
            int days = c.param("days").isEmpty() ? 0 : Integer.parseInt(c.param("days"));
            int cost = days * ("1".equals(c.param("is_country")) ? COUNTRY : cities * CITY + provinces * PROVINCE);
            int have = Integer.parseInt(String.valueOf(m.getOrDefault("integral", "0")));
            if (have < cost) return StubServer.Reply.error("integral_lack", "积分不足");
            m.put("integral", String.valueOf(have - cost));
            st.insert("resume_top", row("resume_uuid", card.get("uuid"), "city_ids", c.param("city_ids"),
                    "province_ids", c.param("province_ids"), "is_country", c.param("is_country"), "days", days,
                    "end_time", System.currentTimeMillis() / 1000 + days * 86400L));
            return row("top_data", row("action_word", "", "end_time_string", "", "end_timestamp", 0, "is_top", 1, "top_status", "1"),
                    "resume", row("is_check", 2, "area_id", c.param("city_ids"), "top_area_id", c.param("city_ids")));
        });
        s.route("get_find_job_info_set_top_info", c -> {
            Map<String, Object> top = top(st, c.member());
            if (top == null) return StubServer.Reply.error("fail", "名片未置顶");
            int price = "1".equals(top.get("is_country")) ? COUNTRY : count(String.valueOf(top.get("city_ids"))) * CITY
                    + count(String.valueOf(top.get("province_ids"))) * PROVINCE;
            return row("end_time", top.get("end_time"), "end_time_string", "", "max_price", price, "is_country", top.get("is_country"),
                    "top_city_ids", List.of(String.valueOf(top.get("city_ids")).split(",")),
                    "top_province_ids", List.of(String.valueOf(top.get("province_ids")).split(",")));
        });
        s.route("modify_find_job_info_set_top_city", c -> {
            Map<String, Object> m = c.member(), top = top(st, m);
            if (top == null) return StubServer.Reply.error("fail", "名片未置顶");
            if (count(c.param("city_ids")) > MAX_CITY || count(c.param("province_ids")) > MAX_PROVINCE)
                return StubServer.Reply.error("fail", "最多可选择" + MAX_CITY + "个城市、" + MAX_PROVINCE + "个省份");
            int cost = c.param("update_integral").isEmpty() ? 0 : Integer.parseInt(c.param("update_integral"));
            int have = Integer.parseInt(String.valueOf(m.getOrDefault("integral", "0")));
            if (have < cost) return StubServer.Reply.error("integral_lack", "积分不足");
            m.put("integral", String.valueOf(have - cost));
            int days = c.param("update_days").isEmpty() ? 0 : Integer.parseInt(c.param("update_days"));
            top.putAll(row("city_ids", c.param("city_ids"), "province_ids", c.param("province_ids"), "is_country", c.param("is_country"),
                    "end_time", Long.parseLong(String.valueOf(top.get("end_time"))) + days * 86400L));
            return row("top_data", row("action_word", "", "end_time_string", "", "end_timestamp", 0, "is_top", 1, "top_status", "1"),
                    "resume", row("is_check", 2, "area_id", c.param("city_ids"), "top_area_id", c.param("city_ids")));
        });
        // 取消置顶 / 继续置顶 of the card on top (is_top "0" / "1"), kept on its top
        s.route("find_job_modify_set_top_status", c -> {
            Map<String, Object> top = top(st, c.member());
            if (top == null) return StubServer.Reply.error("fail", "名片未置顶");
            top.put("is_top", Integer.parseInt(c.param("is_top")));
            return row("top_data", row("action_word", "", "end_time_string", "", "end_timestamp", 0, "is_top", top.get("is_top"),
                    "top_status", c.param("is_top")));
        });
    }

    /** The member's card's row of table "resume_top", or null. */
    private static Map<String, Object> top(Store st, Map<String, Object> m) {
        Map<String, Object> card = m == null ? null : st.findOne("resume", "uid", m.get("uid"));
        return card == null ? null : st.findOne("resume_top", "resume_uuid", card.get("uuid"));
    }

    private static int count(String ids) {
        return ids.isEmpty() ? 0 : ids.split(",").length;
    }

    /** The member's collected rows of table, newest first, each viewable (is_view 1, no status tip), phone left out. */
    private static Object collected(Store st, StubServer.Call c, String table, String key, String id, String ok) {
        Map<String, Object> m = c.member();
        if (m == null) return StubServer.Reply.error("login_over_time", "登录已过期，请重新登录");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : st.find("collect", "uid", m.get("uid"))) {
            Map<String, Object> info = r.get(key) == null ? null : st.findOne(table, id, r.get(key));
            if (info == null) continue;
            info = new LinkedHashMap<>(info);
            info.remove("tel");
            info.putAll(row("is_view", 1, "show_tips", "0", "check_status", row("showTips", 0),
                    "resume_uuid", info.get("uuid"), "resume_id", info.get("id")));
            if ("resume".equals(table)) info.put("type", TabPaths.TEAMS.getOrDefault(String.valueOf(info.get("type")), "个人")); // 人员构成 by name
            rows.add(0, info);
        }
        int page = c.param("page").isEmpty() ? 1 : Integer.parseInt(c.param("page"));
        int from = Math.min(rows.size(), (page - 1) * PAGE_SIZE);
        return StubServer.Reply.of(ok, "", true, null).put("list", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE))));
    }
}
