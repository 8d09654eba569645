/*
 * Serializable class with no properties, so it encodes as an empty object.
 */
package belrovo.photoenhancer.core.data

import kotlinx.serialization.Serializable

@Serializable
class HistoryFace
