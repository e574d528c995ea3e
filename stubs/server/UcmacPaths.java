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

    /** Building firms (name_pinyin is a firm's key), their registered people, the projects they won and their qualifications. */
    private static final List<Map<String, Object>> FIRMS = List.of(
            row("name", "中建三局第一建设工程有限责任公司", "name_pinyin", "zjsj", "city_id", "420100"),
            row("name", "北京城建集团有限责任公司", "name_pinyin", "bjcj", "city_id", "110100"),
            row("name", "北京建工集团有限责任公司", "name_pinyin", "bjjg", "city_id", "110100"));
    /** A firm's qualifications ("firm" is its name_pinyin). */
    private static final List<Map<String, Object>> QUALS = List.of(
            row("firm", "zjsj", "name", "建筑工程施工总承包", "type", "一级", "major", "建筑工程", "certificate_number", "D142000001",
                    "seal_number", "鄂142000001", "expire_at", "2028-12-31", "issued_by", "湖北省住房和城乡建设厅"),
            row("firm", "zjsj", "name", "市政公用工程施工总承包", "type", "二级", "major", "市政公用工程", "certificate_number", "D242000017",
                    "seal_number", "鄂242000017", "expire_at", "2027-06-30", "issued_by", "湖北省住房和城乡建设厅"),
            row("firm", "bjcj", "name", "公路工程施工总承包", "type", "特级", "major", "公路工程", "certificate_number", "D111000032",
                    "seal_number", "京111000032", "expire_at", "2029-03-31", "issued_by", "中华人民共和国住房和城乡建设部"),
            row("firm", "bjjg", "name", "建筑装修装饰工程专业承包", "type", "一级", "major", "装修装饰工程", "certificate_number", "D311000045",
                    "seal_number", "京311000045", "expire_at", "2026-12-31", "issued_by", "北京市住房和城乡建设委员会"));
    private static final List<Map<String, Object>> PEOPLE = List.of(
            row("firm", "zjsj", "uuid", "p1", "name", "陈建国", "sex", "男", "id_type", "身份证", "id_number", "420102198001011234"),
            row("firm", "zjsj", "uuid", "p2", "name", "王志强", "sex", "男", "id_type", "身份证", "id_number", "420106198507153318"),
            row("firm", "bjcj", "uuid", "p3", "name", "刘海涛", "sex", "男", "id_type", "身份证", "id_number", "110105197903224416"),
            row("firm", "bjjg", "uuid", "p4", "name", "赵丽华", "sex", "女", "id_type", "身份证", "id_number", "110108198811302025"));
    /** Projects with the bid their firm won (won_amount in 万元) and the project's filings. */
    private static final List<Map<String, Object>> PROJECTS = List.of(
            row("firm", "zjsj", "uuid", "x1", "name", "武汉光谷科技中心", "city", "武汉", "city_id", "420100", "build_type", "新建", "type", "房屋建筑",
                    "owner", "武汉光谷建设投资有限公司", "code", "4201002020001", "doc_number", "武发改〔2020〕12号", "investment_amount", "52000万",
                    "won_amount", "48000", "won_at", "2020-06-01", "acreage", "186000", "scale", "大型", "level", "市级"),
            row("firm", "zjsj", "uuid", "x2", "name", "汉口第三小学改造", "city", "武汉", "city_id", "420100", "build_type", "改建", "type", "房屋建筑",
                    "owner", "武汉市江岸区教育局", "code", "4201002021007", "doc_number", "武发改〔2021〕40号", "investment_amount", "900万",
                    "won_amount", "800", "won_at", "2021-03-15", "acreage", "8600", "scale", "小型", "level", "区级"),
            row("firm", "bjcj", "uuid", "x3", "name", "北京大兴机场配套道路", "city", "北京", "city_id", "110100", "build_type", "新建", "type", "市政道路",
                    "owner", "北京市大兴区交通局", "code", "1101002019023", "doc_number", "京发改〔2019〕88号", "investment_amount", "36000万",
                    "won_amount", "33500", "won_at", "2019-09-20", "acreage", "0", "scale", "大型", "level", "市级"),
            row("firm", "bjjg", "uuid", "x4", "name", "朝阳区文化馆装修工程", "city", "北京", "city_id", "110100", "build_type", "改建", "type", "装修装饰",
                    "owner", "北京市朝阳区文化和旅游局", "code", "1101002022015", "doc_number", "朝发改〔2022〕15号", "investment_amount", "2600万",
                    "won_amount", "2380", "won_at", "2022-05-10", "acreage", "12000", "scale", "中型", "level", "区级"));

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
                row("addr", row("province", row("id", "1", "name", "全国")), "user", row(), "contact", "400-800-1234", "app_url", "")));
        s.route("machine/mac_get_wx_number", c -> StubServer.Reply.ok(null).put("content", "xinghe-jixie"));
        s.route("machine/mac_type", c -> StubServer.Reply.ok(null).put("content", TYPES));
        s.route("machine/mac_get_home_data", c -> StubServer.Reply.ok(null).put("content", row("banner", List.of(),
                "tenant", listings(st, "1", "", "", c.param("area"), 1), "machine", listings(st, "2", "", "", c.param("area"), 1),
                "ershou", listings(st, "3", "", "", c.param("area"), 1))));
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
        // the 个人中心 tab's banners ("member_ad" rows: self_url, is_on, need_login, type, image_url: a path of this server);
        // at first the 机械租赁 one and the 建设通 one (building firms' home, opened by UriRouter); the tab shows the last open one
        st.insert("member_ad", row("self_url", "go_mac", "is_on", "1", "need_login", "1", "type", "0", "image_url", "banner/machine.png"));
        st.insert("member_ad", row("self_url", "daltato://daltato/app/FragmentParentActivity?KEY_FRAGMENT=com.daltato.building.home.BuildingHomeFragment",
                "is_on", "1", "need_login", "0", "type", "0", "image_url", "banner/building.png"));
        s.route("jobc/member/memberAd", c -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> r : st.table("member_ad")) {
                Map<String, Object> a = new java.util.LinkedHashMap<>(r);
                if (a.get("image_url").toString().startsWith("banner/")) a.put("image_url", "http://" + c.header("host") + "/" + a.get("image_url"));
                out.add(a);
            }
            return out;
        });
        // the banners' pictures: plain placeholders, a colour each
        s.route("banner/*", c -> StubServer.Reply.raw("image/png", placeholder(c.path.endsWith("building.png") ? 0x2E7D32 : 0x1565C0)));
        // an uploaded picture (the real-name form's photos): kept by type, answered with its address
        s.route("upload/image", c -> {
            Map<String, Object> u = st.insert("uploads", row("type", c.param("type")));
            String url = "http://127.0.0.1/upload/" + u.get("id") + ".png";
            return StubServer.Reply.ok(row("url", url, "httpurl", url)).put("url", url).put("httpurl", url);
        });
        s.route("building/build_home", c -> StubServer.Reply.ok(null).put("enterprises", map(FIRMS, UcmacPaths::firm))
                .put("persons", map(PEOPLE, UcmacPaths::person)).put("bid", map(PROJECTS, UcmacPaths::bid))
                .put("enterpriseQualifications", row("data", map(QUALS, UcmacPaths::qual))));
        s.route("building/address_list", c -> StubServer.Reply.ok(null).put("address", List.of(row("id", "", "name", "全国"),
                row("id", "420100", "name", "武汉"), row("id", "110100", "name", "北京"))));
        // the lists: by words in the name (a qualification's or its firm's), by city where sent, 10 a page
        s.route("building/enterprises_list", c -> {
            List<Map<String, Object>> found = found(FIRMS, c, c.param("city_id"));
            return StubServer.Reply.ok(null).put("enterprises", row("data", map(paged(found, c), UcmacPaths::firm))).put("total", found.size());
        });
        s.route("building/person_list_all", c -> {
            List<Map<String, Object>> found = found(PEOPLE, c, c.param("city_id"));
            return StubServer.Reply.ok(null).put("keyword", c.param("keyword")).put("total", String.valueOf(found.size()))
                    .put("persons", row("current_page", page(c.param("page")), "data", map(paged(found, c), UcmacPaths::person)));
        });
        s.route("building/project_list_all", c -> {
            List<Map<String, Object>> found = found(PROJECTS, c, c.param("city_id"));
            return StubServer.Reply.ok(null).put("total", String.valueOf(found.size()))
                    .put("projects", row("data", map(paged(found, c), x -> row("name", x.get("name"), "uuid", x.get("uuid"), "owner", x.get("owner")))));
        });
        s.route("building/qualifications_list_all", c -> {
            List<Map<String, Object>> found = found(QUALS, c, "");
            return StubServer.Reply.ok(null).put("qualifications", row("data", map(paged(found, c), UcmacPaths::qual), "total", String.valueOf(found.size())));
        });
        // a firm's tabs (name_pinyin ends the path), 10 a page; projects filtered by amount "lo-hi" in 万元 and by the year won
        s.route("building/person_list/*", c -> {
            List<Map<String, Object>> d = new ArrayList<>();
            for (Map<String, Object> p : paged(ofFirm(PEOPLE, c.path), c)) d.add(row("person_detail", person(p)));
            return StubServer.Reply.ok(null).put("ent", firmOf(c.path)).put("persons", row("data", d, "total", ofFirm(PEOPLE, c.path).size()));
        });
        s.route("building/project_list/*", c -> {
            String[] amount = (c.param("amount") + "-").split("-", -1);
            List<Map<String, Object>> d = new ArrayList<>();
            for (Map<String, Object> p : ofFirm(PROJECTS, c.path)) {
                double won = Double.parseDouble(p.get("won_amount").toString());
                if (!amount[0].isEmpty() && won < Double.parseDouble(amount[0])) continue;
                if (!amount[1].isEmpty() && won > Double.parseDouble(amount[1])) continue;
                int y = Integer.parseInt(p.get("won_at").toString().substring(0, 4)); // year, and before "y": that year and earlier
                if (!c.param("year").isEmpty() && ("y".equals(c.param("before")) ? y > Integer.parseInt(c.param("year")) : y != Integer.parseInt(c.param("year")))) continue;
                d.add(bid(p));
            }
            return StubServer.Reply.ok(null).put("ent", firmOf(c.path)).put("bid", row("data", paged(d, c), "total", d.size()));
        });
        s.route("building/qualification_list/*", c -> {
            List<Map<String, Object>> d = map(ofFirm(QUALS, c.path), UcmacPaths::qual);
            return StubServer.Reply.ok(null).put("ent", firmOf(c.path)).put("qualifications", row("data", paged(d, c), "total", String.valueOf(d.size())));
        });
        s.route("building/person_details/*", c -> StubServer.Reply.ok(null).put("person", person(one(PEOPLE, c.path))));
        s.route("building/project_details/*", c -> StubServer.Reply.ok(null).put("project", project(one(PROJECTS, c.path))));
    }

    private static List<Map<String, Object>> map(List<Map<String, Object>> rows, java.util.function.Function<Map<String, Object>, Map<String, Object>> f) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) out.add(f.apply(r));
        return out;
    }

    /** The rows whose name (or their firm's) holds the keyword, in the city (a firm's) when one is given. */
    private static List<Map<String, Object>> found(List<Map<String, Object>> rows, StubServer.Call c, String city) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) {
            Map<String, Object> f = r.containsKey("firm") ? firmRow(r.get("firm")) : r;
            if (!r.get("name").toString().contains(c.param("keyword")) && !f.get("name").toString().contains(c.param("keyword"))) continue;
            if (!city.isEmpty() && !city.equals(r.getOrDefault("city_id", f.get("city_id")))) continue;
            out.add(r);
        }
        return out;
    }

    private static List<Map<String, Object>> paged(List<Map<String, Object>> rows, StubServer.Call c) {
        int from = Math.min(rows.size(), (page(c.param("page")) - 1) * 10);
        return rows.subList(from, Math.min(rows.size(), from + 10));
    }

    private static Map<String, Object> firmRow(Object pinyin) {
        for (Map<String, Object> f : FIRMS) if (f.get("name_pinyin").equals(pinyin)) return f;
        return row("name", "", "name_pinyin", "", "city_id", "");
    }

    private static Map<String, Object> firmOf(String path) {
        return firm(firmRow(path.substring(path.lastIndexOf('/') + 1)));
    }

    /** A firm as the screens read it (EnterpriseEntity), with what it holds counted. */
    private static Map<String, Object> firm(Map<String, Object> f) {
        Object k = f.get("name_pinyin");
        return row("name", f.get("name"), "name_pinyin", k, "extended_data", row("count", row("bid", String.valueOf(ofFirm(PROJECTS, "/" + k).size()),
                "person", String.valueOf(ofFirm(PEOPLE, "/" + k).size()), "project", String.valueOf(ofFirm(PROJECTS, "/" + k).size()),
                "qualification", String.valueOf(ofFirm(QUALS, "/" + k).size()))));
    }

    private static Map<String, Object> qual(Map<String, Object> q) {
        Map<String, Object> f = firmRow(q.get("firm"));
        Map<String, Object> r = row("enterprise_detail", firm(f), "enterprise_detail_name", f.get("name"), "enterprise_detail_name_pinyin", f.get("name_pinyin"));
        for (String k : new String[]{"name", "type", "major", "certificate_number", "seal_number", "expire_at", "issued_by"}) r.put(k, q.get(k));
        return r;
    }

    /** A person (PersonsEntity): the firm and the registration (一级注册建造师). */
    private static Map<String, Object> person(Map<String, Object> p) {
        String id = p.get("id_number").toString();
        Map<String, Object> reg = row("name", "注册建造师", "type", "一级注册建造师", "major", "建筑工程", "certificate_number", "建" + id.substring(10),
                "seal_number", "章" + id.substring(10), "expire_at", "2027-12-31", "issued_by", "中华人民共和国住房和城乡建设部");
        return row("uuid", p.get("uuid"), "name", p.get("name"), "sex", p.get("sex"), "id_type", p.get("id_type"), "id_number", id,
                "enterprise", List.of(firm(firmRow(p.get("firm")))), "qualifications", List.of(reg), "extended_data", row("count", row("qualification", 1)));
    }

    /** A project's bid as the lists read it (ProjectEntity). */
    private static Map<String, Object> bid(Map<String, Object> x) {
        Map<String, Object> f = firmRow(x.get("firm"));
        return row("project_detail", row("name", x.get("name"), "uuid", x.get("uuid"), "owner", x.get("owner")), "winner_detail", firm(f),
                "winning_enterprise_name", f.get("name"), "won_amount", x.get("won_amount"), "won_at", x.get("won_at"));
    }

    /** A project with its filings (Project): the bid, the contract, the drawing review and the building licence. */
    private static Map<String, Object> project(Map<String, Object> x) {
        Map<String, Object> f = firmRow(x.get("firm"));
        String code = x.get("code").toString();
        Map<String, Object> r = row("ower", row("name", x.get("owner"), "name_pinyin", "", "extended_data", row("count", row("bid", "0", "person", "0", "project", "0", "qualification", "0"))),
                "province_number", code, "bid", List.of(row("notice_number", "ZB" + code, "province_notice_number", "SZB" + code, "winner_detail", firm(f),
                        "winning_enterprise_name", f.get("name"), "won_amount", x.get("won_amount") + "万元", "won_at", x.get("won_at"))),
                "contracts", List.of(row("type", "施工总包", "number", "HT" + code, "province_number", "SHT" + code, "amount", x.get("won_amount") + "万元", "signed_at", x.get("won_at"))),
                "drawing_examine", List.of(row("examine_contract_number", "SC" + code, "survey_enterprise_name", x.get("city") + "市勘察设计研究院",
                        "design_enterprise_name", x.get("city") + "市建筑设计研究院", "examine_enterprise_name", x.get("city") + "市施工图审查中心")),
                "buildLicenses", List.of(row("number", "XK" + code, "province_number", "SXK" + code, "contract_amount", x.get("won_amount"), "issued_at", x.get("won_at"), "acreage", x.get("acreage"))));
        for (String k : new String[]{"uuid", "name", "city", "build_type", "type", "code", "doc_number", "investment_amount", "acreage", "scale", "level"}) r.put(k, x.get(k));
        return r;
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

    /** A plain 640x240 PNG of one colour. */
    private static byte[] placeholder(int rgb) {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(640, 240, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 240; y++) for (int x = 0; x < 640; x++) img.setRGB(x, y, rgb);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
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
                    "payOf", r.get("meth"), "status", r.getOrDefault("end", r.get("status")), "time", r.get("time"), "user", r.get("user")));
        }
        int from = Math.min(out.size(), (page - 1) * 10);
        return out.subList(from, Math.min(out.size(), from + 10));
    }
}
