/*
 * Requests the file descriptor of one chunk from the remote extraction service for a given
 * session, module and slice. execute() packs the four identifiers into a Bundle and calls
 * getChunkFileDescriptor with the session's package name and options. It hands over a
 * ChunkFileDescriptorCallback that is tied to the completer, so the reply can reach it later. If
 * the binder call throws RemoteException, the failure is logged and the completer is failed at
 * once.
 */
package app.solnevik;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.lifecycle.b0_2;

import app.assetpacks.ExtractionService;
import app.assetpacks.SessionTask;

import logging.TagLogger;

public final class ChunkFetchTask extends SessionTask {
    public final ExtractionSession extractor;
    public final int sessionId;
    public final String moduleName;
    public final String sliceId;
    public final int chunkNumber;
    /**
     * Receives the outcome of the request: it is passed to ChunkFileDescriptorCallback on success,
     * or failed with e() below when the call cannot be made.
     */
    public final b0_2 completer;

    public ChunkFetchTask(ExtractionSession extractor, b0_2 holder,
                   int sessionId, String moduleName, String sliceId,
                   int chunkNumber, b0_2 completer) {
        super(holder);
        this.extractor = extractor;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.sliceId = sliceId;
        this.chunkNumber = chunkNumber;
        this.completer = completer;
    }

    @Override
    public final void execute() {
        b0_2 completer = this.completer;
        int sessionId = this.sessionId;
        int chunkNumber = this.chunkNumber;
        String sliceId = this.sliceId;
        String moduleName = this.moduleName;
        ExtractionSession extractor = this.extractor;
        try {
            ExtractionService service = extractor.serviceHolder.service;
            String packageName = extractor.packageName;
            Bundle bundle = new Bundle();
            bundle.putInt("session_id", sessionId);
            bundle.putString("module_name", moduleName);
            bundle.putString("slice_id", sliceId);
            bundle.putInt("chunk_number", chunkNumber);
            service.getChunkFileDescriptor(
                    packageName, bundle,
                    ExtractionSession.createOptions(),
                    new ChunkFileDescriptorCallback(extractor, completer));
        } catch (RemoteException e) {
            TagLogger tagLogger = ExtractionSession.logger;
            // Argument order follows the format string: module m, slice s, chunk 3 and session 7
            // log as getChunkFileDescriptor(m, s, 3, session=7).
            Object[] arr = new Object[4];
            arr[0] = moduleName;
            arr[1] = sliceId;
            arr[2] = chunkNumber;
            arr[3] = sessionId;
            tagLogger.log(6, "getChunkFileDescriptor(%s, %s, %d, session=%d)", arr);
            // This is the only place this class fails the completer; on success the completer is
            // left to ChunkFileDescriptorCallback.
            completer.e(new RuntimeException(e));
        }
    }
}
