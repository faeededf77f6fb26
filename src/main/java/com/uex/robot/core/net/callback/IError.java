/*
 * Callback for an answer other than 200, given its status code and status message.
 */
package com.uex.robot.core.net.callback;

public interface IError {
    void onError(int code, String msg);
}
