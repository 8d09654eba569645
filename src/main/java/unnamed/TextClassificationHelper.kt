/*
 * Adds text classifier actions to a toolbar menu for a selected range. classifyCached runs the
 * classifier and caches the result, with its text and range, in resultState. addActionsTo later
 * reads that cache and turns its actions and icons into menu entries. The mutex guards reads and
 * writes of the cache, but the classifier call runs without holding it.
 */
package unnamed

import android.content.Context
import android.os.LocaleList
import android.text.TextUtils
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import java.util.ArrayList
import java.util.Arrays

import kotlinx.coroutines.sync.Mutex

class TextClassificationHelper(
    private val scope: Scope,
    private val context: Context,
    private val lang: TextKind,
    private val localePreferences: TextLocaleList?,
) : TextSelectionHelper {
    private var textClassifier: TextClassifier? = null
    private val mutex = Mutex()
    private val resultState: MutableState<SelectionResult?> = mutableStateOf(null)
    /**
     * Passed to every ActionItem this helper creates.
     */
    private val lock = Any()

    fun addActionsTo(menu: ToolbarMenu, text: String, range: Long, onBuilt: (ToolbarMenu) -> Unit) {
        val value: SelectionResult?
        // Use the cached classification only if it is not being updated right now
        if (mutex.tryLock()) {
            val cached = resultState.value
            // The cache counts only when both the range and the text match; otherwise the menu
            // gets no classifier entries.
            value = if (cached != null && PackedRange.equal(range, cached.range) && text == cached.text) {
                cached
            } else {
                null
            }
            mutex.unlock()
        } else {
            value = null
        }

        val result = value
        if (result == null) {
            onBuilt(menu)
            return
        }

        val icons = result.icons
        val classification = result.classification
        // With actions, the first goes in at index 0 with its loaded icon. Without actions, the
        // classification's own icon or label is used at index -1, but only when it also has an
        // intent or click listener.
        if (!classification.actions.isEmpty()) {
            val drawable = icons[0]
            menu.entries.add(ActionItem(lock, classification, 0, drawable))
        } else {
            val icon = classification.icon

            if ((icon != null || !TextUtils.isEmpty(classification.label)) && (classification.intent != null || classification.onClickListener != null)) {
                menu.entries.add(ActionItem(lock, classification, -1, icon))
            }
        }

        // onBuilt runs after the first entry is added; actions from index 1 on are then added to
        // the same menu.
        onBuilt(menu)
        val actions = classification.actions
        for (index in 0 until actions.size) {
            val action = actions[index]
            if (index > 0) {
                val drawable = icons[index]

                menu.entries.add(ActionItem(lock, classification, index, drawable))
            }
        }
    }

    suspend fun classifyCached(text: CharSequence, range: Long, textClassifier: TextClassifier) {
        val state = resultState

        // The mutex is held only for the check, so addActionsTo's tryLock is rarely refused; a
        // matching cached result skips the classifier.
        mutex.lock()
        try {
            val cached = state.value
            if (cached != null && PackedRange.equal(range, cached.range) && text == cached.text) {
                return
            }
        } finally {
            mutex.unlock()
        }

        val result = toSuggestionResult(
            text, range, textClassifier.classifyText(
                TextClassification.Request.Builder(
                    text,
                    PackedRange.start(range),
                    PackedRange.end(range)
                )
                    .setDefaultLocales(buildLocaleList())
                    .build()
            )
        )

        mutex.lock()
        try {
            state.value = result
        } finally {
            mutex.unlock()
        }
    }

    fun toSuggestionResult(
        sequence: CharSequence,
        l: Long,
        classification: TextClassification
    ): SelectionResult =
        SelectionResult(sequence, l, classification, (0 until classification.actions.size).mapTo(ArrayList(classification.actions.size)) { i ->
            // Only the first action always shows its icon
            val action =
                if (i != 0 && !classification.actions[i].shouldShowIcon()) {
                    null
                }
                else {
                    classification.actions[i]
                }

            action?.icon?.loadDrawable(context)
        }
    )

    fun buildLocaleList(): LocaleList {
        val value = localePreferences
        return if (value != null) {
            val items =
                value.locales.map { it.platformLocale }
            val array = items.toTypedArray()
            LocaleList(
                *Arrays.copyOf(
                    array,
                    array.size
                )
            )
        } else {
            // Without preferences, only the first current platform locale is used.
            LocaleList(PlatformLocales.delegate.current().locales[0].platformLocale)
        }
    }

}
