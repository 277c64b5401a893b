/*
 * Groups HTTP status code constants in a companion object for comparison against response codes.
 */
package quaralix.esaisj.basic_core.base

class InterceptHttpCode {
    companion object {
        /**
         * 强制提示升级
         */
        const val HTTP_CODE_CHEAK_UPDATE = 426

        const val HTTP_CODE_SAFE_GUARD = 555

        const val HTTP_CODE_NO_REPEAT = 423
    }
}
