package unnamed

import android.accessibilityservice.AccessibilityServiceInfo
import android.view.accessibility.AccessibilityManager
import androidx.annotation.RequiresApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * The accessibility switches UI code reads as state (TaggedFunction kind 1 registers it on
 * ON_RESUME): whether accessibility is on, and optionally touch exploration and, from API 33, the
 * speaking/braille services. Each part listens to the framework's AccessibilityManager and keeps
 * its state current.
 */
class AccessibilityState(
    @JvmField val touchState: TouchExplorationState?,
    @JvmField val api33: AccessibilityNodeState?,
) : AccessibilityManager.AccessibilityStateChangeListener {
    @JvmField val enabledState: MutableState<Boolean> = mutableStateOf(false)

    override fun onAccessibilityStateChanged(enabled: Boolean) {
        enabledState.value = enabled
    }

    companion object {
        /** Whether an enabled accessibility service gives spoken feedback (a screen reader). */
        @JvmStatic
        fun isSpeakingEnabled(manager: AccessibilityManager): Boolean =
            manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN).isNotEmpty()

        /** Whether an enabled accessibility service gives braille feedback. */
        @JvmStatic
        fun isBrailleEnabled(manager: AccessibilityManager): Boolean =
            manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_BRAILLE).isNotEmpty()
    }
}

/** Touch exploration on or off, kept current by the framework's listener. */
class TouchExplorationState : AccessibilityManager.TouchExplorationStateChangeListener {
    @JvmField val value: MutableState<Boolean> = mutableStateOf(false)

    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        value.value = enabled
    }
}

/** Spoken and braille feedback services on or off (API 33 and later). */
class AccessibilityNodeState {
    @JvmField val speaking: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val braille: MutableState<Boolean> = mutableStateOf(false)
}

object AccessibilityListenerFactory {
    /** A listener that re-reads the speaking and braille services whenever the enabled services change. */
    @JvmStatic
    @RequiresApi(33)
    fun create(state: AccessibilityNodeState): AccessibilityManager.AccessibilityServicesStateChangeListener =
        AccessibilityManager.AccessibilityServicesStateChangeListener { manager ->
            state.speaking.value = AccessibilityState.isSpeakingEnabled(manager)
            state.braille.value = AccessibilityState.isBrailleEnabled(manager)
        }
}

object AccessibilityCompat {
    @JvmStatic
    @RequiresApi(33)
    fun addListener(manager: AccessibilityManager, listener: AccessibilityManager.AccessibilityServicesStateChangeListener) {
        manager.addAccessibilityServicesStateChangeListener(listener)
    }
}
