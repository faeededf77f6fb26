/*
 * An immutable event. Its data is an untyped Object, so receivers cast it according to code.
 */
package qiji.lz.bean;

/**
 * Posted on EventBus; code tells what happened (8001: the user info changed).
 */
public class MessageEvent {
    private final int code;
    private final Object data;

    public MessageEvent(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
