// Stand-in for the merchant app's REST backend: the private half of the RSA key pair made for this
// project. The app's DecodeUtil.RSAEncrypt encrypts passwords with the public half
// (RSA/ECB/PKCS1Padding, base64); the stand-in decrypts them here.
package backend;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

final class Keys {
    private static final String PRIVATE_KEY =
            "MIIEvgIBADANBgkqhkiG9w0BAQEFAASCBKgwggSkAgEAAoIBAQCrD6jfvzFQPQjlz4KRdB3Hzn+ZHAUPSMcsIJQbxw46EMEKZB24dzvbnZ0qo0ZyhDsj0BGSI4Xz3Ji9mXj5VSbtjuvseR0+kOkmk2tSwuVEAxFrg4kytDH8ZUd2h9b7afv1mJbRde3QuDUr6oXUr0Fd6V7Uq2M/1tzh624o8d/+qrRVPlOZ3F3a+B+3vkjxqAKKBSrhZTv97Yu7WLd3J7RS5thAWYOxcPxs8j5cnOQzD/uK8UxmTWoVNQrGr+XZKGYxneCWWA8L8njAc1agIVYYDf+yvsaL9A6wfjH6jtEhItkVtSYwOaipfbwoOmE4efJSWoGnnoR6g0rXERYwprD7AgMBAAECggEASERiXLxiMfrHEod7KsX6etoTb/S1coKVml/dEmsi6IcBdslbAP5mbF6G8mduMJ0KexPBCJM3WRHd+WOoBvXhb0UNCKcWIsOHrENleN5bi0McjeZRBPm5kF6dNUcoHKjmyBgBx1Xh9WaNGBOJHJQ5sloQNRp+4I5+XHdg361nqydzpZ3zwdayERhkgWC7Q140IPv7/tnYW0wN/Nnpht5aDYORtwc1MqPErPwkRn539HZMij2RaGteJOe+vnR9F61ihdksLBDnSd0Hp9NXSPoz5ZGPaQCSvsuY2tq0JIG3kPpRg2/R8bIaUKmCrdk1g+nxL2Gt9pOq1Dh9MGJ+QCOXaQKBgQDhB7urA9CJ9AFjVGPMikpckiQDbxek5hYwU5GiOQQlM+x3EBuYzfGXDKBpOEmmKthaXSyPgwio5vXMvT/Vyzv06HiIrUrzqqpZ3aXfAW12IE73J365YLUKLHVPU4TbMKWv403r4Cus2n9ttHNRc3JJ7YKmpvJmidInaC5npbQENQKBgQDCmn0k8x1Lcs7/1QY1wwKPKlXG3K6qEKczOz+yRfP87ilZKpyUBZkWnCmxPgEYQw7RGNDJ9kfnASBkFUxp2iPvvB27y4b/HdGBYMOLiIjyI4EclaSiVbE/pn/bQOpuMHSOseMRbjAHMV2RK21OIl3B9OtCles/Egfmr8mgwDUmbwKBgEd94nSJiLZbTBmXlQFFqixQzZo9sCBWbRQ7aJhGTvfW0DhfaLUaMLfRbiEfnd5p3ESRN3f8pEKs5ch/E4nDwK+lL64UiCxzux1D2s/Hr1QJHa1N4efZPosV5ssl+J5+jRUdPQNEO/v1iuh6nOxypguwpoJ1patH+/lDEwMg1NlFAoGBALGngXma6/J15B1PpvSri4mRN29tBZNB0rIFc9fW3q/X6C17pifHmIM4myMwnKU+iqc+xVSqned4cs6LVxAHUelIzcgkPKBn41v+L2YRhhuvZ+3ler+sBT07TdumPp3LZIzkPowqEHRwj5+4infbDcbERYWrAXC5kDb74dD7x0nHAoGBAJM0xybRlSGmEWBZaiSANM4xO7PmtbIMeo/AGSX5Nge3MUowYSHi8mfbAyymdiZAqKguR/+VXqxzS2XiqIzZCtd1u6Tesgl1ArnXdPit//Xf8SRGV+kIg29+nrkm0P9IA11H07vGKvUlxIx660ol3N3Bkizq/b5vA6YAHLWCq74M";

    private Keys() {
    }

    /** The plain text of an encrypted password, or null when it does not decrypt. */
    static String decrypt(String base64) {
        if (base64 == null || base64.isEmpty()) return null;
        try {
            PrivateKey key = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] plain = cipher.doFinal(Base64.getMimeDecoder().decode(base64.trim()));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
