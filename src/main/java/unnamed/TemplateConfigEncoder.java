package unnamed;

import java.io.IOException;

public final class TemplateConfigEncoder implements ObjectEncoder {

    public static final TemplateConfigEncoder INSTANCE = new TemplateConfigEncoder();
    public static final FieldDescriptor ROLLOUT_VARIANT_DESCRIPTOR = FieldDescriptor.of("rolloutVariant");
    public static final FieldDescriptor PARAMETER_KEY_DESCRIPTOR = FieldDescriptor.of("parameterKey");
    public static final FieldDescriptor PARAMETER_VALUE_DESCRIPTOR = FieldDescriptor.of("parameterValue");
    public static final FieldDescriptor TEMPLATE_VERSION_DESCRIPTOR = FieldDescriptor.of("templateVersion");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        RolloutAssignment assignment = (RolloutAssignment) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;

        RolloutVariant rolloutVariant = ((RolloutAssignmentValue) assignment).rolloutVariant;
        objectEncoderContext.add(ROLLOUT_VARIANT_DESCRIPTOR, rolloutVariant);

        RolloutAssignmentValue value = (RolloutAssignmentValue) assignment;
        objectEncoderContext.add(PARAMETER_KEY_DESCRIPTOR, value.parameterKey);

        objectEncoderContext.add(PARAMETER_VALUE_DESCRIPTOR, value.parameterValue);

        objectEncoderContext.addLong(TEMPLATE_VERSION_DESCRIPTOR, value.templateVersion);
    }
}
