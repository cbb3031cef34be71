package unnamed

import android.content.pm.PackageManager
import androidx.health.connect.client.permission.HealthPermission
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** An error the Health Connect setup screen shows. */
data class ErrorInfo(val message: String)

/**
 * The Health Connect step of onboarding: availability, how many of the app's declared Health
 * Connect permissions are granted, the app's sync switch, and the continue action that ends
 * onboarding.
 */
class HealthConnectViewModel(
    private val healthConnect: HealthConnectRepository,
    private val prefs: BodyProfilePrefs,
) : ViewModel() {
    private val state = MutableStateFlow(
        HealthConnectSetupUiState(
            ProviderAvailability.NOT_SUPPORTED, 0, 0, emptyList<String>(), false,
            prefs.isHealthConnectSyncEnabled(), true, null,
        )
    )
    val uiState: StateFlow<HealthConnectSetupUiState> = state.asStateFlow()

    init {
        refresh()
    }

    /** The Health Connect permissions the app's manifest asks for. */
    fun declaredPermissions(): Set<String> {
        val context = healthConnect.context
        val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
        return info.requestedPermissions.orEmpty().filter { it.startsWith(HEALTH_PREFIX) }.toSortedSet()
    }

    /** The declared permissions not granted yet, for the permission request. */
    fun permissionsToRequest(): Set<String> = state.value.missing.map { it as String }.toSet()

    /** Reads availability and grants again (on start, and after the permission screen returns). */
    fun refresh() {
        viewModelScope.launch { load() }
    }

    suspend fun load() {
        val syncEnabled = prefs.isHealthConnectSyncEnabled()
        try {
            val availability = healthConnect.checkAvailability()
            if (availability != ProviderAvailability.AVAILABLE) {
                state.value = HealthConnectSetupUiState(availability, 0, 0, emptyList<String>(), false, syncEnabled, false, null)
                return
            }
            val declared = declaredPermissions()
            val granted = healthConnect.fetchGrantedPermissions()
            val missing = declared.filter { it !in granted }
            val extraAccess = missing.any { it in EXTRA_ACCESS }
            state.value = HealthConnectSetupUiState(
                availability, declared.count { it in granted }, declared.size, missing, extraAccess, syncEnabled, false, null,
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            state.value = state.value.with(syncEnabled, false, ErrorInfo(e.message ?: e.javaClass.simpleName))
        }
    }

    fun setSyncEnabled(enabled: Boolean) {
        prefs.setHealthConnectSyncEnabled(enabled)
        state.value = state.value.let { it.with(enabled, it.isLoading, it.error) }
    }

    /** The continue button: onboarding is done, then OnboardingNavigation kind 0 opens the main screen. */
    fun onContinue() {
        prefs.setOnboardingDone(true)
    }

    private fun HealthConnectSetupUiState.with(syncEnabled: Boolean, isLoading: Boolean, error: ErrorInfo?) =
        HealthConnectSetupUiState(
            availability, grantedCount, declaredCount, missing, missingExtraAccess, syncEnabled, isLoading, error,
        )

    private companion object {
        const val HEALTH_PREFIX = "android.permission.health."
        val EXTRA_ACCESS = setOf(
            HealthPermission.PERMISSION_READ_HEALTH_DATA_IN_BACKGROUND,
            HealthPermission.PERMISSION_READ_HEALTH_DATA_HISTORY,
        )
    }
}
