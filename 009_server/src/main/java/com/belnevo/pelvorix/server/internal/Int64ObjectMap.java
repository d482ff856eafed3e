package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.LookupTable;

/**
 * Maps Int64 keys to objects through a LookupTable. An absent key reads back as null.
 */
public final class Int64ObjectMap extends Object {
    private LookupTable<Int64, Object> store = null;
    
    public Int64ObjectMap() {
        super();
        this.store = new LookupTable<Int64, Object>();
    }
    
    /**
     * Get the object stored under the numeric key.
     */
    public Object get(final Int64 key) {
        final Object value = null;
        // The lookup writes any found value into this entry, and its own result is discarded. A
        // value that is never filled stays null.
        final LookupTable.Entry e = new LookupTable.Entry(key, value);
        this.store.tryGetValue(e).discard();
        return (Object) e.value;
    }
    
    /**
     * Add the numeric key and object to the map.
     */
    public void put(final Object object, final Int64 key) {
        // The argument order is object first, key second, which is the reverse of the table's
        // set(key, value).
        this.store.set(key.copy(), object);
    }
    
    /** put under the name the 009 reader gives it. */
    public void add(final Object object, final Int64 key) {
        put(object, key);
    }
    
    /**
     * Set an existing instance to be equal to another instance.
     */
    @Override
    public Object assign(final Object r) {
        super.assign((com.belnevo.pelvorix.server.internal.Int64ObjectMap)r);
        // The lookup table is shared with r, not copied, so a later put through either map is seen
        // by both.
        this.store = ((com.belnevo.pelvorix.server.internal.Int64ObjectMap)r).store;
        return this;
    }
    
    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms();
    }
}
