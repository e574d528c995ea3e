package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static server.Store.row;

/**
 * Paths of the first screens of the main screen's four tabs, for the stand-in of the app's server ({@link StubServer}):
 * find-worker posts ("job"), find-job cards ("resume"), work notebooks ("work_note", per member), the member's
 * messages ("message").
 */
final class TabPaths {
    private static final int PAGE_SIZE = 15;
    /** 人员构成 of a card by its type id */
    static final Map<String, String> TEAMS = Map.of("1", "个人", "2", "班组", "3", "施工队", "4", "突击队");

    private TabPaths() {
    }

    static void register(StubServer s) {
        Store st = s.store();
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        st.insert("job", row("title", "急招木工5名，长期有活", "detail", "工地在城东，包吃住，日结工资", "area_str",
                "北京 朝阳", "province_id", "2", "city_id", "201", "location", "116.48,39.92", "classify_ids", "11", "user_name", "张工", "tel", "13800000101", "occupations", Arrays.asList("木工"), "time_str", "刚刚", "is_end", 1,
                "view_count", 36, "time", now));
        st.insert("job", row("title", "招钢筋工，按方量计价", "detail", "新开项目，需要有经验的钢筋工", "area_str",
                "上海 浦东", "province_id", "25", "city_id", "251", "location", "121.54,31.22", "classify_ids", "12", "user_name", "李老板", "tel", "13800000102", "occupations", Arrays.asList("钢筋工"), "time_str", "5分钟前",
                "is_end", 1, "view_count", 12, "time", now));
        resume(st, now, "王师傅", "从事木工十年，支模装修都会", "11", "北京", "2", "201", "10", "13900001111");
        resume(st, now, "赵师傅", "钢筋绑扎，持证上岗", "12", "广州", "20", "2001", "6", "13900002222");

        // 找活 / 招工 lists (form POST, page from 1)
        s.route("jlist/job/list", c -> {
            // the posts in the picked area (area_id: a province's or city's id, "1" 全国), of the picked work types
            // (classify_id, ids joined by ","), the newest first when the sort (joblisttype) is 最新 ("2", index/classify-new)
            List<Map<String, Object>> rows = new ArrayList<>();
            List<String> types = Arrays.asList(c.param("classify_id").split(","));
            for (Map<String, Object> r : st.table("job")) {
                String area = c.param("area_id");
                boolean inArea = area.isEmpty() || "1".equals(area) || area.equals(String.valueOf(r.get("province_id")))
                        || area.equals(String.valueOf(r.get("city_id"))) || area.equals(String.valueOf(r.get("county_id")));
                boolean ofType = c.param("classify_id").isEmpty()
                        || Arrays.stream(String.valueOf(r.get("classify_ids")).split(",")).anyMatch(types::contains);
                if (inArea && ofType) rows.add(r);
            }
            if ("2".equals(c.param("joblisttype")) || "newest".equals(c.param("joblisttype"))) java.util.Collections.reverse(rows);
            Map<String, Object> data = with(page(rows, c), "is_full", 0, "is_null", 0, "time", now,
                    "new_info_count", "0");
            // each row's title and detail also as the HTML the list shows (title_highlight, detail_highlight)
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object r : (List<?>) data.get("list")) {
                Map<String, Object> m = new java.util.LinkedHashMap<>((Map<String, Object>) r);
                m.putIfAbsent("title_highlight", String.valueOf(m.getOrDefault("title", "")));
                m.putIfAbsent("detail_highlight", String.valueOf(m.getOrDefault("detail", "")));
                list.add(m);
            }
            data.put("list", list);
            return data;
        });
        for (String p : new String[]{"jlist/resumes/newIndex", "find_job_list"}) {
            s.route(p, c -> {
                Map<String, Object> data = with(page(cards(st.table("resume"), c), c), "is_null", 0, "time", now,
                        "new_info_count", "0", "has_top", "", "has_time", "", "has_sort_flag", "", "last_sort_flag_pos",
                        "0", "last_time_pos", "0", "last_normal_pos", "0", "last_refresh_time_pos", "0");
                // the 招工 tab's list (FindJobListViewModel) reads the older envelope: errcode "200"
                return p.equals("find_job_list") ? StubServer.Reply.of("200", "", true, data) : data;
            });
        }
        // 分享我的找活名片: the member's own card as the poster reads it
        s.route("index/browse-my-resume", c -> {
            Map<String, Object> m = c.member();
            if (m == null) return StubServer.Reply.error("login_over_time", "登录已过期，请重新登录");
            Map<String, Object> card = st.findOne("resume", "uid", m.get("uid")); // the card's name where there is one
            return row("info", row("resume_id", m.get("uid"), "username", card != null ? card.get("username") : m.get("username"), "tel", m.get("tel"),
                    "img", m.get("headimgurl"), "txt", "你的求职信息已公开展示在招工平台，工头看到就可以主动联系你",
                    "expect_city", card == null || String.valueOf(card.getOrDefault("provinces_txt", "")).isEmpty() ? new ArrayList<>()
                            : Arrays.asList(String.valueOf(card.get("provinces_txt")).split("\\|")),
                    "expect_city_id", card == null || String.valueOf(card.getOrDefault("provinces_id", "")).isEmpty() ? new ArrayList<>()
                            : Arrays.asList(String.valueOf(card.get("provinces_id")).split(","))),
                    "keywords", card == null ? new ArrayList<>() : ((List<?>) card.getOrDefault("occupations", new ArrayList<>())).stream()
                            .map(w -> row("occupation", w, "occupation_keywords", Arrays.asList(w))).collect(java.util.stream.Collectors.toList())); // the card's work types
        });

