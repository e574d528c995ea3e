package server;

import java.util.Map;

import static server.Store.row;

/**
 * Paths of the 找活 tab's start for the stand-in of the app's server ({@link StubServer}): the release / top prompt
 * data (job/resumes/popup), whose arrival is the last of the four loads the tab's startup dialogs wait for.
 */
final class WorkcardPaths {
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
    }
}
