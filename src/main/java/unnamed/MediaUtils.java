/*
 * Collects static helpers for two separate areas, plus an abstract event dispatcher. On the media
 * side, findNalUnitEnd scans for 00 00 01 start codes and carries partial-prefix state across
 * buffers in a caller-owned boolean[3]. unescapeNalUnit strips emulation-prevention bytes in
 * place, using the shared escapedPositions array under parseLock, and two parsers read H.265 and
 * H.264 sequence parameter sets through an exp-Golomb bit reader. parseSeiMessages walks SEI
 * payloads and hands caption bytes to parseCeaCaptions. On the UI side, the render* functions
 * build per-parameter change masks, remember callbacks and emit layout nodes, and the log* helpers
 * and formatErrorMessage serialize on logLock.
 */
package unnamed;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.ads.nonagon.util.logging.csi.CsiUrlBuilder_Factory;

import belrovo.photoenhancer.R;

import java.net.UnknownHostException;
import java.text.BreakIterator;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Subclasses supply the eight abstract handle* methods. The EventHandler overrides at the end cast
 * their view and extra arguments and forward to those methods, while every static member works
 * without an instance.
 */
public abstract class MediaUtils implements EventHandler
{
	public static final float defaultWidthDp;
	public static final float defaultHeightDp;
	
	public static final int[] validChannelConfigs;
	
	/**
	 * Indexed by the version argument of getMpegAudioFrameSize. The entry picked there decides
	 * which of the three size formulas applies, so the order of the entries must stay in step with
	 * that method.
	 */
	public static final int[] samplingRates;
	
	public static final int[] lowSamplingRates;
	
	public static final int[] channelCountByConfig;
	
	/**
	 * Indexed by samplingRateIndex / 2 in getMpegAudioFrameSize when the selected rate is not
	 * 44100. Its 19 entries match the bound of 19 that the method checks before indexing.
	 */
	public static final int[] mpegBitrates;
	
	/**
	 * Parallel to mpegBitrates, with the same 19 entries and the same index. It is used only when
	 * the selected rate is 44100, where an odd samplingRateIndex adds one before the value is
	 * doubled.
	 */
	public static final int[] frameSizes44100;
	
	public static final Helper sharedHelper;
	public static HelperCache sharedHelperCache;
	public static final CornerType cornerShape;
	
	public static final ComposableLambda2 stateKeyOne;
	public static final ComposableLambda2 stateKeyTwo;
	public static final ComposableLambda2 stateKeyThree;
	public static final ComposableLambda2 stateKeyFour;
	public static final CoroutineSingletons coroutineSuspended;
	/**
	 * Monitor shared by logError, logInfo, logWarning, logDebug and formatErrorMessage, so log
	 * writes and stack-trace formatting from different threads run one at a time.
	 */
	public static final Object logLock;
	public static final byte[] nalStartCode;
	/**
	 * Seventeen ratios indexed directly by aspect_ratio_idc values 0 to 16 in both parameter-set
	 * parsers. The value 255 is handled by reading an explicit width and height, and any other
	 * value is logged and leaves the ratio at 1.0.
	 */
	public static final float[] pixelAspectRatios;
	/**
	 * Held by unescapeNalUnit for its whole run because escapedPositions is a single static
	 * scratch array; without it, two concurrent unescapes would overwrite each other's recorded
	 * positions.
	 */
	public static final Object parseLock;
	/**
	 * Not final because unescapeNalUnit replaces it with a copy of twice the length whenever a
	 * unit holds more escapes than it can store: 10, then 20, then 40. The larger array is kept
	 * for later calls.
	 */
	public static int[] escapedPositions;
	public static final CountingFilter reusableBuffer;
	public static final BufferHolder defaultBuffer;
	public static final SpecHolder defaultSpec;
	public static final ScaleHolder defaultScale;
	public static final StyleHolder defaultStyle;
	public static final ColorRole onSurfaceVariantColor;
	public static final float disabledAlpha;
	public static final CsiUrlBuilder_Factory urlBuilderFactory;
	
	static
	{
		defaultWidthDp = 24.0F;
		defaultHeightDp = 24.0F;
		validChannelConfigs = new int[]{1,2,3,6};
		samplingRates = new int[]{48000, 44100, 32000};
		lowSamplingRates = new int[]{24000, 22050, 16000};
		channelCountByConfig = new int[]{2,1,2,3,3,4,4,5};
		mpegBitrates = new int[]{32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 448, 512, 576, 640};
		frameSizes44100 = new int[]{69, 87, 104, 121, 139, 174, 208, 243, 278, 348, 417, 487, 557, 696, 835, 975, 1114, 1253, 1393};
		sharedHelper = new Helper();
		cornerShape = CornerType.CornerFull;
		stateKeyOne = new ComposableLambda2(127448943, new ByteConfig((byte) 2), false);
		stateKeyTwo = new ComposableLambda2(-1360911082, new ByteConfig((byte) 0), false);
		stateKeyThree = new ComposableLambda2(-15240648, new ByteValue((byte) 13), false);
		stateKeyFour = new ComposableLambda2(1151176923, new ByteValue((byte) 14), false);
		coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		logLock = new Object();
		nalStartCode = new byte[]{0, 0, 0, 1};
		pixelAspectRatios = new float[]{1.0F, 1.0F, 1.0909091F, 0.90909094F, 1.4545455F, 1.2121212F, 2.1818182F, 1.8181819F, 2.909091F, 2.4242425F, 1.6363636F, 1.3636364F, 1.939394F, 1.6161616F, 1.3333334F, 1.5F, 2.0F};
		parseLock = new Object();
		escapedPositions = new int[10];
		reusableBuffer = new CountingFilter((byte) 7);
		defaultBuffer = new BufferHolder((byte) 2);
		defaultSpec = new SpecHolder(new ByteValue((byte) 28), new CountingFilter((byte) 13), (byte) 18);
		defaultScale = new ScaleHolder();
		defaultStyle = new StyleHolder();
		onSurfaceVariantColor = ColorRole.OnSurfaceVariant;
		disabledAlpha = 0.38F;
		urlBuilderFactory = new CsiUrlBuilder_Factory();
	}
	
	/**
	 * Draws a filled circle, then an outline ring of the same radius, then the painter's icon
	 * centred on the same point at 1.2 times the radius. center packs two floats as raw bits, x in
	 * the high 32 bits and y in the low 32. For example, if toPx gives 13, the icon is 15.6 wide,
	 * so a centre of (50, 40) gives a top-left corner of (42.2, 32.2), which becomes the canvas
	 * origin while the painter draws.
	 */
	public static final void drawIconBadge(final PaintScope scope, final long center, final IconPainter painter)
	{
		final float radius = scope.toPx(13.0F);
		PaintScope.drawCircleDefault(scope, Palette.circleFill, radius, center, null, 120);
		final long outlineColor = ThemeColors.outline;
		PaintScope.drawCircleDefault(scope, outlineColor, radius, center, new StrokeStyle(scope.toPx(1.0F), 0.0F, 0, 0, null, 30), 104);
		final float iconSize = radius * 1.2F;
		// Recovers x from the high word; y comes from the low word, masked to 32 bits, two lines
		// below.
		final float centerX = Float.intBitsToFloat((int) (center >> 32));
		final float halfSize = iconSize / 2.0F;
		final float left = centerX - halfSize;
		final float top = Float.intBitsToFloat((int) (center & 0xffffffffL)) - halfSize;
		((CanvasTransform) scope.getDrawContext().transform).translate(left, top);
		// The finally block shifts the canvas back by the same amounts, so a painter that throws
		// still leaves the transform as it was for later drawing in this scope.
		try
		{
			// the size is packed as float bits: width in the high word, height in the low word
			painter.draw(scope, (long) Float.floatToRawIntBits(iconSize) << 32 | Float.floatToRawIntBits(iconSize) & 0xffffffffL, 1.0F, new TintFilter(outlineColor, 5));
		}
		finally
		{
			((CanvasTransform) scope.getDrawContext().transform).translate(-left, -top);
		}
	}
	
	/**
	 * Writes at error level while holding logLock, so the line never interleaves with output from
	 * the other log helpers here.
	 */
	public static void logError(final String tag, final String msg)
	{
		synchronized (MediaUtils.logLock)
		{
			Log.e(tag, msg);
		}
	}
	
	/**
	 * formatErrorMessage takes logLock and releases it before logError takes it again, so the lock
	 * is acquired twice in sequence and never nested.
	 */
	public static void logErrorWithThrowable(final String tag, final String msg, final Throwable tr)
	{
		logError(tag, formatErrorMessage(msg, tr));
	}
	
	/**
	 * Returns the offset where the next 00 00 01 start code begins within [startOffset, limit), or
	 * limit when none is found. prefixFlags must be the same three-element array on every call for
	 * one stream. On return, element 0 says the bytes so far end in a full 00 00 01, element 1
	 * that they end in 00 00, and element 2 that they end in 00. This lets a start code split
	 * across two buffers be found on the next call, so results can lie up to three bytes before
	 * startOffset.
	 */
	public static int findNalUnitEnd(byte[] dataBuffer, int startOffset, final int limit, final boolean[] prefixFlags)
	{
		// A negative range fails the check. An empty range returns limit and leaves prefixFlags
		// untouched, so the carried state still applies to the next call.
		final int remaining = limit - startOffset;
		final boolean flag = remaining >= 0;
		Checks.checkArgument(flag);
		if ((remaining) == 0)
			return limit;
		// The previous call ended with a whole start code, so the code began three bytes before
		// this range. The flags are cleared because the match is being reported now.
		if (prefixFlags[0])
		{
			resetNalFlags(prefixFlags);
			return startOffset - 3;
		}
		// The previous bytes ended 00 00 and this range opens with 01, so the code started two
		// bytes back. A one-byte range skips this branch and takes the tail path instead, which
		// records the completed code in element 0 for the following call.
		if (remaining > 1 && prefixFlags[1] && dataBuffer[startOffset] == 1)
		{
			resetNalFlags(prefixFlags);
			return startOffset - 2;
		}
		// The previous bytes ended 00 and this range opens with 00 01, so the code started one
		// byte back.
		if (remaining > 2 && prefixFlags[2] && dataBuffer[startOffset] == 0 && dataBuffer[(startOffset + 1)] == 1)
		{
			resetNalFlags(prefixFlags);
			return startOffset - 1;
		}
		// Scans with a stride of three. Any 00 00 01 puts one of its bytes on a checked index, and
		// all its bytes are 0 or 1, so any other value lets the scan jump ahead. When a 0 or 1
		// fails the match, stepping back two makes the next check land one byte further on. For
		// example, bytes 5 7 0 0 1 from startOffset are checked at +2, +3 and +4; the match at +4
		// returns startOffset + 2.
		final int j = limit - 1;
		for (int i = startOffset + 2; i < j; i += 3)
		{
			final byte value = dataBuffer[i];
			if ((value & 0xFE) == 0)
			{
				final int candidate = i - 2;
				if ((dataBuffer[candidate] == 0) && (dataBuffer[(i - 1)] == 0) && (value == 1))
				{
					resetNalFlags(prefixFlags);
					return candidate;
				}
				// step back so the bytes just before this one are checked next
				i -= 2;
			}
		}
		// Nothing matched in the loop, whose index stays below limit - 1, so a code whose 01 is
		// the last byte arrives here instead of being returned. Element 0 records it, and the next
		// call reports it at startOffset - 3. With fewer than three bytes, the check leans on
		// elements 1 and 2 from the previous call.
		boolean bool2;
		if (remaining > 2)
		{
			final byte b = dataBuffer[(limit - 3)];
			boolean bool = true;
			if ((b != 0) || (dataBuffer[(limit - 2)] != 0) || (dataBuffer[j] != 1))
				bool = false;
			bool2 = bool;
		}
		else if (remaining == 2)
		{
			bool2 = false;
			if (prefixFlags[2])
			{
				final boolean bool3;
				if ((dataBuffer[(limit - 2)] == 0) && (dataBuffer[j] == 1))
					bool3 = true;
				else
					bool3 = false;
				bool2 = bool3;
			}
		}
		else
		{
			bool2 = false;
			if (prefixFlags[1])
			{
				final boolean bool4;
				if ((dataBuffer[j] == 1))
					bool4 = true;
				else
					bool4 = false;
				bool2 = bool4;
			}
		}
		// The elements are written in the order 0, 1, 2 because each earlier check reads the old
		// value of a later element; writing them in another order would mix old and new state.
		prefixFlags[0] = bool2;
		// Element 1: the data now ends in 00 00. This is found either within this range or, for a
		// one-byte range, by joining a zero byte with the trailing 00 recorded earlier in element
		// 2.
		boolean bool1;
		if (remaining > 1)
		{
			bool1 = false;
			if (dataBuffer[(limit - 2)] == 0)
			{
				boolean bool5 = false;
				if (dataBuffer[j] == 0)
					bool5 = true;
				bool1 = bool5;
			}
		}
		else
		{
			bool1 = false;
			if (prefixFlags[2])
			{
				boolean bool6 = false;
				if (dataBuffer[j] == 0)
					bool6 = true;
				bool1 = bool6;
			}
		}
		prefixFlags[1] = bool1;
		// Element 2 records only whether the last byte of this range is 00.
		prefixFlags[2] = dataBuffer[j] == 0;
		return limit;
	}
	
	public static final LayoutBounds withCallback(LayoutBounds topPart, NodeCallback callback)
	{
		return topPart.then(new CallbackNode(callback));
	}
	
