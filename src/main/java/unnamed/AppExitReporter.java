package unnamed;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class AppExitReporter {
   public final Analytics sink;
   public final Context context;

   public AppExitReporter(Context context, Analytics sink) {
      sink.getClass();
      this.sink = sink;
      this.context = context.getApplicationContext();
   }

   public final void report(boolean reportDetails) {
      Context context = this.context;
      SharedPreferences prefs = context.getSharedPreferences("app_exit_reporting", 0);
      long lastReported = prefs.getLong("last_reported_timestamp", 0L);
      ActivityManager activityManager = context.getSystemService(ActivityManager.class);
      if(activityManager == null) {
         return;
      }

      List<ApplicationExitInfo> exitReasons = activityManager.getHistoricalProcessExitReasons(null, 0, 16);
      exitReasons.getClass();
      Iterable<ApplicationExitInfo> exitInfos = exitReasons;
      ArrayList records = new ArrayList(CollectionUtils.sizeOrDefault(exitInfos, 10));
      for(Object item : exitInfos) {
         ApplicationExitInfo info = ExitInfoCompat.asExitInfo(item);
         info.getClass();
         records.add(new ExitRecord(info.getTimestamp(), info.getReason(), info.getProcessName(), info.getDescription(), info.getImportance(), info.getPss(), info.getRss()));
      }

      TextPattern framePattern = StackFramePatterns.framePattern;
      ListSequence recordSequence = new ListSequence(records, (byte)0);
      RecordPredicate newerThanLast = new RecordPredicate((byte)1, lastReported);
      FilterSequence newRecordSequence = new FilterSequence(recordSequence, true, newerThanLast);
      RecordSelector selector = new RecordSelector((byte)28);
      TransformSequence selected = new TransformSequence(newRecordSequence, selector, (byte)0);
      KeySelector keySelector = new KeySelector((byte)3);
      List newRecords = Sequences.toList(new TransformSequence(selected, keySelector, (byte)3));
      if(newRecords.isEmpty()) {
         return;
      }

      if(reportDetails) {
         int capacity = MapUtils.mapCapacity(CollectionUtils.sizeOrDefault(exitInfos, 10));
         if(capacity < 16) {
            capacity = 16;
         }

         LinkedHashMap infoByTimestamp = new LinkedHashMap(capacity);
         for(Object item : exitInfos) {
            infoByTimestamp.put(ExitInfoCompat.asExitInfo(item).getTimestamp(), item);
         }

         for(ExitRecord record : (List<ExitRecord>)newRecords) {
            ApplicationExitInfo info = ExitInfoCompat.asExitInfo(infoByTimestamp.get(record.timestamp));
            TextPattern recordPattern = StackFramePatterns.framePattern;
            int reason = record.reason;
            ExitKind kind;
            switch(reason) {
            case 3:
               kind = ExitKind.LOW_MEMORY;
               break;
            case 4:
               kind = ExitKind.CRASH;
               break;
            case 5:
               kind = ExitKind.NATIVE_CRASH;
               break;
            case 6:
               kind = ExitKind.ANR;
               break;
            case 7:
               kind = ExitKind.INITIALIZATION_FAILURE;
               break;
            case 9:
               kind = ExitKind.EXCESSIVE_RESOURCES;
               break;
            default:
               kind = ExitKind.OTHER;
            }

            String kindLabel = kind.label;
            int importance = record.importance;
            long memory = Math.max(record.pss, record.rss);
            if(memory < 0L) {
               memory = 0L;
            }

            String memoryBucket;
            if(memory == 0L) {
               memoryBucket = "unknown";
            } else if(memory < 131072L) {
               memoryBucket = "lt_128mb";
            } else if(memory < 262144L) {
               memoryBucket = "128_255mb";
            } else if(memory < 524288L) {
               memoryBucket = "256_511mb";
            } else if(memory < 1048576L) {
               memoryBucket = "512_1023mb";
            } else {
               memoryBucket = "gte_1gb";
            }

            String summary = StringBuilders.start(reason, "Previous process exit: ", kindLabel, " (reason=", ", importance=").append(importance).append(", memory=").append(memoryBucket).append(")").toString();
            String processKind;
            if(Extensions.areEqual(record.processName, context.getPackageName())) {
               processKind = "ui";
            } else {
               processKind = "other";
            }

            String attributes = Strings.concat("app_exit kind=", kindLabel, " process=", processKind);
            if(!kind.reportable) {
               Log.i("AppExitReporter", summary + " (" + attributes + ")");
               continue;
            }

            // Only ANR exits carry a readable trace; any read failure leaves it null.
            String trace = null;
            if(kind == ExitKind.ANR && info != null) {
               try {
                  InputStream traceStream = info.getTraceInputStream();
                  if(traceStream != null) {
                     String text;
                     try {
                        byte[] buffer = new byte[524288];
                        int total;
                        int read;
                        for(total = 0; total < 524288; total += read) {
                           read = traceStream.read(buffer, total, 524288 - total);
                           if(read < 0) {
                              break;
                           }
                        }

                        text = new String(buffer, 0, total, CharsetConstants.DEFAULT);
                     } catch (Throwable error) {
                        Delay2.closeFinally(traceStream, error);
                        throw error;
                     }

                     traceStream.close();
                     trace = text;
                  }
               } catch (Exception error) {
                  Log.w("AppExitReporter", "ANR trace unreadable", error);
               }
            }

            List frames = EmptyListHolder.INSTANCE;
            String mainThread;
            if(trace != null) {
               TextPattern tracePattern = StackFramePatterns.framePattern;
               LineIterator lineIterator = new LineIterator(trace);
               List lines;
               if(!lineIterator.hasNext()) {
                  lines = frames;
               } else {
                  Object firstLine = lineIterator.next();
                  if(!lineIterator.hasNext()) {
                     lines = Dispatch.listOf(firstLine);
                  } else {
                     ArrayList allLines = new ArrayList();
                     allLines.add(firstLine);

                     while(lineIterator.hasNext()) {
                        allLines.add(lineIterator.next());
                     }

                     lines = allLines;
                  }
               }

               // The main thread section starts at the "main" header and ends at the next blank line.
               Iterator lineCursor = lines.iterator();
               int mainIndex = 0;
               while(true) {
                  if(!lineCursor.hasNext()) {
                     mainIndex = -1;
                     break;
                  }

                  if(StringMatcher.startsWith((String)lineCursor.next(), "\"main\"", false)) {
                     break;
                  }

                  ++mainIndex;
               }

               if(mainIndex >= 0) {
                  Iterator indices = Ranges.until(mainIndex + 1, lines.size()).iterator();
                  Object blankIndex;
                  do {
                     if(!((ProgressionIterator)indices).hasMore) {
                        blankIndex = null;
                        break;
                     }

                     blankIndex = ((BoxingIntIterator)indices).next();
                  } while(!StringUtils.isBlank((CharSequence)lines.get(((Number)blankIndex).intValue())));

                  Integer endIndex = (Integer)blankIndex;
                  mainThread = IterableUtils.joinToString((Iterable)lines.subList(mainIndex, endIndex != null ? endIndex.intValue() : lines.size()), "\n", null, null, null, 62);
               } else {
                  mainThread = null;
               }
            } else {
               mainThread = null;
            }

            List parsedFrames;
            if(mainThread != null) {
               TextPattern mainPattern = StackFramePatterns.framePattern;
               LinesSequence mainLines = new LinesSequence(mainThread, (byte)2);
               ByteDispatchFunction lineMapper = new ByteDispatchFunction((byte)16);
               MappingSequence mappedLines = new MappingSequence(mainLines, lineMapper, (byte)1);
               LinePredicate linePredicate = new LinePredicate((byte)27);
               FilterSequence frameLines = new FilterSequence(mappedLines, false, linePredicate);
               ByteDispatchFunction frameMapper = new ByteDispatchFunction((byte)17);
               parsedFrames = Sequences.toList(Sequences.take(new MappingSequence(frameLines, frameMapper, (byte)1), 64));
            } else {
               parsedFrames = null;
            }

            if(parsedFrames != null) {
               frames = parsedFrames;
            }

            String traceSuffix;
            if(mainThread != null) {
               traceSuffix = "\n".concat(StringUtils.truncate(8000, mainThread));
            } else {
               traceSuffix = null;
            }

            if(traceSuffix == null) {
               traceSuffix = "";
            }

            TraceableException exception = new TraceableException(summary, frames);
            this.sink.logException(attributes.concat(traceSuffix), exception);
         }
      }

      SharedPreferences.Editor editor = prefs.edit();
      TextPattern editPattern = StackFramePatterns.framePattern;
      Iterator iterator = ((Iterable)newRecords).iterator();
      Long newest;
      if(iterator.hasNext()) {
         newest = ((ExitRecord)iterator.next()).timestamp;

         while(iterator.hasNext()) {
            Long candidate = ((ExitRecord)iterator.next()).timestamp;
            if(((Comparable)newest).compareTo(candidate) < 0) {
               newest = candidate;
            }
         }
      } else {
         newest = null;
      }

      editor.putLong("last_reported_timestamp", Math.max(lastReported, newest != null ? newest.longValue() : lastReported)).commit();
   }
}
