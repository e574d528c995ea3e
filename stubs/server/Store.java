package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * In-memory store of the stand-in server (part of the stand-in for the app's server): named tables of rows
 * (maps), kept as long as the server runs. Each row gets an "id" when inserted.
 */
public class Store {
    private final Map<String, List<Map<String, Object>>> tables = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);

    public synchronized List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public synchronized Map<String, Object> insert(String table, Map<String, Object> row) {
        Map<String, Object> r = new LinkedHashMap<>(row);
        r.putIfAbsent("id", String.valueOf(ids.incrementAndGet()));
        table(table).add(r);
        return r;
    }

    public synchronized Map<String, Object> findOne(String table, String key, Object value) {
        for (Map<String, Object> r : table(table)) {
            if (value != null && value.toString().equals(String.valueOf(r.get(key)))) return r;
        }
        return null;
    }

    public synchronized List<Map<String, Object>> find(String table, String key, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : table(table)) {
            if (value != null && value.toString().equals(String.valueOf(r.get(key)))) out.add(r);
        }
        return out;
    }

    public String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /** Row builder: Store.row("k", v, "k2", v2 ...). */
    public static Map<String, Object> row(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) r.put(kv[i].toString(), kv[i + 1]);
        return r;
    }

    /** The last SMS code issued to a phone (the stand-in prints it too), or null. */
    public synchronized String lastCode(String tel) {
        List<Map<String, Object>> codes = find("sms_code", "tel", tel);
        return codes.isEmpty() ? null : (String) codes.get(codes.size() - 1).get("code");
    }
}
