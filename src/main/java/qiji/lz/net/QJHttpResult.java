/*
 * A generic envelope that IHttpCallBack parses whole. The type of data comes from the callback's
 * type argument.
 */
package qiji.lz.net;

/**
 * The API's answer: code 1 means success, msg is the server's message and data the payload.
 */
public class QJHttpResult<T> {
    public int code;
    public String msg;
    private T data;

    public boolean isSuccessful() {
        return code == 1;
    }

    public T getData() {
        return data;
    }
}
