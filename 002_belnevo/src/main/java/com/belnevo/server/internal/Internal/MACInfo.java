/*
 * Builds machine fingerprint strings from WMI queries and from the user name and domain, and
 * compares them with an expected license fingerprint. queryWmi drives the pieces: a WmiSearcher
 * runs the query, its WmiEnumerator wraps each item in a WmiObject, an optional CallbackDelegate
 * sees each item through one shared WmiContext that can skip the item or carry a result back, and
 * the chosen property values go to a builder, each followed by '?'. getHardwareId chains four
 * queries, and the directory returned by the operating system query picks the disk for the last
 * one. checkFingerprint chooses the hardware or host id by an option bit, then compares it with
 * the expected value. The HostMode values match option bits 1 and 2 that queryWmi reads.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.iq;
import com.belnevo.sfxnet.internal.je;
import com.belnevo.sfxnet.internal.li;
import com.belnevo.sfxnet.internal.ln;
import com.belnevo.sfxnet.internal.pa;
import com.belnevo.sfxnet.internal.pi;
import com.belnevo.sfxnet.internal.pr;
import com.belnevo.sfxnet.internal.ql;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Holds no instance fields, and all fingerprint work is in static methods.
 */
public final class MACInfo extends pr {

	//#region Inner Type - WmiSearcher
	static class WmiSearcher extends com.belnevo.sfxnet.System.Object implements je {

		//#region Inner Type - WmiEnumerator
		static final class WmiEnumerator
			extends com.belnevo.sfxnet.System.Object
			implements Enumerable,
			Enumerator,
			je
		{
			//#region Properties
			//#region Current
			private int version = 0;
			/**
			 * State codes: -2 means made by getResults and not yet handed out by x(); 0 means
			 * ready to run the query; 1 means inside the inner enumeration; 2 means positioned on
			 * an item; -1 means finished.
			 */
			private int state = 0;
			/**
			 * Holds the WmiObject made for the latest inner item and keeps it after the
			 * enumeration ends.
			 */
			private com.belnevo.sfxnet.System.Object current = null;

			@Override
			public com.belnevo.sfxnet.System.Object F() {
				return current;
			}			

			public com.belnevo.sfxnet.System.Object eE() {
				return current;
			}

			public Object W() {
				return eE();
			}
			//#endregion Current
			//#endregion Properties

			//#region Fields
			public WmiSearcher owner = null;

			/**
			 * innerEnumerator and collection are filled by the first D() call, not by the
			 * constructor.
			 */
			public Enumerator innerEnumerator = null;
			public je innerDisposable = null;
			public Enumerable collection = null;
			public com.belnevo.sfxnet.System.Object currentItem = null;
			//#endregion Fields

			//#region Constructors
			public WmiEnumerator(int state) {
				this.state = state;
				// Captures pi.lY().lZ() so that x() can later decide whether to hand out this same
				// object.
				version = pi.lY().lZ();
			}
			//#endregion Constructors

			//#region Tasks
			//#region Dispose
			private void resetAndDispose() {
				// State becomes -1 before the inner cleanup, so any later D() falls to the default
				// case and returns false.
				state = -1;
				// The inner d() is called only when innerEnumerator is a je; otherwise
				// innerDisposable ends up null.
				innerDisposable = innerEnumerator instanceof je ? ((je)innerEnumerator) : null;
				if (innerDisposable != null) {			
					innerDisposable.d();
				}
			}

			@Override
			public void d() {
				// Only states 1 and 2 have an inner enumerator to release; states -2, 0 and -1 do
				// nothing.
				switch (state) {
					case 1:
					case 2:
						resetAndDispose();
						break;
				}
			}
			//#endregion Dispose

			//#region Enumerator
			public Enumerator x() {
				WmiEnumerator result = null;
				// The first x() on an object from getResults (state -2, same pi.lY().lZ() value)
				// returns itself in state 0; any later call gives a new WmiEnumerator in state 0
				// with the same owner, so each enumeration issues its own Get.
				if (pi.lY().lZ() == version && state == -2)
				{
					state = 0;
					result = this;
				}
				else 
				{
					result = new WmiEnumerator(0);
					result.owner = owner;
				}
				return result;
			}

			@Override
			public Enumerator v() {
				return x();
			}

			@Override
			public boolean D() {
				try {
					switch (state) {
						case 0:
							state = -1;				
							// State is set to -1 before the reflective call, so a failing Get
							// never leaves state 0 to retry; the call invokes "Get" on the owner's
							// searcher with flag set 276.
							collection = (Enumerable)searcherType.invokeMember(com.belnevo.sfxnet.System.String.box("Get"), 
								new com.belnevo.sfxnet.internal.BindingFlags.BindingFlagSet(276), null, owner.searcher, null);					
									
							innerEnumerator = collection.v();
							state = 1;
							break;
							
						case 2:
							state = 1;
							break;
							
						// States -2, -1 and 1 return false without touching the inner enumerator,
						// so D() before x() yields nothing.
						default:
							return false;
					}
					// Once the inner enumerator runs out, the state becomes -1, so repeated D()
					// calls keep returning false.
					if (!innerEnumerator.D()) {
						resetAndDispose();
						return false;
					}
					currentItem = innerEnumerator.F();
					// Each item gets a new WmiObject wrapper, which is what F() returns and what
					// queryWmi casts to WmiObject.
					current = new WmiObject(currentItem);
					state = 2;
					return true;
				} 
				catch (iq ex) {
					// On iq the inner enumerator is released (states 1 and 2 only) and the same
					// exception is rethrown.
					d();
					throw ex;
				}				
			}

			public void E() {
				// E always throws ln, so reset() cannot restart an enumeration; x() gives a fresh
				// one.
				throw new ln();
			}

			// The runtime Enumerable/Enumerator's names of the steps above.
			public Enumerator getEnumerator() { return x(); }
			public com.belnevo.sfxnet.System.Object getCurrent() { return F(); }
			public com.belnevo.sfxnet.System.Boolean moveNext() { return new com.belnevo.sfxnet.System.Boolean(D()); }
			public void reset() { E(); }
			//#endregion Enumerator
			
			@Override
			public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object src) {
				// Copies every field, state and version included, so the copy resumes at the same
				// point and shares the inner enumerator.
				super._shallowCopyFrom(src);
				WmiEnumerator _src = (WmiEnumerator) src;
				state = _src.state;
				current = _src.current;

				owner = _src.owner;
				innerEnumerator = _src.innerEnumerator;
				innerDisposable = _src.innerDisposable;
				version = _src.version;
				collection = _src.collection;
				currentItem = _src.currentItem;

				return this;
			}
			
