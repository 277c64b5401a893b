// Replacement for Curtain: moves a running guide flow between its steps.
package com.qw.curtain.lib.flow;

import android.view.View;

public interface CurtainFlowInterface {

    /** A view of the step now showing, looked up by id in its top layout. */
    View findViewInCurrentCurtain(int id);

    /** Shows the next step, or finishes after the last one. */
    void push();

    /** Shows the previous step. */
    void pop();

    /** Closes the step now showing and ends the flow. */
    void finish();

    void toCurtainById(int id);
}
