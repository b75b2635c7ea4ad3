/*
 * Acts as two providers, selected by kind. Kind 0 builds an ErrorHandler from the config provider
 * and a Lazy over the second provider. Every other kind takes an ExtractionServiceImpl from the
 * first provider and a Context from the second. It then sets the enabled state of the asset pack
 * extraction service and the Play Core dialog activity through CompareUtil, registers the service
 * and returns it, repeating these steps on each get().
 */
package app.solnevik;

import android.content.ComponentName;
import android.content.Context;

import app.assetpacks.Lazy;
import app.assetpacks.Provider;
import app.assetpacks.Providers;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

public final class ExtractionServiceProvider implements Provider {
    public final Provider contextProvider;
    public final Provider sessionProvider;
    public final int kind;

    public ExtractionServiceProvider(
            Provider contextProvider,
            Provider sessionProvider,
            int kind) {
        this.kind = kind;
        this.contextProvider = contextProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                Object config = contextProvider.get();
                // Wrapped as a Lazy, so the second provider is not resolved here.
                Lazy listener = Providers.of(sessionProvider);
                return new ErrorHandler(
                        (AssetPackConfig) config,
                        listener
                );
            }
            default: {
                Object service = contextProvider.get();
                // For these kinds the second provider must be a ContextSource; anything else fails
                // this cast.
                Context context = ((ContextSource) sessionProvider).get();
                ExtractionServiceImpl extractionService = (ExtractionServiceImpl) service;

                ComponentName componentName = new ComponentName(context.getPackageName(), "com.google.android.play.core.assetpacks.AssetPackExtractionService");
                CompareUtil.setComponentEnabled(
                        context.getPackageManager(),
                        componentName,
                        4
                );

                int num1 = PlayCoreDialogWrapperActivity.o;
                ComponentName componentName3 =
                        new ComponentName(
                                context.getPackageName(), "com.google.android.play.core.common.PlayCoreDialogWrapperActivity");

                CompareUtil.setComponentEnabled(
                        context.getPackageManager(),
                        componentName3,
                        1
                );

                CompareUtil.registerExtractionService(extractionService);
                return extractionService;
            }
        }
    }
}
