package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/** An audio processor that cuts long silent stretches out of the input stream. */
public final class SilenceTrimmer extends BaseAudioProcessor {

  /** Sample magnitude above which a sample counts as noise. */
  private static final int SILENCE_THRESHOLD_LEVEL = 1024;

  /** Duration of silence that has to be collected before trimming starts. */
  private static final long MINIMUM_TRIMMING_DURATION_US = 150_000;

  /** Duration of audio kept at the edges of trimmed silence. */
  private static final long OVERLAP_DURATION_US = 20_000;

  /** State when the input is passed through. */
  private static final int STATE_NOISY = 0;
  /** State when silent input is being collected in {@link #searchBuffer}. */
  private static final int STATE_MAYBE_SILENT = 1;
  /** State when silent input is being skipped. */
  private static final int STATE_SILENT = 2;

  /** Whether the processor is enabled. */
  public boolean active;
  /** Number of bytes per audio frame. */
  public int bytesPerFrame;
  /** Size of the {@link #overlapBuffer} in bytes. */
  public int overlapSize;
  /** Holds the most recent {@link #overlapSize} bytes of trimmed audio. */
  public byte[] overlapBuffer;
  /** Collects silent input until it is long enough to be trimmed. */
  public byte[] searchBuffer;
  /** Number of bytes written to {@link #searchBuffer}. */
  public int searchBufferFill;
  /** Current state, one of the {@code STATE_} constants. */
  public byte state;
  /** Number of frames skipped so far. */
  public long skippedFrames;
  /** Whether any output has been written. */
  public boolean hasOutput;

  @Override
  public final AudioFormat onConfigure(AudioFormat inputAudioFormat)
      throws UnhandledAudioFormatException {
    if (inputAudioFormat.encoding != 2) {
      throw new UnhandledAudioFormatException(inputAudioFormat);
    }
    return active ? inputAudioFormat : AudioFormat.NOT_SET;
  }

  @Override
  public final boolean isActive() {
    return active;
  }

  @Override
  public final void onFlush() {
    if (active) {
      bytesPerFrame = pendingInputFormat.channelCount * 2;
      int searchSize =
          (int) ((MINIMUM_TRIMMING_DURATION_US * pendingInputFormat.sampleRate) / 1000000L)
              * bytesPerFrame;
      if (searchBuffer.length != searchSize) {
        searchBuffer = new byte[searchSize];
      }
      overlapSize =
          (int) ((OVERLAP_DURATION_US * pendingInputFormat.sampleRate) / 1000000L)
              * bytesPerFrame;
      if (overlapBuffer.length != overlapSize) {
        overlapBuffer = new byte[overlapSize];
      }
    }
    state = STATE_NOISY;
    skippedFrames = 0;
    searchBufferFill = 0;
    hasOutput = false;
  }

  @Override
  public final void onQueueEndOfStream() {
    if (searchBufferFill > 0) {
      writeOutput(searchBuffer, searchBufferFill);
    }
    if (!hasOutput) {
      skippedFrames += overlapSize / bytesPerFrame;
    }
  }

