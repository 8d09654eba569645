/*
 * Holds the per-adapter state of a mediation request job: an adapter id, a bit mask of supported
 * ad formats, a resolved app id and an init state. resolveAppId attaches a unit first, either the
 * given info or the next unit from a UnitIterator. getParameter can then fall back to that unit's
 * parameters while appId is filled from settings or parameters. addSupportedFormat sets format
 * bits, and outside initialization a hybrid_flow parameter can veto it.
 */
package com.velvovik.internal.mediation;

import com.velvovik.internal.content.AdRequestJob;
import com.velvovik.internal.content.UnitIterator;
import com.velvovik.internal.main.AdapterSettings;
import com.velvovik.sdk.AdFormat;
import com.cleversolutions.ads.AdError;

public abstract class AdapterInstance extends AdRequestJob {

    /**
     * Default id 33 makes getLogTag print "Main" instead of looking up a source.
     */
    public int adapterId = 33;
    /**
     * One bit per AdFormat, changed only through addSupportedFormat. A format counts as supported
     * when all of its bits are present.
     */
    public int formatMask;

    public String appId = "";

    /**
     * Volatile so a change made on another thread is seen here. The value 10 adds the
     * initialization suffix to the log tag.
     */
    public volatile int initState = 1;
    public AdError lastError;

    public AdapterInstance() {
        super("");
    }

    @Override
    public String getLogTag() {
        // Example: a source named X gives "XAdapter", and with initState 10 the tag becomes
        // "XAdapter > Initialization".
        String name = adapterId == 33 ? "Main" : AdapterUtils.getAdapterById(adapterId).sourceName + "Adapter";
        String logTag = name + (initState == 10 ? " > Initialization" : "");
        return logTag;
    }

    @Override
    public Object getParameter(String key) {
        // The job's own parameters win. The attached unit is asked only when they have no value,
        // and null comes back when no unit is attached.
        Object result = super.getParameter(key);
        if (result != null) return result;
        return this.unit != null ? this.unit.getParameter(key) : null;
    }

    public final void resolveAppId(AdapterSettings settings,
                                   NetworkMediationInfo info) {
        // The unit is attached once, and later calls keep it even if they pass a different info.
        if (this.unit == null) {
            this.unit = info == null
                    ? new UnitIterator(settings, this.adapterId).nextUnit
                    : info;
        }
        // A non-empty appId is never overwritten. An empty result counts as unset, so the next
        // call tries again.
        if (this.appId.length() == 0) {
            String resolve = null;
            // Only ids 0, 1, 4, 5, 10 and 28 have a dedicated lookup. Other ids, and any null
            // result, fall through to the generic "appid" parameter.
            switch (this.adapterId) {
                case 0:
                    resolve = settings != null ? settings.coreAppId : null;
                    break;
                case 1:
                    Object result = getParameter("ApplicationID");
                    if (result != null) resolve = result.toString();
                    break;
                case 4:
                    Object result4 = getParameter("GameID");
                    if (result4 != null) resolve = result4.toString();
                    break;
                case 5:
                    resolve = settings != null ? settings.sdkAppId : null;
                    break;
                case 10:
                    Object result10 = getParameter("AccountID");
                    if (result10 != null) resolve = result10.toString();
                    break;
                case 28:
                    Object result28 = getParameter("publisherId");
                    if (result28 != null) resolve = result28.toString();
                    break;
            }
            if (resolve == null) {
                Object app = getParameter("appid");
                // appId never becomes null here: a missing value is stored as an empty string.
                resolve = app != null ? app.toString() : "";
            }
            this.appId = resolve;
        }
    }

    public final void addSupportedFormat(AdFormat format, boolean initOnly) {
        // Nothing to do when every bit of the format is already in the mask.
        if ((this.formatMask & format.getBit()) != format.getBit()) {
            // Outside of initialization, formats are not added while hybrid flow is on
            if (!initOnly) {
                int adapterId = this.adapterId;
                // These ids default hybrid_flow to 1, so their formats are added outside
                // initialization only if the parameter is explicitly set to something else. All
                // other ids default to 0.
                boolean hasMediationAd = adapterId == 0
                        || adapterId == 1
                        || adapterId == 3
                        || adapterId == 19
                        || adapterId == 24
                        || adapterId == 27
                        || adapterId == 10
                        || adapterId == 11
                        || adapterId == 14
                        || adapterId == 15;
                if (getIntParameter("hybrid_flow", hasMediationAd ? 1 : 0) == 1) {
                    return;
                }
            }
            this.formatMask |= format.getBit();
        }
    }
}
