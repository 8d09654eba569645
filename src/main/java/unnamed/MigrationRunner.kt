package unnamed

internal class MigrationRunner<T>(
    private val migrations: List<Migration<T>>,
    private val cleanups: ArrayList<Any>,
) {
    /**
     * Migrations run in list order, each seeing the output of the ones before; a migration whose
     * shouldMigrate is false leaves the data unchanged.
     */
    suspend fun run(initialData: T): T {
        var data = initialData
        for (migration in migrations) {
            if (migration.shouldMigrate(data)) {
                // Remember every applied migration so it can be cleaned up later.
                cleanups.add(MigrationCleanup(migration, null, 2))
                data = migration.migrate(data)
            }
        }
        return data
    }
}
