package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/** The stand-in server's in-memory store: one list of rows per table, rows as maps. */
final class Store {

    static final Map<String, String> SMS = new ConcurrentHashMap<>();
    static final Map<String, String> TOKENS = new ConcurrentHashMap<>();
    static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();
    static final Map<String, String> FILE_NAMES = new ConcurrentHashMap<>();
    private static final Map<String, List<Map<String, Object>>> TABLES = new ConcurrentHashMap<>();
    private static final Map<String, Map<String, Object>> BY_ID = new ConcurrentHashMap<>();
    private static final AtomicLong IDS = new AtomicLong(1000);

    private Store() {
    }

    static String newId() {
        return String.valueOf(IDS.incrementAndGet());
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static synchronized Map<String, Object> put(String table, Map<String, Object> values) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", newId());
        row.put("createdTime", now());
        row.put("created", System.currentTimeMillis());
        row.put("table", table);
        row.putAll(values);
        TABLES.computeIfAbsent(table, k -> Collections.synchronizedList(new ArrayList<>())).add(row);
        BY_ID.put(String.valueOf(row.get("id")), row);
        return row;
    }

    /** Builds a row from key/value pairs and adds it. */
    static Map<String, Object> add(String table, Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return put(table, m);
    }

    static synchronized List<Map<String, Object>> all(String table) {
        return new ArrayList<>(TABLES.getOrDefault(table, Collections.emptyList()));
    }

    static List<Map<String, Object>> where(String table, Predicate<Map<String, Object>> p) {
        return all(table).stream().filter(p).collect(Collectors.toList());
    }

    /** Rows of a table matching all the given key/value pairs. */
    static List<Map<String, Object>> find(String table, Object... kv) {
        return where(table, r -> {
            for (int i = 0; i < kv.length; i += 2) {
                if (!String.valueOf(kv[i + 1]).equals(String.valueOf(r.get((String) kv[i])))) return false;
            }
            return true;
        });
    }

    static Map<String, Object> first(String table, Object... kv) {
        List<Map<String, Object>> l = find(table, kv);
        return l.isEmpty() ? null : l.get(0);
    }

    static Map<String, Object> byId(String id) {
        return id == null ? null : BY_ID.get(id);
    }

    static synchronized void remove(String table, List<Map<String, Object>> rows) {
        List<Map<String, Object>> l = TABLES.get(table);
        if (l != null) l.removeAll(rows);
    }

    static String file(String name, byte[] data) {
        return file(newId(), name, data);
    }

    static String file(String id, String name, byte[] data) {
        FILES.put(id, data);
        FILE_NAMES.put(id, name == null ? "" : name);
        return Backend.base + "files/" + id;
    }

    static <T> List<T> page(List<T> list, int pageNum, int pageSize) {
        int from = Math.max(0, (Math.max(pageNum, 1) - 1) * pageSize);
        return from >= list.size() || pageSize <= 0 ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + pageSize)));
    }
}
