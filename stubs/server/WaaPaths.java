package server;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.Store.row;

/**
 * Paths of the 记工记账 tab (com.daltato.workandaccount) for the stand-in of the app's server ({@link StubServer}):
 * the member's worker id, work notebooks (rename, file/restore by status "1"/"0", delete) and their records
 * ("business": business_type 8 income, 5 spending, others work/wage/borrowing) with year and month totals.
 * Paths ending in an id are routed as "…/*".
 */
final class WaaPaths {
    private WaaPaths() {
    }

    static void register(StubServer s) {
        Store st = s.store();
        // the member's own worker entry (the tab reads worker_info[0] before loading its notebooks)
        s.route("api/member/get", c -> {
            Map<String, Object> m = c.member();
            if (m == null) return StubServer.Reply.error("login_over_time", "登录已过期，请重新登录");
            return row("nickname", m.get("username"), "username", m.get("username"), "worker_info",
                    List.of(row("id", "w" + m.get("uid"), "name", "我", "tel", m.get("tel"))));
        });
        // notebooks: open ones in the lists, filed ones (status "1") in get-file
        for (String p : new String[]{"api/work-notes/get", "api/work-notes/get-new-index-work-note",
                "api/work-notes/get-bk-work-note"}) {
            s.route(p, c -> notes(st, c, "0"));
        }
        s.route("api/work-notes/get-file", c -> notes(st, c, "1"));
        s.route("api/work-notes/edit-work-note/*", c -> {
            Map<String, Object> n = st.findOne("work_note", "id", last(c));
            if (n == null) return StubServer.Reply.error("not_found", "账本不存在");
            String action = c.param("action");
            if (action.equals("file")) n.put("status", "1");
            else if (action.equals("not_file")) n.put("status", "0");
            else n.put("name", c.param("name"));
            return row();
        });
        s.route("api/work-notes/delete-work-note/*", c -> {
            st.table("work_note").removeIf(n -> last(c).equals(n.get("id")));
            return row();
        });

        // records: add, update/{id}, delete/{id}, get-one/{id}
        s.route("api/business/add", c -> {
            Map<String, Object> m = c.member();
            if (m == null) return StubServer.Reply.error("login_over_time", "登录已过期，请重新登录");
            Map<String, Object> r = new LinkedHashMap<>(c.params);
            r.put("uid", m.get("uid"));
            Object id = st.insert("business", r).get("id");
            // in the exp mode (give_integral_type 1) the first record earns points: result 0 and how many
            return c.param("give_integral_type").equals("1") ? row("id", id, "result", 0, "integral", 10) : row("id", id);
        });
        s.route("api/business/update/*", c -> {
            Map<String, Object> r = st.findOne("business", "id", last(c));
            if (r == null) return StubServer.Reply.error("not_found", "记录不存在");
            r.putAll(c.params);
            return row("id", r.get("id"));
        });
        s.route("api/business/delete/*", c -> {
            st.table("business").removeIf(r -> last(c).equals(r.get("id")));
            return row();
        });
        s.route("api/business/get-one/*", c -> {
            Map<String, Object> r = st.findOne("business", "id", last(c));
            if (r == null) return StubServer.Reply.error("not_found", "记录不存在");
            Map<String, Object> e = entry(st, r); // the edit screens read times as epoch seconds
            long at = LocalDate.parse(day(r)).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
            e.put("business_time", at);
            e.put("created_time", at);
            Map<String, Object> note = st.findOne("work_note", "id", r.get("work_note"));
            e.put("identity", note == null ? 2 : note.get("identity"));
            return e;
        });
        // income and spending categories (IncomeAndSpendActivity, EditIncomeSpendActivity)
        s.route("api/bookkeeping-source/get-type-source", c -> List.of(row("id", "31", "name", "工程款", "fix_id", 1),
                row("id", "32", "name", "材料费", "fix_id", 2)));
        // a notebook's bill flow (PersonalBillFlowStatisticsActivityV4 …): its totals by kind, and its records by day
        s.route("api/business/get-new-count", c -> {
            List<Map<String, Object>> rows = flow(st, c);
            return row("count", row("borrow_count", sum(rows, "4"), "wage_count", sum(rows, "9"), "expend_count",
                    sum(rows, "5"), "work_time", sum(rows, "1", "work_time")), "count_num", row("borrow_count_num",
                    count(rows, "4"), "wage_count_num", count(rows, "9"), "expend_count_num", count(rows, "5"),
                    "work_time_num", count(rows, "1")));
        });
        s.route("api/business/get-business", c -> {
            Map<String, List<Map<String, Object>>> days = new LinkedHashMap<>();
            if (c.param("page").isEmpty() || c.param("page").equals("1")) {
                for (Map<String, Object> r : flow(st, c)) {
                    Map<String, Object> e = new LinkedHashMap<>(r);
                    e.put("business_time", LocalDate.parse(day(r)).atStartOfDay(java.time.ZoneId.systemDefault())
                            .toEpochSecond());
                    days.computeIfAbsent(day(r), k -> new ArrayList<>()).add(e);
                }
            }
            List<Map<String, Object>> out = new ArrayList<>();
            days.forEach((d, list) -> out.add(row("date", d, "list", list)));
            return out;
        });
        // 意见反馈: kept as sent
        s.route("api/feedback/add", c -> row("id", st.insert("feedback", new LinkedHashMap<>(c.params)).get("id")));
        // the money page: year totals and one card per month (latest first), then the chosen months' days
        s.route("api/business/get-bk-index", c -> {
            String year = c.param("year").isEmpty() ? String.valueOf(LocalDate.now().getYear()) : c.param("year");
            List<Map<String, Object>> rows = records(st, c, year);
            List<Map<String, Object>> months = new ArrayList<>();
            for (int m = 12; m >= 1; m--) {
                List<Map<String, Object>> in = inMonth(rows, year, m);
                months.add(row("month", String.valueOf(m), "income", sum(in, "8"), "expend", sum(in, "5"),
                        "has_bookkeeping", in.isEmpty() ? "0" : "1", "url", new ArrayList<>(), "isexpend", false));
            }
            return row("all", row("income", sum(rows, "8"), "expend", sum(rows, "5")), "list", months);
        });
        s.route("api/business/get-bk-list", c -> {
            String from = c.param("start_month"), to = c.param("end_month");
            String year = from.contains("-") ? from.split("-")[0] : String.valueOf(LocalDate.now().getYear());
            int a = from.contains("-") ? Integer.parseInt(from.split("-")[1]) : 1;
            int b = to.contains("-") ? Integer.parseInt(to.split("-")[1]) : 12;
            List<Map<String, Object>> rows = records(st, c, year), out = new ArrayList<>();
            for (int m = b; m >= a; m--) {
                List<Map<String, Object>> in = inMonth(rows, year, m);
                if (in.isEmpty()) continue;
                Map<String, List<Map<String, Object>>> days = new LinkedHashMap<>();
                for (Map<String, Object> r : in) days.computeIfAbsent(day(r), k -> new ArrayList<>()).add(r);
                List<Map<String, Object>> list = new ArrayList<>();
                days.forEach((d, rs) -> {
                    List<Map<String, Object>> entries = new ArrayList<>();
                    for (Map<String, Object> r : rs) entries.add(entry(st, r));
                    list.add(row("day", d, "income", sum(rs, "8"), "expend", sum(rs, "5"), "list", entries));
                });
                out.add(row("month", String.valueOf(m), "list", list));
            }
            return out;
        });
    }

