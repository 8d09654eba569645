/*
 * Implements many single-method callback interfaces in one class, and the mode byte fixed at
 * construction picks which behavior each method runs. Its largest job is fromBundle, which
 * rebuilds TrackFormat, MediaDetails, rating, MediaEntry, clipping, live and request objects from
 * Bundle keys, falling back to defaults for absent ones. Other methods rank codecs by name, create
 * extractor arrays, test five header ints, and forward first-frame events to listeners for
 * CallbackRunner's kinds 1 and 2. A few static helpers cast objects or throw exceptions with built
 * messages.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;
import android.media.MediaCodecInfo;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;

import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.metadata.Metadata;
import com.mbridge.msdk.config.component.log.LogCpt;
import com.unity3d.ads.adplayer.FullScreenWebViewDisplay;
import com.unity3d.services.ads.token.INativeTokenGeneratorListener;
import com.unity3d.services.ads.token.InMemoryTokenStorage;

import java.util.ArrayList;

public final class MediaDispatcher implements ListenerEvent, LegacyListenerEvent, ExtractorFactory, BundleValueCreator, ActivityResultHandler, INativeTokenGeneratorListener, FramePredicate, com.mbridge.msdk.tracker.f, CodecRanking, LegacyCodecRanking {
    /**
     * Each interface method reads its own set of mode values, so one instance only makes sense for
     * the method its mode was chosen for; any unmatched mode falls to that method's default
     * branch.
     */
    public final byte mode;

    public MediaDispatcher(byte b) {
        this.mode = b;
    }

    public static MeasurementManager asMeasurementManager(Object obj) {
        return (MeasurementManager) obj;
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint asPerformancePoint(Object performancePoint) {
        return (MediaCodecInfo.VideoCapabilities.PerformancePoint) performancePoint;
    }

    public static Class measurementManagerClass() {
        return MeasurementManager.class;
    }

    /**
     * Always throws; string concatenation renders a null argument as "null".
     */
    public static void throwIllegalArgument(Object obj, Object obj2) {
        throw new IllegalArgumentException("" + obj + obj2);
    }

    /**
     * StringBuilder.append(Object) uses String.valueOf, so null arguments appear as "null" in the
     * message.
     */
    public static void throwIllegalArgumentMessage(String str, Object obj, Object obj2, Object obj3, Object obj4) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).append(obj3).append(obj4).toString());
    }

    /**
     * The message is str followed by obj, and th is kept as the cause.
     */
    public static void throwRuntime(String str, Object obj, Throwable th) {
        throw new RuntimeException(new StringBuilder(str).append(obj).toString(), th);
    }

    @Override
    public int getDecoderPriority(Object obj) {
        switch (this.mode) {
            case 17: {
                String name = ((CodecInfo) obj).name;
                if (name.startsWith("OMX.google") || name.startsWith("c2.android")) {
                    return 1;
                }
                return (PlatformUtil.sdkInt < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? -1 : 0;
            }
            case 18: {
                String name = ((LegacyCodecInfo) obj).name;
                if (name.startsWith("OMX.google") || name.startsWith("c2.android")) {
                    return 1;
                }
                return (LegacyPlatformUtil.sdkInt < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? -1 : 0;
            }
            case 19:
                return ((CodecInfo) obj).name.startsWith("OMX.google") ? 1 : 0;
            default:
                return ((LegacyCodecInfo) obj).name.startsWith("OMX.google") ? 1 : 0;
        }
    }

    @Override
    public boolean a(com.mbridge.msdk.tracker.e eVar) {
        // Delegates the check entirely to LogCpt.g.
        return LogCpt.g(eVar);
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public ContainerExtractor[] createExtractors() {
        switch (this.mode) {
            case 2:
                return new ContainerExtractor[]{new DefaultExtractor()};
            case 3:
                return new ContainerExtractor[]{new AlternateExtractor()};
            default:
                return new ContainerExtractor[]{new FlaggedExtractor(16, ExtractorConfig.instance)};
        }
    }

    @Override
    public BundleValue fromBundle(Bundle bundle) {
        switch (this.mode) {
            case 4: {
                TrackFormat defaults = TrackFormat.DEFAULT;
                TrackFormatBuilder builder = new TrackFormatBuilder();
                // Setting the class loader before the getParcelable calls below lets parcelable
                // values such as metadata and DRM data be resolved with BundleValueHost's loader.
                if (bundle != null) {
                    ClassLoader classLoader = BundleValueHost.class.getClassLoader();
                    int sdkInt = LegacyPlatformUtil.sdkInt;
                    bundle.setClassLoader(classLoader);
                }
                // String fields fall back to the defaults' value when getString returns null, and
                // numeric fields pass the default straight to getInt, getLong or getFloat.
                String id = bundle.getString(TrackFormat.KEY_ID);
                builder.id = id == null ? defaults.id : id;
                String label = bundle.getString(TrackFormat.KEY_LABEL);
                builder.label = label == null ? defaults.label : label;
                String language = bundle.getString(TrackFormat.KEY_LANGUAGE);
                builder.language = language == null ? defaults.language : language;
                builder.selectionFlags = bundle.getInt(TrackFormat.KEY_SELECTION_FLAGS, defaults.selectionFlags);
                builder.roleFlags = bundle.getInt(TrackFormat.KEY_ROLE_FLAGS, defaults.roleFlags);
                builder.averageBitrate = bundle.getInt(TrackFormat.KEY_AVERAGE_BITRATE, defaults.averageBitrate);
                builder.peakBitrate = bundle.getInt(TrackFormat.KEY_PEAK_BITRATE, defaults.peakBitrate);
                String codecs = bundle.getString(TrackFormat.KEY_CODECS);
                builder.codecs = codecs == null ? defaults.codecs : codecs;
                Metadata metadata = (Metadata) bundle.getParcelable(TrackFormat.KEY_METADATA);
                builder.metadata = metadata == null ? defaults.metadata : metadata;
                String containerMimeType = bundle.getString(TrackFormat.KEY_CONTAINER_MIME_TYPE);
                builder.containerMimeType = containerMimeType == null ? defaults.containerMimeType : containerMimeType;
                String sampleMimeType = bundle.getString(TrackFormat.KEY_SAMPLE_MIME_TYPE);
                builder.sampleMimeType = sampleMimeType == null ? defaults.sampleMimeType : sampleMimeType;
                builder.maxInputSize = bundle.getInt(TrackFormat.KEY_MAX_INPUT_SIZE, defaults.maxInputSize);
                ArrayList arrayList = new ArrayList();
                int i = 0;
                while (true) {
                    // Initialization data entries are stored under the key suffixed with a base-36 index.
                    byte[] byteArray = bundle.getByteArray(TrackFormat.KEY_INITIALIZATION_DATA + "_" + Integer.toString(i, 36));
                    // Reading stops at the first absent index, so a gap ends the list: with
                    // entries _0 and _2 but no _1, only _0 is read; the eleventh entry uses suffix
                    // "a".
                    if (byteArray != null) {
                        arrayList.add(byteArray);
                        i++;
                    } else {
                        builder.initializationData = arrayList;
                        // DRM data and projection data have no fallback to the defaults and are
                        // null when their keys are absent.
                        builder.drmInitData = (DrmInitData) bundle.getParcelable(TrackFormat.KEY_DRM_INIT_DATA);
                        builder.subsampleOffsetUs = bundle.getLong(TrackFormat.KEY_SUBSAMPLE_OFFSET_US, defaults.subsampleOffsetUs);
                        builder.width = bundle.getInt(TrackFormat.KEY_WIDTH, defaults.width);
                        builder.height = bundle.getInt(TrackFormat.KEY_HEIGHT, defaults.height);
                        builder.frameRate = bundle.getFloat(TrackFormat.KEY_FRAME_RATE, defaults.frameRate);
                        builder.rotationDegrees = bundle.getInt(TrackFormat.KEY_ROTATION_DEGREES, defaults.rotationDegrees);
                        builder.pixelWidthHeightRatio = bundle.getFloat(TrackFormat.KEY_PIXEL_WIDTH_HEIGHT_RATIO, defaults.pixelWidthHeightRatio);
                        builder.projectionData = bundle.getByteArray(TrackFormat.KEY_PROJECTION_DATA);
                        builder.stereoMode = bundle.getInt(TrackFormat.KEY_STEREO_MODE, defaults.stereoMode);
                        Bundle colorBundle = bundle.getBundle(TrackFormat.KEY_COLOR_INFO);
                        // Without a nested color bundle, colorInfo keeps whatever value the new
                        // builder started with.
                        if (colorBundle != null) {
                            builder.colorInfo = (ColorDescription) ColorDescription.CREATOR.fromBundle(colorBundle);
                        }
                        builder.channelCount = bundle.getInt(TrackFormat.KEY_CHANNEL_COUNT, defaults.channelCount);
                        builder.sampleRate = bundle.getInt(TrackFormat.KEY_SAMPLE_RATE, defaults.sampleRate);
                        builder.pcmEncoding = bundle.getInt(TrackFormat.KEY_PCM_ENCODING, defaults.pcmEncoding);
                        builder.encoderDelay = bundle.getInt(TrackFormat.KEY_ENCODER_DELAY, defaults.encoderDelay);
                        builder.encoderPadding = bundle.getInt(TrackFormat.KEY_ENCODER_PADDING, defaults.encoderPadding);
                        builder.accessibilityChannel = bundle.getInt(TrackFormat.KEY_ACCESSIBILITY_CHANNEL, defaults.accessibilityChannel);
                        builder.tileCountHorizontal = bundle.getInt(TrackFormat.KEY_TILE_COUNT_HORIZONTAL, defaults.tileCountHorizontal);
                        builder.tileCountVertical = bundle.getInt(TrackFormat.KEY_TILE_COUNT_VERTICAL, defaults.tileCountVertical);
                        builder.cryptoType = bundle.getInt(TrackFormat.KEY_CRYPTO_TYPE, defaults.cryptoType);
                        return new TrackFormat(builder);
                    }
                }
            }
            default: {
                // Text fields are read as CharSequence with no fallback, so absent keys leave
                // null.
                MediaDetailsBuilder builder = new MediaDetailsBuilder();
                builder.title = bundle.getCharSequence(MediaDetails.KEY_TITLE);
                builder.artist = bundle.getCharSequence(MediaDetails.KEY_ARTIST);
                builder.albumTitle = bundle.getCharSequence(MediaDetails.KEY_ALBUM_TITLE);
                builder.albumArtist = bundle.getCharSequence(MediaDetails.KEY_ALBUM_ARTIST);
                builder.displayTitle = bundle.getCharSequence(MediaDetails.KEY_DISPLAY_TITLE);
                builder.subtitle = bundle.getCharSequence(MediaDetails.KEY_SUBTITLE);
                builder.description = bundle.getCharSequence(MediaDetails.KEY_DESCRIPTION);
                byte[] artworkData = bundle.getByteArray(MediaDetails.KEY_ARTWORK_DATA);
                String artworkDataTypeKey = MediaDetails.KEY_ARTWORK_DATA_TYPE;
                // containsKey is checked because getInt returns 0 for an absent key; this way an
                // absent type stays null rather than 0.
                Integer artworkDataType = bundle.containsKey(artworkDataTypeKey) ? Integer.valueOf(bundle.getInt(artworkDataTypeKey)) : null;
                // The artwork bytes are cloned, so the built details do not share the array held
                // by the bundle.
                builder.artworkData = artworkData == null ? null : (byte[]) artworkData.clone();
                builder.artworkDataType = artworkDataType;
                builder.artworkUri = (Uri) bundle.getParcelable(MediaDetails.KEY_ARTWORK_URI);
                builder.writer = bundle.getCharSequence(MediaDetails.KEY_WRITER);
                builder.composer = bundle.getCharSequence(MediaDetails.KEY_COMPOSER);
                builder.conductor = bundle.getCharSequence(MediaDetails.KEY_CONDUCTOR);
                builder.genre = bundle.getCharSequence(MediaDetails.KEY_GENRE);
                builder.compilation = bundle.getCharSequence(MediaDetails.KEY_COMPILATION);
                builder.station = bundle.getCharSequence(MediaDetails.KEY_STATION);
                builder.extras = bundle.getBundle(MediaDetails.KEY_EXTRAS);
                String userRatingKey = MediaDetails.KEY_USER_RATING;
                // A rating is set only when the key exists and its nested bundle is non-null;
                // otherwise the builder's field is left as it was.
                if (bundle.containsKey(userRatingKey)) {
                    Bundle userRatingBundle = bundle.getBundle(userRatingKey);
                    if (userRatingBundle != null) {
                        builder.userRating = (RatingValue) RatingValue.CREATOR.fromBundle(userRatingBundle);
                    }
                }
                String overallRatingKey = MediaDetails.KEY_OVERALL_RATING;
                if (bundle.containsKey(overallRatingKey)) {
                    Bundle overallRatingBundle = bundle.getBundle(overallRatingKey);
                    if (overallRatingBundle != null) {
                        builder.overallRating = (RatingValue) RatingValue.CREATOR.fromBundle(overallRatingBundle);
                    }
                }
                String trackNumberKey = MediaDetails.KEY_TRACK_NUMBER;
                // These int and boolean fields are assigned only when their key is present,
                // because getInt and getBoolean would otherwise return 0 or false and overwrite
                // the builder's initial value.
                if (bundle.containsKey(trackNumberKey)) {
                    builder.trackNumber = bundle.getInt(trackNumberKey);
                }
                String totalTrackCountKey = MediaDetails.KEY_TOTAL_TRACK_COUNT;
                if (bundle.containsKey(totalTrackCountKey)) {
                    builder.totalTrackCount = bundle.getInt(totalTrackCountKey);
                }
                String folderTypeKey = MediaDetails.KEY_FOLDER_TYPE;
                if (bundle.containsKey(folderTypeKey)) {
                    builder.folderType = bundle.getInt(folderTypeKey);
                }
                String isBrowsableKey = MediaDetails.KEY_IS_BROWSABLE;
                if (bundle.containsKey(isBrowsableKey)) {
                    builder.isBrowsable = bundle.getBoolean(isBrowsableKey);
                }
                String isPlayableKey = MediaDetails.KEY_IS_PLAYABLE;
                if (bundle.containsKey(isPlayableKey)) {
                    builder.isPlayable = bundle.getBoolean(isPlayableKey);
                }
                String recordingYearKey = MediaDetails.KEY_RECORDING_YEAR;
                if (bundle.containsKey(recordingYearKey)) {
                    builder.recordingYear = bundle.getInt(recordingYearKey);
                }
                String recordingMonthKey = MediaDetails.KEY_RECORDING_MONTH;
                if (bundle.containsKey(recordingMonthKey)) {
                    builder.recordingMonth = bundle.getInt(recordingMonthKey);
                }
                String recordingDayKey = MediaDetails.KEY_RECORDING_DAY;
                if (bundle.containsKey(recordingDayKey)) {
                    builder.recordingDay = bundle.getInt(recordingDayKey);
                }
                String releaseYearKey = MediaDetails.KEY_RELEASE_YEAR;
                if (bundle.containsKey(releaseYearKey)) {
                    builder.releaseYear = bundle.getInt(releaseYearKey);
                }
                String releaseMonthKey = MediaDetails.KEY_RELEASE_MONTH;
                if (bundle.containsKey(releaseMonthKey)) {
                    builder.releaseMonth = bundle.getInt(releaseMonthKey);
                }
                String releaseDayKey = MediaDetails.KEY_RELEASE_DAY;
                if (bundle.containsKey(releaseDayKey)) {
                    builder.releaseDay = bundle.getInt(releaseDayKey);
                }
                String discNumberKey = MediaDetails.KEY_DISC_NUMBER;
                if (bundle.containsKey(discNumberKey)) {
                    builder.discNumber = bundle.getInt(discNumberKey);
                }
                String totalDiscCountKey = MediaDetails.KEY_TOTAL_DISC_COUNT;
                if (bundle.containsKey(totalDiscCountKey)) {
                    builder.totalDiscCount = bundle.getInt(totalDiscCountKey);
                }
                String mediaTypeKey = MediaDetails.KEY_MEDIA_TYPE;
                if (bundle.containsKey(mediaTypeKey)) {
                    builder.mediaType = bundle.getInt(mediaTypeKey);
                }
                return new MediaDetails(builder);
            }
            case 8:
                // An absent rating type reads as -1 and fails the check, as does any type other
                // than 0; an unrated bundle yields the no-argument HeartRatingValue, and a rated
                // one uses isHeart, which defaults to false.
                Coroutines.checkArgument(bundle.getInt(RatingValue.KEY_RATING_TYPE, -1) == 0);
                return bundle.getBoolean(HeartRatingValue.KEY_RATED, false) ? new HeartRatingValue(bundle.getBoolean(HeartRatingValue.KEY_IS_HEART, false)) : new HeartRatingValue();
            case 21: {
                String mediaId = bundle.getString(MediaEntry.KEY_MEDIA_ID, "");
                mediaId.getClass();
                // Each nested bundle is decoded by its own CREATOR when present; when it is
                // absent, a shared constant is used instead, and the third constructor argument is
                // always null.
                Bundle liveBundle = bundle.getBundle(MediaEntry.KEY_LIVE_CONFIGURATION);
                LiveSettings liveSettings = liveBundle == null ? LiveSettings.UNSET : (LiveSettings) LiveSettings.CREATOR.fromBundle(liveBundle);
                Bundle detailsBundle = bundle.getBundle(MediaEntry.KEY_METADATA);
                MediaDetails mediaDetails = detailsBundle == null ? MediaDetails.EMPTY : (MediaDetails) MediaDetails.CREATOR.fromBundle(detailsBundle);
                Bundle clippingBundle = bundle.getBundle(MediaEntry.KEY_CLIPPING);
                ClippingSettings clippingSettings = clippingBundle == null ? ClippingSettings.UNSET : (ClippingSettings) ClippingSpec.CREATOR.fromBundle(clippingBundle);
                Bundle requestBundle = bundle.getBundle(MediaEntry.KEY_REQUEST_METADATA);
                RequestDetails requestDetails = requestBundle == null ? RequestDetails.EMPTY : (RequestDetails) RequestDetails.CREATOR.fromBundle(requestBundle);
                return new MediaEntry(mediaId, clippingSettings, null, liveSettings, mediaDetails, requestDetails);
            }
            case 22: {
                ClippingSpecBuilder builder = new ClippingSpecBuilder();
                ClippingSpec defaults = ClippingSpec.UNSET;
                // Each value is validated before it is stored: the start must be at least 0, and
                // the end must be Long.MIN_VALUE or at least 0, so a start of -5 fails the first
                // check.
                long startPositionMs = bundle.getLong(ClippingSpec.KEY_START_POSITION_MS, defaults.startPositionMs);
                Coroutines.checkArgument(startPositionMs >= 0);
                builder.startPositionMs = startPositionMs;
                long endPositionMs = bundle.getLong(ClippingSpec.KEY_END_POSITION_MS, defaults.endPositionMs);
                Coroutines.checkArgument(endPositionMs == Long.MIN_VALUE || endPositionMs >= 0);
                builder.endPositionMs = endPositionMs;
                builder.relativeToLiveWindow = bundle.getBoolean(ClippingSpec.KEY_RELATIVE_TO_LIVE_WINDOW, defaults.relativeToLiveWindow);
                builder.relativeToDefaultPosition = bundle.getBoolean(ClippingSpec.KEY_RELATIVE_TO_DEFAULT_POSITION, defaults.relativeToDefaultPosition);
                builder.startsAtKeyFrame = bundle.getBoolean(ClippingSpec.KEY_STARTS_AT_KEY_FRAME, defaults.startsAtKeyFrame);
                return new ClippingSettings(builder);
            }
            case 23:
                // Arguments are target, minimum and maximum offset, then minimum and maximum
                // speed; absent longs default to -9223372036854775807, one above Long.MIN_VALUE,
                // and absent floats default to -Float.MAX_VALUE.
                return new LiveSettings(bundle.getLong(LiveSettings.KEY_TARGET_OFFSET_MS, -9223372036854775807L), bundle.getLong(LiveSettings.KEY_MIN_OFFSET_MS, -9223372036854775807L), bundle.getLong(LiveSettings.KEY_MAX_OFFSET_MS, -9223372036854775807L), bundle.getFloat(LiveSettings.KEY_MIN_PLAYBACK_SPEED, -3.4028235E38f), bundle.getFloat(LiveSettings.KEY_MAX_PLAYBACK_SPEED, -3.4028235E38f));
            case 24: {
                // The holder built with tag 18 carries the URI, the search text and the extras,
                // each null when absent.
                DataHolder holder = new DataHolder((byte) 18);
                holder.uri = (Uri) bundle.getParcelable(RequestDetails.KEY_MEDIA_URI);
                holder.text = bundle.getString(RequestDetails.KEY_SEARCH_QUERY);
                holder.extras = bundle.getBundle(RequestDetails.KEY_EXTRAS);
                return new RequestDetails(holder);
            }
        }
    }

    /**
     * Modes 9 and 10 never match. Every other mode runs the same test: the triple i2, i3, i4 must
     * equal one of two fixed triples, and then either i5 must equal that triple's fourth value or
     * i must be 2. For example, with i equal to 2 and the first triple, the result is true
     * whatever i5 is.
     */
    public boolean matchesHeader(int i, int i2, int i3, int i4, int i5) {
        switch (this.mode) {
            case 9:
                return false;
            case 10:
                return false;
            case 26:
                return (i2 == 67 && i3 == 79 && i4 == 77 && (i5 == 77 || i == 2)) || (i2 == 77 && i3 == 76 && i4 == 76 && (i5 == 84 || i == 2));
            default:
                return (i2 == 67 && i3 == 79 && i4 == 77 && (i5 == 77 || i == 2)) || (i2 == 77 && i3 == 76 && i4 == 76 && (i5 == 84 || i == 2));
        }
    }

    @Override
    public void invoke(Object obj) {
        switch (this.mode) {
            case 0:
                ((VideoFrameListener) obj).onRenderedFirstFrame();
                return;
            default:
                ((LegacyVideoFrameListener) obj).onRenderedFirstFrame();
                return;
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        // Forwards the result unchanged to FullScreenWebViewDisplay.g.
        FullScreenWebViewDisplay.g((ActivityResult) obj);
    }

    @Override
    public void onReady(String str) {
        // Hands the string unchanged to InMemoryTokenStorage.a.
        InMemoryTokenStorage.a(str);
    }
}
