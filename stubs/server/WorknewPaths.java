package server;

import java.util.List;

import static server.Store.row;

/**
 * Paths of the 找活 tab for the stand-in of the app's server ({@link StubServer}): the member's 招工助手 setting, which
 * the tab asks for on each resume; no member has set the helper up (its add-work-type screen has no opener).
 */
final class WorknewPaths {
    private WorknewPaths() {
    }

    static void register(StubServer s) {
        s.route("index.php/work-helper/get-member-setting", c -> row("choose_type", List.of(), "city", List.of(),
                "max_label", "3", "recommend_label", List.of(), "setting_id", 0, "is_push", 0));
    }
}
