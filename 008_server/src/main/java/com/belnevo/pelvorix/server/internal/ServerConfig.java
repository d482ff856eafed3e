/*
 * Holds the process-wide server settings in static fields and builds the writers that charts are
 * rendered through. The static initializer runs initialize once. It registers the built-in
 * formats, sets defaults, applies the server config and then the application's config file through
 * applyConfig, detects the hosting mode and picks a default output handler. findWriter normalizes
 * a requested format name through resolveFormat and matches it against the formats list. If
 * nothing matches, it searches extensions and then falls back to the first entry, and
 * resolveWriter builds or copies the writer. Other helpers load config files, create objects from
 * "type, assembly" strings and write error codes into HTML output.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.OutputFileHandler;
import com.belnevo.pelvorix.server.internal.Internal.TraceFlags;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.Web.HttpBrowserCapabilities;
import com.belnevo.sfxnet.internal.AccessDeniedException;
import com.belnevo.sfxnet.internal.AppDomainInfo;
import com.belnevo.sfxnet.internal.ChartComponent;
import com.belnevo.sfxnet.internal.ConfigurationFailure;
import com.belnevo.sfxnet.internal.ConstructorInfo;
import com.belnevo.sfxnet.internal.DirectoryUtil;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.ExceptionBase;
import com.belnevo.sfxnet.internal.FileUtil;
import com.belnevo.sfxnet.internal.FileVersionInfo;
import com.belnevo.sfxnet.internal.ChartStringBuilder;
import com.belnevo.sfxnet.internal.HostRuntime;
import com.belnevo.sfxnet.internal.ControlBase;
import com.belnevo.sfxnet.internal.IOExceptionWrapper;
import com.belnevo.sfxnet.internal.ImageFormats;
import com.belnevo.sfxnet.internal.AccessException;
import com.belnevo.sfxnet.internal.InvalidOperationException;
import com.belnevo.sfxnet.internal.Page;
import com.belnevo.sfxnet.internal.PathUtil;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.sfxnet.internal.TypeLoadException;
import com.belnevo.sfxnet.internal.AssemblyVersion;
import com.belnevo.sfxnet.internal.WebContext;
import com.belnevo.sfxnet.internal.WebRequest;

/**
 * All members are static. In the shown code the fields are written only by initialize and
 * applyConfig, except formats, which findWriter extends, and each entry's sharedWriter, which
 * resolveWriter fills.
 */
public final class ServerConfig extends com.belnevo.sfxnet.System.Object {
    /**
     * Value of the RequiredRoot property. getRootPath returns it unless it is "." or the process
     * runs underIis, and initialize copies download files only when it is null.
     */
    private static String requiredRoot = null;
    private static String downloadPath = null;
    /**
     * Bits of TraceMode: reportError tests 0x4 to wrap the error code in a link and 0x1 to add
     * detail text.
     */
    private static int traceMode = 0;
    /**
     * Created anew in initialize before any config is applied, because applyConfig passes each bag
     * to it and findWriter searches it for extension writers.
     */
    private static ExtensionLocator handlerRegistry = null;
    private static CodecInterface defaultHandler = null;
    /**
     * Starts with the six entries from registerFormats. findWriter appends one entry for each
     * extension format it finds, so later requests for that name match in the list scan.
     */
    private static ArrayList formats = null;
    private static String license = null;
    private static FrameListener defaultWriter = null;
    /**
     * Bits 0x40, 0x80 and 0x400 mirror UseClientLoader, EmbeddedData and AXCompat. applyConfig
     * uses each bit as the property default and writes the result back through setFlag.
     */
    private static int flags = 0;
    /**
     * Set after both configs are applied. It affects the root path, cleanup on exit, the download
     * copy and the choice of default handler.
     */
    private static boolean underIis = false;
    private static String cryptoKeyName = null;
    
    public static int getFlags() {
        return flags;
    }
    public static String getLicense() {
        return license;
    }
    public static String getDownloadPath() {
        return downloadPath;
    }
    public static int getTraceMode() {
        return traceMode;
    }
    /**
     * Without a current web context, the configured root is returned, or the empty string if it is
     * null. With a context, the request's application path is used when the root is "." or the
     * process runs underIis. An application path of "/" becomes empty so that callers can append
     * "/..." without doubling the slash, while "/sales" stays "/sales".
     */
    public static String getRootPath() {
        if ((!com.belnevo.sfxnet.System.String.areEqual(requiredRoot, ".").mValue && !underIis) || WebContext.getCurrent() == null) {
            return requiredRoot != null ? requiredRoot : com.belnevo.sfxnet.System.String.Empty.mValue;
        }
        String path = WebContext.getCurrent().getRequest().getApplicationPath();
        return com.belnevo.sfxnet.System.String.areEqual(path, "/").mValue ? com.belnevo.sfxnet.System.String.Empty.mValue : path;
    }
    public static boolean isUnderIis() {
        return underIis;
    }