	/**
	 * Returns -1 when version is outside 0..2, samplingRateIndex is negative, or samplingRateIndex
	 * / 2 is 19 or more. Otherwise let i = samplingRateIndex / 2. For 44100 the result is
	 * (frameSizes44100[i] + the index's parity) * 2; for 48000 it is mpegBitrates[i] * 4; for
	 * 32000 it is mpegBitrates[i] * 6. For example, version 1 with index 5 gives (104 + 1) * 2 =
	 * 210. Version 0 with index 8 gives 64 * 4 = 256, and version 2 with index 8 gives 384.
	 */
	public static int getMpegAudioFrameSize(final int version, final int samplingRateIndex)
	{
		final int bitrateIndex = samplingRateIndex / 2;
        if (version < 0 || version >= 3 || samplingRateIndex < 0 || bitrateIndex >= 19)
		{
            return -1;
        }
        final int sampleRate = MediaUtils.samplingRates[version];
		if (sampleRate == 44100)
		{
			final int frameSize = MediaUtils.frameSizes44100[bitrateIndex];
			return (frameSize + (samplingRateIndex % 2)) * 2;
		}
		else
		{
            final int frameSize = MediaUtils.mpegBitrates[bitrateIndex];
			// In this branch the rate is 48000 or 32000. 32000 takes the multiplier 6, and any
			// other rate takes 4.
			if (sampleRate != 32000)
			{
                return frameSize * 4;
            }
            return frameSize * 6;
        }
    }
	
	/**
	 * Creates the shared WordBreaker on the first call only, using that call's locale. Later calls
	 * return the same instance, and their locale argument has no effect. The check and the
	 * assignment take no lock.
	 */
	public static WordBreaker getWordBreakIterator(final Locale locale)
	{
		WordBreaker breakerHelper = WordBreaker.instance;
		if (breakerHelper == null)
		{
			breakerHelper = new WordBreaker((byte) 1);
			breakerHelper.iterator = BreakIterator.getWordInstance(locale);
			WordBreaker.instance = breakerHelper;
		}
		return breakerHelper;
	}
	
	public static final MotionEvent getMotionEvent(final TouchHolder touchHolder)
	{
		return (MotionEvent) touchHolder.event;
	}
	
	/**
	 * Maps the state's ordinal to a label. 0 and 1 give the preparing string, 3 the downloading
	 * string, and any other value calls an external helper and returns null. Each branch opens and
	 * closes its own replaceable group key, so the composer sees a distinct group for each branch.
	 */
	public static final String getProgressText(final Status2 downloadResult, final Composer composer)
	{
		String text;
		switch (downloadResult.state.ordinal())
		{
			case 0:
			case 1:
				composer.startReplaceableGroup(-862174483);
				text = PermissionUtilsKt.getStringRes(R.string.preparing_process, composer);
				composer.endGroup(false);
				break;
			case 2:
				composer.startReplaceableGroup(-862171963);
				// For example, a percent of 40 yields the processing text, a space, and then
				// processing_percent formatted with 40.
				text = PermissionUtilsKt.getStringRes(R.string.processing, composer) + " " + PermissionUtilsKt.getFormattedString(R.string.processing_percent, new Object[] { downloadResult.percent }, composer);
				composer.endGroup(false);
				break;
			case 3:
				composer.startReplaceableGroup(-862167737);
				text = PermissionUtilsKt.getStringRes(R.string.downloading, composer);
				composer.endGroup(false);
				break;
			default:
				composer.startReplaceableGroup(-862176663);
				composer.endGroup(false);
				com.inmobi.media.kp.c();
				text = null;
		}
		return text;
	}
	
	public static void logInfo(final String tag, final String msg)
	{
		synchronized (MediaUtils.logLock)
		{
			Log.i(tag, msg);
		}
	}

	//--------------------------------------------------------------------

	public static final int classifyTouchSource(final MotionEvent touchEvent)
	{
		// 2097152 is 0x200000, the platform's touch-navigation source bit; events from any other
		// source are rejected. The result is 0 when no axis is clearly dominant, 1 when the X axis
		// dominates and 2 when the Y axis dominates.
		final int mask = 2097152;
		if (!touchEvent.isFromSource(mask))
		{
			Errors.throwIllegalArgument("MotionEvent must be a touch navigation source");
			return 0;
		}
		final InputDevice device = touchEvent.getDevice();
		// A missing device gives 0 instead of failing.
		if (device == null)
			return 0;
		final InputDevice.MotionRange xMotionRange = device.getMotionRange(MotionEvent.AXIS_X);
		final InputDevice.MotionRange yMotionRange = device.getMotionRange(MotionEvent.AXIS_Y);
		// A device reporting only one of the two axes counts as that axis directly. One reporting
		// neither reaches the next check and gives 0.
		if (xMotionRange != null && yMotionRange == null)
			return 1;
		if (yMotionRange != null && xMotionRange == null)
			return 2;
		if (xMotionRange == null || yMotionRange == null)
			return 0;
		final float xRange = xMotionRange.getRange();
		final float yRange = yMotionRange.getRange();
		// An axis dominates when its range is larger and either the other range is zero or the
		// ratio is at least 5. For example, ranges 1000 and 100 give a ratio of 10 and return 1,
		// while 400 and 100 give a ratio of 4 and fall through to 0. Equal ranges always give 0.
		if (xRange > yRange && (yRange == 0.0F || xRange / yRange >= 5.0F))
			return 1;
		if (yRange > xRange && (xRange == 0.0F || yRange / xRange >= 5.0F))
			return 2;
		return 0;
	}

	//--------------------------------------------------------------------
	
	public static final Object runSuspendLoop(final SuspendScope scope)
	{
		// Drives the block in a loop on the calling thread instead of recursing. continuation
		// starts as its own continuation with the suspended marker as its result, so the first
		// pass invokes the block. The loop leaves only after the code it resumes sets
		// continuation.continuation to null. It then passes the result to
		// ResultUtils.throwOnFailure and returns it.
		final ReadElementCoroutine coroutine = (ReadElementCoroutine) scope.block;
		final ContinuationState continuation = new ContinuationState();
		continuation.function = coroutine;
		continuation.continuation = continuation;
		final CoroutineSingletons marker = MediaUtils.coroutineSuspended;
		continuation.result = marker;
		while (true)
		{
			final Object result = continuation.result;
			final Continuation2 next = continuation.continuation;
			if (next == null)
			{
				ResultUtils.throwOnFailure(result);
				return result;
			}
			// The marker still being in place means no value is pending. A fresh
			// ReadElementCoroutine is built, bound to the function's owner and to next, with this
			// state as its token, and is run once.
			if (Extensions.areEqual(marker, result))
			{
				Object result2;
				try
                {
					final ReadElementCoroutine function = continuation.function;
					Delay2.checkArity(3, function);
					final ReadOwner owner = function.owner;
					final ReadElementCoroutine readElementCoroutine = new ReadElementCoroutine(owner, next);
					readElementCoroutine.token = continuation;
					result2 = readElementCoroutine.invokeSuspend(Unit.INSTANCE);
				}
                catch (final Throwable tr)
                {
					// An exception from the block is handed to next as a Failure instead of
					// escaping this method, and the loop carries on.
					next.resumeWith(new Failure(tr));
					continue;
				}
				// A suspended return means the value will come later through the shared state. Any
				// other value is delivered to next at once.
				if (result2 != CoroutineSingletons.COROUTINE_SUSPENDED)
					next.resumeWith(result2);
				continue;
			}
			// A real value is pending. The marker is restored before delivering it, so the next
			// pass does not deliver the same value twice.
			continuation.result = marker;
			next.resumeWith(result);
		}
	}

	//--------------------------------------------------------------------
	
	public static final void layoutAtOffset(final View view, final LayoutNode layoutNode)
	{
		// The position from toRootPosition(0L) comes packed as x in the high 32 bits and y in the
		// low 32. Both are rounded, so x 10.6 and y 4.4 put the view's left-top corner at (11, 4),
		// and the view keeps its measured width and height.
		final long position = ((PositionHolder) layoutNode.nodes.innerCoordinator).toRootPosition(0L);
		final int roundToInt = Math.round(Float.intBitsToFloat((int) (position >> 32)));
		final int roundToInt2 = Math.round(Float.intBitsToFloat((int) (position & 0xFFFFFFFFL)));
		view.layout(roundToInt, roundToInt2, view.getMeasuredWidth() + roundToInt, view.getMeasuredHeight() + roundToInt2);
	}
	
	public static void walkParentViews(final EditorInfo outAttrs, final InputConnection ic, final TextView textView)
	{
		if (ic != null && outAttrs.hintText == null)
		{
			for (ViewParent p = textView.getParent(); p instanceof View; p = p.getParent()) {}
		}
	}
	
	/**
	 * withStartHandler and withEndHandler build the same EventNode type. They fill only the first
	 * or only the second handler slot and leave the other null.
	 */
	public static final LayoutBounds withStartHandler(final LayoutBounds topPart, final Transform2 onDown)
	{
		return topPart.then(new EventNode(onDown, null));
	}
	
	public static final LayoutBounds withEndHandler(final LayoutBounds topPart, final Transform2 onUp)
	{
		return topPart.then(new EventNode(null, onUp));
	}

