/*
 * Obtains an anonymous device identifier through the MSA OAID SDK, falling back to the IMEI when
 * the native library, CPU architecture, certificate or SDK result rules it out. init must run
 * first: it checks that the native library loads on a non-x86 device, then sets up the SDK
 * certificate from a bundled asset, or else downloads it asynchronously. getOAIDOrIMEI stores the
 * caller's DeviceIdCallback in shared state. It then answers at once with an IMEI, waits while the
 * certificate is pending, or starts the SDK, whose result arrives in onSupport. A finished
 * download re-enters getOAIDOrIMEI without allowing another download, so a waiting caller is
 * answered once the certificate outcome is known.
 */
package quaralix.esaisj.com.app.utils

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Log
import androidx.core.content.ContextCompat
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.interfaces.IdSupplier
import quaralix.esaisj.basic_core.base.Config
import quaralix.esaisj.basic_utils.TextUtil
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.io.InputStreamReader
import java.lang.ref.WeakReference
import java.util.Objects

/**
 * 针对msaoaidsec获取应用匿名设备标识符
 *
 */
object OAIDUtil : IIdentifierListener {

    /**
     * Held weakly; if it has been cleared, the IMEI fallback in onSupport reports nothing.
     */
    private var context: WeakReference<Context>? = null
    private var init = false
    /**
     * Starts false, so calling getOAIDOrIMEI before init goes straight to the IMEI path.
     */
    private var isArchSupport = false
    //0：默认状态；-1：证书初始化失败；1：证书初始化成功
    var isCertInit = 0
    private const val TAG = "OAIDUtil"

    /**
     * Only the most recent caller is kept. A later getOAIDOrIMEI call replaces it, so earlier
     * waiting callers get no answer from the download or from onSupport.
     */
    internal var deviceIdCallback: DeviceIdCallback? = null

    @Synchronized
    fun init(application: Application) {
        // The synchronized flag check makes initialization run at most once, even if several
        // threads call it.
        if (!init) {
            init = true
            this.context = WeakReference(application)
            //主动获取libmsaoaidsec.so是否存在
            loadLibrary()
            //init miit sdk cert
            loadCert(application)
        }
    }

    /**
     * 主动获取libmsaoaidsec.so是否存在
     */
    private fun loadLibrary() {
        isArchSupport = true
        val abis = Build.SUPPORTED_ABIS
        // Any x86 entry in the ABI list, including x86_64, disables OAID support.
        for (abi in abis) {
            if (abi.contains("x86")) {
                isArchSupport = false
            }
        }
        if (isArchSupport) {
            isArchSupport = try {
                System.loadLibrary("msaoaidsec")
                true
            } catch (e: Exception) {
                false
            } catch (e: UnsatisfiedLinkError) {
                false
            }
        }
    }


    /**
     * init miit sdk cert
     */
    private fun loadCert(context: Context) {
        // Without the native library the certificate is marked as failed, so later lookups fall
        // back to the IMEI immediately.
        if (!isArchSupport) {
            isCertInit = -1
            return
        }
        //先手动init cert
        val pemFromAssetFile = loadPemFromAssetFile(context)
        if (TextUtil.textNotEmpty(pemFromAssetFile) && MdidSdkHelper.InitCert(context, pemFromAssetFile)) {
            isCertInit = 1
        }
        // If the asset certificate is missing or rejected, isCertInit stays 0 while the download
        // runs. This makes getOAIDOrIMEI hold its callback until the download finishes.
        if (isCertInit != 1) {
            downloadCert(context)
        }
    }

    /**
     * @description: 读取assets cert文件
     * @param context
     * @return String
     */
    private fun loadPemFromAssetFile(context: Context): String {
        val result = StringBuilder()
        try {
            // Each line is rejoined with a trailing newline to keep the PEM line structure. A read
            // failure yields an empty string, which loadCert treats as no certificate.
            val `is` = context.assets.open("oaid.cert.pem")
            val br = BufferedReader(InputStreamReader(`is`))
            var line: String?
            while (true) {
                line = br.readLine()
                if (line == null) {
                    break
                }
                result.append(line)
                result.append('\n')
            }
            return result.toString()
        } catch (e: IOException) {
            e.printStackTrace()
            return ""
        }
    }

    internal fun loadPemFromDownloadFile(file: File): String {
        val result = StringBuilder()
        try {
            val br = BufferedReader(FileReader(file))
            var line: String?
            while (true) {
                line = br.readLine()
                if (line == null) {
                    break
                }
                result.append(line)
                result.append('\n')
            }
            return result.toString()
        } catch (e: IOException) {
            e.printStackTrace()
            return ""
        }
    }

