/*
 * Lets initialization code transform the held data under a mutex, persisting through
 * DataUtils.writeData. It returns the held value whether or not the transform changed it.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Mutex

internal class DataStoreInitializer(
    private val mutex: Mutex,
    private val initState: Ref.BooleanRef,
    private val dataHolder: Ref.ObjectRef<Any?>,
    private val dataStore: DataUtils
) {

    public suspend fun updateData(transform: AppVersionPersister): Any? {
        mutex.lock()
        try {
            // Once initState is true every call fails, even one whose transform would change
            // nothing.
            if (initState.element) {
                throw IllegalStateException("InitializerApi.updateData should not be called after initialization is complete.")
            }
            val updated = transform(dataHolder.element)
            // Only a changed value is written and kept
            if (updated != dataHolder.element) {
                dataStore.writeData(updated, false)
                dataHolder.element = updated
            }
            return dataHolder.element
        } finally {
            mutex.unlock()
        }
    }
}
