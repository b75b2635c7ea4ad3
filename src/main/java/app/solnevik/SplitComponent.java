/*
 * Wires the object graph for the split extraction feature from a context module, wrapping nearly
 * every provider in Banner.memoize. Two DelegateProviders, sessionHolder and moduleHolder, break
 * dependency cycles: they are passed to providers before their targets exist and are filled later.
 * The order of steps therefore matters: each provider must be built after the ones it takes, and
 * each holder may be assigned only once. Only the module, the session service provider and the
 * module manager provider are kept as fields.
 */
package app.solnevik;

import androidx.fragment.app.h0_2;
import app.assetpacks.Banner;
import app.assetpacks.DelegateProvider;
import app.assetpacks.Provider;
import binding.LoyaltyConditionBinding;
import bonus.LoyaltyBonusBinding;
import util.PriceFormatter;
import session.SessionBindingProvider;
import util.ListUtils;

// 拆包分层组件
public final class SplitComponent {
    public final ContextModule manager; // 宿主上下文持有者
    public final Provider<ExtractionService> sessionProvider; // 会话服务提供者
    public final Provider<ModuleManager> moduleManager; // 模块分层管理器

    public SplitComponent(ContextModule manager) {
        this.manager = manager;

        ModuleContextProvider module = new ModuleContextProvider(manager);
        // With index 0, this provider yields a PackageVersionCache built from the module's
        // context.
        Provider contextProvider = Banner.memoize(new IndexedProvider(module, 0));

        sessionProvider = Banner.memoize(new ContextBoundProvider(module, contextProvider, 1));

        Provider listProvider = Banner.memoize(ListUtils.listenerProvider);
        Provider listHolderProvider = Banner.memoize(new ContextBoundProvider(module, listProvider, 0));

        Provider taskProvider = Banner.memoize(new SwitchingProvider(module, 2));
        DelegateProvider sessionHolder = new DelegateProvider<>();
        Provider utilsProvider = Banner.memoize(ListUtils.executorProvider);
        Provider loyaltyProvider = Banner.memoize(new LoyaltyConditionBinding(sessionProvider, sessionHolder, listProvider, utilsProvider));

        DelegateProvider moduleHolder = new DelegateProvider<>();
        Provider bindingProvider = Banner.memoize(new SessionBindingProvider(sessionProvider, sessionHolder, moduleHolder, listProvider));
        // With index 1, the session service is wrapped in an ExtractionServiceHandle.
        Provider indexProvider = Banner.memoize(new IndexedProvider(sessionProvider, 1));
        Provider countProvider = Banner.memoize(new SwitchingProvider(sessionProvider, 1));
        Provider stateProvider = Banner.memoize(new SessionStateProvider(sessionProvider, sessionHolder, loyaltyProvider, utilsProvider, listProvider));
        Provider serviceProvider = Banner.memoize(new ExtractionServiceProvider(sessionProvider, sessionHolder, 0));
        Provider holderProvider = Banner.memoize(new SwitchingProvider(sessionHolder, 0));
        Provider loyaltyRef;
        // The assignment inside the argument list keeps loyaltyProvider as loyaltyRef for the
        // providers built after it.
        Provider bonusProvider = Banner.memoize(new LoyaltyBonusBinding(3,loyaltyRef = loyaltyProvider, sessionProvider, holderProvider));
        Provider extractorProvider = Banner.memoize(new ExtractorProvider(loyaltyRef, sessionHolder, bindingProvider, indexProvider, countProvider, stateProvider, serviceProvider, bonusProvider, 0));
        Provider dispatcherProvider = Banner.memoize(kotlinx.coroutines.internal.d_2.v);
        Provider formatterProvider = Banner.memoize(PriceFormatter.provider);
        Provider converterProvider = Banner.memoize(ConverterProvider.INSTANCE);
        Provider utilsRef;
        Provider programProvider = Banner.memoize(new LoyaltyProgram(module, loyaltyRef, extractorProvider, sessionHolder, listProvider, dispatcherProvider, formatterProvider, utilsRef = utilsProvider, converterProvider));

        // The guard rejects a second assignment. Filling the holder here closes the cycle for
        // bindingProvider, which took moduleHolder before programProvider existed.
        if (moduleHolder.delegate != null) throw new IllegalStateException();
        moduleHolder.delegate = programProvider;

        Provider loaderProvider = Banner.memoize(new LoaderProvider(taskProvider, moduleHolder, listProvider, module, contextProvider, utilsRef));
        Provider fragmentProvider = Banner.memoize(new h0_2(module, listHolderProvider, loaderProvider));

        // The same single-assignment rule applies here. By this point, sessionHolder has already
        // been passed to the loyalty, binding, state, service, holder, extractor and program
        // providers.
        if (sessionHolder.delegate != null) throw new IllegalStateException();
        sessionHolder.delegate = fragmentProvider;

        Provider sinkProvider = Banner.memoize(new SwitchingProvider(module, 3));
        // Built last, so both holders are filled before the module manager receives them.
        moduleManager = Banner.memoize(new ExtractorProvider(sessionProvider, sessionHolder, moduleHolder, sinkProvider, loyaltyRef, listProvider, dispatcherProvider, utilsRef, 1));

        Banner.memoize(new ExtractionServiceProvider(moduleManager, module, 1));
    }
}
