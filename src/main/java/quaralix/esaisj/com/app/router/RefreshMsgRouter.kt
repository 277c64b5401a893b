/*
 * Declares one callback that asks an implementer to refresh its message count.
 */
package quaralix.esaisj.com.app.router

interface RefreshMsgRouter {
    fun getMsgCount()
}
