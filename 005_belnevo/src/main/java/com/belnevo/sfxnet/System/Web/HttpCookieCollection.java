/*
 * Holds servlet Cookie objects in the entries list inherited from NameObjectCollectionBase and
 * returns them wrapped as HttpCookie. The array constructor fills entries in array order.
 * getCookie scans them linearly for the first exact name match, and get builds on getCookie to
 * return only the value as a Java string. A new wrapper is created on every lookup and every copy.
 */
package com.belnevo.sfxnet.System.Web;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Specialized.NameObjectCollectionBase;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.HttpCookie;
import com.belnevo.sfxnet.internal.ICookieCollection;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.internal.Enumerable;

import javax.servlet.http.Cookie;

public final class HttpCookieCollection extends NameObjectCollectionBase
        implements Enumerable, ICookieCollection, ICollection {

    public HttpCookieCollection() {

    }

    public HttpCookieCollection(Cookie[] arry) {
        for(int i=0;i<arry.length;i++) {
            entries.add(arry[i]);
        }
    }

    @Override
    public Int32 getCount() {
        return new Int32(entries.size());
    }

    public HttpCookie getCookie(com.belnevo.sfxnet.System.String name) {
        // Returns null without scanning when the list is missing or empty.
        if(entries==null || entries.size()==0)
            return null;

        for(int i=0;i<entries.size();i++) {
            // The match is case-sensitive String.equals on the raw value, so when names repeat the
            // earliest added cookie wins. A null name throws NullPointerException here once at
            // least one cookie is present.
            if(((Cookie)entries.get(i)).getName().equals(name.mValue)) {
                return new HttpCookie((Cookie)entries.get(i));
            }
        }
        return null;
    }

    /** The value of the first cookie with the name; null when none has it. */
    public java.lang.String get(java.lang.String name) {
        HttpCookie cookie = getCookie(new com.belnevo.sfxnet.System.String(name));
        com.belnevo.sfxnet.System.String value = cookie == null ? null : cookie.getValue();
        return value == null ? null : value.mValue;
    }

    @Override
    public void copyTo(Array obj, Int32 ii) {
        // ii is a start position in entries, and each wrapper is appended to obj with add. For
        // example, with three cookies and ii=1, wrappers of the second and third cookies are
        // appended.
        for(int i=ii.mValue;i<entries.size();i++) {
            obj.add(new HttpCookie((Cookie)entries.get(i)));
        }
    }

    public static Assembly GetAssembly() {
        return new System_Web();
    }
}