    private static String last(StubServer.Call c) {
        return c.path.substring(c.path.lastIndexOf('/') + 1);
    }

    private static List<Map<String, Object>> notes(Store st, StubServer.Call c, String status) {
        Map<String, Object> m = c.member();
        List<Map<String, Object>> out = new ArrayList<>();
        if (m == null) return out;
        for (Map<String, Object> n : st.find("work_note", "uid", m.get("uid"))) {
            if (!status.equals(String.valueOf(n.get("status")))) continue;
            List<Map<String, Object>> rs = st.find("business", "work_note", n.get("id")); // the book's totals
            n.put("income", sum(rs, "8"));
            n.put("expend", sum(rs, "5"));
            out.add(n);
        }
        return out;
    }

    /** The member's records of a year, narrowed to a notebook (work_note) and category (bookkeeping_source) if given. */
    private static List<Map<String, Object>> records(Store st, StubServer.Call c, String year) {
        Map<String, Object> m = c.member();
        List<Map<String, Object>> out = new ArrayList<>();
        if (m == null) return out;
        for (Map<String, Object> r : st.find("business", "uid", m.get("uid"))) {
            if (!day(r).startsWith(year)) continue;
            if (!c.param("work_note").isEmpty() && !c.param("work_note").equals(r.get("work_note"))) continue;
            String source = c.param("bookkeeping_source");
            if (!source.isEmpty() && !source.equals(r.get("bookkeeping_source"))) continue;
            out.add(r);
        }
        return out;
    }

    private static List<Map<String, Object>> inMonth(List<Map<String, Object>> rows, String year, int month) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) {
            if (day(r).startsWith(String.format("%s-%02d", year, month))) out.add(r);
        }
        return out;
    }

    /** The record's day: the first of its business_time dates, today when it has none. */
    private static String day(Map<String, Object> r) {
        String t = String.valueOf(r.getOrDefault("business_time", "")).split(",")[0].trim();
        return t.length() >= 10 ? t.substring(0, 10) : LocalDate.now().toString();
    }

    /** A notebook's records (work_note), in the business_type list and the day range when given. */
    private static List<Map<String, Object>> flow(Store st, StubServer.Call c) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<String> types = List.of(c.param("business_type").split(","));
        String from = c.param("start_business_time"), to = c.param("end_business_time");
        for (Map<String, Object> r : st.find("business", "work_note", c.param("work_note"))) {
            if (!c.param("business_type").isEmpty() && !types.contains(String.valueOf(r.get("business_type")))) continue;
            if (!from.isEmpty() && day(r).compareTo(from) < 0 || !to.isEmpty() && day(r).compareTo(to) > 0) continue;
            out.add(r);
        }
        return out;
    }

    private static String count(List<Map<String, Object>> rows, String type) {
        return String.valueOf(rows.stream().filter(r -> type.equals(r.get("business_type"))).count());
    }

    private static String sum(List<Map<String, Object>> rows, String type) {
        return sum(rows, type, "money");
    }

    private static String sum(List<Map<String, Object>> rows, String type, String field) {
        BigDecimal total = BigDecimal.ZERO;
        for (Map<String, Object> r : rows) {
            if (type.equals(r.get("business_type"))) {
                String money = String.valueOf(r.getOrDefault(field, ""));
                total = total.add(money.isEmpty() ? BigDecimal.ZERO : new BigDecimal(money));
            }
        }
        return total.stripTrailingZeros().toPlainString();
    }

    private static Map<String, Object> entry(Store st, Map<String, Object> r) {
        Map<String, Object> e = new LinkedHashMap<>(r);
        Map<String, Object> note = st.findOne("work_note", "id", r.get("work_note"));
        e.put("bookkeeping_day", day(r));
        e.put("work_note_name", note == null ? "" : note.get("name"));
        e.put("choose_img", new ArrayList<>());
        return e;
    }
}