	/**
	 * Reads an H.265 sequence parameter set from spsData, starting two bytes after offset and
	 * stopping at spsLen. It keeps only the profile, tier, level, picture size, pixel aspect ratio
	 * and colour fields it returns. Every other field is still read or skipped, because the fields
	 * have variable length and each later field's position depends on consuming the earlier ones
	 * exactly.
	 */
	public static SequenceParams parseSequenceParameterSet(final int offset, final byte[] spsData, final int spsLen)
	{
		final NalBitReader parsableNalData = new NalBitReader(spsData, offset + 2, spsLen, (byte) 4);
		// Skips the 4-bit parameter-set id. The 3 bits after it give the sub-layer count minus
		// one, which sizes several loops below.
		parsableNalData.skipBits(4);
		final int maxSubLayersMinus1 = parsableNalData.readBits(3);
		parsableNalData.skipBit();
		final int generalProfileSpace = parsableNalData.readBits(2);
		final boolean generalTierFlag = parsableNalData.readBit();
		final int generalProfileIdc = parsableNalData.readBits(5);
		int generalProfileCompatibilityFlags = 0;

		// The i-th flag read goes into bit i, so the first flag becomes the lowest bit; reading 0,
		// 1, 1 and then zeros gives 6.
		for (int i = 0; i < 32; ++i)
		{
			if (parsableNalData.readBit())
				generalProfileCompatibilityFlags |= 1 << i;
		}
		final int[] generalConstraintIndicatorFlags = new int[6];
		for (int i = 0; i < 6; ++i)
			generalConstraintIndicatorFlags[i] = parsableNalData.readBits(8);
		final int generalLevelIdc = parsableNalData.readBits(8);
		int toSkip = 0;
		// Each sub-layer adds 89 bits when its profile flag is set and 8 when its level flag is
		// set. With maxSubLayersMinus1 = 2 and all four flags set, 2 * (89 + 8) = 194 bits are
		// skipped. The padding up to eight slots of 2 bits follows: (8 - 2) * 2 = 12 bits. Both
		// are plain skips, so the order in which they are applied does not change the final
		// position.
		for (int i = 0; i < maxSubLayersMinus1; ++i)
		{
			if (parsableNalData.readBit())
				toSkip += 89;
			if (parsableNalData.readBit())
				toSkip += 8;
		}
		parsableNalData.skipBits(toSkip);
		if (maxSubLayersMinus1 > 0)
			parsableNalData.skipBits((8 - maxSubLayersMinus1) * 2);
		// The parameter-set id is discarded. Chroma format 3 carries one extra flag bit.
		parsableNalData.readUnsignedExpGolomb();
		final int chromaFormatIdc = parsableNalData.readUnsignedExpGolomb();
		if (chromaFormatIdc == 3)
			parsableNalData.skipBit();
		int picWidthInLumaSamples = parsableNalData.readUnsignedExpGolomb();
		int picHeightInLumaSamples = parsableNalData.readUnsignedExpGolomb();
		// When a conformance window is present, the subsampling unit is 2 both ways for chroma
		// format 1, 2 horizontally and 1 vertically for format 2, and 1 otherwise.
		// ScaleUtils.computeDimension receives each pair of offsets with its unit and the coded
		// size, and its result replaces that size.
		if (parsableNalData.readBit())
		{
			final int confWinLeftOffset = parsableNalData.readUnsignedExpGolomb();
			final int confWinRightOffset = parsableNalData.readUnsignedExpGolomb();
			final int confWinTopOffset = parsableNalData.readUnsignedExpGolomb();
			final int confWinBottomOffset = parsableNalData.readUnsignedExpGolomb();
			final int subHeightC = (chromaFormatIdc == 1) ? 2 : 1;
			final int subWidthC = ((chromaFormatIdc == 1 || chromaFormatIdc == 2) ? 2 : 1);
            picWidthInLumaSamples = ScaleUtils.computeDimension(confWinLeftOffset, confWinRightOffset, subWidthC, picWidthInLumaSamples);
            picHeightInLumaSamples = ScaleUtils.computeDimension(confWinTopOffset, confWinBottomOffset, subHeightC, picHeightInLumaSamples);
		}
		// Two bit-depth values are discarded. The value after them, plus 5, is the bit length
		// skipped for each long-term entry further down.
		parsableNalData.readUnsignedExpGolomb();
		parsableNalData.readUnsignedExpGolomb();
		final int log2MaxPicOrderCntLsbMinus4 = parsableNalData.readUnsignedExpGolomb();
		int firstSubLayer;
		// When the flag is set, ordering info is present for every sub-layer; otherwise only for
		// the last one. The loop therefore runs maxSubLayersMinus1 + 1 times or once, reading
		// three exp-Golomb values each time.
		if (parsableNalData.readBit())
			firstSubLayer = 0;
		else
			firstSubLayer = maxSubLayersMinus1;
		for (int i = firstSubLayer; i <= maxSubLayersMinus1; ++i)
		{
			parsableNalData.readUnsignedExpGolomb();
			parsableNalData.readUnsignedExpGolomb();
			parsableNalData.readUnsignedExpGolomb();
		}
		// Six further values are consumed only to advance the reader to the scaling-list bits.
		parsableNalData.readUnsignedExpGolomb();
		parsableNalData.readUnsignedExpGolomb();
		parsableNalData.readUnsignedExpGolomb();
		parsableNalData.readUnsignedExpGolomb();
		parsableNalData.readUnsignedExpGolomb();
		parsableNalData.readUnsignedExpGolomb();
		// The second bit is read only if the first is set. Sizes 0 to 2 have six matrices each,
		// and size 3 steps by three, giving matrices 0 and 3. A list either refers to another list
		// through one delta value, or carries min(64, 1 << (4 + 2 * sizeId)) coefficients: 16 for
		// size 0 and 64 for the rest. Sizes 2 and 3 carry one extra leading value.
		if (parsableNalData.readBit() && parsableNalData.readBit())
		{
			for (int sizeId = 0; sizeId < 4; ++sizeId)
			{
				for (int matrixId = 0; matrixId < 6; matrixId += (sizeId == 3) ? 3 : 1)
				{
					if (!parsableNalData.readBit())
						parsableNalData.readUnsignedExpGolomb();
					else
					{
						final int coefNum = Math.min(64, 1 << (sizeId << 1) + 4);
						if (sizeId > 1)
							parsableNalData.readSignedExpGolomb();
						for (int k = 0; k < coefNum; ++k)
							parsableNalData.readSignedExpGolomb();
					}
				}
            }
		}
		// Two single-bit flags are skipped. When the next bit is set, 8 bits, two exp-Golomb
		// values and one more flag follow and are skipped.
		parsableNalData.skipBits(2);
		if (parsableNalData.readBit())
		{
			parsableNalData.skipBits(8);
			parsableNalData.readUnsignedExpGolomb();
			parsableNalData.readUnsignedExpGolomb();
			parsableNalData.skipBit();
		}
		// Only the most recent reference set's delta arrays and counts are kept, because a
		// predicted set is built from the one before it. The starting counts of -1 are never read,
		// since set 0 always takes the explicit branch without reading a prediction bit.
		final int numShortTermRefPicSets = parsableNalData.readUnsignedExpGolomb();
		int[] deltaPocS0 = new int[0];
		int[] deltaPocS1 = new int[0];
		int numberNegativePics = -1;
		int numberPositivePics = -1;
		for (int setIndex = 0; setIndex < numShortTermRefPicSets; ++setIndex)
		{
			if (setIndex != 0 && parsableNalData.readBit())
			{
				// predicted from the previous reference picture set
				final int previousNumDeltaPocs = numberNegativePics + numberPositivePics;
				// deltaRps is the coded magnitude plus one, negated when the sign bit is 1; sign 1
				// with a code of 2 gives -3.
				final int deltaRps = (1 - (parsableNalData.readBit() ? 1 : 0) * 2) * (parsableNalData.readUnsignedExpGolomb() + 1);
				final boolean[] useDeltaFlags = new boolean[previousNumDeltaPocs + 1];
				// One flag per previous delta, plus one for deltaRps itself. A set used bit keeps
				// the entry; otherwise a second bit decides. Indices below numberNegativePics
				// belong to the negative deltas, the next ones to the positive deltas, and the
				// last index to deltaRps.
				for (int i = 0; i <= previousNumDeltaPocs; ++i)
				{
					if (!parsableNalData.readBit())
						useDeltaFlags[i] = parsableNalData.readBit();
					else
						useDeltaFlags[i] = true;
				}
				// New negatives are gathered in this order: previous positives shifted by deltaRps
				// from last to first, then deltaRps, then previous negatives from first to last;
				// positives mirror this. With previous negatives -1 and -3, previous positive 2,
				// deltaRps -3 and all flags set, the negatives become -1, -3, -4, -6 and the
				// positives are empty.
				final int[] negatives = new int[previousNumDeltaPocs + 1];
				final int[] positives = new int[previousNumDeltaPocs + 1];
				int negativeCount = 0;
				for (int i = numberPositivePics - 1; i >= 0; --i)
				{
					final int deltaPoc = deltaPocS1[i] + deltaRps;
					if (deltaPoc < 0 && useDeltaFlags[numberNegativePics + i])
					{
						negatives[negativeCount] = deltaPoc;
						++negativeCount;
					}
				}
				if (deltaRps < 0 && useDeltaFlags[previousNumDeltaPocs])
				{
					negatives[negativeCount] = deltaRps;
					++negativeCount;
				}
				for (int i = 0; i < numberNegativePics; ++i)
				{
					final int deltaPoc = deltaPocS0[i] + deltaRps;
					if (deltaPoc < 0 && useDeltaFlags[i])
					{
						negatives[negativeCount] = deltaPoc;
						++negativeCount;
					}
				}
				final int[] newDeltaPocS0 = Arrays.copyOf(negatives, negativeCount);
				int positiveCount = 0;
				for (int i = numberNegativePics - 1; i >= 0; --i)
				{
					final int deltaPoc = deltaPocS0[i] + deltaRps;
					if (deltaPoc > 0 && useDeltaFlags[i])
					{
						positives[positiveCount] = deltaPoc;
						++positiveCount;
					}
				}
				if (deltaRps > 0 && useDeltaFlags[previousNumDeltaPocs])
				{
					positives[positiveCount] = deltaRps;
					++positiveCount;
				}
				for (int i = 0; i < numberPositivePics; ++i)
				{
					final int deltaPoc = deltaPocS1[i] + deltaRps;
					if (deltaPoc > 0 && useDeltaFlags[numberNegativePics + i])
					{
						positives[positiveCount] = deltaPoc;
						++positiveCount;
					}
				}
				deltaPocS1 = Arrays.copyOf(positives, positiveCount);
				numberNegativePics = negativeCount;
				numberPositivePics = positiveCount;
				deltaPocS0 = newDeltaPocS0;
			}
			else
			{
				// Each explicit entry moves its coded value plus one further from the previous
				// entry (downwards for negatives), and the flag after each entry is skipped.
				numberNegativePics = parsableNalData.readUnsignedExpGolomb();
				numberPositivePics = parsableNalData.readUnsignedExpGolomb();
				deltaPocS0 = new int[numberNegativePics];
				// For example, coded values 0 and 1 give -1 and then -1 - 2 = -3.
				for (int i = 0; i < numberNegativePics; ++i)
				{
					deltaPocS0[i] = (i > 0 ? deltaPocS0[i - 1] : 0) - (parsableNalData.readUnsignedExpGolomb() + 1);
					parsableNalData.skipBit();
				}
				deltaPocS1 = new int[numberPositivePics];
				for (int i = 0; i < numberPositivePics; ++i)
				{
					deltaPocS1[i] = (i > 0 ? deltaPocS1[i - 1] : 0) + (parsableNalData.readUnsignedExpGolomb() + 1);
					parsableNalData.skipBit();
				}
			}
		}
		// Each long-term entry takes log2MaxPicOrderCntLsbMinus4 + 4 bits plus one flag bit; with
		// a value of 4 that is 13 bits per entry.
		if (parsableNalData.readBit())
		{
			final int numLongTermRefPicsSps = parsableNalData.readUnsignedExpGolomb();
			for (int i = 0; i < numLongTermRefPicsSps; ++i)
				parsableNalData.skipBits(log2MaxPicOrderCntLsbMinus4 + 5);
		}
		// Two more flags are skipped, and the bit after them says whether VUI data follows.
		// Without VUI data, the ratio stays 1.0 and the colour fields stay -1.
		parsableNalData.skipBits(2);
		int colorSpace = -1;
		float pixelWidthHeightRatio = 1.0F;
		int colorRange = -1;
		int colorTransfer = -1;
		if (parsableNalData.readBit())
		{
			if (parsableNalData.readBit())
			{
				final int aspectRatioIdc = parsableNalData.readBits(8);
				// 255 means the ratio is sent as two 16-bit numbers; for example, 4 and 3 give
				// about 1.333. A zero in either number keeps 1.0 instead of dividing by zero or
				// returning zero.
				if (aspectRatioIdc == 255)
				{
					final int sarWidth = parsableNalData.readBits(16);
					final int sarHeight = parsableNalData.readBits(16);
					if (sarWidth != 0 && sarHeight != 0)
						pixelWidthHeightRatio = sarWidth / (float) sarHeight;
				}
				else if (aspectRatioIdc < 17)
					pixelWidthHeightRatio = MediaUtils.pixelAspectRatios[aspectRatioIdc];
				else
					ResponseCodes.logUnexpected(aspectRatioIdc, "Unexpected aspect_ratio_idc value: ", "NalUnitUtil");
			}
			if (parsableNalData.readBit())
				parsableNalData.skipBit();
			// 3 bits are skipped and the next bit picks the range. The colour fields are filled
			// only when the colour-description bit is set, so without it colorRange stays -1 even
			// though the range bit was read. A set range bit gives 1 and a clear one gives 2; the
			// third 8-bit value is skipped.
			if (parsableNalData.readBit())
			{
				parsableNalData.skipBits(3);
				final boolean bitRange = parsableNalData.readBit();
				if (parsableNalData.readBit())
				{
					final int colorPrimaries = parsableNalData.readBits(8);
					final int transferCharacteristics = parsableNalData.readBits(8);
					parsableNalData.skipBits(8);
					colorSpace = ColorMapping.mapPrimaries(colorPrimaries);
					colorRange = bitRange ? 1 : 2;
					colorTransfer = ColorMapping.mapTransfer(transferCharacteristics);
				}
			}
			// Two chroma-location values are consumed when their presence bit is set.
			if (parsableNalData.readBit())
			{
				parsableNalData.readUnsignedExpGolomb();
				parsableNalData.readUnsignedExpGolomb();
			}
			// After one skipped bit, a set bit doubles the reported height, so 540 becomes 1080.
			parsableNalData.skipBit();
			if (parsableNalData.readBit())
				picHeightInLumaSamples *= 2;
		}
		return new SequenceParams(generalProfileSpace, generalTierFlag, generalProfileIdc, generalProfileCompatibilityFlags, generalConstraintIndicatorFlags, generalLevelIdc, picWidthInLumaSamples, picHeightInLumaSamples, pixelWidthHeightRatio, colorSpace, colorRange, colorTransfer);
	}
	
	/**
	 * Reads an H.264 sequence parameter set starting one byte after offset. It returns the
	 * profile, constraint byte, level, id, cropped size, pixel aspect ratio and frame-numbering
	 * fields. As in the H.265 parser, discarded fields are still consumed so that later fields are
	 * read from the right bit position.
	 */
	public static AvcSpsInfo parseAvcSequenceParameters(final int offset, final byte[] data, final int limit)
	{
		final NalBitReader parsableNalData = new NalBitReader(data, 1 + offset, limit, (byte) 4);
		final int profileIdc = parsableNalData.readBits(8);
		final int constraintsFlagsAndReservedZero2Bits = parsableNalData.readBits(8);
		final int levelIdc = parsableNalData.readBits(8);
		final int seqId = parsableNalData.readUnsignedExpGolomb();
		int chromaFormatIdc;
		boolean separateColorPlaneFlag;
		// Only the listed profile values carry chroma format, bit depths and scaling lists. All
		// other profiles are treated as chroma format 1 with no separate colour planes, and none
		// of those bits are read.
		if (profileIdc != 100 && profileIdc != 110 && profileIdc != 122 && profileIdc != 244 && profileIdc != 44 && profileIdc != 83 && profileIdc != 86 && profileIdc != 118 && profileIdc != 128 && profileIdc != 138)
		{
			chromaFormatIdc = 1;
			separateColorPlaneFlag = false;
		}
		else
		{
			chromaFormatIdc = parsableNalData.readUnsignedExpGolomb();
			// The separate-plane bit exists only for chroma format 3. Two bit-depth values and one
			// flag follow and are discarded.
			separateColorPlaneFlag = chromaFormatIdc == 3 ? parsableNalData.readBit() : false;
			parsableNalData.readUnsignedExpGolomb();
			parsableNalData.readUnsignedExpGolomb();
			parsableNalData.skipBit();
			if (parsableNalData.readBit())
			{
				// There are eight scaling lists, or twelve for chroma format 3. The first six have
				// 16 entries and the rest have 64.
				int limit2;
				if (chromaFormatIdc != 3)
					limit2 = 8;
				else
					limit2 = 12;
				for (int i = 0; i < limit2; ++i)
				{
					if (parsableNalData.readBit())
					{
						int size1;
						if (i < 6)
							size1 = 16;
						else
							size1 = 64;
						// Entries are delta-coded modulo 256, starting from 8, and once an entry
						// decodes to 0 no further values are read for this list. For example,
						// lastScale 8 and a delta of -8 give (-8 + 8 + 256) % 256 = 0, which stops
						// reading.
						int nextScale = 8;
						int lastScale = 8;
						for (int j = 0; j < size1; ++j)
						{
							if (nextScale != 0)
                            {
                                nextScale = (parsableNalData.readSignedExpGolomb() + lastScale + 256) % 256;
                            }
							if (nextScale != 0)
                            {
                                lastScale = nextScale;
                            }
						}
					}
				}
			}
		}
		// Coded as the value minus 4, so a coded 0 means 4.
		final int log2MaxFrameNum = parsableNalData.readUnsignedExpGolomb() + 4;
		final int picOrderCntType = parsableNalData.readUnsignedExpGolomb();
		boolean deltaPicOrderAlwaysZeroFlag;
		int log2MaxPicOrderCntLsb;

		// Type 0 carries the order-count length, coded as the value minus 4. Type 1 carries a
		// flag, two signed offsets and a counted list that is read through. Any other type has
		// neither, leaving 0 and false.
		if (picOrderCntType == 0)
		{
			log2MaxPicOrderCntLsb = parsableNalData.readUnsignedExpGolomb() + 4;
			deltaPicOrderAlwaysZeroFlag = false;
		}
		else if (picOrderCntType == 1)
		{
			deltaPicOrderAlwaysZeroFlag = parsableNalData.readBit();
			parsableNalData.readSignedExpGolomb();
			parsableNalData.readSignedExpGolomb();
			final long numRefFramesInPicOrderCntCycle = parsableNalData.readUnsignedExpGolomb();
			for (int k = 0; k < numRefFramesInPicOrderCntCycle; ++k)
			{
				parsableNalData.readUnsignedExpGolomb();
			}
			log2MaxPicOrderCntLsb = 0;
		}
		else
		{
			log2MaxPicOrderCntLsb = 0;
			deltaPicOrderAlwaysZeroFlag = false;
		}
		// The reference-frame count and a gaps flag are discarded.
		parsableNalData.readUnsignedExpGolomb();
		parsableNalData.skipBit();
		// Sizes come in 16-pixel macroblocks, and when the frame-only bit is 0 each map unit
		// covers two macroblock rows. For example, 120 by 34 with the bit clear gives 1920 by 34 *
		// 2 * 16 = 1088.
		final int picWidthInMbs = parsableNalData.readUnsignedExpGolomb() + 1;
		final int picHeightInMapUnits = parsableNalData.readUnsignedExpGolomb() + 1;
		final int frameMbsOnlyFlag = parsableNalData.readBit() ? 1 : 0;
		// cropUnitY starts as 2 - frameMbsOnlyFlag and is reused below as the vertical crop unit.
		int cropUnitY = 2 - frameMbsOnlyFlag;
		final int frameHeightInMbs = picHeightInMapUnits * cropUnitY;
		// The extra bit exists only when field coding is allowed; the next skipped bit is always
		// present.
		if (frameMbsOnlyFlag == 0)
			parsableNalData.skipBit();
		parsableNalData.skipBit();
		int picWidth = picWidthInMbs * 16;
		int height = frameHeightInMbs * 16;
		if (parsableNalData.readBit())
		{
			final int confWinLeftOffset = parsableNalData.readUnsignedExpGolomb();
			final int confWinRightOffset = parsableNalData.readUnsignedExpGolomb();
			final int confWinTopOffset = parsableNalData.readUnsignedExpGolomb();
			final int confWinBottomOffset = parsableNalData.readUnsignedExpGolomb();
			// Crop units depend on the chroma format. Format 0 uses 1 horizontally and leaves the
			// vertical unit at 1 or 2. Format 1 uses 2 and doubles the vertical unit, format 2
			// uses 2 and keeps it, and format 3 uses 1 and keeps it. Frame-only format 1 video
			// therefore crops in steps of 2 in both directions.
			int cropUnitX;
			if (chromaFormatIdc == 0)
			{
				cropUnitX = 1;
			}
			else
			{
				cropUnitY *= chromaFormatIdc != 1 ? 1 : 2;
				cropUnitX = chromaFormatIdc == 3 ? 1 : 2;
			}
			picWidth = ScaleUtils.computeDimension(confWinLeftOffset, confWinRightOffset, cropUnitX, picWidth);
			height = ScaleUtils.computeDimension(confWinTopOffset, confWinBottomOffset, cropUnitY, height);
		}
		// Only the aspect ratio is read from the VUI. The ratio stays 1.0 when the VUI or its
		// aspect-ratio bit is absent, and the rest of the VUI is left unread.
		final boolean vuiParametersPresentFlag = parsableNalData.readBit();
		float pixelWidthHeightRatio = 1.0F;
		if (vuiParametersPresentFlag && parsableNalData.readBit())
		{
			final int aspectRatioIdc = parsableNalData.readBits(8);
			if (aspectRatioIdc == 255)
			{
				final int sarWidth = parsableNalData.readBits(16);
				final int sarHeight = parsableNalData.readBits(16);
				if (sarWidth != 0 && sarHeight != 0)
					pixelWidthHeightRatio = sarWidth / (float) sarHeight;
			}
			else if (aspectRatioIdc < 17)
				pixelWidthHeightRatio = MediaUtils.pixelAspectRatios[aspectRatioIdc];
			else
			{
				ResponseCodes.logUnexpected(aspectRatioIdc, "Unexpected aspect_ratio_idc value: ", "NalUnitUtil");
			}
		}
		return new AvcSpsInfo(profileIdc, constraintsFlagsAndReservedZero2Bits, levelIdc, seqId, picWidth, height, pixelWidthHeightRatio, separateColorPlaneFlag, frameMbsOnlyFlag != 0, log2MaxFrameNum, picOrderCntType, log2MaxPicOrderCntLsb, deltaPicOrderAlwaysZeroFlag);
	}
	
