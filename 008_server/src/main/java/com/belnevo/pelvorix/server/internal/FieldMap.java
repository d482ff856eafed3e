/*
 * Holds one data field's name, optional display name and usage code, and saves or loads them
 * through a ChartPropertyBag. handleChange runs the same steps in either direction: each value is
 * offered to the bag and replaced by what the bag hands back.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class FieldMap extends com.belnevo.sfxnet.System.Object 
   implements ChangeListener
{
   private String         name         = null;

   /**
    * When null, getDisplayName returns name instead.
    */
   private String         displayName  = null;

   private int            usage        = 0;

   public FieldMap()
   {
   }

   public FieldMap(String name, int usage)
   {
      this.name = name;
      this.usage = usage;
   }

   /**
    * The name of the field.
    */
   public String getName()
   {
      return name;
   }

   public void setName(String name)
   {
      this.name = name;
   }

   /**
    * The display name of the field.  If this is not set then getName() is used
    * instead.
    */
   public String getDisplayName()
   {
      if (displayName == null)
         return name;
      else
         return displayName;
   }

   public void setDisplayName(String value)
   {
      displayName = value;
   }

   /**
    * The usage of the field.
    * 
    * @see FieldUsage
    */
   public int getUsage()
   {
      return usage;
   }

   public void setUsage(int value)
   {
      usage = value;
   }

   public void handleChange(boolean b, ChartPropertyBag bag)
   {
      ChartPropertyBag.StringProperty sp = new ChartPropertyBag.StringProperty("Name", name);
      bag.setStringProperty(sp);
      name = sp.value;

      sp = new ChartPropertyBag.StringProperty("DisplayName", displayName);
      bag.setStringProperty(sp);
      displayName = sp.value;

      // Usage is passed to resolveEnum as a FieldUsage value, with 0 as the default.
      usage = FieldUsage.Underlying.toInt(bag.resolveEnum("Usage", FieldUsage.Underlying.of(usage), FieldUsage.Underlying.of(0)));
   }

   @Override
   public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object anyObj)
   {
      // anyObj must be a FieldMap; all three fields are copied from it.
      FieldMap field = (FieldMap)anyObj;

      super.assign(field);

      this.name = field.name;
      this.displayName = field.displayName;
      this.usage = field.usage;

      return this;
   }

   public static Assembly GetAssembly()
   {
      return new PelvoRix_WebForms();
   }

}
