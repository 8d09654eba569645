/*
 * Runs one of three deferred jobs chosen by the constructor used, each storing its operands in the
 * shared source, extra and index fields. Kind 0 reads a raw CSV resource named in a TypedArray and
 * returns records of a first field plus the remaining fields. Kind 1 builds one object descriptor
 * per enum element name. Kind 2 resets an HTTP/2 stream. invoke switches on the kind, and any
 * checked exception escapes unwrapped through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Settings;

public final class TaggedInvoker2 implements Callback2 {
  /**
   * Set only by the constructors: 0 for the Context/TypedArray form, 1 for the
   * String/EnumDescriptor form, 2 for the Http2Connection form. Every value other than 0 and 1
   * reaches the stream-reset branch.
   */
  public final byte kind;

  /**
   * Means the TypedArray slot in kind 0, the number of descriptors to build in kind 1, and the
   * stream id in kind 2.
   */
  public final int index;

  public final Object source;

  public final Object extra;

  public TaggedInvoker2(final int index, final String source, final EnumDescriptor extra) {
    this.kind = 1;
    this.index = index;
    this.source = source;
    this.extra = extra;
  }

  @Override
  public final Object invoke() {
    try {
      byte kind = this.kind;
      Object extra = this.extra;
      int index = this.index;
      Object source = this.source;
      switch(kind) {
      case 0: {
         // Reads a raw CSV resource into records of a first field and the remaining fields.
         Context context = (Context)source;
         // getResourceId returns the default 0 when the slot holds no resource, so openRawResource
         // is then asked for id 0.
         int resourceId = ((TypedArray)extra).getResourceId(index, 0);
         InputStream stream = context.getResources().openRawResource(resourceId);
         Closeable closeable = new BufferedReader(new InputStreamReader(stream, TextCharsets.DEFAULT), 8192);
         List lines;
         try {
            // All lines are collected before the reader is closed. On failure the reader is closed
            // with the error and the error is rethrown. On success it is closed on the next
            // statement.
            lines = Delay2.toList(new OnceSequence(new LineSequence(closeable, (byte)0)));
         } catch (Throwable e) {
            CloseUtils.closeFinally(closeable, e);
            throw e;
         }
         closeable.close();

         Iterable lineIterable = (Iterable)lines;
         // Sizes the list from the line count when it is known, otherwise from 10.
         ArrayList rows = new ArrayList(CollectionUtils.collectionSizeOrDefault(lineIterable, 10));
         Iterator lineIterator = lineIterable.iterator();

         while(lineIterator.hasNext()) {
            List parts = StringUtils2.split((String)lineIterator.next(), new String[]{","}, 0, 6);
            ArrayList kept = new ArrayList();
            Iterator partIterator = ((Iterable)parts).iterator();

            while(partIterator.hasNext()) {
               Object part = partIterator.next();
               // Only parts accepted by TokenFilter stay in the row, so a row can end up empty.
               if(TokenFilter.accept((String)part)) {
                  kept.add(part);
               }
            }

            rows.add(ListUtils.toList(kept));
         }

         // Rows with no kept parts are dropped here, which guarantees that first() below always
         // has an element to return.
         ArrayList nonEmptyRows = new ArrayList();
         Iterator rowIterator = rows.iterator();

         while(rowIterator.hasNext()) {
            Object row = rowIterator.next();
            if(!((List)row).isEmpty()) {
               nonEmptyRows.add(row);
            }
         }

         ArrayList records = new ArrayList(CollectionUtils.collectionSizeOrDefault(nonEmptyRows, 10));
         rowIterator = nonEmptyRows.iterator();

         while(rowIterator.hasNext()) {
            List fields = (List)rowIterator.next();
            String first = (String)ListUtils.first(fields);
            // For a line "a,b,c" whose parts are all accepted, this builds a record with first "a"
            // and rest [b, c]. A one-field line gets an empty rest.
            CsvRecord record = new CsvRecord(first, ListUtils.drop((Iterable)fields, 1));
            records.add(record);
         }

         return records;
      }
      case 1: {
         String className = (String)source;
         GeneratedDescriptor descriptor = (EnumDescriptor)extra;
         // index is the element count. The loop reads elementNames[0] to elementNames[index - 1],
         // so index must not exceed the number of names.
         SerialDescriptor[] descriptors = new SerialDescriptor[index];

         for(int i = 0; i < index; ++i) {
            // Each name is the class name, a dot, and the element name, for example "Color" and
            // "RED" give "Color.RED". Each is built with the object kind and no child descriptors.
            descriptors[i] = ComposeUtils3.buildSerialDescriptor((new StringBuilder(className)).append('.').append(descriptor.elementNames[i]).toString(), DescriptorKinds.OBJECT, new SerialDescriptor[0]);
         }

         return descriptors;
      }
      default: {
         Http2Connection connection = (Http2Connection)source;
         ErrorCode code = (ErrorCode)extra;
         Settings settings = Http2Connection.DEFAULT_SETTINGS;
         try {
            // Writes a stream reset for stream id index with the given code. If writing fails, the
            // whole connection is closed with PROTOCOL_ERROR as both its own and the peer code,
            // passing the IOException along.
            connection.writer.rstStream(index, code);
         } catch (IOException e) {
            ErrorCode protocolError = ErrorCode.PROTOCOL_ERROR;
            connection.close(protocolError, protocolError, e);
         }

         return Unit.INSTANCE;
      }
      }
    } catch (Throwable undeclared) {
      // Rethrows the original Throwable unchanged, checked or not. The return never completes
      // because sneakyThrow always throws.
      throw sneakyThrow(undeclared);
    }
  }

  public TaggedInvoker2(final Context source, final TypedArray extra, final int index) {
    this.kind = 0;
    this.source = source;
    this.extra = extra;
    this.index = index;
  }

  public TaggedInvoker2(final Http2Connection source, final int index, final ErrorCode extra) {
    this.kind = 2;
    this.source = source;
    this.index = index;
    this.extra = extra;
  }

  /**
   * The unchecked cast to T lets the compiler accept a checked exception here without a throws
   * clause.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
