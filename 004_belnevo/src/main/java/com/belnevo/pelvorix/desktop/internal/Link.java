/*
 * Keeps a link's URL, target, post-back URL and six client script handler strings, plus a word of
 * LinkOption bits, and answers questions about them such as tooltip text, read-only state and
 * client id. setUrl and the user-level branch of loadFrom recompute the ContainsMacros bit from
 * the URL. resolveMacros hands text to the attached ChartTextFormatter's formatWithCulture only
 * when that bit is set and both owner and context are attached. The constructor, attach or copyFor
 * must supply context and owner first; without them text passes through unchanged. State is moved
 * two ways: keyed entries through a PersistenceHost, and a fixed-order Java serialization stream.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.PersFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.UIString;
import com.belnevo.pelvorix.desktop.internal.Internal.UIValue;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Enum;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.UInt32;
import com.belnevo.sfxnet.internal.gk;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

/**
 * The private writeObject/readObject pair at the end defines the stream format in place of default
 * field serialization.
 */
public final class Link extends Object implements ObjectMetadata, StateListener, Serializable {
   /**
    * setUrl keeps the ContainsMacros bit in step with this field, while a and the non-user path of
    * loadFrom assign it without recomputing that bit.
    */
   private String url = (String)null;
   /**
    * Most writers replace this instance with a new Underlying, but a and the non-user path of
    * loadFrom overwrite it in place through assignFrom.
    */
   private Link.LinkOption.Underlying flags = new Link.LinkOption.Underlying();
   /**
    * Together with owner, gates macro resolution and owner callbacks; getClientId builds its id
    * from it.
    */
   private HitTestable context = (HitTestable)null;
   /**
    * Returned by getLabel and written by setTarget; persisted under the Target key.
    */
   private String target = (String)null;
   private ChartTextFormatter owner = (ChartTextFormatter)null;
   /**
    * Read by notifyOwner and the persistence paths; a non-null value alone is enough for
    * notifyOwner to switch the owner to case-sensitive.
    */
   private String postBackUrl = (String)null;
   /**
    * First of six handler strings; isReadOnly returns true only when all six are null or empty,
    * the URL is null and there is no owner callback.
    */
   private String onMouseOver = (String)null;
   private String onMouseOut = (String)null;
   private String onClick = (String)null;
   private String onMouseDown = (String)null;
   private String onMouseUp = (String)null;
   private String onContextMenu = (String)null;
   private static final long serialVersionUID = 53179185L;

   public Link() {
   }

   /**
    * attach runs first and cannot notify the owner yet, since url and postBackUrl are still null;
    * when postBackDefault is true the word becomes 0 | (1 | 8) = 9, post-back on and on by
    * default, so ShouldSerializePostBack starts out false.
    */
   public Link(HitTestable hitTestable, ChartTextFormatter formatter, Boolean postBackDefault) {
      this.attach(hitTestable, formatter);
      if(postBackDefault.mValue) {
         this.flags = Link.LinkOption.Underlying.union(this.flags, Link.LinkOption.Underlying.union(Link.LinkOption.PostBackOnEvent.mUnderlyingValue, Link.LinkOption.PostBackOnEventDefault.mUnderlyingValue));
      }

   }

   /**
    * A null or empty URL is returned unchanged, so null stays null; otherwise the URL goes through
    * owner.trimText when an owner is attached, then through resolveMacros.
    */
   public final String getToolTip() {
      if(Boolean.negate(String.IsNullOrEmpty(this.url)).mValue) {
         String text = this.url;
         if(Object.notEqual(this.owner, (ChartTextFormatter)null).mValue) {
            text = this.owner.trimText(this.url);
         }

         return this.resolveMacros(text);
      } else {
         return this.url;
      }
   }

   /**
    * Any non-null URL, even an empty one, gives false. Example: url null, no owner callback,
    * onClick "x" gives false; all six handlers null or empty gives true. postBackUrl and target
    * never affect the result.
    */
   public final Boolean isReadOnly() {
      if(String.notEqual(this.url, (String)null).mValue) {
         return new Boolean(false);
      } else if(this.isOwnerCallback().mValue) {
         return new Boolean(false);
      } else {
         return new Boolean(String.IsNullOrEmpty(this.onMouseOver).mValue && String.IsNullOrEmpty(this.onMouseOut).mValue && String.IsNullOrEmpty(this.onClick).mValue && String.IsNullOrEmpty(this.onMouseDown).mValue && String.IsNullOrEmpty(this.onMouseUp).mValue && String.IsNullOrEmpty(this.onContextMenu).mValue);
      }
   }

   /**
    * True only for a link with a null or empty URL whose PostBackOnEvent bit is set: url "" with
    * flags 9 gives true, url "a" gives false.
    */
   public final Boolean isSelectable() {
      return new Boolean(String.IsNullOrEmpty(this.url).mValue && this.getPostBackOnEvent().mValue);
   }