  @Override
  public final void queueInput(ByteBuffer inputBuffer) {
    while (inputBuffer.hasRemaining() && !outputBuffer.hasRemaining()) {
      switch (state) {
        case STATE_NOISY:
          int originalLimit = inputBuffer.limit();
          inputBuffer.limit(Math.min(inputBuffer.limit(), inputBuffer.position() + searchBuffer.length));

          int noisePosition = inputBuffer.position();
          // Scan backwards for the last noisy sample in the window.
          for (int i = inputBuffer.limit() - 2; i >= inputBuffer.position(); i -= 2) {
            if (Math.abs(inputBuffer.getShort(i)) > SILENCE_THRESHOLD_LEVEL) {
              noisePosition =
                  IndentUtils.alignToFrame(i, bytesPerFrame, bytesPerFrame, bytesPerFrame);
              break;
            }
          }
          if (noisePosition == inputBuffer.position()) {
            // The whole window is silent.
            state = STATE_MAYBE_SILENT;
          } else {
            // Pass the input through up to the last noisy frame.
            inputBuffer.limit(noisePosition);
            int bytesToWrite = inputBuffer.remaining();
            ByteBuffer outputBuffer = replaceOutputBuffer(bytesToWrite);
            outputBuffer.put(inputBuffer);
            outputBuffer.flip();
            if (bytesToWrite > 0) {
              hasOutput = true;
            }
          }
          inputBuffer.limit(originalLimit);
          break;
        case STATE_MAYBE_SILENT:
          int limit = inputBuffer.limit();

          // Position of the first noisy frame, or the limit if there is none.
          int silenceEndPos = findNextNonSilent(inputBuffer);
          int bytesWithoutSilence = silenceEndPos - inputBuffer.position();

          int bytesToSearch = searchBuffer.length - searchBufferFill;
          if (silenceEndPos < limit && bytesWithoutSilence < bytesToSearch) {
            // Noise came before the search buffer filled up, so the collected audio is emitted.
            writeOutput(searchBuffer, searchBufferFill);
            searchBufferFill = 0;
            state = STATE_NOISY;
          } else {
            int bytesToWrite = Math.min(bytesWithoutSilence, bytesToSearch);
            inputBuffer.limit(inputBuffer.position() + bytesToWrite);
            inputBuffer.get(searchBuffer, searchBufferFill, bytesToWrite);

            searchBufferFill += bytesToWrite;
            if (searchBufferFill == searchBuffer.length) {
              if (hasOutput) {
                writeOutput(searchBuffer, overlapSize);
                skippedFrames += (searchBufferFill - overlapSize * 2) / bytesPerFrame;
              } else {
                skippedFrames += (searchBufferFill - overlapSize) / bytesPerFrame;
              }
              storeOverlap(inputBuffer, searchBuffer, searchBufferFill);
              searchBufferFill = 0;
              state = STATE_SILENT;
            }
          }

          inputBuffer.limit(limit);
          break;
        case STATE_SILENT:
          int silentLimit = inputBuffer.limit();
          int nextNonSilent = findNextNonSilent(inputBuffer);
          inputBuffer.limit(nextNonSilent);
          skippedFrames += inputBuffer.remaining() / bytesPerFrame;
          storeOverlap(inputBuffer, overlapBuffer, overlapSize);
          if (nextNonSilent < silentLimit) {
            writeOutput(overlapBuffer, overlapSize);
            state = STATE_NOISY;
            inputBuffer.limit(silentLimit);
          }
          break;
        default:
          ThrowHelper.throwIllegalState();
          return;
      }
    }
  }

  /**
   * Returns the frame-aligned position of the next non-silent sample in {@code inputBuffer}, or
   * the {@code inputBuffer} limit if none is found.
   */
  public final int findNextNonSilent(ByteBuffer inputBuffer) {
    for (int i = inputBuffer.position(); i < inputBuffer.limit(); i += 2) {
      if (Math.abs(inputBuffer.getShort(i)) > SILENCE_THRESHOLD_LEVEL) {
        return i / bytesPerFrame * bytesPerFrame;
      }
    }
    return inputBuffer.limit();
  }

  /** Writes {@code length} bytes from {@code data} to a new output buffer. */
  public final void writeOutput(byte[] data, int length) {
    ((Buffer) replaceOutputBuffer(length).put(data, 0, length)).flip();
    if (length > 0) {
      hasOutput = true;
    }
  }

  /**
   * Fills {@link #overlapBuffer} with the last {@link #overlapSize} bytes of {@code data} (up to
   * {@code length}) followed by the remaining bytes of {@code input}, taking as many as possible
   * from the end of {@code input}.
   */
  public final void storeOverlap(ByteBuffer input, byte[] data, int length) {
    int trimLength = Math.min(input.remaining(), overlapSize);
    int moveLength = overlapSize - trimLength;

    System.arraycopy(data, length - moveLength, overlapBuffer, 0, moveLength);

    input.position(input.limit() - trimLength);
    input.get(overlapBuffer, moveLength, trimLength);
  }

  @Override
  public final void onReset() {
    active = false;
    overlapSize = 0;

    overlapBuffer = searchBuffer = Util.EMPTY_BYTE_ARRAY;
  }
}
