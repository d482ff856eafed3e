/*
 * Wraps an internal ToolBarItem held in underlyingItem, and every getter, setter, toString and
 * equals call is passed through to it. Int values go through Int32, and strings and booleans go
 * through the sfxnet wrapper types. Each convenience constructor builds a fresh internal item,
 * either default, from an int command id, or from a CommandId's underlying value, and then chains
 * to the wrapping constructor. The nested Resolver registers the pairing of the two classes with
 * TypeRegistry when the class is first initialized, and maps between wrapper and internal objects
 * in either direction. Serialization writes and reads only the internal item.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

public final class ToolBarItem
    implements java.io.Serializable
{
    public ToolBarItem()
    {
        // Creates an empty internal item and hands it to the wrapping constructor, so the wrapper
        // never starts without one.
        this(new com.belnevo.pelvorix.desktop.internal.ToolBarItem());
    }

    public ToolBarItem(int commandId)
    {
        this(new com.belnevo.pelvorix.desktop.internal.ToolBarItem(Int32
            .fromInteger(commandId)));
    }

    public ToolBarItem(com.belnevo.pelvorix.desktop.CommandId commandId)
    {
        // The public CommandId is reduced to its underlying value and rewrapped as the internal
        // CommandId type before the internal item is built.
        this(new com.belnevo.pelvorix.desktop.internal.ToolBarItem(
            new com.belnevo.pelvorix.desktop.internal.CommandId.Underlying(
                com.belnevo.pelvorix.desktop.CommandId
                    .getUnderlyingValue(commandId))));

    }

    /**
     * <p>
     * Gets the command identifier for a tool bar entry.
     * </p>
     */
    public int getCommandId()
    {
        // Reads the internal command index, so the command id and the command index are one stored
        // value.
        int result = Int32.toInt(underlyingItem.getCommandIndex());
        return result;
    }

    /**
     * <p>
     * Sets the command identifier for a tool bar entry.
     * </p>
     */
    public void setCommandId(int value)
    {
        underlyingItem.setCommandIndex(Int32.fromInteger(value));
    }

    /**
     * Stays null until a constructor assigns it, and the getters, setters, toString and equals all
     * dereference it.
     */
    protected com.belnevo.pelvorix.desktop.internal.ToolBarItem underlyingItem = ((com.belnevo.pelvorix.desktop.internal.ToolBarItem) null);

    public ToolBarItem(com.belnevo.pelvorix.desktop.internal.ToolBarItem item)
    {
        // Keeps the given reference without copying, so changes made through either object show in
        // the other.
        underlyingItem = item;
    }

    @Override
    public String toString()
    {
        String result = com.belnevo.sfxnet.System.String
            .toJavaString(underlyingItem.toNetString());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        // Any argument that is not a ToolBarItem, including null, becomes null here and yields
        // false.
        ToolBarItem toolBarItemAPI = ((obj instanceof ToolBarItem) ? (ToolBarItem) obj
            : ((ToolBarItem) null));
        if (toolBarItemAPI == null)
            return com.belnevo.sfxnet.System.Boolean
                .toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));

        com.belnevo.sfxnet.System.Boolean result = underlyingItem
            .netEquals(toolBarItemAPI.underlyingItem);
        return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(result);
    }

    public static class Resolver
    {
        public static void init()
        {
            TypeRegistry.register(ToolBarItem.class,
                com.belnevo.pelvorix.desktop.internal.ToolBarItem.class);
        }

        public static Object getNETObject(Object o)
        {
            if (o == null)
                return null;
            if (o instanceof ToolBarItem)
                return ((ToolBarItem) o).underlyingItem;
            throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object netObject)
        {
            if (netObject == null)
                return null;
            // Each call creates a new wrapper, so repeated calls on one internal object give
            // distinct wrapper instances.
            if (netObject instanceof com.belnevo.pelvorix.desktop.internal.ToolBarItem)
                return new ToolBarItem(
                    (com.belnevo.pelvorix.desktop.internal.ToolBarItem) netObject);
            throw new IllegalArgumentException();
        }
    }

    static
    {
        // Runs once at class initialization, so the type pair is registered before any instance is
        // used.
        Resolver.init();
    }

    private void writeObject(java.io.ObjectOutputStream outStream)
        throws java.io.IOException
    {
        // Only the internal item is written, so it must itself be serializable for this call to
        // succeed.
        outStream.writeObject(underlyingItem);
    }

    private void readObject(java.io.ObjectInputStream inStream)
        throws java.io.IOException, java.lang.ClassNotFoundException
    {
        underlyingItem = (com.belnevo.pelvorix.desktop.internal.ToolBarItem) inStream
            .readObject();
    }

    private static final long serialVersionUID = 416952764L;
}
