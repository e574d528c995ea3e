package server;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.Store.row;

/**
 * Paths of machinery rental and building firms, for the stand-in of the app's server ({@link StubServer}).
 * Machine calls send their fields as one JSON part "data" and read "content"; listings ("mac_info": mode 1 求租,
 * 2 出租, 3 二手) and machine users ("mac_user") are kept. Building firms come from the rows below, searched by
 * keyword and city and paged (10 a page).
 */
final class UcmacPaths {
    private UcmacPaths() {
    }

    private static final List<Map<String, Object>> FIRMS = List.of(
            row("name", "中建三局第一建设工程有限责任公司", "name_pinyin", "zjsj", "city_id", "420100",
                    "extended_data", row("count", row("bid", "3", "person", "12", "project", "8", "qualification", "5"))),
            row("name", "北京城建集团有限责任公司", "name_pinyin", "bjcj", "city_id", "110100",
                    "extended_data", row("count", row("bid", "3", "person", "12", "project", "8", "qualification", "5"))),
            row("name", "北京建工集团有限责任公司", "name_pinyin", "bjjg", "city_id", "110100",
                    "extended_data", row("count", row("bid", "3", "person", "12", "project", "8", "qualification", "5"))));
    private static final Map<String, Object> QUAL = row("name", "建筑工程施工总承包", "type", "一级", "major", "建筑工程",
            "certificate_number", "D142000001", "seal_number", "鄂142000001", "expire_at", "2028-12-31");
    /** A firm's people, projects (won_amount in 万元) and qualifications, keyed by the firm's name_pinyin ("firm"). */
    private static final List<Map<String, Object>> PEOPLE = List.of(row("firm", "zjsj", "uuid", "p1", "name", "陈建国",
            "sex", "男", "id_number", "420102198001011234", "extended_data", row("count", row("qualification", 1)), "qualifications", List.of(QUAL)));
    private static final List<Map<String, Object>> PROJECTS = List.of(
            row("firm", "zjsj", "uuid", "x1", "name", "武汉光谷科技中心", "city", "武汉", "build_type", "新建", "type", "房屋建筑",
                    "code", "4201002020001", "doc_number", "武发改〔2020〕12号", "investment_amount", "52000万", "won_amount", "48000", "won_at", "2020-06-01"),
            row("firm", "zjsj", "uuid", "x2", "name", "汉口第三小学改造", "city", "武汉", "build_type", "改建", "type", "房屋建筑",
                    "code", "4201002021007", "doc_number", "武发改〔2021〕40号", "investment_amount", "900万", "won_amount", "800", "won_at", "2021-03-15"));

