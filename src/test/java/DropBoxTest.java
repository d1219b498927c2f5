/*
 * Starts the HTTPS server from DropboxStandIn once for the class on a temporary folder, then
 * writes small CFDI files and uploads each through DropBox. Each test then compares the bytes
 * stored at the path it expects. The paths show the naming rule: RFC, nomina, year and unpadded
 * month from Fecha, then serie plus folio or, without them, the stamp's UUID. All tests share one
 * folder, so their target paths must not collide.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import com.sun.net.httpserver.HttpsServer;
import com.valdetra.clouding.DropBox;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * DropBox through the real SDK against the Dropbox stand-in in stubs/, which the JVM settings in
 * pom.xml make the SDK reach. In the default package, as the stand-in is.
 */
public class DropBoxTest {

    /**
     * Becomes the top folder of every archived path.
     */
    private static final String RFC = "AAA010101AAA";

    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static HttpsServer server;

    private static File dropbox;

    @BeforeClass
    public static void startStandIn() throws Exception {
        // The folder lives under the class rule, so it outlasts each test and goes away after the
        // class.
        dropbox = tmp.newFolder("dropbox");
        server = DropboxStandIn.start(dropbox);
    }

    @AfterClass
    public static void stopStandIn() {
        server.stop(0);
    }

    private static File cfdi(String comprobante, String timbre, String padding) throws Exception {
        File f = tmp.newFile();
        // Picks the cfd/4 namespace only when the attributes hold the quoted "4.0"; any other
        // version gets cfd/3.
        String cfd = comprobante.contains("\"4.0\"") ? "4" : "3";
        // Padding is written after the root's closing tag, where only whitespace or an XML comment
        // keeps the file well formed.
        Files.writeString(f.toPath(), "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<cfdi:Comprobante xmlns:cfdi=\"http://www.sat.gob.mx/cfd/" + cfd + "\""
                + " xmlns:tfd=\"http://www.sat.gob.mx/TimbreFiscalDigital\" " + comprobante + ">"
                + "<cfdi:Complemento><tfd:TimbreFiscalDigital " + timbre + "/></cfdi:Complemento>"
                + "</cfdi:Comprobante>\n" + padding);
        return f;
    }

    private static void assertArchived(File cfdi, String path) throws Exception {
        assertArrayEquals(Files.readAllBytes(cfdi.toPath()), Files.readAllBytes(new File(dropbox, path).toPath()));
    }

    /**
     * Whether this JVM still holds the file open (Linux: /proc/self/fd).
     */
    private static boolean heldOpen(File f) throws Exception {
        Path real = f.toPath().toRealPath();
        // Each entry in /proc/self/fd links to the file it has open. A descriptor can close
        // between the listing and the read, which is why the exception is ignored.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            try {
                if (Files.readSymbolicLink(fd.toPath()).equals(real)) {
                    return true;
                }
            } catch (Exception closedMeanwhile) {
            }
        }
        return false;
    }

    @Test
    public void cfdi33LandsBySerieAndFolioBesideAnother() throws Exception {
        String timbre = "Version=\"1.1\" UUID=\"5FB2822E-396D-4725-8521-CDC4BDD20CCF\"";
        File first = cfdi("Version=\"3.3\" Serie=\"A\" Folio=\"15\" Fecha=\"2024-03-15T10:30:00\"", timbre, "");
        File second = cfdi("Version=\"3.3\" Serie=\"A\" Folio=\"16\" Fecha=\"2024-03-31T18:00:00\"", timbre, "");
        new DropBox(RFC).uploadXMLemitido(first);
        new DropBox(RFC).uploadXMLemitido(second);
        // Month 3 gives folder 3, not 03. A second file in the same folder lands beside the first
        // without conflict.
        assertArchived(first, RFC + "/nomina/2024/3/A15.xml");
        assertArchived(second, RFC + "/nomina/2024/3/A16.xml");
        // The upload must have closed the file it read.
        assertFalse(heldOpen(first));
    }

    @Test
    public void cfdi32And40LandWhereTheirDatesSay() throws Exception {
        File c32 = cfdi("version=\"3.2\" serie=\"B\" folio=\"7\" fecha=\"2017-01-31T23:59:59\"",
                "version=\"1.0\" UUID=\"0A1B2C3D-0000-4000-8000-000000000001\"", "");
        File c40 = cfdi("Version=\"4.0\" Fecha=\"2025-12-01T08:00:00\"",
                "Version=\"1.1\" UUID=\"0A1B2C3D-0000-4000-8000-000000000002\"", "");
        new DropBox(RFC).uploadXMLemitido(c32);
        new DropBox(RFC).uploadXMLemitido(c40);
        // The lower-case 3.2 attributes still give serie B, folio 7 and the 2017/1 folder.
        assertArchived(c32, RFC + "/nomina/2017/1/B7.xml");
        // Without serie or folio, the name falls back to the stamp's UUID.
        assertArchived(c40, RFC + "/nomina/2025/12/0A1B2C3D-0000-4000-8000-000000000002.xml");
    }

    @Test
    public void bigFileGoesUpInChunks() throws Exception {
        StringBuilder padding = new StringBuilder("<!--");
        // 17 << 20 is 17,825,792 characters. 'a' + i % 23 cycles a to w, so no "--" appears inside
        // the comment and the file stays valid XML.
        for (int i = 0; padding.length() < (17 << 20); i++) {
            padding.append((char) ('a' + i % 23));
        }
        File big = cfdi("Version=\"4.0\" Serie=\"G\" Folio=\"1\" Fecha=\"2025-06-30T12:00:00\"",
                "Version=\"1.1\" UUID=\"0A1B2C3D-0000-4000-8000-000000000003\"", padding.append("-->").toString());
        new DropBox(RFC).uploadXMLemitido(big);
        assertArchived(big, RFC + "/nomina/2025/6/G1.xml");
    }
}
