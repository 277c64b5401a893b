// Stand-in for Chameleon's degrade adapter type (page engine, not served by any registry): what
// CmlEnvironment.setDegradeAdapter takes. The stand-in engine never degrades a page, so it calls
// nothing on it.
package com.didi.chameleon.sdk.adapter;

public interface ICmlDegradeAdapter {
}
