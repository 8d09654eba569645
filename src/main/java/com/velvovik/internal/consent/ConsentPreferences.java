/*
 * Mirrors the IAB privacy keys of a SharedPreferences file into fields as they change, and derives
 * one consent answer from them. onSharedPreferenceChanged updates only the field that matches the
 * changed key and logs it when debugging is on. resolveConsent parses the GPP string first and
 * caches any answer in gppConsent. It falls back to the US privacy string and returns null when
 * neither gives an answer. Storing a new GPP string resets that cache.
 */
package com.velvovik.internal.consent;

import android.content.SharedPreferences;
import android.util.Base64;

import com.velvovik.internal.services.SdkServices;
import com.velvovik.mediation.DebugUnitKt;

import java.util.ArrayList;
import java.util.List;

import unnamed.ListUtils;
import unnamed.StringConcat;
import unnamed.StringMatcher;
import unnamed.StringUtils;

public final class ConsentPreferences implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Raw value of IABTCF_PurposeConsents, or null when unset.
     */
    public String purposeConsents;

    public String purposeLegitimateInterests;

    /**
     * TCF consent string from IABTCF_TCString.
     */
    public String tcString;

    public String usPrivacyString;

    public String gppString;

    /**
     * Section ids parsed from IABGPP_GppSID, in stored order; null when the key is unset.
     */
    public int[] gppSectionIds;

    /**
     * Cached GPP result. Null means it is not yet computed or could not be determined, so
     * resolveConsent parses again on the next call.
     */
    public Boolean gppConsent;

    public int policyVersion;

    public int cmpSdkVersion;

    /**
     * CMP SDK id; getVendorName turns it into a readable name.
     */
    public int cmpSdkId;

    /**
     * Null when the key is absent or negative, true only for 1.
     */
    public Boolean gdprApplies;

    /**
     * Writes level-2 lines prefixed "(D)", and only when debugging is enabled.
     */
    public static void logDebug(String key, Object value) {
        if (SdkServices.isDebugEnabled()) {
            DebugUnitKt.debug(SdkServices.consentFlowManager,
                    "(D) " + key + ": " + value, 2);
        }
    }

    /**
     * Gives a display name for a CMP SDK id for logging. Any id not listed produces text built
     * from "Unknown Id: " and the number.
     */
    public static String getVendorName(int id) {
        switch (id) {
            case 2:
                return "SFBX";

            case 3:
                return "Liveramp";

            case 5:
                return "Usercentrics";

            case 6:
                return "Sourcepoint Dialogue";

            case 7:
                return "Didomi";

            case 10:
                return "Quantcast Choices";

            case 21:
                return "Traffective";

            case 28:
                return "Onetrust / Cookiepro";

            case 31:
                return "Consentmanager";

            case 35:
                return "BurdaForward GmbH";

            case 76:
                return "Sibbo";

            case 90:
                return "Commanders Act";

            case 123:
                return "Iubenda";

            case 171:
                return "Viber Media";

            case 300:
                return "Google UMP";

            case 303:
                return "Impala";

            case 306:
                return "mobile.de";

            case 309:
                return "Kleinanzeigen";

            case 318:
                return "Seven.One Entertainment";

            case 348:
                return "Outfit7";

            case 397:
                return "Autoscout24";

            default:
                return StringConcat.concat(id, "Unknown Id: ");
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        sharedPreferences.getClass();
        // A null key is delivered when the preferences are cleared; this resets the TCF, US
        // privacy and CMP fields.
        if (key == null) {
            purposeConsents = null;
            purposeLegitimateInterests = null;
            tcString = null;
            usPrivacyString = null;
            policyVersion = 0;
            cmpSdkVersion = 0;
            cmpSdkId = 0;
            gdprApplies = null;
            return;
        }
        // Keys without the IAB prefix are ignored before the string switch.
        if (!StringMatcher.startsWith(key, "IAB", false)) return;
        switch (key) {
            case "IABTCF_TCString": {
                tcString = sharedPreferences.getString(key, null);
                logDebug(key, tcString);
                break;
            }
            case "IABTCF_gdprApplies": {
                // -1 marks a missing key. Example: 1 gives true, 0 gives false, and an absent key
                // gives null.
                int value = sharedPreferences.getInt(key, -1);
                Boolean applies = null;
                if (value >= 0) {
                    applies = value == 1;
                }
                gdprApplies = applies;
                logDebug(key, gdprApplies);
                break;
            }
            case "IABUSPrivacy_String": {
                usPrivacyString = sharedPreferences.getString(key, null);
                logDebug(key, usPrivacyString);
                break;
            }
            case "IABGPP_GppSID": {
                // The section list is read and parsed by loadGppSections rather than stored raw.
                loadGppSections(sharedPreferences);
                break;
            }
            case "IABGPP_HDR_GppString": {
                gppString = sharedPreferences.getString(key, null);
                // A new string invalidates the cached answer, so resolveConsent parses it again.
                gppConsent = null;
                logDebug(key, gppString);
                break;
            }
            case "IABTCF_PolicyVersion": {
                policyVersion = sharedPreferences.getInt(key, 0);
                logDebug(key, policyVersion);
                break;
            }
            case "IABTCF_CmpSdkID": {
                cmpSdkId = sharedPreferences.getInt(key, 0);
                logDebug(key, cmpSdkId);
                break;
            }
            case "IABTCF_CmpSdkVersion": {
                cmpSdkVersion = sharedPreferences.getInt(key, 0);
                logDebug(key, cmpSdkVersion);
                break;
            }
            case "IABTCF_PurposeLegitimateInterests": {
                purposeLegitimateInterests = sharedPreferences.getString(key, null);
                logDebug(key, purposeLegitimateInterests);
                break;
            }
            case "IABTCF_PurposeConsents": {
                purposeConsents = sharedPreferences.getString(key, null);
                logDebug(key, purposeConsents);
                break;
            }
        }
    }

    /**
     * Splits an underscore-separated list such as "2_7" into [2, 7] and skips parts that are not
     * integers. An absent key sets the array to null.
     */
    public final void loadGppSections(SharedPreferences sharedPreferences) {
        int[] sectionIds = null;
        String sectionsSid = sharedPreferences.getString("IABGPP_GppSID", null);
        if (sectionsSid != null) {
            logDebug("IABGPP_GppSID", sectionsSid);
            List<String> sections = StringUtils.splitByChars(sectionsSid, new char[]{'_'});
            ArrayList<Integer> idList = new ArrayList<>();
            for (String s : sections) {
                Integer num = StringMatcher.toIntOrNull(s);
                if (num != null) idList.add(num);
            }
            sectionIds = ListUtils.toIntArray(idList);
        }
        gppSectionIds = sectionIds;
    }

    /**
     * Returns true for consent, false for an opt-out, and null when nothing decides.
     */
    public final Boolean resolveConsent() {
        Boolean result = null;
        result = this.gppConsent;
        if (result == null) {
            String string = gppString;
            int[] ids = this.gppSectionIds;
            // Only strings beginning with "DB" are parsed, split on "~" with the header first.
            if (string != null && ids != null && StringMatcher.startsWith(string, "DB", false)) {
                List<String> sections = StringUtils.split(string, new String[]{"~"}, 0, 6);
                byte[] bytes;
                // Sections follow the header, so their list positions start at 1
                int position = 0;
                loop:
                for (int id : ids) {
                    // Incremented for every id, including skipped ones, so the n-th id always
                    // pairs with the n-th section.
                    position++;
                    int bitIndex;
                    // Bit offset of the opt-out flags in each supported section
                    switch (id) {
                        case 7:
                            bitIndex = 18;
                            break;
                        case 8:
                        case 9:
                        case 10:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                        case 17:
                        case 19:
                        case 20:
                        case 21:
                        case 22:
                        case 23:
                            bitIndex = 12;
                            break;
                        case 11:
                        case 18:
                            bitIndex = 14;
                            break;
                        default:
                            // Section ids without a known offset are skipped.
                            continue loop;
                    }

                    String section = ListUtils.getOrNull(position, sections);
                    // A missing section or invalid Base64 skips that section only.
                    if (section == null) continue;
                    try {
                        String str = section;
                        // Converts the URL-safe Base64 alphabet to the standard one before
                        // decoding.
                        str = str.replace('-', '+');
                        str.getClass();
                        String str2 = str;
                        str2 = str2.replace('_', '/');
                        str2.getClass();
                        String str3 = str2;
                        bytes = Base64.decode(str3, 2);
                    } catch (Exception e) {
                        continue;
                    }
                    bytes.getClass();
                    int bitValue;

                    // Bits count from the most significant bit of each byte. Example: bitIndex 12
                    // reads byte 1 shifted by 3, and the next bit, 13, reads byte 1 shifted by 2.
                    // An index past the end yields -1, which never matches.
                    int index = bitIndex / 8;
                    int bitPosition = 7 - (bitIndex % 8);
                    // A set opt-out bit gives false; otherwise a set next bit gives true. The
                    // first section that decides either way ends the loop and is cached.
                    if ((index < bytes.length ? (bytes[index] >> bitPosition) & 0x1 : -1) == 1) {
                        gppConsent = false;
                        result = false;
                        break;
                    } else {
                        bitValue = bitIndex + 1;
                        index = bitValue / 8;
                        bitPosition = 7 - (bitValue % 8);
                        if ((index < bytes.length ? (bytes[index] >> bitPosition) & 0x1 : -1) == 1) {
                            gppConsent = true;
                            result = true;
                            break;
                        }
                    }
                }
            }
        }
        // Fallback: the third character of the US privacy string decides. Example: "1YNN" has 'N'
        // at index 2 and gives false, 'Y' gives true, and any other character or a shorter string
        // leaves null.
        if (result == null) {
            String consent = this.usPrivacyString;
            Character c = null;
            if (consent != null) {
                c = StringUtils.charAtOrNull(consent, 2);
            }
            boolean accepted = c != null && c == 'Y';
            if (accepted || (c != null && c == 'N')) {
                result = accepted;
            }
        }
        return result;
    }
}
