package com.belnevo.pelvorix.server;

import com.belnevo.server.data.DataField;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

/** 
 Cartesian 좌표상의 X축을 나타낸다.
*/
public final class AxisX extends Axis {

	static {
		// Registers the AxisX pairing when the class loads, before any wrapper is made.
		AxisX.Resolver.init();
	}

	/** 
	AxisX 클래스의 새로운 인스턴스를 생성한다.
	*/
	public AxisX() {
		this(new com.belnevo.pelvorix.server.internal.AxisX());
	}

	/** 
	현재 Axis의 바인딩에대한 설정자들을 반환한다.
	*/
	public AxisBindings getBindings() {
		// Wraps the internal bindings through the resolver, reusing an attached wrapper; a null
		// internal value gives null.
		return (AxisBindings)AxisBindings.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.AxisX)netObject).getBindings());
	}

	/** 
	Axis의 스케일을 얻는다. 연결된 DataSeries 에서의 자동값
	*/
	public AxisScale getScale() {
		// Same conversion for the scale; a null internal scale gives null.
		return (AxisScale)AxisScale.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.AxisX)netObject).getScale());
	}

	/** 
	Axis의 스케일을 지정한다. 연결된 DataSeries 에서의 자동값
	 @param value 지정할 스케일
	*/
	public void setScale(AxisScale value) {
		((com.belnevo.pelvorix.server.internal.AxisX)netObject).setScale((com.belnevo.pelvorix.server.internal.AxisScale)AxisScale.Resolver.getNETObject(value));
	}

	/** 
	속성을 대표하는 문자열을 반환한다.
	 @return 속성 문자열
	*/
	@Override
	public String toString()
	{
		return ((com.belnevo.pelvorix.server.internal.AxisX)netObject).ToString();
	}

	/** 
	Axis 프로퍼티들에대한 바인딩 설정
	*/
	public static final class AxisBindings {

		/** 
		AxisBindings 클래스의 새로운 인스턴스를 생성한다.
		*/
		public AxisBindings() {
			this(new com.belnevo.pelvorix.server.internal.AxisX.AxisBindings());
		}

		/** 
		Axis값에대해 Static 라벨을 바인딩할때 키 값이 사용되는 DataField을 얻는다.
		*/
		public DataField getKeyLabel() {
			return (DataField)DataField.Resolver.getAPIObject(netObject.getKeyLabel());
		}

		/** 
		Axis값에대해 Static 라벨을 바인딩할때 키 값이 사용된 DataField을 지정한다.
		*/
		public void setKeyLabel(DataField value) {
			// The wrapper is unwrapped to its internal DataField before it is stored.
			netObject.setKeyLabel((com.belnevo.server.internal.Data.DataField)DataField.Resolver.getNETObject(value));
		}

		public void setKeyLabel(String value) {
			// Builds the field from its name via DataField.fromName instead of taking a wrapper.
			netObject.setKeyLabel(com.belnevo.server.internal.Data.DataField.fromName(value));
		}

		/** 
		Axis값에대해 Static 라벨을 바인딩할때 사용되는 DataField을 얻는다.
		*/
		public DataField getLabel() {
			return (DataField)DataField.Resolver.getAPIObject(netObject.getLabel());
		}

		/** 
		Axis값에대해 Static 라벨을 바인딩할때 사용될 수 있는 DataField을 지정한다.
		*/
		public void setLabel(DataField value) {
			netObject.setLabel((com.belnevo.server.internal.Data.DataField)DataField.Resolver.getNETObject(value));
		}

		public void setLabel(String value) {
			// Same as the DataField overload, but the field is given by name.
			netObject.setLabel(com.belnevo.server.internal.Data.DataField.fromName(value));
		}

		/** 
		모든 프로퍼티에 대해 바인딩을 초기화한다.
		*/
		public void clear() {
			// Resets every bound property at once through the internal Clear.
			netObject.Clear();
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
		 Other 매개변수에 지정된 <see cref="T:Belnevo.Pelvorix.Server.AxisX.AxisBindings"/> 인스턴스가 현재 AxisBindings 인스턴스와 같은지를 확인한다.
		 @param other 비교할 AxisBindings 인스턴스
		 @return 매개변수가 현재 AxisBindings 인스턴스와 같으면 true이고, 그렇지 않으면 false이다.
		*/
		@Override
		public boolean equals(Object other)
		{
			AxisBindings o = (other instanceof AxisBindings) ? (AxisBindings)other : null;
			if (o == null)
			{
				return false;
			}
			return netObject.Equals(o.netObject);
		}

		protected com.belnevo.pelvorix.server.internal.AxisX.AxisBindings netObject = null;

		static {
			Resolver.init();
		}

		public AxisBindings(com.belnevo.pelvorix.server.internal.AxisX.AxisBindings netObject) {
			this.netObject = netObject;
			// This back-reference lets the resolver return this same AxisBindings for this
			// internal object.
			netObject.mApiObject = this;
		}

		/** 
		AxisBindings 타입에대한 리졸버 클래스
		*/
		public static class Resolver implements ObjectResolver {

			public static void init() {
				TypeRegistry.register(AxisBindings.class, com.belnevo.pelvorix.server.internal.AxisX.AxisBindings.class);
			}

			public static Object getNETObject(Object value) {
				if (value == null) {
					return null;
				}
				else {
					if (value instanceof AxisBindings) {
						return ((AxisBindings)value).netObject;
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
					// Returns the attached wrapper if present; otherwise a new one is created and
					// attaches itself.
					if (value instanceof com.belnevo.pelvorix.server.internal.AxisX.AxisBindings && ((com.belnevo.pelvorix.server.internal.AxisX.AxisBindings)value).mApiObject != null) {
						return ((com.belnevo.pelvorix.server.internal.AxisX.AxisBindings)value).mApiObject;
					}
					else {
						if (value instanceof com.belnevo.pelvorix.server.internal.AxisX.AxisBindings) {
							return new AxisBindings((com.belnevo.pelvorix.server.internal.AxisX.AxisBindings)value);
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

	public AxisX(com.belnevo.pelvorix.server.internal.AxisX netObject) {
		// netObject is inherited from Axis, so members here cast it back to the internal AxisX.
		super(netObject);
	}

	/** 
	 Other 매개변수에 지정된 <see cref="T:Belnevo.Pelvorix.Server.AxisX"/> 인스턴스가 현재 AxisX 인스턴스와 같은지를 확인한다.
	 @param other 비교할 AxisX 인스턴스
	 @return 매개변수가 현재 AxisX 인스턴스와 같으면 true이고, 그렇지 않으면 false이다.
	*/
	@Override
	public boolean equals(Object other)
	{
		AxisX o = (other instanceof AxisX) ? (AxisX)other : null;
		if (o == null)
		{
			return false;
		}
		// Compares internal objects; a non-AxisX argument, including null, gives false.
		return ((com.belnevo.pelvorix.server.internal.AxisX)netObject).Equals(o.netObject);
	}

	/** 
	AxisX 타입에대한 리졸버 클래스
	*/
	public static class Resolver implements ObjectResolver {

		public static void init() {
			TypeRegistry.register(AxisX.class, com.belnevo.pelvorix.server.internal.AxisX.class);
		}

		public static Object getNETObject(Object value) {
			if (value == null) {
				return null;
			}
			else {
				if (value instanceof AxisX) {
					// The cast narrows the inherited field to the internal AxisX used in the
					// registry pairing.
					return (com.belnevo.pelvorix.server.internal.AxisX)((AxisX)value).netObject;
				}
				else {
					// Other Axis subclasses, such as AxisY, are rejected here.
					throw new IllegalArgumentException();
				}
			}
		}

		public static Object getAPIObject(Object value) {
			if (value == null) {
				return null;
			}
			else {
				// Reuses a wrapper already attached to the internal AxisX; otherwise it builds a
				// new AxisX around it.
				if (value instanceof com.belnevo.pelvorix.server.internal.AxisX && ((com.belnevo.pelvorix.server.internal.AxisX)value).mApiObject != null) {
					return ((com.belnevo.pelvorix.server.internal.AxisX)value).mApiObject;
				}
				else {
					if (value instanceof com.belnevo.pelvorix.server.internal.AxisX) {
						return new AxisX((com.belnevo.pelvorix.server.internal.AxisX)value);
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
			// The resolver instance is made on the first call and returned on later calls.
			if (resolver == null) {
				resolver = new Resolver();
			}

			return resolver;
		}
	}
}
