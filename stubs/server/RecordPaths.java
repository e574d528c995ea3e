package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.Store.row;

/**
 * Paths of the view records (谁看过我的找活, 浏览记录管理 and 谁看过我的招工), a boss's posts, the recommendation, push
 * lists and the member's consumed points, for the stand-in of the app's server ({@link StubServer}). A view is a row
 * of table "view": the viewer ("user_id", "user_name", "tel", "address", "resume_uuid", "view_time_str") and what was
 * viewed, a card ("resume_uid": its owner's uid) or a post ("job_id"); "read" is "1" once the post's owner has listed it.
 */
final class RecordPaths {
    private static final int PAGE_SIZE = 15;

    private RecordPaths() {
    }

    static void register(StubServer s) {
        Store st = s.store();
        // 谁看过我的找活: who viewed the member's card, and the card's area and status
        s.route("zh_view_list", c -> {
            Map<String, Object> m = c.member();
            if (m == null) return StubServer.Reply.error("login_over_time", "登录已过期，请重新登录");
            Map<String, Object> card = st.findOne("resume", "uid", m.get("uid"));
            Map<String, Object> info = card == null ? row("city", "", "province", "", "classify_id", "", "is_end", "1",
                    "is_top", "0", "check", "1", "has_top", 0) : row("city", card.get("city"), "province",
                    card.get("province"), "classify_id", "", "is_end", card.get("is_end"), "is_top", "0", "check",
                    card.get("check"), "has_top", 0);
            return row("list", page(st.find("view", "resume_uid", m.get("uid")), c), "zh_info", info);
        });
        // a boss's posts (谁看过我的找活 -> the boss)
        s.route("zg_info_list", c -> row("list", page(st.find("job", "uid", c.param("user_id")), c)));
        // 浏览记录管理: the member's posts with their view counts
        s.route("find_worker_record_list", c -> {
            Map<String, Object> m = c.member();
            if (m == null) return StubServer.Reply.error("login_over_time", "登录已过期，请重新登录");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> job : st.find("job", "uid", m.get("uid"))) {
                List<Map<String, Object>> views = st.find("view", "job_id", job.get("id"));
                int unread = 0;
                for (Map<String, Object> v : views) if (!"1".equals(v.get("read"))) unread++;
                out.add(row("id", job.get("id"), "title", job.get("title"), "detail", job.get("detail"), "area_id",
                        num(job.get("area_id")), "city_id", str(job.get("city_id")), "province_id",
                        str(job.get("province_id")), "is_check", str(job.get("is_check")), "is_end",
                        str(job.get("is_end")), "sort_time", str(job.get("time")), "sum_num", views.size(), "top", "0",
                        "unread_num", unread, "occupations", String.join(",", ids(job.get("occupation_ids")))));
            }
            return row("list", page(out, c), "offset", 0);
        });
        // 谁看过我的招工: who viewed one post; listing them reads them
        s.route("focus_me_zg_view_list", c -> {
            List<Map<String, Object>> views = st.find("view", "job_id", c.param("zg_info_id"));
            for (Map<String, Object> v : views) v.put("read", "1");
            return row("list", page(views, c));
        });
        // recommendations and push lists: posts ("job") and cards ("resume"), PAGE_SIZE a page
        for (String p : new String[]{"get_find_worker_recommend_list", "get_find_worker_recommend_list_in_list",
                "get_find_worker_push_list"}) {
            s.route(p, c -> next(page(st.table("job"), c), c));
        }
        for (String p : new String[]{"get_find_job_recommend_list", "get_find_job_recommend_list_in_list",
                "get_find_job_push_list"}) {
            s.route(p, c -> { // but the card they are shown under ("uuid")
                List<Map<String, Object>> rows = new ArrayList<>(st.table("resume"));
                rows.removeIf(r -> c.param("uuid").equals(r.get("uuid")));
                rows.replaceAll(r -> { // the rows show their 人员构成 by name, as the 招工 list's
                    Map<String, Object> m = new java.util.LinkedHashMap<>(r);
                    m.put("type", TabPaths.TEAMS.getOrDefault(String.valueOf(r.get("type")), "个人"));
                    return m;
                });
                return next(page(rows, c), c);
            });
        }
        // the points the member holds (contacts show from 2 points up)
        s.route("member/consumed-integral", c -> {
            Map<String, Object> m = c.member();
            return row("integral", m == null ? "0" : str(m.get("integral")));
        });
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> rows, StubServer.Call c) {
        int page = c.param("page").isEmpty() ? 1 : Integer.parseInt(c.param("page"));
        int from = Math.min(rows.size(), (page - 1) * PAGE_SIZE);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE)));
    }

    /** A page with the paging tokens the lists send back: next_page, type, full_page, position. */
    private static Map<String, Object> next(List<Map<String, Object>> list, StubServer.Call c) {
        int page = c.param("page").isEmpty() ? 1 : Integer.parseInt(c.param("page"));
        return row("list", list, "next_page", String.valueOf(page + 1), "type", "1", "full_page", "0", "position", "0");
    }

    private static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    private static int num(Object o) {
        return o == null || str(o).isEmpty() ? 0 : Integer.parseInt(str(o));
    }

    private static List<String> ids(Object o) {
        List<String> out = new ArrayList<>();
        if (o instanceof List) for (Object x : (List<?>) o) out.add(String.valueOf(x));
        return out;
    }
}
