/*
 * Abstract base for action responses. It carries an integer type code and turns the whole object
 * into text through ScriptEncoder. _shallowCopyFrom copies type after the base fields.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ScriptEncoder;

abstract public class ActionResponse extends com.belnevo.sfxnet.System.Object
{
    public int type;

    public ActionResponse(int typeIndex)
    {
        this.type = 0;
        this.type = typeIndex;
    }

    public String Serialize()
    {
        ScriptEncoder encoder = new ScriptEncoder();
        // 0x7fffffff is Integer.MAX_VALUE, so the encoder's length limit is set as high as an int
        // allows.
        encoder.setMaxLength(0x7fffffff);
        return encoder.serialize(this);
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object src)
    {
        super._shallowCopyFrom((ActionResponse) src);
        this.type = ((ActionResponse) src).type;
        return this;
    }

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms_8();
    }
}
