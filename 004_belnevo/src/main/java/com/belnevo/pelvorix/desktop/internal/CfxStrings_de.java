/*
 * Supplies German text for a chart component's messages, labels, tooltip masks and file-dialog
 * filters as a table of key/value rows, with each value wrapped in the sfxnet String type. The
 * ResourceBundleBase superclass reads the table through getContents. getContents builds it once
 * through buildContents and keeps it in a static field, which every later call returns.
 * buildContents chooses the license-expired text before it fills in the table.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.internal.ResourceBundleBase;

/**
 * Each row of the table is a two-element array: a plain Java String key first, then its localized
 * value. Lookups go through the inherited ResourceBundleBase behaviour, which depends on
 * getContents returning this row shape.
 */
public class CfxStrings_de extends ResourceBundleBase {

     /**
      * Lazily filled cache shared by every instance of this class. It stays null until the first
      * getContents call and is never reset afterwards, so the table is built at most once per lock
      * holder.
      */
     private static Object[][] contents;

    /**
     * The method is synchronized on the instance, so concurrent first calls on one object cannot
     * both see null and build twice. Separate instances hold separate locks, so each could build
     * its own table, and the last assignment wins. The tables they build have equal contents.
     */
    @Override
    synchronized protected Object[][] getContents() {
        if (contents == null) {
        	// Passes the loader that loaded this class. The shown buildContents body never reads
        	// that loader, so the result does not depend on it.
        	contents = buildContents( getClass().getClassLoader() );
        }
        return contents;
    }

