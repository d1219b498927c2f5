package com.valdetra.configuracion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Checks that Configuracion loads a flat JSON object from a file and returns every value as a
 * string. It also checks that added settings and writeJSON round-trip through a new file, and that
 * a missing file gives empty settings.
 */
public class ConfiguracionTest {

    static class Conf extends Configuracion {

        Conf(File json) throws Exception {
            super(json);
        }
    }

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void loadsAddsAndWritesBack() throws Exception {
        File json = tmp.newFile("conf.json");
        Files.writeString(json.toPath(), "{\"host\":\"localhost\",\"puerto\":5432,\"ssl\":true}");
        Conf conf = new Conf(json);
        assertEquals("localhost", conf.getConfiguracion("host"));
        // The JSON number 5432 and the boolean true come back as "5432" and "true".
        assertEquals("5432", conf.getConfiguracion("puerto"));
        assertEquals("true", conf.getConfiguracion("ssl"));
        conf.agregarConfiguracion("rfc", "AAA010101AAA");

        File saved = new File(tmp.getRoot(), "nueva/carpeta/conf.json");
        // writeJSON creates the missing nueva/carpeta folders.
        conf.writeJSON(saved);
        // Values are written back as strings, so the port is no longer a JSON number.
        assertTrue(Files.readString(saved.toPath()).contains("\"puerto\":\"5432\""));
        Conf reloaded = new Conf(saved);
        // Three loaded values plus rfc make 4.
        assertEquals(4, reloaded.getSizeConf());
        assertEquals("AAA010101AAA", reloaded.getConfiguracion("rfc"));
        assertEquals("true", reloaded.getConfiguracion("ssl"));
    }

    @Test
    public void missingFileGivesNoSettings() throws Exception {
        // A missing file throws nothing and leaves no settings.
        Conf conf = new Conf(new File(tmp.getRoot(), "no-existe.json"));
        assertEquals(0, conf.getSizeConf());
        assertNull(conf.getConfiguracion("host"));
    }
}
