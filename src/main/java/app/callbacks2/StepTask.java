/*
 * A queued step that, when executed, schedules the same upload request on the owner's scheduler at
 * the index after its own.
 */
package app.callbacks2;

import transport.UploadContext;

import sync.CctRequestStore;

public final class StepTask implements CctRequestStore.Request2 {
    public final StringUtils owner;
    public final UploadContext request;
    public final int index;

    @Override
    public final Object execute() {
        // The index is advanced by one here, so each run moves the request one step on; execute
        // always returns null.
        int nextIdx = this.index + 1;
        this.owner.scheduler.schedule(this.request, nextIdx);
        return null;
    }

    public StepTask(StringUtils owner, UploadContext request, int index) {
        this.owner = owner;
        this.request = request;
        this.index = index;
    }
}
