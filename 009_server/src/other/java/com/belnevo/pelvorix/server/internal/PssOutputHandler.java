/*
 * Acts as a TextCodec that sends chart output and text to a remote ResourceStore service, which
 * RemoteActivator reaches at serviceUrl. The static settings are filled in by initDefaults and may
 * then be replaced through saveSettings. After that, connectRemoteService builds and registers the
 * channel and puts rootUrl in front of handlerUrl. Any service failure reported through logWarning
 * sets a process-wide fallback flag and time, and withEnabled and createContext then hand work to
 * OutputFileHandler for the retry delay. createContext returns a PssOutputWriter, which buffers
 * the output in memory and uploads it on close.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.OutputFileHandler;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Runtime.Remoting.Channels.Tcp.TcpChannel;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.sfxnet.internal.FlashException;
import com.belnevo.sfxnet.internal.MemoryStream;
import com.belnevo.sfxnet.internal.RemotingChannel;
import com.belnevo.sfxnet.internal.WebContext;

public final class PssOutputHandler extends com.belnevo.sfxnet.System.Object implements TextCodec
{
  /**
   * Holds the channel built by connectRemoteService. It is null when the constructed object is not
   * a RemotingChannel.
   */
  private static RemotingChannel remoteService = (RemotingChannel) null;
  private static com.belnevo.sfxnet.System.String serviceUrl = (com.belnevo.sfxnet.System.String) null;
  private static com.belnevo.sfxnet.System.String handlerUrl = (com.belnevo.sfxnet.System.String) null;
  /**
   * Shared by all instances. Each constructor call sets it to true, which replaces any value that
   * saveSettings loaded.
   */
  private static com.belnevo.sfxnet.System.Boolean authenticate = new com.belnevo.sfxnet.System.Boolean( false );
  /**
   * Time of the last logWarning call. It is updated in place through assign, and withEnabled
   * measures the retry delay from it.
   */
  private static DateTime failureTime = new DateTime();
  /**
   * Process-wide. logWarning sets it to true, and only withEnabled clears it once the delay has
   * passed.
   */
  private static com.belnevo.sfxnet.System.Boolean fallbackActive = new com.belnevo.sfxnet.System.Boolean( false );
  private static com.belnevo.sfxnet.System.String channelType = (com.belnevo.sfxnet.System.String) null;
  private static com.belnevo.sfxnet.System.String rootUrl = (com.belnevo.sfxnet.System.String) null;
  private static com.belnevo.sfxnet.System.String rootUrlFile = (com.belnevo.sfxnet.System.String) null;
  /**
   * Built lazily for each instance by ensureSessionKey. It is passed with every service call.
   */
  private com.belnevo.sfxnet.System.String sessionKey = (com.belnevo.sfxnet.System.String) null;
  private static final int retryDelay = 5;
  /**
   * Compared against the minutes of the time elapsed since failureTime.
   */
  private static final Int32 retryDelayValue = new Int32( 5 );

  public PssOutputHandler()
  {
    PssOutputHandler.authenticate = new com.belnevo.sfxnet.System.Boolean( true );
  }

  public TextCodec withEnabled(com.belnevo.sfxnet.System.Boolean Boolean)
  {
    // While no failure is pending, a new PSS handler is returned. For example, 3 minutes after a
    // failure a file handler is returned, and 5 or more minutes after it the flag clears and a PSS
    // handler is returned again.
    if ( com.belnevo.sfxnet.System.Boolean.not( PssOutputHandler.fallbackActive ).mValue )
      return (TextCodec) new PssOutputHandler();
    // After a service failure, file output is used until the retry delay has passed
    if ( Int32.greaterOrEqual( DateTime.subtract( DateTime.now().copy(), PssOutputHandler.failureTime.copy() ).duration().getMinutes(), retryDelayValue ).mValue )
    {
      PssOutputHandler.fallbackActive = new com.belnevo.sfxnet.System.Boolean( false );
      return (TextCodec) new PssOutputHandler();
    }
    else
      return (TextCodec) new OutputFileHandler();
  }

  /**
   * Left empty. Output reaches the service only when PssOutputWriter.close uploads its buffer.
   */
  public void flush()
  {
  }

  /**
   * Leaves rootUrl, rootUrlFile and authenticate unchanged. Unless saveSettings supplies a
   * channel, this must run before connectRemoteService, because that method calls split on
   * channelType, and a null channelType throws.
   */
  public static void initDefaults()
  {
    PssOutputHandler.channelType = new com.belnevo.sfxnet.System.String( "System.Runtime.Remoting.Channels.Tcp.TcpChannel,System.Runtime.Remoting" );
    PssOutputHandler.serviceUrl = new com.belnevo.sfxnet.System.String( "tcp://localhost:8082/PssService" );
    PssOutputHandler.handlerUrl = new com.belnevo.sfxnet.System.String( "/pelvorix70/pss" );
  }

  public static void saveSettings(PersistableContext persistableContext)
  {
    // Nothing is read or written unless the context supports the "PssOutput" section.
    if ( persistableContext.isSupported( new com.belnevo.sfxnet.System.String( "PssOutput" ) ).mValue )
    {
      // Each setting is wrapped with its current value and pushed through addText and
      // finishUpdate. The value is then read back, so whatever the context leaves in
      // namedText.value becomes the new static setting.
      PersistableContext.NamedText namedText = new PersistableContext.NamedText( new com.belnevo.sfxnet.System.String( "Channel" ), PssOutputHandler.channelType );
      persistableContext.addText( namedText ).finishUpdate();
      PssOutputHandler.channelType = namedText.value;
      namedText = new PersistableContext.NamedText( new com.belnevo.sfxnet.System.String( "ServiceURL" ), PssOutputHandler.serviceUrl );
      persistableContext.addText( namedText ).finishUpdate();
      PssOutputHandler.serviceUrl = namedText.value;
      namedText = new PersistableContext.NamedText( new com.belnevo.sfxnet.System.String( "HandlerURL" ), PssOutputHandler.handlerUrl );
      persistableContext.addText( namedText ).finishUpdate();
      PssOutputHandler.handlerUrl = namedText.value;
      namedText = new PersistableContext.NamedText( new com.belnevo.sfxnet.System.String( "RootURL" ), PssOutputHandler.rootUrl );
      persistableContext.addText( namedText ).finishUpdate();
      PssOutputHandler.rootUrl = namedText.value;
      namedText = new PersistableContext.NamedText( new com.belnevo.sfxnet.System.String( "RootURLFile" ), PssOutputHandler.rootUrlFile );
      persistableContext.addText( namedText ).finishUpdate();
      PssOutputHandler.rootUrlFile = namedText.value;
      // The default for Authenticate is true. setFrom copies the result into the existing shared
      // Boolean rather than replacing it.
      PersistableContext.BoolProperty boolProperty = new PersistableContext.BoolProperty( new com.belnevo.sfxnet.System.String( "Authenticate" ), PssOutputHandler.authenticate, new com.belnevo.sfxnet.System.Boolean( true ) );
      persistableContext.addFlag( boolProperty ).finishUpdate();
      PssOutputHandler.authenticate.setFrom( boolProperty.enabled );
      // Called once, after all six settings have been processed.
      persistableContext.onInit();
    }
  }

  public static void connectRemoteService()
  {
    // channelType holds "<type name>,<assembly name>"
    com.belnevo.sfxnet.System.String[] stringArray = PssOutputHandler.channelType.split( new Char[]
    {
      new Char( ',' )
    } );
    // The assembly name sits after the first comma, so a channelType without a comma has no index
    // 1 and fails here.
    com.belnevo.sfxnet.System.String String = stringArray[ 1 ].trim();
    Assembly assembly = (Assembly) null;
    // For the built-in remoting assembly, the assembly that holds TcpChannel is used directly,
    // with no loading step.
    if ( com.belnevo.sfxnet.System.String.areEqual( String, new com.belnevo.sfxnet.System.String( "System.Runtime.Remoting" ) ).mValue )
      assembly = Type.typeOf( TcpChannel.class ).getAssembly();
    else
      assembly = Assembly.load( new com.belnevo.sfxnet.internal.AssemblyName() );
    // Looks up the type named before the comma and calls its parameterless constructor with no
    // arguments.
    com.belnevo.sfxnet.System.Object Object = assembly.getType( stringArray[ 0 ].trim(), new com.belnevo.sfxnet.System.Boolean( false ), new com.belnevo.sfxnet.System.Boolean( true ) ).getConstructor( Type.emptyTypes ).invoke( new com.belnevo.sfxnet.internal.BindingOptions.Value( 0 ), (com.belnevo.sfxnet.internal.Binder) null, new com.belnevo.sfxnet.System.Object[ 0 ], (CultureInfo) null );
    PssOutputHandler.remoteService = (java.lang.Object) Object instanceof RemotingChannel ? (RemotingChannel) (java.lang.Object) Object : (RemotingChannel) null;
    if ( com.belnevo.sfxnet.System.Object.notEqual( PssOutputHandler.remoteService, (RemotingChannel) null ).mValue )
    {
      try
      {
        // A RemotingException during registration is ignored, and remoteService keeps the channel.
        com.belnevo.sfxnet.internal.ChannelRegistry.register( PssOutputHandler.remoteService, new com.belnevo.sfxnet.System.Boolean( false ) );
      }
      catch (com.belnevo.sfxnet.internal.RemotingException remotingException)
      {
      }
    }
    // rootUrl is read from rootUrlFile only when it was not set directly. If the read fails,
    // rootUrl stays null and handlerUrl keeps its value.
    if ( com.belnevo.sfxnet.System.String.areEqual( PssOutputHandler.rootUrl, (com.belnevo.sfxnet.System.String) null ).mValue && com.belnevo.sfxnet.System.String.areNotEqual( PssOutputHandler.rootUrlFile, (com.belnevo.sfxnet.System.String) null ).mValue )
    {
      try
      {
        com.belnevo.sfxnet.internal.TextFileReader reader = com.belnevo.sfxnet.internal.Files.openText( PssOutputHandler.rootUrlFile );
        PssOutputHandler.rootUrl = reader.readToEnd();
        reader.close();
      }
      catch (FlashException FlashException)
      {
      }
    }
    // handlerUrl is prefixed in place, for example "/app" + "/pelvorix70/pss" gives
    // "/app/pelvorix70/pss". Each call adds rootUrl again.
    if (com.belnevo.sfxnet.System.String.areNotEqual( PssOutputHandler.rootUrl, (com.belnevo.sfxnet.System.String) null ).mValue)
      PssOutputHandler.handlerUrl = com.belnevo.sfxnet.System.String.concat( (com.belnevo.sfxnet.System.Object) PssOutputHandler.rootUrl, (com.belnevo.sfxnet.System.Object) PssOutputHandler.handlerUrl );
  }

  /**
   * Returns true unconditionally.
   */
  public static com.belnevo.sfxnet.System.Boolean isEnabled()
  {
    return new com.belnevo.sfxnet.System.Boolean( true );
  }

  /**
   * Besides logging, this sets fallbackActive and records the time. One failure therefore sends
   * withEnabled and createContext to file output for the retry delay. decodeString, encodeString
   * and appendText do not check the flag.
   */
  private static void logWarning(com.belnevo.sfxnet.System.String format, com.belnevo.sfxnet.System.Object[] Object)
  {
    EventLogger.log( EventLogType.Warning.mUnderlyingValue.copy(), format, Object );
    PssOutputHandler.fallbackActive = new com.belnevo.sfxnet.System.Boolean( true );
    PssOutputHandler.failureTime.assign( DateTime.now() );
  }

  private ResourceStore getService()
  {
    // A proxy is fetched from RemoteActivator on every call, not cached.
    ResourceStore ResourceStore = (ResourceStore) com.belnevo.sfxnet.internal.RemoteActivator.getObject( Type.typeOf( ResourceStore.class ), PssOutputHandler.serviceUrl );
    // The session key is built before any caller's arguments are evaluated. For example, in
    // getService().toText(sessionKey, ...) the receiver is evaluated first, so sessionKey is
    // already set when it is read.
    ensureSessionKey();
    return ResourceStore;
  }

  public com.belnevo.sfxnet.System.String decodeString(com.belnevo.sfxnet.System.Byte[] Byte, Int32 Int32)
  {
    try {
      // Sends the session key and the bytes to the service's toText. The Int32 argument is used
      // only on the file fallback path.
      return getService().toText( sessionKey, Byte );
    } catch (FlashException fl) {
      logWarning( new com.belnevo.sfxnet.System.String( "Can not save to PSS Service at {0} ({1})" ), new com.belnevo.sfxnet.System.Object[] {
        PssOutputHandler.serviceUrl, fl.getMessageText()
      } );
    }
    // Reached only after a FlashException. The same bytes and a copy of the count go to a new
    // OutputFileHandler.
    return ((TextCodec) new OutputFileHandler()).decodeString( Byte, Int32.copy() );
  }

  public com.belnevo.sfxnet.System.Byte[] encodeString(com.belnevo.sfxnet.System.String String)
  {
    try {
      ResourceStore StorageStore = getService();
      Int32 Int32 = new Int32( 0 );
      // Builds the request from the string, the session key and a zero Int32.
      ResourceStore.StoreEntry StoreEntry = new ResourceStore.StoreEntry( String, sessionKey, Int32 );
      com.belnevo.sfxnet.System.Byte[] array = StorageStore.readEntry( StoreEntry );
      Int32.setFrom( StoreEntry.size );
      return array;
    } catch (FlashException f) {
      logWarning( new com.belnevo.sfxnet.System.String( "Can not load from PSS Service at {0} ({1})" ), new com.belnevo.sfxnet.System.Object[] {
        PssOutputHandler.serviceUrl, f.getMessageText()
      } );
    }
    // Reached only after a FlashException has been logged and the fallback flag set.
    return ((TextCodec) new OutputFileHandler()).encodeString( String );
  }

  public DataStream createContext(OutputSource outputSource, OutputFormatInfo formatInfo, OutputFileInfo outputFileInfo)
  {
    // While the fallback is active, the service is not contacted at all.
    if ( PssOutputHandler.fallbackActive.mValue )
      return ((TextCodec) new OutputFileHandler()).createContext( outputSource, formatInfo, outputFileInfo );
    ensureSessionKey();
    // Output URLs are rooted at handlerUrl, which connectRemoteService may already have prefixed
    // with rootUrl.
    outputFileInfo.basePath = PssOutputHandler.handlerUrl;
    if ( com.belnevo.sfxnet.System.String.areEqual( outputFileInfo.encoding, (com.belnevo.sfxnet.System.String) null ).mValue )
    {
      try
      {
        // When no id is present yet, one is requested from the service with null data.
        // PssOutputWriter then uses this encoding value as the chart id.
        outputFileInfo.encoding = getService().toText( sessionKey, (com.belnevo.sfxnet.System.Byte[]) null );
      }
      catch (FlashException FlashException)
      {
        logWarning( new com.belnevo.sfxnet.System.String( "Can not obtain stream from PSS Service at {0} ({1})" ), new com.belnevo.sfxnet.System.Object[]
        {
          PssOutputHandler.serviceUrl,
          FlashException.getMessageText()
        } );
        // If the id cannot be obtained, this call's output goes to a file and later calls fall
        // back as well.
        return ((TextCodec) new OutputFileHandler()).createContext( outputSource, formatInfo, outputFileInfo );
      }
    }
    return (DataStream) new PssOutputWriter( this, sessionKey, formatInfo, outputFileInfo );
  }

  public void appendText(com.belnevo.sfxnet.System.String String)
  {
    try {
      // A failure here goes straight to the file handler without logWarning, so it does not switch
      // on the fallback.
      getService().remove( String );
    } catch (FlashException fl) {
      ((TextCodec) new OutputFileHandler()).appendText( String );
    }
  }

  private com.belnevo.sfxnet.System.String ensureSessionKey()
  {
    // Built once per instance. For example, an authenticated user "user1" with request id "R7"
    // gives "user1|R7", and an anonymous request gives "|R7".
    if ( com.belnevo.sfxnet.System.String.areEqual( sessionKey, (com.belnevo.sfxnet.System.String) null ).mValue )
    {
      // Needs a current WebContext, so this only works while a web request is being handled.
      WebContext context = WebContext.getCurrent();
      com.belnevo.sfxnet.internal.WebRequest request = context.getRequest();
      com.belnevo.sfxnet.System.String userName = com.belnevo.sfxnet.System.String.empty;
      if ( PssOutputHandler.authenticate.mValue && request.isAuthenticated().mValue )
        userName = context.getUser().getIdentity().getName();
      sessionKey = com.belnevo.sfxnet.System.String.format( CultureInfo.getInvariantCulture(), new com.belnevo.sfxnet.System.String( "{0}|{1}" ), new com.belnevo.sfxnet.System.Object[]
      {
        userName,
        request.getIdentifier()
      } );
    }
    return sessionKey;
  }

  @Override
  public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object Object)
  {
    super.assign( (PssOutputHandler) Object );
    // Only the session key is copied, because every other setting is static and already shared.
    this.sessionKey = ((PssOutputHandler) Object).sessionKey;
    return (com.belnevo.sfxnet.System.Object) this;
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms();
  }

  /**
   * Collects output in memory and uploads it to the service on close under the chart id, session
   * key, description and product name.
   */
  public static final class PssOutputWriter extends MemoryStream
  {
    private PssOutputHandler owner = (PssOutputHandler) null;
    private com.belnevo.sfxnet.System.String chartId = (com.belnevo.sfxnet.System.String) null;
    private com.belnevo.sfxnet.System.String outputKey = (com.belnevo.sfxnet.System.String) null;
    private com.belnevo.sfxnet.System.String outputType = (com.belnevo.sfxnet.System.String) null;
    private com.belnevo.sfxnet.System.String sessionKey = (com.belnevo.sfxnet.System.String) null;

    public PssOutputWriter(PssOutputHandler pssOutputHandler, com.belnevo.sfxnet.System.String String, OutputFormatInfo formatInfo, OutputFileInfo outputFileInfo)
    {
      this.owner = pssOutputHandler;
      // The chart id is the encoding value that createContext filled in from the service.
      this.chartId = outputFileInfo.encoding;
      this.outputKey = formatInfo.getDescription();
      this.outputType = formatInfo.getProductName();
      this.sessionKey = String;
      // The file name becomes a query URL. The description and product name are URL-encoded, while
      // the id is inserted as is.
      outputFileInfo.fileName = com.belnevo.sfxnet.System.String.format( CultureInfo.getInvariantCulture(), new com.belnevo.sfxnet.System.String( "ChartFX.aspx?id={0}&type={1}&mime={2}" ), new com.belnevo.sfxnet.System.Object[]
      {
        (com.belnevo.sfxnet.System.Object) this.chartId,
        (com.belnevo.sfxnet.System.Object) com.belnevo.sfxnet.internal.UrlEncoder.encode( this.outputKey ),
        (com.belnevo.sfxnet.System.Object) com.belnevo.sfxnet.internal.UrlEncoder.encode( this.outputType )
      } );
    }

    @Override
    public void close()
    {
      // The base stream is closed first, and its full contents are then read with toArray for the
      // upload.
      super.close();
      try
      {
        this.owner.getService().writeEntry( this.chartId, this.sessionKey, this.outputKey, this.outputType, this.toArray() );
      }
      catch (FlashException FlashException)
      {
        // A failed upload is logged, which switches on the fallback. The buffered bytes are not
        // sent again.
        PssOutputHandler.logWarning( new com.belnevo.sfxnet.System.String( "Can not save output to PSS Service at {0} ({1})" ), new com.belnevo.sfxnet.System.Object[]
        {
          (com.belnevo.sfxnet.System.Object) PssOutputHandler.serviceUrl,
          (com.belnevo.sfxnet.System.Object) FlashException.getMessageText()
        } );
      }
    }

    @Override
    public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object Object)
    {
      super.assign( (PssOutputWriter) Object );
      this.owner = ((PssOutputWriter) Object).owner;
      this.chartId = ((PssOutputWriter) Object).chartId;
      this.outputKey = ((PssOutputWriter) Object).outputKey;
      this.outputType = ((PssOutputWriter) Object).outputType;
      this.sessionKey = ((PssOutputWriter) Object).sessionKey;
      return (com.belnevo.sfxnet.System.Object) this;
    }
  }
}
