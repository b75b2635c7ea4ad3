/*
 * Session task that reports a finished module to the remote extraction service. It sends a bundle
 * with only the session ID and module name, together with the shared options bundle. It passes the
 * session, callback field, session ID, module name and module state to a ModuleCompletedCallback.
 * A RemoteException is logged and swallowed.
 */
package app.solnevik;

import android.os.Bundle;
import android.os.RemoteException;
import androidx.lifecycle.b0_2;
import app.assetpacks.RemoteExtractionService;
import app.assetpacks.SessionTask;

// 模块完成通知任务
public final class NotifyModuleCompletedTask extends SessionTask {
    public final ExtractionSession service; // 切割会话
    public final int sessionId;
    /**
     * Never put in the request bundle; it reaches only the completion callback.
     */
    public final int moduleState;
    public final b0_2 callback; // 回调
    public final String moduleName; // 模块名称

    public NotifyModuleCompletedTask(ExtractionSession service, b0_2 callback, int sessionId,String moduleName,b0_2 settings, int moduleState) {
        super(callback);
        this.service = service;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.callback = settings;
        this.moduleState = moduleState;
    }

    @Override
    public final void execute() {
        try {
            RemoteExtractionService extractionService = service.serviceConnection.service;
            String packageName = service.packageName;
            int i = sessionId;
            String moduleName = this.moduleName;
            Bundle bundle = new Bundle();

            bundle.putInt("session_id", i);
            bundle.putString("module_name", moduleName);
            extractionService.notifyModuleCompleted(packageName, bundle, ExtractionSession.createOptionsBundle(), new ModuleCompletedCallback(service, callback,sessionId, moduleName, moduleState));
            return;
        } catch (RemoteException e) {
            ExtractionSession.logger.error(e, "notifyModuleCompleted");
            return;
        }
    }
}
