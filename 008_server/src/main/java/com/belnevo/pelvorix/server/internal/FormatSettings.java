/*
 * Holds the formatting settings of one element as plain fields with getters and setters: kind,
 * name, CSS class, tooltip, link URL, fill descriptor and flag bits. assignFrom copies all of
 * them. The nested Flag enum defines a single bit. Its Underlying class carries the raw int and
 * converts between ints, single flags and EnumSets.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.MemberDescriptor;
import com.belnevo.sfxnet.internal.ValueType;

import java.util.EnumSet;

public class FormatSettings extends Object
{
  public enum Flag
  {
    NoDesignTimeSerializeSeries(0x0001);
    
    public static class Underlying
    extends com.belnevo.sfxnet.System.Enum
    {
      /**
       * Raw bits, which may include bits that no Flag constant defines.
       */
      public int mValue;
      
      public Underlying()
      {
        this(0);
      }
      
      public Underlying(int value)
      {
        this.mValue = value;
      }
      
      /**
       * Copies the value through assignFrom rather than sharing the flag's own instance.
       */
      public Underlying(Flag flagsEnumMember)
      {
        copyFrom(flagsEnumMember.mUnderlyingValue);
      }
      
      public static final int NoDesignTimeSerializeSeries = 0x0001;
      
      @Override
      public Object assignFrom(Object eo)
      {
        super.assignFrom(eo);
        this.mValue = ((Underlying)eo).mValue;
        return this;
      }
      
      public Underlying copyFrom(Underlying eo)
      {
        return (Underlying)assignFrom((Object)eo);
      }
      
      public Underlying cloneUnderlying()
      {
        return (Underlying)cloneObject();
      }
      
      public static Underlying of(int v)
      {
        return new Underlying(v);
      }
      
      public static int getValue(Underlying underlying)
      {
        return underlying.mValue;
      }
      
      public static int getEnumValue(com.belnevo.sfxnet.System.Enum e)
      {
        return getValue((Underlying)e);
      }
      
      public static int getObjectValue(Object e)
      {
        return getValue((Underlying)e);
      }
      
      public boolean isFlagged()
      {
        return true;
      }
      
      public static Underlying fromFlag(Flag flags)
      {
        return flags.mUnderlyingValue;
      }
      
      public static Underlying fromFlags(EnumSet<Flag> flags)
      {
        // ORs the bits of every flag in the set; an empty set gives 0.
        int v = 0;
        for (Flag item : flags)
        {
          v |= item.mUnderlyingValue.mValue;
        }
        return new Underlying(v);
      }
      
      /**
       * Needs an exact match. 0x0001 gives NoDesignTimeSerializeSeries, while 0 or 0x0003 throws
       * IllegalArgumentException.
       */
      public static Flag toFlag(Underlying eo)
      {
        Flag[] source = Flag.values();
        for (Flag element : source)
        {
          if (element.mUnderlyingValue.mValue == eo.mValue)
          {
            return element;
          }
        }
        throw new IllegalArgumentException();
      }
      
      /**
       * Adds each flag whose bits are all set, subtracting them as it goes, and drops leftover
       * bits. 0x0003 gives {NoDesignTimeSerializeSeries}, and 0 gives an empty set.
       */
      public static EnumSet<Flag> toFlags(Underlying eo)
      {
        Flag[] source = Flag.values();
        
        java.util.Arrays.sort(source);
        EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);
        int v = eo.mValue;
        for (Flag element : source)
        {
          if ((element.mUnderlyingValue.mValue & v) == element.mUnderlyingValue.mValue)
          {
            v -= element.mUnderlyingValue.mValue;
            flags.add(element);
          }
        }
        return flags;
      }
      
      /**
       * Goes through toFlag, so any value that is not exactly one flag throws.
       */
      public Enum<?> toEnum()
      {
        return toFlag(this);
      }
      
      public EnumSet<?> toFlagSet()
      {
        return toFlags(this);
      }
      
      protected boolean valueEquals(Object other)
      {
        if (other == null) { return false;
        }
        // Requires the exact Underlying class, so a subclass instance never compares equal.
        if (!other.getClass().equals(Underlying.class)) { return false;
        }
        return this.mValue == ((Underlying)other).mValue;
      }
      
      protected int valueHashCode()
      {
        // Equal mValue gives an equal hash, matching valueEquals.
        return Underlying.class.hashCode() + this.mValue;
      }
      
      public static Assembly GetAssembly()
      {
        return new PelvoRix_WebForms();
      }
      
      public com.belnevo.sfxnet.System.Enum cloneEnum() { return cloneUnderlying(); }
      
      public ValueType cloneValue()
      {
        return cloneUnderlying();
      }
    }
    
    public final Underlying mUnderlyingValue;
    
    private Flag(int v) {
      this.mUnderlyingValue = new Underlying(v);
    }
  }
  
  private short kind = 0;
  private String m_name = null;
  private String cssClass = null;
  private String tooltip = null;
  private String linkUrl = null;
  private MemberDescriptor fill = null;
  /**
   * Kept as a raw int; getFlags and setFlags do no conversion through Flag.Underlying.
   */
  private int m_flags = 0;
  
  public String getLinkUrl() { return this.linkUrl; } public void setLinkUrl(String value) { this.linkUrl = value; } 
  public short getKind() { return this.kind; } public void setKind(short value) { this.kind = value; } 
  public String getName() { return this.m_name; } public void setName(String value) { this.m_name = value; } 
  public String getCssClass() { return this.cssClass; } public void setCssClass(String value) { this.cssClass = value; } 
  public String getTooltip() { return this.tooltip; } public void setTooltip(String value) { this.tooltip = value; } 
  public MemberDescriptor getFill() { return this.fill; } public void setFill(MemberDescriptor value) { this.fill = value; } 
  public int getFlags() { return this.m_flags; } public void setFlags(int value) { this.m_flags = value; }
  
  @Override
  public Object assignFrom(Object eo)
  {
    super.assignFrom(eo);
    
    FormatSettings source = (FormatSettings)eo;
    

    this.kind = source.kind;
    this.m_name = source.m_name;
    this.cssClass = source.cssClass;
    this.tooltip = source.tooltip;
    this.linkUrl = source.linkUrl;
    // The fill descriptor is shared by reference, not duplicated.
    this.fill = source.fill;
    this.m_flags = source.m_flags;
    
    return this;
  }
  
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms();
  }
}
