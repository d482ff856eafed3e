/*
 * Maps the two platform kinds, DotNet and Java, to the integer codes 0 and 1 and back. Each
 * constant owns one Underlying wrapper built in its constructor, which holds the code in mValue as
 * a subclass of the sfxnet Enum type. Underlying gives the constant for a code by exact match, a
 * set of constants by bit decomposition, or the OR of a set. It makes copies through assign and
 * cloneObject. isFlags reports false for this type.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum Platform {
	DotNet(0),
	Java(1),
	;
	
	public static class Underlying extends com.belnevo.sfxnet.System.Enum {
		public static final int DotNet = 0;
		public static final int Java = 1;
		
		public int mValue;

		public Underlying() {
			this(0);
		}

		public Underlying(int value) {
			mValue = value;
		}

		/**
		 * Copies the constant's code into this new wrapper through assign; for Java, mValue
		 * becomes 1.
		 */
		public Underlying(Platform value) {
			copyFrom(value.mUnderlyingValue);
		}
		
		@Override
		public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object object) {
			super.assign(object);
			mValue = ((Underlying) object).mValue;
			return this;
		}

		public Underlying copyFrom(Underlying other) {
			return (Underlying) assign((com.belnevo.sfxnet.System.Object) other);
		}

		public Underlying toUnderlyingCopy() {
			return (Underlying) cloneObject();
		}

		public static Underlying fromValue(int value) {
			return new Underlying(value);
		}

		public static int getValue(Underlying instance) {
			return instance.mValue;
		}

		public static int getEnumValue(com.belnevo.sfxnet.System.Enum instance) {
			return Underlying.getValue((Underlying)instance);
		}

		public static int getObjectValue(com.belnevo.sfxnet.System.Object value) {
			return Underlying.getValue((Underlying)value);
		}
		
		public boolean isFlags() {
			return false;
		}

		public static Underlying of(Platform flag) {
			return flag.mUnderlyingValue;
		}
		
		/**
		 * ORs the codes: an empty set gives 0, the same as DotNet, and {DotNet, Java} gives 1, the
		 * same as Java alone.
		 */
		public static Underlying combine(EnumSet<Platform> from) {
			int value = 0;
			for (Platform flag : from) {
				value |= flag.mUnderlyingValue.mValue;
			}
			
			return new Underlying(value);
		}
		
		/**
		 * Searches values() for an equal code; anything but 0 or 1 throws
		 * IllegalArgumentException.
		 */
		public static Platform toPlatform(Underlying value) {
	    	for (Platform action : Platform.values()) {
	    		if (action.mUnderlyingValue.mValue == value.mValue) {
	    			return action;
	    		}
	    	}
	    	
	    	throw new java.lang.IllegalArgumentException();
	    }
		
		/**
		 * After sorting by declaration order, a constant is taken when all its bits remain in
		 * rest. DotNet's code 0 always passes, so 0 yields {DotNet} and 1 yields {DotNet, Java}.
		 */
		public static EnumSet<Platform> toPlatformSet(Underlying value) {
			Platform[] flags = Platform.values();
			
			Arrays.sort(flags);
	    	
			EnumSet<Platform> result = EnumSet.noneOf(Platform.class);
	    	
			int rest = value.mValue;

			for (Platform flag : flags) {
				if ((flag.mUnderlyingValue.mValue & rest) == flag.mUnderlyingValue.mValue) {
					rest -= flag.mUnderlyingValue.mValue;
					result.add(flag);
	    		}
	    	}
	    	
	    	return result;
	    }
		
		public Enum<?> toEnum() {
			return toPlatform(this);
		}

		public EnumSet<?> toEnumSet() {
			return toPlatformSet(this);
		}
		
		/**
		 * Equal only to an object of exactly this class holding the same code.
		 */
		protected boolean isEqual(com.belnevo.sfxnet.System.Object obj) {
			if (obj == null) {
				return false;
			}

			if (!obj.getClass().equals(Underlying.class)) {
				return false;
			}

			return mValue == ((Underlying)obj).mValue;
		}
		
		/**
		 * Class hash plus the code, so objects that isEqual accepts hash alike.
		 */
		protected int hashValue() {
			return Underlying.class.hashCode() + mValue;
		}
		
		public static Assembly GetAssembly() {
			return new PelvoRix_WebForms();
		}
		
		public com.belnevo.sfxnet.System.Enum cloneEnum() {
			return toUnderlyingCopy();
		}

		public Underlying copy() {
			return toUnderlyingCopy();
		}
	}

	public final Underlying mUnderlyingValue;

	private Platform(int value) {
		mUnderlyingValue = new Underlying(value);
	}
}
