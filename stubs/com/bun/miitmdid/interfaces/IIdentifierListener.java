// Stand-in for MSA OAID's IIdentifierListener (vendor SDK, not served by any registry).
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);
}
