/*
 * Turns per-network prices from the adapter settings into an AdLoadController for one ad format.
 * Each positive price becomes a request, and the requests are sorted. Each request is then routed
 * one of three ways: migrated to another mediation source and dropped, turned into a bidding unit,
 * or left for the waterfall. The waterfall also gets Endless and LastPage sources when their
 * conditions hold, plus optional priority caps. Both groups get the controller assigned after it
 * is built.
 */
package com.velvovik.internal.mediation;

import android.util.Log;

import com.velvovik.internal.StringUtils;
import com.velvovik.internal.bidding.BaseBidAd;
import com.velvovik.internal.bidding.BiddingAdUnit;
import com.velvovik.internal.bidding.BiddingAdapterFactory;
import com.velvovik.internal.bidding.BiddingGroup;
import com.velvovik.internal.content.AdRequest2;
import com.velvovik.internal.content.banner.BannerAdRequest;
import com.velvovik.internal.content.nativead.BaseAdContent;
import com.velvovik.internal.content.screen.ScreenAdContent;
import com.velvovik.internal.main.AdManager;
import com.velvovik.internal.main.AdapterSettings;
import com.velvovik.internal.services.SdkServices;
import com.velvovik.mediation.DebugUnitKt;
import com.velvovik.mediation.MediationAdapter;
import com.velvovik.mediation.bidding.BiddingUnit;
import com.velvovik.mediation.core.MediationAdapterBase;
import com.velvovik.sdk.AdFormat;
import com.cleversolutions.ads.AdSize;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.CollectionOps;
import unnamed.Extensions;
import unnamed.PairFunction;
import unnamed.StringOpsKt;

public abstract class MediationUnitBuilder {
    /**
     * Orders by floor, highest first: floors 1.0 and 2.0 give Double.compare(2.0, 1.0) = 1, so a
     * sorts after b. A null on either side counts as equal.
     */
    public static final int compareByPrice(AdRequest2 a, AdRequest2 b) {
        if (a != null && b != null) {
            return Double.compare(b.floor, a.floor);
        } else return 0;
    }

