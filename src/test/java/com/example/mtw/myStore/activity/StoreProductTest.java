/*
 * Robolectric tests of the store's product list and product editor, run against the WithShopServer
 * store. A local next() returns an ActivityController, so the list screen's controller can be kept
 * and later paused and resumed to make it reload. Before each test, store 1 keeps only products
 * with ids up to 124, so counts and grid positions depend only on those seed rows. editor() opens
 * the editor from the list, either blank or for a product, and waits for its category and brand
 * data. The picture helpers step through the gallery pick, the crop and the upload, and drag cells
 * by touch events. Activity_Chanpin_Add.bitmapList is a static list that the helpers and the
 * asserts read as the editor's picture order.
 */
package com.example.mtw.myStore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.WithShopServer;
import com.example.mtw.myStore.bean.ActivityEntry;
import com.example.mtw.myStore.bean.BrandBean;
import com.example.mtw.myStore.bean.ProductImage;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The store's products from its home: the list, the editor with its pictures, categories and brands. */
@RunWith(RobolectricTestRunner.class)
public class StoreProductTest extends WithShopServer {
    /**
     * Set by productList(); the add test pauses and resumes it to make the list reload.
     */
    private ActivityController<Activity_ProductManager> list;

    /** The activity the given one started last, checked to be of the class, built and shown. */
    private static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        // peek leaves the intent queued; getNextStartedActivity then takes it, so the next call
        // sees the activity started after it.
        waitUntil(type.getSimpleName() + " started", () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails at once if the tap started a different screen.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Built with the same intent so extras such as "id" reach it; setup() runs create, start
        // and resume.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The product list opened from the store's home of member 1's store. */
    private Activity_ProductManager productList() {
        logStoreIn("13800000001");
        Activity_Store_Main home = Robolectric.setupActivity(Activity_Store_Main.class);
        // The product list opens from iv_ProductList on the store home.
        tap(home.findViewById(R.id.iv_ProductList));
        list = next(home, Activity_ProductManager.class);
        return list.get();
    }

    /** The editor opened from the list: "+" (position -1) or a product's cell. */
    /** Store 1 with the products of this area's seed: other areas' products of store 1 are left out. */
    @Before
    public void storeProductsOfThisArea() {
        // Only store 1's rows with ids above 124 are dropped; other stores' products stay.
        server.store().table("products").removeIf(p -> p.get("storeId").getAsInt() == 1 && p.get("id").getAsInt() > 124);
    }

    private int storeProducts() {
        // Counts store 1's products on the server, after the @Before trim.
        return server.store().where("products", "storeId", 1).size();
    }

    private Activity_Chanpin_Add editor(int position) {
        Activity_ProductManager screen = productList();
        GridView grid = screen.findViewById(R.id.gv_productList);
        // A negative position taps the "+" button; any other position clicks that grid cell.
        if (position < 0) {
            screen.findViewById(R.id.iv_add).performClick();
        } else {
            // The grid fills after the server replies, so the wait needs more than position items
            // before the click.
            waitUntil("products", () -> grid.getAdapter().getCount() > position);
            // performItemClick with a null view still reaches the grid's item-click listener.
            grid.performItemClick(null, position, 0);
        }
        Activity_Chanpin_Add editor = next(screen, Activity_Chanpin_Add.class).get();
        // choose() builds its popups from these lists, so both must be loaded first.
        waitUntil("categories and brands", () -> !editor.fenLeiListData.isEmpty() && !editor.pinPaiListData.isEmpty());
        // Granted before any picture is picked, since picking reads external storage.
        shadowOf(editor.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        return editor;
    }

    private static String row(GridView grid, int position) {
        // Builds a fresh cell from the adapter, so the position need not be on screen.
        return ((TextView) grid.getAdapter().getView(position, null, grid).findViewById(R.id.tv_productTitle)).getText().toString();
    }

    private static View cell(Activity_Chanpin_Add editor, int position) {
        // getChildAt counts only the on-screen children, so the position must be visible.
        return editor.gv_picture_chanpin.getChildAt(position);
    }

    /** A picture through the picture dialog: picked from the gallery, cropped and uploaded. */
    private static void addPicture(Activity_Chanpin_Add editor) {
        // The last entry of bitmapList is the add button, so cell before - 1 opens the picture
        // dialog; with no pictures the size is 1 and cell 0 is the button.
        int before = Activity_Chanpin_Add.bitmapList.size();
        cell(editor, before - 1).performClick();
        // The pick button starts the gallery intent that is taken next.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pick_photo).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivity();
        // Returning a file URI makes the editor start the crop, which must be the next intent.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/p.jpg")));
        Intent crop = shadowOf(editor).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop result carries an 8x8 bitmap in "data", which the editor then uploads.
        shadowOf(editor).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        // The upload finishes when one more entry than before has been added to bitmapList.
        waitUntil("picture uploaded", () -> Activity_Chanpin_Add.bitmapList.size() == before + 1);
    }

    /** Long-presses a picture cell and drags it onto another. */
    private static void drag(Activity_Chanpin_Add editor, int from, int to) {
        View a = cell(editor, from);
        View b = cell(editor, to);
        // Center of the target cell, where all moves and the release happen.
        float bx = b.getLeft() + b.getWidth() / 2f;
        float by = b.getTop() + b.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Down at the center of the source cell.
        editor.gv_picture_chanpin.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN,
                a.getLeft() + a.getWidth() / 2f, a.getTop() + a.getHeight() / 2f, 0));
        // Running the looper for a second lets the long-press fire before any move.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Two moves and the release all land at the target. Dragging 0 onto 2 turns a, b, c,
        // button into b, c, a, button, as the add test asserts.
        for (int action : new int[] {MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            editor.gv_picture_chanpin.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, bx, by, 0));
        }
    }

    /** Opens the category or brand popup and picks the entry of that name. */
    private static void choose(Activity_Chanpin_Add editor, int row, String name) {
        editor.findViewById(row).performClick();
        ListView popup = (ListView) shadowOf(editor.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < popup.getAdapter().getCount(); i++) {
            Object item = popup.getAdapter().getItem(i);
            // An entry that is not a BrandBean is cast to ActivityEntry, and the first entry whose
            // name matches is clicked.
            if (name.equals(item instanceof BrandBean ? ((BrandBean) item).getName() : ((ActivityEntry) item).getName())) {
                popup.performItemClick(null, i, i);
                return;
            }
        }
        // Reached only when no entry has that name.
        throw new AssertionError("no " + name);
    }

    /** The screen the editor started finishes: its result comes back to the editor. */
    private static void back(Activity_Chanpin_Add editor, Activity screen) {
        // The screen must have finished itself before its result is handed back.
        assertTrue(screen.isFinishing());
        // Passes the screen's own intent and result code back to the editor, with no result data.
        shadowOf(editor).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), null);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void productListPagesTheStoresProductsAndOpensTheEditor() {
        // Pads store 1 to 12 products with copies of product 101; with 3 products left after the
        // trim, 9 copies are added, ids 1301 to 1309 and titles 新品1 to 新品9.
        int added = 12 - storeProducts(); // 12 products make two pages
        for (int i = 1; i <= added; i++) {
            JsonObject p = server.store().byId("products", 101).deepCopy();
            p.addProperty("id", 1300 + i);
            p.addProperty("title", "新品" + i);
            server.store().table("products").add(p);
        }
        Activity_ProductManager screen = productList();
        GridView grid = screen.findViewById(R.id.gv_productList);
        // The first page holds 10 products.
        waitUntil("first page", () -> grid.getAdapter().getCount() == 10);
        AbsListView.OnScrollListener scroll = shadowOf(grid).getOnScrollListener();
        // First visible 0, 10 visible of 10 means the last cell is showing; the idle state change
        // then loads the next page.
        scroll.onScroll(grid, 0, 10, 10);
        scroll.onScrollStateChanged(grid, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitUntil("second page", () -> grid.getAdapter().getCount() == 12);
        // The newest copy comes first, and the last of the 12 rows is product 101, as the click
        // below confirms.
        assertEquals("【】新品" + added, row(grid, 0));
        assertEquals("【】原味苏打饼干", row(grid, 11));

        // Clicking a product's cell passes that product's id to the editor.
        grid.performItemClick(null, 11, 0);
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(Activity_Chanpin_Add.class.getName(), edit.getComponent().getClassName());
        assertEquals(101, edit.getIntExtra("id", 0));
        screen.findViewById(R.id.iv_add).performClick();
        // The "+" button passes either -1 or no id at all, and both read back as -1.
        assertEquals(-1, shadowOf(screen).getNextStartedActivity().getIntExtra("id", -1));
    }

    @Test
    public void addProductWithPicturesDraggedDescribedAndDeleted() {
        Activity_Chanpin_Add editor = editor(-1);
        // Read before saving: nextId is the id the new product should get, and count is the
        // store's product count before it.
        int id = server.store().nextId("products"), count = storeProducts();
        for (int i = 0; i < 3; i++) {
            addPicture(editor);
        }
        List<?> pictures = Activity_Chanpin_Add.bitmapList;
        // The picture entries are kept by reference so their order can be checked after the drag.
        Object a = pictures.get(0), b = pictures.get(1), c = pictures.get(2);
        drag(editor, 0, 2);
        assertEquals(Arrays.asList(b, c, a, Activity_Chanpin_Add.btn_add_pic), pictures);

        // After the drag, cell 2 holds picture a; "3/3" shows it is the third of three.
        cell(editor, 2).findViewById(R.id.iv_to_edit).performClick();
        Activity_Chanpin_Add_Pic_Edit describe = next(editor, Activity_Chanpin_Add_Pic_Edit.class).get();
        assertEquals("3/3", describe.title.getText().toString());
        describe.findViewById(R.id.tv_add_miaoshu).performClick();
        describe.et_miaoshu.setText("正面");
        describe.findViewById(R.id.back).performClick();
        // Deleting cell 0 removes b, leaving c first and a second, which is what the image rows
        // assert.
        cell(editor, 0).findViewById(R.id.iv_to_delete).performClick();

        type(editor, R.id.et_name, "芝麻饼干");
        type(editor, R.id.et_miaoshu, "香脆可口");
        choose(editor, R.id.ll_fenlei, "饼干糕点");
        choose(editor, R.id.ll_pinpai, "味之源");
        type(editor, R.id.et_shichangjiage, "15");
        type(editor, R.id.et_xiaoshoujiage, "9.5");
        type(editor, R.id.et_jinbi, "5");
        type(editor, R.id.et_count, "30");
        editor.findViewById(R.id.tv_add).performClick();
        // The editor finishes itself once the save succeeds.
        waitUntil("saved", editor::isFinishing);
        assertEquals("添加成功", lastToast());

        JsonObject p = server.store().byId("products", id);
        assertEquals("芝麻饼干", p.get("title").getAsString());
        // The category and brand ids are those of the entries picked by name above.
        assertEquals(13511, p.get("categoryId").getAsInt());
        assertEquals(1301, p.get("brandId").getAsInt());
        assertEquals(9.5, p.get("memberPrice").getAsDouble(), 0);
        assertEquals(30, p.get("stock").getAsInt());
        List<JsonObject> images = server.store().where("productImages", "productId", id);
        // The first remaining picture, c, becomes the thumbnail; a comes second with its
        // description.
        assertEquals(((ProductImage) c).getImgPath(), p.get("thumbnailImage").getAsString());
        assertEquals(((ProductImage) a).getImgPath(), images.get(1).get("imagePath").getAsString());
        assertEquals("正面", images.get(1).get("description").getAsString());
        assertEquals(2, images.size());

        // Pausing and resuming the kept list controller makes it fetch again.
        list.pause().resume();
        GridView grid = list.get().findViewById(R.id.gv_productList);
        // With count at 3 the list should show 4; with count at 12 it stays at 10.
        waitUntil("list reloaded", () -> grid.getAdapter().getCount() == Math.min(count + 1, 10)); // a page holds 10
        assertEquals("【味之源】芝麻饼干", row(grid, 0));
    }

    @Test
    public void editingLoadsTheProductBackAndUpdatesIt() {
        Activity_Chanpin_Add editor = editor(storeProducts() - 1); // product 101, the oldest of store 1
        // The editor loads the product after opening, so the name field is empty until the reply
        // arrives.
        waitUntil("loaded", () -> "原味苏打饼干".equals(text(editor, R.id.et_name)));
        assertEquals("产品信息", text(editor, R.id.title));
        assertEquals("饼干糕点", text(editor, R.id.et_fenlei));
        assertEquals("20.0", text(editor, R.id.et_shichangjiage));
        assertEquals("12.0", text(editor, R.id.et_xiaoshoujiage));
        assertEquals(2, Activity_Chanpin_Add.bitmapList.size());

        choose(editor, R.id.ll_pinpai, "味之源");
        type(editor, R.id.et_count, "40");
        editor.findViewById(R.id.tv_add).performClick();
        waitUntil("saved", editor::isFinishing);
        assertEquals("修改成功", lastToast());
        JsonObject p = server.store().byId("products", 101);
        assertEquals(40, p.get("stock").getAsInt());
        assertEquals(1301, p.get("brandId").getAsInt());
        // No picture was touched, so the thumbnail keeps its old path.
        assertEquals("http://img.mall.example/img/p101.png", p.get("thumbnailImage").getAsString());
    }

    @Test
    public void aMissingFieldOrASalePriceAboveTheMarketPriceIsRefused() {
        Activity_Chanpin_Add editor = editor(-1);
        int id = server.store().nextId("products");
        // With no picture the picture check refuses first, and the name check comes next.
        editor.findViewById(R.id.tv_add).performClick();
        assertEquals("至少选择一张图片", lastToast());
        addPicture(editor);
        editor.findViewById(R.id.tv_add).performClick();
        assertEquals("请输入产品名称", lastToast());
        type(editor, R.id.et_name, "芝麻饼干");
        type(editor, R.id.et_miaoshu, "香脆可口");
        choose(editor, R.id.ll_fenlei, "饼干糕点");
        choose(editor, R.id.ll_pinpai, "味之源");
        type(editor, R.id.et_shichangjiage, "15");
        // A sale price of 16 against a market price of 15 is what gets refused.
        type(editor, R.id.et_xiaoshoujiage, "16");
        type(editor, R.id.et_jinbi, "5");
        type(editor, R.id.et_count, "30");
        editor.findViewById(R.id.tv_add).performClick();
        assertEquals("销售价格不能大于市场价格", lastToast());
        // The refusal leaves the editor open and saves nothing under the new id.
        assertTrue(!editor.isFinishing() && server.store().byId("products", id) == null);
    }

    @Test
    public void aCategoryAddedUnderAParentComesBackToTheEditor() {
        Activity_Chanpin_Add editor = editor(-1);
        editor.findViewById(R.id.iv_to_add_fenlei).performClick();
        Activity_AddClassify add = next(editor, Activity_AddClassify.class).get();
        // With no name entered the add is refused before any parent is picked.
        tap(add.findViewById(R.id.btn_tianjia));
        assertEquals("分类名称不能为空", lastToast());
        tap(add.findViewById(R.id.rl_iv_arrow));
        waitUntil("parents", () -> add.alllist.size() == 18); // 7 platform categories and their 11 second levels
        int second = 1; // 休闲零食, under 食品饮料
        ListView popup = (ListView) add.mPopup.getContentView();
        // Row 1 of the parent popup adapter is clicked on its second-level label.
        add.mPadapter.getView(second, null, popup).findViewById(R.id.tv_seclv).performClick();
        assertEquals("休闲零食", text(add, R.id.tv_uplvfenlei));
        type(add, R.id.tv_cname, "苏打饼干");
        tap(add.findViewById(R.id.btn_tianjia));
        waitUntil("added", add::isFinishing);
        assertEquals("添加成功", lastToast());
        JsonObject row = server.store().first("storeCategories", "name", "苏打饼干");
        // The new category is saved under the picked parent.
        assertEquals(1351, row.get("parentId").getAsInt());

        // The add screen's result makes the editor fetch its categories again.
        back(editor, add);
        waitUntil("categories reloaded", () -> editor.fenLeiListData.size() == 41);
        choose(editor, R.id.ll_fenlei, "苏打饼干");
        assertEquals("苏打饼干", text(editor, R.id.et_fenlei));
        // The editor keeps the chosen category's id as the tag of et_fenlei.
        assertEquals(row.get("id").getAsInt(), editor.et_fenlei.getTag());
    }

    @Test
    public void aPlatformBrandOrANewBrandWithAPictureComesBackToTheEditor() {
        // Store 1's brand count before the test; each brand added should raise it by one.
        int brands = server.store().where("storeBrands", "storeId", 1).size();
        Activity_Chanpin_Add editor = editor(-1);
        editor.findViewById(R.id.iv_to_add_pinpai).performClick();
        Activity_AddClassifyDetail add = next(editor, Activity_AddClassifyDetail.class).get();
        tap(add.findViewById(R.id.btn_tianjia));
        // With no name entered the add is refused at once.
        assertEquals("品牌名称必须填写", lastToast());
        waitUntil("platform brands", () -> add.product_lists.size() == 3);
        add.tv_name.requestFocus();
        // Typing one character filters the platform brands down to one suggestion.
        add.tv_name.setText("晨");
        waitUntil("suggestions", () -> add.tv_name.getAdapter().getCount() == 1);
        add.tv_name.showDropDown(); // the filter opens it on a device; Robolectric reports the window hidden
        ListView suggestions = shadowOf(add.getApplication()).getLatestListPopupWindow().getListView();
        suggestions.performItemClick(suggestions.getAdapter().getView(0, null, suggestions), 0, 0);
        assertEquals("晨曦家居", add.tv_name.getText().toString());
        // A platform brand needs no picture, so the picture section is hidden.
        assertEquals(View.GONE, add.ll_imageflage.getVisibility());
        tap(add.findViewById(R.id.btn_tianjia));
        waitUntil("added", add::isFinishing);
        back(editor, add);
        waitUntil("brands reloaded", () -> editor.pinPaiListData.size() == brands + 1);
        choose(editor, R.id.ll_pinpai, "晨曦家居");

        editor.findViewById(R.id.iv_to_add_pinpai).performClick();
        Activity_AddClassifyDetail create = next(editor, Activity_AddClassifyDetail.class).get();
        create.tv_name.setText("小山坡");
        // A name that matches no platform brand shows the picture section.
        assertEquals(View.VISIBLE, create.ll_imageflage.getVisibility());
        tap(create.findViewById(R.id.iv_addpicture));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pick_photo).performClick();
        // The gallery result with a file URI comes first, then the crop result carrying the
        // bitmap.
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("file:///sdcard/b.jpg")));
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        type(create, R.id.et_neirong, "手工点心");
        tap(create.findViewById(R.id.btn_tianjia));
        waitUntil("created", create::isFinishing);
        JsonObject brand = server.store().first("storeBrands", "name", "小山坡");
        assertEquals("手工点心", brand.get("description").getAsString());
        // The image URL is stripped of its host to get the server's file path; a non-null file
        // means the picture was uploaded.
        assertTrue(server.store().file(brand.get("image").getAsString().replace("http://img.mall.example", "")) != null);
        back(editor, create);
        waitUntil("brands reloaded", () -> editor.pinPaiListData.size() == brands + 2);
        choose(editor, R.id.ll_pinpai, "小山坡");
        // The editor keeps the chosen brand's id as the tag of et_pinpai.
        assertEquals(brand.get("id").getAsInt(), editor.et_pinpai.getTag());
    }
}
