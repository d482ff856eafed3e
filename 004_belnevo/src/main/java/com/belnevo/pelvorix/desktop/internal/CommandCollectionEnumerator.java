/*
 * Walks a CommandCollection by index in the enumerator pattern of moveNext, getCurrent and reset.
 * The position starts at minus one; moveNext advances it and reports whether it is still below the
 * collection's command count, and getCurrent asks the collection for the command at that index
 * through getOrCreateCommand.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class CommandCollectionEnumerator extends com.belnevo.sfxnet.System.Object implements com.belnevo.sfxnet.internal.Enumerator, Serializable
{

/* private field declarations */

	private Int32 position = new Int32(0);
	private CommandCollection collection = (CommandCollection)null;

	
	
/* public initialization */

	public CommandCollectionEnumerator(CommandCollection collection)
	{
		this.collection = collection;
		// start before the first command
		this.position.set(Int32.negate(new Int32(1)));
	} 
	

/* public properies */

	public com.belnevo.sfxnet.System.Object getCurrent()
	{
		// Meaningful only after moveNext has returned true; a copy of the position is passed.
		return this.collection.getOrCreateCommand(this.position.copy());
	} 

/* public methods */

	public com.belnevo.sfxnet.System.Boolean moveNext()
	{
		// Example with two commands: successive calls move to 0 and 1 and return true, then to 2
		// and return false. The count is read again on each call.
		Int32.increment(this.position);
		return Int32.lessThan(this.position, this.collection.getCommandCount());
	} 
	
	public void reset()
	{
		// Back to minus one, so the next moveNext lands on the first command.
		this.position.set(Int32.negate(new Int32(1)));
	}       
	
	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object obj)
	{
		super.copyFrom((CommandCollectionEnumerator)obj);
		position.set(((CommandCollectionEnumerator)obj).position);
		// The collection reference is shared with the source, while the position is copied into
		// this enumerator's own wrapper.
		collection = ((CommandCollectionEnumerator)obj).collection;
		return this;
	}
	
	@Override
	public void reinitialize()
	{
		super.reinitialize();
		initialize();
	}
	
	public void initialize()
	{
		position = new Int32();
	}
	
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms();
	}
	
	private static final long serialVersionUID = -1843206360L;

	private void writeObject(ObjectOutputStream s) throws IOException
	{
		s.write(0);
		s.writeObject(position);
		s.writeObject(collection);
	}
	private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException
	{
		int flags = 0;
		s.readByte();

		initialize();

		position = (Int32)s.readObject();
		collection = (CommandCollection)s.readObject();
	}
}
