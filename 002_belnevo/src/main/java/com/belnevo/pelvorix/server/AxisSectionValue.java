package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

/** 
 Axis.Section 에대한 Value 설정을 나타낸다. Value 값은 하한, 상한 모두 적용되는 동일 속성이다.
*/
public class AxisSectionValue {

	/** 
	AxisSectionValue 의 새 인스턴스를 생성한다.
	*/
	public AxisSectionValue() {
		this(new com.belnevo.pelvorix.server.internal.AxisSectionValue());
	}

	/** 
	AxisSectionValue 의 새 인스턴스를 생성하고 지정된 값으로 초기화 한다.
	*/
	public AxisSectionValue(double value) {
		this(new com.belnevo.pelvorix.server.internal.AxisSectionValue(value));
	}

	/** 
	AxisSectionValue 의 새 인스턴스를 생성하고 지정된 값으로 초기화 한다.
	*/
	public AxisSectionValue(AxisSectionCalculation value) {
		// The calculation must not be null; only its int code reaches the internal constructor,
		// e.g. STANDARD_DEVIATION_2 passes 3.
		this(new com.belnevo.pelvorix.server.internal.AxisSectionValue(value.getUnderlyingValue()));
	}

	/** 
	Value 값을 사용할 계산모드. 계산모드 설정시 Value는 계산값을 사용하며 설정값은 사용하지 않는다. 기본값은 고정값 모드로 설정값을 사용한다.
	*/
	public AxisSectionCalculation getCalculation() {
		// Throws IllegalArgumentException if the stored code is outside 0 to 4.
		return AxisSectionCalculation.Resolver.getEnumValue(netObject.getCalculation());
	}

	/** 
	Value 값을 사용할 계산모드. 계산모드 설정시 Value는 계산값을 사용하며 설정값은 사용하지 않는다. 기본값은 고정값 모드로 설정값을 사용한다.
	*/
	public void setCalculation(AxisSectionCalculation value) {
		// Null is rejected; resetCalculation returns to the default fixed-value mode.
		if (value == null) {
			throw new IllegalArgumentException();
		}
		netObject.setCalculation(value.getUnderlyingValue());
	}

	/** 
	Value 의 고정값. 고정값 적용시에 판별조건이 되는 값이며 하한과 상한값 모두 적용된다. 계산모드가 고정값이 아닌경우엔 설정값을 사용하지 않는다.
	*/
	public double getValue() {
		return netObject.getValue();
	}

	/** 
	Value 의 고정값. 고정값 적용시에 판별조건이 되는 값이며 하한과 상한값 모두 적용된다. 계산모드가 고정값이 아닌경우엔 설정값을 사용하지 않는다.
	*/
	public void setValue(double value) {
		// Stored regardless of the calculation mode, which decides whether it is used.
		netObject.setValue(value);
	}

	/** 
	Calculation 값을 기본값으로 재설정한다.
	*/
	public void resetCalculation() {
		netObject.resetCalculation();
	}

	/** 
	Value 값을 기본값으로 재설정한다.
	*/
	public void resetValue() {
		netObject.resetValue();
	}

	/** 
	속성을 대표하는 문자열을 반환한다.
	 @return 속성 문자열
	*/
	@Override
	public String toString()
	{
		return netObject.ToString();
	}

	/** 
	 현재 AxisSectionValue 인스턴스가 Other 매개변수에 지정된 <see cref="T:Belnevo.Pelvorix.Server.AxisSectionValue"/> 인스턴스와 같은지를 확인한다.
	 @param other 비교할 AxisSectionValue 인스턴스
	 @return 매개변수가 현재 AxisSectionValue 인스턴스와 같으면 true이고, 그렇지 않으면 false이다.
	*/
	@Override
	public boolean equals(Object other)
	{
		AxisSectionValue o = (other instanceof AxisSectionValue) ? (AxisSectionValue)other : null;
		if (o == null)
		{
			return false;
		}
		// Compares the internal objects; anything that is not an AxisSectionValue gives false.
		return netObject.Equals(o.netObject);
	}

	protected com.belnevo.pelvorix.server.internal.AxisSectionValue netObject = null;

	static {
		// Registers the type pairing when the class loads, before any instance exists.
		Resolver.init();
	}

	public AxisSectionValue(com.belnevo.pelvorix.server.internal.AxisSectionValue netObject) {
		this.netObject = netObject;
		// This back-reference lets the resolver return this same wrapper for the same internal
		// object.
		netObject.mApiObject = this;
	}

	/** 
	AxisSectionValue 타입에대한 리졸버 클래스
	*/
	public static class Resolver implements ObjectResolver {

		public static void init() {
			TypeRegistry.register(AxisSectionValue.class, com.belnevo.pelvorix.server.internal.AxisSectionValue.class);
		}

		public static Object getNETObject(Object value) {
			if (value == null) {
				return null;
			}
			else {
				if (value instanceof AxisSectionValue) {
					return ((AxisSectionValue)value).netObject;
				}
				else {
					throw new IllegalArgumentException();
				}
			}
		}

		public static Object getAPIObject(Object value) {
			if (value == null) {
				return null;
			}
			else {
				// An already attached wrapper is returned as is, so repeated conversions keep
				// identity.
				if (value instanceof com.belnevo.pelvorix.server.internal.AxisSectionValue && ((com.belnevo.pelvorix.server.internal.AxisSectionValue)value).mApiObject != null) {
					return ((com.belnevo.pelvorix.server.internal.AxisSectionValue)value).mApiObject;
				}
				else {
					if (value instanceof com.belnevo.pelvorix.server.internal.AxisSectionValue) {
						// Otherwise a new wrapper is built, and it attaches itself through the
						// constructor.
						return new AxisSectionValue((com.belnevo.pelvorix.server.internal.AxisSectionValue)value);
					}
					else {
						throw new IllegalArgumentException();
					}
				}
			}
		}

		public Object getNetObject(Object obj) {
			return getNETObject(obj);
		}

		public Object getApiObject(Object obj) {
			return getAPIObject(obj);
		}

		private static ObjectResolver resolver = null;

		public static ObjectResolver getResolver() {
			if (resolver == null) {
				resolver = new Resolver();
			}

			return resolver;
		}
	}
}
