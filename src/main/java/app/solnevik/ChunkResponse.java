/*
 * Immutable result of a chunked transfer: besides the base response's code and message, it carries
 * the session, slice and chunk position, the chunk size and count, a total length, a status and a
 * stream of the chunk's bytes.
 */
package app.solnevik;

import android.os.ParcelFileDescriptor;

import java.io.InputStream;

import response.BaseResponse;

// 分片传输返回
public final class ChunkResponse extends BaseResponse {
    public final int sessionId;
    public final long offset;
    public final String sliceId;
    public final int chunkNumber;
    public final int chunkSize;
    public final int chunkCount;
    public final long length;
    public final int status;
    public final InputStream stream;

    public ChunkResponse(int code, String message, int sessionId, long offset, String sliceId, int chunkNumber, int chunkSize, int chunkCount, long length, int status, ParcelFileDescriptor.AutoCloseInputStream stream) {
        super(code, message);
        this.sessionId = sessionId;
        this.offset = offset;
        this.sliceId = sliceId;
        this.chunkNumber = chunkNumber;
        this.chunkSize = chunkSize;
        this.chunkCount = chunkCount;
        this.length = length;
        this.status = status;
        // Stored as passed; the parameter type requires a descriptor-backed stream that closes its
        // descriptor when the stream is closed.
        this.stream = stream;
    }
}
