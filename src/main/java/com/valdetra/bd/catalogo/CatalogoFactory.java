/*
 * Turns a catalog name into a new, empty catalog object through one lazily created factory
 * instance. Every result is a CatalogoObj, so its fields can be read back generically through the
 * reflection helpers.
 */
package com.valdetra.bd.catalogo;

public class CatalogoFactory {

    private static CatalogoFactory instance;

    private CatalogoFactory() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static CatalogoFactory getInstance() {
        if (instance == null) {
            instance = new CatalogoFactory();
        }
        return instance;
    }

    /**
     * The name must equal the class name exactly, case included: "c_Banco" gives a new c_Banco
     * with every field unset. An unknown name returns null, and a null name throws
     * NullPointerException from the string switch. Each call returns a fresh object.
     */
    public CatalogoObj createCatalogoObj(String name) {
        switch (name) {
            case "c_CodigoPostal":
                return new c_CodigoPostal();
            case "c_Estado":
                return new c_Estado();
            case "c_OrigenRecurso":
                return new c_OrigenRecurso();
            case "c_TipoContrato":
                return new c_TipoContrato();
            case "c_TipoHoras":
                return new c_TipoHoras();
            case "c_TipoIncapacidad":
                return new c_TipoIncapacidad();
            case "c_TipoJornada":
                return new c_TipoJornada();
            case "c_TipoNomina":
                return new c_TipoNomina();
            case "c_TipoOtroPago":
                return new c_TipoOtroPago();
            case "c_RiesgoPuesto":
                return new c_RiesgoPuesto();
            case "c_PeriodicidadPago":
                return new c_PeriodicidadPago();
            case "c_RegimenFiscal":
                return new c_RegimenFiscal();
            case "c_TipoDeduccion":
                return new c_TipoDeduccion();
            case "c_TipoPercepcion":
                return new c_TipoPercepcion();
            case "c_TipoRegimen":
                return new c_TipoRegimen();
            case "c_Banco":
                return new c_Banco();
            default:
                return null;
        }
    }
}
