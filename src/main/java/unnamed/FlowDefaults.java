/*
 * Holds the default flow concurrency, read from a system property with default 16 and bounds 1 to
 * Int max, plus a channel-flow factory.
 */
package unnamed;

public abstract class FlowDefaults {
  public static final ModeSwitchFlow createChannelFlow(final FlowBase flowBase, SuspendFunction2 suspendFunction2) {
    return new ModeSwitchFlow(new ChannelFlowProducer(flowBase, suspendFunction2, (byte) 2), (byte) 4);
  }

  public static final int defaultConcurrency = (int) Delay.getLongProperty("kotlinx.coroutines.flow.defaultConcurrency", 16L, 1L, 2147483647L);
}
