/*
 * Bundles many unrelated callbacks and helpers into one class: each constructor sets kind and one
 * shared target, and every method casts target to the type it needs, so a method works only on an
 * instance built for it. Behaviours include releasing a one-shot latch on success or failure,
 * completing a set-once task, correcting a received codeword in place with a Reed-Solomon style
 * decoder, reading and parsing cached Crashlytics settings JSON, sending telemetry as a one-way
 * binder call and loading hermetic flag overrides once into a static cache.
 */
package androidx.lifecycle;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.StrictMode;
import android.os.UserManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import b6.i3_2;

import com.google.android.gms.internal.clearcut.m4_2;
import com.google.android.gms.internal.measurement.b4_2;
import com.google.android.gms.internal.measurement.e4_2;
import com.google.android.gms.internal.measurement.p4_2;
import com.google.android.gms.internal.measurement.r4_2;
import com.google.android.gms.internal.measurement.s4_2;
import com.google.android.gms.internal.measurement.t4_2;
import com.google.android.gms.internal.measurement.u4_2;
import com.google.android.gms.internal.measurement.x3_2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

import app.solnevik.y0;

public final class b0_2 implements y4.j_2, com.google.android.gms.internal.clearcut.j_2, u4_2, w7.b_2, w7.a_2, e8.a_2 {
	// Selects which of the merged behaviours this instance provides
	public final int kind;
	/**
	 * Holds the object the active kind works on; calling a method meant for another kind fails its
	 * cast.
	 */
	public Object target;

	/**
	 * Kind 15: a latch of count one that either a or b releases.
	 */
	public b0_2() {
		kind = 15;
		target = new CountDownLatch(1);
	}

