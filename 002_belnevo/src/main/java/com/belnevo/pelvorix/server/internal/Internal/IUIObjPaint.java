/*
 * Declares one accessor returning the rectangle used for painting, plus AsObject for the assembly
 * lookup.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.sfxnet.System.Drawing.Rectangle;

public interface IUIObjPaint {
	public Rectangle getPaintRectangle();

    public static class AsObject {
        public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()  {
            return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
        }
    };
}
