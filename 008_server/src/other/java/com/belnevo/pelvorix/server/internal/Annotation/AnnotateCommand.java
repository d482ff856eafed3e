/*
 * Defines annotation command codes 0 to 35 as a Java enum, listing object types (Type_*) first and
 * object operations (Object_*) after them. Each constant carries an Underlying wrapper around its
 * int. Underlying moves values between the constant, a raw int and EnumSets for the sfxnet Enum
 * type: fromUnderlying finds a single constant by value, and combine and toEnumSet treat the
 * values as bit patterns although isFlags reports false. The values here are consecutive and
 * distinct, so each int from 0 to 35 maps to exactly one constant.
 */
package com.belnevo.pelvorix.server.internal.Annotation;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Annotation;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.IEnumValue;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

public enum AnnotateCommand {
   Type_None(0),
   Type_Rect(1),
   Type_Circle(2),
   Type_Line(3),
   Type_Arc(4),
   Type_Picture(5),
   Type_Text(6),
   Type_Balloon(7),
   Type_Group(8),
   Type_Polygon(9),
   Object_BackColor(10),
   Object_BorderColor(11),
   Object_Cut(12),
   Object_Copy(13),
   Object_BringToFront(14),
   Object_SendToBack(15),
   Object_FlipHorizontal(16),
   Object_FlipVertical(17),
   Object_RotateRight(18),
   Object_RotateLeft(19),
   Object_Delete(20),
   Object_AttachNone(21),
   Object_AttachCenter(22),
   Object_AttachElastic(23),
   Object_Paste(24),
   Object_Group(25),
   Object_UnGroup(26),
   Object_Properties(27),
   Object_Menu(28),
   Object_Attach(29),
   Object_RotateFlip(30),
   Object_Lock(31),
   Object_AttachNone2(32),
   Object_AttachCenter2(33),
   Object_AttachElastic2(34),
   Object_Delete_All(35);

   /**
    * Created once per constant. fromEnum hands out this same object, so changing its public mValue
    * changes the constant's value for every user.
    */
   public final Underlying mUnderlyingValue;

   private AnnotateCommand(int value) {
      this.mUnderlyingValue = new Underlying(value);
   }

   /**
    * Repeats each constant's value as an int field, usable where a compile-time constant is
    * required. These fields must stay equal to the enum arguments above.
    */
   public static class Underlying extends com.belnevo.sfxnet.System.Enum {
      public static final int Type_None = 0;
      public static final int Type_Rect = 1;
      public static final int Type_Circle = 2;
      public static final int Type_Line = 3;
      public static final int Type_Arc = 4;
      public static final int Type_Picture = 5;
      public static final int Type_Text = 6;
      public static final int Type_Balloon = 7;
      public static final int Type_Group = 8;
      public static final int Type_Polygon = 9;
      public static final int Object_BackColor = 10;
      public static final int Object_BorderColor = 11;
      public static final int Object_Cut = 12;
      public static final int Object_Copy = 13;
      public static final int Object_BringToFront = 14;
      public static final int Object_SendToBack = 15;
      public static final int Object_FlipHorizontal = 16;
      public static final int Object_FlipVertical = 17;
      public static final int Object_RotateRight = 18;
      public static final int Object_RotateLeft = 19;
      public static final int Object_Delete = 20;
      public static final int Object_AttachNone = 21;
      public static final int Object_AttachCenter = 22;
      public static final int Object_AttachElastic = 23;
      public static final int Object_Paste = 24;
      public static final int Object_Group = 25;
      public static final int Object_UnGroup = 26;
      public static final int Object_Properties = 27;
      public static final int Object_Menu = 28;
      public static final int Object_Attach = 29;
      public static final int Object_RotateFlip = 30;
      public static final int Object_Lock = 31;
      public static final int Object_AttachNone2 = 32;
      public static final int Object_AttachCenter2 = 33;
      public static final int Object_AttachElastic2 = 34;
      public static final int Object_Delete_All = 35;
      public int mValue;

      public Underlying() {
         this(0);
      }

      public Underlying(int value) {
         this.mValue = value;
      }

      /**
       * Copies the constant's value through assign instead of aliasing its instance, so later
       * changes to this wrapper do not reach the constant.
       */
      public Underlying(AnnotateCommand command) {
         this.assign(command.mUnderlyingValue);
      }

      @Override
      public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source) {
         // The superclass copy runs before the cast, so a source that is not an Underlying throws
         // ClassCastException only after that copy.
         super.copyFrom(source);
         this.mValue = ((Underlying)source).mValue;
         return this;
      }

      public Underlying assign(Underlying source) {
         return (Underlying)(this.copyFrom(source));
      }

      /**
       * Both clone methods below delegate here.
       */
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

      public static Underlying fromEnum(AnnotateCommand command) {
         return command.mUnderlyingValue;
      }

      /**
       * ORs member values together, so different sets can produce the same int as a single
       * command: {Type_Rect, Type_Circle} gives 1 | 2 = 3, the same int as Type_Line. An empty set
       * gives 0, which is Type_None.
       */
      public static Underlying combine(EnumSet<AnnotateCommand> set) {
         int combined = 0;
         Iterator iterator = set.iterator();

         while(iterator.hasNext()) {
            AnnotateCommand command = (AnnotateCommand)iterator.next();
            combined |= command.mUnderlyingValue.mValue;
         }

         return fromValue(combined);
      }

      /**
       * Linear search by value. Any int outside 0..35 throws IllegalArgumentException.
       */
      public static AnnotateCommand fromUnderlying(Underlying underlying) {
         AnnotateCommand[] values = AnnotateCommand.values();
         AnnotateCommand[] array = values;
         int length = values.length;

         for(int index = 0; index < length; ++index) {
            AnnotateCommand command = array[index];
            if (command.mUnderlyingValue.mValue == underlying.mValue) {
               return command;
            }
         }

         throw new IllegalArgumentException();
      }

      /**
       * Walks constants in ordinal order, adding each one whose bits all remain and then
       * subtracting those bits. For 3, Type_None (0) passes because 0 & 3 is 0, Type_Rect (1)
       * passes and leaves 2, and Type_Circle (2) passes and leaves 0. No later constant matches,
       * so the result is {Type_None, Type_Rect, Type_Circle}.
       */
      public static EnumSet<AnnotateCommand> toEnumSet(Underlying underlying) {
         AnnotateCommand[] values = AnnotateCommand.values();
         // Sorting orders constants by ordinal, which matches the order values() returns. values()
         // hands back a fresh array, so the sort leaves the enum itself untouched.
         Arrays.sort(values);
         EnumSet set = EnumSet.noneOf(AnnotateCommand.class);
         int remaining = underlying.mValue;
         AnnotateCommand[] array = values;
         int length = values.length;

         for(int index = 0; index < length; ++index) {
            AnnotateCommand command = array[index];
            if ((command.mUnderlyingValue.mValue & remaining) == command.mUnderlyingValue.mValue) {
               remaining -= command.mUnderlyingValue.mValue;
               set.add(command);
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
       * Equal values give equal hashes, matching equalsValue.
       */
      protected int hashValue() {
         return Underlying.class.hashCode() + this.mValue;
      }

      /**
       * Only an object of exactly the Underlying class with the same int is equal. Null and
       * subclasses give false.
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
       * Returns a new assembly object on each call.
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
