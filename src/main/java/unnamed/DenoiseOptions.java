/*
 * Serializable options holding the denoise model, with STANDARD as the default. A serializer for
 * the model element is created lazily and kept in a one-element array. The mask-taking constructor
 * fills in the default when the model was absent. The write method skips the model when it equals
 * the default, unless the encoder asks for defaults.
 */
package unnamed;

import belrovo.photoenhancer.core.processing.FeatureOptions$Denoise$Companion;

@SerialType
public final class DenoiseOptions implements ImageSpec {
    public static final int $stable = 0;
    public static final FeatureOptions$Denoise$Companion Companion = new FeatureOptions$Denoise$Companion();
    /**
     * Index 0 matches the model's element index 0 used by the write method.
     */
    private static final LazyValue[] childSerializers = {Coroutines2.lazy(LazyMode.PUBLICATION, new SerializerProvider((byte) 22))};
    private final DenoiseModel model;

    public static final LazyValue[] access$get$childSerializers$cp() {
        return DenoiseOptions.childSerializers;
    }

    /**
     * Bit 0 of i says whether model was present. If that bit is clear, the model argument is
     * ignored: i = 0 always gives STANDARD.
     */
    public DenoiseOptions(int i, DenoiseModel model) {
        if ((i & 1) == 0) {
            this.model = DenoiseModel.STANDARD;
        } else {
            this.model = model;
        }
    }

    public static final void write$Self$Photoenhancer_standardRelease(DenoiseOptions denoiseOptions, ElementEncoder encoder, SerialDescriptor serialDescriptor) {
        LazyValue[] serializers = childSerializers;
        boolean z = false;
        // A STANDARD model is left out of the output unless shouldEncodeDefault returns true, and
        // the mask constructor restores it on reading.
        if (encoder.shouldEncodeDefault(serialDescriptor) || denoiseOptions.model != DenoiseModel.STANDARD) {
            z = true;
        }
        if (z) {
            encoder.encodeElement(serialDescriptor, 0, (Serializer) serializers[0].getValue(), denoiseOptions.model);
        }
    }

    public DenoiseOptions(DenoiseModel model) {
        this.model = model;
    }

    public DenoiseOptions() {
        this(DenoiseModel.STANDARD);
    }

    public final DenoiseModel getModel() {
        return this.model;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Models are compared with ==, which matches the == test used against STANDARD above.
        return (obj instanceof DenoiseOptions) && this.model == ((DenoiseOptions) obj).model;
    }

    @Override
    public final int hashCode() {
        return this.model.hashCode();
    }

    @Override
    public final String toString() {
        return "Denoise(model=" + this.model + ")";
    }
}