   /**
    * Needs all three of owner, context and the PostBackOnEvent bit; isReadOnly returns false
    * whenever this holds.
    */
   private Boolean isOwnerCallback() {
      return new Boolean(Object.notEqual(this.owner, (ChartTextFormatter)null).mValue && Object.notEqual(this.context, (HitTestable)null).mValue && this.getPostBackOnEvent().mValue);
   }

   public final String getUrl() {
      return this.url;
   }

   /**
    * updateMacroFlag must run before notifyOwner and before any later resolveMacros call, because
    * resolveMacros reads the bit instead of rescanning the URL.
    */
   public final void setUrl(String value) {
      this.url = value;
      this.updateMacroFlag();
      this.notifyOwner();
   }

   /**
    * Returns the target field that setTarget writes.
    */
   public final String getLabel() {
      return this.target;
   }

   public final void setTarget(String value) {
      this.target = value;
   }

   /**
    * Tests the Reload bit (4): flags 5 & 4 = 4, not 0, gives true; flags 9 & 4 = 0 gives false.
    */
   public final Boolean isVisible() {
      return Link.LinkOption.Underlying.isNotEqual(Link.LinkOption.Underlying.intersect(this.flags, Link.LinkOption.Reload.mUnderlyingValue), new Link.LinkOption.Underlying(0));
   }

   /**
    * Setting ORs in 4; clearing ANDs with ~4, which has every bit but 4, so 13 becomes 9 and the
    * other bits survive.
    */
   public final void setReload(Boolean value) {
      if(value.mValue) {
         this.flags = Link.LinkOption.Underlying.union(this.flags, Link.LinkOption.Reload.mUnderlyingValue);
      } else {
         this.flags = Link.LinkOption.Underlying.intersect(this.flags, Link.LinkOption.Underlying.complementOf(Link.LinkOption.Reload.mUnderlyingValue));
      }

   }

   /**
    * Reads bit 1 only; PostBackOnEventDefault (8) is a separate bit, so the two can disagree,
    * which is what ShouldSerializePostBack checks.
    */
   public final Boolean getPostBackOnEvent() {
      return Link.LinkOption.Underlying.isNotEqual(Link.LinkOption.Underlying.intersect(this.flags, Link.LinkOption.PostBackOnEvent.mUnderlyingValue), new Link.LinkOption.Underlying(0));
   }

   /**
    * Only bit 1 changes: 9 with false becomes 8, keeping the default bit, so
    * ShouldSerializePostBack then turns true.
    */
   public final void setPostBackOnEvent(Boolean value) {
      if(value.mValue) {
         this.flags = Link.LinkOption.Underlying.union(this.flags, Link.LinkOption.PostBackOnEvent.mUnderlyingValue);
      } else {
         this.flags = Link.LinkOption.Underlying.intersect(this.flags, Link.LinkOption.Underlying.complementOf(Link.LinkOption.PostBackOnEvent.mUnderlyingValue));
      }

   }

   public final void attach(HitTestable hitTestable, ChartTextFormatter formatter) {
      this.attach(hitTestable, formatter, new Boolean(false));
   }

   /**
    * Replaces context and owner even with nulls, after which resolveMacros returns text unchanged
    * and isOwnerCallback is false. forceCallback can only add ForceCallback (16), never clear it,
    * so the two-argument overload keeps an earlier bit. notifyOwner runs last so a newly attached
    * owner sees an existing URL or post-back URL.
    */
   public final void attach(HitTestable hitTestable, ChartTextFormatter formatter, Boolean forceCallback) {
      this.context = hitTestable;
      this.owner = formatter;
      if(forceCallback.mValue) {
         this.flags = Link.LinkOption.Underlying.union(this.flags, Link.LinkOption.ForceCallback.mUnderlyingValue);
      }

      this.notifyOwner();
   }

   /**
    * Delegates to loadFrom with saving and host as given.
    */
   public void onStateChanged(Boolean saving, PersistenceHost host) { loadFrom(saving, host); }

