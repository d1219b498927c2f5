package com.valdetra.configuracion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Checks the same '|'-separated settings parsing in ConfiguracionSucursal, with getConfiguracion()
 * rebuilding the string, and how series are collected. Sucursal gives removeSerie an empty body,
 * and these tests never call it.
 */
public class ConfiguracionSucursalTest {

    static class Sucursal extends ConfiguracionSucursal {

        Sucursal(String conf) {
            super(1, 1, "Matriz", conf);
        }

        @Override
        public void removeSerie(String serie) {
        }
    }

    @Test
    public void settingsParseAndRebuild() {
        Sucursal s = new Sucursal(" x = 1 |y=a=b|z|x=2");
        s.agregarConfiguracion("matriz", true);
        // The later x=2 replaces " x = 1 ".
        assertEquals(2, s.getConfiguracionI("x"));
        // "a=b" is not an integer, so it reads as 0.
        assertEquals(0, s.getConfiguracionI("y"));
        assertNull(s.getConfiguracion("z"));
        Sucursal copia = new Sucursal(s.getConfiguracion());
        assertEquals("a=b", copia.getConfiguracion("y"));
        assertTrue(copia.getConfiguracionB("matriz"));
    }

    @Test
    public void addSerieStartsTheList() {
        Sucursal s = new Sucursal("");
        // The series list is null until the first addSerie, and it keeps the order of the
        // additions.
        assertNull(s.getSeries());
        s.addSerie(new Series(1, 1, "N", "A", 15));
        s.addSerie(new Series(2, 1, "N", "B", 1));
        assertEquals(2, s.getSeries().size());
        assertEquals("B", s.getSeries().get(1).getSerie());
    }
}
