/*
 * Stores rendered chart output through a remote service reached over a remoting channel, and falls
 * back to local files through OutputFileHandler when the service fails. Configuration lives in
 * static fields shared by all instances. It is set by initDefaults, optionally overridden by
 * loadConfig, and then completed by initService. Each failed call logs an error and marks the
 * service down with a timestamp. From then on, withFlag and createEntry hand out local handlers
 * until five minutes have passed. Every service call is keyed by a per-instance "user|session" key
 * read from the current web request.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Internal.OutputFileHandler;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Runtime.Remoting.Channels.Tcp.TcpChannel;
import com.belnevo.sfxnet.System.TimeSpan;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.AssemblyName;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.sfxnet.internal.ChannelServices;
import com.belnevo.sfxnet.internal.FileUtil;
import com.belnevo.sfxnet.internal.ManagedException;
import com.belnevo.sfxnet.internal.RemoteActivator;
import com.belnevo.sfxnet.internal.IChannel;
import com.belnevo.sfxnet.internal.RemotingException;
import com.belnevo.pelvorix.server.internal.ShortBuffer;
import com.belnevo.sfxnet.internal.TextReader;
import com.belnevo.sfxnet.internal.WebContext;
import com.belnevo.sfxnet.internal.WebSession;

final public class PssOutputHandler extends com.belnevo.sfxnet.System.Object implements CodecInterface
{
	static private IChannel remoteService = null;
	static private String serviceUrl = null;
	static private String handlerUrl = null;
	static private boolean authenticate = true;
	/**
	 * lastFailure and serviceDown are written together only by logError. They are shared by every
	 * instance and every request.
	 */
	static private DateTime lastFailure = new DateTime();
	static private boolean serviceDown = false;
	static private String channelType = null;
	static private String rootUrl = null;
	static private String rootUrlFile = null;

	/**
	 * Resolved lazily from the current web context and then reused for the life of this handler.
	 */
	private String sessionKey = null;

	static private final int FAILURE_WINDOW_MINUTES = 5;

	public PssOutputHandler()
	{
		// The shared authenticate flag defaults to true and is changed only by loadConfig.
	}

	public CodecInterface withFlag(boolean flag)
	{
		if (!PssOutputHandler.serviceDown)
			return new PssOutputHandler();

		// After a service failure, local files are used until the retry window has passed
		DateTime presentTime = DateTime.now();
		presentTime = presentTime.toUniversalTime();
		DateTime lastFailure = PssOutputHandler.lastFailure;
		lastFailure = lastFailure.toUniversalTime();
		TimeSpan interval = DateTime.subtract(presentTime, lastFailure);
		interval = interval.duration();
		// Example: a failure at 10:00 checked at 10:07 gives 7 minutes, which clears serviceDown
		// and returns a service-backed handler. Checked at 10:03 it gives 3 minutes, which returns
		// a local file handler.
		if (interval.getMinutes().mValue >= FAILURE_WINDOW_MINUTES)
			{
			PssOutputHandler.serviceDown = false;
			return new PssOutputHandler();
			}

		return new OutputFileHandler();
	}

	public void reset()
	{
	}

	public void dispose() { reset(); }

	public static void initDefaults()
	{
		// loadConfig seeds its properties from these fields, and initService splits channelType,
		// so these defaults are set before either runs.
		PssOutputHandler.channelType = "System.Runtime.Remoting.Channels.Tcp.TcpChannel,System.Runtime.Remoting";
		PssOutputHandler.serviceUrl = "tcp://localhost:8082/PssService";
		PssOutputHandler.handlerUrl = "/pelvorix70/pss";
	}

	public static void loadConfig(ChartPropertyBag properties)
	{
		// Overrides are read only when the "PssOutput" property is locked. Each property is seeded
		// with the current static value, and the value it ends up with replaces that field.
		if (properties.isPropertyLocked("PssOutput"))
			{
			ChartPropertyBag.StringProperty propChannel = new ChartPropertyBag.StringProperty("Channel", PssOutputHandler.channelType);
			properties.setStringProperty(propChannel);
			PssOutputHandler.channelType = propChannel.value;

			ChartPropertyBag.StringProperty propServiceUrl = new ChartPropertyBag.StringProperty("ServiceURL", PssOutputHandler.serviceUrl);
			properties.setStringProperty(propServiceUrl);
			PssOutputHandler.serviceUrl = propServiceUrl.value;

			ChartPropertyBag.StringProperty propHandlerUrl = new ChartPropertyBag.StringProperty("HandlerURL", PssOutputHandler.handlerUrl);
			properties.setStringProperty(propHandlerUrl);
			PssOutputHandler.handlerUrl = propHandlerUrl.value;

			ChartPropertyBag.StringProperty propRootUrl = new ChartPropertyBag.StringProperty("RootURL", PssOutputHandler.rootUrl);
			properties.setStringProperty(propRootUrl);
			PssOutputHandler.rootUrl = propRootUrl.value;

			ChartPropertyBag.StringProperty propRootUrlFile = new ChartPropertyBag.StringProperty("RootURLFile", PssOutputHandler.rootUrlFile);
			properties.setStringProperty(propRootUrlFile);
			PssOutputHandler.rootUrlFile = propRootUrlFile.value;

			ChartPropertyBag.BooleanProperty propAuthenticate = new ChartPropertyBag.BooleanProperty("Authenticate", PssOutputHandler.authenticate, true);
			properties.setBooleanProperty(propAuthenticate);
			PssOutputHandler.authenticate = propAuthenticate.value;

			properties.commitChanges();
			}
	}

	/**
	 * Runs after the configuration is set. Each call prepends rootUrl to handlerUrl again.
	 */
	static public void initService()
	{
		// channelType has the form "TypeName,AssemblyName"
		String[] ss = com.belnevo.sfxnet.System.String.split(PssOutputHandler.channelType, new char[]{','});
		String channelName = com.belnevo.sfxnet.System.String.trim(ss[0]);
		String assemblyName = com.belnevo.sfxnet.System.String.trim(ss[1]);
		Assembly assembly = null;
		// For the default channel type the assembly is taken from the TcpChannel class instead of
		// being loaded by name.
		if (com.belnevo.sfxnet.System.String.areEqual(assemblyName, "System.Runtime.Remoting").mValue)
			assembly = Type.of(TcpChannel.class).getAssembly();
		else
			assembly = Assembly.load(assemblyName);
		// The channel type is looked up case-insensitively and built with its no-argument
		// constructor.
		Object o = assembly.getType(channelName, false, true).getConstructor(Type.EMPTY_TYPES).invoke(0, null, new com.belnevo.sfxnet.System.Object[]{}, null);
		// A type that is not a IChannel leaves remoteService null and skips registration.
		PssOutputHandler.remoteService = ((o instanceof IChannel) ? (IChannel)o : null);
		if (PssOutputHandler.remoteService != null)
		try
			{
			ChannelServices.registerChannel(PssOutputHandler.remoteService, false);
			}
		catch (RemotingException ex)
			{
			}
		// rootUrl is read from rootUrlFile only when no RootURL was configured. A read failure
		// leaves rootUrl null.
		if (PssOutputHandler.rootUrl == null && PssOutputHandler.rootUrlFile != null)
			try
				{
				TextReader inf = FileUtil.openText(PssOutputHandler.rootUrlFile);
				PssOutputHandler.rootUrl = inf.readToEnd().mValue;
				inf.close();
				}
			catch (ManagedException ex)
				{
				}
		// Example: a rootUrl of "R" turns the default handlerUrl into "R/pelvorix70/pss".
		if (PssOutputHandler.rootUrl != null)
			PssOutputHandler.handlerUrl = com.belnevo.sfxnet.System.String.concat(PssOutputHandler.rootUrl, PssOutputHandler.handlerUrl);
	}

	public static boolean isAvailable()
	{
		return true;
	}

	/**
	 * Every service failure logged here at level 2 also starts the five-minute fallback window for
	 * all instances.
	 */
	static private void logError(String format, com.belnevo.sfxnet.System.Object[] args)
	{
		ChartLogger.log(2, format, args);
		PssOutputHandler.serviceDown = true;
		PssOutputHandler.lastFailure.setValue(DateTime.now());
	}

	private TextProtocol getService()
	{
		// A remote proxy is obtained from serviceUrl on each call, and the session key is resolved
		// before the caller reads it.
		TextProtocol service = (TextProtocol)RemoteActivator.getObject(Type.of(TextProtocol.class), PssOutputHandler.serviceUrl);
		this.resolveSessionKey();
		return service;
	}

	public String decode(short[] data, int length)
	{
		try
			{
			// The target getService() is evaluated before the arguments, so sessionKey is already
			// resolved when it is passed.
			return this.getService().decode(this.sessionKey, data);
			}
		catch (ManagedException ex)
			{
			PssOutputHandler.logError("Can not save to PSS Service at {0} ({1})", new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.box(PssOutputHandler.serviceUrl), com.belnevo.sfxnet.System.String.box(ex.getDescription())});
			// The local handler serves only this call, while the failure mark makes later withFlag
			// and createEntry calls use local files too.
			CodecInterface ch = new OutputFileHandler();
			return ch.decode(data, length);
			}
	}

	public short[] encode(String data)
	{
		try
			{
			TextProtocol service = this.getService();
			// The text and the session key go to the service inside an ErrorInfo that starts with
			// an error code of zero.
			TextProtocol.ErrorInfo errorInfo = new TextProtocol.ErrorInfo(data, this.sessionKey, 0);
			short[] result = service.encode(errorInfo);
			int errorCode = errorInfo.errorCode;
			return result;
			}
		catch (ManagedException ex)
			{
			PssOutputHandler.logError("Can not load from PSS Service at {0} ({1})", new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.box(PssOutputHandler.serviceUrl), com.belnevo.sfxnet.System.String.box(ex.getDescription())});
			CodecInterface ch = new OutputFileHandler();
			return ch.encode(data);
			}
	}

	public DataStream createEntry(HtmlWriter writer, FrameListener format, ContentReference path)
	{
		if (PssOutputHandler.serviceDown)
			{
			CodecInterface ch = new OutputFileHandler();
			return ch.createEntry(writer, format, path);
			}

		this.resolveSessionKey();

		// The output reference is pointed at the handler URL before any stream id is known.
		path.baseUrl = PssOutputHandler.handlerUrl;
		if (path.mimeType == null)
			try
				{
				// With no id given, the service is asked for one through decode with null data,
				// and the result becomes the stream id.
				path.mimeType = this.getService().decode(this.sessionKey, null);
				}
			catch (ManagedException ex)
				{
				PssOutputHandler.logError("Can not obtain stream from PSS Service at {0} ({1})", new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.box(PssOutputHandler.serviceUrl), com.belnevo.sfxnet.System.String.box(ex.getDescription())});
				CodecInterface ch = new OutputFileHandler();
				return ch.createEntry(writer, format, path);
				}
		return new PssSaveTask(this, this.sessionKey, format, path);
	}

	public void setCodecName(String value)
	{
		try
			{
			// A failure here does not call logError, so the service is not marked down.
			this.getService().setSessionId(value);
			}
		catch (ManagedException ex)
			{
			CodecInterface ch = new OutputFileHandler();
			ch.setCodecName(value);
			}
	}

	private String resolveSessionKey()
	{
		if (this.sessionKey == null)
			{
			// Key is "user|session"; the user part stays empty unless authentication is used
			WebContext context = WebContext.getCurrent();
			WebSession session = context.getSession();
			String s = com.belnevo.sfxnet.System.String.EMPTY.mValue;
			// The principal name is read only when authentication is enabled and the session
			// reports itself authenticated. An anonymous session "s1" gives the key "|s1".
			if (PssOutputHandler.authenticate && session.isAuthenticated())
				s = context.getRequest().servletRequest.getUserPrincipal().getName();
			this.sessionKey = com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), "{0}|{1}", new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.box(s), com.belnevo.sfxnet.System.String.box(session.getSessionId())});
			}

		return this.sessionKey;
	}

	@Override
	public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object source)
	{
		super.assign((PssOutputHandler)source);
		// Only the session key is copied; the configuration is static and therefore already
		// shared.
		this.sessionKey = ((PssOutputHandler)source).sessionKey;
		return this;
	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms();
	}

	/**
	 * Buffers one output in memory and sends it to the service, under the stream id, session key,
	 * output type and display name captured at creation.
	 */
	final static public class PssSaveTask extends ShortBuffer
	{
		private PssOutputHandler owner = null;
		private String streamId = null;
		private String outputType = null;
		private String mimeType = null;
		private String sessionKey = null;

		public PssSaveTask(PssOutputHandler owner, String sessionKey, FrameListener format, ContentReference path)
		{
			super();
			this.owner = owner;
			this.streamId = path.mimeType;
			this.outputType = format.getOutputType();
			this.mimeType = format.getDisplayName();
			this.sessionKey = sessionKey;
			// The reference path carries the stream id raw, and the output type and display name
			// URL-encoded through ServerUtility.
			path.path = com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), "ChartFX.aspx?id={0}&type={1}&mime={2}", new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.box(this.streamId), com.belnevo.sfxnet.System.String.box(new com.belnevo.sfxnet.internal.Page.ServerUtility().encode(this.outputType)), com.belnevo.sfxnet.System.String.box(new com.belnevo.sfxnet.internal.Page.ServerUtility().encode(this.mimeType))});
		}

		@Override
		public void close()
		{
			super.close();
			// The buffered output is sent to the service once the stream is closed
			try
				{
				TextProtocol service = this.owner.getService();
				service.send(this.streamId, this.sessionKey, this.outputType, this.mimeType, this.toShortArray());
				}
			catch (ManagedException ex)
				{
				// A failed send is only logged and marked; the buffered output is not written
				// anywhere else.
				PssOutputHandler.logError("Can not save output to PSS Service at {0} ({1})", new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.box(PssOutputHandler.serviceUrl), com.belnevo.sfxnet.System.String.box(ex.getDescription())});
				}
		}

		@Override
		public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object source)
		{
			super.assign((PssSaveTask)source);
			this.owner = ((PssSaveTask)source).owner;
			this.streamId = ((PssSaveTask)source).streamId;
			this.outputType = ((PssSaveTask)source).outputType;
			this.mimeType = ((PssSaveTask)source).mimeType;
			this.sessionKey = ((PssSaveTask)source).sessionKey;
			return this;
		}
	}
}