   /**
    * Handles nine text fields the same way: each is wrapped with its current value in a TextEntry
    * under a fixed key, handed to host.tryWriteText, and then reassigned from the entry's text, so
    * whatever text the entry holds afterwards becomes the field's value.
    */
   public final void loadFrom(Boolean saving, PersistenceHost host) {
      PersistenceHost.TextEntry urlEntry = new PersistenceHost.TextEntry(new String("Url"), this.url);
      host.tryWriteText(urlEntry).copyBoolean();
      this.url = urlEntry.text;
      PersistenceHost.TextEntry targetEntry = new PersistenceHost.TextEntry(new String("Target"), this.target);
      host.tryWriteText(targetEntry).copyBoolean();
      this.target = targetEntry.text;
      PersistenceHost.TextEntry postBackUrlEntry = new PersistenceHost.TextEntry(new String("PostBackUrl"), this.postBackUrl);
      host.tryWriteText(postBackUrlEntry).copyBoolean();
      this.postBackUrl = postBackUrlEntry.text;
      PersistenceHost.TextEntry onMouseOverEntry = new PersistenceHost.TextEntry(new String("OnMouseOver"), this.onMouseOver);
      host.tryWriteText(onMouseOverEntry).copyBoolean();
      this.onMouseOver = onMouseOverEntry.text;
      PersistenceHost.TextEntry onMouseOutEntry = new PersistenceHost.TextEntry(new String("OnMouseOut"), this.onMouseOut);
      host.tryWriteText(onMouseOutEntry).copyBoolean();
      this.onMouseOut = onMouseOutEntry.text;
      PersistenceHost.TextEntry onClickEntry = new PersistenceHost.TextEntry(new String("OnClick"), this.onClick);
      host.tryWriteText(onClickEntry).copyBoolean();
      this.onClick = onClickEntry.text;
      PersistenceHost.TextEntry onMouseDownEntry = new PersistenceHost.TextEntry(new String("OnMouseDown"), this.onMouseDown);
      host.tryWriteText(onMouseDownEntry).copyBoolean();
      this.onMouseDown = onMouseDownEntry.text;
      PersistenceHost.TextEntry onMouseUpEntry = new PersistenceHost.TextEntry(new String("OnMouseUp"), this.onMouseUp);
      host.tryWriteText(onMouseUpEntry).copyBoolean();
      this.onMouseUp = onMouseUpEntry.text;
      PersistenceHost.TextEntry onContextMenuEntry = new PersistenceHost.TextEntry(new String("OnContextMenu"), this.onContextMenu);
      host.tryWriteText(onContextMenuEntry).copyBoolean();
      this.onContextMenu = onContextMenuEntry.text;
      // Flags come after the text fields, which matters for the user-level branch: its
      // updateMacroFlag call scans the URL just taken from the host. The branch is picked by the
      // host's User persistence flag.
      if(PersFlags.Underlying.isNotEqual(PersFlags.Underlying.intersect(host.getFlags(), PersFlags.User.mUnderlyingValue), new PersFlags.Underlying(0)).mValue) {
         // User-level persistence stores the options as separate bit attributes
         UInt32 bits = UInt32.aT(Link.LinkOption.Underlying.toInt(this.flags)).copy();
         // Bit 4 is exchanged under Reload; a copy of the word goes in and the returned value
         // replaces bits, so the PostBack call below sees the result of this one.
         bits.set(AttributeUtils.readFlag(host, new String("Reload"), bits.copy(), new UInt32(4L), new Boolean(false), new Boolean(true)));
         // Bit 1 is exchanged under PostBack; the fifth argument here is whether
         // PostBackOnEventDefault (8) is set, for example true for a link built with
         // postBackDefault true.
         bits.set(AttributeUtils.readFlag(host, new String("PostBack"), bits.copy(), new UInt32(1L), Link.LinkOption.Underlying.isNotEqual(Link.LinkOption.Underlying.intersect(this.flags, Link.LinkOption.PostBackOnEventDefault.mUnderlyingValue), new Link.LinkOption.Underlying(0)).copyBoolean(), new Boolean(true)));
         // The UInt32 result is narrowed back to an int word, then ContainsMacros is rebuilt
         // because the URL may have changed above.
         this.flags = new Link.LinkOption.Underlying((int)bits.mValue);
         this.updateMacroFlag();
      } else {
         // Other hosts exchange the whole word at once through readEnum, given a copy of the
         // current word and a zero word; the result overwrites the existing flags instance, and
         // ContainsMacros is taken as stored rather than recomputed.
         this.flags.assignFrom((Link.LinkOption.Underlying)host.readEnum((String)null, this.flags.cloneBits(), new Link.LinkOption.Underlying(0)));
      }

   }

   @Override
   public String n() {
      return new String("Hyperlink");
   }

   /** The element the link is attached to. */
   public HitTestable getContext() {
      return this.context;
   }

   /**
    * Empty when no context is attached; otherwise see buildClientId.
    */
   public String getClientId() {
      return buildClientId(this.context, this.owner);
   }

   /**
    * A null element gives String.Empty. Otherwise the element's ID text is used, unless both a
    * formatter and the element's OwnerExtension value are non-null; then the id is replaced by
    * String.b over the default culture, the pattern {0},{1},{2} and three values:
    * ServiceCodes.codeEObj, formatter.compareTo(ownerExtension) and the original id.
    */
   public static String buildClientId(HitTestable hitTestable, ChartTextFormatter formatter) {
      if(Object.equal(hitTestable, (HitTestable)null).mValue) {
         return String.Empty;
      } else {
         String id = hitTestable.getText(UIString.ID.mUnderlyingValue.copy());
         Object ownerExtension = hitTestable.getValue(UIValue.OwnerExtension.mUnderlyingValue.copy());
         if(Object.notEqual(formatter, (ChartTextFormatter)null).mValue && Object.notEqual(ownerExtension, (Object)null).mValue) {
            id = String.b(CultureInfo.getDefault(), new String("{0},{1},{2}"), new Object[]{Link.ServiceCodes.codeEObj, formatter.compareTo(ownerExtension), id});
         }

         return id;
      }
   }

