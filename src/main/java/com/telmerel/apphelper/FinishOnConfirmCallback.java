/*
 * Mobilcore callback that finishes the controller's activity on any confirmation, whatever TYPE
 * value is passed.
 */
package com.telmerel.apphelper;

import com.ironsource.mobilcore.CallbackResponse;

final class FinishOnConfirmCallback implements CallbackResponse {

    final AdController controller;

    FinishOnConfirmCallback(AdController controller) {
        this.controller = controller;
    }

    @Override
    public final void onConfirmation(com.ironsource.mobilcore.CallbackResponse.TYPE type) {
        controller.activity.finish();
    }
}
