package unnamed

import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import tech.obdelix.openwatch.OpenWatchApp
import tech.obdelix.openwatch.R

/** The body profile page, opened from the settings page's row in the running app (view model: kind 9 through Hilt). */
@RunWith(RobolectricTestRunner::class)
@Config(application = OpenWatchApp::class)
class BodyProfileScreenTest {
    private val app = RuntimeEnvironment.getApplication() as OpenWatchApp
    private val prefs = app.getSharedPreferences("openwatch_prefs", Context.MODE_PRIVATE)

    private fun typeBirthYear(activity: android.app.Activity, text: String) {
        val field = ScreenNodes.nodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        ScreenNodes.idle()
    }

    @Test
    fun sexAndBirthYearAreStoredAndAnImplausibleYearIsRefused() {
        val activity = ScreenNodes.openRoute(Settings).get()
        ScreenNodes.clickText(activity, app.getString(R.string.body_profile_title))
        ScreenNodes.idle()

        ScreenNodes.clickText(activity, app.getString(R.string.body_profile_sex_male))
        ScreenNodes.idle()
        typeBirthYear(activity, "1985")
        assertEquals("MALE", prefs.getString("body_profile_sex", null))
        assertEquals(1985, prefs.getInt("body_profile_birth_year", 0))

        // A slip of the keyboard: 1885 is outside the plausible years, so the stored year stays
        // and the field shows its error.
        typeBirthYear(activity, "1885")
        assertEquals(1985, prefs.getInt("body_profile_birth_year", 0))
        val field = ScreenNodes.nodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        assertNotNull(field.config.getOrNull(SemanticsProperties.Error))
        // The sex chosen before is kept with it.
        assertEquals("MALE", prefs.getString("body_profile_sex", null))
    }
}
