/*
 * Defines twelve border styles numbered 0 to 11 and pairs each one with an Underlying wrapper that
 * carries the same int for the sfxnet enum layer. Underlying converts between raw ints, single
 * constants and EnumSets. The numbers are consecutive rather than single bits, so the set
 * conversions do not round-trip, as the toSet trace shows. Each constant owns one Underlying
 * instance, created in its constructor.
 */
package com.belnevo.pelvorix.server.internal.Adornments;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.IEnumValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum SimpleBorderType
{

  None(0),

  Color(1),

  Dark(2),

  Light(3),

  SunkenOuter(4),

  SunkenInner(5),

  RaisedOuter(6),

  RaisedInner(7),

  Raised(8),

  Etched(9),

  Bump(10),

  Sunken(11);

  /**
   * This instance is shared by its constant, and fromType returns this very object, so writing its
   * public mValue changes what the constant reports.
   */
  public final Underlying mUnderlyingValue;
  SimpleBorderType(int aValue){
    mUnderlyingValue = new Underlying(aValue);}
  public static class Underlying extends com.belnevo.sfxnet.System.Enum
  {

    public static final int None = 0;

    public static final int Color = 1;

    public static final int Dark = 2;

    public static final int Light = 3;

    public static final int SunkenOuter = 4;

    public static final int SunkenInner = 5;

    public static final int RaisedOuter = 6;

    public static final int RaisedInner = 7;

    public static final int Raised = 8;

    public static final int Etched = 9;

    public static final int Bump = 10;

    public static final int Sunken = 11;
    public int mValue;
    public Underlying(){
      this(0);}
    public Underlying(int aValue){
      mValue = aValue;}
    public Underlying(SimpleBorderType aType){
      copyFrom(aType.mUnderlyingValue);}
    /**
     * Copies the int after the base assignment; a source that is not an Underlying throws
     * ClassCastException.
     */
    @Override
    public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object aSource){
      super.assign(aSource);
      mValue = ((Underlying)aSource).mValue;
      return this;}
    public Underlying copyFrom(Underlying aSource){
      return (Underlying)assign(aSource);}
    public Underlying duplicate(){
      return (Underlying)memberwiseClone();}
    public static Underlying fromValue(int aValue){
      return new Underlying(aValue);}
    public static int getValue(Underlying aUnderlying){
      return aUnderlying.mValue;}
    public static int getEnumValue(com.belnevo.sfxnet.System.Enum aEnum){
      return getValue((Underlying)aEnum);}
    public static int getObjectValue(com.belnevo.sfxnet.System.Object aObject){
      return getValue((Underlying)aObject);}
    public boolean isSet(){
      return false;}
    public static Underlying fromType(SimpleBorderType aType){
      return aType.mUnderlyingValue;}
    /**
     * ORs the members' values together. For example, {Color, Dark} gives 1|2 = 3, the same value
     * that Light alone has.
     */
    public static Underlying fromSet(EnumSet<SimpleBorderType> aSet){
      int aValue = 0;
      for (SimpleBorderType aType : aSet)
        aValue |= aType.mUnderlyingValue.mValue;
      return new Underlying(aValue);}
    /**
     * Searches all constants in turn; a value with no matching constant, such as 12, throws
     * IllegalArgumentException.
     */
    public static SimpleBorderType toType(Underlying aUnderlying){
      for (SimpleBorderType aType : SimpleBorderType.values()){
        if (aType.mUnderlyingValue.mValue == aUnderlying.mValue)
          return aType;}
      throw new IllegalArgumentException();}
    // Collects every constant whose bits are all contained in the value
    public static EnumSet<SimpleBorderType> toSet(Underlying aUnderlying){
      SimpleBorderType[] aTypes = SimpleBorderType.values();
      // Sorting enum constants uses their declared order, which values() already returns, so the
      // scan runs from None upward.
      java.util.Arrays.sort(aTypes);
      EnumSet<SimpleBorderType> aSet = EnumSet.noneOf(SimpleBorderType.class);
      int aValue = aUnderlying.mValue;
      for (SimpleBorderType aType : aTypes){
        // None (0) always passes this test. Tracing value 3: None is added, Color leaves 2, Dark
        // leaves 0, and no later constant fits, giving {None, Color, Dark}.
        if ((aType.mUnderlyingValue.mValue & aValue) == aType.mUnderlyingValue.mValue){
          aValue -= aType.mUnderlyingValue.mValue;
          aSet.add(aType);}}
      return aSet;}
    public Enum<?> toEnum(){
      return toType(this);}
    public EnumSet<?> toEnumSet(){
      return toSet(this);}
    protected boolean valueEquals(com.belnevo.sfxnet.System.Object aObject){
      if (aObject == null) return false;
      // Requires the exact Underlying class, so subclass instances never compare equal.
      if (!((Object)aObject).getClass().equals(Underlying.class)) return false;
      return getValue(this) == getValue((Underlying)aObject);}
    /**
     * Equal values give equal hashes, which keeps this consistent with valueEquals.
     */
    protected int valueHashCode(){
      return Underlying.class.hashCode() + getValue(this);}
    public static Assembly GetAssembly(){
      return new PelvoRix_WebForms_Adornments();}
    public com.belnevo.sfxnet.System.Enum cloneEnum(){
      return duplicate();}
    public IEnumValue cloneEnumValue(){
      return duplicate();}}
}
