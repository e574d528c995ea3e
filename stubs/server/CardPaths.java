package server;

import java.util.Map;

import static server.Store.row;

/**
 * Paths of the member's own 找活名片 (table "resume", one row per member uid) for the stand-in of the app's server
 * ({@link StubServer}): read the card, save its base info (full or quick), quick release, the work-type match, its
 * status (正在找活) and its refresh. A saved card carries the fields the 招工 list and the details show.
 */
final class CardPaths {
    private static final String[] BASE = {"username", "gender", "birthday", "nation", "introduce", "experience", "type",
            "number_people", "provinces", "current_area", "address", "tel"};

    /** The work kinds of BasePaths' 工种分类, by id: a card keeps its occupations' names, as the lists read them. */
    static final Map<String, String> KINDS = Map.of("11", "木工", "12", "钢筋工");
    /** Each kind's group there (建筑工人): a filter by the group takes all its kinds. */
    static final Map<String, String> GROUPS = Map.of("11", "1", "12", "1");

    /** The app's area names by id (its assets areaj.json and ad_area_file.json), for the card's expected areas. */
    private static Map<String, String> areas;
    private static final Map<String, String> parents = new java.util.HashMap<>();
    /** The app's municipalities (AddressEntity.underProvince): their districts are named with the city in front (北京朝阳区). */
    private static final java.util.Set<String> MUNICIPALITIES = java.util.Set.of("2", "27", "32", "25", "33", "34", "35");

    private CardPaths() {
    }

    static void register(StubServer s) {
        Store st = s.store();
        s.route("get_find_job_card_details", c -> {
            Map<String, Object> card = card(st, c);
            if (card == null) return saved(row());
            Map<String, Object> data = row("info", card, "project", WorkcardPaths.reviewed(st, "project", card.get("uuid")),
                    "certificates", WorkcardPaths.reviewed(st, "certificate", card.get("uuid")), "project_count", 5, "certificate_count", 5);
            // a card set on top (table "resume_top") shows its end and 修改置顶
            Map<String, Object> top = st.findOne("resume_top", "resume_uuid", card.get("uuid"));
            if (top != null) {
                long end = Long.parseLong(String.valueOf(top.get("end_time")));
                data.put("resume_top", row("has_top", 1, "is_top", top.getOrDefault("is_top", 1), "top_type", "1", "is_expired",
                        end * 1000 < System.currentTimeMillis() ? "1" : "0", "end_time", String.valueOf(end), "end_time_str",
                        new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(end * 1000))));
            }
            return saved(data);
        });
        // the card and its two saves answer with errcode "200", as the card's pages read them
        s.route("find_job_self_introduce", c -> save(st, c, BASE) == null ? login() : saved(row()));
        s.route("resumes/edit-fast-resume", c -> save(st, c, "provinces", "occupations", "tel", "introduce") == null
                ? login() : row());
        s.route("add_find_job_info", c -> save(st, c, BASE) == null ? login() : saved(row("resume_data", row())));
        s.route("resumes/add-fast-resume", c -> save(st, c, "provinces", "occupations", "tel") == null ? login() : row());
        s.route("resumes/fast-resume", c -> row("fast_info", row("tel", c.member() == null ? "" : c.member().get("tel"))));
        s.route("resumes/edited", c -> row());
        // the poster's 期望城市 (ShareMyResumePosterActivity)
        s.route("resumes/edit-resume-city", c -> save(st, c, "provinces") == null ? login() : row());
        // 正在找活 / 已找到活: end_status is the card's new is_end ("2" found work, as the app's isFindJob() reads it)
        s.route("modify_find_job_status", c -> {
            Map<String, Object> card = card(st, c);
            if (card == null) return login();
            card.put("is_end", c.param("end_status"));
            return saved(null);
        });
        // 刷新名片: the card goes to the top of the list (its time is now)
        s.route("refresh", c -> {
            Map<String, Object> card = card(st, c);
            if (card == null) return login();
            card.put("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            card.put("active_time_str", "刚刚活跃");
            st.table("resume").remove(card);
            st.table("resume").add(0, card);
            return StubServer.Reply.of("ok", "刷新成功", true, row("refresh_status", "3", "is_integral", 0, "integral", 0,
                    "is_top", "0", "watch_video_limit", "0"));
        });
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
        if (card == null) {
            String uuid = st.nextId();
            card = st.insert("resume", row("uid", m.get("uid"), "uuid", uuid, "is_end", "1", "check", "2",
                    "username", "", "tel", m.get("tel"), "introduce", "", "occupations", new java.util.ArrayList<>(),
                    "experience", "0", "experience_num", "0", "current_area_str", "", "show_address", "", "provinces_str", "", "country", "0",
                    "location", "", "active_time_str", "刚刚活跃", "headerimg", "", "time", "", "login_time", "",
                    "type", "1", "user_id", m.get("uid"), "user_uuid", uuid, "sort_flag", "0", "resume_top", "0",
                    "certificate", "0", "authentication", "0", "gender", "1"));
        }
        for (String f : fields) if (c.params.containsKey(f)) card.put(f, c.param(f));
        if (c.params.containsKey("experience")) card.put("experience_num", c.param("experience"));
        if (c.params.containsKey("type")) card.put("type_str", TabPaths.TEAMS.getOrDefault(c.param("type"), ""));
        if (c.params.containsKey("current_area_adcode")) card.put("current_area_adcode", c.param("current_area_adcode"));
        if (c.params.containsKey("provinces")) {
            card.put("provinces_id", c.param("provinces"));
            java.util.List<String> names = new java.util.ArrayList<>();
            for (String id : c.param("provinces").split(",")) if (!id.isEmpty())
                names.add((MUNICIPALITIES.contains(parent(id)) && !parent(id).equals(id) ? areas().get(parent(id)) : "") + areas().getOrDefault(id, id));
            card.put("provinces_txt", String.join("|", names));
            card.put("show_address", String.join(" ", names));
            card.put("provinces_str", String.join(" ", names));
        }
        // 当前所在地: the picked place's name and ids
        if (!c.param("address").isEmpty()) card.put("current_area_str", c.param("address"));
        for (String f : new String[]{"province", "city"}) if (!c.param(f).isEmpty()) card.put(f, c.param(f));
        if (c.params.containsKey("occupations")) {
            card.put("occupations_id", c.param("occupations"));
            java.util.List<String> names = new java.util.ArrayList<>();
            for (String id : c.param("occupations").split(",")) if (!id.isEmpty()) names.add(KINDS.getOrDefault(id, id));
            card.put("occupations", names);
        }
        return card;
    }

