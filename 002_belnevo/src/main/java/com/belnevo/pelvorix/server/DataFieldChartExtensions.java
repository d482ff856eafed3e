/*
 * Looks up extended chart settings for a data field, given either as a DataField wrapper or by
 * name. It calls DataFieldUtils.getChartSettings and wraps the result with
 * ExtendedDataFieldChartSettings.Resolver. Instances wrap a DataFieldUtils object and link back to
 * it through mApiObject. The Resolver maps internal objects to wrappers only when a wrapper is
 * already cached.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.DataFieldUtils;
import com.belnevo.server.data.DataField;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

public final class DataFieldChartExtensions {
    static {
        DataFieldChartExtensions.Resolver.init();
    }

    /**
     * Links both ways, so getAPIObject can later find this wrapper.
     */
    public DataFieldChartExtensions(DataFieldUtils ext) {
        nativeExtensions = ext;
        ext.mApiObject = this;
    }

    public static ExtendedDataFieldChartSettings getChartExtendedSettings(DataField field) {
        // Unwraps the field before the lookup and wraps the settings after it.
        return (ExtendedDataFieldChartSettings) ExtendedDataFieldChartSettings.Resolver.getAPIObject(DataFieldUtils.getChartSettings((com.belnevo.server.internal.Data.DataField) DataField.Resolver.getNETObject(field)));
    }

    public static ExtendedDataFieldChartSettings getChartExtendedSettings(String fieldName) {
        // Resolves the field by name through fromName rather than unwrapping a wrapper.
        return (ExtendedDataFieldChartSettings) ExtendedDataFieldChartSettings.Resolver.getAPIObject(DataFieldUtils.getChartSettings(com.belnevo.server.internal.Data.DataField.fromName(fieldName)));
    }


    @Override
    public String toString() {
        return nativeExtensions.ToString();
    }

    @Override
    public boolean equals(Object obj) {
        DataFieldChartExtensions val = obj instanceof DataFieldChartExtensions ? (DataFieldChartExtensions) obj : null;
        if (val == null)
            return false;
        return nativeExtensions.Equals(val.nativeExtensions);
    }

    protected DataFieldUtils nativeExtensions = null;

    public static class Resolver implements ObjectResolver {
        public static void init() {
            TypeRegistry.register(DataFieldChartExtensions.class, DataFieldUtils.class);
        }

        public static Object getNETObject(Object obj) {
            // Only null converts. Any non-null wrapper throws.
            if (obj == null) return null;
            throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object obj) {
            if (obj == null) return null;
            // Returns the cached wrapper. An internal object that has none throws instead of
            // getting a new wrapper.
            if ((obj instanceof DataFieldUtils) && (((DataFieldUtils) obj).mApiObject != null))
                return ((DataFieldUtils) obj).mApiObject;
            throw new IllegalArgumentException();
        }

        public Object getNetObject(Object apiObj) {
            return getNETObject(apiObj);
        }

        public Object getApiObject(Object netObj) {
            return getAPIObject(netObj);
        }

        /**
         * Creates the shared instance on first call and returns it afterwards.
         */
        public static ObjectResolver getResolver() {
            if (instance == null) instance = new Resolver();
            return instance;
        }

        private static ObjectResolver instance = null;

    }
}
