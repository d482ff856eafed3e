package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

/** 
 Axis.Section.Highlight 에대한 Highlight 설정을 나타낸다.
*/
public final class AxisSectionHighlightAttributes {

	/** 
	AxisSectionHighlightAttributes의 새 인스턴스를 생성한다.
	*/
	public AxisSectionHighlightAttributes() {
		// Each new wrapper gets its own fresh internal object and so starts from default settings.
		this(new com.belnevo.pelvorix.server.internal.AxisSectionHighlightAttributes());
	}

	/** 
	Highlight 영역과의 Values 판별조건을 얻는다.
	*/
	public AxisSectionCondition getCondition() {
		// Throws IllegalArgumentException if the internal object holds a code other than 0 or 1.
		return AxisSectionCondition.Resolver.getEnumValue(netObject.getCondition());
	}

	/** 
	Highlight 영역과의 Values 판별조건을 설정한다.
	 @param value 판별조건
	*/
	public void setCondition(AxisSectionCondition value) {
		// Null is rejected because only a concrete constant has a code to store; resetCondition
		// restores the default.
		if (value == null) {
			throw new IllegalArgumentException();
		}
		netObject.setCondition(value.getUnderlyingValue());
	}

	/** 
	Highlight 기능 사용여부를 얻는다. 기본값은 false이다. 이 설정이 false라면 나머지 다른 속성은 무시된다.
	*/
	public boolean isEnabled() {
		return netObject.isEnabled();
	}

	/** 
	Highlight 기능 사용여부를 설정한다. 기본값은 false이다. 이 설정이 false라면 나머지 다른 속성은 무시된다.
	 @param value 사용여부
	*/
	public void setEnabled(boolean value) {
		netObject.setEnabled(value);
	}

	/** 
	겹쳐지는 Values 값이 판별되는 index(기본 0)를 얻는다. 
	이 index를 설정 및 해제함으로서 Highlight 영역과 차트 Points의 Values index를 매칭 할 수 있다. 
	단 여기서의 Values index는 차트에 사용된 SeriesData 의 Points subset과는 관계된 값이므로 설정시 주의가 필요하다.
	*/
	public int getPoint() {
		return netObject.getPoint();
	}

	/** 
	겹쳐지는 Values 값이 판별되는 index(기본 0)를 설정한다. 
	이 index를 설정 및 해제함으로서 Highlight 영역과 차트 Points의 Values index를 매칭 할 수 있다. 
	단 여기서의 Values index는 차트에 사용된 SeriesData 의 Points subset과는 관계된 값이므로 설정시 주의가 필요하다.
	 @param value Values index 값
	*/
	public void setPoint(int value) {
		netObject.setPoint(value);
	}

	/** 
	판별조건을 기본값으로 재설정한다.
	*/
	public void resetCondition() {
		netObject.resetCondition();
	}

	/** 
	Highlight 기능 사용여부를 기본값으로 재설정한다.
	*/
	public void resetEnabled() {
		netObject.resetEnabled();
	}

	/** 
	Values index 매칭값을 기본값으로 재설정한다.
	*/
	public void resetPoint() {
		netObject.resetPoint();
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
	 Other 매개변수에 지정된 <see cref="T:Belnevo.Pelvorix.Server.AxisSectionHighlightAttributes"/> 인스턴스가 현재 AxisSectionHighlightAttributes 인스턴스와 같은지를 확인한다.
	 @param other 비교할 AxisSectionHighlightAttributes 인스턴스
	 @return 매개변수가 현재 AxisSectionHighlightAttributes 인스턴스와 같으면 true이고, 그렇지 않으면 false이다.
	*/
	@Override
	public boolean equals(Object other)
	{
		AxisSectionHighlightAttributes o = (other instanceof AxisSectionHighlightAttributes) ? (AxisSectionHighlightAttributes)other : null;
		if (o == null)
		{
			return false;
		}
		// Equality is decided by the internal objects; a null or differently typed argument gives
		// false.
		return netObject.Equals(o.netObject);
	}

	protected com.belnevo.pelvorix.server.internal.AxisSectionHighlightAttributes netObject = null;

	static {
		// Registration runs when the class is first loaded, so the type pairing exists before any
		// instance is created.
		Resolver.init();
	}

	public AxisSectionHighlightAttributes(com.belnevo.pelvorix.server.internal.AxisSectionHighlightAttributes netObject) {
		this.netObject = netObject;
		// This back-reference lets Resolver.getAPIObject return this same wrapper for the internal
		// object instead of creating another.
		netObject.mApiObject = this;
	}

	/** 
	AxisSectionHighlightAttributes 타입에대한 리졸버 클래스
	*/
	public static class Resolver implements ObjectResolver {

		public static void init() {
			TypeRegistry.register(AxisSectionHighlightAttributes.class, com.belnevo.pelvorix.server.internal.AxisSectionHighlightAttributes.class);
		}

		public static Object getNETObject(Object value) {
			if (value == null) {
				return null;
			}
			else {
				if (value instanceof AxisSectionHighlightAttributes) {
					return ((AxisSectionHighlightAttributes)value).netObject;
				}
				else {
					// Any type other than this wrapper is rejected rather than passed through.
					throw new IllegalArgumentException();
				}
			}
		}

		public static Object getAPIObject(Object value) {
			if (value == null) {
				return null;
			}
			else {
				// Reuses the wrapper already attached to the internal object, so where one exists
				// a single wrapper is kept per internal instance.
				if (value instanceof com.belnevo.pelvorix.server.internal.AxisSectionHighlightAttributes && ((com.belnevo.pelvorix.server.internal.AxisSectionHighlightAttributes)value).mApiObject != null) {
					return ((com.belnevo.pelvorix.server.internal.AxisSectionHighlightAttributes)value).mApiObject;
				}
				else {
					if (value instanceof com.belnevo.pelvorix.server.internal.AxisSectionHighlightAttributes) {
						// There is no wrapper yet, so the new one attaches itself through its
						// constructor.
						return new AxisSectionHighlightAttributes((com.belnevo.pelvorix.server.internal.AxisSectionHighlightAttributes)value);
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
