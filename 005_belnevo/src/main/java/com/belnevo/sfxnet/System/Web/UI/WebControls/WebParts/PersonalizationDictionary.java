package com.belnevo.sfxnet.System.Web.UI.WebControls.WebParts;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.IDictionary;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.MapEnumerator;
import com.belnevo.sfxnet.internal.PersonalizationPart;

import java.util.LinkedHashMap;

/**
 * The personalization values of a web part by key, kept in the order they were first put; a part
 * is kept under its key beside them.
 */
public class PersonalizationDictionary extends com.belnevo.sfxnet.System.Object implements IDictionary, Enumerable, ICollection {

    private final LinkedHashMap<java.lang.Object, java.lang.Object> map = new LinkedHashMap<java.lang.Object, java.lang.Object>();

    public Int32 getCount() {
            return new Int32(map.size());
    }

    public com.belnevo.sfxnet.System.Object get(com.belnevo.sfxnet.System.Object obj) {
           return (com.belnevo.sfxnet.System.Object) map.get(obj);
    }

    public void put(com.belnevo.sfxnet.System.Object key, com.belnevo.sfxnet.System.Object obj) {
        map.put(key, obj);
    }

    public PersonalizationPart getPart(com.belnevo.sfxnet.System.String key) {
            java.lang.Object part = map.get(key);
            return part instanceof PersonalizationPart ? (PersonalizationPart) part : null;
    }

    public void addPart(com.belnevo.sfxnet.System.String key,PersonalizationPart pp) {
        add(key, pp);
    }

    public void add(com.belnevo.sfxnet.System.Object key, com.belnevo.sfxnet.System.Object value) {
        map.put(key, value);
    }

    public void replacePart(com.belnevo.sfxnet.System.String key, PersonalizationPart part) {
        map.put(key, part);
    }

    public Enumerator getEnumerator() {
            return new MapEnumerator(map);
    }

    /** Removes the value kept under the key, as Hashtable's asObject does. */
    public void asObject(com.belnevo.sfxnet.System.Object obj) {
        map.remove(obj);
    }

    public static Assembly GetAssembly() {
        return new System_Web();
    }

    /** Writes what the enumerator yields into the array from the index on. */
    public void copyTo(Array array, Int32 index) {
        Enumerator e = getEnumerator();
        int i = index.mValue;
        while (e.moveNext().mValue) {
            array.setValue(e.getCurrent(), new Int32(i++));
        }
    }

}
