/*
 * Holds name/value strings in its own LinkedHashMap instead of the inherited entries list, so the
 * count and enumeration come from the map and keep insertion order. The inherited key, value and
 * copyTo members read entries, which this class never fills.
 */
package com.belnevo.sfxnet.System.Collections.Specialized;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.IKeyedCollection;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.internal.KeyValueEnumerator;

import java.util.LinkedHashMap;

public class NameValueCollection extends NameObjectCollectionBase implements Enumerable, IKeyedCollection, ICollection {
    private LinkedHashMap<com.belnevo.sfxnet.System.String, com.belnevo.sfxnet.System.String> map = new LinkedHashMap<com.belnevo.sfxnet.System.String, com.belnevo.sfxnet.System.String>();
    
    public Int32 getCount() {
       return new Int32(this.map.size());
    }

    public void add(com.belnevo.sfxnet.System.String name, com.belnevo.sfxnet.System.String value) {
        // Adding a name that is already present replaces its value and keeps the name at its first
        // position, so the count does not grow.
        this.map.put(name, value);
    }

    public com.belnevo.sfxnet.System.String getValueByName(com.belnevo.sfxnet.System.String name) {
        // Returns null when the name is absent.
        return this.map.get(name);
    }

    public com.belnevo.sfxnet.System.String get(com.belnevo.sfxnet.System.String name) {
        return this.getValueByName(name);
    }

    public void set(com.belnevo.sfxnet.System.String name, com.belnevo.sfxnet.System.String value) {
        throw new UnsupportedOperationException("Not Implemented Yet.");
    }
    
    @Override
    public com.belnevo.sfxnet.internal.Enumerator getEnumerator() {
        // Enumerates the map itself rather than the inherited key enumerator.
        return new KeyValueEnumerator(map);
    }
    
    @Override
    public void reset(com.belnevo.sfxnet.System.Object value) {
        
    }
    
    public static Assembly GetAssembly() {
        return new com.belnevo.sfxnet.Assemblies.System();
    }
}
