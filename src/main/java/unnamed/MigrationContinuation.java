/*
 * Resumes a suspended migration check: it stores the resumed value, sets the top bit of
 * stateFlags, and calls shouldMigrate again, passing itself.
 */
package unnamed;

public final class MigrationContinuation extends Continuation3 {
    public final StoreMigration migrator;
    public StoreMigration savedMigrator;
    public Object result;
    public int stateFlags;

    public MigrationContinuation(StoreMigration migrator_, Continuation3 continuation) {
        super(continuation);
        this.migrator = migrator_;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.migrator.shouldMigrate(null, this);
    }
}
