package quaralix.esaisj.basic_core.utils

/**
 * Runs block when t is null, an empty collection or "" (the same test as T?.isNull).
 */
inline fun <reified T> isNull(t: T?, block: () -> Unit) {
    t.isNull(block)
}

/**
 * Runs block with t when t is not null, not an empty collection and not "" (the same test as
 * T?.isNotNull).
 */
inline fun <reified T> isNotNull(t: T?, block: (t: T) -> Unit) {
    t.isNotNull(block)
}
