/*
 * Error type for SCAR ad-adapter failures, built through static factories that each pass a code, a
 * message and an argument array to BaseError.
 */
package unnamed;

public final class ScarError extends BaseError {
    /**
     * The varargs form always uses SCAR_NOT_PRESENT with a null message.
     */
    public ScarError(Object... args) {
        super(ScarErrorCode.SCAR_NOT_PRESENT, null, args);
    }

    public static ScarError adNotLoadedError(AdInfo adInfo) {
        String concat = StringUtils.concat("Cannot show ad that is not loaded for placement ", adInfo.placement);
        // The message is also passed as the last argument, after placement and format.
        return new ScarError(ScarErrorCode.AD_NOT_LOADED_ERROR, concat, new Object[]{adInfo.placement, adInfo.format, concat});
    }

    public static ScarError unsupportedError(String str) {
        // With an explicit Object[], Java picks the fixed-arity constructor, so these factories
        // never reach the varargs one.
        return new ScarError(ScarErrorCode.SCAR_UNSUPPORTED, str, new Object[0]);
    }

    public static ScarError internalLoadError(AdInfo adInfo) {
        return new ScarError(ScarErrorCode.INTERNAL_LOAD_ERROR, "Scar Adapter object is null", new Object[]{adInfo.placement, adInfo.format, "Scar Adapter object is null"});
    }

    public static ScarError internalShowError(AdInfo adInfo) {
        return new ScarError(ScarErrorCode.INTERNAL_SHOW_ERROR, "Scar Adapter object is null", new Object[]{adInfo.placement, adInfo.format, "Scar Adapter object is null"});
    }

    public static ScarError internalSignalsError() {
        return new ScarError(ScarErrorCode.INTERNAL_SIGNALS_ERROR, "Could not create SCAR adapter object", new Object[]{"Could not create SCAR adapter object"});
    }

    public ScarError(Enum<?> code, String str, Object[] objArr) {
        super(code, str, objArr);
    }
}
