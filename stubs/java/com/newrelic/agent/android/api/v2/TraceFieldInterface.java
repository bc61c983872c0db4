// Stand-in for the New Relic Android agent, which no registry here serves: only what the app uses.
// The agent's build plugin would add its trace members to classes that implement this.
package com.newrelic.agent.android.api.v2;

public interface TraceFieldInterface {
}
