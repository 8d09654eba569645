/*
 * Builds ProcessInfo records from the ActivityManager's list of running processes.
 * getSameUidProcesses keeps the entries whose uid equals the app's and converts each one, marking
 * as default the entry whose name equals the app's process name. getCurrentProcessInfo searches
 * that list for the caller's own pid. If the pid is absent, it builds a record from the platform's
 * process-name API with importance 0 and default set to false. A missing ActivityManager or
 * process list yields an empty list rather than an error.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ProcessInfoHelper {
  public static final ProcessInfoHelper INSTANCE = new ProcessInfoHelper();

  /**
   * Get the list of currently running processes that share the same Linux userId
   * as the calling process.
   */
  public static ArrayList getSameUidProcesses(Context context) {
    // getClass() throws on a null context, so it works as a null check before any field is read.
    context.getClass();
    int i = context.getApplicationInfo().uid;
    String processName = context.getApplicationInfo().processName;
    Object systemService = context.getSystemService("activity");
    List runningAppProcesses;
    ActivityManager activityManager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
    // If the service is not an ActivityManager or the process list is null, the method falls back
    // to an empty list and then returns an empty ArrayList.
    if (activityManager == null || (runningAppProcesses = activityManager.getRunningAppProcesses()) == null) {
      runningAppProcesses = Empties.EMPTY_LIST;
    }
    ArrayList arrayList = ListUtils.toArrayList((Iterable) runningAppProcesses);
    ArrayList arrayList2 = new ArrayList();
    Iterator it = arrayList.iterator();
    while (true) {
      if (!it.hasNext()) {
        // This branch is reached once filtering is done; the second loop converts the kept entries
        // in their original order.
        ArrayList arrayList3 = new ArrayList(CollectionUtils.sizeHint(arrayList2, 10));
        Iterator it2 = arrayList2.iterator();
        while (it2.hasNext()) {
          ActivityManager.RunningAppProcessInfo runningAppProcessInfo = (ActivityManager.RunningAppProcessInfo) it2.next();
          ProcessInfoBuilder processInfoBuilder = new ProcessInfoBuilder();
          String str = runningAppProcessInfo.processName;
          if (str != null) {
            processInfoBuilder.processName = str;
            int i2 = runningAppProcessInfo.pid;
            processInfoBuilder.importance = runningAppProcessInfo.importance;
            // flags gains bits 3 and then 4, which together make 7 ORed into its starting value.
            processInfoBuilder.flags = (byte) (processInfoBuilder.flags | 3);
            processInfoBuilder.isDefault = Extensions.areEqual(str, processName);
            processInfoBuilder.flags = (byte) (processInfoBuilder.flags | 4);
            processInfoBuilder.pid = i2;
            arrayList3.add(processInfoBuilder.build());
          } else {
            // An entry without a name stops the whole conversion; if ThrowHelper.nullPointer
            // returns, the caller gets null instead of a partial list.
            ThrowHelper.nullPointer("Null processName");
            return null;
          }
        }
        return arrayList3;
      }
      Object next = it.next();
      if (((ActivityManager.RunningAppProcessInfo) next).uid == i) {
        arrayList2.add(next);
      }
    }
  }

  /**
   * Get the process info of the current process.
   */
  public final ProcessInfo getCurrentProcessInfo(Context context) {
    String processName;
    Object obj;
    context.getClass();
    int pid = android.os.Process.myPid();
    Iterator it = getSameUidProcesses(context).iterator();
    while (true) {
      if (!it.hasNext()) {
        obj = null;
        break;
      }
      obj = it.next();
      // Matches on pid alone, since every candidate already shares the app's uid.
      if (((ProcessInfoBase) obj).pid == pid) {
        break;
      }
    }

    ProcessInfoBuilder processInfoBuilder;
    ProcessInfo processInfo = (ProcessInfo) obj;
    if (processInfo == null) {
      int i = Build.VERSION.SDK_INT;
      // Above API 33 the name comes from Process.myProcessName. API 28 to 33 use
      // Application.getProcessName, with null mapped to an empty string. Older versions get an
      // empty name.
      if (i > 33) {
        processName = android.os.Process.myProcessName();
        processName.getClass();
      } else {
        processName = "";
        if (i >= 28) {
          String processName2 = Application.getProcessName();
          if (processName2 == null) {
            processName2 = "";
          }
          processName = processName2;
        }
      }

      processInfoBuilder = new ProcessInfoBuilder();
      processInfoBuilder.processName = processName;
      processInfoBuilder.pid = pid;
      processInfoBuilder.importance = 0;
      processInfoBuilder.isDefault = false;
      // ORing in 7 sets, in one step, the same bits that the list path sets with 3 and then 4.
      processInfoBuilder.flags = (byte) (processInfoBuilder.flags | 7);
      return processInfoBuilder.build();
    }
    return processInfo;
  }
}
