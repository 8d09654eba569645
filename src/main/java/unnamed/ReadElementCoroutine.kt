/*
 * Branches on the next token byte from owner.a.v(): bytes 0, 1, 6 and 8 pick an owner read method,
 * and any other byte reports an error.
 */
package unnamed

suspend fun readElementCoroutine(owner: er3, scope: vi1): op3 {
    val lexer = owner.a
    return when (lexer.v()) {
        1.toByte() ->
            owner.d(true)
        0.toByte() ->
            owner.d(false)
        6.toByte() ->
            owner.c(scope)
        8.toByte() ->
            owner.b()
        else ->
            lexer.q("Can't begin reading element, unexpected token")
    }
}
