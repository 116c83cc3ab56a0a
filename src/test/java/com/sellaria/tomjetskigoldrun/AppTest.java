/*
 * Runs Robolectric checks that the built app's manifest and resources match what the generated R
 * and Manifest classes expect. Every test reads from one Application and its Resources, which are
 * taken when JUnit builds the test instance, and no test depends on another running first. The
 * checks cover the label, icon, banner and theme, each generated resource id, drawable and XML
 * loading, theme translucency, and the C2D_MESSAGE permission.
 */
package com.sellaria.tomjetskigoldrun;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.pm.*;
import android.content.res.*;
import java.lang.reflect.Field;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();

    @Test
    public void starts() {
        ApplicationInfo info = app.getApplicationInfo();
        assertEquals(app.getString(R.string.app_name), info.loadLabel(app.getPackageManager()).toString());
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.drawable.app_banner, info.banner);
        assertEquals(R.style.UnityThemeSelector, info.theme);
    }

    @Test
    public void everyIdReadsItsOwnResource() throws Exception {
        // Both R classes are walked, and each nested class, such as drawable, must name the
        // resource type of every id it holds.
        for (Class<?> r : new Class<?>[] {R.class, com.sellaria.tomjetskigoldrun.resources.R.class}) {
            for (Class<?> type : r.getClasses()) {
                for (Field field : type.getFields()) {
                    int id = field.getInt(null);
                    assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
                    // Dots in entry names become underscores in generated field names, so an entry
                    // a.b is matched to field a_b.
                    assertEquals(field.getName(), res.getResourceEntryName(id).replace('.', '_'));
                }
            }
        }
    }

    @Test
    public void resourcesWork() throws Exception {
        assertNotNull(res.getDrawable(R.drawable.app_icon, null));
        assertNotNull(res.getDrawable(R.drawable.app_banner, null));
        XmlResourceParser paths = res.getXml(R.xml.file_paths);
        paths.next(); // Android gives START_DOCUMENT first
        // nextTag skips any whitespace and stops on the root start tag.
        paths.nextTag();
        assertEquals("paths", paths.getName());
        assertFalse(translucent(R.style.UnityThemeSelector));
        assertTrue(translucent(R.style.UnityThemeSelector_Translucent));
    }

    private boolean translucent(int style) {
        // Index 0 is the single requested attribute, and it reads false when the style leaves
        // windowIsTranslucent unset.
        return app.obtainStyledAttributes(style, new int[] {android.R.attr.windowIsTranslucent}).getBoolean(0, false);
    }

    @Test
    public void declaresAndRequestsC2dMessage() throws Exception {
        // Both Manifest classes must hold the same permission string.
        assertEquals(Manifest.permission.C2D_MESSAGE, com.sellaria.tomjetskigoldrun.resources.Manifest.permission.C2D_MESSAGE);
        PackageManager pm = app.getPackageManager();
        PermissionInfo permission = pm.getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0);
        assertEquals("com.sellaria.tomjetskigoldrun", permission.packageName);
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, permission.getProtection());
        PackageInfo info = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        // Declaring a permission does not request it, so the requested list is checked separately.
        assertTrue(Arrays.asList(info.requestedPermissions).contains(Manifest.permission.C2D_MESSAGE));
    }
}
