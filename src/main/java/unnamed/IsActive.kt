/*
 * Collects, in one companion object, shared constants, small coroutine, collection, matrix and
 * text helpers, and a set of composable functions written against ComposerState, the largest of
 * which draw an offer screen backed by PaywallViewModel. PaywallScreen obtains the view model
 * keyed by source, turns its uiState flow into state through collectWhileStarted, starts lifecycle
 * observation through ObserveLifecycle, then picks a layout from the current phase and finally
 * draws PurchaseResultDialog. Every composable here follows one pattern: start a restart group
 * with a fixed key, fold the caller's change bits and fresh comparisons into a dirty mask, then
 * either run or skip the body. Derived objects live in remembered slots that are rebuilt only when
 * their inputs change, and endRestartGroup hands back a restart block holding the same arguments.
 * sentinel is shared by sparseGet and sparseCompact, which both treat it as an empty slot in a
 * SparseList.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.graphics.Matrix
import android.widget.Toast

import androidx.compose.runtime.snapshots.SnapshotStateList

import belrovo.photoenhancer.App
import belrovo.photoenhancer.R

import java.io.Serializable
import java.util.Collections
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import okhttp3.Call

abstract class IsActive {
  companion object {
    /**
     * A mutable global that starts as null; because it is a var shared by every caller, readers
     * need to handle null and see whatever value was last assigned.
     */
    @JvmField
    var sharedHolder: SharedHolder? = null

    /**
     * This instance and the constants below are built once, when the companion object is
     * initialized, and then shared by every caller, so none of them should carry per-call state.
     */
    @JvmField
    val defaultLambdas = ComposableParts(0.toByte())

    /**
     * Both transition boxes wrap a ComposableBody with a fixed integer key and pass false as the
     * last argument; they differ only in key and body tag.
     */
    @JvmField
    val trueTransition =
      ComposableLambdaBox(954879418, ComposableBody(1.toByte()), false)

    @JvmField
    val falseTransition =
      ComposableLambdaBox(1918065384, ComposableBody(2.toByte()), false)

    @JvmField
    val emptyStateA = ComposableParts(24.toByte())

    @JvmField
    val emptyStateB = ComposableParts(25.toByte())

    @JvmField
    val enterAnimSpec = ComposableBody(22.toByte())

    @JvmField
    val exitAnimSpec = ComposableBody(23.toByte())

    /**
     * A StaticLocalValue whose first argument is false.
     */
    @JvmField
    val defaultFlag = StaticLocalValue(false, 0.toByte())

    @JvmField
    val defaultSizeSpec = LocalFactory(28.toByte())

    /** Marks a removed slot in a [SparseList]. */
    @JvmField
    val sentinel = Any()

    /**
     * Each of these seven SchemaMigration constants is built from two consecutive integers and a
     * distinct byte tag that counts up from 0 in declaration order.
     */
    @JvmField
    val spacingSmall = SchemaMigration(1, 2, 0.toByte())

    @JvmField
    val spacingMedium = SchemaMigration(3, 4, 1.toByte())

    @JvmField
    val spacingLarge = SchemaMigration(4, 5, 2.toByte())

    @JvmField
    val spacingXLarge = SchemaMigration(6, 7, 3.toByte())

    @JvmField
    val spacingXXLarge = SchemaMigration(7, 8, 4.toByte())

    @JvmField
    val spacingHuge = SchemaMigration(8, 9, 5.toByte())

    @JvmField
    val spacingMax = SchemaMigration(11, 12, 6.toByte())

    @JvmStatic
    fun PaddedElement.measureWithPadding(): Float {
      return LayoutKit.measure(this) + 2 * 2f
    }

    @JvmStatic
    fun isScopeActive(scope: TaskScope): Boolean {
      return (scope.coroutineContext.get(UiConstants.jobKey) as TaskHandle?)?.isActive ?: true
    }

    @JvmStatic
    fun UiNode.isMeasuredNode(): Boolean {
      return lookaheadRoot != null && (parentNode()?.lookaheadRoot == null || layoutDelegate.detached)
    }

    @JvmStatic
    fun showToast(
      context: Context,
      messageRes: Int,
    ) {
      Toast.makeText(context, messageRes, Toast.LENGTH_LONG).show()
    }

    @JvmStatic
    fun TaskScope.createChildScope(parent: TaskContext): ScopeImpl {
      return ScopeImpl(coroutineContext.plus(parent))
    }

    @JvmStatic
    fun appendToList(
      list: Any?,
      v: Any?,
    ): Any? {
      if (list == null) {
        return v
      } else {
        if (list is ArrayList<*>) {
          (list as ArrayList<Any?>).add(v)
          return list
        } else {
          return ArrayList<Any?>(4).apply {
            add(list)
            add(v)
          }
        }
      }
    }

    @JvmStatic
    fun wrapExecutor(
      executor: Executor,
      tracker: ExecutorTracker,
    ): Executor {
      return if (executor === DirectExecutorRef.INSTANCE) executor else TrackedExecutor(executor, tracker)
    }

    @JvmStatic
    fun rememberContextCallback(composer: ComposerState): SingleArgCallback {
      val context = composer.consume(AndroidLocals.localContext) as Context
      val changed = composer.changed(context)
      var value = composer.rememberedValue()
      if (changed || value === ComposerMarkers.empty) {
        value = ContextCallback(context, 0.toByte())
        composer.updateRememberedValue(value)
      }
      return value as SingleArgCallback
    }

    @JvmStatic
    fun buildPaywallModifier(
      yes: UiModifier,
      dark: ScrollTarget,
      vertical: ScrollOrientation,
      surface: OverscrollHandler,
      success: Boolean,
      secondary: FlingConfig,
      secondaryDark: InteractionTracker,
      background: ScrollSpec,
    ): UiModifier {
      val empty = EmptyModifier.instance
      // Any orientation other than ScrollOrientation.Vertical gets the horizontal clip shape.
      val densityModifier =
        if (vertical == ScrollOrientation.Vertical) SharedHelpers.clipForOrientation(empty, VerticalClipShape.instance)
        else SharedHelpers.clipForOrientation(empty, HorizontalClipShape.instance)
      return yes.then(densityModifier)
        .then(ScrollableElement(surface, background, secondary, secondaryDark, vertical, dark, success, false))
    }

    /** Applies a 4x4 matrix held in [values] to [matrix], leaving [values] as it was. */
    @JvmStatic
    fun transposeMatrix(
      matrix: Matrix,
      values: FloatArray,
    ) {
      // Twelve entries are saved: indices 0 to 8 because they are overwritten below and must be
      // restored, and 12, 13 and 15 because they are moved into the 3x3 layout.
      val v0 = values[0]
      val v1 = values[1]
      val v2 = values[2]
      val v3 = values[3]
      val v4 = values[4]
      val v5 = values[5]
      val v6 = values[6]
      val v7 = values[7]
      val v8 = values[8]
      val v12 = values[12]
      val v13 = values[13]
      val v15 = values[15]

      // Packs the column-major 4x4 written by toMatrix4x4 into Matrix order: index 1 takes element
      // 4, index 2 the translation at 12, index 3 takes element 1, index 5 takes 13, and the last
      // row takes 3, 7 and 15. So toMatrix4x4 followed by this call gives back the same Matrix.
      values[0] = v0
      values[1] = v4
      values[2] = v12
      values[3] = v1
      values[4] = v5
      values[5] = v13
      values[6] = v3
      values[7] = v7
      values[8] = v15
      matrix.setValues(values)

      // Restore the original values.
      values[0] = v0
      // Only indices 0 to 8 were written, so putting those back leaves the whole array as the
      // caller passed it; indices 9 to 15 are never touched, but values still needs at least 16
      // entries for the reads above.
      values[1] = v1
      values[2] = v2
      values[3] = v3
      values[4] = v4
      values[5] = v5
      values[6] = v6
      values[7] = v7
      values[8] = v8
    }

    /**
     * Reads matrix into values and rewrites values in place as a 16-entry column-major 4x4: the
     * scale and skew terms keep their rows, the perspective row of the 3x3 becomes row 3, the
     * translation moves to entries 12 and 13, and the z axis is identity (entry 10 is 1, the rest
     * of its row and column 0). values must hold at least 16 floats, and all 16 are overwritten.
     */
    @JvmStatic
    fun toMatrix4x4(
      matrix: Matrix,
      values: FloatArray,
    ) {
      // getValues fills only indices 0 to 8, so all nine are read into locals before any of those
      // indices is overwritten.
      matrix.getValues(values)
      val scaleX = values[Matrix.MSCALE_X]
      val skewY = values[Matrix.MSKEW_Y]
      val persp0 = values[Matrix.MPERSP_0]

      val skewX = values[Matrix.MSKEW_X]
      val scaleY = values[Matrix.MSCALE_Y]
      val persp1 = values[Matrix.MPERSP_1]

      val transX = values[Matrix.MTRANS_X]
      val transY = values[Matrix.MTRANS_Y]
      val persp2 = values[Matrix.MPERSP_2]

      values.set(0, scaleX)
      values.set(1, skewY)
      values.set(2, 0F)
      values.set(3, persp0)
      values.set(4, skewX)
      values.set(5, scaleY)
      values.set(6, 0F)
      values.set(7, persp1)
      values.set(8, 0F)
      values.set(9, 0F)
      values.set(10, 1F)
      values.set(11, 0F)
      values.set(12, transX)
      values.set(13, transY)
      values.set(14, 0F)
      values.set(15, persp2)
    }

    /** Scales the font size of [style] by how [size] relates to the font size of [reference]. */
    @JvmStatic
    fun scaleTextStyle(
      style: TextStyleSpec,
      size: Float,
      reference: TextStyleSpec,
    ): TextStyleSpec {
      // Example: a style font size of 14, a reference font size of 20 and size 10 give 14 * 10 /
      // 20 = 7. With a reference size of 0 or below, or a style size that is NaN, the result is
      // simply size, here 10.
      val spanStyle = style.spanStyle
      val referenceSize = TextUnits.valueOf(reference.spanStyle.fontSize)
      // Only the font size argument carries a computed value; the remaining arguments are zeros,
      // nulls and a fixed integer passed straight to TextStyleSpec.copy.
      return TextStyleSpec.copy(
        style,
        0L,
        if (!(referenceSize <= 0.0f) && !TextUnits.valueOf(spanStyle.fontSize).isNaN())
          MiscHelpers.packFloat(TextUnits.valueOf(spanStyle.fontSize) * size / referenceSize, 4294967296L)
        else MiscHelpers.packFloat(size, 4294967296L),
        null,
        null,
        0L,
        0,
        0L,
        null,
        16777213,
      )
    }

    /**
     * Returns a read-only list: the shared EmptyListImpl for size 0, a singleton of the only
     * element for size 1, and otherwise an unmodifiable view over an ArrayList copy, so later
     * changes to list do not show through in any of the three cases.
     */
    @JvmStatic
    fun <T> toUnmodifiableList(list: List<T>): List<T> {
      return when (list.size) {
        0 -> EmptyListImpl.instance
        1 -> Collections.singletonList(list[0])
        else -> Collections.unmodifiableList(ArrayList<T>(list))
      }
    }

    /**
     * Same shape as toUnmodifiableList; for two or more entries the copy is a LinkedHashMap, so
     * the result iterates in the order map had when it was copied.
     */
    @JvmStatic
    fun <K, V> toUnmodifiableMap(map: Map<K, V>): Map<K, V> {
      return when (map.size) {
        0 -> EmptyMapImpl.instance
        1 -> map.entries.first().let { Collections.singletonMap(it.key, it.value) }
        else -> Collections.unmodifiableMap(LinkedHashMap(map))
      }
    }

    /**
     * Upper-cases with the first locale of the Configuration taken from the composition local and
     * falls back to Locale.ROOT when that entry is null, so the result follows the configuration's
     * locale rather than the JVM default.
     */
    @JvmStatic
    fun String.toUpperCaseLocale(composer: ComposerState): String {
      val configuration = composer.consume(AndroidLocals.localConfiguration) as Configuration
      val locale = LocaleLists.wrap(configuration.locales).impl.locales.get(0) ?: Locale.ROOT
      return toUpperCase(locale)
    }

    /** Runs [block] with the thread context of [context] installed and restores it once the block is done. */
    @JvmStatic
    suspend fun invokeInContext(
      context: TaskContext,
      value: Any?,
      countOrElement: Any?,
      block: suspend (Any?) -> Any?,
    ): Any? {
      // The previous thread context is captured before the block starts so it can be put back
      // afterwards.
      val previous = ThreadContextSupport.updateThreadContext(context, countOrElement)
      try {
        // The block starts on this coroutine's continuation, wrapped in a StackFrameContinuation,
        // without dispatching; if it suspends, the suspended marker is returned from here at once.
        return suspendCoroutineUninterceptedOrReturn { continuation ->
          block.startCoroutineUninterceptedOrReturn(value, StackFrameContinuation(continuation, context))
        }
      } finally {
        // Runs both when the block finishes and when it suspends, since the suspended marker also
        // returns through this try, so the block's context never stays installed after this call
        // returns.
        ThreadContextSupport.restoreThreadContext(context, previous)
      }
    }

    /**
     * Lays out content in a box through ConstraintLayouts.measureWithConstraints. Change bits use
     * three bits per parameter starting at bit 1: modifier in mask 0xe, alignment in 0x70,
     * propagateMinConstraints in 0x380 and content in 0x1c00; within a slot 2 means same and 4
     * changed. defaults bit 2 marks alignment as missing, which becomes
     * UiConstants.topStartAlignment, and bit 4 marks propagateMinConstraints as missing, which
     * becomes false.
     */
    @JvmStatic
    fun BoxContainer(
      modifier: UiModifier,
      alignment: AlignmentSpec?,
      propagateMinConstraints: Boolean,
      content: ComposableLambdaBox,
      composer: ComposerState,
      changed: Int,
      defaults: Int,
    ) {
      var currentAlignment = alignment
      var propagate = propagateMinConstraints
      composer.startRestartGroup(380139498)
      // modifier is compared only when the caller left its slot empty; otherwise the caller's bits
      // are kept as given.
      var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
      // A defaulted parameter gets its slot set to 0x30 (both low bits), which the skip check
      // below reads as unchanged, since only the bit worth 16 falls under its mask.
      val alignmentDefault = defaults and 2
      if (alignmentDefault != 0) {
        dirty = dirty or 0x30
      } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(currentAlignment)) 32 else 16)
      }
      val propagateDefault = defaults and 4
      if (propagateDefault != 0) {
        dirty = dirty or 0x180
      } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedBoolean(propagate)) 256 else 128)
      }
      if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(content)) 2048 else 1024)
      }
      // 1170 is 2 + 16 + 128 + 1024, the 'same' value of all four slots with bit 0 clear, and the
      // body runs unless the masked bits equal exactly that. For example, a content slot reading
      // 2048 (changed) instead of 1024 drops the masked value to 146, so the body runs.
      if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        if (alignmentDefault != 0) {
          currentAlignment = UiConstants.topStartAlignment
        }
        if (propagateDefault != 0) {
          propagate = false
        }
        val policy = BoxPolicies.policyFor(currentAlignment, propagate)
        // Only the content slot sets this flag, so content reported as changed rebuilds the
        // remembered PairLambdas even when policy compares equal.
        val contentChanged = (dirty and 0x1c00) == 2048
        val invalid = composer.changed(policy) or contentChanged
        var value = composer.rememberedValue()
        if (invalid || value === ComposerMarkers.empty) {
          value = PairLambdas(policy, content, 0.toByte())
          composer.updateRememberedValue(value)
        }
        // Only modifier's bits (mask 0xe) are forwarded to the measure call.
        ConstraintLayouts.measureWithConstraints(modifier, value as TwoArgCallback, composer, dirty and 0xe)
      } else {
        composer.skipToGroupEnd()
      }
      val scope = composer.endRestartGroup()
      if (scope != null) {
        // The restart block keeps the resolved alignment and flag together with the original
        // changed and defaults masks.
        scope.block = BoxRestart(modifier, currentAlignment, propagate, content, changed, defaults)
      }
    }

    /**
     * Provides one composition local to content. Inside group 201 the value returned by
     * local.d(provided, previous) is remembered and compared with the previous one; a local map is
     * then chosen, the outer providersInvalid flag is pushed on a stack, content runs inside a
     * group whose data is that map, and afterwards the flag and the cache are restored. Calls must
     * stay strictly nested, because each run pops exactly the value it pushed.
     */
    @JvmStatic
    fun provideLocal(
      provided: ProvidedLocal,
      content: ComposableLambdaBox,
      composer: ComposerState,
      changed: Int,
    ) {
      composer.startRestartGroup(-149765515)
      val invalidStack = composer.providersInvalidStack
      var providers = composer.currentLocalMap()
      composer.startGroup(201, GroupKeys.providerKey)
      val remembered = composer.rememberedValue()
      val previous: LocalValueHolder? =
        if (ObjectChecks.areEqual(remembered, ComposerMarkers.empty)) null else remembered as LocalValueHolder
      val local = provided.local
      // previous is null on first composition, when the slot still holds the empty marker.
      val holder = local.d(provided, previous)
      val same = holder.equals(previous)
      if (!same) {
        composer.updateRememberedValue(holder)
      }
      val invalid: Boolean
      // While inserting, the value is added unless the local cannot be overridden and is already
      // in the parent map; invalid stays false, so recordProviderUpdate is not called and
      // pendingProviderUpdate is set instead.
      if (composer.inserting) {
        if (provided.canOverride || !providers.containsKey(local)) {
          providers = providers.with(local, holder)
        }
        composer.pendingProviderUpdate = true
        invalid = false
      } else {
        // On recomposition the map stored with the old group is read back from the reader's
        // current group through its aux slot.
        val reader = composer.reader
        val old = reader.slotAt(reader.currentGroup, reader.auxSlot) as LocalValueMap
        // The old map is kept when the composer can skip and the value is unchanged, or when the
        // local cannot be overridden and the parent already has it, provided providers were not
        // already marked invalid, in which case the parent map is used as is; in every other case
        // the local is added to the current map.
        if (composer.canSkip() && same || !provided.canOverride && providers.containsKey(local)) {
          if (same && !composer.providersInvalid || !composer.providersInvalid) {
            providers = old
          }
        } else {
          providers = providers.with(local, holder)
        }
        // Change is judged by identity: any new map object from with, or a composition that is
        // reusing, marks the providers invalid.
        invalid = composer.reusing || old !== providers
      }
      if (invalid && !composer.inserting) {
        composer.recordProviderUpdate(providers)
      }
      // The outer providersInvalid is saved here and restored after content runs, so this
      // provider's invalid flag applies only to the content below it.
      invalidStack.push(if (composer.providersInvalid) 1 else 0)
      composer.providersInvalid = invalid
      composer.providerCache = providers
      composer.startGroupWithData(GroupKeys.providerMapKey, 202, 0, providers)
      // Moves content's bits from the second slot (mask 0x70) down to the first slot (mask 0xe)
      // that the lambda reads; for example 0x20 becomes 0x4.
      content.invoke(composer, (changed shr 3) and 0xe)
      // The two endGroup calls close the map group and then group 201, the reverse of the order
      // they were opened in.
      composer.endGroup(false)
      composer.endGroup(false)
      composer.providersInvalid = invalidStack.pop() != 0
      composer.providerCache = null
      val scope = composer.endRestartGroup()
      if (scope != null) {
        scope.block = RestartLambdas(provided, content, changed, 1.toByte())
      }
    }

    /**
     * Array form of provideLocal for several locals. Group 204 keeps two slots, slot 0 for the
     * merged map and slot 1 for the map built from values alone, so a later run can compare just
     * the provided values and, if they are equal, skip the whole group and reuse the merged map
     * without rebuilding it.
     */
    @JvmStatic
    fun provideLocals(
      values: Array<ProvidedLocal>,
      content: TwoArgCallback,
      composer: ComposerState,
      changed: Int,
    ) {
      composer.startRestartGroup(415205898)
      val invalidStack = composer.providersInvalidStack
      val parent = composer.currentLocalMap()
      composer.startGroup(201, GroupKeys.providerKey)
      val valuesKey = GroupKeys.providerValuesKey
      val providers: LocalValueMap
      val invalid: Boolean
      // First composition always builds and writes both maps and never records a provider update.
      if (composer.inserting) {
        val provided = RuntimeHelpers.updateLocalMap(values, parent, LocalValueMap.empty)
        val builder = LocalValueMapBuilder(parent)
        builder.source = parent
        builder.putAll(provided)
        providers = builder.build()
        // Slot order matters: recomposition reads slot 0 as the merged map and slot 1 as the
        // provided values.
        composer.startGroup(204, valuesKey)
        composer.beginSlot()
        composer.updateValue(providers)
        composer.beginSlot()
        composer.updateValue(provided)
        composer.endGroup(false)
        composer.pendingProviderUpdate = true
        invalid = false
      } else {
        val reader = composer.reader
        val oldProviders = reader.groupGet(reader.currentGroup, 0) as LocalValueMap
        val valuesReader = composer.reader
        val oldValues = valuesReader.groupGet(valuesReader.currentGroup, 1) as LocalValueMap
        val provided = RuntimeHelpers.updateLocalMap(values, parent, oldValues)
        // Skipping needs a composer that can skip, no reuse and provided values equal to the
        // stored ones; skipGroup returns a node count that is added to nodeIndex so later node
        // positions stay correct.
        if (composer.canSkip() && !composer.reusing && oldValues.equals(provided)) {
          val index = composer.nodeIndex
          composer.nodeIndex = composer.reader.skipGroup() + index
          providers = oldProviders
          invalid = false
        } else {
          val builder = LocalValueMapBuilder(parent)
          builder.source = parent
          builder.putAll(provided)
          providers = builder.build()
          composer.startGroup(204, valuesKey)
          composer.beginSlot()
          composer.updateValue(providers)
          composer.beginSlot()
          composer.updateValue(provided)
          composer.endGroup(false)
          // Unlike provideLocal, change here is judged by equals, so a rebuilt map with equal
          // contents is not marked invalid.
          invalid = composer.reusing || !providers.equals(oldProviders)
        }
      }
      if (invalid && !composer.inserting) {
        composer.recordProviderUpdate(providers)
      }
      invalidStack.push(if (composer.providersInvalid) 1 else 0)
      composer.providersInvalid = invalid
      composer.providerCache = providers
      composer.startGroupWithData(GroupKeys.providerMapKey, 202, 0, providers)
      content.invoke(composer, (changed shr 3) and 0xe)
      composer.endGroup(false)
      composer.endGroup(false)
      composer.providersInvalid = invalidStack.pop() != 0
      composer.providerCache = null
      val scope = composer.endRestartGroup()
      if (scope != null) {
        scope.block = RestartLambdas(values, content, changed, 2.toByte())
      }
    }

    /**
     * Wraps context in a scope, first adding a job from RuntimeHelpers.createJob when context has
     * none under UiConstants.jobKey, so the returned scope has a job for cancelScope to find.
     */
    @JvmStatic
    fun scopeOf(context: TaskContext): ScopeImpl {
      return ScopeImpl(if (context.get(UiConstants.jobKey) == null) context.plus(RuntimeHelpers.createJob()) else context)
    }

    /**
     * Shows one dialog window per visible back stack entry of navigator. The back stack and the
     * transitions in progress are both collected as state; visible entries live in a remembered
     * SnapshotStateList that trackVisibleEntries keeps in step with each entry, and a second
     * remembered list, transitioning, is shared by each dialog's content and by TransitionEffect.
     */
    @JvmStatic
    fun DialogHost(
      navigator: DialogNavigator,
      composer: ComposerState,
      changed: Int,
    ) {
      composer.startRestartGroup(294589392)
      // navigator is compared by instance whatever the caller's bits say; the body is skipped only
      // when bit 0 is clear and the navigator slot reads 2 (same).
      val dirty = (if (composer.changedInstance(navigator)) 4 else 2) or changed
      if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        val saveableHolder = SaveableHelpers.rememberHolder(composer)
        val backStackFlow = navigator.state().backStack
        val backStackState = FlowStates.collectAsState(backStackFlow, backStackFlow.value, composer, 0, 0)
        val backStack = backStackState.value as Collection<*>
        val inspection = composer.consume(InspectionLocals.localInspectionMode) as Boolean
        val backStackChanged = composer.changed(backStack)
        var value = composer.rememberedValue()
        val empty = ComposerMarkers.empty
        // The list is rebuilt from scratch, in back stack order, whenever the collected back stack
        // compares as changed.
        if (backStackChanged || value === empty) {
          val list = SnapshotStateList<BackStackEntry>()
          value = list
          val visible = ArrayList<BackStackEntry>()
          for (item in backStack) {
            val entry = item as BackStackEntry
            // Only entries that are at least started are shown, unless in inspection mode.
            if (inspection || entry.lifecycleRegistry.currentState.compareTo(LifecycleStage.STARTED) >= 0) {
              visible.add(entry)
            }
          }
          list.addAll(visible)
          composer.updateRememberedValue(value)
        }
        val dialogEntries = value as SnapshotStateList<BackStackEntry>
        // Registers a VisibilityObserver per back stack entry, each working on this same list.
        trackVisibleEntries(dialogEntries, backStackState.value as Collection<*>, composer, 0)
        val transitionsFlow = navigator.state().transitionsInProgress
        val transitions = FlowStates.collectAsState(transitionsFlow, transitionsFlow.value, composer, 0, 0)
        // Created once and never rebuilt, so the same list outlives back stack changes.
        var transitionValue = composer.rememberedValue()
        if (transitionValue === empty) {
          transitionValue = SnapshotStateList<BackStackEntry>()
          composer.updateRememberedValue(transitionValue)
        }
        val transitioning = transitionValue as SnapshotStateList<BackStackEntry>
        // The loop's remembered slots sit in their own group, because their number changes with
        // the number of visible entries.
        composer.startReplaceableGroup(-367419233)
        val iterator = dialogEntries.listIterator() as StateListIterator
        while (iterator.hasNext()) {
          val entry = iterator.next() as BackStackEntry
          val destination = entry.destination as DialogDestination
          // Each entry gets its own dismiss callback, rebuilt when the navigator or that entry
          // changes instance.
          val invalid = composer.changedInstance(navigator) or composer.changedInstance(entry)
          var dismiss = composer.rememberedValue()
          if (invalid || dismiss === empty) {
            dismiss = DismissLambdas(navigator, entry, 11.toByte())
            composer.updateRememberedValue(dismiss)
          }
          DialogWindows.show(
            dismiss as NoArgCallback,
            destination.dialogProperties(),
            SharedHelpers.rememberComposableLambda(
              1129586364,
              DialogContent(entry, navigator, saveableHolder, transitioning, destination),
              composer,
            ),
            composer,
            384,
          )
        }
        composer.endGroup(false)
        val inProgress = transitions.value as Set<*>
        val effectChanged = composer.changed(transitions) or composer.changedInstance(navigator)
        var effect = composer.rememberedValue()
        if (effectChanged || effect === empty) {
          effect = TransitionEffect(transitions, navigator, transitioning, null)
          composer.updateRememberedValue(effect)
        }
        // inProgress and transitioning are passed as the effect's keys, with the remembered
        // TransitionEffect as its block.
        SharedHelpers.launchedEffect(inProgress, transitioning, effect as TwoArgCallback, composer)
      } else {
        composer.skipToGroupEnd()
      }
      val scope = composer.endRestartGroup()
      if (scope != null) {
        scope.block = SingleArgRestart(navigator, changed, 7.toByte())
      }
    }

    /**
     * Emits one layout node whose measure policy is a RowPolicy built from arrangement, alignment
     * and label. Slots: modifier 0xe, arrangement 0x70, alignment 0x380, label 0x1c00, content
     * 0xe000. defaults bit 2 marks arrangement as missing, which becomes
     * UiConstants.defaultHorizontal, and bit 4 marks alignment as missing, which becomes
     * UiConstants.defaultVertical.
     */
    @JvmStatic
    fun LabeledRow(
      modifier: UiModifier,
      arrangement: ItemArrangement?,
      alignment: CrossAlignment?,
      label: String?,
      content: ComposableLambdaBox,
      composer: ComposerState,
      changed: Int,
      defaults: Int,
    ) {
      composer.startRestartGroup(326024102)
      var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
      val arrangementDefault = defaults and 2
      var currentArrangement = arrangement
      if (arrangementDefault != 0) {
        dirty = dirty or 0x30
      } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(arrangement)) 32 else 16)
      }
      val alignmentDefault = defaults and 4
      var currentAlignment = alignment
      if (alignmentDefault != 0) {
        dirty = dirty or 0x180
      } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(alignment)) 256 else 128)
      }
      if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(label)) 2048 else 1024)
      }
      if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(content)) 16384 else 8192)
      }
      // 9362 is 2 + 16 + 128 + 1024 + 8192, the value when all five slots read same and bit 0 is
      // clear.
      if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
        if (arrangementDefault != 0) {
          currentArrangement = UiConstants.defaultHorizontal
        }
        if (alignmentDefault != 0) {
          currentAlignment = UiConstants.defaultVertical
        }
        // The policy is rebuilt only when the caller's bits say arrangement, alignment or label
        // changed (32, 256 or 2048 in their slots); a defaulted slot holds 0x30 or 0x180 and so
        // never triggers a rebuild on its own.
        val invalid = (if ((dirty and 0x70) == 32) 1 else 0) or
          (if ((dirty and 0x380) == 256) 1 else 0) or
          (if ((dirty and 0x1c00) == 2048) 1 else 0)
        var value = composer.rememberedValue()
        if (invalid != 0 || value === ComposerMarkers.empty) {
          value = RowPolicy(currentArrangement, currentAlignment, label)
          composer.updateRememberedValue(value)
        }
        val policy = value as RowPolicy
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = ModifierFactory.materialize(composer, modifier)
        // A node is created only while inserting; otherwise the existing node is reused and the
        // setters below update it, measure policy first and modifier last.
        composer.startNode()
        if (composer.inserting) {
          composer.createNode(UiNode.factory)
        } else {
          composer.useNode()
        }
        NodeUpdates.set(UiConstants.setMeasurePolicy, composer, policy)
        NodeUpdates.set(UiConstants.setLocalMap, composer, localMap)
        NodeUpdates.set(UiConstants.setCompositeKeyHash, composer, keyHash)
        NodeUpdates.applyHashIfNeeded(composer)
        NodeUpdates.set(UiConstants.setModifier, composer, materialized)
        // Content's slot (mask 0xe000) shifts down to the second slot (mask 0x70), and 6 sets both
        // low bits of the first slot, the scope argument's.
        content.invoke(LabeledRowScope.instance, composer, ((dirty shr 9) and 0x70) or 6)
        // endGroup(true) closes the node opened by startNode.
        composer.endGroup(true)
      } else {
        composer.skipToGroupEnd()
      }
      val scope = composer.endRestartGroup()
      if (scope != null) {
        scope.block = ContainerRestart(modifier, currentArrangement, currentAlignment, label, content, changed, defaults)
      }
    }

    /**
     * Draws a square spacer of side size with a rounded shape whose corner radius defaults to a
     * quarter of size when defaults bit 2 is set; for size 16 that is 4. rowScope is only handed
     * on to the restart block.
     */
    @JvmStatic
    fun IndicatorSpacer(
      rowScope: LabeledRowScope,
      size: Float,
      radius: Float,
      composer: ComposerState,
      changed: Int,
      defaults: Int,
    ) {
      var currentRadius = radius
      composer.startRestartGroup(-1823186343)
      // Only size and radius are compared; rowScope's slot is left as the caller gave it, and a
      // defaulted radius is never compared, so its slot reads 128 (same).
      var dirty = if ((changed and 0x30) == 0) (if (composer.changedFloat(size)) 32 else 16) or changed else changed
      if ((changed and 0x180) == 0) {
        dirty = dirty or (if ((defaults and 2) == 0 && composer.changedFloat(radius)) 256 else 128)
      }
      if (composer.shouldExecute(dirty and 1, (dirty and 0x91) != 144)) {
        composer.startDefaults()
        // When bit 0 of changed is set and the defaults are still valid, the radius passed in is
        // kept instead of being recomputed.
        if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
          composer.skipToGroupEnd()
        } else if ((defaults and 2) != 0) {
          currentRadius = 0.25f * size
        }
        composer.endDefaults()
        // The corner radius never exceeds the size.
        val radiusDp = DpValue(currentRadius)
        val sizeDp = DpValue(size)
        // Example: size 10 with radius 12 is drawn with radius 10, while radius 4 stays 4.
        RuntimeUtils.spacer(
          composer,
          SizeModifiers.sizeOf(EmptyModifier.instance, size)
            .then(ShapeElement(RoundedSpec(size, (if (radiusDp.compareTo(sizeDp) > 0) sizeDp else radiusDp).value))),
        )
      } else {
        composer.skipToGroupEnd()
      }
      val scope = composer.endRestartGroup()
      if (scope != null) {
        // currentRadius is stored after defaulting, together with the original changed and
        // defaults masks.
        scope.block = SpacerRestart(rowScope, size, currentRadius, changed, defaults)
      }
    }

    /**
     * Sets up a lazily measured list: it remembers an item provider, semantics state, a coroutine
     * scope and a ListMeasurePolicy, then passes them with a long modifier chain to
     * LayoutKit.lazyLayout. In changed, slots 0 to 9 hold modifier, state, padding, a constant
     * false, vertical, fling, scrollEnabled, overscroll, a slot always marked same, and alignment;
     * in changed1, slots 0 to 3 hold arrangement, secondaryArrangement, secondaryAlignment and
     * content. defaults bits 0x200, 0x400, 0x800 and 0x1000 mark those four optional parameters as
     * missing, each becoming null.
     */
    @JvmStatic
    fun ScrollingList(
      modifier: UiModifier,
      state: ListState,
      padding: PaddingSpec,
      vertical: Boolean,
      fling: FlingConfig,
      scrollEnabled: Boolean,
      overscroll: OverscrollHandler,
      alignment: CrossAlignment?,
      arrangement: StackArrangement?,
      secondaryArrangement: ItemArrangement?,
      secondaryAlignment: SecondaryAlignment?,
      content: SingleArgCallback,
      composer: ComposerState,
      changed: Int,
      changed1: Int,
      defaults: Int,
    ) {
      composer.startRestartGroup(924924659)
      var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
      if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(state)) 32 else 16)
      }
      if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(padding)) 256 else 128)
      }
      val unchangedContent = 1024
      if ((changed and 0xc00) == 0) {
        // The fourth slot is fed the literal false rather than a parameter.
        dirty = dirty or (if (composer.changedBoolean(false)) 2048 else 1024)
      }
      if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedBoolean(vertical)) 16384 else 8192)
      }
      if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(fling)) 131072 else 65536)
      }
      if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.changedBoolean(scrollEnabled)) 1048576 else 524288)
      }
      if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.changed(overscroll)) 8388608 else 4194304)
      }
      // Slot 8 has no value to compare and is set to 2 (same), which is 0x2000000, when the caller
      // left it empty.
      if ((changed and 0x6000000) == 0) {
        dirty = dirty or 0x2000000
      }
      val alignmentDefault = defaults and 0x200
      var currentAlignment = alignment
      if (alignmentDefault != 0) {
        dirty = dirty or 0x30000000
      } else if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composer.changed(alignment)) 536870912 else 268435456)
      }
      val arrangementDefault = defaults and 0x400
      var currentArrangement = arrangement
      var dirty1: Int
      if (arrangementDefault != 0) {
        dirty1 = changed1 or 6
      } else if ((changed1 and 6) == 0) {
        dirty1 = changed1 or (if (composer.changed(arrangement)) 4 else 2)
      } else {
        dirty1 = changed1
      }
      val secondaryArrangementDefault = defaults and 0x800
      if (secondaryArrangementDefault != 0) {
        dirty1 = dirty1 or 0x30
      } else if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (composer.changed(secondaryArrangement)) 32 else 16)
      }
      val secondaryAlignmentDefault = defaults and 0x1000
      if (secondaryAlignmentDefault != 0) {
        dirty1 = dirty1 or 0x180
      } else if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (composer.changed(secondaryAlignment)) 256 else 128)
      }
      if ((changed1 and 0xc00) == 0) {
        dirty1 = dirty1 or (if (composer.changedInstance(content)) 2048 else unchangedContent)
      }
      val currentSecondaryArrangement: ItemArrangement?
      val currentSecondaryAlignment: SecondaryAlignment?
      if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x493) != 1170)) {
        composer.startDefaults()
        val dirtyWithDefaults: Int
        if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
          composer.skipToGroupEnd()
          // Both branches clear slot 8 (mask 0xe000000) the same way; they differ only in whether
          // missing optional parameters are turned into null.
          dirtyWithDefaults = dirty and 0xf1ffffff.toInt()
          currentSecondaryArrangement = secondaryArrangement
          currentSecondaryAlignment = secondaryAlignment
        } else {
          dirtyWithDefaults = dirty and 0xf1ffffff.toInt()
          if (alignmentDefault != 0) {
            currentAlignment = null
          }
          if (arrangementDefault != 0) {
            currentArrangement = null
          }
          currentSecondaryArrangement = if (secondaryArrangementDefault != 0) null else secondaryArrangement
          currentSecondaryAlignment = if (secondaryAlignmentDefault != 0) null else secondaryAlignment
        }
        composer.endDefaults()
        val shifted3 = dirtyWithDefaults shr 3
        val stateBits = shifted3 and 0xe
        // Builds a two-slot mask for the provider check: state's bits move to the first slot and
        // content's bits (mask 0xc00 of changed1) move to the second.
        val providerDirty = stateBits or ((dirty1 shr 6) and 0x70)
        val latestContent = androidx.compose.runtime.e.f(content, composer)
        // Each slot test in this method follows one rule: a definite answer in the bits is used,
        // otherwise the value is compared again. ((bits and 0xe) xor 6) > 4 holds for 0 and for
        // any value with the bit worth 8 set, so 0 leads to changed(state); 4 gives 2, skips the
        // comparison and then (bits and 6) == 4 marks it invalid; 2 gives 4 and counts as
        // unchanged.
        val providerInvalid = ((providerDirty and 0xe) xor 6) > 4 && composer.changed(state) || (providerDirty and 6) == 4
        var provider = composer.rememberedValue()
        val empty = ComposerMarkers.empty
        if (providerInvalid || provider === empty) {
          val intervals = IntervalTracker()
          intervals.start = androidx.compose.runtime.e.b(Int.MAX_VALUE)
          intervals.end = androidx.compose.runtime.e.b(Int.MAX_VALUE)
          val policy = ComposerMarker.structuralPolicy
          val contentLambda = ContentProviderLambda(latestContent, 4.toByte())
          val defaultPolicy = DefaultPolicies.token
          // contentState wraps a lambda over latestContent, and providerState wraps a lambda over
          // contentState, state and intervals, both with ComposerMarker.structuralPolicy.
          val contentState = DerivedValue(contentLambda, policy)
          val itemProvider = ItemProviderLambda(contentState, state, intervals, 2.toByte())
          val providerState = DerivedValue(itemProvider, policy)
          // What is remembered is a property reference to providerState's value getter, so each
          // read through itemProviderFactory goes to the derived value instead of a stored copy.
          provider = PropertyRef(providerState, ValueState::class.java, "value", "getValue()Ljava/lang/Object;", 0)
          composer.updateRememberedValue(provider)
        }
        val itemProviderFactory = provider as ItemProviderFactory
        val shifted9 = dirtyWithDefaults shr 9
        // state's bits sit in the first slot and vertical's, shifted from mask 0xe000, in the
        // second, so the semantics object is rebuilt only when either changes.
        val semanticsDirty = stateBits or (shifted9 and 0x70)
        val semanticsStateChanged =
          ((semanticsDirty and 0xe) xor 6) > 4 && composer.changed(state) || (semanticsDirty and 6) == 4
        val semanticsInvalid =
          (((semanticsDirty and 0x70) xor 0x30) > 32 && composer.changedBoolean(vertical) || (semanticsDirty and 0x30) == 32) or
            semanticsStateChanged
        var semanticValue = composer.rememberedValue()
        if (semanticsInvalid || semanticValue === empty) {
          semanticValue = SemanticStateImpl(state, vertical)
          composer.updateRememberedValue(semanticValue)
        }
        val semantics = semanticValue as SemanticState
        var scopeValue = composer.rememberedValue()
        // The composition scope is created once and kept for the life of this slot; other inputs
        // changing never rebuild it.
        if (scopeValue === empty) {
          scopeValue = SharedHelpers.createCompositionScope(composer)
          composer.updateRememberedValue(scopeValue)
        }
        val coroutineScope = scopeValue as TaskScope
        val graphics = composer.consume(PlatformLocals.localGraphics) as GraphicsContextHolder
        // extras is ExtrasDefaults.instance when the local debug flag is false and null when it is
        // true.
        val extras = if (!(composer.consume(PlatformLocals.localDebugFlag) as Boolean)) ExtrasDefaults.instance else null
        val stateBits2 = dirtyWithDefaults and 0x70
        val shifted18 = dirty1 shl 18
        // Repacks the bits the measure policy depends on into one mask: slots 1 to 4 (state,
        // padding, the constant false, vertical) stay in place, alignment moves from slot 9 to
        // slot 6, secondaryArrangement and secondaryAlignment from changed1 land in slots 7 and 8,
        // and arrangement lands in slot 9. The checks below apply the same rule as the provider
        // check to each slot.
        val policyDirty = (dirtyWithDefaults and 0xfff0) or (shifted9 and 0x380000) or (shifted18 and 0x1c00000) or
          (shifted18 and 0xe000000) or ((dirty1 shl 27) and 0x70000000)
        val policyStateChanged =
          ((policyDirty and 0x70) xor 0x30) > 32 && composer.changed(state) || (policyDirty and 0x30) == 32
        val policyInvalid =
          (((policyDirty and 0x380) xor 0x180) > 256 && composer.changed(padding) || (policyDirty and 0x180) == 256) or
            policyStateChanged or
            (((policyDirty and 0x1c00) xor 0xc00) > 2048 && composer.changedBoolean(false) || (policyDirty and 0xc00) == 2048) or
            (((0xe000 and policyDirty) xor 0x6000) > 16384 && composer.changedBoolean(vertical) || (policyDirty and 0x6000) == 16384) or
            // changedInt(0) and the checks on graphics and extras run on every evaluation,
            // whatever the bits say.
            composer.changedInt(0) or
            (((policyDirty and 0x380000) xor 0x180000) > 1048576 && composer.changed(currentAlignment) ||
              (policyDirty and 0x380000) == 1048576) or
            (((policyDirty and 0x1c00000) xor 0xc00000) > 8388608 && composer.changed(currentSecondaryArrangement) ||
              (policyDirty and 0xc00000) == 8388608) or
            (((policyDirty and 0xe000000) xor 0x6000000) > 67108864 && composer.changed(currentSecondaryAlignment) ||
              (policyDirty and 0x6000000) == 67108864) or
            (((policyDirty and 0x70000000) xor 0x30000000) > 536870912 && composer.changed(currentArrangement) ||
              (policyDirty and 0x30000000) == 536870912) or
            composer.changed(graphics) or composer.changed(extras)
        var measureValue = composer.rememberedValue()
        if (policyInvalid || measureValue === empty) {
          val policy = ListMeasurePolicy(
            state,
            vertical,
            padding,
            itemProviderFactory,
            currentArrangement,
            currentSecondaryAlignment,
            coroutineScope,
            graphics,
            extras,
            currentAlignment,
            currentSecondaryArrangement,
          )
          composer.updateRememberedValue(policy)
          measureValue = policy
        }
        val measurer = measureValue as ListMeasurer
        val orientation = if (vertical) ScrollOrientation.Vertical else ScrollOrientation.Horizontal
        val semanticsModifier: UiModifier
        // The two branches use different group keys so their remembered slots never mix when
        // scrollEnabled flips; with scrolling disabled no scroll semantics are added.
        if (scrollEnabled) {
          composer.startReplaceableGroup(-2077147368)
          val rangeInvalid =
            (((shifted3 and 0xe) xor 6) > 4 && composer.changed(state) || (shifted3 and 6) == 4) or composer.changedInt(0)
          var range = composer.rememberedValue()
          if (rangeInvalid || range === empty) {
            range = ScrollAxisRange(state)
            composer.updateRememberedValue(range)
          }
          semanticsModifier = SharedHelpers.scrollSemantics(range as ScrollAxisRange, state.semanticsInfo, orientation)
          composer.endGroup(false)
        } else {
          composer.startReplaceableGroup(-2076718545)
          composer.endGroup(false)
          semanticsModifier = EmptyModifier.instance
        }
        // Only the caller's bits for state decide this: the lambda is rebuilt when they read 32
        // (changed) and otherwise only on the first run.
        val specInvalid = stateBits2 == 32
        var specLambda = composer.rememberedValue()
        if (specInvalid || specLambda === empty) {
          specLambda = StateLambdas(state, 1.toByte())
          composer.updateRememberedValue(specLambda)
        }
        // shifted9 and 0x7e passes the constant-false slot and vertical's slot as the first two
        // slots of ScrollSpecs.remember.
        val spec = ScrollSpecs.remember(shifted9 and 0x7e, specLambda as NoArgCallback, composer, vertical)
        // Modifier order: the caller's modifier, state's remeasurement and layoutAwaiter, the lazy
        // semantics and scroll semantics, the attached bounds info, and last the clip and
        // scrollable element from buildPaywallModifier.
        LayoutKit.lazyLayout(
          itemProviderFactory,
          buildPaywallModifier(
            ModifierChains.attach(
              ModifierFactory.lazySemantics(
                modifier.then(state.remeasurement).then(state.layoutAwaiter),
                itemProviderFactory,
                semantics,
                orientation,
                scrollEnabled,
              ).then(semanticsModifier),
              state.boundsInfo,
            ),
            state,
            orientation,
            overscroll,
            scrollEnabled,
            fling,
            state.interactions,
            spec,
          ),
          state.prefetchState,
          measurer,
          composer,
          0,
        )
      } else {
        // On a skip the optional parameters are handed on as received, so the restart block gets
        // the values this call was made with.
        composer.skipToGroupEnd()
        currentSecondaryArrangement = secondaryArrangement
        currentSecondaryAlignment = secondaryAlignment
      }
      val scope = composer.endRestartGroup()
      if (scope != null) {
        scope.block = LazyListRestart(
          modifier,
          state,
          padding,
          vertical,
          fling,
          scrollEnabled,
          overscroll,
          currentAlignment,
          currentArrangement,
          currentSecondaryArrangement,
          currentSecondaryAlignment,
          content,
          changed,
          changed1,
          defaults,
        )
      }
    }

    /**
     * Combines a new supervisor from RuntimeUtils.newSupervisor with MainDispatcherRef.instance;
     * each call creates its own supervisor, so scopes from separate calls are cancelled
     * separately.
     */
    @JvmStatic
    fun createDefaultScope(): ScopeImpl {
      val supervisor = RuntimeUtils.newSupervisor()
      val dispatcher = DispatcherRegistry.defaultDispatcher
      val context = LayoutKit.combine(supervisor, MainDispatcherRef.instance)
      return ScopeImpl(context)
    }

    /**
     * Starts a LifecycleObserverEffect for viewModel on the current lifecycle owner's lifecycle,
     * with the application context and the latest onClose. Bit 8 of changed chooses how viewModel
     * is compared: clear uses changed, set uses changedInstance; PaywallScreen passes it set.
     */
    @JvmStatic
    fun ObserveLifecycle(
      viewModel: PaywallViewModel,
      onClose: NoArgCallback,
      composer: ComposerState,
      changed: Int,
    ) {
      composer.startRestartGroup(-506327762)
      var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composer.changed(viewModel) else composer.changedInstance(viewModel)) 4 else 2) or changed
      } else {
        changed
      }
      if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onClose)) 32 else 16)
      }
      if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val applicationContext = (composer.consume(AndroidLocals.localContext) as Context).applicationContext
        val lifecycle = (composer.consume(LifecycleLocals.localOwner) as LifecycleOwnerLike).lifecycle
        val latestOnClose = androidx.compose.runtime.e.f(onClose, composer)
        // The effect object is rebuilt when the lifecycle, viewModel, latest onClose or
        // application context changes, then handed to launchedEffect with viewModel and lifecycle
        // as keys.
        val invalid = composer.changedInstance(lifecycle) or
          ((dirty and 0xe) == 4 || (dirty and 8) != 0 && composer.changedInstance(viewModel)) or
          composer.changed(latestOnClose) or
          composer.changedInstance(applicationContext)
        var effect = composer.rememberedValue()
        if (invalid || effect === ComposerMarkers.empty) {
          val observer = LifecycleObserverEffect(lifecycle, viewModel, applicationContext, latestOnClose, null)
          composer.updateRememberedValue(observer)
          effect = observer
        }
        SharedHelpers.launchedEffect(viewModel, lifecycle, effect as TwoArgCallback, composer)
      } else {
        composer.skipToGroupEnd()
      }
      val scope = composer.endRestartGroup()
      if (scope != null) {
        scope.block = RestartLambdas(viewModel, onClose, changed, 8.toByte())
      }
    }

    /**
     * Fills the available space with a box that centers a circular progress indicator of size 40f,
     * whose semantics carry the paywall_loading string through TextLambdas.
     */
    @JvmStatic
    fun PaywallLoading(
      changed: Int,
      composer: ComposerState,
    ) {
      composer.startRestartGroup(-434725034)
      if (composer.shouldExecute(changed and 1, changed != 0)) {
        val description = StringResources.load(R.string.paywall_loading, composer)
        val fill = SizeModifiers.fillAll
        val policy = BoxPolicies.policyFor(UiConstants.centerAlignment, false)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = ModifierFactory.materialize(composer, fill)
        composer.startNode()
        if (composer.inserting) {
          composer.createNode(UiNode.factory)
        } else {
          composer.useNode()
        }
        NodeUpdates.set(UiConstants.setMeasurePolicy, composer, policy)
        NodeUpdates.set(UiConstants.setLocalMap, composer, localMap)
        NodeUpdates.set(UiConstants.setCompositeKeyHash, composer, keyHash)
        NodeUpdates.applyHashIfNeeded(composer)
        NodeUpdates.set(UiConstants.setModifier, composer, materialized)
        val color = ColorPalette.primary
        val indicatorModifier = SizeModifiers.squareSize(EmptyModifier.instance, 40.0f)
        // The semantics lambda is rebuilt only when the loaded string compares as changed.
        val descriptionChanged = composer.changed(description)
        var value = composer.rememberedValue()
        if (descriptionChanged || value === ComposerMarkers.empty) {
          value = TextLambdas(description, 5.toByte())
          composer.updateRememberedValue(value)
        }
        ProgressIndicators.circular(
          SemanticsModifiers.semantics(indicatorModifier, false, value as SingleArgCallback),
          color,
          3.0f,
          0L,
          0,
          0.0f,
          composer,
          384,
          56,
        )
        composer.endGroup(true)
      } else {
        composer.skipToGroupEnd()
      }
      val scope = composer.endRestartGroup()
      if (scope != null) {
        scope.block = LoadingRestart(changed)
      }
    }

    /**
     * Top-level composable of the offer screen: obtains a PaywallViewModel scoped to source,
     * collects its uiState while the lifecycle is started, registers lifecycle and back handling,
     * and draws one of four layouts by phase inside a full-size background box, followed by
     * PurchaseResultDialog. All three parameters are compared on every call regardless of the
     * caller's bits.
     */
    @JvmStatic
    fun PaywallScreen(
      container: AppContainer,
      source: PaywallSource,
      onClose: NoArgCallback,
      composer: ComposerState,
      changed: Int,
    ) {
      composer.startRestartGroup(-527375485)
      val dirty = changed or (if (composer.changedInstance(container)) 4 else 2) or
        (if (composer.changedInt(source.ordinal)) 32 else 16) or
        (if (composer.changedInstance(onClose)) 256 else 128)
      if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val containerBits = dirty and 0xe
        // Forcing the bit worth 8 into the container slot makes the check below fall back to
        // changedInstance(container); with containerBits 2, (10 xor 6) = 12 > 4.
        val factoryDirty = 8 or containerBits or (dirty and 0x70)
        // Putting the source name in the key gives each source its own view model within the same
        // owner.
        val key = StringConcat.concat("paywall-", source.name)
        val sourceChanged =
          ((factoryDirty and 0x70) xor 0x30) > 32 && composer.changedInt(source.ordinal) || (factoryDirty and 0x30) == 32
        val factoryInvalid =
          (((factoryDirty and 0xe) xor 6) > 4 && composer.changedInstance(container) || (factoryDirty and 6) == 4) or sourceChanged
        var factory = composer.rememberedValue()
        val empty = ComposerMarkers.empty
        if (factoryInvalid || factory === empty) {
          factory = FactoryLambdas(source, container, 19.toByte())
          composer.updateRememberedValue(factory)
        }
        val initializer = factory as SingleArgCallback
        // Without a ViewModelStoreOwner the method reports an illegal state through
        // Errors.illegalState and returns before anything is drawn.
        val owner = ViewModelLocals.current(composer)
        if (owner == null) {
          Errors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
          return
        }
        val modelClass = ClassRefs.classRef(PaywallViewModel::class.java)
        val initializers = InitializerBuilder(0.toByte())
        initializers.add(ClassRefs.classRef(PaywallViewModel::class.java), initializer)
        // The initializer list maps PaywallViewModel to the remembered factory, which captures
        // source and container.
        val viewModel = MiscHelpers.obtainViewModel(
          modelClass,
          owner,
          key,
          initializers.build(),
          NodeUpdates.defaultCreationExtras(owner),
          composer,
        ) as PaywallViewModel
        val uiState = collectWhileStarted(viewModel.uiState, composer)
        val activity = composer.consume(ActivityLocals.localActivity) as Activity
        val contextCallback = rememberContextCallback(composer)
        // containerBits == 4 means the container compared as changed above; the formatter is
        // rebuilt from the container's products then, or when the container compares changed here.
        val containerChanged = containerBits == 4 || composer.changed(container)
        var formatterValue = composer.rememberedValue()
        if (containerChanged || formatterValue === empty) {
          formatterValue = Formatters.create(ProductMappers.map(container.products()))
          composer.updateRememberedValue(formatterValue)
        }
        val priceFormatter = formatterValue as PriceFormatter
        // 8 selects instance comparison for viewModel in ObserveLifecycle, and onClose's bits move
        // from mask 0x380 to mask 0x70.
        ObserveLifecycle(viewModel, onClose, composer, 8 or ((dirty shr 3) and 0x70))
        val viewModelChanged = composer.changedInstance(viewModel)
        var back = composer.rememberedValue()
        if (viewModelChanged || back === empty) {
          back = BackLambdas(viewModel, 28.toByte())
          composer.updateRememberedValue(back)
        }
        // The back callback forwards to the view model through BackLambdas and is rebuilt when the
        // view model instance changes.
        SharedHelpers.backHandler(false, back as NoArgCallback, composer, 0, 1)
        val actionsInvalid = composer.changed(viewModel) or composer.changed(activity) or composer.changed(contextCallback)
        var actionsValue = composer.rememberedValue()
        // The actions bundle holds bound references to the view model's handlers plus lambdas over
        // activity and contextCallback; it is rebuilt when the view model, activity or
        // contextCallback compares as changed.
        if (actionsInvalid || actionsValue === empty) {
          actionsValue = PaywallActions(
            NoArgMethodRef(0, viewModel, PaywallViewModel::class.java, "onCloseRequested", "onCloseRequested()V", 0, 16.toByte()),
            NoArgMethodRef(0, viewModel, PaywallViewModel::class.java, "onRestore", "onRestore()V", 0, 17.toByte()),
            SingleArgMethodRef(1, viewModel, PaywallViewModel::class.java, "onToggle", "onToggle(Z)V", 0, 8.toByte()),
            SingleArgMethodRef(1, viewModel, PaywallViewModel::class.java, "onSelect", "onSelect(Ljava/lang/String;)V", 0, 9.toByte()),
            DismissLambdas(activity, viewModel, 27.toByte()),
            PurchaseLambdas(contextCallback, 1.toByte()),
            PurchaseLambdas(contextCallback, 0.toByte()),
          )
          composer.updateRememberedValue(actionsValue)
        }
        val actions = actionsValue as PaywallActions
        val background = ModifierChains.background(SizeModifiers.fillAll, ColorPalette.background, ModifierChains.rectangleShape)
        val policy = BoxPolicies.policyFor(UiConstants.topStartAlignment, false)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = ModifierFactory.materialize(composer, background)
        composer.startNode()
        if (composer.inserting) {
          composer.createNode(UiNode.factory)
        } else {
          composer.useNode()
        }
        NodeUpdates.set(UiConstants.setMeasurePolicy, composer, policy)
        NodeUpdates.set(UiConstants.setLocalMap, composer, localMap)
        NodeUpdates.set(UiConstants.setCompositeKeyHash, composer, keyHash)
        NodeUpdates.applyHashIfNeeded(composer)
        NodeUpdates.set(UiConstants.setModifier, composer, materialized)
        // phase is read from the current uiState value on every run; each branch opens its own
        // group key so switching phase never reuses another branch's remembered slots.
        val phase = (uiState.value as PaywallUiState).phase
        if (ObjectChecks.areEqual(phase, LoadingPhase.instance)) {
          composer.startReplaceableGroup(-2036892979)
          PaywallLoading(0, composer)
          composer.endGroup(false)
        } else if (ObjectChecks.areEqual(phase, ErrorPhase.instance)) {
          composer.startReplaceableGroup(-2036890887)
          val retryChanged = composer.changedInstance(viewModel)
          var retry = composer.rememberedValue()
          if (retryChanged || retry === empty) {
            retry = NoArgMethodRef(viewModel, 14.toByte())
            composer.updateRememberedValue(retry)
          }
          val onRetry = retry as NoArgCallback
          val closeChanged = composer.changedInstance(viewModel)
          var close = composer.rememberedValue()
          if (closeChanged || close === empty) {
            close = NoArgMethodRef(viewModel, 15.toByte())
            composer.updateRememberedValue(close)
          }
          ErrorLayout.render(onRetry, priceFormatter, close as NoArgCallback, composer, 0, 0)
          composer.endGroup(false)
        } else if (phase is OffersPhase) {
          composer.startReplaceableGroup(1281128785)
          // offerId is passed as the impression effect's key, and the effect object is rebuilt
          // when the view model or phase changes instance.
          val offerId: Long? = phase.offer().id()
          val invalid = composer.changedInstance(viewModel) or composer.changedInstance(phase)
          var effect = composer.rememberedValue()
          if (invalid || effect === empty) {
            effect = ImpressionEffect(viewModel, phase, null, 0.toByte())
            composer.updateRememberedValue(effect)
          }
          SharedHelpers.launchedEffectKeyed(effect as TwoArgCallback, composer, offerId)
          MultiOfferLayout.render(
            phase.items(),
            phase.offer().terms(),
            (uiState.value as PaywallUiState).selection,
            (uiState.value as PaywallUiState).toggled,
            actions,
            priceFormatter,
            composer,
            8,
            0,
          )
          composer.endGroup(false)
        } else {
          // A phase that is none of loading, error, offers or single offer closes an empty group
          // and returns without drawing a layout.
          if (phase !is SingleOfferPhase) {
            composer.startReplaceableGroup(-2036894210)
            composer.endGroup(false)
            com.inmobi.media.kp.c()
            return
          }
          composer.startReplaceableGroup(1281627575)
          val offerId: Long? = phase.offer().id()
          val invalid = composer.changedInstance(viewModel) or composer.changedInstance(phase)
          var effect = composer.rememberedValue()
          if (invalid || effect === empty) {
            effect = ImpressionEffect(viewModel, phase, null, 1.toByte())
            composer.updateRememberedValue(effect)
          }
          SharedHelpers.launchedEffectKeyed(effect as TwoArgCallback, composer, offerId)
          SingleOfferLayout.render(
            phase.items(),
            (uiState.value as PaywallUiState).selection,
            (uiState.value as PaywallUiState).toggled,
            actions,
            composer,
            8,
          )
          composer.endGroup(false)
        }
        // Closes the background box node, so the result dialog below is drawn after it and outside
        // the box.
        composer.endGroup(true)
        PurchaseResultDialog(uiState.value as PaywallUiState, viewModel, activity, composer, 72)
      } else {
        composer.skipToGroupEnd()
      }
      val scope = composer.endRestartGroup()
      if (scope != null) {
        scope.block = ScreenRestart(container, source, onClose, changed, 5.toByte())
      }
    }

    /**
     * For every back stack entry, registers a disposable effect on that entry's lifecycle whose
     * VisibilityObserver works on entries with the current inspection flag; an observer is rebuilt
     * when the flag, the list or its entry changes. Both inputs are compared by instance on every
     * call.
     */
    @JvmStatic
    fun trackVisibleEntries(
      entries: MutableList<BackStackEntry>,
      backStack: Collection<*>,
      composer: ComposerState,
      changed: Int,
    ) {
      composer.startRestartGroup(1537894851)
      val dirty = (if (composer.changedInstance(entries)) 4 else 2) or changed or
        (if (composer.changedInstance(backStack)) 32 else 16)
      if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val inspection = composer.consume(InspectionLocals.localInspectionMode) as Boolean
        for (item in backStack) {
          val entry = item as BackStackEntry
          val lifecycle = entry.lifecycleRegistry
          val invalid = composer.changedBoolean(inspection) or composer.changedInstance(entries) or composer.changedInstance(entry)
          var observer = composer.rememberedValue()
          if (invalid || observer === ComposerMarkers.empty) {
            observer = VisibilityObserver(entry, entries, inspection)
            composer.updateRememberedValue(observer)
          }
          SharedHelpers.disposableEffect(lifecycle, observer as SingleArgCallback, composer)
        }
      } else {
        composer.skipToGroupEnd()
      }
      val scope = composer.endRestartGroup()
      if (scope != null) {
        scope.block = PairLambdas(entries, backStack, changed, 3.toByte())
      }
    }

    /**
     * Shows ResultDialogs only while state has a pendingResult, with a confirm action over the
     * activity and view model and a dismiss action bound to the view model.
     */
    @JvmStatic
    fun PurchaseResultDialog(
      state: PaywallUiState,
      viewModel: PaywallViewModel,
      activity: Activity,
      composer: ComposerState,
      changed: Int,
    ) {
      composer.startRestartGroup(1945886010)
      val dirty = (if (composer.changedInstance(state)) 4 else 2) or changed or
        (if (composer.changedInstance(viewModel)) 32 else 16) or
        (if (composer.changedInstance(activity)) 256 else 128)
      if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        // With no pending result the restart group is closed here and the method returns, so
        // nothing is drawn and the scope still receives a restart block.
        if (state.pendingResult == null) {
          val scope = composer.endRestartGroup()
          if (scope != null) {
            scope.block = PurchaseDialogRestart(state, viewModel, activity, changed, 0.toByte())
          }
          return
        }
        val activityChanged = composer.changedInstance(activity)
        val viewModelBits = dirty and 0x70
        // viewModelBits == 32 short-circuits the comparison when the caller's bits already say the
        // view model changed.
        val invalid = activityChanged or (viewModelBits == 32 || composer.changedInstance(viewModel))
        var confirm = composer.rememberedValue()
        val empty = ComposerMarkers.empty
        if (invalid || confirm === empty) {
          confirm = ActivityLambdas(activity, viewModel, 29.toByte())
          composer.updateRememberedValue(confirm)
        }
        val onConfirm = confirm as NoArgCallback
        val dismissInvalid = viewModelBits == 32 || composer.changedInstance(viewModel)
        var dismiss = composer.rememberedValue()
        if (dismissInvalid || dismiss === empty) {
          dismiss = NoArgMethodRef(viewModel, 18.toByte())
          composer.updateRememberedValue(dismiss)
        }
        ResultDialogs.show(onConfirm, dismiss as NoArgCallback, composer, 0)
      } else {
        composer.skipToGroupEnd()
      }
      val scope = composer.endRestartGroup()
      if (scope != null) {
        scope.block = PurchaseDialogRestart(state, viewModel, activity, changed, 1.toByte())
      }
    }

    /**
     * Reads the container from the application object: the application context must be an App,
     * otherwise the cast throws ClassCastException, and container.value is then cast to
     * AppContainer.
     */
    @JvmStatic
    fun appContainer(composer: ComposerState): AppContainer {
      val applicationContext = (composer.consume(AndroidLocals.localContext) as Context).applicationContext
      return (applicationContext as App).container.value as AppContainer
    }

    /**
     * Suspends until call delivers a result through CallResultCallback and returns it; cancelling
     * the coroutine runs CancelLambdas over the call.
     */
    @JvmStatic
    suspend fun await(call: Call): Any? = suspendCoroutineUninterceptedOrReturn { continuation ->
      val task = CancellableTask(1, SharedHelpers.intercepted(continuation))
      task.initCancellability()
      call.J(CallResultCallback(task))
      task.onCancel(CancelLambdas(call, 4.toByte()))
      // result either returns the value already delivered or the suspended marker, which makes
      // this function suspend.
      task.result()
    }

    @JvmStatic
    fun cancelScope(
      scope: TaskScope,
      cause: CancellationException?,
    ) {
      val job = scope.coroutineContext.get(UiConstants.jobKey) as TaskHandle?
      if (job != null) {
        job.cancel(cause)
        return
      }
      // A scope without a job cannot be cancelled here; the scope and the message go to
      // Failures.throwWithValue instead.
      Failures.throwWithValue(scope, "Scope cannot be cancelled because it does not have a job: ")
    }

    /**
     * Builds a CancellationException from message with no cause and cancels through cancelScope,
     * so a scope without a job ends the same way.
     */
    @JvmStatic
    fun cancelScopeWithMessage(
      scope: TaskScope,
      message: String,
    ) {
      cancelScope(scope, CancellationFactory.create(message, null))
    }

    /** Collects [flow] into a state while the lifecycle is at least started. */
    @JvmStatic
    fun collectWhileStarted(
      flow: ObservableFlow,
      composer: ComposerState,
    ): MutableValueState {
      // Four keys drive the launched task: the flow, the lifecycle, STARTED and
      // EmptyTaskContext.instance. The state starts from the flow's current value and is
      // remembered once, while the producer and the launch lambda are rebuilt when their inputs
      // change.
      val keys = arrayOfNulls<Any>(4)
      keys[0] = flow
      val owner = composer.consume(LifecycleLocals.localOwner) as LifecycleOwnerLike
      val initial = flow.value
      val lifecycle = owner.lifecycle
      keys[1] = lifecycle
      val minState = LifecycleStage.STARTED
      keys[2] = minState
      val context = EmptyTaskContext.instance
      keys[3] = context
      val invalid = composer.changedInstance(lifecycle) or composer.changedInt(minState.ordinal) or
        composer.changedInstance(context) or composer.changedInstance(flow)
      var producer = composer.rememberedValue()
      val empty = ComposerMarkers.empty
      if (invalid || producer === empty) {
        val lambda = RepeatOnLifecycleLambda(lifecycle, minState, context, flow, null, 1.toByte())
        composer.updateRememberedValue(lambda)
        producer = lambda
      }
      val producerBlock = producer as TwoArgCallback
      var stateValue = composer.rememberedValue()
      // The state object is never rebuilt, so a new flow or lifecycle keeps feeding the same state
      // the caller already holds.
      if (stateValue === empty) {
        stateValue = androidx.compose.runtime.e.e(initial)
        composer.updateRememberedValue(stateValue)
      }
      val state = stateValue as MutableValueState
      val keyCopy = keys.copyOf(4)
      val producerChanged = composer.changedInstance(producerBlock)
      var produce = composer.rememberedValue()
      if (producerChanged || produce === empty) {
        produce = ProduceStateLambda(producerBlock, state, null, 2.toByte())
        composer.updateRememberedValue(produce)
      }
      val produceBlock = produce as TwoArgCallback
      val applyContext = composer.applyContext
      val effectKeys = keyCopy.copyOf(keyCopy.size)
      // The key count is compared first, then each key, and every comparison runs even after one
      // reports a change, because or on Boolean does not short-circuit.
      var effectInvalid = composer.changedInt(effectKeys.size)
      for (key in effectKeys) {
        effectInvalid = effectInvalid or composer.changed(key)
      }
      val effect = composer.rememberedValue()
      // When no key changed and a task is already remembered, the existing task is kept; otherwise
      // a new LaunchedTask replaces it.
      if (!effectInvalid && effect !== empty) {
        return state
      }
      composer.updateRememberedValue(LaunchedTask(applyContext, produceBlock))
      return state
    }

    /**
     * Looks key up by binary search over the first count keys, which must be sorted ascending; a
     * missing key and a slot holding sentinel both return null, as does a stored null.
     */
    @JvmStatic
    fun sparseGet(
      list: SparseList,
      key: Int,
    ): Any? {
      val keys = list.keys
      val index = LayoutKit.binarySearch(list.count, key, keys)
      if (index >= 0) {
        val value = list.values[index]
        if (value !== sentinel) {
          return value
        }
      }
      return null
    }

    /**
     * Starts block undispatched inside a ScopedTask built on the caller's continuation and
     * context; the value or the suspended marker comes straight from startUndispatched.
     */
    @JvmStatic
    suspend fun runScoped(block: TwoArgCallback): Any? = suspendCoroutineUninterceptedOrReturn { continuation ->
      val scope = ScopedTask(continuation, continuation.context)
      RuntimeUtils.startUndispatched(scope, true, scope, block)
    }

    @JvmStatic
    fun findActivity(source: Context): Activity? {
      var context = source

      // Walks the baseContext chain while each context is a ContextWrapper; the first context that
      // is neither an Activity nor a wrapper ends the walk with null.
      while (context !is Activity) {
        context =
          if (context !is ContextWrapper) {
            return null
          } else {
            context.baseContext
          }
      }

      return context
    }

    /** Moves the live entries of [list] to the front, dropping removed slots. */
    @JvmStatic
    fun sparseCompact(list: SparseList) {
      // Example: keys [1, 3, 5] with values [a, sentinel, c] and count 3 end as keys [1, 5, 5],
      // values [a, c, null] and count 2; order is kept, so keys stay sorted for sparseGet.
      val count = list.count
      val keys = list.keys
      val values = list.values
      var target = 0
      for (index in 0 until count) {
        val value = values[index]
        if (value !== sentinel) {
          // Only moved entries have their old slot cleared; a sentinel that is never overwritten
          // stays in place past the new count.
          if (index != target) {
            keys[target] = keys[index]
            values[target] = value
            values[index] = null
          }
          target++
        }
      }
      // garbage is reset because no sentinel remains below the new count.
      list.garbage = false
      list.count = target
    }

    /**
     * Reads the platform's emoji consistency set by reflection; a missing class or method, a null
     * result, any element that is not an IntArray, or any other Throwable all yield an empty set.
     */
    @JvmStatic
    fun loadEmojiConsistencySet(): Set<IntArray> {
      try {
        val emoji_consistency_class =
          Class.forName("android.text.EmojiConsistency")

        val getEmojiConsistencySet =
          emoji_consistency_class.getMethod("getEmojiConsistencySet")

        val emojiConsistencySet =
          getEmojiConsistencySet.invoke(null) as Set<*>? ?: return Collections.emptySet()

        // Every element is checked before the cast below, so a returned non-empty set holds only
        // IntArray values.
        for (emoji in emojiConsistencySet) {
          if (emoji !is IntArray) {
            return Collections.emptySet()
          }
        }

        return emojiConsistencySet as Set<IntArray>
      } catch (_: Throwable) {
        return Collections.emptySet()
      }
    }

    /**
     * Returns one NamedEntry per name, creating it on first request while holding NamedEntry.lock,
     * so concurrent callers asking for the same name get the same instance.
     */
    @JvmStatic
    fun namedEntry(name: String): NamedEntry {
      synchronized(NamedEntry.lock) {
        val instances = NamedEntry.instances
        var value = instances.get(name)
        if (value == null) {
          value = NamedEntry()
          instances.put(name, value)
        }
        return value as NamedEntry
      }
    }

    /**
     * Returns fallback only when store.find returns null; any non-null stored value is returned
     * instead.
     */
    @JvmStatic
    fun getOrDefault(
      store: KeyedStore,
      key: StoreKey,
      fallback: Serializable,
    ): Any? {
      val value = store.find(key)
      if (value == null) {
        return fallback
      }
      return value
    }
  }
}