	/**
	 * Always ends by throwing IllegalSerializerException. Calling getClass() on baseClass makes a
	 * null argument fail immediately with NullPointerException. A null className gives the
	 * missing-discriminator message. Otherwise the message names className three times and the
	 * base class's simple name, and lists what registration requires.
	 */
	public static final void throwSubclassNotFound(final String className, final TypeRef baseClass)
	{
		baseClass.getClass();
		final ClassRef baseClassRef = (ClassRef) baseClass;
		final String cause = "in the polymorphic scope of '" + baseClassRef.getSimpleName() + "'";
		String errMsg;
		if (className == null)
			errMsg = IndentUtils.buildMessage('.', "Class discriminator was missing and no default serializers were registered ", cause);
		else
		{
			final StringBuilder errorMsg = IndentUtils.startBuilder("Serializer for subclass '", className, "' is not found ", cause, ".\nCheck if class with serial name '");
			SharedUtils.appendParts(errorMsg, className, "' exists and serializer is registered in a corresponding SerializersModule.\nTo be registered automatically, class '", className, "' has to be '@Serializable', and the base class '");
			errorMsg.append(baseClassRef.getSimpleName());
			errorMsg.append("' has to be sealed and '@Serializable'.");
			errMsg = errorMsg.toString();
		}
		throw new IllegalSerializerException(errMsg);
	}
	
	/**
	 * Builds an affine Matrix in the row-major order that setValues expects: x' = a*x + c*y + e
	 * and y' = b*x + d*y + f, with a fixed bottom row of 0 0 1. For example, a = d = 1, b = c = 0,
	 * e = 10 and f = 20 is a pure translation by (10, 20).
	 */
	public static final Matrix toMatrix(final Transform3 transform)
	{
		final Matrix matrix = new Matrix();
		matrix.setValues(new float[]{transform.a, transform.c, transform.e, transform.b, transform.d, transform.f, 0.0F, 0.0F, 1.0F});
		return matrix;
	}
	
	public static final LayoutBounds withSelectableModifier(final LayoutBounds topPart, final boolean selected, final InteractionTracker interactionSource, final boolean enabled, final RoleValue role, final Transform2 onClick)
	{
		return topPart.then(new SelectableModifier(selected, interactionSource, false, enabled, role, onClick));
	}
	
	/**
	 * Ignores flags, passes no interaction source and always enables the modifier. The third
	 * constructor argument is true here and false in withSelectableModifier.
	 */
	public static LayoutBounds withSelectableDefault(final LayoutBounds topPart, final boolean selected, RoleValue role, final Transform2 onClick, int flags)
	{
		return topPart.then(new SelectableModifier(selected, null, true, true, role, onClick));
	}
	
	/**
	 * Removes, in place, each 03 byte that follows 00 00 within data[0, limit) and returns the new
	 * length; bytes past that length are left stale. Two passes run under parseLock. The first
	 * records where every 00 00 03 begins, and the second copies the data down over the gaps. For
	 * example, A 0 0 3 1 B with limit 6 finds one escape at 1, returns 5 and leaves A 0 0 1 B.
	 */
	public static int unescapeNalUnit(final byte[] data, final int limit)
	{
		int unescapedLength;
		synchronized (MediaUtils.parseLock)
		{
			int position = 0;
			int escapeCount = 0;
			while (position < limit)
			{
				// look for the next 0x000003 emulation prevention sequence
				while (position < limit - 2 && (data[position] != 0 || data[position + 1] != 0 || data[position + 2] != 3))
					position++;
				// Fewer than three bytes remain, so no further sequence can start; jumping to
				// limit ends the outer loop.
				if (position >= limit - 2)
					position = limit;
				if (position < limit)
				{
					int[] positions = MediaUtils.escapedPositions;
					if (positions.length <= escapeCount)
					{
						positions = Arrays.copyOf(positions, positions.length * 2);
						MediaUtils.escapedPositions = positions;
					}
					positions[escapeCount] = position;
					escapeCount++;
					// The search resumes after the 03 byte, so back-to-back sequences such as 00
					// 00 03 00 00 03 are both found.
					position += 3;
				}
			}
			unescapedLength = limit - escapeCount;
			int writePosition = 0;
			int readPosition = 0;
			// Each round copies the bytes before the escape's 00 00 and writes the 00 00 itself.
			// It then moves the read side past all three bytes, so the write side falls one more
			// byte behind the read side per escape.
			for (int i = 0; i < escapeCount; i++)
			{
				final int copyLength = MediaUtils.escapedPositions[i] - readPosition;
				System.arraycopy(data, readPosition, data, writePosition, copyLength);
				writePosition += copyLength;
				data[writePosition] = 0;
				data[writePosition + 1] = 0;
				writePosition += 2;
				readPosition += copyLength + 3;
			}
			// Copies what follows the last escape. The length, unescapedLength - writePosition,
			// equals the number of bytes left on the read side.
			System.arraycopy(data, readPosition, data, writePosition, unescapedLength - writePosition);
		}
		return unescapedLength;
	}
	
	/**
	 * Returns null for a null bundle or for one whose contents fail to unparcel, and otherwise the
	 * same bundle. The class loader is set first, so classes stored in the bundle are resolved
	 * through this class's loader when the contents are read.
	 */
	public static Bundle unparcelWithClassLoader(final Bundle bundle)
	{
		if (bundle == null)
			return null;
		bundle.setClassLoader(MediaUtils.class.getClassLoader());
		try
		{
			// isEmpty forces the bundle to unparcel its contents
			bundle.isEmpty();
			return bundle;
		}
		catch (final BadParcelableException e)
		{
			// Logs without the exception and returns null, so callers see the same result for a
			// missing bundle and an unreadable one.
			Log.e("MediaSessionCompat", "Could not unparcel the data.");
			return null;
		}
	}
	
	public static void logWarning(final String tag, final String msg)
	{
		synchronized (MediaUtils.logLock)
		{
			Log.w(tag, msg);
		}
	}
	
	/**
	 * Uses the same formatting as logErrorWithThrowable, written at warning level.
	 */
	public static void logWarningWithThrowable(final String tag, final String msg, final Exception e)
	{
		logWarning(tag, formatErrorMessage(msg, e));
	}
	
	/**
	 * Bits 16 and 17 record whether parentMaxLines changed (131072) or not (65536); all other
	 * slots come unchanged from the caller's mask. composer.skipping receives bit 0 and whether
	 * the bits under 0x92493 differ from 0x92492 (599186), the pattern in which each of the seven
	 * slots holds its unchanged bit. When it returns false, the group is skipped to its end.
	 */
	public static final void renderPanel(final ComposableLambda2 parentNode, final ComposableLambda2 child1, final ComposableLambda2 parentNode2, final ComposableLambda2 child2, final ComposableLambda2 child5, final int parentMaxLines, final ComposableLambda2 modifier, final Composer composer, final int parentNodeMState)
	{
		composer.startRestartGroup(-410777710);
		final int dirty = parentNodeMState | (composer.changed(parentMaxLines) ? 131072 : 65536);
		if (composer.skipping(dirty & 1, (0x92493 & dirty) != 599186))
			PanelHost.show(SizeModifiers.fillMaxSize, null, ComposeHelpers.composableLambda(894621120, new PanelContent(parentNode2, child5, parentMaxLines, modifier, parentNode, child1, child2), composer), composer, 390, 2);
		else
			composer.skipToGroupEnd();
		// When endRestartGroup returns a scope, its block is set to a PanelRestart built from the
		// same arguments and the original incoming mask.
		final NodeMap control = composer.endRestartGroup();
		if (control != null)
			control.block = new PanelRestart(parentNode, child1, parentNode2, child2, child5, parentMaxLines, modifier, parentNodeMState);
	}
	
	/**
	 * Writes the same nine values as toMatrix into valueStorage, which must hold at least nine
	 * floats and keeps them afterwards. It then loads those values into the given matrix instead
	 * of creating a new one. getClass() makes a null transform fail before anything is written.
	 */
	public static final void setMatrixValues(final Transform3 transform, final Matrix matrix, final float[] valueStorage)
	{
		transform.getClass();
		valueStorage[0] = transform.a;
		valueStorage[1] = transform.c;
		valueStorage[2] = transform.e;
		valueStorage[3] = transform.b;
		valueStorage[4] = transform.d;
		valueStorage[5] = transform.f;
		valueStorage[6] = 0.0F;
		valueStorage[7] = 0.0F;
		valueStorage[8] = 1.0F;
		matrix.setValues(valueStorage);
	}
	
