// Replacement for SilenceDut Router's annotations (com.annotation): the thread a receiver method
// runs on. MAIN: the Android main thread.
package com.annotation;

public enum RunThread {
    MAIN
}
