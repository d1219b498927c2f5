package com.valdetra.bd.catalogo;

/**
 * The reflected field names, in declaration order, form the name list for this catalog.
 * activo is part of that list.
 */
public class c_OrigenRecurso extends CatalogoObj {

    /**
     * Keep this order: variableNames and variableValues follow it, and activo ends both lists.
     */
    protected String c_OrigenRecurso;
    protected String Descripcion;
    protected boolean activo;

    public boolean isActivo() {
        return activo;
    }

    public void setActivo(boolean activo) {
        this.activo = activo;
    }

    public String getC_OrigenRecurso() {
        return c_OrigenRecurso;
    }

    public void setC_OrigenRecurso(String origenRecurso) {
        this.c_OrigenRecurso = origenRecurso;
    }

    public String getDescripcion() {
        return Descripcion;
    }

    public void setDescripcion(String Descripcion) {
        this.Descripcion = Descripcion;
    }

}
