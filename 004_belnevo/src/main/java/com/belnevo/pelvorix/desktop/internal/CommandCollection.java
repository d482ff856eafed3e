/*
 * Keeps a table of command items and one horizontal image strip that holds their pictures side by
 * side, and routes clicks, drawing and measuring to registered handler chains. The table has two
 * parts. Slots below dataStart hold base commands, reached directly as id minus baseStart and
 * created on first use. Later slots hold added commands, found by a linear search on their id.
 * drawLabels must run first, since it loads the command table resource, sets the id ranges and
 * builds the strip; computeSize, Add and setCommands then extend the table. Flag bits record which
 * parts changed, onStateChanged passes only those parts through a PersistenceHost, and locate
 * applies the check, group and selector-list rules when a command is chosen.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.CommandMenuFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.CommandStates;
import com.belnevo.pelvorix.desktop.internal.Internal.DrawItemCmdState;
import com.belnevo.pelvorix.desktop.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.PersFlags;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.BaseObject;
import com.belnevo.sfxnet.internal.mu;
import com.belnevo.sfxnet.internal.Base64Codec;
import com.belnevo.sfxnet.internal.lc;
import com.belnevo.sfxnet.internal.CloneableValue;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.Canvas;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.ObjectCollection;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.ResourceSet;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.EnumSet;

public final class CommandCollection extends BaseObject implements CommandHost, StateListener, Disposable, ObjectCollection, Serializable {
    /**
     * Holds the resource set (fillStyle) and the two objects built from its command table
     * (lineStyle, markerStyle). drawLabels and computeSize replace these, and each new Command
     * receives its own duplicate of this state.
     */
    private CompositeStyleState state = new CompositeStyleState();
    /**
     * Number of slots in use. It can be smaller than the array length, since Add grows the array
     * ten slots at a time. Every loop over slots stops here.
     */
    private Int32 commandCount = new Int32(0);
    /**
     * Count of leading slots kept for base commands. An id maps straight to slot id minus
     * baseStart only when the result is below this. A save that covers only user commands starts
     * here.
     */
    private Int32 dataStart = new Int32(0);
    /**
     * Slot table. An entry can be null when a base slot has not been created yet by
     * getOrCreateCommand, or when selectIndex has emptied it.
     */
    private Command[] commands = (Command[]) null;
    /**
     * First command id of the base range, and the origin of the direct id-to-slot mapping.
     */
    private Int32 baseStart = new Int32(0);
    /**
     * Last id that isBaseCommand treats as a base command, inclusive. drawLabels sets it to
     * dataStart when it is passed -1.
     */
    private Int32 baseEnd = new Int32(0);
    /**
     * Cursor value saved by drawLabels. clearCache rewinds cursor to it, and isIndexValid uses it
     * as the lower bound.
     */
    private Int32 markedPos = new Int32(0);
    /**
     * Next free position handed out by measureItem, which returns the old value and then moves it
     * forward.
     */
    private Int32 cursor = new Int32(0);
    /**
     * Image strip holding every command picture side by side, each pictureOffset pixels wide.
     * appendImage widens it and updateImage paints into one slot of it.
     */
    private Image picture = (Image) null;
    /**
     * Width in pixels of one image slot. appendImage divides by it and updateImage multiplies by
     * it, so it must be non-zero once images are added.
     */
    private Int32 pictureOffset = new Int32(0);
    /**
     * Strip height as last recorded by refreshPicture; it is passed to the renderer with the
     * strip.
     */
    private Int32 pictureY = new Int32(0);
    /**
     * Renderer that receives the strip and holds the font; dispose disposes it and clears the
     * field.
     */
    private CommandRenderer display = (CommandRenderer) null;
    private Flags.Underlying flags = new Flags.Underlying();
    /**
     * Shared by every instance. insertItem renders through it, so setHost has to be called before
     * any menu is shown.
     */
    private static CommandMenuHost host = (CommandMenuHost) null;
    /**
     * Copy of host.isEnabled() taken when setHost runs, so later changes on the host are seen only
     * after another setHost call. It gates selection events in locate and strip loading in
     * setVisibleFlag.
     */
    private static com.belnevo.sfxnet.System.Boolean hostActive = new com.belnevo.sfxnet.System.Boolean(false);
    /**
     * Formats slot numbers into resource keys when drawLabels refreshes base command texts.
     */
    private CultureInfo culture = (CultureInfo) null;
    /**
     * Set from the last argument of drawLabels and returned by getStyle.
     */
    private ChartTextFormatter formatter = (ChartTextFormatter) null;

    /**
     * Starts with a CommandPainter renderer, the default culture and only the Interactive bit
     * (value 32) set.
     */
    public CommandCollection() {
        this.display = new CommandPainter();
        this.culture = CultureInfo.getDefault();
        // assignValue copies the number into the existing flags object, so this.flags does not
        // share the Flags.Default constant's instance.
        this.flags.assignValue(Flags.Default.mUnderlyingValue);
    }

    /**
     * Bit flags kept in flags. The three Dirty bits tell onStateChanged which parts to persist.
     * IgnoreDirty stops markDirty, updateImage and appendImage from setting them. Interactive is
     * read and written by isSelected and setSelected. Default has the same value, 32, as
     * Interactive.
     */
    public enum Flags {
        None(0),
        DirtyBaseCommands(1),
        DirtyPicture(2),
        DirtyUserCommands(4),
        IgnoreDirty(16),
        Interactive(32),
        Default(32);

        /**
         * One instance per constant, shared by every user. Code that needs a value it may change
         * copies it first, as onStateChanged does with copy().
         */
        public final Underlying mUnderlyingValue;

        Flags(int value) {
            mUnderlyingValue = new Underlying(value);
        }

        /**
         * Mutable int wrapper that carries a Flags combination. The static helpers return new
         * instances, except the assign and increment/decrement helpers, which also change their
         * left or only operand.
         */
        public static class Underlying extends com.belnevo.sfxnet.System.Enum {
            public static final int Default = 32;
            public static final int DirtyBaseCommands = 1;
            public static final int DirtyPicture = 2;
            public static final int DirtyUserCommands = 4;
            public static final int IgnoreDirty = 16;
            public static final int Interactive = 32;
            public static final int None = 0;
            public int mValue;

            public Underlying() {
                this(0);
            }

            public Underlying(int mValue) {
                this.mValue = mValue;
            }

            public Underlying(Flags flags) {
                assignValue(flags.mUnderlyingValue);
            }

            /**
             * Copies the bit value after the base-class copy, so assignValue turns this object
             * into a value copy of the other one rather than a shared reference.
             */
            @Override
            public com.belnevo.sfxnet.System.Object a(com.belnevo.sfxnet.System.Object value) {
                super.a(value);
                this.mValue = ((Underlying) value).mValue;
                return this;
            }

            public Underlying assignValue(Underlying other) {
                return (Underlying) a((com.belnevo.sfxnet.System.Object) other);
            }

            public Underlying copy() {
                return (Underlying) memberwiseClone();
            }

            /**
             * Writes the value of right into left, then returns a separate copy; left itself is
             * changed.
             */
            public static Underlying assign(Underlying left, Underlying right) {
                left.mValue = right.mValue;
                return left.copy();
            }

            public static Underlying bitAnd(Underlying left, Underlying right) {
                return new Underlying(left.mValue & right.mValue);
            }

            public static Underlying bitOr(Underlying left, Underlying right) {
                return new Underlying(left.mValue | right.mValue);
            }

            public static Underlying intersect(Underlying left, Underlying right) {
                return bitAnd(left, right);
            }

            public static Underlying union(Underlying left, Underlying right) {
                return bitOr(left, right);
            }

            public static Underlying xor(Underlying left, Underlying right) {
                return new Underlying(left.mValue ^ right.mValue);
            }

            public static Underlying add(Underlying left, Underlying right) {
                return new Underlying(left.mValue + right.mValue);
            }

            public static Underlying subtract(Underlying left, Underlying right) {
                return new Underlying(left.mValue - right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean isEqual(Underlying left, Underlying right) {
                return new com.belnevo.sfxnet.System.Boolean(left.mValue == right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean isNotEqual(Underlying left, Underlying right) {
                return new com.belnevo.sfxnet.System.Boolean(left.mValue != right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean isLessOrEqual(Underlying left, Underlying right) {
                return new com.belnevo.sfxnet.System.Boolean(left.mValue <= right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean isGreaterOrEqual(Underlying left, Underlying right) {
                return new com.belnevo.sfxnet.System.Boolean(left.mValue >= right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean isLessThan(Underlying left, Underlying right) {
                return new com.belnevo.sfxnet.System.Boolean(left.mValue < right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean isGreaterThan(Underlying left, Underlying right) {
                return new com.belnevo.sfxnet.System.Boolean(left.mValue > right.mValue);
            }

            /**
             * Returns the value from before the increment as a new object, while the operand keeps
             * the increased value. Example: an operand of 4 returns 4 and is left at 5.
             */
            public static Underlying postIncrement(Underlying operand) {
                int i = operand.mValue;
                operand.mValue = i + 1;
                return new Underlying(i);
            }

            /**
             * Returns the value after the increment; the operand is changed as well.
             */
            public static Underlying preIncrement(Underlying operand) {
                operand.mValue++;
                return new Underlying(operand.mValue);
            }

            public static Underlying postDecrement(Underlying operand) {
                int i = operand.mValue;
                operand.mValue = i - 1;
                return new Underlying(i);
            }

            public static Underlying preDecrement(Underlying operand) {
                operand.mValue--;
                return new Underlying(operand.mValue);
            }

            /**
             * Same as assign, but takes the new value from an Int32.
             */
            public static Underlying assignInt(Underlying left, Int32 right) {
                left.mValue = right.mValue;
                return left.copy();
            }

            public static Underlying bitAndInt(Underlying left, Int32 right) {
                return new Underlying(left.mValue & right.mValue);
            }

            public static Underlying bitOrInt(Underlying left, Int32 right) {
                return new Underlying(left.mValue | right.mValue);
            }

            public static Underlying intersectInt(Underlying left, Int32 right) {
                return bitAndInt(left, right);
            }

            public static Underlying unionInt(Underlying left, Int32 right) {
                return bitOrInt(left, right);
            }

            public static Underlying xorInt(Underlying left, Int32 right) {
                return new Underlying(left.mValue ^ right.mValue);
            }

            public static Underlying addInt(Underlying left, Int32 right) {
                return new Underlying(left.mValue + right.mValue);
            }

            public static Underlying subtractInt(Underlying left, Int32 right) {
                return new Underlying(left.mValue - right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean isEqualInt(Underlying left, Int32 right) {
                return new com.belnevo.sfxnet.System.Boolean(left.mValue == right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean isNotEqualInt(Underlying left, Int32 right) {
                return new com.belnevo.sfxnet.System.Boolean(left.mValue != right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean isLessOrEqualInt(Underlying left, Int32 right) {
                return new com.belnevo.sfxnet.System.Boolean(left.mValue <= right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean isGreaterOrEqualInt(Underlying left, Int32 right) {
                return new com.belnevo.sfxnet.System.Boolean(left.mValue >= right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean isLessThanInt(Underlying left, Int32 right) {
                return new com.belnevo.sfxnet.System.Boolean(left.mValue < right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean isGreaterThanInt(Underlying left, Int32 right) {
                return new com.belnevo.sfxnet.System.Boolean(left.mValue > right.mValue);
            }

            public static Int32 assignToInt(Int32 left, Underlying right) {
                left.mValue = right.mValue;
                return left.copy();
            }

            public static Int32 intBitAnd(Int32 left, Underlying right) {
                return new Int32(left.mValue & right.mValue);
            }

            public static Int32 intBitOr(Int32 left, Underlying right) {
                return new Int32(left.mValue | right.mValue);
            }

            public static Underlying intIntersect(Int32 left, Underlying right) {
                return new Underlying(left.mValue & right.mValue);
            }

            public static Underlying intUnion(Int32 left, Underlying right) {
                return new Underlying(left.mValue | right.mValue);
            }

            public static Underlying intXor(Int32 left, Underlying right) {
                return new Underlying(left.mValue ^ right.mValue);
            }

            public static Underlying intAdd(Int32 left, Underlying right) {
                return new Underlying(left.mValue + right.mValue);
            }

            public static Underlying intSubtract(Int32 left, Underlying right) {
                return new Underlying(left.mValue - right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean intIsEqual(Int32 left, Underlying right) {
                return new com.belnevo.sfxnet.System.Boolean(left.mValue == right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean intIsNotEqual(Int32 left, Underlying right) {
                return new com.belnevo.sfxnet.System.Boolean(left.mValue != right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean intIsLessOrEqual(Int32 left, Underlying right) {
                return new com.belnevo.sfxnet.System.Boolean(left.mValue <= right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean intIsGreaterOrEqual(Int32 left, Underlying right) {
                return new com.belnevo.sfxnet.System.Boolean(left.mValue >= right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean intIsLessThan(Int32 left, Underlying right) {
                return new com.belnevo.sfxnet.System.Boolean(left.mValue < right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean intIsGreaterThan(Int32 left, Underlying right) {
                return new com.belnevo.sfxnet.System.Boolean(left.mValue > right.mValue);
            }

            public static Underlying fromInt(Int32 right) {
                return new Underlying(right.mValue);
            }

            public static Int32 toInt(Underlying operand) {
                return new Int32(operand.mValue);
            }

            /**
             * XOR with -1 flips every bit, which is a bitwise NOT. ANDing flags with the
             * complement of one bit clears only that bit. Example: flags 48 with the complement of
             * 16 gives 32.
             */
            public Underlying complement() {
                return new Underlying(this.mValue ^ (-1));
            }

            public static Underlying complementOf(Underlying operand) {
                return new Underlying(operand.mValue ^ (-1));
            }

            public boolean e() {
                return true;
            }

            /**
             * Returns the constant's own shared instance, not a copy.
             */
            public static Underlying ofFlag(Flags flag) {
                return flag.mUnderlyingValue;
            }

            /**
             * ORs the values of every flag in the set; an empty set gives 0.
             */
            public static Underlying fromFlagSet(EnumSet<Flags> flags) {
                int res = 0;
                for (Flags item : flags) {
                    res |= item.mUnderlyingValue.mValue;
                }
                return new Underlying(res);
            }

            /**
             * Returns the first constant in declaration order whose value matches exactly. So 32
             * maps to Interactive, never to Default, and a combination such as 3 throws
             * IllegalArgumentException.
             */
            public static Flags toFlag(Underlying operand) {
                for (Flags flag : Flags.values()) {
                    if (flag.mUnderlyingValue.mValue == operand.mValue) {
                        return flag;
                    }
                }
                throw new IllegalArgumentException();
            }

            /**
             * Walks the constants in ordinal order and takes each one whose bits are all still
             * present, subtracting them as it goes. None (0) always matches. Example: 33 gives
             * None, then DirtyBaseCommands (leaving 32), then Interactive (leaving 0), so Default
             * is not added.
             */
            public static EnumSet<Flags> toFlagSet(Underlying operand) {
                Flags[] values = Flags.values();
                // Enum constants sort by ordinal, so this keeps declaration order.
                Arrays.sort(values);
                EnumSet<Flags> result = EnumSet.noneOf(Flags.class);
                int val = operand.mValue;
                for (Flags flag : values) {
                    if ((flag.mUnderlyingValue.mValue & val) == flag.mUnderlyingValue.mValue) {
                        val -= flag.mUnderlyingValue.mValue;
                        result.add(flag);
                    }
                }
                return result;
            }

            public Enum<?> f() {
                return toFlag(this);
            }

            public EnumSet<?> g() {
                return toFlagSet(this);
            }

            /**
             * Only an object of exactly this class can be equal; a subclass compares unequal even
             * when the value matches.
             */
            protected com.belnevo.sfxnet.System.Boolean valueEquals(com.belnevo.sfxnet.System.Object other) {
                if (other == null) {
                    return new com.belnevo.sfxnet.System.Boolean(false);
                }
                if (!((Object) other).getClass().equals(Underlying.class)) {
                    return new com.belnevo.sfxnet.System.Boolean(false);
                }
                return new com.belnevo.sfxnet.System.Boolean(this.mValue == ((Underlying) other).mValue);
            }

            /**
             * The hash is the class hash plus the value, so equal values hash alike.
             */
            protected Int32 h() {
                return new Int32(Underlying.class.hashCode() + this.mValue);
            }

            public static Assembly GetAssembly() {
                return new PelvoRix_WinForms();
            }

            public com.belnevo.sfxnet.System.Enum asEnum() {
                return copy();
            }

            public com.belnevo.sfxnet.internal.gk typedCopy() {
                return copy();
            }
        }
    }

    /**
     * Bundles the arguments for locate. index is copied into its own Int32. resultIndex keeps the
     * caller's object only until locate replaces it with a new one, so callers must read
     * lookup.resultIndex afterwards, as locateEntry and hitTest do.
     */
    public static class CommandLookup {
        public com.belnevo.sfxnet.System.Object owner = (com.belnevo.sfxnet.System.Object) null;
        public Int32 index = new Int32(0);
        public CommandItem2 command = (CommandItem2) null;
        public Int32 resultIndex = new Int32(0);

        public CommandLookup(com.belnevo.sfxnet.System.Object owner, Int32 index, CommandItem2 command, Int32 resultIndex) {
            this.owner = owner;
            this.index.assign(index);
            this.command = command;
            this.resultIndex = resultIndex;
        }
    }

    public static CommandMenuHost getHost() {
        return host;
    }

    /**
     * value must be non-null, since isEnabled is called on it. Besides storing the host, this
     * caches its enabled state and passes the same object to CommandPainter as its resource
     * provider.
     */
    public static void setHost(CommandMenuHost value) {
        host = value;
        hostActive.setBool(host.isEnabled());
        CommandPainter.resourceProvider = value;
    }

    public CultureInfo getCulture() {
        return this.culture;
    }

    public CommandRenderer getFrame() {
        return this.display;
    }

    public void setFrame(CommandRenderer value) {
        this.display = value;
    }

    public ChartTextFormatter getStyle() {
        return this.formatter;
    }

    /**
     * True while the IgnoreDirty bit (16) is set. Example: flags 48 give 48 AND 16 = 16, which is
     * non-zero, so the result is true.
     */
    public com.belnevo.sfxnet.System.Boolean isEnabled() {
        return Flags.Underlying.isNotEqual(Flags.Underlying.intersect(this.flags, Flags.IgnoreDirty.mUnderlyingValue), new Flags.Underlying(0));
    }

    /** The server's deferred state: while updating, changes are not marked dirty (IgnoreDirty). */
    public com.belnevo.sfxnet.System.Boolean isUpdating() { return isEnabled(); }
    public void setUpdating(com.belnevo.sfxnet.System.Boolean value) { setEnabled(value); }

    /**
     * true ORs in IgnoreDirty; false ANDs flags with its complement. Each call builds a new
     * Underlying and replaces flags.
     */
    public void setEnabled(com.belnevo.sfxnet.System.Boolean value) {
        if (value.mValue) {
            this.flags = Flags.Underlying.union(this.flags, Flags.IgnoreDirty.mUnderlyingValue);
        } else {
            this.flags = Flags.Underlying.intersect(this.flags, Flags.Underlying.complementOf(Flags.IgnoreDirty.mUnderlyingValue));
        }
    }

    /**
     * Reads the Interactive bit (32), which the constructor sets.
     */
    public com.belnevo.sfxnet.System.Boolean isSelected() {
        return Flags.Underlying.isNotEqual(Flags.Underlying.intersect(this.flags, Flags.Interactive.mUnderlyingValue), new Flags.Underlying(0));
    }

    public void setSelected(com.belnevo.sfxnet.System.Boolean value) {
        if (value.mValue) {
            this.flags = Flags.Underlying.union(this.flags, Flags.Interactive.mUnderlyingValue);
        } else {
            this.flags = Flags.Underlying.intersect(this.flags, Flags.Underlying.complementOf(Flags.Interactive.mUnderlyingValue));
        }
    }

    /**
     * The font lives in the renderer, and these calls go to display, which dispose sets to null.
     */
    public Font getFont() {
        return this.display.getFont();
    }

    public void setFont(Font value) {
        this.display.setFont(value);
    }

    public Image getPicture() {
        return this.picture;
    }

    public Int32 getCommandCount() {
        return this.commandCount;
    }

    /**
     * Both calls go to a wrapper built around the slot array.
     */
    public com.belnevo.sfxnet.System.Boolean isSynchronized() {
        return Array.fromArray((Object) this.commands).isSynchronized();
    }

    public com.belnevo.sfxnet.System.Object getSyncRoot() {
        return Array.fromArray((Object) this.commands).getSyncRoot();
    }

    /**
     * Converts the id to an int and resolves it the same way as getItemCommand.
     */
    public Command getCommand(CommandId.Underlying id) {
        return getItemCommand(CommandId.Underlying.toInt32(id.copy()));
    }

    /**
     * Resolves an id in two steps. If the id is at least baseStart and id minus baseStart is below
     * dataStart, it is a base command, and that slot is returned, created first if it is empty.
     * Otherwise the slots from dataStart to commandCount are scanned for a command with that id.
     * Example: with baseStart 100 and dataStart 20, id 105 gives slot 5, while id 130 gives 30, so
     * the scan runs. Returns null when nothing matches.
     */
    public Command getItemCommand(Int32 index) {
        Int32 result = new Int32(0);
        if (Int32.greaterOrEqual(index, this.baseStart).mValue) {
            result.assign(Int32.opSubtraction(index, this.baseStart));
            if (Int32.less(result, this.dataStart).mValue) {
                return getOrCreateCommand(result.copy());
            }
        }
        // findCommandIndex repeats the base test, which has already failed here, and then scans.
        result.assign(findCommandIndex(index.copy()));
        if (Int32.notEqual(result, Int32.opUnaryNegation(new Int32(1))).mValue) {
            return this.commands[result.mValue];
        }
        return (Command) null;
    }

    /**
     * Releases the renderer and the strip and clears their fields. The two readers are closed
     * together because drawLabels and computeSize always create them together.
     */
    public void dispose() {
        if (com.belnevo.sfxnet.System.Object.notEqual(this.display, (CommandRenderer) null).mValue) {
            ((Disposable) this.display).dispose();
            this.display = (CommandRenderer) null;
        }
        if (Image.notEqual(this.picture, (Image) null).mValue) {
            this.picture.release();
            this.picture = (Image) null;
        }
        if (lc.notEqual(this.state.markerStyle, (lc) null).mValue) {
            this.state.markerStyle.close();
            this.state.lineStyle.close();
        }
    }

    /**
     * Called for persistence in both directions; saving says which. Nothing happens when the host
     * has its User flag set. Otherwise flags go through readEnum, with the current value and
     * Default as fallback, and the result replaces flags before any dirty bit is tested. Only the
     * dirty parts take part: the command table when either command bit is set, and the strip when
     * DirtyPicture is set.
     */
    public void onStateChanged(com.belnevo.sfxnet.System.Boolean saving, PersistenceHost host) {
        if (PersFlags.Underlying.isNotEqual(PersFlags.Underlying.intersect(host.getFlags(), PersFlags.User.mUnderlyingValue), new PersFlags.Underlying(0)).mValue) {
            return;
        }
        this.flags.assignValue((Flags.Underlying) host.readEnum(new com.belnevo.sfxnet.System.String("Flags"), this.flags.copy(), Flags.Default.mUnderlyingValue.copy()));
        if (Flags.Underlying.isNotEqual(Flags.Underlying.intersect(this.flags, Flags.Underlying.union(Flags.DirtyBaseCommands.mUnderlyingValue, Flags.DirtyUserCommands.mUnderlyingValue)), new Flags.Underlying(0)).mValue) {
            if (!saving.mValue) {
                // Loading: the stored count comes first. The array grows if needed and never
                // shrinks, and commandCount takes the stored value. Each stored command is then
                // read into a fresh Command.
                Int32 count = new Int32(0);
                PersistenceHost.Int32Entry entries = new PersistenceHost.Int32Entry(new com.belnevo.sfxnet.System.String("CommandCount"), count, new Int32(0));
                host.exchangeInt32(entries).copyBoolean();
                count.assign(entries.first);
                if (Int32.greater(count, this.commandCount).mValue) {
                    resizeCommands(count.copy());
                }
                this.commandCount.assign(count);
                // Commands are read until the terminating entry with position -1
                while (true) {
                    CommandItem2 item = new Command(this);
                    host.readValue(new com.belnevo.sfxnet.System.String("Command"), (com.belnevo.sfxnet.System.Object) item, new com.belnevo.sfxnet.System.String("Command"), ObjFlags.None.mUnderlyingValue.copy());
                    // A command reporting -1 is the end marker written by the saving branch; it is
                    // not stored.
                    if (Int32.equal(item.getCount(), Int32.opUnaryNegation(new Int32(1))).mValue) {
                        break;
                    }
                    // The slot comes from the stored command, not from the order of reading. The
                    // array has already been grown to the stored count, so those slots exist.
                    this.commands[item.getCount().mValue] = (Command) item;
                }
            } else {
                // Saving: when base commands are dirty, every slot from 0 is visited; otherwise
                // only the user slots from dataStart. The upper bound is taken before the count
                // entry is exchanged.
                Int32 count2 = new Int32(0);
                Int32 count22 = new Int32(0);
                count22.assign(this.commandCount);
                if (Flags.Underlying.isNotEqual(Flags.Underlying.intersect(this.flags, Flags.DirtyBaseCommands.mUnderlyingValue), new Flags.Underlying(0)).mValue) {
                    count2 = new Int32(0);
                } else {
                    count2.assign(this.dataStart);
                }
                PersistenceHost.Int32Entry entries2 = new PersistenceHost.Int32Entry(new com.belnevo.sfxnet.System.String("CommandCount"), this.commandCount, new Int32(0));
                host.exchangeInt32(entries2).copyBoolean();
                // commandCount takes whatever value the exchange returns.
                this.commandCount.assign(entries2.first);
                while (Int32.less(count2, count22).mValue) {
                    CommandItem2 command = this.commands[count2.mValue];
                    // Only non-null commands whose Dirty state bit is set are written; clean ones
                    // are skipped.
                    if (com.belnevo.sfxnet.System.Object.notEqual(command, (CommandItem2) null).mValue && CommandStates.Underlying.isNotEqual(CommandStates.Underlying.intersect(command.getStates(), CommandStates.Dirty.mUnderlyingValue), new CommandStates.Underlying(0)).mValue) {
                        host.readValue(new com.belnevo.sfxnet.System.String("Command"), (com.belnevo.sfxnet.System.Object) command, (com.belnevo.sfxnet.System.String) null, ObjFlags.None.mUnderlyingValue.copy());
                    }
                    Int32.increment(count2);
                }
                // End marker: a Command built with -1, which the loading branch recognises and
                // stops on.
                Command ref = new Command(this, Int32.opUnaryNegation(new Int32(1)).copy(), new Int32(0));
                host.readValue(new com.belnevo.sfxnet.System.String("Command"), (com.belnevo.sfxnet.System.Object) ref, (com.belnevo.sfxnet.System.String) null, ObjFlags.None.mUnderlyingValue.copy());
            }
        }
        // The strip goes through as one image entry, and the returned image replaces picture.
        if (Flags.Underlying.isNotEqual(Flags.Underlying.intersect(this.flags, Flags.DirtyPicture.mUnderlyingValue), new Flags.Underlying(0)).mValue) {
            PersistenceHost.ImageEntry entries3 = new PersistenceHost.ImageEntry(new com.belnevo.sfxnet.System.String("Picture"), this.picture);
            host.exchangeImage(entries3).copyBoolean();
            this.picture = entries3.image;
        }
    }

    /**
     * Reads a named object from the current fillStyle and casts it to Image. fillStyle must
     * already be set, which drawLabels or computeSize do.
     */
    private Image loadImage(com.belnevo.sfxnet.System.String name) {
        return (Image) this.state.fillStyle.getObject(name);
    }

    /**
     * Loads the strip from the resource named Image only when none is held, records its height,
     * and hands the strip to the renderer with the slot width and that height.
     */
    private void refreshPicture() {
        if (Image.sameImage(this.picture, (Image) null).mValue) {
            this.picture = loadImage(new com.belnevo.sfxnet.System.String("Image"));
        }
        this.pictureY.assign(this.picture.getHeight());
        this.display.drawImage(this.picture, this.pictureOffset.copy(), this.pictureY.copy());
    }

    /**
     * Allocates a new array of the given size and copies the first commandCount slots into it.
     * Callers pass commandCount plus the number of slots to add, so the array only grows.
     */
    private void resizeCommands(Int32 capacity) {
        Command[] cmds = new Command[capacity.mValue];
        if (Array.notEqual(this.commands, (Command[]) null).mValue) {
            Array.copy(Array.fromArray((Object) this.commands), new Int32(0), Array.fromArray((Object) cmds), new Int32(0), this.commandCount.copy());
        }
        this.commands = cmds;
    }

    /**
     * Inclusive on both ends. Example: baseStart 100 and baseEnd 120 make 100 and 120 base ids,
     * but not 121.
     */
    public com.belnevo.sfxnet.System.Boolean isBaseCommand(Int32 index) {
        return new com.belnevo.sfxnet.System.Boolean(Int32.greaterOrEqual(index, this.baseStart).mValue && Int32.lessOrEqual(index, this.baseEnd).mValue);
    }

    /**
     * Returns false and changes nothing while IgnoreDirty is set. Otherwise it sets
     * DirtyBaseCommands or DirtyUserCommands, as isBaseCommand decides, and returns true, so the
     * next save includes that part.
     */
    public com.belnevo.sfxnet.System.Boolean markDirty(Int32 index) {
        if (Flags.Underlying.isNotEqual(Flags.Underlying.intersect(this.flags, Flags.IgnoreDirty.mUnderlyingValue), new Flags.Underlying(0)).mValue) {
            return new com.belnevo.sfxnet.System.Boolean(false);
        }
        if (isBaseCommand(index.copy()).mValue) {
            this.flags = Flags.Underlying.union(this.flags, Flags.DirtyBaseCommands.mUnderlyingValue);
        } else {
            this.flags = Flags.Underlying.union(this.flags, Flags.DirtyUserCommands.mUnderlyingValue);
        }
        return new com.belnevo.sfxnet.System.Boolean(true);
    }

    /**
     * Loads the strip only when none is held and either the host was active at setHost time or the
     * caller passes true; returns whether it loaded. appendImage, updateImage and computeSize pass
     * true so the strip is loaded before they use it.
     */
    public com.belnevo.sfxnet.System.Boolean setVisibleFlag(com.belnevo.sfxnet.System.Boolean dirty) {
        if (Image.sameImage(this.picture, (Image) null).mValue && (hostActive.mValue || dirty.mValue)) {
            refreshPicture();
            return new com.belnevo.sfxnet.System.Boolean(true);
        }
        return new com.belnevo.sfxnet.System.Boolean(false);
    }

    /**
     * Loads a command table from style and lays out the collection. When a resource set was
     * already loaded and index is -1, only the texts of the base commands are refreshed. Otherwise
     * the first Int32 read from markerStyle becomes dataStart and index becomes baseStart. count,
     * or dataStart when count is -1, becomes baseEnd. commandCount seeds both cursor and
     * markedPos, and pictureX becomes the slot width.
     */
    public void drawLabels(ResourceSet style, Int32 pictureX, Int32 index, Int32 count, Int32 commandCount, ChartTextFormatter pictureY) {
        com.belnevo.sfxnet.System.Byte[] bArr = (com.belnevo.sfxnet.System.Byte[]) null;
        ResourceSet item = this.state.fillStyle;
        // fillStyle is replaced before the old value is tested, so item keeps the previous set for
        // the refresh-only check.
        this.state.fillStyle = style;
        com.belnevo.sfxnet.System.Object obj2 = this.state.fillStyle.getObject(new com.belnevo.sfxnet.System.String("Commands"), new com.belnevo.sfxnet.System.Boolean(false));
        com.belnevo.sfxnet.System.String text;
        // The Commands resource may be stored either as a base64 string or as a byte array; both
        // end up as bytes.
        if (obj2 instanceof com.belnevo.sfxnet.System.String) {
            text = (com.belnevo.sfxnet.System.String) obj2;
        } else {
            text = (com.belnevo.sfxnet.System.String) null;
        }
        if (com.belnevo.sfxnet.System.String.notEqual(text, (com.belnevo.sfxnet.System.String) null).mValue) {
            bArr = Base64Codec.fromBase64String(text);
        } else {
            bArr = (com.belnevo.sfxnet.System.Byte[]) Array.unwrap((Array) obj2);
        }
        // Both readers are rebuilt from the new bytes; markerStyle reads from lineStyle.
        this.state.lineStyle = new mu(bArr, new com.belnevo.sfxnet.System.Boolean(false));
        this.state.markerStyle = new lc(this.state.lineStyle);
        // Reloading with a new resource table only refreshes the texts of the base commands
        if (ResourceSet.notEqual(item, (ResourceSet) null).mValue && Int32.equal(index, Int32.opUnaryNegation(new Int32(1))).mValue) {
            Int32 i = new Int32(0);
            while (Int32.less(i, this.dataStart).mValue) {
                CommandItem2 cmd = this.commands[i.mValue];
                if (com.belnevo.sfxnet.System.Object.notEqual(cmd, (CommandItem2) null).mValue) {
                    // Each text is looked up under the slot number formatted with the collection's
                    // culture. Empty slots are skipped and keep no text until they are created.
                    cmd.setText(style.getString(i.format(this.culture)));
                }
                Int32.increment(i);
            }
            return;
        }
        this.dataStart.assign(this.state.markerStyle.readInt32());
        // A count restored earlier is kept; only an empty collection takes dataStart as its count.
        if (Int32.equal(this.commandCount, new Int32(0)).mValue) {
            this.commandCount.assign(this.dataStart);
        }
        this.baseStart.assign(index);
        this.baseEnd.assign(Int32.equal(count, Int32.opUnaryNegation(new Int32(1))).mValue ? this.dataStart : count);
        this.cursor.assign(commandCount);
        this.markedPos.assign(this.cursor);
        // The array is created only when none exists; existing slots are kept.
        if (Array.areEqual((Object) this.commands, (Object) (Command[]) null).mValue) {
            this.commands = new Command[this.commandCount.mValue];
        }
        this.pictureOffset.assign(pictureX);
        // The strip is loaded after pictureOffset is set, because the renderer receives that width
        // with it.
        refreshPicture();
        this.formatter = pictureY;
    }

    /**
     * Adds count new commands taken from another resource set and returns the first cursor
     * position reserved for them. It loads the strip, swaps in the other set's command table, and
     * appends that set's Image, whose slot all new commands share. It then reserves count
     * positions, grows the array and creates the commands, each with a duplicate of the state. The
     * previous set and readers are restored afterwards, so base commands keep using them. Example:
     * cursor 40 and count 3 reserve 40 to 42 and return 40.
     */
    public Int32 computeSize(ResourceSet style, Int32 count) {
        com.belnevo.sfxnet.System.Byte[] array;
        setVisibleFlag(new com.belnevo.sfxnet.System.Boolean(true));
        ResourceSet fillStyle = this.state.fillStyle;
        mu lineStyle = this.state.lineStyle;
        lc markerStyle = this.state.markerStyle;
        this.state.fillStyle = style;
        com.belnevo.sfxnet.System.Byte[] bArr = (com.belnevo.sfxnet.System.Byte[]) null;
        com.belnevo.sfxnet.System.Object obj = this.state.fillStyle.getObject(new com.belnevo.sfxnet.System.String("Commands"), new com.belnevo.sfxnet.System.Boolean(false));
        if (obj instanceof com.belnevo.sfxnet.System.String) {
            array = Base64Codec.fromBase64String((com.belnevo.sfxnet.System.String) obj);
        } else {
            array = (com.belnevo.sfxnet.System.Byte[]) Array.unwrap((Array) obj);
        }
        this.state.lineStyle = new mu(array, new com.belnevo.sfxnet.System.Boolean(false));
        this.state.markerStyle = new lc(this.state.lineStyle);
        Image image = loadImage(new com.belnevo.sfxnet.System.String("Image"));
        // The image is now copied into the strip, so it is released at once.
        Int32 offset = appendImage(image).copy();
        image.release();
        Int32 cmdCursor = measureItem(count.copy()).copy();
        // Saved so the second pass can find the slots just added.
        Int32 oldCommandCount = this.commandCount.copy();
        resizeCommands(Int32.opAddition(this.commandCount, count).copy());
        Int32 i = new Int32(0);
        while (Int32.less(i, count).mValue) {
            Command cmd = new Command(this, this.state.duplicate(), this.commandCount.copy(), i.copy(), cmdCursor.copy(), offset.copy());
            this.commands[Int32.increment(this.commandCount).mValue] = cmd;
            Int32.increment(i);
        }
        // The temporary readers are closed only after every new Command has taken its duplicate of
        // the state.
        this.state.lineStyle.close();
        this.state.markerStyle.close();
        this.state.fillStyle = fillStyle;
        this.state.lineStyle = lineStyle;
        this.state.markerStyle = markerStyle;
        // Second pass over the new slots: each command with the Selector style adds its own slot
        // to its sub-command list.
        Int32 index = new Int32(0);
        while (Int32.less(index, count).mValue) {
            Command cmd2 = this.commands[Int32.opAddition(oldCommandCount, index).mValue];
            if (CommandStyles.Underlying.isNotEqual(CommandStyles.Underlying.intersect(cmd2.getStyles(), CommandStyles.Selector.mUnderlyingValue), new CommandStyles.Underlying(0)).mValue) {
                cmd2.getOrCreateSubCommands().Add(Int32.opAddition(oldCommandCount, index).copy());
            }
            Int32.increment(index);
        }
        return cmdCursor;
    }

    /**
     * Empties the slot that holds the id. The count drops only when that slot was the last one, so
     * slots emptied in the middle stay as null gaps, which findCommandIndex skips.
     */
    public void selectIndex(Int32 index) {
        Int32 j = findCommandIndex(index.copy()).copy();
        if (Int32.equal(j, Int32.opUnaryNegation(new Int32(1))).mValue) {
            return;
        }
        this.commands[j.mValue] = (Command) null;
        if (Int32.equal(j, Int32.opSubtraction(this.commandCount, new Int32(1))).mValue) {
            Int32.decrement(this.commandCount);
        }
    }

    public Int32 findItemIndex(Int32 index) {
        return findCommandIndex(index.copy());
    }

    /**
     * Same mapping as getItemCommand, but returns the slot number, or -1 when no slot holds the
     * id. A base id maps by arithmetic even when its slot is still empty.
     */
    private Int32 findCommandIndex(Int32 index) {
        if (Int32.greaterOrEqual(index, this.baseStart).mValue) {
            Int32 j = Int32.opSubtraction(index, this.baseStart).copy();
            if (Int32.less(j, this.dataStart).mValue) {
                return j;
            }
        }
        Int32 i = new Int32(0);
        i.assign(this.dataStart);
        while (Int32.less(i, this.commandCount).mValue) {
            Command cmd = this.commands[i.mValue];
            if (Command.notEqual(cmd, (Command) null).mValue && Int32.equal(cmd.getIndex(), index).mValue) {
                return i;
            }
            Int32.increment(i);
        }
        return Int32.opUnaryNegation(new Int32(1));
    }

    public Command itemAt(Int32 index) { return findCommand(index); }

    public Command findCommand(Int32 index) {
        return getOrCreateCommand(index.copy());
    }

    /**
     * There is no bounds check, so index must be below the array length. An empty slot is filled
     * with a Command that takes the slot number as its id, together with baseStart, 0 and a
     * duplicate of the state.
     */
    public Command getOrCreateCommand(Int32 index) {
        Command ref = this.commands[index.mValue];
        if (Command.equal(ref, (Command) null).mValue) {
            this.commands[index.mValue] = new Command(this, this.state.duplicate(), index.copy(), index.copy(), this.baseStart.copy(), new Int32(0));
            return this.commands[index.mValue];
        }
        return ref;
    }

    /**
     * Afterwards the entry's extent receives lookup.resultIndex, because locate replaces that
     * object rather than writing into the one passed in.
     */
    public Int32 locateEntry(CommandHost.ItemEntry owner) {
        CommandLookup lookup = new CommandLookup(owner.value, owner.position, owner.target, owner.extent);
        Int32 index = locate(lookup).copy();
        owner.extent.assign(lookup.resultIndex);
        return index;
    }

    /**
     * Applies the selection rules of lookup.command and returns the id the caller should act on. A
     * VirtualList command sets its list capacity to minus lookup.index and returns that value. A
     * TwoState or Group command updates Checked states; any other command returns its own id
     * unchanged. When a state changed, the host was active and selection handlers exist, an event
     * reports the slot and id of the entry that lost its check, -1 for both if none did.
     */
    public Int32 locate(CommandLookup lookup) {
        Int32 index = lookup.command.getIndex().copy();
        com.belnevo.sfxnet.System.Boolean boolean1 = new com.belnevo.sfxnet.System.Boolean(false);
        Int32 rowIndex = Int32.opUnaryNegation(new Int32(1)).copy();
        Int32 end = Int32.opUnaryNegation(new Int32(1)).copy();
        Int32 index2 = new Int32(0);
        // Replaces the object passed in, so every path starts from 0.
        lookup.resultIndex = new Int32(0);
        if (CommandStyles.Underlying.isNotEqual(CommandStyles.Underlying.intersect(lookup.command.getStyles(), CommandStyles.VirtualList.mUnderlyingValue), new CommandStyles.Underlying(0)).mValue) {
            lookup.command.getHost().setCapacity(Int32.opUnaryNegation(lookup.index));
            boolean1 = new com.belnevo.sfxnet.System.Boolean(true);
            index2.assign(Int32.opUnaryNegation(lookup.index));
        } else {
            index2.assign(index);
            if (CommandStyles.Underlying.isNotEqual(CommandStyles.Underlying.intersect(lookup.command.getStyles(), CommandStyles.Underlying.union(CommandStyles.TwoState.mUnderlyingValue, CommandStyles.Group.mUnderlyingValue)), new CommandStyles.Underlying(0)).mValue) {
                com.belnevo.sfxnet.System.Boolean boolean12 = CommandStyles.Underlying.isNotEqual(CommandStyles.Underlying.intersect(lookup.command.getStyles(), CommandStyles.Group.mUnderlyingValue), new CommandStyles.Underlying(0)).copyBoolean();
                CommandItem2 cmd = (CommandItem2) null;
                // A non-zero offset names the parent command's slot, created if needed. With
                // offset 0 there is no parent.
                if (Int32.notEqual(lookup.command.getOffset(), new Int32(0)).mValue) {
                    cmd = getOrCreateCommand(lookup.command.getOffset().copy());
                }
                // Selector list: the parent's list holds the ids of its entries. The first checked
                // one is unchecked and recorded, this command is checked, resultIndex gets its id,
                // and the parent's id is returned.
                if (CommandStates.Underlying.isNotEqual(CommandStates.Underlying.intersect(lookup.command.getStates(), CommandStates.SelectorList.mUnderlyingValue), new CommandStates.Underlying(0)).mValue) {
                    // Uncheck the previously checked entry of the selector list
                    try {
                        Enumerator source = ((Enumerable) cmd.getHost()).getEnumerator();
                        while (com.belnevo.sfxnet.System.Boolean.equal(source.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue) {
                            Int32 position = (Int32) source.getCurrent();
                            Int32 resultIndex = findCommandIndex(position.copy()).copy();
                            CommandItem2 command = this.commands[resultIndex.mValue];
                            if (CommandStates.Underlying.isNotEqual(CommandStates.Underlying.intersect(command.getStates(), CommandStates.Checked.mUnderlyingValue), new CommandStates.Underlying(0)).mValue) {
                                rowIndex.assign(resultIndex);
                                end.assign(position);
                                command.setStates(CommandStates.Underlying.intersect(command.getStates(), CommandStates.Underlying.complementOf(CommandStates.Checked.mUnderlyingValue)));
                                break;
                            }
                        }
                    } catch (Throwable th) {
                        throw th;
                    }
                    lookup.command.setStates(CommandStates.Underlying.union(lookup.command.getStates(), CommandStates.Checked.mUnderlyingValue));
                    lookup.resultIndex.assign(index);
                    index2.assign(cmd.getIndex());
                } else if (CommandStates.Underlying.isNotEqual(CommandStates.Underlying.intersect(lookup.command.getStates(), CommandStates.Checked.mUnderlyingValue), new CommandStates.Underlying(0)).mValue && com.belnevo.sfxnet.System.Boolean.negate(boolean12).mValue) {
                    lookup.command.setStates(CommandStates.Underlying.intersect(lookup.command.getStates(), CommandStates.Underlying.complementOf(CommandStates.Checked.mUnderlyingValue)));
                } else {
                    if (boolean12.mValue) {
                        // Search backwards up to the group head for the checked entry
                        Int32 j = lookup.index.copy();
                        // Walks from this slot down to the nearest GroupHead. Any checked entry on
                        // the way, the head included, is unchecked, and resultIndex becomes the
                        // distance to the head. Example: slot 7 with its head at slot 4 gives 3.
                        while (Int32.greaterOrEqual(j, new Int32(0)).mValue) {
                            CommandItem2 command2 = getOrCreateCommand(j.copy());
                            if (CommandStates.Underlying.isNotEqual(CommandStates.Underlying.intersect(command2.getStates(), CommandStates.Checked.mUnderlyingValue), new CommandStates.Underlying(0)).mValue) {
                                command2.setStates(CommandStates.Underlying.intersect(command2.getStates(), CommandStates.Underlying.complementOf(CommandStates.Checked.mUnderlyingValue)));
                                rowIndex.assign(j);
                                end.assign(command2.getIndex());
                            }
                            if (CommandStyles.Underlying.isEqual(CommandStyles.Underlying.intersect(command2.getStyles(), CommandStyles.GroupHead.mUnderlyingValue), CommandStyles.GroupHead.mUnderlyingValue).mValue) {
                                lookup.resultIndex.assign(Int32.opSubtraction(lookup.index, j));
                                break;
                            }
                            Int32.decrement(j);
                        }
                        // Not found before: search forwards until the group ends
                        if (Int32.equal(rowIndex, Int32.opUnaryNegation(new Int32(1))).mValue) {
                            // Starts just after this slot and stops at the next GroupHead, at the
                            // first command without the Group style, or at commandCount; only the
                            // first checked entry found is cleared.
                            Int32 i = Int32.opAddition(lookup.index, new Int32(1)).copy();
                            while (true) {
                                if (Int32.less(i, this.commandCount).mValue) {
                                    CommandItem2 command3 = getOrCreateCommand(i.copy());
                                    if (CommandStyles.Underlying.isEqual(CommandStyles.Underlying.intersect(command3.getStyles(), CommandStyles.GroupHead.mUnderlyingValue), CommandStyles.GroupHead.mUnderlyingValue).mValue || CommandStyles.Underlying.isEqual(CommandStyles.Underlying.intersect(command3.getStyles(), CommandStyles.Group.mUnderlyingValue), new CommandStyles.Underlying(0)).mValue) {
                                        break;
                                    } else if (!CommandStates.Underlying.isNotEqual(CommandStates.Underlying.intersect(command3.getStates(), CommandStates.Checked.mUnderlyingValue), new CommandStates.Underlying(0)).mValue) {
                                        Int32.increment(i);
                                    } else {
                                        command3.setStates(CommandStates.Underlying.intersect(command3.getStates(), CommandStates.Underlying.complementOf(CommandStates.Checked.mUnderlyingValue)));
                                        rowIndex.assign(i);
                                        end.assign(command3.getIndex());
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            }
                        }
                    }
                    // Every remaining case checks this command. The returned id is that of slot
                    // getCount() minus resultIndex. For the grouped example, getCount 7 and
                    // resultIndex 3 give slot 4, the head. Ungrouped commands keep resultIndex 0,
                    // so the slot is getCount() itself.
                    lookup.command.setStates(CommandStates.Underlying.union(lookup.command.getStates(), CommandStates.Checked.mUnderlyingValue));
                    index2.assign(this.commands[Int32.opSubtraction(lookup.command.getCount(), lookup.resultIndex).mValue].getIndex());
                }
                boolean1 = new com.belnevo.sfxnet.System.Boolean(true);
                // When the parent is a Selector, its list capacity is set to the entry found at
                // this command's id. With ChildImage, the parent also takes this command's
                // position.
                if (com.belnevo.sfxnet.System.Object.notEqual(cmd, (CommandItem2) null).mValue && CommandStyles.Underlying.isNotEqual(CommandStyles.Underlying.intersect(cmd.getStyles(), CommandStyles.Selector.mUnderlyingValue), new CommandStyles.Underlying(0)).mValue) {
                    cmd.getHost().setCapacity(cmd.getHost().getItemAt(index.copy()));
                    if (CommandStyles.Underlying.isNotEqual(CommandStyles.Underlying.intersect(cmd.getStyles(), CommandStyles.ChildImage.mUnderlyingValue), new CommandStyles.Underlying(0)).mValue) {
                        cmd.setPosition(lookup.command.getPosition());
                    }
                }
            }
        }
        if (boolean1.mValue && hostActive.mValue && MethodInvoker2.notEqual(this.selectionHandlers, (MethodInvoker2) null).mValue) {
            raiseSelection(lookup.owner, lookup.command.getCount().copy(), index.copy(), rowIndex.copy(), end.copy());
        }
        return index2;
    }

    /**
     * Returns false for a null command. Otherwise runs locate and decides by the command's own
     * list. With no list, or an empty one, a change event carrying the located id and resultIndex
     * is raised and false returned. With force, a change event carrying the command's id and the
     * located id is raised and false returned. Otherwise it returns true and raises nothing.
     */
    public com.belnevo.sfxnet.System.Boolean hitTest(com.belnevo.sfxnet.System.Object sender, Int32 row, CommandItem2 command, com.belnevo.sfxnet.System.Boolean force, HitTestable obj) {
        if (com.belnevo.sfxnet.System.Object.equal(command, (CommandItem2) null).mValue) {
            return new com.belnevo.sfxnet.System.Boolean(false);
        }
        Int32 result = new Int32(0);
        CommandLookup lookup = new CommandLookup(sender, row, command, result);
        Int32 index = locate(lookup).copy();
        result.assign(lookup.resultIndex);
        Int32 index2 = index.copy();
        IIndexedList list = command.getHost();
        if (com.belnevo.sfxnet.System.Object.equal(list, (IIndexedList) null).mValue || Int32.equal(list.getCount(), new Int32(0)).mValue) {
            raiseItemChanged(index2.copy(), result.copy(), obj);
            return new com.belnevo.sfxnet.System.Boolean(false);
        } else if (force.mValue) {
            raiseItemChanged(command.getIndex().copy(), index2.copy(), obj);
            return new com.belnevo.sfxnet.System.Boolean(false);
        } else {
            return new com.belnevo.sfxnet.System.Boolean(true);
        }
    }

    /**
     * The menu is rendered only when hitTest returns true, that is, for a command with a non-empty
     * list; in every other case hitTest has already raised the change event.
     */
    public void showMenu(com.belnevo.sfxnet.System.Object owner, Int32 row, CommandItem2 command, PointD point, MethodInvoker2 handler, CommandMenuFlags.Underlying flags) {
        if (com.belnevo.sfxnet.System.Boolean.negate(hitTest(owner, row.copy(), command, new com.belnevo.sfxnet.System.Boolean(false), (HitTestable) null)).mValue) {
            return;
        }
        insertItem(command, row.copy(), owner, point.copy(), handler, flags.copy(), (HitTestable) null);
    }

    /**
     * With no command, the one at slot row is used, created if needed. Rendering goes through the
     * static host and receives this collection's change handlers.
     */
    public void insertItem(CommandItem2 command, Int32 row, com.belnevo.sfxnet.System.Object owner, PointD value, MethodInvoker2 handler, CommandMenuFlags.Underlying flags, HitTestable obj) {
        if (com.belnevo.sfxnet.System.Object.equal(command, (CommandItem2) null).mValue) {
            command = getOrCreateCommand(row.copy());
        }
        host.render(owner, value.copy(), this, command, handler, flags.copy(), this.changeHandlers, obj);
    }

    /**
     * Hands out positions in sequence: returns the old cursor and moves it on by extent. Example:
     * cursor 40 and extent 3 return 40 and leave 43.
     */
    public Int32 measureItem(Int32 extent) {
        Int32 lastCursor = this.cursor.copy();
        this.cursor = Int32.opAddition(this.cursor, extent);
        return lastCursor;
    }

    /**
     * Takes back every position handed out since drawLabels by resetting cursor to markedPos.
     */
    public void clearCache() {
        this.cursor.assign(this.markedPos);
    }

    public void addAxis(CommandEventArgs e) {
        raiseChanged(e);
    }

    /**
     * Handlers receive this collection as sender; with no handler registered the event is dropped.
     */
    public void raiseChanged(CommandEventArgs e) {
        if (MethodInvoker2.notEqual(this.changeHandlers, (MethodInvoker2) null).mValue) {
            this.changeHandlers.invoke(new Object[]{this, e});
        }
    }

    /**
     * The HitTestable, which may be null, travels in the event's target field.
     */
    private void raiseItemChanged(Int32 row, Int32 index, HitTestable obj) {
        if (MethodInvoker2.notEqual(this.changeHandlers, (MethodInvoker2) null).mValue) {
            CommandEventArgs e = new CommandEventArgs(row.copy(), index.copy());
            e.target = obj;
            this.changeHandlers.invoke(new Object[]{this, e});
        }
    }

    public void addPoint(com.belnevo.sfxnet.System.Object owner, Int32 row, Int32 index, Int32 zone, Int32 pointIndex) {
        raiseSelection(owner, row.copy(), index.copy(), zone.copy(), pointIndex.copy());
    }

    /**
     * Raised by locate and addPoint; nothing happens without selection handlers.
     */
    private void raiseSelection(com.belnevo.sfxnet.System.Object owner, Int32 row, Int32 index, Int32 zone, Int32 pointIndex) {
        if (MethodInvoker2.notEqual(this.selectionHandlers, (MethodInvoker2) null).mValue) {
            this.selectionHandlers.invoke(new Object[]{this, new CommandEventArgs(owner, row.copy(), index.copy(), zone.copy(), pointIndex.copy())});
        }
    }

    /**
     * The sender's graphics are wrapped in a new Canvas, and pointIndex, zone1, x and y become the
     * bounds of the item being drawn.
     */
    public void drawItem(com.belnevo.sfxnet.internal.Canvas sender, Font font, Int32 zone, Int32 state, Int32 pointIndex, Int32 zone1, Int32 x, Int32 y, DrawItemCmdState.Underlying data, Int32 originX) {
        if (ObjectDataInvoker.notEqual(this.drawHandlers, (ObjectDataInvoker) null).mValue) {
            this.drawHandlers.invoke(new Object[]{this, new DrawItemEventArgs(new Canvas(sender.getGraphics2D()), font, new com.belnevo.sfxnet.internal.Bounds(pointIndex.copy(), zone1.copy(), x.copy(), y.copy()), zone.copy(), data.copy(), state.copy(), originX.copy())});
        }
    }

    /**
     * Min and max size are both set to 18 scaled for DPI before any handler runs, so a handler can
     * change either one and its value is kept.
     */
    public void addSeries(TextMeasureEventArgs e) {
        e.setMinSize(RenderState.scaleToDpi(new Int32(18)));
        e.setMaxSize(e.getMinSize());
        if (BoundEventInvoker.notEqual(this.saveHandlers, (BoundEventInvoker) null).mValue) {
            this.saveHandlers.invoke(new Object[]{this, e});
        }
    }

    public void addLegend(ChartTextEventArgs e) {
        if (ObjectArgMethodWrapper.notEqual(this.notifyHandlers, (ObjectArgMethodWrapper) null).mValue) {
            this.notifyHandlers.invoke(new Object[]{this, e});
        }
    }

    public Image getImage(com.belnevo.sfxnet.System.String key) {
        return loadImage(key);
    }

    /**
     * Inclusive on both ends, so the current cursor itself counts as valid. Example: markedPos 40
     * and cursor 43 accept 40 to 43.
     */
    public com.belnevo.sfxnet.System.Boolean isIndexValid(Int32 index) {
        return new com.belnevo.sfxnet.System.Boolean(Int32.greaterOrEqual(index, this.markedPos).mValue && Int32.lessOrEqual(index, this.cursor).mValue);
    }

    /**
     * Finds the group head above the owner: from the owner's slot it walks down to the nearest
     * GroupHead, stores the distance in slot.index and returns the head's id. If the owner is not
     * found, the loop does not run, index stays 0 and -1 is returned. -1 is also returned when no
     * head lies above.
     */
    public Int32 locateSlot(CommandHost.ItemSlot slot) {
        slot.index = new Int32(0);
        Int32 k = findCommandIndex(slot.owner.getIndex().copy()).copy();
        Int32 i = k.copy();
        while (Int32.greaterOrEqual(i, new Int32(0)).mValue) {
            Command cmd = getOrCreateCommand(i.copy());
            if (CommandStyles.Underlying.isEqual(CommandStyles.Underlying.intersect(cmd.getStyles(), CommandStyles.GroupHead.mUnderlyingValue), CommandStyles.GroupHead.mUnderlyingValue).mValue) {
                slot.index.assign(Int32.opSubtraction(k, i));
                return cmd.getIndex();
            }
            Int32.decrement(i);
        }
        return Int32.opUnaryNegation(new Int32(1));
    }

    /**
     * Paints image over slot x of the strip, at x times the slot width, using the image's width
     * and the strip's height. It marks the picture dirty unless IgnoreDirty is set.
     */
    public void updateImage(Int32 x, Image image) {
        setVisibleFlag(new com.belnevo.sfxnet.System.Boolean(true));
        if (Flags.Underlying.isEqual(Flags.Underlying.intersect(this.flags, Flags.IgnoreDirty.mUnderlyingValue), new Flags.Underlying(0)).mValue) {
            this.flags = Flags.Underlying.union(this.flags, Flags.DirtyPicture.mUnderlyingValue);
        }
        Canvas dc = Canvas.fromImage(this.picture);
        dc.drawImage(image, Int32.opMultiply(this.pictureOffset, x).copy(), new Int32(0), image.getWidth().copy(), this.picture.getHeight().copy());
        dc.dispose();
    }

    /**
     * Widens the strip by the image's width and returns the new image's slot number. The old strip
     * is drawn at 0 and the image right after it, at the old width. Example: a 64-pixel strip with
     * 16-pixel slots grows to 80 and returns 64 / 16 = 4.
     */
    public Int32 appendImage(Image image) {
        Int32 size = new Int32(0);
        Int32 height = new Int32(0);
        Int32 pictureHeight = new Int32(0);
        setVisibleFlag(new com.belnevo.sfxnet.System.Boolean(true));
        if (Flags.Underlying.isEqual(Flags.Underlying.intersect(this.flags, Flags.IgnoreDirty.mUnderlyingValue), new Flags.Underlying(0)).mValue) {
            this.flags = Flags.Underlying.union(this.flags, Flags.DirtyPicture.mUnderlyingValue);
        }
        size.assign(this.picture.getWidth());
        height.assign(this.picture.getHeight());
        pictureHeight.assign(image.getWidth());
        Bitmap temp = new Bitmap(Int32.opAddition(size, pictureHeight).copy(), height.copy());
        Canvas dc = Canvas.fromImage(temp);
        dc.drawImage(this.picture, new Int32(0), new Int32(0), size.copy(), height.copy());
        dc.drawImage(image, size.copy(), new Int32(0), pictureHeight.copy(), height.copy());
        dc.dispose();
        // The old strip is released only after it has been copied into temp.
        this.picture.release();
        this.picture = temp;
        // The renderer is given the new strip, as refreshPicture does.
        this.display.drawImage(this.picture, this.pictureOffset.copy(), this.pictureY.copy());
        return Int32.opDivision(size, this.pictureOffset);
    }

    /**
     * Grows the array once for all new commands, then adds them in order, so each gets the next
     * slot.
     */
    public void setCommands(Command[] cmds) {
        resizeCommands(Int32.opAddition(this.commandCount, new Int32(cmds.length)).copy());
        Command[] arr$ = cmds;
        int len$ = arr$.length;
        for (int i$ = 0; i$ < len$; i$++) {
            Add(arr$[i$]);
        }
    }

    /**
     * Grows by ten slots when the array is missing or full. Example: commandCount 10 with length
     * 10 makes room for 20. The command is attached with its slot number before the count
     * advances.
     */
    public void Add(Command cmd) {
        if (Array.areEqual((Object) this.commands, (Object) (Command[]) null).mValue || Int32.equal(this.commandCount, new Int32(this.commands.length)).mValue) {
            resizeCommands(Int32.opAddition(this.commandCount, new Int32(10)).copy());
        }
        this.commands[this.commandCount.mValue] = cmd;
        cmd.attach(this, this.commandCount.copy());
        Int32.increment(this.commandCount);
    }

    public void copyCommands(Command[] cmds, Int32 index) {
        Array.fromArray((Object) this.commands).areEqual(Array.fromArray((Object) cmds), index.copy());
    }

    public Enumerator getEnumerator() {
        return new CommandCollectionEnumerator(this);
    }

    public void copyTo(Array arr, Int32 index) {
        Array.fromArray((Object) this.commands).areEqual(arr, index.copy());
    }

    /**
     * Copies another collection's fields into this one. Counters and flags are copied by value,
     * while the slot array, picture, renderer, culture and formatter are shared with the source by
     * reference. Handler chains are not copied.
     */
    @Override
    public com.belnevo.sfxnet.System.Object a(com.belnevo.sfxnet.System.Object obj) {
        super.a((CommandCollection) obj);
        this.state.assignFrom(((CommandCollection) obj).state);
        this.commandCount.assign(((CommandCollection) obj).commandCount);
        this.dataStart.assign(((CommandCollection) obj).dataStart);
        this.commands = ((CommandCollection) obj).commands;
        this.baseStart.assign(((CommandCollection) obj).baseStart);
        this.baseEnd.assign(((CommandCollection) obj).baseEnd);
        this.markedPos.assign(((CommandCollection) obj).markedPos);
        this.cursor.assign(((CommandCollection) obj).cursor);
        this.picture = ((CommandCollection) obj).picture;
        this.pictureOffset.assign(((CommandCollection) obj).pictureOffset);
        this.pictureY.assign(((CommandCollection) obj).pictureY);
        this.display = ((CommandCollection) obj).display;
        this.flags.assignValue(((CommandCollection) obj).flags);
        this.culture = ((CommandCollection) obj).culture;
        this.formatter = ((CommandCollection) obj).formatter;
        return this;
    }

    /**
     * Resets the fields through initFields after the base call.
     */
    @Override
    public void gk() {
        super.gk();
        initFields();
    }

    /**
     * Replaces the state and every counter with new objects, and sets flags to 0 rather than
     * Default. The array, picture, renderer, culture, formatter and handlers keep their values.
     */
    public void initFields() {
        this.state = new CompositeStyleState();
        this.commandCount = new Int32();
        this.dataStart = new Int32();
        this.baseStart = new Int32();
        this.baseEnd = new Int32();
        this.markedPos = new Int32();
        this.cursor = new Int32();
        this.pictureOffset = new Int32();
        this.pictureY = new Int32();
        this.flags = new Flags.Underlying();
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WinForms();
    }

    /**
     * Multicast handler chains. Combine and Remove return the new chain, which replaces the field;
     * a null field means no handler is registered.
     */
    private MethodInvoker2 changeHandlers = (MethodInvoker2) null;

    private void addChangeListener(MethodInvoker2 value) {
        this.changeHandlers = (MethodInvoker2) MethodInvoker2.Combine(this.changeHandlers, value);
    }

    private void removeChangeListener(MethodInvoker2 value) {
        this.changeHandlers = (MethodInvoker2) MethodInvoker2.Remove(this.changeHandlers, value);
    }

    private MethodInvoker2 selectionHandlers = (MethodInvoker2) null;

    private void addSelectionListener(MethodInvoker2 value) {
        this.selectionHandlers = (MethodInvoker2) MethodInvoker2.Combine(this.selectionHandlers, value);
    }

    private void removeSelectionListener(MethodInvoker2 value) {
        this.selectionHandlers = (MethodInvoker2) MethodInvoker2.Remove(this.selectionHandlers, value);
    }

    private ObjectDataInvoker drawHandlers = (ObjectDataInvoker) null;

    private void addDrawListener(ObjectDataInvoker value) {
        this.drawHandlers = (ObjectDataInvoker) ObjectDataInvoker.Combine(this.drawHandlers, value);
    }

    private void removeDrawListener(ObjectDataInvoker value) {
        this.drawHandlers = (ObjectDataInvoker) ObjectDataInvoker.Remove(this.drawHandlers, value);
    }

    private BoundEventInvoker saveHandlers = (BoundEventInvoker) null;

    private void addSaveListener(BoundEventInvoker value) {
        this.saveHandlers = (BoundEventInvoker) BoundEventInvoker.Combine(this.saveHandlers, value);
    }

    private void removeSaveListener(BoundEventInvoker value) {
        this.saveHandlers = (BoundEventInvoker) BoundEventInvoker.Remove(this.saveHandlers, value);
    }

    private ObjectArgMethodWrapper notifyHandlers = (ObjectArgMethodWrapper) null;
    private static final long serialVersionUID = 677443450;

    private void addNotifyListener(ObjectArgMethodWrapper value) {
        this.notifyHandlers = (ObjectArgMethodWrapper) ObjectArgMethodWrapper.Combine(this.notifyHandlers, value);
    }

    private void removeNotifyListener(ObjectArgMethodWrapper value) {
        this.notifyHandlers = (ObjectArgMethodWrapper) ObjectArgMethodWrapper.Remove(this.notifyHandlers, value);
    }

    /**
     * Public counterparts of the private add and remove methods, with the same effect.
     */
    public void addChangeHandler(MethodInvoker2 value) {
        this.changeHandlers = (MethodInvoker2) MethodInvoker2.Combine(this.changeHandlers, value);
    }

    public void removeChangeHandler(MethodInvoker2 value) {
        this.changeHandlers = (MethodInvoker2) MethodInvoker2.Remove(this.changeHandlers, value);
    }

    public void addSelectionHandler(MethodInvoker2 value) {
        this.selectionHandlers = (MethodInvoker2) MethodInvoker2.Combine(this.selectionHandlers, value);
    }

    public void removeSelectionHandler(MethodInvoker2 value) {
        this.selectionHandlers = (MethodInvoker2) MethodInvoker2.Remove(this.selectionHandlers, value);
    }

    public void addDrawHandler(ObjectDataInvoker value) {
        this.drawHandlers = (ObjectDataInvoker) ObjectDataInvoker.Combine(this.drawHandlers, value);
    }

    public void removeDrawHandler(ObjectDataInvoker value) {
        this.drawHandlers = (ObjectDataInvoker) ObjectDataInvoker.Remove(this.drawHandlers, value);
    }

    public void addSaveHandler(BoundEventInvoker value) {
        this.saveHandlers = (BoundEventInvoker) BoundEventInvoker.Combine(this.saveHandlers, value);
    }

    public void removeSaveHandler(BoundEventInvoker value) {
        this.saveHandlers = (BoundEventInvoker) BoundEventInvoker.Remove(this.saveHandlers, value);
    }

    public void addNotifyHandler(ObjectArgMethodWrapper value) {
        this.notifyHandlers = (ObjectArgMethodWrapper) ObjectArgMethodWrapper.Combine(this.notifyHandlers, value);
    }

    public void removeNotifyHandler(ObjectArgMethodWrapper value) {
        this.notifyHandlers = (ObjectArgMethodWrapper) ObjectArgMethodWrapper.Remove(this.notifyHandlers, value);
    }

    /**
     * Further aliases: the binding names route to the selection chain, listener to the draw chain,
     * observer to the save chain and trigger to the notify chain.
     */
    public void addBinding(MethodInvoker2 handler) { addSelectionHandler(handler); }

    public void removeBinding(MethodInvoker2 handler) { removeSelectionHandler(handler); }

    public void bind(MethodInvoker2 handler) { addSelectionHandler(handler); }

    public void unbind(MethodInvoker2 handler) { removeSelectionHandler(handler); }

    public void addListener(ObjectDataInvoker listener) { addDrawHandler(listener); }

    public void removeListener(ObjectDataInvoker listener) { removeDrawHandler(listener); }

    public void addObserver(BoundEventInvoker observer) { addSaveHandler(observer); }

    public void removeObserver(BoundEventInvoker observer) { removeSaveHandler(observer); }

    public void addTrigger(ObjectArgMethodWrapper trigger) { addNotifyHandler(trigger); }

    public void removeTrigger(ObjectArgMethodWrapper trigger) { removeNotifyHandler(trigger); }

    /**
     * Writes a leading 0 byte, then the fields in a fixed order that readObject must match. The
     * formatter and the handler chains are not written.
     */
    private void writeObject(ObjectOutputStream s) throws IOException {
        s.write(0);
        s.writeObject(this.state);
        s.writeObject(this.commandCount);
        s.writeObject(this.dataStart);
        s.writeObject(this.commands);
        s.writeObject(this.baseStart);
        s.writeObject(this.baseEnd);
        s.writeObject(this.markedPos);
        s.writeObject(this.cursor);
        s.writeObject(this.picture);
        s.writeObject(this.pictureOffset);
        s.writeObject(this.pictureY);
        s.writeObject(this.display);
        s.writeObject(this.flags);
        s.writeObject(this.culture);
    }

    /**
     * Skips the leading byte, lets initFields set fresh defaults, then reads the fields back in
     * the order writeObject wrote them.
     */
    private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
        s.readByte();
        initFields();
        this.state = (CompositeStyleState) s.readObject();
        this.commandCount = (Int32) s.readObject();
        this.dataStart = (Int32) s.readObject();
        this.commands = (Command[]) s.readObject();
        this.baseStart = (Int32) s.readObject();
        this.baseEnd = (Int32) s.readObject();
        this.markedPos = (Int32) s.readObject();
        this.cursor = (Int32) s.readObject();
        this.picture = (Image) s.readObject();
        this.pictureOffset = (Int32) s.readObject();
        this.pictureY = (Int32) s.readObject();
        this.display = (CommandRenderer) s.readObject();
        this.flags = (Flags.Underlying) s.readObject();
        this.culture = (CultureInfo) s.readObject();
    }
}
