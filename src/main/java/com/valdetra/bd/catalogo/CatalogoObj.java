/*
 * Reflection helpers that list a catalog object's own fields, either by name or by value as
 * strings, so any catalog class can be handled the same way.
 */
package com.valdetra.bd.catalogo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class CatalogoObj {

    public List<String> variableNames(Object parent) throws Exception {
        List<String> vars = new ArrayList<>();
        // Lists only the fields declared on parent's runtime class, not inherited ones, in
        // whatever order reflection returns them.
        Field[] fields = parent.getClass().getDeclaredFields();
        for (Field field : fields) {
            vars.add(field.getName());
        }
        return vars;
    }

    public List<String> variableValues(Object parent) throws Exception {
        List<String> vars = new ArrayList<>();
        Field[] fields = parent.getClass().getDeclaredFields();
        for (Field field : fields) {
            // Needs no setAccessible because the protected catalog fields are in this same
            // package. Booleans give "true" or "false", and unset fields give a null entry, so the
            // list stays index-aligned with variableNames.
            if (field.get(parent) != null) {
                vars.add(field.get(parent).toString());
            } else {
                vars.add(null);
            }
        }
        return vars;
    }
}
