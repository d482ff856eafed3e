/*
 * Serves files packaged next to the library's classes over HTTP. GET is handed to POST; the query
 * string names a type and a file, and the type's package decides where on the class path the file
 * is looked up. Images are decoded and re-encoded through the image loader, other files are copied
 * byte for byte, and FontDialog.htm has the context path put into it. Requests that fail the
 * checks or name nothing that can be found get an empty response with no error status.
 */
package com.belnevo.sfxnet.sfxUtils;

import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.ImageLoader;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Environment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.servlet.Servlet;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class WebResourceServlet extends HttpServlet implements Servlet
{
	static final long serialVersionUID = 1L;
	
	/**
	 * Rewritten pages get this newline after every line, whatever line endings the source file
	 * used.
	 */
	final static String newLine = Environment.getNewLine().mValue;

	@Override
	protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException
	{
		doPost(req, resp);
	}

	// The query string has the form "<type name>*<resource name>"; only the web files (scripts, styles,
	// pages, images) beside the product's own types are served
	@Override
	protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException
	{
		String qryStr = req.getQueryString();
		// The query string must contain '*'; the type name is the text before the first '*' and
		// the resource name is everything after it.
		int separIdx = qryStr.indexOf('*');
		String assmName = qryStr.substring(0, separIdx);
		String resName = qryStr.substring(separIdx + 1);
		
		if(assmName == null || resName == null) return;
		
		InputStream ins = null;
		String rName = resName;
		
		// Requests for the spacer GIF are served from the PNG file instead.
		if(rName.equals("img.spacer.gif"))
			rName = "img.spacer.png";
		// The name may hold only word characters, dots and hyphens and must end in a listed
		// extension, so slashes are rejected and the type name must start with the product prefix.
		if(!assmName.startsWith("com.belnevo.") || !rName.matches("[\\w.-]+\\.(js|css|htm|png|gif|jpg|jpeg|bmp)"))
			return;
		Type type = Type.forName(new com.belnevo.sfxnet.System.String(assmName));
		int sepIdx = rName.lastIndexOf('.');
		// Dots become folders except the last one: a type in package com.belnevo.web with
		// "img.spacer.png" gives "com/belnevo/web/img/spacer.png".
		String rPath = type.getPackageName() + "." + rName.substring(0, sepIdx);
		rPath = rPath.replace('.', '/');
		rPath += rName.substring(sepIdx);
    	ClassLoader cl = type.getRuntimeClass().getClassLoader();
    	URL url = cl.getResource(rPath);
    	// Fallback uses the runtime class's Java package and keeps the name as one file, such as
    	// "com/belnevo/web/img.spacer.png".
    	if(url == null)
    	{
    		rPath = type.getRuntimeClass().getPackage().getName();
    		rPath = rPath.replace('.', '/');
    		rPath = rPath + "/" + rName;
    		url = cl.getResource(rPath);
    	}
    	if(url == null) return;
    	
   		ServletOutputStream rsOutStr = resp.getOutputStream();
   		// js and htm files get no content type, because getMimeType returns null for them.
   		String mimeType = getMimeType(rName);
   		if(mimeType != null)
   			resp.setContentType(mimeType);
    	
   		if(mimeType != null && mimeType.startsWith("image/"))
   		{
   			// The image is decoded and re-encoded with ImageIO, using the MIME subtype as the
   			// format name, so "image/jpeg" becomes "jpeg".
   			com.belnevo.sfxnet.System.Drawing.Bitmap img = ImageLoader.loadImage(url);
   			BufferedImage bi = (BufferedImage)Image.toNative(img);
   			ImageIO.write(bi, mimeType.substring(mimeType.indexOf('/') + 1), rsOutStr);
   		}
   		else
   		{
    		ins = openResource(req, url);
    		try {
    		
    		// Copies in 1 KB chunks until read returns -1.
    		byte[] b = new byte[1024];
    		int n = ins.read(b);
    		while(n > 0)
    		{
    			rsOutStr.write(b, 0, n);
    			n = ins.read(b);
    		}
    		} finally {
    			ins.close();
    		}
   		}
	}
	
	private String getMimeType(String resName)
	{
		String resName_ = resName.toLowerCase();
		// The suffixes are matched without the dot and case-insensitively; "jpeg" needs its own
		// check because it does not end in "jpg".
		if(resName_.endsWith("png"))
			return "image/png";
		if(resName_.endsWith("jpg"))
			return "image/jpeg";
		if(resName_.endsWith("jpeg"))
			return "image/jpeg";
		if(resName_.endsWith("gif"))
			return "image/gif";
		if(resName_.endsWith("bmp"))
			return "image/bmp";
		if(resName_.endsWith("css"))
			return "text/css";
			
		return null;
	}
	
	private InputStream openResource(HttpServletRequest req, URL url) throws IOException
	{
		InputStream ins = url.openStream();
		// Only FontDialog.htm is rewritten; every other file is streamed as it is.
		if(!url.getPath().endsWith("FontDialog.htm"))
			return ins;
		
		return rewriteStream(req, ins);
	}
	
	// Replaces the #APPNAME# placeholder with the web application's context path
	private InputStream rewriteStream(HttpServletRequest req, InputStream ins) throws IOException
	{
		// Decoding here and getBytes below both use the platform default charset, and a newline is
		// added after the last line even when the source had none.
		InputStreamReader insReader = new InputStreamReader(ins);
		LineNumberReader lineReader = new LineNumberReader(insReader);
		String line = lineReader.readLine();
		String ctxPath = req.getContextPath();
		StringBuffer buffer = new StringBuffer();
		while(line != null)
		{
			if(line.contains("#APPNAME#"))
				line = line.replace("#APPNAME#", ctxPath + "/");
			
			buffer.append(line);
			buffer.append(newLine);
			line = lineReader.readLine();
		}
		lineReader.close();
		ins = new ByteArrayInputStream(buffer.toString().getBytes());
		return ins;
	}	
	
}
