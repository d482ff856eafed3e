/*
 * Maps layout data onto named template nodes. ParseVectorKey turns a key string into an
 * AttributeCode value when it carries the cfxDef prefix, and otherwise returns the string boxed.
 * fillProperty picks a branch from the hash code of a node's name and stores into that node a
 * value taken from the LogicalItem's geometry, from the element attributes, or from the brush and
 * pen the paint context supplies for them.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.ChartRenderer;
import com.belnevo.pelvorix.server.internal.ElementAttributes;
import com.belnevo.server.internal.Internal.Vector.DataTemplate;
import com.belnevo.server.internal.LogicalNode;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.IConvertible;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.InvalidResourceException;

public final class LogicalItemUtils extends com.belnevo.sfxnet.System.Object {
    /**
     * The prefix is six characters long, so "cfxDefX" parses "X". If parsing throws
     * InvalidResourceException, or the prefix is absent, the whole original string is returned
     * boxed.
     */
    public static com.belnevo.sfxnet.System.Object ParseVectorKey(String code) {
        Object obj = null;
        if (com.belnevo.sfxnet.System.String.startsWith(code, "cfxDef")) {
            try {
                return com.belnevo.sfxnet.System.Enum.parse(Type.of(AttributeCode.Underlying.class),
                        new com.belnevo.sfxnet.System.String(com.belnevo.sfxnet.System.String.substring(code, 6)));
            }
            catch (InvalidResourceException ex) { }
        }
        return com.belnevo.sfxnet.System.String.box(code);
    }
    
    /**
     * Each branch is reached by either of two hash values. A name that matches no case leaves nval
     * unchanged, and so does the brush-colour branch when the brush is not a SolidBrush.
     */
    public static void fillProperty(DataTemplate current, LogicalNode nval, com.belnevo.pelvorix.server.internal.PaintContext renderer, ElementAttributes attributes, LogicalItem item) {
        Brush brush = null;
        switch (nval.getName().hashCode()) {
            case -2137162425:
            case 72: {
                // Stores the vertical extent of the item: top 20 and bottom 50 give 30.
                nval.setValue(Int32.box(item.bottom - item.top));
                break;
            }
            case -1933780668:
            case 2302: {
                // Version 8 read the chart view options' enabled state; the version-7 core keeps that
                // state as the X values being enabled (as its GlobalAttributes gallery test reads it).
                nval.setValue(com.belnevo.sfxnet.System.Boolean.box(renderer.chart.getDataValues().getXValues().isEnabled()));
                break;
            }
            case -1885983526:
            case 2133: {
                // The attribute must implement IConvertible or the cast throws ClassCastException.
                // The invariant culture makes the conversion independent of the server's locale.
                nval.setValue(Single.box(((IConvertible)attributes.getAttribute(7)).toSingle(CultureInfo.getInvariantCulture())));
                break;
            }
            case -1808113064:
            case 83: {
                nval.setValue(renderer.getItemPen(attributes));
                break;
            }
            case -664629786:
            case 2247: {
                nval.setValue(attributes.getAttribute(12));
                break;
            }
            case -554248196:
            case 2657: {
                nval.setValue(Single.box(((IConvertible)attributes.getAttribute(5)).toSingle(CultureInfo.getInvariantCulture())));
                break;
            }
            case 70:
            case 2189731: {
                nval.setValue(renderer.getItemBrush(attributes));
                break;
            }
            case 87:
            case 83574182: {
                nval.setValue(Int32.box(item.width));
                break;
            }
            case 2129:
            case 1873250270: {
                nval.setValue(attributes.getAttribute(8));
                break;
            }
            case 2237:
            case 862086016: {
                brush = renderer.getItemBrush(attributes);
                SolidBrush brush2 = (brush instanceof SolidBrush) ? ((SolidBrush)brush) : null;
                if (brush2 != null) {
                    // Stores the colour as a packed ARGB int.
                    nval.setValue(brush2.getColor().toArgb());
                    break;
                }
                break;
            }
            case 2439:
            case 2119849382: {
                nval.setValue(attributes.getAttribute(6));
                break;
            }
        }
    }
    
    
    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms_8();
    }
}
