/*
 * Carries one chunk's readable data together with the file position it belongs to, on top of the
 * session id and pack name kept by SessionResult. Its status, offset, remaining-byte and
 * previous-chunk fields match those kept in SliceCheckpoint.
 */
package app.solnevik;

import android.os.ParcelFileDescriptor;

import java.io.InputStream;

public final class ChunkStreamResult extends results.SessionResult {
    /**
     * Declared as a plain InputStream but filled from an AutoCloseInputStream, so closing it also
     * closes the chunk's ParcelFileDescriptor.
     */
    public final InputStream dataStream;
    public final int fileStatus;
    public final long fileOffset;
    public final int previousChunk;
    public final long remainingBytes;
    public final int chunkIndex;
    public final String filePath;
    public final long fileLength;

    public ChunkStreamResult(
            int sessionId,
            String packName,
            int fileStatus,
            long fileOffset,
            int previousChunk,
            long remainingBytes,
            int chunkIndex,
            String filePath,
            long fileLength,
            ParcelFileDescriptor.AutoCloseInputStream dataStream) {
        super(sessionId, packName);
        this.fileStatus = fileStatus;
        this.fileOffset = fileOffset;
        this.previousChunk = previousChunk;
        this.remainingBytes = remainingBytes;
        this.chunkIndex = chunkIndex;
        this.filePath = filePath;
        this.fileLength = fileLength;
        this.dataStream = dataStream;
    }
}
