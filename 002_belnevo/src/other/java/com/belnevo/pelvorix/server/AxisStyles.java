package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.Arrays;
import java.util.EnumSet;

/** 
 아래의 옵션들을 사용해서 차트 Axis를 커스터마이징할 수 있다.
*/
public enum AxisStyles {

	/** 
	텍스트와 Axis 라벨을 숨긴다.
	*/
	HIDE_TEXT(0x0001L),

	/** 
	텍스트 변경사항을 차트에 반영할때마다 텍스트가 수정되었다고 알려준다.
	*/
	NOTIFY(0x0002L),

	/** 
	두레벨 Axis 라벨 or 그리드를 사용한다.
	*/
	SHOW_2LEVELS(0x0004L),

	/** 
	큰 AxisY label을 한줄로 보여준다.
	*/
	SINGLE_LINE(0x0008L),

	/** 
	부정적 값을 수용하기위해 Axis를 사용할 수 없다.
	*/
	BREAK_ZERO(0x0020L),

	/** 
	금융 차트를 위해 시작하고 끝나는대로 모두 적합하지 않은 배율을 사용한다.
	*/
	BREAK_BASELINE(0x0020L),

	/** 
	가벼운 or 카테고리화에 사용되는 AxisX에대한 데이터 포인트가 차트에 없다면 차트에 보여지지 않기위해 사용된다.
	*/
	HIDE(0x0040L),

	/** 
	Axis 라벨 or 틱이 잘리진 않지만 차트 경계가 확대된다.
	*/
	NOT_CLIPPED(0x0080L),

	/** 
	AxisX 라벨이 여러 포인트에 동등하게 배치될 수 있다.
	*/
	GROUP_LABELS(0x0100L),

	/** 
	가능한 Axis 라벨은 틱의 가운데에 정렬된다.
	*/
	CENTERED(0x0200L),

	/** 
	가능하면 Axis 라벨이 회전된다.
	*/
	ROTATE_TEXT(0x0400L),

	/** 
	각각의 5번째 Axis 틱은 더 길어진다.
	*/
	LONG_TICK(0x0800L),

	/** 
	기본 스케일 범위가 자동적으로 할당된다. Axis 범위가 설정된 경우는 적용되지 않음.
	*/
	AUTO_SCALE(0x1000L),

	/** 
	배율은 항상 범위를 수용해야한다. 배율과 범위가 교차하지 않는다.
	*/
	FORCE_ZERO(0x2000L),

	/** 
	금융 배율은 항상 baseline을 수용해야 한다. baseline을 포함하는 배율만 사용된다.
	*/
	FORCE_BASELINE(0x2000L),

	/** 
	그리드와 함께 적용되었을때 첫번째와 마지막 Axis 눈금을 표시한다.
	*/
	SHOW_ENDS(0x4000L),

	/** 
	매우 예리한 범위와 라벨을 피하기 위해 Axis step 사이즈는 자동으로 둥글게된다.
	*/
	ROUND_STEP(0x8000L),

	/** 
	미리 할당된 모든 Axis 라벨과 눈금은 항상 무시된다.
	*/
	IGNORE_LABELS(0x10000L),

	/** 
	그리드 라인이 모든 다른 시리즈의 앞에 그려진다.
	*/
	GRID_FRONT(0x20000L),

	/** 
	Axis 라벨 위치가 반대가 되는데, 즉 AxisY 좌측 Axis 라벨이 오른편에 그려진다.
	*/
	INVERTED(0x40000L),

	/** 
	Axis의 경계가 자동적으로 지역에 둥글게 되지만 발견된다.
	*/
	DETECT_AREA(0x80000L),

	/** 
	가장 작은 간격(minor step)은 데이터 포맷에 기반하여 더 낮다.
	*/
	AUTO_MINOR_STEP(0x00200000L),

	/** 
	첫번째 AxisX static 라벨이 데이터 포멧에 기반해서 배치된다.
	*/
	AUTO_FIRST_LABEL(0x00400000L),

	/** 
	AxisX 라벨이 데이터 포멧에 기반해서 배치된다.
	*/
	AUTO_CENTER(0x00800000L),

