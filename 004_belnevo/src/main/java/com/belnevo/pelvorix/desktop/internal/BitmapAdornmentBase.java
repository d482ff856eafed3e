/*
 * Abstract base for adornments that lay themselves out and render to a bitmap; each subclass
 * supplies reset, renderBitmap and layout. The class's own serialized form is a single marker
 * byte, which readObject reads back.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.GraphicsHandle;
import com.belnevo.sfxnet.internal.Resettable;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public abstract class BitmapAdornmentBase extends Object implements Resettable, Serializable
{
    protected BitmapAdornmentBase() {
    }
    
    public abstract void reset();
    
    public abstract Bitmap renderBitmap(final Boolean transparent);
    
    /**
     * Takes a graphics handle and a target width and height, and returns a graphics handle.
     */
    public abstract GraphicsHandle layout(final GraphicsHandle component, final Int32 width, final Int32 height);
    
    public static Assembly GetAssembly() {
        return new PelvoRix_WinForms();
    }
    
    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
    	// Only a marker byte is written, because this class holds no fields of its own.
    	objectOutputStream.write(0);
	}
	
	private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
		int serialVersionUID = 0;
		// Consumes the marker byte so that subclass data stays aligned with what was written.
		serialVersionUID = objectInputStream.readByte();
	}
    
    private static final long serialVersionUID = 947253870;
}