   /**
    * Searches each '%' from left to right and returns true at the first one whose next character
    * fails Char.h. A '%' in the last position never counts: in "50%" the index is 2 and 3 is not
    * below length 3. Null text gives false.
    */
   private static Boolean containsMacros(String text) {
      if(String.notEqual(text, (String)null).mValue) {
         Int32 index = new Int32(0);
         while(true) {
            index.assign(text.indexOfChar(new Char('%'), index.copy()));
            if(!Int32.greaterOrEqual(index, new Int32(0)).mValue) {
               break;
            }

            // The bound check comes first so getChar is never asked for the position past the end.
            if(Int32.less(Int32.opAddition(index, new Int32(1)), text.getLength()).mValue && Boolean.negate(Char.h(text.getChar(Int32.opAddition(index, new Int32(1)).copy()).Copy())).mValue) {
               return new Boolean(true);
            }

            // Stepping past the current '%' keeps the next search from finding the same position
            // forever.
            Int32.increment(index);
         }
      }

      return new Boolean(false);
   }

   /**
    * Clears ContainsMacros (2) before rescanning, so a URL that lost its macros also loses the
    * bit: flags 3 with a plain URL becomes 1.
    */
   private void updateMacroFlag() {
      this.flags = Link.LinkOption.Underlying.intersect(this.flags, Link.LinkOption.Underlying.complementOf(Link.LinkOption.ContainsMacros.mUnderlyingValue));
      if(containsMacros(this.url).mValue) {
         this.flags = Link.LinkOption.Underlying.union(this.flags, Link.LinkOption.ContainsMacros.mUnderlyingValue);
      }

   }

   /**
    * Only ever turns case sensitivity on, never off, and only when an owner is attached and the
    * URL or post-back URL is non-null, an empty string included.
    */
   private void notifyOwner() {
      if(Object.notEqual(this.owner, (ChartTextFormatter)null).mValue && (new Boolean(String.notEqual(this.url, (String)null).mValue || String.notEqual(this.postBackUrl, (String)null).mValue)).mValue) {
         this.owner.setCaseSensitive(new Boolean(true));
      }

   }

   /**
    * Takes every other field from memberwiseClone and swaps in the new context and owner;
    * notifyOwner is not called, so this call does not switch the new owner to case-sensitive.
    */
   public Link copyFor(HitTestable hitTestable, ChartTextFormatter formatter) {
      Link copy = (Link)this.memberwiseClone();
      copy.context = hitTestable;
      copy.owner = formatter;
      return copy;
   }

   /**
    * The bit reflects the URL, not the text argument, so other text is formatted only when the URL
    * itself has macros; without the bit, an owner or a context the text comes back unchanged.
    */
   public String resolveMacros(String text) {
      return !Link.LinkOption.Underlying.isNotEqual(Link.LinkOption.Underlying.intersect(this.flags, Link.LinkOption.ContainsMacros.mUnderlyingValue), new Link.LinkOption.Underlying(0)).mValue || !Object.notEqual(this.owner, (ChartTextFormatter)null).mValue || !Object.notEqual(this.context, (HitTestable)null).mValue?text:this.owner.formatWithCulture(text, this.context);
   }

   /**
    * Reads under the name and type key "Link" with no object flags; a result that is not a Link
    * fails the cast with ClassCastException.
    */
   public static Link loadFrom(PersistenceHost host, Object value) {
      return (Link)host.readValue(new String("Link"), value, new String("Link"), ObjFlags.None.mUnderlyingValue.copy());
   }

   /**
    * Same key and flags as the static loadFrom, but through PersistenceContext.exchange.
    */
   public static Link persist(PersistenceContext ps, Object value) { return (Link)ps.exchange(new String("Link"), value, new String("Link"), ObjFlags.None.mUnderlyingValue.copy()); }

   /**
    * True when PostBackOnEvent differs from its default bit: flags 9 (on, default on) gives false,
    * 8 (off, default on) gives true, 1 (on, default off) gives true.
    */
   public final Boolean ShouldSerializePostBack() {
      return Boolean.notEqual(Link.LinkOption.Underlying.isNotEqual(Link.LinkOption.Underlying.intersect(this.flags, Link.LinkOption.PostBackOnEventDefault.mUnderlyingValue), new Link.LinkOption.Underlying(0)), this.getPostBackOnEvent());
   }

   /**
    * source must be a Link or the casts fail. flags is copied by value into this link's existing
    * flags object, while strings, context and owner end up shared with source.
    */
   @Override
   public Object a(Object source) {
      super.a((Link)source);
      this.url = ((Link)source).url;
      this.flags.assignFrom(((Link)source).flags);
      this.context = ((Link)source).context;
      this.target = ((Link)source).target;
      this.owner = ((Link)source).owner;
      this.postBackUrl = ((Link)source).postBackUrl;
      this.onMouseOver = ((Link)source).onMouseOver;
      this.onMouseOut = ((Link)source).onMouseOut;
      this.onClick = ((Link)source).onClick;
      this.onMouseDown = ((Link)source).onMouseDown;
      this.onMouseUp = ((Link)source).onMouseUp;
      this.onContextMenu = ((Link)source).onContextMenu;
      return this;
   }

