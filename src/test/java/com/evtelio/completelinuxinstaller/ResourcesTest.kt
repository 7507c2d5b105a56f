/*
 * Checks under Robolectric that the app's resource ids resolve to real resources of each kind: a
 * string's value and type name, a font, a drawable, a style's entry name and an XML file's entry
 * name.
 */
package com.evtelio.completelinuxinstaller

import androidx.core.content.res.ResourcesCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The given R class keeps its ids: each kind of resource resolves through them. */
@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @Test
    fun givenIdsResolveToTheAppsResources() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("Install", context.getString(R.string.btn_install))
        assertEquals("string", context.resources.getResourceTypeName(R.string.app_name))
        // A non-null font and drawable show that these ids point at loadable files, not only at
        // entries in the resource table.
        assertNotNull(ResourcesCompat.getFont(context, R.font.jetbrains_mono_regular))
        assertNotNull(ResourcesCompat.getDrawable(context.resources, R.drawable.ic_launcher_logo, null))
        assertEquals("Theme.LinuxOnAndroid", context.resources.getResourceEntryName(R.style.Theme_LinuxOnAndroid))
        assertEquals("file_paths", context.resources.getResourceEntryName(R.xml.file_paths))
    }
}