			//#endregion Tasks

			public static Assembly GetAssembly() {
				return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8(); 
			}
		}
		//#endregion Inner Type - WmiEnumerator

		//#region Properties
		//#region Results
		public Enumerable getResults() {
			// Each call gives a new enumerator in state -2 bound to this searcher; the query runs
			// only at its first D().
			WmiEnumerator result = new WmiEnumerator(-2);
			result.owner = this;
			return result;
		}
		//#endregion Results
		//#endregion Properties

		//#region Fields
		private com.belnevo.sfxnet.System.Object searcher = null;
		/**
		 * Static and loaded once, on the first WmiSearcher construction; every WmiEnumerator's D()
		 * also uses it.
		 */
		private static Type searcherType = null;
		//#endregion Fields

		//#region Constructors
		public WmiSearcher(
			String scope,
			String queryString)
		{
			if (searcherType == null) {
				searcherType = 
					Assembly.i("System.Management, Version=2.0.0.0, Culture=neutral, PublicKeyToken=b03f5f7f11d50a3a")
					.getType("com.belnevo.sfxnet.System.Management.ManagementObjectSearcher");
			}
			// The search object gets scope and query as two boxed strings; queryWmi always passes
			// an empty scope.
			searcher = com.belnevo.sfxnet.internal.Activator.createInstance(searcherType, 
				new com.belnevo.sfxnet.System.Object[]{ 
					com.belnevo.sfxnet.System.String.box(scope),
					com.belnevo.sfxnet.System.String.box(queryString) });
		}
		//#endregion Constructors

