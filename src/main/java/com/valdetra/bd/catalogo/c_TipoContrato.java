package com.valdetra.bd.catalogo;

/**
 * The reflected field names, in declaration order, form the name list for this catalog.
 * activo is part of that list.
 */
public class c_TipoContrato extends CatalogoObj {

    /**
     * Keep this order: variableNames and variableValues follow it, and activo ends both lists.
     */
    protected String c_TipoContrato;
    protected String Descripcion;
    protected boolean activo;

    public boolean isActivo() {
        return activo;
    }

    public void setActivo(boolean activo) {
        this.activo = activo;
    }

    public String getC_TipoContrato() {
        return c_TipoContrato;
    }

    public void setC_TipoContrato(String tipoContrato) {
        this.c_TipoContrato = tipoContrato;
    }

    public String getDescripcion() {
        return Descripcion;
    }

    public void setDescripcion(String Descripcion) {
        this.Descripcion = Descripcion;
    }

}
