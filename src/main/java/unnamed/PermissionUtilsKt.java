package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public abstract class PermissionUtilsKt {

    public PermissionUtilsKt() {
        new ConcurrentHashMap<>();
    }

    public PermissionUtilsKt(int unused) {
    }

    public static final RectBounds unpackRect(long offset, long size) {
        int xBits = (int) (offset >> 32);
        float left = Float.intBitsToFloat(xBits);
        int yBits = (int) (offset & 4294967295L);
        float top = Float.intBitsToFloat(yBits);
        float right = Float.intBitsToFloat(xBits) + Float.intBitsToFloat((int) (size >> 32));
        float topForBottom = Float.intBitsToFloat(yBits);
        return new RectBounds(left, top, right, Float.intBitsToFloat((int) (size & 4294967295L)) + topForBottom);
    }

    public static final PackedShape createPackedShape(float left, float top, float right, float bottom, long cornerRadius) {
        float radiusX = Float.intBitsToFloat((int) (cornerRadius >> 32));
        float radiusY = Float.intBitsToFloat((int) (cornerRadius & 4294967295L));
        long packed = (Float.floatToRawIntBits(radiusY) & 4294967295L) | ((long) Float.floatToRawIntBits(radiusX) << 32);
        return new PackedShape(left, top, right, bottom, packed, packed, packed, packed);
    }

    public static void checkElementsNotNull(int count, Object[] elements) {
        for (int i = 0; i < count; i++) {
            if (elements[i] == null) {
                NullChecks.fail(StringConcat.withNumber(i, "at index "));
                break;
            }
        }
    }

    public static final boolean equals_impl0(long j, long j2) {
        return j == j2;
    }

    // Picks the font whose weight and italic flag are closest to the requested style.
    public static FontInfo findBestMatch(FontInfo[] fonts, int style) {
        int weight = (style & 1) == 0 ? 400 : 700;
        boolean italic = (style & 2) != 0;
        FontInfo best = null;
        int bestScore = Integer.MAX_VALUE;
        for (FontInfo font : fonts) {
            int score = Math.abs(FontProperties.getWeight(font) - weight) * 2 + (FontProperties.isItalic(font) == italic ? 0 : 1);
            if (best == null || bestScore > score) {
                best = font;
                bestScore = score;
            }
        }
        return best;
    }

    public static final DerivedState rememberDerivedState(Composer composer) {
        float defaultValue = WallColors.defaultValue;
        DensityHolder densityHolder = (DensityHolder) composer.consume(CompositionLocals.localDensity);
        boolean densityChanged = composer.changed(densityHolder.getValue());
        Object remembered = composer.rememberedValue();
        SentinelType sentinelType = EmptyMarker.EMPTY;
        Object derivedStateHolder = remembered;
        if (densityChanged || remembered == sentinelType) {
            Object derivedStateLambda = new DerivedStateLambda(densityHolder);
            Object derivedStateHolder2 = new DerivedStateHolder(derivedStateLambda);
            composer.updateRememberedValue(derivedStateHolder2);
            derivedStateHolder = derivedStateHolder2;
        }
        DerivedStateHolder derivedStateHolder3 = (DerivedStateHolder) derivedStateHolder;
        boolean holderChanged = composer.changedInstance(derivedStateHolder3);
        Object remembered2 = composer.rememberedValue();
        if (holderChanged || remembered2 == sentinelType) {
            remembered2 = new DerivedState(derivedStateHolder3);
            composer.updateRememberedValue(remembered2);
        }
        return (DerivedState) remembered2;
    }

    public static int typeIndex(int type) {
        if (type == 1) {
            return 0;
        }
        if (type == 2) {
            return 1;
        }
        if (type == 4) {
            return 2;
        }
        if (type == 8) {
            return 3;
        }
        if (type == 16) {
            return 4;
        }
        if (type == 32) {
            return 5;
        }
        if (type == 64) {
            return 6;
        }
        if (type == 128) {
            return 7;
        }
        if (type == 256) {
            return 8;
        }
        if (type == 512) {
            return 9;
        }
        Log2.error(StringConcat.withNumber(type, "type needs to be >= FIRST and <= LAST, type="));
        return 0;
    }

    public static final boolean isUniform(PackedShape corners) {
        long radius = corners.topLeftRadius;
        long lowBits = 4294967295L & radius;
        return ((radius >>> 32) & 4294967295L) == lowBits && radius == corners.topRightRadius && radius == corners.bottomRightRadius && radius == corners.bottomLeftRadius;
    }

    public static PaywallResult failureResult(PaywallRequestContext ctx, String str, ErrorDetails errorDetails) {
        return new PaywallResult(new PaywallErrorInfo(ctx.placementId, ctx.screenId, str), errorDetails);
    }

    public static PaywallResult mapPaywallResult(PaywallRequestContext ctx, TimeoutResult value) {
        String paywallId = ctx.paywallId;
        String screenId = ctx.screenId;
        if (value instanceof TimeoutFailure) {
            return failureResult(ctx, "adapty_unavailable:".concat(((TimeoutFailure) value).reason()), new UnavailableError(screenId));
        }
        if (value instanceof PaywallFlowInfo) {
            PaywallFlowInfo paywallFlowInfo = (PaywallFlowInfo) value;
            List products = paywallFlowInfo.products;
            List widgetIds = paywallFlowInfo.widgetIds;
            Map paywallsByWidget = ctx.paywallsByWidget;
            Iterable widgetIdsIterable = (Iterable) widgetIds;
            ArrayList trimmedIds = new ArrayList<>(IterableUtils.sizeOrDefault(widgetIdsIterable, 10));
            for (String widgetId : (Iterable<String>) widgetIdsIterable) {
                trimmedIds.add(TextHelpers.trim(widgetId).toString());
            }
            ArrayList nonEmptyIds = new ArrayList<>();
            for (Object id : trimmedIds) {
                if (((String) id).length() > 0) {
                    nonEmptyIds.add(id);
                }
            }
            // first widget id that has a paywall mapped to it
            Iterator iterator = nonEmptyIds.iterator();
            Object candidate;
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (!paywallsByWidget.containsKey((String) candidate));
            String mappedId = (String) candidate;
            AnalyticsProperty widget;
            if (mappedId != null) {
                widget = new AnalyticsProperty(mappedId, paywallsByWidget.get(mappedId));
            } else {
                String firstId = (String) CollectionUtils.firstOrNull(nonEmptyIds);
                widget = new AnalyticsProperty(firstId == null ? "" : firstId, null);
            }
            String widgetId = (String) widget.key;
            String paywallName = (String) widget.value;
            String trimmedName = paywallName != null ? TextHelpers.trim(paywallName).toString() : null;
            String name = trimmedName != null ? trimmedName : "";
            PaywallType paywallType;
            if (name.length() == 0) {
                paywallType = null;
            } else {
                paywallType = name.equals("AdaptyDiscountPaywall") ? PaywallType.DISCOUNT : PaywallType.SHORT_V2;
            }
            if (paywallName != null && !products.isEmpty()) {
                if (paywallType == null) {
                    return failureResult(ctx, "unsupported_widget:".concat(paywallName), new UnrenderableError(screenId, paywallName, false));
                }
                PaywallInfo paywallInfo = new PaywallInfo(ctx.origin, ctx.placementId, TextHelpers.trim(paywallId).toString(), widgetId, paywallType,
                        Extensions.areEqual(TextHelpers.trim(paywallId).toString(), TextHelpers.trim(ctx.defaultPaywallId).toString()), paywallFlowInfo);
                boolean productFlag = ctx.productFlag;
                int ordinal = paywallType.ordinal();
                PaywallEvent event;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        com.inmobi.media.kp.c();
                        return null;
                    }
                    DiscountPaywallState discountState = UiHelpers.discountState(products);
                    if (discountState != null) {
                        event = new PaywallEventError(paywallInfo, discountState);
                    } else {
                        PaywallInfo paywallInfoCopy = PaywallInfo.copy(paywallInfo);
                        PaywallProduct2 product = ProductSelector.select(products, productFlag);
                        event = product != null ? new PaywallEventPurchase(paywallInfoCopy, product) : null;
                    }
                } else {
                    PaywallProduct2 product = ProductSelector.select(products, productFlag);
                    event = product != null ? new PaywallEventPurchase(paywallInfo, product) : null;
                }
                if (event == null) {
                    return failureResult(ctx, "unrenderable_products:".concat(paywallName), new UnrenderableError(screenId, paywallName, false));
                }
                return new PaywallResult(event, null);
            }
            return failureResult(ctx, paywallName == null ? StringConcat.join("unmapped_paywall:", widgetId) : "no_products", new UnrenderableError(screenId, paywallName, products.isEmpty()));
        }
        com.inmobi.media.kp.c();
        return null;
    }

    public static Set setOf(Object element) {
        Set set = Collections.singleton(element);
        return set;
    }

    public static final String stringResource(int id, Composer composer) {
        return ((Resources) composer.consume(AndroidLocals.localResources)).getString(id);
    }

    public static final String stringResource(int id, Object[] formatArgs, Composer composer) {
        return ((Resources) composer.consume(AndroidLocals.localResources)).getString(id, Arrays.copyOf(formatArgs, formatArgs.length));
    }

    public static String overflowToString(int overflow) {
        if (overflow == 1) {
            return "Clip";
        }
        if (overflow == 2) {
            return "Ellipsis";
        }
        if (overflow == 5) {
            return "MiddleEllipsis";
        }
        if (overflow == 3) {
            return "Visible";
        }
        if (overflow == 4) {
            return "StartEllipsis";
        }
        return "Invalid";
    }

    public static Class boxedType(Class type) {
        if (type == int.class) {
            return Integer.class;
        }
        if (type == float.class) {
            return Float.class;
        }
        if (type == byte.class) {
            return Byte.class;
        }
        if (type == double.class) {
            return Double.class;
        }
        if (type == long.class) {
            return Long.class;
        }
        if (type == char.class) {
            return Character.class;
        }
        if (type == boolean.class) {
            return Boolean.class;
        }
        if (type == short.class) {
            return Short.class;
        }
        return type == void.class ? Void.class : type;
    }

    public void onCreateEmpty() {
    }

    public abstract Typeface createFromFontInfo(Context context, FontInfo[] fonts, int style);

    public Typeface createFromResourceFile(Context context, Resources resources, int id, String path, int style) {
        File file = FontFileHelper.getTempFile(context);
        if (file == null) {
            return null;
        }
        try {
            if (!FontFileHelper.copyToFile(file, resources, id)) {
                return null;
            }
            return Typeface.createFromFile(file.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            file.delete();
        }
    }

    public abstract Typeface createFromFamilyResources(Context context, FontFamilyEntry family, Resources resources, int id);

    public Typeface createFromFontInfoWithFallback(Context context, List fonts, int style) {
        throw new IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+");
    }
}
