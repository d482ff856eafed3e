package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

/** 
 막대 시리즈를 위해 BarShape는 막대 시각효과의 모양을 지정한다.
*/
public enum BarShape {

	/** 
	시리즈 막대는 기본이다.
	*/
	RECTANGLE(0),

	/** 
	시리즈의 Points 는 실린더 모양으로 보여진다.
	*/
	CYLINDER(1),

	/** 
	시리즈의 Points 는 원뿔 모양으로 보여진다.
	*/
	CONE(2),

	/** 
	시리즈 Points 는 피라미드 모양으로 보여진다.
	*/
	PYRAMID(3),
	;

	private final int underlyingValue;

	/** 
	실제 열거형 값을 반환한다.
	 @return 실제 열거형 값
	*/
	public int getUnderlyingValue() {
		return underlyingValue;
	}

	private BarShape(int underlyingValue) {
		this.underlyingValue = underlyingValue;
	}

	/** 
	BarShape 타입에대한 리졸버 클래스
	*/
	public static class Resolver implements ObjectResolver {

		public static void init() {
			// Pairs BarShape with the internal Underlying type in TypeRegistry.
			TypeRegistry.register(BarShape.class, com.belnevo.pelvorix.server.internal.BarShape.Underlying.class);
		}

		public static Object getNETObject(Object value) {
			if (value == null) {
				return null;
			}
			else {
				return toUnderlyingValue(value);
			}
		}

		public static Object getAPIObject(Object value) {
			if (value == null) {
				return null;
			}
			else {
				// The internal value must be a boxed Integer, or the cast fails.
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
		 * Codes 0 to 3 map to constants; any other code throws IllegalArgumentException.
		 */
		public static BarShape getEnumValue(int underlyingValue) {
			for (BarShape e : BarShape.values()) {
				if (e.getUnderlyingValue() == underlyingValue) {
					return e;
				}
			}

			throw new IllegalArgumentException();
		}

		/**
		 * Throws ClassCastException for anything other than a BarShape.
		 */
		public static int toUnderlyingValue(Object enumValue) {
			return ((BarShape)enumValue).getUnderlyingValue();
		}
	}
}
