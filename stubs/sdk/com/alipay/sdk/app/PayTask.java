/*
 * Stand-in for the Alipay payment SDK's PayTask (no payment service is reachable): payV2 never
 * takes payment. It answers resultStatus "4000" (payment failed) for an empty order and "6001"
 * (not completed) otherwise, with a memo saying why. Keys: "resultStatus", "memo".
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Answers at once; showLoading has no effect (nothing is shown). */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (TextUtils.isEmpty(orderInfo)) {
            result.put("resultStatus", "4000");
            result.put("memo", "订单信息为空");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "支付未完成");
        }
        return result;
    }
}
