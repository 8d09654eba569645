package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class CrashReportingHandler implements Thread.UncaughtExceptionHandler {
    public final ReporterHolder reporter;

    public CrashReportingHandler(ReporterHolder reporterHolder) {
        this.reporter = reporterHolder;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        String firstArg = StringFog.decrypt("", "");
        String secondArg = StringFog.decrypt("", "");
        String thirdArg = StringFog.decrypt("", "");
        try {
            CrashLogger.logCrash(firstArg, secondArg, thirdArg, th, null, null, false, false, false);
        } catch (Throwable ignored) {
        }
        ReporterHolder reporterHolder = this.reporter;
        reporterHolder.prepare();
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = reporterHolder.defaultHandler;
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(thread, th);
            return;
        }
        try {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(10);
        } catch (SecurityException ignored) {
        }
    }
}
