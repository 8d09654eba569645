package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Log;

import belrovo.photoenhancer.R;

import java.util.Iterator;
import java.util.List;

public abstract class NebulaBackdropKt {
    public static final List<ShortIntPair> breakpoints = Dispatch.listOf(new ShortIntPair[]{
            new ShortIntPair(2400, R.drawable.nebula_1080x2400),
            new ShortIntPair(2532, R.drawable.nebula_1170x2532),
            new ShortIntPair(2796, R.drawable.nebula_1290x2796),
    });

    public static final void NebulaBackdrop(LayoutBounds modifier, boolean reducedMotion, ComposerContext composer, int changed, int defaults) {
        composer.startRestartGroup(2035440797);
        int dirty = changed | 6;
        int reducedMotionDefault = defaults & 2;
        if (reducedMotionDefault != 0) {
            dirty = changed | 0x36;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changed(reducedMotion) ? 32 : 16;
        }
        int defaultSampleSize = 1;
        LayoutBounds modifier2;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            modifier2 = ModifierCompanion.empty;
            if (reducedMotionDefault != 0) {
                reducedMotion = false;
            }
            Configuration configuration = (Configuration) composer.consume(AndroidLocals.configuration);
            float density = ((DensityInfo) composer.consume(UiLocals.density)).density();
            float fWidthPx = Math.max(configuration.screenWidthDp, configuration.screenHeightDp) * density;
            boolean sizeChanged = composer.changed(fWidthPx);
            Object objK = composer.rememberedValue();
            DecodedBitmap bitmap = null;
            if (sizeChanged || objK == ComposerSentinels.EMPTY) {
                // First breakpoint covering the screen's longest side, else the largest one.
                List list = breakpoints;
                Iterator iterator = list.iterator();
                Object candidate;
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!(((ShortIntPair) candidate).threshold >= fWidthPx));
                ShortIntPair match = (ShortIntPair) candidate;
                objK = (match == null ? (ShortIntPair) ListUtils.last(list) : match).resId;
                composer.updateRememberedValue(objK);
            }
            int iIntValue = ((Number) objK).intValue();
            if (reducedMotion) {
                composer.startReplaceGroup(1468843407);
                LayoutBounds background = DrawModifiers.background(SizeModifiers.fillMax, PaletteColors.fallbackColor, DrawModifiers.defaultShape);
                ResourceImage.draw(iIntValue, null, background, ScaleModes.defaultMode, null, composer, 1572912, 1976);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1469078852);
                Resources resources = ((Context) composer.consume(AndroidLocals.context)).getResources();
                boolean resChanged = composer.changed(iIntValue);
                Object objK2 = composer.rememberedValue();
                if (resChanged || objK2 == ComposerSentinels.EMPTY) {
                    KeyedValue cached = BackdropCache.entry;
                    cacheLookup: {
                        DecodedBitmap decoded;
                        if (cached != null) {
                            int cachedResId = ((Number) cached.key).intValue();
                            decoded = (DecodedBitmap) cached.value;
                            if (cachedResId == iIntValue) {
                                bitmap = decoded;
                                break cacheLookup;
                            }
                        }
                        BackdropCache.entry = null;
                        BitmapLruCache bitmapLruCache = BitmapDecoder.cache;
                        // Heaps of at most 96 MiB decode with a sample size of 2.
                        decoded = BitmapDecoder.decode(resources, iIntValue, Runtime.getRuntime().maxMemory() <= 100663296L ? 2 : defaultSampleSize);
                        if (decoded == null) {
                            Log.w("NebulaBackdrop", "Backdrop decode failed");
                        } else {
                            Integer numValueOf = iIntValue;
                            BackdropCache.entry = new KeyedValue(numValueOf, decoded);
                            bitmap = decoded;
                        }
                    }
                    composer.updateRememberedValue(bitmap);
                    objK2 = bitmap;
                }
                DecodedBitmap bitmapDrawable = (DecodedBitmap) objK2;
                if (bitmapDrawable != null) {
                    composer.startReplaceGroup(1469243648);
                    UiFunctions.drawBitmap(bitmapDrawable, SizeModifiers.fillMax, composer, 24624);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(1469454417);
                    FallbackBox.render(DrawModifiers.background(SizeModifiers.fillMax, PaletteColors.fallbackColor, DrawModifiers.defaultShape), composer, 0);
                    composer.endGroup(false);
                }
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
            modifier2 = modifier;
        }
        RestartScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateBlock = new ComposableAction(modifier2, reducedMotion, changed, defaults);
        }
    }

}
