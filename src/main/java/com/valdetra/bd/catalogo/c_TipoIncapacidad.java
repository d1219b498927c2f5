package com.valdetra.bd.catalogo;

/**
 * The reflected field names, in declaration order, form the name list for this catalog.
 * activo is part of that list.
 */
public class c_TipoIncapacidad extends CatalogoObj {

    /**
     * Keep this order: variableNames and variableValues follow it, and activo ends both lists,
     * starting false.
     */
    protected String c_TipoIncapacidad;
    protected String Descripcion;
    protected boolean activo;

    public boolean isActivo() {
        return activo;
    }

    public void setActivo(boolean activo) {
        this.activo = activo;
    }

    public String getC_TipoIncapacidad() {
        return c_TipoIncapacidad;
    }

    public void setC_TipoIncapacidad(String tipoIncapacidad) {
        this.c_TipoIncapacidad = tipoIncapacidad;
    }

    public String getDescripcion() {
        return Descripcion;
    }

    public void setDescripcion(String Descripcion) {
        this.Descripcion = Descripcion;
    }

}