		//#region Tasks
		@Override
		public void d() {
			((je)searcher).d();
		}
		//#endregion Tasks
		
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object src) {
			super._shallowCopyFrom(src);
			WmiSearcher _src = (WmiSearcher) src;			
			// The copy shares the same search object and does not create another.
			searcher = _src.searcher;
			return this;
		}

		public static Assembly GetAssembly() {
			return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8(); 
		}
	}
	//#endregion Inner Type - WmiSearcher

	//#region Inner Type - WmiObject
	static class WmiObject extends com.belnevo.sfxnet.System.Object {

		//#region Fields
		private com.belnevo.sfxnet.System.Object wmiObject = null;
		/**
		 * Cached like searcherType, loaded on the first WmiObject construction.
		 */
		private static Type objectType = null;
		//#endregion Fields

		//#region Constructors
		public WmiObject(com.belnevo.sfxnet.System.Object wmiObject) {
			if (objectType == null) {
				objectType = 
					Assembly.i("System.Management, Version=2.0.0.0, Culture=neutral, PublicKeyToken=b03f5f7f11d50a3a")
					.getType("com.belnevo.sfxnet.System.Management.ManagementObject");
			}
			// A null item is replaced by a new objectType instance created with null arguments, so
			// getProperty always has a target.
			this.wmiObject = com.belnevo.sfxnet.System.Object.op_Inequality(wmiObject, null)
				? wmiObject : com.belnevo.sfxnet.internal.Activator.createInstance(objectType, null);
		}
		//#endregion Constructors

		//#region Tasks
		public com.belnevo.sfxnet.System.Object getProperty(String propertyName) {			
			// Invokes the "Item" member with the property name as the only argument and flag set
			// 4116; the result comes back boxed, and callers unbox it.
			return objectType.invokeMember(com.belnevo.sfxnet.System.String.box("Item"), 
				new com.belnevo.sfxnet.internal.BindingFlags.BindingFlagSet(4116), 
				null, wmiObject, new com.belnevo.sfxnet.System.Object[]{ com.belnevo.sfxnet.System.String.box(propertyName) });
		}
		//#endregion Tasks
		
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object src) {
			super._shallowCopyFrom(src);
			WmiObject _src = (WmiObject) src;			
			wmiObject = _src.wmiObject;
			return this;
		}

		public static Assembly GetAssembly() {
			return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8(); 
		}
	}
	//#endregion Inner Type - WmiObject

	//#region Inner Type - WmiContext
	static class WmiContext extends com.belnevo.sfxnet.System.EventArgs {

		//#region Properties
		//#region WmiObject
		private WmiObject wmiObject = null;

		/**
		 * queryWmi sets this before each callback, and one context serves every object of a query,
		 * so values a callback sets carry over to the next object.
		 */
		public WmiObject getWmiObject() {
			return wmiObject;
		}
		public void setWmiObject(WmiObject value) {
			wmiObject = value;
		}
		//#endregion WmiObject
		
		//#region Skipped
		private boolean skipped = false;
		
		/**
		 * When true after the callback, queryWmi appends nothing for this object and, because
		 * continue bypasses the option 1 check, goes on to the next object even without option 1.
		 */
		public boolean isSkipped() {
			return skipped;
		}

		public void setSkipped(boolean value) {
			skipped = value;
		}
		//#endregion Skipped
		
		//#region Result
		private com.belnevo.sfxnet.System.Object result = null;

		/**
		 * queryWmi returns this after its loop, so the last value set wins.
		 */
		public com.belnevo.sfxnet.System.Object getResult() {
			return result;
		}

		public void setResult(com.belnevo.sfxnet.System.Object value) {
			result = value;
		}		
		//#endregion Result
		//#endregion Properties

		//#region Constructors
		public WmiContext() {}
		//#endregion Constructors
		
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object src) {
			super._shallowCopyFrom(src);
			WmiContext _src = (WmiContext) src;			
			wmiObject = _src.wmiObject;
			skipped = _src.skipped;
			result = _src.result;
			return this;
		}

		public static Assembly GetAssembly() {
			return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8(); 
		}
	}
	//#endregion Inner Type - WmiContext

	//#region Inner Type - HostMode
	enum HostMode {
		None(0), 
		Multi(1), 
		Trim(2);

		/**
		 * Each constant owns one HostModeValue; fromMode returns that instance itself, so calling
		 * assign on it changes the constant's value.
		 */
		public final HostModeValue mUnderlyingValue;

		HostMode(int value) {
			this.mUnderlyingValue = new HostModeValue(value);
		}

		public static class HostModeValue
		extends pr {
			public int mValue;

			public static final int None = 0;
			public static final int Multi = 1;
			public static final int Trim = 2;

			public HostModeValue() { this(0); }

			public HostModeValue(int value) {
				this.mValue = value;
			}

			public HostModeValue(HostMode mode) {
				// Copies the mode's value into this new object rather than sharing the constant's
				// instance.
				this.assign(mode.mUnderlyingValue);
			}

			@Override
			public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object src) {
				super._shallowCopyFrom(src);
				HostModeValue _src = (HostModeValue) src;			
				mValue = _src.mValue;
				return this;
			}

			//#region Methods
			public HostModeValue assign(HostModeValue src) {
				return (HostModeValue) _shallowCopyFrom(src);
			}

			public HostModeValue duplicate() {
				return (HostModeValue) _memberwiseClone();
			}

			public static HostMode.HostModeValue fromInt(int value) {
				return new HostMode.HostModeValue(value);
			}

			public static int valueOf(HostModeValue e) {
				return e.mValue;
			}

			public static int valueOf(com.belnevo.sfxnet.System.Enum e) {
				return valueOf((HostModeValue) (com.belnevo.sfxnet.System.Object) e);
			}

			public static int valueOf(com.belnevo.sfxnet.System.Object o) {
				return valueOf((HostModeValue) o);
			}

			public boolean g() {
				return false;
			}

			public static HostModeValue fromMode(HostMode mode) {
				return mode.mUnderlyingValue;
			}

			public static HostModeValue combine(EnumSet<HostMode> modeSet) {
				int v = 0;
				for (HostMode mode : modeSet) {
					// ORs the bits together, e.g. {Multi, Trim} gives 3; an empty set gives 0.
					v |= mode.mUnderlyingValue.mValue;
				}
				return new HostModeValue(v);
			}

			public static HostMode toMode(HostModeValue modeVal) {
				for (HostMode mode : HostMode.values()) {
					// Matches exact values only; 3 matches no constant and throws
					// IllegalArgumentException.
					if (mode.mUnderlyingValue.mValue == modeVal.mValue) {
						return mode;
					}
				}
				throw new IllegalArgumentException();
			}

			public static EnumSet<HostMode> toModeSet(HostModeValue modeVal) {
				EnumSet<HostMode> result = null;			
				HostMode[] modes = HostMode.values();
				Arrays.sort(modes);
				result = EnumSet.noneOf( HostMode.class );				
				int v = modeVal.mValue;				
				for (HostMode mode : modes) {
					// A mode is taken when all its bits remain in v, and None's 0 always
					// qualifies. For 3: None is added, Multi leaves v=2, Trim leaves v=0, giving
					// {None, Multi, Trim}. Bits above 3 are not reported.
					if ((mode.mUnderlyingValue.mValue & v) == mode.mUnderlyingValue.mValue) {
						v -= mode.mUnderlyingValue.mValue;
						result.add(mode);
					}
				}
				return result;
			}

			public Enum<?> h() {
				return toMode(this);
			}

			public EnumSet<?> i() {
				return toModeSet(this);
			}

			@Override
			protected boolean b(com.belnevo.sfxnet.System.Object o) {
				if (o == null) {
					return false;
				}

				Object obj = (Object) o;
				Class<?> type = obj.getClass();
				Class<?> thisType = HostModeValue.class;
				// Equal only to an object of exactly HostModeValue with the same mValue; a
				// subclass instance never matches.
				if (!type.equals(thisType)) {
					return false;
				}
				return this.mValue == ((HostModeValue) o).mValue;
			}

			@Override
			protected int j() {
				// Class hash plus mValue, so equal values hash alike.
				return HostModeValue.class.hashCode() + this.mValue;
			}

			public static Assembly GetAssembly() {
				return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8(); 
			}

			public pr k() {
				return duplicate();
			}

			@Override
			public pr l() {
				return duplicate();
			}
			//#endregion Methods
		}
	}
	//#endregion Inner Type - HostMode

	//#region Inner Type - MatchRequest
	public static class MatchRequest {

		//#region Properties
		//#region Options
		public int options = 0;
		//#endregion Options
		
		//#region Expected
		public String expected = null;
		//#endregion Expected
		
		//#region ResultFlags
		public int resultFlags = 0;

		/**
		 * checkFingerprint only ORs into this field, shifting a failure index left by 28.
		 */
		public int getResultFlags() {
			return resultFlags;
		}
		//#endregion ResultFlags
		//#endregion Properties

		//#region Constructors
		public MatchRequest(
			int options,
			String expected,
			int resultFlags)
		{
			// checkFingerprint reads options bit 0x40000 to use the host id and bit 0x80000 to
			// reject when no id can be built.
			this.options = options;
			this.expected = expected;
			this.resultFlags = resultFlags;
		}
		//#endregion Constructors
	}
	//#endregion Inner Type - MatchRequest

	//#region Inner Type - CallbackDelegate
	static class CallbackDelegate extends li {
		protected CallbackDelegate(CallbackDelegate src) {
			super(src);			
		}

		public CallbackDelegate(Object obj, String methodName) {
			// The bound method must take a single WmiContext; getHardwareId binds static methods
			// of MACInfo by class name.
			super(obj, methodName, new Class[]{ WmiContext.class });
		}

		public CallbackDelegate(String className, String methodName) {
			super(className, methodName, new Class[]{ WmiContext.class });
		}

		public void Invoke(Object... param) throws com.belnevo.sfxnet.internal.InvocationException {
			// Passes the same arguments to e and then to f, in that order.
			e(param);
			f(param);
		}

		@Override
		public com.belnevo.sfxnet.System.Object Clone() {
			// Clones through the copy constructor.
			return new CallbackDelegate(this);
		}
	}
	//#endregion Inner Type - CallbackDelegate

	//#region Fields
	private static final char SEPARATOR = '?';
	//#endregion Fields

	//#region Constructor
	public MACInfo() {
		this.init();
	}
	//#endregion Constructor

	//#region Tasks
	public void init() {
	}

	//#region queryWmi
	private static com.belnevo.sfxnet.System.Object queryWmi(
		String queryString,
		String[] propertyNames,
		pa builder,
		int options,
		CallbackDelegate callback)
	{		
		WmiSearcher searcher = new WmiSearcher("", queryString);
		WmiContext wmiContext = null;
		// The context is created only when a callback is given; it is never touched otherwise.
		if (callback != null) {
			wmiContext = new WmiContext();
		}
		// v() takes the fresh enumerator from state -2 to 0, so the query runs at the first D().
		Enumerator re = searcher.getResults().v();
		for ( ;; ) {
			if (!re.D()) {
				break;
			}
			WmiObject wmiObject = (WmiObject) re.F();
			if (callback != null) {
				wmiContext.setWmiObject(wmiObject);

				callback.Invoke(wmiContext);
				if (wmiContext.isSkipped()) {
					continue;
				}
			}

			// Values follow propertyNames order; two names append two values, each followed by
			// '?'.
			for (int i = 0; i < propertyNames.length; ++i) {
				String propertyName = propertyNames[i];
				appendProperty(wmiObject, propertyName, builder, options);
			}

			// only the first object is used unless the Multi option (1) is set
			if ((options & 1) == 0) {
				break;
			}
		}
		// searcher.d() runs once the loop ends, after the last object or after the first one
		// without option 1.
		searcher.d();
		// Without a callback the result is always null.
		return callback == null ? null : wmiContext.getResult();
	}
	//#endregion queryWmi

	//#region appendProperty
	private static void appendProperty(
		WmiObject wmiObject,
		String propertyName,
		pa builder,
		int options)
	{
		try {
			String str = com.belnevo.sfxnet.System.String.unbox(wmiObject.getProperty(propertyName));
			// Trim option (2)
			if ((options & 2) != 0) {
				str = str.trim();
			}
			builder.bG(str);
		}
		catch (iq ex) {
		}
		// The separator is added even when the read threw iq, so each value keeps its position in
		// the output.
		builder.n(SEPARATOR);
	}
	//#endregion appendProperty

	//#region checkFingerprint
	public static boolean checkFingerprint(MatchRequest args) {
		// bit 0x40000 selects the host based id instead of the hardware id
		String id = (args.options & 0x40000) != 0
			? getHostId() : getHardwareId();
		// A null id means building it threw iq; it is accepted unless bit 0x80000 is set.
		if (id == null) {
			return (args.options & 0x80000) == 0;
		}
		// An exact match is accepted before any tokens are formed.
		if (com.belnevo.sfxnet.System.String.Equals(id, args.expected)) {
			return true;
		}
		// Both strings go through String.c with an empty char array, and the resulting arrays are
		// compared.
		String[] expectedTokens = com.belnevo.sfxnet.System.String.c(args.expected, 
			new char[]{});
		String[] tokens = com.belnevo.sfxnet.System.String.c(id, 
			new char[]{});
		int last1 = expectedTokens.length - 1;
		int last2 = tokens.length - 1;
		// if we have common elements, the license is valid
		int i = 0, j = 0;
		// Any equal pair of tokens accepts. Each scan stops at its first zero-length token. i
		// counts expected tokens visited, and j counts id tokens visited in the last inner pass.
		for (String token1 : expectedTokens) {
			++i;
			if (com.belnevo.sfxnet.System.String.getLength(token1) == 0) {
				break;
			}
			j = 0;
			for (String token2 : tokens) {
				++j;
				if (com.belnevo.sfxnet.System.String.getLength(token2) == 0) {
					break;
				}
				if (com.belnevo.sfxnet.System.String.Equals(token1, token2)) {
					return true;
				}
			}
		}
		// compare the remaining tokens; the first mismatch is recorded in the result flags
		int failure = 1;
		// The second phase starts each index one past its visit count and moves both together
		// while each stays below its last index. A mismatch at the nth pair ORs n << 28 into
		// resultFlags, e.g. the second pair gives 0x20000000. An empty range returns true.
		i += 1; 
		j += 1;
		for ( ; i < last1 && j < last2; ++i, ++j, ++failure) {
			if (com.belnevo.sfxnet.System.String.compareCultureValue(expectedTokens[i], tokens[j], true, CultureInfo.getDefault()) != 0) {
				args.resultFlags |= failure << 28;
				return false;
			}
		}
		return true;
	}
	//#endregion checkFingerprint

	//#region getHardwareId
	public static String getHardwareId() {		
		pa builder = new pa();
		try {
			// Option 1 visits every adapter; OnNetworkAdapter drops some, and the MACAddress of
			// each kept adapter is appended.
			queryWmi("select MACAddress,Manufacturer from win32_networkadapter where Manufacturer<>'Microsoft'", 
				new String[]{ "MACAddress" }, 
				builder, 1,
				new CallbackDelegate(MACInfo.class.getName(), "OnNetworkAdapter"));

			// An extra '?' closes the adapter group.
			builder.n(SEPARATOR);
			// Option 2 trims Manufacturer and Model, and only the first computer system is read.
			queryWmi("select Manufacturer,Model from win32_computersystem", 
				new String[]{ "Manufacturer", "Model" }, 
				builder, 2, null);

			// Option 0 reads the first operating system only; SerialNumber and InstallDate are
			// appended, while the callback returns WindowsDirectory as the query result.
			String windowsDir = com.belnevo.sfxnet.System.String.unbox(queryWmi("select WindowsDirectory,SerialNumber,InstallDate from win32_operatingsystem", 
				new String[]{ "SerialNumber", "InstallDate" }, 
				builder, 0, 
				new CallbackDelegate(MACInfo.class.getName(), "OnOperatingSystem")));

			if (windowsDir != null) {
				// The first two characters name the drive, e.g. "C:\Windows" gives Name='C:';
				// DriveType=3 limits the query to local fixed disks.
				queryWmi(com.belnevo.sfxnet.System.String.format(CultureInfo.getDefault(), 
					"select VolumeSerialNumber from win32_logicaldisk where DriveType=3 and Name='{0}'", 
					new com.belnevo.sfxnet.System.Object[]{ com.belnevo.sfxnet.System.String.box(com.belnevo.sfxnet.System.String.substringRange(windowsDir, 0, 2)) }), 
					new String[]{ "VolumeSerialNumber" }, 
					builder, 0, null);
			}
		} 
		catch (iq ex) {
			// Any iq from the queries yields null, which checkFingerprint handles through bit
			// 0x80000.
			return null;
		}
		return builder.ToString();
	}
	//#endregion getHardwareId

	//#region appendHostInfo
	public static void appendHostInfo(pa builder) {		
		String host = com.belnevo.sfxnet.internal.Environment.getDomainName();
		String domain = host;
		int i = com.belnevo.sfxnet.System.String.lastIndexOf(host, '.');
		if (i != -1) {			
			int j = com.belnevo.sfxnet.System.String.lastIndexOf(host, '.', i - 1);
			// Keeps the last two dot-separated parts: "a.b.example.org" gives "example.org",
			// "example.org" gives "org", and a name without dots is kept whole.
			domain = com.belnevo.sfxnet.System.String.substringFrom(host, j == -1 ? i + 1 : j + 1);
		}
		// Passes the pattern with the user name and the domain to builder.a, each placeholder
		// followed by '?'.
		builder.a("{0}?{1}?", com.belnevo.sfxnet.System.String.box(com.belnevo.sfxnet.internal.Environment.getUserName()), com.belnevo.sfxnet.System.String.box(domain));
	}
	//#endregion appendHostInfo

	//#region getHostId
	public static String getHostId() {		
		pa builder = new pa();
		try {
			// bG("") runs before the host info, and an iq from either step gives null.
			builder.bG("");
			appendHostInfo(builder);
		} 
		catch (iq ex) {
			return null;
		}
		return builder.ToString();
	}
	//#endregion getHostId

	//#region OnNetworkAdapter
	public static void OnNetworkAdapter(WmiContext e) {
		try {
			String manufacturer = com.belnevo.sfxnet.System.String.unbox(e.getWmiObject().getProperty("Manufacturer"));
			String macAddress = com.belnevo.sfxnet.System.String.unbox(e.getWmiObject().getProperty("MACAddress"));
			// Skips adapters with an empty manufacturer or MAC address, or a manufacturer starting
			// with "VMware"; a failed read skips as well.
			e.setSkipped(
				com.belnevo.sfxnet.System.String.isNullOrEmpty(manufacturer) || com.belnevo.sfxnet.System.String.isNullOrEmpty(macAddress) || 
				com.belnevo.sfxnet.System.String.startsWith(manufacturer, "VMware"));
		}
		catch (iq ex) {
			e.setSkipped(true);
		}
	}
	//#endregion OnNetworkAdapter

	//#region OnOperatingSystem
	public static void OnOperatingSystem(WmiContext e) {
		try {
			String windowsDir = com.belnevo.sfxnet.System.String.unbox(e.getWmiObject().getProperty("WindowsDirectory"));
			// Sets the directory, which may be null, as the result; on iq the previous result
			// stays.
			e.setResult(com.belnevo.sfxnet.System.String.box(windowsDir));
		} 
		catch (iq ex) {
		}
	}
	//#endregion OnOperatingSystem

	//#region Standard Methods
	public MACInfo assignFrom(MACInfo src) {
		// MACInfo declares no fields, so only the base copy runs.
		return (MACInfo) _shallowCopyFrom(src);
	}

	public MACInfo duplicate() {
		return (MACInfo) _memberwiseClone();
	}
	
	public static MACInfo[] createArray(int size) {
		MACInfo[] result = new MACInfo[size];		
		for (int i = 0; i < size; ++i) {
			// Each slot gets its own new instance; size 0 gives an empty array.
			result[i] = new MACInfo();
		}
		return result;
	}

	@Override
	protected boolean b(com.belnevo.sfxnet.System.Object o) {
		if (com.belnevo.sfxnet.System.Object.op_Equality(o, null)) {
			return false;
		}

		// Any MACInfo equals any other, and j() returns 0 for all, which keeps hashing consistent.
		if (!(o instanceof MACInfo)) {
			return false;
		}
		return true;
	}

	@Override
	protected int j() {
		int hc = 0;
		return hc;
	}

	public static Assembly GetAssembly() {
		return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8(); 
	}

	@Override
	public pr l() {
		// l() returns a memberwise duplicate.
		return duplicate();
	}
	//#endregion Standard Methods
	//#endregion Tasks
}