   /**
    * Calls the base gk first, then clears all LinkOption bits; URL, handlers, context and owner
    * keep their values.
    */
   @Override
   public void gk() {
      super.gk();
      this.resetFlags();
   }

   /**
    * Every bit, ContainsMacros included, reads as clear until setUrl, loadFrom, a or readObject
    * sets it again.
    */
   public void resetFlags() {
      this.flags = new Link.LinkOption.Underlying();
   }

   public static Assembly GetAssembly() {
      return new PelvoRix_WinForms();
   }

   /**
    * Five character codes, each both as a char constant and as a Char built in the static block;
    * both forms must be changed together.
    */
   public static final class ActionCodes extends Object implements Serializable {
      public static final char codeC = 67;
      public static final Char codeCObj;
      public static final char codeP = 80;
      public static final Char codePObj;
      public static final char codeA = 65;
      public static final Char codeAObj;
      public static final char codeU = 85;
      public static final Char codeUObj;
      public static final char codeH = 72;
      public static final Char codeHObj;
      private static final long serialVersionUID = 1838231621L;

      /**
       * There are no instance fields, so one zero byte is written; readObject must consume exactly
       * one byte to match.
       */
      private void writeObject(ObjectOutputStream stream) throws IOException {
         stream.write(0);
      }

      private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
         int reserved = 0;
         stream.readByte();
      }

