/*
 * Robolectric tests of store registration and password recovery, run against the inherited shop
 * server. The new-store test goes from the mine tab through the store login to four registration
 * screens, each reached by next() from the one before, and then checks the member and store rows
 * on the server. The resubmit test marks store 2 as refused and checks that the same screens come
 * back filled in and clear the refusal. The recovery test resets a password with an SMS code and
 * then logs in with the new password. The registration screens share the static
 * Activity_Register_Info.register_bean, which the first test resets.
 */
package com.example.mtw.myStore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.example.mtw.MainActivity;
import com.example.mtw.R;
import com.example.mtw.myStore.LoginActivity;
import com.example.mtw.myStore.bean.Register_Bean;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A new store registers from the store login screen; a store owner recovers the password. */
@RunWith(RobolectricTestRunner.class)
public class StoreRegistrationTest extends MerchantScreens {
    /**
     * Phone number of the new store's owner; the test reads its member row after registering.
     */
    private static final String MOBILE = "13800000088";

    @Test
    public void newStoreRegistersAndWaitsForReview() throws Exception {
        // register_bean is static, so a fresh bean keeps values from another test out of this one.
        Activity_Register_Info.register_bean = new Register_Bean();
        MainActivity main = mineTab();
        main.findViewById(R.id.ll_store_ruzhu).performClick();
        LoginActivity login = next(main, LoginActivity.class);
        login.findViewById(R.id.login_registered).performClick();

        // licence and ID pictures, uploaded one by one; the numbers and the name
        Activity_Register_Info info = next(login, Activity_Register_Info.class);
        // The same static bean the screen fills in; each upload sets one picture URL on it.
        Register_Bean bean = Activity_Register_Info.register_bean;
        pickPicture(info, R.id.iv_yingyeZhaopian);
        // Uploads are waited for one at a time, in the order the pictures are picked.
        waitUntil("licence uploaded", () -> bean.getStroeBusinessLicensePicture() != null);
        pickPicture(info, R.id.iv_IDCard_Zheng);
        waitUntil("ID front uploaded", () -> bean.getIdCardFrontPicture() != null);
        pickPicture(info, R.id.iv_IDCard_Fan);
        waitUntil("ID back uploaded", () -> bean.getIdCardBackPicture() != null);
        type(info, R.id.et_yingyeNumber, "91110105MA0000088Z");
        type(info, R.id.et_IdCardName, "赵钱");
        type(info, R.id.et_IdCardNumber, "110105199202020088");
        info.findViewById(R.id.btn_toNext).performClick();

        // store name, phone and the SMS code
        Activity_Registered registered = next(info, Activity_Registered.class);
        type(registered, R.id.et_shopname, "新开小铺");
        type(registered, R.id.et_phone, MOBILE);
        registered.findViewById(R.id.tv_get_yanzhengma).performClick();
        // isGetCode turns true once the code request has gone through.
        waitUntil("code sent", () -> registered.isGetCode);
        // The code sent to MOBILE under code type "2" is typed in.
        type(registered, R.id.et_yanzhengma, smsCode(MOBILE, "2"));
        registered.findViewById(R.id.registered_next).performClick();

        // the password twice (a mismatch is refused) and the agreement
        Activity_RegisteredSetPawd pawd = next(registered, Activity_RegisteredSetPawd.class);
        type(pawd, R.id.et_pawd_1, "888888");
        type(pawd, R.id.et_pawd_2, "888889");
        pawd.findViewById(R.id.registered_next).performClick();
        // Passwords that differ are refused before the agreement is checked.
        assertEquals("再次密码不一致", lastToast());
        type(pawd, R.id.et_pawd_2, "888888");
        pawd.findViewById(R.id.cb_agr).performClick();
        // Location permission is granted before the next screen opens, since that screen places
        // the store on the map.
        shadowOf(pawd.getApplication()).grantPermissions("android.permission.ACCESS_COARSE_LOCATION");
        pawd.findViewById(R.id.registered_next).performClick();

        // the point on the map and the address, saved
        Activity_SetStorePoint point = next(pawd, Activity_SetStorePoint.class);
        // A tap on the map sets the store's point.
        point.findViewById(R.id.mapView).performClick();
        type(point, R.id.et_addr, "示例路88号");
        point.findViewById(R.id.share).performClick();
        Activity_Regist_Result result = next(point, Activity_Regist_Result.class);
        assertTrue(text(result, R.id.tv_hint).startsWith("您的店铺还需要审核"));

        JsonObject member = server.store().member(MOBILE);
        assertEquals("888888", member.get("password").getAsString());
        JsonObject shop = server.store().byId("stores", member.get("storeId").getAsInt());
        assertEquals("新开小铺", shop.get("name").getAsString());
        // A new store is saved with checkState 0 until it is reviewed.
        assertEquals(0, shop.get("checkState").getAsInt());
        assertEquals("示例路88号", shop.get("address").getAsString());
        assertEquals("91110105MA0000088Z", shop.get("stroeBusinessLicenseNum").getAsString());
        assertEquals(bean.getIdCardBackPicture(), shop.get("idCardBackPicture").getAsString());
        // The stored file for the ID back picture must hold some bytes.
        assertTrue(server.store().file(bean.getIdCardBackPicture().replace("http://img.mall.example", "")).length > 0);

        result.findViewById(R.id.btn_exit).performClick();
        // The exit button returns to MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedStoreIsCorrectedAndResubmittedFromTheMineTab() {
        JsonObject shop = server.store().byId("stores", 2);
        shop.addProperty("checkState", 2); // member 3's store was refused
        saveLogin("13800000003", "333333", true);
        MainActivity main = mineTab();
        // For a refused store, the store entry opens the registration info screen with the saved
        // data.
        storeEntry(main);
        Activity_Register_Info info = next(main, Activity_Register_Info.class);
        // The fields fill in after the server replies.
        waitUntil("data loaded", () -> text(info, R.id.et_yingyeNumber).length() > 0);
        assertEquals(shop.get("idCardNum").getAsString(), text(info, R.id.et_IdCardNumber));
        type(info, R.id.et_yingyeNumber, "91440106MA0000022Y");
        info.findViewById(R.id.btn_toNext).performClick();

        Activity_Registered registered = next(info, Activity_Registered.class);
        // The phone and shop name come back from the saved store.
        assertEquals("13800000003", text(registered, R.id.et_phone));
        assertEquals(shop.get("name").getAsString(), text(registered, R.id.et_shopname));
        registered.findViewById(R.id.tv_get_yanzhengma).performClick();
        waitUntil("code sent", () -> registered.isGetCode);
        type(registered, R.id.et_yanzhengma, smsCode("13800000003", "2"));
        registered.findViewById(R.id.registered_next).performClick();

        Activity_SetStorePoint point = next(registered, Activity_SetStorePoint.class); // no new password
        assertEquals(shop.get("address").getAsString(), text(point, R.id.et_addr));
        point.findViewById(R.id.share).performClick();
        Activity_Regist_Result result = next(point, Activity_Regist_Result.class);
        assertEquals("恭喜您，您的注册信息提交成功", text(result, R.id.tv_msg));
        // Resubmitting sets checkState back to 0 and stores the new licence number.
        assertEquals(0, shop.get("checkState").getAsInt());
        assertEquals("91440106MA0000022Y", shop.get("stroeBusinessLicenseNum").getAsString());
        assertEquals(39.902, shop.get("y").getAsDouble(), 1e-9);
    }

