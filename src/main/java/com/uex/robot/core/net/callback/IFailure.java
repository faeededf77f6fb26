/*
 * Callback for a request that got no answer at all.
 */
package com.uex.robot.core.net.callback;

public interface IFailure {
    void onFailure();
}
