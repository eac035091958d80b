package com.example.mtw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.mtw.download.UpgradeDownloader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The application's own jobs against the server stand-in: the region tree cache and the version check. */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest extends WithShopServer {

    @Test
    public void addressCodeCachesTheRegionTree() {
        MyApplication.getAddressCode();
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("address_list", Context.MODE_PRIVATE);
        waitUntil("region tree stored", () -> sp.contains("address_list"));
        // The stored tree is raw text that contains a known region name. Its version entry is
        // stored as the string "1".
        assertTrue(sp.getString("address_list", "").contains("北京"));
        assertEquals("1", sp.getString("version", ""));
    }

    @Test
    public void updateIsOfferedOnlyForAnotherVersion() {
        UpgradeDownloader downloader = MyApplication.getDownloadService();
        assertEquals(1, downloader.isNewVersion());
        server.store().object("app").addProperty("versionCode", "1.3.0");
        // The version check reads the store again on each call, so changing versionCode changes
        // the result immediately.
        assertEquals(0, downloader.isNewVersion());
        assertTrue(downloader.getVersionInfo().getLOADURL().endsWith("/update/mall-user.apk"));
    }
}
