package unnamed;

import java.util.Arrays;

public final class StarRating extends RatingBase {
    public final int maxStars;
    public final float starRating;

    public static final StarRatingCreator CREATOR;
    public static final String FIELD_MAX_STARS;
    public static final String FIELD_STAR_RATING;

    static {
        int apiLevel = Platform.apiLevel;
        FIELD_MAX_STARS = Integer.toString(1, 36);
        FIELD_STAR_RATING = Integer.toString(2, 36);
        CREATOR = new StarRatingCreator((byte) 20);
    }

    public StarRating(int maxStars) {
        this.maxStars = maxStars;
        this.starRating = -1.0F;
        Coroutines.checkArgument("maxStars must be a positive integer", maxStars > 0);
    }

    public StarRating(int maxStars, float starRating) {
        Coroutines.checkArgument("maxStars must be a positive integer", maxStars > 0);
        Coroutines.checkArgument("starRating is out of range [0, maxStars]", starRating >= 0.0F && starRating <= (float) maxStars);
        this.maxStars = maxStars;
        this.starRating = starRating;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof StarRating)) {
            return false;
        } else {
            StarRating that = (StarRating) other;
            return this.maxStars == that.maxStars && this.starRating == that.starRating;
        }
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.maxStars, this.starRating});
    }
}