	/**
	 * Draws the filtered image and an overlay inside a full-size box. Each parameter has a
	 * three-bit slot, and a slot left at zero by the caller is filled here: the higher value means
	 * changed, the lower means unchanged. When the caller sets a slot's top bit (8, 0x8000,
	 * 0x40000 or 0x40000000), the comparison uses changedInstance instead of changed. The five
	 * getClass() calls make those five arguments fail at once when null.
	 */
	public static final void renderFilteredImage(final CountingFilterRequest imageState, final ShareRequest requestState, final Callback2 pressCallback, final Callback2 moveCallback, final Transform1 transform, final BitmapFrame imageFrame, final String imageDescription, final String description, final PainterSource imagePainter, final ContentSlot emptyContent, final LayoutBounds emptyContentModifier, final Composer composer, final int stateToRender)
	{
		requestState.getClass();
		pressCallback.getClass();
		moveCallback.getClass();
		transform.getClass();
		imagePainter.getClass();
		composer.startRestartGroup(-1229650604);
		int currentRelease;
		if ((stateToRender & 6) == 0)
			currentRelease = (((stateToRender & 8) == 0 ? composer.changed(imageState) : composer.changedInstance(imageState)) ? 4 : 2) | stateToRender;
		else
			currentRelease = stateToRender;
		if ((stateToRender & 0x30) == 0)
			currentRelease |= composer.changed(requestState) ? 32 : 16;
		if ((stateToRender & 0x180) == 0)
			currentRelease |= composer.changedInstance(pressCallback) ? 256 : 128;
		if ((stateToRender & 0xc00) == 0)
			currentRelease |= composer.changedInstance(moveCallback) ? 2048 : 1024;
		if ((stateToRender & 0x6000) == 0)
			currentRelease |= ((stateToRender & 0x8000) == 0 ? composer.changed(transform) : composer.changedInstance(transform)) ? 16384 : 8192;
		if ((0x30000 & stateToRender) == 0)
			currentRelease |= ((stateToRender & 0x40000) == 0 ? composer.changed(imageFrame) : composer.changedInstance(imageFrame)) ? 131072 : 65536;
		if ((0x180000 & stateToRender) == 0)
			currentRelease |= composer.changed(imageDescription) ? 1048576 : 524288;
		if ((stateToRender & 0xc00000) == 0)
			currentRelease |= composer.changed(description) ? 8388608 : 4194304;
		if ((stateToRender & 0x6000000) == 0)
			currentRelease |= composer.changed(imagePainter) ? 67108864 : 33554432;
		if ((stateToRender & 0x30000000) == 0)
			currentRelease |= ((stateToRender & 0x40000000) == 0 ? composer.changed(emptyContent) : composer.changedInstance(emptyContent)) ? 536870912 : 268435456;
		LayoutBounds resultModifier;
		// skipping receives bit 0 and whether the bits under 0x12492493 differ from 0x12492492,
		// the pattern in which all ten slots are unchanged. On a skip, the restart block receives
		// emptyContentModifier; after a full run it receives EmptyModifier.INSTANCE.
		if (composer.skipping(currentRelease & 1, (currentRelease & 0x12492493) != 306783378))
		{
			final ColorFilter filter = transform.filterFor(requestState.getAdjustments());
			// The empty marker appears only the first time at this position, so the same
			// MutableFlag instance is reused on every later pass.
			Object rememberedValue = composer.rememberedValue();
			final EmptyMarker empty = Composers.EMPTY;
			if (rememberedValue == empty)
			{
				rememberedValue = new MutableFlag();
				composer.updateRemembered(rememberedValue);
			}
			final MutableFlag mutableFlag = (MutableFlag) rememberedValue;
			boolean useBlur;
			// Blur is used only when the request asks for a positive blur and the device runs API
			// 31 or later. On older devices the flag is false even when a blur value is set.
			if (requestState.blur > 0.0F && Build.VERSION.SDK_INT >= 31)
				useBlur = true;
			else
				useBlur = false;
			final FillModifier fillModifier = SizeModifiers.fillMaxSize;
			final Transform4 policy = BoxLayouts.measurePolicy(DensityConstants.topStart, false);
			final int keyHash = Long.hashCode(composer.compoundKeyHash);
			final ComposerScope localMap = composer.currentLocalMap();
			final LayoutBounds materialized = DpConverter.materialize(composer, fillModifier);
			UiNodeFactory.COMPANION.getClass();
			composer.startReusableNode();
			// The first composition creates a layout node, and later passes reuse the existing
			// one. The four setters then give it the box policy, local map, key hash and modifier,
			// and endGroup(true) near the end closes this node.
			if (composer.inserting)
				composer.createNode(LayoutNode.CONSTRUCTOR);
			else
				composer.useNode();
			ComposeSupport.set(DensityConstants.setPolicy, composer, policy);
			ComposeSupport.set(DensityConstants.setLocalMap, composer, localMap);
			final Integer keyHashValue = keyHash;
			ComposeSupport.set(DensityConstants.setKeyHash, composer, keyHashValue);
			ComposeSupport.applyKeyHash(composer);
			ComposeSupport.set(DensityConstants.setModifier, composer, materialized);
			// 0x1c00 is moveCallback's slot (bits 10 to 12) and 2048 is its changed value. The
			// size callback is therefore rebuilt only when moveCallback changed or nothing has
			// been remembered yet.
			final int moveBits = currentRelease & 0x1c00;
			final boolean moveChanged = moveBits == 2048;
			Object rememberedValue2 = composer.rememberedValue();
			if (moveChanged || rememberedValue2 == empty)
			{
				rememberedValue2 = new SizeCallback(moveCallback, (byte) 1);
				composer.updateRemembered(rememberedValue2);
			}
			final LayoutBounds sized = Extensions.onLayout(fillModifier, (Transform2) rememberedValue2);
			// requestBits and pressBits are the slots of requestState and pressCallback, whose
			// changed values are 32 and 256. The blur layer is rebuilt when either of them changed
			// or when useBlur differs from the last pass.
			final int requestBits = currentRelease & 0x70;
			final int pressBits = currentRelease & 0x380;
			final boolean layerChanged = requestBits == 32 | pressBits == 256 | composer.changed(useBlur);
			Object rememberedValue3 = composer.rememberedValue();
			if (layerChanged || rememberedValue3 == empty)
			{
				rememberedValue3 = new BlurLayer(requestState, pressCallback, useBlur);
				composer.updateRemembered(rememberedValue3);
			}
			final LayoutBounds layered = Coroutines2.layerWith(sized, (Transform2) rememberedValue3);
			final int transformBits = currentRelease & 0xe000;
			// For transform, the changed value 16384 counts. If the caller set the instance bit
			// 0x8000, an instance comparison is made as well.
			final boolean transformChanged = transformBits == 16384 || (currentRelease & 0x8000) != 0 && composer.changedInstance(transform);
			final int imageBits = currentRelease & 0xe;
			// The draw callback is rebuilt when any input it captures changed: requestState,
			// transform, imageState, pressCallback, the computed filter, useBlur, imageFrame or
			// moveCallback.
			final boolean drawChanged = requestBits == 32 | (transformChanged | (imageBits == 4 || (currentRelease & 8) != 0 && composer.changedInstance(imageState)) | pressBits == 256 | composer.changedInstance(filter)) | composer.changed(useBlur)
					| ((currentRelease & 0x70000) == 131072 || (currentRelease & 0x40000) != 0 && composer.changedInstance(imageFrame)) | moveBits == 2048;
			Object rememberedValue4 = composer.rememberedValue();
			if (drawChanged || rememberedValue4 == empty)
			{
				final FilterLayerDraw layerDraw = new FilterLayerDraw(transform, imageState, pressCallback, filter, requestState, useBlur, imageFrame, moveCallback);
				composer.updateRemembered(layerDraw);
				rememberedValue4 = layerDraw;
			}
			CanvasBox.render(composer, Extensions.drawWith(layered, (Transform2) rememberedValue4));
			// The overlay condition covers what FilterOverlayDraw captures. It adds imagePainter
			// (67108864), imageDescription (1048576), description (8388608), emptyContent
			// (536870912) and the remembered flag to the inputs used above.
			final boolean overlayChanged = pressBits == 256 | (currentRelease & 0xe000000) == 67108864 | moveBits == 2048 | requestBits == 32 | (currentRelease & 0x380000) == 1048576
					| (transformBits == 16384 || (currentRelease & 0x8000) != 0 && composer.changedInstance(transform)) | (imageBits == 4 || (currentRelease & 8) != 0 && composer.changedInstance(imageState))
					| composer.changedInstance(filter) | composer.changedInstance(mutableFlag) | (currentRelease & 0x1c00000) == 8388608
					| ((currentRelease & 0x70000000) == 536870912 || (currentRelease & 0x40000000) != 0 && composer.changedInstance(emptyContent));
			Object rememberedValue5 = composer.rememberedValue();
			if (overlayChanged || rememberedValue5 == empty)
			{
				final FilterOverlayDraw overlayDraw = new FilterOverlayDraw(imagePainter, pressCallback, moveCallback, mutableFlag, requestState, description, emptyContent, imageDescription, transform, imageState, filter);
				composer.updateRemembered(overlayDraw);
				rememberedValue5 = overlayDraw;
			}
			// The overlay is drawn through a second full-size modifier, separately from the
			// layered image. endGroup(true) then closes the box node opened above.
			CanvasBox.render(composer, Extensions.drawWith(fillModifier, (Transform2) rememberedValue5));
			composer.endGroup(true);
			resultModifier = EmptyModifier.INSTANCE;
		}
		else
		{
			composer.skipToGroupEnd();
			resultModifier = emptyContentModifier;
		}
		final NodeMap control = composer.endRestartGroup();
		if (control != null)
			control.block = new FilteredImageRestart(imageState, requestState, pressCallback, moveCallback, transform, imageFrame, imageDescription, description, imagePainter, emptyContent, resultModifier, stateToRender);
	}
	
	/**
	 * Lays out a full-size background box holding a top spacer and a column. The column holds the
	 * top bar and a split layout that takes the remaining weight, both padded with the content
	 * padding computed from config. skipping receives bit 0 and whether the bits under 0x12493
	 * differ from 0x12492 (74898), the pattern in which all six slots are unchanged.
	 */
	public static final void renderHeader(final ViewportConfig config, final ComposableLambda2 panelState, final ComposableLambda2 viewModel, final ComposableLambda2 navigationCallback, final int croppedVersion, final ComposableLambda2 el, final Composer composer, final int resultPanel)
	{
		composer.startRestartGroup(40108260);
		int dirty;
		if ((resultPanel & 6) == 0)
			dirty = (composer.changed(config) ? 4 : 2) | resultPanel;
		else
			dirty = resultPanel;
		if ((resultPanel & 0x30) == 0)
			dirty |= composer.changedInstance(panelState) ? 32 : 16;
		if ((resultPanel & 0x180) == 0)
			dirty |= composer.changedInstance(viewModel) ? 256 : 128;
		if ((resultPanel & 0xc00) == 0)
			dirty |= composer.changedInstance(navigationCallback) ? 2048 : 1024;
		if ((resultPanel & 0x6000) == 0)
			dirty |= composer.changed(croppedVersion) ? 16384 : 8192;
		if ((0x30000 & resultPanel) == 0)
			dirty |= composer.changedInstance(el) ? 131072 : 65536;
		if (composer.skipping(dirty & 1, (0x12493 & dirty) != 74898))
		{
			final float c = NodeUtils.contentPadding(config);
			final FillModifier fillModifier = SizeModifiers.fillMaxSize;
			final LayoutBounds background = Delay2.background(fillModifier, Palette.background, Delay2.rectangleShape);
			final Transform4 transform4 = BoxLayouts.measurePolicy(DensityConstants.topStart, false);
			final int keyHash = Long.hashCode(composer.compoundKeyHash);
			final ComposerScope l = composer.currentLocalMap();
			final LayoutBounds tl = DpConverter.materialize(composer, background);
			UiNodeFactory.COMPANION.getClass();
			composer.startReusableNode();
			final boolean inserting = composer.inserting;
			final NodeConstructor constructor = LayoutNode.CONSTRUCTOR;
			if (inserting)
				composer.createNode(constructor);
			else
				composer.useNode();
			final NodeSetter setPolicy = DensityConstants.setPolicy;
			ComposeSupport.set(setPolicy, composer, transform4);
			final NodeSetter setLocalMap = DensityConstants.setLocalMap;
			ComposeSupport.set(setLocalMap, composer, l);
			final Integer value9 = keyHash;
			final NodeSetter setKeyHash = DensityConstants.setKeyHash;
			ComposeSupport.set(setKeyHash, composer, value9);
			ComposeSupport.applyKeyHash(composer);
			final NodeSetter setModifier = DensityConstants.setModifier;
			ComposeSupport.set(setModifier, composer, tl);
			TopSpacer.render(null, false, composer, 0, 3);
			final ColumnPolicy columnPolicy = ColumnLayouts.measurePolicy(Extensions.topArrangement, DensityConstants.startAlign, composer, 0);
			final int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
			final ComposerScope l2 = composer.currentLocalMap();
			final LayoutBounds b3 = DpConverter.materialize(composer, fillModifier);
			// A second reusable node for the column opens inside the box. The two endGroup(true)
			// calls at the end close the column first and then the box, so their order must match
			// this nesting.
			composer.startReusableNode();
			if (composer.inserting)
				composer.createNode(constructor);
			else
				composer.useNode();
			ComposeSupport.set(setPolicy, composer, columnPolicy);
			ComposeSupport.set(setLocalMap, composer, l2);
			SharedUtils.applyKeyHash(columnKeyHash, composer, setKeyHash, composer);
			ComposeSupport.set(setModifier, composer, b3);
			// Carries this function's slots for panelState and viewModel into the callee's mask.
			// dirty << 9 & 0xe000 moves bits 4 to 6 to bits 13 to 15, and dirty << 12 & 0x380000
			// moves bits 7 to 9 to bits 19 to 21. The callee thus receives the comparison results
			// already made here.
			Coroutines2.topBar(null, 64.0F, c, c, panelState, null, viewModel, false, false, composer, dirty << 9 & 0xe000 | 0x30 | dirty << 12 & 0x380000, 417);
			final LayoutBounds paneModifier = DpConverter.paddingDefault(DpConverter.withInsets(new WeightModifier(1.0F, true), Coroutines2.systemInsets(composer)), c, 0.0F, c, c, 2);
			// dirty << 18 & 0x380000 moves config's slot (bits 1 to 3) to bits 19 to 21 of the
			// split layout's mask, matching the position where config is passed.
			PaddingHelper.splitLayout(ComposeHelpers.composableLambda(1520508785, new HeaderSlot(navigationCallback, (byte) 5), composer), ComposeHelpers.composableLambda(1435699314, new HeaderContent(config, croppedVersion, el), composer), paneModifier, 0.5F, 0.0F, false, config, null, composer, 0x380000 & dirty << 18 | 0x30c36, 144);
			composer.endGroup(true);
			composer.endGroup(true);
		}
		else
			composer.skipToGroupEnd();
		final NodeMap control = composer.endRestartGroup();
		if (control != null)
			control.block = new HeaderRestart(config, panelState, viewModel, navigationCallback, croppedVersion, el, resultPanel);
	}
	
