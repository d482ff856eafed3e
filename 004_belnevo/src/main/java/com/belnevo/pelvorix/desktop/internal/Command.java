/*
 * Holds one command entry: its text, picture index, id, a state flag set and a style flag set,
 * sub-commands that are created only when first needed, and a link to the owning
 * CommandCollection. A command is built directly or decoded from a binary record through a
 * CompositeStyleState reader. The state setters flip the Disabled or Checked flag and then tell
 * the collection, through addPoint or locate. The label, picture and style setters call
 * updateState, which adds the Dirty flag when the collection accepts markDirty. onStateChanged
 * moves the fields to and from a PersistenceHost by name, and writeObject and readObject must list
 * the fields in the same order.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.CommandStates;
import com.belnevo.pelvorix.desktop.internal.Internal.ObjFlags;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Both CommandHost views and persistence reach this object only through the flag and id accessors
 * below, so the field each accessor returns matters more than its name.
 */
public final class Command extends com.belnevo.sfxnet.System.Object implements StateListener, CommandItem2, Serializable
{
    private com.belnevo.sfxnet.System.String text;
    /**
     * Picture index; the value -1 read from a record is kept as it is and never shifted by the
     * picture offset.
     */
    private Int32 picture;
    private Int32 commandId;
    /**
     * Flag set whose Disabled, Checked and Dirty bits drive isSelected, isEnabled and updateState.
     */
    private CommandStates.Underlying state;
    private CommandStyles.Underlying style;
    private SubCommandCollection subCommands;
    private Int32 position;
    private CommandCollection collection;
    /**
     * Set from a record only when the style has SelectorChild, and read back through getOffset.
     */
    private Int32 count;
    private com.belnevo.sfxnet.System.String script;
    private com.belnevo.sfxnet.System.Boolean generatePostBack;
    private static final long serialVersionUID = 271838758L;

    /**
     * Detached command: with no collection, the setters change flags but notify no one.
     */
    public Command(Int32 id)
    {
        this.text = null;
        this.picture = new Int32(0);
        this.commandId = new Int32(0);
        this.state = new CommandStates.Underlying();
        this.style = new CommandStyles.Underlying();
        this.subCommands = null;
        this.position = new Int32(0);
        this.collection = null;
        this.count = new Int32(0);
        this.script = null;
        this.generatePostBack = new com.belnevo.sfxnet.System.Boolean(false);
        this.commandId.setValue(id);
    }

    /**
     * Attaches at construction, but unlike attach it neither marks the command dirty nor registers
     * a checked state.
     */
    public Command(CommandCollection collection, Int32 position, Int32 id)
    {
        this.text = null;
        this.picture = new Int32(0);
        this.commandId = new Int32(0);
        this.state = new CommandStates.Underlying();
        this.style = new CommandStyles.Underlying();
        this.subCommands = null;
        this.position = new Int32(0);
        this.collection = null;
        this.count = new Int32(0);
        this.script = null;
        this.generatePostBack = new com.belnevo.sfxnet.System.Boolean(false);
        this.collection = collection;
        this.position.setValue(position);
        this.commandId.setValue(id);
    }

    public Command(CommandCollection collection)
    {
        this.text = null;
        this.picture = new Int32(0);
        this.commandId = new Int32(0);
        this.state = new CommandStates.Underlying();
        this.style = new CommandStyles.Underlying();
        this.subCommands = null;
        this.position = new Int32(0);
        this.collection = null;
        this.count = new Int32(0);
        this.script = null;
        this.generatePostBack = new com.belnevo.sfxnet.System.Boolean(false);
        this.collection = collection;
    }

