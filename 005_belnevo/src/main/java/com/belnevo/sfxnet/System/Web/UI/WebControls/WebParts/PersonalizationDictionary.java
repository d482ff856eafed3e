package com.belnevo.sfxnet.System.Web.UI.WebControls.WebParts;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.IDictionary;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.PersonalizationPart;

/**
 * Holds no state: writes are discarded, reads return null and Count is always zero, so a value put
 * here can never be read back.
 */
public class PersonalizationDictionary extends com.belnevo.sfxnet.System.Object implements IDictionary, Enumerable, ICollection {

    public Int32 getCount() {
            return new Int32(0);
    }

    public com.belnevo.sfxnet.System.Object get(com.belnevo.sfxnet.System.Object obj) {
           return null;
    }

    public void put(com.belnevo.sfxnet.System.Object key, com.belnevo.sfxnet.System.Object obj) {

    }

    public PersonalizationPart getPart(com.belnevo.sfxnet.System.String key) {
            return null;
    }

    public void addPart(com.belnevo.sfxnet.System.String key,PersonalizationPart pp) {


    }

    public void add(com.belnevo.sfxnet.System.Object key, com.belnevo.sfxnet.System.Object value) {

    }

    public void replacePart(com.belnevo.sfxnet.System.String key, PersonalizationPart part) {

    }

    /**
     * Returns null, not an empty enumerator, so callers must check before iterating.
     */
    public Enumerator getEnumerator() {
            return null;
    }

    public void asObject(com.belnevo.sfxnet.System.Object obj) {

    }

    public static Assembly GetAssembly() {
        return new System_Web();
    }

    /**
     * Leaves the target array untouched for any index.
     */
    public void copyTo(Array array, Int32 index) {

    }

}
