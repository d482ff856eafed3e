/*
 * Combines the hit-test, command-context and hot-spot interfaces into one type and adds accessors
 * for foreground colour, background colour and font; AsObject returns the defining assembly.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.server.internal.Internal.ICommandContext;
import com.belnevo.server.internal.Internal.IHotSpot;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;

public interface IVisualHitTestElement
	extends IHitTestElement, ICommandContext, IHotSpot {

	public Color getForeColor();

	public Font getFont();
	
	public Color getBackColor();

    public static class AsObject {
        public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()  {
            return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
        }
    };
}
