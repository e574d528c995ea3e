package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.Store.row;

/**
 * Paths of 我的收藏 (MyCollectActivity) for the stand-in of the app's server ({@link StubServer}): the member's
 * collected posts (招工信息) and cards (找活信息), read from the rows of table "collect" that the details pages keep
 * (by job_id, WorkPostPaths; by resume_uuid, WorkcardPaths), PAGE_SIZE a page.
 */
final class Workcard2Paths {
    private static final int PAGE_SIZE = 15;

    private Workcard2Paths() {
    }

    static void register(StubServer s) {
        Store st = s.store();
        s.route("find_worker_collect_list", c -> collected(st, c, "job", "job_id", "id", "ok"));
        s.route("collect_find_job_list_v2", c -> collected(st, c, "resume", "resume_uuid", "uuid", "200"));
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
            rows.add(0, info);
        }
        int page = c.param("page").isEmpty() ? 1 : Integer.parseInt(c.param("page"));
        int from = Math.min(rows.size(), (page - 1) * PAGE_SIZE);
        return StubServer.Reply.of(ok, "", true, null).put("list", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE))));
    }
}
