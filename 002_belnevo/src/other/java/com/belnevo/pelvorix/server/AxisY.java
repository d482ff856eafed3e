package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.System.Collections.ObjectModel.Collection;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.List;

/** 
 Cartesian 좌표상의 AxisY(여러개가 존재할 수 있음)를 나타낸다.
*/
public final class AxisY extends Axis {

	static {
		AxisY.Resolver.init();
	}

	/** 
	새로운 AxisY 클래스의 새로운 인스턴스를 생성한다.
	*/
	public AxisY() {
		this(new com.belnevo.pelvorix.server.internal.AxisY());
	}

	/** 
	새로운 AxisY 클래스의 새로운 인스턴스를 생성한다.
	*/
	public AxisY(int scaleIndex) {
		// scaleIndex is passed unchanged to the internal constructor.
		this(new com.belnevo.pelvorix.server.internal.AxisY(scaleIndex));
	}

	/** 
	Axis 의 기본 스케일. 보통 연결된 DataSeries 에서 자동으로 값이 계산되지만 만약 항상 특정 스케일을 수용해야 한다면 이를 명시해야 한다.
	*/
	public AxisScale getMainScale() {
		// Reads the internal getScale; the name MainScale exists only on this side.
		return (AxisScale)AxisScale.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.AxisY)netObject).getScale());
	}

	/** 
	Axis 가 위치한 Pane
	*/
	public Pane getPane() {
		// Reads the internal getPane2 and wraps it through Pane.Resolver.
		return (Pane)Pane.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.AxisY)netObject).getPane2());
	}

	/** 
	보여질 수 있는 스케일들
	*/
	public List<AxisScale> getScales() {
		// Only visible scales are listed, and each element is wrapped by the AxisScale resolver.
		return (List<AxisScale>)Collection.Resolver.toApiList(((com.belnevo.pelvorix.server.internal.AxisY)netObject).getVisibleScales(), AxisScale.Resolver.getResolver());
	}

	/** 
	속성을 대표하는 문자열을 반환한다.
	 @return 속성 문자열
	*/
	@Override
	public String toString()
	{
		return ((com.belnevo.pelvorix.server.internal.AxisY)netObject).ToString();
	}

	public AxisY(com.belnevo.pelvorix.server.internal.AxisY netObject) {
		super(netObject);
	}

	/** 
	 Other 매개변수에 지정된 <see cref="T:Belnevo.Pelvorix.Server.AxisY"/> 인스턴스가 현재 AxisY 인스턴스와 같은지를 확인한다.
	 @param other 비교할 AxisY 인스턴스
	 @return 매개변수가 현재 AxisY 인스턴스와 같으면 true이고, 그렇지 않으면 false이다.
	*/
	@Override
	public boolean equals(Object other)
	{
		AxisY o = (other instanceof AxisY) ? (AxisY)other : null;
		if (o == null)
		{
			return false;
		}
		// Compares internal objects; a non-AxisY argument, including null, gives false.
		return ((com.belnevo.pelvorix.server.internal.AxisY)netObject).Equals(o.netObject);
	}

	/** 
	AxisY 타입에대한 리졸버 클래스
	*/
	public static class Resolver implements ObjectResolver {

		public static void init() {
			// Runs from the static block, so the pairing exists before any AxisY is built.
			TypeRegistry.register(AxisY.class, com.belnevo.pelvorix.server.internal.AxisY.class);
		}

		public static Object getNETObject(Object value) {
			if (value == null) {
				return null;
			}
			else {
				if (value instanceof AxisY) {
					return (com.belnevo.pelvorix.server.internal.AxisY)((AxisY)value).netObject;
				}
				else {
					// AxisX and other Axis subclasses are rejected.
					throw new IllegalArgumentException();
				}
			}
		}

		public static Object getAPIObject(Object value) {
			if (value == null) {
				return null;
			}
			else {
				// Returns the attached wrapper when present; otherwise it wraps the internal AxisY
				// anew.
				if (value instanceof com.belnevo.pelvorix.server.internal.AxisY && ((com.belnevo.pelvorix.server.internal.AxisY)value).mApiObject != null) {
					return ((com.belnevo.pelvorix.server.internal.AxisY)value).mApiObject;
				}
				else {
					if (value instanceof com.belnevo.pelvorix.server.internal.AxisY) {
						return new AxisY((com.belnevo.pelvorix.server.internal.AxisY)value);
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
