/*
 * Runnable that, when run, passes the agent held by the given context to FlurryAgent.d.
 */
package unnamed;

import com.flurry.android.FlurryAgent;

final class AgentStopTask implements Runnable {
    private AgentContext context;

    AgentStopTask(AgentContext agentContext) {
        context = agentContext;
    }

    @Override
    public final void run() {
        FlurryAgent.d(context.agent);
    }
}
