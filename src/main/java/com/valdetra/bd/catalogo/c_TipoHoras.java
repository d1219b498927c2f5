package com.valdetra.bd.catalogo;

/**
 * The reflected field names, in declaration order, form the name list for this catalog.
 * activo is part of that list.
 */
public class c_TipoHoras extends CatalogoObj {

    /**
     * Keep this order: variableNames and variableValues follow it, and activo ends both lists.
     */
    protected String c_TipoHoras;
    protected String Descripcion;
    protected boolean activo;

    public boolean isActivo() {
        return activo;
    }

    public void setActivo(boolean activo) {
        this.activo = activo;
    }

    public String getC_TipoHoras() {
        return c_TipoHoras;
    }

    public void setC_TipoHoras(String tipoHoras) {
        this.c_TipoHoras = tipoHoras;
    }

    public String getDescripcion() {
        return Descripcion;
    }

    public void setDescripcion(String Descripcion) {
        this.Descripcion = Descripcion;
    }

}
