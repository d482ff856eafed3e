/*
 * Wraps an internal command collection held in `underlying` and exposes it as a Java
 * `Collection<Command>`, delegating every operation to it. Values are converted at the boundary
 * between Java/AWT types and the sfxnet wrappers (`Int32`, `Boolean`, `Font`, `Image`, `String`).
 * `Command.Resolver` converts single elements, and the nested `Resolver` converts whole
 * collections. Iteration walks the internal enumerator through `IteratorImpl`, and `contains`,
 * `toArray` and `copyTo` are built on that iterator. `remove` and `clear` throw
 * `UnsupportedOperationException`, and serialization stores only the wrapped object.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Font;
import java.awt.Image;
import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Contains a list of UI commands.
 */
public final class CommandCollection implements Serializable, Iterable<Command>, Collection<Command>
{
  /**
   * Runs once when the class loads, so the type pairing is registered before any instance is
   * converted.
   */
  static
  {
    CommandCollection.Resolver.init();
  }

  public CommandCollection()
  {
    // Starts with a new, empty internal collection.
    this(new com.belnevo.pelvorix.desktop.internal.CommandCollection());
  }

  /**
   * Font property.
   * Returns the font used for the command captions.
   */
  public Font getFont()
  {
    return com.belnevo.sfxnet.System.Drawing.Font.toAwtFont (underlying.getFont ());
  }

  /**
   * Font property.
   * Sets a custom font instance for the command captions.
   */
  public void setFont(Font value)
  {
    underlying.setFont (com.belnevo.sfxnet.System.Drawing.Font.fromAwtFont (value));
  }

  /**
   * Picture property.
   * Returns an <b>Image</b> instance.</br>
   * The image instance that contains the subimages for the UI commands.
   */
  public Image getImage ()
  {
    return com.belnevo.sfxnet.System.Drawing.Image.toAwtImage (underlying.getPicture ());
  }

  /**
   * Gets the command using the specified command 'id' parameter.
   */
  public Command get(CommandId id)
  {
    // The enum is reduced to its int via `CommandId.getUnderlyingValue` and wrapped for the
    // internal lookup, so a null `id` throws `NullPointerException` there.
    return (Command)Command.Resolver.getAPIObject(underlying.getCommand(new com.belnevo.pelvorix.desktop.internal.CommandId.Underlying(CommandId.getUnderlyingValue(id))));
  }

  /**
   * Gets the command using the specified 'commandIndex' parameter.
   */
  public Command get (int commandIndex)
  {
    return (Command)Command.Resolver.getAPIObject (underlying.getItemCommand (Int32.fromInteger (commandIndex)));
  }

  /**
   * Disposes the <b>CommandCollection</b> instance.
   */
  public void dispose ()
  {
    underlying.dispose ();
  }

  /**
   * Replaces the subimage at the 'imageId' position with the 'image' specified.
   */
  public void replaceImage (int imageId, Image image)
  {
    underlying.updateImage (Int32.fromInteger (imageId), com.belnevo.sfxnet.System.Drawing.Image.fromAwtImage (image));
  }

  /**
   * Appends the image to the common image that holds all subimages.
   */
  public int appendImage (Image image)
  {
    return Int32.toInt (underlying.appendImage (com.belnevo.sfxnet.System.Drawing.Image.fromAwtImage (image)));
  }

  /**
   * Adds the array of commands to the end of the collection.
   */
  public void addRange (Command[] value)
  {
    // Each element is converted to its internal command, and the whole array is then passed to
    // `setCommands` in a single call; a null `value` throws `NullPointerException` at
    // `value.length`.
    com.belnevo.pelvorix.desktop.internal.Command[] _commandsTempNET = new com.belnevo.pelvorix.desktop.internal.Command[value.length];
    Int32 _commandsIndex = new Int32 (0);
    // `Int32.lessThan` returns a wrapped boolean, so its `mValue` drives the loop.
    while (Int32.lessThan (_commandsIndex, new Int32 (value.length)).mValue)
    {
      _commandsTempNET[_commandsIndex.mValue] = (com.belnevo.pelvorix.desktop.internal.Command)Command.Resolver.getNETObject (value[_commandsIndex.mValue]);
      Int32.increment (_commandsIndex);
    }
    underlying.setCommands (_commandsTempNET);
  }

