package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.Store.row;

/**
 * Paths of a find-worker post's details (collecting it, complaining about it), of refreshing one of my posts (it
 * spends REFRESH of the member's "integral"), and of the second-hand (table "flea") and tender (table "callbid")
 * lists and details, of publishing a second-hand post, and of the member's work types (table "my_type"; 管理我的工种, with the pushed one and the member's "push_city_id"; table "stat" keeps the counts the app reports), for the stand-in of the app's
 * server ({@link StubServer}).
 */
final class WorkPostPaths {
    static final int REFRESH = 5;

    private WorkPostPaths() {
    }

    static void register(StubServer s) {
        Store st = s.store();
        // 收藏 toggles the member's collection of a post
        s.route("collect_find_worker_info", c -> {
            Map<String, Object> m = c.member();
            if (m == null) return StubServer.Reply.error("login_over_time", "登录已过期，请重新登录");
            for (Map<String, Object> r : st.find("collect", "job_id", c.param("jobId"))) {
                if (m.get("uid").equals(r.get("uid"))) {
                    st.table("collect").remove(r);
                    return StubServer.Reply.ok(row());
                }
            }
            st.insert("collect", row("uid", m.get("uid"), "job_id", c.param("jobId")));
            return StubServer.Reply.ok(row());
        });
        s.route("complain_info", c -> {
            if (c.member() == null) return StubServer.Reply.error("login_over_time", "登录已过期，请重新登录");
            st.insert("complain", row("uid", c.member().get("uid"), "id", c.param("id"), "type", c.param("type"),
                    "content", c.param("content")));
            return StubServer.Reply.ok(row());
        });
        s.route("job/refresh-job-sort-time", c -> {
            Map<String, Object> m = c.member();
            if (m == null) return StubServer.Reply.error("login_over_time", "登录已过期，请重新登录");
            int have = Integer.parseInt(String.valueOf(m.get("integral")));
            if (have < REFRESH) return StubServer.Reply.of("go_pay", "刷新需要" + REFRESH + "积分，您的积分不足", false, row("errcode", "go_pay"));
            m.put("integral", String.valueOf(have - REFRESH));
            return StubServer.Reply.of("ok", "刷新成功，已消耗" + REFRESH + "积分", true, row("errcode", "ok", "occ_id", ""));
        });
        // 二手交易 (type fleamarket) and 招标采购 (type callbid): reviewed rows, 15 a page
        s.route("get_info_list", c -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> r : st.table(table(c.param("type")))) if (!"1".equals(r.get("is_check")) && tender(c, r)) rows.add(r);
            if ("callbid".equals(c.param("type"))) { // a tender row shows its day; its details read the seconds
                rows.replaceAll(r -> {
                    Map<String, Object> day = new java.util.LinkedHashMap<>(r);
                    day.put("time", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(Long.parseLong(String.valueOf(r.get("time"))) * 1000)));
                    return day;
                });
            }
            int page = c.param("page").isEmpty() ? 1 : Integer.parseInt(c.param("page"));
            return StubServer.Reply.ok(null).put("list",
                    new ArrayList<>(rows.subList(Math.min((page - 1) * 15, rows.size()), Math.min(page * 15, rows.size()))));
        });
        s.route("get_release_info_details", c -> {
            Map<String, Object> r = st.findOne(table(c.param("type")), "id", c.param("id"));
            return r == null ? StubServer.Reply.error("null", "该信息被删除！") : StubServer.Reply.ok(null).put("content", r);
        });
        workTypes(s, st);
        release(s, st);
    }

    // 发布二手交易: the form's contact (a post being edited, or the member), then the post into "flea", under review
    private static void release(StubServer s, Store st) {
        s.route("get_release_user_info", c -> {
            Map<String, Object> m = c.member();
            if (m == null) return StubServer.Reply.error("login_over_time", "登录已过期，请重新登录");
            Map<String, Object> r = st.findOne(table(c.param("type")), "id", c.param("id"));
            return StubServer.Reply.ok(null).put("checked_ids", List.of()).put("info", r != null ? r
                    : row("user_mobile", m.get("tel"), "user_name", m.get("username"), "province_name", ""));
        });
        s.route("commit_release", c -> {
            Map<String, Object> m = c.member();
            if (m == null) return StubServer.Reply.error("login_over_time", "登录已过期，请重新登录");
            Map<String, Object> r = st.findOne(table(c.param("type")), "id", c.param("id"));
            if (r == null) r = st.insert(table(c.param("type")), row("uid", m.get("uid"), "is_end", "1"));
            r.putAll(row("title", c.param("title"), "province_id", c.param("province_id"), "city_id", c.param("city_id"),
                    "user_name", c.param("user_name"), "user_mobile", c.param("tel"), "category_id", c.param("classify_id"),
                    "attribute_id", c.param("attribute_id"), "detail", c.param("detail"), "is_check", "1"));
            return StubServer.Reply.ok(null).put("id", r.get("id"));
        });
    }

    private static void workTypes(StubServer s, Store st) {
        s.route("index/get-set-classify", c -> {
            Map<String, Object> m = c.member();
            if (m == null) return StubServer.Reply.error("login_over_time", "登录已过期，请重新登录");
            String city = String.valueOf(m.getOrDefault("push_city_id", ""));
            return StubServer.Reply.ok(row("list", st.find("my_type", "uid", m.get("uid")), "city_id",
                    city.isEmpty() ? List.of() : List.of(city.split(","))));
        });
        // the whole list of kept ids comes as occupation_id, joined by ","
        s.route("index/add-my-classify", c -> {
            Map<String, Object> m = c.member();
            if (m == null) return StubServer.Reply.error("login_over_time", "登录已过期，请重新登录");
            List<String> kept = List.of(c.param("occupation_id").split(","));
            st.table("my_type").removeIf(r -> m.get("uid").equals(r.get("uid")) && !kept.contains(String.valueOf(r.get("id"))));
            for (String id : kept) // an added id (a kind of the work-type classes) becomes one of the member's types
                if (CardPaths.KINDS.containsKey(id) && st.find("my_type", "uid", m.get("uid")).stream().noneMatch(r -> id.equals(String.valueOf(r.get("id")))))
                    st.insert("my_type", row("uid", m.get("uid"), "id", id, "name", CardPaths.KINDS.get(id), "type", 0));
            // the pushed work type (push_occupation_id) and its areas (city_id) are kept for the next visit
            List<String> pushed = List.of(c.param("push_occupation_id").split(","));
            for (Map<String, Object> r : st.find("my_type", "uid", m.get("uid"))) r.put("is_push", pushed.contains(String.valueOf(r.get("id"))) ? 1 : 0);
            m.put("push_city_id", c.param("city_id"));
            return StubServer.Reply.of("ok", "保存成功", true, row());
        });
        // counts the app reports and reads nothing back from: picked work types (occupation_id), closing 管理我的工种's
        // hint (type), and the clicks of a page's buttons (h_key_type)
        s.route("index/add-my-classify-num", c -> st.insert("stat", row("path", c.path, "value", c.param("occupation_id"))));
        s.route("index/add-cance-click", c -> st.insert("stat", row("path", c.path, "value", c.param("type"))));
        s.route("clicks/add", c -> st.insert("stat", row("path", c.path, "value", c.param("btn_id"))));
        s.route("clicks/add-count", c -> st.insert("stat", row("path", c.path, "value", c.param("h_key_type"))));
    }

    /** A tender's filters: area (area_id, a province or city; 全国 "1"), work type (classify_id, "0" all, a group all its kinds), phase
     * (status_id, the phase's index, "0" 不限), keywords in its title. A second-hand row: keywords in its title. */
    private static boolean tender(StubServer.Call c, Map<String, Object> r) {
        if (!"callbid".equals(c.param("type"))) return String.valueOf(r.get("title")).contains(c.param("keywords"));
        String area = c.param("area_id"), kind = c.param("classify_id"), phase = c.param("status_id");
        return (area.isEmpty() || "1".equals(area) || area.equals(String.valueOf(r.get("province_id"))) || area.equals(String.valueOf(r.get("city_id"))))
                && (kind.isEmpty() || "0".equals(kind) || String.valueOf(r.get("classify_id")).startsWith(kind)) // a group (21) holds its kinds (2101, 2102; BasePaths' callbid)
                && (phase.isEmpty() || "0".equals(phase) || phase.equals(String.valueOf(r.get("phase_id"))))
                && String.valueOf(r.get("title")).contains(c.param("keywords"));
    }

    private static String table(String type) {
        return "callbid".equals(type) ? "callbid" : "flea";
    }
}
