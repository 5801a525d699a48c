// Stand-in for the MSA OAID SDK: told the device's ids.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(boolean supported, IdSupplier supplier);
}