	/**
	 * The size argument serves as the incoming mask. viewportConfig, index and resultNode are
	 * always compared into slots 0, 1 and 2. skipping receives bit 0 and whether the bits under
	 * 0x93 differ from 146 (0x92), the pattern in which all three slots are unchanged.
	 */
	public static final void renderBanner(final int index, final int size, final ComposableLambda2 resultNode, final Composer composer, final ViewportConfig viewportConfig)
	{
		composer.startRestartGroup(-1245614568);
		final int dirty = (composer.changed(viewportConfig) ? 4 : 2) | size | (composer.changed(index) ? 32 : 16) | (composer.changedInstance(resultNode) ? 256 : 128);
		if (composer.skipping(dirty & 1, (dirty & 0x93) != 146))
		{
			// Padding is 12 for widths below 640 dp and 20 from 640 up; for example, a width of
			// 600 gives 12.
			final float padding = DpValue.compare(viewportConfig.widthDp, 640.0F) < 0 ? 12.0F : 20.0F;
			ComposeWidgets.box(SizeModifiers.fillMaxSize, DensityConstants.centerAlign, false, ComposeHelpers.composableLambda(1703219842, new BannerContent(padding, index, resultNode), composer), composer, 3126, 4);
		}
		else
			composer.skipToGroupEnd();
		final NodeMap control = composer.endRestartGroup();
		if (control != null)
			control.block = new BannerRestart(viewportConfig, index, resultNode, size, (byte) 8);
	}
	
	/**
	 * Takes fifteen parameters, more than the ten three-bit slots one mask holds, so a second mask
	 * covers the last five and always compares, ignoring the caller. skipping receives bit 0 and
	 * whether either mask differs from its all-unchanged pattern: 0x12492492 under 0x12492493, or
	 * 0x2492 (9362) under 0x2493. The eleven getClass() calls make those arguments fail at once
	 * when null.
	 */
	public static final void renderEditor(final PhotoItem imageNode, final boolean showLoading, final Callback2 stateProvider, final Callback2 selectionCallback, final Transform2 selectionUpdater, final Transform2 onAction, final Callback2 imageProvider, final Transform2 updateImage, final Callback2 writeToImage, final Callback2 readFromImage, final Callback2 showImage, final Callback2 showResult, final List onTap, final Transform2 onEdit, final LayoutBounds onFinish, final Composer composer, final int markdownEditorState)
	{
		imageNode.getClass();
		stateProvider.getClass();
		selectionCallback.getClass();
		selectionUpdater.getClass();
		onAction.getClass();
		imageProvider.getClass();
		updateImage.getClass();
		writeToImage.getClass();
		readFromImage.getClass();
		showImage.getClass();
		showResult.getClass();
		composer.startRestartGroup(-877600495);
		int currentRelease;
		if ((markdownEditorState & 6) == 0)
			currentRelease = (((markdownEditorState & 8) == 0 ? composer.changed(imageNode) : composer.changedInstance(imageNode)) ? 4 : 2) | markdownEditorState;
		else
			currentRelease = markdownEditorState;
		if ((markdownEditorState & 0x30) == 0)
			currentRelease |= composer.changed(showLoading) ? 32 : 16;
		if ((markdownEditorState & 0x180) == 0)
			currentRelease |= composer.changedInstance(stateProvider) ? 256 : 128;
		if ((markdownEditorState & 0xc00) == 0)
			currentRelease |= composer.changedInstance(selectionCallback) ? 2048 : 1024;
		if ((markdownEditorState & 0x6000) == 0)
			currentRelease |= composer.changedInstance(selectionUpdater) ? 16384 : 8192;
		if ((markdownEditorState & 0x30000) == 0)
			currentRelease |= composer.changedInstance(onAction) ? 131072 : 65536;
		if ((markdownEditorState & 0x180000) == 0)
			currentRelease |= composer.changedInstance(imageProvider) ? 1048576 : 524288;
		if ((markdownEditorState & 0xc00000) == 0)
			currentRelease |= composer.changedInstance(updateImage) ? 8388608 : 4194304;
		if ((markdownEditorState & 0x6000000) == 0)
			currentRelease |= composer.changedInstance(writeToImage) ? 67108864 : 33554432;
		final int currentRelease2 = (markdownEditorState & 0x30000000) == 0
				? currentRelease | (composer.changedInstance(readFromImage) ? 536870912 : 268435456) : currentRelease;
		final int currentRelease3 = (composer.changedInstance(showImage) ? 4 : 2) | (composer.changedInstance(showResult) ? 32 : 16) | (composer.changed(onTap) ? 256 : 128) | (composer.changedInstance(onEdit) ? 2048 : 1024)
				| (composer.changed(onFinish) ? 16384 : 8192);
		if (composer.skipping(currentRelease2 & 1, (currentRelease2 & 0x12492493) != 306783378 || (currentRelease3 & 0x2493) != 9362))
		{
			final ViewportConfigHolder state =
					new ViewportConfigHolder(stateProvider, selectionCallback, selectionUpdater, onAction, imageProvider, updateImage, writeToImage, onEdit, readFromImage, showImage, showResult);
			// Saveable state with no keys, created through a remembered StateFactory so the same
			// factory instance is used on each pass. Its current value, and a setter remembered
			// against the holder, are later placed into BindingHolder.
			final Object[] keys = new Object[0];
			Object rememberedValue = composer.rememberedValue();
			final EmptyMarker empty = Composers.EMPTY;
			if (rememberedValue == empty)
			{
				rememberedValue = new StateFactory((byte) 20);
				composer.updateRemembered(rememberedValue);
			}
			final DispatchHolder dq = (DispatchHolder) ComposeSupport.rememberSaveable(keys, (Callback2) rememberedValue, composer, 48);
			final ValueState a = (ValueState) dq.getValue();
			final boolean changed = composer.changed(dq);
			Object rememberedValue2 = composer.rememberedValue();
			if (changed || rememberedValue2 == empty)
			{
				rememberedValue2 = new StateSetter(dq, (byte) 6);
				composer.updateRemembered(rememberedValue2);
			}
			final Transform2 onValueChange = (Transform2) rememberedValue2;
			final Object[] keys2 = new Object[0];
			Object rememberedValue3 = composer.rememberedValue();
			if (rememberedValue3 == empty)
			{
				rememberedValue3 = new StateFactory((byte) 23);
				composer.updateRemembered(rememberedValue3);
			}
			final Callback2 scrollInit = (Callback2) rememberedValue3;
			// A second saveable state is built from defaultSpec and its own factory. The sheet
			// state is remembered separately, and all three go into BindingHolder along with the
			// value setter.
			final StateHolder scrollState = (StateHolder) ComposeSupport.rememberSaveableWith(keys2, defaultSpec, scrollInit, composer, 384);
			final SheetState sheetState = StateRemember.rememberState(composer);
			final BindingHolder state2 = new BindingHolder(a, onValueChange, scrollState, sheetState);
			final TreeNode b = imageNode.getSource();
			// The source path, or null when the item has no source, is passed with the sheet state
			// to trackImage before the content is shown.
			PaywallSection.trackImage(b != null ? b.uri.getPath() : null, sheetState, composer, 0);
			PanelHost.show(null, null, ComposeHelpers.composableLambda(-604968897, new EditorContent(imageNode, showLoading, onTap, state, state2, onFinish), composer), composer, 384, 3);
		}
		else
			composer.skipToGroupEnd();
		final NodeMap control = composer.endRestartGroup();
		if (control != null)
			control.block = new EditorRestart(imageNode, showLoading, stateProvider, selectionCallback, selectionUpdater, onAction, imageProvider, updateImage, writeToImage, readFromImage, showImage, showResult, onTap, onEdit, onFinish, markdownEditorState);
	}
	
	/**
	 * All five parameters are always compared and ORed over the incoming value. skipping receives
	 * bit 0 and whether the bits under 0x2493 differ from 0x2492. n << 9 & 0x1c00000 forwards
	 * clipBounds's slot from bits 13 to 15 into bits 22 to 24 of the callee's mask.
	 */
	public static final void renderResultPanel(final PhotoItem item, final boolean isVisible, final ViewportConfigHolder viewportRef, final BindingHolder imageRef, final LayoutBounds clipBounds, final Composer composer, final int value)
	{
		composer.startRestartGroup(398761404);
		final int n = value | (composer.changed(item) ? 4 : 2) | (composer.changed(isVisible) ? 32 : 16) | (composer.changed(viewportRef) ? 256 : 128) | (composer.changed(imageRef) ? 2048 : 1024) | (composer.changed(clipBounds) ? 16384 : 8192);
		if (composer.skipping(n & 1, (n & 0x2493) != 9362))
		{
			final TreeNode b = item.getSource();
			final Callback2 gestureHandler = (Callback2) viewportRef.gestureHandler;
			final Callback2 scaleRegistrar = (Callback2) viewportRef.scaleRegistrar;
			final Transform2 clipUpdater = (Transform2) viewportRef.clipUpdater;
			final StateHolder ref = (StateHolder) imageRef.scrollState;
			ComparisonView.show(b, gestureHandler, scaleRegistrar, clipUpdater, ComposeHelpers.composableLambda(178539955, new ResultTopBar(b, viewportRef, (byte) 9), composer),
					ComposeHelpers.composableLambda(-858576622, new ResultBottomBar((byte) 3, item, viewportRef, b, isVisible), composer), ref, clipBounds, composer, 0x36008 | 0x1c00000 & n << 9, 0);
		}
		else
			composer.skipToGroupEnd();
		final NodeMap control = composer.endRestartGroup();
		if (control != null)
			control.block = new ResultPanelRestart(item, isVisible, viewportRef, imageRef, clipBounds, value, (byte) 2);
	}
	