    /**
     * Appends the file name to getConfigPath's result. Returns null when no path can be found,
     * when the file is missing, or when opening it raises an I/O or access-denied error. With a
     * non-null overrideLock, the bag is returned only if that property is locked in it.
     */
    public static ChartPropertyBag loadConfig(String overrideLock) {
        String configPath = getConfigPath();
        if (configPath != null) {
            configPath = PathUtil.combine(configPath, "PelvoRix.WebForms.config");
        }
        
        if (configPath != null && FileUtil.exists(configPath)) {
            try {
                DataStream stream = FileUtil.open(configPath, 3, 1);
                AttributeLookup props = new AttributeLookup(stream, InternalFlag.Underlying.fromValue(0), CultureInfo.getCurrentCulture());
                stream.close();
                if (overrideLock == null || props.isPropertyLocked(overrideLock)) {
                    return props;
                }
                return null;
            } catch (IOExceptionWrapper e) {
                return null;
            } catch (AccessDeniedException e) {
                return null;
            }
        }
        return null;
    }
    
    /**
     * The configured writer itself is never handed out. Each call returns a fresh copy, or null
     * when no usable DefaultWriter was configured or the copy is not a FrameListener.
     */
    public static FrameListener getWriter() {
        if (defaultWriter == null) {
            return null;
        }
        com.belnevo.sfxnet.System.Object obj = (com.belnevo.sfxnet.System.Object)defaultWriter.copy();
        return obj instanceof FrameListener ? (FrameListener)obj : null;
    }
    /**
     * initialize always ends with defaultHandler set, so this works on a handler once the class is
     * initialized.
     */
    public static CodecInterface getHandler(boolean globalMode) {
        return defaultHandler.withFlag(globalMode);
    }
    public static BitmapImageRenderer createDefaultSettings() {
        return new BitmapImageRenderer();
    }
    /**
     * supportRemote forces png and ignores factoryWriter; otherwise a non-null factoryWriter is
     * returned unchanged. For example, "GIF" is lowercased to "gif" and matches the third entry.
     * "auto" becomes ".net" for a browser reporting CLR 2 or later, and "png" otherwise.
     */
    public static FrameListener findWriter(String format, boolean supportRemote, ChartComponent sourceFactory, FrameListener factoryWriter) {
        if (supportRemote) {
            format = "png";
        } else if (factoryWriter != null) {
            return factoryWriter;
        }
        
        if (format == null) {
            format = "image";
        } else {
            format = format.toLowerCase(java.util.Locale.ROOT);
        }
        FormatContext fctx = new FormatContext(format, resolveContext(sourceFactory), false);
        fctx.format = resolveFormat(fctx);

        Enumerator iter = ((Enumerable) formats).getEnumerator();
        while (iter.moveNext().mValue) {
            FormatEntry codecHandler = (FormatEntry)iter.getCurrent();
            if (com.belnevo.sfxnet.System.String.areEqual(fctx.format, codecHandler.name).mValue) {
                return resolveWriter(codecHandler, sourceFactory);
            }
        }
        
        // formats not built in are searched for as IOutputWriter extensions
        if (fctx.needsLookup) { 
            Type authHandler = handlerRegistry.findTypeInExtensions("com.belnevo.pelvorix.server.internal.Internal.IOutputWriter", fctx.format, Type.typeOf(FontNameItem.class));
            if (authHandler != null) {
                // The found type gets a non-built-in entry holding its parameterless constructor.
                // Adding the entry to formats lets the next request for this name match in the
                // loop above without another search.
                FormatEntry codecHandler = new FormatEntry(fctx.format, false);
                codecHandler.constructor = authHandler.getConstructor(Type.EmptyTypes);
                formats.add(codecHandler);
                return resolveWriter(codecHandler, sourceFactory);
            }
        }
        
        // Used for an unknown format that no extension provides, and for names resolveFormat
        // mapped itself but found no entry for: entry 0, which registerFormats makes jpeg.
        FormatEntry codecHandler = (FormatEntry)formats.getItemObject(0);
        return resolveWriter(codecHandler, sourceFactory);
    }
    /**
     * needsLookup is set first and cleared only for names mapped here, so only unrecognized names
     * reach the extension search. "auto" and "object" become "image", or ".net" when the request's
     * browser supports the CLR at major version 2 or higher. "image" then becomes "png". The
     * result is also stored in fctx.
     */
    private static String resolveFormat(FormatContext fctx) {
        fctx.needsLookup = true;
        if (com.belnevo.sfxnet.System.String.areEqual(fctx.format, "auto").mValue || com.belnevo.sfxnet.System.String.areEqual(fctx.format, "object").mValue) {
            fctx.needsLookup = false;
            fctx.format = "image";
            if (fctx.capabilities != null) {
                HttpBrowserCapabilities caps = fctx.capabilities.getBrowser();
                if (caps != null && caps.supportsClr() && caps.getClrVersion().getMajor().mValue >= 2) {
                    fctx.format = ".net";
                }
            }
        }
        if (com.belnevo.sfxnet.System.String.areEqual(fctx.format, "image").mValue) {
            fctx.format = "png";
            fctx.needsLookup = false;
        }
        return fctx.format;
    }
    /**
     * Modes 0 and 1 write (persisable) or read the binary form, mode 2 the XML form with a culture. Any other mode returns null.
     */
    public static ChartPropertyBag createFormatSettings(int mode, boolean persisable, DataStream dataSource, CultureInfo culture, com.belnevo.sfxnet.System.Object scope) {
        ChartPropertyBag result = null;
        switch (mode) {
            case 0:
            case 1:
                result = persisable ? new DataWriter(dataSource) : new TextSerializer(dataSource);
                break;
            case 2:
                result = persisable ? new ImageWriter(dataSource, culture, 4) : new AttributeLookup(dataSource, scope, culture);
                break;
        }
        // Modes outside 0 to 2 leave result null and skip setRowCount.
        if (result != null) {
            result.setRowCount(mode == 0 ? 2097151 : 1109051);
        }
        return result;
    }
    /**
     * A null bag changes nothing. For each property, the property object starts from the current
     * field value, and the field then takes whatever value the bag leaves in it.
     */
    private static void applyConfig(ChartPropertyBag props) {
        if (props == null) return;

        // The two output handlers read their own settings here; initialize set their defaults
        // before this call.
        OutputFileHandler.readConfig(props);
        PssOutputHandler.loadConfig(props);
        
        ChartPropertyBag.StringProperty handlerName = new ChartPropertyBag.StringProperty("DefaultHandler", null);
        // The return value says whether DefaultHandler is present. Without it, defaultHandler
        // keeps its value.
        boolean hasHandler = props.setStringProperty(handlerName);
        
        String handlerType = handlerName.value;
        if (hasHandler) {
            try {
                // A name that createInstance rejects, or a type that is not a CodecInterface, sets
                // defaultHandler to null. That drops a handler an earlier config set, and
                // initialize then falls back to a built-in handler. Only exceptions that
                // createInstance lets through reach the log below.
                com.belnevo.sfxnet.System.Object customHandler = createInstance(handlerType);
                defaultHandler = customHandler instanceof CodecInterface ? 
                        (CodecInterface)customHandler : null;
            } catch (ExceptionBase ce) {
                ChartLogger.log(2, "Can't create default handler '{0}' as specified in config file. Using default handler\n{1}", 
                        new com.belnevo.sfxnet.System.Object[] {com.belnevo.sfxnet.System.String.box(handlerType),
                        com.belnevo.sfxnet.System.String.box(ce.getErrorMessage())});
            }
        }
        ChartPropertyBag.StringProperty downloadProp = new ChartPropertyBag.StringProperty("DownloadPath", downloadPath);
        props.setStringProperty(downloadProp);
        downloadPath = downloadProp.value;
        
        ChartPropertyBag.StringProperty licenseProp = new ChartPropertyBag.StringProperty("License", license);
        props.setStringProperty(licenseProp);
        license = licenseProp.value;
        
        traceMode = TraceFlags.Underlying.getEnumValue(props.resolveEnum("TraceMode",
                TraceFlags.Underlying.fromInt(traceMode), TraceFlags.Underlying.fromInt(7)));
        
        ChartPropertyBag.StringProperty cryptoKey = new ChartPropertyBag.StringProperty("CryptoKeyName", cryptoKeyName);
        props.setStringProperty(cryptoKey);
        cryptoKeyName = cryptoKey.value;
        
        // This call needs handlerRegistry to exist, which is why initialize creates it before
        // applying any config.
        handlerRegistry.loadSettings(props);
        
        ChartPropertyBag.StringProperty writerName = new ChartPropertyBag.StringProperty("DefaultWriter", null);
        props.setStringProperty(writerName);
        if (writerName.value != null) {
            // Unlike the DefaultHandler case, exceptions that createInstance does not swallow are
            // not caught here and propagate out of applyConfig.
            com.belnevo.sfxnet.System.Object writer = createInstance(writerName.value);
            ChangeListener writerState = writer instanceof ChangeListener ? 
                    (ChangeListener)writer : null;
            // The writer receives the bag only when DefaultWriterSettings is locked in it, and the
            // bag's changes are committed only after that handover.
            if (writerState != null && props.isPropertyLocked("DefaultWriterSettings")) {
                writerState.handleChange(false, props);
                props.commitChanges();
            }
            // getWriter asks this provider for a new instance on each call. An instance that is
            // not an FrameListener yields null.
            defaultWriter = writer instanceof FrameListener ? (FrameListener)writer : null;
        }
        // Each of these starts from the bit already in flags, so the second config is read against
        // what the first one left.
        boolean clientLoader = (flags & 0x40) != 0;
        boolean disableCharts = (flags & 0x80) != 0;
        boolean legacyAx = (flags & 0x400) != 0;
        // Unlike the flag-backed values, MachineKey's default is true on every call, not the value
        // a previous call stored in ChartStateStore.preferConfigStore.
        boolean preferConfig = true;
        
        ChartPropertyBag.BooleanProperty propClient = new ChartPropertyBag.BooleanProperty("UseClientLoader", clientLoader, clientLoader);
        props.setBooleanProperty(propClient);
        clientLoader = propClient.value;
        
        ChartPropertyBag.BooleanProperty propEmbedded = new ChartPropertyBag.BooleanProperty("EmbeddedData", disableCharts, disableCharts);
        props.setBooleanProperty(propEmbedded);
        disableCharts = propEmbedded.value;
        
        ChartPropertyBag.StringProperty rootProperty = new ChartPropertyBag.StringProperty("RequiredRoot", requiredRoot);
        props.setStringProperty(rootProperty);
        requiredRoot = rootProperty.value;
        
        ChartPropertyBag.BooleanProperty propMachine = new ChartPropertyBag.BooleanProperty("MachineKey", preferConfig, preferConfig);
        props.setBooleanProperty(propMachine);
        preferConfig = propMachine.value;
        
        ChartPropertyBag.BooleanProperty propAxCompat = new ChartPropertyBag.BooleanProperty("AXCompat", legacyAx, legacyAx);
        props.setBooleanProperty(propAxCompat);
        legacyAx = propAxCompat.value;
        
        // 64, 128 and 1024 are the same bits as the 0x40, 0x80 and 0x400 read above.
        setFlag(64, clientLoader);
        setFlag(128, disableCharts);
        setFlag(1024, legacyAx);
        ChartStateStore.preferConfigStore = preferConfig;
    }
    /**
     * Sets or clears one bit and leaves the others as they are. For example, flags 0x440 with
     * setFlag(64, false) becomes 0x400.
     */
    private static void setFlag(int bit, boolean enabled) {
        if (enabled) {
            flags |= bit;
        } else {
            flags &= ~bit;
        }
    }
    /**
     * The formats, the registry and the output handlers' defaults must exist before applyConfig
     * reads the two bags. underIis is known only afterwards, so everything that depends on it or
     * on the configured root comes last. flags, traceMode, cryptoKeyName, defaultHandler and
     * defaultWriter are not reset here, so calling this again starts from their earlier values.
     */
    public static void initialize(ChartPropertyBag primaryConfig, ChartPropertyBag secondaryConfig) {
        registerFormats();
        // Sets the default before the configs are read, so a License property can override it;
        // this yields "/pelvorix70/license/pelvorix70.lic".
        license = com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), "/{0}/license/{0}.lic",
                new com.belnevo.sfxnet.System.Object[] {com.belnevo.sfxnet.System.String.box("pelvorix70")});
        // Cleared so that only the configs decide these. A downloadPath still null after both
        // configs gets the default below.
        requiredRoot = null;
        downloadPath = null;

        handlerRegistry = new ExtensionLocator();

        OutputFileHandler.initTempPath();
        PssOutputHandler.initDefaults();
        
        applyConfig(primaryConfig);
        applyConfig(secondaryConfig);

        // Computed after the configs because getRootPath, which the download default uses, depends
        // on it.
        underIis = checkApplicationHost();
        // With root "/sales" this gives "/sales/pelvorix70/download"; with an empty root it gives
        // "/pelvorix70/download".
        if (downloadPath == null)
        downloadPath = com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), "{0}/{1}/download", 
                new com.belnevo.sfxnet.System.Object[] {com.belnevo.sfxnet.System.String.box(getRootPath()),
                com.belnevo.sfxnet.System.String.box("pelvorix70")});
        OutputFileHandler.setCleanupOnExit(underIis);
        // Files are copied only for a hosted process with no RequiredRoot configured.
        if (underIis && requiredRoot == null) {
            copyDownloadFiles();
        }
        // Reached only when no config supplied a usable DefaultHandler. Hosted processes, and
        // processes where PssOutputHandler is unavailable, get OutputFileHandler. Otherwise the
        // Pss service is started before its handler is created.
        if (defaultHandler == null) {
            if (underIis || !PssOutputHandler.isAvailable()) {
                defaultHandler = new OutputFileHandler();
            } else {
                PssOutputHandler.initService();
                defaultHandler = new PssOutputHandler();
            }
        }
    }
    /**
     * Builds a fresh list each time, so extension entries that findWriter added are dropped if
     * initialize runs again. jpeg must stay first because findWriter falls back to entry 0. .net
     * and activex carry no image data because resolveWriter creates dedicated writers for them by
     * name.
     */
    private static void registerFormats() {
        FormatEntry entry;
        formats = new ArrayList(new Int32(6));
        entry = new FormatEntry("jpeg", true);
        entry.extension = "jpg";
        entry.mimeType ="image/jpeg";
        entry.imageFormat = ImageFormats.getJpeg();
        formats.add(entry);

        entry = new FormatEntry("png", true);
        entry.extension = "png";
        entry.mimeType ="image/png";
        entry.imageFormat = ImageFormats.getPng();
        formats.add(entry);

        entry = new FormatEntry("gif", true);
        entry.extension = "gif";
        entry.mimeType ="image/gif";
        entry.imageFormat = ImageFormats.getGif();
        formats.add(entry);

        entry = new FormatEntry("bmp", true);
        entry.extension = "bmp";
        entry.mimeType ="image/bmp";
        entry.imageFormat = ImageFormats.getBmp();
        formats.add(entry);
        entry = new FormatEntry(".net", true);
        formats.add(entry);
        entry = new FormatEntry("activex", true);
        formats.add(entry);
    }
    /**
     * Reads the host runtime's ApplicationHost member by reflection and asks its IApplicationHost
     * interface for the config map path factory. Returns true when there is no host object, when
     * the host lacks that interface, or when the factory exists and its type name does not start
     * with "ISAPI". Returns false for a null factory, an "ISAPI" factory, or any exception along
     * the way.
     */
    private static boolean checkApplicationHost() {
        try {
            Type hostType = Type.typeOf(HostRuntime.class);
            com.belnevo.sfxnet.System.Object host = hostType.invokeMember("ApplicationHost", 4152, null, null, null);
            if (host == null) return true;
            Type interfaceType = host.getNetType().getInterface(com.belnevo.sfxnet.System.String.wrap("IApplicationHost"));
            if (interfaceType == null) return true;
            com.belnevo.sfxnet.System.Object configFactory = interfaceType.invokeMember("GetConfigMapPathFactory", 256, null, host, null);
            return configFactory != null && !com.belnevo.sfxnet.System.String.startsWith(configFactory.getNetType().getName().mValue, "ISAPI");
        } catch (ExceptionBase ce) {
            return false;
        }
    }
    /**
     * Copies everything from the install's pelvorix70 download folder into the application's folder
     * of the same name. Failures are logged, never thrown.
     */
    private static void copyDownloadFiles() {
        // Without an application path there is no target folder to copy into.
        if (HostRuntime.getAppPath() == null || "PelvoRix.NetIEClient.dll" == null) {
            return;
        }
        // For example "pelvorix70/download" where the separator is '/'. The same relative name is
        // used under the install path and under the application path.
        String downloads = com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), "{0}{1}download", 
                new com.belnevo.sfxnet.System.Object[] {com.belnevo.sfxnet.System.String.box("pelvorix70"),
                Char.box(PathUtil.directorySeparator)});
        String sourcePath = ChartPaths.getInstallPath(downloads);
        if (!DirectoryUtil.exists(sourcePath)) {
            ChartLogger.log(2, "Can't find Download folder '{0}'",
                    new com.belnevo.sfxnet.System.Object[] {com.belnevo.sfxnet.System.String.box(sourcePath)});
            return;
        }
        boolean copyFiles = false;
        String targetPath = PathUtil.combine(HostRuntime.getAppPath(), downloads);
        // A newly created folder is always filled. If creation fails, copyFiles stays false and
        // nothing is copied.
        if (!DirectoryUtil.exists(targetPath)) {
            try {
                DirectoryUtil.createDirectory(targetPath);
                copyFiles = true;
            } catch (ExceptionBase e) {
                ChartLogger.log(2, "Can't create Download folder in '{0}'\n{1}'", 
                        new com.belnevo.sfxnet.System.Object[] {com.belnevo.sfxnet.System.String.box(targetPath),
                        com.belnevo.sfxnet.System.String.box(e.getErrorMessage())});
            }
        } else {
            String targetBin = PathUtil.combine(targetPath, "PelvoRix.NetIEClient.dll");
            String sourceBin = PathUtil.combine(sourcePath, "PelvoRix.NetIEClient.dll");
            // When the folder exists but lacks the client dll, everything is copied.
            if (!FileUtil.exists(targetBin)) {
                copyFiles = true;
            } else {
                // copy only when the installed client control is newer than the deployed one
                try {
                    FileVersionInfo sourceVersion = FileVersionInfo.getVersionInfo(sourceBin);
                    FileVersionInfo targetVersion = FileVersionInfo.getVersionInfo(targetBin);
                    // A source whose build part is one higher, with the other parts equal, is
                    // copied; identical versions are not. If either version cannot be read, the
                    // error is logged and nothing is copied.
                    copyFiles = AssemblyVersion.isGreater(
                        new AssemblyVersion(sourceVersion.getFileMajorPart(),
                            sourceVersion.getFileMinorPart(), 
                            sourceVersion.getFileBuildPart(), 
                            sourceVersion.getFilePrivatePart()),
                        new AssemblyVersion(targetVersion.getFileMajorPart(),
                            targetVersion.getFileMinorPart(),
                            targetVersion.getFileBuildPart(),
                            targetVersion.getFilePrivatePart()));
                } catch (ExceptionBase e) {
                    ChartLogger.log(2, "Can't retrieve client control dll '{0}' .NET client output may fail\n{1}",
                            new com.belnevo.sfxnet.System.Object[] {com.belnevo.sfxnet.System.String.box(sourceBin),
                            com.belnevo.sfxnet.System.String.box(e.getErrorMessage())});
                }
            }
        }
        if (copyFiles) {
            try {
                // Each file overwrites its namesake in the target. An exception ends the loop,
                // leaves the files already copied in place, and is logged.
                String[] files = DirectoryUtil.getFiles(sourcePath, "*");
                for (int i = 0; i < files.length; i++) {
                    FileUtil.copy(files[i], PathUtil.combine(targetPath, PathUtil.getFileName(files[i])), true);
                }
            } catch (ExceptionBase e) {
                ChartLogger.log(2, "Can't copy Download folder contents from '{0}' to '{1}'\n{2}'",
                        new com.belnevo.sfxnet.System.Object[] {com.belnevo.sfxnet.System.String.box(sourcePath),
                        com.belnevo.sfxnet.System.String.box(targetPath),
                        com.belnevo.sfxnet.System.String.box(e.getErrorMessage())});
            }
        }
    }

    /**
     * Built-in entries pick the writer class by name: png gets its own renderer, and the other
     * image formats get a generic image element. Extension entries invoke their stored
     * parameterless constructor. A writer without the flag gets the chart as context and is
     * returned directly. The kept template never gets a context itself; only its copies do.
     */
    private static FrameListener resolveWriter(FormatEntry entry, ChartComponent chart) {
        FrameListener writer = null;
        if (entry.sharedWriter == null) {
            if (entry.builtIn) {
                if (com.belnevo.sfxnet.System.String.areEqual(entry.name, ".net").mValue) {
                    writer = new IeClientLoader();
                } else if (com.belnevo.sfxnet.System.String.areEqual(entry.name, "activex").mValue) {
                    writer = new ActiveXPlugin();
                } else if (com.belnevo.sfxnet.System.String.areEqual(entry.name, "png").mValue) {
                    writer = new PngAlphaRenderer(entry.imageFormat, entry.mimeType, entry.extension, entry.name);
                } else {
                    writer = new ImageElement(entry.imageFormat, entry.mimeType, entry.extension, entry.name);
                }
            } else {
                writer = (FrameListener)entry.constructor.invoke(0, null, (com.belnevo.sfxnet.System.Object[])Type.EmptyTypes, CultureInfo.getCurrentCulture());
            }
            // writers with this flag are kept as a template and copied for each use
            if ((writer.getFlags() & 32768) == 0) {
                writer.setContext(chart);
                return writer;
            }
            entry.sharedWriter = writer;
        }
        writer = entry.sharedWriter.copy();
        writer.setContext(chart);
        return writer;
    }
    /**
     * Uses the request of the control's page when the control has a page, even if that request is
     * null. Only without a page does it fall back to the current web context, and it returns null
     * when there is no context either.
     */
    public static WebRequest resolveContext(ControlBase sourceFactory) {
        Page factory = sourceFactory.getPage();
        if (factory != null) { 
            return factory.getRequest();
        }
        WebContext hostFactory = WebContext.getCurrent();
        return hostFactory == null ? null : hostFactory.getRequest();
    }
    /**
     * Writes the primary code as four uppercase hex digits after "CFX" and appends "-secondary"
     * unless secondary is -1. For example, 25008 gives "CFX61B0", and with secondary 3 it gives
     * "CFX61B0-3".
     */
    private static String formatErrorCode(int primary, int secondary) {
        return secondary == -1 
                ? com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), "CFX{0:X4}",
                        new com.belnevo.sfxnet.System.Object[] {Int32.box(primary)})
                : com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), "CFX{0:X4}-{1}",
                        new com.belnevo.sfxnet.System.Object[] { Int32.box(primary), Int32.box(secondary)});
    }
    /**
     * Handles only ChartWrapper exceptions whose inner exception is a ConfigurationFailure (suffix
     * 3) or an InvalidOperationException (suffix 5). Any other outer or inner exception is
     * rethrown. With trace mode 0, the output is just the code, such as "CFX61B0-5".
     */
    public static void reportError(HtmlWriter output, ExceptionBase ce, IChartContainer errorSource) {
        if (!(ce instanceof ChartWrapper)) {
            throw ce;
        }
        int baseCode = 25008;
        int specificCode = -1;
        ExceptionBase innerException = (ExceptionBase)ce.getInnerException();
        if ((Object) innerException instanceof ConfigurationFailure) {
            specificCode = 3;
        } else {
            if (!((Object) innerException instanceof InvalidOperationException)) throw innerException;
            specificCode = 5;
        }
        ChartStringBuilder builder = new ChartStringBuilder();
        String errorCode = formatErrorCode(baseCode, specificCode);
        // Bit 0x4 wraps the code in a link to a help page named after the code.
        if ((ServerConfig.getTraceMode() & 0x4) != 0) {
            builder.append("<a href=\"http://support.vendor.example/error/Cfx70/");
            builder.append(errorCode);
            builder.append(".htm\">");
        }
        builder.append(errorCode);
        // Bit 0x1 adds the detail text that the error source returns for the base code without a
        // suffix, key "CFX61B0", followed by the inner message. Without detail text, both are left
        // out.
        if ((ServerConfig.getTraceMode() & 0x1) != 0 && errorSource != null) {
            String detail = errorSource.resolveKey(formatErrorCode(baseCode, -1));
            if (detail != null) {
                builder.append(" : ");
                builder.append(detail);
                builder.append("\n<br/>");
                builder.append(innerException.getErrorMessage());
            }
        }
        if ((ServerConfig.getTraceMode() & 0x4) != 0) {
            builder.append("</a>");
        }
        output.write(builder.getText());
    }
    /**
     * Loads the assembly, maps the type name through NameMapper and calls the type's parameterless
     * constructor. For example, "My.Handler, MyLib" loads MyLib and looks up My.Handler. Returns
     * null for an unknown type, for a type without a parameterless constructor, and for I/O,
     * type-load or access errors; other exceptions propagate.
     */
    public static com.belnevo.sfxnet.System.Object createInstance(String handlerName) {
        if (handlerName == null) {
            return null;
        }
        // expected form: "type name, assembly name"
        String[] names = com.belnevo.sfxnet.System.String.split(handlerName, new char[] { ',' });
        if (names.length < 2) {
            return null;
        }
        try {
            // A name with no comma has no names[1] and returns null above. Parts after the second
            // are ignored.
            Type handlerType = Assembly.load(com.belnevo.sfxnet.System.String.trim(names[1]))
                    .getType(new NameMapper().map(com.belnevo.sfxnet.System.String.trim(names[0])), 
                            false, true);
            if (handlerType == null) {
                return null;
            } else {
                ConstructorInfo handler = handlerType.getConstructor(Type.EmptyTypes);
                return handler != null ? handler.invoke(0, null, null, CultureInfo.getCurrentCulture()) : null;
            }
        } catch (IOExceptionWrapper me) {
        } catch (TypeLoadException me) {
        } catch (AccessException ne) {
        }
        return null;
    }
    public static String toFilePath(String url) {
        int offset = com.belnevo.sfxnet.System.String.startsWith(url, "file:///") ? 8 : 0;
        
        int length = com.belnevo.sfxnet.System.String.length(url);
        ChartStringBuilder builder = new ChartStringBuilder(url, offset, length-offset, length);
        length = builder.getLength();
        for (int i = 0; i < length; i++) {
            if (builder.charAt(i) == '/') {
                builder.setCharAt(i, PathUtil.directorySeparator);
            }
        }
        return builder.getText();
    }
    /**
     * A rooted configuration file path is returned as it is. A relative one is appended to the
     * application base, which toFilePath converts first, with no separator added between them. Any
     * exception gives null, which makes loadConfig return null.
     */
    public static String getConfigPath() {
        try {
            AppDomainInfo info = AppDomainInfo.getCurrent();
            String configPath = info.getConfigurationFile();
            if (PathUtil.isRooted(configPath)) {
                return configPath;
            }
            return com.belnevo.sfxnet.System.String.concat(toFilePath(info.getApplicationBase()), configPath);
        } catch (ExceptionBase ex) {
        }
        return null;
    }
    static {
        // Runs once on first use of the class. The server config comes first and the application's
        // PelvoRix.WebForms.config second, so the file's values override the server's.
        initialize(ChartPaths.loadConfig("Server"), loadConfig(null));
        // The name reaches ChartStateStore only after initialize has run, and only when some
        // config set CryptoKeyName.
        if (cryptoKeyName != null) {
            ChartStateStore.productName = cryptoKeyName;
        }
    }
    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms();
    }
    /**
     * Carries a format name through resolveFormat, together with the request used for the browser
     * check and whether findWriter should search extensions for the name.
     */
    private static class FormatContext {
        public String format = null;
        public WebRequest capabilities = null;
        public boolean needsLookup = false;
        
        private FormatContext(String format, WebRequest capabilities, boolean needsLookup) {
            this.format = format;
            this.capabilities = capabilities;
            this.needsLookup = needsLookup;
        }
    }
    /**
     * One output format of the formats list: its name, whether it is built in, what a built-in image
     * writer needs (image format, MIME type, file extension), the constructor of an extension's writer,
     * and the writer kept as a template once one asks to be copied for each use.
     */
    private static class FormatEntry extends com.belnevo.sfxnet.System.Object {
        public String name = null;
        public boolean builtIn = false;
        public String extension = null;
        public String mimeType = null;
        public com.belnevo.sfxnet.internal.ImageFormat imageFormat = null;
        /**
         * Set only for extension entries, from the type that findWriter found.
         */
        public ConstructorInfo constructor = null;
        public FrameListener sharedWriter = null;

        private FormatEntry(String name, boolean builtIn) {
            this.name = name;
            this.builtIn = builtIn;
        }
    }

    /** The URL of the request the chart's page is serving, or null outside a request. */
    public static com.belnevo.sfxnet.internal.RequestUrl getRequestUrl(ChartComponent chart) { return chart.getPage() == null || chart.getPage().getRequest() == null ? null : new com.belnevo.sfxnet.internal.RequestUrl(chart.getPage().getRequest()); }
}
