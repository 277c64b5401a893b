/*
 * Receives either an OAID or an IMEI, each possibly null, from OAIDUtil.
 */
package quaralix.esaisj.com.app.utils

interface DeviceIdCallback {
    fun getOAID(oaid: String?)
    fun getIMEI(imei: String?)
}
