/*
 * Defines annotation command IDs as Java enum constants. Each constant carries an Underlying
 * object that holds its int value, so one command can move between Java enum form, a raw int and
 * the sfxnet Enum type. Underlying converts in each direction: fromEnum and the enum-taking
 * constructor go from constant to wrapper, fromValue goes from an int, fromUnderlying goes back to
 * a single constant by linear search, and combine and toEnumSet convert between EnumSets and
 * bitwise-ORed ints. Two constants share a value, and this affects lookups by value.
 */
package com.belnevo.pelvorix.server.internal.Annotation;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Annotation;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.IEnumValue;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

public enum AnnCommandID {
   /**
    * FirstCommand and Selector share 25856, so a search by value finds FirstCommand first.
    * Reserved and LastCommand lie above every command value, and the commands run only up to
    * 25888.
    */
   FirstCommand(25856),
   Reserved(26111),
   LastCommand(26112),
   Selector(25856),
   NewRectangle(25857),
   NewCircle(25858),
   NewArrow(25859),
   NewArc(25860),
   NewPicture(25861),
   NewText(25862),
   NewBalloon(25863),
   NewPolygon(25864),
   FillColor(25865),
   BorderColor(25866),
   Cut(25867),
   Copy(25868),
   Paste(25869),
   BringToFront(25870),
   SendToBack(25871),
   Group(25872),
   Ungroup(25873),
   FlipVertical(25874),
   FlipHorizontal(25875),
   RotateRight(25876),
   RotateLeft(25877),
   Attach(25878),
   Detach(25879),
   AttachCenter(25880),
   AttachElastic(25881),
   Lock(25882),
   Delete(25883),
   Object(25884),
   BorderWidth(25885),
   BorderStyle(25886),
   ChangeFont(25887),
   LoadPicture(25888);

   /**
    * Each constant owns one Underlying instance. It is created in the constructor and returned
    * as-is by fromEnum, so writing to its public mValue changes the value that constant reports
    * everywhere.
    */
   public final Underlying mUnderlyingValue;

   private AnnCommandID(int value) {
      this.mUnderlyingValue = new Underlying(value);
   }

   /**
    * Repeats each constant's value as an int field for places that need a compile-time constant.
    * The constant Object appears here as ObjectId.
    */
   public static class Underlying extends com.belnevo.sfxnet.System.Enum {
      public static final int FirstCommand = 25856;
      public static final int Reserved = 26111;
      public static final int LastCommand = 26112;
      public static final int Selector = 25856;
      public static final int NewRectangle = 25857;
      public static final int NewCircle = 25858;
      public static final int NewArrow = 25859;
      public static final int NewArc = 25860;
      public static final int NewPicture = 25861;
      public static final int NewText = 25862;
      public static final int NewBalloon = 25863;
      public static final int NewPolygon = 25864;
      public static final int FillColor = 25865;
      public static final int BorderColor = 25866;
      public static final int Cut = 25867;
      public static final int Copy = 25868;
      public static final int Paste = 25869;
      public static final int BringToFront = 25870;
      public static final int SendToBack = 25871;
      public static final int Group = 25872;
      public static final int Ungroup = 25873;
      public static final int FlipVertical = 25874;
      public static final int FlipHorizontal = 25875;
      public static final int RotateRight = 25876;
      public static final int RotateLeft = 25877;
      public static final int Attach = 25878;
      public static final int Detach = 25879;
      public static final int AttachCenter = 25880;
      public static final int AttachElastic = 25881;
      public static final int Lock = 25882;
      public static final int Delete = 25883;
      public static final int ObjectId = 25884;
      public static final int BorderWidth = 25885;
      public static final int BorderStyle = 25886;
      public static final int ChangeFont = 25887;
      public static final int LoadPicture = 25888;
      public int mValue;

      public Underlying() {
         this(0);
      }

      public Underlying(int value) {
         this.mValue = value;
      }

      /**
       * Copies the constant's current value through assign and copyFrom instead of sharing the
       * constant's instance.
       */
      public Underlying(AnnCommandID id) {
         this.assign(id.mUnderlyingValue);
      }

