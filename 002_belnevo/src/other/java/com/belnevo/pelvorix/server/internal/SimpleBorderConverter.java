/*
 * Type converter that describes a simple border as a call to one of its constructors. For an
 * InstanceDescriptor target, it reads the value's Type and Color properties by reflection and
 * picks the SimpleBorder constructor that matches them. Any other target goes to the base
 * converter, and property listing goes to ChartRefresher.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.Attribute;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ConstructorDescriptor;

public class SimpleBorderConverter extends com.belnevo.sfxnet.System.ComponentModel.TypeConverter {

        @Override
        public boolean canConvertTo(
                com.belnevo.sfxnet.internal.TypeDescriptorContext context, 
                Type destinationType) {
            // Accepts InstanceDescriptor in addition to the base converter's targets, returning a
            // plain boolean.
            return destinationType == Type.typeOf(com.belnevo.sfxnet.internal.InstanceDescriptor.class) || super.canConvertTo(context, destinationType);
        }

        @Override
        public com.belnevo.sfxnet.System.Object convertTo(
                com.belnevo.sfxnet.internal.TypeDescriptorContext context, 
                com.belnevo.sfxnet.System.Globalization.CultureInfo culture, 
                com.belnevo.sfxnet.System.Object value, 
                Type destinationType) {
            com.belnevo.sfxnet.System.Object ret = null;
            if (destinationType == Type.typeOf(com.belnevo.sfxnet.internal.InstanceDescriptor.class)) {
                // value must be non-null and have readable Type and Color properties; Color is
                // cast, so it has to hold a Color.
                com.belnevo.sfxnet.System.Object sbType = value.GetType().getProperty("Type").getValue(value, null);
                com.belnevo.sfxnet.System.Drawing.Color sbColor = (com.belnevo.sfxnet.System.Drawing.Color)value.GetType().getProperty("Color").getValue(value, null);
                // Works on a copy, so the check and the constructor argument don't hold the
                // value's own Color object.
                sbColor = sbColor.copy();
                
                ConstructorDescriptor ctor = null;
                com.belnevo.sfxnet.System.Object[] ctorArgs = null;
                // An empty color selects the one-argument constructor, so a border with type T and
                // no color becomes new SimpleBorder(T), while a set color C gives new
                // SimpleBorder(T, C).
                if (sbColor.isEmpty()) {
                    ctor = Type.typeOf(com.belnevo.pelvorix.server.internal.Adornments.SimpleBorder.class).getConstructor(new Type[] { Type.typeOf(com.belnevo.pelvorix.server.internal.Adornments.SimpleBorderType.Underlying.class) });
                    ctorArgs = com.belnevo.sfxnet.System.Array.asCollection(new com.belnevo.sfxnet.System.Object[] { sbType});
                } else {
                    ctor = Type.typeOf(com.belnevo.pelvorix.server.internal.Adornments.SimpleBorder.class).getConstructor(new Type[] { Type.typeOf(com.belnevo.pelvorix.server.internal.Adornments.SimpleBorderType.Underlying.class), Type.typeOf(com.belnevo.sfxnet.System.Drawing.Color.class) });
                    ctorArgs = com.belnevo.sfxnet.System.Array.asCollection(new com.belnevo.sfxnet.System.Object[] { sbType, sbColor });
                }

                // Two-argument form, unlike VectorBorderConverter, which passes false as a third
                // argument.
                ret = new com.belnevo.sfxnet.internal.InstanceDescriptor(ctor, ctorArgs);
                
            } else {
                ret = super.convertTo(context, culture, value, destinationType);
            }
            return ret;
        }

        public PropertyDescriptorCollection getProperties(
                com.belnevo.sfxnet.internal.TypeDescriptorContext context, 
                com.belnevo.sfxnet.System.Object value, 
                Attribute[] attributes) {
            // Ignores context and passes the value and attribute filter to ChartRefresher.
            return com.belnevo.sfxnet.internal.ChartRefresher.getProperties(value, attributes);
        }

        public boolean getPropertiesSupported(
                com.belnevo.sfxnet.internal.TypeDescriptorContext context) {
            // Property listing is reported available for any context.
            return true;
        }
        public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() { 
        
            return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments_8(); 
        }
    
    }
