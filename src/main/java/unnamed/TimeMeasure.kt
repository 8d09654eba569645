/*
 * Holds shared factory instances and static helpers. createWrapper builds a MeasureWrapper from
 * its inputs. measureDuration runs a MeasureLambda on the Region at default priority, then maps
 * the DurationHolder's value through valueFor into TimeParams.
 */
package unnamed

abstract class TimeMeasure {

    companion object {
        @JvmField
        val firstFactory = FirstFactory()

        @JvmField
        val secondFactory = SecondFactory()

        @JvmField
        val thirdFactory = ThirdFactory()

        @JvmStatic
        fun createWrapper(
            insetsPadding: InsetsSource,
            padding: PaddingSource,
            enabled: Boolean,
            ignoreKeyboard: Boolean,
            windowInsets: InteractionTracker,
        ): LayoutBounds {
            return MeasureWrapper(insetsPadding, padding, enabled, ignoreKeyboard, windowInsets)
        }

        @JvmStatic
        suspend fun measureDuration(testScope: Region, duration: Long): TimeParams {
            val result = DurationHolder()
            testScope.runWithPriority(DispatcherType.Default, MeasureLambda(testScope, duration, result))
            val j = testScope.valueFor(result.value)
            return TimeParams(j)
        }
    }
}
