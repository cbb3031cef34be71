package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Pieces of the status cards' missing-permissions section (MissingPermissionsKt).

/**
 * The section's remembered summary: the nonzero counts (kind to amount) in key order, whether
 * nothing was synced, the rationales of requirements without and with permissions, the
 * permissions no rationale explains (sorted), and every permission any requirement lists.
 */
class ar3(
    @JvmField val a: List<*>,
    @JvmField val b: Boolean,
    @JvmField val c: ArrayList<*>,
    @JvmField val d: ArrayList<*>,
    @JvmField val e: Iterable<*>,
    @JvmField val f: Set<*>,
)

/** The sort keys of the section's requirements (kind 9 the data type, kind 10 the requirement), in that order. */
class kg3(@JvmField val kind: Byte) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = if (kind.toInt() == 9) (p1 as PendingEntry).metric else (p1 as PendingEntry).requirement
}

/** Kind 0: compares by the selectors in turn (compareBy). */
class c10(private val selectors: Array<Function1<Any?, Any?>>, @JvmField val kind: Byte) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        for (selector in selectors) {
            @Suppress("UNCHECKED_CAST")
            val result = compareValues(selector.invoke(a) as Comparable<Any>?, selector.invoke(b) as Comparable<Any>?)
            if (result != 0) return result
        }
        return 0
    }
}

/** Kind 18: the grant action asks for every permission the section lists. */
class om1(private val property: Function1<Any?, Any?>, private val summary: ar3, @JvmField val kind: Byte) : Function0<Any?> {
    override fun invoke(): Any? = property.invoke(summary.f)
}

/** MissingPermissionsKt.missingPermissionsSection's restart with the same arguments. */
class MissingPermissionsRestart(
    private val subList: PartialResult,
    private val property: Function1<Any?, Any?>,
    private val modifier: Modifier?,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        MissingPermissionsKt.missingPermissionsSection(subList, property, modifier, composer, DurationFactory.updateChangedFlags(changed or 1))
    }
}

object MissingPermissionsParts {
    /** A message with one action under it (the grant action of the section). */
    @JvmStatic
    fun messageWithAction(message: String, action: String, onClick: () -> Any?, modifier: Modifier?, composer: Composer) {
        composeValue({
            Column(modifier ?: Modifier) {
                Text(message, style = MaterialTheme.typography.bodySmall)
                TextButton({ onClick() }) { Text(action) }
            }
        }, composer)
    }

    /** Label of a permission, or a readable form of its name if the system has none (MathUtils.permissionLabel, moved). */
    @JvmStatic
    fun permissionLabel(context: Context, permission: String): String {
      val packageManager = context.packageManager
      val loaded = runCatching {
        packageManager.getPermissionInfo(permission, 0).loadLabel(packageManager).toString()
      }.getOrNull()
      var label: String? = null
      // A blank label, or one that is just the permission name, is not used.
      if (loaded != null && !loaded.isBlank() && loaded != permission) {
        label = loaded
      }
      if (label == null) {
        val index = permission.lastIndexOf('.')
        // The fallback comes from the last dotted segment: "android.permission.READ_CONTACTS"
        // becomes "Read contacts".
        val name = (if (index != -1) permission.substring(index + 1, permission.length) else permission).lowercase()
        label = name.replace('_', ' ').replaceFirstChar { it.titlecase() }
      }
      // Also capitalises the first letter of a loaded label.
      return label.replaceFirstChar { it.titlecase() }
    }
}
