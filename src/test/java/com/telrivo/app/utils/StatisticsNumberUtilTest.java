/*
 * Checks the like-count helpers on a real TextView and the rounding of counts shown in
 * ten-thousands ("W").
 */
package com.telrivo.app.utils;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatisticsNumberUtilTest {

    @Test
    public void likeCountStepsThroughTheTenThousandMark() {
        TextView tv = new TextView(RuntimeEnvironment.getApplication());
        tv.setText("9999");
        // 9999 plus one crosses into the W form as 1W, minus one returns to 9999, and adding one
        // to an existing 1.5W label leaves the text unchanged.
        StatisticsNumberUtil.addOneTotalNum(tv);
        assertEquals("1W", tv.getText().toString());
        StatisticsNumberUtil.reduceOneTotalNum(tv);
        assertEquals("9999", tv.getText().toString());
        tv.setText("1.5W");
        StatisticsNumberUtil.addOneTotalNum(tv);
        assertEquals("1.5W", tv.getText().toString());
    }

    @Test
    public void tenThousandLabelsRoundHalfUp() {
        // 11500 is 1.15 ten-thousands; rounding half up to one decimal gives 1.2W, for both the
        // int and the long overload.
        assertEquals("1.2W", StatisticsNumberUtil.getNumberToString(11500));
        assertEquals("1.2W", StatisticsNumberUtil.getNumberToString(11500L));
    }
}
