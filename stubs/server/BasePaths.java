package server;

import static server.Store.row;

/**
 * Paths of the shared dialogs and widgets (com.base, com.daltato.common), for the stand-in of the app's server
 * ({@link StubServer}): the welfare dialog's clicks, the work-type classes (with the tenders' work types, callbid), what a page shares, the newest version and its APK, and the
 * image uploads (the object storage PUT of GridImageLayout, kept as a row "upload" with its path and size).
 */
final class BasePaths {
    private BasePaths() {
    }

    static void register(StubServer s) {
        Store st = s.store();
        // 福利弹窗 clicks (type 1/3 temp, 2/4 formal)
        s.route("clicks/welfare-dialog", c -> st.insert("welfare_click", row("type", c.param("type"))));
        // 分享: what a page shares on each channel (headers sharePage/sharePath name the page)
        s.route("job/home/share", c -> row("wechat", row("title", "邀请好友", "desc", "一起来找活", "url",
                "https://example.com/invite", "img", "", "share_channel", "wechat", "track_seed", "1", "landing", 1),
                "qrCode", row("title", "邀请好友", "url", "https://example.com/invite?qr=1", "share_channel", "qr",
                        "track_seed", "1", "landing", 1),
                "last_time", 0, "type", c.param("type")));
        s.route("job/home/shareSuccess", c -> st.insert("share", new java.util.LinkedHashMap<>(c.params)));
        // 版本更新 (read as the whole body): the newest published version (table "app_version", as the 个人中心 download
        // button has it) and its APK (served from here)
        s.route("index/version", c -> {
            StubServer.Reply r = StubServer.Reply.ok(null);
            st.table("app_version").get(st.table("app_version").size() - 1).forEach(r::put);
            return r;
        });
        s.route("download/*", c -> "APK");
        // 工种分类 (read as the whole body): one group with two kinds, 钢筋工 a 装修 kind; the lists' sorts; a signed-in
        // member with saved work types (my_type) gets them first as the group 我的工种 (id -2)
        StubServer.Handler classes = c -> StubServer.Reply.ok(null)
                .put("occupations", mine(c, st, row("id", "1", "pid", "0", "name", "建筑工人", "children",
                        java.util.List.of(row("id", "11", "pid", "1", "name", "木工"), row("id", "12", "pid", "1", "name", "钢筋工")))))
                .put("zhuangxiu_occupations", java.util.List.of("12")).put("hangong_occupations", java.util.List.of())
                .put("flea_cate", java.util.List.of(row("id", "5", "pid", "0", "name", "二手设备", "children", java.util.List.of(row("id", "51", "pid", "5", "name", "电焊机")))))
                .put("callbid", java.util.List.of(row("id", "21", "pid", "0", "name", "房建工程", "children", java.util.List.of(row("id", "2101", "pid", "21", "name", "土建施工"),
                        row("id", "2102", "pid", "21", "name", "装饰装修"))), row("id", "22", "pid", "0", "name", "市政工程", "children",
                        java.util.List.of(row("id", "2201", "pid", "22", "name", "道路桥梁"))))).put("jos_list_types", java.util.List.of(row("type", "1", "name", "智能推荐"), row("type", "2", "name", "最新")))
                .put("resume_list_types", java.util.List.of());
        s.route("index/classify-new", classes);
        s.route("index/new-classify", classes);
        // object storage: PUT <bucket>/android/yyMMdd/<name>.png; a GET of its path (the saved items' image urls) answers the file
        s.route("android/*", c -> {
            if ("GET".equals(c.method)) {
                for (java.util.Map<String, Object> u : st.table("upload"))
                    if (String.valueOf(u.get("path")).endsWith(c.path)) return StubServer.Reply.raw("image/png", (byte[]) u.get("data"));
                return StubServer.Reply.error("not_found", "no such file: " + c.path);
            }
            return st.insert("upload", row("path", c.path, "bytes", c.bytes.length, "data", c.bytes));
        });
    }

    private static java.util.List<Object> mine(StubServer.Call c, Store st, Object group) {
        java.util.Map<String, Object> m = c.member();
        java.util.List<Object> kinds = new java.util.ArrayList<>();
        if (m != null) for (java.util.Map<String, Object> r : st.find("my_type", "uid", m.get("uid"))) kinds.add(row("id", r.get("id"), "pid", "-2", "name", r.get("name")));
        return kinds.isEmpty() ? java.util.List.of(group) : java.util.List.of(row("id", "-2", "pid", "0", "name", "我的工种", "children", kinds), group);
    }
}
