/*
 * Contract for an object that resolves chart content for a menu item, writes sections, bodies and
 * images through HtmlWriter and Canvas, and collects links and styles. The nested LinkEntry pairs
 * a content element with its link so the two can be handed to addLink together.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.internal.ChartComponent;

public interface ContentRenderer {
   public class AsObject {
      /**
       * Returns a new descriptor of the assembly this contract belongs to.
       */
      public static Assembly GetAssembly() {
         return (Assembly)new PelvoRix_WebForms();
      }
   }
   public class LinkEntry {
      public ChartElement3 content = null;
      public Link link = null;
      public LinkEntry(ChartElement3 content, Link link) {
         this.content = content;
         this.link = link;
      }
   }
   boolean hasContent();
   ChartElement3 resolveContent(MenuItem item, ChartElement3 dataSource, Rectangle bounds);
   void startSection(MenuItem item);
   void writeBody(HtmlWriter writer);
   void writeImage(Canvas canvas, ImageSettings settings, String contentType, boolean noUrl, boolean useBase64);
   void endSection(HtmlWriter writer);
   void addLink(LinkEntry lnk);
   void addStyle(ChartComponent sender);
}
