/*
 * Builds a new SessionState on every get from five providers. The manager, store and listener are
 * fetched right away and cast. The config and executor providers are instead wrapped with
 * Banner.lazy and passed on as Unit values.
 */
package app.solnevik;

import app.assetpacks.Banner;
import app.assetpacks.DelegateProvider;
import app.assetpacks.Provider;
import app.assetpacks.Unit;
import java.util.concurrent.Executor;

// 会话状态提供者
public final class SessionStateProvider implements Provider {
    public final Provider<ExtractionService> managerProvider; // 服务管理器提供者
    public final Provider<SessionConfig> configProvider; // 会话配置提供者
    public final Provider<SessionStore> storeProvider; // 会话状态提供者
    public final Provider<Executor> executorProvider; // 线程池提供者
    public final Provider<SessionListener> listenerProvider; // 监听器提供者

    /**
     * The config provider is typed as a DelegateProvider, so it can be handed over before its
     * delegate is assigned, as SplitComponent does.
     */
    public SessionStateProvider(Provider managerProvider, DelegateProvider configProvider, Provider storeProvider, Provider executorProvider, Provider listener) {
        this.managerProvider = managerProvider;
        this.configProvider = configProvider;
        this.storeProvider = storeProvider;
        this.executorProvider = executorProvider;
        this.listenerProvider = listener;
    }

    @Override
    public final Object get() {
        Object manager = managerProvider.get();
        Unit config = Banner.lazy(configProvider);
        Object store = storeProvider.get();
        Unit executor = Banner.lazy(executorProvider);
        Object listener = listenerProvider.get();

        // The casts rely on each provider returning the expected type; a mismatch throws
        // ClassCastException here.
        return new SessionState((ExtractionService) manager, config, (SessionStore) store,  executor, (SessionListener) listener);
    }
}
