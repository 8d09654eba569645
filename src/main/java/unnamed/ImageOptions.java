package unnamed;

import android.content.Context;

public final class ImageOptions {
    public final Context context;
    public final String diskCacheKey;
    public final CacheMode diskCachePolicy;
    public final ExtraValues extras;
    public final FileStore fileSystem;
    public final CacheMode memoryCachePolicy;
    public final CacheMode networkCachePolicy;
    public final PrecisionMode precision;
    public final FitMode scale;
    public final ImageSize size;

    public ImageOptions(Context context, ImageSize size, FitMode fitMode, PrecisionMode precision, String str, FileStore fileSystem, CacheMode cachePolicy, CacheMode cachePolicy2, CacheMode cachePolicy3, ExtraValues extras) {
        this.context = context;
        this.size = size;
        this.scale = fitMode;
        this.precision = precision;
        this.diskCacheKey = str;
        this.fileSystem = fileSystem;
        this.memoryCachePolicy = cachePolicy;
        this.diskCachePolicy = cachePolicy2;
        this.networkCachePolicy = cachePolicy3;
        this.extras = extras;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageOptions)) {
            return false;
        }
        ImageOptions other = (ImageOptions) obj;
        if (!AppUtilsHelper.equals(this.context, other.context) || !AppUtilsHelper.equals(this.size, other.size) || this.scale != other.scale || this.precision != other.precision || !AppUtilsHelper.equals(this.diskCacheKey, other.diskCacheKey) || !AppUtilsHelper.equals(this.fileSystem, other.fileSystem) || this.memoryCachePolicy != other.memoryCachePolicy || this.diskCachePolicy != other.diskCachePolicy || this.networkCachePolicy != other.networkCachePolicy || !AppUtilsHelper.equals(this.extras, other.extras)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.context.hashCode() * 31;
        int hashCode2 = (this.size.hashCode() + hashCode) * 31;
        int hashCode3 = (this.scale.hashCode() + hashCode2) * 31;
        int hashCode4 = (this.precision.hashCode() + hashCode3) * 31;
        String str = this.diskCacheKey;
        int hashCode5 = (hashCode4 + (str == null ? 0 : str.hashCode())) * 31;
        int hashCode6 = (this.fileSystem.hashCode() + hashCode5) * 31;
        int hashCode7 = (this.memoryCachePolicy.hashCode() + hashCode6) * 31;
        int hashCode8 = (this.diskCachePolicy.hashCode() + hashCode7) * 31;
        int hashCode9 = (this.networkCachePolicy.hashCode() + hashCode8) * 31;
        return this.extras.values.hashCode() + hashCode9;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Options(context=");
        sb.append(this.context);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(", scale=");
        sb.append(this.scale);
        sb.append(", precision=");
        sb.append(this.precision);
        sb.append(", diskCacheKey=");
        sb.append(this.diskCacheKey);
        sb.append(", fileSystem=");
        sb.append(this.fileSystem);
        sb.append(", memoryCachePolicy=");
        sb.append(this.memoryCachePolicy);
        sb.append(", diskCachePolicy=");
        sb.append(this.diskCachePolicy);
        sb.append(", networkCachePolicy=");
        sb.append(this.networkCachePolicy);
        sb.append(", extras=");
        sb.append(this.extras);
        sb.append(')');
        return sb.toString();
    }
}
