package unnamed;

import android.os.Build;
import android.os.SystemClock;

import belrovo.photoenhancer.navigation.PrivacyRoute;
import belrovo.photoenhancer.navigation.SettingsRoute;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ServiceConfigurationError;

import okhttp3.OkHttpClient;

public final class ModuleProvider implements Callback2 {
    public final byte kind;

    public ModuleProvider(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return InitialValue.INSTANCE;
            case 1:
                return CallFactoryNetworkClient.create(new OkHttpClient());
            case 2:
                return new ServiceRegistry();
            case 3:
                return SettingsStore.create();
            case 4:
                return null;
            case 5:
                return new SingletonSerializer("belrovo.photoenhancer.navigation.PrivacyRoute", PrivacyRoute.INSTANCE, new Annotation[0]);
            case 6: {
                List<NetworkFetcherTarget> list = (List) ServiceComponents.fetchers.getValue();
                List<NetworkFetcherTarget> sorted = ListUtils.sortedWith(new PriorityComparator((byte) 5), list);
                ArrayList arrayList = new ArrayList();
                int i = 0;
                int size = sorted.size();
                while (i < size) {
                    ((NetworkFetcherTarget) sorted.get(i)).getClass();
                    arrayList.add(new AnalyticsProperty(new NetworkFetcherFactory(new ModuleProvider((byte) 1)), KotlinClasses.of(ImageUri.class)));
                    i++;
                }
                return arrayList;
            }
            case 7: {
                List<GifDecoderTarget> list = (List) ServiceComponents.decoders.getValue();
                List<GifDecoderTarget> sorted = ListUtils.sortedWith(new PriorityComparator((byte) 6), list);
                ArrayList arrayList = new ArrayList();
                int i = 0;
                int size = sorted.size();
                while (i < size) {
                    ((GifDecoderTarget) sorted.get(i)).getClass();
                    arrayList.add(Build.VERSION.SDK_INT >= 28 ? new AnimatedImageDecoderFactory() : new GifDecoderFactory());
                    i++;
                }
                return arrayList;
            }
            case 8:
                return new StateTracker();
            case 9:
                return new StateHolderFactory(new LinkedHashMap());
            case 10:
                return null;
            case 11:
                return null;
            case 12: {
                Iterator iterator;
                try {
                    iterator = Arrays.asList(new NetworkFetcherTarget()).iterator();
                } catch (Throwable th) {
                    throw new ServiceConfigurationError(th.getMessage(), th);
                }
                return IsActive.toUnmodifiableList(SequenceUtils.toList(SequenceUtils.asSequence(iterator)));
            }
            case 13: {
                Iterator iterator;
                try {
                    iterator = Arrays.asList(new GifDecoderTarget()).iterator();
                } catch (Throwable th) {
                    throw new ServiceConfigurationError(th.getMessage(), th);
                }
                return IsActive.toUnmodifiableList(SequenceUtils.toList(SequenceUtils.asSequence(iterator)));
            }
            case 14:
                return new StatePair(PrimaryDefault.INSTANCE, SecondaryDefault.INSTANCE);
            case 15:
                return new SingletonSerializer("belrovo.photoenhancer.navigation.SettingsRoute", SettingsRoute.INSTANCE, new Annotation[0]);
            case 16:
                return androidx.compose.runtime.e.e(DisplayMode.NONE);
            case 17:
                return UnitValue.INSTANCE;
            case 18:
                return UnitValue.INSTANCE;
            case 19:
                return UnitValue.INSTANCE;
            case 20:
                return UnitValue.INSTANCE;
            case 21:
                return UnitValue.INSTANCE;
            case 22:
                return UnitValue.INSTANCE;
            case 23:
                return UnitValue.INSTANCE;
            case 24:
                return new ShapeSet();
            case 25:
                return null;
            case 26:
                return null;
            case 27:
                return new ScaleOffset(1.0f, 0.0f, 0.0f);
            case 28:
                return Long.valueOf(SystemClock.elapsedRealtime());
            default:
                return FallbackValue.INSTANCE;
        }
    }
}
