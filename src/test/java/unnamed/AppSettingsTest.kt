/*
 * Checks that values written through AppSettings survive a simulated restart: pending
 * SharedPreferences writes are flushed and the framework's in-memory preference cache is cleared,
 * so the second init has to read the saved file.
 */
package unnamed

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class AppSettingsTest {
    @Test
    fun settingIsReadBackAfterTheApplicationStartsAgain() {
        val app: Context = RuntimeEnvironment.getApplication()
        AppSettings.init(app)
        AppSettings.getInstance().setUserName("Asha")
        AppSettings.getInstance().setFluidDensity(0.5f)

        // A new start: pending writes reach the file and the in-memory preference files are dropped.
        ReflectionHelpers.callStaticMethod<Any>(Class.forName("android.app.QueuedWork"), "waitToFinish")
        // Without clearing this cache the second init would get the same in-memory object and pass
        // whether or not anything reached the file.
        ReflectionHelpers.setStaticField(Class.forName("android.app.ContextImpl"), "sSharedPrefsCache", null)
        AppSettings.init(app)

        assertEquals("Asha", AppSettings.getInstance().getUserName())
        assertEquals(0.5f, AppSettings.instance.getFluidDensity(), 0f)
    }
}