    /**
     * Decodes one command record: id and position come from the arguments, while picture, style,
     * sub-command offset and sub-command count are read from markerStyle in that order, which must
     * match the record layout.
     */
    public Command(CommandCollection collection, CompositeStyleState reader, Int32 position, Int32 index, Int32 idOffset, Int32 pictureOffset)
    {
        this.text = null;
        this.picture = new Int32(0);
        this.commandId = new Int32(0);
        this.state = new CommandStates.Underlying();
        this.style = new CommandStyles.Underlying();
        this.subCommands = null;
        this.position = new Int32(0);
        this.collection = null;
        this.count = new Int32(0);
        this.script = null;
        this.generatePostBack = new com.belnevo.sfxnet.System.Boolean(false);
        Int32 subCommandOffset = new Int32(0);
        Int32 subCommandCount = new Int32(0);
        Int32 subId = new Int32(0);
        this.collection = collection;
        this.position.setValue(position);
        // Ids are shifted by the caller's base, for example idOffset 100 and index 2 give id 102.
        this.commandId.setValue(Int32.add(idOffset, index));
        // each record holds four Int32 values and follows a four-byte header
        reader.lineStyle.setPosition(Int64.fromInt32(Int32.add(new Int32(4), Int32.multiply(Int32.multiply(index, new Int32(4)), new Int32(4)))));
        // The read starts at the record position set above; for index 2 that is 4 + 2*4*4 = 36.
        this.picture.setValue(reader.markerStyle.readInt32());
        // With pictureOffset 10, a stored 5 becomes 15, while -1 stays -1.
        if(Int32.isNotEqual(this.picture, Int32.negate(new Int32(1))).mValue)
            this.picture = Int32.add(this.picture, pictureOffset);

        this.style.assign(CommandStyles.Underlying.fromInt(reader.markerStyle.readInt32()));
        subCommandOffset.setValue(reader.markerStyle.readInt32());
        subCommandCount.setValue(reader.markerStyle.readInt32());
        // A count of zero leaves subCommands null and count at 0.
        if(Int32.isNotEqual(subCommandCount, new Int32(0)).mValue)
            if(CommandStyles.Underlying.isNotEqual(CommandStyles.Underlying.intersect(this.style, CommandStyles.SelectorChild.mUnderlyingValue), new CommandStyles.Underlying(0)).mValue)
                this.count.setValue(subCommandCount);
            else
                if(Int32.isLessThan(subCommandCount, new Int32(0)).mValue)
                    this.getOrCreateSubCommands().setVirtualCount(Int32.negate(subCommandCount).copy());
                else
                {
                    // A negative count such as -3 does not reach this branch; it only sets a
                    // virtual count of 3 and reads no ids.
                    SubCommandCollection subCommandList = this.getOrCreateSubCommands();
                    // Jumps from the record to the sub-command id list, so the stream is left
                    // after that list and not after the record.
                    reader.lineStyle.setPosition(Int64.fromInt32(subCommandOffset));
                    Int32 subIndex;
                    for(subIndex = new Int32(0); Int32.isLessThan(subIndex, subCommandCount).mValue; Int32.increment(subIndex))
                    {
                        // Each list entry is one Int32 id, shifted by idOffset unless it is -1.
                        subId = reader.markerStyle.readInt32().copy();
                        if(Int32.isNotEqual(subId, Int32.negate(new Int32(1))).mValue)
                            subId = Int32.add(subId, idOffset);

                        subCommandList.setItemAt(subIndex.copy(), subId.copy());
                    }

                }
        // The text key is the index formatted with the collection's culture, so the collection
        // must not be null here.
        this.text = reader.fillStyle.getString(index.format(this.collection.getCulture()));
    }

    public CommandStates.Underlying getStates()
    {
        // Returns the field itself, so a caller's later assign changes this command until a setter
        // replaces the field.
        return this.state;
    }

    public void setStates(CommandStates.Underlying states)
    {
        // Copies into the existing flag object and notifies nothing, unlike setSelected or
        // setEnabled.
        this.state.assign(states);
    }

    public SubCommandCollection getHost()
    {
        // May return null, because this accessor, unlike getSubCommands, never creates the
        // collection.
        return this.subCommands;
    }

    public CommandHost getModel()
    {
        return this.collection;
    }

    public Int32 getOffset()
    {
        // Returns the count field read from a SelectorChild record.
        return this.count;
    }

    public void setOffset(Int32 value)
    {
        this.count.setValue(value);
    }

    public Int32 getCount()
    {
        // Returns the position field.
        return this.position;
    }

    public Int32 getPosition()
    {
        // Returns and sets the picture field, the same value as getPictureIndex but without
        // marking the command dirty.
        return this.picture;
    }

    public void setPosition(Int32 value)
    {
        this.picture.setValue(value);
    }

    public com.belnevo.sfxnet.System.String getText()
    {
        return this.text;
    }

    public void setText(com.belnevo.sfxnet.System.String value)
    {
        this.text = value;
    }

    public com.belnevo.sfxnet.System.Boolean isSelected()
    {
        // True exactly when the Disabled flag is clear.
        return CommandStates.Underlying.isNotEqual(CommandStates.Underlying.intersect(this.state, CommandStates.Disabled.mUnderlyingValue), new CommandStates.Underlying(0)).mValue ? new com.belnevo.sfxnet.System.Boolean(false) : new com.belnevo.sfxnet.System.Boolean(true);
    }

