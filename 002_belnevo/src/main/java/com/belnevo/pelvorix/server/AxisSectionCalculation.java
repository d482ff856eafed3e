package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

/** 
 Axis.Section 의 Calculation으로 구간의 Value 계산시 고정값 또는 자동계산하는 표준편차, 사분위값 등의 모드를 선택할 수 있다. 
 고정값이 아닌 경우 Value 값은 설정되어도 사용되지 않는다.
*/
public enum AxisSectionCalculation {

	/** 
	고정값 모드. Axis.Section 의 Value로 설정된 값을 사용한다.
	*/
	NONE(0),

	/** 
	사분위값 계산 모드. Axis.Section 의 Value로 설정된 값은 사용하지 않으며 계산값을 사용한다.
	*/
	QUARTILE(1),

	/** 
	1σ 표준편차 계산. Axis.Section 의 Value로 설정된 값은 사용하지 않으며 계산값을 사용한다.
	*/
	STANDARD_DEVIATION_1(2),

	/** 
	2σ 표준편차 계산. Axis.Section 의 Value로 설정된 값은 사용하지 않으며 계산값을 사용한다.
	*/
	STANDARD_DEVIATION_2(3),

	/** 
	3σ 표준편차 계산. Axis.Section 의 Value로 설정된 값은 사용하지 않으며 계산값을 사용한다.
	*/
	STANDARD_DEVIATION_3(4),
	;

	private final int underlyingValue;

	/** 
	실제 열거형 값을 반환한다.
	 @return 실제 열거형 값
	*/
	public int getUnderlyingValue() {
		return underlyingValue;
	}

	private AxisSectionCalculation(int underlyingValue) {
		this.underlyingValue = underlyingValue;
	}

	/** 
	AxisSectionCalculation 타입에대한 리졸버 클래스
	*/
	public static class Resolver implements ObjectResolver {

		public static void init() {
			TypeRegistry.register(AxisSectionCalculation.class, com.belnevo.pelvorix.server.internal.AxisSectionCalculation.Underlying.class);
		}

		public static Object getNETObject(Object value) {
			if (value == null) {
				return null;
			}
			else {
				// A non-null input must be an AxisSectionCalculation and becomes its int code,
				// e.g. QUARTILE gives 1.
				return toUnderlyingValue(value);
			}
		}

		public static Object getAPIObject(Object value) {
			if (value == null) {
				return null;
			}
			else {
				// Expects a boxed Integer from the internal side; any other type fails the cast.
				return getEnumValue((Integer)value);
			}
		}

		public Object getNetObject(Object obj) {
			return getNETObject(obj);
		}

		public Object getApiObject(Object obj) {
			return getAPIObject(obj);
		}

		private static ObjectResolver resolver = null;

		/**
		 * The shared resolver is created on the first call and returned on later calls.
		 */
		public static ObjectResolver getResolver() {
			if (resolver == null) {
				resolver = new Resolver();
			}

			return resolver;
		}

		public static AxisSectionCalculation getEnumValue(int underlyingValue) {
			// Linear search over the five constants. An int with no matching constant, such as 5,
			// throws IllegalArgumentException rather than returning null.
			for (AxisSectionCalculation e : AxisSectionCalculation.values()) {
				if (e.getUnderlyingValue() == underlyingValue) {
					return e;
				}
			}

			throw new IllegalArgumentException();
		}

		public static int toUnderlyingValue(Object enumValue) {
			return ((AxisSectionCalculation)enumValue).getUnderlyingValue();
		}
	}
}
