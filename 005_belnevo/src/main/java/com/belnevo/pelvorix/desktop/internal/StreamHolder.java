/*
 * Wraps a DataStream so callers receive it rewound to the start. Copies share the same stream
 * object. Serialization writes one leading zero byte followed by the stream.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Annotation;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.sfxnet.internal.SeekOrigin;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class StreamHolder extends Object implements Serializable
{
    public DataStream stream = (DataStream)null; 
    
    public StreamHolder(DataStream stream)
    {
        this.stream = stream;
    }
    
    // Rewinds the stream before handing it out.
    public DataStream getStream()
    {
        // A null stream is returned as null without seeking; otherwise each call moves the
        // position back to 0, so reading always starts from the beginning.
        if (DataStream.notEquals(stream, (DataStream)null).mValue)
            stream.seek(new Int64(0L), SeekOrigin.Begin.mUnderlyingValue.copy());

        return stream;
    }

    @Override
    public Object copyFrom(Object other)
    {
        super.copyFrom((StreamHolder)other);
            
        // Copies the reference, so both holders rewind and read the same stream.
        stream = ((StreamHolder)other).stream; 
        
        return this;
    }
    
    private void writeObject(ObjectOutputStream oos) throws IOException
    {
        int num = 0; 
        
        oos.write(num);
        
        oos.writeObject(stream);
    }

    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException
    {
        // Skips the single byte that writeObject puts ahead of the stream.
        ois.readByte();
        
        stream = (DataStream)ois.readObject();
    }  

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WinForms_Annotation();
    }        
    
    private static final long serialVersionUID = -277276976L;
}
