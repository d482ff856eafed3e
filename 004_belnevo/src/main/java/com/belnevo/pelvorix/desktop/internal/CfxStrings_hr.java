/*
 * Supplies the Croatian-language table of user-visible texts as key/value rows: chart messages,
 * tooltip and legend masks, dialog labels, file-dialog filters and error texts. getContents builds
 * the table lazily by calling createContents once and keeps the result in the static contents
 * field, so later calls return the same array. createContents fills a fixed-size two-column array
 * in which column 0 holds a lookup key and column 1 holds the displayed text.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.ResourceBundleBase;

/**
 * Keys match those used by the other language variants of this bundle, so only column 1 should
 * change when editing translations.
 */
public class CfxStrings_hr extends ResourceBundleBase {
    /**
     * Synchronized so that two threads calling at the same moment do not both see null and build
     * the table twice.
     */
    protected synchronized Object[][] getContents() {
        // The table is built only on the first call; after that, the cached array is returned.
        if (contents == null) {
            contents = createContents(getClass().getClassLoader());
        }
        return contents;
    }

    /**
     * The loader argument is passed in by getContents, but nothing in this method reads it.
     */
    protected Object[][] createContents(ClassLoader loader) {
        // Values are built with the imported String type from the sfxnet package rather than
        // java.lang.String, because that import shadows the standard class throughout this file;
        // keys are plain string literals.
        String licRT = new String("Chart FX for Java BETA has Expired");
        // The condition is constant and always true, so LicExpired always receives the second
        // expired-licence text.
        if (0 == 0) {
            licRT = new String("Chart FX for Java Trial has Expired");
        }
        // The row count must equal the highest index plus one (74 + 1 = 75); adding a key means
        // raising this number, or the new assignment throws ArrayIndexOutOfBoundsException, and a
        // row never assigned stays with a null key and value.
        Object[][] res = new Object[75][2];
        res[0][0] = "NoData";
        res[0][1] = new String("Nema raspoloživih podataka");
        res[1][0] = "LicExpired";
        res[1][1] = licRT;
        res[2][0] = "LicInvalid";
        // Texts containing {0} are templates; the caller supplies the argument that replaces the
        // marker, here the licence detail.
        res[2][1] = new String("Kriva PelvoRix licenca {0}");
        res[3][0] = "LicMissing";
        res[3][1] = new String("Nedostaje oznaka licence");
        res[4][0] = "LicDownloading";
        res[4][1] = new String("Preuzimanje licence ...");
        res[5][0] = "LicFailed";
        res[5][1] = new String("Preuzimanje licence nije uspjelo\n{0}");
        res[6][0] = "LicError";
        res[6][1] = new String("Neispravna licenca ({0}). Molimo kontaktirati ExampleCorp podršku");
        res[7][0] = "DataDownloading";
        res[7][1] = new String("Preuzimanje grafikona ...");
        res[8][0] = "DataFailed";
        res[8][1] = new String("Preuzimanje grafikona nije uspjelo\n{0}");
        res[9][0] = "DevStudioMsg";
        res[9][1] = new String("Molimo kontaktirati {0} za dodatne licenčne informacije.");
        res[10][0] = "DevStudioUse";
        res[10][1] = new String("Nije za produkcijsku upotrebu.");
        res[11][0] = "DevStudioLink";
        res[11][1] = new String("Molimo usmjerite vaš Internet preglednik na {0} za više informacija.");
        // Label0 to Label2 are numbered keys rather than descriptive ones, so their order
        // (horizontal, vertical, 45 degrees) must be kept when translating.
        res[12][0] = "Mask.Percentage";
        // The mask texts keep their %-codes and \n line breaks untouched; only the surrounding
        // words are translated, and %% in the percentage mask stands for a literal percent sign.
        res[12][1] = new String("%s\n%l\n%v od %t\n(%p%%)");
        res[13][0] = "Mask.OHLC";
        res[13][1] = new String("%l\nOtvoreni: %v2\nVisoki: %v4  - Niski: %v1\nZatvoreni: %v3");
        res[14][0] = "Mask.HLC";
        res[14][1] = new String("%l\nVisoki: %v3 - Niski: %v1\nZatvoreni %v2");

        // This mask reads %v4 and %v1 for the first line and %v3 for the closing value, whereas
        // the plain HLC mask above reads %v3 and %v1 and then %v2.
        res[15][0] = "Mask.HLC_O";
        res[15][1] = new String("%l\nHigh: %v4 - Low: %v1\nClose %v3");


        res[16][0] = "Mask.Ini";
        res[16][1] = new String("%s\n%l\nOd %i do\n%v");
        res[17][0] = "Mask.XY";
        res[17][1] = new String("%s\n%l\nX: %x, Y: %v");
        res[18][0] = "Mask.Between";
        res[18][1] = new String("%s\n%l - %l\n%v - %v");
        res[19][0] = "Mask.Default";
        res[19][1] = new String("%s\n%l\n%v");
        res[20][0] = "LegMask.Series";
        res[20][1] = new String("Serija {0}");
        res[21][0] = "LegMask.Values";
        res[21][1] = new String("Vrijednost {0}");
        res[22][0] = "CFX61B0";
        res[22][1] = new String("Greška pri kreiranju privremene datoteke.");
        res[23][0] = "XAxis";
        res[23][1] = new String("X Os");
        res[24][0] = "YAxis";
        res[24][1] = new String("Y Os");
        res[25][0] = "General";
        res[25][1] = new String("Općenito");
        res[26][0] = "Series";
        res[26][1] = new String("Serije");
        res[27][0] = "Chart";
        res[27][1] = new String("Područje grafikona");
        res[28][0] = "Draw";
        res[28][1] = new String("Područje iscrtavanja");
        res[29][0] = "AllSeries";
        res[29][1] = new String("Sve serije");
        res[30][0] = "Auto";
        res[30][1] = new String("Automatski");
        res[31][0] = "None";
        res[31][1] = new String("Ništa");
        res[32][0] = "Raised";
        res[32][1] = new String("Izdignuto");
        res[33][0] = "Light";
        res[33][1] = new String("Svjetlo");
        res[34][0] = "Dark";
        res[34][1] = new String("Tamno");
        res[35][0] = "Opposite";
        res[35][1] = new String("Inverzno");
        res[36][0] = "Shadow";
        res[36][1] = new String("Sjena");
        res[37][0] = "Number";
        res[37][1] = new String("Broj");
        res[38][0] = "Currency";
        res[38][1] = new String("Valuta");
        res[39][0] = "Scientific";
        res[39][1] = new String("Znanstveni");
        res[40][0] = "Percentage";
        res[40][1] = new String("Postotak");
        res[41][0] = "Date";
        res[41][1] = new String("Skraćeni datum");
        res[42][0] = "LongDate";
        res[42][1] = new String("Dugi datum");
        res[43][0] = "Time";
        res[43][1] = new String("Vrijeme");
        res[44][0] = "DateTime";
        res[44][1] = new String("Datum-vrijeme");
        res[45][0] = "Label0";
        res[45][1] = new String("Horizontalno");
        res[46][0] = "Label1";
        res[46][1] = new String("Okomito");
        res[47][0] = "Label2";
        res[47][1] = new String("45 stupnjeva");
        res[48][0] = "Inside";
        res[48][1] = new String("Unutar");
        res[49][0] = "Outside";
        res[49][1] = new String("Izvan");
        res[50][0] = "Cross";
        res[50][1] = new String("Poprijeko");
        res[51][0] = "ExportFilter";
        // The filter is a pipe-separated list that alternates description and file pattern: 10
        // fields give 5 choices, and a missing pipe would shift every following description into a
        // pattern slot.
        res[51][1] = new String(
                "PelvoRix datoteka (*.cfx)|*.cfx|Tekstualna datoteka (samo podaci)|*.txt|XML datoteka (samo svojstva)|*.xml|Bitmap slika (*.bmp)|*.bmp|Metafile slika (*.emf)|*.emf");
        res[52][0] = "ImportFilter";
        // The import list has the same layout with 6 fields, so it offers 3 choices: native, text
        // and XML.
        res[52][1] = new String("PelvoRix datoteke (*.cfx)|*.cfx|Tekstualne datoteke (samo podaci)|*.txt|XML datoteke (samo svojstva)|*.xml");
        res[53][0] = "NoPermission";
        res[53][1] = new String("Aplikacija nema dostatne ovlasti za izvršavanje ove operacije.");
        res[54][0] = "Title";
        res[54][1] = new String("Naslov");
        res[55][0] = "InvalidFileFormat";
        res[55][1] = new String("Invalid File Format. The file you are trying to import is not a valid Chart FX file.");
        res[56][0] = "MinPiePercentage";
        res[56][1] = new String("Drugi");

        res[57][0] = "ErrSerializeClass";
        res[57][1] = new String("Ne mogu kreirati serijaliziranu klasu: {0}");

        res[58][0] = "Serial";
        res[58][1] = new String("Serijski broj # {0}");

        res[59][0] = "ErrGallerySeriesCount";
        res[59][1] = new String("Galerija nije kompatibilna sa brojem serija podataka");

        res[60][0] = "ErrInvalidSeries";
        res[60][1] = new String("Potrebno je dodati seriju podataka u kolekciju serija prije pozivanja ove metode");

        res[61][0] = "ErrRead";
        res[61][1] = new String("Dogodila se greška pri učitavanju datoteke.");

        res[62][0] = "ErrWrite";
        res[62][1] = new String("Dogodila se greška pri snimanju datoteke.");

        res[63][0] = "ErrNoDataSource";
        res[63][1] = new String("Izvor podataka mora biti postavljen prije pozivanja ove metode");

        res[64][0] = "ChangeGlobalProp";
        // Embedded \n breaks and the escaped quotes around the all-series label are part of the
        // displayed dialog text; {0} receives the property name.
        res[64][1] = new String("Promjena {0} svojstva za \"Sve serije\" će poništiti pojedinačne\npostavke serija a neka svojstva grafikona mogu biti izgubljena.\n\nŽelite li nastaviti?");

        res[65][0] = "Warning";
        res[65][1] = new String("Upozorenje ...");

        res[66][0] = "ErrAttrCode";
        res[66][1] = new String("Nepoznati kod obilježja serije/točke");

        res[67][0] = "ErrSteps";
        res[67][1] = new String("Broj koraka treba biti pozitivan broj");

        res[68][0] = "GalleryInconsistency";
        // Long texts are split across lines only for source layout; the value is still one string.
        res[68][1] =
                new String(
                        "Trenutne postavke galerije nisu u skladu sa brojem serija podataka. Neki tipovi galerija zahtijevaju točno određeni broj serija.");


        res[69][0] = "FrameworkNeeded";
        res[69][1] = new String("[Chart FX: .NET klijent zahtijeva Internet Explorer i .NET Framework 2.0 ili noviji na računalu klijenta.]");

        res[70][0] = "IENeeded";
        res[70][1] = new String("[Chart FX: ActiveX klijent zahtijeva Internet Explorer i Windowse na računalu klijenta.]");

        res[71][0] = "StandBy";
        res[71][1] = new String("Preuzimanje Chart FX kontrole, molim pričekajte...");

        res[72][0] = "Border";
        res[72][1] = new String("Okvir");
        res[73][0] = "Line";
        res[73][1] = new String("Linija");

        res[74][0] = "InvalidFileVersion";
        // This key, like InvalidFileFormat, keeps English text as its value, and the lookup
        // returns it unchanged.
        res[74][1] =
                new String(
                        "Invalid File Version. The version of the file you are trying to read is greater than the version of this control.\nA possible cause for this problem is that the server control's version is greater than the client control version (if using the IE Client).");

        return res;
    }

    /**
     * Static, so one built table is shared by every instance of this class and filled on the first
     * getContents call.
     */
    private static Object[][] contents;
}
