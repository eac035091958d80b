package com.example.mtw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.example.mtw.download.UpgradeDownloader;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedLooper;

/** The application's own jobs: the region tree cache and the update check, against a local HTTP proxy. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MyApplicationTest {

    private HttpServer server;
    private final List<String> requests = new ArrayList<>();
    private volatile String versionXml;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Host") + path);
            String body;
            if (path.equals("/api/SysConfig/GetAreaTreeList")) {
                body = "{\"code\":\"00\",\"msg\":\"\",\"version\":\"7\",\"list\":[{\"id\":1,\"name\":\"北京\"}]}";
            } else if (path.equals("/update/version.xml")) {
                body = versionXml;
            } else {
                body = "{}";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(bytes);
            }
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @After
    public void stopServer() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }

    @Test
    public void addressCodeCachesTheRegionTree() {
        MyApplication.getAddressCode();
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("address_list", Context.MODE_PRIVATE);
        ShadowPausedLooper main = Shadow.extract(Looper.getMainLooper());
        long deadline = System.currentTimeMillis() + 10_000;
        while (!sp.contains("address_list")) {
            long left = deadline - System.currentTimeMillis();
            if (left <= 0) fail("region tree not stored within 10 s");
            main.poll(left);
            main.idle();
        }
        assertEquals("POST api.mall.example/api/SysConfig/GetAreaTreeList", requests.get(0));
        assertTrue(sp.getString("address_list", "").contains("北京"));
        assertEquals("7", sp.getString("version", ""));
    }

    @Test
    public void updateIsOfferedOnlyForAnotherVersion() {
        UpgradeDownloader downloader = MyApplication.getDownloadService();
        versionXml = "<?xml version=\"1.0\" encoding=\"utf-8\"?><root><VERSIONCODE_USER>1.3.0</VERSIONCODE_USER>"
                + "<FILENAME_USER>mtw.apk</FILENAME_USER><LOADURL_USER>http://android.mall.example/update/mtw.apk</LOADURL_USER></root>";
        assertEquals(0, downloader.isNewVersion());
        assertEquals("http://android.mall.example/update/mtw.apk", downloader.getVersionInfo().getLOADURL());
        assertEquals("GET android.mall.example/update/version.xml", requests.get(0));

        versionXml = versionXml.replace("1.3.0", "1.2.91");
        assertEquals(1, downloader.isNewVersion());
    }
}
