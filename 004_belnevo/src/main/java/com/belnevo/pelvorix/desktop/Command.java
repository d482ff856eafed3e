package com.belnevo.pelvorix.desktop;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.EnumSet;

/**
 * Represents a command.
 */
public final class Command implements Serializable
{
  /**
   * The class registers its mapping to the internal Command type when it loads, before any wrapper
   * is converted.
   */
  static
  {
    Resolver.init();
  }

  /**
   * Initializes a new instance of the 
   * <see cref="T:com.belnevo.pelvorix.desktop.Command" /> class.
   *
   */
  public Command(int id)
    
  {
    // The id is boxed into the bridge Int32 type and passed unchanged to the internal command.
    this(new com.belnevo.pelvorix.desktop.internal.Command(Int32.fromInteger(Integer.valueOf(id))));
  }

  /**
   * Gets a value that indicates whether the command is enabled or not.
   * 
   * Set this property to <b>false</b> to disable command that cannot be executed.
   */
  public boolean isEnabled()
  {
    com.belnevo.sfxnet.System.Boolean v = this.netCommand.isSelected();
    return com.belnevo.sfxnet.System.Boolean.toBoolean(v);
  }

  public void setEnabled(boolean value)
  {
    this.netCommand.setSelected(com.belnevo.sfxnet.System.Boolean.fromBoolean(value));
  }

  /** 
   * Gets the value that indicates whether the command is checked or not.
   * 
   * Set this property to <b>true</b> to indicate that the command is checked 
   * or <b>false</b> otherwise.
   */
  public boolean isChecked() {
    com.belnevo.sfxnet.System.Boolean v = this.netCommand.isEnabled();
    return com.belnevo.sfxnet.System.Boolean.toBoolean(v);
  }

  public void setChecked(boolean value)
  {
    this.netCommand.setEnabled(com.belnevo.sfxnet.System.Boolean.fromBoolean(value));
  }

  /**
   * Gets the ID of the command.
   * 
   * Get this property to determine the command that was executed or must be performed.
   * 
   * @returns ID of the command.
   */
  public int getID() {
    return Int32.toInt(this.netCommand.getIndex());
  }

  /** 
   * Gets the index of the image for the command.
   * 
   * Set this property to an index that tells
   * which image to use for the command.
   */
  public int getImageIndex() {
    Int32 v = this.netCommand.getPictureIndex();
    return Int32.toInt(v);
  }

  public void setImageIndex(int value)
  {
    // The image index is passed as given, with no range check at this level.
    this.netCommand.setPictureIndex(Int32.fromInteger(Integer.valueOf(value)));
  }

  /** 
   * Gets the text that represents name or description of the command. 
   */
  public String getText() {
    com.belnevo.sfxnet.System.String v = this.netCommand.getLabel();
    return com.belnevo.sfxnet.System.String.toJavaString(v);
  }

  public void setText(String value)
  {
    // A Java string is converted to the bridge string type before it is stored.
    this.netCommand.setLabel(com.belnevo.sfxnet.System.String.fromJavaString(value));
  }

  /**
   * Gets a value indicating the drawing style of the command.  
   * 
   * Set this property to the combination of predefined flags to indicate how the command will be drawn.
   */
  public EnumSet<CommandStyles> getStyle() {
    // The internal styles are read as a raw integer, mValue, and expanded into an EnumSet.
    com.belnevo.pelvorix.desktop.internal.CommandStyles.Underlying v = this.netCommand.getStyles();
    return CommandStyles.getEnumSetValue(v.mValue);
  }

  public void setStyle(EnumSet<CommandStyles> value)
  {
    // The set is packed into one integer mask before it reaches the internal command.
    this.netCommand.setStyles(new com.belnevo.pelvorix.desktop.internal.CommandStyles.Underlying(CommandStyles.getUnderlyingValue(value)));
  }

