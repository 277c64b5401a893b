package quaralix.esaisj.com.app.cml.module;

import com.didi.chameleon.sdk.module.CmlModule;

/**
 * Registered by CmlConfig; no page calls a method of it.
 */
@CmlModule(alias = "ModuleDemo")
public class ModuleDemo {
}
