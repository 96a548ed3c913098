/*
 * Keeps named router configurations, each a RouterSettings holding one implementation per service
 * type, and applies one of them to a RouterHost on request. A map from createServiceMap already
 * holds the two required services, so callers can add or replace entries keyed by service class
 * before passing it to addRouter. getService and applyRouter then look the settings up by name. A
 * separate default configuration, holding the default bend handler and path calculator, is not
 * part of the named map. Instances come only through the AccessTag constructor, since the
 * no-argument one is private.
 */
package app.router;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class RouterRegistry {
    //Fields

    private final RouterSettings defaultSettings;
    Map routers;
    /**
     * Unmodifiable view over the keys of routers, so it follows later additions and removals
     * without being rebuilt.
     */
    Set routerNames;

    private RouterRegistry() {
        // Default settings are built once per registry and never go into routers.
        defaultSettings = new RouterSettings("DEFAULT");
        defaultSettings.bendHandler = new DefaultBendHandler();
        defaultSettings.pathCalculator = new DefaultPathCalculator();
        routers = new HashMap();
        routerNames = Collections.unmodifiableSet(routers.keySet());
    }

    public Map createServiceMap() {
        // A new map on each call, already holding both services addRouter requires, so it passes
        // validation unchanged.
        Map result = new HashMap();
        result.put(BendHandler.class, new DefaultBendHandler());
        result.put(PathCalculator.class, new DefaultPathCalculator());

        return result;
    }

    /**
     * Missing map entries leave that service null; only PathCalculator and BendHandler are
     * required. An existing name is replaced by the new settings.
     */
    public void addRouter(String name, Map services) {
        RouterSettings settings = new RouterSettings(name);
        settings.yJImpl = (yJ) services.get(yJ.class);
        settings.b7Impl = (B7) services.get(B7.class);
        settings.bkImpl = (Bk) services.get(Bk.class);
        settings.xImpl = (X) services.get(X.class);
        settings.bUImpl = (bU) services.get(bU.class);
        settings.pathCalculator = (PathCalculator) services.get(PathCalculator.class);
        settings.hImpl = (H) services.get(H.class);
        settings.nwImpl = (nw) services.get(nw.class);
        settings.yLImpl = (yL) services.get(yL.class);
        settings.gSImpl = (gS) services.get(gS.class);
        settings.bendHandler = (BendHandler) services.get(BendHandler.class);
        settings.y6Impl = (y6) services.get(y6.class);
        settings.iImpl = (I) services.get(I.class);
        settings.xoImpl = (Xo) services.get(Xo.class);
        settings.zrImpl = (Zr) services.get(Zr.class);
        settings.zgImpl = (Zg) services.get(Zg.class);
        // Validation runs before routers.put, so a rejected map leaves the registry unchanged,
        // including any router already registered under that name.
        if (settings.pathCalculator == null) {
            throw new IllegalArgumentException("Need PathCalculator instance!");
        }

        if (settings.bendHandler == null) {
            throw new IllegalArgumentException("Need BendHandler instance!");
        }

        routers.put(name, settings);
    }

    public Object getService(String name, Class type) {
        // Unknown names, and types that match no branch, give null. Types are compared by
        // identity, so any class other than the exact key class also gives null.
        RouterSettings settings = (RouterSettings) routers.get(name);
        if (settings != null) {
            if (type == yJ.class) {
                return settings.yJImpl;
            } else if (type == B7.class) {
                return settings.b7Impl;
            } else if (type == Bk.class) {
                return settings.bkImpl;
            } else if (type == X.class) {
                return settings.xImpl;
            } else if (type == bU.class) {
                return settings.bUImpl;
            } else if (type == PathCalculator.class) {
                return settings.pathCalculator;
            } else if (type == H.class) {
                return settings.hImpl;
            } else if (type == nw.class) {
                return settings.nwImpl;
            } else if (type == yL.class) {
                return settings.yLImpl;
            } else if (type == gS.class) {
                return settings.gSImpl;
            } else if (type == BendHandler.class) {
                return settings.bendHandler;
            } else if (type == y6.class) {
                return settings.y6Impl;
            } else if (type == I.class) {
                return settings.iImpl;
            } else if (type == Xo.class) {
                return settings.xoImpl;
            } else if (type == Zr.class) {
                return settings.zrImpl;
            } else if (type == Zg.class) {
                return settings.zgImpl;
            }
        }

        return null;
    }

    RouterSettings getDefaultSettings() {
        return defaultSettings;
    }

    public void applyRouter(RouterHost host, String name) {
        RouterSettings settings = (RouterSettings) routers.get(name);
        if (settings != null) {
            // Reapplying the settings the host already holds does nothing, not even a refresh.
            if (RouterHost.getRouterSettings(host) != settings) {
                RouterHost.setRouterSettings(host, settings);
                // When the new settings have an xoImpl, its configure is called on the host before
                // refresh.
                if (RouterHost.getRouterSettings(host).xoImpl != null) {
                    RouterHost.getRouterSettings(host).xoImpl.configure(host);
                }

                host.refresh();
            }

        } else {
            // Unlike getService, an unknown name here is an error rather than a null result.
            throw new IllegalArgumentException();
        }
    }

    public Set getRouterNames() {
        return routerNames;
    }

    public void removeRouter(String name) {
        // Removing a name that is not registered has no effect.
        routers.remove(name);
    }

    // Access constructor used by the enclosing code.
    RouterRegistry(AccessTag tag) {
        // Delegates to the private constructor, which builds the default settings and the empty
        // router map.
        this();
    }
}
