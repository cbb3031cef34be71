/*
 * Asks a TextClassifier for a suggested selection around a range of text and returns the suggested
 * range. From Android S on, RequestApi31 adds setup to the request. A classification that comes
 * with the suggestion is turned into a result stored under the SelectionClassifier's mutex.
 * Otherwise the SelectionClassifier classifies the new range itself.
 */
package unnamed

import android.os.Build
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection
import androidx.compose.ui.text.TextRange

class SuggestSelectionSuspend(
    val sest: TextRange,
    val allowMixedSelection: SelectionClassifier,
    private val text: CharSequence,
) {
    suspend fun invoke(classifier2: TextClassifier): TextRange {
        // min and max keep a reversed range ordered, so a range of 8..3 is sent as 3 to 8.
        val request = TextSelection.Request.Builder(
            text,
            sest.min,
            sest.max
        ).setDefaultLocales(allowMixedSelection.locales())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            RequestApi31.configure(request)
        }
        val selection = classifier2.suggestSelection(request.build())
        val range = TextRange(selection.selectionStartIndex, selection.selectionEndIndex)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
            selection.textClassification == null
        ) {
            allowMixedSelection.classify(text, range, classifier2)
            return range
        } else {
            val updatedSelectionRange = allowMixedSelection.resultOf(
                text,
                range,
                selection.textClassification!!
            )
            val mutex = allowMixedSelection.mutex
            mutex.lock()
            try {
                allowMixedSelection.result.value = updatedSelectionRange
            } finally {
                mutex.unlock()
            }
            return range
        }
    }
}