  /**
   * Copies the elements of the collection to an array starting at the specified destination <b>Array</b> index.
   */
  public void copyTo (Command[] array, int index)
  {
    // The converted array mirrors the destination array's current contents, one slot per slot of
    // `array`.
    com.belnevo.pelvorix.desktop.internal.Command[] _commandsTempNET = new com.belnevo.pelvorix.desktop.internal.Command[array.length];
    Int32 _commandsIndex = new Int32 (0);
    while (Int32.lessThan (_commandsIndex, new Int32 (array.length)).mValue)
    {
      _commandsTempNET[_commandsIndex.mValue] = (com.belnevo.pelvorix.desktop.internal.Command)Command.Resolver.getNETObject (array[_commandsIndex.mValue]);
      Int32.increment (_commandsIndex);
    }
    underlying.copyCommands (_commandsTempNET, Int32.fromInteger (index));
    // copyCommands writes nothing into _commandsTempNET, so the commands are taken from the
    // iterator.
    Iterator<Command> _commands = iterator ();
    // Writes the collection's elements from `index` onward. With 3 commands, `index` 2 and an
    // array of length 4, slots 2 and 3 are filled and the third write throws
    // `ArrayIndexOutOfBoundsException`.
    while (_commands.hasNext ())
      array[index++] = _commands.next ();
  }

  @Override()
  public String toString ()
  {
    return com.belnevo.sfxnet.System.String.toJavaString (underlying.toNetString ());
  }

  @Override()
  public boolean equals (Object source)
  {
    CommandCollection _valueCast = source instanceof CommandCollection ? (CommandCollection)source : (CommandCollection)null;
    // A null source or any other type yields false; otherwise the comparison is the internal
    // objects' `netEquals`.
    if (_valueCast == null)
      return com.belnevo.sfxnet.System.Boolean.toJavaBoolean (new com.belnevo.sfxnet.System.Boolean (false));
    else
      return com.belnevo.sfxnet.System.Boolean.toJavaBoolean (underlying.netEquals (_valueCast.underlying));
  }

  @Override()
  public int hashCode ()
  {
    return underlying.hashCode ();
  }

   /**
    * Converts between this wrapper and the internal collection and registers that pairing in
    * `TypeRegistry`.
    */
   public static class Resolver
   {
     public static void init()
     {
       TypeRegistry.register(com.belnevo.pelvorix.desktop.CommandCollection.class, com.belnevo.pelvorix.desktop.internal.CommandCollection.class);
     }

     @SuppressWarnings("unused")
     public static Object getNETObject(Object object)
     {
       // Null maps to null, and a wrapper maps to its `underlying`; any other type throws
       // `IllegalArgumentException`.
       if (object == null)
         return null;
       else if (object instanceof com.belnevo.pelvorix.desktop.CommandCollection)
         return ((com.belnevo.pelvorix.desktop.CommandCollection)object).underlying;
       else
         throw new IllegalArgumentException();
     }

     @SuppressWarnings("unused")
     public static Object getAPIObject(Object object)
     {
       // Builds a new wrapper on every call, so two calls for the same internal object give
       // distinct wrappers that compare equal only through `equals`.
       if (object == null)
         return null;
       else if (object instanceof com.belnevo.pelvorix.desktop.internal.CommandCollection)
         return new com.belnevo.pelvorix.desktop.CommandCollection((com.belnevo.pelvorix.desktop.internal.CommandCollection)object);
       else
         throw new IllegalArgumentException();
     }
   }
   
   /**
    * Reads one step ahead. `hasMore` records whether the enumerator's `current()` holds an element
    * that `next` has not yet returned.
    */
   private static class IteratorImpl implements Iterator<Command> {

     public Command next ()
     {
       if (!hasNext())
         throw new NoSuchElementException(); 
       // `current()` must be read before `advance`, because advancing moves the enumerator past
       // this element.
       Command ret = (Command)Command.Resolver.getAPIObject((com.belnevo.pelvorix.desktop.internal.Command)source.current());
       advance();
       return ret;
     }
 
     Enumerator source;
     IteratorImpl(Enumerator nnet) {
       source = nnet;
       // Positions the enumerator on the first element; without this call `current()` would not be
       // valid for the first `next`.
       advance();
     }
     
     boolean hasMore = false;
     
     @Override
     public boolean hasNext ()
     {
       return hasMore;
     }
 
     @Override
     public void remove ()
     {
       throw new UnsupportedOperationException();
     }
     
     private void advance()
     {
       hasMore = source.moveNext().mValue;
     }
    
   }

