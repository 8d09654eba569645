package unnamed;

import belrovo.photoenhancer.R;

public enum PeriodType {
    WEEK(R.string.week),
    MONTH(R.string.month),
    YEAR(R.string.year),
    LIFETIME(R.string.lifetime);

    public final int labelRes;

    PeriodType(int labelRes) {
        this.labelRes = labelRes;
    }
}
