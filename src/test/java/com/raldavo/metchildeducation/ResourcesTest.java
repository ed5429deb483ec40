/*
 * Checks the app's resource table and resources under Robolectric: each R field maps back to its
 * own qualified name, sample values and the theme resolve, and every drawable, raw file and layout
 * loads. The ids helper turns a nested R class into the ids each per-kind test walks, with
 * getResourceName as the failure message so a broken resource is named.
 */
package com.raldavo.metchildeducation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    /**
     * Set per test instance, after Robolectric has created the application.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources res = context.getResources();

    /**
     * Reads each public field of the nested R class as a static int, since getInt(null) ignores
     * the instance for static fields.
     */
    private static List<Integer> ids(Class<?> type) throws IllegalAccessException {
        List<Integer> ids = new ArrayList<>();
        for (Field field : type.getFields()) {
            ids.add(field.getInt(null));
        }
        return ids;
    }

    @Test
    public void everyFieldOfRNamesItsOwnResource() throws IllegalAccessException {
        int count = 0;
        // Walks each nested R class such as string or drawable, so the expected name is package,
        // simple class name and field name, e.g. com.raldavo.metchildeducation:string/app_name.
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                String name = "com.raldavo.metchildeducation:" + type.getSimpleName() + "/" + field.getName();
                assertEquals(name, res.getResourceName(field.getInt(null)));
                count++;
            }
        }
        // Fixed total of fields over all nested R classes, so adding or removing any resource
        // changes it.
        assertEquals(494, count);
    }

    @Test
    public void valuesReadAsAppCodeReadsThem() {
        assertEquals("Met Child Education", context.getString(R.string.app_name));
        assertEquals("Hello world!", context.getString(R.string.hello_world));
        // Converts 16 dp with the same display metrics, so the check holds at any density.
        float sixteenDp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, res.getDisplayMetrics());
        assertEquals(sixteenDp, res.getDimension(R.dimen.activity_vertical_margin), 0f);

        TypedValue light = new TypedValue();
        Resources.Theme app = res.newTheme();
        app.applyStyle(R.style.AppTheme, true);
        assertTrue(app.resolveAttribute(android.R.attr.isLightTheme, light, true));
        // A true boolean attribute resolves with nonzero data, so the theme must be a light one.
        assertTrue(light.data != 0);
    }

    @Test
    public void everyDrawableLoads() throws IllegalAccessException {
        for (int id : ids(R.drawable.class)) {
            Drawable drawable = context.getDrawable(id);
            assertNotNull(res.getResourceName(id), drawable);
            // Every drawable must report an intrinsic width of exactly one pixel.
            assertEquals(res.getResourceName(id), 1, drawable.getIntrinsicWidth());
        }
    }

    @Test
    public void everyRawSoundOpensAsWave() throws Exception {
        for (int id : ids(R.raw.class)) {
            try (InputStream in = res.openRawResource(id)) {
                // Only the first four bytes are read and compared as ASCII against the WAVE
                // container header.
                assertEquals(res.getResourceName(id), "RIFF", new String(in.readNBytes(4), "US-ASCII"));
            }
        }
    }

    @Test
    public void everyLayoutInflates() throws IllegalAccessException {
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int id : ids(R.layout.class)) {
            assertNotNull(res.getResourceName(id), inflater.inflate(id, null));
        }
    }

    @Test
    public void menuInflatesWithItsTitledItem() {
        // Menu is an interface, so an empty menu is taken from a throwaway PopupMenu anchored on a
        // bare View.
        Menu menu = new PopupMenu(context, new View(context)).getMenu();
        new MenuInflater(context).inflate(R.menu.tawmain, menu);
        assertEquals(1, menu.size());
        assertEquals("Settings", menu.findItem(R.id.action_settings).getTitle().toString());
    }
}
