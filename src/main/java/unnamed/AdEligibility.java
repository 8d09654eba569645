package unnamed;

public enum AdEligibility {
    NOT_ELIGIBLE,
    PREMIUM,
    PREMIUM_UNVERIFIED,
    LOW_MEMORY,
    ALREADY_SHOWING;
}
