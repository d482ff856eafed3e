package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.NamedUsage;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

/**
* <summary>
* The FieldMap object is associated with a specific field with an OLAP cube or relational table.
* The mapping of fields and the FieldUsage specifies how to extract the cube or table
* into a tabular form.
* </summary>
**/
public class FieldMap {
    public FieldMap(){
        this(new NamedUsage());
    }
    public FieldMap(String name, FieldUsage usage) {
        // The usage crosses over as its integer value, so a null usage fails before any NamedUsage
        // is built.
        this(new NamedUsage(name,FieldUsage.Resolver.toUnderlyingValue(usage)));
    }
    /**
    * <summary>
    * Display name of the field. In a table, this is the column header
    * </summary>
    **/
    public String getDisplayName() {
        return internalMap.getDisplayName();
    }
    public void setDisplayName(String value) {
        internalMap.setDisplayName (value);
    }
    /**
    * <summary>
    * Name of the field in the cube or table
    * </summary>
    **/
    public String getName() {
        return internalMap.getName();
    }
    public void setName(String value) {
        internalMap.setName (value);
    }
    protected NamedUsage internalMap = null;
    public static class Resolver implements ObjectResolver {
        private static ObjectResolver instance = null;
        public static void init() {TypeRegistry.register(FieldMap.class, NamedUsage.class);}
        /**
         * Null maps to null, and any type other than FieldMap throws IllegalArgumentException.
         */
        public static Object getNETObject(Object vNObj) {
            if (vNObj == null)
                return null;
            else if (vNObj instanceof FieldMap)
                return ((FieldMap)vNObj).internalMap;
            else
                throw new IllegalArgumentException();
        }
        /**
         * Reuses the wrapper already linked to the NamedUsage, so one NamedUsage yields the same
         * FieldMap every time. Otherwise, the new FieldMap links itself.
         */
        public static Object getAPIObject(Object o) {
            if (o == null)
                return null;
            else if (o instanceof NamedUsage && ((NamedUsage)o).mApiObject != null)
                return ((NamedUsage)o).mApiObject;
            else if (o instanceof NamedUsage)
                return new FieldMap((NamedUsage)o);
            else
                throw new IllegalArgumentException();
        }
        @Override
        public Object getNetObject(Object vNObj)
        {
            return getNETObject(vNObj);
        }
        @Override
        public Object getApiObject(Object vVNObj)
        {
            return getAPIObject(vVNObj);
        }
        public static ObjectResolver getResolver() {
            if (instance == null)
            instance = new Resolver();
            return instance;
        }
    }
    static{
        // Registering at class load pairs FieldMap with NamedUsage before any conversion is
        // requested.
        Resolver.init();
    }
    /**
     * The back-pointer lets Resolver.getAPIObject return this instance instead of a new wrapper. A
     * null argument throws NullPointerException here.
     */
    public FieldMap(NamedUsage internalMap) {
        this.internalMap = internalMap;
        internalMap.mApiObject = this;
    }
    @Override
    public String toString() {
        return internalMap.ToString();
    }
    @Override
    public boolean equals(Object o) {
        FieldMap map = (o instanceof FieldMap) ? (FieldMap)o : null;
        if( map == null) {
            return false;
        }
        // Equality is decided by the wrapped NamedUsage, not by wrapper identity.
        return internalMap.Equals(map.internalMap);
    }

}
