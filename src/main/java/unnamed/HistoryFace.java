package unnamed;

import belrovo.photoenhancer.core.data.HistoryFace$Companion;

@sd6
public final class HistoryFace {
    public static final int $stable = 0;
    public static final HistoryFace$Companion Companion = new HistoryFace$Companion();
    private final String originalPath;
    private final String processedPath;
    private final String editedPath;

    public HistoryFace(int seenFields, String originalPath, String processedPath, String editedPath) {
        if (3 != (seenFields & 3)) {
            JobUtils.reportMissingFields(seenFields, 3, HistoryFaceSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.originalPath = originalPath;
        this.processedPath = processedPath;
        if ((seenFields & 4) == 0) {
            this.editedPath = null;
        } else {
            this.editedPath = editedPath;
        }
    }

    public static HistoryFace copyWithEditedPath(HistoryFace historyFace, String editedPath) {
        String originalPath = historyFace.originalPath;
        String processedPath = historyFace.processedPath;
        historyFace.getClass();
        originalPath.getClass();
        processedPath.getClass();
        return new HistoryFace(originalPath, processedPath, editedPath);
    }

    public static final void write$Self$app_release(HistoryFace historyFace, ty0 output, md6 descriptor) {
        output.p(descriptor, 0, historyFace.originalPath);
        output.p(descriptor, 1, historyFace.processedPath);
        if (output.e(descriptor) || historyFace.editedPath != null) {
            output.q(descriptor, 2, xw6.a, historyFace.editedPath);
        }
    }

    public final String getEditedPath() {
        return this.editedPath;
    }

    public final String getOriginalPath() {
        return this.originalPath;
    }

    public final String getProcessedPath() {
        return this.processedPath;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HistoryFace)) {
            return false;
        }
        HistoryFace historyFace = (HistoryFace) obj;
        if (!Extensions.areEqual(this.originalPath, historyFace.originalPath) || !Extensions.areEqual(this.processedPath, historyFace.processedPath)) {
            return false;
        }
        if (!Extensions.areEqual(this.editedPath, historyFace.editedPath)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = j85.a(this.originalPath.hashCode() * 31, 31, this.processedPath);
        String editedPath = this.editedPath;
        return hash + (editedPath == null ? 0 : editedPath.hashCode());
    }

    @Override
    public final String toString() {
        String originalPath = this.originalPath;
        String processedPath = this.processedPath;
        return vq6.m(this.editedPath, ")", IndentUtils.join("HistoryFace(originalPath=", originalPath, ", processedPath=", processedPath, ", editedPath="));
    }

    public HistoryFace(String originalPath, String processedPath, String editedPath) {
        originalPath.getClass();
        processedPath.getClass();
        this.originalPath = originalPath;
        this.processedPath = processedPath;
        this.editedPath = editedPath;
    }
}
