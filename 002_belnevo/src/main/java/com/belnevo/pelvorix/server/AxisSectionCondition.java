package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

/** 
 Axis.Section 의 Condition으로 Values의 어떤 값을 기준으로 하는지에대한 조건을 결정한다. 
 기본값은 INSIDE이며 OUTSIDE로 설정시 intersection 을 기본으로 전체를 채운다.
*/
public enum AxisSectionCondition {

	/** 
	intersection 영역에만 적용.
	*/
	INSIDE(0),

	/** 
	전체 영역에 적용.
	*/
	OUTSIDE(1),
	;

	private final int underlyingValue;

	/** 
	실제 열거형 값을 반환한다.
	 @return 실제 열거형 값
	*/
	public int getUnderlyingValue() {
		return underlyingValue;
	}

	private AxisSectionCondition(int underlyingValue) {
		this.underlyingValue = underlyingValue;
	}

	/** 
	AxisSectionCondition 타입에대한 리졸버 클래스
	*/
	public static class Resolver implements ObjectResolver {

		public static void init() {
			// Pairs this enum with the internal Underlying type in TypeRegistry.
			TypeRegistry.register(AxisSectionCondition.class, com.belnevo.pelvorix.server.internal.AxisSectionCondition.Underlying.class);
		}

		public static Object getNETObject(Object value) {
			if (value == null) {
				return null;
			}
			else {
				// Null stays null; otherwise INSIDE becomes 0 and OUTSIDE becomes 1.
				return toUnderlyingValue(value);
			}
		}

		public static Object getAPIObject(Object value) {
			if (value == null) {
				return null;
			}
			else {
				// The internal value must arrive as a boxed Integer, or the cast fails.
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

		public static ObjectResolver getResolver() {
			if (resolver == null) {
				resolver = new Resolver();
			}

			return resolver;
		}

		/**
		 * Only 0 and 1 map to a constant; any other code throws IllegalArgumentException.
		 */
		public static AxisSectionCondition getEnumValue(int underlyingValue) {
			for (AxisSectionCondition e : AxisSectionCondition.values()) {
				if (e.getUnderlyingValue() == underlyingValue) {
					return e;
				}
			}

			throw new IllegalArgumentException();
		}

		public static int toUnderlyingValue(Object enumValue) {
			return ((AxisSectionCondition)enumValue).getUnderlyingValue();
		}
	}
}
