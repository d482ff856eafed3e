package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.EnumSet;

/**
 * A command shown in menus and toolbars. A command has display text, an
 * enabled and a checked state, a style, an optional script and optional
 * sub-commands.
 */
public final class Command
{
    /**
     * Creates an instance of the Command class with the specified identifier.
     * 
     * @param id The identifier for the new command.
     */
    public Command( int id )
    {
	// Wraps a new native command created with the given id.
	this(new com.belnevo.pelvorix.server.internal.Command(id));
    }

    /**Returns the enabled state of the Command.*/

    public boolean isEnabled()
    {
	return nativeCommand.isEnabled();
    }

    /**Enables or disables this Command.*/

    public void setEnabled( boolean value )
    {
	nativeCommand.setEnabled(value);
    }
    
    /** Returns the checked state of the Command.
     *
     */
    public boolean isChecked()
    {
	return nativeCommand.getChecked();
    }

    /**
     * Sets the checked state of the Command.
     *
     */
    public void setChecked( boolean value )
    {
	nativeCommand.setChecked(value);
    }

    /**
     * Returns the identifier for this Command.
     *
     */
    public int getID()
    {
	return nativeCommand.getID();
    }

    /**
     * Gets the image index of the Command.
     *
     */
    public int getLevel()
    {
	// Reads the native image index, the same field setLevel writes.
	return nativeCommand.getImageIndex();
    }

    /**
     * Sets the image index of the Command.
     *
     */
    public void setLevel( int value )
    {
	nativeCommand.setImageIndex(value);
    }
    
    /** Returns the display text of the Command.
     *
     */
    public String getText()
    {
	return nativeCommand.getDisplayText();
    }

    /** Sets the display text of the Command.
     *
     */
    public void setText( String value )
    {
	nativeCommand.setDisplayText(value);
    }

    /** Gets or sets the index of the Command's image. */
    public int getImageIndex() { return nativeCommand.getImageIndex(); }
    public void setImageIndex(int value) { nativeCommand.setImageIndex(value); }
    
    /** Gets the {@link CommandStyles CommandStyles} of the Command.
     * @return EnumSet<{@link CommandStyles CommandStyles}> The style of the Command.
     */
    public EnumSet<CommandStyles> getStyle()    
    {
    	// Converted from the native integer on every call.
    	return CommandStyles.getEnumSetValue(nativeCommand.getStyle());
    }

    /** Sets the {@link CommandStyles CommandStyles} of the Command.
	 * @param value The {@link CommandStyles CommandStyles} style to set for the Command.
     */
    public void setStyle( EnumSet<CommandStyles> value )
    {
    	// Null is rejected before conversion. An empty set is passed on as its underlying value.
    	if(value == null)
    		throw new IllegalArgumentException();
    	nativeCommand.setStyle(CommandStyles.getUnderlyingValue(value));
    }
    
    /**
     * Gets the collection of sub-commands belonging to this parent
     * Command.
     *
     */
    public SubCommandCollection getSubCommands()
    {
	// A new wrapper is built on each call around the native sub-command collection.
	return (SubCommandCollection)SubCommandCollection.Resolver.getAPIObject(nativeCommand.getOrCreateSubCommands());
    }

    /**
     * Returns whether this Command is predefined.
     *
     */
    public boolean isPredefined()
    {
	// The value comes from the native isAvailable flag.
	return nativeCommand.isAvailable();
    }

    /**
     * Returns the script of the command.
     *
     */
    public String getScript()
    {
	return nativeCommand.getScript();
    }

    /**
     * Sets the script for the command.
     *
     */
    public void setScript( String value )
    {
	nativeCommand.setScript(value);
    }

    /**
     * Returns true if the command will generate a server side post back when clicked.
     *
     */
    public boolean isGeneratePostBack()
    {
	// Reads the native isDefault flag.
	return nativeCommand.isDefault();
    }

    /**
     * Sets whether the command will generate a server side post back when clicked.
     *
     */
    public void setGeneratePostBack( boolean value )
    {
	nativeCommand.setGeneratePostBack(value);
    }

    @Override
    public String toString()
    {
	return nativeCommand.toString();
    }

    //
    // MEMBERS
    //

    protected com.belnevo.pelvorix.server.internal.Command nativeCommand = null;

    static
    {
        Resolver.init();
    }

    //
    // CONSTRUCTORS
    //

    public Command(com.belnevo.pelvorix.server.internal.Command nativeCommand)
    {
    	this.nativeCommand = nativeCommand;
    }

    //
    // METHODS
    //

    /**
     * Determines whether the specified Object is equal to this Object.
     *
     */
    @Override
    public boolean equals(Object obj)
    {
		// instanceof also returns false for null.
		if(!(obj instanceof Command))
		    return false;
		// Compares the wrapped native commands, not the wrappers.
		return nativeCommand.equals( ((Command)obj).nativeCommand );
    }

    @Override
    public int hashCode()
    {
		return nativeCommand.hashCode();
    }

    /**
     * Maps between this wrapper and the native command. Null maps to null, other types throw, and
     * getAPIObject returns a new wrapper each time.
     */
    public static class Resolver
    {	
    	public static void init()
    	{
			TypeRegistry.register(Command.class, com.belnevo.pelvorix.server.internal.Command.class);
    	}
    	
    	public static Object getNETObject(Object apiObject)
    	{
    		if (apiObject == null)
    			return null;
    		if (apiObject instanceof Command)
    			return ((Command)apiObject).nativeCommand;
    		else
    			throw new IllegalArgumentException();
    	}
    	
    	public static Object getAPIObject(Object netObject)
    	{
    		if (netObject == null)
    			return null;
    		if (netObject instanceof com.belnevo.pelvorix.server.internal.Command)
    			return new Command((com.belnevo.pelvorix.server.internal.Command)netObject);
    		else
    			throw new IllegalArgumentException();
    	}    	
    }
}
