/*
 * Callback for a 200 answer, given its whole body as text.
 */
package com.uex.robot.core.net.callback;

public interface ISuccess {
    void onSuccess(String response);
}
