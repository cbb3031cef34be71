package unnamed

/**
 * The add-scale screen's own state (AddScalesViewModel.mutableState): the Bluetooth permissions
 * still missing and whether their gate is shown, whether the add sheet is open and at which step,
 * whether the search for a scale runs or found none, the found scale, the name and bind key typed,
 * whether the key was rejected, and whether the system can wake the app for the saved scale
 * (set after saving). The gate, sheet, step and name survive in the saved state.
 */
data class FormState(
    @JvmField val permissions: PermissionStatus,
    @JvmField val showPermissionsGate: Boolean,
    @JvmField val showAddFlow: Boolean,
    @JvmField val step: AddStep,
    @JvmField val busy: Boolean,
    @JvmField val notFound: Boolean,
    @JvmField val scanTarget: ScanTarget?,
    @JvmField val displayInput: String,
    @JvmField val bindKey: String,
    @JvmField val keyInvalid: Boolean,
    @JvmField val deviceTracked: Boolean,
) {
    companion object {
        /** A copy where each set bit of mask (bit i for argument i) keeps state's own value. */
        @JvmStatic
        fun copy(
            state: FormState, permissions: PermissionStatus?, showPermissionsGate: Boolean, showAddFlow: Boolean,
            step: AddStep?, busy: Boolean, notFound: Boolean, scanTarget: ScanTarget?, displayInput: String?,
            bindKey: String?, keyInvalid: Boolean, deviceTracked: Boolean, mask: Int,
        ): FormState = FormState(
            if (mask and 1 != 0) state.permissions else permissions!!,
            if (mask and 2 != 0) state.showPermissionsGate else showPermissionsGate,
            if (mask and 4 != 0) state.showAddFlow else showAddFlow,
            if (mask and 8 != 0) state.step else step!!,
            if (mask and 0x10 != 0) state.busy else busy,
            if (mask and 0x20 != 0) state.notFound else notFound,
            if (mask and 0x40 != 0) state.scanTarget else scanTarget,
            if (mask and 0x80 != 0) state.displayInput else displayInput!!,
            if (mask and 0x100 != 0) state.bindKey else bindKey!!,
            if (mask and 0x200 != 0) state.keyInvalid else keyInvalid,
            if (mask and 0x400 != 0) state.deviceTracked else deviceTracked,
        )
    }
}
