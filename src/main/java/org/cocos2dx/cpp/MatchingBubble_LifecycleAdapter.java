/*
 * Forwards lifecycle events from a LifecycleOwner to the wrapped MatchingBubble, calling its
 * onStart only for an ON_START event and never during the any-event pass.
 */
package org.cocos2dx.cpp;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class MatchingBubble_LifecycleAdapter implements GeneratedAdapter {

    final MatchingBubble mReceiver;

    MatchingBubble_LifecycleAdapter(MatchingBubble mReceiver) {
        this.mReceiver = mReceiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // Without a logger the call always goes through; with one, approveCall with type 1
            // decides whether onStart runs.
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                mReceiver.onStart();
            }
        }
    }
}
