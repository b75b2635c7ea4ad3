/*
 * Asks the remote extraction service to start a session. execute() sends the session id in a
 * Bundle with the package name and options, and routes the reply to a ChunkCallback holding the
 * session and the callback. A RemoteException is only logged; unlike ChunkFetchTask, nothing here
 * reports the failure to the callback.
 */
package app.solnevik;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.lifecycle.b0_2;

import app.assetpacks.ExtractionService;
import app.assetpacks.SessionTask;

public final class SessionStartTask extends SessionTask {
    public final ExtractionSession session;
    public final int sessionId;
    public final b0_2 callback;

    public SessionStartTask(ExtractionSession session, b0_2 holder, int sessionId, b0_2 callback) {
        super(holder);
        this.session = session;
        this.sessionId = sessionId;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        ExtractionSession session = this.session;
        try {
            ExtractionService service = session.serviceHolder.service;
            String packageName = session.packageName;
            int sessionId = this.sessionId;
            Bundle args = new Bundle();
            args.putInt("session_id", sessionId);
            service.startSession(packageName, args, ExtractionSession.createOptions(), new ChunkCallback<>(session, this.callback));
        } catch (RemoteException e) {
            ExtractionSession.logger.logException(e, "notifySessionFailed");
        }
    }
}
