// Stand-in for MSA OAID's IdSupplier (vendor SDK, not served by any registry): the device
// identifiers found, if supported.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {

    boolean isSupported();

    boolean isLimited();

    String getOAID();
}