    @Test
    public void forgottenPasswordIsResetBySmsCodeAndLogsIn() {
        MainActivity main = mineTab();
        main.findViewById(R.id.ll_store_ruzhu).performClick();
        LoginActivity login = next(main, LoginActivity.class);
        login.findViewById(R.id.login_forgotPawd).performClick();
        Activity_RecoverPassword recover = next(login, Activity_RecoverPassword.class);
        type(recover, R.id.et_phone, "13800000001");
        recover.findViewById(R.id.tv_get_yanzhengma).performClick();
        // memberId is filled once the code request has gone through.
        waitUntil("code sent", () -> !recover.memberId.isEmpty());
        String code = smsCode("13800000001", "findPassword");
        // Adding a digit to the right code makes it wrong, so this click is refused.
        type(recover, R.id.et_yanzhengma, code + "0");
        type(recover, R.id.et_pawd_1, "765432");
        type(recover, R.id.et_pawd_2, "765432");
        recover.findViewById(R.id.btn_recover_pawd).performClick();
        assertEquals("验证码错误", lastToast());

        type(recover, R.id.et_yanzhengma, code);
        recover.findViewById(R.id.btn_recover_pawd).performClick();
        // Success shows a dialog whose tv_to_login closes the screen.
        waitUntil("changed", () -> dialog() != null && dialog().findViewById(R.id.tv_to_login) != null);
        dialog().findViewById(R.id.tv_to_login).performClick();
        waitUntil("screen closed", recover::isFinishing);
        // The member's password on the server is now the new one.
        assertEquals("765432", server.store().member("13800000001").get("password").getAsString());

        // Logging in with the new password opens the store home.
        storeLogin(login, "13800000001", "765432");
        next(login, Activity_Store_Main.class);
    }
}
