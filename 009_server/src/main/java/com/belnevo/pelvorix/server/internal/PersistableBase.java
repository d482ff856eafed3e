/*
 * Base for persistable objects, holding persistence flags, a count, an index, a culture and a
 * parent service provider, each reachable through a getter and setter pair. The constructor starts
 * the culture at the process default. Getters hand out the live holders, and the setters for
 * flags, count and index write into the existing holders, so a caller who keeps a returned holder
 * sees later changes. For subclasses it also supplies byte and Int64 constants for the binary form
 * and a mapping from type codes to Type.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.PersFlags;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Decimal;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ServiceProvider;

public class PersistableBase extends com.belnevo.sfxnet.System.Object 
{

   // Fields
   protected PersFlags.Underlying persFlags;

   // Fields
   protected Int32 count;
   protected Int32 index;
   protected CultureInfo culture;
   /**
    * Service provider the object is attached to. It starts as null and changes only through
    * setParent or copyFrom.
    */
   protected ServiceProvider parent;


   public PersistableBase()
   {
      super();

      persFlags = new PersFlags.Underlying();
      count = new Int32(0);
      index = new Int32(0);
      culture = (CultureInfo)null;
      parent = (ServiceProvider)null;

      // The culture first takes null like the other reference fields and is then replaced here, so
      // right after construction getCulture gives the default culture rather than null.
      culture = CultureInfo.getDefault();
   }


   public PersFlags.Underlying getPersFlags()
   {
      // Returns the field itself, so changes made to the result alter this object's flags.
      return persFlags;
   }


   public void setPersFlags(PersFlags.Underlying flags)
   {
      // The field keeps its own holder and takes the flags' contents through copyFrom; the
      // caller's object is not stored.
      persFlags.copyFrom(flags);
   }



   /**
    * As with the flags, the live Int32 is returned, and setCount writes into it instead of
    * replacing it.
    */
   public Int32 getCount()
   {
      return count;
   }

   public void setCount(Int32 _val)
   {
      count.assign(_val);
   }

   public Int32 getIndex()
   {
      return index;
   }
   public void setIndex(Int32 _val)
   {
      index.assign(_val);
   }

   /** The index setter under the name the persistence context gives it. */
   public void setIndex2(Int32 _val)
   {
      setIndex(_val);
   }

   public CultureInfo getCulture()
   {
      return culture;
   }
   public void setCulture(CultureInfo _val)
   {
   }

   public ServiceProvider getParent()
   {
      return parent;
   }
   public void setParent(ServiceProvider _val)
   {
      // Unlike the value fields, the parent is stored as the reference passed in, null included.
      parent = _val;
   }


   public com.belnevo.sfxnet.System.Boolean isSupported(com.belnevo.sfxnet.System.String feature)
   {
      // Answers true for any feature name, null included, without looking at the argument.
      return new com.belnevo.sfxnet.System.Boolean(true);
   }


   /**
    * Does nothing here; a subclass that needs initialisation work can override it.
    */
   public void onInit()
   {
   }

   /**
    * Constants come in pairs, a primitive and a boxed Int64 or Byte built from it. The _B, _C and
    * _D names repeat values already defined; for example ZERO_BYTE, ZERO_BYTE_B, ZERO_BYTE_C and
    * ZERO_BYTE_D all hold 0.
    */
   protected static final long ZERO_LONG = 0L;
   protected static final Int64 ZERO_INT64 = new Int64(0L);

   protected static final short ONE_SHORT = 1;
   protected static final com.belnevo.sfxnet.System.Byte ONE_BYTE = new com.belnevo.sfxnet.System.Byte(ONE_SHORT);

   protected static final short ZERO_SHORT = 0;
   protected static final com.belnevo.sfxnet.System.Byte ZERO_BYTE = new com.belnevo.sfxnet.System.Byte(ZERO_SHORT);

   protected static final short ZERO_SHORT_B = 0;
   protected static final com.belnevo.sfxnet.System.Byte ZERO_BYTE_B = new com.belnevo.sfxnet.System.Byte(ZERO_SHORT_B);
   protected static final short ONE_SHORT_B = 1;
   protected static final com.belnevo.sfxnet.System.Byte ONE_BYTE_B = new com.belnevo.sfxnet.System.Byte(ONE_SHORT_B);


   protected static final short TWO_SHORT = 2;
   protected static final com.belnevo.sfxnet.System.Byte TWO_BYTE = new com.belnevo.sfxnet.System.Byte(TWO_SHORT);
   protected static final short THREE_SHORT = 3;
   protected static final com.belnevo.sfxnet.System.Byte THREE_BYTE = new com.belnevo.sfxnet.System.Byte(THREE_SHORT);


   protected static final short ZERO_SHORT_C = 0;
   protected static final com.belnevo.sfxnet.System.Byte ZERO_BYTE_C = new com.belnevo.sfxnet.System.Byte(ZERO_SHORT_C);
   protected static final short ONE_SHORT_C = 1;
   protected static final com.belnevo.sfxnet.System.Byte ONE_BYTE_C = new com.belnevo.sfxnet.System.Byte(ONE_SHORT_C);
   protected static final short TWO_SHORT_B = 2;
   protected static final com.belnevo.sfxnet.System.Byte TWO_BYTE_B = new com.belnevo.sfxnet.System.Byte(TWO_SHORT_B);
   protected static final short THREE_SHORT_B = 3;
   protected static final com.belnevo.sfxnet.System.Byte THREE_BYTE_B = new com.belnevo.sfxnet.System.Byte(THREE_SHORT_B);

   protected static final short FOUR_SHORT = 4;
   protected static final com.belnevo.sfxnet.System.Byte FOUR_BYTE = new com.belnevo.sfxnet.System.Byte(FOUR_SHORT);
   protected static final short FIVE_SHORT = 5;
   protected static final com.belnevo.sfxnet.System.Byte FIVE_BYTE = new com.belnevo.sfxnet.System.Byte(FIVE_SHORT);


   protected static final short ZERO_SHORT_D = 0;
   protected static final com.belnevo.sfxnet.System.Byte ZERO_BYTE_D = new com.belnevo.sfxnet.System.Byte(ZERO_SHORT_D);
   protected static final short ONE_SHORT_D = 1;
   protected static final com.belnevo.sfxnet.System.Byte ONE_BYTE_D = new com.belnevo.sfxnet.System.Byte(ONE_SHORT_D);

   protected static final short FOUR_SHORT_B = 4;
   protected static final com.belnevo.sfxnet.System.Byte FOUR_BYTE_B = new com.belnevo.sfxnet.System.Byte(FOUR_SHORT_B);

   /**
    * The binary form's markers, under the writer's names and the reader's names (the values the
    * desktop SerializerBase gives the same markers). Markers of one group are told apart only
    * within that group.
    */
   // Object reference written for null.
   protected static final Int64 NULL_REFERENCE = new Int64(0L);
   // Items of a list: each follows LIST_ITEM, LIST_END (END_MARKER) closes the list.
   protected static final com.belnevo.sfxnet.System.Byte LIST_END = new com.belnevo.sfxnet.System.Byte((short)0);
   protected static final com.belnevo.sfxnet.System.Byte END_MARKER = new com.belnevo.sfxnet.System.Byte((short)0);
   protected static final com.belnevo.sfxnet.System.Byte LIST_ITEM = new com.belnevo.sfxnet.System.Byte((short)1);
   // Body of an object.
   protected static final com.belnevo.sfxnet.System.Byte UPDATABLE_OBJECT = new com.belnevo.sfxnet.System.Byte((short)0);
   protected static final com.belnevo.sfxnet.System.Byte PLAIN_OBJECT = new com.belnevo.sfxnet.System.Byte((short)0);
   protected static final com.belnevo.sfxnet.System.Byte COLLECTION_END = new com.belnevo.sfxnet.System.Byte((short)0);
   protected static final com.belnevo.sfxnet.System.Byte SPECIAL_MARKER = new com.belnevo.sfxnet.System.Byte((short)1);
   /**
    * Writer and reader names are paired by value here: ARRAY_OBJECT and ARRAY_MARKER are both 3,
    * COLLECTION_OBJECT and COLLECTION_MARKER are both 4, and UNCHANGED_MARKER alone is 5.
    */
   protected static final com.belnevo.sfxnet.System.Byte ARRAY_OBJECT = new com.belnevo.sfxnet.System.Byte((short)3);
   protected static final com.belnevo.sfxnet.System.Byte ARRAY_MARKER = new com.belnevo.sfxnet.System.Byte((short)3);
   protected static final com.belnevo.sfxnet.System.Byte COLLECTION_OBJECT = new com.belnevo.sfxnet.System.Byte((short)4);
   protected static final com.belnevo.sfxnet.System.Byte COLLECTION_MARKER = new com.belnevo.sfxnet.System.Byte((short)4);
   protected static final com.belnevo.sfxnet.System.Byte UNCHANGED_MARKER = new com.belnevo.sfxnet.System.Byte((short)5);
   // Kind of a value of type code Object.
   protected static final com.belnevo.sfxnet.System.Byte STRUCT_VALUE = new com.belnevo.sfxnet.System.Byte((short)0);
   /**
    * In this group COLOR_MARKER (1) has no partner under a second name, while ENUM, OBJECT, POINT
    * and ARRAY each appear under two names with values 2 to 5, and STRUCT_VALUE is 0.
    */
   protected static final com.belnevo.sfxnet.System.Byte COLOR_MARKER = new com.belnevo.sfxnet.System.Byte((short)1);
   protected static final com.belnevo.sfxnet.System.Byte ENUM_VALUE = new com.belnevo.sfxnet.System.Byte((short)2);
   protected static final com.belnevo.sfxnet.System.Byte ENUM_MARKER = new com.belnevo.sfxnet.System.Byte((short)2);
   protected static final com.belnevo.sfxnet.System.Byte OBJECT_VALUE = new com.belnevo.sfxnet.System.Byte((short)3);
   protected static final com.belnevo.sfxnet.System.Byte OBJECT_MARKER = new com.belnevo.sfxnet.System.Byte((short)3);
   protected static final com.belnevo.sfxnet.System.Byte POINT_VALUE = new com.belnevo.sfxnet.System.Byte((short)4);
   protected static final com.belnevo.sfxnet.System.Byte POINT_MARKER = new com.belnevo.sfxnet.System.Byte((short)4);
   protected static final com.belnevo.sfxnet.System.Byte ARRAY_VALUE = new com.belnevo.sfxnet.System.Byte((short)5);
   protected static final com.belnevo.sfxnet.System.Byte ARRAY_VALUE_MARKER = new com.belnevo.sfxnet.System.Byte((short)5);

   // Maps a type code to the matching Type; codes without a mapping give null.
   protected static Type getTypeFromCode(com.belnevo.sfxnet.internal.TypeCode.Underlying typecode)
   {
      // The switch reads the raw code number: code 9 returns the Type of Int32 and code 16 that of
      // DateTime. Codes such as 8 or 10, having no case, reach the default branch, so callers need
      // to handle a null Type.
      switch (typecode.mValue)
      {
         case 3:
            return Type.fromClass(com.belnevo.sfxnet.System.Boolean.class);
         case 4:
            return Type.fromClass(Char.class);
         case 6:
            return Type.fromClass(com.belnevo.sfxnet.System.Byte.class);
         case 7:
            return Type.fromClass(Int16.class);
         case 9:
            return Type.fromClass(Int32.class);
         case 11:
            return Type.fromClass(Int64.class);
         case 14:
            return Type.fromClass(com.belnevo.sfxnet.System.Double.class);
         case 15:
            return Type.fromClass(Decimal.class);
         case 16:
            return Type.fromClass(DateTime.class);
         default:
            return (Type)null;
      }
   }

   @Override
   public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object _val)
   {
      // Flags, count and index are written into this object's own holders, while culture and
      // parent become the same references as in _val. A _val of another class makes the cast throw
      // ClassCastException.
      super.copyFrom((PersistableBase) _val);

      persFlags.copyFrom(((PersistableBase) _val).persFlags);
      count.assign(((PersistableBase) _val).count);
      index.assign(((PersistableBase) _val).index);
      culture = ((PersistableBase) _val).culture;
      parent = ((PersistableBase) _val).parent;

      return this;
   }

   @Override
   public void reinitializeFields()
   { 
      // Fresh holders replace the flags, count and index, but culture and parent are left as they
      // were. The culture is therefore not reset to the default that the constructor uses.
      super.reinitializeFields();

      persFlags = new PersFlags.Underlying();
      count = new Int32();
      index = new Int32();
   }

   public static Assembly GetAssembly()
   {
      return new PelvoRix_WebForms();
   }
}