	/**
	 * Builds the result screen: a view model for the image, the editor, and a feature sheet,
	 * upscale dialog, prompt and progress dialog shown depending on state. The view-model key is
	 * "result-" plus the path, so each path gets its own PermissionController. Its initializer is
	 * rebuilt when imagePath's slot shows a change (value 4) or the app scope instance changes.
	 * Callbacks bound to the model are rebuilt only when the model instance changes.
	 */
	public static final void renderResultScreen(final String imagePath, final Callback2 onExit, final BiCallback onSave, final TriCallback onPermission, final Transform2 onEffectSelected, final Composer composer, final int effectFactory)
	{
		imagePath.getClass();
		onExit.getClass();
		onSave.getClass();
		onPermission.getClass();
		onEffectSelected.getClass();
		composer.startRestartGroup(-888558368);
		final int currentRelease = effectFactory | (composer.changed(imagePath) ? 4 : 2) | (composer.changedInstance(onExit) ? 32 : 16) | (composer.changedInstance(onSave) ? 256 : 128) | (composer.changedInstance(onPermission) ? 2048 : 1024)
				| (composer.changedInstance(onEffectSelected) ? 16384 : 8192);
		if (composer.skipping(currentRelease & 1, (currentRelease & 0x2493) != 9362))
		{
			final Scroll activityContext = ComposeWidgets.rememberAppScope(composer);
			final String modelKey = "result-".concat(imagePath);
			composer.startReplaceableGroup(793912842);
			final ViewModelBuilder viewModelBuilder = new ViewModelBuilder((byte) 0);
			final boolean changed = (currentRelease & 0xE) == 4 | composer.changedInstance(activityContext);
			Object rememberedValue = composer.rememberedValue();
			final EmptyMarker a = Composers.EMPTY;
			if (changed || rememberedValue == a)
			{
				rememberedValue = new ResultModelInit(imagePath, activityContext, (byte) 3);
				composer.updateRemembered(rememberedValue);
			}
			final Transform2 initializer = (Transform2) rememberedValue;
			viewModelBuilder.addInitializer(Reflection.getOrCreateKotlinClass(PermissionController.class), initializer);
			final ModelFactory lh = viewModelBuilder.build();
			composer.endGroup(false);
			final StoreOwner owner = ViewModelOwners.current(composer);
			// Without a store owner, Errors.throwIllegalState receives the message and the method
			// returns at this point.
			if (owner == null)
			{
				Errors.throwIllegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
				return;
			}
			final ExtrasBundle extras = ComposeSupport.creationExtras(owner);
			final PermissionController ed = (PermissionController) ViewModelLookup.viewModel(Reflection.getOrCreateKotlinClass(PermissionController.class), owner, modelKey, lh, extras, composer);
			final StateStream flow = ed.stateFlow;
			final ExportController filterController = ed.exportController;
			// Three values are collected: the screen state, the export controller's upscale state
			// and its in-progress flag. They are read below for the editor, the sheets and the
			// dialogs.
			final WindowState uiState = ComposeWidgets.collectAsState(flow, composer);
			final WindowState upscaleState = ComposeWidgets.collectAsState(filterController.upscaleState, composer);
			final WindowState inProgressState = ComposeWidgets.collectAsState(filterController.inProgress, composer);
			final Context context = (Context) composer.consume(CompositionLocals.context);
			final boolean contextChanged = composer.changedInstance(context) | composer.changedInstance(ed);
			Object o4 = composer.rememberedValue();
			if (contextChanged || o4 == a)
			{
				o4 = new ResultEffect(context, ed, null, (byte) 15);
				composer.updateRemembered(o4);
			}
			ComposeHelpers.launchedEffect((BiCallback) o4, composer, ed);
			final EventChannel events = ed.permissions.events;
			// 0xe000 is onEffectSelected's slot (bits 13 to 15) and 16384 is its changed value.
			final boolean selectorChanged = (0xe000 & currentRelease) == 16384;
			Object o5 = composer.rememberedValue();
			if (selectorChanged || o5 == a)
			{
				o5 = new EffectSelector(onEffectSelected, (byte) 14);
				composer.updateRemembered(o5);
			}
			final Transform2 effectHandler = (Transform2) o5;
			final ResultNavigation navigation = new ResultNavigation(onExit, effectHandler, onSave, onPermission);
			final boolean modelChanged = composer.changedInstance(ed);
			Object o6 = composer.rememberedValue();
			if (modelChanged || o6 == a)
			{
				o6 = new BoundRef2(2, ed, PermissionController.class, "onPermissionResult", "onPermissionResult(ZZ)V", 0, (byte) 4);
				composer.updateRemembered(o6);
			}
			EventCollector.collect(events, navigation, (BiCallback) (CallableRef) o6, composer, 0);
			// currentRelease & 0x70 passes onExit's slot unshifted, because onExit sits in slot 1
			// of both this function and the back handler.
			ComposeHelpers.backHandler(false, onExit, composer, currentRelease & 0x70, 1);
			// Two saveable booleans with no keys, one for the feature sheet and one for the
			// upscale dialog. Each is created through its own remembered factory.
			final Object[] keys = new Object[0];
			Object o7 = composer.rememberedValue();
			if (o7 == a)
			{
				o7 = new StateFactory((byte) 21);
				composer.updateRemembered(o7);
			}
			final DispatchHolder featureSheetVisible = (DispatchHolder) ComposeSupport.rememberSaveable(keys, (Callback2) o7, composer, 48);
			final Object[] keys2 = new Object[0];
			Object o8 = composer.rememberedValue();
			if (o8 == a)
			{
				o8 = new StateFactory((byte) 22);
				composer.updateRemembered(o8);
			}
			final DispatchHolder upscaleDialogVisible = (DispatchHolder) ComposeSupport.rememberSaveable(keys2, (Callback2) o8, composer, 48);
			final ProcessedImage processed = ((PhotoItem) uiState.getValue()).getProcessed();
			ImageSizeType feature;
			if (processed != null)
				feature = processed.getFeature();
			else
				feature = null;
			// The feature list is recomputed only when the processed feature's ordinal changes. -1
			// stands for either no processed image or no feature, so switching between those two
			// cases does not recompute the list.
			final boolean featureChanged = composer.changed(feature == null ? -1 : feature.ordinal());
			Object o9 = composer.rememberedValue();
			if (featureChanged || o9 == a)
			{
				o9 = FeatureSheets.availableFeatures(feature,
						new BoundRef1(1, activityContext.features(), FeatureGate.class, "isAvailable",
						"isAvailable(Lintechsolutions/photoenhancer/core/processing/FeatureType;)Z", 0, (byte) 18));
				composer.updateRemembered(o9);
			}
			final List list = (List) o9;
			final PhotoItem photoItem = (PhotoItem) uiState.getValue();
			// The negated in-progress flag goes to renderEditor as its showLoading parameter.
			final boolean notInProgress = !(Boolean) inProgressState.getValue();
			final boolean upscaleChanged = composer.changed(upscaleDialogVisible);
			Object o10 = composer.rememberedValue();
			if (upscaleChanged || o10 == a)
			{
				o10 = new DialogToggle(upscaleDialogVisible, (byte) 20);
				composer.updateRemembered(o10);
			}
			final Callback2 showUpscaleDialog = (Callback2) o10;
			final boolean selectFaceChanged = composer.changedInstance(ed);
			Object o11 = composer.rememberedValue();
			if (selectFaceChanged || o11 == a)
			{
				o11 = new BoundRef1(1, ed, PermissionController.class, "selectFace", "selectFace(I)V", 0, (byte) 15);
				composer.updateRemembered(o11);
			}
			final Transform2 selectFace = (Transform2) (CallableRef) o11;
			final boolean showEditedChanged = composer.changedInstance(ed);
			Object o12 = composer.rememberedValue();
			if (showEditedChanged || o12 == a)
			{
				o12 = new BoundRef1(1, ed, PermissionController.class, "setShowEdited", "setShowEdited(Z)V", 0, (byte) 16);
				composer.updateRemembered(o12);
			}
			final Transform2 setShowEdited = (Transform2) (CallableRef) o12;
			final boolean editChanged = composer.changedInstance(ed);
			Object o13 = composer.rememberedValue();
			if (editChanged || o13 == a)
			{
				o13 = new BoundRef0(0, ed, PermissionController.class, "onEdit", "onEdit()V", 0, (byte) 27);
				composer.updateRemembered(o13);
			}
			final Callback2 onEdit = (Callback2) (CallableRef) o13;
			final boolean versionChanged = composer.changedInstance(ed);
			Object o14 = composer.rememberedValue();
			if (versionChanged || o14 == a)
			{
				o14 = new BoundRef1(1, ed, PermissionController.class, "onVersionTapped", "onVersionTapped(I)V", 0, (byte) 17);
				composer.updateRemembered(o14);
			}
			final Transform2 onVersionTapped = (Transform2) (CallableRef) o14;
			final boolean sheetOpenerChanged = composer.changedInstance(activityContext) | composer.changed(featureSheetVisible);
			Object o15 = composer.rememberedValue();
			if (sheetOpenerChanged || o15 == a)
			{
				o15 = new FeatureSheetOpener(activityContext, featureSheetVisible, (byte) 1);
				composer.updateRemembered(o15);
			}
			final Callback2 openFeatureSheet = (Callback2) o15;
			final boolean saveChanged = composer.changedInstance(ed);
			Object o16 = composer.rememberedValue();
			if (saveChanged || o16 == a)
			{
				o16 = new BoundRef0Adapted(0, ed, PermissionController.class, "onSave", "onSave()Lkotlin/Unit;", 8, (byte) 2);
				composer.updateRemembered(o16);
			}
			final Callback2 onSaveAction = (Callback2) o16;
			final boolean saveHdChanged = composer.changedInstance(ed);
			Object o17 = composer.rememberedValue();
			if (saveHdChanged || o17 == a)
			{
				o17 = new BoundRef0(0, ed, PermissionController.class, "onSaveHd", "onSaveHd()V", 0, (byte) 24);
				composer.updateRemembered(o17);
			}
			final Callback2 onSaveHd = (Callback2) (CallableRef) o17;
			final boolean shareChanged = composer.changedInstance(ed);
			Object o18 = composer.rememberedValue();
			if (shareChanged || o18 == a)
			{
				o18 = new BoundRef0Adapted(0, ed, PermissionController.class, "onShare", "onShare()Lkotlin/Unit;", 8, (byte) 3);
				composer.updateRemembered(o18);
			}
			final Callback2 onShare = (Callback2) o18;
			final boolean featureActionChanged = composer.changedInstance(activityContext) | composer.changedInstance(ed);
			Object o19 = composer.rememberedValue();
			if (featureActionChanged || o19 == a)
			{
				o19 = new PairAction(activityContext, ed, (byte) 8);
				composer.updateRemembered(o19);
			}
			final Transform2 featureAction = (Transform2) o19;
			final String str = "photo-".concat(imagePath);
			// currentRelease << 3 & 0x380 moves onExit's slot from bits 4 to 6 to bits 7 to 9,
			// which is renderEditor's slot for stateProvider, the position onExit is passed in.
			// All other slots are left at zero for renderEditor to compare itself.
			renderEditor(photoItem, notInProgress, onExit, showUpscaleDialog, selectFace, setShowEdited, onEdit, onVersionTapped, openFeatureSheet, onSaveAction, onSaveHd, onShare, list, featureAction, SharedTransitions.sharedBounds(EmptyModifier.INSTANCE, str, 18.0F, composer), composer,
					currentRelease << 3 & 0x380);
			final ViewportConfig windowInfo = (ViewportConfig) composer.consume(WindowInfoLocals.current);
			final PaneDefaults paneDefaults = PaddingHelper.defaults;
			windowInfo.getClass();
			boolean splitPane;
			// Any pane mode other than None counts as split. In that case the feature sheet is not
			// shown as a separate sheet even when its flag is set. The effect below is rebuilt
			// whenever either value changes.
			if (PaddingHelper.paneMode(windowInfo) != PaneMode.None)
				splitPane = true;
			else
				splitPane = false;
			final Boolean splitPaneKey = splitPane;
			final boolean visibilityChanged = composer.changed(splitPane) | composer.changed(featureSheetVisible);
			Object o20 = composer.rememberedValue();
			if (visibilityChanged || o20 == a)
			{
				o20 = new SheetVisibilityEffect(splitPane, featureSheetVisible, null);
				composer.updateRemembered(o20);
			}
			ComposeHelpers.launchedEffect((BiCallback) o20, composer, splitPaneKey);
			// Each optional part opens a replaceable group with one key when shown and a different
			// key when not, so the composer can tell the two branches apart.
			if ((Boolean) featureSheetVisible.getValue() && !splitPane)
			{
				composer.startReplaceableGroup(-1156185198);
				final boolean proUser = ((PhotoItem) uiState.getValue()).proUser;
				final boolean selectChanged = composer.changed(featureSheetVisible) | composer.changedInstance(ed);
				Object o21 = composer.rememberedValue();
				if (selectChanged || o21 == a)
				{
					o21 = new PairAction(ed, featureSheetVisible, (byte) 9);
					composer.updateRemembered(o21);
				}
				final Transform2 onFeatureSelected = (Transform2) o21;
				final boolean dismissChanged = composer.changed(featureSheetVisible);
				Object o22 = composer.rememberedValue();
				if (dismissChanged || o22 == a)
				{
					o22 = new DialogToggle(featureSheetVisible, (byte) 21);
					composer.updateRemembered(o22);
				}
				FeatureSheets.show(list, proUser, onFeatureSelected, (Callback2) o22, composer, 0);
				composer.endGroup(false);
			}
			else
			{
				composer.startReplaceableGroup(-1155893054);
				composer.endGroup(false);
			}
			if ((Boolean) upscaleDialogVisible.getValue())
			{
				composer.startReplaceableGroup(-1155861868);
				final boolean confirmChanged = composer.changed(upscaleDialogVisible) | composer.changedInstance(ed);
				Object o21 = composer.rememberedValue();
				if (confirmChanged || o21 == a)
				{
					o21 = new UpscaleConfirm(ed, upscaleDialogVisible, (byte) 2);
					composer.updateRemembered(o21);
				}
				final Callback2 onConfirm = (Callback2) o21;
				final boolean dismissChanged = composer.changed(upscaleDialogVisible);
				Object o22 = composer.rememberedValue();
				if (dismissChanged || o22 == a)
				{
					o22 = new DialogToggle(upscaleDialogVisible, (byte) 22);
					composer.updateRemembered(o22);
				}
				ResultDialogs.upscale(1, onConfirm, (Callback2) o22, composer, 6);
				composer.endGroup(false);
			}
			else
			{
				composer.startReplaceableGroup(-1155633150);
				composer.endGroup(false);
			}
			// In this block the group is opened in each branch but closed once, after the if-else,
			// for both branches.
			if (((PhotoItem) uiState.getValue()).showPrompt)
			{
				composer.startReplaceableGroup(794006644);
				final boolean promptChanged = composer.changedInstance(ed);
				Object o21 = composer.rememberedValue();
				if (promptChanged || o21 == a)
				{
					o21 = new BoundRef1(1, ed, PermissionController.class, "startCustomPrompt", "startCustomPrompt(Ljava/lang/String;)V", 0, (byte) 14);
					composer.updateRemembered(o21);
				}
				final Transform2 startCustomPrompt = (Transform2) (CallableRef) o21;
				final boolean dismissChanged = composer.changedInstance(ed);
				Object o22 = composer.rememberedValue();
				if (dismissChanged || o22 == a)
				{
					o22 = new BoundRef0(0, ed, PermissionController.class, "dismissPrompt", "dismissPrompt()V", 0, (byte) 25);
					composer.updateRemembered(o22);
				}
				ResultDialogs.prompt(startCustomPrompt, (Callback2) (CallableRef) o22, composer, 0);
			}
			else
				composer.startReplaceableGroup(-1155517086);
			composer.endGroup(false);
			// A non-null upscale state shows the progress dialog, using the text from
			// getProgressText and a cancel action bound to the export controller. The cancel
			// action is rebuilt when that controller instance changes.
			final Status2 imageTypeMode = (Status2) upscaleState.getValue();
			if (imageTypeMode == null)
				composer.startReplaceableGroup(-1155505710);
			else
			{
				composer.startReplaceableGroup(-1155505709);
				final String progressText = getProgressText(imageTypeMode, composer);
				final ExportController exportController = ed.exportController;
				final boolean exportChanged = composer.changedInstance(exportController);
				Object o23 = composer.rememberedValue();
				if (exportChanged || o23 == a)
				{
					final BoundRef0 cancelRef = new BoundRef0(0, exportController, ExportController.class, "cancelHd", "cancelHd()V", 0, (byte) 26);
					composer.updateRemembered(cancelRef);
					o23 = cancelRef;
				}
				ResultDialogs.progress(progressText, (Callback2) (CallableRef) o23, composer, 0);
			}
			composer.endGroup(false);
		}
		else
			composer.skipToGroupEnd();
		final NodeMap control = composer.endRestartGroup();
		if (control != null)
			control.block = new ResultScreenRestart(imagePath, onExit, onSave, onPermission, onEffectSelected, effectFactory);
	}
	
	/**
	 * skipping receives bit 0 and whether the bits under 0x13 differ from 18 (0x12), the pattern
	 * in which both slots are unchanged. dirty << 9 & 0xE000 moves the content lambda's slot from
	 * bits 4 to 6 into bits 13 to 15 of animatedBox's mask.
	 */
	public static final void renderPaywallShowcase(final ShowcaseState showcaseState, final Composer composer, final int animationConfig)
	{
		final ComposableLambda2 t = PaywallSection.showcaseContent;
		composer.startRestartGroup(187395280);
		int dirty;
		if ((animationConfig & 6) == 0)
			dirty = (composer.changed(showcaseState) ? 4 : 2) | animationConfig;
		else
			dirty = animationConfig;
		if ((animationConfig & 0x30) == 0)
			dirty |= composer.changedInstance(t) ? 32 : 16;
		if (composer.skipping(dirty & 1, (dirty & 0x13) != 18))
			ComposeWidgets.animatedBox(DpConverter.paddingAll(showcaseState.getModifier(), 24.0F), DensityConstants.centerVertically, DensityConstants.centerHorizontally, "PaywallShowcase", t, composer, dirty << 9 & 0xE000 | 0x0DB0, 0);
		else
			composer.skipToGroupEnd();
		final NodeMap control = composer.endRestartGroup();
		if (control != null)
			control.block = new ShowcaseRestart(showcaseState, animationConfig, (byte) 3);
	}
	
