package server;

import java.util.Map;

import static server.Store.row;

/**
 * Paths of the member's own 找活名片 (table "resume", one row per member uid) for the stand-in of the app's server
 * ({@link StubServer}): read the card, save its base info (full or quick), quick release, the work-type match.
 */
final class CardPaths {
    private static final String[] BASE = {"username", "gender", "birthday", "nation", "introduce", "experience", "type",
            "number_people", "provinces", "current_area", "address", "tel"};

    private CardPaths() {
    }

    static void register(StubServer s) {
        Store st = s.store();
        s.route("get_find_job_card_details", c -> {
            Map<String, Object> card = card(st, c);
            return saved(card == null ? row() : row("info", card, "project", st.find("project", "resume_uuid", card.get("uuid")),
                    "certificates", st.find("certificate", "resume_uuid", card.get("uuid")), "project_count", 5, "certificate_count", 5));
        });
        // the card and its two saves answer with errcode "200", as the card's pages read them
        s.route("find_job_self_introduce", c -> save(st, c, BASE) == null ? login() : saved(row()));
        s.route("resumes/edit-fast-resume", c -> save(st, c, "provinces", "occupations", "tel", "introduce") == null
                ? login() : row());
        s.route("add_find_job_info", c -> save(st, c, BASE) == null ? login() : saved(row("resume_data", row())));
        s.route("resumes/add-fast-resume", c -> save(st, c, "provinces", "occupations", "tel") == null ? login() : row());
        s.route("resumes/fast-resume", c -> row("fast_info", row("tel", c.member() == null ? "" : c.member().get("tel"))));
        s.route("resumes/edited", c -> row());
        s.route("label/smart-profession", c -> row());
    }

    private static StubServer.Reply saved(Object data) {
        return StubServer.Reply.of("200", "保存成功", true, data);
    }

    private static StubServer.Reply login() {
        return StubServer.Reply.error("login_over_time", "请先登录");
    }

    private static Map<String, Object> card(Store st, StubServer.Call c) {
        Map<String, Object> m = c.member();
        return m == null ? null : st.findOne("resume", "uid", m.get("uid"));
    }

    /** Writes the posted fields into the member's card (made on first save); null when no member is signed in. */
    private static Map<String, Object> save(Store st, StubServer.Call c, String... fields) {
        Map<String, Object> m = c.member();
        if (m == null) return null;
        Map<String, Object> card = card(st, c);
        if (card == null) card = st.insert("resume", row("uid", m.get("uid"), "uuid", st.nextId(), "is_end", "2", "check", "2"));
        for (String f : fields) if (c.params.containsKey(f)) card.put(f, c.param(f));
        if (c.params.containsKey("provinces")) card.put("provinces_id", c.param("provinces"));
        if (c.params.containsKey("occupations")) card.put("occupations_id", c.param("occupations"));
        return card;
    }
}
