/*
 * Holds the menu-style commands of one control: a block of base commands read from a "Commands"
 * resource, followed by user commands appended later, and an image strip in which each icon takes
 * one slot of itemWidth pixels. paintSeries loads the resource and sets the ID range. findPoint,
 * Add and addAll append commands. When an item is hit, resolveCommand works out check and
 * radio-group state, and tryHitTest, raiseCommand and fireSelect pass the outcome to the
 * registered handlers. A Flags bit mask records which parts changed, and handleChange writes or
 * reads only those parts through a ChartPropertyBag. The static host set by setHost is shared by
 * every instance and is used by dispatchEvent to render.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.internal.ChartGraphics;
import com.belnevo.sfxnet.internal.ResourceSet;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.IEnumValue;
import com.belnevo.sfxnet.internal.Layoutable;
import com.belnevo.sfxnet.internal.ObjectBase;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.internal.StringDecoder;
import com.belnevo.pelvorix.server.internal.ShortBuffer;
import com.belnevo.sfxnet.internal.ShortBufferReader;

import java.util.Arrays;
import java.util.EnumSet;

public final class CommandCollection extends ObjectBase implements
   com.belnevo.pelvorix.server.internal.ChangeListener,
   com.belnevo.pelvorix.server.internal.CommandHost,
   com.belnevo.sfxnet.internal.Layoutable,
   com.belnevo.sfxnet.internal.Enumerable
{

   /**
    * Bit flags kept in the int field flags. The three Dirty bits mark what handleChange must
    * write. IgnoreDirty stops the Dirty bits from being set. Default has the same value as
    * Interactive, 0x20.
    */
   public enum Flags
   {
      None(0x0),
      DirtyBaseCommands(0x1),
      DirtyPicture(0x2),
      DirtyUserCommands(0x4),
      IgnoreDirty(0x10),
      Interactive(0x20),

      Default(0x20);

      public final Underlying mUnderlyingValue;

      Flags(int value)
      {
         this.mUnderlyingValue = new Underlying(value);
      }

      /**
       * Boxed int form of Flags, used where the property bag takes an enum object. The int
       * constants repeat the enum values so that callers can test bits without going through the
       * enum.
       */
      public static class Underlying extends com.belnevo.sfxnet.System.Enum
      {
         public final static int
            None = 0x0,
            DirtyBaseCommands = 0x1,
            DirtyPicture = 0x2,
            DirtyUserCommands = 0x4,
            IgnoreDirty = 0x10,
            Interactive = 0x20,

            Default = Interactive;

         public int mValue;

         public Underlying()
         {
            this(0);
         }

         public Underlying(int value)
         {
            mValue = value;
         }

         public Underlying(Flags flags)
         {
            assignFrom(flags.mUnderlyingValue);
         }

         /**
          * Runs the base assign first and then copies the int value, so after the call this object
          * holds the same bits as src.
          */
         @Override
         public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object src)
         {
            super.assign(src);
            mValue = ((Underlying)src).mValue;
            return this;
         }

         public Underlying assignFrom(Underlying src)
         {
            return (Underlying)assign((com.belnevo.sfxnet.System.Object)src);
         }

         /**
          * Gives a separate object, so callers can change the copy without touching the Underlying
          * that is shared by a Flags constant.
          */
         public Underlying copy()
         {
            return (Underlying)memberwiseClone();
         }

         public static Underlying of(int value)
         {
            return new Underlying(value);
         }

         public static int getValue(Underlying underlying)
         {
            return underlying.mValue;
         }

         public static int getEnumValue(com.belnevo.sfxnet.System.Enum enumValue)
         {
            return getValue((Underlying)enumValue);
         }

         public static int getObjectValue(com.belnevo.sfxnet.System.Object objectValue)
         {
            return getValue((Underlying)objectValue);
         }

         public boolean isFlagsEnum()
         {
            return true;
         }

         public static Underlying fromFlags(CommandCollection.Flags flags)
         {
            return flags.mUnderlyingValue;
         }

         /**
          * ORs the values of the set together. For example, {DirtyPicture, Interactive} gives
          * 0x22, and an empty set gives 0.
          */
         public static Underlying combine(EnumSet<Flags> flags)
         {
            int value = 0;
            for (Flags flag : flags)
               value |= flag.mUnderlyingValue.mValue;
            return new Underlying(value);
         }

         /**
          * Needs an exact match with one constant. 0x20 returns Interactive, because Interactive
          * is declared before Default. A mixed value such as 0x21 matches no constant and throws.
          */
         public static CommandCollection.Flags toFlags(Underlying underlying)
         {
            for (CommandCollection.Flags flags : Flags.values())
               if (flags.mUnderlyingValue.mValue == underlying.mValue)
                  return flags;
            throw new IllegalArgumentException();
         }

         /**
          * Walks the constants in declaration order and removes each matched bit from value. For
          * example, 0x21 adds None, because 0 & x == 0 always holds, then DirtyBaseCommands,
          * leaving 0x20, then Interactive, leaving 0. Default then no longer matches, so the set
          * is {None, DirtyBaseCommands, Interactive}.
          */
         public static EnumSet<CommandCollection.Flags> toFlagSet(Underlying underlying)
         {
            CommandCollection.Flags[] enumValues = CommandCollection.Flags.values();
            Arrays.sort(enumValues);
            EnumSet<CommandCollection.Flags> set = EnumSet.noneOf(CommandCollection.Flags.class);
            int value = underlying.mValue;
            for (final CommandCollection.Flags flag : enumValues)
            {
               if ((flag.mUnderlyingValue.mValue & value) == flag.mUnderlyingValue.mValue)
               {
                  value -= flag.mUnderlyingValue.mValue;
                  set.add(flag);
               }
            }
            return set;
         }

         public Enum<?> toEnum()
         {
            return toFlags(this);
         }

         public EnumSet<?> toEnumSet()
         {
            return toFlagSet(this);
         }

         /**
          * Equal only to another object of exactly this class with the same bits. Subclasses never
          * compare equal.
          */
         protected boolean valueEquals(com.belnevo.sfxnet.System.Object obj)
         {
            if (obj == null)
               return false;
            if (!obj.getClass().equals(Underlying.class))
               return false;
            return mValue == ((Underlying)obj).mValue;
         }

         protected int hashCodeValue()
         {
            return Underlying.class.hashCode() + mValue;
         }

         public static Assembly GetAssembly()
         {
            return new PelvoRix_WebForms();
         }

         public com.belnevo.sfxnet.System.Enum asEnum()
         {
            return copy();
         }

         public IEnumValue asUnderlying()
         {
            return copy();
         }
      }
   }

   /**
    * Draws the items. It is a CommandPainter from the constructor unless setRenderer replaces it,
    * and dispose treats it as Layoutable.
    */
   private Renderer renderer = null;
   private int flags = 0;
   /**
    * Static, so one host and one enabled value serve every instance. setHost sets both together.
    */
   private static FontProvider sessionHost = null;
   /**
    * Copied from the host's isVisible. It controls whether applyVisibility may load the picture
    * without forEdit, and whether resolveCommand fires select events.
    */
   private static boolean enabled = false;
   private CultureInfo culture = null;
   private Bindings bindings = null;

   /**
    * Starts with the Interactive bit only, so no Dirty bit and no IgnoreDirty bit is set.
    */
   public CommandCollection()
   {
      renderer = new CommandPainter();
      culture = CultureInfo.getDefault();
      flags = Flags.Default.mUnderlyingValue.mValue;
   }

   public static FontProvider getHost()
   {
      return sessionHost;
   }

   /**
    * Calling this with null throws on isVisible after sessionHost has already been set to null.
    * The host is also handed to CommandPainter as its theme.
    */
   public static void setHost(FontProvider value)
   {
      sessionHost = value;
      CommandCollection.enabled = sessionHost.isVisible();
      CommandPainter.theme = sessionHost;
   }

   public CultureInfo getCulture()
   {
      return culture;
   }

   public Renderer getRenderer()
   {
      return renderer;
   }

   public void setRenderer(Renderer value)
   {
      renderer = value;
   }

   public Bindings getModel()
   {
      return bindings;
   }

   /**
    * Reports the IgnoreDirty bit, not the Interactive bit. While it is set, markDirtyCommand,
    * setImageAt and appendImage leave the Dirty bits alone.
    */
   public boolean isEnabled()
   {
      return (flags & Flags.IgnoreDirty.mUnderlyingValue.mValue) != 0;
   }

   public void setEnabled(boolean value)
   {
      if (value)
         flags |= Flags.IgnoreDirty.mUnderlyingValue.mValue;
      else
         flags &= ~Flags.IgnoreDirty.mUnderlyingValue.mValue;
   }

   /**
    * Reports the Interactive bit, which setInteractive changes.
    */
   public boolean isAnimated()
   {
      return (flags & Flags.Interactive.mUnderlyingValue.mValue) != 0;
   }

   public void setInteractive(boolean value)
   {
      if (value)
         flags |= Flags.Interactive.mUnderlyingValue.mValue;
      else
         flags &= ~Flags.Interactive.mUnderlyingValue.mValue;
   }

   public Font getFont()
   {
      return renderer.getFont();
   }

   public void setFont(Font value)
   {
      renderer.setFont(value);
   }

   public Image getPicture()
   {
      return picture;
   }

   /**
    * commandCount counts the used slots of commands, and baseCount is how many of those slots,
    * from index 0, belong to the resource's base commands.
    */
   private int commandCount = 0;
   private int baseCount = 0;

   private Command[] commands = null;

   public int getCount()
   {
      return commandCount;
   }

   public boolean isReadOnly()
   {
      return Array.wrap(commands).isReadOnly();
   }

   public com.belnevo.sfxnet.System.Object getSyncRoot()
   {
      return Array.wrap(commands).getSyncRoot();
   }

   /**
    * Base commands are found by arithmetic and created on first use. For example, with firstId 100
    * and baseCount 5, ID 103 gives slot 3. Any other ID is looked up linearly among the user
    * commands, and null is returned when none matches.
    */
   public Command getItemCommand(int id)
   {
      if (id >= firstId)
      {
         int index = id - firstId;
         if (index < baseCount)
            return getOrCreateCommand(index);
      }
      int index = findIndexById(id);
      if (index != -1)
         return commands[index];
      return null;
   }

   /**
    * Holds the current resources, the short buffer and its reader. Each new Command gets
    * commandStore.copy(), so a command sees whatever store is active when it is built.
    */
   private CommandStore commandStore = new CommandStore();
   /**
    * firstId and lastId bound the base command IDs, both ends inclusive, for containsId.
    * rangeStart and rangeEnd bound the offsets handed out by getPointOffset.
    */
   private int firstId = 0;
   private int lastId = 0;
   private int rangeStart = 0, rangeEnd = 0;
   private Image picture = null;
   private int itemWidth = 0;
   private int pictureHeight = 0;

   /**
    * The reader and the buffer are closed only when a reader exists, because paintSeries and
    * findPoint create the two together.
    */
   public void dispose()
   {
      if (renderer != null)
      {
         ((Layoutable)renderer).dispose();
         renderer = null;
      }
      if (picture != null)
      {
         picture.dispose();
         picture = null;
      }
      if (commandStore.reader != null)
      {
         commandStore.reader.close();
         commandStore.buffer.close();
      }
   }

   /**
    * State bit 2 skips the whole exchange. The Flags value is exchanged first, so that on reading,
    * the Dirty bits that were stored decide which of the later sections follow.
    */
   public void handleChange(boolean writing, ChartPropertyBag state)
   {
      if ((state.getFlags() & 2) != 0)
         return;
      flags = Flags.Underlying.getEnumValue(state.resolveEnum("Flags", Flags.Underlying.of(flags), Flags.Underlying.of(Flags.Underlying.Default)));
      if ((flags & (Flags.DirtyBaseCommands.mUnderlyingValue.mValue | Flags.DirtyUserCommands.mUnderlyingValue.mValue)) != 0)
      {
         if (writing)
         {
            // When only user commands changed, the base block is skipped. The same bits decide
            // which sections the reader expects.
            int startIndex = 0, count = 0;
            count = commandCount;
            if ((flags & Flags.DirtyBaseCommands.mUnderlyingValue.mValue) != 0)
               startIndex = 0;
            else //the base commands are only stored when they changed
               startIndex = baseCount;
            // The count travels through an IntPairProperty whose value may be updated by the bag,
            // so it is read back into commandCount.
            ChartPropertyBag.IntPairProperty commandCountProperty = new ChartPropertyBag.IntPairProperty("CommandCount", commandCount, 0);
            state.setIntPairProperty(commandCountProperty);
            commandCount = commandCountProperty.value;
            for (int i = startIndex; i < count; i++)
            {
               MenuItem item = commands[i];
               if (item != null)
               {
                  // Only commands whose state has bit 8 set are written. The others are left out
                  // of the stream.
                  if ((item.getState() & 8) != 0)
                     state.resolveValue("Command", (com.belnevo.sfxnet.System.Object)item, null, 0);
               }
            }
            // a command at position -1 marks the end of the list
            state.resolveValue("Command", (com.belnevo.sfxnet.System.Object)new Command(this, -1, 0), null, 0);
         }
         else //reading
         {
            // Reading grows the array only when the stored count is larger, keeping the existing
            // entries. Each command read is then placed at the slot given by its own position.
            ChartPropertyBag.IntPairProperty commandCountProperty = new ChartPropertyBag.IntPairProperty("CommandCount", 0, 0);
            state.setIntPairProperty(commandCountProperty);
            int count = commandCountProperty.value;
            if (count > commandCount)
               ensureCapacity(count);
            commandCount = count;
            // Loops until a command reads back with position -1, the terminator written on the
            // writing side. A stream without one never ends this loop.
            for (; ; )
            {
               MenuItem item = new Command(this);
               state.resolveValue("Command", (com.belnevo.sfxnet.System.Object)item, "Command", 0);
               if (item.getPosition() == -1)
                  break;
               commands[item.getPosition()] = (Command)item;
            }
         }
      }
      // The picture is exchanged in both directions only when DirtyPicture is set.
      if ((flags & Flags.DirtyPicture.mUnderlyingValue.mValue) != 0)
      {
         ChartPropertyBag.ImageProperty pictureProperty = new ChartPropertyBag.ImageProperty("Picture", picture);
         state.setImageProperty(pictureProperty);
         picture = pictureProperty.image;
      }
   }

   private Image loadImage2(String name)
   {
      return (Image)commandStore.resources.lookup(name, false);
   }

   /**
    * Reloads the "Image" resource only when no picture is held. Its height becomes the row height
    * given to the renderer along with itemWidth.
    */
   private void refreshPicture()
   {
      if (picture == null)
         picture = loadImage2("Image");
      pictureHeight = picture.getSize().getHeight().mValue;
      renderer.setImageList(picture, itemWidth, pictureHeight);
   }

   /**
    * Allocates exactly size slots and copies the first commandCount entries. Callers pass a size
    * of at least commandCount.
    */
   private void ensureCapacity(int size)
   {
      Command[] array = new Command[size];
      if (commands != null)
         Array.copy(Array.wrap(commands), 0, Array.wrap(array), 0, commandCount);
      commands = array;
   }

   public boolean containsId(int id)
   {
      return id >= firstId && id <= lastId;
   }

   /**
    * Returns false, and sets nothing, while IgnoreDirty is set. Otherwise an ID within
    * firstId..lastId marks the base commands dirty and any other ID marks the user commands dirty.
    */
   public boolean markDirtyCommand(int id)
   {
      if ((flags & Flags.IgnoreDirty.mUnderlyingValue.mValue) != 0)
         return false;
      if (containsId(id))
         flags |= CommandCollection.Flags.DirtyBaseCommands.mUnderlyingValue.mValue;
      else
         flags |= CommandCollection.Flags.DirtyUserCommands.mUnderlyingValue.mValue;
      return true;
   }

   /**
    * Loads the picture once. After that, picture is non-null and the call returns false. forEdit
    * bypasses the static enabled switch.
    */
   public boolean applyVisibility(boolean forEdit)
   {
      if (picture == null && (enabled || forEdit))
      {
         refreshPicture();
         return true;
      }
      return false;
   }

   @Override
   public void resetFields()
   {
      super.resetFields();
      resetStore();
   }

   /**
    * Dropping the store also drops the current reader and buffer without closing them.
    */
   public void resetStore()
   {
      commandStore = new CommandStore();
   }

   /**
    * The "Commands" resource is either base64 text decoded by StringDecoder or a wrapped short
    * array. Its first int is the base command count.
    */
   public void paintSeries(ResourceSet resources, int itemWidth, int idFirst, int idLast, int index, Bindings bindings)
   {
      // The previous resources tell whether this is a first load. A repeated call with idFirst -1
      // only refreshes the texts of the base commands.
      ResourceSet oldResources = commandStore.resources;
      commandStore.resources = resources;
      String userString = null;
      com.belnevo.sfxnet.System.Object o = commandStore.resources.lookup("Commands", false);
      // A string value is decoded to shorts. Any other value is cast to a wrapped array, so a
      // missing or differently typed "Commands" entry fails here.
      userString = o instanceof com.belnevo.sfxnet.System.String ? com.belnevo.sfxnet.System.String.unbox(o) : null;
      short[] commandBuffer = null;
      if (userString != null)
         commandBuffer = StringDecoder.decode(userString);
      else
         commandBuffer = (short[])Array.unwrap((Array)o);
      commandStore.buffer = new ShortBuffer(commandBuffer, false);
      commandStore.reader = new ShortBufferReader(commandStore.buffer);
      if (oldResources != null && idFirst == -1)
      {
         // only the texts of the base commands are reloaded
         for (int i = 0; i < baseCount; i++)
         {
            MenuItem item = commands[i];
            if (item != null)
               item.setText(resources.getString(Int32.valueOf(i).toString(culture)));
         }
         return;
      }

      // On a full load, the first int of the stream is the base count. An existing commandCount,
      // for example one restored by handleChange, is kept.
      baseCount = commandStore.reader.readInt();
      if (commandCount == 0)
         commandCount = baseCount;

      firstId = idFirst;
      // With idLast -1, the upper bound becomes baseCount itself, not firstId + baseCount.
      lastId = (idLast == -1) ? baseCount : idLast;
      // Both ends of the offset range start at index, and getPointOffset then moves rangeEnd
      // forward.
      rangeEnd = index;
      rangeStart = index;
      if (commands == null)
         commands = new Command[commandCount];

      this.itemWidth = itemWidth;
      refreshPicture();

      this.bindings = bindings;
   }

   /**
    * Reads a "Commands" block from other resources, appends points new user commands built from
    * it, and then puts the collection's own store back. It returns the first offset reserved for
    * them.
    */
   public int findPoint(ResourceSet resources, int points)
   {
      ((CommandHost)this).applyVisibility(true);

      // The old store is saved because the new commands must be built while the foreign store is
      // active, since each takes commandStore.copy().
      ResourceSet oldResources = commandStore.resources;
      ShortBuffer oldBuffer = commandStore.buffer;
      ShortBufferReader oldReader = commandStore.reader;

      commandStore.resources = resources;
      com.belnevo.sfxnet.System.Object o = commandStore.resources.lookup("Commands", false);

      short[] commandBuffer = null;
      if (o instanceof com.belnevo.sfxnet.System.String)
         commandBuffer = StringDecoder.decode(com.belnevo.sfxnet.System.String.unbox(o));
      else
         commandBuffer = (short[])Array.unwrap((Array)o);
      commandStore.buffer = new ShortBuffer(commandBuffer, false);
      commandStore.reader = new ShortBufferReader(commandStore.buffer);

      // The resource's image is appended to the strip. All the new commands share the returned
      // slot, and the temporary image is disposed once it has been drawn.
      Image image = loadImage2("Image");
      int position = appendImage(image);
      image.dispose();

      // Reserves a run of offsets. For example, with rangeEnd 10 and points 3, the offset is 10
      // and rangeEnd becomes 13.
      int offset = ((CommandHost)this).getPointOffset(points);
      int cmdIndexStart = commandCount;

      ensureCapacity(commandCount + points);

      for (int i = 0; i < points; i++)
      {
         Command command = new Command(this, commandStore.copy(), commandCount, i, offset, position);
         commands[commandCount++] = command;
      }

      commandStore.buffer.close();
      commandStore.reader.close();

      commandStore.resources = oldResources;
      commandStore.buffer = oldBuffer;
      commandStore.reader = oldReader;

      // Runs after the store is restored. Each new command with style bit 8 has its sub-command
      // list told the slot where it starts.
      for (int i = 0; i < points; i++)
      {
         Command command = commands[cmdIndexStart + i];
         if ((command.getStyle() & 8) != 0)
            command.getOrCreateSubCommands().setStartIndex(cmdIndexStart + i);
      }

      return offset;
   }

   /**
    * Clears the slot without shifting later entries. The count shrinks only when the last slot is
    * cleared, so holes can stay in the middle.
    */
   public void selectItem(int itemId)
   {
      int index = findIndexById(itemId);
      if (index == -1)
         return;
      commands[index] = null;
      if (index == commandCount - 1)
         commandCount--;
   }

   public int getPointIndex(int itemId)
   {
      int itemIndex = findIndexById(itemId);
      return itemIndex;
   }

   /**
    * An ID in the base range maps directly to a slot, even if that slot is still empty. Other IDs
    * are searched among the user slots, and null entries are skipped. The method returns -1 when
    * nothing matches.
    */
   private int findIndexById(int itemId)
   {
      if (itemId >= firstId)
      {
         int num = itemId - firstId;
         if (num < baseCount)
            return num;
      }
      int style = 0;
      for (int i = baseCount; i < commandCount; i++)
      {
         Command command = commands[i];
         if (command != null && command.getID() == itemId)
            return i;
      }
      return -1;
   }

   public Command getButtonCommand(int buttonIndex)
   {
      return getOrCreateCommand(buttonIndex);
   }

   /**
    * The index must lie within the commands array. A new command takes the index both as its slot
    * and as its item index, and is based on firstId.
    */
   public Command getOrCreateCommand(int index)
   {
      Command command = commands[index];
      if (command == null)
      {
         command = new Command(this, commandStore.copy(), index, index, firstId, 0);
         commands[index] = command;
         command = commands[index];
      }
      return command;
   }

   /**
    * Copies the reference into CommandArgs and copies the computed offset back into kind. The
    * incoming kind is overwritten, because resolveCommand resets the offset to 0.
    */
   public int findItem(CommandHost.ItemRef itemReference)
   {
      int result;
      CommandArgs commandArgs = new CommandArgs(itemReference.item, itemReference.index, itemReference.owner, itemReference.kind);
      result = resolveCommand(commandArgs);
      itemReference.kind = commandArgs.offset;
      return result;
   }

   /**
    * Decides what a hit on a command means. Style bit 0x80 selects an entry of the command's own
    * list. Style bits 1 and 2 mark check items and radio items. Plain commands return their own ID
    * without firing select.
    */
   public int resolveCommand(CommandArgs commandArgs)
   {
      boolean handleCommand = false;
      MenuItem groupCommand = null;
      int groupIndex = -1;
      int groupID = -1;
      int id = commandArgs.command.getID();
      int result;
      commandArgs.offset = 0;
      // For a list-type command, the result is the negated index. For example, index 3 selects -3
      // in the icon list and returns -3.
      if ((commandArgs.command.getStyle() & 0x80) != 0)
      {
         commandArgs.command.getIcon().setSelectedIndex(-commandArgs.index);
         handleCommand = true;
         result = -commandArgs.index;
      }
      else
      {
         result = id;
         if ((commandArgs.command.getStyle() & 3) != 0)
         {
            boolean someoneChecked = false;
            // Style bit 2 makes the item a radio item. This stops a checked item from being
            // unchecked by a second hit.
            if ((commandArgs.command.getStyle() & 2) != 0)
               someoneChecked = true;
            // A non-zero level is the slot of the command that owns this item's group.
            if (commandArgs.command.getLevel() != 0)
               groupCommand = getOrCreateCommand(commandArgs.command.getLevel());
            // State bit 0x10 means the group members are listed in the owner's list. The first
            // member found checked, that is with state bit 1, is unchecked, this item is checked,
            // and the owner's ID is returned with this item's ID as the offset.
            if ((commandArgs.command.getState() & 0x10) != 0)
            {
               //uncheck the first checked member of the group
               for (Enumerator members = ((Enumerable)groupCommand.getIcon()).getEnumerator(); members.moveNext().mValue;)
               {
                  int targetId = Int32.unbox(members.current());
                  int targetIndex = findIndexById(targetId);
                  MenuItem subCommand = commands[targetIndex];
                  if ((subCommand.getState() & 1) != 0)
                  {
                     groupIndex = targetIndex;
                     groupID = targetId;
                     subCommand.setState(subCommand.getState() & ~1);
                     break;
                  }
               }
               commandArgs.command.setState(commandArgs.command.getState() | 1);
               commandArgs.offset = id;
               result = groupCommand.getID();
            }
            else if ((commandArgs.command.getState() & 1) != 0 && !someoneChecked)
               commandArgs.command.setState(commandArgs.command.getState() & ~1);
            else
            {
               if (someoneChecked)
               {
                  //search backwards up to the start of the radio group
                  for (int idex = commandArgs.index; idex >= 0; --idex)
                  {
                     MenuItem subCommand = getOrCreateCommand(idex);
                     if ((subCommand.getState() & 1) != 0)
                     {
                        subCommand.setState(subCommand.getState() & ~1);
                        groupIndex = idex;
                        groupID = subCommand.getID();
                     }
                     if ((subCommand.getStyle() & 6) == 6)
                     {
                        commandArgs.offset = commandArgs.index - idex;
                        break;
                     }
                  }
                  // When nothing was checked before the hit item, the items after it are searched.
                  // The search stops at the next group start or at the first item that is not a
                  // radio item.
                  if (groupIndex == -1)
                  {
                     for (int idex = commandArgs.index + 1; idex < commandCount; ++idex)
                     {
                        MenuItem subCommand = getOrCreateCommand(idex);
                        if ((subCommand.getStyle() & 6) == 6)
                           break;
                        else if ((subCommand.getStyle() & 2) == 0)
                           break;
                        if ((subCommand.getState() & 1) != 0)
                        {
                           subCommand.setState(subCommand.getState() & ~1);
                           groupIndex = idex;
                           groupID = subCommand.getID();
                           break;
                        }
                     }
                  }
               }
               commandArgs.command.setState(commandArgs.command.getState() | 1);
               // The result is the ID of the item offset slots before this one. For radio items
               // that is the group start. For a check item the offset is 0, so it is the item's
               // own ID.
               result = commands[commandArgs.command.getPosition() - commandArgs.offset].getID();
            }
            handleCommand = true;
            // An owner with style bit 8 shows the hit item as selected in its list. With style bit
            // 0x40 as well, the owner also takes the item's order as its position.
            if (groupCommand != null)
            {
               if ((groupCommand.getStyle() & 8) != 0)
               {
                  groupCommand.getIcon().setSelectedIndex(groupCommand.getIcon().indexOf(id));
                  if ((groupCommand.getStyle() & 0x40) != 0)
                     groupCommand.setPosition(commandArgs.command.getOrder());
               }
            }
         }
      }
      if (handleCommand)
      {
         // Select events need the static enabled switch. groupIndex and groupID report the item
         // that was unchecked, or -1 when there was none.
         if (enabled && selectHandler != null)
            fireSelect(commandArgs.target, commandArgs.command.getPosition(), id, groupIndex, groupID);
      }
      return result;
   }

   /**
    * Returns true only when the hit item has sub-commands and bypass is false, so the caller can
    * open them instead. In every other case a command event is raised and false is returned.
    */
   public boolean tryHitTest(com.belnevo.sfxnet.System.Object target, int position, MenuItem commandList, boolean bypass, ChartElement3 frame)
   {
      if (commandList == null)
         return false;
      CommandArgs commandArgs = new CommandArgs(target, position, commandList, 0);
      int itemId = resolveCommand(commandArgs);
      int offset = commandArgs.offset;
      CommandList subCommands = commandList.getIcon();
      if (subCommands != null && subCommands.getCount() != 0)
      {
         // With bypass, the owner's ID is raised and the resolved ID is passed as the grouping.
         if (bypass)
            raiseCommand(commandList.getID(), itemId, frame);
         else
            return true;
      }
      else
         raiseCommand(itemId, offset, frame);
      return false;
   }

   /**
    * Opens the sub-commands only when tryHitTest reports that they exist. Items without
    * sub-commands were already raised inside tryHitTest.
    */
   public void hitTestRender(com.belnevo.sfxnet.System.Object target, int positionHit, MenuItem command,
      Point location, CommandHandler commandHandler, int height)
   {
      CommandHost context = this;
      if (!context.tryHitTest(target, positionHit, command, false, null))
         return;
      context.dispatchEvent(command, positionHit, target, location.getValue(), commandHandler, height, null);
   }

   public void dispatchEvent
      (MenuItem command, int positionHit, com.belnevo.sfxnet.System.Object handle, Point location, CommandHandler commandHandler,
      int height, ChartElement3 frame)
   {
      // When no command is given, the command at positionHit is used and created if needed.
      // Rendering is then left to the static host, so setHost must have run first.
      if (command == null)
         command = getOrCreateCommand(positionHit);
      sessionHost.render(handle, location.getValue(), this, command, commandHandler, height,
         this.commandHandler, frame);
   }

   /**
    * Acts as a bump counter. Each call hands out the current end and moves it by points, until
    * refreshLayout moves it back to rangeStart.
    */
   public int getPointOffset(int points)
   {
      int offset = rangeEnd;
      rangeEnd += points;
      return offset;
   }

   public void refreshLayout()
   {
      rangeEnd = rangeStart;
   }

   public void addAxis(ImageItemArgs e)
   {
      fireCommandEvent(e);
   }

   public void fireCommandEvent(ImageItemArgs e)
   {
      if (commandHandler != null)
         commandHandler.invoke(this, e);
   }

   /**
    * The arguments carry the ID and the grouping value, and the frame is attached afterwards.
    * Nothing is built when no command handler is registered.
    */
   private void raiseCommand(int id, int grouping, ChartElement3 frame)
   {
      if (commandHandler != null)
      {
         ImageItemArgs ne = new ImageItemArgs(id, grouping);
         ne.frame = frame;
         commandHandler.invoke(this, ne);
      }
   }

   /**
    * Unlike resolveCommand, this fires the select event without checking the static enabled
    * switch.
    */
   public void paintArea(com.belnevo.sfxnet.System.Object handle, int index, int groupStyle, int groupIndex, int countGroup)
   {
      fireSelect(handle, index, groupStyle, groupIndex, countGroup);
   }

   private void fireSelect(com.belnevo.sfxnet.System.Object handle, int index, int style, int groupIndex, int countGroup)
   {
      if (selectHandler != null)
         selectHandler.invoke(this, new ImageItemArgs(handle, index, style, groupIndex, countGroup));
   }

   public void drawLabel(ChartGraphics g, Font font, int rowid, int index, int left, int top, int width, int fontHeight, int style, int groupId)
   {
      if (drawHandler != null)
         drawHandler.invoke(this, new ItemEventArgs(g, font, new Rectangle(left, top, width, fontHeight).toRectangle(), rowid, style, index, groupId));
   }

   /**
    * Fills in a default of 18 scaled for DPI, for both hit values, before the handler runs, so a
    * handler can keep or change these defaults.
    */
   public void addSeries(ChartFontEventArgs e)
   {
      e.setHitIndex(LayoutElement.scaleByDpi(18));
      e.setHitSubIndex(e.getHitIndex());
      if (layoutHandler != null)
         layoutHandler.invoke(this, e);
   }

   public void addMarker(ItemImage markerImage)
   {
      if (updateHandler != null)
         updateHandler.invoke(this, markerImage);
   }

   public Image loadImage(String name)
   {
      return loadImage2(name);
   }

   /**
    * Both ends are inclusive. For example, with range 10..13, index 13 counts as selected.
    */
   public boolean isSelected(int index)
   {
      return index >= rangeStart && index <= rangeEnd;
   }

   /**
    * Walks back from the item to the start of its group, where (style & 6) == 6, and stores the
    * distance in offset. It returns -1, with offset 0, when no start is found or the ID matches no
    * slot.
    */
   public int findAnchor(CommandHost.CellOffset subCommand)
   {
      subCommand.offset = 0;
      int itemId = subCommand.cell.getID();
      int itemIndex = findIndexById(itemId);
      //search backwards for the start of the group
      for (int i = itemIndex; i >= 0; --i)
      {
         Command command = getOrCreateCommand(i);
         if ((command.getStyle() & 6) == 6)
         {
            subCommand.offset = itemIndex - i;
            return command.getID();
         }
      }
      return -1;
   }

   /**
    * Draws over the slot at x = itemWidth * itemIndex, for example x = 48 for slot 3 with width
    * 16. The image's own width and the strip's full height are used. The itemIndex is not checked
    * against the strip width.
    */
   public void setImageAt(int itemIndex, Image itemImage)
   {
      ((CommandHost)this).applyVisibility(true);
      if ((flags & Flags.IgnoreDirty.mUnderlyingValue.mValue) == 0)
         flags |= Flags.DirtyPicture.mUnderlyingValue.mValue;
      ChartGraphics g = new ChartGraphics(ChartGraphics.fromImage(picture));
      g.drawImage(itemImage, itemWidth * itemIndex, 0, itemImage.getWidth().mValue, picture.getHeight().mValue);
      g.dispose();
   }

   /**
    * Builds a strip wider by the image's width, copies the old strip and the new image into it,
    * and replaces the old strip. It returns the first slot of the appended image, for example 160
    * / 16 = 10. itemWidth must be non-zero, as set by paintSeries.
    */
   public int appendImage(Image image)
   {
      int left = 0;
      int top = 0;
      int position = 0;
      ((CommandHost)this).applyVisibility(true);
      if ((flags & Flags.IgnoreDirty.mUnderlyingValue.mValue) == 0)
         flags |= Flags.DirtyPicture.mUnderlyingValue.mValue;

      int width = picture.getWidth().mValue;
      int height = picture.getHeight().mValue;
      int imageWidth = image.getWidth().mValue;
      // The image is drawn at the height of the strip, so an image of a different height is
      // scaled.
      Image targetImage = new Bitmap(width + imageWidth, height);
      ChartGraphics g = new ChartGraphics(ChartGraphics.fromImage(targetImage));
      g.drawImage(picture, 0, 0, width, height);
      g.drawImage(image, width, 0, imageWidth, height);
      g.dispose();
      picture.dispose();
      picture = targetImage;
      renderer.setImageList(picture, itemWidth, pictureHeight);
      return width / itemWidth;
   }

   /**
    * Grows once to the exact size needed, so that Add does not grow in steps of 10 while it adds
    * the items.
    */
   public void addAll(Command[] items)
   {
      ensureCapacity(commandCount + items.length);
      for (Command item : items)
         Add(item);
   }

   /**
    * Each command is told its collection and slot through attach before the count moves past it.
    */
   public void Add(Command command)
   {
      if (commands == null || commandCount == commands.length)
         ensureCapacity(commandCount + 10);
      commands[commandCount] = command;
      command.attach(this, commandCount);
      commandCount++;
   }

   // The version-7 map extension's names: lock the table (returning the prior state), restore it, remove/find/get by id.
   public com.belnevo.sfxnet.System.Boolean beginUpdate() { boolean was = isEnabled(); setEnabled(true); return new com.belnevo.sfxnet.System.Boolean(was); }
   /**
    * Restores the IgnoreDirty bit from the value returned by beginUpdate, so nested pairs end in
    * the state they started from.
    */
   public void endUpdate(com.belnevo.sfxnet.System.Boolean state) { setEnabled(state.mValue); }
   public void remove(com.belnevo.sfxnet.System.Int32 id) { deleteCommand(id.mValue); }
   public com.belnevo.sfxnet.System.Int32 indexOf(com.belnevo.sfxnet.System.Int32 id) { return new com.belnevo.sfxnet.System.Int32(getPointIndex(id.mValue)); }
   public Command getItem(com.belnevo.sfxnet.System.Int32 index) { return getButtonCommand(index.mValue); }

   /**
    * Takes the command with this ID out: the later slots move down one and each moved command is
    * attached again at its new slot, as Add attaches it. An ID that names no command is ignored.
    */
   public void deleteCommand(int id)
   {
      int index = findIndexById(id);
      if (index == -1)
         return;
      for (int i = index; i < commandCount - 1; i++)
      {
         commands[i] = commands[i + 1];
         if (commands[i] != null)
            commands[i].attach(this, i);
      }
      // The old last slot is cleared so that the moved command is not held twice.
      commandCount--;
      commands[commandCount] = null;
   }

   public void copyTo(Command[] array, int index)
   {
      Array.wrap(commands).copyTo(Array.wrap(array), index);
   }

   public Enumerator getEnumerator()
   {
      return new CommandEnumerator(this);
   }

   public void copyToArray(Array array, int index)
   {
      Array.wrap(commands).copyTo(array, index);
   }

   /**
    * The commands array, picture, renderer and bindings are reference copies, so both collections
    * then share them. Only the store is assigned field by field.
    */
   @Override
   public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object src)
   {
      super.assign((CommandCollection)src);
      this.commandStore.assign(((CommandCollection)src).commandStore);
      this.commandCount = ((CommandCollection)src).commandCount;
      this.baseCount = ((CommandCollection)src).baseCount;

      this.commands = ((CommandCollection)src).commands;
      this.firstId = ((CommandCollection)src).firstId;
      this.lastId = ((CommandCollection)src).lastId;
      this.rangeStart = ((CommandCollection)src).rangeStart;
      this.rangeEnd = ((CommandCollection)src).rangeEnd;
      this.picture = ((CommandCollection)src).picture;
      this.itemWidth = ((CommandCollection)src).itemWidth;
      this.pictureHeight = ((CommandCollection)src).pictureHeight;
      this.renderer = ((CommandCollection)src).renderer;
      this.flags = ((CommandCollection)src).flags;
      this.culture = ((CommandCollection)src).culture;
      this.bindings = ((CommandCollection)src).bindings;
      return this;
   }

   public static Assembly GetAssembly()
   {
      return new PelvoRix_WebForms();
   }

   public void addHandler(CommandHandler value)
   {
      this.addCommandHandler(value);
   }

   public void addListener(CommandHandler value)
   {
      this.addSelectHandler(value);
   }

   public void addTool(DrawHandler value)
   {
      addDrawHandler(value);
   }

   public void addLayer(MeasureItemHandler value)
   {
      addLayoutHandler(value);
   }

   public void addBinding(RenderItemHandler value)
   {
      addUpdateHandler(value);
   }

   public void removeHandler(CommandHandler value)
   {
      this.removeCommandHandler(value);
   }

   public void removeListener(CommandHandler value)
   {
      this.removeSelectHandler(value);
   }

   public void removeTool(DrawHandler value)
   {
      removeDrawHandler(value);
   }

   public void removeLayer(MeasureItemHandler value)
   {
      removeLayoutHandler(value);
   }

   public void removeBinding(RenderItemHandler value)
   {
      removeUpdateHandler(value);
   }

   /**
    * Carries a hit into resolveCommand. offset is filled in as a result: the group distance or the
    * checked member's ID.
    */
   public static class CommandArgs
   {

      public com.belnevo.sfxnet.System.Object target = null;
      public int index = 0;
      public MenuItem command = null;
      public int offset = 0;

      public CommandArgs(com.belnevo.sfxnet.System.Object target, int index, MenuItem command, int offset)
      {
         this.target = target;
         this.index = index;
         this.command = command;
         this.offset = offset;
      }

   }

   /**
    * Each handler field is a combined delegate list. combine adds a handler and remove takes it
    * out, and a null field means nobody is listening.
    */
   private CommandHandler commandHandler = null;

   private void addCommandHandler(CommandHandler value)
   {
      commandHandler = (CommandHandler)CommandHandler.combine(commandHandler, value);
   }

   private void removeCommandHandler(CommandHandler value)
   {
      commandHandler = (CommandHandler)CommandHandler.remove(commandHandler, value);
   }

   private CommandHandler selectHandler = null;

   private void addSelectHandler(CommandHandler value)
   {
      selectHandler = (CommandHandler)CommandHandler.combine(selectHandler, value);
   }

   private void removeSelectHandler(CommandHandler value)
   {
      selectHandler = (CommandHandler)CommandHandler.remove(selectHandler, value);
   }

   private DrawHandler drawHandler = null;

   private void addDrawHandler(DrawHandler value)
   {
      drawHandler = (DrawHandler)DrawHandler.combine(drawHandler, value);
   }

   private void removeDrawHandler(DrawHandler value)
   {
      drawHandler = (DrawHandler)DrawHandler.remove(drawHandler, value);
   }

   // Layout Event
   private MeasureItemHandler layoutHandler = null;

   private void addLayoutHandler(MeasureItemHandler value)
   {
      layoutHandler = (MeasureItemHandler)MeasureItemHandler.combine(layoutHandler, value);
   }

   private void removeLayoutHandler(MeasureItemHandler value)
   {
      layoutHandler = (MeasureItemHandler)MeasureItemHandler.remove(layoutHandler, value);
   }

   // Update Event
   private RenderItemHandler updateHandler = null;

   private void addUpdateHandler(RenderItemHandler value)
   {
      updateHandler = (RenderItemHandler)RenderItemHandler.combine(updateHandler, value);
   }

   private void removeUpdateHandler(RenderItemHandler value)
   {
      updateHandler = (RenderItemHandler)RenderItemHandler.remove(updateHandler, value);
   }

}
