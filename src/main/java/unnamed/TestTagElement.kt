/*
 * Describes a test-tag modifier element: create and update put tag onto a TestTagNode, and the
 * inspector reports it under testTag. Equality and hash depend on tag alone, so elements with
 * equal tags count as the same.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

internal class TestTagElement(
    val tag: String,
) : ModifierNodeElement<TestTagNode>() {
    override fun create(): TestTagNode = TestTagNode(tag = tag)

    override fun update(node: TestTagNode) {
        node.tag = tag
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "testTag"
        properties["tag"] = tag
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TestTagElement) {
            return false
        }
        return tag == other.tag
    }

    override fun hashCode(): Int = tag.hashCode()
}
