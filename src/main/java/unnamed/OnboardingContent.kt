package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import tech.obdelix.openwatch.HealthConnectOnboardingActivity

/**
 * The content of HealthConnectOnboardingActivity (kind 0), the page Health Connect opens to
 * onboard the app: the Health Connect setup page (AppHelpers' ScrollableEdgeEffect, with its own
 * view model) in the app theme. Its continue action opens the app's main screen and closes this
 * page (OnboardingNavigation kind 0); its secondary action shows why the app asks for its
 * permissions (kind 1, the rationale page).
 */
class OnboardingContent(@JvmField val activity: HealthConnectOnboardingActivity, @JvmField val kind: Byte) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (kind.toInt()) {
            0 -> invokeComposable({
                show {
                    Box(Modifier.fillMaxSize().systemBarsPadding()) {
                        val onContinue = OnboardingNavigation(activity, 0)
                        val onRationale = OnboardingNavigation(activity, 1)
                        ScrollableEdgeEffect({ onContinue.invoke() }, { onRationale.invoke() }, null, currentComposer, 0)
                    }
                }
            }, composer)
            else -> throw IllegalArgumentException("OnboardingContent kind $kind")
        }
    }
}
