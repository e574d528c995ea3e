package com.bytedance.novel.pangolin;

/**
 * Stand-in for the novel SDK's config (not served; the app calls it by its obfuscated names): the builder keeps the
 * values the app sets, nothing reads them since the stand-in SDK shows no novel and no ad.
 */
public class a_2 {
    final java.util.Map<String, Object> values;

    a_2(java.util.Map<String, Object> values) {
        this.values = values;
    }

    public static class b_2 {
        private final java.util.Map<String, Object> values = new java.util.HashMap<>();

        private b_2 put(String k, Object v) { values.put(k, v); return this; }
        public b_2 a(String appId) { return put("appId", appId); }
        public b_2 b(String appName) { return put("appName", appName); }
        public b_2 c(int versionCode) { return put("versionCode", versionCode); }
        public b_2 d(String versionName) { return put("versionName", versionName); }
        public b_2 e(String codeId) { return put("e", codeId); }
        public b_2 g(String channel) { return put("channel", channel); }
        public b_2 h(String codeId) { return put("h", codeId); }
        public b_2 i(boolean v) { return put("i", v); }
        public b_2 j(boolean v) { return put("j", v); }
        public b_2 k(String codeId) { return put("k", codeId); }
        public b_2 l(String codeId) { return put("l", codeId); }
        public b_2 m(String codeId) { return put("m", codeId); }
        public b_2 n(String siteId) { return put("siteId", siteId); }
        public a_2 f() { return new a_2(values); }
    }
}
