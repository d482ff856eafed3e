/*
 * Type converter that lets a vector border be described as a constructor call. When asked for an
 * InstanceDescriptor, it reads the value's Template property by reflection and pairs it with the
 * VectorBorder constructor that takes a VectorBorderTemplate. Every other target goes to the base
 * converter, and property listing is handed to TypeDescriptor.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ConstructorInfo;

public class VectorBorderConverter extends com.belnevo.sfxnet.internal.TypeConverter {

        @Override
        public com.belnevo.sfxnet.System.Boolean canConvertTo(
                com.belnevo.sfxnet.internal.TypeDescriptorContext context, 
                Type destinationType) {
            // Adds InstanceDescriptor to whatever targets the base converter accepts, and wraps
            // the result in the framework Boolean.
            return new com.belnevo.sfxnet.System.Boolean(destinationType == Type.typeOf(com.belnevo.sfxnet.internal.InstanceDescriptor.class) || super.canConvertTo(context, destinationType).mValue);
        }

        @Override
        public com.belnevo.sfxnet.System.Object convertTo(
                com.belnevo.sfxnet.internal.TypeDescriptorContext context, 
                com.belnevo.sfxnet.System.Globalization.CultureInfo culture, 
                com.belnevo.sfxnet.System.Object value, 
                Type destinationType) {
            com.belnevo.sfxnet.System.Object ret = null;
            if (destinationType == Type.typeOf(com.belnevo.sfxnet.internal.InstanceDescriptor.class)) {
            
                // value must be non-null and expose a readable Template property, or this lookup
                // fails.
                com.belnevo.sfxnet.System.Object template = value.GetType().getProperty("Template").getValue(value, null);
                
                ConstructorInfo ctor = Type.typeOf(com.belnevo.pelvorix.server.internal.Adornments.VectorBorder.class).getConstructor(new Type[] { Type.typeOf(com.belnevo.pelvorix.server.internal.Adornments.VectorBorderTemplate.class)});
                com.belnevo.sfxnet.System.Array ctorArgs = com.belnevo.sfxnet.System.Array.asCollection(new com.belnevo.sfxnet.System.Object[] { template });

                // The third argument is false here, whereas SimpleBorderConverter uses the
                // two-argument form.
                ret = new com.belnevo.sfxnet.internal.InstanceDescriptor(ctor, ctorArgs, false);
                
            } else {
                ret = super.convertTo(context, culture, value, destinationType);
            }
            return ret;
        }

        public PropertyDescriptorCollection getProperties(
                com.belnevo.sfxnet.internal.TypeDescriptorContext context, 
                com.belnevo.sfxnet.System.Object value, 
                com.belnevo.sfxnet.System.Attribute[] attributes) {
            // Ignores context and lists the value's properties filtered by attributes.
            return com.belnevo.sfxnet.internal.TypeDescriptor.getProperties(value, attributes);
        }

        public boolean getPropertiesSupported(
                com.belnevo.sfxnet.internal.TypeDescriptorContext context) {
            // Reports property listing as available whatever the context.
            return true;
        }
        public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() { 
        
            // A new assembly descriptor object is made on each call.
            return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments_8(); 
        }
    
    }
