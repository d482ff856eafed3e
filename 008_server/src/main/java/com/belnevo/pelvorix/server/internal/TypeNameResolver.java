/*
 * Contract that turns a TypeEntry into a String through lookup. A TypeEntry bundles a Type, a name
 * and an int of flags as public fields, all stored exactly as passed to its constructor. AsObject
 * reports the PelvoRix_WebForms assembly.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

public interface TypeNameResolver {

    public static class TypeEntry {
        public Type type = null;
        public String name = null;
        public int flags = 0;

        public TypeEntry(Type type, String name, int flags) {
            this.type = type;
            this.name = name;
            this.flags = flags;
        }
    }

    String lookup(TypeEntry typeEntry);

    /**
     * Each call returns a new PelvoRix_WebForms assembly object.
     */
    public static class AsObject {
        public static Assembly GetAssembly() {
            return new PelvoRix_WebForms();
        }
    }
}