      @Override
      public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source) {
         super.copyFrom(source);
         // The cast assumes source is an Underlying. Any other sfxnet object throws
         // ClassCastException, after the superclass copy has already run.
         this.mValue = ((Underlying)source).mValue;
         return this;
      }

      public Underlying assign(Underlying source) {
         return (Underlying)(this.copyFrom(source));
      }

      public Underlying duplicate() {
         return (Underlying)(this.memberwiseClone());
      }

      public static Underlying fromValue(int value) {
         return new Underlying(value);
      }

      public static int getValue(Underlying underlying) {
         return underlying.mValue;
      }

      public static int getEnumValue(com.belnevo.sfxnet.System.Enum value) {
         return getValue((Underlying)value);
      }

      public static int getObjectValue(com.belnevo.sfxnet.System.Object value) {
         return getValue((Underlying)value);
      }

      public static Underlying fromEnum(AnnCommandID id) {
         return id.mUnderlyingValue;
      }

      /**
       * ORs together the values of every constant in the set. An empty set yields 0.
       */
      public static Underlying combine(EnumSet<AnnCommandID> set) {
         int combined = 0;
         Iterator iterator = set.iterator();

         while(iterator.hasNext()) {
            AnnCommandID id = (AnnCommandID)iterator.next();
            combined |= id.mUnderlyingValue.mValue;
         }

         return fromValue(combined);
      }

      /**
       * Scans constants in declaration order and returns the first one with a matching value, so
       * 25856 gives FirstCommand and never Selector. A value that matches no constant, such as
       * 25889, throws IllegalArgumentException.
       */
      public static AnnCommandID fromUnderlying(Underlying underlying) {
         AnnCommandID[] values = AnnCommandID.values();
         AnnCommandID[] array = values;
         int length = values.length;

         for(int index = 0; index < length; ++index) {
            AnnCommandID id = array[index];
            if (id.mUnderlyingValue.mValue == underlying.mValue) {
               return id;
            }
         }

         throw new IllegalArgumentException();
      }

      /**
       * Walks constants in ordinal order, adds each one whose bits are all present in the
       * remaining value, and then subtracts those bits. For 25856 (0x6500), FirstCommand matches
       * and leaves 0. Reserved (0x65FF) and Selector then fail because their bits are no longer
       * present, so the result is just FirstCommand.
       */
      public static EnumSet<AnnCommandID> toEnumSet(Underlying underlying) {
         AnnCommandID[] values = AnnCommandID.values();
         Arrays.sort(values);
         EnumSet set = EnumSet.noneOf(AnnCommandID.class);
         int remaining = underlying.mValue;
         AnnCommandID[] array = values;
         int length = values.length;

         for(int index = 0; index < length; ++index) {
            AnnCommandID id = array[index];
            if ((id.mUnderlyingValue.mValue & remaining) == id.mUnderlyingValue.mValue) {
               remaining -= id.mUnderlyingValue.mValue;
               set.add(id);
            }
         }

         return set;
      }

      public Enum<?> getEnumConstant() {
         return fromUnderlying(this);
      }

      public EnumSet<?> getEnumConstantSet() {
         return toEnumSet(this);
      }

      /**
       * Equal values give equal hashes, which keeps this consistent with equalsValue.
       */
      protected int hashValue() {
         return Underlying.class.hashCode() + this.mValue;
      }

      /**
       * Requires the exact Underlying class, so a subclass instance never compares equal even with
       * the same value. Null gives false.
       */
      protected boolean equalsValue(com.belnevo.sfxnet.System.Object other) {
         if (other == null) {
            return false;
         } else if (!other.getClass().equals(Underlying.class)) {
            return false;
         } else {
            return this.mValue == ((Underlying)other).mValue;
         }
      }

      public boolean isFlags() {
         return false;
      }

      /**
       * Builds a new assembly object on every call.
       */
      public static Assembly GetAssembly() {
         return new PelvoRix_WebForms_Annotation();
      }

      public com.belnevo.sfxnet.System.Enum cloneEnum() {
         return this.duplicate();
      }

      public IEnumValue cloneValue() {
         return this.duplicate();
      }
   }
}
