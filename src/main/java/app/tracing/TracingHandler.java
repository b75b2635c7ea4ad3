package app.tracing;

import android.os.Trace;

import b8.c_2;
import b8.f_2;
import b8.u_2;

// Wraps a component's factory so that its creation is recorded as a trace section.
public final class TracingHandler implements f_2
{
  public final String traceName;

    public final c_2 delegate;

    public TracingHandler(String name, c_2 delegate)
    {
        this.traceName = name;
        this.delegate = delegate;
    }

    @Override
    public Object h(u_2 request)
    {
        // Ending in finally closes the section even when the delegate throws, and Android requires
        // begin and end to pair on one thread.
        try
        {
            Trace.beginSection(traceName);

            return delegate.f.h(request);
        }
        finally
        {
            Trace.endSection();
        }
    }
}
