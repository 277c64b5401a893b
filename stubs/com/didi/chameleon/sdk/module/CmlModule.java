// Stand-in for Chameleon's @CmlModule (page engine, not served by any registry): marks a class
// whose @CmlMethod methods a page may call; alias is the module name pages use.
package com.didi.chameleon.sdk.module;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CmlModule {
    String alias();
}
