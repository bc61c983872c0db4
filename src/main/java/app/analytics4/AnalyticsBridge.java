/*
 * Thin facade over an S0_2 instance: each public method forwards its arguments unchanged to one
 * method of the wrapped object and returns whatever that call returns. The bridge keeps no state
 * beyond the final reference set in the constructor, so any threading or call-order rules come
 * from S0_2.
 */
package app.analytics4;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.S0_2;

import java.util.List;
import java.util.Map;

import k2.s_2;

public class AnalyticsBridge {

    private final S0_2 measurement;

    public AnalyticsBridge(S0_2 measurement) {
        this.measurement = measurement;
    }

    public void logEvent(String origin, String name, Bundle params) {
        measurement.r(origin, name, params);
    }

    public List getConditionalUserProperties(String origin, String packageName) {
        return measurement.g(origin, packageName);
    }

    public int getMaxUserProperties(String origin) {
        return measurement.a(origin);
    }

    public Map getUserProperties(String origin, String name, boolean includeInternal) {
        return measurement.h(origin, name, includeInternal);
    }

    public void setConditionalUserProperty(String origin, String oobAction, Bundle properties) {
        measurement.z(origin, oobAction, properties);
    }

    public void addEventListener(EventListener eventListener) {
        measurement.u(eventListener);
    }

    public void clearConditionalUserProperty(Bundle bundle) {
        measurement.k(bundle);
    }

    public void setUserProperty(String origin, String applicationName, Object package_) {
        // Adds a fourth argument, fixed at true, that callers cannot choose; every property set
        // through this bridge carries that flag.
        measurement.t(origin, applicationName, package_, true);
    }

    /**
     * Declares no members of its own; it only gives callers a named type extending s_2 that
     * addEventListener accepts.
     */
    public static interface EventListener extends s_2 {
    }
}
