/*
 * Completes the pending descriptor request for a chunk. After the base callback's handling, it
 * pulls the chunk_file_descriptor parcelable from the reply and stores it in a DescriptorFuture
 * exactly once.
 */
package app.solnevik;

import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import androidx.lifecycle.b0_2;

import tasks.DescriptorFuture;

public final class ChunkFileDescriptorCallback extends ChunkCallback<ParcelFileDescriptor> {

    public ChunkFileDescriptorCallback(ExtractionSession extractor, b0_2 completer) {
        super(extractor, completer);
    }

    @Override
    public final void onChunkReceived(final Bundle bundle, final Bundle extras) {
        super.onChunkReceived(bundle, extras);
        ParcelFileDescriptor pfd = (ParcelFileDescriptor)bundle.getParcelable("chunk_file_descriptor");
        final DescriptorFuture future = (DescriptorFuture) callback.o;
        // The done check under the lock makes completion one-shot, so a later or duplicate reply
        // returns without replacing the descriptor.
        synchronized (future.lock) {
            if (future.done) {
                return;
            }
            future.done = true;
            future.descriptor = pfd;
        }
        // Notification runs after the lock is released.
        future.notifier.notifyDone(future);
    }
}
