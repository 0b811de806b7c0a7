// Stand-in for Pangle's interaction express ad; see TTAdSdk. It renders into a plain view of the
// accepted size and, once shown, is closed by the user on the next looper turn.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTNativeExpressAd {
    private static final int INTERACTION_TYPE_LANDING_PAGE = 3;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final View view;
    private final float width;
    private final float height;
    private AdInteractionListener listener;

    TTNativeExpressAd(Context context, float width, float height) {
        view = new View(context);
        this.width = width;
        this.height = height;
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        handler.post(() -> listener.onRenderSuccess(view, width, height));
    }

    public void showInteractionExpressAd(Activity activity) {
        // Shown and then dismissed with no user action, unlike Pangle, where the user closes it.
        handler.post(() -> listener.onAdShow(view, INTERACTION_TYPE_LANDING_PAGE));
        handler.post(() -> listener.onAdDismiss());
    }

    /**
     * Always the same type here, where Pangle reports the served ad's type.
     */
    public int getInteractionType() {
        return INTERACTION_TYPE_LANDING_PAGE;
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }

    public interface AdInteractionListener {
        void onAdDismiss();

        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
