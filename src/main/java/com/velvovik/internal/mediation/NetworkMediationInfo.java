/*
 * Describes one mediation network entry: its resolved source, unit label, raw settings JSON and
 * level. The JSON constructor resolves the source from the id and net fields through a shared
 * registry guarded by a lock, while the other constructors take a source directly. The net name
 * and label build the identifier used by toString and by key. readSettings parses the settings
 * JSON into parameters under the inherited lock on every call.
 */
package com.velvovik.internal.mediation;

import com.velvovik.internal.ErrorLogger;
import com.velvovik.internal.JsonUtils;
import com.velvovik.internal.StringUtils;
import com.velvovik.internal.content.AbstractParameters;
import com.velvovik.internal.main.AdManager;
import com.velvovik.internal.services.SdkServices;
import com.velvovik.mediation.MediationInfo;
import com.velvovik.mediation.MediationSettings;
import com.cleversolutions.ads.AdSize;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import unnamed.Extensions;
import unnamed.ListUtils;
import unnamed.Maps;

public final class NetworkMediationInfo extends AbstractParameters implements MediationInfo {
    public final MediationSource network;
    public final String label;
    public final String settingsJson;
    public final int lvl;

    public NetworkMediationInfo(JSONObject object) {
        // A missing label or settings field becomes an empty string, and a missing lvl becomes 0.
        this(resolveSource(object), object.optString("label"), object.optString("settings"), object.optInt("lvl", 0));
    }

    private static MediationSource resolveSource(JSONObject object) {
        Object guard = MediationSource.SOURCES_LOCK;
        // A missing id counts as 1. Ids 14, 44 and 53 share one fixed source and 29 and 77 share
        // another, while 67 and 68 are looked up by adapter id; every other id goes through the
        // registry.
        int id = object.optInt("id", 1);
        switch (id) {
            case 14:
                return MediationSource.SOURCE_14;
            case 29:
            case 77:
                return MediationSource.SOURCE_29;
            case 44:
            case 53:
                return MediationSource.SOURCE_14;
            case 67:
                return AdapterUtils.getAdapterById(2);
            case 68:
                return AdapterUtils.getAdapterById(26);
            default:
                synchronized (MediationSource.SOURCES_LOCK) {
                    // Lookup and insertion happen in one synchronized block, so entries with the
                    // same new id get the same source.
                    MediationSource source = (MediationSource) ListUtils.getOrNull(id, MediationSource.SOURCES);
                    if (source == null) {
                        Object net = object.opt("net");
                        String netName;
                        if (net != null) {
                            netName = net.toString();
                        } else {
                            netName = null;
                        }
                        if (Extensions.isEqual(netName, "AdMob")) {
                            source = new MediationSource(30, id, "DSPExchange", null, null);
                        } else {
                            // A source found by net name is returned without being stored under
                            // this id, so later lookups repeat the name search.
                            if (netName != null) {
                                source = AdapterUtils.getAdapterByName(netName);
                                if (source != null)
                                    return source;
                            }
                            // Without a net field the new source is named Custom.
                            source = new MediationSource(32, id, netName == null ? "Custom" : netName, null, null);
                        }

                        // Negative ids are never stored. The list is padded with nulls up to the
                        // id: id 7 with 5 entries adds three nulls, then sets index 7.
                        if (id >= 0) {
                            while (MediationSource.SOURCES.size() <= id) {
                                MediationSource.SOURCES.add(null);
                            }
                            MediationSource.SOURCES.set(id, source);
                        }
                    }

                    return source;
                }
        }
    }

