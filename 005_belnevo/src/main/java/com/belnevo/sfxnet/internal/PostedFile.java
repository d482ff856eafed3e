package com.belnevo.sfxnet.internal;

import javax.servlet.http.Part;

import java.io.IOException;

/**
 * A file the browser uploaded with the request (.NET HttpPostedFile): its name, type, size and
 * contents, over the servlet's multipart part.
 */
public class PostedFile extends com.belnevo.sfxnet.System.Object
{
	private final Part part;

	public PostedFile(Part part)
	{
		this.part = part;
	}

	public String getFileName()
	{
		return part.getSubmittedFileName();
	}

	public String getContentType()
	{
		return part.getContentType();
	}

	public int getContentLength()
	{
		return (int) part.getSize();
	}

	/** The file's contents, read-only. */
	public DataStream getInputStream()
	{
		try
		{
			return StreamAdapter.fromInputStream(part.getInputStream());
		}
		catch (IOException e)
		{
			throw new IOExceptionWrapper(e);
		}
	}

	/** The files of a request, in the order they were posted (.NET HttpFileCollection). */
	public static class Collection extends com.belnevo.sfxnet.System.Object
	{
		private final java.util.List<PostedFile> files;

		public Collection(java.util.List<PostedFile> files)
		{
			this.files = files;
		}

		public int getCount()
		{
			return files.size();
		}

		public PostedFile get(int index)
		{
			return files.get(index);
		}
	}
}
