/*
 * Carries an amount and a count to one of three consumers, chosen by the kind byte. Kind 0 adds
 * both values to a media metrics collector's per-session totals. Any other kind used through
 * invoke does the same for a player metrics collector. The TranscodingOutput constructor sets kind
 * 2 for accept. That path encodes timed cues as one sample, writes them, and stamps the sample
 * with a computed timestamp.
 */
package unnamed;

import java.util.HashMap;

public final class CounterUpdate implements MediaListenerEvent, PlayerListenerEvent, ItemConsumer {
    public final byte kind;
    public final Object payload;
    public final long amount;
    public final int count;

    public CounterUpdate(Object payload, int count, long amount, long extraAmount, byte kind) {
        this.kind = kind;
        this.payload = payload;
        this.count = count;
        this.amount = amount;
    }

    public CounterUpdate(TranscodingOutput output, long j, int i) {
        this.kind = (byte) 2;
        this.payload = output;
        this.amount = j;
        this.count = i;
    }

    @Override
    public void invoke(Object o) {
        byte b = this.kind;
        Object obj = this.payload;
        long j2 = this.amount;
        int i = this.count;
        // Both branches look up the session string for the event's period and add to the running
        // totals for that session. A missing total starts at 0. An event with a null period key
        // changes nothing.
        switch (b) {
            case 0:
                MediaEvent mediaEvent = (MediaEvent) obj;
                MediaEventListener mediaListener = (MediaEventListener) o;
                HashMap hashMap = ((MediaMetricsCollector) mediaListener).counts;
                HashMap hashMap2 = ((MediaMetricsCollector) mediaListener).amounts;
                MediaPeriodKey mediaKey = mediaEvent.periodKey;
                if (mediaKey != null) {
                    String str = ((MediaMetricsCollector) mediaListener).sessions.sessionForPeriod(mediaEvent.timeline, mediaKey);
                    Long l = (Long) hashMap2.get(str);
                    Long l2 = (Long) hashMap.get(str);
                    // For example, stored totals of 300 and 2 with amount 100 and count 1 become
                    // 400 and 3.
                    hashMap2.put(str, Long.valueOf((l == null ? 0L : l.longValue()) + j2));
                    hashMap.put(str, Long.valueOf((l2 != null ? l2.longValue() : 0) + i));
                    return;
                }
                return;
            default:
                PlayerEvent playerEvent = (PlayerEvent) obj;
                PlayerEventListener playerListener = (PlayerEventListener) o;
                HashMap hashMap3 = ((PlayerMetricsCollector) playerListener).counts;
                HashMap hashMap4 = ((PlayerMetricsCollector) playerListener).amounts;
                PlayerPeriodKey playerKey = playerEvent.periodKey;
                if (playerKey != null) {
                    String str2 = ((PlayerMetricsCollector) playerListener).sessions.sessionForPeriod(playerEvent.timeline, playerKey);
                    Long l3 = (Long) hashMap4.get(str2);
                    Long l4 = (Long) hashMap3.get(str2);
                    hashMap4.put(str2, Long.valueOf((l3 == null ? 0L : l3.longValue()) + j2));
                    hashMap3.put(str2, Long.valueOf((l4 != null ? l4.longValue() : 0) + i));
                    return;
                }
                return;
        }
    }

    @Override
    public void accept(Object obj) {
        TranscodingOutput output = (TranscodingOutput) this.payload;
        TimedCues cues = (TimedCues) obj;
        // The format must already be set, because its offset field is read below to choose the
        // timestamp.
        Checks.checkNotNull(output.format);
        byte[] bArrC = SampleEncoder.encode(cues.content, cues.duration);
        ScratchBuffer scratch = output.scratch;
        // The scratch buffer is reset to wrap the encoded bytes, so exactly bArrC.length bytes are
        // handed to the sink.
        scratch.reset(bArrC, bArrC.length);
        output.sink.writeData(scratch, bArrC.length, 0);
        long j = cues.startTime;
        androidx.media3.common.b bVar = output.format;
        long j2 = bVar.r;
        long j3 = this.amount;
        // If startTime equals the sentinel Long.MIN_VALUE + 1, the format offset must be
        // Long.MAX_VALUE, and the stored amount is used unchanged. Otherwise a real offset
        // replaces the amount: offset 200 with startTime 500 gives 700. With no offset, startTime
        // is added to the amount: amount 1000 gives 1500.
        if (j == -9223372036854775807L) {
            Checks.checkState(j2 == Long.MAX_VALUE);
        } else if (j2 != Long.MAX_VALUE) {
            j3 = j2 + j;
        } else {
            j3 += j;
        }
        // count is passed through as the second writeMetadata argument, and the size matches the
        // bytes just written.
        output.sink.writeMetadata(j3, this.count, bArrC.length, 0, null);
    }
}
