/*
 * Resolves color, culture and font values through a PropertyManager, falling back to an ambient
 * object, and pushes ambient objects into instances that accept them. Each resolve method stores
 * its ambient, plus the index for colors, in a small closure whose method is handed by name to
 * PropertyManager.ValueGetter and runs only when the manager calls it. Each closure copes with a
 * null ambient by returning its own default: an empty color, the current culture or the default
 * chart font. The apply methods do nothing for a null instance or one lacking the matching
 * IRequires interface.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.pelvorix.server.internal.ChartRenderHelper;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class AmbientUtils extends com.belnevo.sfxnet.System.Object {

    /**
     * Holds the ambient and color index so that GetColor_b__0 can be invoked later by name.
     */
    public static final class ColorClosure extends com.belnevo.sfxnet.System.Object { 
        public IDisplayAmbient ambient = null;
        public int index = 0;

        public ColorClosure() {
        }

        /**
         * A null ambient gives Color.Empty; otherwise the ambient's color for the stored index is
         * returned.
         */
        public Color GetColor_b__0() {
            return ambient == null ? Color.Empty : ambient.getDisplayColor(index);
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object value) {
            super._shallowCopyFrom((ColorClosure)value);
            ambient = ((ColorClosure)value).ambient;
            index = ((ColorClosure)value).index;
            return this;
        }

        public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
            return new PelvoRix_WebForms_8();
        }
    }

    public static final class CultureClosure extends com.belnevo.sfxnet.System.Object {

        public IAmbient ambient = null;

        public CultureClosure() {
        }

        /**
         * Null ambient falls back to the thread's current culture.
         */
        public CultureInfo GetCulture_b__6() {
            return ambient == null ? CultureInfo.getCurrentCulture() : ambient.getCulture();
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object value) {
            super._shallowCopyFrom((CultureClosure)value);
            ambient = ((CultureClosure)value).ambient;
            return this;
        }

        public static Assembly GetAssembly() {
            return new PelvoRix_WebForms_8();
        }
    }

    public static final class FontClosure extends com.belnevo.sfxnet.System.Object {

        public IDisplayAmbient ambient = null;

        public FontClosure() {
        }

        public Font GetFont_b__3() {
            // Null ambient falls back to a newly created default chart font.
            return ambient == null ? ChartRenderHelper.createDefaultFont() : ambient.getDisplayFont();
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object value) {
            super._shallowCopyFrom((FontClosure)value);
            ambient = ((FontClosure)value).ambient;
            return this;
        }

        public static Assembly GetAssembly() {
            return new PelvoRix_WebForms_8();
        }
    }

    public AmbientUtils() {}

    public static Color resolveColor(PropertyManager propertyManager, IDisplayAmbient displayAmbient, Color empty, int tag, int index) {
        AmbientUtils.ColorClosure colorClosure = new AmbientUtils.ColorClosure();
        colorClosure.ambient = displayAmbient;
        colorClosure.index = index;
        // The empty color is passed as a copy, so the caller's value is not handed to the manager
        // itself.
        return (Color)propertyManager.getValue(empty.copy(), tag, new PropertyManager.ValueGetter( colorClosure, "GetColor_b__0"));
    }

    public static CultureInfo resolveCulture(PropertyManager propertyManager, IAmbient ambient, CultureInfo culture, int target) {
        AmbientUtils.CultureClosure cultureClosure = new AmbientUtils.CultureClosure();
        cultureClosure.ambient = ambient;
        return (CultureInfo)propertyManager.getValue(culture, target, new PropertyManager.ValueGetter( cultureClosure, "GetCulture_b__6"));
    }

    public static Font resolveFont(PropertyManager propertyManager, IDisplayAmbient ambient, Font emptyFont, int target) {
        AmbientUtils.FontClosure fontClosure = new AmbientUtils.FontClosure();
        fontClosure.ambient = ambient;
        return (Font)propertyManager.getValue(emptyFont, target, new PropertyManager.ValueGetter( fontClosure, "GetFont_b__3"));
    }

    /**
     * Sets the ambient only on objects implementing IRequiresAmbient; other objects and null are
     * ignored without error.
     */
    public static void applyAmbient(com.belnevo.sfxnet.System.Object instance, IAmbient ambient) {
        if(com.belnevo.sfxnet.System.Object.op_Inequality(instance, null)) {
            IRequiresAmbient requiresAmbient = (IRequiresAmbient) (instance instanceof IRequiresAmbient ? instance : null);
            if(requiresAmbient != null) {
                requiresAmbient.setAmbient(ambient);
            }
        }
    }

    public static void applyDisplayAmbient(com.belnevo.sfxnet.System.Object instance, IDisplayAmbient ambient) {
        if(com.belnevo.sfxnet.System.Object.op_Inequality(instance, null)) {
            IRequiresDisplayAmbient requiresDisplayAmbient = (IRequiresDisplayAmbient) (instance instanceof IRequiresDisplayAmbient ? instance : null);
            if(requiresDisplayAmbient != null) {
                requiresDisplayAmbient.setDisplayAmbient(ambient);
            }
        }
    }

    public static void applyFrameAmbient(com.belnevo.sfxnet.System.Object instance, IFrameAmbient ambient) {
        if(com.belnevo.sfxnet.System.Object.op_Inequality(instance, null)) {
            IRequiresFrameAmbient requiresFrameAmbient = (IRequiresFrameAmbient) (instance instanceof IRequiresFrameAmbient ? instance : null);
            if(requiresFrameAmbient != null) {
                requiresFrameAmbient.setFrameAmbient(ambient);
            }
        }
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms_8();
    }
}
