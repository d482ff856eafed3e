/*
 * Abstract base wrapping an internal analysis-view parameter, exposing its data field and leaving
 * getValue to subclasses. The constructor links wrapper and internal object both ways through
 * mApiObject. The Resolver converts between the two by dispatching on concrete type to
 * DataAnalysisViewParameterOperand and its nested BooleanParameter, DateTimeParameter,
 * NumericParameter, StringParameter and TimeSpanParameter resolvers. The static initializer
 * registers the type pair when the class loads.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.server.data.DataField;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

public abstract class DataAnalysisViewParameter {
    static {
        DataAnalysisViewParameter.Resolver.init();
    }

    /**
     * Called by subclasses. Stores the internal parameter and caches this wrapper in it, so
     * getAPIObject returns this instance afterwards.
     */
    public DataAnalysisViewParameter(com.belnevo.pelvorix.server.internal.DataAnalysisViewParameter parameter) {
        nativeParameter = parameter;
        parameter.mApiObject = this;
    }

    public DataField getDataField() {
        // Wraps the internal field through DataField.Resolver.
        return (DataField) DataField.Resolver.getAPIObject(nativeParameter.getDataField());
    }

    public void setDataField(DataField value) {
        // Unwraps the given field through DataField.Resolver before storing it.
        nativeParameter.setDataField((com.belnevo.server.internal.Data.DataField) DataField.Resolver.getNETObject(value));
    }

    public void setDataField(String name) {
        // Looks the field up by name through fromName instead of unwrapping an existing DataField.
        nativeParameter.setDataField(com.belnevo.server.internal.Data.DataField.fromName(name));
    }

    /**
     * Each concrete parameter kind supplies its own value.
     */
    abstract public Object getValue();

    @Override
    public String toString() {
        return nativeParameter.ToString();
    }

    @Override
    public boolean equals(Object obj) {
        // Equality is delegated to the internal parameters.
        DataAnalysisViewParameter val = obj instanceof DataAnalysisViewParameter ? (DataAnalysisViewParameter) obj : null;
        if (val == null)
            return false;
        return nativeParameter.Equals(val.nativeParameter);
    }

    /**
     * Internal parameter all accessors delegate to; set once by the constructor.
     */
    protected com.belnevo.pelvorix.server.internal.DataAnalysisViewParameter nativeParameter = null;

    public static class Resolver implements ObjectResolver {
        public static void init() {
            TypeRegistry.register(DataAnalysisViewParameter.class, com.belnevo.pelvorix.server.internal.DataAnalysisViewParameter.class);
        }

        /**
         * Null maps to null. The checks run in order and the first matching wrapper type picks the
         * resolver. A type matching none of them throws.
         */
        public static Object getNETObject(Object obj) {
            if (obj == null) return null;
            if (obj instanceof DataAnalysisViewParameterOperand)
                return DataAnalysisViewParameterOperand.Resolver.getNETObject(obj);
            if (obj instanceof DataAnalysisViewParameterOperand.BooleanParameter)
                return DataAnalysisViewParameterOperand.BooleanParameter.Resolver.getNETObject(obj);
            if (obj instanceof DataAnalysisViewParameterOperand.DateTimeParameter)
                return DataAnalysisViewParameterOperand.DateTimeParameter.Resolver.getNETObject(obj);
            if (obj instanceof DataAnalysisViewParameterOperand.NumericParameter)
                return DataAnalysisViewParameterOperand.NumericParameter.Resolver.getNETObject(obj);
            if (obj instanceof DataAnalysisViewParameterOperand.StringParameter)
                return DataAnalysisViewParameterOperand.StringParameter.Resolver.getNETObject(obj);
            if (obj instanceof DataAnalysisViewParameterOperand.TimeSpanParameter)
                return DataAnalysisViewParameterOperand.TimeSpanParameter.Resolver.getNETObject(obj);
            throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object obj) {
            if (obj == null) return null;
            // A cached wrapper is returned before any type dispatch. Without one, the internal
            // type picks the resolver, and an unmatched type throws.
            if ((obj instanceof com.belnevo.pelvorix.server.internal.DataAnalysisViewParameter) && (((com.belnevo.pelvorix.server.internal.DataAnalysisViewParameter) obj).mApiObject != null))
                return ((com.belnevo.pelvorix.server.internal.DataAnalysisViewParameter) obj).mApiObject;
            if (obj instanceof com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand)
                return DataAnalysisViewParameterOperand.Resolver.getAPIObject(obj);
            if (obj instanceof com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand.BooleanParameter)
                return DataAnalysisViewParameterOperand.BooleanParameter.Resolver.getAPIObject(obj);
            if (obj instanceof com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand.DateTimeParameter)
                return DataAnalysisViewParameterOperand.DateTimeParameter.Resolver.getAPIObject(obj);
            if (obj instanceof com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand.NumericParameter)
                return DataAnalysisViewParameterOperand.NumericParameter.Resolver.getAPIObject(obj);
            if (obj instanceof com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand.StringParameter)
                return DataAnalysisViewParameterOperand.StringParameter.Resolver.getAPIObject(obj);
            if (obj instanceof com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand.TimeSpanParameter)
                return DataAnalysisViewParameterOperand.TimeSpanParameter.Resolver.getAPIObject(obj);
            throw new IllegalArgumentException();
        }

        public Object getNetObject(Object apiObj) {
            return getNETObject(apiObj);
        }

        public Object getApiObject(Object netObj) {
            return getAPIObject(netObj);
        }

        /**
         * Creates the shared instance on first call and reuses it afterwards.
         */
        public static ObjectResolver getResolver() {
            if (instance == null) instance = new Resolver();
            return instance;
        }

        private static ObjectResolver instance = null;

    }
}
