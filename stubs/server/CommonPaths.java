package server;

import static server.Store.row;

/**
 * Paths of sharing from the 找活 tab (com.daltato.common share dialogs), for the stand-in of the app's server
 * ({@link StubServer}): the points a finished share earns (integral/share-next-integral), kept as a row
 * "share_integral" of the member (uid) with the one temporary point the share-success dialog announces.
 */
final class CommonPaths {
    private CommonPaths() {
    }

    static void register(StubServer s) {
        Store st = s.store();
        s.route("integral/share-next-integral", c -> st.insert("share_integral",
                row("uid", c.param("uid"), "is_truntable", c.param("is_truntable"), "integral", "1")));
    }
}
