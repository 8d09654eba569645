package unnamed;

public final class CropState2 {
    public final Float aspect;
    public final int aspectOption;
    public final boolean flipH;
    public final int quarterTurns;
    public final NormalizedRect rect;

    public CropState2(int quarterTurns, boolean flipH, NormalizedRect rect, Float aspect, int aspectOption) {
        rect.getClass();
        this.quarterTurns = quarterTurns;
        this.flipH = flipH;
        this.rect = rect;
        this.aspect = aspect;
        this.aspectOption = aspectOption;
    }

    // Set bits in mask take the field from cropState2; rect is always the one passed in.
    public static CropState2 copy$default(CropState2 cropState2, int quarterTurns, boolean flipH, NormalizedRect rect, Float aspect, int aspectOption, int mask) {
        if ((mask & 1) != 0) {
            quarterTurns = cropState2.quarterTurns;
        }
        if ((mask & 2) != 0) {
            flipH = cropState2.flipH;
        }
        if ((mask & 8) != 0) {
            aspect = cropState2.aspect;
        }
        if ((mask & 16) != 0) {
            aspectOption = cropState2.aspectOption;
        }
        cropState2.getClass();
        rect.getClass();
        return new CropState2(quarterTurns, flipH, rect, aspect, aspectOption);
    }

    public final CropState2 flipHorizontally() {
        NormalizedRect rect = this.rect;
        return copy$default(this, 0, !this.flipH, new NormalizedRect(1.0f - rect.right, rect.top, 1.0f - rect.left, rect.bottom), (Float) null, 0, 25);
    }

    public final CropState2 rotate() {
        int step;
        boolean z = this.flipH;
        if (z) {
            step = 1;
        } else {
            step = -1;
        }
        // Keep the turn count within 0..3.
        int turns = (this.quarterTurns + step) % 4;
        if (turns < 0) {
            turns += 4;
        }
        NormalizedRect rect = this.rect;
        Float f = this.aspect;
        NormalizedRect rotated = new NormalizedRect(rect.top, 1.0f - rect.right, rect.bottom, 1.0f - rect.left);
        if (f != null) {
            f = Float.valueOf(1.0f / f.floatValue());
        }
        return copy$default(this, turns, false, rotated, f, 0, 18);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CropState2)) {
            return false;
        }
        CropState2 cropState2 = (CropState2) obj;
        if (this.quarterTurns != cropState2.quarterTurns) {
            return false;
        }
        if (this.flipH != cropState2.flipH) {
            return false;
        }
        if (!Extensions.areEqual(this.rect, cropState2.rect)) {
            return false;
        }
        if (!Extensions.areEqual(this.aspect, cropState2.aspect)) {
            return false;
        }
        if (this.aspectOption != cropState2.aspectOption) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int i;
        int hashCode = HashUtils.combineBoolean(Integer.hashCode(this.quarterTurns) * 31, 31, this.flipH);
        int hashCode2 = this.rect.hashCode();
        Float f = this.aspect;
        if (f == null) {
            i = 0;
        } else {
            i = f.hashCode();
        }
        return Integer.hashCode(this.aspectOption) + ((((hashCode + hashCode2) * 31) + i) * 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("CropState(quarterTurns=");
        sb.append(this.quarterTurns);
        sb.append(", flipH=");
        sb.append(this.flipH);
        sb.append(", rect=");
        sb.append(this.rect);
        sb.append(", aspect=");
        sb.append(this.aspect);
        sb.append(", aspectOption=");
        return StringHelpers.appendAndClose(sb, this.aspectOption, ")");
    }

    public CropState2(NormalizedRect rect, int mask) {
        this(0, false, (mask & 4) != 0 ? new NormalizedRect() : rect, (Float) null, 0);
    }
}
