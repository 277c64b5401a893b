// Replacement for Curtain: the guide overlay as seen by click callbacks.
package com.qw.curtain.lib;

public interface IGuide {
    void dismissGuide();
}