        s.route("index/count-save-resume", c -> { // the poster saved to the album, counted on the member's card
            Map<String, Object> card = c.member() == null ? null : st.findOne("resume", "uid", c.member().get("uid"));
            if (card != null) card.merge("save_count", 1, (a, b) -> (Integer) a + 1);
            return row();
        });

        // 招工 tab: whether the member has a find-job card (the publish button's title), the release prompt, and the
        // novel entry, which is not offered (its SDK is a stand-in)
        StubServer.Handler exists = c -> {
            Map<String, Object> m = c.member();
            boolean has = m != null && !st.find("resume", "uid", m.get("uid")).isEmpty();
            return row("exists", has ? "1" : "0", "title", has ? "我的找活名片" : "发布找活名片", "area_id", "",
                    "occupation_id", "");
        };
        s.route("resumes/exists", exists);
        s.route("job/resumes/exists", exists); // the 找活 tab's card status
        s.route("resumes/popup", c -> row("user_status", "1", "has_resume", "0", "is_popup", "0",
                "is_refreshed_today", "0", "integral", "0", "resumes_look_popup", row("interval_day_popup", "1",
                        "resumes_look_number", "3", "is_published_today", "0")));
        s.route("marketing/app/novel/getSwitch", c -> row("novel_switch_job_index", "0",
                "novel_switch_job_resume_detail", "0", "novel_switch_member_other", "0"));

        // 记工记账: the member's work notebooks
        s.route("api/work-notes/get", c -> notes(st, c));
        s.route("api/work-notes/get-file", c -> notes(st, c));
        s.route("api/work-notes/get-new-index-work-note", c -> notes(st, c));
        s.route("api/work-notes/get-bk-work-note", c -> notes(st, c));
        s.route("api/work-notes/has-work-note", c -> row("has_note", notes(st, c).isEmpty() ? 0 : 1));
        s.route("api/work-notes/add", c -> {
            Map<String, Object> m = c.member();
            if (m == null) return StubServer.Reply.error("login_over_time", "登录已过期，请重新登录");
            Map<String, Object> note = st.insert("work_note", row("uid", m.get("uid"), "name", c.param("name"),
                    "identity", Integer.valueOf(c.param("identity").isEmpty() ? "1" : c.param("identity")), "status",
                    "0", "income", "0", "expend", "0", "business_today", 0));
            return row("work_note_id", note.get("id")); // the reply RecordNoteCreateRespEntity reads
        });

