/*
 * Compresses a byte array into GZip format in memory, using the input length as the starting
 * capacity of the output buffer.
 */
package com.velvovik.internal.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

import unnamed.Delay2;

public abstract class GzipUtils {

    public static final byte[] compress(byte[] inputData) throws IOException {
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream(inputData.length);
        GZIPOutputStream gzipInputStream = new GZIPOutputStream(byteStream);

        try {
            gzipInputStream.write(inputData);
        } catch (Throwable e) {
            Delay2.closeFinally(gzipInputStream, e);
            throw e;
        }

        // Closing finishes the GZip stream and writes its trailer, so the output bytes are
        // complete only after this call.
        gzipInputStream.close();

        byte[] deData = byteStream.toByteArray();

        return deData;
    }
}
