/*
 * Base for keyed collections that hold Entry key/value pairs in an ordered list; the count, key
 * and value reads and the key enumerator all address entries by position. Nothing in this class
 * adds to entries, so subclasses populate it. The nested Enumerator keeps a cursor into its owner
 * and reads keys through getKey, and copyTo writes keys, not values, into a target Array starting
 * at a given offset.
 */
package com.belnevo.sfxnet.System.Collections.Specialized;

import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.ArgumentException;
import com.belnevo.sfxnet.internal.IKeyedCollection;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.internal.ArgumentNullException;
import com.belnevo.sfxnet.internal.InvalidOperationException;

import java.util.ArrayList;
import java.util.List;

public abstract class NameObjectCollectionBase extends com.belnevo.sfxnet.System.Object implements Enumerable, IKeyedCollection, ICollection {
    /**
     * Typed as List<Object>, so getKey and getValue cast each element to Entry; any element of
     * another type makes those reads throw ClassCastException.
     */
    protected List<Object> entries = new ArrayList<Object>();
    
    protected class Entry {        
        public com.belnevo.sfxnet.System.String key;        
        public com.belnevo.sfxnet.System.Object value;

        public Entry(com.belnevo.sfxnet.System.String key, com.belnevo.sfxnet.System.Object value) {
            this.key = key;
            this.value = value;
        }        
    }
    
    @Override
    public Int32 getCount() {
        return new Int32(entries.size());
    }
    
    @Override
    public com.belnevo.sfxnet.internal.Enumerator getEnumerator() {
        return new NameObjectCollectionBase.Enumerator(this);
    }
    
    protected com.belnevo.sfxnet.System.String getKey(Int32 index) {
        // The index goes straight to ArrayList.get, so one outside 0 to count-1 throws
        // IndexOutOfBoundsException.
        return ((Entry) entries.get(index.mValue)).key;
    }
    
    @Override
    public void reset(com.belnevo.sfxnet.System.Object value) {
        
    }

    /**
     * Builds a new array in entry order on every call, so later changes to entries do not alter an
     * array already returned.
     */
    protected com.belnevo.sfxnet.System.Object[] getAllValues() {
        int size = entries.size();        
        com.belnevo.sfxnet.System.Object[] values = new com.belnevo.sfxnet.System.Object[size];
        for (int index = 0; index < size; ++index) {            
            values[index] = this.getValue(new Int32(index));            
        }
        return values;
    }

    protected com.belnevo.sfxnet.System.Object getValue(Int32 index) {
        return ((Entry) entries.get(index.mValue)).value;
    }
        
    // Enumerates the keys of the owning collection.
    protected class Enumerator implements com.belnevo.sfxnet.internal.Enumerator {
        
        private NameObjectCollectionBase owner;
        
        /**
         * Set to -1 by reset, so moveNext must run once before the first key can be read.
         */
        private Int32 index;

        public Enumerator(NameObjectCollectionBase owner) {
            this.owner = owner;            
            reset();            
        }

        @Override
        public com.belnevo.sfxnet.System.Object getCurrent() {
            // Once the cursor has moved past the last entry, reading the current key throws
            // InvalidOperationException.
            if (index.mValue < owner.getCount().mValue) {
                return owner.getKey(index);                
            }
            throw new InvalidOperationException(new com.belnevo.sfxnet.System.String(""));
        }

        @Override
        public com.belnevo.sfxnet.System.Boolean moveNext() {
            // Example with 2 entries: from -1 the calls move to 0 (true), 1 (true), then 2
            // (false); later calls keep increasing the index and keep returning false.
            ++index.mValue;
            if (index.mValue < owner.getCount().mValue) {
                return new com.belnevo.sfxnet.System.Boolean(true);
            }
            return new com.belnevo.sfxnet.System.Boolean(false);
        }

        @Override
        public void reset() {
            index = new Int32(-1);
        }
        
    }
        
    @Override
    public void copyTo(Array ar, Int32 index) {
        if (ar == null)
            throw new ArgumentNullException();      
        // The target needs room for every entry after the offset: 3 entries at index 2 need at
        // least 5 elements, filling positions 2, 3 and 4.
        if (ar.countAllElements().mValue < entries.size() + index.mValue) 
            throw new ArgumentException();
        for (int j = 0; j < entries.size(); ++j) {
            // Only keys are copied; values stay behind.
            ar.setValue(this.getKey(new Int32(j)), new Int32(j + index.mValue));
        }
    }
    
    public static Assembly GetAssembly() {
        return new com.belnevo.sfxnet.Assemblies.System();
    }
}