    public void setSelected(com.belnevo.sfxnet.System.Boolean value)
    {
        // Does nothing when the flag already has the requested state; otherwise true clears
        // Disabled and false sets it.
        if(value.mValue)
        {
            if(CommandStates.Underlying.isEqual(CommandStates.Underlying.intersect(this.state, CommandStates.Disabled.mUnderlyingValue), new CommandStates.Underlying(0)).mValue)
                return;

            this.state = CommandStates.Underlying.intersect(this.state, CommandStates.Underlying.complement(CommandStates.Disabled.mUnderlyingValue));
        } else
        {
            if(CommandStates.Underlying.isNotEqual(CommandStates.Underlying.intersect(this.state, CommandStates.Disabled.mUnderlyingValue), new CommandStates.Underlying(0)).mValue)
                return;

            this.state = CommandStates.Underlying.union(this.state, CommandStates.Disabled.mUnderlyingValue);
        }
        // Only a real change reaches the collection, reported with this command's position and id
        // and -1 for the last two arguments.
        if(CommandCollection.isNotEqual(this.collection, null).mValue)
            ((CommandHost) this.collection).addPoint(this, this.position.copy(), this.commandId.copy(), Int32.negate(new Int32(1)).copy(), Int32.negate(new Int32(1)).copy());
    }

    public com.belnevo.sfxnet.System.Boolean isEnabled()
    {
        // True exactly when the Checked flag is set.
        return CommandStates.Underlying.isNotEqual(CommandStates.Underlying.intersect(this.state, CommandStates.Checked.mUnderlyingValue), new CommandStates.Underlying(0)).mValue ? new com.belnevo.sfxnet.System.Boolean(true) : new com.belnevo.sfxnet.System.Boolean(false);
    }

    public void setEnabled(com.belnevo.sfxnet.System.Boolean value)
    {
        if(value.mValue)
        {
            // Returns early when Checked already matches the value, so locate runs only for a real
            // change.
            if(CommandStates.Underlying.isNotEqual(CommandStates.Underlying.intersect(this.state, CommandStates.Checked.mUnderlyingValue), new CommandStates.Underlying(0)).mValue)
                return;

        } else
            if(CommandStates.Underlying.isEqual(CommandStates.Underlying.intersect(this.state, CommandStates.Checked.mUnderlyingValue), new CommandStates.Underlying(0)).mValue)
                return;

        // A detached command just updates the flag with no lookup.
        if(CommandCollection.isNotEqual(this.collection, null).mValue)
        {
            Int32 slot = new Int32(0);
            CommandCollection.CommandLookup lookup = new CommandCollection.CommandLookup(null, this.position, this, slot);
            this.collection.locate(lookup).copy();
            slot.setValue(lookup.resultIndex);
        }
        // Set after locate, which toggles Checked of a two-state or grouped command itself.
        this.state = value.mValue ? CommandStates.Underlying.union(this.state, CommandStates.Checked.mUnderlyingValue) : CommandStates.Underlying.intersect(this.state, CommandStates.Underlying.complement(CommandStates.Checked.mUnderlyingValue));
    }

    public Int32 getIndex()
    {
        return this.commandId;
    }

    public Int32 getPictureIndex()
    {
        return this.picture;
    }

    public void setPictureIndex(Int32 value)
    {
        this.picture.setValue(value);
        // Passing an empty flag set makes updateState add only Dirty.
        this.updateState(new CommandStates.Underlying(0));
    }

    public com.belnevo.sfxnet.System.String getLabel()
    {
        return this.text;
    }

    public void setLabel(com.belnevo.sfxnet.System.String value)
    {
        this.text = value;
        this.updateState(new CommandStates.Underlying(0));
    }

    public CommandStyles.Underlying getStyles()
    {
        return this.style;
    }

    public void setStyles(CommandStyles.Underlying styles)
    {
        this.style.assign(styles);
        this.updateState(new CommandStates.Underlying(0));
    }

