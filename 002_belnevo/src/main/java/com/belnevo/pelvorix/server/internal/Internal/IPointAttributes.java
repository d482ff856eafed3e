/*
 * Declares a factory method that builds an attribute object from an index and a location flag,
 * plus AsObject for looking up the defining assembly.
 */
package com.belnevo.pelvorix.server.internal.Internal;

public interface IPointAttributes {
    public com.belnevo.sfxnet.System.Object createAttribute(int index, boolean location);

    public static class AsObject {
        public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()  {
            return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
        }
    };
}
