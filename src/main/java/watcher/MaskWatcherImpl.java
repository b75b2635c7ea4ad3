package watcher;

import mask.MaskDefinition;

/** The mask watcher the screens attach to their phone fields. */
public final class MaskWatcherImpl extends MaskWatcher {

    public MaskWatcherImpl(MaskDefinition mask) {
        super(mask);
    }
}
