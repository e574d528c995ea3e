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
            if (action.equals("file")) n.put("status_time", System.currentTimeMillis() / 1000); // 结清日期, epoch seconds
            if (action.equals("file")) n.put("status", "1");
            else if (action.equals("not_file")) n.put("status", "0");
            else n.put("name", c.param("name"));
            return action.equals("data") ? StubServer.Reply.of("ok", "修改成功", true, row()) : row();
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
            if (!c.param("give_integral_type").equals("1")) return row("id", id);
            m.put("first_integral_given", "1");
            st.insert("score_source", row("uid", m.get("uid"), "user_id", m.get("uid"), "integral", "10", "type_name", "记工记账",
                    "source_integral_string", "+10", "ext", "首次记工赠送积分", "date", LocalDate.now().toString(), "icon", ""));
            return row("id", id, "result", 0, "integral", 10);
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
            e.putIfAbsent("note", ""); // a record saved without 备注 (the edit page fills it in)
            return e;
        });
        // income and spending categories (IncomeAndSpendActivity, EditIncomeSpendActivity)
        s.route("api/bookkeeping-source/get-type-source", c -> List.of(row("id", "31", "name", "工程款", "fix_id", 1),
                row("id", "32", "name", "材料费", "fix_id", 2)));
        // a notebook's bill flow (PersonalBillFlowStatisticsActivityV4 …): its totals by kind, and its records by day
        s.route("api/business/get-new-count", c -> {
            List<Map<String, Object>> rows = flow(st, c);
            return row("count", row("borrow_count", sum(rows, "4"), "wage_count", sum(rows, "9"), "expend_count",
                    sum(rows, "5"), "work_time", sum(rows, "1", "work_time"), "work_time_hour", sum(rows, "1", "work_time_hour"),
                    "overtime", sum(rows, "1", "overtime"), "overtime_work", sum(rows, "1", "overtime_work")), "count_num", row("borrow_count_num",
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
        // a notebook's month calendar (WorkAndAccountHomeEntryActivity): per kind (1 点工, 2 工量, 3 短工, 6 包工) its days
        s.route("api/business/get_new_calendar", c -> {
            List<Map<String, Object>> rows = inRange(st, c.param("work_note"), c.param("start_date"), c.param("end_date"));
            List<Map<String, Object>> count = new ArrayList<>(), point = new ArrayList<>(), contract = new ArrayList<>(),
                    unit = new ArrayList<>(), money = new ArrayList<>();
            String[][] kinds = {{"1", "点工"}, {"2", "工量"}, {"3", "短工"}, {"6", "包工"}};
            for (String[] k : kinds) {
                Map<String, List<Map<String, Object>>> days = new LinkedHashMap<>();
                for (Map<String, Object> r : rows) if (k[0].equals(r.get("business_type"))) days.computeIfAbsent(day(r), d -> new ArrayList<>()).add(r);
                if (days.isEmpty()) continue;
                count.add(row("name", k[1], "num", days.size(), "business_type", Integer.parseInt(k[0]), "max", 1));
                days.forEach((d, rs) -> {
                    Map<String, Object> e = row("day", String.valueOf(Integer.parseInt(d.substring(8))), "is_rest", 0,
                            "business_type", List.of(Integer.parseInt(k[0])));
                    if (k[0].equals("2")) unit.add(e);
                    if (k[0].equals("2")) e.put("unit", rs.size());
                    if (k[0].equals("3")) money.add(e);
                    if (k[0].equals("3")) e.put("money", sum(rs, "3"));
                    if (k[0].equals("1") || k[0].equals("6")) {
                        e.put("work_time", sum(rs, k[0], "work_time"));
                        e.put("work_time_hour", sum(rs, k[0], "work_time_hour"));
                        e.put("overtime", sum(rs, k[0], "overtime"));
                        (k[0].equals("1") ? point : contract).add(e);
                    }
                });
            }
            String month = c.param("start_date").length() >= 7 ? c.param("start_date").substring(0, 7) : "";
            return row("date", month, "point", point, "contract", contract, "unit", unit, "money", money, "count", count);
        });
        // one day of a notebook (HomeActivityV2): its work records and its money records
        s.route("api/business/get-index-business", c -> {
            List<Map<String, Object>> work = new ArrayList<>(), money = new ArrayList<>();
            String d = c.param("business_time");
            for (Map<String, Object> r : inRange(st, c.param("work_note"), d, d)) {
                Map<String, Object> e = entry(st, r);
                e.put("business_time", LocalDate.parse(day(r)).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond());
                Map<String, Object> note = st.findOne("work_note", "id", r.get("work_note"));
                e.put("identity", note == null ? 2 : note.get("identity"));
                String t = String.valueOf(r.get("business_type"));
                if ("2".equals(t)) e.put("unit", e.get("unit_name")); // the day page shows a work load's unit by name
                if (List.of("4", "9").contains(t)) money.add(e);
                else if (List.of("1", "2", "3", "6", "7").contains(t)) work.add(e);
            }
            return row("business_work", work, "business_money", money);
        });
        // before a work day is saved: "1" when the notebook holds a record of that kind on one of the days
        s.route("api/business/check-business", c -> {
            for (Map<String, Object> r : st.find("business", "work_note", c.param("workNoteId")))
                if (c.param("businessType").equals(r.get("business_type")) && List.of(c.param("businessTimes").split(",")).contains(day(r)))
                    return row("exist", "1", "msg", "所选日期里已有记工，请确认是否重复记工");
            return row("exist", "0", "msg", "");
        });
        // the notebook's first record day (AttendanceTableActivity's earliest date)
        s.route("api/business/get-note-first-time", c -> {
            String first = null;
            for (Map<String, Object> r : st.find("business", "work_note", c.param("workNote")))
                if (first == null || day(r).compareTo(first) < 0) first = day(r);
            return row("date", first);
        });
        // 考勤表: per month a row of days for the member's 点工 (work days), the borrowings, no summary
        s.route("api/business/excel_show", c -> {
            List<Map<String, Object>> rows = inRange(st, c.param("work_note"), c.param("start_date"), c.param("end_date"));
            Map<String, List<Map<String, Object>>> months = new java.util.TreeMap<>();
            List<List<String>> borrowing = new ArrayList<>();
            for (Map<String, Object> r : rows) {
                if ("1".equals(r.get("business_type"))) months.computeIfAbsent(day(r).substring(0, 7), m -> new ArrayList<>()).add(r);
                if ("4".equals(r.get("business_type"))) borrowing.add(List.of(String.valueOf(borrowing.size() + 1), "我",
                        day(r), String.valueOf(r.get("money")), String.valueOf(r.getOrDefault("note", ""))));
            }
            List<Map<String, Object>> attendance = new ArrayList<>();
            months.forEach((m, rs) -> {
                int n = java.time.YearMonth.parse(m).lengthOfMonth();
                List<String> cells = new ArrayList<>(List.of("点工"));
                for (int d = 1; d <= n; d++) {
                    String t = sum(inRange(rs, m + String.format("-%02d", d)), "1", "work_time");
                    cells.add(t.equals("0") ? "" : t);
                }
                cells.add(sum(rs, "1", "work_time") + "个工");
                attendance.add(row("days_num", n, "title", m.replace("-", "年") + "月", "date", m, "list",
                        List.of(row("name", "我", "worker_id", "w" + rs.get(0).get("uid"), "list", List.of(row("type", 1, "list", cells))))));
            });
            return row("attendance_data", attendance, "borrowing_data", borrowing, "Summary_data", new ArrayList<>());
        });
        // the 考勤表 as a file (tab-separated rows: day, kind, amount)
        s.route("api/business/download_excel", c -> {
            StringBuilder out = new StringBuilder("日期\t类型\t数量\n");
            for (Map<String, Object> r : inRange(st, c.param("work_note"), c.param("start_date"), c.param("end_date")))
                out.append(day(r)).append('\t').append(r.get("business_type")).append('\t')
                        .append(r.getOrDefault("money", r.getOrDefault("work_time", ""))).append('\n');
            return StubServer.Reply.raw("application/vnd.ms-excel", out.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });
        // 使用帮助 (HelpAndFeedbackActivity opens new_base_url + "helper" in its web page)
        s.route("helper", c -> StubServer.Reply.raw("text/html;charset=utf-8",
                "<html><head><title>使用帮助</title></head><body><h3>如何记工</h3><p>打开账本，点日历上的日子记一天的工。</p></body></html>"
                        .getBytes(java.nio.charset.StandardCharsets.UTF_8)));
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
        registerMore(s);
    }

    /** Paths of the notebook's statistics, calendar, pickers and wage rules, and the points check after a save. */
    static void registerMore(StubServer s) {
        Store st = s.store();
        // a group notebook's bill flow: one row per workmate with the totals of their records
        s.route("api/business/get-new-group-count", c -> {
            List<Map<String, Object>> rows = flow(st, c), out = new ArrayList<>();
            if (!c.param("page").isEmpty() && !c.param("page").equals("1")) return out;
            List<Object> ids = new ArrayList<>();
            for (Map<String, Object> n : st.find("note_worker", "work_note", c.param("work_note"))) ids.add(n.get("worker_id"));
            for (Map<String, Object> r : rows)
                for (String w : String.valueOf(r.getOrDefault("worker_id", "")).split(","))
                    if (!w.isEmpty() && !ids.contains(w)) ids.add(w);
            for (Object id : ids) {
                if (!c.param("worker_id").isEmpty() && !c.param("worker_id").equals(id)) continue;
                List<Map<String, Object>> mine = new ArrayList<>();
                for (Map<String, Object> r : rows)
                    if (List.of(String.valueOf(r.getOrDefault("worker_id", "")).split(",")).contains(String.valueOf(id))) mine.add(r);
                Map<String, Object> w = st.findOne("worker", "id", id);
                out.add(row("worker_id", id, "name", w == null ? "我" : w.get("name"),
                        "spot_work", work(mine, "1"), "contractor_work", work(mine, "6"),
                        "hour", row("money", "0", "work_time_hour", "0", "overtime", "0", "all_money", "0"),
                        "money", row("money", sum(mine, "3")), "unit_count", new ArrayList<>(),
                        "borrow_money", sum(mine, "4"), "expend_money", sum(mine, "5"), "wage", sum(mine, "9"),
                        "has_business", mine.isEmpty() ? "0" : "1", "spot_work_num", Integer.parseInt(count(mine, "1")),
                        "contractor_work_num", Integer.parseInt(count(mine, "6")), "money_num", Integer.parseInt(count(mine, "3")),
                        "unit_count_num", Integer.parseInt(count(mine, "2")), "wage_num", Integer.parseInt(count(mine, "9")),
                        "borrow_money_num", Integer.parseInt(count(mine, "4"))));
            }
            return out;
        });
        // a notebook's month: the days with records and their kinds
        s.route("api/business/get-calendar", c -> {
            Map<String, List<String>> days = new java.util.TreeMap<>();
            for (Map<String, Object> r : inRange(st, c.param("work_note"), c.param("start_date"), c.param("end_date")))
                days.computeIfAbsent(String.valueOf(Integer.parseInt(day(r).substring(8))), d -> new ArrayList<>())
                        .add(String.valueOf(r.get("business_type")));
            List<Map<String, Object>> list = new ArrayList<>();
            days.forEach((d, types) -> list.add(row("day", d, "business_types", String.join(",", types))));
            String month = c.param("start_date").length() >= 7 ? c.param("start_date").substring(0, 7) : "";
            return List.of(row("date", month, "list", list));
        });
        // a notebook's wages (business_type 9) by workmate
        s.route("api/business/get-bk-wage-index", c -> {
            Map<String, List<Map<String, Object>>> by = new LinkedHashMap<>();
            String first = "";
            for (Map<String, Object> r : inRange(st, c.param("work_note"), "", "")) {
                if (!"9".equals(r.get("business_type"))) continue;
                by.computeIfAbsent(String.valueOf(r.getOrDefault("worker_id", "")), k -> new ArrayList<>()).add(r);
                if (first.isEmpty() || day(r).compareTo(first) < 0) first = day(r);
            }
            List<Map<String, Object>> data = new ArrayList<>();
            List<Map<String, Object>> all = new ArrayList<>();
            by.forEach((w, rs) -> {
                Map<String, Object> worker = st.findOne("worker", "id", w);
                data.add(row("worker_id", w, "worker_name", worker == null ? "我" : worker.get("name"), "data", row("all", sum(rs, "9"))));
                all.addAll(rs);
            });
            return row("all", sum(all, "9"), "first_bookkeeping_day", first, "bookkeeping_source", "", "source_fix_id", "", "data", data);
        });
        // one day's records of a notebook, as the bill flow lists them
        s.route("api/business/get-days-business", c -> {
            String d = c.param("business_time");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> r : inRange(st, c.param("work_note"), d, d)) {
                Map<String, Object> e = new LinkedHashMap<>(r);
                e.put("business_time", LocalDate.parse(day(r)).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond());
                list.add(e);
            }
            return list.isEmpty() ? new ArrayList<>() : List.of(row("date", d, "list", list));
        });
        // the years the member has records in, this year first
        s.route("api/bookkeeping/get-bk-year", c -> {
            java.util.TreeSet<String> years = new java.util.TreeSet<>(java.util.Comparator.reverseOrder());
            years.add(String.valueOf(LocalDate.now().getYear()));
            Map<String, Object> m = c.member();
            if (m != null) for (Map<String, Object> r : st.find("business", "uid", m.get("uid"))) years.add(day(r).substring(0, 4));
            List<Map<String, Object>> out = new ArrayList<>();
            for (String y : years) out.add(row("year", y, "select", false));
            return out;
        });
        // the categories of income (type 1) and spending (type 2) for the money page's filter
        s.route("api/bookkeeping-source/get-all-source", c -> row(
                "income", List.of(row("id", "31", "name", "工程款", "fix_id", 1, "type", "1", "choose_img", new ArrayList<>(), "no_choose_img", new ArrayList<>())),
                "expend", List.of(row("id", "32", "name", "材料费", "fix_id", 2, "type", "2", "choose_img", new ArrayList<>(), "no_choose_img", new ArrayList<>()))));
        s.route("api/expend-type/get", c -> List.of(row("id", "1", "name", "生活费", "is_deleted", "0"),
                row("id", "2", "name", "材料费", "is_deleted", "0"), row("id", "3", "name", "工具费", "is_deleted", "0")));
        s.route("api/unit/get", c -> List.of(row("id", "1", "name", "平方米"), row("id", "2", "name", "米"),
                row("id", "3", "name", "吨"), row("id", "4", "name", "个")));
        s.route("api/UnitWorkType/get", c -> List.of(row("id", "1", "name", "砌砖", "is_deleted", "0"),
                row("id", "2", "name", "抹灰", "is_deleted", "0"), row("id", "3", "name", "贴砖", "is_deleted", "0")));
        // the watermark camera's use counts: kept as sent
        s.route("api/statistics/camera", c -> {
            st.insert("camera_statistics", new LinkedHashMap<>(c.params));
            return row();
        });
        // a workmate's wage rule in a notebook (fee_standard: workNoteId, workerId, prices); none set: the default
        s.route("api/fee-standard/get", c -> {
            for (Map<String, Object> f : st.find("fee_standard", "workNoteId", c.param("workNoteId")))
                if (c.param("workerId").equals(f.get("workerId"))) return rule(f, false);
            return row("workingHoursStandard", 8, "workingHoursPrice", 0, "overtimeHoursStandard", 1,
                    "overtimeHoursPrice", 0, "overtimeType", 1, "businessType", 1, "feeStandardId", "", "default", true);
        });
        s.route("api/fee-standard/save", c -> rule(st.insert("fee_standard", new LinkedHashMap<>(c.params)), false));
        s.route("api/fee-standard/update", c -> {
            for (Map<String, Object> f : st.find("fee_standard", "workNoteId", c.param("workNoteId")))
                if (c.param("workerId").equals(f.get("workerId"))) {
                    f.putAll(c.params);
                    return row();
                }
            st.insert("fee_standard", new LinkedHashMap<>(c.params));
            return row();
        });
        // the points check after a save: a member who has not yet earned the first points is in the gift process
        s.route("bk-member-auth/check-member-first-integral", c -> {
            Map<String, Object> m = c.member();
            if (m == null) return StubServer.Reply.error("login_over_time", "登录已过期，请重新登录");
            int first = "1".equals(m.get("first_integral_given")) ? 0 : 1;
            return row("first_integral", first, "first_give_process", first);
        });
        // the bill image's QR code (CreateBillImgDialog): the page of the shared bill, by its notebook and dates
        s.route("api/business/get-share-business-count-url", c -> row("original_id", "gh_waa", "web_url",
                "https://service.example/", "path", "share/bill?work_note=" + c.param("work_note") + "&start="
                + c.param("start_business_time") + "&end=" + c.param("end_business_time"), "mini_path",
                "pages/bill/index", "code", ""));
        // the record page's event reports (its leave prompt's C01xx): kept as sent
        s.route("api/event/event_add", c -> {
            st.insert("event", new LinkedHashMap<>(c.params));
            return row();
        });
    }

    private static Map<String, Object> rule(Map<String, Object> f, boolean isDefault) {
        return row("workingHoursStandard", f.get("workingHoursStandard"), "workingHoursPrice", f.get("workingHoursPrice"),
                "overtimeHoursStandard", f.get("overtimeHoursStandard"), "overtimeHoursPrice", f.get("overtimeHoursPrice"),
                "overtimeType", f.get("overtimeType"), "businessType", 1, "feeStandardId", f.get("id"), "default", isDefault);
    }

    private static Map<String, Object> work(List<Map<String, Object>> rows, String type) {
        return row("money", sum(rows, type), "work_time", sum(rows, type, "work_time"), "work_time_hour",
                sum(rows, type, "work_time_hour"), "overtime", sum(rows, type, "overtime"), "overtime_work",
                sum(rows, type, "overtime_work"), "all_money", sum(rows, type), "fee_money", sum(rows, type, "fee_money"));
    }

    private static String last(StubServer.Call c) {
        return c.path.substring(c.path.lastIndexOf('/') + 1);
    }

    private static List<Map<String, Object>> notes(Store st, StubServer.Call c, String status) {
        Map<String, Object> m = c.member();
        List<Map<String, Object>> out = new ArrayList<>();
        if (m == null) return out;
        List<Map<String, Object>> mine = st.find("work_note", "uid", m.get("uid"));
        java.util.Collections.reverse(mine); // newest first
        for (Map<String, Object> n : mine) {
            if (!status.equals(String.valueOf(n.get("status")))) continue;
            List<Map<String, Object>> rs = st.find("business", "work_note", n.get("id")); // the book's totals
            n.put("income", sum(rs, "8"));
            n.put("expend", sum(rs, "5"));
            out.add(n);
        }
        return out;
    }

    /** The member's income and spending (the money page's records) of a year, narrowed to a notebook (work_note) and
     * category (bookkeeping_source) if given. */
    private static List<Map<String, Object>> records(Store st, StubServer.Call c, String year) {
        Map<String, Object> m = c.member();
        List<Map<String, Object>> out = new ArrayList<>();
        if (m == null) return out;
        for (Map<String, Object> r : st.find("business", "uid", m.get("uid"))) {
            if (!day(r).startsWith(year)) continue;
            if (!"8".equals(r.get("business_type")) && !"5".equals(r.get("business_type"))) continue; // income, spending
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

    /** A notebook's records from day [from] to day [to] (either may be empty). */
    private static List<Map<String, Object>> inRange(Store st, String note, String from, String to) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : st.find("business", "work_note", note)) {
            if (!from.isEmpty() && day(r).compareTo(from) < 0 || !to.isEmpty() && day(r).compareTo(to) > 0) continue;
            out.add(r);
        }
        return out;
    }

    private static List<Map<String, Object>> inRange(List<Map<String, Object>> rows, String day) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) if (day(r).equals(day)) out.add(r);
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

    private static final Map<String, String> UNITS = Map.of("1", "平方米", "2", "米", "3", "吨", "4", "个");

    private static Map<String, Object> entry(Store st, Map<String, Object> r) {
        Map<String, Object> e = new LinkedHashMap<>(r);
        Map<String, Object> note = st.findOne("work_note", "id", r.get("work_note"));
        e.put("bookkeeping_day", day(r));
        e.putIfAbsent("bookkeeping_type", "8".equals(r.get("business_type")) ? "1" : "2"); // 1 income, 2 spending
        e.put("work_note_name", note == null ? "" : note.get("name"));
        e.put("unit_name", UNITS.getOrDefault(String.valueOf(r.get("unit")), "")); // a work load's unit, by api/unit/get's names
        Object source = r.get("bookkeeping_source"); // its category, by get-type-source's names
        e.putIfAbsent("source_name", "31".equals(source) ? "工程款" : "32".equals(source) ? "材料费" : "");
        e.put("choose_img", new ArrayList<>());
        return e;
    }
}
