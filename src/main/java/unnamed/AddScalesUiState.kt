package unnamed

/**
 * What the add-scale screen shows: the saved scale's card (null without one) and the form's
 * fields, in [FormState]'s order less its deviceTracked (carried on the card).
 */
data class AddScalesUiState(
    @JvmField val scale: ScaleCardState?,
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
) {
    companion object {
        /** A copy where each set bit of mask (bit i for argument i) keeps state's own value. */
        @JvmStatic
        fun copy(
            state: AddScalesUiState, scale: ScaleCardState?, permissions: PermissionStatus?, showPermissionsGate: Boolean,
            showAddFlow: Boolean, step: AddStep?, busy: Boolean, notFound: Boolean, scanTarget: ScanTarget?,
            displayInput: String?, bindKey: String?, keyInvalid: Boolean, mask: Int,
        ): AddScalesUiState = AddScalesUiState(
            if (mask and 1 != 0) state.scale else scale,
            if (mask and 2 != 0) state.permissions else permissions!!,
            if (mask and 4 != 0) state.showPermissionsGate else showPermissionsGate,
            if (mask and 8 != 0) state.showAddFlow else showAddFlow,
            if (mask and 0x10 != 0) state.step else step!!,
            if (mask and 0x20 != 0) state.busy else busy,
            if (mask and 0x40 != 0) state.notFound else notFound,
            if (mask and 0x80 != 0) state.scanTarget else scanTarget,
            if (mask and 0x100 != 0) state.displayInput else displayInput!!,
            if (mask and 0x200 != 0) state.bindKey else bindKey!!,
            if (mask and 0x400 != 0) state.keyInvalid else keyInvalid,
        )
    }
}
