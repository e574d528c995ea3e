package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.Store.row;

/**
 * Paths of the 找活 tab's start for the stand-in of the app's server ({@link StubServer}): the release / top prompt
 * data (job/resumes/popup), whose arrival is the last of the four loads the tab's startup dialogs wait for; the own
 * card's person-info tags, project experience (table "project") and skill certificates (table "certificate"), added, edited, deleted;
 * a card as a boss sees it, its phone hidden until the boss pays LOOK of his "integral" points (table "resume_look"; once),
 * his collection of it (收藏, toggled; table "collect" by resume_uuid), his thumb (点赞, toggled; table "zan") and his
 * report of it (table "complain").
 */
final class WorkcardPaths {
    private static final int LOOK = 2;

    private WorkcardPaths() {
    }

    static void register(StubServer s) {
        Store st = s.store();
        // whether the member has a card; the stand-in never asks for the prompt (is_popup 0)
        s.route("job/resumes/popup", c -> {
            Map<String, Object> m = c.member();
            boolean has = m != null && !st.find("resume", "uid", m.get("uid")).isEmpty();
            return row("user_status", "1", "has_resume", has ? "1" : "0", "is_popup", "0", "is_refreshed_today", "0",
                    "integral", "0");
        });
        s.route("find_job_project_experience", c -> part(st, c, "project", "project_uuid",
                "project_name", "detail", "start_time", "completion_time", "province", "city"));
        s.route("find_job_skill", c -> part(st, c, "certificate", "certificate_uuid", "name", "certificate_time"));
        s.route("delete_find_job_project_experience", c -> drop(st, c, "project", "project_uuid"));
        s.route("delete_find_job_skills", c -> drop(st, c, "certificate", "certificate_uuid"));
        // the person-info tags, read from the reply's top level
        s.route("get_find_card_tag", c -> StubServer.Reply.ok(null).put("label", List.of(row("id", "1", "label_name", "能吃苦"),
                row("id", "2", "label_name", "技术好"), row("id", "3", "label_name", "有责任心"))));
        // 分享找活名片: the prompt the share page shows (type 1 from the card's preview, 2 after a save); "刷新" in blue
        s.route("index/get-sentence", c -> row("sentence", List.of(row("value", "分享名片到微信群，刷新后老板更容易找到你",
                "rules", List.of(row("start", 9, "length", 2, "value", "#0099FF", "type", "color"))))));
        s.route("get_find_job_card_details_to_boss", c -> {
            Map<String, Object> card = st.findOne("resume", "uuid", c.param("resume_uuid"));
            if (card == null) return StubServer.Reply.error("5300", "该名片已删除");
            Map<String, Object> info = new java.util.LinkedHashMap<>(card);
            info.remove("tel");
            // a boss who opens the card is listed in its owner's 谁看过我的找活 (RecordPaths), once
            Map<String, Object> m = c.member();
            if (m != null && !String.valueOf(m.get("uid")).equals(String.valueOf(card.get("uid")))
                    && st.find("view", "resume_uuid", card.get("uuid")).stream().noneMatch(v -> String.valueOf(m.get("uid")).equals(v.get("user_id"))))
                st.insert("view", row("resume_uid", card.get("uid"), "resume_uuid", card.get("uuid"), "user_id", String.valueOf(m.get("uid")),
                        "user_name", m.getOrDefault("username", "") == null ? "" : m.getOrDefault("username", ""), "tel", m.get("tel"),
                        "address", "", "view_time_str", "刚刚"));
            info.putIfAbsent("user_id", card.get("uid")); // the page knows its user's own card by it (share opens the poster)
            info.put("is_read", looked(st, c.member(), card) ? "0" : "1");
            // 投诉 is open ("1") until the member has complained about the card
            info.put("show_complain", row("show_complain", mine(st, "complain", c.member(), card) == null ? "1" : "0", "not_complain", "0"));
            return StubServer.Reply.of("200", "", true, row("info", info, "operation",
                    row("is_collect", collected(st, c.member(), card) == null ? "0" : "1",
                    "is_zan", mine(st, "zan", c.member(), card) == null ? "0" : "1"), "project", st.find("project", "resume_uuid", card.get("uuid")),
                    "certificates", st.find("certificate", "resume_uuid", card.get("uuid"))));
        });
        s.route("find_job_collect", c -> collect(st, c));
        s.route("find_job_thumb", c -> {
            Map<String, Object> m = c.member();
            Map<String, Object> card = st.findOne("resume", "uuid", c.param("resume_uuid"));
            if (m == null) return StubServer.Reply.error("login_over_time", "登录已过期，请重新登录");
            if (card == null) return StubServer.Reply.error("5300", "该名片已删除");
            Map<String, Object> r = mine(st, "zan", m, card);
            if (r != null) st.table("zan").remove(r);
            else st.insert("zan", row("uid", m.get("uid"), "resume_uuid", card.get("uuid")));
            return StubServer.Reply.of("200", r != null ? "已取消点赞" : "点赞成功", true, null);
        });
        s.route("resumes/complain", c -> {
            if (c.member() == null) return StubServer.Reply.error("login_over_time", "登录已过期，请重新登录");
            st.insert("complain", row("uid", c.member().get("uid"), "resume_uuid", c.param("resume_uuid"), "content", c.param("content")));
            return StubServer.Reply.of("200", "投诉成功", true, null);
        });
        s.route("get_find_job_card_phone_number_to_boss", c -> {
            Map<String, Object> m = c.member();
            Map<String, Object> card = st.findOne("resume", "uuid", c.param("resume_uuid"));
            if (m == null) return StubServer.Reply.error("login_over_time", "登录已过期，请重新登录");
            if (card == null) return StubServer.Reply.error("5300", "该名片已删除");
            if (!looked(st, m, card)) {
                int have = Integer.parseInt(String.valueOf(m.getOrDefault("integral", "0")));
                if (have < LOOK) return StubServer.Reply.of("7405", "查看电话需要" + LOOK + "积分，您的积分不足", false,
                        row("rules", List.of()));
                m.put("integral", String.valueOf(have - LOOK));
                st.insert("resume_look", row("uid", m.get("uid"), "resume_uuid", card.get("uuid")));
            }
            return StubServer.Reply.of("200", "", true, row("rules", List.of(), "is_show_tel", 1)).put("tel", card.get("tel"));
        });
    }

