/*
 * Element identified by a connection and an optional dispatcher: g builds a new fw4 node from
 * them, l moves an existing node onto them, and k records both under the name "nestedScroll".
 * equals and hashCode compare both fields, so elements with equal values are treated as
 * interchangeable.
 */
package unnamed

private class NestedScrollElement(
    val connection: yv4,
    val dispatcher: bw4?,
) : zl4() {

    override fun hashCode(): Int {
        var result = connection.hashCode()
        // A null dispatcher hashes as 0, which matches equals treating two null dispatchers as
        // equal.
        result = 31 * result + (dispatcher?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (other !is NestedScrollElement) return false
        return other.connection == connection &&
                other.dispatcher == dispatcher
    }

    override fun g(): sl4 {
        return fw4(connection, dispatcher)
    }

    override fun l(node: sl4) {
        val scrollNode = node as fw4
        scrollNode.p = connection
        var current = scrollNode.q
        // Detach the node from its previous dispatcher
        if (current.a === scrollNode) {
            current.a = null
            current.d = null
            current.c = rl3.i
        }
        // With no dispatcher given, the node gets a fresh bw4 instead of keeping the old one; a
        // dispatcher identical to the current one is kept as is.
        if (dispatcher == null) {
            current = bw4()
            scrollNode.q = current
        } else if (dispatcher !== current) {
            scrollNode.q = dispatcher
            current = dispatcher
        }
        // The node registers on its current dispatcher only while scrollNode.o is true; otherwise
        // the dispatcher stays cleared by the detach step above.
        if (scrollNode.o) {
            current.a = scrollNode
            current.b = null
            scrollNode.r = null
            current.c = ck(scrollNode, 23)
            current.d = scrollNode.E0()
        }
    }

    override fun k(info: aj3) {
        info.a = "nestedScroll"
        val properties = info.c
        properties.c(connection, "connection")
        properties.c(dispatcher, "dispatcher")
    }
}
