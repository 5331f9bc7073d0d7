package backend;

import static backend.Routes.id;
import static backend.Routes.map;
import static backend.Routes.me;
import static backend.Routes.on;
import static backend.Routes.q;
import static backend.Routes.s;

import backend.Backend.Req;
import backend.Backend.Resp;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

/** Stand-in for the upload side: credentials, the VOD upload address, the OSS bucket host and served files. */
final class Uploads {

    static final long LIFETIME = 3600_000L;

    private Uploads() {
    }

    static String random() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static boolean valid(Map<String, Object> cred) {
        return cred != null && ((Number) cred.get("expires")).longValue() > System.currentTimeMillis();
    }

    static Map<String, Object> sts(Req r) {
        Map<String, Object> u = Routes.user(r);
        long expires = System.currentTimeMillis() + LIFETIME;
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        Map<String, Object> c = Store.add("sts", "userId", u == null ? "" : id(u), "accessKeyId", "STS." + random().substring(0, 16),
                "accessKeySecret", random(), "securityToken", random() + random(), "expires", expires);
        return map("accessKeyId", c.get("accessKeyId"), "accessKeySecret", c.get("accessKeySecret"),
                "securityToken", c.get("securityToken"), "expiration", iso.format(expires));
    }

    static Map<String, Object> auth(Map<String, Object> u, String videoId, String purpose) {
        Map<String, Object> a = Store.add("auths", "userId", id(u), "videoId", videoId, "purpose", purpose,
                "uploadAuth", random(), "expires", System.currentTimeMillis() + LIFETIME);
        return map("videoId", videoId, "uploadAuth", a.get("uploadAuth"), "uploadAddress", Backend.base + "vod/upload");
    }

    static void register() {
        on("GET thirdparty/imageUpload/getAuthSts", Uploads::sts);
        on("GET thirdparty/imageUpload/getOSSAuthSts", r -> {
            me(r);
            return sts(r);
        });
        on("GET thirdparty/imageUpload/getUploadCredentialsAndAddress", r -> auth(me(r), Store.newId(), "avatar"));
        on("POST thirdparty/videoUpload/getUploadCredentialsAndAddress", r -> {
            Map<String, Object> u = me(r);
            Map<String, Object> b = Routes.body(r);
            String videoId = Store.newId();
            Store.add("videos", "publishUserId", id(u), "publishTitle", s(b, "publishTitle"), "attachMusicId", s(b, "attachMusicId"),
                    "attachMusicName", s(b, "attachMusicName"), "fileName", s(b, "fileName"), "fileId", videoId,
                    "videoUrl", Backend.base + "files/" + videoId, "publishCoverUrl", Backend.base + "files/" + videoId,
                    "publishStatus", 0, "delFlag", 0);
            return auth(u, videoId, "video");
        });
        on("GET thirdparty/videoUpload/refreshVideoUploadCredentials", r -> {
            Map<String, Object> u = me(r);
            Map<String, Object> old = Store.first("auths", "videoId", q(r, "iphone"), "userId", id(u));
            if (old == null) throw Routes.fail(500, "上传凭证不存在");
            old.put("expires", 0L);
            return auth(u, q(r, "iphone"), s(old, "purpose"));
        });
    }

    /** POST {server}vod/upload?fileName=: stores the bytes and binds them to what the credential was issued for. */
    static Resp vod(Req r) {
        String fileName = q(r, "fileName");
        Map<String, Object> a = Store.first("auths", "uploadAuth", String.valueOf(r.header("uploadAuth")));
        Map<String, Object> sts = Store.first("sts", "securityToken", String.valueOf(r.header("securityToken")));
        String fileId;
        if (valid(a)) {
            fileId = s(a, "videoId");
            Map<String, Object> u = Store.byId(s(a, "userId"));
            String url = Store.file(fileId, fileName, r.body);
            if ("avatar".equals(a.get("purpose"))) {
                u.put("photoUrl", url);
            } else {
                Map<String, Object> v = Store.first("videos", "fileId", fileId);
                if (v != null && !Integer.valueOf(1).equals(v.get("publishStatus"))) {
                    // An empty file cannot be transcoded: the publish fails and its owner is told why.
                    boolean unreadable = r.body.length == 0;
                    v.put("publishStatus", unreadable ? 2 : 1);
                    if (unreadable) {
                        v.put("reason", "视频文件无法解析");
                        Routes.message(s(v, "publishUserId"), 6, null, v, "你的视频《" + s(v, "publishTitle") + "》发布失败: 视频文件无法解析");
                    }
                    v.put("created", System.currentTimeMillis());
                    v.put("createdTime", Store.now());
                }
            }
        } else if (valid(sts)) {
            fileId = Store.newId();
            Store.file(fileId, fileName, r.body);
        } else {
            return Resp.of(403, "application/json", "{\"code\":\"InvalidToken\",\"message\":\"upload credential unknown or expired\"}"
                    .getBytes(StandardCharsets.UTF_8));
        }
        return Resp.json(map("videoId", fileId, "imageUrl", Backend.base + "files/" + fileId));
    }

    /** The OSS host: PUT {server}bucket/key stores an object (STS token required), GET serves it back (also by key alone). */
    static Resp oss(Req r, String path) {
        if ("PUT".equals(r.method)) {
            // Only the security-token header is checked here; the access key and the request
            // signature are not, unlike OSS, which rejects a PUT whose signature does not match.
            if (!valid(Store.first("sts", "securityToken", String.valueOf(r.header("x-oss-security-token"))))) {
                return Resp.of(403, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>InvalidAccessKeyId</Code>"
                        + "<Message>The security token is unknown or expired.</Message><RequestId>" + random() + "</RequestId></Error>")
                        .getBytes(StandardCharsets.UTF_8));
            }
            Store.file("oss:" + path, path, r.body);
            Resp resp = Resp.of(200, "application/xml", new byte[0]);
            resp.headers.put("ETag", "\"" + Routes.md5(r.body).toUpperCase() + "\"");
            resp.headers.put("x-oss-request-id", random());
            return resp;
        }
        if ("GET".equals(r.method) || "HEAD".equals(r.method)) {
            byte[] data = Store.FILES.get("oss:" + path);
            if (data == null) {
                // When the exact key is missing, this stub serves any stored object whose key ends
                // in "/" followed by the path, unlike OSS, which looks up only the exact bucket
                // and key.
                for (Map.Entry<String, byte[]> e : Store.FILES.entrySet()) {
                    if (e.getKey().startsWith("oss:") && e.getKey().endsWith("/" + path)) data = e.getValue();
                }
            }
            // The content type is always application/octet-stream in this stub, unlike OSS, which
            // returns the Content-Type stored with the object.
            if (data != null) return Resp.of(200, "application/octet-stream", data);
        }
        return Resp.of(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }
}
