/*
 * Holds stateless helpers for a Compose-based Android UI: several composables, lazily cached
 * vector icons, edge-effect glow handling, GLES20 texture and error checks, intent and component
 * rule matching, analytics logging, and parsing of a packed frame header with a table-driven
 * checksum. The composables share one pattern: they fold each argument's change state into an int
 * mask, reuse remembered objects across recompositions, emit one layout node, and register a
 * restart block that calls them again with the same arguments. The edge-effect helpers use the
 * platform API from level 31 and otherwise a CompatEdgeEffect, which createEdgeEffect also returns
 * below 31. The remaining methods stand alone and share no state, apart from the static icon
 * caches.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.opengl.GLES20;
import android.opengl.GLU;
import android.os.Build;
import android.widget.EdgeEffect;

import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public abstract class ComposeHelpers {
	/**
	 * Each getter below builds its icon on first call and stores it here, so later calls return
	 * the same instance without rebuilding the path.
	 */
	public static ImageVector filledCloseIcon;
	public static ImageVector formatColorResetIcon;
	public static ImageVector cachedIcon;

	/**
	 * Throws on a null descriptor through getClass, then unwraps it and discards the result. The
	 * context argument is not read.
	 */
	public static final void validateAndResolve(ResolverContext context, SourceDescriptor descriptor) {
		descriptor.getClass();
		unwrapSource(descriptor);
	}

	/**
	 * Below API 31 there is no readable pull distance, so 0 is returned. flingEdge relies on this,
	 * because its comparison then runs against zero.
	 */
	public static float getEdgeDistance(EdgeEffect effect) {
		if (Build.VERSION.SDK_INT >= 31) {
			return ViewEffects.getDistance(effect);
		}
		return 0.0F;
	}

	/**
	 * Returns the first element the SequenceIterator yields, or the fallback when the iterator has
	 * none.
	 */
	public static Object firstOrDefault(SequenceSource source, String fallback) {
		SequenceIterator iterator = new SequenceIterator(source);
		if (iterator.hasNext()) {
			return iterator.next();
		}
		return fallback;
	}

	public static final ImageVector getFormatColorResetIcon() {
		ImageVector cached = ComposeHelpers.formatColorResetIcon;
		if (cached != null) {
			return cached;
		}
		// The path is given in a 24 by 24 viewport. The builder is filled with one path and built
		// exactly once per cache miss.
		IconBuilder builder = new IconBuilder("Rounded.FormatColorReset", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
		int blendMode = BlendModes.defaultMode;
		SolidBrush brush = new SolidBrush(ColorHelper.defaultFill);
		// The first subpath traces the drop outline. The second, starting at moveTo, traces the
		// strike line together with the lower half of the drop.
		PathBuilder path = HashUtils.startPath(18.0F, 14.0F);
		path.curveToRelative(0.0F, -3.09F, -3.6F, -7.88F, -5.23F, -9.87F);
		path.curveToRelative(-0.4F, -0.49F, -1.15F, -0.49F, -1.55F, 0.0F);
		path.curveToRelative(-0.46F, 0.57F, -1.08F, 1.36F, -1.73F, 2.27F);
		path.lineToRelative(8.44F, 8.44F);
		path.curveToRelative(0.04F, -0.28F, 0.07F, -0.56F, 0.07F, -0.84F);
		path.close();
		path.moveTo(19.29F, 19.01F);
		path.lineTo(6.12F, 5.84F);
		path.curveToRelative(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F);
		path.curveToRelative(-0.39F, 0.39F, -0.39F, 1.02F, 0.0F, 1.41F);
		path.lineToRelative(2.61F, 2.61F);
		path.curveTo(6.55F, 11.33F, 6.0F, 12.79F, 6.0F, 14.0F);
		path.curveToRelative(0.0F, 3.31F, 2.69F, 6.0F, 6.0F, 6.0F);
		path.curveToRelative(1.52F, 0.0F, 2.9F, -0.57F, 3.95F, -1.5F);
		path.lineToRelative(1.92F, 1.92F);
		path.curveToRelative(0.39F, 0.39F, 1.02F, 0.39F, 1.41F, 0.0F);
		path.curveToRelative(0.4F, -0.38F, 0.4F, -1.02F, 0.01F, -1.41F);
		path.close();
		IconBuilder.addPath(builder, path.nodes, 0, brush);
		return ComposeHelpers.formatColorResetIcon = builder.build();
	}

	/**
	 * Maps stage ordinals to screen names: 0 gives onboarding, 2 limit, 3 launch and 6 settings.
	 * Every other ordinal, such as 1, 4 or 5, falls through to feature.
	 */
	public static final String screenToName(OnboardingStage stage) {
		stage.getClass();
		int ordinal = stage.ordinal();
		if (ordinal != 0) {
			if (ordinal != 6) {
				if (ordinal != 2) {
					if (ordinal != 3) {
						return "feature";
					}
					return "launch";
				}
				return "limit";
			}
			return "settings";
		}
		return "onboarding";
	}

	/**
	 * A List returns its last index directly, and an empty List goes to Assertions.fail. Any other
	 * iterable is walked to its end.
	 */
	public static Object getLast(Iterable iterable) {
		if (iterable instanceof List) {
			List list = (List) iterable;
			if (!list.isEmpty()) {
				return list.get(list.size() - 1);
			}
			Assertions.fail();
			return null;
		}
		// next is called before hasNext, so for an empty non-List iterable the iterator's own
		// exception on next surfaces here.
		Iterator iterator = iterable.iterator();
		Object o;
		do {
			o = iterator.next();
		} while (iterator.hasNext());
		return o;
	}

	/**
	 * Returns the value held in the measurable's parent data only when that parent data is a
	 * ResultValue. Any other parent data, including null, yields null.
	 */
	public static final Object getResultValue(Measurable measurable) {
		Object o = measurable.getParentData();
		ResultValue value;
		if (o instanceof ResultValue) {
			value = (ResultValue) o;
		} else {
			value = null;
		}
		if (value != null) {
			return value.value;
		}
		return null;
	}

	/**
	 * Vertical takes the low 32 bits of the packed value and any other orientation takes the high
	 * 32. Example: packed 0x0000000A00000014 gives 20 when vertical and 10 otherwise.
	 */
	public static final int getOrientationSize(PackedSize size) {
		return (int) (size.orientation == Orientation.Vertical ? size.getPacked() & 0xffffffffL : size.getPacked() >> 32);
	}

	public static InvariantValue invariantOf(ValueHolder holder) {
		return new InvariantValue(Variance.INVARIANT, holder);
	}

	/**
	 * The intent's explicit component is tried against the rule first.
	 */
	public static boolean matchesIntent(Intent intent, ComponentRule rule) {
		String pkg = rule.packageName;
		ComponentName component = intent.getComponent();
		if (!matchesRule(component != null ? new ComponentRule(component) : null, rule)) {
			// The fallback applies only when the intent names no component. Its package must equal
			// the rule's package or match it as a wildcard, and the rule's action must be exactly
			// "*".
			if (intent.getComponent() == null) {
				String s = intent.getPackage();
				if (s != null && (s.equals(pkg) || matchesWildcard(s, pkg)) && rule.actionName.equals("*")) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	public static float lerp(float f, float f1, float f2) {
		return IntMath.lerp(f1, f, f2, f);
	}

	/**
	 * A success logs restore_success with the trigger and had_access as 1 or 0. RestoreNone is
	 * reported as NO_PURCHASES_TO_RESTORE.
	 */
	public static final void logRestoreResult(Analytics analytics, String s, RestoreResult result, boolean z) {
		analytics.getClass();
		result.getClass();
		if (result.equals(RestoreSuccess.INSTANCE)) {
			AnalyticsProperty trigger = new AnalyticsProperty("trigger", s);
			long l = z ? 1L : 0L;
			AnalyticsProperty[] properties = new AnalyticsProperty[2];
			properties[0] = trigger;
			Long l1 = l;
			properties[1] = new AnalyticsProperty("had_access", l1);
			analytics.logEvent("restore_success", MapUtils.mapOf(properties));
			return;
		}
		if (result.equals(RestoreNone.INSTANCE)) {
			Reporter.reportRestoreFailure(analytics, s, "NO_PURCHASES_TO_RESTORE");
			return;
		}
		if (result instanceof RestoreFailure) {
			String message = ((RestoreFailure) result).message;
			// A RestoreFailure whose message is BUSY is dropped without any report. Every other
			// failure message is reported as given.
			if (!message.equals("BUSY")) {
				Reporter.reportRestoreFailure(analytics, s, message);
			}
			return;
		}
		com.inmobi.media.kp.c();
	}

	public static final void appendErrorDetails(Throwable e, Log2 log, String s) {
		log.getClass();
		String message = e.getMessage();
		if (message != null) {
			log.log(new StringBuilder(s).append(": ").append(message).toString());
		}
		if (e.getStackTrace() != null) {
			log.log("Stack trace: ".concat(ThrowableHelper.stackTraceString(e)));
		}
	}

	/**
	 * From API 31 the absorb always runs. Before that, it runs only when the effect has finished,
	 * so a glow that is still running is left alone.
	 */
	public static void absorbEdge(EdgeEffect effect, int i) {
		if (Build.VERSION.SDK_INT >= 31) {
			effect.onAbsorb(i);
			return;
		}
		if (effect.isFinished()) {
			effect.onAbsorb(i);
		}
	}

	/**
	 * From API 31 the platform returns how much of the delta it consumed. On older versions onPull
	 * is called and the full delta f is reported as consumed.
	 */
	public static float pullEdge(EdgeEffect effect, float f, float f1) {
		if (Build.VERSION.SDK_INT >= 31) {
			return ViewEffects.onPullDistance(effect, f, f1);
		}
		effect.onPull(f, f1);
		return f;
	}

	/**
	 * A CompatEdgeEffect accumulates the delta into pullDistance and releases only once the
	 * absolute total exceeds maxDistance. Any other effect releases at once.
	 */
	public static void releaseEdge(EdgeEffect effect, float f) {
		if (effect instanceof CompatEdgeEffect) {
			CompatEdgeEffect compat = (CompatEdgeEffect) effect;
			if (Math.abs(compat.pullDistance += f) > compat.maxDistance) {
				compat.onRelease();
			}
			return;
		}
		effect.onRelease();
	}

	/**
	 * A non-positive budget l gives 0. Otherwise the scale is capped at 1, at 4096 divided by the
	 * larger side, and at the square root of l/8 divided by the area.
	 */
	public static float calculateScale(float f, float f1, long l) {
		if (l <= 0L) {
			return 0.0F;
		}
		// l/8 is long division. Example: f=2000, f1=1000 and l=8,000,000 give
		// sqrt(1,000,000/2,000,000)=0.707, with 4096/2000=2.048, so the result is 0.707.
		return Math.min(1.0F, Math.min(4096.0F / Math.max(f, f1), (float) Math.sqrt((double) (l / 8L) / (f * f1))));
	}

	/**
	 * Turns a 4-bit size code into a size, or -1 for an unknown code such as 0. Codes 6 and 7 read
	 * one more byte or short from the reader, so the call advances the reader.
	 */
	public static int sizeForCode(int i, ByteReader reader) {
		switch (i) {
			case 1:
				return 192;
			case 2:
			case 3:
			case 4:
			case 5:
				// Codes 2 to 5 give 576, 1152, 2304 and 4608.
				return 576 << i - 2;
			case 6:
				return reader.readByteValue() + 1;
			case 7:
				return reader.readShortValue() + 1;
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
				// Codes 8 to 15 give 256 doubled per step, from 256 up to 32768.
				return 256 << i - 8;
			default:
				return -1;
		}
	}

	/**
	 * Elements after index i1 are removed only when the predicate accepts them. Those from i up to
	 * but not including i1 are removed unconditionally, and index i1 itself is kept.
	 */
	public static void removeIfInRange(List list, FilterPredicate predicate, int i, int i1) {
		// Both loops walk downward, so a removal never shifts an index that has not been visited
		// yet. Example: size 6, i=1, i1=3 tests 5 and 4, then removes 2 and 1.
		for (int i2 = list.size() - 1; i2 > i1; i2--) {
			if (predicate.apply(list.get(i2))) {
				list.remove(i2);
			}
		}
		for (int i2 = i1 - 1; i2 >= i; i2--) {
			list.remove(i2);
		}
	}

	/**
	 * Integer.MAX_VALUE passes through unchanged, as an unbounded value. Any other result is
	 * floored at 0, so 5 minus 8 gives 0.
	 */
	public static final int saturatingSubtract(int i, int i1) {
		if (i == Integer.MAX_VALUE) {
			return i;
		}
		int i2 = i - i1;
		return i2 < 0 ? 0 : i2;
	}

	public static Object[] toObjectArray(AbstractCollection collection) {
		return collection.toArray();
	}

	/**
	 * Channels come out as 0 to 255 and alpha as a fraction. Locale.US keeps the decimal point a
	 * dot. Example: 0x80FF0000 gives rgba(255,0,0,0.502).
	 */
	public static String colorToRgbaString(int i) {
		Object[] os = {Color.red(i), Color.green(i), Color.blue(i), Color.alpha(i) / 255.0};
		int formatFlags = StringUtils2.version;
		return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", os);
	}

	/**
	 * Values other than 0, 1 and 2 are passed to IndentUtils.format with an Invalid prefix and a
	 * closing suffix.
	 */
	public static String describeMode(int i) {
		if (i == 0) {
			return "Blocking";
		}
		if (i == 1) {
			return "Optional";
		}
		if (i == 2) {
			return "Async";
		}
		return IndentUtils.format(i, "Invalid(value=", ")");
	}

	/**
	 * Attaches a ReportException built from the provider's report to e as a suppressed throwable,
	 * and returns true only when it does so.
	 */
	public static final boolean runWithSuppressed(Throwable e, Callback2 reportProvider) {
		try {
			e.getClass();
			Integer apiLevel = PlatformInfo.apiLevel;
			Throwable error = null;
			List list;
			// On a known API level below 19 the suppressed array is read through the reflected
			// method, or treated as empty when no method is available. Otherwise getSuppressed is
			// used.
			if (apiLevel != null && apiLevel.intValue() < 19) {
				Method method = SuppressedAccess.getSuppressedMethod;
				if (method != null) {
					Object o = method.invoke(e, null);
					if (o != null) {
						list = Arrays.asList((Throwable[]) o);
						list.getClass();
					} else {
						list = Empties.emptyList;
					}
				} else {
					list = Empties.emptyList;
				}
			} else {
				Throwable[] suppressed = e.getSuppressed();
				suppressed.getClass();
				list = Arrays.asList(suppressed);
				list.getClass();
			}
			int size = ((Collection) list).size();
			boolean z = false;
			for (int i = 0; i < size; i++) {
				// An existing ReportException among the suppressed throwables means e was already
				// handled, so a second call returns false without asking the provider.
				if ((Throwable) list.get(i) instanceof ReportException) {
					return false;
				}
			}
			l1: {
				ErrorReport report;
				l2: {
					boolean handled;
					try {
						// A null report leaves z false, so nothing is attached. If the provider
						// throws, that throwable is attached to e instead.
						report = (ErrorReport) reportProvider.invoke();
						if (report == null) {
							break l2;
						}
						handled = report.handled;
					} catch (Throwable caught) {
						error = caught;
						break l1;
					}
					List entries = report.entries;
					try {
						// A handled report only has its entries null-checked through getClass. An
						// unhandled report with at least one entry is what sets z.
						if (handled) {
							int size1 = ((Collection) entries).size();
							for (int i = 0; i < size1; i++) {
								((ReportEntry) entries.get(i)).getClass();
							}
						} else if (!((Collection) entries).isEmpty()) {
							z = true;
						}
					} catch (Throwable caught) {
						error = caught;
						break l1;
					}
				}
				try {
					if (z) {
						error = new ReportException(Objects.requireNonNull(report));
					}
				} catch (Throwable caught) {
					error = caught;
				}
			}
			// Whatever ends up in error, whether the new ReportException or a throwable caught
			// along the way, is attached to e rather than thrown.
			if (error != null) {
				ThrowableHelper.addSuppressed(e, error);
			}
			return z;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * A pattern without any star never matches, even when it equals s, because callers test
	 * equality separately. "*" matches anything, and a single trailing star matches by prefix, so
	 * foo.* matches foo.bar.
	 */
	public static boolean matchesWildcard(String s, String s1) {
		if (!StringUtils.contains(s1, "*", false)) {
			return false;
		}
		if (s1.equals("*")) {
			return true;
		}
		// The first and last star positions must coincide and the pattern must end with the star.
		// Any other shape logs a warning and returns false.
		if (StringUtils.indexOf(s1, "*", 0, false, 6) == StringUtils.lastIndexOf(s1, "*", 6) && StringMatcher.endsWith(s1, "*", false)) {
			return StringMatcher.startsWith(s, s1.substring(0, s1.length() - 1), false);
		}
		Logger3.warn("Name pattern with a wildcard must only contain a single wildcard in the end");
		return false;
	}

	/**
	 * Draws a clickable rounded chip laid out as a row: a 16-unit icon, a 6-unit spacer and the
	 * label in upper case.
	 */
	public static final void iconLabelButton(ImageVector icon, String s, Callback2 onClick, LayoutBounds modifier, Composer composer, int i) {
		s.getClass();
		onClick.getClass();
		composer.startRestartGroup(234580329);
		int i1;
		// Each parameter owns a 3-bit slot in the mask. When the caller's slot is 0, the composer
		// is asked whether the argument changed, and the slot records 4 for changed or 2 for same,
		// shifted into place.
		if ((i & 6) == 0) {
			i1 = (composer.changed(icon) ? 4 : 2) | i;
		} else {
			i1 = i;
		}
		if ((i & 0x30) == 0) {
			i1 |= composer.changed(s) ? 32 : 16;
		}
		// The modifier slot is forced to a fixed value. The modifier chain below starts from
		// ModifierCompanion, not from the modifier argument.
		int i2 = ((i & 0x180) == 0 ? i1 | (composer.changedInstance(onClick) ? 256 : 128) : i1) | 0xc00;
		LayoutBounds resolvedModifier;
		// The mask compares every slot with its unchanged value. When this check is false, the
		// else branch skips to the group end and the previous output stays.
		if (composer.Q(i2 & 1, (i2 & 0x493) != 1170)) {
			RoundedShape shape = DpConverter.rounded(12.0F);
			ModifierCompanion companion = ModifierCompanion.INSTANCE;
			LayoutBounds clickableModifier = ContentContainerHelper.clickable(GraphicsHelper.background(ComposeUtils2.clip(PaddingHelper.minSize(0.0F, 36.0F, 1, companion), shape), Palette.chipFill, null, 6), false, null, onClick, composer, 3);
			// rememberedValue returns EmptyMarker.INSTANCE on the first composition, so the object
			// is created once and stored. The order of these remember calls must stay fixed,
			// because each one reads the next slot.
			Object remembered = composer.rememberedValue();
			if (remembered == EmptyMarker.INSTANCE) {
				remembered = new ByteDispatchFunction((byte) 23);
				composer.updateRememberedValue(remembered);
			}
			LayoutBounds paddedModifier = ModifierPadding.padding(ToggleSelector.semantics(clickableModifier, false, (Transform2) remembered), 14.0F, 6.0F);
			VerticalAlignment alignment = DensityConstants.centerVertically;
			RowMeasurePolicy measurePolicy = AlignmentHelper.rowMeasurePolicy(Extensions.primaryAlignment, alignment, composer, 48);
			int hashCode = Long.hashCode(composer.T);
			LocalMap localMap = composer.getCurrentCompositionLocalMap();
			LayoutBounds materialized = ModifierPadding.materialize(composer, paddedModifier);
			DispatchRuntime.companion.getClass();
			// The node must be created while inserting and reused otherwise. The measure policy,
			// local map, key hash and modifier are then applied in this order before the children
			// are emitted.
			composer.startReusableNode();
			if (composer.inserting) {
				composer.createNode(ComposerNodes.factory);
			} else {
				composer.useNode();
			}
			NodeUpdater.set(DensityConstants.setMeasurePolicy, composer, measurePolicy);
			NodeUpdater.set(DensityConstants.setLocalMap, composer, localMap);
			Integer integer = hashCode;
			NodeUpdater.set(DensityConstants.setCompositeKeyHash, composer, integer);
			NodeUpdater.sync(composer);
			NodeUpdater.set(DensityConstants.setModifier, composer, materialized);
			long color = ColorHelper.contentColor;
			IconComposables.icon(icon, null, PaddingHelper.size(companion, 16.0F), color, composer, i2 & 0xe | 0xdb0, 0);
			SpacerHelper.spacer(composer, PaddingHelper.width(companion, 6.0F));
			String s1 = s.toUpperCase(Locale.ROOT);
			s1.getClass();
			SelectorComponent.label(s1, ((EffectItem) composer.consume(ThemeDefaults.localStyles)).primaryStyle, new ColorSpec(1.0F, false), 0L, 0, 0L, 0, composer, 0, 120);
			composer.end(true);
			resolvedModifier = companion;
		} else {
			composer.skipToGroupEnd();
			resolvedModifier = modifier;
		}
		// The restart block receives ModifierCompanion when the body ran and the caller's modifier
		// when it was skipped. A later recomposition re-enters with that value.
		NodeMap scope = composer.endRestartGroup();
		if (scope != null) {
			scope.updateBlock = new LabeledButtonBlock(icon, s, onClick, resolvedModifier, i, (byte) 3);
		}
	}

	/**
	 * Draws an outlined row with a 1-unit border at 16 percent alpha, a minimum height of 42 and
	 * 14-unit rounded corners. Clicks are enabled only when z is true.
	 */
	public static final void outlinedIconButton(ImageVector icon, String s, Callback2 onClick, LayoutBounds modifier, boolean z, Composer composer, int i) {
		s.getClass();
		onClick.getClass();
		composer.startRestartGroup(1091525434);
		int i1;
		if ((i & 6) == 0) {
			i1 = (composer.changed(icon) ? 4 : 2) | i;
		} else {
			i1 = i;
		}
		if ((i & 0x30) == 0) {
			i1 |= composer.changed(s) ? 32 : 16;
		}
		if ((i & 0x180) == 0) {
			i1 |= composer.changedInstance(onClick) ? 256 : 128;
		}
		// Unlike iconLabelButton, every parameter slot here is resolved, including the modifier
		// and the enabled flag, and the modifier argument starts the chain.
		if ((i & 0xc00) == 0) {
			i1 |= composer.changed(modifier) ? 2048 : 1024;
		}
		if ((i & 0x6000) == 0) {
			i1 |= composer.changed(z) ? 16384 : 8192;
		}
		if (composer.Q(i1 & 1, (i1 & 0x2493) != 9362)) {
			RoundedShape shape = DpConverter.rounded(14.0F);
			LayoutBounds clipped = ComposeUtils2.clip(PaddingHelper.minSize(0.0F, 42.0F, 1, modifier), shape);
			long color = ColorHelper.contentColor;
			LayoutBounds clickableModifier = ContentContainerHelper.clickable(ContentContainerHelper.border(clipped, 1.0F, ColorHelper.withAlpha(0.16F, color), shape), z, null, onClick, composer, 2);
			Object remembered = composer.rememberedValue();
			if (remembered == EmptyMarker.INSTANCE) {
				remembered = new ByteDispatchFunction((byte) 22);
				composer.updateRememberedValue(remembered);
			}
			LayoutBounds paddedModifier = ModifierPadding.padding(ToggleSelector.semantics(clickableModifier, false, (Transform2) remembered), 6.0F, 6.0F);
			VerticalAlignment alignment = DensityConstants.centerVertically;
			RowMeasurePolicy measurePolicy = AlignmentHelper.rowMeasurePolicy(Extensions.secondaryAlignment, alignment, composer, 54);
			int hashCode = Long.hashCode(composer.T);
			LocalMap localMap = composer.getCurrentCompositionLocalMap();
			LayoutBounds materialized = ModifierPadding.materialize(composer, paddedModifier);
			DispatchRuntime.companion.getClass();
			composer.startReusableNode();
			if (composer.inserting) {
				composer.createNode(ComposerNodes.factory);
			} else {
				composer.useNode();
			}
			NodeUpdater.set(DensityConstants.setMeasurePolicy, composer, measurePolicy);
			NodeUpdater.set(DensityConstants.setLocalMap, composer, localMap);
			Integer integer = hashCode;
			NodeUpdater.set(DensityConstants.setCompositeKeyHash, composer, integer);
			NodeUpdater.sync(composer);
			NodeUpdater.set(DensityConstants.setModifier, composer, materialized);
			ModifierCompanion companion = ModifierCompanion.INSTANCE;
			IconComposables.icon(icon, null, PaddingHelper.size(companion, 16.0F), color, composer, i1 & 0xe | 0xdb0, 0);
			SpacerHelper.spacer(composer, PaddingHelper.width(companion, 6.0F));
			// i1 shifted right by 3 moves the label's slot into the lowest position, so the label
			// receives the change state of s. The text is not upper-cased here.
			SelectorComponent.label(s, ((EffectItem) composer.consume(ThemeDefaults.localStyles)).secondaryStyle, new ColorSpec(1.0F, false), 0L, 0, 0L, 0, composer, i1 >> 3 & 0xe, 120);
			composer.end(true);
		} else {
			composer.skipToGroupEnd();
		}
		NodeMap scope = composer.endRestartGroup();
		if (scope != null) {
			scope.updateBlock = new ToggleRowBlock(icon, s, onClick, modifier, z, i, (byte) 0);
		}
	}

	/**
	 * Fills the full width at height f with a canvas drawn by a remembered BackgroundDrawer.
	 */
	public static final void horizontalLine(LayoutBounds modifier, float f, long l, Composer composer, int i) {
		composer.startRestartGroup(75144485);
		int i1 = (composer.changed(l) ? 256 : 128) | i;
		int i2 = 1;
		if (composer.Q(i1 & 1, (i1 & 0x93) != 146)) {
			composer.startDefaults();
			if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
				composer.skipToGroupEnd();
			}
			composer.endDefaults();
			LayoutBounds sized = PaddingHelper.height(PaddingHelper.fillMaxWidth(modifier, 1.0F), f);
			// i3 is set when the slot for l is marked changed, or when that slot is uncertain and
			// composer.changed(l) reports a change. Only then is the drawer rebuilt.
			int i3 = ((i1 & 0x380 ^ 0x180) <= 256 || !composer.changed(l)) && (i1 & 0x180) != 256 ? 0 : i2;
			Object remembered = composer.rememberedValue();
			if (i3 != 0 || remembered == EmptyMarker.INSTANCE) {
				remembered = new BackgroundDrawer(f, l);
				composer.updateRememberedValue(remembered);
			}
			ContentContainerHelper.canvas(0, (Transform2) remembered, composer, sized);
		} else {
			composer.skipToGroupEnd();
		}
		NodeMap scope = composer.endRestartGroup();
		if (scope != null) {
			scope.updateBlock = new BackgroundBoxBlock(modifier, f, l, i);
		}
	}

	/**
	 * i lands in the high 32 bits and the low 32 bits are zero, so 3 gives 0x0000000300000000.
	 */
	public static final long packToHighBits(int i) {
		int i1 = PackedInts.origin;
		return (long) i << 32;
	}

	/**
	 * Lays out the two slot lambdas with a measure policy driven by a remembered slider state. The
	 * state is rebuilt when z, f, f1, spec or f2 change.
	 */
	public static final void sliderLayout(boolean z, float f, float f1, SegmentedSliderSpec spec, float f2, LayoutBounds modifier, ComposableLambda2 firstSlot, ComposableLambda2 secondSlot, Composer composer, int i) {
		composer.startRestartGroup(-1768228248);
		int i1;
		if ((i & 6) == 0) {
			i1 = (composer.changed(z) ? 4 : 2) | i;
		} else {
			i1 = i;
		}
		if ((i & 0x30) == 0) {
			i1 |= composer.changed(f) ? 32 : 16;
		}
		if ((i & 0x180) == 0) {
			i1 |= composer.changed(f1) ? 256 : 128;
		}
		if ((i & 0xc00) == 0) {
			i1 |= composer.changed(spec) ? 2048 : 1024;
		}
		if ((i & 0x6000) == 0) {
			i1 |= composer.changed(f2) ? 16384 : 8192;
		}
		if ((i & 0x30000) == 0) {
			i1 |= composer.changed(modifier) ? 131072 : 65536;
		}
		if ((i & 0x180000) == 0) {
			i1 |= composer.changedInstance(firstSlot) ? 1048576 : 524288;
		}
		if ((i & 0xc00000) == 0) {
			i1 |= composer.changedInstance(secondSlot) ? 8388608 : 4194304;
		}
		if (composer.Q(i1 & 1, (i1 & 0x492493) != 4793490)) {
			// The MutableFlag is created once. It is handed both to the StateUpdater attached
			// through onPositioned and to every SliderState built later, so placement updates
			// reach the measure policy.
			Object remembered = composer.rememberedValue();
			EmptyToken empty = EmptyMarker.INSTANCE;
			if (remembered == empty) {
				remembered = androidx.compose.runtime.e.e(new TimeParams(9205357640488583168L));
				composer.updateRememberedValue(remembered);
			}
			MutableFlag state = (MutableFlag) remembered;
			List list = ContentContainerHelper.listOf(new SuspendFunction2[]{ComposeUtils2.composableLambda(1735210873, new LambdaBlock(firstSlot, (byte) 7), composer),
					ComposeUtils2.composableLambda(-1069187718, new LambdaBlock(secondSlot, (byte) 8), composer)});
			Object rememberedUpdater = composer.rememberedValue();
			if (rememberedUpdater == empty) {
				rememberedUpdater = new StateUpdater(state, (byte) 4);
				composer.updateRememberedValue(rememberedUpdater);
			}
			LayoutBounds positioned = ModifierHelper.onPositioned(modifier, (Transform2) rememberedUpdater);
			// Each term tests one parameter slot against its changed value: z is 4, f is 32, f1 is
			// 256, spec is 2048 and f2 is 16384. The modifier and the two slots are not part of
			// this test.
			int i2 = ((i1 & 0xe000) == 16384 ? 1 : 0) | (((i1 & 0x1c00) == 2048 ? 1 : 0) | ((i1 & 0xe) == 4 ? 1 : 0)
					| ((i1 & 0x70) == 32 ? 1 : 0) | ((i1 & 0x380) == 256 ? 1 : 0));
			Object rememberedState = composer.rememberedValue();
			if (i2 != 0 || rememberedState == empty) {
				rememberedState = new SliderState(z, spec, f, f1, f2, state);
				composer.updateRememberedValue(rememberedState);
			}
			SliderStateHolder sliderState = (SliderStateHolder) rememberedState;
			ComposableList contentList = new ComposableList(list, (byte) 0);
			ComposableLambda2 content = new ComposableLambda2(1271844412, contentList, true);
			// The measure policy is rebuilt only when a different SliderState instance arrives,
			// which happens exactly when the state above was recreated.
			boolean policyChanged = composer.changed(sliderState);
			Object rememberedPolicy = composer.rememberedValue();
			if (policyChanged || rememberedPolicy == empty) {
				rememberedPolicy = new MultiMeasureAdapter(sliderState);
				composer.updateRememberedValue(rememberedPolicy);
			}
			MeasurePolicy policy = (MeasurePolicy) rememberedPolicy;
			int hashCode = Long.hashCode(composer.T);
			LocalMap localMap = composer.getCurrentCompositionLocalMap();
			LayoutBounds materialized = ModifierPadding.materialize(composer, positioned);
			DispatchRuntime.companion.getClass();
			composer.startReusableNode();
			if (composer.inserting) {
				composer.createNode(ComposerNodes.factory);
			} else {
				composer.useNode();
			}
			NodeUpdater.set(DensityConstants.setMeasurePolicy, composer, policy);
			NodeUpdater.set(DensityConstants.setLocalMap, composer, localMap);
			Integer integer = hashCode;
			NodeUpdater.set(DensityConstants.setCompositeKeyHash, composer, integer);
			NodeUpdater.sync(composer);
			NodeUpdater.set(DensityConstants.setModifier, composer, materialized);
			IndentUtils.invokeContent(0, content, composer, true);
		} else {
			composer.skipToGroupEnd();
		}
		NodeMap scope = composer.endRestartGroup();
		if (scope != null) {
			scope.updateBlock = new SegmentedSliderBlock(z, f, f1, spec, f2, modifier, firstSlot, secondSlot, i);
		}
	}

	/**
	 * Estimates the distance a fling at velocity f would travel using the FlingSpec deceleration
	 * constants. If that distance fits within the current pull distance scaled by f1, the effect
	 * absorbs the velocity and f is returned as consumed.
	 */
	public static float flingEdge(EdgeEffect effect, float f, float f1, DensityProvider densityProvider) {
		float inflexion = FlingSpec.inflexion;
		double d = densityProvider.density() * 386.0878F * 160.0F * 0.84F;
		double d1 = Math.abs(f) * 0.35F;
		double d2 = FlingSpec.inflexion * d;
		double log = Math.log(d1 / d2);
		// Otherwise 0 is returned, meaning none of the velocity was consumed.
		if ((float) (Math.exp(FlingSpec.decelerationRate / FlingSpec.decelerationMinusOne * log) * d2) <= getEdgeDistance(effect) * f1) {
			absorbEdge(effect, ComposeUtils2.toIntPixels(f));
			return f;
		}
		return 0.0F;
	}

	/**
	 * A RawError returns its own code and EntitlementNotActive returns a fixed string. Success,
	 * retry and unknown codes return null.
	 */
	public static final String getErrorCode(ErrorCode code) {
		code.getClass();
		if (code instanceof RawError) {
			return ((RawError) code).code;
		}
		if (code.equals(EntitlementNotActive.INSTANCE)) {
			return "ENTITLEMENT_NOT_ACTIVE";
		}
		if (!code.equals(SuccessCode.INSTANCE) && !code.equals(RetryCode.INSTANCE) && !code.equals(UnknownCode.INSTANCE)) {
			com.inmobi.media.kp.c();
		}
		return null;
	}

	/**
	 * A null candidate matches only a rule whose package and action are both "*".
	 */
	public static boolean matchesRule(ComponentRule candidate, ComponentRule rule) {
		String ruleAction = rule.actionName;
		String rulePackage = rule.packageName;
		if (candidate == null) {
			if (!rulePackage.equals("*") || !ruleAction.equals("*")) {
				return false;
			}
		} else {
			String action = candidate.actionName;
			String pkg = candidate.packageName;
			// A star inside the candidate is rejected with a warning, because only rules may carry
			// wildcards.
			if (StringUtils.contains(candidate.toString(), "*", false)) {
				Logger3.warn("Wildcard can only be part of the rule.");
				return false;
			}
			// Package and action must each match, either exactly or through matchesWildcard. A
			// mismatch in either one returns false.
			int i = !pkg.equals(rulePackage) && !matchesWildcard(pkg, rulePackage) ? 0 : 1;
			int i1 = !action.equals(ruleAction) && !matchesWildcard(action, ruleAction) ? 0 : 1;
			if (i == 0 || i1 == 0) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Builds a ListenableFutureImpl linked both ways with its builder and completes it from the
	 * deferred's completion listener.
	 */
	public static ListenableFutureImpl toListenableFuture(Deferred deferred) {
		FutureBuilder builder = new FutureBuilder();
		builder.state = new FutureState();
		ListenableFutureImpl future = new ListenableFutureImpl(builder);
		builder.future = future;
		builder.tag = ResponseCodes.class;
		try {
			deferred.invokeOnCompletion(new CompletionListener(builder, deferred, (byte) 0));
			builder.tag = "Deferred.asListenableFuture";
			return future;
		} catch (Exception e) {
			// If registering the listener throws, the exception is stored in the future, which is
			// returned already failed instead of the exception being thrown.
			future.delegate.setException(e);
			return future;
		}
	}

	/**
	 * Same as runWithSuppressed, with its boolean result discarded.
	 */
	public static final void runSuppressed(Throwable e, Callback2 reportProvider) {
		runWithSuppressed(e, reportProvider);
	}

	/**
	 * Binds the texture and sets four texture parameters on it, checking for GL errors after each
	 * call so a failure is raised at the step that caused it.
	 */
	public static void setTextureDefaults(int target, int texture) throws GlException {
		GLES20.glBindTexture(target, texture);
		checkGlError();
		GLES20.glTexParameteri(target, 10240, 9729);
		checkGlError();
		GLES20.glTexParameteri(target, 10241, 9729);
		checkGlError();
		GLES20.glTexParameteri(target, 10242, 33071);
		checkGlError();
		GLES20.glTexParameteri(target, 10243, 33071);
		checkGlError();
	}

	/**
	 * Builds two frames from the holder's bitmap, each scaled by the inverse of the transform's
	 * scale: one through ItemLookup.createFrame and one as a shrunken copy.
	 */
	public static Wrapper downscaleBitmap(StateHolder holder) {
		Transform3 transform = (Transform3) holder.transform;
		float f = 1.0F / transform.scale();
		Bitmap source = (Bitmap) holder.bitmap;
		BitmapFrame frame = ItemLookup.createFrame(source, 35.0F * f);
		float f1 = f * 67.5F;
		BitmapFrame scaledFrame;
		try {
			// The divisor is never below 1, so the copy is never enlarged. Example: scale 0.5
			// gives a divisor of 135, so 1080 by 1920 becomes 8 by 15.
			float max = Math.max(1.0F, f1);
			Bitmap bitmap = Bitmap.createScaledBitmap(source, Math.max(1, (int) (float) Math.ceil(source.getWidth() / max)),
					Math.max(1, (int) (float) Math.ceil(source.getHeight() / max)), true);
			bitmap.getClass();
			Transform3 identity = Transform3.IDENTITY;
			Transform3 scaleTransform = Permission.scaled(max, max);
			scaledFrame = new BitmapFrame(bitmap, scaleTransform);
		} catch (OutOfMemoryError e) {
			frame.release();
			throw e;
		}
		return new Wrapper(frame, scaledFrame, transform, (byte) 8);
	}

	/**
	 * Validates a header read from reader against the expected values in header and returns true
	 * only when every field and the trailing checksum agree. The reader's position is not
	 * restored, and output.value may already be set when the result is false.
	 */
	public static boolean matchesChecksum(ByteReader reader, Header header, int i, Output output) {
		int pos = reader.position;
		long u = reader.readLong();
		// The bits above the low 16 must equal i. The low 16 bits hold the packed fields: bit 0
		// must be 0, bits 1 to 3 are compared with columnCount, bits 4 to 7 with rowCount, bits 8
		// to 11 with the rate, and bits 12 to 15 form the size code.
		long l = u >>> 16;
		if (l == i) {
			int i1 = (l & 1L) == 1L ? 1 : 0;
			int i2 = (int) (u >> 12 & 0xfL);
			int i3 = (int) (u >> 8 & 0xfL);
			int i4 = (int) (u >> 4 & 0xfL);
			int i5 = (int) (u >> 1 & 7L);
			int i6 = (u & 1L) == 1L ? 1 : 0;
			// Row codes up to 7 must equal rowCount minus 1, codes 8 to 10 require rowCount 2, and
			// higher codes fail. The column field must be 0 or equal columnCount.
			if ((i4 <= 7 ? i4 == header.rowCount - 1 : i4 <= 10 && header.rowCount == 2) && (i5 == 0 || i5 == header.columnCount) && i6 == 0) {
				long number;
				try {
					number = reader.readLongValue();
				} catch (NumberFormatException e) {
					return false;
				}
				// When the flag bit is 0, the number read is multiplied by maxSize. Otherwise it
				// is used as read.
				output.value = i1 == 0 ? number * header.maxSize : number;
				// The size code is resolved before the rate code, because codes 6 and 7 read extra
				// bytes that come first in the stream.
				int i7 = sizeForCode(i2, reader);
				if (i7 != -1 && i7 <= header.maxSize) {
					int expected = header.expectedValue;
					// A rate code of 0 skips the check. Codes 1 to 11 must equal expectedRate.
					// Code 12 reads a byte scaled by 1000, code 13 a short and code 14 a short
					// scaled by 10, each compared with expectedValue. Code 15 fails.
					if (i3 != 0) {
						if (i3 <= 11) {
							if (i3 != header.expectedRate) {
								return false;
							}
						} else if (i3 == 12) {
							if (reader.readByteValue() * 1000 != expected) {
								return false;
							}
						} else {
							if (i3 > 14) {
								return false;
							}
							int y = reader.readShortValue();
							if ((i3 == 14 ? y * 10 : y) != expected) {
								return false;
							}
						}
					}
					int checksum = reader.readByteValue();
					int end = reader.position;
					byte[] data = reader.bytes;
					int i8 = end - 1;
					int i9 = 0;
					// The table-driven checksum covers every byte from the start position up to,
					// but not including, the checksum byte just read.
					for (; pos < i8; pos++) {
						i9 = Util.crcTable[i9 ^ data[pos] & 0xff];
					}
					int seed = Util.crcSeed;
					if (checksum == i9) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * glGetError is called until it returns 0, so every pending error is drained and none is left
	 * to be blamed on a later call. All messages are joined with newlines into one GlException.
	 */
	public static void checkGlError() throws GlException {
		StringBuilder builder = new StringBuilder();
		int i = 0;
		while (true) {
			int glGetError = GLES20.glGetError();
			if (glGetError == 0) {
				break;
			}
			if (i != 0) {
				builder.append('\n');
			}
			// When GLU has no text for a code, the code is shown in hex.
			String s = GLU.gluErrorString(glGetError);
			if (s == null) {
				s = "error code: 0x" + Integer.toHexString(glGetError);
			}
			builder.append("glError: ");
			builder.append(s);
			i = 1;
		}
		if (i != 0) {
			throw new GlException(builder.toString());
		}
	}

	public static void checkState(String s, boolean z) throws GlException {
		if (!z) {
			throw new GlException(s);
		}
	}

	/**
	 * Returns a remembered Boolean state, initially false, that a launched effect keyed on
	 * interactionSource updates.
	 */
	public static final MutableFlag rememberMutableState(InteractionSource interactionSource, Composer composer, int i) {
		Object remembered = composer.rememberedValue();
		EmptyToken empty = EmptyMarker.INSTANCE;
		if (remembered == empty) {
			remembered = androidx.compose.runtime.e.e(Boolean.FALSE);
			composer.updateRememberedValue(remembered);
		}
		MutableFlag state = (MutableFlag) remembered;
		// The effect is rebuilt when the source's slot is marked changed, or when that slot is
		// uncertain and the composer reports a change.
		int i1 = (i & 0xe ^ 6) > 4 && composer.changed(interactionSource) || (i & 6) == 4 ? 1 : 0;
		Object rememberedEffect = composer.rememberedValue();
		if (i1 != 0 || rememberedEffect == empty) {
			rememberedEffect = new SaveStepEffect(interactionSource, state, null, (byte) 19);
			composer.updateRememberedValue(rememberedEffect);
		}
		ComposeUtils2.launchedEffect((SuspendFunction2) rememberedEffect, composer, interactionSource);
		return state;
	}

	/**
	 * Computes the fraction of f4 between f2 and f3, clamps it to 0..1 and hands it to lerp with f
	 * and f1. Equal bounds give 0. Example: f2=0, f3=10 and f4=15 give 1.5, clamped to 1.
	 */
	public static float inverseLerpClamped(float f, float f1, float f2, float f3, float f4) {
		return lerp(f, f1, Math.max(0.0F, Math.min(1.0F, f2 == f3 ? 0.0F : (f4 - f2) / (f3 - f2))));
	}

	/**
	 * A BitmapResult whose config is allowed is returned as is, with a null config treated as
	 * ARGB_8888. Anything else is drawn into a new bitmap using the options' size, scale and
	 * overrides.
	 */
	public static final Bitmap toBitmap(Result result, ImageOptions options, List list) {
		if (result instanceof BitmapResult) {
			Bitmap bitmap = ((BitmapResult) result).bitmap;
			Bitmap.Config config = bitmap.getConfig();
			Bitmap.Config config1 = config == null ? Bitmap.Config.ARGB_8888 : config;
			if (ArrayUtils.contains(SupportedConfigs.ALLOWED, config1)) {
				return bitmap;
			}
		}
		return EmojiHelper.createBitmap(GraphicsHelper.toDrawable(result, options.context.getResources()), (Bitmap.Config) Extensions.getOption(options, ImageDefaults.configOverride), options.size, options.scale, (ScaleMode) Extensions.getOption(options, ColorSpaceDefaults.colorSpaceOverride),
				options.precision == Precision.INEXACT);
	}

	public static EdgeEffect createEdgeEffect(Context context) {
		if (Build.VERSION.SDK_INT >= 31) {
			return ViewEffects.create(context);
		}
		return new CompatEdgeEffect(context);
	}

	/**
	 * Allocates 4 bytes per float in native byte order, as GL expects. flip leaves position 0 and
	 * the limit at the array length, so the buffer is ready to read.
	 */
	public static FloatBuffer toFloatBuffer(float[] fs) {
		return (FloatBuffer) ((Buffer) ByteBuffer.allocateDirect(fs.length * 4).order(ByteOrder.nativeOrder())
				.asFloatBuffer().put(fs)).flip();
	}

	/**
	 * Only a path the store reports as absent is opened and then closed straight away. An existing
	 * path is left untouched.
	 */
	public static void closeFile(FileStore store, FilePath path) {
		if (!store.exists(path)) {
			Closeable closeable = store.open(path, false);
			try {
				closeable.close();
			} catch (RuntimeException ex) {
				throw ex;
			} catch (Exception ex) {
				// checked close failures are ignored
			}
			return;
		}
	}

	/**
	 * Deletes everything under path but not path itself. Subdirectories are emptied before they
	 * are deleted.
	 */
	public static final void deleteRecursively(FileStore store, FilePath path) {
		try {
			List<FilePath> children;
			try {
				children = store.list(path);
			} catch (FileNotFoundException notFound) {
				return;
			}
			IOException firstError = null;
			for (FilePath childPath : children) {
				try {
					if (store.metadata(childPath).isDirectory) {
						deleteRecursively(store, childPath);
					}
					store.delete(childPath);
				} catch (IOException childError) {
					if (firstError == null) {
						firstError = childError;
					}
				}
			}
			if (firstError != null) {
				throw firstError;
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public static final boolean equalInts(int i, int i1) {
		return i == i1;
	}

	/**
	 * Follows WrappedSource layers until a DirectSource is reached. Any other type, at any depth,
	 * yields null.
	 */
	public static final Resolved unwrapSource(SourceDescriptor descriptor) {
		descriptor.getClass();
		if (descriptor instanceof DirectSource) {
			return ((DirectSource) descriptor).descriptor;
		}
		if (descriptor instanceof WrappedSource) {
			return unwrapSource(((WrappedSource) descriptor).inner);
		}
		return null; // fallback
	}

	public static final ImageVector getCloseIcon() {
		ImageVector cached = ComposeHelpers.filledCloseIcon;
		if (cached != null) {
			return cached;
		}
		IconBuilder builder = new IconBuilder("Filled.Close", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
		int blendMode = BlendModes.defaultMode;
		SolidBrush brush = new SolidBrush(ColorHelper.defaultFill);
		// The twelve points trace an X in a 24 by 24 viewport, closed into one filled path.
		PathBuilder path = new PathBuilder((byte) 0);
		path.moveTo(19.0F, 6.41F);
		path.lineTo(17.59F, 5.0F);
		path.lineTo(12.0F, 10.59F);
		path.lineTo(6.41F, 5.0F);
		path.lineTo(5.0F, 6.41F);
		path.lineTo(10.59F, 12.0F);
		path.lineTo(5.0F, 17.59F);
		path.lineTo(6.41F, 19.0F);
		path.lineTo(12.0F, 13.41F);
		path.lineTo(17.59F, 19.0F);
		path.lineTo(19.0F, 17.59F);
		path.lineTo(13.41F, 12.0F);
		path.close();
		IconBuilder.addPath(builder, path.nodes, 0, brush);
		return ComposeHelpers.filledCloseIcon = builder.build();
	}

	public int centerOffset(int i, int i1, Direction direction) {
		return Math.round((1.0F + -1.0F) * ((i - i1) / 2.0F));
	}

	/**
	 * The cast is erased at runtime, so t is thrown unchanged even when it is a checked exception.
	 * The return type lets callers write throw sneakyThrow(t).
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		throw (T) t;
	}
}