	/**
	 * Returns a newly allocated table on every call. Only getContents decides whether the result
	 * is cached, so calling this directly skips the static field entirely.
	 */
	protected Object[][] buildContents( ClassLoader classLoader)
    {
	    boolean trial;

	    com.belnevo.sfxnet.System.String expire;

        // Always set, so the trial expiration message is the one used
        trial = (0) == 0;
        // The value assigned here is only a default. Whichever string expire holds after the
        // branch below becomes the value stored under the LicExpired key.
        expire = new com.belnevo.sfxnet.System.String("Chart FX for Java BETA has Expired");
        if (trial)
        {
            expire = new com.belnevo.sfxnet.System.String("Chart FX for Java Trial has Expired");
        }

        Object[][] contents = new Object[][]
        {
            { "NoData", new com.belnevo.sfxnet.System.String("Keine Daten verf\u00fcgbar") },
            { "LicExpired", expire },
            { "LicInvalid", new com.belnevo.sfxnet.System.String("Ung\u00fcltige PelvoRix Lizenz") },
            { "LicMissing", new com.belnevo.sfxnet.System.String("Keine Lizenz vorhanden") },
            { "LicDownloading", new com.belnevo.sfxnet.System.String("Lizenz wird heruntergeladen...") },
            { "LicFailed", new com.belnevo.sfxnet.System.String("Herunterladen der Lizenz fehlgeschlagen") },
            { "LicError", new com.belnevo.sfxnet.System.String("Ung\u00fcltige Lizenz ({0}). Bitte kontaktieren Sie den Examplesoft Support") },
            { "DataDownloading", new com.belnevo.sfxnet.System.String("Diagramm wird heruntergeladen...") },
            { "DataFailed", new com.belnevo.sfxnet.System.String("Laden des Diagramms fehlgeschlagen") },
            { "DevStudioMsg", new com.belnevo.sfxnet.System.String("Please contact {0} for additional licensing information.") },
            { "DevStudioUse", new com.belnevo.sfxnet.System.String("Not for production use.") },
            { "DevStudioLink", new com.belnevo.sfxnet.System.String("Please point your browser to {0} for more information.") },
            { "Mask.Percentage", new com.belnevo.sfxnet.System.String("%s\n%l\n%v von %t\n(%p%%)") },
            { "Mask.OHLC", new com.belnevo.sfxnet.System.String("%l\nGe\u00f6ffnet: %v2\nH\u00f6chst: %v4  - Tiefst: %v1\nGeschlossen: %v3") },
            { "Mask.HLC", new com.belnevo.sfxnet.System.String("%l\nH\u00f6chst: %v3 - Tiefst: %v1\nGeschlossen %v2") },
            { "Mask.HLC_O", new com.belnevo.sfxnet.System.String("%l\nHigh: %v4 - Low: %v1\nClose %v3") },
            { "Mask.Ini", new com.belnevo.sfxnet.System.String("%s\n%l\nVon %i bis\n%v") },
            { "Mask.XY", new com.belnevo.sfxnet.System.String("%s\n%l\nX: %x, Y: %v") },
            { "Mask.Between", new com.belnevo.sfxnet.System.String("%s\n%l - %l\n%v - %v") },
            { "Mask.Default", new com.belnevo.sfxnet.System.String("%s\n%l\n%v") },
            { "LegMask.Series", new com.belnevo.sfxnet.System.String("Reihen #{0}") },
            { "LegMask.Values", new com.belnevo.sfxnet.System.String("Wert #{0}") },
            { "CFX61B0", new com.belnevo.sfxnet.System.String("Erstellen einer tempor\u00e4ren Datei auf {0} ist fehlgeschlagen") },
            { "XAxis", new com.belnevo.sfxnet.System.String("X-Achse") },
            { "YAxis", new com.belnevo.sfxnet.System.String("Y-Achse") },
            { "General", new com.belnevo.sfxnet.System.String("Allgemein") },
            { "Series", new com.belnevo.sfxnet.System.String("Reihen") },
            { "Chart", new com.belnevo.sfxnet.System.String("Diagrammbereich") },
            { "Draw", new com.belnevo.sfxnet.System.String("Zeichenbereich") },
            { "AllSeries", new com.belnevo.sfxnet.System.String("Alle Reihen") },
            { "Auto", new com.belnevo.sfxnet.System.String("Automatisch") },
            { "None", new com.belnevo.sfxnet.System.String("Keines") },
            { "Raised", new com.belnevo.sfxnet.System.String("Erh\u00f6ht") },
            { "Light", new com.belnevo.sfxnet.System.String("Hell") },
            { "Dark", new com.belnevo.sfxnet.System.String("Dunkel") },
            { "Opposite", new com.belnevo.sfxnet.System.String("Gegenteil") },
            { "Shadow", new com.belnevo.sfxnet.System.String("Schatten") },
            { "Number", new com.belnevo.sfxnet.System.String("Zahl") },
            { "Currency", new com.belnevo.sfxnet.System.String("W\u00e4hrung") },
            { "Scientific", new com.belnevo.sfxnet.System.String("Wissenschaftlich") },
            { "Percentage", new com.belnevo.sfxnet.System.String("Prozentsatz")},
            { "Date", new com.belnevo.sfxnet.System.String("Kurzes Datumsformat")},
            { "LongDate", new com.belnevo.sfxnet.System.String("Langes Datumsformat")},
            { "Time", new com.belnevo.sfxnet.System.String("Zeit")},
            { "DateTime", new com.belnevo.sfxnet.System.String("Datum-Zeit")},
            { "Label0", new com.belnevo.sfxnet.System.String("Horizontal")},
            { "Label1", new com.belnevo.sfxnet.System.String("Vertikal")},
            { "Label2", new com.belnevo.sfxnet.System.String("45 Grad")},
            { "Inside", new com.belnevo.sfxnet.System.String("Innerhalb")},
            { "Outside", new com.belnevo.sfxnet.System.String("Au\u00dferhalb")},
            { "Cross", new com.belnevo.sfxnet.System.String("Gegen\u00fcber")},
            { "ExportFilter", new com.belnevo.sfxnet.System.String("PelvoRix Datei (*.cfx)|*.cfx|Textdatei (nur Daten)|*.txt|XML Datei (nur Eigenschaften)|*.xml|Bitmap Grafik (*.bmp)|*.bmp|Metadatei Grafik (*.emf)|*.emf")},
            { "ImportFilter", new com.belnevo.sfxnet.System.String("PelvoRix Dateien (*.cfx)|*.cfx|Textdateien (nur Daten)|*.txt|XML Dateien(nur Eigenschaften)|*.xml")},
            { "NoPermission", new com.belnevo.sfxnet.System.String("Die Anwendung hat nicht gen\u00fcgend Rechte um diese Operation auszuf\u00fchren.")},
            { "Title", new com.belnevo.sfxnet.System.String("Titel")},
            { "InvalidFileFormat", new com.belnevo.sfxnet.System.String("Invalid File Format. The file you are trying to import is not a valid Chart FX file.")},
            { "MinPiePercentage", new com.belnevo.sfxnet.System.String("Andere")},
            { "ErrSerializeClass", new com.belnevo.sfxnet.System.String("Kann serialisierte Klasse nicht erzeugen: {0}")},
            { "Serial", new com.belnevo.sfxnet.System.String("Serien # {0}")},
            { "ErrGallerySeriesCount", new com.belnevo.sfxnet.System.String("Diagrammtyp ist mit der Anzahl der Datenreihen nicht kompatibel")},
            { "ErrInvalidSeries", new com.belnevo.sfxnet.System.String("Die Datenreihe muss erst zur Datenreihen-Kollektion hinzugef\u00fcgt werden, bevor diese Methode aufgerufen werden kann") },
            { "ErrRead", new com.belnevo.sfxnet.System.String("Beim Lesen der Datei trat ein Fehler auf.") },
            { "ErrWrite", new com.belnevo.sfxnet.System.String("Beim Schreiben der Datei trat ein Fehler auf.") },
            { "ErrNoDataSource", new com.belnevo.sfxnet.System.String("Vor dem Aufruf dieser Methode muss eine Datenquelle zugewiesen werden")},
            { "ChangeGlobalProp", new com.belnevo.sfxnet.System.String("Wenn Sie die Eigenschaft {0} f\u00fcr \"Alle Datenreihen\" \u00e4ndern, \u00fcberschreibt dies individuelle Einstellungen von \nDatenreihen und manche Chart-Eigenschaften k\u00f6nnen verloren gehen.\n\nWollen Sie trotzdem fortfahren?")},
            { "Warning", new com.belnevo.sfxnet.System.String("Warnung ...") },
            { "ErrAttrCode", new com.belnevo.sfxnet.System.String("Unbekannter Reihen/Punkt-Attribute-Code") },
            { "ErrSteps", new com.belnevo.sfxnet.System.String("Schritte sollten eine positive Zahl sein") },
            { "GalleryInconsistency", new com.belnevo.sfxnet.System.String("Der aktuelle Diagrammtyp ({0}) ist mit der Anzahl Ihrer Datenreihen nicht kompatibel ({1})") },
            { "FrameworkNeeded", new com.belnevo.sfxnet.System.String("[Chart FX: .NET Active Client erfordert die Installation von Internet Explorer und .NET Framework 2.0 oder neuer auf dem Computer des Benutzers.]") },
            { "IENeeded", new com.belnevo.sfxnet.System.String("[Chart FX: ActiveX client requires Internet Explorer and Windows in the client computer.]") },
            { "StandBy", new com.belnevo.sfxnet.System.String("Lade Chart FX Control - bitte warten ...") },
            { "Border", new com.belnevo.sfxnet.System.String("Rahmen") },
            { "Line", new com.belnevo.sfxnet.System.String("Linie") },
            { "InvalidFileVersion", new com.belnevo.sfxnet.System.String("Invalid File Version. The version of the file you are trying to read is greater than the version of this control.\nA possible cause for this problem is that the server control's version is greater than the client control version (if using the IE Client).") }
        };
        // This local array shadows the static field of the same name, so returning it does not
        // update the cache. The assignment in getContents is what stores the table for later
        // calls.
        return contents;
    }
}
