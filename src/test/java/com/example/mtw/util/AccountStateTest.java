/*
 * Tests the shopper's login state kept in the "userInfo" preferences, the id list kept by
 * AppPrefs, and which token goes into shopper and store request maps. A helper writes shopper
 * login values straight into the preferences, and the tests then read them back through AppPrefs.
 * Shopper tokens come from those preferences. Store tokens come from the UserAccount singleton.
 * Logging the store out is checked through the broadcasts Robolectric records.
 */
package com.example.mtw.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.example.mtw.MyApplication;
import com.example.mtw.myStore.account.UserAccount;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Shopper login state in prefs "userInfo", and the token rule of shopper vs store requests. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class AccountStateTest {

    /**
     * Robolectric's application context, which every AppPrefs call in these tests reads and
     * writes.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * commit() writes the values before returning, so the getters that follow see all five keys.
     */
    private void logInAsShopper() {
        // what activity/person/LoginActivity.savaToken writes
        app.getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit()
                .putString("token", "T-1").putString("uid", "42").putString("name", "小明")
                .putString("username", "13800138000").putString("password", "pw").commit();
    }

    @Test
    public void loginAndLogoutState() {
        // Before any login the token reads as an empty string, not null.
        assertEquals("", AppPrefs.getToken(app));
        logInAsShopper();
        AppPrefs.saveCartCount(app, 3);
        assertEquals("T-1", AppPrefs.getToken(app));
        assertEquals("42", AppPrefs.getUID(app));
        // getMobile answers with the value stored under "username", which here is "13800138000".
        assertEquals("13800138000", AppPrefs.getMobile(app));
        assertEquals(3, AppPrefs.getCartCount(app));

        // loginOut takes no Context. Besides the token and mobile, it also resets the cart count
        // from 3 to 0.
        AppPrefs.loginOut();
        assertEquals("", AppPrefs.getToken(app));
        assertEquals("", AppPrefs.getMobile(app));
        assertEquals(0, AppPrefs.getCartCount(app));
    }

    @Test
    public void newMessageIdsAreKeptOnceEach() {
        // Saving "7", "9", then "7" again leaves ["7", "9"]: duplicates are dropped and
        // first-insertion order is kept.
        AppPrefs.savaNewMsgIds("7");
        AppPrefs.savaNewMsgIds("9");
        AppPrefs.savaNewMsgIds("7");
        assertEquals(Arrays.asList("7", "9"), AppPrefs.getNewMsgIds());
        List<String> ids = AppPrefs.getNewMsgIds();
        // The returned list can be modified. Saving it back through the list overload replaces the
        // stored ids, leaving only "9".
        ids.remove("7");
        AppPrefs.savaNewMsgIds(ids);
        assertEquals(Arrays.asList("9"), AppPrefs.getNewMsgIds());
    }

    @Test
    public void shopperCallsSendMemberTokenStoreCallsSendStoreToken() {
        logInAsShopper();
        // The same test holds both a shopper token in preferences and a store token in the
        // singleton. This shows that each map picks its own source.
        UserAccount.getInstance().setToken("S-9");
        Map shopper = TokenParams.PMap();
        Map store = TokenParams.StoreMap();
        assertEquals("T-1", shopper.get("token"));
        // The shopper map tags its token with tokenType "1" and the store map with "2".
        assertEquals("1", shopper.get("tokenType"));
        assertEquals("S-9", store.get("token"));
        assertEquals("2", store.get("tokenType"));
    }

    @Test
    public void storeLogoutClearsTokenAndAnnouncesIt() {
        UserAccount.getInstance().setToken("S-9");
        UserAccount.getInstance().onLogout();
        assertEquals("", UserAccount.getInstance().getToken());
        // Robolectric records every broadcast sent. The assertion only needs one STORE_LOGOUT
        // among them.
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertTrue(sent.stream().anyMatch(i -> BroadcastActions.STORE_LOGOUT.equals(i.getAction())));
    }
}
