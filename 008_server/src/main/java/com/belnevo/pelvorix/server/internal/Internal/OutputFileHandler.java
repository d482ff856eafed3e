/*
 * Stores chart data and rendered output as files in one shared output directory and deletes them
 * later. The directory is resolved lazily into the static basePath from the absolute path, the
 * relative path mapped through the web server, or a temp folder, and is then reused by every
 * instance. decode writes an array to a newly named file and returns its short name, which encode
 * resolves against basePath and reads back. createEntry opens output files and can register them
 * per page for deletion in OnPageDisposed. readConfig and initTempPath only take effect if they
 * run before the first path resolution.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.ChartLogger;
import com.belnevo.pelvorix.server.internal.ChartPropertyBag;
import com.belnevo.pelvorix.server.internal.ChartWrapper;
import com.belnevo.pelvorix.server.internal.CodecInterface;
import com.belnevo.pelvorix.server.internal.ContentReference;
import com.belnevo.pelvorix.server.internal.HtmlWriter;
import com.belnevo.pelvorix.server.internal.FrameListener;
import com.belnevo.pelvorix.server.internal.ServerConfig;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.AccessDeniedException;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.PathUtil;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.WebContext;
import com.belnevo.sfxnet.internal.SystemException;
import com.belnevo.sfxnet.internal.PseudoRandom;
import com.belnevo.sfxnet.internal.Page;
import com.belnevo.sfxnet.internal.KeyValueEntry;
import java.io.File;
import com.belnevo.sfxnet.internal.FileUtil;
import com.belnevo.sfxnet.internal.FileIOException;
import com.belnevo.sfxnet.internal.FileStream;
import com.belnevo.sfxnet.internal.ClusterConfig;
import com.belnevo.sfxnet.internal.DirectoryUtil;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.internal.WebContext;

public final class OutputFileHandler extends com.belnevo.sfxnet.System.Object implements CodecInterface
{
  public OutputFileHandler() {
    super();
  }
  
  @Override
	public CodecInterface withFlag(boolean pbSet) {
		// Creates the page-file table only on a call with true; trackPageFile uses it, so
		// createEntry with flag bit 4 relies on withFlag(true) having run.
		if (pbSet && pageFiles == null) {
			pageFiles = new Dictionary<PageKey, String>();
		}
		return this;
	}
  
  public void dispose() {
  }

	/**
	 * Produces "/pelvorix70/temp", the default relative path that readConfig may replace and that
	 * getFileUrl and resolveBasePath append to the server root.
	 */
	public static void initTempPath()
	{
		//Set default temp path
		relativePath = com.belnevo.sfxnet.System.String.format(CultureInfo.getCurrentCulture(), "/{0}/temp", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box("pelvorix70") });
	}
	public static void setCleanupOnExit(boolean value)
	{
		cleanupOnExit = value;
		// With true, creates the temp directory and registers OnApplicationDisposed by class and
		// method name; without a current web context no handler is registered.
		if (cleanupOnExit)
		{
			//Make sure the temp directory exists
			String tempPath = getTempDirectory();
			if (tempPath != null)
			{
				DirectoryUtil.createDirectory(tempPath);
			}

			//Subscribe to process end
			if (WebContext.getCurrent() != null)
			{
				WebContext.getCurrent().getApplicationInstance().addDisposedHandler(new EventHandler("com.belnevo.pelvorix.server.internal.Internal.OutputFileHandler", "OnApplicationDisposed"));
			}
		}
	}

	public static void OnApplicationDisposed(com.belnevo.sfxnet.System.Object sender, EventArgs eventArgs)
	{
		if (!cleanupOnExit)
		{
			return;
		}

		//Cleanup temp files
		try
		{
			// The pattern matches the names createOutputFile makes: "CFV0412_..." is CF, five
			// characters and an underscore; a SystemException stops the remaining deletions
			// silently.
			String[] fileList = DirectoryUtil.getFiles(getTempDirectory(), "CF?????_*.*", 0);
			for (String fullPath : fileList)
			{
				FileUtil.delete(fullPath);
			}
		}
		catch (SystemException ex)
		{
			return;
		}
	}

	private static String getTempDirectory()
	{
		// determine from cluster config where Temp folder is located
		String rootPath = ClusterConfig.getSharedPath();
		// A cluster shared path wins and gets pelvorix70/Temp appended; otherwise the system temp
		// folder is used as is.
		if (rootPath != null)
		{
			rootPath = PathUtil.combine(rootPath, "pelvorix70");
			rootPath = PathUtil.combine(rootPath, "Temp");
		}
		else
		{
			//Take System Temp folder
			rootPath = PathUtil.getTempPath();
		}
		return rootPath;
	}

	public static void readConfig(ChartPropertyBag propertyBag)
	{
		//Retrieve properties
		if (propertyBag.isPropertyLocked("FileOutput"))
		{
			ChartPropertyBag.StringProperty prop;

			// Each property starts from the current value and is read back after
			// setStringProperty; a change only matters before basePath is first resolved, since
			// basePath is cached.
			prop = new ChartPropertyBag.StringProperty("Relative", relativePath);
			propertyBag.setStringProperty(prop);
			relativePath = prop.value;

			prop = new ChartPropertyBag.StringProperty("Absolute", absolutePath);
			propertyBag.setStringProperty(prop);
			absolutePath = prop.value;

			propertyBag.commitChanges();
		}
	}

	private static WebContext getStorage(Page owner)
	{
		// An owner page without an HttpContext yields null; with no owner, the current web
		// context's server is used, or null when there is none.
		if (owner != null)
		{
			if (owner.getHttpContext() == null)
			{
				return null;
			}
			return owner.getHttpContext().getServer();
		}
		else
		{
			WebContext server = WebContext.getCurrent();
			return server == null ? null : server.getServer();
		}
	}
	private static void resolveBasePath(Page owner)
	{
		// Skipped once cleanupOnExit is set, because that mode stores files in the temp directory.
		if (!cleanupOnExit)
		{
			try
			{
				if (absolutePath != null)
				{
					basePath = absolutePath;
				}
				else
				{
					//Determine if relative path is server relative or file relative
					String rootUrl = ServerConfig.getRootPath();
					String rootPath = com.belnevo.sfxnet.System.String.concat(rootUrl, relativePath);

					// A non-empty root turns the combined path into an absolute file path before
					// mapping; an empty root leaves relativePath as given.
					if (com.belnevo.sfxnet.System.String.length(rootUrl) != 0)
					{
						//Relative path is mapped. Determine file path
						try
						{
						  File fi = new File(rootPath);
						  rootPath = fi.getAbsolutePath();
						}
						catch (SystemException ex)
						{
						}
					}

					//Convert path to local absolute
					basePath = getStorage(owner).mapPath(rootPath);
				}
			}
			catch (AccessDeniedException ex)
			{
				//No Access Exception
				cleanupOnExit = true;
			}
			catch (SystemException ex)
			{
				//Mapping failed. Use the System Temp folder
				basePath = getTempDirectory();
			}
		}

		// An access denial above sets cleanupOnExit permanently, which lands here in the temp
		// directory and also enables the deletion in OnApplicationDisposed.
		if (cleanupOnExit)
		{
			//Determine System Temp folder
			basePath = getTempDirectory();
		}

		// Only a trailing backslash is trimmed, so C:\out\ becomes C:\out and adding a separator
		// later does not double it.
		if (basePath.endsWith("\\"))
		{
			basePath = com.belnevo.sfxnet.System.String.substring(basePath, 0, com.belnevo.sfxnet.System.String.length(basePath) - 1);
		}
	}
	private static String getFileUrl(boolean bForce)
	{
		if (bForce)
		{
			return com.belnevo.sfxnet.System.String.concat("file://", basePath);
		}
		return com.belnevo.sfxnet.System.String.concat(ServerConfig.getRootPath(), relativePath);
	}
	private static FileStream createOutputFile(FileRequest request)
	{
		DateTime time = DateTime.getNow();
		request.errorCode = 0;

		//Determine time/date signature
		String sTimeStamp = null;
		int rndValue = 0;
		CultureInfo dateFormat = CultureInfo.getCurrentCulture();
		sTimeStamp = time.format("MMdd_hhmmss", dateFormat);

		//Determine File name
		FileStream output;
		// The timestamp is fixed before the loop, so retries differ only in the random byte.
		PseudoRandom rnd = new PseudoRandom();
		while (true)
		{
			// The name is prefix, MMdd_hhmmss stamp, milliseconds as three hex digits and the
			// random byte as two, e.g. CFV at 04-12 03:05:09.255 with 10 gives
			// CFV0412_0305090FF0A.chs.
			rndValue = rnd.nextInt(256);
			//Concatenate prefix, time stamp and random value
			request.fileName = com.belnevo.sfxnet.System.String.format(dateFormat, "{0}{1}{2:X3}{3:X2}.{4}", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(request.prefix), com.belnevo.sfxnet.System.String.box(sTimeStamp), Int32.box(time.getMillisecond().mValue), Int32.box(rndValue), com.belnevo.sfxnet.System.String.box(request.extension) });
			request.fullPath = com.belnevo.sfxnet.System.String.format(dateFormat, "{0}{1}{2}", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(request.directory), Char.box(PathUtil.directorySeparatorChar), com.belnevo.sfxnet.System.String.box(request.fileName) });

			try
			{
				//Try to open the file
				output = FileUtil.open(request.fullPath, 1);
				break;
			}
			catch (FileIOException ex)
			{
				// A failure on a name that already exists is a collision, and the loop tries
				// another random value; any other failure is rethrown as a SystemException.
				if (!FileUtil.exists(request.fullPath))
				{
					//Attempt failed. Throw Exception.
					throw new SystemException(ex);
				}
			}
		}
		return output;
	}
	public String decode(short[] dataArray, int offset)
	{
		//Ensure valid path
		if (basePath == null)
		{
			resolveBasePath(null);
		}

		// The CFV prefix makes these files match the OnApplicationDisposed pattern.
		FileRequest request = new FileRequest(basePath, "CFV", null, null, "chs", 0);
		FileStream output = createOutputFile(request);

		// Only the short name is returned; encode rebuilds the full path from basePath, so both
		// rely on the same cached directory.
		String shortPath = request.fileName;
		String fullPath = request.fullPath;
		int errorCode = request.errorCode;

		//Write data
		output.write(dataArray, 0, offset);
		// The write above takes offset as the element count from index 0.
		output.close();
		return shortPath;
	}
	public short[] encode(String fileName)
	{
		//Ensure valid path
		if (basePath == null)
		{
			resolveBasePath(null);
		}

		short[] result;
		try
		{
			//Load serialized ChartRender data
			fileName = PathUtil.combine(basePath, fileName);
			// Names that resolve outside basePath, such as ../x, give null rather than being read.
			if (isInsideBasePath(fileName))
			{
				result = com.belnevo.pelvorix.server.internal.ChartRenderHelper.parseShortArray(fileName);
			}
			else
			{
				result = null;
			}
		}
		catch (SystemException ex)
		{
			//Received exception during deserialization
			ChartLogger.log(1, "Can not load chart from ViewState.\n{0}", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(ex.getErrorMessage()) });
			result = null;
		}
		return result;
	}

	private static boolean isInsideBasePath(String fullPath)
	{
		try
		{
			String base = new java.io.File(basePath == null ? "" : basePath).getCanonicalPath();
			String target = new java.io.File(fullPath).getCanonicalPath();
			// Appending the separator keeps /tmp/out2/a from passing as inside /tmp/out; canonical
			// paths have .. and symbolic links resolved first.
			String prefix = base.endsWith(java.io.File.separator) ? base : base + java.io.File.separator;
			return target.startsWith(prefix);
		}
		catch (java.io.IOException ex)
		{
			// A path that cannot be canonicalised counts as outside.
			return false;
		}
	}

	public FileStream createEntry(HtmlWriter writer, FrameListener fileFormat, ContentReference cr)
	{
		//Ensure valid path
		if (basePath == null)
		{
			// The owner page of the first call decides how the relative path is mapped; later
			// calls reuse the cached basePath.
			resolveBasePath(cr.ownerPage);
		}

		//Resolve base request
		cr.baseUrl = getFileUrl((cr.flags & 4) != 0);

		//Determine file extension
		String extension = fileFormat.getFileExtension();

		//Create or open file
		FileStream file;
		// An empty mimeType gets a fresh CFT name; otherwise the name is mimeType without its
		// extension plus the format's extension, e.g. chart1.png with jpg gives chart1.jpg.
		if (com.belnevo.sfxnet.System.String.isNullOrEmpty(cr.mimeType))
		{
			//Automatic file name
			FileRequest request = new FileRequest(basePath, "CFT", cr.path, null, extension, 0);
			file = createOutputFile(request);
			cr.path = request.fileName;
			String fullPath = request.fullPath;
			int errorCode = request.errorCode;
		}
		else
		{
			//Fixed file name. Reuse if existing
			cr.path = com.belnevo.sfxnet.System.String.concat(PathUtil.getFileNameWithoutExtension(cr.mimeType), ".", extension);
			file = FileUtil.open(PathUtil.combine(basePath, cr.path), 2);
		}

		//Check if file handler is registered with PageDispose event
		if ((cr.flags & 4) != 0)
		{
			trackPageFile(cr);
		}
		return file;
	}
	@Override
	public void setCodecName(String codecId)
	{
		//Delete old data
		try
		{
			// Deletes every file in basePath sharing codecId's name without extension, e.g.
			// CFT0412_x.png removes CFT0412_x.*; errors are ignored.
			String[] fileList = DirectoryUtil.findFiles(basePath, com.belnevo.sfxnet.System.String.concat(PathUtil.getFileNameWithoutExtension(codecId), ".*"));
			for (String fullPath : fileList)
			{
				FileUtil.delete(fullPath);
			}
		}
		catch (SystemException ex)
		{
			//Don't care
		}
	}
  
  private static class PageKey extends com.belnevo.sfxnet.System.Object {
    public PageKey(Page pfPage, String psId) {
      super();
      this.page = pfPage;
      this.fileKey = psId;
    }
    
    public Page page;
    public String fileKey;
    
    @Override
    public boolean equals(java.lang.Object other) {
      // Pages compare by identity and file keys by value; the hash uses only fileKey, which keys
      // equal under these rules always share.
      PageKey lother = (other instanceof PageKey ? (PageKey) other : null);
      if (lother == null) {
        return false;
      } else {
        return lother.page == this.page && java.util.Objects.equals(lother.fileKey, this.fileKey);
      }
    }
    
    @Override
    public int hashCode() {
      return com.belnevo.sfxnet.System.String.box(this.fileKey).hashCode();
    }
    
    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source) {
      super.copyFrom((PageKey) source);
      this.page = ((PageKey) source).page;
      this.fileKey = ((PageKey) source).fileKey;
      return this;
    }
  }
  
  /**
   * Carries directory, prefix and extension into createOutputFile and carries back the chosen
   * fileName, fullPath and errorCode.
   */
  private static class FileRequest {
    private FileRequest(String pbs, String psPrefix, String psShort, String psFull, String psExt, int piError) {
      this.directory = pbs;
      this.prefix = psPrefix;
      this.fileName = psShort;
      this.fullPath = psFull;
      this.extension = psExt;
      this.errorCode = piError;
    }
    
    public String directory;
    public String prefix;
    public String fileName;
    public String fullPath;
    public String extension;
    public int errorCode;
  }
	
	/**
	 * Static, so every instance shares one output directory and one page-file table; basePath
	 * stays cached once resolved.
	 */
	private static String relativePath = null;
	private static String basePath = null;
	private static String absolutePath = null;
	private static boolean cleanupOnExit = false;
  private static Dictionary<PageKey, String> pageFiles = null;

	private void trackPageFile(ContentReference rs) {
		//Create unique file cleanup handler
		synchronized (OutputFileHandler.class) {
		// One entry per page and resource id: a second file for the same key deletes the previous
		// file set and replaces the name, so the page handler is registered once per key.
		PageKey key = new PageKey(rs.ownerPage, rs.resourceRegistry.getUniqueId());
    Dictionary.KeyValuePair<PageKey, String> entry = new Dictionary.KeyValuePair<PageKey, String>(key, null);
		// tryGetEntry leaves the stored name in entry.value when the key is found.
		boolean found = pageFiles.tryGetEntry(entry).mValue;
		String psName = (String) entry.value;
		if (found) {
			//Existing entry. Delete the old files and store the new name
			setCodecName(psName);
			pageFiles.setValue(key, rs.path);
		} else {
			//New table entry. Register with PageDispose event
			pageFiles.addEntry(key, rs.path);
			rs.ownerPage.addDisposedHandler(new EventHandler(this, "OnPageDisposed"));
		}
		}
	}
	public void OnPageDisposed(com.belnevo.sfxnet.System.Object objSender, EventArgs eArgs) {		
		synchronized (OutputFileHandler.class) {
		//Retrieve all references to deleted page
		List delList = new List();

    // Matches entries by page identity against the disposing sender and deletes each tracked file
    // set.
    for (Enumerator enu = ((Enumerable)pageFiles).getEnumerator(); enu.moveNext().mValue; ) {
      final KeyValueEntry v = (KeyValueEntry)(Object)enu.getCurrent();
      if (((PageKey) v.getKey()).page == objSender)
      {
        //Cleanup all files
        setCodecName((String) v.getValue());
        delList.Add(v.getKey());
      }
    }

		//Delete all references
    for (Enumerator enu = ((Enumerable)delList).getEnumerator(); enu.moveNext().mValue; ) {
      PageKey delKey = (PageKey) enu.getCurrent();
      pageFiles.removeKey(delKey);
    }
		}
	}
	public static Assembly GetAssembly() {
    return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms();
  }
}
