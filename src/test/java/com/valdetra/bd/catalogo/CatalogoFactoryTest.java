package com.valdetra.bd.catalogo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import org.junit.Test;

/**
 * Checks that CatalogoFactory maps each of 16 catalog names to the class of the same simple name
 * and gives null for any other. It also checks that reflection on a filled c_Estado lists names
 * and values in field declaration order.
 */
public class CatalogoFactoryTest {

    private static final String[] NAMES = {"c_CodigoPostal", "c_Estado", "c_OrigenRecurso",
        "c_TipoContrato", "c_TipoHoras", "c_TipoIncapacidad", "c_TipoJornada", "c_TipoNomina",
        "c_TipoOtroPago", "c_RiesgoPuesto", "c_PeriodicidadPago", "c_RegimenFiscal",
        "c_TipoDeduccion", "c_TipoPercepcion", "c_TipoRegimen", "c_Banco"};

    @Test
    public void eachNameGivesItsClass() {
        CatalogoFactory factory = CatalogoFactory.getInstance();
        for (String name : NAMES) {
            assertEquals(name, factory.createCatalogoObj(name).getClass().getSimpleName());
        }
        // A name outside the list gives null, not an exception.
        assertNull(factory.createCatalogoObj("c_Moneda"));
    }

    @Test
    public void namesAndValuesFollowTheFields() throws Exception {
        c_Estado estado = (c_Estado) CatalogoFactory.getInstance().createCatalogoObj("c_Estado");
        estado.setC_Estado("JAL");
        estado.setC_Pais("MEX");
        estado.setNombreEstado("Jalisco");
        estado.setFechaInicial("2017-01-01");
        assertEquals(Arrays.asList("c_Estado", "c_Pais", "NombreEstado", "FechaInicial", "FechaFinal", "activo"),
                estado.variableNames(estado));
        // The unset FechaFinal comes out as null and the boolean as the string "false".
        assertEquals(Arrays.asList("JAL", "MEX", "Jalisco", "2017-01-01", null, "false"),
                estado.variableValues(estado));
        estado.setActivo(true);
        // Index 5 is activo, the last declared field.
        assertEquals("true", estado.variableValues(estado).get(5));
    }
}
