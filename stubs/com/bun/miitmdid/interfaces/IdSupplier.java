package com.bun.miitmdid.interfaces;

/** Stand-in for the OAID SDK (not served): the device ids it would supply. */
public interface IdSupplier {
    String getOAID();

    void shutDown();
}
