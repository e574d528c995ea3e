package server;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Paths of the news (资讯) and the search page's hot keys and keyword library for the stand-in of the app's server ({@link StubServer}).
 * No screen of the app writes these: they are read from the data files stubs/server/data/news.json,
 * hot_search_keys.json and match_lib.json (relative to the working directory, the repository's root in tests and runs; the system
 * property {@code stub.data} names another folder). A news list is filtered by type (index "0", 全部, takes every
 * news) and paged ("page", from 1) PAGE_SIZE a page; hot keys come most searched first; the keyword
 * library is served whole (the app sends no parameter to narrow it).
 */
final class NewsPaths {
    private static final int PAGE_SIZE = 15;

    private NewsPaths() {
    }

    static void register(StubServer s) {
        s.route("get_new_types", c -> data("news.json").get("types"));
        s.route("get_new_types_list", c -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> n : list(data("news.json"), "news")) {
                if ("0".equals(c.param("newsType")) || ((List<?>) n.get("new_type")).contains(c.param("newsType"))) rows.add(n);
            }
            int page = c.param("page").isEmpty() ? 1 : Integer.parseInt(c.param("page"));
            int from = Math.min(rows.size(), (page - 1) * PAGE_SIZE);
            return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE)));
        });
        s.route("get_news_details", c -> {
            for (Map<String, Object> n : list(data("news.json"), "news")) {
                if (c.param("id").equals(n.get("id"))) return n;
            }
            return StubServer.Reply.error("not_found", "该资讯不存在");
        });
        // the search pages' hot keys, most searched first (index/hot-search: the 找活 tab's search page)
        for (String p : new String[]{"get_hot_search_key", "index/hot-search"}) {
            s.route(p, c -> {
                List<Map<String, Object>> keys = list(data("hot_search_keys.json"), "keys");
                keys.sort(Comparator.comparingInt((Map<String, Object> k) -> Integer.parseInt((String) k.get("num"))).reversed());
                return keys;
            });
        }
        s.route("label/get-match-lib", c -> {
            Map<?, ?> lib = data("match_lib.json");
            lib.remove("about");
            return lib;
        });
    }

    private static Map<?, ?> data(String file) throws IOException {
        String dir = System.getProperty("stub.data", "stubs/server/data");
        return new Gson().fromJson(Files.readString(Paths.get(dir, file), StandardCharsets.UTF_8), Map.class);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Map<?, ?> data, String key) {
        return (List<Map<String, Object>>) data.get(key);
    }
}
