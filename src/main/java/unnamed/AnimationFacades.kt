package unnamed

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring

/** Animation specs in the forms the app's Java code builds them, with its default masks. */
object AnimationFacades {
    /** spring(dampingRatio, stiffness, visibilityThreshold); mask bits 1, 2, 4 leave each at spring's default. */
    @JvmStatic
    fun spring(dampingRatio: Float, stiffness: Float, visibilityThreshold: Any?, mask: Int): SpringSpec<Any?> {
        val threshold = if (mask and 4 != 0) null else visibilityThreshold
        return when (mask and 3) {
            0 -> spring(dampingRatio, stiffness, threshold)
            1 -> spring(stiffness = stiffness, visibilityThreshold = threshold)
            2 -> spring(dampingRatio = dampingRatio, visibilityThreshold = threshold)
            else -> spring(visibilityThreshold = threshold)
        }
    }
}