    /** The province of a city id (its "pid" in areaj.json); a province (or an id not there) stands for itself. */
    static String parent(String id) {
        areas();
        String pid = parents.get(id);
        return pid == null || "0".equals(pid) || "1".equals(pid) ? id : pid;
    }

    static synchronized Map<String, String> areas() {
        if (areas == null) {
            areas = new java.util.HashMap<>();
            try (java.io.Reader r = new java.io.FileReader("src/main/assets/areaj.json", java.nio.charset.StandardCharsets.UTF_8)) {
                for (Map<?, ?> a : new com.google.gson.Gson().fromJson(r, Map[].class)) {
                    areas.put(String.valueOf(a.get("id")), String.valueOf(a.get("name")));
                    parents.put(String.valueOf(a.get("id")), String.valueOf(a.get("pid")));
                }
            } catch (java.io.IOException e) {
                // no asset (another working directory): the ids stand for the names
            }
            // the card's areas as the app picks them (ad_area_file.json): a municipality's second level is its districts
            try (java.io.Reader r = new java.io.FileReader("src/main/assets/ad_area_file.json", java.nio.charset.StandardCharsets.UTF_8)) {
                for (Map<?, ?> p : new com.google.gson.Gson().fromJson(r, Map[].class))
                    for (Object o : (java.util.List<?>) p.get("children")) {
                        Map<?, ?> a = (Map<?, ?>) o;
                        areas.put(String.valueOf(a.get("id")), String.valueOf(a.get("name")));
                        parents.put(String.valueOf(a.get("id")), String.valueOf(a.get("pid")));
                    }
            } catch (java.io.IOException e) {
                // no asset: areaj.json's names stand
            }
        }
        return areas;
    }
}