        // 个人中心
        s.route("job/member/personal", c -> {
            Map<String, Object> m = c.member();
            if (m == null) return StubServer.Reply.error("login_over_time", "登录已过期，请重新登录");
            Map<String, Object> u = StartPaths.user(m);
            u.put("check_degree", "0");
            u.put("is_check", 0);
            u.put("resume_status", row("has_resume", st.find("resume", "uid", m.get("uid")).isEmpty() ? "0" : "1"));
            return u;
        });
        s.route("member/getinfo", c -> {
            Map<String, Object> m = c.member();
            if (m == null) return StubServer.Reply.error("login_over_time", "登录已过期，请重新登录");
            Map<String, Object> u = StartPaths.user(m); // with the card status 个人中心's 我的找活名片 reads
            u.put("resume_status", row("has_resume", st.find("resume", "uid", m.get("uid")).isEmpty() ? "0" : "1"));
            return StubServer.Reply.ok(u).put("member", u); // UserInfoREntity reads "member"
        });
        s.route("member/get-uuid", c -> {
            Map<String, Object> m = c.member();
            return row("uuid", m == null ? "" : m.get("uuid"));
        });
        // no member ad, no top resume, no left message, no original message yet
        for (String p : new String[]{"jobc/member/memberAd", "job/resumes/getTopResume",
                "jobc/leavingMessage/getIsExistence", "job/member/originalMessage"}) {
            s.route(p, c -> row());
        }
        s.route("member/message-lists-new", c -> {
            Map<String, Object> m = c.member();
            List<Map<String, Object>> mine = m == null ? new ArrayList<>() : st.find("message", "uid", m.get("uid"));
            return with(page(mine, c), "lists", page(mine, c).get("list")); // MyMessageViewModel reads "lists"
        });
    }

    /** A find-job card as both list entities read it (FindJobListEntityV2, FindJobListInfo); areas and kind by their ids. */
    private static void resume(Store st, String now, String name, String introduce, String kind, String city,
                               String provinceId, String cityId, String experience, String tel) {
        String uuid = java.util.UUID.randomUUID().toString();
        String work = CardPaths.KINDS.get(kind);
        st.insert("resume", row("username", name, "introduce", introduce, "occupations", Arrays.asList(work),
                "occupations_id", kind, "occupations_search", work, "current_area_str", city, "show_address", city,
                "provinces_id", cityId, "provinces_txt", city, "provinces_str", city, "province", provinceId, "city", cityId, "country", "0",
                "location", "", "experience", experience, "experience_num", experience, "tel", tel, "active_time_str", "刚刚活跃",
                "headerimg", "", "time", now, "login_time", now, "type", "1", "user_id", st.nextId(), "user_uuid", uuid,
                "uuid", uuid, "is_end", "1", "sort_flag", "0", "resume_top", "0", "certificate", "0", "check", "2",
                "authentication", "0", "gender", "1"));
    }

    /** The cards of the 招工 list's filters: area_id (a province or city id; 全国 "1" is all), occupations (kind or group ids). */
    private static List<Map<String, Object>> cards(List<Map<String, Object>> rows, StubServer.Call c) {
        String area = c.param("area_id");
        List<String> kinds = Arrays.asList(c.param("occupations").split(","));
        return rows.stream().filter(r -> area.isEmpty() || area.equals("1") || area.equals(r.get("province"))
                        || area.equals(r.get("city")) || Arrays.stream(String.valueOf(r.get("provinces_id")).split(","))
                        .anyMatch(id -> id.equals(area) || CardPaths.parent(id).equals(area))) // a wanted city lies in a picked province
                .filter(r -> c.param("occupations").isEmpty() || Arrays.stream(String.valueOf(r.get("occupations_id")).split(","))
                        .anyMatch(k -> kinds.contains(k) || kinds.contains(CardPaths.GROUPS.get(k))))
                .map(r -> { // the list shows its 人员构成 by name
                    Map<String, Object> m = new java.util.LinkedHashMap<>(r);
                    m.put("type", TEAMS.getOrDefault(String.valueOf(r.get("type")), "个人"));
                    return m;
                })
                .collect(java.util.stream.Collectors.toList());
    }

    /** One page of rows as the lists read them: {"list": [...]}, page ("page", from 1) of PAGE_SIZE rows, of those holding "keywords" if given. */
    private static Map<String, Object> page(List<Map<String, Object>> rows, StubServer.Call c) {
        int page = c.param("page").isEmpty() ? 1 : Integer.parseInt(c.param("page"));
        // a search (keywords) keeps the rows one of whose values holds the word
        String kw = c.param("keywords");
        if (!kw.isEmpty()) rows = rows.stream().filter(r -> r.values().toString().contains(kw)).collect(java.util.stream.Collectors.toList());
        int from = Math.min(rows.size(), (page - 1) * PAGE_SIZE);
        return row("list", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE))));
    }

    private static Map<String, Object> with(Map<String, Object> data, Object... kv) {
        data.putAll(row(kv));
        return data;
    }

    private static List<Map<String, Object>> notes(Store st, StubServer.Call c) {
        Map<String, Object> m = c.member();
        return m == null ? new ArrayList<>() : st.find("work_note", "uid", m.get("uid"));
    }
}