  /**
   * Gets a value that defines the list of subcommands associated to the current command.
   */
  public SubCommandCollection getSubCommands() {
    com.belnevo.pelvorix.desktop.internal.SubCommandCollection v = this.netCommand.getOrCreateSubCommands();
    return (SubCommandCollection)SubCommandCollection.Resolver.getAPIObject(v);
  }

  /** 
   * Gets a value indicating whether the command is predefined.
   * 
   * @returns <b>true</b> if the command is predefined; otherwise, <b>false</b>.
   */
  public boolean isPredefined() {
    com.belnevo.sfxnet.System.Boolean v = this.netCommand.isVisible();
    return com.belnevo.sfxnet.System.Boolean.toBoolean(v);
  }

  /**
   * Returns a string that represents the current <b>object</b>.
   *
   * @return A string that represents the current <b>object</b>.
   */
  public String toString()
  {
    com.belnevo.sfxnet.System.String v = this.netCommand.toNetString();
    return com.belnevo.sfxnet.System.String.toJavaString(v);
  }

  /**
   * This is the wrapper's only state. Every property reads or writes through it, and serialization
   * writes only this object.
   */
  protected com.belnevo.pelvorix.desktop.internal.Command netCommand = (com.belnevo.pelvorix.desktop.internal.Command)null;
  private static final long serialVersionUID = 498129419L;

  /**
   * Initializes an instance of the <see cref="T:com.belnevo.pelvorix.desktop.Command" /> class with an instance 
   * of native <see cref="T:com.belnevo.pelvorix.desktop.internal.Command" />  class.
   */
  public Command(com.belnevo.pelvorix.desktop.internal.Command netCommand)
  {
    this.netCommand = netCommand;
  }

  /**
   * Determines whether the specified <b>object</b> is equal to the 
   * current <b>object.</b>
   * 
   * @param obj The <b>object</b> to compare with the current <b>object</b>.
   * 
   * @return  <b>true</b> if the specified <b>object</b> is
   * equal to the current <b>object</b>; 
   * otherwise, <b>false</b>.
   */
  public boolean equals(Object obj)
  {
    // null and objects of any other type give false. Otherwise equality is decided by the internal
    // commands, not by wrapper identity.
    Command other = obj instanceof Command ? (Command)obj : (Command)null;
    if (other == null)
    {
      com.belnevo.sfxnet.System.Boolean v = new com.belnevo.sfxnet.System.Boolean(false);
      return com.belnevo.sfxnet.System.Boolean.toBoolean(v);
    }

    com.belnevo.sfxnet.System.Boolean v = this.netCommand.netEquals(other.netCommand);
    return com.belnevo.sfxnet.System.Boolean.toBoolean(v);
  }

  public int hashCode()
  {
    return this.netCommand.hashCode();
  }

  public static class Resolver
  {
    public static void init()
    {
      TypeRegistry.register(Command.class, com.belnevo.pelvorix.desktop.internal.Command.class);
    }

    public static Object getNETObject(Object apiObject)
    {
      if (apiObject == null)
        return null;
      if ((apiObject instanceof Command))
        return ((Command)apiObject).netCommand;

      throw new IllegalArgumentException();
    }

    /**
     * null maps to null, and other types throw IllegalArgumentException. Each call wraps the same
     * internal command in a new Command.
     */
    public static Object getAPIObject(Object netObject)
    {
      if (netObject == null)
        return null;
      if ((netObject instanceof com.belnevo.pelvorix.desktop.internal.Command))
        return new Command((com.belnevo.pelvorix.desktop.internal.Command)netObject);

      throw new IllegalArgumentException();
    }
  }

  private void writeObject(ObjectOutputStream objectoutputstream)
    throws IOException
  {
    // Only the internal command is written. readObject must read it back in the same form, or its
    // cast fails.
    objectoutputstream.writeObject(this.netCommand);
  }

  private void readObject(ObjectInputStream objectinputstream)
    throws IOException, ClassNotFoundException
  {
    this.netCommand = ((com.belnevo.pelvorix.desktop.internal.Command)objectinputstream.readObject());
  }
}
