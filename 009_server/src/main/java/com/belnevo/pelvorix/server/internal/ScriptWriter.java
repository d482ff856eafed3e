/*
 * Turns a wrapped serializer's text output into an external script. readFrom opens a cached
 * stream, sends the caller's sink a tag that loads it and starts a function, then runs the wrapped
 * serializer with this object as its sink, so its messages become document.write statements.
 * writeTo closes the function and sends the sink a tag that calls it. readFrom must get a non-null
 * sink before writeTo does, because writeTo uses scriptBuilder without a null check. The remaining
 * serializer members forward to the wrapped object.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.Stream;
import com.belnevo.sfxnet.internal.StreamWriter;

// Wraps another serializer and replays its output through a cached script made of document.write calls.
final public class ScriptWriter  extends Object  implements ObjectSerializer, MessageSink
{
 private Stream scriptCache = (Stream)null;
 /**
  * scriptCache and scriptBuilder stay null until readFrom gets a non-null sink, and logMessage and
  * flush do nothing while the builder is null.
  */
 private StreamWriter scriptBuilder = (StreamWriter)null;
 /**
  * True when the next message must first write the document.write(' opener; false while a string
  * is open and awaits the closing ').
  */
 private Boolean needsWriteOpen = new Boolean(false) ;
 private ObjectSerializer wrapped = (ObjectSerializer)null;

 public ScriptWriter(ObjectSerializer wrapped)
 {
  super();
  this.wrapped = wrapped;
 }

 /**
  * One placeholder is shared by every ScriptWriter and is created on first use by getPlaceholder.
  */
 private static ObjectSerializer placeholder = (ObjectSerializer)null;
 private ObjectSerializer getPlaceholder()
 {
  if (Object.equal(placeholder, (ObjectSerializer)null).mValue)
  {
   placeholder = new PlaceholderWriter();
  }
  return placeholder;
 }

 /**
  * Reports the wrapped serializer's flags with CacheStart and CacheEnd added, so a wrapped value
  * with neither flag gains both.
  */
 public OutputWriterFlags.Underlying getWriterFlags()
 {
  return (OutputWriterFlags.Underlying.orFlags(OutputWriterFlags.Underlying.orFlags(wrapped.getWriterFlags(), OutputWriterFlags.CacheStart.mUnderlyingValue), OutputWriterFlags.CacheEnd.mUnderlyingValue));
 }

 /**
  * Parent, identity and render calls pass straight through to the wrapped serializer.
  */
 public ObjectSerializer getParent()
 {
  return wrapped.getParent();
 }

 public void setParent(ObjectSerializer value)
 {
  wrapped.setParent(value);
 }

 public String getProductName()
 {
  return wrapped.getProductName();
 }

 public String getDescription()
 {
  return wrapped.getDescription();
 }

 public String getVersion()
 {
  return wrapped.getVersion();
 }

 public String getPluginType()
 {
  return wrapped.getPluginType();
 }

 public void render()
 {
  wrapped.render();
 }

 public Canvas createContent(MessageSink sink, OutputFileInfo options)
 {
  return wrapped.createContent(sink, options);
 }

 public void readFrom(com.belnevo.sfxnet.internal.DataStream input, MessageSink sink, OutputFileInfo options)
 {
  if (Object.notEqual(sink, (MessageSink)null).mValue)
  {
   // scriptOptions starts empty and goes to openCacheStream; its getFullPath is read afterwards as
   // the src of the loading tag.
   OutputFileInfo scriptOptions = new OutputFileInfo();
   scriptCache = options.grid.getStyle().openCacheStream(sink, getPlaceholder(), scriptOptions);
   scriptBuilder = new StreamWriter(scriptCache);
   needsWriteOpen = new Boolean(true);
   // This tag goes to the caller's sink, not into the script, so the page loads the cached file.
   sink.logWarningFormat(new String("<script src=\"{0}\"></script>"), new Object[]{scriptOptions.getFullPath()});
   // The doubled brace leaves one literal brace after formatting. It opens a function named with
   // options.subtitle, whose body writeTo closes with a lone }.
   scriptBuilder.writeLineFormat(new String("function cfx_replace{0}() {{"),options.subtitle);
  }
  // Passing this as the sink routes the wrapped serializer's messages through logMessage into the
  // script; with a null sink they are dropped unless an earlier call left a builder open.
  wrapped.readFrom(input, this, options);
 }

 public void writeTo(com.belnevo.sfxnet.internal.DataStream output, MessageSink sink, OutputFileInfo options)
 {
  // The wrapped writer runs first, so its last messages land inside the function before the
  // function is closed.
  wrapped.writeTo(output, this, options);
  if (Object.notEqual(sink, (MessageSink)null).mValue)
  {
   // A false flag means a document.write string is still open: after logMessage("a") and
   // logMessage("b"), document.write('ab is pending and must be closed before the brace.
   if (!needsWriteOpen.mValue)
   {
    endScriptBlock();
   }
   scriptBuilder.writeLine(new String("}"));
   scriptBuilder.close();
   // The calling tag goes to the caller's sink, so the page runs the function defined in the
   // cached script.
   sink.logWarningFormat(new String("<script>cfx_replace{0}();</script>"), new Object[]{options.subtitle});
  }
 }

 /**
  * Context and owner are not kept: setContext ignores its value and getOwner returns null.
  */
 public void setContext(com.belnevo.sfxnet.internal.ChartComponent value)
 {
 }

 public ObjectSerializer getOwner()
 {
  return (ObjectSerializer)null;
 }

 /**
  * Warnings also end the current statement, so logMessage("a") followed by logWarning("b") writes
  * document.write('ab'); as one line.
  */
 public void logWarningFormat(String format, Object[] args)
 {
  logFormat(format, args);
  endScriptBlock();
 }

 public void logWarning(String message)
 {
  logMessage(message);
  endScriptBlock();
 }

 /**
  * Formats with the default culture and, unlike the warning methods, leaves the string open for
  * the next message.
  */
 public void logFormat(String format, Object[] args)
 {
  logMessage(String.b(CultureInfo.getDefault(), format, args));
 }

 public void logMessage(String message)
 {
  // Until readFrom has opened a builder, messages are ignored.
  if (Object.referenceEquals(scriptBuilder, (StreamWriter)null).mValue)
  {
   return;
  }

  // Only the first message after a block ends writes the opener; later messages append to the same
  // string.
  if (needsWriteOpen.mValue)
  {
   scriptBuilder.write(new String("document.write('"));
   needsWriteOpen = new Boolean(false);
  }
  // Escaped so quotes, backslashes and line breaks stay inside the document.write string.
  scriptBuilder.write(Object.equal(message, (String)null).mValue ? (String)null : new String(ImageMapWriter.escapeScriptString(message.mValue)));
 }

 public void flush()
 {
  if (StreamWriter.notEqual(scriptBuilder, (StreamWriter)null).mValue)
  {
   scriptBuilder.flush();
  }
 }

 /**
  * Callers reach this only after an opener has been written or with no builder, so the closing
  * text always pairs with an opener; the flag is reset either way.
  */
 private void endScriptBlock()
 {
  // need to end previous script block
  if (StreamWriter.notEqual(scriptBuilder, (StreamWriter)null).mValue)
  {
   scriptBuilder.writeLine(new String("');"));
  }
  needsWriteOpen = new Boolean(true);
 }

 /**
  * A serializer whose read, write and render calls do nothing, handed to openCacheStream; it
  * reports a JavaScript content type, js as its description and version, and a new instance as its
  * owner.
  */
 private static class PlaceholderWriter  extends Object  implements ObjectSerializer
 {
  public PlaceholderWriter()
  {
   super();
  }

  public OutputWriterFlags.Underlying getWriterFlags()
  {
   return new OutputWriterFlags.Underlying(0);
  }

  public ObjectSerializer getParent()
  {
   return (ObjectSerializer)null;
  }

  public void setParent(ObjectSerializer value)
  {
  }

  public String getProductName()
  {
   return new String("application/x-javascript");
  }

  public String getDescription()  {return new String("js"); }

  public String getVersion()     {return new String("js"); }

  public String getPluginType()  {return new String("Dummy"); }

  public void render()
  {
  }

  public Canvas createContent(MessageSink sink, OutputFileInfo options)
  {
   return (Canvas)null;
  }

  public void readFrom(com.belnevo.sfxnet.internal.DataStream input, MessageSink sink, OutputFileInfo options)
  {
  }

  public void writeTo(com.belnevo.sfxnet.internal.DataStream output, MessageSink sink, OutputFileInfo options)
  {
  }

  public void setContext(com.belnevo.sfxnet.internal.ChartComponent value)
  {
  }

  public ObjectSerializer getOwner()
  {
   return new PlaceholderWriter();
  }
 }

 @Override
 public Object  copyFrom(Object source)
 {
  super.copyFrom((ScriptWriter)source);
  // The copy shares the source's stream, writer and wrapped serializer, so both objects write into
  // one script; only needsWriteOpen is copied by value.
  this.scriptCache  =  ((ScriptWriter)source).scriptCache;
  this.needsWriteOpen.setBool  (((ScriptWriter)source).needsWriteOpen);
  this.scriptBuilder = ((ScriptWriter)source).scriptBuilder;
  this.wrapped = ((ScriptWriter)source).wrapped;
  return this;
 }
 @Override
 public void reinitializeFields()
 {
  super.reinitializeFields();
  // needsWriteOpen needs a fresh Boolean after the base reset, because copyFrom writes into it
  // with setBool instead of replacing it.
  needsWriteOpen = new Boolean();
 }

 public static Assembly GetAssembly() { return new PelvoRix_WebForms(); }
}
