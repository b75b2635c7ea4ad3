/*
 * Builds either the extraction loop or the extraction service from a set of providers, and also
 * holds material calendar styles when made from a Context. The provider constructor stores nine
 * values whose meaning depends on kind. get() resolves them in a fixed order and casts each one to
 * the type the target constructor needs. Plain providers are resolved on every get(), while the
 * listener, and for the service the executor, are wrapped with Providers.of instead of being
 * resolved here.
 */
package app.solnevik;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

import app.assetpacks.Lazy;
import app.assetpacks.Provider;
import app.assetpacks.ProviderHolder;
import app.assetpacks.Providers;

import com.nfg.fizkult.R;

/**
 * One class serves as several providers, chosen by kind. Kind 0 builds an ExtractorLoop, and every
 * other kind but 2 builds an ExtractionServiceImpl. Field names do not describe these roles: in kind 0,
 * contextMenu supplies the session manager, textColor the error handler and paint the helper.
 */
public final class ExtractorProvider implements Provider {
    public final int kind;
    /**
     * Fields are typed Object because the Context constructor fills them with calendar style
     * objects and a Paint, while the provider constructor fills them with providers; get() casts
     * them back to Provider.
     */
    public final Object contextMenu;
    public final Object textColor;
    public final Object sessionProvider;
    public final Object checkpointProvider;
    public final Object fileProvider;
    public final Object clockProvider;
    public final Object storeProvider;
    public final Object paint;

    public ExtractorProvider(Context context) {
        // The Context constructor always sets kind 2, the material calendar's styles: its fields hold
        // styles and a Paint, not providers, and get() is never called on it.
        this.kind = 2;

        // The style resource comes from AttrResolver.resolve with materialCalendarStyle and the
        // calendar class name; the indices below are positions in the calendarAttrs array.
        TypedArray a = context.obtainStyledAttributes(
                themes.AttrResolver.resolve(
                        R.attr.materialCalendarStyle,
                        context,
                        com.google.android.material.datepicker.f_2.class.getCanonicalName()),
                styles.PriceFormatter.calendarAttrs
        );

        // Each field takes whatever b_2.a returns for a resource id; an attribute missing from the
        // style gives id 0.
        this.contextMenu       = com.google.android.material.datepicker.b_2.a(context, a.getResourceId(3, 0));
        this.textColor          = com.google.android.material.datepicker.b_2.a(context, a.getResourceId(1, 0));
        this.sessionProvider = com.google.android.material.datepicker.b_2.a(context, a.getResourceId(2, 0));
        this.checkpointProvider    = com.google.android.material.datepicker.b_2.a(context, a.getResourceId(4, 0));

        // Index 6 is a color list; only its default color is kept, in the Paint.
        ColorStateList dayColor = themes.ColorResources.getColorStateList(context, a, 6);
        this.fileProvider      = com.google.android.material.datepicker.b_2.a(context, a.getResourceId(8, 0));
        this.clockProvider  = com.google.android.material.datepicker.b_2.a(context, a.getResourceId(7, 0));
        this.storeProvider      = com.google.android.material.datepicker.b_2.a(context, a.getResourceId(9, 0));

        Paint p = new Paint();
        p.setColor(dayColor.getDefaultColor());
        this.paint = p;

        // The TypedArray must be recycled after the last read, and every value needed has been
        // copied out above.
        a.recycle();
    }

    /**
     * Argument order differs from field order: textColor and paint come after storeProvider, so
     * kind 0 receives the error handler and the helper in those last two provider slots.
     */
    public ExtractorProvider(Provider contextMenu, ProviderHolder sessionProvider, Provider checkpointProvider,
                             Provider fileProvider, Provider clockProvider, Provider storeProvider,
                             Provider textColor, Provider paint, int kind) {
        this.kind = kind;
        this.contextMenu = contextMenu;
        this.sessionProvider = sessionProvider;
        this.checkpointProvider = checkpointProvider;
        this.fileProvider = fileProvider;
        this.clockProvider = clockProvider;
        this.storeProvider = storeProvider;
        this.textColor = textColor;
        this.paint = paint;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                Object sessionManager = ((Provider) this.contextMenu).get();
                // Only the listener is wrapped as a Lazy; all other providers are resolved now, in
                // this order.
                Lazy listenerProvider = Providers.of((Provider) this.sessionProvider);
                Object checkpointStore = ((Provider) this.checkpointProvider).get();
                Object statusTracker = ((Provider) this.fileProvider).get();
                Object chunkQueue = ((Provider) this.clockProvider).get();
                Object downloader = ((Provider) this.storeProvider).get();
                Object errorHandler = ((Provider) this.textColor).get();
                Object helper = ((Provider) this.paint).get();
                Object looperLogger = ExtractorLoop.LOOPER_TAG;
                return new ExtractorLoop(
                        (CountryCode) sessionManager,
                        listenerProvider,
                        (CheckpointStore) checkpointStore,
                        (StatusTracker) statusTracker,
                        (ChunkQueue) chunkQueue,
                        (Downloader) downloader,
                        (ErrorHandler) errorHandler,
                        (ExtractionHelper) helper
                );
            }
            default: {
                final Object config        = ((Provider) this.contextMenu).get();
                final Lazy listener      = Providers.of((Provider) this.sessionProvider);
                // In this branch the same slots hold the config, registry, extraction config,
                // session manager, slice map, pack store and executor.
                final Object registry = ((Provider) this.checkpointProvider).get();
                // The cast is applied as soon as the value is fetched, so a provider of another
                // type fails here.
                final settings.ExtractionConfig extractionConfig   = (settings.ExtractionConfig) ((Provider) this.fileProvider).get();
                final Object                 sessionManager           = ((Provider) this.clockProvider).get();
                final Object   sliceMap          = ((Provider) this.storeProvider).get();
                final Object       packStore              = ((Provider) this.textColor).get();
                final Lazy  executorProvider       = Providers.of((Provider) this.paint);
                final Object serviceLogger = ExtractionServiceImpl.logger;
                final AssetPackConfig assetPackConfig = (AssetPackConfig) config;
                final Registry chunkRegistry = (Registry) registry;
                final CountryCode sessions = (CountryCode) sessionManager;
                final SliceMap slices = (SliceMap) sliceMap;
                final PackStore packs = (PackStore) packStore;

                // The service constructor takes only the config, the lazy listener, the registry
                // and the lazy executor.
                return new ExtractionServiceImpl(assetPackConfig,
                        listener,
                        chunkRegistry,
                        executorProvider);
            }
        }
    }
}
