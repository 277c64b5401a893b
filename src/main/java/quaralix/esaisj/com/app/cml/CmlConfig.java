/*
 * Supplies the Chameleon engine's setup, handed to CmlEngine.init by CmlUtil.initCml:
 * configAdapter sets global environment flags and the degrade adapter, and registerModule
 * registers the app's module classes with the engine singleton.
 */
package quaralix.esaisj.com.app.cml;

import com.didi.chameleon.sdk.CmlEngine;
import com.didi.chameleon.sdk.CmlEnvironment;
import com.didi.chameleon.sdk.ICmlConfig;

import quaralix.esaisj.com.app.cml.module.ModuleApi;
import quaralix.esaisj.com.app.cml.module.ModuleDemo;
import quaralix.esaisj.com.app.cml.module.ModuleEnv;
import quaralix.esaisj.com.app.cml.module.ModuleLifecycle;
import quaralix.esaisj.com.app.cml.module.ModuleLogin;
import quaralix.esaisj.com.app.cml.module.ModuleNavigator;
import quaralix.esaisj.com.app.cml.module.ModulePay;
import quaralix.esaisj.com.app.cml.module.ModuleView;

public class CmlConfig implements ICmlConfig {

    @Override
    public void configAdapter() {
        // These static flags on CmlEnvironment apply process-wide: bundle caching is switched off,
        // degrading is switched on, and CmlDegradeDefault is set as the degrade adapter.
        CmlEnvironment.CML_ALLOW_BUNDLE_CACHE = false;
        CmlEnvironment.CML_DEGRADE = true;
        CmlEnvironment.setDegradeAdapter(new CmlDegradeDefault());
    }

    @Override
    public void registerModule() {
        // A module class left out of this list is not registered by this config.
        CmlEngine.getInstance().registerModule(ModuleDemo.class);
        CmlEngine.getInstance().registerModule(ModuleLogin.class);
        CmlEngine.getInstance().registerModule(ModuleEnv.class);
        CmlEngine.getInstance().registerModule(ModuleNavigator.class);
        CmlEngine.getInstance().registerModule(ModuleView.class);
        CmlEngine.getInstance().registerModule(ModulePay.class);
        CmlEngine.getInstance().registerModule(ModuleLifecycle.class);
        CmlEngine.getInstance().registerModule(ModuleApi.class);
    }
}
