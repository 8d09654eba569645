package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Random;

public final class MediaRequestCache {

    public final PlaybackTracker tracker;
    public final TrackRegistry registry;
    public static final IdGenerator2 idGenerator = new IdGenerator2((byte)1);
    public final HashMap entries;
    public PlaybackListener listener;
    public String currentKey;
    public PlaybackState playbackState;
    public static final Random random = new Random();

    public MediaRequestCache() {
        this.tracker = new PlaybackTracker();
        this.registry = new TrackRegistry();
        this.entries = new HashMap();
        this.playbackState = PlaybackState.EMPTY;
    }

    public final CacheEntry3 getOrCreateEntry(int windowIndex, PeriodIdHolder mediaPeriodId) {
        HashMap entries = this.entries;
        CacheEntry3 bestEntry = null;
        long bestSequenceNumber = Long.MAX_VALUE;

        for(CacheEntry3 entry : (Collection<CacheEntry3>) entries.values()) {
            long sequenceNumber = entry.sequenceNumber;
            PeriodId adPeriodId = entry.adPeriodId;
            if(sequenceNumber == -1L && windowIndex == entry.windowIndex && mediaPeriodId != null) {
                sequenceNumber = mediaPeriodId.sequenceNumber;
                entry.sequenceNumber = sequenceNumber;
            }

            if(mediaPeriodId == null) {
                if(windowIndex != entry.windowIndex) {
                    continue;
                }
            } else {
                long periodSequenceNumber = mediaPeriodId.sequenceNumber;
                if(adPeriodId == null) {
                    if(mediaPeriodId.isAd()) {
                        continue;
                    }
                    sequenceNumber = entry.sequenceNumber;
                    if(periodSequenceNumber != sequenceNumber) {
                        continue;
                    }
                } else if(periodSequenceNumber != adPeriodId.sequenceNumber || mediaPeriodId.adGroupIndex != adPeriodId.adGroupIndex || mediaPeriodId.adIndexInGroup != adPeriodId.adIndexInGroup) {
                    continue;
                }
            }

            if(sequenceNumber != -1L && sequenceNumber >= bestSequenceNumber) {
                if(sequenceNumber == bestSequenceNumber) {
                    int sdkLevel = Util.sdkLevel;
                    if(bestEntry.adPeriodId != null && adPeriodId != null) {
                        bestEntry = entry;
                    }
                }
                continue;
            }

            bestEntry = entry;
            bestSequenceNumber = sequenceNumber;
        }

        if(bestEntry == null) {
            String id = (String)idGenerator.get();
            bestEntry = new CacheEntry3(this, id, windowIndex, mediaPeriodId);
            entries.put(id, bestEntry);
        }

        return bestEntry;
    }

    public final synchronized String resolveId(PlaybackState timeline, PeriodIdHolder periodId) {
        int windowIndex = timeline.getPeriod(periodId.periodUid, this.registry).windowIndex;
        CacheEntry3 entry = this.getOrCreateEntry(windowIndex, periodId);
        return entry.id;
    }

    public final void updateCurrent(PlayerEvent event) {
        PlaybackState timeline = event.timeline;
        int windowIndex = event.windowIndex;
        PeriodIdHolder mediaPeriodId = event.mediaPeriodId;
        if(timeline.isEmpty()) {
            this.currentKey = null;
        } else {
            CacheEntry3 previousEntry = (CacheEntry3)this.entries.get(this.currentKey);
            CacheEntry3 entry = this.getOrCreateEntry(windowIndex, mediaPeriodId);
            this.currentKey = entry.id;
            this.processEvent(event);

            if(mediaPeriodId != null) {
                long mediaTimeMs = mediaPeriodId.sequenceNumber;
                if(mediaPeriodId.isAd()) {
                    if(previousEntry != null && previousEntry.sequenceNumber == mediaTimeMs) {
                        PeriodId previousAdMediaPeriodId = previousEntry.adPeriodId;
                        if(previousAdMediaPeriodId != null && previousAdMediaPeriodId.adGroupIndex == mediaPeriodId.adGroupIndex && previousAdMediaPeriodId.adIndexInGroup == mediaPeriodId.adIndexInGroup) {
                            return;
                        }
                    }

                    this.getOrCreateEntry(windowIndex, new PeriodIdHolder(mediaPeriodId.periodUid, mediaTimeMs));
                    this.listener.getClass();
                }
            }

        }
    }

    public final synchronized void processEvent(PlayerEvent event) {
        this.listener.getClass();
        if(!event.timeline.isEmpty()) {
            CacheEntry3 currentEntry = (CacheEntry3)this.entries.get(this.currentKey);
            PeriodIdHolder mediaPeriodId = event.mediaPeriodId;
            if(mediaPeriodId != null && currentEntry != null) {
                long currentStartTimeMs = currentEntry.sequenceNumber;
                if(currentStartTimeMs == -1L) {
                    if(currentEntry.windowIndex != event.windowIndex) {
                        return;
                    }
                } else if(mediaPeriodId.sequenceNumber < currentStartTimeMs) {
                    return;
                }
            }

            CacheEntry3 entry = this.getOrCreateEntry(event.windowIndex, mediaPeriodId);
            if(this.currentKey == null) {
                this.currentKey = entry.id;
            }

            if(event.mediaPeriodId != null && event.mediaPeriodId.isAd()) {
                PeriodIdHolder adMedia = event.mediaPeriodId;
                PeriodIdHolder adMediaPeriodId = new PeriodIdHolder(adMedia.periodUid, adMedia.sequenceNumber, adMedia.adGroupIndex);
                CacheEntry3 adEntry = this.getOrCreateEntry(event.windowIndex, adMediaPeriodId);
                if(!adEntry.created) {
                    adEntry.created = true;
                    event.timeline.getPeriod(event.mediaPeriodId.periodUid, this.registry);
                    TrackRegistry registry = this.registry;
                    int adGroupIndex = event.mediaPeriodId.adGroupIndex;
                    long startTimeMs = registry.adState.getGroup(adGroupIndex).startTime;
                    int sdkLevel = Util.sdkLevel;
                    this.listener.getClass();
                }
            }

            if(!entry.created) {
                entry.created = true;
                this.listener.getClass();
            }

            if(entry.id.equals(this.currentKey) && !entry.active) {
                entry.active = true;
                this.listener.onSessionActive(event, entry.id);
            }

        }
    }

}
