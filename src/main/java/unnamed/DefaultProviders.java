package unnamed;

import belrovo.photoenhancer.navigation.InviteRoute;
import belrovo.photoenhancer.navigation.LaunchRoute;

import java.lang.annotation.Annotation;

public final class DefaultProviders implements Callback2 {
    public final byte caseIndex;

    public DefaultProviders(DefaultsKey unused) {
        this.caseIndex = 27;
    }

    @Override public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                DispatcherBase defaultDispatcher = DispatcherRegistry.defaultDispatcher;
                return ReloadDispatcher.instance.immediate;
            }
            case 1:  return ProviderDefaults.create();
            case 2: {
                StaticValue localValue = LocalValues.value;
                return DefaultContext.INSTANCE;
            }
            case 3:  return new MapCodec(StringCodec.INSTANCE, ElementCodec.INSTANCE);
            case 4:  return new MapCodec(StringCodec.INSTANCE, ElementCodec.INSTANCE);
            case 5:  return null;
            case 6:  return new DpValue(48.0F);
            case 7:  return new ObjectCodec("belrovo.photoenhancer.navigation.InviteRoute",
                    InviteRoute.INSTANCE, new Annotation[0]);
            case 8:  return PrimaryRouteSerializer.INSTANCE.getDescriptor();
            case 9:  return SecondaryRouteSerializer.INSTANCE.getDescriptor();
            case 10: return DetailRouteSerializer.INSTANCE.getDescriptor();
            case 11: return OptionsRouteSerializer.INSTANCE.getDescriptor();
            case 12: return ExtraRouteSerializer.INSTANCE.getDescriptor();
            case 13: // LaunchRoute
                return new ObjectCodec("belrovo.photoenhancer.navigation.LaunchRoute",
                        LaunchRoute.INSTANCE, new Annotation[0]);
            case 14: return new SpacingSpec(3);
            case 15: return new Selector(0, 0);
            case 16:
                return EnumCodecs.create("belrovo.photoenhancer.core.processing.LightenTone",
                        LightenTone.values());
            case 17: return null;
            case 18: return NoOpValue.INSTANCE;
            case 19:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 20: {
                StaticValue localDefault = LocalDefaults.value;
                return DensityConstants.SPEC_SEVENTEEN_B;
            }
            case 21:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 22: return new SpacingSpec(2);
            case 23: return Boolean.FALSE;
            case 24: return BlankSpec.INSTANCE;
            case 25: return new ValueHolder();
            case 26: {
                FactoryBuilder builder = new FactoryBuilder((byte) 0);
                ModelInitializer provider = new ModelInitializer((byte) 20);
                builder.add(ClassRefs.of(StateHandlesModel.class), provider);
                return builder.build();
            }
            case 27: return null;
            case 28: {
                ScopeHandle result = IsActive.scopeOf(ContextDefaults.EMPTY);
                IsActive.cancel(result, null);
                return result;
            }
            default:  return FallbackValue.INSTANCE;
        }
    }

    public DefaultProviders(byte caseIndex) {
        this.caseIndex = caseIndex;
    }
}