    // The state names the commands UI sets: enabled is the Disabled flag clear (setSelected),
    // checked is the Checked flag (setEnabled).
    public void setEnabledState(com.belnevo.sfxnet.System.Boolean value) { setSelected(value); }
    public void setCheckedState(com.belnevo.sfxnet.System.Boolean value) { setEnabled(value); }
    public void setChecked(com.belnevo.sfxnet.System.Boolean value) { setEnabled(value); }
    /** The menu's entries and the command collection (the menu) this command belongs to. */
    public SubCommandCollection getItems() { return getSubCommands(); }
    public CommandCollection getMenu() { return this.collection; }
    /**
     * Unlike getHost, this creates the collection on first use, so it never returns null.
     */
    public SubCommandCollection getSubCommands() { return getOrCreateSubCommands(); }

    public SubCommandCollection getOrCreateSubCommands()
    {
        // The new collection gets a copy of the current id and the current collection; later
        // changes to either do not reach it until onStateChanged relinks it.
        if(SubCommandCollection.isEqual(this.subCommands, null).mValue)
            this.subCommands = new SubCommandCollection(this.commandId.copy(), this.collection);

        return this.subCommands;
    }

    public com.belnevo.sfxnet.System.Boolean isVisible()
    {
        if(CommandCollection.isNotEqual(this.collection, null).mValue)
            return this.collection.isBaseCommand(this.commandId.copy());
        else
            return new com.belnevo.sfxnet.System.Boolean(true);
    }

    /**
     * Each entry holds the current value and a default of 0, goes through tryWrite, and is copied
     * back, so the same code writes when writing and takes the stored value when reading.
     */
    public void onStateChanged(com.belnevo.sfxnet.System.Boolean writing, PersistenceHost persistence)
    {
        PersistenceHost.Int32Entry intEntry = new PersistenceHost.Int32Entry(new com.belnevo.sfxnet.System.String("Pos"), this.position, new Int32(0));
        persistence.tryWriteInt32(intEntry).copy();
        this.position.setValue(intEntry.first);
        // With a position of 0 or less, nothing after Pos is written or read and the other fields
        // keep their values.
        if(Int32.isLessThanOrEqual(this.position, new Int32(0)).mValue)
            return;

        intEntry = new PersistenceHost.Int32Entry(new com.belnevo.sfxnet.System.String("ID"), this.commandId, new Int32(0));
        persistence.tryWriteInt32(intEntry).copy();
        this.commandId.setValue(intEntry.first);
        PersistenceHost.TextEntry textEntry = new PersistenceHost.TextEntry(new com.belnevo.sfxnet.System.String("Text"), this.text);
        persistence.tryWriteText(textEntry).copy();
        this.text = textEntry.text;
        intEntry = new PersistenceHost.Int32Entry(new com.belnevo.sfxnet.System.String("Picture"), this.picture, new Int32(0));
        persistence.tryWriteInt32(intEntry).copy();
        this.picture.setValue(intEntry.first);
        textEntry = new PersistenceHost.TextEntry(new com.belnevo.sfxnet.System.String("Script"), this.script);
        persistence.tryWriteText(textEntry).copy();
        this.script = textEntry.text;
        // Clones are passed so that serializeFlags cannot change the live flag sets before the
        // result is assigned back.
        this.state.assign((CommandStates.Underlying) persistence.serializeFlags(new com.belnevo.sfxnet.System.String("State"), this.state.cloneUnderlying(), new CommandStates.Underlying(0)));
        this.style.assign((CommandStyles.Underlying) persistence.serializeFlags(new com.belnevo.sfxnet.System.String("Style"), this.style.cloneUnderlying(), new CommandStyles.Underlying(0)));
        this.subCommands = (SubCommandCollection) persistence.readValue(new com.belnevo.sfxnet.System.String("SubCommands"), this.subCommands, new com.belnevo.sfxnet.System.String("SubCommandCollection"), ObjFlags.None.mUnderlyingValue.copy());
        // GeneratePostBack takes part only when persistence.getOffset() is at least 2; otherwise
        // it keeps its value.
        if(Int32.isGreaterThanOrEqual(persistence.getOffset(), new Int32(2)).mValue)
        {
            PersistenceHost.StringEntry flagEntry = new PersistenceHost.StringEntry(new com.belnevo.sfxnet.System.String("GeneratePostBack"), this.generatePostBack, new com.belnevo.sfxnet.System.Boolean(false));
            persistence.tryWriteString(flagEntry).copy();
            this.generatePostBack.setValue(flagEntry.enabled);
        }
        // After a read, the restored sub-commands are linked back to this command's collection and
        // id, which they do not carry themselves.
        if(com.belnevo.sfxnet.System.Boolean.not(writing).mValue && SubCommandCollection.isNotEqual(this.subCommands, null).mValue)
        {
            this.subCommands.setCommands(this.collection);
            this.subCommands.setParentId(this.commandId);
        }
    }

