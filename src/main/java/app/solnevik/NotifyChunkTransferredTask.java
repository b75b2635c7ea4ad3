/*
 * Session task that tells the remote extraction service a chunk has been transferred. When run, it
 * takes the bound service and package name from the session and packs the session ID, module name,
 * slice ID and chunk number into a bundle. It then sends that bundle with the shared options
 * bundle and a ServiceCallback tied to the session and callback.
 */
package app.solnevik;

import android.os.Bundle;
import android.os.RemoteException;
import androidx.lifecycle.b0_2;
import app.assetpacks.RemoteExtractionService;
import app.assetpacks.SessionTask;

// 分片传输通知任务
public final class NotifyChunkTransferredTask extends SessionTask {
    public final ExtractionSession service; // 切割会话
    public final int sessionId; // 会话ID
    public final String moduleName; // 模块名
    public final String sliceId; // 切片ID
    public final int chunkNumber; // 分片序号
    public final b0_2 callback; // 回调

    public NotifyChunkTransferredTask(ExtractionSession service, b0_2 settings, int sessionId, String moduleName, String sliceId, int chunkNumber, b0_2 callback) {
        super(settings);
        this.service = service;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.sliceId = sliceId;
        this.chunkNumber = chunkNumber;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        try {
            ExtractionSession session = service;
            // The service is read from the session's connection when the task runs, not when it is
            // built, so it uses whatever binding the session holds at that moment.
            RemoteExtractionService extractionService = session.serviceConnection.service;
            String packageName = session.packageName;
            int sessionId = this.sessionId;
            String moduleName = this.moduleName;
            String sliceId = this.sliceId;
            int chunkNumber = this.chunkNumber;

            Bundle bundle = new Bundle();
            bundle.putInt("session_id", sessionId);
            bundle.putString("module_name", moduleName);
            bundle.putString("slice_id", sliceId);
            bundle.putInt("chunk_number", chunkNumber);

            extractionService.notifyChunkTransferred(packageName, bundle, ExtractionSession.createOptionsBundle(), new ServiceCallback<>(session, callback));
            return;
        } catch (RemoteException e) {
            // A failed call is only logged under the call's name and not rethrown; this task does
            // not invoke the callback itself in that case.
            ExtractionSession.logger.error(e, "notifyChunkTransferred");
        }
    }
}
