package unnamed;

import android.content.Context;

import java.util.List;

public final class DataStoreHolder {

    public final String name;
    public final ThreadLocal threadLocal;
    public final DataStoreApi store;
    public static final PropertyRef[] delegates;

    public DataStoreHolder(Context context, String name) {
        context.getClass();
        this.name = name;
        threadLocal = new ThreadLocal<>();
        DataStoreLambda corruptionLambda = new DataStoreLambda(this, (byte) 0);
        CorruptionHandler corruptionHandler = new CorruptionHandler(corruptionLambda);
        Transform2 migrationsProducer = new DataStoreLambda(this, (byte) 1);
        DispatcherImpl dispatcher = DispatcherHolder.defaultDispatcher;
        ScopeHandle scope = IsActive.createMainScope(Main.dispatcher.plus(Jobs.newSupervisor()));
        PreferenceStoreDelegate delegate = new PreferenceStoreDelegate(name, corruptionHandler, migrationsProducer, scope);
        delegates[0].getClass();
        DataStoreWrapper instance = delegate.instance;
        if (instance == null) {
            // double-checked creation of the shared store instance
            synchronized (delegate.lock) {
                if (delegate.instance == null) {
                    Context applicationContext = context.getApplicationContext();
                    applicationContext.getClass();
                    List migrations = (List) migrationsProducer.invoke(applicationContext);
                    ContextLambda fileProducer = new ContextLambda(applicationContext, delegate, (byte) 3);
                    migrations.getClass();
                    Object storageLock = FileStorage.LOCK;
                    PreferencesSerializer serializer = PreferencesSerializer.INSTANCE;
                    WrappedLambda fileLambda = new WrappedLambda(fileProducer, (byte) 7);
                    FileLambdas coordinator = FileLambdas.coordinatorFactory;
                    FileStorage storage = new FileStorage(serializer, coordinator, fileLambda);
                    List migrationTasks = Lists.singletonList(new MigrationTask(migrations, null, (byte) 8));
                    DataStoreImpl dataStore = new DataStoreImpl(storage, migrationTasks, corruptionHandler, scope);
                    DataStoreWrapper wrapper = new DataStoreWrapper(dataStore);
                    delegate.instance = new DataStoreWrapper(wrapper);
                }
                instance = delegate.instance;
                instance.getClass();
            }
        }
        this.store = instance;
    }


    static {
        MutablePropertyRef property = new MutablePropertyRef(CallableRef.NO_RECEIVER, DataStoreHolder.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0);
        ReflectionSupport.factory.getClass();
        delegates = new PropertyRef[]{property};
    }

}
