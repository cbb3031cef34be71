package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector of a view model's state. Kind 7 (the add-scale screen): each form state writes the
 * permissions gate, the add sheet, its step (by name) and the name typed to the saved state, the
 * keys AddScalesViewModel restores them from.
 */
class ModelCollector(private val viewModel: Any, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            7 -> {
                val form = value as FormState
                val saved = (viewModel as AddScalesViewModel).appState
                saved["scales_permissions_gate"] = form.showPermissionsGate
                saved["scales_add_flow"] = form.showAddFlow
                saved["scales_add_step"] = form.step.name
                saved["scales_add_name"] = form.displayInput
            }
            else -> throw AssertionError(kind)
        }
    }
}
