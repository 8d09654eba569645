package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import java.io.File;

public final class ValueExtractor {
    public final byte kind;

    public ValueExtractor(byte kind) {
        this.kind = kind;
    }

    public final ImageSource extract(Object source, ImageOptions options) {
        switch (kind) {
            case 0:
                return JobUtils.fromUri((Uri) source);
            case 1:
                return MathUtil.fromPath(((File) source).getPath());
            case 2: {
                return MathUtil.fromPath(((PathHolder) source).path.asString());
            }
            case 3: {
                int resId = ((Number) source).intValue();
                Context context = options.context;
                try {
                    Resources resources = context.getResources();
                    String resourceName = resources.getResourceEntryName(resId);
                    if (resourceName == null) {
                        return null;
                    }
                    String uriString = "android.resource://" + context.getPackageName() + "/" + resId;
                    return MathUtil.fromUriString(uriString);
                } catch (Resources.NotFoundException e) {
                    return null;
                }
            }
            default: {
                String url = (String) source;
                return MathUtil.fromUriString(url);
            }
        }
    }
}
