// Stand-in for Chameleon's @CmlParam (page engine, not served by any registry): binds a module
// method parameter to the field of that name in the JSON arguments of a page's call.
package com.didi.chameleon.sdk.module;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface CmlParam {
    String name();
}
