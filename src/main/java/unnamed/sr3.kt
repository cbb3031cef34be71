@file:JvmName("sr3")

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

/** Updater.set: applies [op] to the node being composed when [value] differs from the last one. */
fun <N, T> m(op: (N, T) -> Unit, composer: Composer, value: T) {
    Updater<N>(composer).set(value, op)
}