   @Override
   public Iterator<Command> iterator(){
     // Each call takes a fresh enumerator, so iterators do not share position.
     return new IteratorImpl (underlying.getEnumerator ());
   }

   @Override
   public int size ()
   {
     return Int32.toInt (underlying.getCommandCount ());
   }

   @Override
   public boolean isEmpty ()
   {
     return size () == 0;
   }

  

   @Override
   public boolean add (Command o)
   {
     // Always returns true, whether or not the command was already present.
     underlying.Add ((com.belnevo.pelvorix.desktop.internal.Command)Command.Resolver.getNETObject (o));
     return true;
   }

   @Override
   public boolean remove (Object o)
   {
     throw new UnsupportedOperationException();
   }

   @Override
   public boolean contains (Object o)
   {
     // Arguments that are not a `Command` return false without iterating; otherwise it is a linear
     // scan using `Command.equals`.
     if (o instanceof Command) {
       for (Command c : this) {
         if (c.equals (o)) 
           return true;
       }
     }
     return false;
   }

   @Override
   public void clear ()
   {
     throw new UnsupportedOperationException();
   }
   
   @Override
   public boolean addAll (Collection<? extends Command> arg0)
   {
     boolean result = false;
     for (Command c : arg0)
     {
       // Because `add` always returns true, the result is true for any non-empty argument and
       // false for an empty one.
       if (this.add (c))
         result = true;
     }
     return result;
   }

   @Override
   public boolean containsAll (Collection<?> arg0)
   {
     for (Object o : arg0)
     {
       if (!this.contains (o))
         return false;
     }
     return true;
   }

   @Override
   public boolean removeAll (Collection<?> arg0)
   {
    boolean result = false;
    for (Object o : arg0)
    {
      // `remove` always throws, so any non-empty argument throws `UnsupportedOperationException`,
      // and an empty one returns false.
      if (this.remove (o))
        result = true;
    }
    return result;
   }


   @Override
   public boolean retainAll (Collection<?> arg0)
   {
     boolean result = false;
     for (Object o : arg0)
     {
       if (!this.contains (o) && this.remove (o))
         result = true;
     }
     return result;
   }

   @Override
   public Object[] toArray ()
   {
     @SuppressWarnings("cast")
     Command[] result = (Command[])new Command[this.size ()];
     fillArray (result);
     return result;
   }
   
   /**
    * Writes elements from slot 0 in iterator order. Callers size the array to at least `size()`,
    * and slots past the last element are left untouched.
    */
   private void fillArray(Object[] result)
   {
     int i = 0;
     Iterator<Command> it = this.iterator ();
     while (it.hasNext ())
     {
       result[i++] = it.next ();
     }
   }

   @SuppressWarnings("unchecked")
   @Override
   public <T> T[] toArray (T[] arg0)
   {
     // The component type must accept `Command`. For example, `Object[]` passes, while `String[]`
     // throws `ArrayStoreException`.
     if (arg0.getClass ().getComponentType ().isAssignableFrom (com.belnevo.pelvorix.desktop.Command.class))
     {
       // A large enough array is filled in place. With 2 commands and length 5, slots 0 and 1 are
       // written and slots 2 to 4 keep their old values.
       if (arg0.length >= this.size ()) 
       {
         this.fillArray (arg0);
         return arg0;
       }
       else
       {
         // array classes have no constructors, so the new array is made through java.lang.reflect.Array
         T [] result = (T [])java.lang.reflect.Array.newInstance (arg0.getClass ().getComponentType (), size ());
         fillArray (result);
         return result;
       }
     } else
        throw new ArrayStoreException();
   }
  
  private static final long serialVersionUID = 828205197;

  /**
   * Null until a constructor or `readObject` sets it; every method dereferences it.
   */
  protected com.belnevo.pelvorix.desktop.internal.CommandCollection underlying = (com.belnevo.pelvorix.desktop.internal.CommandCollection)null;

  /**
   * Stores the given reference, so changes through this wrapper act on that internal object.
   */
  public CommandCollection(com.belnevo.pelvorix.desktop.internal.CommandCollection value)
  {
    underlying = value;
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException
  {
    // Only the wrapped object is written, so its class must be serializable or
    // `NotSerializableException` is thrown.
    out.writeObject(underlying);
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException
  {
    // Restores `underlying` from the single object that `writeObject` wrote.
    underlying = (com.belnevo.pelvorix.desktop.internal.CommandCollection)in.readObject();
  }
}
