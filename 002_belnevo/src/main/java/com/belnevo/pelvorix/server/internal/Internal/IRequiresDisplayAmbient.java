/*
 * Declares a setter that hands an implementer its IDisplayAmbient value; AsObject supplies the
 * defining assembly.
 */
package com.belnevo.pelvorix.server.internal.Internal;

public interface IRequiresDisplayAmbient {
	public void setDisplayAmbient(IDisplayAmbient value);

    public static class AsObject {
        public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()  {
            return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
        }
    };
}
