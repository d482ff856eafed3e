/*
 * Carries a command identifier and an arbitrary payload on top of ActionResponse, passing the
 * fixed value 1 to the base constructor. A shallow copy runs through the base class first and then
 * copies both fields.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class SpecialActionResponse extends ActionResponse
{
        public int commandId = 0;
        public com.belnevo.sfxnet.System.Object payload = null;
        
        public SpecialActionResponse ()
        {
            super(1);
        }
        
        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom (com.belnevo.sfxnet.System.Object _source)
        {
            // The cast makes a source of any other type fail with ClassCastException before any
            // field changes; payload is copied as a reference, so both objects share it.
            super._shallowCopyFrom((SpecialActionResponse)_source);
            commandId = ((SpecialActionResponse)_source).commandId;
            payload = ((SpecialActionResponse)_source).payload;
            return this;
        }
        
                /**
         * Returns the assembly where this type belongs to.
         */
        public static Assembly GetAssembly()
        {
            return new PelvoRix_WebForms_8();
        }
    
}
