/*
 * Wraps a FrameListener so that the HTML it writes is delivered by an external script instead of
 * going directly into the page. write opens a script resource, links it with a script tag and
 * starts a function. It then lets the inner listener write through this object's HtmlWriter
 * methods, which wrap each line in a document.write call. read closes the function and places a
 * script tag that calls it, and the other listener members forward to the inner listener.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ChartComponent;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.sfxnet.internal.StreamWriter;

public final class ScriptBlock extends com.belnevo.sfxnet.System.Object implements HtmlWriter, FrameListener {
   private DataStream writer = null;
   private boolean needsPrefix = false;
   private StreamWriter scriptWriter = null;
   private FrameListener inner = null;
   /**
    * Created on first use by getEmptyResource and shared by every ScriptBlock.
    */
   private static FrameListener emptyResource = null;
   
   /**
    * Listener that reports a JavaScript content type and a js extension and otherwise does
    * nothing; createEntry receives it when the script resource is made.
    */
   private static class DummyScript extends com.belnevo.sfxnet.System.Object implements FrameListener {
      public DummyScript() {
      }

      public int getFlags() {
         return 0;
      }
   
      public FrameListener getParent() {
         return null;
      }
   
      public void setParent(FrameListener value) {
      }
   
      public String getDisplayName() {
         return "application/x-javascript";
      }
   
      public String getOutputType() {
         return "js";
      }
   
      public String getFileExtension() {
         return "js";
      }
   
      public String getClassType() {
         return "Dummy";
      }
   
      public void saveChartState() {
      }
   
      public Canvas createObject(HtmlWriter writer, ContentReference rc) {
         return null;
      }
   
      public void write(DataStream writer, HtmlWriter contentWriter, ContentReference rc) {
      }
   
      public void read(DataStream writer, HtmlWriter contentWriter, ContentReference rc) {
      }
   
      public void setContext(ChartComponent context) {
      }
   
      public FrameListener copy() {
         return new DummyScript();
      }      
      
   }
   
   private FrameListener getEmptyResource() {
      if (emptyResource == null) {
         emptyResource = new DummyScript();
      }
      return emptyResource;
   }
   
   public ScriptBlock(FrameListener source) {
      this.inner = source;
   }
   public int getFlags() {
      // Adds two extra bits on top of whatever flags the inner listener reports.
      return this.inner.getFlags() | 0x800 | 0x1000;
   }
   public FrameListener getParent() {
      return this.inner.getParent();
   }
   public void setParent(FrameListener value) {
      this.inner.setParent(value);
   }
   public String getDisplayName() {
      return this.inner.getDisplayName();
   }
   public String getOutputType() {
      return this.inner.getOutputType();
   }
   public String getFileExtension() {
      return this.inner.getFileExtension();
   }
   public String getClassType() {
      return this.inner.getClassType();
   }
   public void saveChartState() {
      this.inner.saveChartState();
   }
   public Canvas createObject(HtmlWriter writer, ContentReference rc) {
      return this.inner.createObject(writer, rc);
   }
   public void write(DataStream writer, HtmlWriter contentWriter, ContentReference rc) {
      // The inner output goes to an external script that emits it through document.write
      if (contentWriter != null) {
         ContentReference res = new ContentReference();
         // The entry's stream becomes the body of the script file, and res is read afterwards for
         // the URL the page loads the script from.
         this.writer = rc.resourceHandler.getOwner().createEntry(contentWriter, getEmptyResource(), res);
         this.scriptWriter = new StreamWriter(this.writer);
         this.needsPrefix = true;
         contentWriter.writeFormattedLine("<script src=\"{0}\"></script>", new com.belnevo.sfxnet.System.Object[] {com.belnevo.sfxnet.System.String.box(res.getContentUrl())});
         // The doubled brace is format escaping and yields one literal brace, e.g. fragment 3
         // gives function cfx_replace3() {.
         this.scriptWriter.writeFormattedLine("function cfx_replace{0}() {{", com.belnevo.sfxnet.System.String.box(rc.fragment));
      }
      // Passing this as the content writer routes the inner listener's HTML into the script; if no
      // script was opened, scriptWriter is null and write(String) drops that text.
      this.inner.write(writer, this, rc);
   }
   public void read(DataStream writer, HtmlWriter contentWriter, ContentReference rc) {
      // The inner listener reads first so that its remaining output lands inside the function,
      // before the closing brace.
      this.inner.read(writer, this, rc);
      if (contentWriter != null) {
         // Requires the scriptWriter opened by an earlier write call that had a non-null
         // contentWriter.
         this.scriptWriter.writeLine("}");
         this.scriptWriter.close();
         contentWriter.writeFormattedLine("<script>cfx_replace{0}();</script>", new com.belnevo.sfxnet.System.Object[] {com.belnevo.sfxnet.System.String.box(rc.fragment)});
      }
   }
   public void setContext(ChartComponent context) {
   }
   public FrameListener copy() {
      return null;
   }
   /**
    * Each line becomes one statement, e.g. writeLine("<b>x</b>") emits document.write(' then the
    * escaped text, then '); to end the line.
    */
   public void writeFormattedLine(String format, com.belnevo.sfxnet.System.Object[] values) {
      this.writeFormatted(format, values);
      this.endScriptBlock();
   }
   public void writeLine(String text) {
      this.write(text);
      this.endScriptBlock();
   }
   public void writeFormatted(String format, com.belnevo.sfxnet.System.Object[] values) {
      this.write(com.belnevo.sfxnet.System.String.format(CultureInfo.getDefaultCulture(), format, values));
   }
   public void write(String text) {
      if (this.scriptWriter == null) return;
      if (this.needsPrefix) {
         this.scriptWriter.write("document.write('");
         this.needsPrefix = false;
      }
      // Text is escaped for a single-quoted script string; needsPrefix makes the document.write(
      // opener appear once per line, however many write calls that line takes.
      this.scriptWriter.write(text == null ? null : ImageMapWriter.escapeScriptString(text));
   }
   public void flush() {
      if (this.scriptWriter != null) this.scriptWriter.flush();
   }
   private void endScriptBlock() {
      if (this.scriptWriter != null) this.scriptWriter.writeLine("');");
      this.needsPrefix = true;
   }
   @Override
   public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object value) {
      super.assign((ScriptBlock)value);
      this.writer = ((ScriptBlock)value).writer;
      this.needsPrefix = ((ScriptBlock)value).needsPrefix;
      this.scriptWriter = ((ScriptBlock)value).scriptWriter;
      this.inner = ((ScriptBlock)value).inner;
      return this;
   }
   public static Assembly GetAssembly() {
      return (Assembly)new PelvoRix_WebForms();
   }
}
