/*
 * Stand-in for the Google Maps renderer of Play services (the map tiles and their delegates), not
 * part of the app: Play services can't run here, so MapView never hands out a map. install() puts
 * this renderer where the maps library keeps the one it loads from Play services (its cached
 * creator), as a device has it; then the app's own MapView gets a MapTiles per map, and its
 * getMapAsync hands the app a real com.google.android.gms.maps.GoogleMap over an in-memory
 * delegate: it keeps the markers the app adds (title, position, tag), reports its tiles loaded at
 * once, and taps a marker through the click listener the app set on the map, as the renderer
 * would. It draws nothing: the MapView shows an empty view.
 */
package standin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zze;
import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IMapViewDelegate;
import com.google.android.gms.maps.internal.zzal;
import com.google.android.gms.maps.internal.zzap;
import com.google.android.gms.maps.internal.zzar;
import com.google.android.gms.maps.internal.zzbz;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MapTiles {
    /** The markers on the map, in the order the app added them. */
    public final List<Marker> markers = new ArrayList<>();
    private final IGoogleMapDelegate map = proxy(IGoogleMapDelegate.class, this::onMapCall);
    private final Map<zzt, Marker> byDelegate = new HashMap<>();
    private Object markerClickListener;

    /**
     * Puts this renderer where the maps library caches the creator it gets from Play services once it
     * found them; MapsInitializer then takes the marker and camera factories from it.
     */
    public static void install() throws ReflectiveOperationException {
        Field creator = zzbz.class.getDeclaredField("zzcl");
        creator.setAccessible(true);
        creator.set(null, proxy(com.google.android.gms.maps.internal.zze.class, (p, m, a) -> {
            switch (m.getName()) {
                case "zza": return m.getReturnType() == IMapViewDelegate.class ? new MapTiles().viewDelegate(ObjectWrapper.unwrap((IObjectWrapper) a[0])) : null;
                case "zze": return proxy(ICameraUpdateFactoryDelegate.class, (q, f, b) -> ObjectWrapper.wrap(b == null ? f.getName() : b[0]));
                case "zzf": return proxy(zze.class, (q, f, b) -> ObjectWrapper.wrap(b == null ? f.getName() : b[0]));
                default: return null;
            }
        }));
    }

    /** The renderer behind one of the app's MapViews. */
    public static MapTiles of(MapView mapView) {
        return (MapTiles) mapView.getChildAt(0).getTag();
    }

    /** The MapView's delegate: an empty view, and this map handed to the app on the main thread. */
    private IMapViewDelegate viewDelegate(Context context) {
        View tiles = new View(context);
        tiles.setTag(this);
        return proxy(IMapViewDelegate.class, (p, m, a) -> {
            switch (m.getName()) {
                case "getView": return ObjectWrapper.wrap(tiles);
                case "getMapAsync":
                    new Handler(Looper.getMainLooper()).post(() -> {
                        try {
                            ((zzap) a[0]).zza(map);
                        } catch (RemoteException e) {
                            throw new IllegalStateException(e);
                        }
                    });
                    return null;
                default: return null;
            }
        });
    }

    /** Taps a marker: the app's listener decides, as on a device. */
    public boolean tap(Marker marker) throws Exception {
        for (Map.Entry<zzt, Marker> e : byDelegate.entrySet()) {
            if (e.getValue() == marker) {
                return ((zzar) markerClickListener).zza(e.getKey());
            }
        }
        throw new IllegalArgumentException("not a marker of this map");
    }

    private Object onMapCall(Object proxy, Method method, Object[] args) throws Exception {
        switch (method.getName()) {
            case "addMarker": {
                MarkerOptions options = (MarkerOptions) args[0];
                Object[] tag = {null};
                zzt delegate = proxy(zzt.class, (p, m, a) -> {
                    switch (m.getName()) {
                        case "getTitle": return options.getTitle();
                        case "getPosition": return options.getPosition();
                        case "getId": return "m" + markers.size();
                        case "zze": tag[0] = a[0]; return null;
                        case "zzk": return tag[0];
                        case "remove": markers.remove(byDelegate.remove(p)); return null;
                        default: return defaultOf(m.getReturnType(), p, a);
                    }
                });
                Marker marker = new Marker(delegate);
                byDelegate.put(delegate, marker);
                markers.add(marker);
                return delegate;
            }
            case "clear":
                markers.clear();
                byDelegate.clear();
                return null;
            case "setOnMarkerClickListener":
                markerClickListener = args[0];
                return null;
            case "setOnMapLoadedCallback":
                // The tiles are there at once.
                if (args[0] != null) {
                    ((zzal) args[0]).onMapLoaded();
                }
                return null;
            default:
                return defaultOf(method.getReturnType(), proxy, args);
        }
    }

    private static Object defaultOf(Class<?> type, Object proxy, Object[] args) {
        if (type == boolean.class) return args != null && args.length == 1 && args[0] == proxy;
        if (type == int.class) return 0;
        if (type == float.class) return 0f;
        if (type == double.class) return 0d;
        if (type == long.class) return 0L;
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            if (m.getDeclaringClass() == Object.class) {
                switch (m.getName()) {
                    case "equals": return p == a[0];
                    case "hashCode": return System.identityHashCode(p);
                    default: return type.getSimpleName();
                }
            }
            if (m.getName().equals("asBinder")) return null;
            return handler.invoke(p, m, a);
        });
    }
}
