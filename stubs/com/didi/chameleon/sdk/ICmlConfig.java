// Stand-in for Chameleon's ICmlConfig (page engine, not served by any registry): the app's
// configuration, run by CmlEngine.init.
package com.didi.chameleon.sdk;

public interface ICmlConfig {

    /** Sets CmlEnvironment flags and adapters. */
    void configAdapter();

    /** Registers the app's modules with CmlEngine.registerModule. */
    void registerModule();
}
