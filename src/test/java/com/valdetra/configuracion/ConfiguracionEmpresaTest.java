package com.valdetra.configuracion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Checks how ConfiguracionEmpresa parses a '|'-separated name=value string: each pair splits at
 * its first '=' and both sides are trimmed. A later duplicate replaces an earlier one, and a piece
 * without '=' is dropped. The typed getters and the rebuilt string are checked too.
 */
public class ConfiguracionEmpresaTest {

    static class Empresa extends ConfiguracionEmpresa {

        Empresa(String conf) {
            super(1, "AAA010101AAA", "Empresa", conf);
        }
    }

    @Test
    public void parsesTheSettingsString() {
        // " iva = 16 " gives iva 16, and the later iva=8 replaces it. "url=a=b" keeps "a=b", and
        // "suelto" has no '=' so it is absent.
        Empresa e = new Empresa(" iva = 16 |url=a=b|suelto|iva=8|timbrar=S");
        assertEquals("8", e.getConfiguracion("iva"));
        assertEquals("a=b", e.getConfiguracion("url"));
        assertNull(e.getConfiguracion("suelto"));
        assertEquals(8, e.getConfiguracionI("iva"));
        assertTrue(e.getConfiguracionB("timbrar"));
    }

    @Test
    public void typedValues() {
        Empresa e = new Empresa("url=a=b");
        // A boolean is stored as "N" or "S", matching how "timbrar=S" reads as true.
        e.agregarConfiguracion("timbrar", false);
        e.agregarConfiguracion("dias", 15);
        assertEquals("N", e.getConfiguracion("timbrar"));
        assertFalse(e.getConfiguracionB("timbrar"));
        assertFalse(e.getConfiguracionB("falta"));
        assertEquals(15, e.getConfiguracionI("dias"));
        // A value that is not an integer and a missing name both read as 0; a missing boolean
        // reads as false.
        assertEquals(0, e.getConfiguracionI("url"));
        assertEquals(0, e.getConfiguracionI("falta"));
    }

    @Test
    public void rebuiltStringParsesBack() {
        Empresa e = new Empresa("a=1|b=x=y");
        e.agregarConfiguracion("c", true);
        // The rebuilt string parses back to the same values, including ones holding '='; empty
        // settings rebuild to "".
        Empresa copia = new Empresa(e.getConfiguracionGeneral());
        assertEquals("1", copia.getConfiguracion("a"));
        assertEquals("x=y", copia.getConfiguracion("b"));
        assertTrue(copia.getConfiguracionB("c"));
        assertEquals("", new Empresa("").getConfiguracionGeneral());
    }
}
