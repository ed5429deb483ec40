/*
 * Runs one five-flag check under each screen-size qualifier, so the bool resources resolve against
 * that configuration for that test.
 */
package com.raldavo.metchildeducation;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Each screen-size flag is true on its own size only; isTablet on large and xlarge. */
@RunWith(RobolectricTestRunner.class)
public class ScreenSizeTest {
    /**
     * Reads the application's resources on each call, so the values follow the qualifiers set by
     * the calling test's Config; each message names the flag that differs.
     */
    private static void assertFlags(boolean small, boolean normal, boolean large, boolean extraLarge, boolean tablet) {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals("isSmall", small, res.getBoolean(R.bool.isSmall));
        assertEquals("isNormal", normal, res.getBoolean(R.bool.isNormal));
        assertEquals("isLarge", large, res.getBoolean(R.bool.isLarge));
        assertEquals("isExtraLarge", extraLarge, res.getBoolean(R.bool.isExtraLarge));
        assertEquals("isTablet", tablet, res.getBoolean(R.bool.isTablet));
    }

    @Test
    @Config(qualifiers = "small")
    public void small() {
        assertFlags(true, false, false, false, false);
    }

    @Test
    @Config(qualifiers = "normal")
    public void normal() {
        assertFlags(false, true, false, false, false);
    }

    @Test
    @Config(qualifiers = "large")
    public void large() {
        // Large is the first size at which isTablet turns true.
        assertFlags(false, false, true, false, true);
    }

    @Test
    @Config(qualifiers = "xlarge")
    public void extraLarge() {
        // xlarge keeps isTablet true while isLarge goes false, so the size flags stay exclusive.
        assertFlags(false, false, false, true, true);
    }
}
