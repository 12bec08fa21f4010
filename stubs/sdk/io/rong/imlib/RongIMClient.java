/*
 * Stand-in for the RongIM chat SDK's client types: the connect callback and its error code.
 * RongIM.connect (the stand-in) reports through ConnectCallback on the main thread.
 */
package io.rong.imlib;

public class RongIMClient {

    /** Why a connection failed. The stand-in has no network, so it only ever reports a bad token. */
    public enum ErrorCode {
        UNKNOWN
    }

    public static abstract class ConnectCallback {
        /** The token is missing or empty. */
        public abstract void onTokenIncorrect();

        /** Connected as the user the token belongs to. */
        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }
}
