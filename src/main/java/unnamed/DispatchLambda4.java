package unnamed;

import com.amplitude.core.platform.Plugin;

import java.io.File;
import java.util.ArrayList;

public final class DispatchLambda4 extends ArityFunction implements Transform2 {
    public final Object val$conditionListener;
    public final byte val$v0;


    public DispatchLambda4(Object obj, byte b) {
        super(1);
        this.val$v0 = b;
        this.val$conditionListener = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.val$v0) {
            case 0:
                return EqualityUtils.areEqual(obj, this.val$conditionListener);
            case 1:
                PlaceableScope placeableScope = (PlaceableScope) obj;
                ArrayList list = (ArrayList) this.val$conditionListener;
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    PlaceableScope.place(placeableScope, (Placeable) list.get(i), 0, 0);
                }
                return Unit.INSTANCE;
            case 2:
                return Boolean.valueOf(!EqualityUtils.areEqual(obj, ((MutableBooleanStateImpl) ((StateRef) this.val$conditionListener).state).getValue()));
            case 3:
                ((FloatSetter) obj).set(((Number) ((ValueHolder3) this.val$conditionListener).getValue()).floatValue());
                return Unit.INSTANCE;
            case 4:
                Throwable th = (Throwable) obj;
                FlowHolder holder1 = (FlowHolder) this.val$conditionListener;
                if (th != null) {
                    holder1.channel.trySend(new ErrorEvent(th));
                }
                if (holder1.state.rawValue != SentinelType.UNSET) {
                    ((Resource) holder1.state.getValue()).close();
                }
                return Unit.INSTANCE;
            case 5:
                DrawContext drawWithCache = (DrawContext) obj;
                SessionData sessionData = (SessionData) this.val$conditionListener;
                PathWrapper pathEntity = sessionData.path;
                if (sessionData.pathEnabled && sessionData.pathReady && pathEntity != null) {
                    Recording recording = drawWithCache.getCanvas();
                    long currentTransactionId = recording.begin();
                    SqliteConnection sqliteConnection = recording.connection();
                    sqliteConnection.beginTransaction();
                    try {
                        sqliteConnection = ((Recording) ((TypedHolder) recording.holder).value).connection();
                        sqliteConnection.insertPath(pathEntity);
                        sessionData.record(drawWithCache);
                    } finally {
                        IntMath.endTransaction(recording, currentTransactionId);
                    }
                } else {
                    sessionData.record(drawWithCache);
                }
                return Unit.INSTANCE;
            case 6:
                File file1 = (File) obj;
                file1.getClass();
                DownloadRequest request1 = (DownloadRequest) this.val$conditionListener;
                return new FileResult(request1.source, file1);
            case 7:
                ((DrawScopeDelegate) this.val$conditionListener).drawContent2();
                return Unit.INSTANCE;
            case 8:
                ((FloatSetter) obj).setFlag((Boolean) ((Callback2) this.val$conditionListener).invoke());
                return Unit.INSTANCE;
            default:
                Plugin plugin = (Plugin) obj;
                plugin.getClass();
                Transform2 transform2 = (Transform2) this.val$conditionListener;
                transform2.invoke(plugin);
                return Unit.INSTANCE;
        }
    }

    public DispatchLambda4(DrawScopeDelegate drawScopeDelegate, RectBounds rectBounds, Unused unused) {
        super(1);
        this.val$v0 = (byte) 7;
        this.val$conditionListener = drawScopeDelegate;
    }
}