    /**
     * Returns null when no priced request exists and SdkServices does not allow an empty setup. A
     * null originPrices leads to the same result.
     */
    public static AdLoadController createUnits(AdFormat format, String unitId, AdapterSettings settings, float[] originPrices) {
        MediationAdapterBase adapter;
        BiddingAdUnit adSource;
        int total;

        // Each getClass call throws NullPointerException on a null argument before any work
        // starts.
        format.getClass();
        unitId.getClass();
        settings.getClass();

        NetworkMediationInfo[] networks = settings.networks;
        ArrayList<AdRequest2> units = new ArrayList<>(networks.length / 2);

        if (originPrices != null) {
            int i = 0;
            // The price index selects the network. With prices [0.0, 1.5, 2.0] and two networks,
            // index 0 is skipped for its zero price, index 1 is added, and index 2 is skipped as
            // out of range.
            for (float price : originPrices) {
                final int ii = i++;
                if (price > 0.0f && ii < networks.length && !StringOpsKt.startsWith(networks[ii].label, "Core", false))
                    units.add(createAdUnit(format, networks[ii], price, unitId));
            }
        }

        if (units.size() > 1) {
            PairInvoker invoker = new PairInvoker();
            CollectionOps.sortWith(units, (a, b) -> MediationUnitBuilder.invokeComparator(invoker, a, b));
        } else if (units.isEmpty()) {
            if (!SdkServices.isEmptyAllowed()) {
                return null;
            }
        }

        ArrayList<BaseBidAd> mediationUnits = new ArrayList<>();
        // Adds bit 8 to the format bit, so bit 1 gives 9. This value is used only for the extra
        // native bidding unit below.
        int adViewFormat = format.getBit() | 8;
        // Format value 0 maps to the banner size and value 5 to the medium rectangle size. Every
        // other format passes a null size.
        final AdSize adSize = format.getValue() == 0
                ? AdSize.BANNER : format.getValue() == 5 ? AdSize.MEDIUM_RECTANGLE : null;
        for (int i = 0; i < units.size(); i++) {
            AdRequest2 unit = units.get(i);
            // The info and adapter checks drop requests that createAdUnit left unbound because the
            // network's adapter was the placeholder.
            if (unit == null) continue;
            NetworkMediationInfo info = unit.info;
            if (info == null) continue;
            adapter = unit.adapter;
            if (adapter == null) continue;

            int support = adapter.supportBidding();
            // If the adapter's supportBidding mask lacks the format bit, the request is skipped.
            // The one exception is a medium rectangle whose adapter has the banner bit.
            if ((support & format.getBit()) != format.getBit()) {
                if (format != AdFormat.MEDIUM_RECTANGLE)
                    continue;
                if ((support & AdFormat.BANNER.getBit()) != AdFormat.BANNER.getBit())
                    continue;
            }

            Object mediaParam = info.getParameter("mediation");
            String mediation = mediaParam == null ? null : mediaParam.toString();
            if (mediation != null && mediation.length() != 0) {
                String name = mediation.toLowerCase(Locale.ROOT);
                MediationSource mediationSource;
                switch (name) {
                    case "is":
                        mediationSource = MediationSource.IS;
                        break;
                    case "admob":
                    case "gad":
                        mediationSource = MediationSource.ADMOB;
                        break;
                    case "max":
                        mediationSource = MediationSource.MAX;
                        break;
                    default:
                        mediationSource = null;
                        break;
                }
                // Only a recognised mediation name that differs from the request's own network
                // triggers migration. Failures in the migrate and connect steps are each logged
                // and do not stop the other.
                if (mediationSource != null && !Extensions.areEqual(mediationSource, info.network)) {
                    String gettingAdapter;
                    String label;

                    if (SdkServices.isDebugEnabled())
                        DebugUnitKt.debug(adapter, "(D) " + format.getLabel() + " > Migrate to '" + mediation + "' mediation", 2);
                    label = format.getLabel() + " > Migrate failed";
                    try {
                        adapter.migrateToMediation(mediationSource.id);
                    } catch (Throwable e) {
                        DebugUnitKt.debug(adapter, StringUtils.joinWith(label, ' ').append(Log.getStackTraceString(e)).toString(), 6);
                    }
                    gettingAdapter = format.getLabel() + " > Connect failed";
                    try {
                        Object mediationHolder = MediationSource.ownMediationHolder;
                        mediationSource.getAdapter(true).connectToOwnMediation(info);
                    } catch (Throwable e) {
                        DebugUnitKt.debug(adapter, StringUtils.joinWith(gettingAdapter, ' ').append(Log.getStackTraceString(e)).toString(), 6);
                    }
                    adapter.getConfig$com_velvovik_sdk_android_release().addSupportedFormat(format, false);
                    // Entries are nulled rather than removed so index i stays valid for the rest
                    // of the loop. The waterfall pass below skips the nulls.
                    units.set(i, null);
                    continue;
                }
            }

            // Only adapters whose mask has bit 0x400 become bidding units. The rest stay in units
            // for the waterfall.
            if ((support & 0x400) == 0x400) {
                String label = format.getLabel();
                try {
                    BiddingUnit socialUnit;
                    BaseBidAd unit2;
                    if (adapter instanceof MediationAdapter) {
                        // For format bit 1 with bit 0x200, an extra native bidding unit is made
                        // first. The normal unit for the format is still attempted after it.
                        if (format.getBit() == 1 && (support & 0x200) == 0x200) {
                            socialUnit = ((MediationAdapter) adapter).initBidding(adViewFormat, info, null);
                            if (socialUnit != null) {
                                adSource = new BiddingAdUnit(socialUnit, unit);
                                adSource.unit.format = AdFormat.NATIVE;
                                mediationUnits.add(adSource);
                                adapter.getConfig$com_velvovik_sdk_android_release().addSupportedFormat(AdFormat.NATIVE, false);
                                units.set(i, null);
                            }
                        }

                        socialUnit = ((MediationAdapter) adapter).initBidding(format.getBit(), info, adSize);
                        unit2 = socialUnit != null ? new BiddingAdUnit(socialUnit, unit) : null;
                    } else {
                        // Adapters that are not MediationAdapter get their bidding unit from
                        // BiddingAdapterFactory, which also receives the settings.
                        unit2 = BiddingAdapterFactory.create(unit, info, adapter, settings);
                    }
                    if (unit2 != null) {
                        mediationUnits.add(unit2);
                        adapter.getConfig$com_velvovik_sdk_android_release().addSupportedFormat(format, false);
                        units.set(i, null);
                    }
                } catch (Throwable e) {
                    // Any failure while creating a bidding unit is logged, and the request stays
                    // in units so it can still join the waterfall.
                    DebugUnitKt.debug(adapter, StringUtils.joinWith(label, ' ').append(Log.getStackTraceString(e)).toString(), 6);
                }
            }

        }
        AdLoadController adRouter;

        boolean useEndless = settings.cyclic != 0;
        boolean endlessPending = useEndless;

        ArrayList<AdSource> waterfallItems = new ArrayList<>();
        for (Object value : units) {
            AdRequest2 unit = (AdRequest2) value;
            if (unit == null) continue;
            NetworkMediationInfo info = unit.info;
            if (info == null) continue;
            adapter = unit.adapter;
            if (adapter == null) continue;

            AdapterInstance config = adapter.getConfig$com_velvovik_sdk_android_release();

            // A request is left out when its adapter config already has this format bit and the
            // config's adapterId equals the request's network id.
            if ((config.formatMask & format.getBit()) == format.getBit()) {
                if (config.adapterId == info.network.id) continue;
            }

            // Cleared at the first source from network 13, which lets the Endless source below be
            // added.
            if (endlessPending && info.network.id == 13) {
                endlessPending = false;
            }
            waterfallItems.add(new AdSource(info, unit));
        }
        // The endless source is added only when the waterfall holds network 13
        if (useEndless && !endlessPending && !Extensions.areEqual(MediationSource.LAST.getAdapter(false), AdapterPlaceholder.placeholder)) {
            NetworkMediationInfo info = new NetworkMediationInfo(MediationSource.ENDLESS, "Endless", 12);
            AdRequest2 unit = createAdUnit(format, info, -1.0d, unitId);
            unit.unitId = info.label;
            waterfallItems.add(new AdSource(info, unit));
        }

        // Reduces to (useEndless or empty allowed) and a real LAST adapter. The LastPage source is
        // appended after any Endless source.
        if (!(!useEndless && !SdkServices.isEmptyAllowed()) &&
                !Extensions.areEqual(MediationSource.LAST.getAdapter(false), AdapterPlaceholder.placeholder)) {
            NetworkMediationInfo info = new NetworkMediationInfo(MediationSource.LAST, null, 14);
            AdRequest2 unit = createAdUnit(format, info, -1.0d, unitId);
            unit.unitId = "LastPage";
            waterfallItems.add(new AdSource(info, unit));
        }

        int biddingMaxPriority;
        int mediationMaxPriority;
        // Priority caps apply only to non-rewarded formats with at least ten waterfall sources and
        // flag bit 0x01 clear; otherwise both caps are 0. Bidding levels 2 and 5 give 5. Waterfall
        // levels 3 and 7 then raise the mediation cap to 7, which starts from the bidding cap.
        if (format != AdFormat.REWARDED && waterfallItems.size() >= 10 &&
                (settings.formatFlags[format.getValue()] & 0x01) != 0x01) {
            biddingMaxPriority = 0;
            for (Object a : mediationUnits) {
                BaseBidAd unit = (BaseBidAd) a;
                total = unit.info.lvl;
                if (total > biddingMaxPriority) {
                    biddingMaxPriority = total;
                }
            }
            mediationMaxPriority = biddingMaxPriority;
            for (Object a : waterfallItems) {
                AdSource unit = (AdSource) a;
                total = unit.info.lvl;
                if (total > mediationMaxPriority) {
                    mediationMaxPriority = total;
                }
            }
        } else {
            mediationMaxPriority = biddingMaxPriority = 0;
        }

        AdSource[] waterfall = waterfallItems.toArray(new AdSource[0]);
        // Flag bits are read per format value: 0x02 turns on waterfall ordering and 0x08 turns on
        // the bid floor.
        boolean useOrdering = (settings.formatFlags[format.getValue()] & 0x02) == 0x02;
        Waterfall waterfallGroup = new Waterfall(waterfall, useOrdering);

        BaseBidAd[] socialUnits = mediationUnits.toArray(new BaseBidAd[0]);
        BiddingGroup socialGroup = new BiddingGroup(socialUnits, biddingMaxPriority);

        boolean useBidFloor = (settings.formatFlags[format.getValue()] & 0x08) == 0x08;
        adRouter = new AdLoadController(format, socialGroup, waterfallGroup, mediationMaxPriority, useBidFloor);
        // Both groups receive the controller only after it exists, because the controller's
        // constructor takes the groups.
        waterfallGroup.controller = adRouter;
        socialGroup.controller = adRouter;
        if (!mediationUnits.isEmpty()) {
            DebugUnitKt.debug(socialGroup, "Init " + mediationUnits.size() + " ad units", 3);
        }
        DebugUnitKt.debug(waterfallGroup, "Init " + waterfallItems.size() + " ad units", 3);
        return adRouter;
    }

    /**
     * Picks a banner-type request for ad views and native, and screen content otherwise. Info and
     * adapter are attached only when the network's adapter is not the placeholder, so callers can
     * detect unusable networks by null fields.
     */
    public static BaseAdContent createAdUnit(AdFormat format, NetworkMediationInfo info, double price, String unitId) {
        String sdkTag = AdManager.sdkTag;

        unitId.getClass();
        format.getClass();

        BaseAdContent unit;
        if (format.isAdView()) {
            unit = new BannerAdRequest(format, unitId);
        } else if (format == AdFormat.NATIVE) {
            unit = new BannerAdRequest(format, unitId);
        } else {
            unit = new ScreenAdContent(format, unitId);
        }
        unit.floor = price;

        MediationAdapterBase adapter = info.network.getAdapter(true);
        if (adapter != AdapterPlaceholder.placeholder) {
            unit.info = info;
            unit.adapter = adapter;
        }
        return unit;
    }

    /**
     * Calls the pair function and converts its Number result to int; a non-Number result throws
     * ClassCastException.
     */
    public static final int invokeComparator(PairFunction comparator, Object a, Object b) {
        return ((Number) comparator.invoke(a, b)).intValue();
    }
}
