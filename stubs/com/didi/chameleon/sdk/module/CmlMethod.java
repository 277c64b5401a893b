// Stand-in for Chameleon's @CmlMethod (page engine, not served by any registry): marks a module
// method a page may call; alias is the method name pages use.
package com.didi.chameleon.sdk.module;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface CmlMethod {
    String alias();
}