    static void register(StubServer s) {
        Store st = s.store();
        Gson gson = new Gson();
        s.route("machine/mac_register", c -> {
            Map<?, ?> d = gson.fromJson(c.param("data"), Map.class);
            Map<String, Object> u = st.insert("mac_user", row("phone", d.get("phone"), "name", d.get("name"),
                    "header", d.get("header"), "daltato_id", d.get("daltato_id"), "token", "mac-" + st.nextId()));
            return StubServer.Reply.ok(null).put("content", row("register", true, "id", u.get("id"),
                    "token", u.get("token"), "name", u.get("name"), "header", u.get("header")));
        });
        s.route("machine/get_mac_user_info", c -> StubServer.Reply.ok(null).put("content", row("header", "")));
        s.route("machine/mac_address_and_user_info", c -> StubServer.Reply.ok(null).put("content",
                row("addr", row("province", row("id", "1", "name", "全国")), "user", row(), "contact", "", "app_url", "")));
        s.route("machine/mac_get_wx_number", c -> StubServer.Reply.ok(null).put("content", ""));
        s.route("machine/mac_type", c -> StubServer.Reply.ok(null).put("content", TYPES));
        s.route("machine/mac_get_home_data", c -> StubServer.Reply.ok(null).put("content", row("banner", List.of(),
                "tenant", listings(st, "1", "", "", "", 1), "machine", listings(st, "2", "", "", "", 1),
                "ershou", listings(st, "3", "", "", "", 1))));
        s.route("machine/get_mac_list", c -> StubServer.Reply.ok(null).put("content",
                listings(st, c.param("mode"), c.param("keywords"), c.param("type"), c.param("addr"), page(c.param("page")))));
        s.route("machine/release_mac_info", c -> {
            Map<?, ?> d = gson.fromJson(c.param("data"), Map.class);
            if (d.get("capt") != null && !d.get("capt").equals(st.lastCode(String.valueOf(d.get("phon"))))) return StubServer.Reply.error("code_error", "验证码错误"); // code: MacloginPaths
            Map<String, Object> r = row("mode", c.param("mode").isEmpty() ? d.get("mode") : c.param("mode"), "status", "1",
                    "time", "刚刚", "owner", c.param("hamapi"));
            for (Object k : d.keySet()) r.putIfAbsent(k.toString(), d.get(k));
            st.insert("mac_info", r);
            return StubServer.Reply.ok(null).put("content", "");
        });
        // the 个人中心 tab's banners ("member_ad" rows: self_url, is_on, need_login, type, image_url); at first the 机械租赁 one
        st.insert("member_ad", row("self_url", "go_mac", "is_on", "1", "need_login", "1", "type", "0", "image_url", ""));
        s.route("jobc/member/memberAd", c -> st.table("member_ad"));
        // an uploaded picture (the real-name form's photos): kept by type, answered with its address
        s.route("upload/image", c -> {
            Map<String, Object> u = st.insert("uploads", row("type", c.param("type")));
            String url = "http://127.0.0.1/upload/" + u.get("id") + ".png";
            return StubServer.Reply.ok(row("url", url, "httpurl", url)).put("url", url).put("httpurl", url);
        });
        s.route("building/build_home", c -> StubServer.Reply.ok(null).put("enterprises", FIRMS).put("persons", List.of())
                .put("bid", List.of()).put("enterpriseQualifications", row("data", List.of())));
        s.route("building/address_list", c -> StubServer.Reply.ok(null).put("address", List.of(row("id", "", "name", "全国"),
                row("id", "420100", "name", "武汉"), row("id", "110100", "name", "北京"))));
        s.route("building/enterprises_list", c -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> f : FIRMS) {
                if (f.get("name").toString().contains(c.param("keyword"))
                        && (c.param("city_id").isEmpty() || f.get("city_id").equals(c.param("city_id")))) found.add(f);
            }
            int from = Math.min(found.size(), (page(c.param("page")) - 1) * 10);
            return StubServer.Reply.ok(null).put("enterprises", row("data", found.subList(from, Math.min(found.size(), from + 10))))
                    .put("total", found.size());
        });
        // a firm's tabs (name_pinyin ends the path); projects filtered by amount "lo-hi" in 万元
        s.route("building/person_list/*", c -> {
            List<Map<String, Object>> d = new ArrayList<>();
            for (Map<String, Object> p : ofFirm(PEOPLE, c.path)) d.add(row("person_detail", p));
            return StubServer.Reply.ok(null).put("persons", row("data", d, "total", d.size()));
        });
        s.route("building/project_list/*", c -> {
            String[] amount = (c.param("amount") + "-").split("-", -1);
            List<Map<String, Object>> d = new ArrayList<>();
            for (Map<String, Object> p : ofFirm(PROJECTS, c.path)) {
                double won = Double.parseDouble(p.get("won_amount").toString());
                if (!amount[0].isEmpty() && won < Double.parseDouble(amount[0])) continue;
                if (!amount[1].isEmpty() && won > Double.parseDouble(amount[1])) continue;
                d.add(row("project_detail", row("name", p.get("name"), "uuid", p.get("uuid")), "won_amount", p.get("won_amount"), "won_at", p.get("won_at")));
            }
            return StubServer.Reply.ok(null).put("bid", row("data", d, "total", d.size()));
        });
        s.route("building/qualification_list/*", c -> StubServer.Reply.ok(null).put("qualifications",
                row("data", ofFirm(PEOPLE, c.path).isEmpty() ? List.of() : List.of(QUAL), "total", ofFirm(PEOPLE, c.path).isEmpty() ? "0" : "1")));
        s.route("building/person_details/*", c -> StubServer.Reply.ok(null).put("person", one(PEOPLE, c.path)));
        s.route("building/project_details/*", c -> StubServer.Reply.ok(null).put("project", one(PROJECTS, c.path)));
    }

    private static List<Map<String, Object>> ofFirm(List<Map<String, Object>> rows, String path) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) if (path.endsWith("/" + r.get("firm"))) out.add(r);
        return out;
    }

    private static Map<String, Object> one(List<Map<String, Object>> rows, String path) {
        for (Map<String, Object> r : rows) if (path.endsWith("/" + r.get("uuid"))) return r;
        return row();
    }

    private static int page(String p) {
        return p.isEmpty() ? 1 : Math.max(1, Integer.parseInt(p));
    }

    /** The machine types (mac_type: two kinds and their types, by pid); a listing's "type" is one's id. */
    static final List<Map<String, Object>> TYPES = List.of(row("id", "1", "pid", "0", "name", "挖掘机", "children", List.of()),
            row("id", "2", "pid", "0", "name", "起重机", "children", List.of()),
            row("id", "11", "pid", "1", "name", "小型挖掘机", "children", List.of()),
            row("id", "12", "pid", "1", "name", "大型挖掘机", "children", List.of()),
            row("id", "21", "pid", "2", "name", "汽车吊", "children", List.of()),
            row("id", "22", "pid", "2", "name", "履带吊", "children", List.of()));
    /** The app's area list (src/main/assets/areaj.json: id, pid, name), read from the repository root. */
    private static List<Map<String, Object>> areas;

    /** The kind (pid) of a type. */
    private static String kindOf(Object id) {
        for (Map<String, Object> t : TYPES) if (t.get("id").equals(String.valueOf(id))) return t.get("pid").toString();
        return "";
    }

    static String typeName(Object id) {
        for (Map<String, Object> t : TYPES) if (t.get("id").equals(String.valueOf(id))) return t.get("name").toString();
        return String.valueOf(id);
    }

    /** A listing's place as a name: its city's (the province's when it has none), else the value as kept. */
    @SuppressWarnings("unchecked")
    static synchronized String areaName(Map<String, Object> r) {
        try {
            if (areas == null) areas = new Gson().fromJson(java.nio.file.Files.readString(java.nio.file.Paths.get(
                    "src/main/assets/areaj.json"), java.nio.charset.StandardCharsets.UTF_8), List.class);
        } catch (java.io.IOException e) {
            areas = List.of();
        }
        for (Object id : new Object[]{r.get("city"), r.get("area")}) {
            for (Map<String, Object> a : areas) if (id != null && a.get("id").equals(String.valueOf(id))) return a.get("name").toString();
        }
        return String.valueOf(r.get("area"));
    }

    /** Listings of one mode, newest first, as the lists read them (ReleaseInfoEntity); addr (a province's or a city's id) keeps those there. */
    private static List<Map<String, Object>> listings(Store st, String mode, String words, String type, String addr, int page) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<Map<String, Object>> all = new ArrayList<>(st.find("mac_info", "mode", mode));
        java.util.Collections.reverse(all);
        for (Map<String, Object> r : all) {
            if (!String.valueOf(r.get("title")).contains(words)) continue;
            if (!type.isEmpty() && !type.equals(String.valueOf(r.get("type"))) && !type.equals(kindOf(r.get("type")))) continue;
            if (!addr.isEmpty() && !addr.equals("1") && !addr.equals(String.valueOf(r.get("area"))) && !addr.equals(String.valueOf(r.get("city")))) continue;
            out.add(row("uu", r.get("id"), "title", r.get("title"), "area", areaName(r), "cover", r.get("cover"),
                    "payOf", r.get("meth"), "status", r.get("status"), "time", r.get("time"), "user", r.get("user")));
        }
        int from = Math.min(out.size(), (page - 1) * 10);
        return out.subList(from, Math.min(out.size(), from + 10));
    }
}
