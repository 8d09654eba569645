package unnamed;

public final class FlowMerge extends ChannelFlowBase {
    public final int concurrency;
    public final FlowSource flow;

    public FlowMerge(FlowSource flow, int concurrency, CoroutineCtx context, int capacity, OverflowPolicy overflow) {
        super(context, capacity, overflow);
        this.flow = flow;
        this.concurrency = concurrency;
    }

    @Override
    public final String additionalToStringProps() {
        return "concurrency=" + this.concurrency;
    }

    @Override
    public final Object collectFlow(ProducerChannel channel, Continuation2 continuation2) {
        int limit = SemaphoreConfig.LIMIT;
        PermitPool permits = new PermitPool(this.concurrency);
        ChannelSender sender = new ChannelSender(channel);
        JobHandle job = (JobHandle) continuation2.getContext().get(ContextKeys.JOB);
        ConcurrentCollector collector = new ConcurrentCollector(job, permits, channel, sender, (byte) 0);
        Object collect = this.flow.collect(collector, continuation2);
        if (collect == CoroutineState.COROUTINE_SUSPENDED) {
            return collect;
        }
        return Unit.a;
    }

    @Override
    public final ChannelFlowBase withContext(CoroutineCtx context, int capacity, OverflowPolicy overflow) {
        return new FlowMerge(this.flow, this.concurrency, context, capacity, overflow);
    }

    @Override
    public final InboundChannel produceImpl(CoroutineScope coroutineScope) {
        CoroutineLambda block = new CoroutineLambda(this, null, (byte) 5);
        ChannelBuffer buffer = Channels.create(this.capacity, 4, OverflowPolicy.SUSPEND);
        CoroutineCtx context = CoroutineContexts.newCoroutineContext(coroutineScope, this.context);
        ProducerJob producer = new ProducerJob(context, buffer);
        producer.start(StartMode.DEFAULT, producer, block);
        return producer;
    }
}
