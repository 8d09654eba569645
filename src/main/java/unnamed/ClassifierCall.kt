/*
 * Forwards the text and range to owner's classify, passing this classifier along.
 */
package unnamed

import android.view.textclassifier.TextClassifier

internal suspend fun TextClassifier.classifierCall(
    owner: SelectionClassifier,
    text: CharSequence,
    range: Long,
) {
    owner.classify(text, range, this)
}
