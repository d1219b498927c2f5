/*
 * Parses a CFDI file once with a namespace-aware DOM parser and keeps the root element and the
 * first TimbreFiscalDigital found. Each versioned getter returns a wrapper only when the file's
 * version matches and null otherwise, so a caller tries them in turn. Both wrappers read
 * attributes lazily from the kept elements, and an absent attribute gives null.
 */
package com.valdetra.xml;

import java.io.File;
import java.time.LocalDateTime;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads a CFDI file: the Comprobante's version, date, serie and folio, and the UUID of its
 * TimbreFiscalDigital.
 */
public class XML {

    /**
     * The stamp is looked up by namespace URI, so whatever prefix the file binds to it is found
     * anywhere in the document.
     */
    private static final String TFD_NS = "http://www.sat.gob.mx/TimbreFiscalDigital";

    private final Element comprobante;

    private final Element tfd;

    public XML(File file) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        org.w3c.dom.Document doc = factory.newDocumentBuilder().parse(file);
        comprobante = doc.getDocumentElement();
        NodeList timbres = doc.getElementsByTagNameNS(TFD_NS, "TimbreFiscalDigital");
        // With no stamp, tfd stays null and both getTfd10 and getTfd11 give null.
        tfd = timbres.getLength() > 0 ? (Element) timbres.item(0) : null;
    }

    /**
     * "32", "33" or "40": CFDI 3.2 names the attribute version, later ones Version.
     */
    public String getVersionCfdi() {
        String version = attr(comprobante, "Version");
        // "3.3" becomes "33". If neither attribute is present, getAttribute gives "", so every
        // getC* returns null.
        return (version != null ? version : comprobante.getAttribute("version")).replace(".", "");
    }

    public Comprobante getC32() {
        // CFDI 3.2 gets the lower-case wrapper; 3.3 and 4.0 share the mixed-case one.
        return getVersionCfdi().equals("32") ? new Comprobante(comprobante, true) : null;
    }

    public Comprobante getC33() {
        return getVersionCfdi().equals("33") ? new Comprobante(comprobante, false) : null;
    }

    public Comprobante getC40() {
        return getVersionCfdi().equals("40") ? new Comprobante(comprobante, false) : null;
    }

    public TimbreFiscalDigital getTfd10() {
        // TFD 1.0 names its attribute version and 1.1 names it Version, so each getter checks its
        // own spelling.
        return tfd != null && "1.0".equals(attr(tfd, "version")) ? new TimbreFiscalDigital(tfd) : null;
    }

    public TimbreFiscalDigital getTfd11() {
        return tfd != null && "1.1".equals(attr(tfd, "Version")) ? new TimbreFiscalDigital(tfd) : null;
    }

    /**
     * Null where the attribute is absent.
     */
    private static String attr(Element e, String name) {
        return e.hasAttribute(name) ? e.getAttribute(name) : null;
    }

    public static class Comprobante {

        private final Element e;

        /**
         * CFDI 3.2 writes its attribute names in lower case.
         */
        private final boolean lowerCase;

        Comprobante(Element e, boolean lowerCase) {
            this.e = e;
            this.lowerCase = lowerCase;
        }

        private String get(String name) {
            // For 3.2, "Fecha" is looked up as "fecha" and "Serie" as "serie".
            return attr(e, lowerCase ? name.toLowerCase() : name);
        }

        public LocalDateTime getFecha() {
            // Expects an ISO local date-time such as 2024-03-15T10:30:00. A missing Fecha passes
            // null, and LocalDateTime.parse then throws NullPointerException.
            return LocalDateTime.parse(get("Fecha"));
        }

        public String getSerie() {
            return get("Serie");
        }

        public String getFolio() {
            return get("Folio");
        }
    }

    public static class TimbreFiscalDigital {

        private final Element e;

        TimbreFiscalDigital(Element e) {
            this.e = e;
        }

        public String getUUID() {
            return attr(e, "UUID");
        }
    }
}
