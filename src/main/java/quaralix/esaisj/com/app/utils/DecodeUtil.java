package quaralix.esaisj.com.app.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Encrypts passwords before they are sent to the backend (RSA/ECB/PKCS1Padding, base64 result).
 * The public key belongs to the key pair made for this project; the stand-in backend
 * (stubs/backend) holds its private key and decrypts.
 */
public class DecodeUtil {

    private static final String PUBLIC_KEY =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAqw+o378xUD0I5c+CkXQdx85/mRwFD0jHLCCUG8cOOhDBCmQduHc7252dKqNGcoQ7I9ARkiOF89yYvZl4+VUm7Y7r7HkdPpDpJpNrUsLlRAMRa4OJMrQx/GVHdofW+2n79ZiW0XXt0Lg1K+qF1K9BXele1KtjP9bc4etuKPHf/qq0VT5Tmdxd2vgft75I8agCigUq4WU7/e2Lu1i3dye0UubYQFmDsXD8bPI+XJzkMw/7ivFMZk1qFTUKxq/l2ShmMZ3gllgPC/J4wHNWoCFWGA3/sr7Gi/QOsH4x+o7RISLZFbUmMDmoqX28KDphOHnyUlqBp56EeoNK1xEWMKaw+wIDAQAB";

    /**
     * @return the base64 text of the encrypted UTF-8 bytes, or null when data is null or the
     * encryption fails (callers then fall back or send nothing).
     */
    public static String RSAEncrypt(String data) {
        if (data == null) return null;
        try {
            byte[] keyBytes = Base64.decode(PUBLIC_KEY, Base64.NO_WRAP);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] out = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