    /** 收藏 toggles the member's collection of a card; the reply says whether it is now collected. */
    private static Object collect(Store st, StubServer.Call c) {
        Map<String, Object> m = c.member();
        Map<String, Object> card = st.findOne("resume", "uuid", c.param("resume_uuid"));
        if (m == null) return StubServer.Reply.error("login_over_time", "登录已过期，请重新登录");
        if (card == null) return StubServer.Reply.error("5300", "该名片已删除");
        Map<String, Object> r = collected(st, m, card);
        if (r != null) st.table("collect").remove(r);
        else st.insert("collect", row("uid", m.get("uid"), "resume_uuid", card.get("uuid")));
        return StubServer.Reply.of("200", r != null ? "已取消收藏" : "收藏成功", true, null).put("isCollect", r != null ? "0" : "1");
    }

    private static Map<String, Object> collected(Store st, Map<String, Object> m, Map<String, Object> card) {
        return mine(st, "collect", m, card);
    }

    /** The member's row of a table kept by resume_uuid (collect, zan), or null. */
    private static Map<String, Object> mine(Store st, String table, Map<String, Object> m, Map<String, Object> card) {
        if (m == null) return null;
        for (Map<String, Object> r : st.find(table, "resume_uuid", card.get("uuid")))
            if (m.get("uid").equals(r.get("uid"))) return r;
        return null;
    }

    private static boolean looked(Store st, Map<String, Object> m, Map<String, Object> card) {
        if (m == null) return false;
        for (Map<String, Object> r : st.find("resume_look", "uid", m.get("uid")))
            if (card.get("uuid").equals(r.get("resume_uuid"))) return true;
        return false;
    }

    /** Adds a row to the member's card (no uuid sent) or edits the one named; answers it, with errcode "200". */
    private static Object part(Store st, StubServer.Call c, String table, String key, String... fields) {
        Map<String, Object> m = c.member();
        Map<String, Object> card = m == null ? null : st.findOne("resume", "uid", m.get("uid"));
        if (card == null) return StubServer.Reply.error("login_over_time", "请先登录");
        Map<String, Object> r = c.param(key).isEmpty() ? null : st.findOne(table, "uuid", c.param(key));
        if (r == null) r = st.insert(table, row("uuid", st.nextId(), "resume_uuid", card.get("uuid")));
        r.put("check", "1"); // added or edited: under review until the reviewer passes it (reviewed)
        for (String f : fields) r.put(f, c.param(f));
        // a project's place by name, as the card's pages show it
        if (c.params.containsKey("province")) {
            r.put("province_name", CardPaths.areas().getOrDefault(c.param("province"), c.param("province")));
            r.put("city_name", CardPaths.areas().getOrDefault(c.param("city"), c.param("city")));
        }
        // images: the storage keys sent (sent back on an edit); image: their urls, that the pages load
        List<String> images = new ArrayList<>(), urls = new ArrayList<>();
        for (int i = 0; c.params.containsKey("image[" + i + "]"); i++) images.add(c.param("image[" + i + "]"));
        for (String k : images) urls.add("http://" + c.header("host") + "/" + StubServer.normalize(k));
        r.put("image", urls);
        r.put("images", images);
        return StubServer.Reply.of("200", "保存成功", true, r).put("errmsg", "保存成功"); // the editor shows it (errMessage)
    }

    /**
     * The stand-in's reviewer: the rows of a card's table as they stand now (an item just added or edited shows
     * 审核中 once); each item under review is then passed (check "2"), so the card's next read shows it passed,
     * to be edited or deleted.
     */
    static List<Map<String, Object>> reviewed(Store st, String table, Object resumeUuid) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : st.find(table, "resume_uuid", resumeUuid)) {
            rows.add(new java.util.LinkedHashMap<>(r));
            if ("1".equals(r.get("check"))) r.put("check", "2");
        }
        return rows;
    }

    private static Object drop(Store st, StubServer.Call c, String table, String key) {
        st.table(table).remove(st.findOne(table, "uuid", c.param(key)));
        return StubServer.Reply.of("200", "删除成功", true, row()).put("errmsg", "删除成功"); // the editor shows it (errMessage)
    }
}