	/** 
	오른쪽 경계를 정렬 라벨로 만든다. 이 스타일은 오직 회전 라벨에만 적용된다.
	*/
	FIX_RIGHT_ALIGNED(0x01000000L),

	/** 
	텍스트 회전이나 또다른 옵션이 라벨을 위해 필요하지 않는 한, 라벨을 수평하게 만든다.
	*/
	AUTO_LABEL_LAYOUT(0x02000000L),

	/** 
	"a ~ b" 라벨 매핑이 부분적 window로 사용될 수 있다.
	*/
	ALLOW_HALF(0x04000000L),

	/** 
	값 section들이 표면 하이라이트에 사용될 수 있다.
	*/
	HIGHLIGHT_VALUES(0x08000000L),

	/** 
	AxisX에대한 라벨에대해서만 가용하다. AxisX가 라벨이 회전되었을때 항상 라벨의 좌측을 정렬한다. 
	LTR(left-to-right) 스크린에서 사용될때, 이것은 영어 표현과 유사한 형태로 라벨을 보여준다.
	*/
	LEFT_ALIGNED(0x10000000L),

	/** 
	 GROUP라벨 스타일를 사용할때 포지셔닝 이후의 AxisX 켄버스 grouping을 비활성화한다.
	*/
	DO_NOT_RESET(0x20000000L),
	;

	private final long underlyingValue;

	/** 
	실제 열거형 값을 반환한다.
	 @return 실제 열거형 값
	*/
	public long getUnderlyingValue() {
		return underlyingValue;
	}

	/** 
	 계산된 실제 열거형 값을 반환한다.
	 @param value 실제 열거형 값들이 저장되어있는 열거형 집합
	 @return 계산된 실제 열거형 값
	*/
	public static long getUnderlyingValue(EnumSet<AxisStyles> value) {
		// ORs every flag together. An empty set gives 0, BREAK_ZERO with BREAK_BASELINE gives just
		// 0x20, and a null set throws NullPointerException.
		long r = 0;
		for (AxisStyles e : value) {
			r |= e.getUnderlyingValue();
		}
		return r;
	}

	private AxisStyles(long underlyingValue) {
		this.underlyingValue = underlyingValue;
	}

	/** 
	기본 AxisStyles 값
	*/
	public static final EnumSet<AxisStyles> DEFAULT = Resolver.getEnumSetValue(248031272L);

	/** 
	AxisStyles 타입에대한 리졸버 클래스
	*/
	public static class Resolver implements ObjectResolver {

		public static void init() {
			TypeRegistry.register(AxisStyles.class, com.belnevo.pelvorix.server.internal.AxisStyles.Underlying.class);
		}

		public static Object getNETObject(Object value) {
			if (value == null) {
				return null;
			}
			else {
				// Null stays null; otherwise the argument must be an EnumSet of AxisStyles.
				return getUnderlyingValue(value);
			}
		}

		public static Object getAPIObject(Object value) {
			if (value == null) {
				return null;
			}
			else {
				// Expects a boxed Long; an Integer or any other type fails the cast.
				return getEnumSetValue((Long)value);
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
		 * Walks the constants in declaration order and clears each matched bit, so a bit shared by
		 * two constants goes to the first. For example, 0x21 gives HIDE_TEXT and BREAK_ZERO, never
		 * BREAK_BASELINE. Bits with no constant are dropped.
		 */
		public static EnumSet<AxisStyles> getEnumSetValue(long underlyingValue) {
			AxisStyles[] values = AxisStyles.values();
			// Enum arrays sort by ordinal, which is the declaration order that decides which alias
			// of a shared bit wins.
			Arrays.sort(values);
			EnumSet<AxisStyles> r = EnumSet.noneOf(AxisStyles.class);
			for (AxisStyles e : values) {
				long v = e.getUnderlyingValue();
				if ((v & underlyingValue) == v) {
					// Subtracting v only clears bits already set, since v is wholly contained in
					// the remainder.
					underlyingValue -= v;
					r.add(e);
				}
			}
			return r;
		}

		public static long getUnderlyingValue(Object enumSetValue) {
			return AxisStyles.getUnderlyingValue((EnumSet<AxisStyles>)enumSetValue);
		}
	}
}
