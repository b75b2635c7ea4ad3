/*
 * Holds what a live-data block needs to run: the target live data, the suspending block, a timeout
 * in milliseconds, a coroutine scope and a callback for when it finishes.
 */
package androidx.lifecycle;

import kotlin.jvm.internal.Intrinsics;
import app.eventloop.g1_2;
import app.eventloop.s0_2;

public final class BlockRunner<T> {
	public s0_2 a;
	public g1_2 b;
	public final h_2<T> liveData;
	public final sf.p_2<y<T>, lf.d_2<? super hf.o>, Object> block;
	public final long timeoutInMs;
	public final ei.x_2 scope;
	public final sf.a_2<hf.o> onDone;

	/**
	 * Only liveData is null-checked; block is cast unchecked to the suspending-block type of the
	 * field.
	 */
	public BlockRunner(h_2 liveData, k_2 block, long timeoutInMs, kotlinx.coroutines.internal.b_2 scope, g_2 onDone) {
		Intrinsics.checkNotNullParameter(liveData, "liveData");
		this.liveData = liveData;
		this.block = (sf.p_2<y<T>, lf.d_2<? super hf.o>, Object>) (sf.p_2) block;
		this.timeoutInMs = timeoutInMs;
		this.scope = scope;
		this.onDone = onDone;
	}
}
