/*
 * Checks the share sheet that ShareDialog.toShare opens, running under the app's own Application
 * class with overlay drawing allowed before each test. The sheet is fetched with
 * ShadowDialog.getLatestDialog. Its grid adapter holds one item per platform passed, or five when
 * none are. Tapping an item is expected to dismiss the sheet and report the result in a toast.
 */
package com.example.mtw.e.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ShareDialogTest {

    @Before
    public void allowOverlay() {
        ShadowSettings.setCanDrawOverlays(true);
    }

    private static GridView grid(Dialog dialog) {
        return (GridView) dialog.findViewById(R.id.gridview);
    }

    @Test
    public void sheetListsTheGivenPlatformsAndATapSharesAndCloses() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // The trailing varargs choose which platforms the sheet offers, here two, in the order
        // given.
        ShareDialog.toShare(screen, "text", "http://mob.mall.example/x", "title", null,
                SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        ListAdapter items = grid(sheet).getAdapter();
        assertEquals(2, items.getCount());
        assertEquals(SHARE_MEDIA.WEIXIN, items.getItem(0));

        // Clicking position 0 picks the first platform listed.
        grid(sheet).performItemClick(null, 0, 0);
        assertFalse(sheet.isShowing());
        // the Umeng stand-in reports every share as cancelled
        assertEquals("分享取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutPlatformsAllFiveAreOfferedAndEachScreenGetsItsOwnSheet() {
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        ShareDialog.toShare(first, "text", "http://mob.mall.example/x", "title", null);
        Dialog firstSheet = ShadowDialog.getLatestDialog();
        // With no platforms passed, the sheet offers five.
        assertEquals(5, grid(firstSheet).getAdapter().getCount());
        // The first sheet is closed so the next call's dialog can be told apart as the latest one.
        firstSheet.dismiss();

        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        // A second call from another activity must build a new sheet that offers only the one
        // platform passed.
        ShareDialog.toShare(second, "text", "http://mob.mall.example/y", "title", null, SHARE_MEDIA.QQ);
        Dialog secondSheet = ShadowDialog.getLatestDialog();
        // the sheet (and the share it starts) belongs to the calling screen, not to the first one
        assertSame(second, ((ContextWrapper) secondSheet.getContext()).getBaseContext());
        assertEquals(1, grid(secondSheet).getAdapter().getCount());
    }
}
