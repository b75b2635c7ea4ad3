/*
 * Holds the collaborators an extraction loop needs, all supplied by the constructor, plus a
 * running flag that starts false. handleError writes status 5 into a slice's checkpoint under the
 * session manager's lock. It then posts an i2_2 built from the manager and the slice id.
 */
package app.solnevik;

import app.assetpacks.Lazy;

import com.google.android.gms.internal.clearcut.i2_2;

import java.util.concurrent.atomic.AtomicBoolean;

import logging.TagLogger;

public final class ExtractorLoop {

    /**
     * Shared static logger; ExtractorProvider also reads it when building a loop.
     */
    public static final TagLogger LOOPER_TAG = new TagLogger("ExtractorLooper");
    public final CountryCode sessionManager;
    public final Lazy<ExtractionListener> listenerProvider;
    public final CheckpointStore checkpointStore;
    public final StatusTracker statusTracker;
    public final ChunkQueue chunkQueue;
    public final Downloader downloader;
    public final ErrorHandler errorHandler;
    public final ExtractionHelper helper;
    public final AtomicBoolean running;

    public ExtractorLoop(
            CountryCode sessionManager,
            Lazy<ExtractionListener> listenerProvider,
            CheckpointStore checkpointStore,
            StatusTracker statusTracker,
            ChunkQueue chunkQueue,
            Downloader downloader,
            ErrorHandler errorHandler,
            ExtractionHelper helper) {
        this.sessionManager = sessionManager;
        this.listenerProvider = listenerProvider;
        this.checkpointStore = checkpointStore;
        this.statusTracker = statusTracker;
        this.chunkQueue = chunkQueue;
        this.downloader = downloader;
        this.errorHandler = errorHandler;
        this.helper = helper;
        this.running = new AtomicBoolean(false);
    }

    public final void handleError(int sliceId, Exception cause) {
        CountryCode sm = this.sessionManager;
        try {
            try {
                // The status write happens under the manager's lock, and the finally releases the
                // lock even if getSlice or the write throws.
                sm.lock.lock();
                sm.getSlice(sliceId).checkpoint.status = 5;
            } finally {
                sm.unlock();
            }
            // Posted only after unlocking, so the lock is not held while posting.
            sm.post(new i2_2(sm, sliceId));
        } catch (ExtractionException err) {
            Object[] args = new Object[]{cause.getMessage()};
            LOOPER_TAG.log(6, "Error during error handling: %s", args);
        }
    }
}
