/*
 * Stand-in for the SMS code SDK's event callback: SMSSDK (the stand-in) calls afterEvent from its
 * background thread with the event, the result and the event's data.
 */
package cn.smssdk;

public abstract class EventHandler {
    /**
     * result is SMSSDK.RESULT_COMPLETE or SMSSDK.RESULT_ERROR. On success data is a Boolean for
     * EVENT_GET_VERIFICATION_CODE (false: the code goes by SMS) and a HashMap with "country" and
     * "phone" for EVENT_SUBMIT_VERIFICATION_CODE. On error data is a Throwable whose message is
     * JSON with "status" and "detail".
     */
    public void afterEvent(int event, int result, Object data) {
    }
}
