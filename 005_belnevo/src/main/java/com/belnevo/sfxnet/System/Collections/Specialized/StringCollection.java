/*
 * Stores strings in a library ArrayList created by the constructor and forwards every operation to
 * it. The String overloads and the Object overloads reach the same list, so an Object-typed add,
 * insert or setItemObject can place a non-string value in it.
 */
package com.belnevo.sfxnet.System.Collections.Specialized;

import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.internal.ArgumentNullException;

public class StringCollection extends com.belnevo.sfxnet.System.Object implements IList, Enumerable, ICollection {
    
    private static final long serialVersionUID = -8350256046561535624L;
    
    /**
     * Created once in the constructor and never replaced.
     */
    private ArrayList items;

    public StringCollection() {
        items = new ArrayList();
    }

    public Int32 indexOf(com.belnevo.sfxnet.System.String value) {
        return items.indexOf(value);
    }

    @Override
    public Int32 add(com.belnevo.sfxnet.System.Object value) {
        // Returns whatever index the inner list reports for the appended value.
        return items.add(value);
    }

    public void addRange(com.belnevo.sfxnet.System.String[] value) {
        // A null array throws before anything is added; otherwise elements, including null ones,
        // are appended in array order.
        if (value == null) {
            throw new ArgumentNullException();
        } else {
            for (com.belnevo.sfxnet.System.String value1 : value) {
                // Each element uses the Object-typed add, which ignores the returned index.
                items.add(value1);
            }
        }   
    }

    public com.belnevo.sfxnet.System.Boolean contains(com.belnevo.sfxnet.System.String value) {
        return items.contains(value);
    }

    public void insert(Int32 index, com.belnevo.sfxnet.System.String value) {
        items.insert(index, value);
    }
    
    public void add(com.belnevo.sfxnet.System.String value) {
        // Forwards to asObject rather than add, so no index comes back to the caller.
        items.asObject(value);
    }

    @Override
    public Int32 indexOf(com.belnevo.sfxnet.System.Object value) {
        return items.indexOf(value);
    }

    @Override
    public void insert(Int32 index, com.belnevo.sfxnet.System.Object value) {
        items.insert(index, value);
    }

    @Override
    public void asObject(com.belnevo.sfxnet.System.Object value) {
        items.asObject(value);
    }

    @Override
    public void removeAt(Int32 index) {
        items.removeAt(index);
    }

    @Override
    public com.belnevo.sfxnet.System.Object getItemObject(Int32 index) {
        return items.getItemObject(index);
    }

    @Override
    public void setItemObject(Int32 index, com.belnevo.sfxnet.System.Object value) {
        items.setItemObject(index, value);
    }

    @Override
    public void copyTo(Array array, Int32 index) {
        // Copies with the inner list's own offset and capacity rules.
        items.copyTo(array, index);
    }

    public void Clear() {
        items.Clear();
    }

    public Int32 getCount() {
        return items.getCount();
    }

    public Enumerator getEnumerator() {
        return items.getEnumerator();
    }

    public com.belnevo.sfxnet.System.Boolean contains(com.belnevo.sfxnet.System.Object value) {
        return items.contains(value);
    }
}