    /**
     * Moves the command into a collection at a position, marks it dirty, and re-registers a
     * checked state.
     */
    public void attach(CommandCollection collection, Int32 position)
    {
        this.position.setValue(position);
        this.collection = collection;
        // Must follow the collection assignment; with a null collection updateState would return
        // at once.
        this.updateState(new CommandStates.Underlying(0));
        // Only a command whose Checked flag is set is passed to locate.
        if(this.isEnabled().mValue)
        {
            Int32 slot = new Int32(0);
            CommandCollection.CommandLookup lookup = new CommandCollection.CommandLookup(null, this.position, this, slot);
            this.collection.locate(lookup).copy();
            slot.setValue(lookup.resultIndex);
        }
    }

    /**
     * Adds the given flags plus Dirty, and only when the collection accepts markDirty for this id;
     * it never clears flags.
     */
    public void updateState(CommandStates.Underlying states)
    {
        if(CommandCollection.isEqual(this.collection, null).mValue)
            return;

        if(this.collection.markDirty(this.commandId.copy()).mValue)
            this.state = CommandStates.Underlying.union(this.state, CommandStates.Underlying.union(states, CommandStates.Dirty.mUnderlyingValue));
    }

    public com.belnevo.sfxnet.System.String toText()
    {
        return this.text;
    }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source)
    {
        // Text, subCommands, collection and script are shared by reference, while number and flag
        // fields are copied into this object's own holders.
        super.copyFrom((Command) source);
        this.text = ((Command) source).text;
        this.picture.setValue(((Command) source).picture);
        this.commandId.setValue(((Command) source).commandId);
        this.state.assign(((Command) source).state);
        this.style.assign(((Command) source).style);
        this.subCommands = ((Command) source).subCommands;
        this.position.setValue(((Command) source).position);
        this.collection = ((Command) source).collection;
        this.count.setValue(((Command) source).count);
        this.script = ((Command) source).script;
        this.generatePostBack.setValue(((Command) source).generatePostBack);
        return this;
    }

    @Override
    public void reinitialize()
    {
        super.reinitialize();
        this.reset();
    }

    /**
     * Replaces the number and flag holders but leaves text, subCommands, collection and script as
     * they were.
     */
    public void reset()
    {
        this.picture = new Int32();
        this.commandId = new Int32();
        this.state = new CommandStates.Underlying();
        this.style = new CommandStyles.Underlying();
        this.position = new Int32();
        this.count = new Int32();
        this.generatePostBack = new com.belnevo.sfxnet.System.Boolean();
    }

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WinForms();
    }

    /**
     * Writes one marker byte of 0, then eleven fields in a fixed order that readObject repeats.
     */
    private void writeObject(ObjectOutputStream out)
        throws IOException
    {
        int marker = 0;
        out.write(marker);
        out.writeObject(text);
        out.writeObject(picture);
        out.writeObject(commandId);
        out.writeObject(state);
        out.writeObject(style);
        out.writeObject(subCommands);
        out.writeObject(position);
        out.writeObject(collection);
        out.writeObject(count);
        out.writeObject(script);
        out.writeObject(generatePostBack);
    }

    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException
    {
        int marker = 0;
        // Reads the marker byte that writeObject writes first, so that the field reads line up.
        int version = in.readByte();
        this.reset();
        this.text = (com.belnevo.sfxnet.System.String) in.readObject();
        this.picture = (Int32) in.readObject();
        this.commandId = (Int32) in.readObject();
        this.state = (CommandStates.Underlying) in.readObject();
        this.style = (CommandStyles.Underlying) in.readObject();
        this.subCommands = (SubCommandCollection) in.readObject();
        this.position = (Int32) in.readObject();
        this.collection = (CommandCollection) in.readObject();
        this.count = (Int32) in.readObject();
        this.script = (com.belnevo.sfxnet.System.String) in.readObject();
        this.generatePostBack = (com.belnevo.sfxnet.System.Boolean) in.readObject();
    }

	/** Whether the two references name the same command (both null counts as the same). */
	public static com.belnevo.sfxnet.System.Boolean same(Command a, Command b) { return new com.belnevo.sfxnet.System.Boolean(a == b); }

	/** The value a command stands for: its id (a gallery command's id is its gallery). */
	public Int32 getCommandValue() { return getIndex(); }
}
