package unnamed;

import android.content.res.AssetFileDescriptor;

public final class AssetFileSource extends Extensions {
    public final AssetFileDescriptor assetFileDescriptor;

    public AssetFileSource(AssetFileDescriptor assetFileDescriptor) {
        this.assetFileDescriptor = assetFileDescriptor;
    }
}
