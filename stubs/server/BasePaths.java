package server;

import static server.Store.row;

/**
 * Paths of the shared dialogs and widgets (com.base, com.daltato.common), for the stand-in of the app's server
 * ({@link StubServer}): the welfare dialog's clicks, what a page shares, the newest version and its APK, and the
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
                "last_time", 0));
        s.route("job/home/shareSuccess", c -> st.insert("share", new java.util.LinkedHashMap<>(c.params)));
        // 版本更新: the newest version and its APK (served from here)
        s.route("index/version", c -> row("version", "9.9.9", "update_type", "1", "must", "0", "active", "1",
                "checking", "0", "desc", "修复已知问题\\n优化体验",
                "package_path", System.getProperty("app.server", "http://127.0.0.1/") + "download/gdzh-9.9.9.apk"));
        s.route("download/*", c -> "APK");
        // object storage: PUT <bucket>/android/yyMMdd/<name>.png
        s.route("android/*", c -> st.insert("upload", row("path", c.path, "bytes", c.body.length())));
    }
}
