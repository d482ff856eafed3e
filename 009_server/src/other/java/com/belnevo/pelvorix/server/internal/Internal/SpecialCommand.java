/*
 * An enum with a single constant, Toolbars, is paired with a nested mutable wrapper, Underlying,
 * that holds the constant's integer and serves as the enum's value-type form. Static helpers on
 * Underlying implement bitwise, arithmetic, comparison and increment operators between two
 * wrappers or between a wrapper and an Int32, returning a new wrapper, Int32 or Boolean.
 * Conversions go both ways: ofCommand and fromCommands turn constants into wrappers, while
 * toCommand and toCommands map an integer back to constants. Each constant builds its own wrapper
 * in its constructor, and all conversions read the value from that wrapper.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.IValueCopy;

import java.util.Arrays;
import java.util.EnumSet;

public enum SpecialCommand
{
	/**
	 * The value is 0, so every bit test against this constant succeeds and an empty set converts
	 * to the same integer as this constant.
	 */
	Toolbars(0);
	
	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		/**
		 * Public and mutable: the increment and assign helpers change it in place on the wrapper
		 * they are given.
		 */
		public int mValue;
		
		public Underlying() { this(0); }
		public Underlying(int value) { mValue = value; }
		/**
		 * Copies the constant's integer into this new wrapper through copyFrom, so later changes
		 * to this wrapper leave the constant alone.
		 */
		public Underlying(SpecialCommand e) { assignFrom(e.mUnderlyingValue); }
		
		public Underlying assignFrom(Underlying rhs) { return (Underlying)copyFrom((Object)rhs); }		
		@Override
		public Object copyFrom(Object value) { super.copyFrom(value);	 mValue = ((Underlying)value).mValue; return this; }
	    public Underlying cloneValue() { return (Underlying)memberwiseClone();}
	    
	    
	    /**
	     * Mirrors the Toolbars constant's value as a plain int.
	     */
	    public static final int Toolbars = 0;
	    
	    /**
	     * Writes y's value into x and then returns a clone, so later changes to x do not reach the
	     * returned wrapper.
	     */
	    public static Underlying assignValue(Underlying x, Underlying y) { x.mValue = y.mValue; return x.cloneValue(); }
	    
	    /**
	     * bitAnd and bitAndMask compute the same result, as do bitOr and bitOrMask; the mask
	     * variants exist only as separate entry points.
	     */
	    public static Underlying bitAnd(Underlying x, Underlying y) { return new Underlying(x.mValue & y.mValue); }
	    public static Underlying bitOr(Underlying x, Underlying y) { return new Underlying(x.mValue | y.mValue); }
	    public static Underlying bitAndMask(Underlying x, Underlying y) { return new Underlying(x.mValue & y.mValue); }
	    public static Underlying bitOrMask(Underlying x, Underlying y) { return new Underlying(x.mValue | y.mValue); }
	    public static Underlying bitXor(Underlying x, Underlying y) { return new Underlying(x.mValue ^ y.mValue); }
	    /**
	     * Plain int arithmetic, so a sum past Integer.MAX_VALUE wraps to a negative value.
	     */
	    public static Underlying addValues(Underlying x, Underlying y) { return new Underlying(x.mValue + y.mValue); }	
		public static Underlying subtractValues(Underlying x, Underlying y) { return new Underlying(x.mValue - y.mValue); }
	
	    public static Boolean equalValues(Underlying x, Underlying y) { return new Boolean(x.mValue == y.mValue); }
	    public static Boolean notEqualValues(Underlying x, Underlying y) { return new Boolean(x.mValue != y.mValue); }
	    public static Boolean lessOrEqualValues(Underlying x, Underlying y) { return new Boolean(x.mValue <= y.mValue); }
	    public static Boolean greaterOrEqualValues(Underlying x, Underlying y) { return new Boolean(x.mValue >= y.mValue); }
	    public static Boolean lessValues(Underlying x, Underlying y) { return new Boolean(x.mValue < y.mValue); }
	    public static Boolean greaterValues(Underlying x, Underlying y) { return new Boolean(x.mValue > y.mValue); }
	    
	    /**
	     * Returns the old value but still mutates x: for x = 0, postIncrement returns 0 and leaves
	     * x at 1, while preIncrement returns 1.
	     */
	    public static Underlying postIncrement(Underlying x) { return new Underlying(x.mValue++); }
		public static Underlying preIncrement(Underlying x) { return new Underlying(++x.mValue); }
		public static Underlying postDecrement(Underlying x) { return new Underlying(x.mValue--); }
		public static Underlying preDecrement(Underlying x) { return new Underlying(--x.mValue); }
		
	    public static Underlying assignInt(Underlying x, Int32 y) { x.mValue = y.mValue; return x.cloneValue(); }
	    
	    public static Underlying bitAndInt(Underlying x, Int32 y) { return new Underlying(x.mValue & y.mValue); }
	    public static Underlying bitOrInt(Underlying x, Int32 y) { return new Underlying(x.mValue | y.mValue); }
	    public static Underlying bitAndMaskInt(Underlying x, Int32 y) { return new Underlying(x.mValue & y.mValue); }
	    public static Underlying bitOrMaskInt(Underlying x, Int32 y) { return new Underlying(x.mValue | y.mValue); }
	    public static Underlying bitXorInt(Underlying x, Int32 y) { return new Underlying(x.mValue ^ y.mValue); }
	    public static Underlying addInt(Underlying x, Int32 y) { return new Underlying(x.mValue + y.mValue); }	
		public static Underlying subtractInt(Underlying x, Int32 y) { return new Underlying(x.mValue - y.mValue); }
	
	    public static Boolean equalInt(Underlying x, Int32 y) { return new Boolean(x.mValue == y.mValue); }
	    public static Boolean notEqualInt(Underlying x, Int32 y) { return new Boolean(x.mValue != y.mValue); }
	    public static Boolean lessOrEqualInt(Underlying x, Int32 y) { return new Boolean(x.mValue <= y.mValue); }
	    public static Boolean greaterOrEqualInt(Underlying x, Int32 y) { return new Boolean(x.mValue >= y.mValue); }
	    public static Boolean lessInt(Underlying x, Int32 y) { return new Boolean(x.mValue < y.mValue); }
	    public static Boolean greaterInt(Underlying x, Int32 y) { return new Boolean(x.mValue > y.mValue); }
	    
	    public static Int32 assignToInt(Int32 x, Underlying y) { x.mValue = y.mValue; return x.copy(); }
	    
	    public static Int32 bitAndFromInt(Int32 x, Underlying y) { return new Int32(x.mValue & y.mValue); }
	    public static Int32 bitOrFromInt(Int32 x, Underlying y) { return new Int32(x.mValue | y.mValue); }
	    public static Underlying bitAndMaskFromInt(Int32 x, Underlying y) { return new Underlying(x.mValue & y.mValue); }
	    public static Underlying bitOrMaskFromInt(Int32 x, Underlying y) { return new Underlying(x.mValue | y.mValue); }
	    public static Underlying bitXorFromInt(Int32 x, Underlying y) { return new Underlying(x.mValue ^ y.mValue); }
	    public static Underlying addFromInt(Int32 x, Underlying y) { return new Underlying(x.mValue + y.mValue); }	
		public static Underlying subtractFromInt(Int32 x, Underlying y) { return new Underlying(x.mValue - y.mValue); }
	
	    public static Boolean equalFromInt(Int32 x, Underlying y) { return new Boolean(x.mValue == y.mValue); }
	    public static Boolean notEqualFromInt(Int32 x, Underlying y) { return new Boolean(x.mValue != y.mValue); }
	    public static Boolean lessOrEqualFromInt(Int32 x, Underlying y) { return new Boolean(x.mValue <= y.mValue); }
	    public static Boolean greaterOrEqualFromInt(Int32 x, Underlying y) { return new Boolean(x.mValue >= y.mValue); }
	    public static Boolean lessFromInt(Int32 x, Underlying y) { return new Boolean(x.mValue < y.mValue); }
	    public static Boolean greaterFromInt(Int32 x, Underlying y) { return new Boolean(x.mValue > y.mValue); }
	    
	    public static Underlying fromInt(Int32 x) { return new Underlying(x.mValue); }
	    public static Int32 toInt(Underlying x) { return new Int32(x.mValue); }
		
		public Underlying bitNot() { return new Underlying(~mValue); }
		public static Underlying bitNotValue(Underlying x) { return new Underlying(~x.mValue); }	
		
		/**
		 * Reports false whatever value the wrapper holds.
		 */
		@Override public boolean isSet() { return false; }
		
		/**
		 * Hands out the constant's own wrapper rather than a copy, so a caller that mutates it
		 * changes the value every later conversion sees.
		 */
		public static Underlying ofCommand(SpecialCommand command) { return command.mUnderlyingValue; }
		
		/**
		 * ORs the values of all commands together; an empty set yields 0.
		 */
		public static Underlying fromCommands(EnumSet<SpecialCommand> commands)
	    {
			int value = 0;
	        for (SpecialCommand command: commands)
	        	value |= command.mUnderlyingValue.mValue;
	        return new Underlying(value);
	    }
		
		/**
		 * Linear search over the constants for an exact value match; for example, 1 matches
		 * nothing and throws IllegalArgumentException.
		 */
		public static SpecialCommand toCommand(Underlying command)
	    {
			for (SpecialCommand enumValue: values())
	    		if (enumValue.mUnderlyingValue.mValue == command.mValue)
	    			return enumValue;
			throw new IllegalArgumentException();
	    }
		
		// Collects every command whose bits are all contained in the value
		public static EnumSet<SpecialCommand> toCommands(Underlying value)
	    {
			// values() returns a fresh array, and enums sort by ordinal, so sorting fixes the scan
			// order without touching the enum.
			SpecialCommand[] enumValues = values();
			Arrays.sort(enumValues);
	        
			EnumSet<SpecialCommand> commands = EnumSet.noneOf(SpecialCommand.class);
	    	int remains = value.mValue;
	    	for (SpecialCommand command: enumValues)
	    	{
	    		// A command matches when all of its bits are still present in remains. Because
	    		// Toolbars is 0, and 0 & anything equals 0, it is always added: for a value of 5
	    		// the result is {Toolbars} and remains stays 5.
	    		if ((command.mUnderlyingValue.mValue & remains) == command.mUnderlyingValue.mValue)
	    		{
	    			// Removing the matched bits stops a later command that shares those bits from
	    			// matching on them a second time.
	    			remains -= command.mUnderlyingValue.mValue;
	    			commands.add(command);
	    		}   			
	    	}
	    	return commands;
	    }
		
		@Override
		public java.lang.Enum<?> toEnum() { return toCommand(this); }
		@Override
		public EnumSet<?> toEnumSet() { return toCommands(this); }
		
		@Override
	    protected Boolean equalsObject(Object obj)
	    {
	        if (obj == null) return new Boolean(false);	        
	        // Requires the exact class, so instances of a subclass never compare equal.
	        if (!obj.getClass().equals(Underlying.class)) return new Boolean(false);	       
	        return new Boolean(mValue == ((Underlying)obj).mValue);	        
	    }
		
	    @Override
	    protected Int32 hashCodeValue() { return new Int32(Underlying.class.hashCode() + mValue); }  
		
	    public static Assembly GetAssembly() { return new PelvoRix_WebForms(); }
	    
	    public com.belnevo.sfxnet.System.Enum copyEnum() { return cloneValue(); }
	    
	    public IValueCopy copyValue() { return cloneValue(); }
	}
	 
	public final Underlying mUnderlyingValue;
	
	SpecialCommand(int value) { mUnderlyingValue = new Underlying(value); }	
}
