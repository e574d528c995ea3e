package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static server.Store.row;

/**
 * Paths of the 记工记账 workmates (com.daltato.workandaccount contact screens) for the stand-in of the app's server
 * ({@link StubServer}): the member's contact book ("worker": name, tel) and the workmates of each notebook
 * ("note_worker": work_note, worker_id).
 */
final class ContactPaths {
    private ContactPaths() {
    }

    static void register(StubServer s) {
        Store st = s.store();
        // the contact book in one group (the screens sort by pinyin themselves); is_in_work_note for the asked note
        s.route("api/workers/get", c -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> w : workers(st, c)) {
                Map<String, Object> e = row("id", w.get("id"), "name", w.get("name"), "tel", w.get("tel"));
                e.put("is_in_work_note", inNote(st, c.param("work_note"), w.get("id")) ? 1 : 0);
                out.add(e);
            }
            return List.of(row("data", out));
        });
        s.route("api/workers/add", c -> row("worker_id", st.insert("worker", row("uid", uid(c), "name",
                c.param("name"), "tel", c.param("tel"), "name_color", c.param("name_color"))).get("id")));
        s.route("api/workers/update/*", c -> {
            Map<String, Object> w = st.findOne("worker", "id", last(c));
            if (w == null) return StubServer.Reply.error("not_found", "工友不存在");
            w.put("name", c.param("name"));
            w.put("tel", c.param("tel"));
            return row("msg", "修改成功");
        });
        s.route("api/workers/delete/*", c -> {
            st.table("worker").removeIf(w -> last(c).equals(w.get("id")));
            return row("msg", "删除成功");
        });
        s.route("api/workers/add-note-workers", c -> {
            for (String id : c.param("worker_ids").split(",")) {
                if (!id.isEmpty() && !inNote(st, c.param("work_note"), id)) {
                    st.insert("note_worker", row("work_note", c.param("work_note"), "worker_id", id));
                }
            }
            return row();
        });
        // …/delete-note-workers/{a}/{b}: one of the two is the notebook, the other the workmates' ids
        s.route("api/workers/delete-note-workers/*", c -> {
            String[] p = c.path.split("/");
            String a = p[p.length - 2], b = p[p.length - 1];
            String note = st.findOne("work_note", "id", a) != null ? a : b;
            List<String> ids = Arrays.asList((note.equals(a) ? b : a).split(","));
            st.table("note_worker").removeIf(n -> note.equals(n.get("work_note")) && ids.contains(n.get("worker_id")));
            return row("msg", "离场成功");
        });
        s.route("api/workers/get-note-workers/*", c -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> n : st.find("note_worker", "work_note", last(c))) {
                Map<String, Object> w = st.findOne("worker", "id", n.get("worker_id"));
                if (w == null) continue;
                Map<String, Object> e = row("id", w.get("id"), "name", w.get("name"), "tel", w.get("tel"));
                // fee=1 (the wage-rules list): the workmate's wage rule in this notebook, when one is saved
                if (c.param("fee").equals("1")) for (Map<String, Object> f : st.find("fee_standard", "workNoteId", last(c)))
                    if (String.valueOf(w.get("id")).equals(f.get("workerId"))) e.put("worker_fee", row("workingHoursStandard",
                            f.get("workingHoursStandard"), "workingHoursPrice", f.get("workingHoursPrice"), "overtimeHoursStandard",
                            f.get("overtimeHoursStandard"), "overtimeHoursPrice", f.get("overtimeHoursPrice"), "overtimeType",
                            f.get("overtimeType"), "businessType", 1, "feeStandardId", f.get("id")));
                out.add(e);
            }
            return row("note_worker", out, "business_worker_id", new ArrayList<>());
        });
        // the group record page's 自动计算工资 switch, kept on the notebook
        s.route("api/work-notes/update-fee-switch", c -> {
            Map<String, Object> n = st.findOne("work_note", "id", c.param("workNoteId"));
            if (n != null) n.put("fee_switch", c.param("feeSwitch"));
            return row();
        });
    }

    private static Object uid(StubServer.Call c) {
        Map<String, Object> m = c.member();
        return m == null ? "" : m.get("uid");
    }

    private static List<Map<String, Object>> workers(Store st, StubServer.Call c) {
        return st.find("worker", "uid", uid(c));
    }

    private static boolean inNote(Store st, String note, Object worker) {
        for (Map<String, Object> n : st.find("note_worker", "work_note", note)) {
            if (String.valueOf(worker).equals(n.get("worker_id"))) return true;
        }
        return false;
    }

    private static String last(StubServer.Call c) {
        return c.path.substring(c.path.lastIndexOf('/') + 1);
    }
}
