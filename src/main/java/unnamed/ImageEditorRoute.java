package unnamed;

import belrovo.photoenhancer.navigation.ImageEditorRoute$Companion;

@SerialModel
public final class ImageEditorRoute {
    public static final int $stable = 0;
    public static final ImageEditorRoute$Companion Companion = new ImageEditorRoute$Companion();
    private final int faceIndex;
    private final String historyId;

    // historyId is required; faceIndex falls back to -1 when absent.
    public ImageEditorRoute(int seenMask, String historyId, int faceIndex) {
        if (1 != (seenMask & 1)) {
            JobUtils.throwMissingFieldException(seenMask, 1, ImageEditorRouteSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.historyId = historyId;
        if ((seenMask & 2) == 0) {
            this.faceIndex = -1;
        } else {
            this.faceIndex = faceIndex;
        }
    }

    public static final void write$Self(ImageEditorRoute imageEditorRoute, ElementEncoder encoder, SerialDescriptor serialDescriptor) {
        encoder.encodeStringElement(serialDescriptor, 0, imageEditorRoute.historyId);
        if (encoder.shouldEncodeElementDefault(serialDescriptor) || imageEditorRoute.faceIndex != -1) {
            encoder.encodeIntElement(1, imageEditorRoute.faceIndex, serialDescriptor);
        }
    }

    public final int getFaceIndex() {
        return this.faceIndex;
    }

    public final String getHistoryId() {
        return this.historyId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageEditorRoute)) {
            return false;
        }
        ImageEditorRoute imageEditorRoute = (ImageEditorRoute) obj;
        if (!Extensions.areEqual(this.historyId, imageEditorRoute.historyId)) {
            return false;
        }
        if (this.faceIndex != imageEditorRoute.faceIndex) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Integer.hashCode(this.faceIndex) + (this.historyId.hashCode() * 31);
    }

    public String toString() {
        return StringTemplates.format(this.faceIndex, "ImageEditorRoute(historyId=", this.historyId, ", faceIndex=", ")");
    }

    public ImageEditorRoute(String historyId, int faceIndex) {
        this.historyId = historyId;
        this.faceIndex = faceIndex;
    }
}
