/*
 * Maps caseIndex to one tk6 method: 0 and unknown bytes call e, 1 and 3 call c, 2 and 5 call f, 4
 * and 6 call b.
 */
package unnamed

suspend fun serviceCallCoroutine(sheet: tk6, caseIndex: Byte) {
    when (caseIndex) {
        0.toByte() ->
            sheet.e()
        1.toByte() ->
            sheet.c()
        2.toByte() ->
            sheet.f()
        3.toByte() ->
            sheet.c()
        4.toByte() ->
            sheet.b()
        5.toByte() ->
            sheet.f()
        6.toByte() ->
            sheet.b()
        else ->
            sheet.e()
    }
}
