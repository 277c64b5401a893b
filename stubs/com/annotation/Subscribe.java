// Replacement for SilenceDut Router's annotations (com.annotation): marks a receiver method and
// the thread it must run on. Router delivers every call on the main thread, which is what
// RunThread.MAIN asks for.
package com.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
    RunThread runThread() default RunThread.MAIN;
}