	/**
	 * No parameter is compared here, so the caller's mask alone decides, with bits 0 and 1 passed
	 * to skipping. The content runs inside a full-size box clipped to a rounded shape of 18, and
	 * receives ScopeInstance.INSTANCE with the fixed flags 54.
	 */
	public static final void renderScaffold(final ComposableLambda2 modifiedModifier, final Composer composer, final int selectable)
	{
		composer.startRestartGroup(1229719624);
		if (composer.skipping(selectable & 1, (selectable & 3) != 2))
		{
			final LayoutBounds background = Delay2.background(ComposeHelpers.clip(SizeModifiers.fillMaxSize, Shapes.rounded(18.0F)), Palette.background, Delay2.rectangleShape);
			final Transform4 transform4 = BoxLayouts.measurePolicy(DensityConstants.topStart, false);
			final int keyHash = Long.hashCode(composer.compoundKeyHash);
			final ComposerScope l = composer.currentLocalMap();
			final LayoutBounds tl = DpConverter.materialize(composer, background);
			UiNodeFactory.COMPANION.getClass();
			composer.startReusableNode();
			if (composer.inserting)
				composer.createNode(LayoutNode.CONSTRUCTOR);
			else
				composer.useNode();
			ComposeSupport.set(DensityConstants.setPolicy, composer, transform4);
			ComposeSupport.set(DensityConstants.setLocalMap, composer, l);
			final Integer value7 = keyHash;
			ComposeSupport.set(DensityConstants.setKeyHash, composer, value7);
			ComposeSupport.applyKeyHash(composer);
			ComposeSupport.set(DensityConstants.setModifier, composer, tl);
			final Integer flags = 54;
			modifiedModifier.invoke(ScopeInstance.INSTANCE, composer, flags);
			composer.endGroup(true);
		}
		else
			composer.skipToGroupEnd();
		final NodeMap control = composer.endRestartGroup();
		if (control != null)
			control.block = new ScaffoldRestart(modifiedModifier, selectable, (byte) 9);
	}
	
	public static final float negateInt(final int n)
	{
		// An input of 0 returns -0.0F rather than 0.0F, because 0 * -1.0F is negative zero in
		// floating point; the same holds for negateFloat.
		return n * -1.0F;
	}
	
	public static final float negateFloat(final float n)
	{
		return n * -1.0F;
	}
	
	public static final int mapZeroToOneOrTwo(final int n)
	{
		// Any non-zero input, negatives included, gives 2.
		return (n == 0) ? 1 : 2;
	}
	
	/**
	 * A null throwable returns the message unchanged. Otherwise the cause chain is searched for
	 * UnknownHostException, which replaces the stack trace with a short note. Failing that, the
	 * full trace is used, trimmed, with tabs turned into four spaces. Each trace line is indented
	 * two spaces and a newline ends the text, so "Load failed" with "E: x\n    at A" becomes "Load
	 * failed\n  E: x\n      at A\n".
	 */
	public static String formatErrorMessage(final String errorMessage, final Throwable throwable)
	{
		String stackTrace;
		synchronized (MediaUtils.logLock)
		{
			stackTrace = null;
			if (throwable != null)
			{
				for (Throwable cause = throwable; cause != null; cause = cause.getCause())
				{
					if (cause instanceof UnknownHostException)
					{
						stackTrace = "UnknownHostException (no network)";
						break;
					}
				}
				if (stackTrace == null)
					stackTrace = Log.getStackTraceString(throwable).trim().replace("\t", "    ");
			}
		}
		// An empty trace text also returns the message unchanged.
		if (!TextUtils.isEmpty(stackTrace))
			return StringUtils.builderWith(errorMessage, "\n  ").append(stackTrace.replace("\n", "\n  ")).append('\n').toString();
		return errorMessage;
	}
	
	/**
	 * Finds the nearest ancestor of kind 0x80000 that is a ScrollParentNode and calls its handle
	 * with the owner and a BoundsProvider wrapping callback2. It returns the suspension marker if
	 * handle suspends and Unit otherwise. An unattached node, or one with no such ancestor,
	 * returns Unit without calling anything. The search starts at this node's parent in its own
	 * chain and then moves to each parent layout node's tail. Whole layout nodes are skipped when
	 * aggregateChildKindSet reports no node of that kind.
	 */
	public static final Object visitAncestors(final BranchNode branchNode, final Callback2 callback2, final Continuation3 continuation)
	{
		if (((NodeWrapper) branchNode).node.isAttached)
		{
			final NodeWrapper sl = (NodeWrapper) branchNode;
			if (!sl.node.isAttached)
				InlineErrors.fail("visitAncestors called on an unattached node");
			NodeWrapper current = sl.node.parent;
			LayoutNode layoutNode = NodeUtils.requireLayoutNode(branchNode);
			while (true)
			{
				NodeWrapper found = null;
				search:
				{
					if (layoutNode != null)
					{
						if ((((NodeWrapper) layoutNode.nodes.head).aggregateChildKindSet & 0x80000) != 0)
						{
							for (; current != null; current = current.parent)
							{
								if ((current.kindSet & 0x80000) != 0)
								{
									found = current;
									NodeStack stack = null;
									while (found != null)
									{
										if (found instanceof ScrollParentNode)
											break search;
										// A matching delegating node is expanded by scanning its
										// matching children. A single match replaces found and the
										// walk continues into it. With two or more, the earlier
										// match and each extra child are pushed onto a stack,
										// created on first need with room for 16.
										if ((found.kindSet & 0x80000) != 0 && found instanceof DelegateNode)
										{
											NodeWrapper child = ((DelegateNode) found).delegate;
											int count = 0;
											for (; child != null; child = child.child)
											{
												if ((child.kindSet & 0x80000) != 0)
												{
													if (++count == 1)
														found = child;
													else
													{
														if (stack == null)
															stack = new NodeStack(new NodeWrapper[16]);
														if (found != null)
														{
															stack.add(found);
															found = null;
														}
														stack.add(child);
													}
												}
											}
											if (count == 1)
												continue;
										}
										// Takes the next pending candidate from the stack when the
										// current one was neither a ScrollParentNode nor a
										// delegate with exactly one match.
										found = NodeUtils.popFrom(stack);
									}
								}
							}
						}
						// Moving to the parent layout node restarts the scan from its tail. A
						// missing chain leaves current null, and a null layoutNode ends the search
						// with nothing found.
						layoutNode = layoutNode.getParent();
						if (layoutNode != null)
						{
							final NodeChainHolder nodes = layoutNode.nodes;
							if (nodes != null)
							{
								current = (TailNode) nodes.tail;
								continue;
							}
						}
						current = null;
						continue;
					}
				}
				final ScrollParentNode parentNode = (ScrollParentNode) found;
				if (parentNode == null)
					break;
				final OwnerView owner = NodeUtils.requireOwner(branchNode);
				final Object invoke = parentNode.handle(owner, new BoundsProvider(callback2, owner, (byte) 8), continuation);
				// A suspended result is passed up unchanged; any other result returns Unit after
				// the break.
				if (invoke == CoroutineSingletons.COROUTINE_SUSPENDED)
					return invoke;
				break;
			}
		}
		return Unit.INSTANCE;
	}
	
	public static void resetNalFlags(final boolean[] prefixFlags)
	{
		prefixFlags[0] = false;
		prefixFlags[1] = false;
		prefixFlags[2] = false;
	}
	
	/**
	 * Walks SEI messages until at most one byte remains. Type and size are each a run of bytes
	 * summed while the byte is 255, so 255 then 10 gives 265; running out of bytes gives -1. Each
	 * payload's end is computed before its contents are read, so the reader is repositioned there
	 * however much parseCeaCaptions consumed.
	 */
	public static void parseSeiMessages(final long presentationTimeUs, final ByteReader seiBuffer, final CaptionTrack[] outputs)
	{
		while (true)
		{
			if (seiBuffer.bytesLeft() <= 1)
				return;
			int payloadType = 0;
			int next;
			do
			{
				if (seiBuffer.bytesLeft() == 0)
				{
					payloadType = -1;
					break;
				}
				next = seiBuffer.readUnsignedByte();
				payloadType += next;
			}
			while (next == 255);
			int payloadSize = 0;
			do
			{
				if (seiBuffer.bytesLeft() == 0)
				{
					payloadSize = -1;
					break;
				}
				next = seiBuffer.readUnsignedByte();
				payloadSize += next;
			}
			while (next == 255);
			int position = seiBuffer.position + payloadSize;
			// A missing size, or one larger than the bytes left, is treated as malformed: a
			// warning is logged and the reader jumps to its limit, which ends the loop. A type
			// that ran out of bytes leaves none for the size, so it lands here too.
			if (payloadSize != -1 && payloadSize <= seiBuffer.bytesLeft())
			{
				// Only type 4 payloads of at least 8 bytes are inspected. The country code, the
				// provider code, a 4-byte identifier read only for provider 49, and the data type
				// code must all equal the fixed values tested below before captions are read.
				// Provider 47 has one extra byte after the type code, which is skipped.
				if (payloadType == 4 && payloadSize >= 8)
				{
					final int countryCode = seiBuffer.readUnsignedByte();
					final int providerCode = seiBuffer.readUnsignedShort();
					final int userIdentifier = providerCode == 49 ? seiBuffer.readInt() : 0;
					final int userDataTypeCode = seiBuffer.readUnsignedByte();
					if (providerCode == 47)
						seiBuffer.skipBytes(1);
					boolean isValid = countryCode == 181 && (providerCode == 49 || providerCode == 47) && userDataTypeCode == 3;
					if (providerCode == 49)
						isValid &= userIdentifier == 1195456820;
					if (isValid)
						parseCeaCaptions(presentationTimeUs, seiBuffer, outputs);
				}
			}
			else
			{
                Logs.warn("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
				position = seiBuffer.limit;
			}
			seiBuffer.setPosition(position);
		}
	}
	
	/**
	 * Bit 0x40 of the first byte must be set, or nothing more is read. Its low five bits count
	 * three-byte entries, so a first byte of 0x43 gives 9 bytes. After one skipped byte, every
	 * output receives the same n bytes, followed by one metadata sample with flags 1 and size n.
	 */
	public static void parseCeaCaptions(final long presentationTimeUs, final ByteReader seiBuffer, final CaptionTrack[] outputs)
	{
		final int t = seiBuffer.readUnsignedByte();
		if ((t & 0x40) == 0)
			return;
		seiBuffer.skipBytes(1);
		final int n = (t & 0x1F) * 3;
		final int b = seiBuffer.position;
        // The reader is rewound to the same start for each output, so every track gets identical
        // bytes. With no outputs, nothing past the header is read, and the caller repositions the
        // reader anyway.
        for (CaptionTrack output : outputs)
        {
            seiBuffer.setPosition(b);
            output.sampleData(seiBuffer, n, 0);
            // -9223372036854775807 is Long.MIN_VALUE + 1. The check runs for each output, after
            // that output's data has already been written.
            PaywallSection.checkState(presentationTimeUs != -9223372036854775807L);
            output.sampleMetadata(presentationTimeUs, 1, n, 0, null);
        }
	}
	
	public static void logDebug(final String tag, final String msg)
	{
		synchronized (MediaUtils.logLock)
		{
			Log.d(tag, msg);
		}
	}
	
	/**
	 * Subclasses implement these handlers. Each receives the event JSON, the view cast to WebView
	 * and the extra object cast to View. Three of them also receive a JsMapper or a GmsgExecutor.
	 */
	public abstract void handleClickEvent(JSONObject p0, WebView p1, View p2);
	
	public abstract void handlePageEvent(JSONObject p0, WebView p1, View p2);
	
	public abstract void handleViewEvent(JSONObject p0, WebView p1, View p2);
	
	public abstract void handleFormEvent(JSONObject p0, WebView p1, View p2);
	
	public abstract void handleLoadEvent(JSONObject p0, WebView p1, JsMapper p2, View p3);
	
	public abstract void handleTouchEvent(JSONObject p0, WebView p1, GmsgExecutor p2, View p3);
	
	public abstract void handleBannerEvent(JSONObject p0, WebView p1, View p2);
	
	public abstract void handleImpressionEvent(JSONObject p0, WebView p1, JsMapper p2, View p3);
	
	/**
	 * Each EventHandler override casts view to WebView and o to View before forwarding, so any
	 * other types there raise ClassCastException. A null o passes through as null.
	 */
	@Override
	public void onViewChange(final JSONObject jsonObject, final View view, final Object o)
	{
		handleViewEvent(jsonObject, (WebView) view, (View) o);
	}
	
	@Override
	public void onButtonClick(final JSONObject jsonObject, final View view, final Object o)
	{
		handleClickEvent(jsonObject, (WebView) view, (View) o);
	}
	
	/**
	 * Here the view already arrives as a WebView, so only the extra object is cast.
	 */
	@Override
	public void onPageLoaded(final JSONObject jsonObject, final WebView view, final Object o)
	{
		handlePageEvent(jsonObject, view, (View) o);
	}
	
	/**
	 * Page errors go to handleLoadEvent and impressions go to handleImpressionEvent, and both keep
	 * their JsMapper argument unchanged.
	 */
	@Override
	public void onPageError(final JSONObject jsonObject, final WebView view, final JsMapper errorJsMapper, final Object o)
	{
		handleLoadEvent(jsonObject, view, errorJsMapper, (View) o);
	}
	
	@Override
	public void onBannerEvent(final JSONObject jsonObject, final View view, final Object o)
	{
		handleBannerEvent(jsonObject, (WebView) view, (View) o);
	}
	
	@Override
	public void onImpression(final JSONObject jsonObject, final View view, final JsMapper errorJsMapper, final Object o)
	{
		handleImpressionEvent(jsonObject, (WebView) view, errorJsMapper, (View) o);
	}
	
	/**
	 * The executor is forwarded unchanged, together with the cast view and the cast object.
	 */
	@Override
	public void onTouch(final JSONObject jsonObject, final View view, final GmsgExecutor formSubmitGmsgExecutor, final Object o)
	{
		handleTouchEvent(jsonObject, (WebView) view, formSubmitGmsgExecutor, (View) o);
	}
	
	@Override
	public void onFormSubmit(final JSONObject jsonObject, final View view, final Object o)
	{
		handleFormEvent(jsonObject, (WebView) view, (View) o);
	}
}
