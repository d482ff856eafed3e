/*
 * Declares what a command item exposes: its styles and states flags, text, enabled and selected
 * switches, position, offset, index and count, and the IIndexedList host and CommandHost model it
 * belongs to. The default methods give the same values under the painter's names, and each one
 * forwards to a single accessor, so implementers supply only the abstract members.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.CommandStates;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public abstract interface CommandItem2
{
	public abstract CommandStates.Underlying getStates();
	public abstract void setStates(CommandStates.Underlying value);
	public abstract CommandStyles.Underlying getStyles();
	public abstract void setStyles(CommandStyles.Underlying value);
	public abstract IIndexedList getHost();
	public abstract Int32 getPosition();
	public abstract void setPosition(Int32 value);
	public abstract com.belnevo.sfxnet.System.String getText();
	public abstract void setText(com.belnevo.sfxnet.System.String value);
	public abstract Int32 getIndex();
	public abstract Int32 getCount();
	public abstract com.belnevo.sfxnet.System.Boolean isEnabled();
	public abstract void setEnabled(com.belnevo.sfxnet.System.Boolean value);
	public abstract com.belnevo.sfxnet.System.Boolean isSelected();
	public abstract void setSelected(com.belnevo.sfxnet.System.Boolean value);
	public abstract CommandHost getModel();
	public abstract Int32 getOffset();

	/** The command painter's names: styles, states, id, image index (position in the strip) and sub-commands (the host list). */
	default CommandStyles.Underlying getStyle() { return getStyles(); }
	default CommandStates.Underlying getState() { return getStates(); }
	default Int32 getId() { return getIndex(); }
	default Int32 getImageIndex() { return getPosition(); }
	default IIndexedList getSubCommands() { return getHost(); }
	/**
	 * Pairs with getOffset; none of the default aliases above read or write the offset.
	 */
	public abstract void setOffset(Int32 value);

	class AsObject
	{
        /**
         * Builds a new PelvoRix_WinForms assembly object on every call, so no instance is shared
         * between callers.
         */
        public static Assembly GetAssembly()
    	{
        	return new PelvoRix_WinForms();
    	}
	}
}