	/**
	 * Sends target, which may be null, to the service as a one-way binder call with code 1, then
	 * completes taskSource with null; any throwable, checked or not, escapes through sneakyThrow.
	 */
	@Override
	public final void c(x4.a_2.e client, g6.j_2 taskSource) {
		try {
			Parcelable telemetryData = (b5.o) target;
			b5.b_2 clientImpl = (d5.d_2) client;
			x4.a_2<b5.p_2> api = d5.c_2.k;
			o5.a_2 service = (d5.a_2) clientImpl.x();
			Parcel parcel = Parcel.obtain();
			parcel.writeInterfaceToken(service.c);
			int codecField = o5.c_2.a;
			// A leading 1 or 0 marks whether the parcelable follows, so a null target is sent as
			// just the 0.
			if (telemetryData == null) {
				parcel.writeInt(0);
			} else {
				parcel.writeInt(1);
				telemetryData.writeToParcel(parcel, 0);
			}
			try {
				// Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is passed and the call does
				// not wait; the finally recycles the parcel even if transact throws.
				service.b.transact(1, parcel, null, 1);
			} finally {
				parcel.recycle();
			}
			taskSource.a(null);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Completes the task under task.a at most once; a second setResult throws, while setException
	 * below quietly ignores late calls. task.b is called only after the lock is released.
	 */
	public final void setResult(s7.a_2 result) {
		w7.i task = (w7.i) target;
		synchronized (task.a) {
			if (task.c) {
				throw new IllegalStateException("Task is already complete");
			}
			task.c = true;
			task.e = result;
		}
		task.b.a(task);
	}

	public final void setException(Exception exception) {
		w7.i task = (w7.i) target;
		synchronized (task.a) {
			if (task.c) {
				return;
			}
			task.c = true;
			task.e = exception;
		}
		task.b.a(task);
	}

	/**
	 * Corrects toDecode in place: twoS syndromes come from evaluating the received polynomial at
	 * field.a[field.g + i], the extended Euclidean algorithm on x^twoS and the syndrome gives the
	 * error locator and evaluator, a root search finds the locations and a Forney-style step the
	 * magnitudes, which are XORed in. Throws v9.c_2 when the errors cannot be located.
	 */
	public final void correctErrors(int[] toDecode, int twoS) throws v9.c_2 {
		v9.a_2 field = (v9.a_2) target;
		v9.b_2 poly = new v9.b_2(field, toDecode);
		int[] syndromeCoefficients = new int[twoS];

		boolean noError = true;
		for (int i = 0; i < twoS; i++) {
			int eval = poly.b(field.a[field.g + i]);
			// Syndromes are stored in reverse order; with twoS 4, syndrome 0 lands at index 3.
			syndromeCoefficients[twoS - 1 - i] = eval;
			if (eval != 0) {
				noError = false;
			}
		}
		// All syndromes zero means no detectable error, so toDecode is left untouched.
		if (noError) return;
		v9.b_2 syndrome = new v9.b_2(field, syndromeCoefficients);
		v9.b_2 monomial = field.a(twoS, 1);
		v9.b_2 rLastLast;
		v9.b_2 rLast;

		// Euclid starts with the higher-degree polynomial as the dividend, the degree being the
		// coefficient count minus one.
		if (monomial.b.length - 1 < syndrome.b.length - 1) {
			rLastLast = syndrome;
			rLast = monomial;
		} else {
			rLastLast = monomial;
			rLast = syndrome;
		}
		v9.b_2 tLast = field.c;
		v9.b_2 t = field.d;

		// Stops once the remainder degree drops below twoS/2; with twoS 4 the loop ends at a
		// remainder of degree 1 or 0.
		while (rLast.b.length - 1 >= twoS / 2) {
			if (rLast.d()) throw new v9.c_2("r_{i-1} was zero");
			v9.b_2 q = field.c;
			int[] rLastCoefficients = rLast.b;
			int denominatorLeadingTerm = rLast.c(rLastCoefficients.length - 1);
			int dltInverse = field.b(denominatorLeadingTerm);
			// Long division: each pass cancels the leading term of rLastLast with a shifted,
			// scaled rLast and adds the same monomial to the quotient q.
			while (rLastLast.b.length - 1 >= rLastCoefficients.length - 1 && !rLastLast.d()) {
				int degreeDiff = rLastLast.b.length - 1 - (rLastCoefficients.length - 1);
				int scale = field.c(rLastLast.c(rLastLast.b.length - 1), dltInverse);
				q = q.a(field.a(degreeDiff, scale));
				rLastLast = rLastLast.a(rLast.g(degreeDiff, scale));
			}
			// t follows the recurrence t_i = q*t_{i-1} + t_{i-2}, where subtraction and addition
			// coincide in this field, and ends as the unnormalised error locator.
			v9.b_2 tThis = q.f(t).a(tLast);
			if (rLastLast.b.length - 1 >= rLastCoefficients.length - 1) {
				throw new IllegalStateException("Division algorithm failed to reduce polynomial?");
			}
			v9.b_2 temp = rLastLast;
			rLastLast = rLast;
			rLast = temp;
			tLast = t;
			t = tThis;
		}
		// Both polynomials are divided through by sigmaTilde(0) so the locator's constant term
		// becomes one; a zero constant term cannot be normalised and is rejected.
		int sigmaTildeAtZero = t.c(0);
		if (sigmaTildeAtZero == 0) throw new v9.c_2("sigmaTilde(0) was zero");
		int inverse = field.b(sigmaTildeAtZero);
		v9.b_2 sigma = t.e(inverse);
		v9.b_2 omega = rLast.e(inverse);
		int numErrors = sigma.b.length - 1;
		int[] errorLocations;
		// A degree-one locator's single value is read straight from coefficient 1 without a
		// search.
		if (numErrors == 1) {
			errorLocations = new int[]{sigma.c(1)};
		} else {
			errorLocations = new int[numErrors];
			int found = 0;
			// Tries each nonzero element in turn, stopping once as many roots as the degree are
			// found; fewer roots than the degree throws below.
			for (int i = 1; i < field.e && found < numErrors; i++) {
				if (sigma.b(i) == 0) {
					errorLocations[found] = field.b(i);
					found++;
				}
			}
			if (found != numErrors) {
				throw new v9.c_2("Error locator degree does not match number of roots");
			}
		}
		int errorLocationsLen = errorLocations.length;
		int[] errorMagnitudes = new int[errorLocationsLen];
		for (int i = 0; i < errorLocationsLen; i++) {
			int xiInverse = field.b(errorLocations[i]);
			// The denominator is the product, over every other location, of its ratio to this one
			// plus one.
			int denominator = 1;
			for (int j = 0; j < errorLocationsLen; j++) {
				if (i != j) {
					int term = field.c(errorLocations[j], xiInverse);
					// adds one in the field by flipping the lowest bit
					int termPlusOne = (term & 1) == 0 ? term | 1 : term & ~1;
					denominator = field.c(denominator, termPlusOne);
				}
			}
			errorMagnitudes[i] = field.c(omega.b(xiInverse), field.b(denominator));
			// When field.g is nonzero, each magnitude gets one more multiplication by xiInverse.
			if (field.g != 0) errorMagnitudes[i] = field.c(errorMagnitudes[i], xiInverse);
		}
		for (int i = 0; i < errorLocations.length; i++) {
			int location = errorLocations[i];
			if (location == 0) {
				throw new IllegalArgumentException();
			}
			// Locations map to indices counted back from the end: toDecode of length 10 with
			// field.b[location] equal to 3 gives index 6, and a negative index throws.
			int position = toDecode.length - 1 - field.b[location];
			if (position < 0) throw new v9.c_2("Bad error location");
			// XOR applies the correction because addition in this field is XOR.
			toDecode[position] ^= errorMagnitudes[i];
		}
	}

	/**
	 * Stores the delegate, calls each listener queued in hold.c, then empties the queue and clears
	 * hold.b, so each queued listener runs once.
	 */
	public final void setRequestData(i5.c_2 delegate) {
		i5.a_2 hold = (i5.a_2) target;
		hold.a = delegate;
		for (Iterator iterator = hold.c.iterator(); iterator.hasNext();) {
			i5.k_2 listener = (i5.k_2) iterator.next();
			i5.c_2 data = ((i5.a_2) target).a;
			listener.a();
		}
		((i5.a_2) target).c.clear();
		((i5.a_2) target).b = null;
	}

	/**
	 * Only settings_version 3 gets n8.i; any other version logs and falls back to the n8.a_2
	 * defaults. A missing or non-integer settings_version throws JSONException to the caller.
	 */
	public final n8.b_2 parseSettings(JSONObject jsonObject) throws JSONException {
		int version = jsonObject.getInt("settings_version");
		n8.f_2 transform;
		if (version != 3) {
			Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + version + ". Using default settings values.", null);
			transform = new n8.a_2();
		} else {
			transform = new n8.i();
		}
		return transform.a((cg.f_2) target, jsonObject);
	}

	@Override
	public final Object j() {
		com.google.android.gms.internal.clearcut.e flag = (com.google.android.gms.internal.clearcut.e) target;
		return m4_2.b(com.google.android.gms.internal.clearcut.e.h.getContentResolver(), flag.c);
	}

	/**
	 * Returns the parsed settings JSON, or null when the file is missing or reading or parsing
	 * fails; failures are logged rather than thrown, and the stream goes to g8.e.a for closing in
	 * every case.
	 */
	public final JSONObject readCachedSettings() {
		JSONObject jSONObject = null;
		// Levels 3 and 2 are Log.DEBUG and Log.VERBOSE.
		if (Log.isLoggable("FirebaseCrashlytics", 3)) Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
		FileInputStream fileInputStream = null;
		try {
			File settingsFile = (File) target;
			if (!settingsFile.exists()) {
				if (Log.isLoggable("FirebaseCrashlytics", 2)) {
					Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
				}
			} else {
				fileInputStream = new FileInputStream(settingsFile);
				String l = g8.e.l(fileInputStream);
				jSONObject = new JSONObject(l);
			}
		} catch (Exception e) {
			Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
		} finally {
			g8.e.a(fileInputStream, "Error while closing settings cache file.");
		}
		return jSONObject;
	}

	/**
	 * Kind 7 sizes a clearcut u_2 target; every other kind is treated as a vision h0_2.
	 */
	public final int size() {
		switch (kind) {
			case 7:
				return ((com.google.android.gms.internal.clearcut.u_2) target).size();
			default:
				return ((com.google.android.gms.internal.vision.h0_2) target).size();
		}
	}

	public final boolean shouldLog() {
		// True only when o is empty and the logger's tag is loggable at DEBUG.
		if (TextUtils.isEmpty(((b6.m4_2) target).o)) {
			i3_2 logger = ((b6.m4_2) target).v;
			b6.m4_2.k(logger);
			if (Log.isLoggable(logger.r(), 3)) {
				return true;
			}
		}
		return false;
	}

	// Loads flag overrides from the hermetic overrides file, only on eng/userdebug builds signed with dev or test keys
	@Override
	public final Object zza() {
		try {
			Context context = (Context) target;
			Object flagState = p4_2.f;
			s4_2 overrides;
			// With the class lock and the cached e4_2.a, the file is parsed at most once; once a
			// result is stored, even an empty one, later calls return it directly.
			synchronized (e4_2.class) {
				overrides = e4_2.a;
				if (overrides == null) {
					String buildType = Build.TYPE;
					String buildTags = Build.TAGS;
					if (!buildType.equals("eng") && !buildType.equals("userdebug")
							|| !buildTags.contains("dev-keys") && !buildTags.contains("test-keys")) {
						overrides = r4_2.n;
					} else {
						UserManager userManager = x3_2.a;
						// On API 24 and up, reads from device-protected storage, which is
						// reachable before the user unlocks the device.
						if (Build.VERSION.SDK_INT >= 24 && !context.isDeviceProtectedStorage()) {
							context = context.createDeviceProtectedStorageContext();
						}
						// Disk reads and writes are allowed on this thread only for this block;
						// the finally restores the previous policy even if parsing throws.
						StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
						try {
							StrictMode.allowThreadDiskWrites();
							File overridesFile = null;
							try {
								// getDir can throw when there is no data directory; that is logged
								// and handled as a missing file.
								overridesFile = new File(context.getDir("phenotype_hermetic", 0), "overrides.txt");
							} catch (RuntimeException e) {
								Log.e("HermeticFileOverrides", "no data dir", e);
							}
							s4_2 fileOption = overridesFile != null && overridesFile.exists() ? new t4_2(overridesFile) : r4_2.n;
							if (!fileOption.b()) {
								overrides = r4_2.n;
							} else {
								File file = (File) fileOption.a();
								try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)))) {
									q.h_2 flagsByPackage = new q.h_2<>();
									HashMap decodedValues = new HashMap<>();
									while (true) {
										String line = reader.readLine();
										if (line == null) {
											break;
										}
										// Limit 3 keeps spaces inside the value: "pkg a%20b x y"
										// gives package "pkg", flag "a b" and value "x y"; lines
										// with fewer parts are logged and skipped.
										String[] parts = line.split(" ", 3);
										if (parts.length != 3) {
											Log.e("HermeticFileOverrides", "Invalid: " + line);
											continue;
										}
										String packageName = new String(parts[0]);
										String flagName = Uri.decode(new String(parts[1]));
										// Decoded values are memoised by their raw text, but only
										// when the decoded value is shorter than 1024 characters
										// or decode returned the very same object.
										String flagValue = (String) decodedValues.get(parts[2]);
										if (flagValue == null) {
											String rawValue = new String(parts[2]);
											flagValue = Uri.decode(rawValue);
											if (flagValue.length() < 1024 || flagValue == rawValue) {
												decodedValues.put(rawValue, flagValue);
											}
										}
										// Per-package maps are made on first use; a repeated
										// package and flag pair keeps the later line's value.
										if (!flagsByPackage.containsKey(packageName)) {
											flagsByPackage.put(packageName, new q.h_2<>());
										}
										((q.h_2) flagsByPackage.getOrDefault(packageName, null)).put(flagName, flagValue);
									}
									Log.w("HermeticFileOverrides",
											"Parsed " + file.toString() + " for Android package " + context.getPackageName());
									overrides = new t4_2(new b4_2(flagsByPackage));
								} catch (IOException e) {
									// An IO failure escapes before e4_2.a is set, so a later call
									// tries the file again.
									throw new RuntimeException(e);
								}
							}
						} finally {
							StrictMode.setThreadPolicy(policy);
						}
					}
					e4_2.a = overrides;
				}
			}
			return overrides;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Kind 13 leaves target null, 2 gets a list, 14 a new w7.i task, and every other kind an empty
	 * HashMap.
	 */
	public b0_2(int kind) {
		switch (this.kind = kind) {
			case 13:
				break;
			case 2:
				target = new ArrayList<>();
				break;
			case 14:
				target = new w7.i<>();
				break;
			default:
				target = new HashMap<>();
				break;
		}
	}

	public b0_2(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	public b0_2(ViewGroup group) {
		kind = 1;
		target = group.getOverlay();
	}

	public b0_2(b6.m4_2 measurement) {
		kind = 10;
		target = measurement;
	}

	public b0_2(fg.b_2 value) {
		kind = 20;
		target = value;
	}

	/**
	 * Kind 17 targets the settings file inside fileStore.b, which readCachedSettings reads.
	 */
	public b0_2(l8.c_2 fileStore) {
		kind = 17;
		target = new File(fileStore.b, "com.crashlytics.settings.json");
	}

	public b0_2(th.c_2 storageManager, ig.g0_2 module,
			wg.j_2 kotlinClassFinder, wg.g_2 deserializedDescriptorResolver,
			qg.g_2 packageFragmentProvider, fg.z_2 notFoundClasses,
			vh.m_2 kotlinTypeChecker) {
		y0 javaFlexibleTypeDeserializer = y0.S;
		kind = 21;
		Intrinsics.checkNotNullParameter(kotlinTypeChecker, "kotlinTypeChecker");
		cg.k_2 builtIns = module.q;
		// When the module's built-ins are not eg.g_2, both providers fall back to hg.a_2.a_3.a and
		// hg.c_2.b_2.a.
		eg.g_2 jvmBuiltIns = builtIns instanceof eg.g_2 ? (eg.g_2) builtIns : null;
		hg.a_2 classPartsProvider = jvmBuiltIns == null ? null : jvmBuiltIns.K();
		eg.k_2 declarationFilter = jvmBuiltIns != null ? jvmBuiltIns.K() : null;
		target = new qh.k_2(storageManager, module, kotlinClassFinder, deserializedDescriptorResolver,
				packageFragmentProvider, javaFlexibleTypeDeserializer, h5.a_2.L, if_.r.n, notFoundClasses,
				classPartsProvider == null ? hg.a_2.a_3.a : classPartsProvider,
				declarationFilter == null ? hg.c_2.b_2.a : declarationFilter,
				ch.g_2.a, kotlinTypeChecker, new mh.b_2(storageManager), 262144);
	}

	/**
	 * Success and failure both count the latch down, so a thread waiting on it is released either
	 * way.
	 */
	@Override
	public final void a(Object result) {
		((CountDownLatch) target).countDown();
	}

	@Override
	public final void b(Exception exception) {
		((CountDownLatch) target).countDown();
	}

	public final Message obtainMessage(int what, Object obj) {
		return ((Handler) target).obtainMessage(what, obj);
	}

	public final void sendEmptyMessage() {
		((Handler) target).sendEmptyMessage(2);
	}

	@Override
	public final void p0(Bundle bundle) {
		((z7.a_2) target).a("clx", "_ae", bundle);
	}

	/**
	 * Rethrows any throwable without declaring it, since the cast to T is unchecked; the
	 * RuntimeException return type only lets callers write throw sneakyThrow(...).
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
