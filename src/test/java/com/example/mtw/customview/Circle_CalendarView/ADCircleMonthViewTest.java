/*
 * Feeds the circle month view sign-in records for the current month and another month, and checks
 * that only a current-month day whose record carries 2 counts as signed.
 */
package com.example.mtw.customview.Circle_CalendarView;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ADCircleMonthViewTest {

    @Test
    public void marksOnlyThisMonthsSignedDays() {
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH) + 1;
        List<CalendarDayInfo> infos = new ArrayList<>();
        infos.add(new CalendarDayInfo(year, month, 1, "", 2));
        // In January, month - 1 would be 0, so February is used instead; either way this record
        // falls outside the current month.
        infos.add(new CalendarDayInfo(year, month == 1 ? 2 : month - 1, 2, "", 2));
        // Same month as day 1 but with 1 in place of 2, so the test expects this day unmarked.
        infos.add(new CalendarDayInfo(year, month, 3, "", 1));
        ADCircleMonthView view = new ADCircleMonthView(RuntimeEnvironment.getApplication(), null);

        view.setCalendarInfos(infos);

        assertTrue(view.isSigned(1));
        assertFalse(view.isSigned(2));
        assertFalse(view.isSigned(3));
    }
}
