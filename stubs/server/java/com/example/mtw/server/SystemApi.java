// Server stand-in for the shop's HTTP API: app update (version XML, APK download), pictures, region tree.
package com.example.mtw.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Files the stand-in serves itself, and the system data the app fetches at start. */
final class SystemApi extends ShopApi {
    /** An 8x8 grey PNG, served for every picture nobody uploaded. */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAD0lEQVR42mM4gwMwDC0JAMg9mQGdaa52AAAAAElFTkSuQmCC");
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    private ShopServer server;

    SystemApi(ShopStore store) {
        super(store);
    }

    @Override
    void routes(ShopServer server) {
        this.server = server;
        server.on("android", "update/version.xml", this::versionXml);
        server.under("/update/", this::apk);
        server.under("/img/", this::picture);
        server.on("api", "api/SysConfig/GetAreaTreeList", this::areaTree);
    }

    /** GET: the current version, its file name and where to download it (straight from this server). */
    private Object versionXml(ShopServer.Req r) {
        JsonObject app = store.object("app");
        String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<update>\n"
                + "  <VERSIONCODE_USER>" + text(app, "versionCode") + "</VERSIONCODE_USER>\n"
                + "  <FILENAME_USER>" + text(app, "fileName") + "</FILENAME_USER>\n"
                + "  <LOADURL_USER>http://127.0.0.1:" + server.port() + "/update/" + text(app, "fileName")
                + "</LOADURL_USER>\n</update>\n";
        return new ShopServer.Reply(200, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
    }

    /** GET the APK: whole, or the part named by "Range: bytes=a-b" (206, Content-Range). */
    private Object apk(ShopServer.Req r) throws IOException {
        byte[] file = apkBytes(text(store.object("app"), "versionCode"));
        String range = r.header("Range");
        Matcher m = RANGE.matcher(range == null ? "" : range);
        if (!m.matches()) {
            return new ShopServer.Reply(200, "application/vnd.android.package-archive", file)
                    .header("Accept-Ranges", "bytes");
        }
        long from = Long.parseLong(m.group(1));
        long to = m.group(2).isEmpty() ? file.length - 1 : Math.min(Long.parseLong(m.group(2)), file.length - 1);
        if (from >= file.length) {
            return new ShopServer.Reply(416, "text/plain", new byte[0]).header("Content-Range", "bytes */" + file.length);
        }
        return new ShopServer.Reply(206, "application/vnd.android.package-archive",
                Arrays.copyOfRange(file, (int) from, (int) to + 1))
                .header("Content-Range", "bytes " + from + "-" + to + "/" + file.length);
    }

    /** An APK-like zip (a manifest naming the version and 16 KB of filler), the same for one version. */
    private static byte[] apkBytes(String version) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(("<manifest package=\"com.example.mtw\" android:versionName=\"" + version + "\"/>")
                    .getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("classes.dex"));
            byte[] filler = new byte[16 * 1024];
            new Random(version.hashCode()).nextBytes(filler);
            zip.write(filler);
        }
        return bytes.toByteArray();
    }

    /** GET a picture: an uploaded one, else the grey PNG. */
    private Object picture(ShopServer.Req r) {
        byte[] data = store.file(r.path);
        if (data != null) {
            return new ShopServer.Reply(200, r.path.endsWith(".png") ? "image/png" : "image/jpeg", data);
        }
        return new ShopServer.Reply(200, "image/png", PNG);
    }

    /** POST: the region tree (Code, Name, Level, ChildList) and its version. */
    private Object areaTree(ShopServer.Req r) {
        JsonObject o = ok("成功");
        o.addProperty("version", text(store.object("app"), "areaVersion"));
        JsonArray list = new JsonArray();
        for (JsonObject region : store.table("regions")) {
            list.add(region.deepCopy());
        }
        o.add("list", list);
        return o;
    }
}