    /**
     * 下载cert文件
     * @param context
     */
    private fun downloadCert(context: Context) {
        // The certificate is saved as oaid.cert.pem in the app's files directory. Each outcome
        // updates isCertInit before the lookup runs again with the stored callback.
        DownloadUtil.get().download(
            Config.URL + "static/msa/quaralix.esaisj.com.app.cert.pem",
            context.filesDir.absolutePath,
            "oaid.cert.pem",
            object : DownloadUtil.OnDownloadListener {
                override fun onDownloadSuccess(file: File) {
                    val pemFromAssetFile = loadPemFromDownloadFile(file)
                    if (TextUtil.textNotEmpty(pemFromAssetFile) && MdidSdkHelper.InitCert(context, pemFromAssetFile)) {
                        isCertInit = 1
                        deviceIdCallback?.apply {
                            // allowDownCert is false here, so a certificate error from the SDK
                            // falls back to the IMEI instead of starting another download.
                            getOAIDOrIMEI(context, false, this)
                        }
                    } else {
                        isCertInit = -1
                        deviceIdCallback?.apply {
                            getOAIDOrIMEI(context, false, this)
                        }
                    }
                }

                override fun onDownloading(progress: Int) {

                }

                override fun onDownloadFailed(e: Exception?) {
                    isCertInit = -1
                    deviceIdCallback?.apply {
                        getOAIDOrIMEI(context, false, this)
                    }
                }
            }
        )
    }

    /**
     * getOAID or IMEI
     *
     * @param context
     * @param deviceIdCallback
     */
    fun getOAIDOrIMEI(context: Context, allowDownCert: Boolean = true, deviceIdCallback: DeviceIdCallback) {
        this.deviceIdCallback = deviceIdCallback
        if (!isArchSupport) {
            //不支持的架构直接返回imei
            deviceIdCallback.getIMEI(getIMEI(context))
            return
        }
        // A value of 1 continues to start the SDK below. A value of -1 answers with the IMEI. A
        // value of 0 returns with the callback stored, and it is answered when the download
        // completes.
        when (isCertInit) {
            -1 -> {
                //cert初始化失败
                deviceIdCallback.getIMEI(getIMEI(context))
                return
            }
            0 -> {
                //cert初始化中
                return
            }
        }
        // This object is registered as the listener, so the identifier is delivered later through
        // onSupport.
        val errCode: Int = MdidSdkHelper.InitSdk(context, false, true, false, false, this)
        when (errCode) {
            // For these two codes nothing is reported here.
            1008610, 1008614 -> {
            }
            1008616 -> {
                //证书未初始化或证书无效
                if (allowDownCert) {
                    downloadCert(context)
                } else {
                    deviceIdCallback.getIMEI(getIMEI(context))
                }
            }
            else -> deviceIdCallback.getIMEI(getIMEI(context))
        }
    }

    /**
     * 获取imei
     * @param context
     * @return
     */
    private fun getIMEI(context: Context): String {
        // From Android Q on, this returns an empty string without querying the system.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    (Objects.requireNonNull(context.getSystemService(Context.TELEPHONY_SERVICE)) as TelephonyManager).imei
                } else (Objects.requireNonNull(context.getSystemService(Context.TELEPHONY_SERVICE)) as TelephonyManager).deviceId
            } else {
                // Without READ_PHONE_STATE the read is still attempted. The thrown exception is
                // caught and logged, and an empty string is returned.
                try {
                    val imei: String
                    val os = Build.VERSION.SDK_INT
                    imei = if (os >= 26) {
                        //安卓8.0及以上版本使用getImei获取手机id
                        (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).imei
                    } else {
                        (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).deviceId
                    }
                    Log.e(TAG, "tryGetImei success: $imei")
                    return imei
                } catch (ex: Exception) {
                    Log.e(TAG, "tryGetImei failed: ")
                }
            }
        }
        return ""
    }


    /**
     * 获取oaid回调方法，不支持或受限时回退为imei
     */
    override fun onSupport(idSupplier: IdSupplier) {
        deviceIdCallback?.apply {
            // Only a supported, unlimited supplier yields the OAID; otherwise the IMEI fallback is
            // used.
            if (idSupplier.isSupported && !idSupplier.isLimited) {
                getOAID(idSupplier.oaid)
            } else {
                // Inside apply, getIMEI(this) resolves to the private Context overload, and the
                // outer call goes to the callback's getIMEI. If the weak context has been cleared,
                // no callback fires.
                context?.get()?.apply { getIMEI(getIMEI(this)) }
            }
        }
    }

}