    @Override
    public final String getIdentifier() {
        // Net alone when the label is empty, otherwise net, underscore and label: net X with label
        // a gives X_a.
        return label.length() == 0 ? getNet() : getNet() + '_' + label;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getLvl() {
        return lvl;
    }

    @Override
    public String getNet() {
        String str = network.netName;
        // Falls back to the source name when netName is null.
        return str == null ? network.name : str;
    }

    @Override
    public String getSettings() {
        return settingsJson;
    }

    @Override
    public int getSourceId() {
        return network.sourceId;
    }

    @Override
    public String getUnitLabel() {
        return label;
    }

  @Override
  public String key(String unitId, int format, AdSize size, boolean isAdMobMediation, boolean isAppLovinMaxMediation) {
    // Maps the format to a prefix and appends unitId; formats without a prefix give null.
    String key = null;

     switch (format) {
        case 2:
           key = "inter_";
           break;
        case 64:
           key = "appopen_";
           break;
        case 8:
           key = "native_";
           break;
        case 9:
           key = "banner_native_";
           break;
        case 10:
        case 11:
        case 12:
        case 13:
        case 14:
        case 15:
        default:
           break;
        case 4:
           key = "reward_";
           break;
        case 1:
           // A null size gives null. Height 250 or more gives an mrec key when AdManager.mrecMode
           // is set, else a banner key with the MREC suffix when the first flag is set, else a
           // plain banner key.
           if (size == null) {
              return null;
           }

           if (size.getHeight() > 249) {
              if (AdManager.mrecMode) {
                 return "mrec_".concat(unitId);
              }

              if (isAdMobMediation) {
                 return "banner_" + unitId + "MREC";
              }

              return "banner_".concat(unitId);
           }

           // With the second flag, height 90 or more at leaderboard width or wider gives the LEAD
           // suffix.
           if (isAppLovinMaxMediation && size.getHeight() > 89 && size.getWidth() >= AdSize.LEADERBOARD.getWidth()) {
              return "banner_" + unitId + "LEAD";
           }

           // key is still null here, so banners 49 high or shorter get no key, while 320x50 falls
           // through to banner_ plus unitId.
           if (size.getHeight() <= 49) {
              return key;
           }

           return "banner_".concat(unitId);
     }

     // Format 4 with unitId u1 gives reward_u1.
     return key != null ? key.concat(unitId) : null;
  }

    @Override
    public final MediationSettings readSettings() {
        // Reparses the settings on every call under the inherited lock, and a null parameters map
        // is replaced by an empty one.
        Object guard = lock;
        synchronized (guard) {
            loadParameters();
            Map<String, Object> parameters = this.parameters;

            MediationSettings mediationSettings = new MediationSettings(parameters == null ? Maps.EMPTY_MAP : parameters);

            return mediationSettings;
        }
    }

    @Override
    public final String toString() {
        return getIdentifier();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void loadParameters() {
        SdkServices logger = SdkServices.logger;
        // Built before parsing, so the log names this entry and its raw settings.
        String msg = "Invalid json " + getIdentifier() + ": " + settingsJson;
        try {
            String json = this.settingsJson;
            HashMap map;
            // Empty settings set parameters to null, and a top-level value that is not an object,
            // such as an array, is rejected.
            if (json.length() > 0) {
                JSONTokener tokener = new JSONTokener(json);
                Object parsed = tokener.nextValue();
                if (!(parsed instanceof JSONObject)) {
                    throw new JSONException("Unterminated object");
                }

                map = JsonUtils.toMap((JSONObject)parsed);
            } else {
                map = null;
            }

            this.parameters = map;
        } catch (Throwable e) {
            ErrorLogger.log(e, StringUtils.normalize(msg, ' '), logger, 6);
        }

    }

    public NetworkMediationInfo(MediationSource network, String unit, String settings, int lvl) {
        super(null);
        this.network = network;
        this.label = unit;
        this.settingsJson = settings;
        this.lvl = lvl;
    }

    // Bit 2 of flags replaces the given label with an empty one
    public NetworkMediationInfo(MediationSource source, String unit, int flags) {
        // Flags 3 has that bit set and drops the label, while flags 1 keeps it; settings start
        // empty and lvl starts at 0.
        this(source, (flags & 2) != 0 ? "" : unit, "", 0);
    }
}