      static {
         codeCObj = new Char('C');
         codePObj = new Char('P');
         codeAObj = new Char('A');
         codeUObj = new Char('U');
         codeHObj = new Char('H');
      }
   }

   /**
    * Eleven character codes in the same paired char/Char form as ActionCodes; buildClientId puts
    * codeEObj first in composite client ids.
    */
   public static final class ServiceCodes extends Object implements Serializable {
      public static final char codeP = 80;
      public static final Char codePObj;
      public static final char codeX = 88;
      public static final Char codeXObj;
      public static final char codeY = 89;
      public static final Char codeYObj;
      public static final char codeB = 66;
      public static final Char codeBObj;
      public static final char codeT = 84;
      public static final Char codeTObj;
      public static final char codeG = 71;
      public static final Char codeGObj;
      public static final char codeS = 83;
      public static final Char codeSObj;
      public static final char codeD = 68;
      public static final Char codeDObj;
      public static final char codeLowerS = 115;
      public static final Char codeLowerSObj;
      public static final char codeE = 69;
      public static final Char codeEObj;
      public static final char codeLowerT = 116;
      public static final Char codeLowerTObj;
      private static final long serialVersionUID = 2063312860L;

      /**
       * Same one-byte scheme as ActionCodes; readObject reads back exactly this byte.
       */
      private void writeObject(ObjectOutputStream stream) throws IOException {
         stream.write(0);
      }

      private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
         int reserved = 0;
         stream.readByte();
      }

      static {
         codePObj = new Char('P');
         codeXObj = new Char('X');
         codeYObj = new Char('Y');
         codeBObj = new Char('B');
         codeTObj = new Char('T');
         codeGObj = new Char('G');
         codeSObj = new Char('S');
         codeDObj = new Char('D');
         codeLowerSObj = new Char('s');
         codeEObj = new Char('E');
         codeLowerTObj = new Char('t');
      }
   }

   /**
    * Each value is a distinct power of two, so any set of options fits in one int; the int
    * constants in Underlying repeat these values and must change with them.
    */
   private static enum LinkOption {
      PostBackOnEvent(1),
      ContainsMacros(2),
      Reload(4),
      PostBackOnEventDefault(8),
      ForceCallback(16);

      /**
       * Shared per constant and returned as is by fromOption, so passing it to a mutating helper
       * such as assignValue or preIncrement would change the constant for every link.
       */
      public final Link.LinkOption.Underlying mUnderlyingValue;

      private LinkOption(int value) {
         this.mUnderlyingValue = new Link.LinkOption.Underlying(value);
      }

      /**
       * Int wrapper for a flag word. Most static helpers build a new instance and leave operands
       * alone; assignValue and assignInt write into left, assignTo writes into its Int32 left, and
       * the increment and decrement helpers change their argument.
       */
      public static class Underlying extends Enum {
         public static final int PostBackOnEvent = 1;
         public static final int ContainsMacros = 2;
         public static final int Reload = 4;
         public static final int PostBackOnEventDefault = 8;
         public static final int ForceCallback = 16;
         public int mValue;

         public Underlying() {
            this(0);
         }

         public Underlying(int value) {
            this.mValue = value;
         }

         /**
          * Copies the option's value through assignFrom instead of keeping the shared instance.
          */
         public Underlying(Link.LinkOption option) {
            this.assignFrom(option.mUnderlyingValue);
         }

         @Override
         public Object a(Object source) {
            super.a(source);
            this.mValue = ((Link.LinkOption.Underlying)source).mValue;
            return this;
         }

         public Link.LinkOption.Underlying assignFrom(Link.LinkOption.Underlying source) {
            return (Link.LinkOption.Underlying)this.a((Object)source);
         }

         public Link.LinkOption.Underlying cloneBits() {
            return (Link.LinkOption.Underlying) this.memberwiseClone();
         }

         /**
          * Writes right's value into left, then returns what cloneBits gives for left.
          */
         public static Link.LinkOption.Underlying assignValue(Link.LinkOption.Underlying left, Link.LinkOption.Underlying right) {
            left.mValue = right.mValue;
            return left.cloneBits();
         }

         /**
          * Gives the same result as intersect; or likewise matches union.
          */
         public static Link.LinkOption.Underlying and(Link.LinkOption.Underlying left, Link.LinkOption.Underlying right) {
            return new Link.LinkOption.Underlying(left.mValue & right.mValue);
         }

         public static Link.LinkOption.Underlying or(Link.LinkOption.Underlying left, Link.LinkOption.Underlying right) {
            return new Link.LinkOption.Underlying(left.mValue | right.mValue);
         }

         public static Link.LinkOption.Underlying intersect(Link.LinkOption.Underlying left, Link.LinkOption.Underlying right) {
            return new Link.LinkOption.Underlying(left.mValue & right.mValue);
         }

         public static Link.LinkOption.Underlying union(Link.LinkOption.Underlying left, Link.LinkOption.Underlying right) {
            return new Link.LinkOption.Underlying(left.mValue | right.mValue);
         }

         public static Link.LinkOption.Underlying xor(Link.LinkOption.Underlying left, Link.LinkOption.Underlying right) {
            return new Link.LinkOption.Underlying(left.mValue ^ right.mValue);
         }

         public static Link.LinkOption.Underlying add(Link.LinkOption.Underlying left, Link.LinkOption.Underlying right) {
            return new Link.LinkOption.Underlying(left.mValue + right.mValue);
         }

         public static Link.LinkOption.Underlying subtract(Link.LinkOption.Underlying left, Link.LinkOption.Underlying right) {
            return new Link.LinkOption.Underlying(left.mValue - right.mValue);
         }

         public static Boolean isEqual(Link.LinkOption.Underlying left, Link.LinkOption.Underlying right) {
            return new Boolean(left.mValue == right.mValue);
         }

         public static Boolean isNotEqual(Link.LinkOption.Underlying left, Link.LinkOption.Underlying right) {
            return new Boolean(left.mValue != right.mValue);
         }

         /**
          * Comparisons are signed, so a complemented word such as ~4 = -5 compares below every
          * option value.
          */
         public static Boolean isAtMost(Link.LinkOption.Underlying left, Link.LinkOption.Underlying right) {
            return new Boolean(left.mValue <= right.mValue);
         }

         public static Boolean isAtLeast(Link.LinkOption.Underlying left, Link.LinkOption.Underlying right) {
            return new Boolean(left.mValue >= right.mValue);
         }

         public static Boolean isLess(Link.LinkOption.Underlying left, Link.LinkOption.Underlying right) {
            return new Boolean(left.mValue < right.mValue);
         }

         public static Boolean isGreater(Link.LinkOption.Underlying left, Link.LinkOption.Underlying right) {
            return new Boolean(left.mValue > right.mValue);
         }

         /**
          * Returns the old value and leaves the argument incremented: 4 returns 4 and leaves 5.
          */
         public static Link.LinkOption.Underlying postIncrement(Link.LinkOption.Underlying value) {
            return new Link.LinkOption.Underlying(value.mValue++);
         }

         /**
          * Returns the new value: 4 becomes 5 and 5 is returned.
          */
         public static Link.LinkOption.Underlying preIncrement(Link.LinkOption.Underlying value) {
            return new Link.LinkOption.Underlying(++value.mValue);
         }

         public static Link.LinkOption.Underlying postDecrement(Link.LinkOption.Underlying value) {
            return new Link.LinkOption.Underlying(value.mValue--);
         }

         public static Link.LinkOption.Underlying preDecrement(Link.LinkOption.Underlying value) {
            return new Link.LinkOption.Underlying(--value.mValue);
         }

         /**
          * The Int32 overloads below mirror the helpers above with one operand taken as a plain
          * Int32.
          */
         public static Link.LinkOption.Underlying assignInt(Link.LinkOption.Underlying left, Int32 right) {
            left.mValue = right.mValue;
            return left.cloneBits();
         }

         public static Link.LinkOption.Underlying and(Link.LinkOption.Underlying left, Int32 right) {
            return new Link.LinkOption.Underlying(left.mValue & right.mValue);
         }

         public static Link.LinkOption.Underlying or(Link.LinkOption.Underlying left, Int32 right) {
            return new Link.LinkOption.Underlying(left.mValue | right.mValue);
         }

         public static Link.LinkOption.Underlying intersect(Link.LinkOption.Underlying left, Int32 right) {
            return new Link.LinkOption.Underlying(left.mValue & right.mValue);
         }

         public static Link.LinkOption.Underlying union(Link.LinkOption.Underlying left, Int32 right) {
            return new Link.LinkOption.Underlying(left.mValue | right.mValue);
         }

         public static Link.LinkOption.Underlying xor(Link.LinkOption.Underlying left, Int32 right) {
            return new Link.LinkOption.Underlying(left.mValue ^ right.mValue);
         }

         public static Link.LinkOption.Underlying add(Link.LinkOption.Underlying left, Int32 right) {
            return new Link.LinkOption.Underlying(left.mValue + right.mValue);
         }

         public static Link.LinkOption.Underlying subtract(Link.LinkOption.Underlying left, Int32 right) {
            return new Link.LinkOption.Underlying(left.mValue - right.mValue);
         }

         public static Boolean isEqual(Link.LinkOption.Underlying left, Int32 right) {
            return new Boolean(left.mValue == right.mValue);
         }

         public static Boolean isNotEqual(Link.LinkOption.Underlying left, Int32 right) {
            return new Boolean(left.mValue != right.mValue);
         }

         public static Boolean isAtMost(Link.LinkOption.Underlying left, Int32 right) {
            return new Boolean(left.mValue <= right.mValue);
         }

         public static Boolean isAtLeast(Link.LinkOption.Underlying left, Int32 right) {
            return new Boolean(left.mValue >= right.mValue);
         }

         public static Boolean isLess(Link.LinkOption.Underlying left, Int32 right) {
            return new Boolean(left.mValue < right.mValue);
         }

         public static Boolean isGreater(Link.LinkOption.Underlying left, Int32 right) {
            return new Boolean(left.mValue > right.mValue);
         }

         /**
          * Writes the flag word into left and returns left.copy().
          */
         public static Int32 assignTo(Int32 left, Link.LinkOption.Underlying right) {
            left.mValue = right.mValue;
            return left.copy();
         }

         public static Int32 and(Int32 left, Link.LinkOption.Underlying right) {
            return new Int32(left.mValue & right.mValue);
         }

         public static Int32 or(Int32 left, Link.LinkOption.Underlying right) {
            return new Int32(left.mValue | right.mValue);
         }

         public static Link.LinkOption.Underlying intersect(Int32 left, Link.LinkOption.Underlying right) {
            return new Link.LinkOption.Underlying(left.mValue & right.mValue);
         }

         public static Link.LinkOption.Underlying union(Int32 left, Link.LinkOption.Underlying right) {
            return new Link.LinkOption.Underlying(left.mValue | right.mValue);
         }

         public static Link.LinkOption.Underlying xor(Int32 left, Link.LinkOption.Underlying right) {
            return new Link.LinkOption.Underlying(left.mValue ^ right.mValue);
         }

         public static Link.LinkOption.Underlying add(Int32 left, Link.LinkOption.Underlying right) {
            return new Link.LinkOption.Underlying(left.mValue + right.mValue);
         }

         public static Link.LinkOption.Underlying subtract(Int32 left, Link.LinkOption.Underlying right) {
            return new Link.LinkOption.Underlying(left.mValue - right.mValue);
         }

         public static Boolean isEqual(Int32 left, Link.LinkOption.Underlying right) {
            return new Boolean(left.mValue == right.mValue);
         }

         public static Boolean isNotEqual(Int32 left, Link.LinkOption.Underlying right) {
            return new Boolean(left.mValue != right.mValue);
         }

         public static Boolean isAtMost(Int32 left, Link.LinkOption.Underlying right) {
            return new Boolean(left.mValue <= right.mValue);
         }

         public static Boolean isAtLeast(Int32 left, Link.LinkOption.Underlying right) {
            return new Boolean(left.mValue >= right.mValue);
         }

         public static Boolean isLess(Int32 left, Link.LinkOption.Underlying right) {
            return new Boolean(left.mValue < right.mValue);
         }

         public static Boolean isGreater(Int32 left, Link.LinkOption.Underlying right) {
            return new Boolean(left.mValue > right.mValue);
         }

         public static Link.LinkOption.Underlying ofInt(Int32 value) {
            return new Link.LinkOption.Underlying(value.mValue);
         }

         public static Int32 toInt(Link.LinkOption.Underlying value) {
            return new Int32(value.mValue);
         }

         public Link.LinkOption.Underlying complement() {
            return new Link.LinkOption.Underlying(~this.mValue);
         }

         /**
          * Flips all 32 bits: ~4 = -5 has every bit but 4 set, which is why callers AND with it to
          * clear one option.
          */
         public static Link.LinkOption.Underlying complementOf(Link.LinkOption.Underlying value) {
            return new Link.LinkOption.Underlying(~value.mValue);
         }

         public boolean e() {
            return false;
         }

         /**
          * Returns the constant's own instance, not a new one.
          */
         public static Link.LinkOption.Underlying fromOption(Link.LinkOption option) {
            return option.mUnderlyingValue;
         }

         /**
          * ORs the bits of every option in the set; an empty set gives 0, and {Reload,
          * ForceCallback} gives 20.
          */
         public static Link.LinkOption.Underlying combine(EnumSet<Link.LinkOption> options) {
            int bits = 0;

            for(Iterator iterator = options.iterator(); iterator.hasNext(); bits |= ((Link.LinkOption)iterator.next()).mUnderlyingValue.mValue) {
               ;
            }

            return new Link.LinkOption.Underlying(bits);
         }

         /**
          * Only an exact single value matches: 4 gives Reload, while 9 or 0 throw
          * IllegalArgumentException because no option equals them.
          */
         public static Link.LinkOption toOption(Link.LinkOption.Underlying value) {
            Link.LinkOption[] options = Link.LinkOption.values();
            Link.LinkOption[] candidates = options;
            int count = options.length;

            for(int index = 0; index < count; ++index) {
               Link.LinkOption option = candidates[index];
               if(option.mUnderlyingValue.mValue == value.mValue) {
                  return option;
               }
            }

            throw new IllegalArgumentException();
         }

         /**
          * Takes each option whose bits are all present and subtracts them from remaining: 9
          * yields {PostBackOnEvent, PostBackOnEventDefault}, 0 yields an empty set, and bits
          * matching no option, such as 32, are dropped.
          */
         public static EnumSet<Link.LinkOption> toOptionSet(Link.LinkOption.Underlying value) {
            Link.LinkOption[] options = Link.LinkOption.values();
            Arrays.sort(options);
            EnumSet set = EnumSet.noneOf(Link.LinkOption.class);
            int remaining = value.mValue;
            Link.LinkOption[] candidates = options;
            int count = options.length;

            for(int index = 0; index < count; ++index) {
               Link.LinkOption option = candidates[index];
               if((option.mUnderlyingValue.mValue & remaining) == option.mUnderlyingValue.mValue) {
                  remaining -= option.mUnderlyingValue.mValue;
                  set.add(option);
               }
            }

            return set;
         }

         /**
          * Throws IllegalArgumentException for words that are not exactly one option; see
          * toOption.
          */
         public java.lang.Enum<?> f() {
            return toOption(this);
         }

         public EnumSet<?> g() {
            return toOptionSet(this);
         }

         /**
          * Requires the exact Underlying class, so null and subclass instances are never equal;
          * otherwise only mValue is compared.
          */
         protected Boolean equalsValue(Object other) {
            if(other == null) {
               return new Boolean(false);
            } else if(!other.getClass().equals(Link.LinkOption.Underlying.class)) {
               return new Boolean(false);
            } else {
               return new Boolean(this.mValue == ((Link.LinkOption.Underlying)other).mValue);
            }
         }

         /**
          * Equal words hash alike, since the hash depends only on the class and mValue.
          */
         protected Int32 hashValue() {
            return new Int32(Link.LinkOption.Underlying.class.hashCode() + this.mValue);
         }

         public static Assembly GetAssembly() {
            return new PelvoRix_WinForms();
         }

         public Enum i() {
            return this.cloneBits();
         }

         public gk typedCopy() {
            return this.cloneBits();
         }
      }
   }

   // The owner is not written; it is attached again after loading.
   private void writeObject(ObjectOutputStream stream) throws IOException {
      // Leading zero byte, then eleven fields in an order readObject reads back one for one; a new
      // field must go in at the same place in both.
      stream.write(0);
      stream.writeObject(this.url);
      stream.writeObject(this.flags);
      stream.writeObject(this.context);
      stream.writeObject(this.target);
      stream.writeObject(this.postBackUrl);
      stream.writeObject(this.onMouseOver);
      stream.writeObject(this.onMouseOut);
      stream.writeObject(this.onClick);
      stream.writeObject(this.onMouseDown);
      stream.writeObject(this.onMouseUp);
      stream.writeObject(this.onContextMenu);
   }

   private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
      int reserved = 0;
      // Consumes the leading byte so the field reads that follow line up with writeObject.
      stream.readByte();
      this.resetFlags();
      this.url = (String)stream.readObject();
      // The stored word replaces the one from resetFlags, ContainsMacros included; that bit is not
      // recomputed from the URL here.
      this.flags = (Link.LinkOption.Underlying)stream.readObject();
      this.context = (HitTestable)stream.readObject();
      this.target = (String)stream.readObject();
      this.postBackUrl = (String)stream.readObject();
      this.onMouseOver = (String)stream.readObject();
      this.onMouseOut = (String)stream.readObject();
      this.onClick = (String)stream.readObject();
      this.onMouseDown = (String)stream.readObject();
      this.onMouseUp = (String)stream.readObject();
      this.onContextMenu = (String)stream.readObject();
   }
}
