/*
 * Runnable that first runs FlurryAgent.a(agent, context) only when FlurryAgent.a(agent) returns
 * false, then always runs the three-argument FlurryAgent.a with the debug flag, in that order.
 */
package unnamed;

import android.content.Context;

import com.flurry.android.FlurryAgent;

public final class SessionStarter implements Runnable {
    private Context context;
    private FlurryAgent agent;
    private boolean enableDebug;

    public SessionStarter(FlurryAgent agent, Context context, boolean enableDebug) {
        this.agent = agent;
        this.context = context;
        this.enableDebug = enableDebug;
    }

    @Override
    public final void run() {
        if (!FlurryAgent.a(agent)) {
            FlurryAgent.a(agent, context);
        }
        FlurryAgent.a(agent, context, enableDebug);
    }
}
